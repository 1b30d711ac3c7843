// Stand-in for the iOS-style dialog library, written from the app's calls.
package com.adorkable.iosdialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertDialog {
    private final android.app.AlertDialog.Builder builder;

    public AlertDialog(Context context) {
        builder = new android.app.AlertDialog.Builder(context);
    }

    /**
     * Does nothing here, because the platform builder is made in the constructor; in the library,
     * builder() is where the dialog's view is created.
     */
    public AlertDialog builder() {
        return this;
    }

    public AlertDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        builder.setMessage(msg);
        return this;
    }

    public AlertDialog setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        builder.setPositiveButton(text, click(listener));
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        builder.setNegativeButton(text, click(listener));
        return this;
    }

    private static DialogInterface.OnClickListener click(View.OnClickListener listener) {
        return (d, which) -> {
            if (listener != null) listener.onClick(((android.app.AlertDialog) d).getButton(which));
        };
    }

    public void show() {
        builder.show();
    }
}
