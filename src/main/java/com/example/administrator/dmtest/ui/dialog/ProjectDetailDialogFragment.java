/*
 * Shows a bottom menu for a project detail page with share, report and cancel actions. initData
 * keeps the HomeProjectDetailBean passed under 'item', and clickView dispatches by view id and
 * closes the dialog after each action.
 */
package com.example.administrator.dmtest.ui.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseDialogFragment;
import com.example.administrator.dmtest.bean.HomeProjectDetailBean;
import com.example.administrator.dmtest.ui.activity.ReportActivity;
import com.example.administrator.dmtest.uti.ShareUtils;

public class ProjectDetailDialogFragment extends BaseDialogFragment {


    private HomeProjectDetailBean beanPageResult;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_project_detail, null);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Bottom gravity, full width and content height make the dialog sit like a sheet at the
        // foot of the screen; the transparent background leaves the layout's own background
        // visible.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.animate_dialog);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT
                        , LinearLayout.LayoutParams.WRAP_CONTENT
        );
    }

    @Override
    protected void initData() {
        // share reads this bean, so the 'item' argument must hold a HomeProjectDetailBean.
        beanPageResult = (HomeProjectDetailBean) getArguments().getSerializable("item");

    }

    public void clickView(View view) {
        // Ids other than the three listed fall through the switch and leave the dialog open.
        switch (view.getId()) {
            case R.id.tv_share:
                share();
                dismiss();
                break;
            case R.id.tv_report:
                report();
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    private void share() {
        // Shares the project id, name and descriptions along with its product image URL.
        String url = beanPageResult.productImage.imageUrl;
        ShareUtils.shareProject(mContext, beanPageResult.id, beanPageResult.name, beanPageResult.descriptions, url);
    }

    private void report() {
        // Opens the report screen without extras, so it receives nothing about this project.
        Intent intent = new Intent(mContext, ReportActivity.class);
        startActivity(intent);
    }

}
