/*
 * Shows a user's profile page: the user id comes from the launching intent, and comparing it with
 * the signed-in id decides which owner-only controls appear. The user-info presenter is asked for
 * the profile, and showGetUserInfoResult fills the header views and caches the result in user and
 * userBean. Below the header, a ViewPager holds two fragments built for the same id and is tied to
 * a MagicIndicator tab strip. The app bar's collapse offset picks which toolbar shows, how it
 * fades and the status bar style. Following goes through follow(), which disables the button until
 * showFollowUserResult flips the cached flag and fan count.
 */
package com.example.administrator.dmtest.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adorkable.iosdialog.ActionSheetDialog;
import com.adorkable.iosdialog.AlertDialog;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.bean.FollowBean;
import com.example.administrator.dmtest.bean.UserBean;
import com.example.administrator.dmtest.bean.UserInfoBean;
import com.example.administrator.dmtest.mvp.contract.FollowContract;
import com.example.administrator.dmtest.mvp.contract.UserInfoContract;
import com.example.administrator.dmtest.mvp.model.AccountModel;
import com.example.administrator.dmtest.mvp.presenter.FollowPresenter;
import com.example.administrator.dmtest.mvp.presenter.UserInfoPresenter;
import com.example.administrator.dmtest.ui.fragment.personalPage.PersonalPageArticleFragment;
import com.example.administrator.dmtest.ui.fragment.personalPage.PersonalPageSquareFragment;
import com.example.administrator.dmtest.uti.DataUtil;
import com.example.administrator.dmtest.uti.PhotoPickerHelper;
import com.example.administrator.dmtest.widget.ColorPagerIndicator;
import com.gyf.immersionbar.ImmersionBar;
import com.zgg.commonlibrary.glide.GlideHelper;
import com.zgg.commonlibrary.utils.ColorTextUtil;
import com.zgg.commonlibrary.utils.HeadZoomScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import q.rorbin.badgeview.QBadgeView;

/**
 * Acts as the view for both the user-info and follow presenters; of their callbacks, only the
 * profile result and the follow result change the screen.
 */
public class PersonalPageActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, UserInfoContract.View, FollowContract.View {

    @BindView(R.id.scrollView)
    HeadZoomScrollView scrollView;
    @BindView(R.id.tab_layout)
    MagicIndicator tabLayout;
    @BindView(R.id.user_icon_before)
    CircleImageView userIconBefore;
    @BindView(R.id.tv_nick_name_before)
    TextView tvNickNameBefore;
    @BindView(R.id.ll_setting_before)
    LinearLayout llSettingBefore;
    @BindView(R.id.fl_bg)
    FrameLayout fl_bg;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    @BindView(R.id.toolbar_open)
    View toolbarOpen;
    @BindView(R.id.toolbar_close)
    View toolbarClose;
    @BindView(R.id.user_icon)
    CircleImageView userIcon;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_autograph)
    TextView tvAutograph;
    @BindView(R.id.btn_follow)
    TextView btnFollow;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.iv_setting)
    LinearLayout llSetting;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_fans_count)
    TextView tvFansCount;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_follow_count)
    TextView tvFollowCount;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;

    /**
     * Tab titles; their order must match the order fragments are added in initData, and both
     * adapters take their page count from this array's length.
     */
    private static final String[] FRAGMENT_TITLE = {"动态", "文章"};
    private UserInfoPresenter userInfoPresenter;
    private FollowPresenter followPresenter;
    /**
     * Profile from the last user-info result; null until it arrives, so follow() and the avatar
     * preview do nothing before then, while setChecked and showFollowUserResult read it without a
     * check.
     */
    private UserBean user;
    /**
     * Filled once in initData; MyPagerAdapter reads it by position, so it needs at least as many
     * entries as FRAGMENT_TITLE.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Id of the profile being shown, read from the "item" extra and passed on to the fragments,
     * the presenters and the follow-list screen.
     */
    private String userId;
    /**
     * Whole profile result, kept so the fan count can be adjusted locally after a follow or
     * unfollow.
     */
    private UserInfoBean userBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_page);
    }

    @Override
    protected void initData() {
        userId = getIntent().getStringExtra("item");
        // On the signed-in user's own page the follow button is hidden, and the order and both
        // settings entries are shown; on anyone else's page it is the reverse.
        btnFollow.setVisibility(userId.equals(DataUtil.getUserId()) ? View.GONE : View.VISIBLE);
        llOrder.setVisibility(userId.equals(DataUtil.getUserId()) ? View.VISIBLE : View.GONE);
        llSetting.setVisibility(userId.equals(DataUtil.getUserId()) ? View.VISIBLE : View.GONE);
        llSettingBefore.setVisibility(userId.equals(DataUtil.getUserId()) ? View.VISIBLE : View.GONE);
        initBadge();
        // Each presenter gets its own AccountModel and is registered through addPresenter.
        addPresenter(userInfoPresenter = new UserInfoPresenter(this, AccountModel.newInstance()));
        addPresenter(followPresenter = new FollowPresenter(this, AccountModel.newInstance()));
        ImmersionBar.with(this)
                .navigationBarColor(R.color.colorPrimary)
                .init();
        // Both the collapsed toolbar and the top bar are moved down by the status bar height, so
        // the immersive status bar does not cover them.
        ImmersionBar.setTitleBarMarginTop(this, toolbar);
        ImmersionBar.setTitleBarMarginTop(this, llTop);
        setSupportActionBar(toolbar);
        // From here on, app bar scrolling calls onOffsetChanged, which toggles the two toolbars
        // and sets the status bar style.
        appBar.addOnOffsetChangedListener(this);
        // Pulling the scroll view zooms the blurred background image.
        scrollView.setZoomView(iv_pic);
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
        tvEnter.setTypeface(Typeface.DEFAULT);
        // This text stays only until showGetUserInfoResult sets the real nickname.
        tvNickName.setText("sss");
        // Added in the same order as FRAGMENT_TITLE, so tab 0 shows the square feed and tab 1 the
        // articles.
        fragments.add(PersonalPageSquareFragment.newInstance(userId));
        fragments.add(PersonalPageArticleFragment.newInstance(userId));
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        setTabLayout();
        viewpager.setCurrentItem(0);
        // Called after the views and pager are set up, because the result callback writes straight
        // into those views.
        userInfoPresenter.getUserInfo(userId);
    }

    /**
     * Puts a red badge at the top-end corner of the order entry; a negative badge number makes
     * QBadgeView draw a dot without a count.
     */
    private void initBadge() {
        QBadgeView badgeView = new QBadgeView(mContext);
        badgeView.bindTarget(tvOrder)
                .setBadgeBackgroundColor(getResources().getColor(R.color.red))
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setBadgeNumber(-1);
    }


    /**
     * Builds the tab strip: one custom title view per entry in FRAGMENT_TITLE, an indicator, and a
     * binding to the ViewPager.
     */
    private void setTabLayout() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return FRAGMENT_TITLE.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(mContext);
                commonPagerTitleView.setContentView(R.layout.simple_pager_title_personal);
                final TextView titleText = commonPagerTitleView.findViewById(R.id.tv_title);
                titleText.setTypeface(Typeface.DEFAULT);
                titleText.setText(FRAGMENT_TITLE[index]);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected title gets ColorTextUtil's colouring, and a deselected one
                        // goes back to plain black, so only one title is coloured at a time.
                        ColorTextUtil.setColorText(mContext, titleText);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        ColorTextUtil.setNormal(mContext, titleText, getResources().getColor(R.color.black));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                // A tap on a title changes the page, and ViewPagerHelper.bind below keeps the
                // strip in step when the user swipes instead.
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
                ColorPagerIndicator indicator = new ColorPagerIndicator(context);
                indicator.setMode(2);
                return indicator;
            }
        });
        // Adjust mode spreads the titles evenly across the strip's width rather than letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        tabLayout.setNavigator(commonNavigator);
        ViewPagerHelper.bind(tabLayout, viewpager);
    }

    /**
     * Serves the pre-built fragments from the shared list; titles and count come from
     * FRAGMENT_TITLE.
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
            return FRAGMENT_TITLE[position];
        }

        @Override
        public int getCount() {
            return FRAGMENT_TITLE.length;
        }

        // Pages are kept alive; nothing is destroyed.
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        }
    }

    @OnClick({R.id.user_icon_before, R.id.iv_more, R.id.iv_more_before, R.id.btn_follow,
            R.id.ll_fans, R.id.ll_follow, R.id.tv_order, R.id.iv_setting, R.id.iv_setting_before})
    public void onViewClicked(View view) {
        // Built up front but only started by the fans and follows cases, where "type" 1 lists fans
        // and 2 lists follows for userId.
        Intent intent = new Intent(mContext, FollowListActivity.class);
        switch (view.getId()) {
            case R.id.iv_setting:
            case R.id.iv_setting_before:
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
            case R.id.tv_order:
                startActivity(new Intent(mContext, OrderActivity.class));
                break;
            case R.id.ll_fans:
                intent.putExtra("type", 1);
                intent.putExtra("item", userId);
                startActivity(intent);
                break;
            case R.id.user_icon_before:
                // Tapping your own avatar opens profile editing; on another user's page it
                // previews their head image, but only once the profile has loaded.
                if (userId.equals(DataUtil.getUserId())) {
                    startActivity(new Intent(mContext, UserInfoActivity.class));
                } else if (null != user) {
                    PhotoPickerHelper.startPreview(this, user.headImgUrl);
                }
                break;
            case R.id.ll_follow:
                intent.putExtra("type", 2);
                intent.putExtra("item", userId);
                startActivity(intent);
                break;
            case R.id.btn_follow:
                // The button stays disabled until the presenter answers or the unfollow dialog is
                // cancelled, so repeated taps cannot send duplicate requests.
                follow();
                break;
            case R.id.iv_more:
            case R.id.iv_more_before:
                openMoreDialog();
                break;
            default:
                finish();
                break;
        }
    }

    private void follow() {
        // With no profile loaded yet, the follow state is unknown, so the tap is ignored.
        if (null == user) return;
        btnFollow.setEnabled(false);
        // An isFollow of 0 sends the follow request at once; any other value first asks for
        // confirmation.
        if (0 == user.isFollow) {
            followPresenter.followUser(userId);
        } else {
            cancelFollow();
        }
    }


    @Override
    public void showGetUserInfoResult(UserInfoBean userBean) {
        // getUser() may return null, and in that case only the counts below are updated.
        this.user = userBean.getUser();
        this.userBean = userBean;
        if (null != user) {
            String imgUrl = user.headImgUrl;
            GlideHelper.loadBlurry(mContext, iv_pic, imgUrl);
            GlideHelper.loadImage(mContext, userIcon, imgUrl);
            GlideHelper.loadImage(mContext, userIconBefore, imgUrl);
            tvNickName.setText(user.nickName);
            tvNickNameBefore.setText(user.nickName);
            // A null signature shows a default text instead.
            tvAutograph.setText(null != user.tag ? user.tag : "未设置签名");
            tvId.setText(user.memberNum);
            // A sex value of 1 gives the male icon, and every other value, including an unset 0,
            // gives the female icon.
            if (1 == user.sex) {
                setSex(R.drawable.ic_male);
            } else {
                setSex(R.drawable.ic_female);
            }
            // Makes the follow button match the isFollow value that came with the profile.
            setChecked();
        }
        // These run even when user is null.
        tvFansCount.setText(String.valueOf(userBean.getFansNum()));
        tvFollowCount.setText(userBean.getFollowNum());
        tvLikeCount.setText(userBean.getSquareNum());
    }

    private void setSex(int id) {
        Drawable drawable = getDrawable(id);
        // setCompoundDrawables only draws a drawable that has bounds, so its natural size is set
        // here first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvNickName.setCompoundDrawables(null, null, drawable, null);
        tvNickNameBefore.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void showFollowUserResult(String msg) {
        btnFollow.setEnabled(true);
        // The same followUser call serves both follow and unfollow, so success is taken as a
        // toggle of the cached state: isFollow 0 with 12 fans becomes 1 with 13, and a second
        // success brings it back to 0 with 12.
        user.isFollow = 0 == user.isFollow ? 1 : 0;
        setChecked();
        if (1 == user.isFollow) {
            userBean.setFansNum(userBean.getFansNum() + 1);
            tvFansCount.setText(String.valueOf(userBean.getFansNum()));
        } else {
            userBean.setFansNum(userBean.getFansNum() - 1);
            tvFansCount.setText(String.valueOf(userBean.getFansNum()));
        }
    }

    @Override
    public void showGetFollowListResult(List<FollowBean> beans) {

    }

    @Override
    public void showUpdateUserInfoResult(String msg) {

    }

    @Override
    public void showUpdatePasswordResult(String msg) {

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        int absOffset = Math.abs(offset);
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        // Within the first fifth of the range, the open toolbar shows and the background fades;
        // with a range of 500 and an offset of 50, alpha is 1 - 50/250 = 0.8, and it reaches 0.6
        // at the offset of 100 where this branch ends.
        if (absOffset <= totalScrollRange / 5) {
            toolbarOpen.setVisibility(View.VISIBLE);
            toolbarClose.setVisibility(View.GONE);
            //计算 alpha
            float alpha = 1f - (float) absOffset / (float) (totalScrollRange / 2);
            fl_bg.setAlpha(alpha);
        } else {
            toolbarClose.setVisibility(View.VISIBLE);
            toolbarOpen.setVisibility(View.GONE);
            //计算 alpha
            float alpha = 1f - (float) (totalScrollRange - absOffset) / (float) (totalScrollRange / 2);
            toolbarClose.setAlpha(alpha);
        }
        // Only a fully collapsed bar gets a white status bar with dark icons; at any other offset
        // it is transparent with light icons.
        if (absOffset == totalScrollRange) {
            setStatusColor(R.color.white, true);
        } else {
            setStatusColor(R.color.trans, false);
        }
    }

    /**
     * ImmersionBar applies its settings only on init(), so each change builds and applies them
     * again.
     */
    private void setStatusColor(int colorId, boolean isFont) {
        ImmersionBar.with(this)
                .statusBarColor(colorId)
                .statusBarDarkFont(isFont)
                .init();
    }

    private void cancelFollow() {
        // The dialog cannot be dismissed from outside, so one of its two buttons always runs;
        // confirming sends the toggle request, and cancelling re-enables the follow button that
        // follow() disabled.
        AlertDialog builder = new AlertDialog(mContext).builder().setTitle("取消关注").setMsg("确定" + "取消关注" + user.nickName + "吗？").setCancelable(false);
        builder.setPositiveButton("确定", view -> followPresenter.followUser(userId));
        builder.setNegativeButton("取消", view -> btnFollow.setEnabled(true)).show();
    }

    /**
     * Reads user.isFollow without a null check, so it must only run after a profile has been
     * received.
     */
    private void setChecked() {
        if (1 == user.isFollow) {
            btnFollow.setText("已关注");
            Drawable drawable = getDrawable(R.drawable.ic_right_follow);
            // A left bound of -20 widens the drawable's box to the left of its origin, which moves
            // the check icon toward the button text.
            drawable.setBounds(-20, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            btnFollow.setCompoundDrawables(null, null, drawable, null);
            btnFollow.setBackground(getDrawable(R.drawable.followed_bg));
        } else {
            btnFollow.setText("关注");
            btnFollow.setCompoundDrawables(null, null, null, null);
            btnFollow.setBackground(getDrawable(R.drawable.not_follow_bg));
        }
    }

    /**
     * Action sheet with three entries: the help centre, an external web page opened through a VIEW
     * intent, and address management.
     */
    private void openMoreDialog() {
        ActionSheetDialog builder = new ActionSheetDialog(mContext)
                .builder()
                .setTitle("");
        builder.addSheetItem("帮助中心", ActionSheetDialog.SheetItemColor.Blue, which -> startActivity(new Intent(mContext, HelpActivity.class)));
        builder.addSheetItem("成为商户", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                Intent intent = new Intent();
                // With only an action and a data URI set, the system picks whichever installed app
                // can show the web page.
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("https://android.myapp.com/myapp/detail.htm?apkName=com.dmkj.daoshine&ADTAG=mobile");
                intent.setData(content_url);
                startActivity(intent);
            }
        });
        builder.addSheetItem("收货地址", ActionSheetDialog.SheetItemColor.Blue, which -> startActivity(new Intent(mContext, AddressManageActivity.class)));
        builder.show();
    }
}
