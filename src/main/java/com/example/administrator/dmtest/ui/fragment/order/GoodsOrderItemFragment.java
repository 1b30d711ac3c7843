/*
 * Lists one filter of goods orders, chosen by isRefund and orderStatus from the arguments, and
 * loads it lazily the first time it is visible. A refresh or load more calls
 * presenter.getOrderList with pageNum; showGetGoodsOrderListResult replaces or appends rows
 * depending on refresh. Row buttons call cancelOrder, receiveOrder or
 * logisticsPresenter.getLogisticsData; the logistics answer is shown in a dialog for the row
 * stored in tracked. A successful cancel or receipt posts EventBusFlushMessage. Every registered
 * instance, this one included, then re-runs autoRefresh on the main thread.
 */
package com.example.administrator.dmtest.ui.fragment.order;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.GoodsOrderAdapter;
import com.example.administrator.dmtest.base.BaseLazyFragment;
import com.example.administrator.dmtest.bean.EventBusFlushMessage;
import com.example.administrator.dmtest.bean.GetExpressInput;
import com.example.administrator.dmtest.bean.GetGoodsOrderInput;
import com.example.administrator.dmtest.bean.GoodsOrderBean;
import com.example.administrator.dmtest.bean.LogisticsResult;
import com.example.administrator.dmtest.mvp.contract.GoodsOrderContract;
import com.example.administrator.dmtest.mvp.contract.LogisticsContract;
import com.example.administrator.dmtest.mvp.model.OrderModel;
import com.example.administrator.dmtest.mvp.presenter.GoodsOrderPresenter;
import com.example.administrator.dmtest.mvp.presenter.LogisticsPresenter;
import com.example.administrator.dmtest.ui.activity.OrderDetailActivity;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zgg.commonlibrary.utils.MyLayoutAnimationHelper;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One page of goods orders (isRefund, orderStatus); rows cancel, confirm receipt and track.
 */
public class GoodsOrderItemFragment extends BaseLazyFragment implements OnRefreshLoadMoreListener,
        GoodsOrderContract.View, LogisticsContract.View, GoodsOrderAdapter.OnButtonClickListener {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private View llNoData;
    /**
     * True for a pull to refresh and false for load more; the result handler uses it to replace or
     * append rows.
     */
    private boolean refresh;
    /**
     * The next page to request: reset to 1 on refresh and raised by one after each result.
     */
    private int pageNum;
    private GoodsOrderAdapter mAdapter;
    private GoodsOrderPresenter presenter;
    private LogisticsPresenter logisticsPresenter;
    /**
     * The value "1" marks the refund list; it is compared as a string and passed unchanged to the
     * adapter, the detail screen and the order query.
     */
    private String isRefund;
    /**
     * The row whose logistics were last requested; showLogisticsDataResult reads it, so a second
     * tap before the first answer arrives replaces it.
     */
    private GoodsOrderBean tracked;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_item, container, false);
    }

    public static GoodsOrderItemFragment newInstance(String isRefund, String orderStatus) {
        GoodsOrderItemFragment fragment = new GoodsOrderItemFragment();
        Bundle args = new Bundle();
        // "type" carries isRefund and "item" carries orderStatus; initData and each load read them
        // back.
        args.putString("type", isRefund);
        args.putString("item", orderStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // Registration here pairs with unregister in onDestroy.
        EventBus.getDefault().register(this);
        isRefund = getArguments().getString("type");
        // Views are found through getView(), so this needs the view returned by onCreateView to
        // exist.
        refreshLayout = getView().findViewById(R.id.refreshLayout);
        recyclerView = getView().findViewById(R.id.recyclerView);
        llNoData = getView().findViewById(R.id.ll_no_data);
        addPresenter(presenter = new GoodsOrderPresenter(this, OrderModel.newInstance()));
        addPresenter(logisticsPresenter = new LogisticsPresenter(this, OrderModel.newInstance()));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter = new GoodsOrderAdapter(mContext, "1".equals(isRefund)));
        mAdapter.setOnButtonClickListener(this);
        mAdapter.setOnItemViewClickListener((view, position) -> {
            Intent intent = new Intent(mContext, OrderDetailActivity.class);
            // The detail screen gets realOrderId, the flag true, and whether this is the refund
            // list.
            intent.putExtra("item", mAdapter.getItem(position).realOrderId);
            intent.putExtra("type", true);
            intent.putExtra("count", "1".equals(isRefund));
            startActivity(intent);
        });
        // isPrepared is set only after setup; lazyLoad then runs in case the fragment is already
        // visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // autoRefresh runs only once the view is ready, visible and has not loaded yet; the result
        // handler sets mHasLoadedOnce, so later visibility changes do not reload.
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refresh = true;
        pageNum = 1;
        // orderStatus is read from the arguments on each request.
        presenter.getOrderList(new GetGoodsOrderInput(pageNum, isRefund, getArguments().getString("item")));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refresh = false;
        presenter.getOrderList(new GetGoodsOrderInput(pageNum, isRefund, getArguments().getString("item")));
    }

    @Override
    public void showGetGoodsOrderListResult(List<GoodsOrderBean> list) {
        // Marked loaded even when the page is empty or null, so lazyLoad does not trigger again.
        mHasLoadedOnce = true;
        // A null list counts as empty: a refresh clears the rows and load more is switched off.
        if (list == null) list = Collections.emptyList();
        if (refresh) {
            mAdapter.loadData(list);
            refreshLayout.finishRefresh();
        } else {
            mAdapter.insertData(list);
            refreshLayout.finishLoadMore();
        }
        MyLayoutAnimationHelper.applyAnimation(recyclerView);
        pageNum++;
        // Worked case: a refresh loads page 1 with items, pageNum becomes 2 and load more turns
        // on; if page 2 comes back empty, load more turns off.
        refreshLayout.setEnableLoadMore(!list.isEmpty());
        llNoData.setVisibility(mAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCancelOrder(int position) {
        // Cancelling sends orderCode, while confirming receipt sends realOrderId.
        presenter.cancelOrder(mAdapter.getItem(position).orderCode);
    }

    @Override
    public void onReceived(int position) {
        presenter.receiveOrder(mAdapter.getItem(position).realOrderId);
    }

    @Override
    public void onLogistics(int position) {
        tracked = mAdapter.getItem(position);
        // Sends one map entry, "param", whose value is the JSON of GetExpressInput built from the
        // row's shippingName and shippingCode.
        logisticsPresenter.getLogisticsData(Collections.singletonMap("param",
                new Gson().toJson(new GetExpressInput(tracked.shippingName, tracked.shippingCode))));
    }

    @Override
    public void showLogisticsDataResult(LogisticsResult result) {
        // The first line is the carrier name and tracking code, followed by one line of time and
        // text for each trace; with no trace data, only that first line shows.
        StringBuilder message = new StringBuilder(tracked.shippingName + " " + tracked.shippingCode);
        if (result.getData() != null) {
            for (LogisticsResult.Trace trace : result.getData()) {
                message.append("\n").append(trace.getTime()).append(" ").append(trace.getContext());
            }
        }
        new AlertDialog.Builder(mContext).setTitle("物流信息")
                .setMessage(message)
                .setPositiveButton("确定", null).show();
    }

    @Override
    public void showCancelOrderResult(String result) {
        showToast("取消订单成功");
        // The event also reaches this instance, so its own list reloads through headChange.
        EventBus.getDefault().post(new EventBusFlushMessage());
    }

    @Override
    public void showReceiveGoodsResult(String result) {
        showToast("确认收货成功");
        EventBus.getDefault().post(new EventBusFlushMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void headChange(EventBusFlushMessage message) {
        // autoRefresh leads to onRefresh, which starts again from page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in initData, so events stop reaching a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
