/*
 * Screen callbacks for progress dialogs and short toast messages.
 */
package com.example.administrator.dmtest.base;

public interface BaseView {
    void showProgress(String msg);
    void hideProgress();
    void showToast(String msg);
}
