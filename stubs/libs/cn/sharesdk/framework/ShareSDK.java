// Stand-in for ShareSDK, written from the app's calls.
package cn.sharesdk.framework;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    public static synchronized Platform getPlatform(String name) {
        Platform p = PLATFORMS.get(name);
        if (p == null) {
            p = Wechat.NAME.equals(name) ? new Wechat() : WechatMoments.NAME.equals(name) ? new WechatMoments()
                    : QQ.NAME.equals(name) ? new QQ() : SinaWeibo.NAME.equals(name) ? new SinaWeibo() : new Platform(name);
            PLATFORMS.put(name, p);
        }
        return p;
    }

    public static void setActivity(Activity activity) {
    }
}
