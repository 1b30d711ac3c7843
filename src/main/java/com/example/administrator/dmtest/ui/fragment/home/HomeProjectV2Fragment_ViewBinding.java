/*
 * Connects HomeProjectV2Fragment to its inflated layout: the constructor looks up six views by id
 * and stores them in the fragment's package-private fields, and unbind clears those fields again.
 * findRequiredViewAsType throws if a view is missing or of another type, so the layout must
 * contain every id. unbind may run only once; a second call finds target null and throws
 * IllegalStateException.
 */
package com.example.administrator.dmtest.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.administrator.dmtest.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunsky.marqueeview.MarqueeView;

public class HomeProjectV2Fragment_ViewBinding implements Unbinder {
    private HomeProjectV2Fragment target;

    /**
     * source is the root view from onCreateView; the string arguments only name the field in the
     * error message.
     */
    public HomeProjectV2Fragment_ViewBinding(HomeProjectV2Fragment target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.marquee = Utils.findRequiredViewAsType(source, R.id.marquee, "field 'marquee'", MarqueeView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomeProjectV2Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_des = null;
        target.banner = null;
        target.refreshLayout = null;
        target.marquee = null;
        target.recyclerView = null;
    }
}
