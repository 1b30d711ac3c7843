/*
 * Receives the position of each group that MyBaseExpandableListAdapter reports as expanded.
 */
package com.example.administrator.dmtest.adapter;

public interface OnGroupExpandedListener {
    public void onGroupExpanded(int groupPosition);
}
