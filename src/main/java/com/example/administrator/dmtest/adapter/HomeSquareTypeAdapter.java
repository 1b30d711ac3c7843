/*
 * Shows a list of SquareBean posts in a RecyclerView with four card layouts chosen by each bean's
 * typeSquare. onCreateViewHolder inflates the layout for the view type, and onBindViewHolder
 * dispatches on the holder class to one set*Data method. That method fills the views and attaches
 * button listeners that report beans, positions or user ids to an optional OnSquareDealListener,
 * while whole-row taps go to an optional OnItemViewClickListener. The list given to the
 * constructor is held and changed in place by loadData, insertData and changeData, each followed
 * by a notify call. Cards of type 1 also start an asynchronous request through CommonModel, and
 * its reply is written only if the holder still shows the same bean.
 */
package com.example.administrator.dmtest.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.OtherObserver;
import com.example.administrator.dmtest.bean.LunarBean;
import com.example.administrator.dmtest.bean.SquareBean;
import com.example.administrator.dmtest.mvp.model.CommonModel;
import com.example.administrator.dmtest.widget.GradientTextView;
import com.example.administrator.dmtest.widget.TextViewVertical;
import com.github.promeg.pinyinhelper.Pinyin;
import com.zgg.commonlibrary.glide.GlideHelper;
import com.zgg.commonlibrary.utils.ArithUtils;
import com.zgg.commonlibrary.utils.EmptyUtils;
import com.zgg.commonlibrary.utils.TimeUtils;
import com.zgg.commonlibrary.utils.ZoomButtonUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeSquareTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held as passed, not copied, so loadData, insertData and changeData also change the caller's
     * list.
     */
    private List<SquareBean> list;

    /**
     * Used to inflate layouts and to load fonts, drawables and images.
     */
    private Context mContext;

    /**
     * Optional; row taps are ignored while it is null.
     */
    private OnItemViewClickListener onItemViewClickListener;

    /**
     * Optional; every button handler checks it for null before reporting.
     */
    private OnSquareDealListener squareDealListener;

    private ViewGroup.LayoutParams params;

    public void setSquareDealListener(OnSquareDealListener squareDealListener) {
        this.squareDealListener = squareDealListener;
    }

    /**
     * list must be non-null and must support clear, addAll and set, because the adapter reads and
     * changes it directly.
     */
    public HomeSquareTypeAdapter(Context mContext, List<SquareBean> list) {
        this.list = list;
        this.mContext = mContext;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the bean's typeSquare: 1, 2 and 3 each get their own layout, and any other
        // value, including 0 or a negative one, falls through to item_pic_text_home.
        if (viewType == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_daily, parent, false);
            return new DailyViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_white_card_home, parent, false);
            return new WhiteCardViewHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_feel, parent, false);
            return new DaoLanViewHolder(view);

        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_pic_text_home, parent, false);
            return new PicTextViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Requires a non-null bean at position; getItem returns null only outside 0..size-1, which
        // RecyclerView does not request here.
        return getItem(position).typeSquare;
    }


    /**
     * Appends after the current items and redraws all rows; null is ignored, but an empty list
     * still triggers notifyDataSetChanged.
     */
    public void insertData(List<SquareBean> models) {
        if (models == null) {
            return;
        }
        list.addAll(models);
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents in place; null leaves the current items untouched rather than clearing
     * them.
     */
    public void loadData(List<SquareBean> models) {
        if (models == null) {
            return;
        }
        list.clear();
        list.addAll(models);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // Binding uses the position argument, which stays valid while updates are pending.
        if (holder instanceof DailyViewHolder) setDailyData((DailyViewHolder) holder, getItem(position));
        else if (holder instanceof WhiteCardViewHolder) setWhiteCardData((WhiteCardViewHolder) holder, getItem(position));
        else if (holder instanceof DaoLanViewHolder)
            setDaoLanData((DaoLanViewHolder) holder, getItem(position));
        else if (holder instanceof PicTextViewHolder) setPicTextData((PicTextViewHolder) holder, getItem(position));

        // The position is read when the tap happens, so it is the row's current adapter position,
        // or RecyclerView.NO_POSITION (-1) while none is known.
        holder.itemView.setOnClickListener(v -> {
            if (onItemViewClickListener != null) onItemViewClickListener.onViewClick(holder.itemView, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Splits content at its first '-': the part before goes to tvContent and, as pinyin, to
     * tv_pinyin, and the part after goes to the vertical title. For "ab-cd", tvContent shows "ab"
     * and tvTitle shows "cd". Without a dash the whole text goes to all three views. A null
     * content leaves them showing whatever an earlier bind set.
     */
    private void setPicTextData(PicTextViewHolder holder, SquareBean squareBean) {

        String s = squareBean.content;

        holder.tvName.setTypeface(Typeface.DEFAULT);
        Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/title_regular.ttf");

        // Only the vertical title gets the asset font; tvName is reset to the default typeface on
        // each bind.
        holder.tvTitle.setTypeface(typeFace);
        holder.tvName.setText(squareBean.nick_name);

        if (s != null) {
            if (s.contains("-")) {

                String tit = s.substring(0, s.indexOf('-'));
                holder.tvContent.setText(tit);
                // Adding 1 skips the dash itself; when the dash is the last character the title
                // becomes empty, as in "ab-".
                holder.tvTitle.setText(s.substring(tit.length() + 1, s.length()));
                // Pinyin.toPinyin puts the newline separator between the converted characters, so
                // tv_pinyin gets one entry per line, lower-cased here.
                holder.tv_pinyin.setText(Pinyin.toPinyin(tit, "\n").toLowerCase());
            } else {
                holder.tvContent.setText(s);
                holder.tvTitle.setText(s);
                holder.tv_pinyin.setText(Pinyin.toPinyin(s, "\n").toLowerCase());
            }

        }

        GlideHelper.loadCircleImage(mContext, holder.ivIcon, squareBean.head_Img_url);

        GlideHelper.loadCircleImage(mContext, holder.ivBg, squareBean.img);

        // Captured once at bind time: share, like and message report the bean at this position,
        // while bottom and avatar taps read the position again when tapped.
        int adapterPosition = holder.getAdapterPosition();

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
                    // The timer is started and then the button is disabled, so taps stop being
                    // delivered until onFinish re-enables it about 2000 ms later; the 1000 ms tick
                    // does nothing.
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


        // likes is a string. Any value other than exactly "0" shows the filled star. A null value
        // shows the empty star.
        if (squareBean.likes != null && !squareBean.likes.equals("0")) {

            setIcon(holder.fb_like, R.drawable.ic_add_star);

        } else {
            setIcon(holder.fb_like, R.drawable.ic_add_star_befor);
        }
        holder.ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (squareDealListener != null)
                    squareDealListener.onHeadClick(getItem(holder.getAdapterPosition()).userId);
            }
        });

        ZoomButtonUtil.setClickZoomEffect(holder.fb_like);
        ZoomButtonUtil.setClickZoomEffect(holder.fb_share);
        ZoomButtonUtil.setClickZoomEffect(holder.fb_message);
    }

    /**
     * Fills a post card with text, formatted date, avatar and images. img is a comma-separated
     * list of image URLs. Fewer than six show only the first as a cover with the count beside it.
     * Six or more fill a three-column grid, and each bind creates a new ShowImageAdapter. A null
     * or empty img hides both the grid and the cover.
     */
    private void setDaoLanData(DaoLanViewHolder holder, SquareBean squareBean) {

        holder.tvName.setText(squareBean.nick_name);
        holder.tvContent.setText(squareBean.content);
        holder.tvDate.setText(TimeUtils.getSquareTime(squareBean.create_time));
        holder.tvName.setTypeface(Typeface.DEFAULT);
        holder.tvContent.setTypeface(Typeface.DEFAULT);
        holder.tvDate.setTypeface(Typeface.DEFAULT);
        holder.tvLikeNum.setTypeface(Typeface.DEFAULT);
        holder.tvLookNum.setTypeface(Typeface.DEFAULT);
        holder.tvCommentNum.setTypeface(Typeface.DEFAULT);

        GlideHelper.loadCircleImage(mContext, holder.ivIcon, squareBean.head_Img_url);

        String img = squareBean.img;

        if (!TextUtils.isEmpty(img)) {
            List<String> strings = new ArrayList<>();

            if (img.contains(",")) {
                // String.split drops trailing empty strings, so "a,b," counts 2, while ",a" keeps
                // an empty first entry and counts 2.
                strings.addAll(Arrays.asList(img.split(",")));
            } else {
                strings.add(img);
            }
            // For "a,b,c" the size is 3: the grid is hidden, the cover loads "a" and tvCount reads
            // "3"; at "a,b,c,d,e,f" the grid is used instead.
            if (strings.size() < 6) {
                holder.recyclerView.setVisibility(View.GONE);
                holder.rlPic.setVisibility(View.VISIBLE);
                GlideHelper.loadImage(mContext, holder.iv_image, strings.get(0));
                holder.tvCount.setText(String.valueOf(strings.size()));
            } else {
                holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                ShowImageAdapter imageAdapter = new ShowImageAdapter(mContext);
                holder.recyclerView.setAdapter(imageAdapter);
                imageAdapter.loadData(strings);
                holder.recyclerView.setVisibility(View.VISIBLE);
                holder.rlPic.setVisibility(View.GONE);
            }

        } else {
            // Both the grid and the cover are hidden here.
            holder.recyclerView.setVisibility(View.GONE);
            holder.rlPic.setVisibility(View.GONE);
        }


        // Captured at bind time for share, like and message; bottom, cover and avatar taps read
        // the position again when tapped.
        int adapterPosition = holder.getAdapterPosition();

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
                    // Here the button is disabled before the 2000 ms timer starts; the lockout
                    // lasts until onFinish re-enables it.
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

        // Only the cover reports onPicClick; no tap listener is set on the grid here.
        holder.rlPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (squareDealListener != null) {
                    squareDealListener.onPicClick(getItem(holder.getAdapterPosition()));
                }
            }
        });

        // A null likes value shows the empty star.
        if (squareBean.likes != null && !squareBean.likes.equals("0")) {
            setIcon(holder.fb_like, R.drawable.ic_add_star);

        } else {
            setIcon(holder.fb_like, R.drawable.ic_add_star_befor);
        }

        holder.ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (squareDealListener != null)
                    squareDealListener.onHeadClick(getItem(holder.getAdapterPosition()).userId);
            }
        });

        // Both branches end with the decimal text of commentNum; 0 simply shows "0".
        int commentNum = squareBean.commentNum;
        if (commentNum != 0) holder.tvCommentNum.setText(String.valueOf(commentNum));
        else holder.tvCommentNum.setText("0");

        // num is shown as stored; strings that EmptyUtils.isEmptyString accepts show "0".
        String num = squareBean.num;
        if (!EmptyUtils.isEmptyString(num)) holder.tvLikeNum.setText(num);
        else holder.tvLikeNum.setText("0");

        // The look count is computed rather than read from the bean: commentNum cubed is passed
        // with 0.5 to ArithUtils.mul, the result is cut to int and 16 is added. For 4 comments the
        // cube 64 halves to 32, giving 48; 0 comments give 16.
        int data = (int) ArithUtils.mul(Math.pow(commentNum, 3), 0.5) + 16;

        holder.tvLookNum.setText(String.valueOf(data));


        ZoomButtonUtil.setClickZoomEffect(holder.fb_like);
        ZoomButtonUtil.setClickZoomEffect(holder.fb_share);
        ZoomButtonUtil.setClickZoomEffect(holder.fb_message);

    }

    /**
     * Shows the content, the like count and a star for the viewer's like state. Only the like and
     * bottom buttons get listeners on this card.
     */
    private void setWhiteCardData(WhiteCardViewHolder holder, SquareBean squareBean) {
        String content = squareBean.content;
        holder.tvContent.setText(content);

        holder.tv_like.setTypeface(Typeface.DEFAULT);
        holder.gt.setTypeface(Typeface.DEFAULT);
        // Captured at bind time and used by the like handler to pick the reported bean.
        int adapterPosition = holder.getAdapterPosition();


        holder.fb_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (squareDealListener != null) {
                    squareDealListener.onLikeClick(adapterPosition, getItem(adapterPosition));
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
            public void onClick(View view) {
                if (squareDealListener != null)
                    squareDealListener.onBottomClick(getItem(holder.getAdapterPosition()));
            }
        });


        // likes is the viewer's flag; num holds the count.
        holder.tv_like.setText(squareBean.num + "人喜欢了");

        if (squareBean.likes != null && !squareBean.likes.equals("0")) setIcon(holder.fb_like, R.drawable.ic_add_star);

        else setIcon(holder.fb_like, R.drawable.ic_add_star_befor);

        ZoomButtonUtil.setClickZoomEffect(holder.fb_like);

        // gt shows only for content longer than 20 characters.
        if (!TextUtils.isEmpty(content)) {
            // String length counts UTF-16 units, so 20 characters hide gt and 21 show it.
            holder.gt.setVisibility(content.length() > 20 ? View.VISIBLE : View.GONE);
        } else {
            holder.gt.setVisibility(View.GONE);
        }
    }

    /**
     * Shows content, name and avatar at once, then clears the five date texts and requests data
     * for the date string made from create_time through CommonModel. The reply arrives later and
     * fills those texts, possibly after the holder has been recycled.
     */
    private void setDailyData(DailyViewHolder holder, SquareBean squareBean) {

        holder.tvContent.setText(squareBean.content);
        holder.tvName.setText(squareBean.nick_name);
        GlideHelper.loadCircleImage(mContext, holder.ivIcon, squareBean.head_Img_url);
        String s = TimeUtils.dateToString(squareBean.create_time);

        holder.tv_default.setTypeface(Typeface.DEFAULT);
        // Cleared before the request so a recycled holder does not show the previous bean's values
        // while the new request is pending.
        holder.tv_lunaryear.setText("");
        holder.tv_lunar_day.setText("");
        holder.tv_day.setText("");
        holder.tv_month.setText("");
        holder.tv_lunar_date.setText("");
        // The anonymous observer captures holder and squareBean for the identity check in
        // onSuccess; onSubscribe keeps no Disposable, so nothing here cancels the request.
        CommonModel.newInstance().getLunarData(s, new OtherObserver<LunarBean>() {
            @Override
            protected void onSuccess(LunarBean mdata) {

                // Only code 0 fills the views. Other codes and errors leave the texts cleared
                // above.
                if (getItem(holder.getAdapterPosition()) != squareBean) return;
                if (mdata.getCode() == 0) {

                    // The callback holds this holder, so a reply for an item it no longer shows
                    // is dropped above.
                    LunarBean.DataBean data = mdata.getData();
                    // Year text joins CYear, CAnimal in brackets and the year suffix: year X with
                    // animal Y reads "X[Y]年".
                    holder.tv_lunaryear.setText(data.getCYear() + "[" + data.getCAnimal() + "]" + "年");
                    holder.tv_lunar_day.setText("农历" + data.getHzMonth() + "月" + data.getHzDay());
                    holder.tv_day.setText(data.getSDay());
                    // tv_day and tv_month sit side by side: day 15 of month 6 reads "15" then
                    // "/6".
                    holder.tv_month.setText("/" + data.getSMonth());

                    holder.tv_lunar_date.setText(data.getCMonth() + "月" + data.getCDay() + "日");


                }
            }

            @Override
            protected void onFinish() {

            }


            @Override
            public void onError(String e) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });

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
                if (squareDealListener != null)
                    squareDealListener.onHeadClick(getItem(holder.getAdapterPosition()).userId);
            }
        });
    }

    /**
     * ButterKnife.bind fills the annotated fields from the item view in the constructor; the
     * returned Unbinder is discarded, so the fields stay bound for the holder's life.
     */
    class WhiteCardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.fb_like)
        FloatingActionButton fb_like;
        @BindView(R.id.iv_bottom)
        ImageView iv_bottom;
        @BindView(R.id.tv_like)
        TextView tv_like;
        @BindView(R.id.gt)
        GradientTextView gt;

        public WhiteCardViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Holds the views of the item_daily layout; the five date fields start empty on each bind and
     * are filled only from the CommonModel reply.
     */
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

        public DailyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * tvLikeNum, tvCommentNum and tvLookNum are bound to the ids tv_like, tv_comment and tv_look,
     * which differ from their field names.
     */
    class DaoLanViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.recyclerView)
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
        @BindView(R.id.tv_like)
        TextView tvLikeNum;
        @BindView(R.id.tv_comment)
        TextView tvCommentNum;

        @BindView(R.id.tv_look)
        TextView tvLookNum;


        public DaoLanViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * tvTitle is a TextViewVertical, the only view given the asset font in setPicTextData.
     */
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

        public PicTextViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Returns null instead of throwing for any position outside 0..size-1, including -1; callers
     * that dereference the result need a position inside the list.
     */
    public SquareBean getItem(int position) {
        if (position < 0 || position > (list.size() - 1)) return null;
        return list.get(position);
    }

    /**
     * Looks up the drawable on each call and sets it as the button image; setIcon is how all three
     * card types switch the star between liked and not liked.
     */
    private void setIcon(FloatingActionButton fb, int icon) {
        Drawable drawable = mContext.getResources().getDrawable(icon);
        fb.setImageDrawable(drawable);
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }


    /**
     * position comes from getAdapterPosition at tap time and can be -1.
     */
    public interface OnItemViewClickListener {
        void onViewClick(View v, int position);
    }


    /**
     * Replaces one bean and redraws only that row; position must lie within the list, or List.set
     * throws IndexOutOfBoundsException.
     */
    public void changeData(int position, SquareBean squareBean) {
        list.set(position, squareBean);
        notifyItemChanged(position);
    }


    /**
     * Beans passed here come from getItem. onLikeClick also gets the position captured at bind,
     * which matches the index changeData expects.
     */
    public interface OnSquareDealListener {
        void onShareClick(SquareBean bean);

        void onBottomClick(SquareBean bean);

        void onMessageClick(SquareBean bean);

        void onPicClick(SquareBean bean);

        void onLikeClick(int position, SquareBean bean);

        void onLabelClick(int position, SquareBean bean);

        void onHeadClick(String userId);
    }

}
