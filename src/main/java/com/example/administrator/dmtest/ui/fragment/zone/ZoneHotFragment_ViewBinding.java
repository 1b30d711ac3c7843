/*
 * Binds ZoneHotFragment's tiles, labels and floating button to views in its inflated layout. Each
 * of the four tiles is looked up, cast, and given a debouncing click listener that forwards to
 * clickView. The binding keeps its own reference to each tile so unbind can remove the listener
 * later. unbind nulls the fragment's fields, detaches the listeners and can run only once.
 */
package com.example.administrator.dmtest.ui.fragment.zone;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ZoneHotFragment_ViewBinding implements Unbinder {
    private ZoneHotFragment target;

    /**
     * Each holds one clickable tile, kept separately because unbind nulls the fragment's fields
     * before it clears the listeners.
     */
    private View view2131296613;
    private View view2131296614;
    private View view2131296615;
    private View view2131296616;

    public ZoneHotFragment_ViewBinding(final ZoneHotFragment target, View source) {
        this.target = target;

        View view;
        // The description string appears in the exception thrown when the view is missing;
        // castView uses its own string when the type is wrong.
        view = Utils.findRequiredView(source, R.id.iv_pic1, "field 'iv1' and method 'clickView'");
        target.iv1 = Utils.castView(view, R.id.iv_pic1, "field 'iv1'", RoundedImageView.class);
        view2131296613 = view;
        // Ignores further taps until the current one has been handled, so a quick double tap opens
        // the activity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pic2, "field 'iv2' and method 'clickView'");
        target.iv2 = Utils.castView(view, R.id.iv_pic2, "field 'iv2'", RoundedImageView.class);
        view2131296614 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pic3, "field 'iv3' and method 'clickView'");
        target.iv3 = Utils.castView(view, R.id.iv_pic3, "field 'iv3'", RoundedImageView.class);
        view2131296615 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pic4, "field 'iv4' and method 'clickView'");
        target.iv4 = Utils.castView(view, R.id.iv_pic4, "field 'iv4'", RoundedImageView.class);
        view2131296616 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });
        // These views get no listener, so they are only looked up and cast.
        target.fb_add = Utils.findRequiredViewAsType(source, R.id.fb_add, "field 'fb_add'", FloatingActionButton.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    }

    @Override
    public void unbind() {
        ZoneHotFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so any later unbind call hits the check above.
        this.target = null;

        target.iv1 = null;
        target.iv2 = null;
        target.iv3 = null;
        target.iv4 = null;
        target.fb_add = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;

        // Removing each listener drops its reference to the fragment before the stored view is
        // released.
        view2131296613.setOnClickListener(null);
        view2131296613 = null;
        view2131296614.setOnClickListener(null);
        view2131296614 = null;
        view2131296615.setOnClickListener(null);
        view2131296615 = null;
        view2131296616.setOnClickListener(null);
        view2131296616 = null;
    }
}
