/*
 * Shows a single-column options wheel over the given strings, starting at index selected, with the
 * submit text, cancel text and centre text all in R.color.color_main. The listener gets the chosen
 * index when the user confirms.
 */
package com.example.administrator.dmtest.uti;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.administrator.dmtest.R;

import java.util.List;

/**
 * One-column option picker in the app's colours; the pick goes to the listener.
 */
public class PickerDialogHelper {
    public static void showPickerOption(Context context, List<String> options, int selected,
                                        OnOptionsSelectListener listener) {
        int color = ContextCompat.getColor(context, R.color.color_main);
        OptionsPickerView<String> picker = new OptionsPickerBuilder(context, listener)
                .setSubmitColor(color)
                .setCancelColor(color)
                .setTextColorCenter(color)
                .setSelectOptions(selected)
                .build();
        // Passing one list gives one column. setSelectOptions above picks the row the wheel starts
        // on.
        picker.setPicker(options);
        picker.show();
    }
}
