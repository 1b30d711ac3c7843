/*
 * Shows a bottom action dialog for a SquareBean passed as "item": copy its content, report it, or
 * delete it when the current user created it. initData reads the bean, reveals the delete row for
 * the owner and creates a SquareDealPresenter. clickView, wired by the binding class, dispatches
 * on the tapped view id. Deleting is asynchronous: the dialog stays open until the presenter calls
 * showDeleteSquareResult.
 */
package com.example.administrator.dmtest.ui.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseDialogFragment;
import com.example.administrator.dmtest.bean.EventBusMessage;
import com.example.administrator.dmtest.bean.SquareBean;
import com.example.administrator.dmtest.mvp.contract.SquareDealContract;
import com.example.administrator.dmtest.mvp.model.SquareModel;
import com.example.administrator.dmtest.mvp.presenter.SquareDealPresenter;
import com.example.administrator.dmtest.ui.activity.ReportActivity;
import com.example.administrator.dmtest.uti.DataUtil;

import org.greenrobot.eventbus.EventBus;

public class SquareDialogFragment extends BaseDialogFragment implements SquareDealContract.View {
    /**
     * Created in initData and used by delete; it reports back through showDeleteSquareResult.
     */
    private SquareDealPresenter squareDealPresenter;
    TextView tvCopy;
    TextView tvReport;
    TextView tvDelete;
    TextView tvCancel;
    LinearLayout ll_delete;
    private SquareBean bean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_square,null);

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
         bean = (SquareBean) getArguments().getSerializable("item");
         // With a null bean the delete row keeps its layout visibility; only the creator, matched
         // by user id, gets it made visible.
         if(bean!=null){
             if(bean.create_user.equals(DataUtil.getUserId())){
                 ll_delete.setVisibility(View.VISIBLE);
             }
         }
        squareDealPresenter = new SquareDealPresenter(this, SquareModel.newInstance());

        addPresenter(squareDealPresenter);

        tvCancel.setTypeface(Typeface.DEFAULT);
        tvCopy.setTypeface(Typeface.DEFAULT);
        tvDelete.setTypeface(Typeface.DEFAULT);
        tvReport.setTypeface(Typeface.DEFAULT);
    }

    /**
     * Copy and report close the dialog right after acting, and cancel only closes it.
     */
    public void clickView(View view){
        switch (view.getId()){
            case R.id.tv_cancel:
                SquareDialogFragment.this.dismiss();
                break;

            case R.id.tv_copy:
                copy();
                SquareDialogFragment.this.dismiss();
                break;

            // Unlike the other actions, this case does not dismiss; the dialog closes in
            // showDeleteSquareResult once the presenter reports back.
            case R.id.tv_delete:
                delete();
                break;

            case R.id.tv_report:
                report();
                SquareDialogFragment.this.dismiss();
                break;
        }
    }

    private void delete(){

        squareDealPresenter.delete(bean.id);
    }

    private void report(){
        // Opens ReportActivity with no extras, so the bean is not passed along.
        startActivity(new Intent(mContext, ReportActivity.class));
    }

    private void copy(){
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Activity.CLIPBOARD_SERVICE);
        // Puts the bean's content on the clipboard as plain text under the label "Label",
        // replacing the previous clip.
        ClipData mClipData = ClipData.newPlainText("Label",bean.content);
        cm.setPrimaryClip(mClipData);
        showToast("复制成功");
    }

    @Override
    public void showDeleteSquareResult(String result){
        showToast("删除成功");
        EventBus.getDefault().post(new EventBusMessage());
        this.dismiss();
    }
}
