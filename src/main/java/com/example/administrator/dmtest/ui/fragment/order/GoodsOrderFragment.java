/*
 * Hosts the goods order screen: a MagicIndicator tab strip over a ViewPager, with one
 * GoodsOrderItemFragment per order status. initData builds the five page fragments, installs
 * MyPagerAdapter, and then calls setTabLayout. setTabLayout creates one title view per entry of
 * FRAGMENT_TITLE and binds the strip to the pager, so swipes and taps stay in step. FRAGMENT_TITLE
 * sets both the page count and the tab count, so the fragments list must hold one page per title
 * in the same order.
 */
package com.example.administrator.dmtest.ui.fragment.order;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 商品订单主页
 */
public class GoodsOrderFragment extends BaseImmersionFragment {

    /**
     * Tab titles, in the same order as the fragments list; both adapters take their count from
     * this array.
     */
    private static final String[] FRAGMENT_TITLE = {"待支付", "待发货", "已发货", "已完成", "退款"};
    public static final String TAG = GoodsOrderFragment.class.getName();
    MagicIndicator tabLayout;
    ViewPager viewpager;
    /**
     * Filled once in initData; MyPagerAdapter hands out these same instances by position.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_goods, container, false);
    }

    public GoodsOrderFragment() {
    }

    public static GoodsOrderFragment newInstance() {
        GoodsOrderFragment fragment = new GoodsOrderFragment();
        Bundle bundle = new Bundle();

        return fragment;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {


        // Each tab gets its own pair of arguments, and list index 0 here belongs to title index 0,
        // and so on.
        fragments.add(GoodsOrderItemFragment.newInstance("3", "1"));
        fragments.add(GoodsOrderItemFragment.newInstance("3", "3"));
        fragments.add(GoodsOrderItemFragment.newInstance(null, "4"));
        fragments.add(GoodsOrderItemFragment.newInstance(null, "5"));
        fragments.add(GoodsOrderItemFragment.newInstance("1", null));


        // The child fragment manager makes this fragment the owner of the pages.
        viewpager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));

        setTabLayout();
        viewpager.setCurrentItem(0);
    }

    private void setTabLayout() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from the titles, so each page gets exactly one tab.
                return FRAGMENT_TITLE.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(mContext);
                commonPagerTitleView.setContentView(R.layout.simple_pager_title_layout_3);
                //CommonPagerTitleView内容布局子控件的动态更改
                final TextView tvTitle = (TextView) commonPagerTitleView.findViewById(R.id.tv_title);
                tvTitle.setText(FRAGMENT_TITLE[index]);
                //CommonPagerTitleView总体的一些效果设置
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    //选择
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected tab gets the highlighted text style; a deselected tab goes
                        // back to black text.
                        ColorTextUtil.setColorText(mContext, tvTitle);
                    }

                    //取消选择
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        ColorTextUtil.setNormal(mContext, tvTitle, getResources().getColor(R.color.black));
                    }

                    //进入
                    @Override
                    public void onEnter(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    //离开
                    @Override
                    public void onLeave(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });

                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches the pager, and ViewPagerHelper.bind carries the
                        // change back to the strip.
                        viewpager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                ColorPagerIndicator indicator = new ColorPagerIndicator(context);
                indicator.setMode(1);
                return indicator;
            }
        });
        // Adjust mode spreads the five titles across the strip's width instead of letting the
        // strip scroll.
        commonNavigator.setAdjustMode(true);

        tabLayout.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the strip, so the indicator follows
        // swipes.
        ViewPagerHelper.bind(tabLayout, viewpager);
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


        /**
         * Left empty, so a page that scrolls out of range keeps its fragment attached instead of
         * being detached by FragmentPagerAdapter.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return FRAGMENT_TITLE[position];
        }

        @Override
        public int getCount() {
            return FRAGMENT_TITLE.length;
        }
    }
}
