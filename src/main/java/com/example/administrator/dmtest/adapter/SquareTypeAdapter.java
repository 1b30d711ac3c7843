/*
 * Feeds a RecyclerView with square posts in four layouts, chosen from each SquareBean's
 * typeSquare: 1 for the daily almanac card, 2 for the white text card, 3 for the DaoLan card with
 * pictures and counters, and any other value for the picture-and-text card. onCreateViewHolder
 * inflates the layout and the holder's constructor binds its widgets. onBindViewHolder then hands
 * the bean to the matching set…Data method, which fills in text and images and wires the button
 * clicks. Clicks leave through two optional listeners: one for the whole row, and
 * OnSquareDealListener for likes, shares, messages, avatars, pictures and the bottom image. The
 * daily card starts a lunar-date request through CommonModel each time it is bound.
 */
package com.example.administrator.dmtest.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;
import com.example.administrator.dmtest.base.OtherObserver;
import com.example.administrator.dmtest.bean.LunarBean;
import com.example.administrator.dmtest.bean.SquareBean;
import com.example.administrator.dmtest.mvp.model.CommonModel;
import com.example.administrator.dmtest.widget.TextViewVertical;
import com.github.promeg.pinyinhelper.Pinyin;
import com.jaren.lib.view.LikeView;
import com.zgg.commonlibrary.glide.GlideHelper;
import com.zgg.commonlibrary.utils.ArithUtils;
import com.zgg.commonlibrary.utils.EmptyUtils;
import com.zgg.commonlibrary.utils.TimeUtils;
import com.zgg.commonlibrary.utils.ZoomButtonUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SquareTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the constructor's list object itself, not a copy; insertData, loadData and
     * changeData change it in place, so the caller sees those changes, and changes made from
     * outside need a notify call before they show.
     */
    private List<SquareBean> list;
    private Context mContext;

    private OnItemViewClickListener onItemViewClickListener;
    private OnSquareDealListener squareDealListener;//广场消息回调
    private ViewGroup.LayoutParams params;

    /**
     * Until this is set, the button handlers in the set…Data methods only do their local work,
     * such as disabling the like button.
     */
    public void setSquareDealListener(OnSquareDealListener squareDealListener) {
        this.squareDealListener = squareDealListener;
    }

    /**
     * data must not be null, because getItemCount calls size on it.
     */
    public SquareTypeAdapter(Context mContext, List<SquareBean> data) {
        this.list = data;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 inflates item_daily, 2 item_white_card and 3 item_feel; any other value, such as
        // 0 or 4, inflates item_style with the picture-and-text holder.
        if (viewType == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_daily, parent, false);
            return new DailyViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_white_card, parent, false);
            return new WhiteCardViewHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_feel, parent, false);
            return new DaoLanViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_style, parent, false);
            return new PicTextViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Reads typeSquare from the bean at this position; onCreateViewHolder maps that value to a
        // layout.
        return getItem(position).typeSquare;
    }

    //插入数据
    public void insertData(List<SquareBean> data2) {
        if (data2 == null) {
            return;
        }
        this.list.addAll(data2);
        notifyDataSetChanged();
    }

    //加载数据
    public void loadData(List<SquareBean> newlist) {
        if (newlist == null) {
            return;
        }
        list.clear();
        list.addAll(newlist);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than the view type, so it stays in step with
        // onCreateViewHolder only while each type maps to exactly one holder class.
        if (holder instanceof DailyViewHolder) {
            setDailyData((DailyViewHolder) holder, getItem(position));
        } else if (holder instanceof WhiteCardViewHolder) {
            setWhiteCardData((WhiteCardViewHolder) holder, getItem(position));
        } else if (holder instanceof DaoLanViewHolder) {
            setDaoLanData((DaoLanViewHolder) holder, getItem(position));
        } else if (holder instanceof PicTextViewHolder) {
            setPicTextData((PicTextViewHolder) holder, getItem(position));
        }
        // Set again on every bind, replacing the previous listener. The position is read at click
        // time, and getAdapterPosition returns RecyclerView.NO_POSITION (-1) for a row no longer
        // in the adapter.
        holder.itemView.setOnClickListener((view -> {
            if (onItemViewClickListener != null) {
                onItemViewClickListener.onViewClick(holder.itemView, holder.getAdapterPosition());
            }
        }));
    }

    @Override
    public int getItemCount() {
        // One row per bean in the list.
        return list.size();
    }

    //图文
    class PicTextViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextViewVertical tvTitle;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_bg)
        ImageView ivBg;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_pinyin)
        TextView tv_pinyin;
        @BindView(R.id.fb_message)
        FloatingActionButton fb_message;
        @BindView(R.id.fb_like)
        FloatingActionButton fb_like;
        @BindView(R.id.fb_share)
        FloatingActionButton fb_share;
        @BindView(R.id.iv_bottom)
        ImageView iv_bottom;
        @BindView(R.id.lv_like)
        LikeView lv_like;

        public PicTextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //宫廷
    class DaoLanViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.recyclerView_pic)
        RecyclerView recyclerView;
        @BindView(R.id.fb_like)
        FloatingActionButton fb_like;
        @BindView(R.id.fb_share)
        FloatingActionButton fb_share;
        @BindView(R.id.fb_message)
        FloatingActionButton fb_message;
        @BindView(R.id.iv_bottom)
        ImageView iv_bottom;
        @BindView(R.id.rl_root)
        RelativeLayout rl_root;
        @BindView(R.id.rl_content)
        RelativeLayout rl_content;
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.rl_pic)
        RelativeLayout rlPic;
        @BindView(R.id.tv_count)
        TextView tvCount;
        //点赞
        @BindView(R.id.lv_like)
        LikeView lv_like;
        @BindView(R.id.tv_like)
        TextView tvLikeNum;
        @BindView(R.id.tv_comment)
        TextView tvCommentNum;
        @BindView(R.id.tv_look)
        TextView tvLookNum;

        /**
         * Same binding step for item_feel; all eighteen fields are set before setDaoLanData runs.
         */
        public DaoLanViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //白色背景
    class WhiteCardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.fb_like)
        FloatingActionButton fb_like;
        @BindView(R.id.iv_bottom)
        ImageView iv_bottom;
        @BindView(R.id.tv_like)
        TextView tv_like;
        @BindView(R.id.lv_like)
        LikeView lv_like;

        /**
         * Binds the five fields from item_white_card.
         */
        public WhiteCardViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //老黄历
    class DailyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_lunar_date)
        TextView tv_lunar_date;
        @BindView(R.id.tv_lunar_day)
        TextView tv_lunar_day;
        @BindView(R.id.tv_day)
        TextView tv_day;
        @BindView(R.id.tv_month)
        TextView tv_month;
        @BindView(R.id.tv_lunaryear)
        TextView tv_lunaryear;
        @BindView(R.id.tv_default)
        TextView tv_default;
        @BindView(R.id.iv_bottom)
        ImageView iv_bottom;

        /**
         * Binds the ten fields from item_daily; a missing id throws while the holder is created.
         */
        public DailyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //图文
    private void setPicTextData(PicTextViewHolder viewHolder, SquareBean bean) {
        String content = bean.content;
        // The name uses the default typeface, while the title gets the asset font loaded next.
        viewHolder.tvName.setTypeface(Typeface.DEFAULT);
        // The title font is loaded from the assets folder on each bind of this card; the adapter
        // does not cache it.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/title_regular.ttf");
        viewHolder.tvTitle.setTypeface(typeface);
        viewHolder.tvName.setText(bean.nick_name);
        // With null content, the title, content and pinyin views are not written on this bind.
        if (content != null) {
            if (content.contains("-")) {
                // Content is split at its first dash: the part before it goes to the content and
                // pinyin views, and the rest goes to the vertical title. For "ab-cd-e", replace is
                // "ab" and the title gets "cd-e"; for "-xy", replace is empty and the title gets
                // "xy".
                String replace = content.split("-", -1)[0];
                viewHolder.tvContent.setText(replace);
                viewHolder.tvTitle.setText(content.substring(replace.length() + 1, content.length()));
                // Pinyin.toPinyin joins the pinyin of each character with a newline, so two
                // characters give two lines, which are then lowercased.
                viewHolder.tv_pinyin.setText(Pinyin.toPinyin(replace, "\n").toLowerCase());
            } else {
                // Without a dash, the whole content is used for the content, title and pinyin
                // alike.
                viewHolder.tvContent.setText(content);
                viewHolder.tvTitle.setText(content);
                viewHolder.tv_pinyin.setText(Pinyin.toPinyin(content, "\n").toLowerCase());
            }
        }
        GlideHelper.loadCircleImage(mContext, viewHolder.ivIcon, bean.head_Img_url);
        // The background picture also goes through the circular loader, the same call used for the
        // avatar.
        GlideHelper.loadCircleImage(mContext, viewHolder.ivBg, bean.img);
        // Captured once at bind time. The share, like and message handlers use this value, while
        // the bottom-image and avatar handlers read getAdapterPosition again at click time.
        int adapterPosition = viewHolder.getAdapterPosition();
        viewHolder.fb_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (squareDealListener != null) {
                    // getItem returns null for a position outside the list, and that null is what
                    // reaches onShareClick.
                    squareDealListener.onShareClick(getItem(adapterPosition));
                }
            }
        });
        viewHolder.fb_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (squareDealListener != null) {
                    squareDealListener.onLikeClick(adapterPosition, getItem(adapterPosition));
                }
                // The button is disabled for 2000 ms after each tap, so further taps in that span
                // send no onLikeClick. The timer ticks every 1000 ms, but only onFinish acts,
                // turning the button back on.
                viewHolder.fb_like.setEnabled(false);
                new CountDownTimer(2000, 1000) {
                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {
                        viewHolder.fb_like.setEnabled(true);
                    }
                }.start();
            }
        });
        viewHolder.iv_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (squareDealListener != null) {
                    squareDealListener.onBottomClick(getItem(viewHolder.getAdapterPosition()));
                }
            }
        });
        viewHolder.fb_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (squareDealListener != null) {
                    // onMessageClick receives only the bind-time position, not the bean.
                    squareDealListener.onMessageClick(adapterPosition);
                }
            }
        });

        // A likes value other than "0" shows the filled star; a null likes shows the empty star.
        if (bean.likes != null && !bean.likes.equals("0")) {
            setIcon(viewHolder.fb_like, R.drawable.ic_add_star);
        } else {
            setIcon(viewHolder.fb_like, R.drawable.ic_add_star_befor);
        }
        viewHolder.ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (squareDealListener != null) {
                    // Only the poster's userId, from the item at the click-time position, is
                    // passed on.
                    squareDealListener.onHeadClick(getItem(viewHolder.getAdapterPosition()).userId);
                }
            }
        });
        // Zoom feedback is attached on every bind to the three floating buttons; the avatar and
        // bottom image get none.
        ZoomButtonUtil.setClickZoomEffect(viewHolder.fb_like);
        ZoomButtonUtil.setClickZoomEffect(viewHolder.fb_share);
        ZoomButtonUtil.setClickZoomEffect(viewHolder.fb_message);
    }

    //宫廷
    private void setDaoLanData(DaoLanViewHolder viewHolder, SquareBean bean) {
        // Name, content and date are written before the typefaces are set; all six text views are
        // reset to the default typeface on each bind.
        viewHolder.tvName.setText(bean.nick_name);
        viewHolder.tvContent.setText(bean.content);
        // create_time is formatted by TimeUtils.getSquareTime for the date line.
        viewHolder.tvDate.setText(TimeUtils.getSquareTime(bean.create_time));
        viewHolder.tvName.setTypeface(Typeface.DEFAULT);
        viewHolder.tvContent.setTypeface(Typeface.DEFAULT);
        viewHolder.tvDate.setTypeface(Typeface.DEFAULT);
        viewHolder.tvLikeNum.setTypeface(Typeface.DEFAULT);
        viewHolder.tvLookNum.setTypeface(Typeface.DEFAULT);
        viewHolder.tvCommentNum.setTypeface(Typeface.DEFAULT);
        //图片
        GlideHelper.loadCircleImage(mContext, viewHolder.ivIcon, bean.head_Img_url);
        // img holds one URL or several separated by commas; null or empty skips both picture
        // areas.
        String pic = bean.img;
        if (!TextUtils.isEmpty(pic)) {
            List<String> imgData = new ArrayList<>();
            if (pic.contains(",")) {
                // String.split drops trailing empty parts, so "a,b," yields two URLs, while "a,,b"
                // yields three with an empty middle one.
                imgData.addAll(Arrays.asList(pic.split(",")));
            } else {
                imgData.add(pic);
            }
            // Fewer than six URLs show only the first as a cover with a count: "a,b,c" loads a
            // into iv_image and puts "共3张照片" in tvCount. Six or more go to the three-column grid,
            // and the cover is hidden.
            if (imgData.size() < 6) {
                viewHolder.recyclerView.setVisibility(View.GONE);
                viewHolder.rlPic.setVisibility(View.VISIBLE);
                GlideHelper.loadImage(mContext, viewHolder.iv_image, imgData.get(0));
                viewHolder.tvCount.setText("共" + imgData.size() + "张照片");
            } else {
                // A new GridLayoutManager and ShowImageAdapter are created on each bind of a post
                // with six or more images, replacing whatever the recycled grid held.
                viewHolder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                ShowImageAdapter showImageadapter = new ShowImageAdapter(mContext);
                viewHolder.recyclerView.setAdapter(showImageadapter);
                showImageadapter.loadData(imgData);
                viewHolder.recyclerView.setVisibility(View.VISIBLE);
                viewHolder.rlPic.setVisibility(View.GONE);
                // A grid tap hands the listener this post's whole URL list plus the tapped index,
                // for example 4 for the fifth picture.
                showImageadapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
                    @Override
                    public void onViewClick(View view, int position) {
                        if (squareDealListener != null) {
                            squareDealListener.onPicsClick(imgData, position);
                        }
                    }
                });

            }
        } else {
            // With no image, both the grid and the single-picture area are hidden.
            viewHolder.recyclerView.setVisibility(View.GONE);
            viewHolder.rlPic.setVisibility(View.GONE);
        }
        // Same bind-time capture as in setPicTextData: share, like and message use it, while the
        // bottom image, cover and avatar read the position at click time.
        int adapterPosition = viewHolder.getAdapterPosition();
        viewHolder.fb_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (squareDealListener != null) {
                    squareDealListener.onShareClick(getItem(adapterPosition));
                }
            }
        });
        viewHolder.fb_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (squareDealListener != null) {
                    squareDealListener.onLikeClick(adapterPosition, getItem(adapterPosition));
                }
                // Same 2000 ms lockout of the like button as on the picture-and-text card.
                viewHolder.fb_like.setEnabled(false);
                new CountDownTimer(2000, 1000) {
                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {
                        viewHolder.fb_like.setEnabled(true);
                    }
                }.start();
            }
        });
        viewHolder.fb_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (squareDealListener != null) {
                    squareDealListener.onMessageClick(adapterPosition);
                }
            }
        });

        viewHolder.iv_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (squareDealListener != null) {
                    squareDealListener.onBottomClick(getItem(viewHolder.getAdapterPosition()));
                }
            }
        });

        // A cover tap sends the whole bean, whereas grid taps send the URL list and an index.
        viewHolder.rlPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (squareDealListener != null) {
                    squareDealListener.onPicClick(getItem(viewHolder.getAdapterPosition()));
                }
            }
        });

        // As on the picture-and-text card, a null likes value shows the empty star.
        if (bean.likes != null && !bean.likes.equals("0")) {
            setIcon(viewHolder.fb_like, R.drawable.ic_add_star);
        } else {
            setIcon(viewHolder.fb_like, R.drawable.ic_add_star_befor);
        }
        viewHolder.ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (squareDealListener != null) {
                    squareDealListener.onHeadClick(getItem(viewHolder.getAdapterPosition()).userId);
                }
            }
        });
        // Zero and nonzero counts both end up as the number's text, so 0 shows "0" and 12 shows
        // "12".
        int commentcounts = bean.commentNum;
        if (commentcounts != 0) {
            viewHolder.tvCommentNum.setText(String.valueOf(commentcounts));
        } else {
            viewHolder.tvCommentNum.setText("0");
        }
        String num = bean.num;
        // num is shown exactly as received; when EmptyUtils judges it null or empty, "0" is shown
        // instead.
        if (!EmptyUtils.isEmptyString(num)) {
            viewHolder.tvLikeNum.setText(num);
        } else {
            viewHolder.tvLikeNum.setText("0");
        }
        // The view count comes from comments, not from the bean. Math.pow gives commentNum cubed,
        // which is 8 for 2 comments. That result goes with 0.5 into ArithUtils.mul, the int cast
        // truncates it, and 16 is added.
        int views = (int) ArithUtils.mul(Math.pow(commentcounts, 3), 0.5) + 16;
        viewHolder.tvLookNum.setText(String.valueOf(views));
        // Zoom feedback is attached to the three floating buttons again on each bind.
        ZoomButtonUtil.setClickZoomEffect(viewHolder.fb_like);
        ZoomButtonUtil.setClickZoomEffect(viewHolder.fb_share);
        ZoomButtonUtil.setClickZoomEffect(viewHolder.fb_message);

    }

    /*白色背景*/
    private void setWhiteCardData(WhiteCardViewHolder viewHolder, SquareBean bean) {
        // Only the content, like button, bottom image and like line are set; this card has no
        // avatar or name.
        viewHolder.tvContent.setText(bean.content);
        // Bind-time position, used only by the like handler.
        int adapterPosition = viewHolder.getAdapterPosition();
        viewHolder.fb_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (squareDealListener != null) {
                    squareDealListener.onLikeClick(adapterPosition, getItem(adapterPosition));
                }
                // Same 2000 ms lockout as on the other cards.
                viewHolder.fb_like.setEnabled(false);
                new CountDownTimer(2000, 1000) {
                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {
                        viewHolder.fb_like.setEnabled(true);
                    }
                }.start();
            }
        });
        viewHolder.iv_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (squareDealListener != null) {
                    // The bottom-image tap reads the position at click time.
                    squareDealListener.onBottomClick(getItem(viewHolder.getAdapterPosition()));
                }
            }
        });
        // With num "5" this reads "5人喜欢了"; likes is the viewer's flag, and a null likes shows
        // the empty star.
        viewHolder.tv_like.setText(bean.num + "人喜欢了");
        if (bean.likes != null && !bean.likes.equals("0")) {
            setIcon(viewHolder.fb_like, R.drawable.ic_add_star);
        } else {
            setIcon(viewHolder.fb_like, R.drawable.ic_add_star_befor);
        }
        // Only the like button gets zoom feedback on this card.
        ZoomButtonUtil.setClickZoomEffect(viewHolder.fb_like);
    }

    /*设置老黄历*/
    private void setDailyData(DailyViewHolder holder, SquareBean bean) {
        // Text and avatar are filled at once; the date views wait for the lunar request below.
        holder.tvContent.setText(bean.content);
        holder.tvName.setText(bean.nick_name);
        GlideHelper.loadCircleImage(mContext, holder.ivIcon, bean.head_Img_url);
        // The post's create_time, converted by TimeUtils.dateToString, becomes the date key of the
        // lunar request.
        String time = TimeUtils.dateToString(bean.create_time);
        holder.tv_default.setTypeface(Typeface.DEFAULT);
        // The five date views are blanked before the request, so a recycled holder does not show
        // another post's dates while the request runs.
        holder.tv_lunaryear.setText("");
        holder.tv_lunar_day.setText("");
        holder.tv_day.setText("");
        holder.tv_month.setText("");
        holder.tv_lunar_date.setText("");
        // The lunar data arrives asynchronously and is written to the holder captured here only
        // while that holder is still bound to this bean.
        CommonModel.newInstance().getLunarData(time, new OtherObserver<LunarBean>() {
            @Override
            protected void onFinish() {

            }

            @Override
            protected void onSuccess(LunarBean response) {
                // Only a response code of 0 fills the date views; on failure or error they stay
                // blank as cleared at bind.
                if (response.getCode() == 0 && getItem(holder.getAdapterPosition()) == bean) {
                    // The year line is the year, then the zodiac in brackets, then 年; with
                    // getCYear "甲子" and getCAnimal "鼠" it reads "甲子[鼠]年".
                    LunarBean.DataBean data = response.getData();
                    holder.tv_lunaryear.setText(data.getCYear() + "[" + data.getCAnimal() + "]" + "年");
                    holder.tv_lunar_day.setText("农历" + data.getHzMonth() + "月" + data.getHzDay());
                    // getSDay and getSMonth go to separate views, with the month prefixed by a
                    // slash, so 5 and 3 show as "5" and "/3".
                    holder.tv_day.setText(data.getSDay());
                    holder.tv_month.setText("/" + data.getSMonth());
                    // getCMonth and getCDay form one line, so month 3 and day 5 give "3月5日".
                    holder.tv_lunar_date.setText(data.getCMonth() + "月" + data.getCDay() + "日");
                }
            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }
        });
        // Both handlers read the holder's position at click time.
        holder.iv_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (squareDealListener != null) {
                    squareDealListener.onBottomClick(getItem(holder.getAdapterPosition()));
                }
            }
        });
        holder.ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (squareDealListener != null) {
                    squareDealListener.onHeadClick(getItem(holder.getAdapterPosition()).userId);
                }
            }
        });
    }

    /**
     * Bounds-checked lookup: with three items, positions 0 to 2 return beans, while 3 or -1
     * (RecyclerView.NO_POSITION) return null instead of throwing.
     */
    public SquareBean getItem(int position) {
        if (position < 0 || position > list.size() - 1) {
            return null;
        }
        return list.get(position);
    }

    /**
     * Loads the drawable from resources on each call and replaces the button's image; the cards
     * use it to show the filled or empty star.
     */
    private void setIcon(FloatingActionButton mTypeIcon, int resId) {
        Drawable icon = mContext.getResources().getDrawable(resId);
        mTypeIcon.setImageDrawable(icon);
    }


    /**
     * The row click handler reads this field at click time, so setting it later still affects rows
     * already bound.
     */
    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Replaces one bean and rebinds only that row; position must lie within 0..size-1, or List.set
     * throws IndexOutOfBoundsException.
     */
    public void changeData(int position, SquareBean bean) {
        list.set(position, bean);
        notifyItemChanged(position);
    }

    //点击事件的回调
    public interface OnItemViewClickListener {
        /**
         * position is the click-time adapter position and may be -1 for a row already removed.
         */
        void onViewClick(View view, int position);
    }


    /**
     * Callbacks for the buttons and images inside a card; each is invoked only when a listener is
     * set.
     */
    public interface OnSquareDealListener {
        //点击列表中的图片
        void onPicClick(SquareBean datas);

        /**
         * Receives this post's full URL list and the tapped grid index.
         */
        void onPicsClick(List<String> imgData, int position);

        /**
         * Only the poster's userId is passed.
         */
        void onHeadClick(String userId);

        /**
         * Receives the position captured when the row was bound, together with getItem at that
         * position, which is null if the position is outside the list.
         */
        void onLikeClick(int adapterPosition, SquareBean item);

        void onShareClick(SquareBean item);

        void onBottomClick(SquareBean item);

        /**
         * Receives only the bind-time position.
         */
        void onMessageClick(int adapterPosition);
    }
}
