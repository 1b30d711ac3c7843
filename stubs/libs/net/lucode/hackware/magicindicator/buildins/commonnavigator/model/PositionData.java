// Stand-in for MagicIndicator, written from the app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/** A title's bounds and its content's bounds. */
public class PositionData {
    public int mLeft, mRight, mContentLeft, mContentRight;
}
