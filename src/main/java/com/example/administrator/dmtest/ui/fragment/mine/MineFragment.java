/*
 * Builds the user's profile screen: it shows name, signature, avatar and VIP badge from locally
 * stored user data, an ad banner, and menu items that open other screens. initData sets the
 * title-bar margin and requests ads through the presenter, whose result reaches setBanner through
 * showHomeAdResult. setIcon runs on each resume, so changes to the stored profile appear when the
 * user returns. The pay flow in payV2 runs the pay call on a worker thread and hands its result
 * map to mHandler, which shows a success or failure toast on the handler's thread.
 */
package com.example.administrator.dmtest.ui.fragment.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseImmersionFragment;
import com.example.administrator.dmtest.bean.HomeAdBean;
import com.example.administrator.dmtest.bean.PayResult;
import com.example.administrator.dmtest.mvp.contract.HomeAdContract;
import com.example.administrator.dmtest.mvp.model.ProjectModel;
import com.example.administrator.dmtest.mvp.presenter.HomeAdPresenter;
import com.example.administrator.dmtest.ui.activity.AddressManageActivity;
import com.example.administrator.dmtest.ui.activity.CollectActivity;
import com.example.administrator.dmtest.ui.activity.FirstLoginActivity;
import com.example.administrator.dmtest.ui.activity.HelpActivity;
import com.example.administrator.dmtest.ui.activity.OrderActivity;
import com.example.administrator.dmtest.ui.activity.PublishManagerActivity;
import com.example.administrator.dmtest.ui.activity.SettingActivity;
import com.example.administrator.dmtest.ui.activity.UserInfoActivity;
import com.example.administrator.dmtest.uti.DataUtil;
import com.example.administrator.dmtest.web.MyAgentWebActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.zgg.commonlibrary.glide.GlideHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MineFragment extends BaseImmersionFragment implements HomeAdContract.View {
    public static final String TAG = MineFragment.class.getName();
    ImageView iv_vip;
    ImageView ivSetting;
    TextView tv_sign;
    TextView tv_user_name;
    ImageView iv_icon;
    ImageView iv_top_bg;

    /**
     * Filled by setBanner; both it and the list are checked for null before use.
     */
    BGABanner banner;
    private HomeAdPresenter homeAdPresenter;

    public MineFragment() {

    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_mine, container, false);
        return v;
    }

    @Override
    protected void initData() {
        // Offsets the settings icon below the status bar.
        ImmersionBar.setTitleBarMarginTop(this, ivSetting);
        homeAdPresenter = new HomeAdPresenter(this, ProjectModel.newInstance());
        addPresenter(homeAdPresenter);
        // Sends 8 to the presenter's ad request; the answer arrives in showHomeAdResult.
        getAd();


    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads profile fields each time the fragment resumes, not only on first display.
        setIcon();
    }


    private void getAd() {
        homeAdPresenter.getHomeAds(8);
    }


    private void setIcon() {
        String name = DataUtil.getNickName();
        String qm = DataUtil.getQm();
        tv_sign.setText(qm);
        tv_user_name.setText(name);
        String url = DataUtil.getHeadUrl();
        // An empty or null head URL falls back to the bundled default avatar.
        if (!TextUtils.isEmpty(url)) {
            GlideHelper.loadCircleImage(mContext, iv_icon, url);
        } else {
            GlideHelper.loadResCircleImage(mContext, iv_icon, R.drawable.ic_head_icon);
        }
        int vip = DataUtil.getVip();
        // Only values 2 and 3 set a badge; for any other value, iv_vip is cleared.
        if (vip == 2) {
            GlideHelper.loadResImage(mContext, iv_vip, R.mipmap.vip1);
        } else if (vip == 3) {
            GlideHelper.loadResImage(mContext, iv_vip, R.mipmap.vip2);
        } else {
            Glide.with(mContext).clear(iv_vip);
        }
    }

    /**
     * Picks the target screen from the clicked view's id; unknown ids do nothing.
     */
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.item_address:
                startActivity(new Intent(mContext, AddressManageActivity.class));
                break;
            case R.id.item_become_merchant:
                showDia();
                break;
            case R.id.item_collect:
                startActivity(new Intent(mContext, CollectActivity.class));
                break;
            case R.id.item_help:
                startActivity(new Intent(mContext, HelpActivity.class));
                break;
            case R.id.item_my_publish:
                startActivity(new Intent(mContext, PublishManagerActivity.class));
                break;
            case R.id.item_order:
                startActivity(new Intent(mContext, OrderActivity.class));
                break;
            case R.id.iv_setting:
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
            case R.id.shadow_view:
                // The profile card opens the login screen when not logged in, and the user info
                // screen otherwise.
                if (!DataUtil.isLogin())
                    startActivity(new Intent().setClass(mContext, FirstLoginActivity.class));
                else
                    startActivity(new Intent().setClass(mContext, UserInfoActivity.class));
                break;
            default:
                break;
        }
    }

    private void showDia() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_become_merchant, null);

        Button btn_submit = (Button) view.findViewById(R.id.btn_success);

        // Not cancelable, so back or an outside tap does not close it; only the button's listener
        // dismisses it.
        final AlertDialog builder = new AlertDialog.Builder(mContext)
                .setView(view)
                .setCancelable(false).create();
        btn_submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });

        // A transparent window background lets the inflated layout's own background and shape
        // show.
        builder.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        builder.show();
        /**
         * 设置宽度和位置
         */
        Window window = builder.getWindow();
        Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is 80% of the display width; for example a 1080-pixel-wide display gives 864
        // pixels. The attributes are applied to the window after show().
        attributes.width = (int) (defaultDisplay.getWidth() * 0.8);
        attributes.gravity = Gravity.CENTER;

        window.setAttributes(attributes);
    }


    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)//初始化，
                .statusBarColorTransformEnable(false)
                .keyboardEnable(false)//解决键盘与底部有空隙
                .navigationBarColor(R.color.colorPrimary)//给底部导航栏设置颜色
                .init();
    }

    private void setBanner(List<HomeAdBean> list) {
        // Returns without changes if the banner view or the ad list is null.
        if (banner == null || list == null) return;
        List<String> strList = new ArrayList<>();
        List<View> viewList = new ArrayList<>();
        // Builds two lists of equal length, one inflated view and one image URL per ad, in the
        // same order.
        for (HomeAdBean item : list) {
            strList.add(item.img_url);
            View v = LayoutInflater.from(mContext).inflate(R.layout.layout_home_ad, null);
            viewList.add(v);
        }
        banner.setAdapter(new BGABanner.Adapter<View, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, String path, int position) {
                ImageView bannerItem = (ImageView) itemView.findViewById(R.id.iv_pic);
                // Loads the ad image URL into the item's iv_pic view.
                GlideHelper.loadImage(mContext, bannerItem, path);
            }
        });
        banner.setData(viewList, strList, null);
        // The click position indexes the original ad list, which matches the order of the banner
        // data.
        banner.setDelegate((bgaBanner, itemView, model, position) -> goWeb(list.get(position)));
    }

    @Override
    public void showHomeAdResult(List<HomeAdBean> list) {
        setBanner(list);
    }

    private void goWeb(HomeAdBean bean) {
        Intent intent = new Intent(mContext, MyAgentWebActivity.class);
        intent.putExtra("title", "广告");
        // Opens the ad's url in the web activity with a fixed title.
        intent.putExtra("web_view_url", bean.url);
        startActivity(intent);
    }


    /**
     * The pay thread tags its message with this value; mHandler matches it with the literal case
     * 1.
     */
    private static final int SDK_PAY_FLAG = 1;

    private static final int UPDATE_USER_INFO = 1;


    /**
     * The no-arg Handler binds to the Looper of the thread that constructs the fragment, so
     * handleMessage runs there rather than on the pay thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // Skips the toasts when the fragment is no longer attached to a context.
                    if (getContext() == null) {
                        break;
                    }
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    if (payResult.isSuccess()) {
                        Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();


                    } else {
                        Toast.makeText(getContext(), "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    Logger.d("resultInfo: " + resultInfo.toString());
                    break;
                }
                default:
                    break;
            }
        }

    };

    /**
     * Asks for an order string in a dialog, then passes it to the pay SDK when the user confirms.
     */
    public void payV2() {
        final EditText text = new EditText(mContext);
        new AlertDialog.Builder(mContext)
                .setTitle("支付")
                .setView(text)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 支付调用会阻塞，需放在子线程中执行
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                final String text1 = text.getText().toString();
                                // Blocks this worker thread until the pay flow returns its result
                                // map.
                                Map<String, String> result = new PayTask(getActivity()).payV2(text1, true);
                                Log.i("msp", result.toString());

                                // Posts the result back through mHandler so the toast is shown
                                // from the handler's thread.
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);

                            }
                        };

                        Thread payThread = new Thread(payRunnable);
                        payThread.start();

                    }})
                .setNegativeButton("取消", null)
                .show();



    }

}
