/*
 * Base activity for screens built on an optional shared header (back button, title, top bar), with
 * RxJava-free presenter lifecycle forwarding. Subclasses call setContentView, which inflates the
 * layout, binds ButterKnife views, wires the header and then calls the subclass's initData.
 * Presenters registered with addPresenter receive onCreate, resume, pause, stop and destroy as the
 * activity passes through the matching callbacks. Progress dialogs, toasts and logging are exposed
 * through BaseView so presenters can drive the screen. Overriding setStatusBarTranslate switches
 * to a transparent, edge-to-edge status bar with the header offset by the notch height.
 */
package com.example.administrator.dmtest.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.widget.MLoadingDialog;
import com.example.administrator.dmtest.widget.NotchUtils;
import com.githang.statusbar.StatusBarCompat;
import com.loopeer.shadow.ShadowView;
import com.orhanobut.logger.Logger;
import com.zgg.commonlibrary.base.AppManager;
import com.zgg.commonlibrary.utils.ToastTools;
import com.zgg.commonlibrary.utils.ZoomButtonUtil;

import java.util.LinkedList;
import java.util.List;

/**
 * 文件描述：activity基类
 */
public abstract class BaseNotFontsActivity extends AppCompatActivity implements BaseView {
    /**
     * Presenters in insertion order; every forwarded lifecycle call walks this list, and onDestroy
     * empties it after destroying each one.
     */
    protected List<BasePresenter> presenterList = new LinkedList<>();
    public Context mContext;
    private Unbinder unbinder;
    private ShadowView back;
    private TextView titleTV;
    private RelativeLayout rlTop;

    @SuppressLint("WrongConstant")
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        showLog("页面地址：" + getClass().getName());

        // Binding and lookups must follow super.setContentView, because the views only exist once
        // the layout is inflated; initData runs last so subclasses see bound views.
        unbinder = ButterKnife.bind(this);
        // back, title_tv and rl_top are optional in a layout; missing ones stay null, and every
        // later use checks for that.
        back = findViewById(R.id.back);
        titleTV = findViewById(R.id.title_tv);
        rlTop = findViewById(R.id.rl_top);

        //返回
        if (back != null) {
            back.setOnClickListener(view -> {
                // setBackListener runs before finish is requested, giving subclasses a hook on the
                // back button; the default does nothing.
                setBackListener();
                finish();
            });
            ZoomButtonUtil.setClickZoomEffect(back);
        }
        // Only when a subclass returns true is the bar made transparent and the top bar pushed
        // down below the notch.
        if (setStatusBarTranslate()) {
            statusBarTranslate();

            //刘海屏顶部
            if (rlTop != null) {
                setNotchBarHeight(rlTop);
            }
        }
        initData();
    }

    /**
     * 设置标题
     *
     * @param title
     */
    protected void setTitle(String title) {
        if (titleTV != null) {
            titleTV.setText(title);
        }
    }

    /**
     * 设置背景颜色
     *
     * @param colorRes
     */
    protected void setTopBg(@ColorRes int colorRes) {
        if (rlTop != null) {
            rlTop.setBackgroundColor(getResources().getColor(colorRes));
        }
    }

    /**
     * 设置状态栏颜色
     *
     * @param colorRes
     */
    protected void setStatusBarColor(@ColorRes int colorRes) {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(colorRes));
    }

    /**
     * 初始化
     */
    protected abstract void initData();

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is this same activity, kept as a Context field for subclasses.
        mContext = this;
        // Registration here is paired with destroyActivity in onDestroy.
        AppManager.getAppManager().addActivity(this);

        // Only presenters already in the list at this point receive onCreate.
        for (BasePresenter presenter : presenterList) {
            presenter.onCreate();
        }

        // White is the default; statusBarTranslate later sets the color to transparent when
        // enabled.
        setStatusBarColor(R.color.white);
    }

    /**
     * 返回
     */
    public void setBackListener() {

    }

    /**
     * 沉浸式状态栏
     *
     * @return true如果启用，false为关闭
     */
    protected boolean setStatusBarTranslate() {
        return false;
    }

    /**
     * 全面屏-通知栏位置
     *
     * @param view 顶部view
     */
    protected void setNotchBarHeight(View view) {
        int notchHeight = NotchUtils.getNotchHeight(this);

        // The view's layout params must be LinearLayout.LayoutParams, so its parent must be a
        // LinearLayout, or this cast throws ClassCastException; the top margin becomes the notch
        // height and the other margins are reset to 0.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.setMargins(0, notchHeight, 0, 0);
        view.setLayoutParams(params);
    }

    public void showLog(String msg) {
        Logger.d(msg);
    }

    @Override
    public void showProgress(String msg) {
        MLoadingDialog.show(this, msg);
    }

    public void showProgress() {
        // Same dialog as showProgress(String), with a fixed loading text.
        MLoadingDialog.show(this, "加载中...");
    }

    @Override
    public void hideProgress() {
        MLoadingDialog.dismiss();
    }

    @Override
    public void showToast(String msg) {
        ToastTools.showShort(msg);
    }

    /**
     * 沉浸
     */
    protected void statusBarTranslate() {
        // Below API 21 nothing changes; the flags let content draw under the status bar, which is
        // why the header needs the notch margin.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        for (BasePresenter presenter : presenterList) {
            presenter.stop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        for (BasePresenter presenter : presenterList) {
            presenter.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (BasePresenter presenter : presenterList) {
            presenter.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        AppManager.getAppManager().destroyActivity(this);
        for (BasePresenter presenter : presenterList) {
            presenter.destroy();
        }
        // Clearing after destroy stops later callbacks from reaching presenters whose view and
        // model are gone.
        presenterList.clear();
        // unbinder is null if setContentView was never called.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void addPresenter(BasePresenter presenter) {
        presenterList.add(presenter);
    }

    public void removePresenter(BasePresenter presenter) {
        presenterList.remove(presenter);
    }
}
