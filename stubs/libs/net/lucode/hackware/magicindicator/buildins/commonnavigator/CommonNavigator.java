// Stand-in for MagicIndicator, written from the app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/** The adapter's titles in a row (spread evenly in adjust mode, else scrollable) over its indicator. */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT, WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;
    private final List<IPagerTitleView> titles = new ArrayList<>();
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private int selected = -1;
    private float lastScroll;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        if (titleContainer != null) init();
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    @Override
    public void onAttachToMagicIndicator() {
        init();
    }

    private void init() {
        removeAllViews();
        titles.clear();
        Context context = getContext();
        FrameLayout root = new FrameLayout(context);
        scrollView = null;
        if (adjustMode) {
            addView(root, MATCH, MATCH);
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.addView(root, new FrameLayout.LayoutParams(WRAP, MATCH));
            addView(scrollView, MATCH, MATCH);
        }
        indicator = adapter == null ? null : adapter.getIndicator(context);
        if (indicator instanceof View) root.addView((View) indicator, MATCH, MATCH);
        titleContainer = new LinearLayout(context);
        root.addView(titleContainer, adjustMode ? MATCH : WRAP, MATCH);
        for (int i = 0, n = adapter == null ? 0 : adapter.getCount(); i < n; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            titles.add(title);
            if (title instanceof View) {
                titleContainer.addView((View) title, adjustMode ? new LinearLayout.LayoutParams(0, MATCH, 1f)
                        : new LinearLayout.LayoutParams(WRAP, MATCH));
            }
        }
        int current = Math.max(selected, 0);
        selected = -1;
        select(current);
    }

    private void select(int index) {
        int n = titles.size();
        if (n == 0 || index >= n) {
            selected = index;
            return;
        }
        for (int i = 0; i < n; i++) {
            if (i == index) {
                if (selected != index) titles.get(i).onSelected(i, n);
            } else if (selected == -1 || i == selected) {
                titles.get(i).onDeselected(i, n);
            }
        }
        selected = index;
        if (scrollView != null && index < titleContainer.getChildCount()) {
            View title = titleContainer.getChildAt(index);
            scrollView.smoothScrollTo(title.getLeft() + title.getWidth() / 2 - scrollView.getWidth() / 2, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (indicator == null || titleContainer == null) return;
        List<PositionData> list = new ArrayList<>();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View title = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = title.getLeft();
            data.mTop = title.getTop();
            data.mRight = title.getRight();
            data.mBottom = title.getBottom();
            View content = title;
            int x = data.mLeft, y = data.mTop;
            while (content instanceof ViewGroup && ((ViewGroup) content).getChildCount() == 1) {
                content = ((ViewGroup) content).getChildAt(0);
                x += content.getLeft();
                y += content.getTop();
            }
            data.mContentLeft = x;
            data.mContentTop = y;
            data.mContentRight = x + content.getWidth();
            data.mContentBottom = y + content.getHeight();
            list.add(data);
        }
        indicator.onPositionDataProvide(list);
        if (changed && selected >= 0) indicator.onPageScrolled(selected, 0f, 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float scroll = position + positionOffset;
        boolean leftToRight = scroll >= lastScroll;
        lastScroll = scroll;
        int n = titles.size();
        for (int i = 0; i < n; i++) {
            if (i == position + 1) titles.get(i).onEnter(i, n, positionOffset, leftToRight);
            else titles.get(i).onLeave(i, n, i == position ? positionOffset : 1f, leftToRight);
        }
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        select(position);
        if (indicator != null) indicator.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }
}
