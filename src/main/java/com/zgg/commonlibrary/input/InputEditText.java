/*
 * Plain EditText subclass with only the layout-inflation constructor.
 */
package com.zgg.commonlibrary.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class InputEditText extends EditText {
    public InputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
