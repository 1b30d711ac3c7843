// Stand-in for the iOS-style dialog library, written from the app's calls.
package com.adorkable.iosdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActionSheetDialog {
    public enum SheetItemColor {
        Blue("#037BFF");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private final Dialog dialog;
    private final LinearLayout list;
    private int count;

    public ActionSheetDialog(Context context) {
        dialog = new Dialog(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(list);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Does nothing in this stub, since the constructor already builds the views; in the library,
     * builder() is where the dialog's views are created.
     */
    public ActionSheetDialog builder() {
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        if (!TextUtils.isEmpty(title)) list.addView(row(title, Color.GRAY), 0);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, OnSheetItemClickListener listener) {
        final int which = ++count;
        TextView item = row(text, Color.parseColor(color.color));
        item.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onClick(which);
        });
        list.addView(item);
        return this;
    }

    public void show() {
        TextView cancel = row("取消", Color.BLACK);
        cancel.setOnClickListener(v -> dialog.dismiss());
        list.addView(cancel);
        dialog.show();
    }

    private TextView row(String text, int color) {
        TextView tv = new TextView(dialog.getContext());
        int pad = (int) (14 * tv.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(16);
        tv.setTextColor(color);
        tv.setText(text);
        return tv;
    }
}
