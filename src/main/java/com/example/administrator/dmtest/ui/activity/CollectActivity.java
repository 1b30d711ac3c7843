/*
 * Puts two collection lists under tabs: a ViewPager holds a project page and an article page, and
 * a TabLayout takes its labels from TITLES through getPageTitle. The fragments are built once in
 * initData and handed out by index, so TITLES and the pages array must keep the same length and
 * order.
 */
package com.example.administrator.dmtest.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.ui.fragment.mine.CollectArticleFragment;
import com.example.administrator.dmtest.ui.fragment.mine.CollectProjectFragment;

/**
 * My collections: collected projects (collect type 6, the like code of a project) and articles.
 */
public class CollectActivity extends BaseActivity {
    private static final String[] TITLES = {"项目", "文章"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
    }

    @Override
    protected void initData() {
        setTitle("我的收藏");
        // The order here matches TITLES: index 0 is the project page, index 1 the article page.
        Fragment[] pages = {CollectProjectFragment.newInstance(6), CollectArticleFragment.newInstance(3)};
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The same fragment instance is returned for a position on every call.
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }
}
