/*
 * Shows a bottom dialog whose optional rows are revealed from the "item" argument string. initData
 * shows ll2 when the string contains "2" and ll3 when it contains "3". It leaves every row as laid
 * out when the string is empty, and the done action closes the dialog.
 */
package com.example.administrator.dmtest.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseDialogFragment;
import com.orhanobut.logger.Logger;
import com.zgg.commonlibrary.utils.EmptyUtils;

public class EnsureDialogFragment extends BaseDialogFragment {


    CheckBox cb2;
    CheckBox cb3;
    LinearLayout ll2;
    LinearLayout ll3;

    private String guarantee;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle
            savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout
                .dialog_ensure, null);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.animate_dialog);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window is full width, with its height wrapping the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    @Override
    protected void initData() {
        // The argument bundle must exist here, because getArguments is dereferenced directly.
        guarantee = getArguments().getString("item");

        if (EmptyUtils.isEmptyString(guarantee)) {
            return;
        }
        Logger.d("guarantee: " + guarantee);
        // contains matches substrings, so "2,3" or "23" shows both rows and "13" shows only ll3.
        // Rows are only ever made visible here, never hidden.
        if (guarantee.contains("2")) {
            ll2.setVisibility(View.VISIBLE);
        }
        if (guarantee.contains("3")) {
            ll3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Bound to the done view, and it only closes the dialog.
     */
    public void onViewClicked() {
        dismiss();
    }
}
