/*
 * Builds an H5 link from a numeric type and an item id, then shows a chooser of four share
 * targets. The link, title, text and image go through ShareSDK to the platform the user picks. The
 * public methods differ only in the type number they pass to share. The result of each share is
 * reported as a short toast.
 */
package com.example.administrator.dmtest.uti;

import android.app.AlertDialog;
import android.content.Context;

import com.zgg.commonlibrary.base.BaseUrl;
import com.zgg.commonlibrary.utils.ToastTools;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Shares an item's H5 page (?type=T&id=ID) through ShareSDK on the platform the user picks.
 */
public class ShareUtils {
    /**
     * Labels shown in the chooser; entry i must describe PLATFORMS[i], because the tapped index
     * selects the platform from that array.
     */
    private static final String[] NAMES = {"微信", "朋友圈", "QQ", "微博"};
    private static final String[] PLATFORMS = {Wechat.NAME, WechatMoments.NAME, QQ.NAME, SinaWeibo.NAME};

    public static void shareSquare(Context context, String id, String title, String text, String imageUrl) {
        share(context, 1, id, title, text, imageUrl);
    }

    public static void shareProject(Context context, String id, String title, String text, String imageUrl) {
        share(context, 2, id, title, text, imageUrl);
    }

    public static void shareArticle(Context context, String id, String title, String text, String imageUrl) {
        share(context, 4, id, title, text, imageUrl);
    }

    public static void shareSubject(Context context, String id, String title, String text, String imageUrl) {
        share(context, 5, id, title, text, imageUrl);
    }

    public static void shareGoods(Context context, String id, String title, String text, String imageUrl) {
        share(context, 6, id, title, text, imageUrl);
    }

    private static void share(Context context, int type, String id, String title, String text, String imageUrl) {
        // E.g. type 2 and id "15" give the H5 base URL followed by "?type=2&id=15"; the id is
        // appended as it is.
        String url = BaseUrl.getH5Url() + "?type=" + type + "&id=" + id;
        new AlertDialog.Builder(context).setItems(NAMES, (dialog, which) -> {
            // A new parameter set is built for every pick, and the same url is used both as the
            // title link and as the main link.
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(title);
            sp.setShareType(6);
            sp.setImageUrl(imageUrl);
            sp.setTitleUrl(url);
            sp.setText(text);
            sp.setUrl(url);
            Platform platform = ShareSDK.getPlatform(PLATFORMS[which]);
            // The listener is set before share is called; success, error and cancel each show
            // their own toast.
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    ToastTools.showShort("分享成功");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    ToastTools.showShort("分享失败");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    ToastTools.showShort("分享取消");
                }
            });
            platform.share(sp);
        }).show();
    }
}
