/*
 * Shows the cart in a pull-to-refresh RecyclerView and sums its total. initData wires the
 * presenter and adapter and then starts a refresh, whose listener calls getCartList. The presenter
 * answers through showGetCartListResult, the only place the adapter's data, the total and the
 * empty view change. Row buttons and the clear dialog only send requests to the presenter, and
 * their result callbacks start a new getCartList.
 */
package com.example.administrator.dmtest.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.adorkable.iosdialog.AlertDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.bean.CartBean;
import com.example.administrator.dmtest.bean.UpdateCartInput;
import com.example.administrator.dmtest.mvp.contract.CartContract;
import com.example.administrator.dmtest.mvp.model.CartModel;
import com.example.administrator.dmtest.mvp.presenter.CartPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zgg.commonlibrary.glide.GlideHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The cart: change counts, delete, clear, total; every change reloads the list.
 */
public class CartActivity extends BaseActivity implements CartContract.View {
    private SmartRefreshLayout refreshLayout;
    private View llNoData;
    private TextView tvTotal;
    private CartPresenter cartPresenter;
    private BaseQuickAdapter<CartBean, BaseViewHolder> cartAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
    }

    @Override
    protected void initData() {
        setTitle("购物车");
        refreshLayout = findViewById(R.id.refreshLayout);
        llNoData = findViewById(R.id.ll_no_data);
        tvTotal = findViewById(R.id.tv_total);
        addPresenter(cartPresenter = new CartPresenter(this, CartModel.newInstance()));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with an empty list; rows appear only after the first getCartList
        // reply.
        recyclerView.setAdapter(cartAdapter = new BaseQuickAdapter<CartBean, BaseViewHolder>(R.layout.item_cart, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, CartBean item) {
                GlideHelper.loadImage(mContext, helper.getView(R.id.iv_pic), item.image);
                helper.setText(R.id.tv_shop, item.shopName).setText(R.id.tv_title, item.title)
                        .setText(R.id.tv_price, "￥" + item.price).setText(R.id.tv_num, String.valueOf(item.num));
                // Listeners are set in convert each time a row is bound, so a recycled holder
                // always acts on the item it currently shows.
                helper.getView(R.id.tv_minus).setOnClickListener(v -> {
                    // Minus is ignored at a count of 1, so a count never drops below 1 from this
                    // button; the delete button is the only way to remove a row.
                    if (item.num > 1) cartPresenter.changeCartNumber(new UpdateCartInput(3, item.itemId, 1));
                });
                helper.getView(R.id.tv_plus).setOnClickListener(v -> cartPresenter.changeCartNumber(new UpdateCartInput(1, item.itemId, 1)));
                helper.getView(R.id.tv_delete).setOnClickListener(v -> cartPresenter.deleteCart(item.itemId));
            }
        });
        // Clearing asks for confirmation first: only the positive button calls clearCart, and the
        // negative button has no action.
        findViewById(R.id.tv_clear).setOnClickListener(v -> new AlertDialog(mContext).builder()
                .setTitle("提示")
                .setMsg("是否清空购物车")
                .setPositiveButton("确定", view -> cartPresenter.clearCart())
                .setNegativeButton("取消", null).show());
        // Load-more is off because getCartList takes no page and fetches the cart in one call.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> cartPresenter.getCartList());
        // autoRefresh starts the refresh animation and fires the refresh listener, so the first
        // load takes the same path as a pull.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showGetCartListResult(List<CartBean> carts) {
        cartAdapter.setNewData(carts);
        BigDecimal total = BigDecimal.ZERO;
        // Each row adds price times num, and rounding to two places happens only once on the final
        // sum, half up; for example 12.5 × 3 + 0.99 × 1 gives 38.49.
        for (CartBean cart : carts) total = total.add(new BigDecimal(cart.price).multiply(new BigDecimal(cart.num)));
        tvTotal.setText("合计：￥" + total.setScale(2, BigDecimal.ROUND_HALF_UP));
        // The empty view follows this reply alone, so a cart that was full before and comes back
        // empty shows it.
        llNoData.setVisibility(carts.isEmpty() ? View.VISIBLE : View.GONE);
        refreshLayout.finishRefresh();
    }

    @Override
    public void showToast(String msg) {
        // Finishing the refresh here as well means a reply that only brings a message still stops
        // the spinner.
        super.showToast(msg);
        refreshLayout.finishRefresh();
    }

    @Override
    public void showChangeCartNumberResult(String msg) {
        // A count change shows no message and only reloads the list.
        cartPresenter.getCartList();
    }

    @Override
    public void showDeleteCartResult(String msg) {
        showToast(msg);
        cartPresenter.getCartList();
    }

    @Override
    public void showClearCartResult(String msg) {
        showToast(msg);
        cartPresenter.getCartList();
    }

    /**
     * Adding to the cart and the cart count are not used on this screen, so these contract methods
     * stay empty.
     */
    @Override
    public void showAddCartResult(String msg) {
    }

    @Override
    public void showGetCartNumberResult(int num) {
    }
}
