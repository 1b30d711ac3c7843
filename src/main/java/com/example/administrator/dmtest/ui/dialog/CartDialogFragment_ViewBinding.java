/*
 * Binds the price, count, variant grid, quantity selector and selection summary views of
 * CartDialogFragment from the given root view. The tv_cart view becomes the tvBuy field, and its
 * click calls onViewClicked, which adds the selection to the cart. Its listener is a
 * DebouncingOnClickListener, so rapid repeat clicks are ignored. unbind clears every field and
 * detaches that listener.
 */
package com.example.administrator.dmtest.ui.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.widget.GradientTextView;
import com.example.administrator.dmtest.widget.VolumeView;

public class CartDialogFragment_ViewBinding implements Unbinder {
    private CartDialogFragment target;

    private View tvBuyView;

    public CartDialogFragment_ViewBinding(final CartDialogFragment target, View source) {
        this.target = target;

        View view;
        // The view is looked up once, cast for the field and kept in tvBuyView, so unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_cart, "field 'tvBuy' and method 'onViewClicked'");
        target.tvBuy = Utils.castView(view, R.id.tv_cart, "field 'tvBuy'", TextView.class);
        tvBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // Each required lookup throws when the id is missing from the layout or the view has a
        // different class.
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", GradientTextView.class);
        target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price_2, "field 'tvPrice2'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.volume = Utils.findRequiredViewAsType(source, R.id.volume, "field 'volume'", VolumeView.class);
        target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    }

    @Override
    public void unbind() {
        CartDialogFragment target = this.target;
        // Unbinding works once only; a repeat call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBuy = null;
        target.tvPrice = null;
        target.tvPrice2 = null;
        target.tvCount = null;
        target.recyclerView = null;
        target.volume = null;
        target.tvSelect = null;

        // Detaching the listener stops the cart button from keeping the fragment reachable after
        // unbind.
        tvBuyView.setOnClickListener(null);
        tvBuyView = null;
    }
}
