/*
 * Shows a vertically scrolling list of short videos and plays the one that is fully on screen. The
 * list and start position come from the intent, or from a server fetch when the intent carries no
 * list. initData wires two presenters, the refresh layout and the adapter, and results come back
 * through showVideosResult and the comment callbacks. Scrolling drives playback: onScrolled
 * records how many children are attached, autoPlayVideo starts any fully shown player once
 * scrolling stops, and the detach listener releases playback once the playing row leaves the
 * visible range. pageNum and loadType are set by refresh or load-more and are read when results
 * arrive.
 */
package com.example.administrator.dmtest.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.YoungVideoDetailAdapter;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.bean.AddStarInput;
import com.example.administrator.dmtest.bean.CommentDataBean;
import com.example.administrator.dmtest.bean.VideoBean;
import com.example.administrator.dmtest.bean.VideoInput;
import com.example.administrator.dmtest.mvp.contract.CommentContract;
import com.example.administrator.dmtest.mvp.contract.YoungVideoContract;
import com.example.administrator.dmtest.mvp.model.CommentModel;
import com.example.administrator.dmtest.mvp.model.VideoModel;
import com.example.administrator.dmtest.mvp.presenter.CommentPresenter;
import com.example.administrator.dmtest.mvp.presenter.YoungVideoPresenter;
import com.example.administrator.dmtest.ui.dialog.CommentDialogFragment;
import com.example.administrator.dmtest.ui.dialog.ShareDialogFragment;
import com.example.administrator.dmtest.video.YoungVideo;
import com.example.administrator.dmtest.widget.CenterLayoutManager;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.io.Serializable;
import java.util.List;

public class YoungVideoDetailActivity extends BaseActivity implements YoungVideoContract.View,
        OnRefreshLoadMoreListener, CommentContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private YoungVideoPresenter youngVideoPresenter;
    private CenterLayoutManager linearLayoutManager;
    private YoungVideoDetailAdapter mAdapter;
    private List<VideoBean> lastVideos;
    private CommentPresenter commentPresenter;
    /**
     * onScrolled writes these; visibleCount bounds the child loop in autoPlayVideo, so nothing
     * auto-plays until a scroll has recorded a count.
     */
    public int firstVisible = 0;
    public int visibleCount = 0;
    public int totalCount = 0;
    /**
     * Adapter position to open at, taken from the intent extra, with 0 as the default.
     */
    private int position;
    /**
     * Next page to request; it goes up by one after each result, so it is 2 once the first page
     * has arrived.
     */
    private int pageNum = 1;
    // 144 = 刷新, 128 = 加载更多
    private int loadType = 144;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_young_video_detail);
    }


    /**
     * Requests page pageNum; the reply arrives in showVideosResult, which reads loadType to choose
     * between replacing and appending.
     */
    private void getData() {
        VideoInput videoInput = new VideoInput(pageNum);
        youngVideoPresenter.getYoungVideos(videoInput);
    }

    @Override
    protected void initData() {
        position = getIntent().getIntExtra("position", 0);
        // Unchecked cast: the extra must be a serializable List of VideoBean, or null when the
        // caller sent none, which leads to a fetch further down.
        lastVideos = (List<VideoBean>) getIntent().getSerializableExtra("item");
        commentPresenter = new CommentPresenter(this, CommentModel.newInstance());
        addPresenter(commentPresenter);
        youngVideoPresenter = new YoungVideoPresenter(this, VideoModel.newInstance());
        addPresenter(youngVideoPresenter);
        setTopBg(R.color.black);
        setStatusBarColor(R.color.black);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        linearLayoutManager = new CenterLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new YoungVideoDetailAdapter(mContext);
        recyclerView.setAdapter(mAdapter);
        // 监听画面内容的view被移除时的事件；view被移除时找到播放的位置时清除掉播放页面
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // getPlayPosition is negative when nothing is playing, and only players tagged
                // YoungVideoAdapter count. Example: a player at position 3 with rows 5 to 7
                // visible lies outside the range, so playback is released unless it is in full
                // screen, where the early return keeps it alive.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals("YoungVideoAdapter")
                            && (position < firstVisibleItemPosition || position > lastVisibleItemPosition)) {

                        if (GSYVideoManager.isFullState(YoungVideoDetailActivity.this)) {
                            return;
                        }
                        GSYVideoManager.releaseAllVideos();
                    }
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    //滑动停止
                    autoPlayVideo(recyclerView);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast works only while the layout manager is a LinearLayoutManager;
                // findFirstCompletelyVisibleItemPosition gives RecyclerView.NO_POSITION (-1) when
                // no row is fully visible.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisiblePosition = manager.findFirstCompletelyVisibleItemPosition();

                // Counts are refreshed when the first fully visible position changes or none have
                // been counted yet, to limit recalculation and logging.
                if (firstVisible == firstVisiblePosition && visibleCount != 0) {
                    return;
                }
                firstVisible = firstVisiblePosition;
                // getChildCount counts the attached children, including partly visible ones, and
                // autoPlayVideo later scans each of them.
                visibleCount = recyclerView.getChildCount();
                totalCount = recyclerView.getAdapter().getItemCount();
                Logger.d("firstVisible: " + firstVisible);
                Logger.d("visibleCount: " + visibleCount);
                Logger.d("totalCount: " + totalCount);
            }
        });
        mAdapter.setLabelClickListener(new YoungVideoDetailAdapter.OnLabelClickListener() {
            @Override
            public void onClick(int position) {
                //标签
                linearLayoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), position);
            }

            @Override
            public void onLikeClick(int position) {
                VideoBean videoBean = mAdapter.getItem(position);
                // Toggles the like: a post with likes 0 sends 1, and any other value sends 0; the
                // reply reaches showAddStarResult, which leaves the list as it is.
                AddStarInput string = new AddStarInput(videoBean.id, videoBean.likes == 0 ? 1 : 0, 1);
                commentPresenter.addStar(string);
            }

            @Override
            public void onMessageClick(int position) {
                //评论
                VideoBean item = mAdapter.getItem(position);
                showDia(item.id);
            }

            @Override
            public void onDealClick(int position) {
                //分享
                ShareDialogFragment fragment = new ShareDialogFragment();
                Bundle bundle = new Bundle();
                // The cast to Serializable succeeds at runtime only if VideoBean implements
                // Serializable.
                bundle.putSerializable("item", (Serializable) mAdapter.getItem(position));

                fragment.setArguments(bundle);
                fragment.show(getSupportFragmentManager(), "");
            }

            @Override
            public void onOpenCloseClick(int position) {
                //开闭口令
            }

            @Override
            public void onAutoCompletion(int position) {
                // Moves to the next row when a video finishes, except on the last row. Example:
                // with 5 items, completion at position 3 scrolls to 4, and completion at position
                // 4 does nothing; the new row starts playing through the idle-scroll handler.
                if (position != mAdapter.getItemCount() - 1) {
                    smoothScrollPlay(position + 1);
                }
            }

            @Override
            public void onHeadClick(int position) {
                Intent intent = new Intent(mContext, PersonalPageActivity.class);
                intent.putExtra("item", mAdapter.getItem(position).userId);
                startActivity(intent);
            }

            @Override
            public void onGoodsDetail(int position) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("item", mAdapter.getItem(position).item);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        //监听整个界面内容的view

        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so it runs only once, after the first layout,
                // when rows exist to scroll to.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //滚动到传入的位置并播放
                playVideo(position);
            }
        });

        // A handed-over list stands in for page 1, so pageNum jumps to 2 and the next load-more
        // asks for page 2; scrollToPosition jumps there at once before the one-shot layout
        // listener smooth-scrolls to it.
        if (lastVideos != null) {
            pageNum = 2;
            mAdapter.loadData(lastVideos);
            recyclerView.scrollToPosition(position);
        } else {
            // With no list to show, autoRefresh starts a refresh, which leads to onRefresh and a
            // fetch of page 1.
            refreshLayout.autoRefresh();
        }
    }

    private void smoothScrollPlay(int position) {
        // When the scroll ends in SCROLL_STATE_IDLE, the scroll listener runs autoPlayVideo, so
        // this is how a target row starts playing.
        linearLayoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), position);
    }

    private void showDia(String id) {
        CommentDialogFragment fragment = new CommentDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("item", id);
        bundle.putInt("type", 1);

        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "");
    }

    private void autoPlayVideo(RecyclerView view) {
        // Only the first visibleCount attached children are checked, as counted by the most recent
        // onScrolled.
        for (int i = 0; i < visibleCount; i++) {
            if (view != null && view.getChildAt(i) != null
                    && view.getChildAt(i).findViewById(R.id.video) != null) {
                final View view1 = view.getChildAt(i);
                YoungVideo player = (YoungVideo) view1.findViewById(R.id.video);
                View viewBg = view1.findViewById(R.id.view_bg);
                Rect rect = new Rect();
                player.getLocalVisibleRect(rect);
                int videoHeight = player.getHeight();
                // getLocalVisibleRect reports the part of the player that is on screen; the video
                // starts and its cover hides only when that part spans from 0 to the full height.
                // Example: a 600-pixel player clipped by 100 at the top gives top 100, so the
                // cover stays visible and nothing plays.
                if (rect.top == 0 && rect.bottom == videoHeight) {
                    player.startPlayLogic();
                    viewBg.setVisibility(View.GONE);
                } else {
                    viewBg.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    private void playVideo(int position) {
        smoothScrollPlay(position);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Player state lives in the global GSYVideoManager, so the activity passes its pause and
        // resume to it.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the players so playback does not continue after the activity is gone.
        releaseAllVideos();
    }

    private void releaseAllVideos() {
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // pageNum is left as it is because after the last result it already points at the next
        // page.
        loadType = 128;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        loadType = 144;
        // A refresh restarts at page 1 and, through loadType 144, replaces the list.
        pageNum = 1;
        getData();
    }

    @Override
    public void showVideosResult(List<VideoBean> bean) {
        if (loadType == 144) {
            mAdapter.loadData(bean);
        } else {
            mAdapter.insertData(bean);
        }
        // pageNum goes up on every result, empty or not; an empty page turns load-more off, so no
        // request for a later page follows until a refresh.
        pageNum++;
        refreshLayout.setEnableLoadMore(!bean.isEmpty());

        hideProgress();

    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Ends whichever header or footer animation matches the request that just returned.
        if (loadType == 144) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showAddCommentResult(String input) {
        showToast("评论成功");
        // After a comment is posted, reloads the page at the current pageNum and replaces the list
        // with it.
        loadType = 144;
        getData();
    }

    @Override
    public void showGetCommentsResult(CommentDataBean bean) {
        //获取评论
    }

    /**
     * The reply to a like request changes nothing on screen.
     */
    @Override
    public void showAddStarResult(String input) {

    }

    @Override
    public void showAddCommentStarResult(String input) {
    }

}
