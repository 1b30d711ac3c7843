/*
 * Shows a titled ViewPager of the fragments in pages, under a MagicIndicator tab strip built from
 * titles, plus a project button. The protected fields are read only in initData, so subclasses
 * such as MinsuActivity set them in an instance initializer; that runs after these field
 * initializers, which means the base fragments here are still created before being replaced.
 * titles and pages must have the same length, because the strip counts titles while the pager
 * counts pages. The project button shows only when projectType is above zero, and its default of 0
 * hides it on the base screen.
 */
package com.example.administrator.dmtest.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.ui.fragment.skills.SkillsItem1Fragment;
import com.example.administrator.dmtest.ui.fragment.skills.SkillsItem2Fragment;
import com.example.administrator.dmtest.ui.fragment.skills.SkillsItem3Fragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 手艺: the channel's pages under a tab strip; subclasses set their own pages and project type.
 */
public class SkillsActivity extends BaseActivity {
    protected String name = "手艺";
    protected String[] titles = {"匠心", "学艺", "手作"};
    protected Fragment[] pages = {SkillsItem1Fragment.newInstance(), SkillsItem2Fragment.newInstance(), SkillsItem3Fragment.newInstance()};
    /**
     * Sent as the "type" extra to HomeProjectActivity; 0 or less hides the button.
     */
    protected int projectType;
    private ViewPager viewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skills);
    }

    @Override
    protected void initData() {
        setTitle(name);
        View tvProject = findViewById(R.id.tv_project);
        tvProject.setVisibility(projectType > 0 ? View.VISIBLE : View.GONE);
        tvProject.setOnClickListener(v ->
                startActivity(new Intent(mContext, HomeProjectActivity.class).putExtra("type", projectType)));
        viewpager = findViewById(R.id.viewpager);
        // A limit equal to the page count keeps every page alive once it has been created, so
        // switching tabs never destroys a page's view.
        viewpager.setOffscreenPageLimit(pages.length);
        // FragmentPagerAdapter calls getItem only for positions it has no fragment for yet, so
        // after the activity is recreated, restored fragments are used instead of the instances in
        // pages.
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Uses mContext rather than the context passed in; each call builds a new title
                // view from simple_pager_skills.
                CommonPagerTitleView titleView = new CommonPagerTitleView(mContext);
                titleView.setContentView(R.layout.simple_pager_skills);
                final TextView titleText = titleView.findViewById(R.id.tv_title);
                titleText.setText(titles[index]);
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected title gets white text on skills_bg, and a deselected one
                        // goes back to black text with no background.
                        titleText.setTextColor(getResources().getColor(R.color.white));
                        titleText.setBackground(getDrawable(R.drawable.skills_bg));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(getResources().getColor(R.color.black));
                        titleText.setBackground(null);
                    }

                    // The swipe-progress callbacks are left empty, so colours switch at selection
                    // and never blend while a page is being dragged.
                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                // A tap only moves the pager; the bind at the end then reports the new page back
                // to the strip, which re-colours the titles.
                titleView.setOnClickListener(v -> viewpager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // With no indicator, the selected tab is shown only by its title's colours.
                return null;
            }
        });
        // Adjust mode spreads the titles across the full width in equal parts instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        MagicIndicator tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setNavigator(commonNavigator);
        // Forwards pager scroll and page-selection events to the strip, so the titles follow
        // swipes as well as taps.
        ViewPagerHelper.bind(tabLayout, viewpager);
    }
}
