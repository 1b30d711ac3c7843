/*
 * Shows a paged article list with pull-to-refresh and load-more, plus a header card for one
 * article picked at random from each refreshed page, where the user can like it, comment on it or
 * open it. lazyLoad calls autoRefresh, which runs onRefresh; getData then asks
 * HomeArticlePresenter for page pageNum, and showHomeArticleResult either replaces or appends the
 * items, depending on loadType. loadType, pageNum and homeArticleBean are shared between these
 * callbacks and must be set before each request. A like toggles the view, sends addStar and
 * disables the button until showAddStarResult re-enables it and updates the article's like count.
 */
package com.example.administrator.dmtest.ui.fragment.village;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.VillageDailyAdapter;
import com.example.administrator.dmtest.base.BaseLazyFragment;
import com.example.administrator.dmtest.bean.AddCommentInput;
import com.example.administrator.dmtest.bean.AddStarInput;
import com.example.administrator.dmtest.bean.CommentDataBean;
import com.example.administrator.dmtest.bean.EventBusAddStarMessage;
import com.example.administrator.dmtest.bean.HomeArticleBean;
import com.example.administrator.dmtest.bean.HomeArticleInputBean;
import com.example.administrator.dmtest.mvp.contract.CommentContract;
import com.example.administrator.dmtest.mvp.contract.HomeArticleContract;
import com.example.administrator.dmtest.mvp.model.ArticleModel;
import com.example.administrator.dmtest.mvp.model.CommentModel;
import com.example.administrator.dmtest.mvp.presenter.CommentPresenter;
import com.example.administrator.dmtest.mvp.presenter.HomeArticlePresenter;
import com.example.administrator.dmtest.ui.activity.HomeArticleDetailActivity;
import com.jaren.lib.view.LikeView;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zgg.commonlibrary.glide.GlideHelper;
import com.zgg.commonlibrary.utils.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class VillageDailyFragment extends BaseLazyFragment implements HomeArticleContract.View, OnRefreshLoadMoreListener, CommentContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private VillageDailyAdapter adapter;

    private HomeArticlePresenter homeArticlePresenter;
    // 144: 下拉刷新, 128: 加载更多
    private int loadType;
    /**
     * Next page to request: onRefresh resets it to 1 and every result increments it, so the first
     * load-more after a refresh asks for page 2.
     */
    private int pageNum;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_like)
    LikeView ivLike;
    /**
     * The article shown in the header card; it stays null until a refresh returns a non-empty
     * page, and the like, comment and detail handlers check for that.
     */
    private HomeArticleBean homeArticleBean;
    int randomLength = 3;
    /**
     * Holds the most recently shown comment dialog so the send button can dismiss it; each
     * showEditCommentDialog call replaces it.
     */
    private AlertDialog alertDialog;
    private CommentPresenter commentPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_village_daily, container,false);
    }

    public static VillageDailyFragment newInstance(){
        return new VillageDailyFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Load-more stays off until a first page arrives; showHomeArticleResult turns it on only
        // when a page is non-empty.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Both presenters take this fragment as their view, so list, comment and like replies come
        // back through the show…Result callbacks below.
        addPresenter(homeArticlePresenter = new HomeArticlePresenter(this, ArticleModel.newInstance()));
        addPresenter(commentPresenter = new CommentPresenter(this, CommentModel.newInstance()));

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts empty; the first refresh fills it through setNewData.
        adapter = new VillageDailyAdapter(new ArrayList<HomeArticleBean>());
        recyclerView.setAdapter(adapter);
        // The adapter hands back an untyped item, so it is cast to HomeArticleBean before opening
        // the detail screen.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            gotoDetail((HomeArticleBean)adapter.getItem(position));
        });
        isPrepared = true;
        lazyLoad();
    }

    private void gotoDetail(HomeArticleBean homeArticleBean) {
        Intent intent = new Intent(mContext, HomeArticleDetailActivity.class);
        // The whole bean travels as the "item" extra, so HomeArticleBean must be a type putExtra
        // accepts.
        intent.putExtra("item", homeArticleBean);
        startActivity(intent);
    }

    @Override
    public void showHomeArticleResult(List<HomeArticleBean> result) {
        // Marks the first load done so that lazyLoad no longer starts another auto refresh when
        // the fragment becomes visible again.
        mHasLoadedOnce = true;
        // A refresh replaces the list and picks a new header article; a load-more only appends,
        // which leaves the header unchanged.
        if(loadType == 144){
            adapter.setNewData(result);
            setData(result);
        }else{
            adapter.addData(result);
        }
        // pageNum advances even when the page is empty; an empty page also disables load-more on
        // the next line, so no further page is requested until a refresh resets it.
        pageNum ++;
        // For example, a page with 0 items turns load-more off until the next pull-to-refresh.
        refreshLayout.setEnableLoadMore(!result.isEmpty());
        hideProgress();
    }

    private void setData(List<HomeArticleBean> result) {
        // An empty refresh keeps the previous header article instead of clearing it.
        if (result.isEmpty()) {
            return;
        }
        // 随机选取一篇文章展示在顶部
        int randomInt = new Random().nextInt(result.size());
        Logger.d("random: " + randomInt);
        homeArticleBean = result.get(randomInt);
        tvTitle.setText(homeArticleBean.getTitle());
        tvContent.setText(homeArticleBean.getSubtitle());
        GlideHelper.loadColorFilterImage(mContext, ivPic, homeArticleBean.getCover(), -0.2f);

        // The heart is set without animation because it restores stored state rather than reacting
        // to a tap; a dzstate of 1 shows it checked.
        ivLike.setCheckedWithoutAnimator(homeArticleBean.getDzstate() == 1);

    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Uses whichever loadType the last request set, so the indicator that was started is the
        // one that gets finished.
        if(loadType == 144)
            refreshLayout.finishRefresh();
        else
            refreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // loadType must be set before the request so that showHomeArticleResult appends rather
        // than replaces.
        loadType = 128;
        getData();
    }

    private void getData() {
        // Requests whatever pageNum currently holds; "8,6" is sent unchanged with every request.
        HomeArticleInputBean homeArticleInputBean = new HomeArticleInputBean(pageNum, "8,6");
        homeArticlePresenter.getHomeArticles(homeArticleInputBean);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting pageNum to 1 before getData makes a refresh always start again from the first
        // page.
        loadType = 144;
        pageNum = 1;
        getData();
    }

    @Override
    protected void lazyLoad() {
        if(!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        // autoRefresh runs the refresh listener, which is this fragment's onRefresh.
        refreshLayout.autoRefresh();
    }

    @OnClick({R.id.iv_like, R.id.ll_detail,R.id.iv_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_comment://文章评论
                comment();
                break;
            case R.id.iv_like:
                if(homeArticleBean != null){
                    // The heart stays disabled until showAddStarResult, which blocks a second
                    // request while one is pending. toggle runs first, so isChecked already holds
                    // the new state: 1 means like and 0 means unlike.
                    ivLike.setEnabled(false);
                    ivLike.toggle();
                    //往服务器发送点赞信息
                    AddStarInput addStarInput = new AddStarInput(String.valueOf(homeArticleBean.getId()),
                            ivLike.isChecked() ? 1 : 0,1,2);
                    commentPresenter.addStar(addStarInput);
                }
                break;
            case R.id.ll_detail:
                if(homeArticleBean != null)
                    gotoDetail(homeArticleBean);
                break;
        }
    }

    //点击ICON  文章评论
    private void comment() {
        // Without a header article there is no id to comment on.
        if (homeArticleBean == null) {
            return;
        }
        // Content starts empty; the dialog's send button fills it with the typed text.
        AddCommentInput addCommentInput = new AddCommentInput(String.valueOf(homeArticleBean.getId()),"",2);
        showEditCommentDialog(addCommentInput, null);
    }
    @Override
    public void showGetCommentsResult(CommentDataBean result) {

    }

    @Override
    public void showAddCommentResult(String result) {
        // Only a toast appears; the header card and the list are not refreshed after a comment.
        showToast("评论成功,请点击进入详情查看！");
    }

    @Override
    public void showAddCommentStarResult(String result) {

    }

    @Override
    public void showAddStarResult(String result) {
        // Lets other EventBus subscribers know that a like changed.
        EventBus.getDefault().post(new EventBusAddStarMessage());
        ivLike.setEnabled(true);
        // Stores the view's state on the bean so that the detail screen, opened from this bean,
        // shows the same like state.
        homeArticleBean.setDzstate(ivLike.isChecked() ? 1 : 0);
        String dzcount = homeArticleBean.getDzcount();
        String newDzcount;
        // For example, a count of "5" becomes "6" after a like and "4" after an unlike; a null
        // count becomes "1". A non-numeric count makes parseInt throw NumberFormatException.
        if(dzcount != null){
            newDzcount = ivLike.isChecked() ? String.valueOf(Integer.parseInt(dzcount) + 1) :
                    String.valueOf(Integer.parseInt(dzcount) - 1);
        }else {
            newDzcount = "1";
        }

        homeArticleBean.setDzcount(newDzcount);
    }

    /**
     * 弹出评论输入框，replyName 不为空时作为回复提示
     */
    private void showEditCommentDialog(AddCommentInput input, String replyName) {
        // The view is inflated with a null parent because the dialog owns it and sets its size
        // below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_comment, null);
        final EditText et_content = view.findViewById(R.id.et_content);
        final Button btn_send = view.findViewById(R.id.btb_send);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Send is enabled only when the trimmed text is non-empty, so input of just spaces
                // keeps it disabled.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    btn_send.setEnabled(true);
                    btn_send.setBackgroundResource(R.drawable.comment_btn_able_bg);
                } else {
                    btn_send.setBackgroundResource(R.drawable.comment_btn_disable_bg);
                    btn_send.setEnabled(false);
                }
            }
        });
        // A non-empty replyName changes the hint; comment() passes null, so the default hint
        // stays.
        if (!TextUtils.isEmpty(replyName)) {
            et_content.setHint("回复@" + replyName);
        }
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is sent untrimmed, so leading and trailing spaces reach the server.
                String content = et_content.getText().toString();
                input.setContent(content);
                addComment(input);
                // The keyboard is closed before dismiss, while the dialog window still exists.
                KeyboardUtil.closeKeyboard(alertDialog);
                if(alertDialog != null){
                    alertDialog.dismiss();
                }

            }
        });

        // Reassigns the field, so the send listener above dismisses this newest dialog.
        alertDialog = new AlertDialog.Builder(mContext)
                .setView(view)
                .create();
        alertDialog.show();
        KeyboardUtil.openKeyboard(mContext, et_content);
        //解决不能全屏显示
        Window window = alertDialog.getWindow();
        // Zero padding, full width and bottom gravity together turn the dialog into an
        // edge-to-edge bar at the bottom of the screen.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        lp.horizontalMargin = 0;
        window.setAttributes(lp);
        window.getDecorView().setBackgroundColor(Color.WHITE);
    }

    private void addComment(AddCommentInput input) {
        Logger.d("AddCommentInput: " + input.toString());
        // Forces type 2 on every comment, whatever the caller set.
        input.setType(2);
        commentPresenter.addComment(input);
    }
}
