// Stand-in for the BubbleView library, written from the app's calls.
package com.cpiz.android.bubbleview;

public interface BubbleStyle {
    enum ArrowDirection { Up, Down }

    void setArrowDirection(ArrowDirection direction);

    void setArrowPosX(float x);
}
