/*
 * Shows a paged, pull-to-refresh list of square posts fetched through getMySquareList, and handles
 * the actions taken on each row. Loading starts lazily: initData wires the presenters and adapter,
 * then lazyLoad triggers a refresh once the fragment is prepared and visible. onRefresh and
 * onLoadMore both request page pageNum through SquarePresenter. Results arrive in
 * showGetMySquareListResult, which uses loadType to choose between replacing and appending rows,
 * advances pageNum, and calls hideProgress to end whichever gesture is running. Row callbacks
 * toggle likes locally before sending them through CommentPresenter, or open sharing, the comment
 * dialog, image preview or a detail screen, and an EventBus message forces a fresh reload.
 */
package com.example.administrator.dmtest.ui.fragment.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.SquareTypeAdapter;
import com.example.administrator.dmtest.base.BaseLazyFragment;
import com.example.administrator.dmtest.bean.AddResult;
import com.example.administrator.dmtest.bean.AddStarInput;
import com.example.administrator.dmtest.bean.CommentDataBean;
import com.example.administrator.dmtest.bean.EventBusMessage;
import com.example.administrator.dmtest.bean.SquareBean;
import com.example.administrator.dmtest.mvp.contract.CommentContract;
import com.example.administrator.dmtest.mvp.contract.SquareContract;
import com.example.administrator.dmtest.mvp.model.CommentModel;
import com.example.administrator.dmtest.mvp.model.SquareModel;
import com.example.administrator.dmtest.mvp.presenter.CommentPresenter;
import com.example.administrator.dmtest.mvp.presenter.SquarePresenter;
import com.example.administrator.dmtest.ui.activity.PersonalPageActivity;
import com.example.administrator.dmtest.ui.activity.SquareFeelDetailActivity;
import com.example.administrator.dmtest.ui.dialog.MoreWindow;
import com.example.administrator.dmtest.ui.dialog.SquareDialogFragment;
import com.example.administrator.dmtest.uti.DataUtil;
import com.example.administrator.dmtest.uti.PhotoPickerHelper;
import com.example.administrator.dmtest.uti.ShareUtils;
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

/**
 * 广场列表fragment
 */
public class SquareFragment extends BaseLazyFragment implements SquareContract.View, OnRefreshLoadMoreListener, CommentContract.View {
    private static final int COLLECT_OK = 1;
    public static final String TAG = SquareFragment.class.getName();
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    LinearLayout llNoData;

    private SquareTypeAdapter mAdapter;
    private SquarePresenter squarePresenter;
    private CommentPresenter squareDealPresenter;
    private String userId;
    private MoreWindow mMoreWindow;
    /**
     * Next page to request; a refresh resets it to 1 and it advances by one after each page
     * arrives.
     */
    private int pageNum = 1;
    private int totalPage;
    /**
     * Tells which gesture the pending request belongs to, 144 for refresh and 128 for load more;
     * it is read when the result arrives and again in hideProgress.
     */
    private int loadType;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_square, container, false);
    }

    public SquareFragment() {
    }

    public static SquareFragment newInstance(int index) {
        SquareFragment fragment = new SquareFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initData() {
        userId = DataUtil.getUserId();
        // Registered here and unregistered in onDestroy, so headChange receives messages between
        // those two calls.
        EventBus.getDefault().register(this);
        squarePresenter = new SquarePresenter(this, SquareModel.newInstance());
        addPresenter(squarePresenter);
        squareDealPresenter = new CommentPresenter(this, CommentModel.newInstance());
        addPresenter(squareDealPresenter);

        // Load more stays off until the first page arrives; showGetMySquareListResult then turns
        // it on or off from each page's size.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter = new SquareTypeAdapter(mContext, new ArrayList<>()));

        // With a zero change duration, notifyItemChanged after a like redraws the row at once
        // instead of cross-fading it.
        recyclerView.getItemAnimator().setChangeDuration(0);


        mAdapter.setOnItemViewClickListener(new SquareTypeAdapter.OnItemViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                gotoDetail(mAdapter.getItem(position));
            }
        });

        mAdapter.setSquareDealListener(new SquareTypeAdapter.OnSquareDealListener() {
            @Override
            public void onLikeClick(int position, SquareBean item) {
                // Flips the row locally before the request is sent, and any likes value other than
                // "0" counts as liked; num moves with it, so likes "0" with num "5" becomes likes
                // "1" with num "6".
                if (item.likes.equals("0")) {
                    item.likes = "1";
                    item.num = String.valueOf(Integer.parseInt(item.num) + 1);
                } else {
                    item.likes = "0";
                    item.num = String.valueOf(Integer.parseInt(item.num) - 1);
                }
                mAdapter.notifyItemChanged(position);
                // The request carries the new state: 1 likes the post, 0 takes the like back.
                AddStarInput input = new AddStarInput(item.id, item.likes.equals("0") ? 0 : 1, 1, 3);
                squareDealPresenter.addStar(input);
            }

            @Override
            public void onShareClick(SquareBean item) {
                showShare(item);

            }

            @Override
            public void onBottomClick(SquareBean item) {
                openDialog(item);
            }

            @Override
            public void onPicClick(SquareBean item) {
                // Previews every image of the post, starting at the first one.
                PhotoPickerHelper.startPreview(getActivity(), 1, getImgData(item), 0, false);

            }

            @Override
            public void onHeadClick(String id) {
                Intent intent = new Intent(mContext, PersonalPageActivity.class);
                // The tapped user's id travels under the "item" key.
                intent.putExtra("item",id);
                startActivity(intent);
            }

            @Override
            public void onPicsClick(List<String> img, int index) {
                // Passes a copy of the image list, with the tapped image's index as the starting
                // position.
                PhotoPickerHelper.startPreview(getActivity(), 1, new ArrayList<>(img), index, false);
            }

            @Override
            public void onMessageClick(int position) {
                gotoDetail(mAdapter.getItem(position));
            }
        });

        // isPrepared must be set before lazyLoad, whose guard returns early while it is false.
        isPrepared = true;
        lazyLoad();

    }

    /**
     * 照片数据处理
     */
    private ArrayList<String> getImgData(SquareBean item) {
        // Splits the comma-separated img field into entries: "a,b" gives [a, b], a value without a
        // comma gives a one-entry list, and null or empty gives an empty list. String.split drops
        // trailing empty pieces, so "a," gives [a].
        String img = item.img;
        ArrayList<String> resDate = new ArrayList<>();
        if (!TextUtils.isEmpty(img)) {
            if (img.contains(",")) {
                String[] split = img.split(",");
                resDate.addAll(Arrays.asList(split));
            } else {
                resDate.add(img);
            }
        }
        return resDate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the window if one exists, then unregisters from EventBus to pair with the
        // registration in initData.
        if (mMoreWindow != null) {
            mMoreWindow.destroy();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 打开评论信息
     */
    private void openDialog(SquareBean item) {

        SquareDialogFragment squareDialogFragment = new SquareDialogFragment();
        Bundle bundle = new Bundle();
        // The dialog reads the post from its arguments under "item", so SquareBean has to be
        // Serializable.
        bundle.putSerializable("item", item);
        squareDialogFragment.setArguments(bundle);
        squareDialogFragment.show(getActivity().getSupportFragmentManager(), "");

    }

    /**
     * 展示分享内容
     */
    private void showShare(SquareBean item) {
        // The share image is the first comma-separated entry, or the whole field when there is no
        // comma. A null img is treated as empty, so the post is shared without an image.
        String img = "";
        String imgs = item.img == null ? "" : item.img;
        if (imgs.contains(",")) {
            String[] split = imgs.split(",");
            img = split[0];
        } else {
            img = imgs;
        }

        ShareUtils.shareSquare(mContext, item.id, "稻趣广场", item.content, img);
    }

    /**
     * 跳转到我的广场的详情
     */
    private void gotoDetail(SquareBean item) {
        // Only posts with typeSquare 3 open a detail screen; taps on other types do nothing.
        if (item.typeSquare == 3) {
            Intent intent = new Intent(mContext, SquareFeelDetailActivity.class);
            intent.putExtra("item", item);
            startActivity(intent);
        }
    }


    @Override
    public void hideProgress() {
        super.hideProgress();
        // Shows the empty-state layout whenever the adapter holds no rows after a load.
        llNoData.setVisibility(recyclerView.getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
        // 144: refresh, otherwise load more
        if (loadType == 144) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }

    }


    @Override
    public void showGetSquareListResult(List<SquareBean> result) {

    }

    @Override
    public void showAddSquareResult(AddResult result) {

    }

    @Override
    public void showAddCommentResult(String msg) {

    }

    @Override
    public void showGetCommentsResult(CommentDataBean result) {

    }

    @Override
    public void showAddStarResult(String result) {

    }

    @Override
    public void showAddCommentStarResult(String result) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests pageNum as the last result left it; after a refresh has loaded page 1, this
        // asks for page 2.
        loadType = 128;
        getData();
    }

    private void getData() {
        BasePageInput input = new BasePageInput(pageNum);
        squarePresenter.getMySquareList(input);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadType = 144;
        // Restarting at page 1 together with loadType 144 makes the result replace the whole list.
        pageNum = 1;
        getData();
    }

    @Override
    protected void lazyLoad() {
        // Loads only once, and only after initData has run and the fragment is visible;
        // autoRefresh then reaches onRefresh through the listener set in initData.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        refreshLayout.autoRefresh();
    }

    @Override
    public void showGetMySquareListResult(List<SquareBean> list) {
        // Marking the load as done stops later lazyLoad calls from reloading when the fragment
        // becomes visible again.
        mHasLoadedOnce = true;
        if (loadType == 144) {
            mAdapter.loadData(list);
        } else {
            mAdapter.insertData(list);
        }
        // Also advanced after a refresh: a refresh fetches page 1 and leaves pageNum at 2 for the
        // next load more.
        pageNum++;
        // An empty page ends paging, while a non-empty one keeps load more available, so one more
        // request is made after the last full page.
        refreshLayout.setEnableLoadMore(!list.isEmpty());
        hideProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void headChange(EventBusMessage message) {
        // Every message, whatever its content, reloads the list from page 1 through onRefresh.
        refreshLayout.autoRefresh();


    }

    private int position;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case COLLECT_OK:
                    mAdapter.notifyItemChanged(position);
                    break;
                default:
                    break;
            }
        }
    }
}
