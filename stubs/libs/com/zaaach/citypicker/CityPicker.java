// Stand-in for the CityPicker library, written from the app's calls.
package com.zaaach.citypicker;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class CityPicker {
    private final Context context;
    private final List<City> cities = new ArrayList<>();
    private LocatedCity located;
    private OnPickListener listener;

    private CityPicker(Context context) {
        this.context = context;
    }

    public static CityPicker from(Fragment fragment) {
        return new CityPicker(fragment.getContext());
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    public CityPicker enableAnimation(boolean enable) {
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity city) {
        located = city;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> hotCities) {
        cities.clear();
        if (hotCities != null) cities.addAll(hotCities);
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        List<City> all = new ArrayList<>(cities);
        if (located != null) all.add(0, located);
        String[] names = new String[all.size()];
        for (int i = 0; i < names.length; i++) names[i] = all.get(i).getName();
        new AlertDialog.Builder(context)
                .setTitle("选择城市")
                .setItems(names, (d, which) -> {
                    if (listener != null) listener.onPick(which, all.get(which));
                })
                .setOnCancelListener(d -> {
                    if (listener != null) listener.onCancel();
                })
                .show();
    }
}
