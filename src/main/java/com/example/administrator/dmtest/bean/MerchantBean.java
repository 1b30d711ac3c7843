/*
 * Holds one supplier record nested under a wrapper, as plain mutable fields with matching getters
 * and setters. The outer object has a single supplier field; every other value lives in the static
 * nested SupplierBean, which can be built on its own. No method checks or converts anything: each
 * setter stores its argument as given and each getter returns the stored field unchanged.
 */
package com.example.administrator.dmtest.bean;

public class MerchantBean {

    /**
     * Null until setSupplier runs or the object is filled by a parser, so callers of getSupplier
     * must null-check before reading any supplier value.
     */
    private SupplierBean supplier;

    public SupplierBean getSupplier() {
        return supplier;
    }

    /**
     * Stores the reference itself, so later changes made through that SupplierBean are also seen
     * through this wrapper.
     */
    public void setSupplier(SupplierBean supplier) {
        this.supplier = supplier;
    }

    /**
     * Static nested, so it needs no outer MerchantBean instance and can be created directly as new
     * MerchantBean.SupplierBean().
     */
    public static class SupplierBean {

        /**
         * String fields such as address, phone, sname and bankCard stay null when never set, so
         * display code should guard against null.
         */
        private String address;
        /**
         * The int fields (flag, sid, cuser, shzt, suser, stype) read 0 when never set, so a real 0
         * can't be told apart from a missing value.
         */
        private int flag;
        private int sid;
        private String phone;
        private String sname;
        /**
         * Fields typed Object (jjfw, contacts, mtime, slocation, yyzz, muser, img, wszm) accept
         * any value, and their getters return Object, so callers must check the runtime type
         * before casting.
         */
        private Object jjfw;
        private int cuser;
        private String stime;
        private String lpidimgz;
        private String khyh;
        private Object contacts;
        private String ctime;
        /**
         * Typed Object while stime and ctime are Strings, so the time-like fields can hold
         * different shapes and can't be compared without checking types first.
         */
        private Object mtime;
        private Object slocation;
        private int shzt;
        private String citypath;
        private String bankCard;
        private Object yyzz;
        private Object muser;
        private String lpsfzh;
        private int suser;
        private Object img;
        private int stype;
        private String lpidimgf;
        private Object wszm;
        /**
         * A double with no rounding, so arithmetic on rate values can show binary floating-point
         * error; it reads 0.0 when unset.
         */
        private double rate;
        private String legalperson;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        /**
         * Returns the stored reference as-is with no copy, so mutating a returned mutable object
         * changes this bean's state too.
         */
        public Object getJjfw() {
            return jjfw;
        }

        public void setJjfw(Object jjfw) {
            this.jjfw = jjfw;
        }

        public int getCuser() {
            return cuser;
        }

        public void setCuser(int cuser) {
            this.cuser = cuser;
        }

        public String getStime() {
            return stime;
        }

        public void setStime(String stime) {
            this.stime = stime;
        }

        public String getLpidimgz() {
            return lpidimgz;
        }

        public void setLpidimgz(String lpidimgz) {
            this.lpidimgz = lpidimgz;
        }

        public String getKhyh() {
            return khyh;
        }

        public void setKhyh(String khyh) {
            this.khyh = khyh;
        }

        public Object getContacts() {
            return contacts;
        }

        public void setContacts(Object contacts) {
            this.contacts = contacts;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public Object getMtime() {
            return mtime;
        }

        public void setMtime(Object mtime) {
            this.mtime = mtime;
        }

        public Object getSlocation() {
            return slocation;
        }

        public void setSlocation(Object slocation) {
            this.slocation = slocation;
        }

        public int getShzt() {
            return shzt;
        }

        public void setShzt(int shzt) {
            this.shzt = shzt;
        }

        public String getCitypath() {
            return citypath;
        }

        public void setCitypath(String citypath) {
            this.citypath = citypath;
        }

        /**
         * Returns the full stored string; nothing here masks or trims it.
         */
        public String getBankCard() {
            return bankCard;
        }

        public void setBankCard(String bankCard) {
            this.bankCard = bankCard;
        }

        public Object getYyzz() {
            return yyzz;
        }

        public void setYyzz(Object yyzz) {
            this.yyzz = yyzz;
        }

        public Object getMuser() {
            return muser;
        }

        public void setMuser(Object muser) {
            this.muser = muser;
        }

        public String getLpsfzh() {
            return lpsfzh;
        }

        public void setLpsfzh(String lpsfzh) {
            this.lpsfzh = lpsfzh;
        }

        public int getSuser() {
            return suser;
        }

        public void setSuser(int suser) {
            this.suser = suser;
        }

        public Object getImg() {
            return img;
        }

        public void setImg(Object img) {
            this.img = img;
        }

        public int getStype() {
            return stype;
        }

        public void setStype(int stype) {
            this.stype = stype;
        }

        public String getLpidimgf() {
            return lpidimgf;
        }

        public void setLpidimgf(String lpidimgf) {
            this.lpidimgf = lpidimgf;
        }

        public Object getWszm() {
            return wszm;
        }

        public void setWszm(Object wszm) {
            this.wszm = wszm;
        }

        /**
         * Returns the raw double; any formatting for display has to be done by the caller.
         */
        public double getRate() {
            return rate;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public String getLegalperson() {
            return legalperson;
        }

        public void setLegalperson(String legalperson) {
            this.legalperson = legalperson;
        }
    }
}
