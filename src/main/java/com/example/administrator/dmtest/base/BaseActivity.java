/*
 * Extends BaseNotFontsActivity by routing every view this activity's LayoutInflater creates
 * through a custom Factory2. The factory delegates creation to the AppCompat delegate, then gives
 * any TextView result the asset font, which also covers TextView subclasses such as Button and
 * EditText.
 */
package com.example.administrator.dmtest.base;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.LayoutInflaterCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/**
 * BaseNotFontsActivity plus the app font (fonts/title_regular.ttf) on every inflated TextView.
 */
public abstract class BaseActivity extends BaseNotFontsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The Typeface is loaded once per onCreate and shared by every view inflated after this
        // point.
        final Typeface font = Typeface.createFromAsset(getAssets(), "fonts/title_regular.ttf");
        // Installed before AppCompat's own factory, whose widget inflation it hands on to.
        LayoutInflaterCompat.setFactory2(getLayoutInflater(), new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                // Going through getDelegate().createView keeps AppCompat's widget substitution.
                // When it returns null, the instanceof check fails and LayoutInflater creates the
                // view itself, without the font.
                View view = getDelegate().createView(parent, name, context, attrs);
                if (view instanceof TextView) {
                    ((TextView) view).setTypeface(font);
                }
                return view;
            }

            @Override
            public View onCreateView(String name, Context context, AttributeSet attrs) {
                // The older entry point has no parent, so it forwards with null.
                return onCreateView(null, name, context, attrs);
            }
        });
        // A LayoutInflater accepts only one factory, so this factory must be set before
        // super.onCreate, where AppCompat would install its own.
        super.onCreate(savedInstanceState);
    }
}
