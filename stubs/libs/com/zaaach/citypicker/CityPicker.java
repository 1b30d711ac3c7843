// Stand-in for the CityPicker library, written from the app's calls.
package com.zaaach.citypicker;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.List;

public class CityPicker {
    private final Context context;
    private List<HotCity> cities;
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

    /**
     * Ignored in this stub, whose dialog lists only the hot cities and never calls onLocate; the
     * library's picker also shows the located city.
     */
    public CityPicker setLocatedCity(LocatedCity city) {
        return this;
    }

    public CityPicker setHotCities(List<HotCity> hotCities) {
        cities = hotCities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) names[i] = cities.get(i).getName();
        new AlertDialog.Builder(context)
                .setTitle("选择城市")
                .setItems(names, (d, which) -> listener.onPick(which, cities.get(which)))
                .setOnCancelListener(d -> listener.onCancel())
                .show();
    }
}
