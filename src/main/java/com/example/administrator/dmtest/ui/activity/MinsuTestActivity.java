/*
 * Runs a step-by-step quiz in a ViewPager with one page per TestBean question, then opens the
 * result screen with the summed score. initData inflates every page up front, and MyAdapter hands
 * those cached views to the pager. Each time a page becomes current, loadView gives that page's
 * RecyclerView its own new MinsuTestAdapter with that question's
 * options. A tap on an option writes its score into the question's TestBean, and getScore sums
 * those scores when the last page's button is pressed.
 */
package com.example.administrator.dmtest.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.MinsuTestAdapter;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;
import com.example.administrator.dmtest.bean.TestBean;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class MinsuTestActivity extends BaseActivity {


    ViewPager view_pager;
    TextView tv_num;
    TextView tv_next;


    /**
     * Page views, in the same order as list; MyAdapter always returns these same instances rather
     * than inflating new ones.
     */
    private List<View> views = new ArrayList<>();
    private MyAdapter adapter;
    /**
     * Index of the current page, set both by the pager listener and by the next button.
     */
    private int selectPage;
    /**
     * One entry per question; its size is the page count and also the bound that decides when the
     * next button finishes the quiz.
     */
    private List<TestBean> list = TestBean.getTestModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minsu_test);
    }

    @Override
    protected void initData() {
        setTitle("测试");
        adapter = new MyAdapter();
        view_pager.setAdapter(adapter);
        // Keeps one page on each side attached; detached pages keep their content because the view
        // objects stay in views.
        view_pager.setOffscreenPageLimit(1);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs on every page change, including one started by setCurrentItem in onClick,
                // so swipes and the button both end up reloading the page here.
                selectPage = position;
                setBottomText();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The loop only uses the number of questions; each inflated page is filled later by
        // loadView.
        for (TestBean testBean : list) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_minsu_view, null);
            views.add(view);
        }

        // The first page is bound directly because the listener only reacts to later page changes.
        loadView(0);
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // For a list of 10 questions, pages 0 to 8 step forward and page 9 leaves for the
                // result screen.
                if (selectPage < list.size() - 1) {
                    selectPage += 1;
                    // Changing the item fires onPageSelected, which sets selectPage again and
                    // reloads the page.
                    view_pager.setCurrentItem(selectPage);
                } else {
                    Intent intent = new Intent(mContext, TestResultActivity.class);
                    // The total score travels under the key "item"; finish removes the quiz from
                    // the back stack.
                    intent.putExtra("item", getScore());
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }


    /**
     * Binds a new option adapter to the given page. The selection is reset to -1 first, so
     * a revisited page shows no highlight even though its TestBean keeps its saved score.
     */
    private void loadView(int position) {

        View view = views.get(position);
        MinsuTestAdapter minsuTestAdapter = new MinsuTestAdapter(mContext);
        minsuTestAdapter.setSelectNum(-1);

        TestBean testBean = list.get(position);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(testBean.title);
        List<TestBean.OptionBean> optionBeanList = testBean.optionBeanList;

        minsuTestAdapter.loadData(optionBeanList);
        // More than four options gives three columns (5 options lay out as 3 + 2), otherwise two
        // columns.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, optionBeanList.size() > 4 ? 3 : 2));
        recyclerView.setAdapter(minsuTestAdapter);

        // Each page has its own adapter and listener, so a tap writes to the TestBean of that
        // page.
        minsuTestAdapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                // The tapped position is stored first and then read back, so the score is looked
                // up with the adapter's own selected index.
                minsuTestAdapter.setSelectNum(position);
                int selectNum = minsuTestAdapter.getSelectNum();
                testBean.selectScore = testBean.optionBeanList.get(selectNum).score;
                Logger.d("selectScore: " + testBean.selectScore);
            }
        });

    }


    private void setBottomText() {
        // Shows the page number starting from 1, so page index 0 reads as 1.
        tv_num.setText(String.valueOf(selectPage + 1));
        if (selectPage == list.size() - 1) {
            tv_next.setText("查看结果");
        } else {
            tv_next.setText("下一题");
        }
        // Loads content only after the labels are set, so the number, the button and the options
        // always refer to the same page.
        loadView(selectPage);

    }

    /**
     * Adds up selectScore over every question, whether or not it was answered on this visit.
     */
    private int getScore() {
        int totalScore = 0;
        for (TestBean bean : list) {
            totalScore += bean.selectScore;
        }
        Logger.d("totalScore: " + totalScore);
        return totalScore;
    }

    class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the cached view to the container and returns it as the page key, which is why
            // isViewFromObject can compare by identity.
            View view = views.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in views so instantiateItem can add it again later.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
