/*
 * Lets the user choose a topic to submit an article to. initData sets up two presenters and asks
 * SpecialPresenter for the topic list. showSweetArticleResult fills a vertical list with the topic
 * names, and a tapped row marks the selection and stores that topic's id in ztId. The publish
 * button sends the AddArticleInput from the arguments with type 1 through AddArticlePresenter. The
 * success dialog opens from showPublishSpecialResult; showAddArticleResult does nothing.
 */
package com.example.administrator.dmtest.ui.fragment.zone;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.SpecAdapter;
import com.example.administrator.dmtest.base.BaseFragment;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;
import com.example.administrator.dmtest.bean.AddArticleInput;
import com.example.administrator.dmtest.bean.ArticleDetailBean;
import com.example.administrator.dmtest.bean.EventBusMessage;
import com.example.administrator.dmtest.bean.PublishSpecialInput;
import com.example.administrator.dmtest.bean.SpecialInput;
import com.example.administrator.dmtest.bean.SweetArticleBean;
import com.example.administrator.dmtest.mvp.contract.AddArticleContract;
import com.example.administrator.dmtest.mvp.contract.SpecialContract;
import com.example.administrator.dmtest.mvp.model.ArticleModel;
import com.example.administrator.dmtest.mvp.presenter.AddArticlePresenter;
import com.example.administrator.dmtest.mvp.presenter.SpecialPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PublishSpecialFragment extends BaseFragment implements SpecialContract.View,AddArticleContract.View{
    public static final String TAG = PublishSpecialFragment.class.getName();
    RecyclerView recyclerView;
    SpecAdapter adapter;
    /**
     * This stays null until a row is tapped. It then holds the id of the tapped entry in data.
     */
    private String ztId;
    private String wzId;

    private SpecialPresenter sweetArticlePresenter;
    private AddArticlePresenter addArticlePresenter;
    /**
     * This holds the last list delivered by showSweetArticleResult. Row clicks index into it, so
     * it must be set before any row can be tapped.
     */
    private List<SweetArticleBean> data;

    private AddArticleInput input;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_special,container,false);
    }

    public static PublishSpecialFragment newInstance(AddArticleInput art){
        PublishSpecialFragment articleFragment = new PublishSpecialFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item",art);
        articleFragment.setArguments(bundle);
        return articleFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        input = (AddArticleInput) getArguments().getSerializable("item");
    }

    @Override
    protected void initData() {
        sweetArticlePresenter = new SpecialPresenter(this,ArticleModel.newInstance());
        addPresenter(sweetArticlePresenter);
        addArticlePresenter = new AddArticlePresenter(this,ArticleModel.newInstance());
        addPresenter(addArticlePresenter);
        //请求数据
        SpecialInput  input = new SpecialInput(1,1);
        sweetArticlePresenter.getSweetArticles(input);
        adapter = new SpecAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onViewClick(View view, int id) {
                // The click handler's id is the row position. The same index picks the topic from
                // data, because the row labels were built from data in order.
                adapter.setSelectPosition(id);
                ztId = data.get(id).id;
            }
        });

    }

    @Override
    public void showSweetArticleResult(List<SweetArticleBean> result) {
        // The names are collected in list order, so row i shows data.get(i).name. The adapter
        // replaces its contents with the new list.
        List<String> bs = new ArrayList<>();
        data = result;
        for(SweetArticleBean s: data){
            bs.add(s.name);
        }
        adapter.loadData(bs);
    }

    @Override
    public void showSweetArticleDetailResult(List<ArticleDetailBean> result) {
    }

    @Override
    public void showPublishSpecialResult(String result) {
        // The result string is ignored, and any publish-topic result opens the success dialog.
        showDia();

    }

    public void clickView(View view){
        // If no topic row has been tapped, a toast asks the user to pick a topic and nothing is
        // sent.
        if(TextUtils.isEmpty(ztId)){
            showToast("请选择需要投稿的专题");
            return;
        }
        String typeId = ztId;
        if(TextUtils.isEmpty(typeId)){
            showToast("请选择分类");
            return;
        }else{
            // The type is fixed at 1 here, whichever topic was picked.
            input.type = 1;
            addArticlePresenter.addArticle(input);
        }
    }

    private void saveSpecial(){
        // Integer.parseInt throws NumberFormatException when either id is null or not a decimal
        // number, so both must hold numeric strings before this is called.
        PublishSpecialInput ps = new PublishSpecialInput(Integer.parseInt(ztId),Integer.parseInt(wzId));
        addArticlePresenter.publishSpecial(ps);
    }

    @Override
    public void showAddArticleResult(String result) {

    }
    /**
     * Builds and shows a dialog that is not cancelable. Its button dismisses it and posts a
     * "close" EventBus message.
     */
    private void showDia() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_send_article, null);
        Button dialog_btn_sumit = view.findViewById(R.id.btn_success);
        final AlertDialog dia = new AlertDialog.Builder(mContext).setView(view).setCancelable(false).create();
        dialog_btn_sumit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.dismiss();
                EventBus.getDefault().post(new EventBusMessage("close"));
            }
        });
        // The transparent background leaves the look of the layout_send_article layout as it is.
        dia.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dia.show();
        Window dialogWindow = dia.getWindow();
        Display d = getActivity().getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高s
        WindowManager.LayoutParams p = dialogWindow .getAttributes(); //获取对话框当前的参数值
        // The dialog width is 80% of the display width, truncated to an int: a display 720 pixels
        // wide gives 576.
        p .width = (int) (d.getWidth() * 0.8); //宽度设置为屏幕宽度的80%
        p.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(p);
    }
}
