/*
 * Shows a list of comments in a RecyclerView, with one item_comment row for each CommentBean held
 * by the base adapter. Binding fills in the name, text, date and avatar, and a star whose color
 * reflects the bean's like state. The star and edit icons are wired to a listener the host sets. A
 * star tap on an unliked comment reports that comment, marks the bean liked in memory and redraws
 * every row, so the red star appears without reloading data.
 */
package com.example.administrator.dmtest.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;
import com.example.administrator.dmtest.bean.CommentBean;
import com.zgg.commonlibrary.glide.GlideHelper;
import com.zgg.commonlibrary.utils.ToastTools;

public class CommentAdapter extends BaseRecyclerAdapter<CommentBean, CommentAdapter.ViewHolder> {
    /**
     * Optional; while it is null, star taps on unliked comments and taps on the edit icon do
     * nothing at all.
     */
    private listener onItemClickListener;

    public void setOnItemClickListener(listener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CommentAdapter(Context mContext) {
        super(mContext);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_comment, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final CommentBean state = this.getItem(position);
        holder.tvTitle.setText(state.getUsername());
        String content = state.getContent();
        // A nonzero target user id marks a reply, so the text is prefixed with the addressee; for
        // example, user Bob and text hi give "@Bob hi".
        if (state.getToUserId() != 0) {
            holder.tvContent.setText("@" + state.getToUserName() + " " + content);
        } else {
            holder.tvContent.setText(content);
        }
        holder.tvDate.setText(state.getCtime());
        // Only a dzstate of exactly 1 counts as liked; any other value draws the gray star.
        holder.ivStar.setImageResource(state.getDzstate() == 1 ? R.drawable.ic_star_red : R.drawable.ic_star_gray);
        GlideHelper.loadCircleImage(mContext, holder.ivIcon, state.getHeadimg());

        holder.tvContent.setTypeface(Typeface.DEFAULT);
        holder.tvDate.setTypeface(Typeface.DEFAULT);
        holder.tvTitle.setTypeface(Typeface.DEFAULT);

        // The callback gets the item at the holder's adapter position at tap time, since the bound
        // position may have shifted. The liked check reads the bean captured at bind time.
        holder.ivStar.setOnClickListener((v) -> {
            if (state.getDzstate() != 1) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnAddStarClick(getItem(holder.getAdapterPosition()));
                    // The bean is flipped only after the callback, and only when a listener
                    // exists; notifyDataSetChanged then rebinds the row so the star turns red.
                    state.setDzstate(1);
                    notifyDataSetChanged();
                }
            } else {
                // A second like is refused with a short toast and no callback.
                ToastTools.showShort("您已点赞");
            }
        });

        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnEditClick(getItem(holder.getAdapterPosition()));
                }
            }
        });
    }

    @Override
    protected boolean useItemAnimation() {
        return true;
    }

    public interface listener {
        void OnAddStarClick(CommentBean task);

        void OnEditClick(CommentBean task);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate;
        TextView tvTitle;
        TextView tvContent;
        ImageView ivIcon;
        ImageView ivStar;

        ImageView iv_edit;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
