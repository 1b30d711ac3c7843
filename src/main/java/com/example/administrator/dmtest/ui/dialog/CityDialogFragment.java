/*
 * Shows a bottom-anchored two-level picker in which the top list comes from the presenter and
 * tapping an entry loads its children into a second list. Tapping a child builds a name-and-code
 * CityBean, hands it to the optional listener and closes the dialog. The two header labels switch
 * which list is visible, and only one list is ever shown at a time. initData creates both adapters
 * before requesting data, because the result callback and the first-level click handler both write
 * into adapters that must already exist.
 */
package com.example.administrator.dmtest.ui.dialog;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.CityAdapter;
import com.example.administrator.dmtest.base.BaseDialogFragment;
import com.example.administrator.dmtest.mvp.contract.CityContract;
import com.example.administrator.dmtest.mvp.model.CommonModel;
import com.example.administrator.dmtest.mvp.presenter.CityPresenter;
import com.zgg.commonlibrary.bean.CityBean;
import com.zgg.commonlibrary.utils.DensityUtils;

import java.util.List;

public class CityDialogFragment extends BaseDialogFragment implements CityContract.View {

    /**
     * cityAdapter feeds the first-level list in recyclerView, and cityAdapter1 feeds the child
     * list in recyclerView1.
     */
    private CityAdapter cityAdapter, cityAdapter1;

    private List<CityBean> resultData;

    private CityPresenter cityPresenter;

    /**
     * These views are not private because the binding class assigns them directly on this
     * fragment.
     */
    RecyclerView recyclerView, recyclerView1;
    TextView tv_province, tv_area;
    private String name;
    private String code;
    /**
     * Replaced with a new two-field bean on every child tap, so it holds only the last pick.
     */
    public CityBean cityData;
    public OnDataListener onDataListener;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle
            savedInstanceState) {
        // The view is inflated with a null parent, so the window size comes from setLayout in
        // onActivityCreated, not from container layout params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout
                .dialog_city, null);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.animate_dialog);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window is full width, and its height is the value 500 passed through
        // DensityUtils.sp2px.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.sp2px(mContext, 500));
    }

    public void setOnDataListener(OnDataListener onDataListener) {
        this.onDataListener = onDataListener;
    }

    public interface OnDataListener {
        void onDataSelect(CityBean data);
    }


    @Override
    protected void initData() {
        tv_area.setTypeface(Typeface.DEFAULT);
        tv_province.setTypeface(Typeface.DEFAULT);
        // The presenter is registered with the base class before getData runs, so it exists when
        // the request is made.
        cityPresenter = new CityPresenter(this, CommonModel.newInstance());
        addPresenter(cityPresenter);
        setAdapter();
        setAdapterArea();
        getData();
    }

    private void getData() {
        cityPresenter.getCityData();
    }

    private void setAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(cityAdapter = new CityAdapter(mContext));
        // A first-level tap shows the chosen name, resets the area label to its prompt, marks the
        // row and moves that entry's children into the second list. cityAdapter1 is read here,
        // which is safe because initData creates it right after this method and before any tap can
        // happen.
        cityAdapter.setOnItemViewClickListener((view, i) -> {
            CityBean cityBean = cityAdapter.getItem(i);
            tv_province.setText(cityBean.name);
            tv_area.setText("请选择");
            cityAdapter.setSelectPosition(i);
            cityAdapter1.loadData(cityBean.children);

            showArea();
        });
    }

    private void setAdapterArea() {
        recyclerView1.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView1.setAdapter(cityAdapter1 = new CityAdapter(mContext));
        // Only name and code are copied into a fresh CityBean, so the listener gets neither the
        // adapter's own item nor its children. The dialog closes whether or not a listener is set.
        cityAdapter1.setOnItemViewClickListener((view, i) -> {
            cityAdapter1.setSelectPosition(i);
            CityBean cityBean = cityAdapter1.getItem(i);
            name = cityBean.name;
            code = cityBean.code;

            tv_area.setText(name);
            cityData = new CityBean(name,code);
            if (onDataListener != null) {
                onDataListener.onDataSelect(cityData);
            }
            dismiss();
        });
    }


    private void showProvince() {
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView1.setVisibility(View.GONE);
    }

    private void showArea() {
        recyclerView.setVisibility(View.GONE);
        recyclerView1.setVisibility(View.VISIBLE);
    }

    /**
     * Called by the binding for both header labels. Going back to the first level keeps the loaded
     * child list, and the area label shows the second list even when it is still empty.
     */
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.tv_province:
                showProvince();
                break;
            case R.id.tv_area:
                showArea();
                break;
        }
    }

    @Override
    public void showCityDataResult(List<CityBean> data) {
        // The list is kept in resultData and loaded into the first-level adapter, and the view
        // switches back to that level.
        resultData = data;
        cityAdapter.loadData(resultData);
        showProvince();
    }
}
