/*
 * Shows a fixed two-column grid of six village entries, each a name paired with a drawable. The
 * entries are built in memory by getData and handed to the adapter once, inside initData. No
 * presenter or network request is involved. initData sets isPrepared and then calls lazyLoad,
 * which checks the prepared, visible and loaded-once flags.
 */
package com.example.administrator.dmtest.ui.fragment.village;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.VillageAncientAdapter;
import com.example.administrator.dmtest.base.BaseLazyFragment;
import com.example.administrator.dmtest.bean.VillageBean;

import java.util.ArrayList;
import java.util.List;

public class VillageAncientFragment extends BaseLazyFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private VillageAncientAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_village_ancient, container,false);
    }

    public static VillageAncientFragment newInstance(){
        VillageAncientFragment fragment = new VillageAncientFragment();
        new Bundle();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // A span count of 2 lays the six entries out as three rows of two.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(mAdapter = new VillageAncientAdapter(getData()));

        // isPrepared is set only after the grid and its adapter exist, so lazyLoad's guard cannot
        // pass before the views are ready.
        isPrepared = true;
        lazyLoad();
    }

    /**
     * List order is display order: the grid fills left to right, row by row, so the first two
     * entries form the top row.
     */
    private List<VillageBean> getData() {
        List<VillageBean> list = new ArrayList<>();
        list.add(new VillageBean("草原村落", R.mipmap.village_1));
        list.add(new VillageBean("滨湖村落", R.mipmap.village_2));
        list.add(new VillageBean("山区村落", R.mipmap.village_3));
        list.add(new VillageBean("平原村落", R.mipmap.village_4));
        list.add(new VillageBean("沿海村落", R.mipmap.village_5));
        list.add(new VillageBean("三角洲村落", R.mipmap.village_6));
        return list;
    }

    @Override
    protected void lazyLoad() {
        if(!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }

    }

}
