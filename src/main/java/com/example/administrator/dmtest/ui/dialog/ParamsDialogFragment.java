/*
 * Shows a dialog anchored to the bottom of the screen that lists the ParamsBean items passed under
 * the 'item' argument in a vertical RecyclerView, and closes it from the done button. onCreateView
 * inflates the layout, onActivityCreated sizes and places the dialog window, and initData fills
 * the list.
 */
package com.example.administrator.dmtest.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.ParamsAdapter;
import com.example.administrator.dmtest.base.BaseDialogFragment;
import com.zgg.commonlibrary.bean.ParamsBean;

import java.util.List;

public class ParamsDialogFragment extends BaseDialogFragment {


    List<ParamsBean> paramsBeans;
    RecyclerView recyclerView;
    private ParamsAdapter paramsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout_ attributes are ignored; the window size
        // is set explicitly in onActivityCreated instead.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_params, null);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.animate_dialog);
        // The transparent window background lets the layout's own background show; width spans the
        // screen and height follows the content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT
                        , LinearLayout.LayoutParams.WRAP_CONTENT
        );
    }

    @Override
    protected void initData() {
        // Unchecked cast of the serializable argument; recyclerView must already be bound when
        // this runs, since it is used on the next line.
        paramsBeans = (List<ParamsBean>) getArguments().getSerializable("item");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(paramsAdapter=new ParamsAdapter(paramsBeans));
    }


    /**
     * Bound to the done button; closes the dialog without reporting anything back.
     */
    public void onViewClicked() {
     dismiss();
    }
}
