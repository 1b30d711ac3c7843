/*
 * Feeds VideoBean items into RecyclerView rows, each with a lazily prepared video player, cover
 * image, author info, avatar row and like controls. onBindViewHolder copies the item's fields into
 * the bound ViewHolder views and attaches click handlers. Deal, comment, avatar and like clicks
 * are passed to an optional OnDealListener as adapter positions. The like handler also toggles the
 * item's likes and starCount in place, so the changed values persist when the row is bound again.
 */
package com.example.administrator.dmtest.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;
import com.example.administrator.dmtest.bean.VideoBean;
import com.example.administrator.dmtest.uti.DataUtil;
import com.example.administrator.dmtest.video.YoungVideo;
import com.example.administrator.dmtest.widget.FlowLayout;
import com.jaren.lib.view.LikeView;
import com.zgg.commonlibrary.glide.GlideHelper;
import com.zgg.commonlibrary.utils.VideoUtils;

public class YoungVideoAdapter extends BaseRecyclerAdapter<VideoBean, YoungVideoAdapter.ViewHolder> {
    public static final String TAG = "YoungVideoAdapter";

    public void setOnDealListener(OnDealListener onDealListener) {
        this.onDealListener = onDealListener;
    }

    /**
     * May stay null; every click handler checks it before calling, so clicks without a listener
     * only update the row locally.
     */
    private OnDealListener onDealListener;

    public YoungVideoAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout params of item_young_video are honoured.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_young_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final VideoBean item = getItem(position);
        String video = item.video;
        // The player is only set up with the URL here (lazy), so binding a row does not by itself
        // start loading or playing the video.
        holder.video.setUpLazy(video, true, null, null, "");
        holder.video.getBackButton().setVisibility(View.GONE);
        holder.video.setNeedShowWifiTip(false);
        holder.video.getTitleTextView().setVisibility(View.GONE);
        holder.video.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                holder.video.startWindowFullscreen(mContext, false, true);
            }
        });
        // Tagging the player with the adapter tag and the row position identifies which list row
        // this player belongs to.
        holder.video.setPlayTag(TAG);
        holder.video.setThumbPlay(true);
        holder.video.setPlayPosition(position);
        holder.video.setAutoFullWithSize(true);
        holder.video.setReleaseWhenLossAudio(false);
        holder.video.setShowFullAnimation(false);
        holder.video.setIsTouchWiget(false);
        String cover = item.cover;
        // Without a cover URL, a frame at time 0 of the video itself is loaded into the player's
        // cover image as a thumbnail.
        if (!TextUtils.isEmpty(cover)) {
            holder.video.loadCoverImage(cover);
        } else {
            VideoUtils.loadVideoScreenshot(mContext, item.video, holder.video.getmCoverImage(), 0);
        }
        // Recycled rows may carry a typeface set elsewhere, so it is reset on every bind.
        holder.tvUserName.setTypeface(Typeface.DEFAULT);
        holder.tvTitle.setTypeface(Typeface.DEFAULT);
        holder.tvUserName.setText(item.nname);
        holder.tvTitle.setText(item.title);
        holder.tvDes.setText(item.autograph);
        if (item.data != null) {
            holder.flowLayout.setUrls(item.getData());
            // The count text is shown only when data is present and the count is above zero.
            holder.tv_count.setText(item.starCount > 0 ? "等" + item.starCount + "人点赞" : "");
        } else {
            holder.tv_count.setText("");
        }
        holder.tv_count.setTypeface(Typeface.DEFAULT);
        GlideHelper.loadCircleImage(mContext, holder.ivIcon, item.headurl);
        // autograph is both shown as the description text and read below as the badge level.
        String autograph = item.autograph;
        //点赞情况
        int like = item.likes;
        // likes == 0 means not liked by the current user and shows the outlined "befor" star; any
        // other value shows the filled star.
        holder.fb_like.setImageResource(like == 0 ?
                R.drawable.ic_add_star_befor : R.drawable.ic_add_star);

        // Only the values "2" and "3" load a badge; any other value leaves ivVip empty.
        Glide.with(mContext).clear(holder.ivVip);
        // The null check keeps equals from throwing when no autograph was sent.
        if (autograph != null) {
            if (autograph.equals("2")) {
                GlideHelper.loadResImage(mContext, holder.ivVip, R.mipmap.vip1);
            } else if (autograph.equals("3")) {
                GlideHelper.loadResImage(mContext, holder.ivVip, R.mipmap.vip2);
            }
        }
        // getAdapterPosition is read at click time instead of the captured position, because rows
        // can move after binding; it may be RecyclerView.NO_POSITION (-1) while an update is
        // pending.
        holder.fbDeal.setOnClickListener(view -> {
            if (onDealListener != null) onDealListener.onDealClick(holder.getAdapterPosition());
        });
        holder.fbComment.setOnClickListener(view -> {
            if (onDealListener != null) onDealListener.onMessageClick(holder.getAdapterPosition());
        });

        // The icon is chosen from the old likes value before it is toggled. Example: likes 0 and
        // starCount 4 become likes 1 and starCount 5, the filled star shows, the current user's
        // head URL is added to the flow layout, and the text reads "等5人点赞". Unliking from likes 1
        // and starCount 1 gives 0, and the text is cleared.
        holder.fb_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.fb_like.setImageResource(item.likes == 0 ?
                        R.drawable.ic_add_star : R.drawable.ic_add_star_befor);
                // The listener is told before the item is toggled, so at call time item.likes
                // still holds the pre-click state.
                if (onDealListener != null)
                    onDealListener.onLikeClick(holder.getAdapterPosition());
                item.likes = item.likes == 0 ? 1 : 0;
                if (item.likes == 1) {
                    item.starCount++;
                    holder.flowLayout.setOneUrls(DataUtil.getHeadUrl());
                    holder.iv_like.setVisibility(View.VISIBLE);
                    holder.iv_like.setChecked(true);
                    // Only onFinish matters: the like animation stays visible for 2 seconds and is
                    // then hidden; the 1-second ticks do nothing.
                    new CountDownTimer(2000, 1000) {
                        @Override
                        public void onTick(long l) {

                        }

                        @Override
                        public void onFinish() {
                            holder.iv_like.setVisibility(View.GONE);
                        }
                    }.start();
                } else {
                    // On unlike, the current user's head URL is removed from the flow layout,
                    // undoing the add made on like.
                    holder.flowLayout.cancels(DataUtil.getHeadUrl());
                    item.starCount--;
                }
                if (item.starCount > 0) {
                    holder.tv_count.setText("等" + item.starCount + "人点赞");
                } else {
                    holder.tv_count.setText("");
                }
                // The like button is disabled for 2 seconds after each click, so rapid taps cannot
                // flip likes and starCount several times within that window.
                holder.fb_like.setEnabled(false);
                new CountDownTimer(2000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        holder.fb_like.setEnabled(true);
                    }
                }.start();
            }
        });
        holder.ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDealListener != null)
                    onDealListener.onHeadClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    protected boolean useItemAnimation() {
        return true;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.video)
        YoungVideo video;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.fb_like)
        FloatingActionButton fb_like;
        @BindView(R.id.fb_comment)
        FloatingActionButton fbComment;
        @BindView(R.id.fb_deal)
        FloatingActionButton fbDeal;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.iv_vip)
        ImageView ivVip;
        @BindView(R.id.tv_des)
        TextView tvDes;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.iv_like)
        LikeView iv_like;
        @BindView(R.id.flow_layout)
        FlowLayout flowLayout;
        @BindView(R.id.tv_count)
        TextView tv_count;

        public ViewHolder(View itemView) {
            super(itemView);
            // Assigns the @BindView fields from itemView through the ViewHolder_ViewBinding class
            // above; the holder never calls unbind.
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Each callback receives the row's adapter position read at the moment of the click.
     */
    public interface OnDealListener {
        void onDealClick(int position);

        void onMessageClick(int position);

        void onHeadClick(int position);

        void onLikeClick(int position);

    }
}
