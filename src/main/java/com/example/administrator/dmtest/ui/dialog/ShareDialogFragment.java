/*
 * Presents a bottom dialog with two horizontal icon rows for a VideoBean passed as the "item"
 * argument. One row shares the video through ShareSDK; the other opens a playback feedback dialog
 * or the report screen. initData reads the bean, gives both RecyclerViews a horizontal layout and
 * a ShareAdapter, and maps item positions to actions, so the list builders and the switch
 * statements must keep the same order. share builds the link and share parameters from the bean
 * and reports the outcome with toasts.
 */
package com.example.administrator.dmtest.ui.dialog;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.ShareAdapter;
import com.example.administrator.dmtest.base.BaseDialogFragment;
import com.example.administrator.dmtest.bean.ShareBean;
import com.example.administrator.dmtest.bean.VideoBean;
import com.example.administrator.dmtest.ui.activity.ReportActivity;
import com.zgg.commonlibrary.base.BaseUrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareDialogFragment extends BaseDialogFragment {
    /**
     * Assigned by ShareDialogFragment_ViewBinding; it must be set before initData runs, because
     * initData dereferences it at once.
     */
    RecyclerView recyclerViewShare;
    RecyclerView recyclerViewDeal;
    private VideoBean bean;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share,null);
        return view;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();

        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.animate_dialog);
        window.setBackgroundDrawable(new ColorDrawable(0xff000000 & 0));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

    }

    @Override
    protected void initData() {

        // Kept in a field because share later reads id, title, cover and autograph from it when a
        // share item is tapped.
        bean = (VideoBean) getArguments().getSerializable("item");

        recyclerViewDeal.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        recyclerViewShare.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        ShareAdapter shareAdapter = new ShareAdapter(getShareData());
        recyclerViewShare.setAdapter(shareAdapter);
        ShareAdapter dealAdapter = new ShareAdapter(getDealData());
        recyclerViewDeal.setAdapter(dealAdapter);

        shareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow getShareData: 0 Wechat, 1 WechatMoments, 2 QQ, 3 SinaWeibo. Any
                // other position shares nothing but still dismisses the dialog.
                switch (position){
                    case 0:
                        share(Wechat.NAME);
                        break;
                    case 1:
                        share(WechatMoments.NAME);
                        break;
                    case 2:
                        share(QQ.NAME);
                        break;
                    case 3:
                        share(SinaWeibo.NAME);
                        break;
                }
                // Closes immediately after starting the share; the outcome arrives later through
                // the PlatformActionListener.
                ShareDialogFragment.this.dismiss();
            }
        });
        dealAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               // Positions follow getDealData. Feedback opens VideoFeedBackFragment through the
               // child fragment manager and keeps this dialog open, while complaint starts
               // ReportActivity and closes this dialog.
               switch (position){
                   case 0://播放反馈
                       VideoFeedBackFragment videoFeedBackFragment = new VideoFeedBackFragment();
                       videoFeedBackFragment.show(getChildFragmentManager(),"");
                       break;

                   case 1://投诉
                       startActivity(new Intent(mContext,ReportActivity.class));
                       ShareDialogFragment.this.dismiss();
                       break;
               }
            }
        });
    }
    /**
     * Order defines the share positions handled in initData; reordering this list needs the same
     * change in that switch.
     */
    private List<ShareBean> getShareData(){
        List<ShareBean> list = new ArrayList<>();
        list.add(new ShareBean("微信",R.drawable.ssdk_oks_classic_wechat));
        list.add(new ShareBean("朋友圈",R.drawable.ssdk_oks_classic_wechatmoments));
        list.add(new ShareBean("QQ",R.drawable.ssdk_oks_classic_qq));
        list.add(new ShareBean("微博",R.drawable.ssdk_oks_classic_sinaweibo));

        return list;
    }
    /**
     * Index 0 is feedback and index 1 is complaint, matching the switch in initData.
     */
    private List<ShareBean> getDealData(){
        List<ShareBean> list = new ArrayList<>();
        list.add(new ShareBean("播放反馈",R.drawable.ic_share_alert));
        list.add(new ShareBean("投诉",R.drawable.ic_share_feed_back));


        return list;
    }
    /**
     * Called by the binding class for tv_cancel; any other id is ignored.
     */
    public void clickView(View view){
        switch (view.getId()){
            case R.id.tv_cancel:
                ShareDialogFragment.this.dismiss();
                break;
        }
    }

    private void share(String sharePlatform){
        // For example, an id of 42 yields the H5 base URL followed by ?type=3&id=42; the same link
        // serves as both the title link and the content URL.
        String url = BaseUrl.getH5Url()+"?type=3&id="+bean.id;
        final Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(bean.title);
        sp.setShareType(6);//非常重要：一定要设置分享属性
        sp.setImageUrl(bean.cover);
        sp.setTitleUrl(url);  //网友点进链接后，可以看到分享的详情
        sp.setText(bean.autograph);
        sp.setUrl(url);
        //通过ShareSDK获取具体的平台并进行分享操作

        Platform qzone = ShareSDK.getPlatform(sharePlatform);
        qzone.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                showToast("分享成功");

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                throwable.printStackTrace();
                showToast("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                showToast("分享取消");
            }
        }); // 设置分享事件回调
        // 执行分享
        qzone.share(sp);

    }
}
