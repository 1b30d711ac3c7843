/*
 * Data holder for a lunar-calendar result. An envelope of code, msg and time wraps a DataBean
 * whose string and boolean fields carry the date parts, with plain get/set pairs and no logic.
 * Accessors follow JavaBeans naming, so tools that bind through getters see names like SYear,
 * while tools that bind through fields see sYear.
 */
package com.example.administrator.dmtest.bean;

/**
 * 农历实体bean
 */

public class LunarBean {


    /**
     * code reads 0 until set, so an unset envelope looks the same as one with a 0 code.
     */
    private int code;
    private String msg;
    private String time;
    /**
     * data stays null until set; check it before calling getData().getSYear() or any other getter
     * on it.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        // setData replaces the stored reference; no copy is made.
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an outer LunarBean instance.
     */
    public static class DataBean {

        /**
         * Every date part here is a String, so numeric use needs parsing first.
         */
        private String sYear;
        private String sMonth;
        private String sDay;
        private String sWeek;
        private String sHour;
        private String sFestival;

        private String lYear;
        private String lMonth;
        private String lDay;
        private String lFestival;
        /**
         * Both booleans default to false when never set.
         */
        private boolean isLeap;
        private boolean isToday;

        /**
         * The hz and c fields are strings with no format enforced here.
         */
        private String hzYear;
        private String hzMonth;
        private String hzDay;
        private String cWeek;
        private String cYear;
        private String cMonth;
        private String cDay;
        private String cAnimal; //生肖
        private String cTerms; //节气
        private String cMnumber;
        private String cDnumber;
        private String cHour;

        /**
         * For a boolean field named isToday the accessors are isIsToday and setIsToday, which
         * JavaBeans introspection maps to the property isToday.
         */
        public boolean isIsToday() {
            return isToday;
        }

        public void setIsToday(boolean isToday) {
            this.isToday = isToday;
        }

        /**
         * Introspector keeps a name whose first two letters are capitals unchanged, so this pair
         * maps to the property SYear, not sYear.
         */
        public String getSYear() {
            return sYear;
        }

        public void setSYear(String sYear) {
            this.sYear = sYear;
        }

        public String getSMonth() {
            return sMonth;
        }

        public void setSMonth(String sMonth) {
            this.sMonth = sMonth;
        }

        public String getSDay() {
            return sDay;
        }

        public void setSDay(String sDay) {
            this.sDay = sDay;
        }

        public String getSWeek() {
            return sWeek;
        }

        public void setSWeek(String sWeek) {
            this.sWeek = sWeek;
        }

        public String getSHour() {
            return sHour;
        }

        public void setSHour(String sHour) {
            this.sHour = sHour;
        }

        public String getSFestival() {
            return sFestival;
        }

        public void setSFestival(String sFestival) {
            this.sFestival = sFestival;
        }

        public String getLYear() {
            return lYear;
        }

        public void setLYear(String lYear) {
            this.lYear = lYear;
        }

        public String getLMonth() {
            return lMonth;
        }

        public void setLMonth(String lMonth) {
            this.lMonth = lMonth;
        }

        public String getLDay() {
            return lDay;
        }

        public void setLDay(String lDay) {
            this.lDay = lDay;
        }

        public String getLFestival() {
            return lFestival;
        }

        public void setLFestival(String lFestival) {
            this.lFestival = lFestival;
        }

        /**
         * Same pattern as isIsToday, giving the property isLeap.
         */
        public boolean isIsLeap() {
            return isLeap;
        }

        public void setIsLeap(boolean isLeap) {
            this.isLeap = isLeap;
        }

        public String getHzYear() {
            return hzYear;
        }

        public void setHzYear(String hzYear) {
            this.hzYear = hzYear;
        }

        public String getHzMonth() {
            return hzMonth;
        }

        public void setHzMonth(String hzMonth) {
            this.hzMonth = hzMonth;
        }

        public String getHzDay() {
            return hzDay;
        }

        public void setHzDay(String hzDay) {
            this.hzDay = hzDay;
        }

        public String getCWeek() {
            return cWeek;
        }

        public void setCWeek(String cWeek) {
            this.cWeek = cWeek;
        }

        public String getCYear() {
            return cYear;
        }

        public void setCYear(String cYear) {
            this.cYear = cYear;
        }

        public String getCMonth() {
            return cMonth;
        }

        public void setCMonth(String cMonth) {
            this.cMonth = cMonth;
        }

        public String getCDay() {
            return cDay;
        }

        public void setCDay(String cDay) {
            this.cDay = cDay;
        }

        public String getCAnimal() {
            return cAnimal;
        }

        public void setCAnimal(String cAnimal) {
            this.cAnimal = cAnimal;
        }

        /**
         * cTerms holds whatever string is set; no list of allowed values is checked.
         */
        public String getCTerms() {
            return cTerms;
        }

        public void setCTerms(String cTerms) {
            this.cTerms = cTerms;
        }

        public String getCMnumber() {
            return cMnumber;
        }

        public void setCMnumber(String cMnumber) {
            this.cMnumber = cMnumber;
        }

        public String getCDnumber() {
            return cDnumber;
        }

        public void setCDnumber(String cDnumber) {
            this.cDnumber = cDnumber;
        }

        public String getCHour() {
            return cHour;
        }

        /**
         * Like every setter here, it stores the value unchecked, so null passes through.
         */
        public void setCHour(String cHour) {
            this.cHour = cHour;
        }
    }
}
