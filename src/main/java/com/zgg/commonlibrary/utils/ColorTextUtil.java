/*
 * Paints a TextView's text with a fixed green left-to-right gradient shader, or removes the shader
 * and sets a plain color instead. The gradient spans the measured text width, and is never
 * narrower than the text size.
 */
package com.zgg.commonlibrary.utils;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

public class ColorTextUtil {
    private static final int START = 0xFF66BB6A;
    private static final int END = 0xFF26A69A;

    public static void setColorText(Context context, final TextView textView) {
        applyGradient(textView);
        // Runs again after the current message queue has been handled and recomputes the width,
        // unless setNormal has cleared the shader by then.
        textView.post(() -> {
            if (textView.getPaint().getShader() != null) applyGradient(textView);
        });
    }

    public static void setNormal(Context context, TextView textView, int color) {
        textView.getPaint().setShader(null);
        textView.setTextColor(color);
        textView.invalidate();
    }

    private static void applyGradient(TextView textView) {
        float width = Math.max(textView.getPaint().measureText(textView.getText().toString()), textView.getTextSize());
        textView.getPaint().setShader(new LinearGradient(0, 0, width, 0, START, END, Shader.TileMode.CLAMP));
        textView.invalidate();
    }
}
