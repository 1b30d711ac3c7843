/*
 * Shows a paged, pull-to-refresh list of square posts and lets the user like, share, comment on,
 * preview images of and open each post. initData builds three presenters, wires the adapter and
 * listeners, then calls autoRefresh. onRefresh and onLoadMore both go through getData with the
 * shared pageNum. showGetSquareListResult then reads loadType to decide whether to replace or
 * append rows. The position field remembers which row opened a detail screen, so onActivityResult
 * can write the returned post back to that row. Likes post an EventBus message, and the isSelf
 * flag keeps this fragment's own message from triggering a reload.
 */
package com.example.administrator.dmtest.ui.fragment.zone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.SquareTypeAdapter;
import com.example.administrator.dmtest.base.BaseFragment;
import com.example.administrator.dmtest.bean.AddResult;
import com.example.administrator.dmtest.bean.AddStarInput;
import com.example.administrator.dmtest.bean.CommentDataBean;
import com.example.administrator.dmtest.bean.EventBusAddStarMessage;
import com.example.administrator.dmtest.bean.EventBusMessage;
import com.example.administrator.dmtest.bean.SquareBean;
import com.example.administrator.dmtest.mvp.contract.CommentContract;
import com.example.administrator.dmtest.mvp.contract.SquareContract;
import com.example.administrator.dmtest.mvp.contract.SquareDealContract;
import com.example.administrator.dmtest.mvp.model.CommentModel;
import com.example.administrator.dmtest.mvp.model.SquareModel;
import com.example.administrator.dmtest.mvp.presenter.CommentPresenter;
import com.example.administrator.dmtest.mvp.presenter.SquareDealPresenter;
import com.example.administrator.dmtest.mvp.presenter.SquarePresenter;
import com.example.administrator.dmtest.ui.activity.PersonalPageActivity;
import com.example.administrator.dmtest.ui.activity.SquareDailyDetailActivity;
import com.example.administrator.dmtest.ui.activity.SquareFeelDetailActivity;
import com.example.administrator.dmtest.ui.activity.SquareStyleDetailActivity;
import com.example.administrator.dmtest.ui.activity.SquareWhiteCardDetailActivity;
import com.example.administrator.dmtest.ui.dialog.MoreWindow;
import com.example.administrator.dmtest.ui.dialog.SquareDialogFragment;
import com.example.administrator.dmtest.uti.PhotoPickerHelper;
import com.example.administrator.dmtest.uti.ShareUtils;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zgg.commonlibrary.base.BasePageInput;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZoneHistoryFragment extends BaseFragment implements SquareContract.View,OnRefreshLoadMoreListener
        ,SquareDealContract.View,CommentContract.View{

    public static final String TAG = ZoneHistoryFragment.class.getName() ;

    /**
     * Next page to request. onRefresh resets it to 1 and each list result increments it, so after
     * a refresh loads page 1 the next load-more asks for page 2.
     */
    private int pageNum;
    /**
     * 144 marks a refresh and 128 a load-more; showGetSquareListResult only tests for 144, so any
     * other value appends.
     */
    private int loadType;
    /**
     * Request codes checked in onActivityResult; gotoDetail starts every detail screen with
     * ADD_STAR.
     */
    private static final int COLLECT_OK = 1;
    private static final int ADD_STAR = 2;
    /**
     * Package-visible so ZoneHistoryFragment_ViewBinding can assign these views from the inflated
     * layout.
     */
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    LinearLayout llNoData;
    FloatingActionButton fb_add;
    /**
     * Floating button mode: 1 shows the add icon and opens the MoreWindow, 0 shows the to-top icon
     * and scrolls to the first row. The scroll listener keeps it updated.
     */
    private int type = 1;
    private SquareTypeAdapter mAdapter;
    private SquarePresenter squarePresenter;
    private SquareDealPresenter squareDealPresenter;
    /**
     * Adapter row last opened, used by onActivityResult to know which row to update.
     */
    private int position;
    private CommentPresenter commentPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zone_history, container, false);
        return view;
    }

    public static ZoneHistoryFragment newInstance(){
        ZoneHistoryFragment fragment = new ZoneHistoryFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {
        Pinyin
                .init(Pinyin.newConfig().with(CnCityDict.getInstance(mContext)));
        // Registration is undone in onDestroy; starChange and headChange only receive events while
        // registered.
        EventBus.getDefault().register(this);
        // Each presenter gets this fragment as its view, so list, like and comment results come
        // back through the show callbacks below.
        squarePresenter = new SquarePresenter(this, SquareModel.newInstance());
        addPresenter(squarePresenter);
        squareDealPresenter = new SquareDealPresenter(this,SquareModel.newInstance());
        addPresenter(squareDealPresenter);
        commentPresenter = new CommentPresenter(this, CommentModel.newInstance());
        addPresenter(commentPresenter);

        // Load-more stays off until the first list result arrives and showGetSquareListResult
        // decides whether more pages exist.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts empty and is filled by the first refresh.
        recyclerView.setAdapter(mAdapter = new SquareTypeAdapter(mContext,new ArrayList<>()));
        // A zero change duration makes notifyItemChanged after a like redraw the row at once
        // instead of cross-fading it.
        recyclerView.getItemAnimator().setChangeDuration(0);


        // Triggers onRefresh, which loads page 1.
        refreshLayout.autoRefresh();
        mAdapter.setOnItemViewClickListener(new SquareTypeAdapter.OnItemViewClickListener() {

            @Override
            public void onViewClick(View view, int position) {
                // Stored so onActivityResult can replace this row with the post returned from the
                // detail screen.
                ZoneHistoryFragment.this.position = position;
                gotoDetail(mAdapter.getItem(position));
            }
        });
        mAdapter.setSquareDealListener(new SquareTypeAdapter.OnSquareDealListener() {


            //点赞
            @Override
            public void onLikeClick(int position, SquareBean data) {
                // The rebind happens on the next layout pass, so it shows the fields updated
                // below.
                mAdapter.notifyItemChanged(position);
                // The like is toggled locally before the server answers. For example, likes "0"
                // with num "5" becomes likes "1", num "6", and the AddStarInput second argument is
                // 1. Unliking sends 0 and turns "6" back into "5". num must be a decimal integer
                // string.
                if (data.likes.equals("0")) {
                    data.likes = "1";
                    data.num = String.valueOf(Integer.parseInt(data.num) + 1);
                    AddStarInput input = new AddStarInput(data.id, 1, 1, 3);
                    commentPresenter.addStar(input);
                } else {
                    data.likes = "0";
                    data.num = String.valueOf(Integer.parseInt(data.num) - 1);
                    AddStarInput input = new AddStarInput(data.id, 0, 1, 3);
                    commentPresenter.addStar(input);
                }
            }

            //分享
            @Override
            public void onShareClick(SquareBean data) {
                showShare(data);

            }

            //评论
            @Override
            public void onBottomClick(SquareBean data) {
                openDialog(data);

            }

            //点击图片 放大
            @Override
            public void onPicClick(SquareBean data) {
                // Previews all images of the post, starting at index 0.
                PhotoPickerHelper.startPreview(getActivity(), 1, getImgData(data), 0, false);
            }

            @Override
            public void onHeadClick(String myId) {
                // Opens the profile, passing the tapped user's id under "item".
                Intent intent = new Intent(mContext, PersonalPageActivity.class);
                intent.putExtra("item", myId);
                startActivity(intent);
            }

            @Override
            public void onPicsClick(List<String> data, int position) {
                // Opens the preview at the tapped image's index.
                PhotoPickerHelper.startPreview(getActivity(), 1, new ArrayList<>(data), position, false);

            }

            @Override
            public void onMessageClick(int position) {
                // A tap on the message area takes the same path as a tap on the row.
                ZoneHistoryFragment.this.position = position;
                gotoDetail(mAdapter.getItem(position));

            }
        });



        fb_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's action depends on the mode the scroll listener last set.
                if (type == 1) {
                    showMoreWindow(v);
                } else {
                    recyclerView.getLayoutManager().scrollToPosition(0);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling up switches to to-top mode and scrolling down to add mode. The icon is
                // only replaced when the mode actually changes.
                if (dy < 0) {
                    if (type != 0) {
                        fb_add.setImageDrawable(getResources().getDrawable(R.drawable.ic_to_top));
                    }
                    type = 0;

                } else if (dy > 0) {
                    if (type != 1) {
                        fb_add.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_article));
                    }
                    type = 1;
                }
                // At the very top of the list add mode always wins, even over an upward scroll in
                // the same callback.
                if (!recyclerView.canScrollVertically(-1)) {
                    if (type != 1) {
                        fb_add.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_article));
                    }
                    type = 1;
                }
            }
        });
    }

    /**
     * Splits the comma-separated image string into a list. Null or empty gives an empty list, "a"
     * gives [a], and "a,b," gives [a, b] because split drops trailing empty strings.
     */
    private ArrayList<String> getImgData(SquareBean data) {
        String img = data.img;
        ArrayList<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(img)){
            if (img.contains(",")){
                String[] split = img.split(",");
                List<String> strings = Arrays.asList(split);
                list.addAll(strings);
            }else {
                list.add(img);
            }
        }
        return list;
    }

    // 更多
    private MoreWindow mMoreWindow;

    private void showMoreWindow(View parent) {
        // The window is created and initialised once, reused on later taps, and destroyed in
        // onDestroy.
        if (mMoreWindow == null) {
            mMoreWindow = new MoreWindow(getActivity());
            mMoreWindow.init();
        }
        mMoreWindow.showMoreWindow(parent, 100);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMoreWindow != null) {
            mMoreWindow.destroy();
        }
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 打开底下的dail
     */

    private void openDialog(SquareBean data) {
        // The post goes to the dialog as the serializable argument "item", and the dialog is shown
        // on the activity's fragment manager with an empty tag.
        SquareDialogFragment dialogFragment = new SquareDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item",data);
        dialogFragment.setArguments(bundle);

        dialogFragment.show(getActivity().getSupportFragmentManager(),"");

    }


    /**
     * 分享
     *
     * @param data
     */
    private void showShare(SquareBean data) {
        // Only the first image is shared. img may be null when the post has no image.
        String img = data.img;
        // "a,b" becomes "a"; a value without a comma is shared as it is.
        if (img != null && img.contains(",")){
            String[] split = img.split(",");
            img = split[0];
        }
        ShareUtils.shareSquare(mContext, data.id
                , "稻趣广场", data.content
                , img);

    }
    //去详情页
    private void gotoDetail(SquareBean item) {
        // The post goes under "item". typeSquare values 1 to 4 each pick a detail activity, and
        // ADD_STAR lets the possibly edited post come back to onActivityResult.
        Intent intent = new Intent();
        intent.putExtra("item",item);
        switch (item.typeSquare){
            case 4:
                intent.setClass(mContext, SquareStyleDetailActivity.class);
                break;
            case 3:
                intent.setClass(mContext, SquareFeelDetailActivity.class);
                break;
            case 2:
                intent.setClass(mContext, SquareWhiteCardDetailActivity.class);
                break;
            case 1:
                intent.setClass(mContext, SquareDailyDetailActivity.class);
                break;
        }
        startActivityForResult(intent,ADD_STAR);

    }

    @Override
    public void showDeleteSquareResult(String result) {

    }

    @Override
    public void showAddSquareResult(AddResult result) {

    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Shows the empty view when the adapter has no rows, and finishes both indicators so
        // whichever one is running stops.
        llNoData.setVisibility(recyclerView.getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the current pageNum, which the previous result already advanced.
        loadType = 128;
        getData();
    }

    private void getData() {
        BasePageInput input = new BasePageInput(pageNum);
        squarePresenter.getSquareList(input);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts from page 1.
        loadType = 144;
        pageNum = 1;
        getData();
    }

    @Override
    public void showGetMySquareListResult(List<SquareBean> result) {

    }

    @Override
    public void showGetSquareListResult(List<SquareBean> result) {
        // An empty page turns load-more off, so no further requests are made at the end of the
        // list. pageNum is still incremented in that case.
        refreshLayout.setEnableLoadMore(true);
        // A refresh replaces the rows through loadData; anything else appends through insertData.
        if (loadType == 144) {
            mAdapter.loadData(result);
        } else {
            mAdapter.insertData(result);
        }
        pageNum ++;
        refreshLayout.setEnableLoadMore(!result.isEmpty());
        hideProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void headChange(EventBusMessage data) {

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void starChange(EventBusAddStarMessage data) {
        // Any like message reloads the list, unless this fragment posted it itself. The flag is
        // then cleared, so only that one message is skipped.
        if (!isSelf) {
            refreshLayout.autoRefresh();
        }
        isSelf = false;
    }
    @Override
    public void showGetCommentsResult(CommentDataBean result) {

    }

    @Override
    public void showAddCommentResult(String result) {

    }

    @Override
    public void showAddCommentStarResult(String result) {

    }

    /**
     * Set in showAddStarResult and consumed by the next starChange call.
     */
    private boolean isSelf = false;
    @Override
    public void showAddStarResult(String result) {

        //自己点赞后 不进行刷新
        isSelf = true;
        EventBus.getDefault().post(new EventBusAddStarMessage());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled. ADD_STAR reads the returned post under "item" and replaces
        // the stored row; COLLECT_OK only redraws that row.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode){
                case COLLECT_OK:
                //收藏动态
                mAdapter.notifyItemChanged(position);

                break;
                case ADD_STAR:
                    Logger.d("onActivityResult");
                    SquareBean data1 = (SquareBean) data.getSerializableExtra("item");
                    mAdapter.changeData(position,data1);


                    break;
            }


        }
    }


}
