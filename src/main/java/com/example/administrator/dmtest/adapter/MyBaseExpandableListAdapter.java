/*
 * Feeds an ExpandableListView from two parallel arrays: groupData[i] is the title of group i, and
 * childData[i] holds its child labels. Group and child rows reuse their views through holders
 * stored in the view tag. Child labels get a horizontal colour gradient from setTextViewStyles,
 * which waits until the view has a measured width. Expansion events are passed on to an optional
 * OnGroupExpandedListener.
 */
package com.example.administrator.dmtest.adapter;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.example.administrator.dmtest.App;
import com.example.administrator.dmtest.R;

public class MyBaseExpandableListAdapter extends BaseExpandableListAdapter {
    private static final String TAG = "MyBaseExpandableListAdapter";
    private String[] groupData;
    private String[][] childData;

    public MyBaseExpandableListAdapter(String[] groupData, String[][] childData) {
        this.groupData = groupData;
        // Both arrays are kept by reference. childData needs at least groupData.length rows, or
        // getChildrenCount and getChild index past its end.
        this.childData = childData;
    }
    private OnGroupExpandedListener mOnGroupExpandedListener;

    public void setOnGroupExpandedListener(OnGroupExpandedListener l) {
        this.mOnGroupExpandedListener = l;
    }
    @Override
    public int getGroupCount() {
        return groupData.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childData[groupPosition].length;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupData[groupPosition];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        return childData[groupPosition][childPosition];
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves, so they stay stable only while the arrays keep their
        // order. Child ids need only be unique within one group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A row is inflated and given a holder in its tag only when there is no view to reuse. A
        // recycled view already carries its holder, so the tag is read in both cases.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exlist_group, parent, false);
            GroupViewHolder holder = new GroupViewHolder();
            holder.tvTitle = convertView.findViewById(R.id.tv_group_name);
            convertView.setTag(holder);
        }
        GroupViewHolder holder = (GroupViewHolder) convertView.getTag();
        holder.tvTitle.setText(groupData[groupPosition]);
        holder.tvTitle.setTypeface(Typeface.DEFAULT);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exlist_item, parent, false);
            ChildViewHolder holder = new ChildViewHolder();
            holder.tvTitle = convertView.findViewById(R.id.label_expand_child);
            convertView.setTag(holder);
        }
        ChildViewHolder holder = (ChildViewHolder) convertView.getTag();
        holder.tvTitle.setText(childData[groupPosition][childPosition]);
        // The gradient uses the view's measured width; before the first measure it is applied once
        // the view has been laid out.
        setTextViewStyles(holder.tvTitle);
        holder.tvTitle.setTypeface(Typeface.DEFAULT);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private static class GroupViewHolder {
        private TextView tvTitle;
    }

    private static class ChildViewHolder {
        private TextView tvTitle;

    }

    /**
     * Paints the text with a gradient from R.color.start at x = 0 to R.color.end at the measured
     * width, clamped beyond that. For a view 300 px wide, the colours run across pixels 0 to 300.
     */
    public void setTextViewStyles(TextView tv) {
        // When the view has no width yet, a one-shot layout listener removes itself and retries,
        // so the gradient is built once the view is laid out. If the width is still 0, it
        // registers again.
        if (tv.getMeasuredWidth() == 0) {
            tv.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    v.removeOnLayoutChangeListener(this);
                    setTextViewStyles((TextView) v);
                }
            });
            return;
        }
        LinearGradient lg = new LinearGradient(0, 0, tv.getMeasuredWidth(), 0, App.getAppContext().getResources().getColor(R.color.start), App.getAppContext().getResources().getColor(R.color.end), Shader.TileMode.CLAMP);
        tv.getPaint().setShader(lg);
        // Redraws so the new shader is used at once.
        tv.invalidate();
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // With no listener set, expansion is simply not reported.
        if (mOnGroupExpandedListener != null) {
            mOnGroupExpandedListener.onGroupExpanded(groupPosition);
        }
    }
    @Override
    public void onGroupCollapsed(int groupPosition) {
    }
}
