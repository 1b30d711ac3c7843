// Stand-in for ShareSDK, written from the app's calls; no network, every action completes.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    private static final int ACTION_SHARE = 9;
    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public static class ShareParams {
        public void setTitle(String title) {
        }

        public void setShareType(int type) {
        }

        public void setImageUrl(String url) {
        }

        public void setTitleUrl(String url) {
        }

        public void setText(String text) {
        }

        public void setUrl(String url) {
        }
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disable) {
    }

    /**
     * Fixed true in this stub; ShareSDK checks whether the platform's client app is installed.
     */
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
        complete(ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        complete(ACTION_SHARE);
    }

    /**
     * Every action succeeds here, so onError and onCancel are never called.
     */
    private void complete(int action) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this, action, new HashMap<>()));
    }
}
