/*
 * Gives an ExpandableListView a fixed layout height equal to its full content. setGroupViewHeight
 * measures every group row, plus the child rows of expanded groups, and adds dividers between rows
 * and the vertical padding. setChildViewHeight then changes that height by one group's children
 * when the group expands or collapses. Each row is measured from a fresh adapter view at the
 * list's inner width.
 */
package com.zgg.commonlibrary.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

public class ExpandableListViewUtils {
    public static void setGroupViewHeight(ExpandableListView listView) {
        ExpandableListAdapter adapter = listView.getExpandableListAdapter();
        if (adapter == null) return;
        int height = 0, rows = 0;
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            boolean expanded = listView.isGroupExpanded(i);
            height += measure(listView, adapter.getGroupView(i, expanded, null, listView));
            rows++;
            if (expanded) {
                height += childrenHeight(listView, adapter, i);
                rows += adapter.getChildrenCount(i);
            }
        }
        // Dividers sit only between rows. For example, two groups where one is expanded with three
        // children give 5 rows and 4 dividers.
        setHeight(listView, height + listView.getDividerHeight() * Math.max(0, rows - 1));
    }

    public static void setChildViewHeight(ExpandableListView listView, int groupPosition, boolean expanded) {
        ExpandableListAdapter adapter = listView.getExpandableListAdapter();
        if (adapter == null || listView.getLayoutParams() == null) return;
        // Counts one divider per child, because each child adds a row under its group, which is
        // already counted.
        int children = childrenHeight(listView, adapter, groupPosition)
                + listView.getDividerHeight() * adapter.getChildrenCount(groupPosition);
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Takes the larger of the set and laid-out heights, since params.height may still be
        // WRAP_CONTENT (-2) or MATCH_PARENT (-1).
        int height = Math.max(params.height, listView.getHeight());
        params.height = Math.max(0, expanded ? height + children : height - children);
        listView.setLayoutParams(params);
    }

    private static int childrenHeight(ExpandableListView listView, ExpandableListAdapter adapter, int group) {
        int height = 0;
        for (int j = 0; j < adapter.getChildrenCount(group); j++) {
            height += measure(listView, adapter.getChildView(group, j, j == adapter.getChildrenCount(group) - 1, null, listView));
        }
        return height;
    }

    private static int measure(ExpandableListView listView, View view) {
        int width = listView.getWidth() - listView.getPaddingLeft() - listView.getPaddingRight();
        // Before the list has a width, rows are measured with no width limit, so text does not
        // wrap and may measure shorter.
        view.measure(width > 0 ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    private static void setHeight(ExpandableListView listView, int height) {
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (params == null) return;
        params.height = height + listView.getPaddingTop() + listView.getPaddingBottom();
        listView.setLayoutParams(params);
    }
}
