/*
 * Binds the views of SquareFeelDetailActivity's content to its fields, and routes taps on eight
 * views to the activity's single clickView method. The one-argument constructor uses the window's
 * decor view as the search root, so it can only find the views after the activity has set its
 * content layout. Each lookup either returns a view of the stated type or fails at once, with a
 * message naming the field or method that needed it. unbind undoes all of this: it nulls the
 * fields, detaches every listener and drops the activity reference. Calling unbind a second time
 * throws.
 */
package com.example.administrator.dmtest.ui.activity;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zgg.commonlibrary.input.InputEditText;
import com.zgg.commonlibrary.utils.NestedExpandaleListView;

public class SquareFeelDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. It is set to null by unbind, and that null is how a
     * repeated unbind is detected.
     */
    private SquareFeelDetailActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners. In order they are
     * iv_icon, fb_like, rl_pic, fb_share, iv_bottom, iv_comment, fb_message and iv_back.
     */
    private View viewSource;
    private View viewSource1;
    private View viewSource2;
    private View viewSource3;
    private View viewSource4;
    private View viewSource5;
    private View viewSource6;
    private View viewSource7;

    /**
     * Searches the whole window, so setContentView must already have run or every required lookup
     * fails.
     */
    public SquareFeelDetailActivity_ViewBinding(SquareFeelDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The ids are looked up under source. A missing id or a view of the wrong class throws
     * immediately, with the quoted description of the field or method in the message.
     */
    public SquareFeelDetailActivity_ViewBinding(final SquareFeelDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // iv_icon is both a field and a click target, so it is fetched once as a plain View and
        // then cast. That reference is reused for the listener and for viewSource.
        view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'clickView'");
        target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        viewSource = view;
        // Every listener in this constructor forwards the clicked view to the same clickView,
        // which tells them apart by id. The debouncing base class absorbs rapid repeat taps before
        // doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ll_no_comment = Utils.findRequiredViewAsType(source, R.id.ll_no_comment, "field 'll_no_comment'", LinearLayout.class);
        target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
        target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", InputEditText.class);
        target.recyclerView_pic = Utils.findRequiredViewAsType(source, R.id.recyclerView_pic, "field 'recyclerView_pic'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.fb_like, "field 'fb_like' and method 'clickView'");
        target.fb_like = Utils.castView(view, R.id.fb_like, "field 'fb_like'", FloatingActionButton.class);
        viewSource1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_pic, "field 'rlPic' and method 'clickView'");
        target.rlPic = Utils.castView(view, R.id.rl_pic, "field 'rlPic'", RelativeLayout.class);
        viewSource2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLikeNum'", TextView.class);
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvCommentNum'", TextView.class);
        target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLookNum'", TextView.class);
        target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", NestedExpandaleListView.class);
        // From here on, the views are click targets only, with no field on the activity.
        // viewSource3 to viewSource7 hold them only so that unbind can reach them.
        view = Utils.findRequiredView(source, R.id.fb_share, "method 'clickView'");
        viewSource3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bottom, "method 'clickView'");
        viewSource4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_comment, "method 'clickView'");
        viewSource5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fb_message, "method 'clickView'");
        viewSource6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickView'");
        viewSource7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SquareFeelDetailActivity target = this.target;
        // Guard against a second unbind, or an unbind after construction failed to set the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so the next call hits the guard above even though the
        // fields below are still being nulled.
        this.target = null;

        target.tvDate = null;
        target.tvName = null;
        target.tvContent = null;
        target.ivIcon = null;
        target.refreshLayout = null;
        target.ll_no_comment = null;
        target.tvNew = null;
        target.et_comment = null;
        target.recyclerView_pic = null;
        target.fb_like = null;
        target.rlPic = null;
        target.tvCount = null;
        target.iv_image = null;
        target.tvLikeNum = null;
        target.tvCommentNum = null;
        target.tvLookNum = null;
        target.expandableListView = null;

        // Removing the listeners breaks the link from each view to the anonymous listener, which
        // captures the target activity.
        viewSource.setOnClickListener(null);
        viewSource = null;
        viewSource1.setOnClickListener(null);
        viewSource1 = null;
        viewSource2.setOnClickListener(null);
        viewSource2 = null;
        viewSource3.setOnClickListener(null);
        viewSource3 = null;
        viewSource4.setOnClickListener(null);
        viewSource4 = null;
        viewSource5.setOnClickListener(null);
        viewSource5 = null;
        viewSource6.setOnClickListener(null);
        viewSource6 = null;
        viewSource7.setOnClickListener(null);
        viewSource7 = null;
    }
}
