/*
 * Gives a RecyclerView's children an entrance animation: each one fades in while rising from half
 * its height below, over 300 ms. The children start one after another in order, each delayed by a
 * tenth of the duration.
 */
package com.zgg.commonlibrary.utils;

import android.support.v7.widget.RecyclerView;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;

public class MyLayoutAnimationHelper {
    public static void applyAnimation(RecyclerView recyclerView) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0f));
        set.setDuration(300);
        LayoutAnimationController controller = new LayoutAnimationController(set, 0.1f);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        recyclerView.setLayoutAnimation(controller);
        // Schedules the animation for the next layout, so it plays when the items are next laid
        // out.
        recyclerView.scheduleLayoutAnimation();
    }
}
