/*
 * Shows one paged list of orders filtered by the status and shop strings given at creation,
 * loading pages through OrderPresenter into OrderAdapter. initData reads the arguments, registers
 * for EventBus, creates the presenters and wires the refresh layout and adapter. It then marks the
 * fragment prepared and calls lazyLoad, which starts an automatic refresh once the fragment is
 * visible and nothing has loaded yet. Refresh resets to page 1 and replaces the rows, while
 * load-more appends them; showGetOrderListResult advances the page and ends whichever spinner
 * matches loadType. Item taps open order details, and the item button opens a refund sheet; a
 * finished refund or an EventBusFlushMessage reloads from page 1.
 */
package com.example.administrator.dmtest.ui.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.adorkable.iosdialog.ActionSheetDialog;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.OrderAdapter;
import com.example.administrator.dmtest.base.BaseLazyFragment;
import com.example.administrator.dmtest.bean.EventBusFlushMessage;
import com.example.administrator.dmtest.bean.GetOrderByTypeInput;
import com.example.administrator.dmtest.bean.GoodsOrderBean;
import com.example.administrator.dmtest.bean.OrderBean;
import com.example.administrator.dmtest.mvp.contract.OrderContract;
import com.example.administrator.dmtest.mvp.contract.PayContract;
import com.example.administrator.dmtest.mvp.model.OrderModel;
import com.example.administrator.dmtest.mvp.model.PayModel;
import com.example.administrator.dmtest.mvp.presenter.OrderPresenter;
import com.example.administrator.dmtest.mvp.presenter.PayPresenter;
import com.example.administrator.dmtest.ui.activity.OrderDetailActivity;
import com.example.administrator.dmtest.ui.activity.RefundActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zgg.commonlibrary.utils.EmptyUtils;
import com.zgg.commonlibrary.utils.MyLayoutAnimationHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderItemFragment extends BaseLazyFragment implements OnRefreshLoadMoreListener, OrderContract.View, PayContract.View {
    public static final String TAG = OrderItemFragment.class.getName();
    /**
     * Bound by OrderItemFragment_ViewBinding from the inflated layout and set back to null by its
     * unbind.
     */
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    LinearLayout llNoData;

    /**
     * onRefresh sets 144 and onLoadMore sets 128; hideProgress and showGetOrderListResult test
     * only for 144, so any other value takes the load-more branch.
     */
    private int loadType;
    /**
     * Next page to request. For example, a refresh asks for page 1 and its result bumps this to 2,
     * so the next load-more asks for page 2.
     */
    private int pageNum;
    private OrderAdapter mAdapter;
    private OrderPresenter orderPresenter;
    private PayPresenter payPresenter;
    /**
     * Taken from the "type" and "item" arguments and sent unchanged in every list request.
     */
    private String orderStatus;
    private String orderShopState;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_item, container, false);
    }

    /**
     * 创建实例
     *
     * @return 一个新的fragment
     */
    public static OrderItemFragment newInstance(String type, String shop) {
        OrderItemFragment fragment = new OrderItemFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("item", shop);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    //加载数据
    @Override
    protected void initData() {
        // Paired with the unregister call in onDestroy so the subscriber is released along with
        // the fragment.
        EventBus.getDefault().register(this);
        orderStatus = getArguments().getString("type");
        orderShopState = getArguments().getString("item");
        addPresenter(orderPresenter = new OrderPresenter(this, OrderModel.newInstance()));
        addPresenter(payPresenter = new PayPresenter(this, PayModel.newInstance()));
        // Load-more stays off until showGetOrderListResult gets a non-empty page, so the first
        // request is a page-1 refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter = new OrderAdapter(mContext));
        // isPrepared is set only after the adapter and listeners exist, because lazyLoad refreshes
        // only once it is true.
        isPrepared = true;
        lazyLoad();
        // The item is looked up by its adapter position when the click happens, so it matches the
        // rows currently shown.
        mAdapter.setOnItemViewClickListener((view, position) -> gotoDetail(mAdapter.getItem(position)));
        mAdapter.setOnButtonClickListener((position) -> openDialog(mAdapter.getItem(position)));
    }

    /**
     * 跳转至订单详情界面
     */
    private void gotoDetail(OrderBean item) {
        // Only orderProductId is passed, under the key "item".
        Intent intent = new Intent(mContext, OrderDetailActivity.class);
        intent.putExtra("item", item.orderProductId);
        startActivity(intent);
    }

    private List<OrderBean> getData() {
        List<OrderBean> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(new OrderBean());
        }
        return list;
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // The empty-state view is shown whenever the adapter holds no rows after a load finishes.
        llNoData.setVisibility(recyclerView.getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
        // Closes the spinner that matches the last load started: the refresh one for 144,
        // otherwise the load-more one.
        if (loadType == 144) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadType = 128;
        getOrderData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh restarts paging so the result replaces the list instead of appending to it.
        loadType = 144;
        pageNum = 1;
        getOrderData();
    }


    private void getOrderData() {
        // The request uses the current pageNum, which onRefresh has reset or an earlier result has
        // advanced.
        GetOrderByTypeInput input = new GetOrderByTypeInput(pageNum, orderStatus, orderShopState);
        orderPresenter.getOrderList(input);
    }

    @Override
    public void showGetGoodsOrderDetailResult(GoodsOrderBean result) {

    }

    @Override
    public void showAddOrderResult(String result) {

    }

    @Override
    public void showGetPayInfoResult(String result) {

    }

    @Override
    public void showCancelOrderResult(String result) {

    }

    @Override
    public void showGetOrderDetailResult(OrderBean result) {

    }

    @Override
    public void showGetOrderListResult(List<OrderBean> result) {
        // Setting mHasLoadedOnce stops lazyLoad from refreshing again when the fragment becomes
        // visible later.
        mHasLoadedOnce = true;
        if (loadType == 144) {
            // On refresh a null or empty result becomes an empty list, so old rows are cleared
            // instead of kept.
            if (EmptyUtils.isEmptyList(result)) {
                mAdapter.loadData(new ArrayList<>());
            } else {
                mAdapter.loadData(result);
            }
        } else {
            mAdapter.insertData(result);
        }
        MyLayoutAnimationHelper.applyAnimation(recyclerView);
        // The page advances even after an empty page, but load-more is turned off below, so that
        // page number is not requested.
        pageNum++;
        // A null or empty page turns load-more off.
        refreshLayout.setEnableLoadMore(!EmptyUtils.isEmptyList(result));
        hideProgress();
    }

    @Override
    protected void lazyLoad() {
        // Needs prepared views, visibility and no earlier result; lazyLoad is also triggered from
        // initData, so whichever comes last does the load.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        // autoRefresh goes through the listener set in initData, so it reaches onRefresh and the
        // page-1 path.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void headChange(EventBusFlushMessage message) {
        refreshLayout.autoRefresh();
    }

    private void openDialog(OrderBean item) {
        // The sheet has a single refund entry; choosing it passes the captured order to goRefund.
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(mContext)
                .builder()
                .setTitle("商户未确认前可直接退款，商户确认之后需要商户审核！")
                .addSheetItem("退款", ActionSheetDialog.SheetItemColor.Blue, o -> goRefund(item));
        actionSheetDialog.show();
    }

    /**
     * 根据订单的状态直接退款或跳转至退款界面
     *
     * @param item OrderBean
     */
    private void goRefund(OrderBean item) {
        // Orders with status 2 are refunded at once by orderCode; any other status opens
        // RefundActivity with the whole OrderBean as its "item" extra.
        if (item.status == 2) {
            payPresenter.refundOrder(item.orderCode);
        } else {
            Intent intent = new Intent(mContext, RefundActivity.class);
            intent.putExtra("item", item);
            startActivity(intent);
        }
    }

    @Override
    public void showRefundOrderResult(String result) {
        // The result string is not read; the toast is shown and the list reloads so refunded
        // orders show their new state.
        showToast("退款成功！金额将原路返回到您的账户中");
        refreshLayout.autoRefresh();
    }

    @Override
    public void showRefundMoneyResult(String result) {

    }
}
