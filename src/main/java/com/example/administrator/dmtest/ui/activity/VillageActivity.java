/*
 * Shows two village pages in a ViewPager, with a MagicIndicator tab strip above it. initData
 * builds the fragment list, sets the pager adapter and then builds the tabs. FRAGMENT_TITLE drives
 * the page count in both the pager adapter and the tab adapter. ViewPagerHelper keeps the tab
 * selection in step with the pager, and tapping a tab moves the pager to that page.
 */
package com.example.administrator.dmtest.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.ui.fragment.village.VillageAncientFragment;
import com.example.administrator.dmtest.ui.fragment.village.VillageDailyFragment;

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
 * Hosts a pager of village pages with a tab strip bound to the ViewPager.
 */
public class VillageActivity extends BaseActivity {

    /**
     * Both adapters take their count from this array, so its length must match the number of
     * fragments added in initData. Otherwise getItem reads past the end of the list.
     */
    private static final String[] FRAGMENT_TITLE = {"每日一村", "古村落"};

    MagicIndicator tabLayout;
    ViewPager viewpager;

    /**
     * This is filled once in initData, in the same order as FRAGMENT_TITLE, so index 0 is the
     * daily page and index 1 the ancient-village page.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_village);

    }

    @Override
    protected void initData() {
        setTitle("村落");

        fragments.add(VillageDailyFragment.newInstance());
        fragments.add(VillageAncientFragment.newInstance());
        // The fragments are added before the adapter is set, so getItem can serve both pages as
        // soon as the pager asks for them.
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        setTabLayout();
        // Page 0, the first title, is selected at start.
        viewpager.setCurrentItem(0);
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            // This hands back the instance kept in the list instead of creating a new one.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return FRAGMENT_TITLE[position];
        }

        @Override
        public int getCount() {
            return FRAGMENT_TITLE.length;
        }

        /**
         * The body is empty and does not call super, so pages that leave the screen are not
         * removed and each fragment keeps its view.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    /**
     * The tab strip is built from FRAGMENT_TITLE, and each title uses the simple_pager_skills
     * layout.
     */
    private void setTabLayout() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return FRAGMENT_TITLE.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(mContext);
                commonPagerTitleView.setContentView(R.layout.simple_pager_skills);
                final TextView titleText = commonPagerTitleView.findViewById(R.id.tv_title);
                titleText.setText(FRAGMENT_TITLE[index]);
                // Selection is shown only by swapping the title's text colour and background. The
                // leave and enter callbacks do nothing, so there is no gradual change while
                // swiping.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {

                        titleText.setTextColor(getResources().getColor(R.color.white));
                        titleText.setBackground(getDrawable(R.drawable.skills_bg));

                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {

                        titleText.setTextColor(getResources().getColor(R.color.black));
                        titleText.setBackground(null);

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                // index is final so this click handler can use it to move the pager to the tapped
                // tab.
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewpager.setCurrentItem(index);

                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                // No indicator view is returned, so only the title styling in onSelected marks the
                // current tab.
                return null;
            }
        });

        // Adjust mode spreads the two titles across the full width of the strip instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);

        tabLayout.setNavigator(commonNavigator);
        // This is bound after setNavigator so that pager scrolls and page changes reach the
        // navigator that was just set.
        ViewPagerHelper.bind(tabLayout, viewpager);

    }
}
