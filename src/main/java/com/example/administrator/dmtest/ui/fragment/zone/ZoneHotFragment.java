/*
 * Shows a static screen of four topic tiles. Each tile opens ZoneArticleTypeActivity for topic
 * type 1 to 4, and a floating button opens the MoreWindow. initData loads the tile images from
 * bundled resources and sets the four labels' typeface. Tile taps reach clickView through
 * listeners attached by ZoneHotFragment_ViewBinding.
 */
package com.example.administrator.dmtest.ui.fragment.zone;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseFragment;
import com.example.administrator.dmtest.ui.activity.ZoneArticleTypeActivity;
import com.example.administrator.dmtest.ui.dialog.MoreWindow;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zgg.commonlibrary.glide.GlideHelper;

public class ZoneHotFragment extends BaseFragment {

    public static final String TAG = ZoneHotFragment.class.getName() ;
    /**
     * Package-visible so ZoneHotFragment_ViewBinding can assign them.
     */
    RoundedImageView iv1;
    RoundedImageView iv2;
    RoundedImageView iv3;
    RoundedImageView iv4;
    FloatingActionButton fb_add;
    TextView tv1;
    TextView tv2;
    TextView tv3;
    TextView tv4;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zone_hot, container, false);
        return view;
    }

    public static ZoneHotFragment newInstance(){
        ZoneHotFragment fragment = new ZoneHotFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {
        GlideHelper.loadResImage(mContext,iv1,R.mipmap.dyf_img);
        GlideHelper.loadResImage(mContext,iv2,R.mipmap.dxj_img);
        GlideHelper.loadResImage(mContext,iv3,R.mipmap.dsh_img);
        GlideHelper.loadResImage(mContext,iv4,R.mipmap.dwy_img);
        fb_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreWindow(v);
            }
        });

        // Overrides whatever typeface the layout gives the four labels.
        tv1.setTypeface(Typeface.DEFAULT);
        tv2.setTypeface(Typeface.DEFAULT);
        tv3.setTypeface(Typeface.DEFAULT);
        tv4.setTypeface(Typeface.DEFAULT);
    }

    // 更多
    private MoreWindow mMoreWindow;

    /**
     * Created and initialised on the first tap, then reused.
     */
    private void showMoreWindow(View parent) {
        if (mMoreWindow == null) {
            mMoreWindow = new MoreWindow(getActivity());
            mMoreWindow.init();
        }
        mMoreWindow.showMoreWindow(parent, 100);
    }

    public void clickView(View view){
        // Maps iv_pic1 to iv_pic4 onto topic types 1 to 4; other ids are ignored.
        switch (view.getId()){
            case R.id.iv_pic1:
                gotoDetail(1);
                break;
            case R.id.iv_pic2:
                gotoDetail(2);
                break;
            case R.id.iv_pic3:
                gotoDetail(3);
                break;
            case R.id.iv_pic4:
                gotoDetail(4);
                break;
        }

    }

    private void gotoDetail(int type) {
        // The topic type is passed under the "type" extra.
        Intent intent = new Intent(mContext,ZoneArticleTypeActivity.class);
        intent.putExtra("type",type);
        startActivity(intent);
    }

}
