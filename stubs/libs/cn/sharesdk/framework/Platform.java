// Stand-in for ShareSDK, written from the app's calls; no network, every action completes.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_USER_INFOR = 8, ACTION_SHARE = 9;
    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<>();

        public void setTitle(String title) {
            params.put("title", title);
        }

        public void setShareType(int type) {
            params.put("shareType", type);
        }

        public void setImageUrl(String url) {
            params.put("imageUrl", url);
        }

        public void setTitleUrl(String url) {
            params.put("titleUrl", url);
        }

        public void setText(String text) {
            params.put("text", text);
        }

        public void setUrl(String url) {
            params.put("url", url);
        }
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disable) {
    }

    public boolean isClientValid() {
        return true;
    }

    public boolean isAuthValid() {
        return db.userId != null;
    }

    public void removeAccount(boolean removeCookie) {
        db.userId = db.userName = db.userIcon = db.userGender = null;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void showUser(String account) {
        db.userId = name.toLowerCase() + "_" + Integer.toHexString(name.hashCode());
        db.userName = name;
        db.userIcon = "";
        db.userGender = "m";
        HashMap<String, Object> res = new HashMap<>();
        res.put("id", db.userId);
        res.put("nickname", db.userName);
        complete(ACTION_USER_INFOR, res);
    }

    public void share(ShareParams params) {
        complete(ACTION_SHARE, new HashMap<>(params.params));
    }

    private void complete(int action, HashMap<String, Object> res) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onComplete(this, action, res);
        });
    }
}
