/*
 * Runs the home screen: a collapsing app bar above a ViewPager of six category pages. initData
 * loads the avatar, registers for app-bar offset changes, fills the page list, sets the pager
 * adapter and then builds two tab strips bound to the same pager: image tabs in the expanded
 * header and text tabs in the collapsed toolbar. onOffsetChanged switches and fades between the
 * open and closed toolbars as the bar collapses. clickView sends avatar, add-menu and city taps to
 * login or profile screens, a bubble popup or a city dialog. A chosen city's code and name are
 * saved through DataUtil.
 */
package com.example.administrator.dmtest.ui.fragment.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cpiz.android.bubbleview.BubbleLinearLayout;
import com.cpiz.android.bubbleview.BubblePopupWindow;
import com.cpiz.android.bubbleview.BubbleStyle;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseImmersionFragment;
import com.example.administrator.dmtest.ui.activity.FirstLoginActivity;
import com.example.administrator.dmtest.ui.activity.UserInfoActivity;
import com.example.administrator.dmtest.ui.activity.WriteArticleActivity;
import com.example.administrator.dmtest.ui.dialog.CityDialogFragment;
import com.example.administrator.dmtest.uti.DataUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zgg.commonlibrary.bean.CityBean;
import com.zgg.commonlibrary.glide.GlideHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class HomeFragment extends BaseImmersionFragment implements AppBarLayout.OnOffsetChangedListener {

    public static final String TAG = HomeFragment.class.getName();
    /**
     * Request code for the profile screen; onActivityResult reloads the avatar only when this code
     * comes back with RESULT_OK.
     */
    private static final int UPDATE_USER_INFO = 1;
    MagicIndicator tab_layout;
    MagicIndicator tab_layout_close;
    AppBarLayout appBar;
    ImageView iv_user_icon;
    ImageView add_menu;
    CollapsingToolbarLayout toolbarLayout;
    View toolbarOpen;
    View toolbarClose;
    Toolbar toolbar;
    FrameLayout fl_bg;
    ViewPager viewpager;



    /**
     * Each label has a newline between its two characters, so it shows as a two-line column.
     * titles, pics, bg and fragments are index-aligned; both navigators count titles and the pager
     * counts fragments, so all four must keep the same length or bg[index] and titles[position] go
     * out of range.
     */
    private String[] titles = {"田\n园","渔\n家","农\n炊","手\n艺","村\n落","民\n宿"};
    /**
     * Image for each tab in the expanded header strip, in the same order as titles.
     */
    private int[] pics = {R.mipmap.home_ty_title_img,R.mipmap.home_yj_title_img,R.mipmap.home_nc_title_img,
                          R.mipmap.home_sy_title_img, R.mipmap.home_cl_title_img, R.mipmap.home_ms_title_img};
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Header background put on fl_bg when the tab at the same index becomes selected.
     */
    private int[] bg = {R.mipmap.home_ty_title_bg_img , R.mipmap.home_yj_title_bg_img, R.mipmap.home_nc_title_bg,
                        R.mipmap.home_sy_title_bg, R.mipmap.home_cl_title_bg, R.mipmap.home_ms_title_bg};
    /**
     * Holds the most recent city dialog; each openDialog call replaces it with a new instance.
     */
    private CityDialogFragment fragment;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        return rootView;
    }

    @Override
    protected void initData() {
        // The offset listener registered here is removed in onDestroy. The page list must be
        // filled before the adapter is set, because getCount reads fragments.size().
        setIcon();

        appBar.addOnOffsetChangedListener(this);

        // Five project pages, each built with its own argument, then HomeMinsuV2Fragment at index
        // 5; this order is the tab order and must match titles, pics and bg.
        fragments.add(HomeProjectV2Fragment.newInstance(1));
        fragments.add(HomeProjectV2Fragment.newInstance(2));
        fragments.add(HomeProjectV2Fragment.newInstance(8));
        fragments.add(HomeProjectV2Fragment.newInstance(4));
        fragments.add(HomeProjectV2Fragment.newInstance(6));
        fragments.add(HomeMinsuV2Fragment.newInstance());

        // Both navigators are built after the adapter is set, so ViewPagerHelper.bind attaches
        // them to a pager that already holds its six pages.
        viewpager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        setTabLayout();
        setTabCloseLayout();

        // Keeps one neighbouring page on each side prepared beside the visible one.
        viewpager.setOffscreenPageLimit(1);
        viewpager.setCurrentItem(0);
    }

    private void setIcon() {
        // TextUtils.isEmpty treats null and "" alike, so a missing avatar URL falls back to the
        // bundled default icon; both paths crop the image to a circle.
        String headUrl = DataUtil.getHeadUrl();
        if(!TextUtils.isEmpty(headUrl))
            GlideHelper.loadCircleImage(mContext, iv_user_icon, headUrl);
        else
            GlideHelper.loadResCircleImage(mContext, iv_user_icon, R.drawable.ic_head_icon);
    }

    /**
     * Serves pages straight from the fragments list, so a position maps to the same index in
     * fragments and titles.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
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

        // Pages are kept alive; nothing is destroyed here
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    /**
     * Builds the image-tab strip for the expanded header: each title view loads pics[index],
     * selecting it swaps the header background, and tapping it moves the pager.
     */
    private void setTabLayout() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(mContext);
                commonPagerTitleView.setContentView(R.layout.simple_pager_title_layout);
                ImageView titleImg = (ImageView) commonPagerTitleView.findViewById(R.id.iv_title);
                GlideHelper.loadResImage(mContext, titleImg, pics[index]);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The header background follows the selected tab; for example, selecting
                        // index 2 sets bg[2].
                        fl_bg.setBackgroundResource(bg[index]);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {

                    }
                });

                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no underline indicator is drawn; selection shows only
                // through the title views and the background.
                return null;
            }
        });
        // Adjust mode spreads the six titles across the indicator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);

        tab_layout.setNavigator(commonNavigator);
        // Both strips are bound to the same viewpager, so a swipe, or a tap in either strip,
        // updates the other as well.
        ViewPagerHelper.bind(tab_layout, viewpager);
    }

    /**
     * Builds the text-tab strip for the collapsed toolbar. Titles grow and shrink during swipes,
     * and the selected one gets a leading slash and black text.
     */
    private void setTabCloseLayout() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(mContext);
                commonPagerTitleView.setContentView(R.layout.simple_pager_title_layout_text);
                final TextView titleText = commonPagerTitleView.findViewById(R.id.tv_title);
                titleText.setText(titles[index]);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        // Scale goes linearly from 0.95 to 1.3 as the page enters: enterPercent 0
                        // gives 0.95, 0.5 gives 1.125 and 1 gives 1.3.
                        titleText.setScaleX(0.95f + enterPercent * (1.3f - 0.95f));
                        titleText.setScaleY(0.95f + enterPercent * (1.3f - 0.95f));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        // Mirror of onEnter: leavePercent 0 keeps 1.3, 0.5 gives 1.125 and 1
                        // returns to 0.95.
                        titleText.setScaleX(1.3f + leavePercent * -(1.3f - 0.95f));
                        titleText.setScaleY(1.3f + leavePercent * -(1.3f - 0.95f));

                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The slash prefix marks the selected title; onDeselected puts back the
                        // plain titles entry, so the text never gains more than one slash.
                        titleText.setText("/"+titles[index]);
                        titleText.setTextColor(getContext().getResources().getColor(R.color.black));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        String s = titles[index];
                        titleText.setText(s);
                        titleText.setTextColor(getContext().getResources().getColor(R.color.gray1));
                    }
                });

                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        commonNavigator.setAdjustMode(true);

        tab_layout_close.setNavigator(commonNavigator);
        ViewPagerHelper.bind(tab_layout_close, viewpager);
    }


    @Override
    public void initImmersionBar() {
        // Dark status-bar text and a white navigation bar with dark icons.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener added in initData; the null check covers the case where appBar was
        // never set.
        if(appBar != null)
            appBar.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the bar is fully expanded and negative while it collapses, so
        // absOffset measures how far it has collapsed.
        int absOffset = Math.abs(verticalOffset);
        int scrollRange = appBarLayout.getTotalScrollRange();
        // The first fifth of the range (integer division) shows the open toolbar and fades the
        // image tabs; beyond that the closed toolbar shows and fades in. Example with scrollRange
        // 500: the limit is 100 and the half range 250, so absOffset 50 gives tab alpha 1 - 50/250
        // = 0.8.
        if ( absOffset <= scrollRange /5 ) {
            toolbarOpen.setVisibility(View.VISIBLE);
            toolbarClose.setVisibility(View.GONE);
            float alpha = 1 - ((float)absOffset/(scrollRange/2));
            tab_layout.setAlpha(alpha);
        } else {
            toolbarClose.setVisibility(View.VISIBLE);
            toolbarOpen.setVisibility(View.GONE);
            // Alpha rises as the bar nears full collapse: with scrollRange 500, absOffset 300
            // gives 1 - 200/250 = 0.2 and absOffset 500 gives 1.
            float alpha = 1 - ((float)(scrollRange - absOffset)/(scrollRange/2));
            toolbarClose.setAlpha(alpha);
        }

    }

    /**
     * Chooses the action by view id; ids with no case are ignored.
     */
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.iv_user_icon:
                // Logged-out users go to first login with no result expected; logged-in users open
                // the profile for a result, so the avatar can be reloaded afterwards.
                if(!DataUtil.isLogin())
                    startActivity(new Intent(getActivity(), FirstLoginActivity.class));
                else
                    startActivityForResult(new Intent(getActivity(), UserInfoActivity.class), UPDATE_USER_INFO);
                break;
            case R.id.add_menu: //添加菜单

                show(add_menu);

                break;
            case R.id.iv_city:
                openDialog();
                break;

        }
    }

    private void openDialog() {
        // A new dialog is created on every call and shown under this fragment's child fragment
        // manager with an empty tag.
        fragment = new CityDialogFragment();
        Bundle bundle = new Bundle();
        fragment.show(getChildFragmentManager(),"");
        // The listener is attached right after show; the chosen city's code and name are written
        // to DataUtil.
        fragment.setOnDataListener(new CityDialogFragment.OnDataListener() {
            @Override
            public void onDataSelect(CityBean cityBean) {
                Logger.d(cityBean.toString());
                DataUtil.setCityCode(cityBean.code);
                DataUtil.setCityName(cityBean.name);
            }
        });
    }


    /**
     * Opens CityPicker with five fixed hot cities and no located city; a pick stores the city's
     * code and name in DataUtil, while cancel and locate do nothing.
     */
    private void getCityData(){
        List<HotCity> hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));

        CityPicker.from(this)
                .enableAnimation(true)
                .setLocatedCity(null)
                .setHotCities(hotCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        String code = data.getCode();
                        Logger.d(code);
                        Logger.d(data.getName());
                        Logger.d(data.getProvince());
                        DataUtil.setCityCode(code);
                        DataUtil.setCityName(data.getName());
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onLocate() {

                    }
                })
                .show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; for UPDATE_USER_INFO the avatar is reloaded from DataUtil.
        if(resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case UPDATE_USER_INFO:
                    setIcon();
                    break;
            }
        }
    }

    /**
     * Shows a bubble menu anchored to v with its arrow pointing up; a touch inside or outside
     * closes it.
     */
    private void show(View v) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_right_top_dialog, null);
        BubbleLinearLayout layout = view.findViewById(R.id.bubbleLinearLayout);
        TextView tv_write = view.findViewById(R.id.tv_write);
        TextView tv_scan = view.findViewById(R.id.tv_scan);

        BubblePopupWindow window = new BubblePopupWindow(view, layout);
        window.setCancelOnTouch(true);
        window.setCancelOnTouchOutside(true);
        window.showArrowTo(v, BubbleStyle.ArrowDirection.Up, 5);

        // The write item opens WriteArticleActivity and then closes the popup.
        tv_write.setOnClickListener( v1 -> {
            startActivity(new Intent(mContext, WriteArticleActivity.class));
            window.dismiss();
        });
        tv_scan.setOnClickListener( v2 -> {

            window.dismiss();
        });
    }



}
