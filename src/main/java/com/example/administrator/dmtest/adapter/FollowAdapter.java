/*
 * Binds FollowBean rows to an item layout that shows an avatar, a nickname with a sex icon on its
 * right, and a follow button whose look depends on isFOllow. convert fills each row and hands the
 * button styling to setChecked and the nickname icon to setSex. Button taps go out through the
 * OnFollowListener given to setListener. The listener is read at tap time, so it can be set after
 * rows are bound.
 */
package com.example.administrator.dmtest.adapter;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.bean.FollowBean;
import com.example.administrator.dmtest.uti.DataUtil;
import com.zgg.commonlibrary.glide.GlideHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FollowAdapter extends BaseQuickAdapter<FollowBean,BaseViewHolder> {
    private OnFollowListener listener;

    public void setListener(OnFollowListener listener) {
        this.listener = listener;
    }
    public FollowAdapter(List<FollowBean> list) {
        super(R.layout.item_follow,list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, FollowBean item) {
        helper.setTypeface(R.id.tv_nick_name, Typeface.DEFAULT);
        helper.setTypeface(R.id.btn_follow, Typeface.DEFAULT);
        CircleImageView ivUserIcon = helper.getView(R.id.user_icon);
        TextView tvNickName = helper.getView(R.id.tv_nick_name);
        TextView btnFollow = helper.getView(R.id.btn_follow);
        GlideHelper.loadImage(mContext,ivUserIcon,item.head_Img_url);
        tvNickName.setText(item.nick_name);
        // The follow button is hidden for the row whose id equals DataUtil.getUserId(); item.id
        // must be non-null or equals throws.
        helper.setVisible(R.id.btn_follow, !item.id.equals(DataUtil.getUserId()));
        // Both branches of setChecked set the text, color, end drawable and background, so a
        // recycled row never keeps the previous item's follow styling.
        setChecked(item, btnFollow);
        btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read when tapped, not when bound, so it tracks later inserts
                    // and removals; RecyclerView reports NO_POSITION (-1) if the row has already
                    // left the adapter.
                    listener.onFollow(helper.getAdapterPosition());
                }
            }
        });
        // Only sex == 1 picks the male icon; 0, 2 or any other value shows the female icon.
        if (item.sex == 1) {
            setSex(tvNickName,R.drawable.ic_male);
        }else {
            setSex(tvNickName,R.drawable.ic_female);
        }
    }
    private void setSex(TextView tvNickName,int res) {
        Drawable drawable = mContext.getDrawable(res);
        // setCompoundDrawables needs explicit bounds, so they are set to the drawable's minimum
        // size before it is placed at the right of the name.
        drawable.setBounds(0,0,drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvNickName.setCompoundDrawables(null,null,drawable,null);
    }
    private void setChecked(FollowBean item, TextView btnFollow) {
        if (item.isFOllow == 1) {
            btnFollow.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            btnFollow.setText("已关注");
            Drawable drawable = mContext.getDrawable(R.drawable.ic_right_follow);
            // A left bound of -20 makes the drawn rect 20 px wider than the minimum width,
            // reaching left of the icon's usual origin.
            drawable.setBounds(-20,0,drawable.getMinimumWidth(), drawable.getMinimumHeight());
            btnFollow.setCompoundDrawables(null, null, drawable, null);
            btnFollow.setBackground(mContext.getDrawable(R.drawable.followed_bg));
        }else {
            btnFollow.setText("关注");
            btnFollow.setCompoundDrawables(null, null, null, null);
            btnFollow.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            btnFollow.setBackground(mContext.getDrawable(R.drawable.not_follow_black_bg));
        }
    }
    /**
     * Callback for follow-button taps; it receives the adapter position of the tapped row.
     */
    public interface OnFollowListener{
        void onFollow(int position);
    }
}
