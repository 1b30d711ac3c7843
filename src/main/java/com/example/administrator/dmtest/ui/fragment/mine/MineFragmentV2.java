/*
 * Shows the signed-in user's own profile page. The page has a collapsing header with avatar,
 * blurred backdrop, nickname, signature, id and fan, follow and post counts, above a two-page
 * pager of that user's posts and articles. initData hides the follow button and wires up the
 * presenters, bars, header zoom, typefaces, pager and tab strip. onResume then asks
 * UserInfoPresenter for the profile, and its callback fills user and userBean and redraws the
 * header. AppBar scrolling swaps and fades the open and closed toolbars and recolours the status
 * bar, while clicks go through onViewClicked to other screens or dialogs.
 */
package com.example.administrator.dmtest.ui.fragment.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adorkable.iosdialog.ActionSheetDialog;
import com.adorkable.iosdialog.AlertDialog;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseImmersionFragment;
import com.example.administrator.dmtest.bean.FollowBean;
import com.example.administrator.dmtest.bean.UserBean;
import com.example.administrator.dmtest.bean.UserInfoBean;
import com.example.administrator.dmtest.mvp.contract.FollowContract;
import com.example.administrator.dmtest.mvp.contract.UserInfoContract;
import com.example.administrator.dmtest.mvp.model.AccountModel;
import com.example.administrator.dmtest.mvp.presenter.FollowPresenter;
import com.example.administrator.dmtest.mvp.presenter.UserInfoPresenter;
import com.example.administrator.dmtest.ui.activity.AddressManageActivity;
import com.example.administrator.dmtest.ui.activity.FollowListActivity;
import com.example.administrator.dmtest.ui.activity.HelpActivity;
import com.example.administrator.dmtest.ui.activity.OrderActivity;
import com.example.administrator.dmtest.ui.activity.SettingActivity;
import com.example.administrator.dmtest.ui.activity.UserInfoActivity;
import com.example.administrator.dmtest.ui.fragment.personalPage.PersonalPageArticleFragment;
import com.example.administrator.dmtest.ui.fragment.personalPage.PersonalPageSquareFragment;
import com.example.administrator.dmtest.uti.DataUtil;
import com.example.administrator.dmtest.widget.ColorPagerIndicator;
import com.gyf.immersionbar.ImmersionBar;
import com.loopeer.shadow.ShadowView;
import com.zgg.commonlibrary.glide.GlideHelper;
import com.zgg.commonlibrary.utils.ColorTextUtil;
import com.zgg.commonlibrary.utils.HeadZoomScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import q.rorbin.badgeview.QBadgeView;

/**
 * Serves as the AppBar offset listener and as the view for both presenters, so their results
 * arrive through the show callbacks below.
 */
public class MineFragmentV2 extends BaseImmersionFragment implements AppBarLayout.OnOffsetChangedListener,
        UserInfoContract.View,FollowContract.View {
    public static final String TAG = MineFragmentV2.class.getName();

    /**
     * Matched in onActivityResult to recognise the return from the user info screen.
     */
    private static final int UPDATE_USER_INFO = 1;//修改用户信息

    /**
     * The tab titles; their length sets the page count for both the pager adapter and the tab
     * navigator, and index i must match fragments.get(i).
     */
    private static final String[] FRAGMENT_TITLE = new String[]{"动态", "文章"};
    /**
     * The view fields below are used from initData onward and must point at views of the inflated
     * layout by then.
     */
    ViewPager viewpager;
    MagicIndicator tabLayout;
    AppBarLayout appBar;
    CollapsingToolbarLayout toolbarLayout;
    Toolbar toolbar;
    /**
     * toolbarOpen is shown while the header is near fully expanded, and toolbarClose is shown for
     * the rest of the scroll.
     */
    View toolbarOpen;
    View toolbarClose;
    LinearLayout llTop;
    TextView tvNickNameBefore;
    LinearLayout llSettingBefore;
    CircleImageView userIconBefore;
    ShadowView ivBack;
    ShadowView svBack;
    TextView tvOrder;
    TextView tvNickName;
    TextView tvAutograph;
    TextView tvId;
    CircleImageView userIcon;
    LinearLayout llOrder;
    LinearLayout llSetting;
    TextView btnFollow;
    TextView tvLike;
    TextView tvLikeCount;
    TextView tvFans;
    TextView tvFansCount;
    TextView tvFollow;
    TextView tvFollowCount;
    /**
     * iv_pic holds the blurred avatar backdrop and is the view scrollView enlarges on pull-down;
     * fl_bg is the layer whose alpha fades as the header collapses.
     */
    ImageView iv_pic;
    FrameLayout fl_bg;
    HeadZoomScrollView scrollView;
    /**
     * Filled once in initData in FRAGMENT_TITLE order; the adapter returns these instances instead
     * of creating new ones.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Null until a profile load returns a user; follow, cancelFollow, setChecked and
     * onActivityResult read its fields.
     */
    private UserBean user;//用户信息
    /**
     * Holds the fan count that showFollowUserResult increments or decrements locally.
     */
    private UserInfoBean userBean;//带有粉丝关注信息
    private UserInfoPresenter userInfoPresenter;//用户信息逻辑
    private FollowPresenter followPresenter;//关注逻辑
    /**
     * The own id from DataUtil, used for the profile request, both pages and the follow-list
     * extras.
     */
    private String userId;//用户id

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.activity_personal_page, container, false);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        return view;
    }

    @Override
    protected void initData() {
        // Read first because the pages and requests below all take it.
        userId = DataUtil.getUserId();

        // On the own page the follow button is hidden, the order and settings entries are shown in
        // both header states, and the back buttons are hidden.
        btnFollow.setVisibility(View.GONE);
        llOrder.setVisibility(View.VISIBLE);
        llSetting.setVisibility(View.VISIBLE);

        llSettingBefore.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.GONE);
        svBack.setVisibility(View.GONE);

        //初始化数据
        addPresenter(userInfoPresenter = new UserInfoPresenter(this, AccountModel.newInstance()));
        // Both presenters get separate AccountModel instances and must exist before onResume and
        // the click handlers use them.
        addPresenter(followPresenter = new FollowPresenter(this,AccountModel.newInstance()));
        //设置标题栏、状态栏白色模式并设置间距
        ImmersionBar.with(this).navigationBarColor(R.color.colorPrimary).init();
        // Pushes toolbar and llTop down by the status bar height so their content is not drawn
        // under the status bar.
        ImmersionBar.setTitleBarMarginTop(this, toolbar);
        ImmersionBar.setTitleBarMarginTop(this, llTop);

        //监听AppBar的状态
        appBar.addOnOffsetChangedListener(this);

        //高斯模糊下拉放大
        scrollView.setZoomView(iv_pic);

        //设置字体样式
        tvAutograph.setTypeface(Typeface.DEFAULT);
        btnFollow.setTypeface(Typeface.DEFAULT);
        tvLikeCount.setTypeface(Typeface.DEFAULT);
        tvNickNameBefore.setTypeface(Typeface.DEFAULT);
        tvLike.setTypeface(Typeface.DEFAULT);
        tvLikeCount.setTypeface(Typeface.DEFAULT);
        tvFans.setTypeface(Typeface.DEFAULT);
        tvFansCount.setTypeface(Typeface.DEFAULT);
        tvFollow.setTypeface(Typeface.DEFAULT);
        tvFollowCount.setTypeface(Typeface.DEFAULT);
        tvNickName.setTypeface(Typeface.DEFAULT);
        tvOrder.setTypeface(Typeface.DEFAULT);

        //添加fragment
        fragments.add(PersonalPageSquareFragment.newInstance(userId));
        // Page 0 is the square feed and page 1 is the article list, both built for userId, in the
        // same order as FRAGMENT_TITLE.
        fragments.add(PersonalPageArticleFragment.newInstance(userId));

        //设置适配器
        viewpager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));

        //设置tablayout
        setTabLayout();

        // Selects the first page explicitly so the tab strip starts on the first title.
        viewpager.setCurrentItem(0);//初始化第一个fragment
    }

    /**
     * 获取用户信息
     */
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen refreshes the header and
        // counts; it relies on initData having set userInfoPresenter.
        userInfoPresenter.getUserInfo(userId);
    }

    private void initBadge() {//带数字的小圆点
        QBadgeView badge = new QBadgeView(mContext);
        badge.bindTarget(tvOrder) // 绑定需要显示 BadgeView 的控件
                .setBadgeBackgroundColor(getResources().getColor(R.color.red)) // 设置背景色
                .setBadgeGravity(Gravity.END | Gravity.TOP) // 设置 Badge 位置，对齐方式
                .setBadgeNumber(-1); // 设置显示的数字
    }

    /**
     * 设置tablayout
     */
    private void setTabLayout() {
        // Builds one title view per FRAGMENT_TITLE entry plus a ColorPagerIndicator, spreads the
        // tabs over the width in adjust mode, then binds the strip to the pager so page scrolls
        // move it.
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return FRAGMENT_TITLE.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView title = new CommonPagerTitleView(mContext);
                title.setContentView(R.layout.simple_pager_title_personal);
                // titleText is captured by the listener below, so each title restyles only its own
                // text.
                TextView titleText = (TextView) title.findViewById(R.id.tv_title);
                titleText.setTypeface(Typeface.DEFAULT);
                titleText.setText(FRAGMENT_TITLE[index]);
                title.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected title gets the coloured text style, and the deselected one
                        // goes back to plain black.
                        ColorTextUtil.setColorText(mContext, titleText);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        ColorTextUtil.setNormal(mContext, titleText, getResources().getColor(R.color.black));
                    }

                    // Nothing happens during a drag; the style changes only on selection.
                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }
                });

                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title selects its page, and the bound helper then moves the
                        // indicator.
                        viewpager.setCurrentItem(index);
                    }
                });
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                ColorPagerIndicator indicator = new ColorPagerIndicator(context);
                indicator.setMode(2);
                return indicator;
            }
        });
        commonNavigator.setAdjustMode(true);
        tabLayout.setNavigator(commonNavigator);
        ViewPagerHelper.bind(tabLayout, viewpager);
    }

    /**
     * Dispatches clicks from the header views. The prebuilt intent is used only by the fans and
     * follow branches: type 1 opens the fans list and type 2 the follow list, with item carrying
     * userId. Any id not listed finishes the host activity.
     */
    public void onViewClicked(View view) {
        Intent intent = new Intent(mContext, FollowListActivity.class);
        switch (view.getId()) {
            case R.id.ll_fans:
                intent.putExtra("type", 1);
                intent.putExtra("item", userId);
                startActivity(intent);
                break;
            case R.id.ll_follow:
                intent.putExtra("type", 2);
                intent.putExtra("item", userId);
                startActivity(intent);
                break;
            case R.id.iv_more:
            case R.id.iv_more_before:
                openMoreDialog();
                break;
            case R.id.btn_follow:
                follow();
                break;

            case R.id.tv_order:
                startActivity(new Intent(mContext, OrderActivity.class));
                break;

            case R.id.iv_setting:
            case R.id.iv_setting_before:
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
            case R.id.user_icon_before:
                // The result comes back in onActivityResult under UPDATE_USER_INFO.
                startActivityForResult(new Intent(mContext, UserInfoActivity.class), UPDATE_USER_INFO);
                break;
            default:
                getActivity().finish();
                break;
        }
    }

    /**
     * 关注
     */
    private void follow() {
        // There is nothing to follow or unfollow before the profile has loaded.
        if (user==null) {
            return;
        }
        // Kept disabled until the request result or the dialog's cancel button re-enables it, so
        // quick repeat taps cannot send a second request.
        btnFollow.setEnabled(false);
        // An isFollow of 0 follows at once; any other value asks for confirmation first, and the
        // confirmed path sends the same followUser call.
        if (user.isFollow == 0) {
            followPresenter.followUser(userId);
        } else {
            cancelFollow();
        }
    }

    @Override
    public void showGetUserInfoResult(UserInfoBean data) {
        // user drives the header and follow state, and userBean keeps the counts that follow
        // results adjust.
        user = data.getUser();
        userBean = data;
        // The counts below are written even when the response has no user, but the header and
        // follow button refresh only when it has one.
        if (user != null) {
            setUserInfo();
            setChecked();
        }
        tvFansCount.setText(String.valueOf(data.getFansNum()));
        tvFollowCount.setText(data.getFollowNum());
        tvLikeCount.setText(data.getSquareNum());
    }

    /**
     * 设置用户基本信息
     */
    private void setUserInfo() {
        // One avatar url feeds the blurred backdrop and both avatars, the expanded header's and
        // the collapsed bar's.
        String url = user.headImgUrl;
        GlideHelper.loadBlurry(mContext, iv_pic, url);//高斯模糊头像
        GlideHelper.loadImage(mContext, userIcon, url);
        GlideHelper.loadImage(mContext, userIconBefore, url);
        tvNickName.setText(user.nickName);
        tvNickNameBefore.setText(user.nickName);
        tvAutograph.setText(user.tag != null ? user.tag : "未设置签名");
        tvId.setText(user.memberNum);
        // Any sex value other than 1 gets the female icon.
        if (user.sex == 1) {//性别男
            setSex(R.drawable.ic_male);
        } else {
            setSex(R.drawable.ic_female);
        }
    }

    /**
     * 设置性别
     *
     * @param sex 性别图标资源
     */
    private void setSex(int sex) {
        Drawable drawable = mContext.getDrawable(sex);
        // setCompoundDrawables draws a drawable only within bounds set on it, so the bounds are
        // set here to its minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The same Drawable instance is placed to the right of both nickname views.
        tvNickName.setCompoundDrawables(null, null, drawable, null);
        tvNickNameBefore.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void showFollowUserResult(String result) {
        // Re-enables the button and flips isFollow locally without reloading the profile. For
        // example, isFollow 0 with 10 fans becomes 1 with 11, and a later unfollow gives 0 with
        // 10.
        btnFollow.setEnabled(true);
        user.isFollow = user.isFollow == 0 ? 1 : 0;
        setChecked();
        if (user.isFollow == 1) {
            userBean.setFansNum(userBean.getFansNum() + 1);
            tvFansCount.setText(String.valueOf(userBean.getFansNum()));
        } else {
            userBean.setFansNum(userBean.getFansNum() - 1);
            tvFansCount.setText(String.valueOf(userBean.getFansNum()));
        }
    }

    /**
     * These empty callbacks are required by the view contracts; this page takes no action on their
     * results.
     */
    @Override
    public void showUpdateUserInfoResult(String result) {

    }

    @Override
    public void showUpdatePasswordResult(String result) {

    }

    @Override
    public void showGetFollowListResult(List<FollowBean> data) {

    }

    @Override
    public void initImmersionBar() {
        // Sets the base bar setup; onOffsetChanged re-initialises the status bar colour as the
        // header scrolls.
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(false)
                .navigationBarColor(R.color.colorPrimary)
                .init();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the header is fully expanded and grows negative as it
        // collapses, so its absolute value is the distance collapsed.
        float offset = Math.abs(verticalOffset);
        int scrollRange = appBarLayout.getTotalScrollRange();
        // scrollRange / 5 and scrollRange / 2 are integer divisions, and the float offset then
        // makes the alpha a float. With a range of 500, an offset of 50 lies within the first 100,
        // so fl_bg alpha is 1 - 50 / 250 = 0.8.
        if (offset <= scrollRange / 5) {//向值越大，透明梯度越小
            toolbarOpen.setVisibility(View.VISIBLE);
            toolbarClose.setVisibility(View.GONE);
            float v = 1 - offset / (scrollRange / 2);
            fl_bg.setAlpha(v);
        } else {
            toolbarClose.setVisibility(View.VISIBLE);
            toolbarOpen.setVisibility(View.GONE);
            // Past that point the closed toolbar fades in; an offset of 400 gives 1 - 100 / 250 =
            // 0.6, and full collapse at 500 gives 1.
            float v = 1 - (scrollRange - offset) / (scrollRange / 2);
            toolbarClose.setAlpha(v);
        }

        // Only a fully collapsed header gets a white status bar with dark icons; every other
        // position gets a transparent bar without dark font.
        if (offset == scrollRange) {
            setStatusColor(R.color.white, true);
        } else {
            setStatusColor(R.color.trans, false);
        }
    }

    /**
     * Each call re-initialises ImmersionBar for this fragment with the given colour and font mode.
     */
    private void setStatusColor(int color, boolean isDark) {
        ImmersionBar.with(this)
                .statusBarColor(color)
                .statusBarDarkFont(isDark)
                .init();
    }

    /**
     * Confirming sends the same followUser request, whose result flips isFollow back to 0, while
     * cancelling only re-enables the button. The dialog is not cancelable, so it closes through
     * one of its two buttons.
     */
    private void cancelFollow() {
        new AlertDialog(mContext).builder()
                .setTitle("取消关注")
                .setMsg("确定取消关注" + user.nickName + "吗？")
                .setCancelable(false)
                .setPositiveButton("确定", view -> followPresenter.followUser(userId))
                .setNegativeButton("取消", view -> btnFollow.setEnabled(true))
                .show();
    }

    /**
     * 设置关注显示的文字
     */
    private void setChecked() {
        // An isFollow of 1 gets the followed style with an icon; any other value gets the
        // not-followed style with no icon.
        if (user.isFollow == 1) {
            btnFollow.setText("已关注");
            Drawable drawable = mContext.getDrawable(R.drawable.ic_right_follow);
            // The left bound of -20 extends the drawn area 20 pixels left of where the icon would
            // otherwise start.
            drawable.setBounds(-20, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            btnFollow.setCompoundDrawables(null, null, drawable, null);
            btnFollow.setBackground(mContext.getDrawable(R.drawable.followed_bg));
        } else {
            btnFollow.setText("关注");
            btnFollow.setCompoundDrawables(null, null, null, null);
            btnFollow.setBackground(mContext.getDrawable(R.drawable.not_follow_bg));
        }
    }

    /**
     * Hands out the prebuilt fragments by position, while getCount uses the title array, so
     * fragments must hold at least as many entries as FRAGMENT_TITLE.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);//fragment位置
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return FRAGMENT_TITLE[position];//标题
        }

        @Override
        public int getCount() {
            return FRAGMENT_TITLE.length;//fragment总数
        }

        /**
         * Left empty, so a page leaving the offscreen range is not detached and keeps its view.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    /**
     * 打开更多弹窗
     */
    private void openMoreDialog() {
        // Uses an empty title and three entries, each opening another screen or an external page.
        ActionSheetDialog dialog = new ActionSheetDialog(mContext)
                .builder()
                .setTitle("");
        dialog.addSheetItem("帮助中心", ActionSheetDialog.SheetItemColor.Blue,
                item -> startActivity(new Intent(mContext, HelpActivity.class)));
        // Opens an external web page with ACTION_VIEW, handled by whichever app takes the link.
        dialog.addSheetItem("成为商户", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("https://android.myapp.com/myapp/detail.htm?apkName=com.dmkj.daoshine&ADTAG=mobile");
                intent.setData(content_url);
                startActivity(intent);
            }
        });
        dialog.addSheetItem("收货地址", ActionSheetDialog.SheetItemColor.Blue,
                item -> startActivity(new Intent(mContext, AddressManageActivity.class)));
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from UserInfoActivity triggers a refresh. The new values are
        // read from the locally stored data rather than fetched again, and only into a user that
        // has been loaded.
        if (resultCode == Activity.RESULT_OK) {//成功修改
            if (requestCode == UPDATE_USER_INFO && user != null) {
                user.headImgUrl = DataUtil.getHeadUrl();
                user.nickName = DataUtil.getNickName();
                user.tag = DataUtil.getQm();
                user.sex = DataUtil.getSexCode();
                // setUserInfo redraws the avatars, nickname, signature, id and sex icon from these
                // values; the counts and follow state keep their loaded values.
                setUserInfo();
            }
        }
    }
}
