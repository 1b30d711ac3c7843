/*
 * A bottom-sheet dialog lets the user choose a product variant and quantity, shows the price and
 * shipping note, and adds the choice to the cart. initData reads a HomeProjectDetailBean from the
 * "item" argument and selects the first variant. setText applies a variant's stock limit and
 * postage data and then calls setPrice. setPrice is also called on every VolumeView change and
 * recomputes the summary line and total. The public AddCartInput collects itemInfoId and itemNum
 * along the way, and the cart button sends it through CartPresenter.
 */
package com.example.administrator.dmtest.ui.dialog;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.SelectItemAdapter;
import com.example.administrator.dmtest.base.BaseDialogFragment;
import com.example.administrator.dmtest.bean.AddCartInput;
import com.example.administrator.dmtest.bean.CartBean;
import com.example.administrator.dmtest.bean.HomeProjectDetailBean;
import com.example.administrator.dmtest.mvp.contract.CartContract;
import com.example.administrator.dmtest.mvp.model.CartModel;
import com.example.administrator.dmtest.mvp.presenter.CartPresenter;
import com.example.administrator.dmtest.widget.GradientTextView;
import com.example.administrator.dmtest.widget.VolumeView;
import com.zgg.commonlibrary.utils.DensityUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CartDialogFragment extends BaseDialogFragment implements CartContract.View {
    TextView tvBuy;
    GradientTextView tvPrice;
    TextView tvPrice2;
    TextView tvCount;
    RecyclerView recyclerView;
    VolumeView volume;
    TextView tvSelect;
    private HomeProjectDetailBean bean;
    /**
     * The variant currently selected; setText and setPrice both read it.
     */
    public HomeProjectDetailBean.ProductInfosBean productInfosBean;
    /**
     * Postage amount and free-shipping quantity threshold, filled by setText only for goods where
     * isPostage is 0.
     */
    public String postage;
    public String postageCount;
    private List<HomeProjectDetailBean.ProductInfosBean> infosBeans;
    private SelectItemAdapter adapter;
    private CartPresenter cartPresenter;

    /**
     * Filled step by step: setText sets itemInfoId and setPrice sets itemNum.
     */
    public AddCartInput input = new AddCartInput();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_cart, null);
    }

    /**
     * 设置dialog宽高
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.animate_dialog);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // The sheet spans the full width (-1 is MATCH_PARENT); the height is 500 converted by
        // sp2px.
        window.setLayout(-1,DensityUtils.sp2px(mContext,500));
    }

    @Override
    protected void initData() {
        bean = (HomeProjectDetailBean) getArguments().getSerializable("item");
        addPresenter(cartPresenter = new CartPresenter(this, CartModel.newInstance()));
        setTypeFace();
        // Without a bean, the method returns before any variant is set up or the quantity listener
        // is attached.
        if (bean == null) return;
        tvPrice.setRedColor();
        infosBeans = bean.productInfos;
        if (infosBeans != null && infosBeans.size() > 0) {
            productInfosBean = infosBeans.get(0);
            setText();
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
            recyclerView.setLayoutManager(layoutManager);
            // The third argument is true for reservations (isReservation == 1); otherwise it is
            // bean.isGoods.
            adapter = new SelectItemAdapter(mContext, 0,bean.isReservation == 1? true : bean.isGoods);
            recyclerView.setAdapter(adapter);
            adapter.loadData(getStringList());
            // Adapter positions match infosBeans, because getStringList builds labels in the same
            // order.
            adapter.setOnButtonClick(position -> {
                productInfosBean = infosBeans.get(position);
                setText();
            });
        }
        volume.setOnVolumeChangeListener(new VolumeView.OnVolumeChangeListener() {
            @Override
            public void onVolumeChange(View view, int volume) {
                setPrice(volume);
            }
        });
    }

    private void setPrice(int volume) {
        input.itemNum = volume;
        String tag = "快递包邮";
        if (bean.isGoods) {
            if (bean.isPostage == 1) {
                tag = "快递包邮";
            } else {
                // The extra postage line shows only while the quantity is below the threshold;
                // both branches build the same tag. Example: postageCount "3" with volume 2 shows
                // the line, and volume 3 hides it.
                if (volume < Integer.parseInt(postageCount)) {
                    tag = "满"+postageCount+"件包邮";
                    tvPrice2.setVisibility(View.VISIBLE);
                } else {
                    tag = "满"+postageCount+"件包邮";
                    tvPrice2.setVisibility(View.GONE);
                }
            }
            tvSelect.setText("已选： " + productInfosBean.name + "-" + productInfosBean.description + " " + volume + "件"+" "+tag);
        } else {
            tvSelect.setText("已选： " + productInfosBean.name + "-" + productInfosBean.description + " " + volume + "件");
        }
        // The unit price is rounded to 2 decimals, half-up, before it is multiplied. Example:
        // platPrice 19.995 becomes 20.00, and with volume 3 the text shows ￥60.0, because the
        // double drops trailing zeros.
        BigDecimal bigDecimal = BigDecimal.valueOf(productInfosBean.platPrice);
        double price = new BigDecimal(volume).multiply(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)).doubleValue();
        tvPrice.setText("￥" + price);
    }

    private void setTypeFace() {
        tvCount.setTypeface(Typeface.DEFAULT);
        tvBuy.setTypeface(Typeface.DEFAULT);
        tvPrice.setTypeface(Typeface.DEFAULT);
        tvPrice2.setTypeface(Typeface.DEFAULT);
        tvSelect.setTypeface(Typeface.DEFAULT);
    }

    private void setText() {
        if (bean.isGoods) {
            if (bean.isPostage == 0) {
                // postageInfo is split on commas into amount and count; for example, "10,3" gives
                // postage "10" and postageCount "3".
                postage = bean.postageInfo.split(",")[0];
                postageCount = bean.postageInfo.split(",")[1];
                tvPrice2.setText("+快递" + postage + "元");
            }
        }
        input.itemInfoId = productInfosBean.id;
        int num = productInfosBean.num;
        // The quantity selector is capped at the selected variant's stock.
        volume.setMax(num);
        if (bean.isReservation == 1) {
            tvCount.setText("购买数量");
        } else {
            tvCount.setText("数量仅剩" + num + "件");
        }
        // Reuses the current itemNum, so the chosen quantity carries over when the variant
        // changes.
        setPrice(input.itemNum);
    }

    /**
     * Variant names in infosBeans order, used as the grid labels.
     */
    private List<String> getStringList() {
        List<String> list = new ArrayList<>();
        for (HomeProjectDetailBean.ProductInfosBean bean : infosBeans) {
            list.add(bean.name);
        }
        return list;
    }

    @Override
    public void showAddCartResult(String s) {
        showToast("添加购物车成功");
        dismiss();
    }

    @Override
    public void showDeleteCartResult(String s) {

    }

    @Override
    public void showClearCartResult(String s) {

    }

    @Override
    public void showGetCartListResult(List<CartBean> list) {

    }

    @Override
    public void showChangeCartNumberResult(String s) {

    }

    @Override
    public void showGetCartNumberResult(int i) {

    }

    public void onViewClicked() {
        // Sends the accumulated input; success arrives in showAddCartResult, which shows a toast
        // and dismisses.
        cartPresenter.addCart(input);
    }
}
