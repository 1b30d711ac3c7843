/*
 * Slides views to the right and back. A WeakHashMap records per view whether it was last moved
 * right, so entries go away with the view and a repeated call in the same direction does nothing.
 * Moving right only translates the view and never hides it.
 */
package com.zgg.commonlibrary.utils;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public class AnimationUtil {
    private static final AnimationUtil INSTANCE = new AnimationUtil();
    private final Map<View, Boolean> movedRight = new WeakHashMap<>();

    public static AnimationUtil with() {
        return INSTANCE;
    }

    public void moveToViewRight(View view, long duration) {
        moveRight(view, null, duration);
    }

    public void moveToViewRightWelt(View view, View welt, long duration) {
        moveRight(view, welt, duration);
    }

    /** Shows the view and slides it back into place; a hidden view comes in from the right. */
    public void rightMoveToViewLocation(View view, long duration) {
        // put returns the previous flag, so one call both reads it and resets it to false.
        boolean moved = Boolean.TRUE.equals(movedRight.put(view, false));
        if (!moved && view.getVisibility() == View.VISIBLE) return;
        if (!moved) view.setTranslationX(distance(view));
        view.setVisibility(View.VISIBLE);
        view.animate().translationX(0).setDuration(duration).start();
    }

    private void moveRight(View view, final View welt, long duration) {
        if (Boolean.TRUE.equals(movedRight.put(view, true))) return;
        view.animate().translationX(distance(view)).setDuration(duration).withEndAction(() -> {
            if (welt != null) welt.setVisibility(View.VISIBLE);
        }).start();
    }

    private static float distance(View view) {
        View parent = (View) view.getParent();
        // Example: a view at left 40 in a 360-wide parent moves 320. Before the parent has a
        // width, the view's own width is used.
        return parent != null && parent.getWidth() > 0 ? parent.getWidth() - view.getLeft() : view.getWidth();
    }
}
