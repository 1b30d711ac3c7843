/*
 * Shows the user's shipping addresses in a paged list with pull-to-refresh and load-more, backed
 * by AddressPresenter. When started with a non-zero "type" extra it acts as a picker and returns
 * the tapped AddressBean to the caller. Adding and editing go through AddAddressActivity under
 * ADD_UPDATE_ADDRESS and trigger a refresh when that screen returns RESULT_OK. loadType and
 * pageNum are shared between the refresh callbacks and the result handlers, which read them to
 * decide whether to replace or append and which indicator to stop.
 */
package com.example.administrator.dmtest.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.adorkable.iosdialog.AlertDialog;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.AddressAdapter;
import com.example.administrator.dmtest.base.BaseNotFontsActivity;
import com.example.administrator.dmtest.bean.AddressBean;
import com.example.administrator.dmtest.mvp.contract.AddressContract;
import com.example.administrator.dmtest.mvp.model.AddressModel;
import com.example.administrator.dmtest.mvp.presenter.AddressPresenter;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zgg.commonlibrary.base.BasePageInput;
import com.zgg.commonlibrary.utils.EmptyUtils;

import java.util.List;

public class AddressManageActivity extends BaseNotFontsActivity implements AddressContract.View, OnRefreshLoadMoreListener {
    // 144 = pull to refresh, 128 = load more
    private int loadType;
    /**
     * Next page to request: onRefresh resets it to 1 and each received page adds one.
     */
    private int pageNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private AddressAdapter mAddressAdapter;
    private AddressPresenter addressPresenter;

    /**
     * Read from the "type" extra: 0 means plain management; any other value makes an item tap
     * return that address, and 1 also sets the picker title.
     */
    private int type;
    private static final int ADD_UPDATE_ADDRESS=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manage);
    }


    @Override
    protected void initData() {
        addressPresenter=new AddressPresenter(this,AddressModel.newInstance());
        addPresenter(addressPresenter);
        type = getIntent().getIntExtra("type", 0);
        if(type==1){
            setTitle("选择收货地址");
        }else {
            setTitle("收货地址");
        }

        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more stays off until a page arrives, and showGetAddressResult turns it on only when
        // that page had items.
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAddressAdapter = new AddressAdapter(mContext);
        recyclerView.setAdapter(mAddressAdapter);
        mAddressAdapter.setOnItemClickListener(new AddressAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                AddressBean item = mAddressAdapter.getItem(position);
                // With type 0 a tap does nothing here, so the list is only for editing and
                // deleting.
                if(type!=0){
                    Intent intent = new Intent();
                    intent.putExtra("item", item);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        mAddressAdapter.setListener(new AddressAdapter.OnAddressChangeListener() {
            @Override
            public void onEdit(int po) {
                AddressBean addressBean = mAddressAdapter.getItem(po);
                Intent intent = new Intent(mContext, AddAddressActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("item", addressBean);
                // Edits open AddAddressActivity with type 1 and the selected bean; a RESULT_OK
                // return reloads the list from page 1.
                startActivityForResult(intent, ADD_UPDATE_ADDRESS);
            }

            @Override
            public void onChecked(int po) {
                // The selected address is sent to updateAddress while a progress indicator is
                // shown.
                showProgress("修改中");
                AddressBean item = mAddressAdapter.getItem(po);
                addressPresenter.updateAddress(item);
            }

            @Override
            public void onDelete(int po) {
                // The position and bean are stored in fields because showDeleteAddressResult needs
                // the position after the server replies.
                selectPo = po;
                item = mAddressAdapter.getItem(po);
                showDeleteDialog(item.addressId);
            }
        });
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On finger-up any open swipe menu is closed; returning false lets the
                // RecyclerView still handle the scroll and item taps itself.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    SwipeMenuLayout viewCache = SwipeMenuLayout.getViewCache();
                    if (viewCache != null) {
                        viewCache.smoothClose();
                    }
                }
                return false;
            }
        });
        // A list passed in by the caller is shown directly with no request; only when EmptyUtils
        // reports it empty does autoRefresh start the first page load through onRefresh.
        List<AddressBean> addressBeans= (List<AddressBean>) getIntent().getSerializableExtra("item");
        if(EmptyUtils.isEmptyList(addressBeans)){
            refreshLayout.autoRefresh();
        }else {
            mAddressAdapter.loadData(addressBeans);
        }
    }
    private AddressBean item;
    private int selectPo;
    /**
     * Deletion happens only after the user confirms in the dialog; cancelling just slides the open
     * swipe menu shut.
     */
    private void showDeleteDialog(final String id) {
        new AlertDialog(mContext).builder()
                .setTitle("提示")
                .setMsg("是否确认删除收货地址")
                .setCancelable(false)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addressPresenter.deleteAddress(id);
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SwipeMenuLayout viewCache = SwipeMenuLayout.getViewCache();
                        if (viewCache != null) {
                            viewCache.smoothClose();
                        }
                    }
                }).show();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // The empty-state view is shown exactly when the adapter holds no items.
        llNoData.setVisibility(recyclerView.getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
        // Only the indicator for the running load is stopped: 144 ends the refresh, and any other
        // value ends load-more.
        if (loadType == 144) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == ADD_UPDATE_ADDRESS) {
                refreshLayout.autoRefresh();
            }
        }
    }

    @OnClick(R.id.btn_add)
    public void clickView(View view) {
        if (view.getId() == R.id.btn_add) {
            Intent intent = new Intent(mContext, AddAddressActivity.class);
            intent.putExtra("type", 0);
            startActivityForResult(intent, ADD_UPDATE_ADDRESS);
        }
    }


    @Override
    public void showAddAddressResult(String result) {

    }

    @Override
    public void showDeleteAddressResult(String message) {
        showToast("已删除");
         // Removes the row at the position saved in onDelete.
         mAddressAdapter.removeData(selectPo);
    }

    @Override
    public void showUpdateAddressResult(String result) {

    }

    @Override
    public void showGetAddressResult(List<AddressBean> list) {
        // A refresh replaces the list and a load-more appends to it, chosen by the loadType set in
        // onRefresh or onLoadMore.
        if (loadType == 144) {
             mAddressAdapter.loadData(list);
        } else {
             mAddressAdapter.insertData(list);
        }
        // For example, a refresh requests page 1 and this makes pageNum 2, so the next load-more
        // asks for page 2.
        ++pageNum;
        // An empty page turns load-more off, so paging stops after the first page that returns
        // nothing.
        refreshLayout.setEnableLoadMore(!list.isEmpty());
        hideProgress();

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        loadType = 128;
        getData();

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadType = 144;
        pageNum = 1;
        getData();
    }

    /**
     * Requests the page held in pageNum; the reply arrives in showGetAddressResult.
     */
    private void getData() {
        BasePageInput basePageInput = new BasePageInput(pageNum);
        addressPresenter.getAddress(basePageInput);
    }
}
