/*
 * Lets the user pick a category for an article and submit it. The categories come from the publish
 * string array and show in a three-column grid, and a tap stores the chosen category in typeId.
 * The publish button sends the AddArticleInput taken from the fragment arguments to
 * AddArticlePresenter, with its type set to that choice. When the presenter reports back through
 * showAddArticleResult, a dialog opens, and its button posts a "close" EventBus message. initData
 * uses recyclerView, so that view must already be bound when it runs.
 */
package com.example.administrator.dmtest.ui.fragment.zone;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.SelectItemAdapter;
import com.example.administrator.dmtest.base.BaseFragment;
import com.example.administrator.dmtest.bean.AddArticleInput;
import com.example.administrator.dmtest.bean.EventBusMessage;
import com.example.administrator.dmtest.mvp.contract.AddArticleContract;
import com.example.administrator.dmtest.mvp.model.ArticleModel;
import com.example.administrator.dmtest.mvp.presenter.AddArticlePresenter;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PublishArticleFragment extends BaseFragment implements AddArticleContract.View{
    public static final String TAG = PublishArticleFragment.class.getName();
    RecyclerView recyclerView;
    SelectItemAdapter adapter;
    /**
     * Zero means no category has been picked yet. A selection is stored as its position plus one,
     * so the first grid cell gives 1 and a real choice is never zero.
     */
    private int typeId;

    private AddArticlePresenter addArticlePresenter;
    private AddArticleInput input;
    private String id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_publish,container,false);
    }

    /**
     * The input is stored under the key "item", and onCreate reads it back with the same key.
     * Without this factory the fragment has no arguments bundle for onCreate to read.
     */
    public static PublishArticleFragment newInstance(AddArticleInput input){
        PublishArticleFragment articleFragment = new PublishArticleFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item",input);
        articleFragment.setArguments(bundle);
        return articleFragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the same object the caller passed to newInstance, so later changes to input.type
        // are made on that object.
        input = (AddArticleInput) getArguments().getSerializable("item");
    }

    @Override
    protected void initData() {
        // The presenter is handed to the base class through addPresenter. Its results come back
        // through the AddArticleContract.View methods of this class.
        addArticlePresenter = new AddArticlePresenter(this,ArticleModel.newInstance());
        addPresenter(addArticlePresenter);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
        recyclerView.setAdapter(adapter = new SelectItemAdapter(mContext));
        // The labels, in array order, become the grid cells, so cell position i is array entry i.
        List<String> result =Arrays.asList(getResources().getStringArray(R.array.publish));
        adapter.loadData(result);
        adapter.setOnButtonClick(position -> {
            // For example, tapping the third cell (position 2) sets typeId to 3. Tapping another
            // cell replaces the earlier choice.
            typeId = position+1;
        });
    }

    public void clickView(View view){
        // If no cell has been tapped, a toast asks the user to choose a category and nothing is
        // sent.
        if(typeId ==0){
            showToast("请选择分类");
            return;
        }else{
            input.type =typeId;
            addArticlePresenter.addArticle(input);
        }
    }

    @Override
    public void showAddArticleResult(String result) {
        // The result string is not inspected, so any reported result opens the success dialog.
        showDia();
    }

    @Override
    public void showPublishSpecialResult(String result) {

    }
    private void showDia() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_send_article, null);
        Button dialog_btn_sumit = view.findViewById(R.id.btn_success);
        // Because the dialog is not cancelable, back presses and outside taps do not close it.
        // Only its button does.
        final AlertDialog dia = new AlertDialog.Builder(mContext).setView(view).setCancelable(false).create();
        dialog_btn_sumit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.dismiss();
                // The "close" message is posted after the dismiss, for any EventBus subscriber to
                // handle.
                EventBus.getDefault().post(new EventBusMessage("close"));
            }
        });
        // The transparent window background lets the inflated layout's own background show without
        // the default dialog frame.
        dia.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The window attributes are changed after show(), so the size and gravity apply to the
        // window that is on screen.
        dia.show();
        Window dialogWindow = dia.getWindow();
        Display d = getActivity().getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高s
        WindowManager.LayoutParams p = dialogWindow .getAttributes(); //获取对话框当前的参数值
        // For example, a display 1080 pixels wide gives a dialog 864 pixels wide, since the cast
        // truncates 864.0.
        p .width = (int) (d.getWidth() * 0.8); //宽度设置为屏幕宽度的80%
        p.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(p);
    }

}
