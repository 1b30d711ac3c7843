/*
 * Shows VideoBean items as full-item video players, each with user info, a like button and an
 * optional goods panel, and reports user actions to an OnLabelClickListener by adapter position.
 * onBindViewHolder resets the recycled holder, sets up the YoungVideo player lazily, fills text
 * and images, then installs click and playback listeners. Each item's isOpen flag holds the goods
 * panel state. llClose and 80 progress set it; ivClose and completion clear it; every bind reads
 * it to reopen the panel. The isPlay field lets only the first bind of position 0 start playback
 * by itself.
 */
package com.example.administrator.dmtest.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;
import com.example.administrator.dmtest.bean.GoodsBean;
import com.example.administrator.dmtest.bean.VideoBean;
import com.example.administrator.dmtest.video.YoungVideo;
import com.jaren.lib.view.LikeView;
import com.loopeer.shadow.ShadowView;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.zgg.commonlibrary.glide.GlideHelper;
import com.zgg.commonlibrary.utils.AnimationUtil;
import com.zgg.commonlibrary.utils.EmptyUtils;
import com.zgg.commonlibrary.utils.ImgUrlUtils;
import com.zgg.commonlibrary.utils.VideoUtils;

public class YoungVideoDetailAdapter extends BaseRecyclerAdapter<VideoBean, YoungVideoDetailAdapter.ViewHolder> {

    /**
     * The play tag shared by every player in this list; together with the position it tells the
     * player library which list item a player belongs to.
     */
    public static final String TAG=YoungVideoDetailAdapter.class.getSimpleName();
    /**
     * May stay null. Handlers then skip their callbacks, and the completion, ivClose and llClose
     * handlers also skip their panel changes and isOpen updates, because those sit inside the null
     * check.
     */
    private OnLabelClickListener labelClickListener;

    public void setLabelClickListener(OnLabelClickListener labelClickListener) {
        this.labelClickListener = labelClickListener;
    }

    public YoungVideoDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_young_video_detail_v2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The listeners below capture item and read and write its likes and isOpen fields
        // directly, so toggled state stays with the bean across rebinds.
        final VideoBean item = getItem(position);
        String videoResource = item.video;
        // Both goods panels start hidden on every bind, so a recycled holder shows no panel left
        // from its previous item; an item left open slides its panel back in.
        holder.shadowViewClose.setVisibility(View.GONE);
        holder.llViewOpen.setVisibility(View.GONE);
        if (item.isOpen) openDialog(holder);
        // Lazy setup stores the source URL without preparing playback. The true flag asks the
        // player to cache while playing, with no cache path, no headers and an empty title.
        holder.video.setUpLazy(videoResource, true, null, null, "");
        holder.video.getBackButton().setVisibility(View.GONE);
        holder.video.getTitleTextView().setVisibility(View.GONE);
        holder.video.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.video.startWindowFullscreen(mContext, false, true);
            }
        });
        holder.video.setPlayTag(YoungVideoDetailAdapter.TAG);
        holder.video.setPlayPosition(position);
        holder.video.setThumbPlay(true);
        holder.video.setAutoFullWithSize(true);
        //音频焦点冲突时是否释放
        holder.video.setReleaseWhenLossAudio(false);
        holder.video.setShowFullAnimation(false);
        holder.video.setIsTouchWiget(false);  // 小屏时不触摸滑动
        //增加封面
        String cover = item.cover;
        // A non-empty cover URL becomes the thumbnail; otherwise VideoUtils fills the player's
        // cover image from the video URL itself.
        if (!TextUtils.isEmpty(cover)) {
            holder.video.loadCoverImage(cover);
        } else {
            VideoUtils.loadVideoScreenshot(mContext, item.video, holder.video.getmCoverImage(), 0);
        }

        // Typefaces are reset to the default on every bind, overriding whatever the layout or an
        // earlier bind set.
        holder.tvUserName.setTypeface(Typeface.DEFAULT);
        holder.tvTitle.setTypeface(Typeface.DEFAULT);
        holder.tvName.setTypeface(Typeface.DEFAULT);
        holder.tvCloseArrow.setTypeface(Typeface.DEFAULT);
        holder.tvAd.setTypeface(Typeface.DEFAULT);
        holder.tvEnter.setTypeface(Typeface.DEFAULT);

        holder.tvUserName.setText(item.nname);
        holder.tvTitle.setText(item.title);
        // likes is read as 0 for not liked and any other value as liked, so 0 shows the gray star.
        holder.ivLike.setImageResource(item.likes == 0 ?
                R.drawable.ic_add_star_befor_gray1 : R.drawable.ic_add_star);
        holder.tvDes.setText(item.autograph);

        // Goods views are filled only when the item has goods; otherwise they are cleared, so a
        // recycled holder keeps no old goods text or image.
        if (hasGoods(item)) {
            GoodsBean goods = item.item;
            GlideHelper.loadImage(mContext, holder.ivPic, ImgUrlUtils.getFirstUrl(goods.homeImg));
            holder.tvAd.setText(goods.describes);
            holder.tvName.setText(goods.name);
        } else {
            Glide.with(mContext).clear(holder.ivPic);
            holder.tvAd.setText("");
            holder.tvName.setText("");
        }

        GlideHelper.loadCircleImage(mContext, holder.ivIcon, item.headurl);
        Glide.with(mContext).clear(holder.ivVip);
        // autograph feeds both the description text above and the VIP badge. ivVip was cleared
        // just before, so a recycled holder shows no old badge.
        String autograph = item.autograph;
        if (autograph != null) {
            // The autograph value "2" or "3" picks the VIP badge. Any other value leaves ivVip
            // empty.
            if (autograph.equals("2")) {
                GlideHelper.loadResImage(mContext, holder.ivVip, R.mipmap.vip1);
            } else if (autograph.equals("3")) {
                GlideHelper.loadResImage(mContext, holder.ivVip, R.mipmap.vip2);
            }
        }

        // Auto-start happens once. The first bind of position 0 starts playback and hides the
        // view_bg overlay, then turns the flag off, so rebinding position 0 after scrolling back
        // does not start it again.
        if (position == 0 && isPlay) {
            holder.video.startPlayLogic();
            holder.view_bg.setVisibility(View.GONE);
            isPlay = false;
        }

        // Tapping the overlay hides it and starts playback before the listener is told.
        holder.view_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.view_bg.setVisibility(View.GONE);
                holder.video.startAfterPrepared();
                if (labelClickListener != null) {
                    // getAdapterPosition is read at click time because the bind position can be
                    // stale after inserts or removals; it is -1 (NO_POSITION) once the item has
                    // been removed.
                    labelClickListener.onClick(holder.getAdapterPosition());
                }
            }
        });

        holder.iv_deal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (labelClickListener != null) {
                    labelClickListener.onDealClick(holder.getAdapterPosition());
                }
            }
        });
        holder.iv_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (labelClickListener != null) {
                    labelClickListener.onMessageClick(holder.getAdapterPosition());
                }
            }
        });
        // The icon is flipped from the old likes value and the listener is called before likes
        // itself toggles. Example: likes 0 shows the filled star, calls onLikeClick, sets likes to
        // 1 and shows the LikeView for 2 seconds. likes 1, or any nonzero value, shows the gray
        // star and becomes 0.
        holder.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.ivLike.setImageResource(
                        item.likes == 0 ? R.drawable.ic_add_star : R.drawable.ic_add_star_befor_gray1
                );
                if (labelClickListener != null) {
                    labelClickListener.onLikeClick(holder.getAdapterPosition());
                }
                item.likes = item.likes == 0 ? 1 : 0;
                if (item.likes == 1) {
                    holder.iv_like.setVisibility(View.VISIBLE);
                    holder.iv_like.setChecked(true);
                    // Only onFinish matters here: after 2000 ms it hides the like animation view;
                    // the 1000 ms ticks do nothing.
                    new CountDownTimer(2000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {}

                        @Override
                        public void onFinish() {
                            holder.iv_like.setVisibility(View.GONE);
                        }
                    }.start();
                }

                //防重复点击计时器
                holder.ivLike.setEnabled(false);
                // ivLike stays disabled for 2000 ms, so a like and an unlike cannot both happen
                // within that window.
                new CountDownTimer(2000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {}

                    @Override
                    public void onFinish() {
                        holder.ivLike.setEnabled(true);
                    }
                }.start();
            }
        });
        holder.video.setOnPlayListener(new YoungVideo.OnPlayListener() {
            @Override
            public void onAutoCompletion() {
                // On completion the panel is closed and isOpen is cleared, so the next bind does
                // not reopen it.
                if (labelClickListener != null) {
                    labelClickListener.onAutoCompletion(holder.getAdapterPosition());
                    closeDialog(holder);
                    item.isOpen = false;
                }
            }
        });

        holder.ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (labelClickListener != null) {
                    labelClickListener.onHeadClick(holder.getAdapterPosition());
                }
            }
        });
        holder.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (labelClickListener != null) {
                    labelClickListener.onOpenCloseClick(holder.getAdapterPosition());
                    // The panel animates closed only when marked open; otherwise the tap just
                    // notifies the listener.
                    if (item.isOpen) {
                        closeDialog(holder);
                        item.isOpen = false;
                    }
                }
            }
        });

        holder.llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (labelClickListener != null) {
                    labelClickListener.onOpenCloseClick(holder.getAdapterPosition());
                    // Opening here has no isOpen check, unlike the close handler above.
                    openDialog(holder);
                    item.isOpen = true;
                }
            }
        });
        // The progress listener is installed only for items with goods. Otherwise it is removed,
        // so a recycled holder keeps no listener set for an earlier item.
        if (hasGoods(item)) {
            holder.video.setGSYVideoProgressListener(new GSYVideoProgressListener() {
                @Override
                public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                    // The listener fires again and again during playback. The isOpen check makes
                    // the panel open only when progress first reaches 80 or more, not on every
                    // later callback.
                    if (progress >= 80) {
                        if (!item.isOpen) {
                            openDialog(holder);
                            item.isOpen = true;
                        }
                    }
                }
            });
        } else {
            holder.video.setGSYVideoProgressListener(null);
        }

        holder.tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (labelClickListener != null) {
                    labelClickListener.onGoodsDetail(holder.getAdapterPosition());
                }
            }
        });
    }

    private boolean hasGoods(VideoBean bean) {
        // An item has goods when EmptyUtils does not report bean.item as empty. The goods views
        // and the progress listener both depend on this.
        return !EmptyUtils.isEmptyObject(bean.item);
    }
    /**
     * Starts true and is cleared by the first bind of position 0; nothing in this adapter sets it
     * back.
     */
    boolean isPlay = true;

    /**
     * ButterKnife.bind in the constructor fills these fields from the item view, so
     * onBindViewHolder can use them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.video)
        YoungVideo video;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.iv_vip)
        ImageView ivVip;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.tv_des)
        TextView tvDes;
        @BindView(R.id.view_bg)
        View view_bg;
        @BindView(R.id.iv_message)
        ImageView iv_message;
        @BindView(R.id.iv_deal)
        ImageView iv_deal;

        @BindView(R.id.iv_close)
        ImageView ivClose;

        /**
         * The LikeView with id lv_like, separate from the ImageView ivLike. It shows the like
         * animation and is hidden 2 seconds after a like.
         */
        @BindView(R.id.lv_like)
        LikeView iv_like;
        @BindView(R.id.iv_close_goods)
        ImageView ivCloseGoods;
        @BindView(R.id.ll_goods_open)
        LinearLayout llViewOpen;
        @BindView(R.id.shadow_goods_close)
        ShadowView shadowViewClose;
        @BindView(R.id.ll_close)
        LinearLayout llClose;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_ad)
        TextView tvAd;
        @BindView(R.id.tv_close_goods_arrow)
        TextView tvCloseArrow;
        @BindView(R.id.tv_enter)
        TextView tvEnter;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Starts an endless wobble on ivCloseGoods, rotating between 15 and -5 degrees around its
     * centre for 300 ms each way with overshoot. It then gives llViewOpen and shadowViewClose to
     * AnimationUtil for a 500 ms move.
     */
    private void closeDialog(final ViewHolder holder) {
        RotateAnimation closeAnim = new RotateAnimation(15, -5, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        closeAnim.setInterpolator(new OvershootInterpolator());
        closeAnim.setDuration(300);
        closeAnim.setRepeatCount(Animation.INFINITE);
        closeAnim.setRepeatMode(Animation.REVERSE);
        holder.ivCloseGoods.startAnimation(closeAnim);

        AnimationUtil.with().moveToViewRightWelt(holder.llViewOpen, holder.shadowViewClose, 500);
    }

    /**
     * Hides shadowViewClose at once, then animates llViewOpen over 500 ms through AnimationUtil.
     * The caller sets isOpen.
     */
    private void openDialog(final ViewHolder holder) {
        holder.shadowViewClose.setVisibility(View.GONE);
        AnimationUtil.with().rightMoveToViewLocation(holder.llViewOpen, 500);
    }

    @Override
    protected boolean useItemAnimation() {
        return true;
    }

    /**
     * Each callback gets holder.getAdapterPosition() at the time of the event; onOpenCloseClick
     * serves both the open control and the close control.
     */
    public interface OnLabelClickListener {
        void onAutoCompletion(int position);
        void onClick(int position);
        void onDealClick(int position);
        void onMessageClick(int position);
        void onLikeClick(int position);
        void onHeadClick(int position);
        void onOpenCloseClick(int position);
        void onGoodsDetail(int position);
    }
}
