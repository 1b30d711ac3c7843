/*
 * Shows a form for adding or editing a shipping address. initData reads the "type" and "item"
 * extras; in update mode it fills the form from the given AddressBean, otherwise it starts a new
 * one. A handler message starts a background thread that parses province.json into three linked
 * lists for the region picker. Success sets isLoaded, which gates opening the picker. Submitting
 * validates the input, copies it into the bean and calls add or update on the presenter; either
 * result returns the bean to the caller with RESULT_OK.
 */
package com.example.administrator.dmtest.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseNotFontsActivity;
import com.example.administrator.dmtest.bean.AddressBean;
import com.example.administrator.dmtest.mvp.contract.AddressContract;
import com.example.administrator.dmtest.mvp.model.AddressModel;
import com.example.administrator.dmtest.mvp.presenter.AddressPresenter;
import com.example.administrator.dmtest.widget.ClearEditTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.zgg.commonlibrary.bean.CityBean;
import com.zgg.commonlibrary.utils.GetJsonDataUtil;
import com.zgg.commonlibrary.utils.KeyboardUtil;
import com.zgg.commonlibrary.utils.ValidateUtils;

import java.util.ArrayList;
import java.util.List;

public class AddAddressActivity extends BaseNotFontsActivity implements AddressContract.View {
    ClearEditTextView ct_detail;
    TextView tv_city;
    ClearEditTextView ct_name;
    ClearEditTextView ct_phone;
    private AddressPresenter addressPresenter;
    private int isDefault = 0;
    /**
     * Message codes handled by mHandler: start loading, loading succeeded, loading failed.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAIL = 0x0003;
    /**
     * Holds the single parsing thread; a repeated MSG_LOAD_DATA does not start another one.
     */
    private Thread thread;
    /**
     * Linked picker data: options1[i] is a province, options2[i][c] is city c of that province,
     * and options3[i][c][d] is district d of that city.
     */
    private ArrayList<CityBean> options1 = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> options2 = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CityBean>>> options3 = new ArrayList<>();
    /**
     * Set on the handler's thread when parsing succeeds; clickView checks it before showing the
     * picker.
     */
    private boolean isLoaded = false;

    @Override
    public void showAddAddressResult(String msg) {
        //添加地址成功
        Intent intent=new Intent();
        intent.putExtra("item",addressBean);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void showGetAddressResult(List<AddressBean> data) {

    }

    @Override
    public void showUpdateAddressResult(String msg) {
        Intent intent=new Intent();
        intent.putExtra("item",addressBean);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void showDeleteAddressResult(String msg) {

    }

    /**
     * Created as a field with no Looper argument, so it handles messages on the thread that builds
     * the activity. That lets the worker report success or failure back to where the toast and
     * isLoaded are touched.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
                case MSG_LOAD_FAIL:
                    showToast("加载地址失败");
                    break;
            }
        }
    };
    /**
     * The chosen province, city and district names, taken from the bean in update mode or from the
     * picker, and copied into the bean on submit.
     */
    private String strProvince;
    private String strCity;
    private String strArea;
    /**
     * Values of the "type" extra; a missing extra defaults to 0, which means add.
     */
    public static final int TYPE_UPDATE=1;
    public static final int TYPE_ADD=0;
    private int type;
    private AddressBean addressBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
    }

    @Override
    protected void initData() {
        setTitle("添加收货地址");
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        addPresenter(addressPresenter = new AddressPresenter(this, AddressModel.newInstance()));
        type=getIntent().getIntExtra("type",0);
        addressBean= (AddressBean) getIntent().getSerializableExtra("item");
        // Update mode requires an "item" AddressBean extra with a non-null receiverName, because
        // its length is read.
        if(type==TYPE_UPDATE) {
            String sheng=addressBean.receiverState;
            String shi=addressBean.receiverCity;
            String qu=addressBean.receiverDistrict;
            strProvince=sheng;
            strCity=shi;
            strArea=qu;
            tv_city.setText(sheng + shi + qu);
            ct_name.setText(addressBean.receiverName);
            // Puts the cursor at the end of the prefilled name.
            ct_name.setSelection(addressBean.receiverName.length());
            ct_detail.setText(addressBean.receiverAddress);
            ct_phone.setText(addressBean.receiverMobile);
        }else {
            addressBean=new AddressBean();
        }
    }

    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                addAddress();
                break;
            case R.id.tv_city:
                // The picker cannot open until the worker thread has built all three lists.
                if (isLoaded) showPickerView();
                else showToast("正在加载地址，请稍后");
        }
    }

    private void addAddress() {
        String detail = ct_detail.getText().toString();
        String name = ct_name.getText().toString();
        String city = tv_city.getText().toString();
        String phone = ct_phone.getText().toString();
        // Checks run in order (detail, region, phone, name); the first failure shows a toast and
        // stops the submit.
        if (TextUtils.isEmpty(detail)) {
            showToast("请填写详细地址");
            return;
        }
        if (TextUtils.isEmpty(city)) {
            showToast("请填写所在区域");
            return;
        }
        if (!ValidateUtils.isPhone(phone)) {
            showToast("请填写正确手机号");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            showToast("请填写收件人姓名");
            return;
        }
        addressBean.receiverName = name;
        addressBean.receiverMobile = phone;
        addressBean.receiverState = strProvince;
        addressBean.receiverCity = strCity;
        addressBean.receiverDistrict = strArea;
        addressBean.receiverAddress = detail;
        // The same bean goes to the presenter and is later returned in the result intent.
        if(type==TYPE_ADD) {
            addressPresenter.addAddress(addressBean);
        }else {
            addressPresenter.updateAddress(addressBean);
        }
    }

    private void showPickerView() {// 弹出选择器
        KeyboardUtil.closeKeyboard(this);
        // The three indexes address the linked lists. For example, indexes 0, 1, 2 give province
        // options1[0], city options2[0][1] and district options3[0][1][2]. The names are joined
        // with no separator.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String opt1tx = AddAddressActivity.this.options1.get(options1).getPickerViewText();

                String opt2tx = AddAddressActivity.this.options2.get(options1).get(options2).name;

                String opt3tx = AddAddressActivity.this.options3.get(options1).get(options2).get(options3).name;

                strProvince = opt1tx;
                strCity  = opt2tx;
                strArea = opt3tx;

                tv_city.setText(opt1tx + opt2tx + opt3tx);
                // Logs the city and district codes for the selection.
                Logger.d("code: " + AddAddressActivity.this.options2.get(options1).get(options2).code + " code1: " + AddAddressActivity.this.options3.get(options1).get(options2).get(options3).code);
            }
        }).setTitleText("城市选择").setSubmitColor(ContextCompat.getColor(mContext, R.color.color_main)).setCancelColor(ContextCompat.getColor(mContext, R.color.color_main)).setTextColorCenter(ContextCompat.getColor(mContext, R.color.color_main)).build();

        // Sets the three levels as linked lists, so the city and district columns follow the
        // selected province and city.
        pvOptions.setPicker(options1, options2, options3);
        pvOptions.show();
    }

    /**
     * Runs on the worker thread and reports its outcome to mHandler instead of touching views.
     */
    private void initJsonData() {//解析数据

        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String JsonData = getJsonDataUtil.getJson(mContext, "province.json");//获取assets目录下的json文件数据

        // parseData yields null when the asset text is null or empty, and this is reported as a
        // load failure.
        ArrayList<CityBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        if (jsonBean == null) {
            mHandler.sendEmptyMessage(MSG_LOAD_FAIL);
            return;
        }

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1 = jsonBean;


        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<CityBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<CityBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            // Each province's children list must be present, because its size is read without a
            // null check.
            for (int c = 0; c < jsonBean.get(i).children.size(); c++) {//遍历该省份的所有城市
                CityBean city = jsonBean.get(i).children.get(c);
                CityList.add(city);//添加城市
                ArrayList<CityBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表


                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (city.name == null || city.children.size() == 0) {
                    City_AreaList.add(new CityBean());
                } else {
                    City_AreaList.addAll(city.children);
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2.add(CityList);

            /**
             * 添加地区数据
             */
            options3.add(Province_AreaList);
        }

        // Sent only after all three lists are fully built.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * The TypeToken keeps the element type, so Gson builds CityBean objects rather than generic
     * maps.
     */
    private ArrayList<CityBean> parseData(String result) {//Gson 解析
        Gson gson=new Gson();
        return gson.fromJson(result,new TypeToken<ArrayList<CityBean>>(){}.getType());
    }

}
