/*
 * Drives the shipping-address screens end to end under Robolectric, against the test server
 * started before each test, and checks each result both on screen and through the goods API. The
 * stored and add helpers talk to the server directly, so a test can seed addresses or read back
 * what the app saved without going through the UI. Activities are built one at a time, so each
 * test opens the started intents itself and hands results back with receiveResult in the order the
 * app would.
 */
package com.example.administrator.dmtest.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.dmtest.Harness;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.api.service.GoodsApiService;
import com.example.administrator.dmtest.bean.AddressBean;
import com.example.administrator.dmtest.ui.activity.AddAddressActivity;
import com.example.administrator.dmtest.ui.activity.AddressManageActivity;
import com.zgg.commonlibrary.base.BaseUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.example.administrator.dmtest.Harness.click;
import static com.example.administrator.dmtest.Harness.login;
import static com.example.administrator.dmtest.Harness.open;
import static com.example.administrator.dmtest.Harness.started;
import static com.example.administrator.dmtest.Harness.text;
import static com.example.administrator.dmtest.Harness.toast;
import static com.example.administrator.dmtest.Harness.waitFor;
import static com.example.administrator.dmtest.shop.ShopTest.row;
import static com.example.administrator.dmtest.shop.ShopTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shipping addresses: add from the buy path, pick one for the product, set default, edit, delete; the form's checks. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    @Before
    public void setUp() {
        Harness.server();
    }

    @After
    public void tearDown() {
        Harness.tearDown();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Opens the region picker once the province file is read, and takes its first choice. */
    private static void pickRegion(View form) {
        // The click is retried inside waitFor because the picker opens only once its data is
        // ready; the loop stops as soon as the latest dialog is showing.
        waitFor(() -> {
            form.findViewById(R.id.tv_city).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming without scrolling keeps the first entry in each column, which is why the
        // field then reads the first province, city and district joined together.
        clickText(picker.getWindow().getDecorView(), "确定");
        assertEquals("北京市北京市东城区", text(form, R.id.tv_city));
    }

    /**
     * Searches the view tree depth first for a TextView whose text equals the given string and
     * clicks the first match. It returns performClick's result, so a match whose click reports
     * false lets the search go on to later siblings.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view.performClick();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    private static GoodsApiService api() {
        // Built on the web base URL, so the test reads and writes the same server the app uses.
        return ApiManager.getInstance().create(GoodsApiService.class, BaseUrl.getBaseWebUrl());
    }

    private static List<AddressBean> stored() {
        // Reads the first page of up to ten entries, and blockingFirst waits for the response, so
        // the list reflects the server at the moment of the call.
        return api().getAddressList(1, 10).blockingFirst().getData();
    }

    private static void add(String name) {
        AddressBean a = new AddressBean();
        a.receiverName = name;
        a.receiverMobile = "13800138000";
        a.receiverState = "北京市";
        a.receiverCity = "北京市";
        a.receiverDistrict = "东城区";
        a.receiverAddress = "东长安街1号";
        // Seeds an address through the API with a fixed phone, region and street; only the
        // receiver name varies.
        api().addAddress(a).blockingFirst();
    }

    @Test
    public void buyingWithoutAddressLeadsToAddingAndPickingOne() {
        login();
        // Reaches the product detail while the account has no address, so buying is refused.
        Activity detail = ShopTest.tea();
        click(detail.getWindow().getDecorView(), R.id.btn_buy);
        toast("请设置默认收货地址");
        Intent pick = started(AddressManageActivity.class);
        // The manage screen is opened with type 1, the picking mode, which the title checked below
        // confirms.
        assertEquals(1, pick.getIntExtra("type", 0));
        Activity manage = open(AddressManageActivity.class, pick);
        View list = manage.getWindow().getDecorView();
        waitFor(() -> list.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertEquals("选择收货地址", text(list, R.id.title_tv));

        click(list, R.id.btn_add);
        Intent addIntent = started(AddAddressActivity.class);
        Activity add = open(AddAddressActivity.class, addIntent);
        View form = add.getWindow().getDecorView();
        type(form, R.id.ct_name, "张三");
        type(form, R.id.ct_phone, "13800138000");
        type(form, R.id.ct_detail, "东长安街1号");
        pickRegion(form);
        click(form, R.id.btn_add);
        waitFor(add::isFinishing);
        AddressBean saved = stored().get(0);
        assertEquals("张三", saved.receiverName);
        assertEquals("东城区", saved.receiverDistrict);
        // The first address stored for the account carries sort 1.
        assertEquals(1, saved.sort);

        // The add form's result is handed to the manage screen by hand, which makes it reload its
        // list.
        shadowOf(manage).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        waitFor(() -> rows(list) == 1);
        // In picking mode, tapping the row closes the manage screen. Its result then goes to the
        // detail page, which shows the chosen state and city.
        click(row(list, R.id.recyclerView, 0), R.id.ll_item);
        assertTrue(manage.isFinishing());
        shadowOf(detail).receiveResult(pick, shadowOf(manage).getResultCode(), shadowOf(manage).getResultIntent());
        assertEquals("北京市北京市", text(detail.getWindow().getDecorView(), R.id.tv_user_address));
    }

    @Test
    public void addressFormChecksItsFieldsInOrder() {
        login();
        View form = open(AddAddressActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class).putExtra("type", 0))
                .getWindow().getDecorView();
        // Each click fails on the first check still unmet, so the toasts prove the order: detail
        // address, region, phone, then name.
        click(form, R.id.btn_add);
        toast("请填写详细地址");
        type(form, R.id.ct_detail, "东长安街1号");
        click(form, R.id.btn_add);
        toast("请填写所在区域");
        pickRegion(form);
        // Seven digits are too short to pass the phone check.
        type(form, R.id.ct_phone, "1380013");
        click(form, R.id.btn_add);
        toast("请填写正确手机号");
        type(form, R.id.ct_phone, "13800138000");
        click(form, R.id.btn_add);
        toast("请填写收件人姓名");
        assertTrue(stored().isEmpty());
    }

    @Test
    public void listSetsDefaultEditsAndDeletes() {
        login();
        add("张三");
        add("李四");
        Activity manage = open(AddressManageActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddressManageActivity.class));
        View list = manage.getWindow().getDecorView();
        // The first added name sits in row 0.
        waitFor(() -> rows(list) == 2);
        assertEquals("张三", text(row(list, R.id.recyclerView, 0), R.id.tv_name));

        // Checking the second row's box makes it the default, and the server then lists it first
        // with sort 1.
        click(row(list, R.id.recyclerView, 1), R.id.cb_choice);
        waitFor(() -> "李四".equals(stored().get(0).receiverName) && stored().get(0).sort == 1);

        click(row(list, R.id.recyclerView, 1), R.id.iv_edit);
        Intent editIntent = started(AddAddressActivity.class);
        // Editing opens the same form with type 1, filled in from the chosen address.
        assertEquals(1, editIntent.getIntExtra("type", 0));
        Activity edit = open(AddAddressActivity.class, editIntent);
        View form = edit.getWindow().getDecorView();
        assertEquals("北京市北京市东城区", text(form, R.id.tv_city));
        type(form, R.id.ct_name, "李四四");
        click(form, R.id.btn_add);
        waitFor(edit::isFinishing);
        assertEquals("李四四", stored().get(0).receiverName);
        // There are still two entries, so saving an edit replaced the address instead of adding
        // one.
        assertEquals(2, stored().size());

        click(row(list, R.id.recyclerView, 0), R.id.tv_delete);
        // Deleting asks for confirmation, and the positive button carries it out.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        toast("已删除");
        assertEquals(1, rows(list));
        // Only the edited address is left, so row 0 on screen was the other one.
        assertEquals("李四四", stored().get(0).receiverName);
    }
}
