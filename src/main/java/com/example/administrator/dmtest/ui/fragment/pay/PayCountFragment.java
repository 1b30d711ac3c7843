/*
 * Lets the user pick a product option and a quantity for a HomeProjectDetailBean, and keeps the
 * public AddOrderInput in step with that choice. initData reads the bean, selects the first
 * productInfos entry and fills a two-column option grid. Choosing an option calls setText, which
 * updates postage, unit price, stock limit and labels before calling setPrice. The quantity view
 * calls setPrice on every change, which rewrites the summary text, the shown price and
 * input.totalPrice. The results are left in public fields for other code to read.
 */
package com.example.administrator.dmtest.ui.fragment.pay;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.SelectItemAdapter;
import com.example.administrator.dmtest.base.AddOrderInput;
import com.example.administrator.dmtest.base.BaseFragment;
import com.example.administrator.dmtest.bean.HomeProjectDetailBean;
import com.example.administrator.dmtest.widget.GradientTextView;
import com.example.administrator.dmtest.widget.VolumeView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 购买预约 - 数量选择
 */
public class PayCountFragment extends BaseFragment {
    public static final String TAG = PayCountFragment.class.getName();
    GradientTextView tvPrice;
    TextView tvPrice2;
    TextView tvCount;
    RecyclerView recyclerView;
    VolumeView volume;
    TextView tvSelect;

    private SelectItemAdapter adapter;
    private List<HomeProjectDetailBean.ProductInfosBean> infosBeans;

    public HomeProjectDetailBean.ProductInfosBean productInfosBean;
    /**
     * setText writes productInfoId and price; setPrice writes num and totalPrice.
     */
    public AddOrderInput input = new AddOrderInput();
    public double price;
    /**
     * Starts at 1 and is replaced by each value the quantity view reports.
     */
    public int count = 1;
    /**
     * Set in setText only for goods without free postage; postage is the fee and postageCount is
     * the item count that makes postage free.
     */
    public String postage;
    public String postageCount;
    private HomeProjectDetailBean bean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pay_count, container, false);
    }

    /**
     * 创建实例
     *
     * @return 一个新的fragment
     */
    public static PayCountFragment newInstance(HomeProjectDetailBean item) {
        PayCountFragment fragment = new PayCountFragment();
        Bundle args = new Bundle();
        args.putSerializable("item", item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initData() {
        setTypeFace();
        bean = (HomeProjectDetailBean) getArguments().getSerializable("item");
        // Without a bean nothing is set up, including the quantity listener.
        if (bean == null) return;
        //是约展或商品
        if (bean.isReservation == 1 || bean.isGoods)
            tvPrice.setRedColor();
        infosBeans = bean.productInfos;
        if (infosBeans != null && infosBeans.size() > 0) {
            productInfosBean = infosBeans.get(0);
            setText();
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
            recyclerView.setLayoutManager(layoutManager);
            // The adapter gets the same reservation-or-goods flag that turned the price red above.
            adapter = new SelectItemAdapter(mContext, 0, bean.isReservation == 1 || bean.isGoods);
            recyclerView.setAdapter(adapter);
            adapter.loadData(getStringList());
            adapter.setOnButtonClick(position -> {
                // Grid positions line up with infosBeans indexes because getStringList builds the
                // labels in list order.
                productInfosBean = infosBeans.get(position);
                setText();
            });
        }
        volume.setOnVolumeChangeListener((view, count) -> {
            this.count = count;
            setPrice(count);
        });
    }

    private void setPrice(int count) {
        input.num = count;
        if (bean.isGoods) {
            String s;
            //快递包邮
            if (bean.isPostage == 1) {
                s = "快递包邮";
            } else {
                // postageCount is the threshold: below it the extra-postage note tvPrice2 is
                // shown, and at or above it that note is hidden.
                if (count < Integer.parseInt(postageCount)) {
                    tvPrice2.setVisibility(View.VISIBLE);
                } else {
                    tvPrice2.setVisibility(View.GONE);
                }
                s = "满" + postageCount + "件包邮";
            }
            tvSelect.setText("已选： " + productInfosBean.name + "-" + productInfosBean.description + " " + count + "件 " + s);

        } else {
            tvSelect.setText("已选： " + productInfosBean.name + "-" + productInfosBean.description + " " + count + "件");
        }
        BigDecimal p = BigDecimal.valueOf(productInfosBean.platPrice);
        BigDecimal num = new BigDecimal(count);
        // The unit price is rounded half-up to 2 decimals before multiplying. For example,
        // platPrice 19.995 with count 3 gives 20.00 × 3 = 60.0.
        double p2 = num.multiply(p.setScale(2, BigDecimal.ROUND_HALF_UP)).doubleValue();
        //如果是商品，不包邮且未达到包邮件数，总价加上快递费
        if (bean.isGoods && bean.isPostage == 0 && count < Integer.parseInt(postageCount)) {
            BigDecimal pos = new BigDecimal(postage);
            double price=num.multiply(p.setScale(2, BigDecimal.ROUND_HALF_UP)).add(pos).doubleValue();
            input.totalPrice=price;
        } else {
            input.totalPrice=p2;
        }
        // The shown price excludes postage; in the example above it shows ￥40.0 while tvPrice2
        // shows the fee separately.
        tvPrice.setText("￥" + p2);

    }

    private void setTypeFace() {
        tvCount.setTypeface(Typeface.DEFAULT);
        tvPrice.setTypeface(Typeface.DEFAULT);
        tvPrice2.setTypeface(Typeface.DEFAULT);
        tvSelect.setTypeface(Typeface.DEFAULT);
    }

    private void setText() {
        if (bean.isGoods && bean.isPostage == 0) {
            // postageInfo is split on a comma into fee and threshold; for example, "10,3" gives
            // postage "10" and postageCount "3".
            postage = bean.postageInfo.split(",")[0];
            postageCount = bean.postageInfo.split(",")[1];
            tvPrice2.setText("+快递" + postage + "元");
        }
        //inf_id
        input.productInfoId = productInfosBean.id;
        //inf_price
        price = productInfosBean.platPrice;
        input.price = price;
        int num = productInfosBean.num;
        // Stock for the chosen option caps the quantity view.
        volume.setMax(num);
        if (bean.isReservation == 1) {
            tvCount.setText("购买数量");
        } else
            tvCount.setText("数量仅剩" + num + "件");
        // Reuses the quantity already stored in input.num, so switching options keeps the chosen
        // count and recomputes the totals.
        setPrice(input.num);
    }

    /**
     * Builds the option labels from names in productInfos order, giving one grid cell per option.
     */
    private List<String> getStringList() {
        List<String> list = new ArrayList<>();
        for (HomeProjectDetailBean.ProductInfosBean b : infosBeans) {
            list.add(b.name);
        }
        return list;
    }


}
