// Stand-in for MagicIndicator, written from the app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/** The adapter's titles spread evenly in a row over its indicator. */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    private final List<IPagerTitleView> titles = new ArrayList<>();
    private CommonNavigatorAdapter adapter;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private int selected = -1;
    private float lastScroll;

    public CommonNavigator(Context context) {
        super(context);
    }

    /**
     * Only stored in this stub, so it must be set before setNavigator attaches this view; the
     * library's setAdapter also rebuilds an attached navigator.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Ignored in this stub, which always spreads the titles evenly; in the library false, its
     * default, keeps each title at its own width in a scrolling row.
     */
    public void setAdjustMode(boolean adjustMode) {
    }

    @Override
    public void onAttachToMagicIndicator() {
        Context context = getContext();
        indicator = adapter.getIndicator(context);
        if (indicator != null) addView((View) indicator, MATCH, MATCH);
        titleContainer = new LinearLayout(context);
        addView(titleContainer, MATCH, MATCH);
        for (int i = 0; i < adapter.getCount(); i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            titles.add(title);
            titleContainer.addView((View) title, new LinearLayout.LayoutParams(0, MATCH, 1f));
        }
        select(0);
    }

    private void select(int index) {
        int n = titles.size();
        for (int i = 0; i < n; i++) {
            if (i == index) {
                if (selected != index) titles.get(i).onSelected(i, n);
            } else if (selected == -1 || i == selected) {
                titles.get(i).onDeselected(i, n);
            }
        }
        selected = index;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (indicator == null) return;
        List<PositionData> list = new ArrayList<>();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View title = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = title.getLeft();
            data.mRight = title.getRight();
            View content = title;
            int x = data.mLeft;
            while (content instanceof ViewGroup && ((ViewGroup) content).getChildCount() == 1) {
                content = ((ViewGroup) content).getChildAt(0);
                x += content.getLeft();
            }
            data.mContentLeft = x;
            data.mContentRight = x + content.getWidth();
            list.add(data);
        }
        indicator.onPositionDataProvide(list);
        if (changed) indicator.onPageScrolled(selected, 0f, 0);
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
