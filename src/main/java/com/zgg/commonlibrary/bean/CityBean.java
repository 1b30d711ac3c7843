/*
 * Tree node for a region picker: each entry has a name, a code and nested children, which start as
 * an empty list.
 */
package com.zgg.commonlibrary.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CityBean implements IPickerViewData, Serializable {
    public String name;
    public String code;
    public List<CityBean> children = new ArrayList<>();

    public CityBean() {
    }

    public CityBean(String name, String code) {
        this.name = name;
        this.code = code;
    }

    @Override
    public String getPickerViewText() {
        // A null name gives an empty label, so the picker text is never null.
        return name == null ? "" : name;
    }

    @Override
    public String toString() {
        return "CityBean{name='" + name + "', code='" + code + "'}";
    }
}
