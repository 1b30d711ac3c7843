/*
 * Keeps one process-wide list of activities in the order they were added, so the newest can be
 * looked up and activities can be finished by class or all at once. Nothing is removed
 * automatically; unless destroyActivity is called, finished activities stay in the list.
 */
package com.zgg.commonlibrary.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void destroyActivity(Activity activity) {
        activities.remove(activity);
    }

    public Activity currentActivity() {
        // The last added activity counts as current, and an empty list gives null.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void finishActivity(Class<?> cls) {
        Iterator<Activity> it = activities.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (activity.getClass().equals(cls)) {
                // Removing through the iterator avoids a ConcurrentModificationException while the
                // loop is running.
                it.remove();
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
