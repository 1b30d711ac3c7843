/*
 * Displays the posts of the square page: each SquareBean becomes an item_feel row showing the
 * poster's name, round avatar, content, a time from TimeUtils.getSquareTime, an optional picture,
 * a like icon and two counters. Clicks on the like count, the message counter and the bottom image
 * go to an OnSquareDealListener set from outside, together with the item at the row's current
 * position. With no listener set, those clicks do nothing.
 */
package com.example.administrator.dmtest.adapter;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;
import com.example.administrator.dmtest.bean.SquareBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zgg.commonlibrary.glide.GlideHelper;
import com.zgg.commonlibrary.utils.TimeUtils;

/**
 * 广场页面帖子列表
 */

public class SquareAdapter extends BaseRecyclerAdapter<SquareBean, SquareAdapter.ViewHolder> {



    /**
     * Callbacks for a post row; the two carrying a position get the position the row holds when it
     * is clicked.
     */
    public interface OnSquareDealListener {//定义一个接口
        void onLabelClick(int position, SquareBean data);
        void onLikeClick(int position,SquareBean bean);
        void onMessageClick(SquareBean bean);
        void onBottomClick(SquareBean bean);
        void onShareClick(SquareBean bean);
    }

    /**
     * Optional and may stay null; each click handler checks it before calling.
     */
    private OnSquareDealListener squareDealListener;

    public void setSquareDealListener(OnSquareDealListener onSquareDealListener) {
        squareDealListener = onSquareDealListener;
    }
    public SquareAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feel, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);//有默认item的动画,所以必须添加这个方法
        // The click handlers read the position when clicked, so rows that shift before the next
        // bind still act on their own item.
        final SquareBean bean = getItem(position);
        holder.tvName.setText(bean.nick_name);
        holder.tvContent.setText(bean.content);
        holder.tvDate.setText(TimeUtils.getSquareTime(bean.create_time));

        GlideHelper.loadCircleImage(mContext,holder.ivIcon, bean.head_Img_url);
        // An empty or null img hides the picture with GONE so the row closes up; the else branch
        // matters because a recycled row may still be showing an earlier post's picture.
        if (!TextUtils.isEmpty(bean.img)) {
            holder.ivPic.setVisibility(View.VISIBLE);
            GlideHelper.loadImage(mContext,holder.ivPic, bean.img);
        }else {
            holder.ivPic.setVisibility(View.GONE);
        }

        holder.tv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // getAdapterPosition returns NO_POSITION while the row is being removed or the
                // data has changed ahead of layout, so such a click is dropped instead of passing
                // -1 on.
                if (squareDealListener != null && pos != RecyclerView.NO_POSITION) {
                    squareDealListener.onLikeClick(pos,getItem(pos));
                }
            }
        });

        holder.tv_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (squareDealListener!=null && pos != RecyclerView.NO_POSITION) {
                    squareDealListener.onMessageClick(getItem(pos));
                }
            }
        });

        holder.iv_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (squareDealListener!=null) {
                    squareDealListener.onBottomClick(getItem(holder.getAdapterPosition()));
                }
            }
        });

        // Any likes value other than the exact string "0" gets ic_add_star; "0" gets
        // ic_add_star_befor.
        if (!bean.likes.equals("0")) {
            setIcon(holder.fb_like, R.drawable.ic_add_star);
        }else {
            setIcon(holder.fb_like, R.drawable.ic_add_star_befor);
        }

        // A num of "0" blanks the like text: num "12" shows 12, while "0" shows nothing.
        if (!bean.num.equals("0")) {
            holder.tv_like.setText(bean.num);
        }else {
            holder.tv_like.setText("");
        }
        // commentNum is an int: zero gets a fixed text, and any other count, such as 7, is shown
        // as "7".
        if (bean.commentNum==0) {
            holder.tv_message.setText("0人喜欢了");
        }else {
            holder.tv_message.setText(String.valueOf(bean.commentNum));
        }

    }

    /**
     * Looks the drawable up through the adapter's context resources and puts it on the button.
     */
    private void setIcon(FloatingActionButton fb, int resId) {
        fb.setImageDrawable(mContext.getResources().getDrawable(resId));
    }
    @Override
    protected boolean useItemAnimation() {
        return true;
    }

    /**
     * Fields stay package-visible so the binding class can assign them; ivPic and fb_like have the
     * exact types the binding checks.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvDate;
        TextView tvName;
        TextView tvContent;
        ImageView ivIcon;
        RoundedImageView ivPic;
        TextView tv_message;
        TextView tv_like;
        FloatingActionButton fb_like;

        ImageView iv_bottom;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
