/*
 * Builds the order screen: a ViewPager of five OrderItemFragment pages, one per order state, kept
 * in step with a MagicIndicator tab row. A page's position indexes both FRAGMENT_TITLE and STATUS,
 * so each tab's text and the status filter given to its page stay paired. Tapping a title switches
 * the pager, and ViewPagerHelper feeds the pager's scroll events back to the indicator, so either
 * side can drive the selection. All wiring happens in initData. It reads its views through
 * getView(), so it needs the layout that onCreateView has already inflated.
 */
package com.example.administrator.dmtest.ui.fragment.order;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseImmersionFragment;
import com.example.administrator.dmtest.widget.ColorPagerIndicator;
import com.gyf.immersionbar.ImmersionBar;
import com.zgg.commonlibrary.utils.ColorTextUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 项目订单主页: one OrderItemFragment page per order state (comma lists of status codes).
 */
public class OrderFragment extends BaseImmersionFragment {
    public static final String TAG = OrderFragment.class.getName();
    /**
     * Tab labels. The length of this array sets the page count for both the pager adapter and the
     * navigator adapter.
     */
    private static final String[] FRAGMENT_TITLE = {"全部", "待支付", "待使用", "已完成", "退款"};
    /**
     * Status filter for each tab, matched by index to FRAGMENT_TITLE, so both arrays must keep the
     * same length and order. For example, tab 2 (待使用) passes "2,3", two codes in one comma list,
     * while the first tab passes null.
     */
    private static final String[] STATUS = {null, "1", "2,3", "6", "4,5"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_order_goods, container, false);
    }

    @Override
    public void initImmersionBar() {
        // Dark status-bar text, plus a white navigation bar with dark icons.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
    }

    @Override
    protected void initData() {
        MagicIndicator tabLayout = getView().findViewById(R.id.tab_layout);
        ViewPager viewpager = getView().findViewById(R.id.viewpager);
        // Uses the child fragment manager because the pages live inside this fragment.
        // FragmentPagerAdapter looks a page up there by position before asking getItem for a new
        // one.
        viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Called only when the manager holds no fragment for this position yet, so each
                // status page is built once and then reused.
                return OrderItemFragment.newInstance(STATUS[position], null);
            }

            @Override
            public int getCount() {
                return FRAGMENT_TITLE.length;
            }

            /**
             * Left empty, as in GoodsOrderFragment, so pages are never destroyed: each page registers with
             * EventBus when its view is made, and making it again would register it twice.
             */
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }
        });
        // The navigator draws the tab row. Its adapter reads the same FRAGMENT_TITLE array, so it
        // has exactly as many titles as the pager has pages.
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return FRAGMENT_TITLE.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // A new title view for each index, built from a layout that contains tv_title.
                CommonPagerTitleView titleView = new CommonPagerTitleView(mContext);
                titleView.setContentView(R.layout.simple_pager_title_layout_3);
                TextView tvTitle = titleView.findViewById(R.id.tv_title);
                tvTitle.setText(FRAGMENT_TITLE[index]);
                // Text colour follows selection: ColorTextUtil styles the chosen tab and resets a
                // deselected tab to plain black. onEnter and onLeave are left empty, so colours
                // switch when a tab is selected rather than fading during a swipe.
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        ColorTextUtil.setColorText(mContext, tvTitle);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        ColorTextUtil.setNormal(mContext, tvTitle, getResources().getColor(R.color.black));
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                // Tapping a title moves the pager, and the indicator then follows through the
                // binding made at the end of initData.
                titleView.setOnClickListener(v -> viewpager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                ColorPagerIndicator indicator = new ColorPagerIndicator(context);
                indicator.setMode(1);
                return indicator;
            }
        });
        // Adjust mode spreads the titles evenly across the indicator's width instead of letting
        // the row scroll.
        commonNavigator.setAdjustMode(true);
        tabLayout.setNavigator(commonNavigator);
        // Forwards the pager's scroll, selection and state events to the indicator, which passes
        // them to the navigator set just above.
        ViewPagerHelper.bind(tabLayout, viewpager);
    }
}
