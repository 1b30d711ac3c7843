/*
 * Shows three pages in a ViewPager under a MagicIndicator tab strip. initData moves the strip
 * below the status bar, builds the three pages and attaches the pager adapter. It then connects
 * the tab strip to the pager and opens the first page. The titles and fragments lists are matched
 * by index: the navigator counts titles, the pager counts fragments, and both hold three entries.
 * A selected tab title turns black and the others gray; tapping a title switches pages, and
 * swiping updates the strip.
 */
package com.example.administrator.dmtest.ui.fragment.zone;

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
import com.example.administrator.dmtest.ui.modle.Special.SpecialFragment;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class ZoneFragment extends BaseImmersionFragment {
    public static final String TAG = ZoneFragment.class.getName();

    MagicIndicator tab_layout;
    ViewPager viewpager;
    /**
     * The order here decides the page index, and each page must sit at the same index as its title
     * in titles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String[] titles = new String[]{"广场", "专题", "热门"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zone, container, false);
    }

    @Override
    protected void initData() {
        // This adds the status bar height as a top margin on the tab strip, so the tabs are not
        // drawn under the status bar.
        ImmersionBar.setTitleBarMarginTop(this, tab_layout);
        // The pages are added in the order 0 to 2 to match the titles. Running initData again
        // would add three more pages to the same list.
        fragments.add(ZoneHistoryFragment.newInstance());
        fragments.add(SpecialFragment.newInstance());
        fragments.add(ZoneHotFragment.newInstance());
        // The child fragment manager is used because the pages are nested inside this fragment.
        viewpager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        // The tab strip is bound after the pager has its adapter, so ViewPagerHelper follows a
        // pager that already has pages.
        setTabLayout();
        viewpager.setCurrentItem(0);
    }


    private void setTabLayout() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from titles while the page count comes from fragments, so
                // adding a page needs an entry in both.
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(mContext);
                commonPagerTitleView.setContentView(R.layout.simple_pager_title_layout_text);
                final TextView title_now = (TextView) commonPagerTitleView.findViewById(R.id.tv_title);
                title_now.setText(titles[index]);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Colors are read through getContext(), so this listener expects the
                        // fragment to still be attached when the selection changes.
                        title_now.setTextColor(getContext().getResources().getColor(R.color.black));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        title_now.setTextColor(getContext().getResources().getColor(R.color.gray1));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });

                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title jumps the pager to that title's page. ViewPagerHelper
                        // then moves the tab selection to match.
                        viewpager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator is drawn under the titles, so only the text
                // color shows which tab is selected.
                return null;
            }
        });
        // In adjust mode the titles share the strip's width evenly instead of scrolling.
        commonNavigator.setAdjustMode(true);
        tab_layout.setNavigator(commonNavigator);
        // This binding forwards the pager's scroll and selection events to the tab strip, which
        // keeps them in step during swipes.
        ViewPagerHelper.bind(tab_layout, viewpager);
    }


    private class MyPagerAdapter extends FragmentPagerAdapter {

        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Each call returns the same instance that was created in initData rather than a new
            // one.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * The super method is not called, so a page that scrolls out of range is not detached and
         * keeps its view and state.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 页面不销毁
        }

    }


    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                //深色状态栏字体
                .statusBarDarkFont(true)
                //设置导航栏颜色
                .navigationBarColor(R.color.white)
                //导航栏深色图标
                .navigationBarDarkIcon(true)
                .init();
    }
}
