/*
 * Shows a screen of six tabs with a title, a description, a paged banner of articles and a content
 * area that holds one list fragment per tab. initData builds the presenter, shows the first tab
 * and asks for page one of articles. The presenter answers through showHomeArticleResult, which
 * builds the banner pager from that page and advances pageNum. A tab click rewrites the labels
 * through one of the set*Text methods and calls select, which hides every tab fragment it knows
 * and then adds or shows only the chosen one, all in one transaction.
 */
package com.example.administrator.dmtest.ui.fragment.home;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseFragment;
import com.example.administrator.dmtest.bean.HomeArticleBean;
import com.example.administrator.dmtest.bean.HomeArticleInputBean;
import com.example.administrator.dmtest.mvp.contract.HomeArticleContract;
import com.example.administrator.dmtest.mvp.model.ArticleModel;
import com.example.administrator.dmtest.mvp.presenter.HomeArticlePresenter;
import com.example.administrator.dmtest.ui.activity.HomeArticleDetailActivity;
import com.example.administrator.dmtest.widget.TextViewVertical;
import com.example.administrator.dmtest.widget.parallaxviewpager.ParallaxViewPager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zgg.commonlibrary.glide.GlideHelper;

import java.util.List;

public class MinsuSelectFragment extends BaseFragment implements HomeArticleContract.View, OnRefreshLoadMoreListener {
    public static final String TAG = MinsuSelectFragment.class.getName();
    /**
     * Assigned by MinsuSelectFragment_ViewBinding and reset to null by its unbind, so these views
     * are only valid between those two calls.
     */
    RadioButton rb_sj;
    RadioButton rb_jj;
    RadioButton rb_wz;
    RadioButton rb_xy;
    RadioButton rb_cy;
    RadioButton rb_qz;
    TextView tv_title;
    TextView tv_des;
    ParallaxViewPager viewpager;

    /**
     * One lazily created list fragment per tab, matching indexes 0 to 5 in select; each stays null
     * until its tab is first shown or it is found again by tag.
     */
    private MinsuSelectItemFragment itemFragment1, itemFragment2, itemFragment3, itemFragment4, itemFragment5, itemFragment6;
    private HomeArticlePresenter homeArticlePresenter;
    /**
     * 0x90 is set by a first-page refresh and 0x80 by a next-page load; showHomeArticleResult
     * builds the banner only in the 0x90 case.
     */
    private int loadType = 0x90;
    /**
     * Page to request next; onRefresh resets it to 1 and each result advances it by one.
     */
    private int pageNum = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select, container, false);
    }

    public static MinsuSelectFragment newInstance() {
        return new MinsuSelectFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // The presenter is created first because getData calls it directly; addPresenter passes it
        // to the base class.
        homeArticlePresenter = new HomeArticlePresenter(this, ArticleModel.newInstance());
        addPresenter(homeArticlePresenter);
        // Shows the first tab without calling setSjText, so the labels keep their layout text
        // until a tab is clicked.
        select(0);
        getData();
    }

    /**
     * Click target for all six radio buttons; any other id falls to default and does nothing. For
     * example, a click on rb_wz applies setWzText and then calls select(2).
     */
    public void clickView(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.rb_sj:
                select(0);
                setSjText();
                break;
            case R.id.rb_jj:
                setJjText();
                select(1);
                break;
            case R.id.rb_wz:
                setWzText();
                select(2);
                break;
            case R.id.rb_xy:
                setXyText();
                select(3);
                break;
            case R.id.rb_cy:
                setCyText();
                select(4);
                break;
            case R.id.rb_qz:
                setQzText();
                select(5);
                break;
        }
    }

    /**
     * Each set*Text method marks its own button by adding a third line holding 。 under its two
     * stacked characters, sets the matching title and description, and rewrites the other five
     * buttons to their two-line form. Since every such method writes all six buttons, exactly one
     * label carries the mark after any tab click.
     */
    private void setSjText() {
        rb_sj.setText("山\n居\n。");
        tv_title.setText("山居·春雨楼");
        tv_des.setText("给每一座山取一个温暖的名字");
        rb_jj.setText("极\n简");
        rb_wz.setText("文\n斋");
        rb_xy.setText("小\n院");
        rb_cy.setText("禅\n意");
        rb_qz.setText("惬\n住");
    }

    private void setJjText() {
        rb_jj.setText("极\n简\n。");
        tv_title.setText("极简·南弦探梅");
        tv_des.setText("简洁而偏执的专注");
        rb_sj.setText("山\n居");
        rb_wz.setText("文\n斋");
        rb_xy.setText("小\n院");
        rb_cy.setText("禅\n意");
        rb_qz.setText("惬\n住");
    }

    private void setWzText() {
        rb_wz.setText("文\n斋\n。");
        tv_title.setText("文斋·九州引");
        tv_des.setText("苔痕上阶绿，草色入帘青");
        rb_sj.setText("山\n居");
        rb_jj.setText("极\n简");
        rb_xy.setText("小\n院");
        rb_cy.setText("禅\n意");
        rb_qz.setText("惬\n住");
    }

    private void setXyText() {
        rb_xy.setText("小\n院\n。");
        tv_title.setText("小院·一人心");
        tv_des.setText("下午四点的阳光");
        rb_sj.setText("山\n居");
        rb_jj.setText("极\n简");
        rb_wz.setText("文\n斋");
        rb_cy.setText("禅\n意");
        rb_qz.setText("惬\n住");
    }

    private void setCyText() {
        rb_cy.setText("禅\n意\n。");
        tv_title.setText("禅意·寻风月");
        tv_des.setText("返璞归真入幽玄");
        rb_sj.setText("山\n居");
        rb_jj.setText("极\n简");
        rb_wz.setText("文\n斋");
        rb_xy.setText("小\n院");
        rb_qz.setText("惬\n住");
    }

    private void setQzText() {
        rb_qz.setText("惬\n住\n。");
        tv_title.setText("惬住·蝶恋花");
        tv_des.setText("音乐和绿植勾勒出周末时光");
        rb_sj.setText("山\n居");
        rb_jj.setText("极\n简");
        rb_wz.setText("文\n斋");
        rb_xy.setText("小\n院");
        rb_cy.setText("禅\n意");
    }

    /**
     * Switches the content area to tab index 0 to 5, each tied to one tag (item1 to item6) and one
     * type value for the new fragment; any other index only hides everything.
     */
    private void select(int index) {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Refills null fields from the child manager by tag, so a fragment it still holds, for
        // example after this fragment is recreated, is reused instead of being added a second time
        // under the same tag.
        if (itemFragment1 == null) itemFragment1 = (MinsuSelectItemFragment) manager.findFragmentByTag("item1");
        if (itemFragment2 == null) itemFragment2 = (MinsuSelectItemFragment) manager.findFragmentByTag("item2");
        if (itemFragment3 == null) itemFragment3 = (MinsuSelectItemFragment) manager.findFragmentByTag("item3");
        if (itemFragment4 == null) itemFragment4 = (MinsuSelectItemFragment) manager.findFragmentByTag("item4");
        if (itemFragment5 == null) itemFragment5 = (MinsuSelectItemFragment) manager.findFragmentByTag("item5");
        if (itemFragment6 == null) itemFragment6 = (MinsuSelectItemFragment) manager.findFragmentByTag("item6");
        // Hiding every known fragment first and then showing or adding one in the same transaction
        // leaves only the chosen tab visible.
        hideFragment(transaction);
        switch (index) {
            default:
                break;
            case 0:
                // On a first visit the field was null during hideFragment, so the new fragment is
                // added and not hidden; later visits only show it, which keeps its view and list.
                if (itemFragment1 == null) {
                    itemFragment1 = MinsuSelectItemFragment.newInstance(147);
                    transaction.add(R.id.fl_content, itemFragment1, "item1");
                } else {
                    transaction.show(itemFragment1);
                }
                break;
            case 1:
                if (itemFragment2 == null) {
                    itemFragment2 = MinsuSelectItemFragment.newInstance(169);
                    transaction.add(R.id.fl_content, itemFragment2, "item2");
                } else {
                    transaction.show(itemFragment2);
                }
                break;
            case 2:
                if (itemFragment3 == null) {
                    itemFragment3 = MinsuSelectItemFragment.newInstance(170);
                    transaction.add(R.id.fl_content, itemFragment3, "item3");
                } else {
                    transaction.show(itemFragment3);
                }
                break;
            case 3:
                if (itemFragment4 == null) {
                    itemFragment4 = MinsuSelectItemFragment.newInstance(171);
                    transaction.add(R.id.fl_content, itemFragment4, "item4");
                } else {
                    transaction.show(itemFragment4);
                }
                break;
            case 4:
                if (itemFragment5 == null) {
                    itemFragment5 = MinsuSelectItemFragment.newInstance(172);
                    transaction.add(R.id.fl_content, itemFragment5, "item5");
                } else {
                    transaction.show(itemFragment5);
                }
                break;
            case 5:
                if (itemFragment6 == null) {
                    itemFragment6 = MinsuSelectItemFragment.newInstance(173);
                    transaction.add(R.id.fl_content, itemFragment6, "item6");
                } else {
                    transaction.show(itemFragment6);
                }
                break;
        }
        // The hides and the single add or show are applied together by this one commit.
        transaction.commit();
    }

    /**
     * Queues a hide for each tab fragment that exists; a null field means that tab was never
     * created or found, so it is skipped.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (itemFragment1 != null) transaction.hide(itemFragment1);
        if (itemFragment2 != null) transaction.hide(itemFragment2);
        if (itemFragment3 != null) transaction.hide(itemFragment3);
        if (itemFragment4 != null) transaction.hide(itemFragment4);
        if (itemFragment5 != null) transaction.hide(itemFragment5);
        if (itemFragment6 != null) transaction.hide(itemFragment6);
    }

    /**
     * Backs the banner pager with randomData, one page per article; the list is held by reference,
     * so getCount reads its current size on each call.
     */
    private void initViewPager(final List<HomeArticleBean> randomData) {
        final PagerAdapter adapterPager = new PagerAdapter() {
            // object is the page view returned by instantiateItem, so removing it undoes the
            // addView made there.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is a new view inflated from layout_minsu_banner, filled from the
                // article at position, added to the container and returned as the page key.
                View view = View.inflate(container.getContext(), R.layout.layout_minsu_banner, null);
                TextViewVertical tv_title = (TextViewVertical) view.findViewById(R.id.tv_title);
                TextView tv_sign = (TextView) view.findViewById(R.id.tv_sign);
                TextView tv_detail = (TextView) view.findViewById(R.id.tv_detail);
                ImageView iv_pic = (ImageView) view.findViewById(R.id.iv_pic);
                LinearLayout ll_detail = (LinearLayout) view.findViewById(R.id.ll_detail);
                tv_title.setTypeface(Typeface.DEFAULT);
                tv_detail.setTypeface(Typeface.DEFAULT);
                // position comes from the pager and stays below getCount, so this get remains
                // inside the list.
                final HomeArticleBean homeArticleBean = randomData.get(position);
                GlideHelper.loadColorFilterImage(mContext, iv_pic, homeArticleBean.getCover(), -0.2f);
                tv_title.setText(homeArticleBean.getSubtitle());
                tv_sign.setText("/" + homeArticleBean.getTitle());
                // Only the detail area opens the article; each page captures its own bean, so it
                // opens that page's item.
                ll_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        gotoDetail(homeArticleBean);
                    }
                });
                container.addView(view, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
                return view;
            }

            @Override
            public int getCount() {
                return randomData.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are keyed by their own view, so an identity check matches a view to its
                // key.
                return view == object;
            }
        };
        // Setting a new adapter rebuilds all pages from the new list.
        viewpager.setAdapter(adapterPager);
    }

    @Override
    public void showHomeArticleResult(List<HomeArticleBean> resultBeans) {
        // Only a refresh rebuilds the banner; a next-page result is not shown but still advances
        // pageNum. Example: initData requests page 1 with loadType 0x90, the banner is built and
        // pageNum becomes 2; onLoadMore then requests page 2 and its result makes pageNum 3.
        if (loadType == 0x90) {
            initViewPager(resultBeans);
        }
        pageNum++;
        hideProgress();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        switch (loadType) {
            case 0x90:
                break;
            case 0x80:
                break;
        }
    }

    /**
     * Switches to next-page mode and requests pageNum, which already points past the last page
     * received.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadType = 0x80;
        getData();
    }

    /**
     * Requests page pageNum; the second argument is the fixed string "4,6", handed to
     * HomeArticleInputBean as it is.
     */
    private void getData() {
        HomeArticleInputBean data = new HomeArticleInputBean(pageNum, "4,6");
        homeArticlePresenter.getHomeArticles(data);
    }

    /**
     * Resets to page 1 in refresh mode, so the result rebuilds the banner.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadType = 0x90;
        pageNum = 1;
        getData();
    }

    /**
     * Opens HomeArticleDetailActivity with the clicked article under the extra key "item".
     */
    private void gotoDetail(HomeArticleBean homeArticleBean) {
        Intent intent = new Intent(mContext, HomeArticleDetailActivity.class);
        intent.putExtra("item", homeArticleBean);
        startActivity(intent);
    }

}
