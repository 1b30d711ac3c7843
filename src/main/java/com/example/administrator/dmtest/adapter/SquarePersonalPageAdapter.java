/*
 * Feeds a RecyclerView of square posts from one list of SquareBean and picks one of five card
 * layouts from each bean's typeSquare: 1 daily, 2 white card, 3 DaoLan, 4 picture-text, and any
 * other value the add-new card. onCreateViewHolder inflates the layout for the type, and
 * onBindViewHolder dispatches to the matching set...Data method. Those methods fill the views and
 * wire button clicks to an optional OnSquareDealListener, while whole-row taps go to a separate
 * OnItemViewClickListener. insertData, loadData and changeData change the list and then notify the
 * RecyclerView.
 */
package com.example.administrator.dmtest.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.CountDownTimer;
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

import butterknife.ButterKnife;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;
import com.example.administrator.dmtest.base.OtherObserver;
import com.example.administrator.dmtest.bean.LunarBean;
import com.example.administrator.dmtest.bean.SquareBean;
import com.example.administrator.dmtest.mvp.model.CommonModel;
import com.example.administrator.dmtest.widget.TextViewVertical;
import com.github.promeg.pinyinhelper.Pinyin;
import com.zgg.commonlibrary.glide.GlideHelper;
import com.zgg.commonlibrary.utils.TimeUtils;
import com.zgg.commonlibrary.utils.ZoomButtonUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SquarePersonalPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the caller's list itself, stored without copying. insertData, loadData and
     * changeData change it in place, so the caller sees the same changes.
     */
    private List<SquareBean> list;
    private Context mContext;
    private OnItemViewClickListener onItemViewClickListener;
    private ViewGroup.LayoutParams params;
    /**
     * Receives every card button action. Each click handler checks it for null, so without a
     * listener the buttons do nothing, and the like button's two-second disable is skipped too.
     */
    private OnSquareDealListener squareDealListener;

    public void setSquareDealListener(OnSquareDealListener listener) {
        squareDealListener = listener;
    }

    public SquarePersonalPageAdapter(Context context, List<SquareBean> data) {
        this.list = data;
        this.mContext = context;
    }

    /**
     * viewType is the typeSquare value returned by getItemViewType. Values 1 to 4 pick the daily,
     * white card, DaoLan and picture-text layouts.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_daily, parent, false);
            return new DailyViewHolder(rootView);
        } else if (viewType == 2) {
            View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_white_card, parent, false);
            return new WhiteCardViewHolder(rootView);
        } else if (viewType == 3) {
            View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_feel, parent, false);
            return new DaoLanViewHolder(rootView);
        } else if (viewType == 4) {
            View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_style, parent, false);
            return new PicTextViewHolder(rootView);
        } else {
            // Every other value, for example 0 or 5, falls through to the add-new card, which is
            // why onBindViewHolder can cast its last case to AddSquareViewHolder.
            View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_add_new_square, parent, false);
            return new AddSquareViewHolder(rootView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).typeSquare;

    }

    /**
     * Appends data to the end of the list and redraws every row. null is ignored, but an empty
     * list still triggers a full refresh.
     */
    public void insertData(List<SquareBean> data) {
        if (data == null) {
            return;
        }
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole list with data. An empty list clears the view, while null leaves the
     * current items untouched.
     */
    public void loadData(List<SquareBean> data) {
        if (data == null) {
            return;
        }
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DailyViewHolder) {
            // Binds from the position argument, which stays valid while updates are pending.
            setDailyData((DailyViewHolder) holder, getItem(position));
        } else if (holder instanceof WhiteCardViewHolder) {
            setWhiteCardData((WhiteCardViewHolder) holder, getItem(position));
        } else if (holder instanceof DaoLanViewHolder) {
            setDaoLanData((DaoLanViewHolder) holder, getItem(position));
        } else if (holder instanceof PicTextViewHolder) {
            setPicTextData((PicTextViewHolder) holder, getItem(position));
        } else {
            setAddSquareData((AddSquareViewHolder) holder, getItem(position));
        }
        // The row listener is replaced on each bind and reads holder.getAdapterPosition() at click
        // time, so it reports the row's current position even after earlier rows were inserted or
        // removed.
        holder.itemView.setOnClickListener(v -> {
            if (onItemViewClickListener != null) {
                onItemViewClickListener.onViewClick(holder.itemView, holder.getAdapterPosition());
            }
        });
    }

    /**
     * Only resets the label's typeface; the bean is not read.
     */
    private void setAddSquareData(AddSquareViewHolder holder, SquareBean squareBean) {
        holder.tvAdd.setTypeface(Typeface.DEFAULT);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Fills a picture-text card. content is split at its first dash into a short name and a title,
     * the name's pinyin is shown beside it, and the share, like, bottom and message buttons are
     * wired to squareDealListener.
     */
    private void setPicTextData(final PicTextViewHolder holder, SquareBean squareBean) {
        String content = squareBean.content;
        holder.tvName.setTypeface(Typeface.DEFAULT);
        // Loads the title font from assets/fonts/title_regular.ttf on each bind and applies it
        // only to the vertical title.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/title_regular.ttf");
        holder.tvTitle.setTypeface(typeface);
        holder.tvName.setText(squareBean.nick_name);
        String name = "";
        if (content != null) {
            if (content.contains("-")) {
                // With limit -1, split keeps empty parts, and index 0 is the text before the first
                // dash: for "ab-cd-ef" the name is "ab".
                name = content.split("-", -1)[0];
                holder.tvContent.setText(name);
                // The title is everything after that first dash, so "ab-cd-ef" gives "cd-ef". A
                // leading dash gives an empty name, with the rest as the title.
                holder.tvTitle.setText(content.substring(name.length() + 1, content.length()));
                // Pinyin.toPinyin is given "\n" as its separator, so each syllable sits on its own
                // line before the result is lowercased.
                holder.tv_pinyin.setText(Pinyin.toPinyin(name, "\n").toLowerCase());
            } else {
                holder.tvContent.setText(content);
                holder.tvTitle.setText(content);
                holder.tv_pinyin.setText(Pinyin.toPinyin(content, "\n").toLowerCase());
            }
        }
        GlideHelper.loadCircleImage(mContext, holder.ivIcon, squareBean.head_Img_url);
        GlideHelper.loadCircleImage(mContext, holder.ivBg, squareBean.img);
        // Position captured at bind time. The share, like and message handlers below use this
        // value, while the bottom handler reads the current position at click time.
        final int adapterPosition = holder.getAdapterPosition();
        holder.fb_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (squareDealListener != null) {
                    squareDealListener.onShareClick(getItem(adapterPosition));
                }

            }
        });
        holder.fb_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (squareDealListener != null) {
                    squareDealListener.onLikeClick(adapterPosition, getItem(adapterPosition));
                    // Re-enables the button after 2000 ms; the 1000 ms tick does nothing. The
                    // timer is started before setEnabled(false), but onFinish cannot run until
                    // this handler has returned, so the button stays disabled for the full period.
                    new CountDownTimer(2000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            holder.fb_like.setEnabled(true);
                        }
                    }.start();
                    holder.fb_like.setEnabled(false);
                }

            }
        });
        // If the row has been removed, getAdapterPosition returns -1 and getItem turns that into
        // null, which is what onBottomClick then receives.
        holder.iv_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (squareDealListener != null) {
                    squareDealListener.onBottomClick(getItem(holder.getAdapterPosition()));
                }
            }
        });
        holder.fb_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (squareDealListener != null) {
                    squareDealListener.onMessageClick(getItem(adapterPosition));
                }
            }
        });
        // Any likes value other than "0" counts as liked and shows the filled star. A null value
        // shows the empty star.
        if (squareBean.likes != null && !squareBean.likes.equals("0")) {
            setIcon(holder.fb_like, R.drawable.ic_add_star);
        } else {
            setIcon(holder.fb_like, R.drawable.ic_add_star_befor);
        }

        ZoomButtonUtil.setClickZoomEffect(holder.fb_like);
        ZoomButtonUtil.setClickZoomEffect(holder.fb_share);
        ZoomButtonUtil.setClickZoomEffect(holder.fb_message);
    }

    /**
     * Fills a DaoLan card with author, text and formatted time. It then shows either a single
     * picture with a count or a three-column grid, depending on how many comma-separated entries
     * img holds.
     */
    private void setDaoLanData(final DaoLanViewHolder holder, SquareBean squareBean) {
        holder.tvName.setText(squareBean.nick_name);
        holder.tvContent.setText(squareBean.content);
        holder.tvDate.setText(TimeUtils.getSquareTime(squareBean.create_time));
        holder.tvName.setTypeface(Typeface.DEFAULT);
        holder.tvContent.setTypeface(Typeface.DEFAULT);
        holder.tvDate.setTypeface(Typeface.DEFAULT);
        GlideHelper.loadCircleImage(mContext, holder.ivIcon, squareBean.head_Img_url);
        final String img = squareBean.img;
        if (!TextUtils.isEmpty(img)) {
            final List<String> imgData = new ArrayList<>();
            // img holds image sources separated by commas: "a,b,c" becomes three entries, and a
            // value without a comma becomes one.
            if (img.contains(",")) {
                imgData.addAll(Arrays.asList(img.split(",")));
            } else {
                imgData.add(img);
            }
            // Fewer than six images show only the first one in the single-picture panel, with the
            // total as a count, so "a,b,c" shows a with "3". Six or more go to the grid.
            if (imgData.size() < 6) {
                holder.recyclerView.setVisibility(View.GONE);
                holder.rlPic.setVisibility(View.VISIBLE);
                GlideHelper.loadImage(mContext, holder.iv_image, imgData.get(0));
                holder.tvCount.setText(String.valueOf(imgData.size()));
            } else {
                holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                // A new ShowImageAdapter and GridLayoutManager are set on each bind, so a recycled
                // holder does not keep the previous post's grid adapter.
                ShowImageAdapter adapter = new ShowImageAdapter(mContext);
                holder.recyclerView.setAdapter(adapter);
                adapter.loadData(imgData);
                holder.recyclerView.setVisibility(View.VISIBLE);
                holder.rlPic.setVisibility(View.GONE);
                // Tapping a grid cell passes the full image list and the tapped cell's index to
                // onPicsClick.
                adapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
                    @Override
                    public void onViewClick(View view, int itemPosition) {
                        if (squareDealListener != null) {
                            squareDealListener.onPicsClick(imgData, itemPosition);
                        }
                    }
                });
            }
        } else {
            // With no images both the grid and the single-picture panel are hidden.
            holder.recyclerView.setVisibility(View.GONE);
            holder.rlPic.setVisibility(View.GONE);
        }

        // As on the picture-text card, share, like and message use this bind-time position. The
        // bottom image and the single-picture panel read the position when clicked.
        final int adapterPosition = holder.getAdapterPosition();
        holder.fb_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (squareDealListener != null) {
                    squareDealListener.onShareClick(getItem(adapterPosition));
                }

            }
        });
        holder.fb_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (squareDealListener != null) {
                    squareDealListener.onLikeClick(adapterPosition, getItem(adapterPosition));
                    // The button stays disabled for the 2000 ms the timer runs, so repeated taps
                    // in that time do not reach onLikeClick.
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

            }
        });
        holder.fb_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (squareDealListener != null) {
                    squareDealListener.onMessageClick(getItem(adapterPosition));
                }
            }
        });
        holder.iv_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (squareDealListener != null) {
                    squareDealListener.onBottomClick(getItem(holder.getAdapterPosition()));
                }
            }
        });
        // Tapping the single-picture panel hands the whole item to onPicClick rather than an image
        // index.
        holder.rlPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (squareDealListener != null) {
                    squareDealListener.onPicClick(getItem(holder.getAdapterPosition()));
                }
            }
        });
        // As on the picture-text card, a null likes value shows the empty star.
        if (squareBean.likes != null && !squareBean.likes.equals("0")) {
            setIcon(holder.fb_like, R.drawable.ic_add_star);
        } else {
            setIcon(holder.fb_like, R.drawable.ic_add_star_befor);
        }
        ZoomButtonUtil.setClickZoomEffect(holder.fb_like);
        ZoomButtonUtil.setClickZoomEffect(holder.fb_share);
        ZoomButtonUtil.setClickZoomEffect(holder.fb_message);

    }

    /**
     * Fills a white card with its text, the like count and a like button. This card has no share
     * or message button, so only fb_like gets the zoom effect.
     */
    private void setWhiteCardData(final WhiteCardViewHolder holder, SquareBean square) {
        String content = square.content;
        holder.tvContent.setText(content);
        holder.tv_like.setTypeface(Typeface.DEFAULT);
        // Bind-time position for the like handler; the bottom handler below reads the current
        // position instead.
        final int adapterPosition = holder.getAdapterPosition();
        holder.fb_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (squareDealListener != null) {
                    squareDealListener.onLikeClick(adapterPosition, getItem(adapterPosition));
                    // Disabled right after the like callback and re-enabled when the 2000 ms timer
                    // finishes.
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

            }
        });
        holder.iv_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (squareDealListener != null) {
                    squareDealListener.onBottomClick(getItem(holder.getAdapterPosition()));
                }
            }
        });
        // The count in num is shown in front of the "people liked" suffix; likes is the viewer's
        // flag.
        holder.tv_like.setText(square.num + "人喜欢了");

        if (square.likes != null && !square.likes.equals("0")) {
            setIcon(holder.fb_like, R.drawable.ic_add_star);
        } else {
            setIcon(holder.fb_like, R.drawable.ic_add_star_befor);
        }

        ZoomButtonUtil.setClickZoomEffect(holder.fb_like);
    }

    /**
     * Fills a daily card with text, author and avatar. It then requests lunar date fields for the
     * post's creation time and fills the date views when the answer arrives.
     */
    private void setDailyData(final DailyViewHolder holder, SquareBean squareBean) {
        holder.tvContent.setText(squareBean.content);
        holder.tvName.setText(squareBean.nick_name);
        GlideHelper.loadCircleImage(mContext, holder.ivIcon, squareBean.head_Img_url);
        // The lunar date is fetched asynchronously for each bind. The callback writes into the
        // holder it captured only while that holder still shows this item.
        String solar = TimeUtils.dateToString(squareBean.create_time);
        holder.tv_default.setTypeface(Typeface.DEFAULT);
        // The five date views are blanked before the request, so a recycled holder does not show
        // the previous post's dates while it waits or when the request fails.
        holder.tv_lunaryear.setText("");
        holder.tv_lunar_day.setText("");
        holder.tv_day.setText("");
        holder.tv_month.setText("");
        holder.tv_lunar_date.setText("");
        //获取农历或阴历
        CommonModel.newInstance()
                .getLunarData(solar, new OtherObserver<LunarBean>() {
                    @Override
                    protected void onSuccess(LunarBean lunarBean) {
                        // Only code 0 fills the date views. On any other code, or on error, the
                        // views stay empty.
                        if (getItem(holder.getAdapterPosition()) != squareBean) {
                            return;
                        }
                        if (lunarBean.getCode() == 0) {
                            LunarBean.DataBean data = lunarBean.getData();
                            // Example with made-up fields: cYear "X" and cAnimal "Y" give "X[Y]年",
                            // and hzMonth "M" with hzDay "D" gives "农历M月D".
                            holder.tv_lunaryear.setText(data.getCYear() + "[" + data.getCAnimal() + "]年");
                            holder.tv_lunar_day.setText("农历" + data.getHzMonth() + "月" + data.getHzDay());
                            // The solar day and month are split across two views, for example day
                            // "5" and month "/3".
                            holder.tv_day.setText(data.getSDay());
                            holder.tv_month.setText("/" + data.getSMonth());
                            holder.tv_lunar_date.setText(data.getCMonth() + "月" + data.getCDay() + "日");
                        }
                    }

                    @Override
                    public void onError(String s) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
        // Reads the position at click time, so a removed row passes null to onBottomClick.
        holder.iv_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (squareDealListener != null) {
                    squareDealListener.onBottomClick(getItem(holder.getAdapterPosition()));
                }
            }
        });

    }

    /**
     * Bounds-checked lookup: with three items, positions 0 to 2 return beans, while -1 (which
     * getAdapterPosition reports for a removed row) or 3 return null instead of throwing.
     */
    public SquareBean getItem(int position) {
        if (position < 0 || position > list.size() - 1) {
            return null;
        } else {
            return list.get(position);
        }
    }

    /**
     * Resolves the drawable through mContext's resources and sets it as the button image. The
     * cards call it with either the filled or the empty star.
     */
    private void setIcon(FloatingActionButton fb, int resId) {
        fb.setImageDrawable(mContext.getResources().getDrawable(resId));
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        onItemViewClickListener = listener;
    }


    /**
     * Replaces one item and rebinds only that row. List.set throws for a position outside the
     * list, before any notification is sent.
     */
    public void changeData(int position, SquareBean data) {
        list.set(position, data);
        notifyItemChanged(position);
    }

    /**
     * Whole-row tap callback. position is the holder's adapter position at click time and can be
     * -1.
     */
    public interface OnItemViewClickListener {
        void onViewClick(View view, int position);
    }

    /**
     * Card button actions from all card types. Items come from getItem, so they can be null when
     * the position is out of range.
     */
    public interface OnSquareDealListener {
        void onLabelClick(int position, SquareBean data);

        void onLikeClick(int position, SquareBean data);

        void onShareClick(SquareBean data);

        void onMessageClick(SquareBean data);

        void onBottomClick(SquareBean data);

        void onPicClick(SquareBean data);

        void onPicsClick(List<String> imgData, int itemPosition);
    }

    /**
     * Fields are filled when the constructor calls ButterKnife.bind with the item view. The
     * adapter only sets the typeface of tv_default.
     */
    class DailyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvContent;
        ImageView ivIcon;
        TextView tv_lunar_date;
        TextView tv_lunar_day;
        TextView tv_day;
        TextView tv_month;
        TextView tv_lunaryear;
        TextView tv_default;
        ImageView iv_bottom;

        public DailyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class WhiteCardViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;
        FloatingActionButton fb_like;
        ImageView iv_bottom;
        TextView tv_like;

        public WhiteCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * recyclerView and rlPic are shown one at a time, depending on the image count.
     */
    class DaoLanViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate;
        TextView tvName;
        TextView tvContent;
        ImageView ivIcon;
        RecyclerView recyclerView;
        FloatingActionButton fb_like;
        FloatingActionButton fb_share;
        FloatingActionButton fb_message;
        ImageView iv_bottom;
        RelativeLayout rl_root;
        RelativeLayout rl_content;
        ImageView iv_image;
        RelativeLayout rlPic;
        TextView tvCount;

        public DaoLanViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class PicTextViewHolder extends RecyclerView.ViewHolder {
        TextViewVertical tvTitle;
        ImageView ivIcon;
        TextView tvName;
        ImageView ivBg;
        TextView tvContent;
        TextView tv_pinyin;
        FloatingActionButton fb_message;
        FloatingActionButton fb_like;
        FloatingActionButton fb_share;
        ImageView iv_bottom;

        public PicTextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class AddSquareViewHolder extends RecyclerView.ViewHolder {
        TextView tvAdd;

        public AddSquareViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
