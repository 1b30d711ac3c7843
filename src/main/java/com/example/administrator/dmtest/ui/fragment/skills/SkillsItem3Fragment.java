/*
 * Shows a fixed, locally built list of five skill entries, each an image resource with a title and
 * a caption, in a vertical list through SkillsItem4Adapter. No data is fetched; initData sets the
 * layout manager and adapter, marks the fragment prepared and calls lazyLoad.
 */
package com.example.administrator.dmtest.ui.fragment.skills;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.SkillsItem4Adapter;
import com.example.administrator.dmtest.base.BaseLazyFragment;
import com.example.administrator.dmtest.bean.SkillsItemBean;

import java.util.ArrayList;
import java.util.List;

public class SkillsItem3Fragment extends BaseLazyFragment {
    RecyclerView recyclerView;
    private SkillsItem4Adapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_skills_item3, container, false);
    }

    public static SkillsItem3Fragment newInstance() {
        SkillsItem3Fragment fragment = new SkillsItem3Fragment();
        new Bundle();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter receives the list once, when it is created; nothing in this fragment changes
        // the list afterwards.
        mAdapter = new SkillsItem4Adapter(getData());
        recyclerView.setAdapter(mAdapter);
        isPrepared = true;
        lazyLoad();
    }

    /**
     * Builds a new list on each call, in display order; each entry pairs a mipmap resource with a
     * title and a caption whose characters are separated by spaces.
     */
    private List<SkillsItemBean> getData(){
        List<SkillsItemBean> data = new ArrayList<>();
        data.add(new SkillsItemBean(R.mipmap.skills1,"小满·江河生风","手 作 / 皮 具"));
        data.add(new SkillsItemBean(R.mipmap.skills2,"谷雨·量布为裁","布 艺 / 编 织"));
        data.add(new SkillsItemBean(R.mipmap.skills3,"春分·移花接木","花 艺 / 木 工"));
        data.add(new SkillsItemBean(R.mipmap.skills4,"芒种·大话桃源","陶 艺 / 绘 画"));
        data.add(new SkillsItemBean(R.mipmap.skills5,"惊蛰·亘古一绝","蜡 艺 / 银 饰"));
        return data;
    }


    @Override
    protected void lazyLoad() {
        if (isPrepared && isVisible && mHasLoadedOnce) {

        }
    }
}
