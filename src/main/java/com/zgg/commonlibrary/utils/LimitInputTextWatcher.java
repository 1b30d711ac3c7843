/*
 * Limits an EditText to characters in the range U+4E00 to U+9FA5. After each change it strips
 * every other character, writes the result back and puts the cursor at the end.
 */
package com.zgg.commonlibrary.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class LimitInputTextWatcher implements TextWatcher {
    private static final String REGEX = "[^\\u4E00-\\u9FA5]";
    private final EditText editText;

    public LimitInputTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        String clean = text.replaceAll(REGEX, "");
        if (!text.equals(clean)) {
            // setText fires this watcher again, but the cleaned text passes unchanged, so the
            // repeat stops there.
            editText.setText(clean);
            editText.setSelection(clean.length());
        }
    }
}
