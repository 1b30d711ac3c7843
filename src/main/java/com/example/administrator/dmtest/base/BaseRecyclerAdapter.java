/*
 * Keeps the items in an internal list and implements the add and remove operations of the data
 * interfaces. After each edit it sends the matching RecyclerView change notification. Binding
 * attaches a row click listener that reports the holder's current adapter position. When a
 * subclass enables useItemAnimation, each row slides and fades in the first time its position is
 * bound. A subclass that overrides onBindViewHolder must call super to keep these features.
 */
package com.example.administrator.dmtest.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * RecyclerView adapter over a list of T with row clicks and an optional first-show animation.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
        implements IDataConsumer<T>, IDataArranger<T> {
    protected Context mContext;
    private final List<T> mData = new ArrayList<>();
    private OnItemViewClickListener onItemViewClickListener;
    /**
     * Highest position already animated. -1 means none yet, so position 0 is the first to animate,
     * and loadData resets it so a new list animates again.
     */
    private int lastAnimatedPosition = -1;

    public BaseRecyclerAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        onItemViewClickListener = listener;
    }

    /**
     * Subclasses return true to turn on the first-show animation in onBindViewHolder.
     */
    protected boolean useItemAnimation() {
        return false;
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        View view = holder.itemView;
        if (useItemAnimation()) {
            // A recycled view may still be animating from its earlier row, so its animation is
            // cancelled before the view's state is set.
            view.animate().cancel();
            // Only positions beyond the furthest one animated so far get the effect, so rows bound
            // again when scrolling back are shown at rest.
            if (position > lastAnimatedPosition) {
                lastAnimatedPosition = position;
                view.setAlpha(0f);
                // Starts 40 dp below its place, which is 80 pixels at a density of 2.0, and
                // animates back to 0 over 300 ms.
                view.setTranslationY(view.getResources().getDisplayMetrics().density * 40);
                view.animate().alpha(1f).translationY(0f).setDuration(300).start();
            } else {
                view.setAlpha(1f);
                view.setTranslationY(0f);
            }
        }
        view.setOnClickListener(v -> {
            // The position is read at click time because the bound position can be out of date
            // after inserts or removals. NO_POSITION means the holder no longer maps to an item,
            // and such clicks are ignored.
            int p = holder.getAdapterPosition();
            if (onItemViewClickListener != null && p != RecyclerView.NO_POSITION) {
                onItemViewClickListener.onViewClick(v, p);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void loadData(List<? extends T> data) {
        mData.clear();
        // A null list leaves the adapter empty.
        if (data != null) mData.addAll(data);
        lastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public void insertData(int position, T item) {
        // position must lie in 0..size, otherwise List.add throws IndexOutOfBoundsException.
        mData.add(position, item);
        notifyItemInserted(position);
    }

    @Override
    public void insertLast(T item) {
        insertData(mData.size(), item);
    }

    @Override
    public void insertFirst(T item) {
        insertData(0, item);
    }

    @Override
    public void insertData(List<T> items) {
        if (items == null || items.isEmpty()) return;
        // New items are appended, so the inserted range starts at the old size. For example,
        // adding 3 items to 5 notifies positions 5 to 7.
        int start = mData.size();
        mData.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    @Override
    public void removeData(T item) {
        // Only the first equal item is removed, and an item that is not in the list is ignored.
        int position = mData.indexOf(item);
        if (position >= 0) removeData(position);
    }

    @Override
    public void removeFirst() {
        if (!mData.isEmpty()) removeData(0);
    }

    @Override
    public void removeLast() {
        if (!mData.isEmpty()) removeData(mData.size() - 1);
    }

    @Override
    public void removeData(int[] positions) {
        // Cloned so that sorting leaves the caller's array unchanged.
        int[] sorted = positions.clone();
        Arrays.sort(sorted);
        // Removes from the highest index down so that earlier removals do not shift the indices
        // still to be removed. For example, {3,1} is sorted to {1,3}, then index 3 is removed and
        // then index 1.
        for (int i = sorted.length - 1; i >= 0; i--) {
            mData.remove(sorted[i]);
        }
        notifyDataSetChanged();
    }

    @Override
    public void removeData(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        // Marks every row after the removed one as changed so they rebind at their new positions.
        // Removing index 2 from 10 items leaves 9, which rebinds positions 2 to 8.
        notifyItemRangeChanged(position, mData.size() - position);
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(View view, int position);
    }
}
