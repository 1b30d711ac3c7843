/*
 * Shows a bottom-anchored feedback dialog that lists six fixed problem descriptions in a
 * two-column grid through SelectItemAdapter. initData attaches the layout manager and the adapter
 * before loading the list. clickView closes the dialog on the close icon, or on the done button
 * after a confirmation toast.
 */
package com.example.administrator.dmtest.ui.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.SelectItemAdapter;
import com.example.administrator.dmtest.base.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class VideoFeedBackFragment extends BaseDialogFragment {
    /**
     * Must be set before initData runs, which dereferences it immediately.
     */
    RecyclerView recyclerView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_video_feed_back,null);

        return view;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();

        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.animate_dialog);
        window.setBackgroundDrawable(new ColorDrawable(0xff000000 & 0));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);



    }

    @Override
    protected void initData() {
        // Two columns, so the six entries from getData fill three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
        SelectItemAdapter adapter = new SelectItemAdapter(mContext);
        recyclerView.setAdapter(adapter);
        // The adapter is attached to the RecyclerView before loadData, so the loaded items render
        // through the grid.
        adapter.loadData(getData());
    }

    public void clickView(View view){
        // Only iv_close and tv_done are handled; other ids leave the dialog open.
        switch (view.getId()){
            case R.id.iv_close:
                VideoFeedBackFragment.this.dismiss();
                break;
                
            case R.id.tv_done:
                showToast("提交反馈成功");
                VideoFeedBackFragment.this.dismiss();
                break;
       }
    }
    
    /**
     * Entries appear in this order, filling the grid left to right, then top to bottom.
     */
    private List<String> getData(){
        List<String> list = new ArrayList<>();
        list.add("播放卡顿");
        list.add("音画不同步");
        list.add("未播放既停止播放");
        list.add("加载失败黑屏");
        list.add("画质不清晰");
        list.add("其他问题建议");
        
        return list;
    }
}
