/*
 * Exercises booking a project, buying goods, paying through the pay sheet and managing my orders
 * under Robolectric, with order, goods and project calls sent to BaseUrl.getBaseWebUrl(). setUp
 * calls Harness.server() and clears the first-open flag; each test then signs in a fresh user
 * (login(null)) or the seeded one and drives real screens. Helpers find views by their text and
 * tap the nearest clickable ancestor, locate RecyclerView rows by order code, wait for the pay
 * sheet and its pages, and post WeChat's payment answer through the SDK's channel. Outcomes are
 * checked on screen and again through the API by order status and payment strings.
 */
package com.example.administrator.dmtest.order;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.example.administrator.dmtest.Harness;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.api.service.GoodsApiService;
import com.example.administrator.dmtest.api.service.OrderApiService;
import com.example.administrator.dmtest.api.service.ProjectApiService;
import com.example.administrator.dmtest.base.AddOrderInput;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;
import com.example.administrator.dmtest.bean.AddressBean;
import com.example.administrator.dmtest.bean.GetGoodsOrderDetailInput;
import com.example.administrator.dmtest.bean.GetGoodsOrderInput;
import com.example.administrator.dmtest.bean.GoodsBean;
import com.example.administrator.dmtest.bean.GoodsOrderBean;
import com.example.administrator.dmtest.bean.HomeProjectBean;
import com.example.administrator.dmtest.bean.HomeProjectInput;
import com.example.administrator.dmtest.bean.OrderBean;
import com.example.administrator.dmtest.ui.activity.GoodsDetailActivity;
import com.example.administrator.dmtest.ui.activity.HomeProjectDetailActivity;
import com.example.administrator.dmtest.ui.activity.MainActivity;
import com.example.administrator.dmtest.ui.activity.OrderActivity;
import com.example.administrator.dmtest.ui.activity.OrderDetailActivity;
import com.example.administrator.dmtest.ui.activity.RefundActivity;
import com.example.administrator.dmtest.ui.dialog.PayDialogFragment;
import com.example.administrator.dmtest.ui.fragment.order.GoodsOrderFragment;
import com.example.administrator.dmtest.ui.fragment.order.OrderFragment;
import com.example.administrator.dmtest.ui.fragment.pay.PayCountFragment;
import com.example.administrator.dmtest.ui.fragment.pay.PayModeFragment;
import com.example.administrator.dmtest.ui.fragment.pay.PayTimeFragment;
import com.example.administrator.dmtest.uti.DataUtil;
import com.example.administrator.dmtest.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zgg.commonlibrary.base.BaseUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;

import static com.example.administrator.dmtest.Harness.click;
import static com.example.administrator.dmtest.Harness.open;
import static com.example.administrator.dmtest.Harness.started;
import static com.example.administrator.dmtest.Harness.text;
import static com.example.administrator.dmtest.Harness.toast;
import static com.example.administrator.dmtest.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Booking and buying through the pay sheet, paying (the SDKs answer unpaid here; WeChat's answer is sent the way WeChat
 * sends it), and my orders. The seeded user 13800000003 owns two confirmed (P9001, P9003) and a paid (P9002) project
 * order and two shipped goods orders (G9101, G9102).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    @Before
    public void setUp() {
        // Fetches the server and clears the first-open flag before any test signs in.
        Harness.server();
        DataUtil.setIsFirstOpen(false);
    }

    @After
    public void tearDown() {
        Harness.tearDown();
    }

    static void login(String phone) {
        // A null phone signs up a fresh number first; either way the password is 123456, which the
        // seeded user must share.
        Harness.signIn(phone == null ? Harness.signUp(Harness.newPhone(), "123456") : phone, "123456");
    }

    static OrderApiService api() {
        // Order calls go to BaseUrl.getBaseWebUrl(); each call builds a new service.
        return ApiManager.getInstance().create(OrderApiService.class, BaseUrl.getBaseWebUrl());
    }

    /** The first view under root showing text, or null. */
    static View find(View root, String text) {
        // Same search as Steps.find but returns a plain View, so callers can tap whatever shows
        // the text.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps the view showing text (or its nearest clickable parent). */
    static void tap(View root, String text) {
        waitFor(() -> find(root, text) != null);
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** Where the list of root shows the order code, or -1. */
    static int position(View root, String code) {
        // Each adapter item must be an OrderBean or a GoodsOrderBean; anything else fails on the
        // cast in the loop.
        BaseRecyclerAdapter<?, ?> list = (BaseRecyclerAdapter<?, ?>) ((RecyclerView) root.findViewById(R.id.recyclerView)).getAdapter();
        for (int i = 0; i < list.getItemCount(); i++) {
            Object o = list.getItem(i);
            if (code.equals(o instanceof OrderBean ? ((OrderBean) o).orderCode : ((GoodsOrderBean) o).orderCode)) return i;
        }
        return -1;
    }

    /** The row of the list showing an order code, laid out. */
    static View row(View root, String code) {
        RecyclerView list = root.findViewById(R.id.recyclerView);
        // Waits until the adapter holds the code, scrolls there so RecyclerView lays the row out,
        // then waits for its view holder; a code at position 12 has no holder until
        // scrollToPosition(12) brings it on screen.
        waitFor(() -> position(root, code) >= 0);
        int p = position(root, code);
        list.scrollToPosition(p);
        waitFor(() -> list.findViewHolderForAdapterPosition(p) != null);
        return list.findViewHolderForAdapterPosition(p).itemView;
    }

    static PayDialogFragment sheet(Activity activity) {
        // Polls until a PayDialogFragment has created its view, then returns the first
        // PayDialogFragment in the manager.
        waitFor(() -> ((FragmentActivity) activity).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof PayDialogFragment && f.getView() != null));
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments())
            if (f instanceof PayDialogFragment) return (PayDialogFragment) f;
        return null;
    }

    /** The view of the sheet's page of that type, once shown. */
    static View page(PayDialogFragment sheet, Class<?> type) {
        // Pages are child fragments of the sheet; this waits for one of the given type to be
        // visible before returning its view.
        waitFor(() -> sheet.getChildFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.isVisible()));
        return sheet.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
    }

    /** Picks the day plusDays from today on the calendar stand-in. */
    static void pickDay(View root, int plusDays) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, plusDays);
        ViewGroup head = (ViewGroup) ((ViewGroup) root.findViewById(R.id.calendarView)).getChildAt(0);
        // The calendar header shows year and month as text (Calendar.MONTH is zero-based, hence
        // the +1); its next button is tapped until the header matches, so the target must not lie
        // in an earlier month. If today is the last day of a month, plusDays 1 taps next once.
        while (!((TextView) head.getChildAt(1)).getText().toString().equals(day.get(Calendar.YEAR) + "年" + (day.get(Calendar.MONTH) + 1) + "月"))
            head.getChildAt(2).performClick();
        // The day number is then tapped in the grid, the third child of the calendar view.
        tap(((ViewGroup) root.findViewById(R.id.calendarView)).getChildAt(2), String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
    }

    /**
     * The seeded user whose orders the class comment lists; its password is the 123456 that login
     * uses.
     */
    static final String SEEDED = "13800000003";

    /** OrderActivity as the Mine tab opens it, on the project or goods tab, showing the page titled tab. */
    static View orders(boolean goods, String tab) {
        // Opened straight from an Intent, with rb_goods tapped for goods; the host fragment is
        // found by tag before its tab is chosen.
        Activity activity = open(OrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class));
        if (goods) click(activity.getWindow().getDecorView(), R.id.rb_goods);
        String tag = goods ? GoodsOrderFragment.TAG : OrderFragment.TAG;
        waitFor(() -> ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag) != null);
        return tab(((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag), tab);
    }

    /** A new order, opened from the 待支付 list of my orders; its detail once it shows the order unpaid. */
    static Activity unpaidOrder() {
        // The order is made through the API, so its code is read from the detail to find the row
        // the list shows.
        String code = api().getOrderDetail(newOrder()).blockingFirst().getData().orderCode;
        row(orders(false, "待支付"), code).performClick();
        Activity detail = open(OrderDetailActivity.class, started(OrderDetailActivity.class));
        // Waits for the state label, which fills in only after the detail loads.
        waitFor(() -> "待支付".equals(text(detail.getWindow().getDecorView(), R.id.tv_state)));
        return detail;
    }

    /** Taps the tab titled tab of an orders host; the view of the page it shows. */
    static View tab(Fragment host, String tab) {
        tap(host.getView().findViewById(R.id.tab_layout), tab);
        ViewPager pager = host.getView().findViewById(R.id.viewpager);
        // Pages are looked up by the tag format FragmentPagerAdapter gives its pages,
        // android:switcher:<pager id>:<position>; with page 2 current the tag ends in :2.
        waitFor(() -> host.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + pager.getCurrentItem()) != null);
        return host.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + pager.getCurrentItem()).getView();
    }

    static String newOrder() {
        // One unit of product 101, item 1011, at 68 for price and total; the pay sheet for such an
        // order shows ￥68.0. Returns the new order's id, not its code.
        AddOrderInput input = new AddOrderInput();
        input.productInfoId = "1011";
        input.productId = "101";
        input.price = 68;
        input.totalPrice = 68;
        return api().addOrder(input).blockingFirst().getData();
    }

    /** The order the pay sheet has been told of; a second tap pays it instead of adding another. */
    static String orderIdOf(PayDialogFragment pay) {
        try {
            // orderId is private, so it is read by reflection; it stays null until the pay page's
            // first tap has made the order.
            Field field = PayDialogFragment.class.getDeclaredField("orderId");
            field.setAccessible(true);
            return (String) field.get(pay);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Does WeChat's part after a payment: sends the answer through the SDK's own channel to the app's
     * WXPayEntryActivity (with the token and checksum the SDK checks), and runs that screen.
     */
    static void weChatAnswers(int errCode) {
        PayResp resp = new PayResp();
        // WeChat's codes are 0 for success, -1 for error and -2 for a user cancel; the tests send
        // each one and check what the app shows.
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.flags = Intent.FLAG_ACTIVITY_NEW_TASK;
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        // The entry screen must handle the answer and finish itself.
        assertTrue(open(WXPayEntryActivity.class, started(WXPayEntryActivity.class)).isFinishing());
    }

    @Test
    public void bookProjectWithCountDaysAndWeChat() {
        login(null);
        // Takes the first project the project API lists and hands it to the detail screen as the
        // item extra.
        HomeProjectBean fishing = ApiManager.getInstance().create(ProjectApiService.class, BaseUrl.getBaseWebUrl())
                .getHomeProject(new HomeProjectInput(1, 2)).blockingFirst().getData().get(0);
        Activity detail = open(HomeProjectDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeProjectDetailActivity.class).putExtra("item", fishing));
        waitFor(() -> "太湖撒网捕鱼".equals(text(detail.getWindow().getDecorView(), R.id.tv_title)));
        click(detail.getWindow().getDecorView(), R.id.btn_buy);
        PayDialogFragment pay = sheet(detail);
        View sheet = pay.getView();
        // Before any step the sheet's button already names the next step, the time page.
        assertEquals("选择时间段", text(sheet, R.id.tv_buy));
        // Taps the plus sign once, raising the count, and the count page's price follows.
        tap(page(pay, PayCountFragment.class).findViewById(R.id.volume), "＋");
        assertEquals("￥176.0", text(page(pay, PayCountFragment.class), R.id.tv_price));
        click(sheet, R.id.tv_buy);
        View time = page(pay, PayTimeFragment.class);
        // Going on without a day picked is refused with a toast, yet the button label has already
        // moved to the pay-mode step.
        click(sheet, R.id.tv_buy);
        toast("请选择预约时间段");
        assertEquals("选择支付方式", text(sheet, R.id.tv_buy));
        // Two days picked: the pay page doubles the count page's ￥176.0 to ￥352.00, and the stored
        // order has two appointments.
        pickDay(time, 1);
        pickDay(time, 2);
        click(sheet, R.id.tv_buy);
        assertEquals("￥352.00", text(page(pay, PayModeFragment.class), R.id.tv_price));
        click(sheet, R.id.tv_buy);
        // Waits between the two taps until the sheet holds the order, so the second tap is the
        // payment.
        waitFor(() -> orderIdOf(pay) != null);
        click(sheet, R.id.tv_buy);
        waitFor(() -> true);

        List<OrderBean> mine = api().getUserOrder(1, 10, null, null).blockingFirst().getData();
        // Exactly one order shows the payment tap added none; status 1 is the same value the
        // Alipay test expects for an order the SDK left unpaid.
        assertEquals(1, mine.size());
        assertEquals("352.00", mine.get(0).payment);
        assertEquals(2, mine.get(0).makeAppointmentList.size());
        assertEquals(1, api().getOrderDetail(mine.get(0).orderProductId).blockingFirst().getData().status);
    }

    @Test
    public void buyGoodsWithDefaultAddressAddsPostage() {
        login(null);
        AddressBean home = new AddressBean();
        home.receiverName = "李四";
        home.receiverMobile = "13800138000";
        home.receiverState = "江苏省";
        home.receiverCity = "苏州市";
        home.receiverAddress = "东山镇1号";
        GoodsApiService goods = ApiManager.getInstance().create(GoodsApiService.class, BaseUrl.getBaseWebUrl());
        // Adds the address through the web base URL before the detail opens, so the detail can
        // show it.
        goods.addAddress(home).blockingFirst();
        // This goods lookup uses the one-argument create, unlike the other services here.
        GoodsBean fish = ApiManager.getInstance().create(GoodsApiService.class).getGoodsByType(1, 10, 159).blockingFirst().getData().get(0);
        Activity detail = open(GoodsDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("item", fish));
        // The detail joins province and city of the added address.
        waitFor(() -> "江苏省苏州市".equals(text(detail.getWindow().getDecorView(), R.id.tv_user_address)));
        click(detail.getWindow().getDecorView(), R.id.btn_buy);
        PayDialogFragment pay = sheet(detail);
        View sheet = pay.getView();
        assertEquals("+快递8元", text(page(pay, PayCountFragment.class), R.id.tv_price_2));
        click(sheet, R.id.tv_buy);
        // ￥57.9 on the pay page includes the 8 postage shown on the count page; the server stores
        // it as 57.90.
        assertEquals("￥57.9", text(page(pay, PayModeFragment.class), R.id.tv_price));
        click(sheet, R.id.tv_buy);

        // A single tap on the pay page is enough here; the goods order list is polled until the
        // order appears.
        waitFor(() -> !api().getGoodsOrderList(new GetGoodsOrderInput(1, null, null)).blockingFirst().getData().isEmpty());
        GoodsOrderBean order = api().getGoodsOrderList(new GetGoodsOrderInput(1, null, null)).blockingFirst().getData().get(0);
        assertEquals("57.90", order.payment);
        assertEquals(1, order.orderStatus);
        // The order's addressId is converted with String.valueOf and compared as text with the
        // first address in the user's list.
        assertEquals(goods.getAddressList(1, 10).blockingFirst().getData().get(0).addressId, String.valueOf(order.addressId));
    }

    @Test
    public void alipayAnswersUnpaidAndTheOrderStaysUnpaid() {
        login(null);
        Activity detail = unpaidOrder();
        // The detail screen's item extra is the order id, used to ask the API afterwards.
        String id = detail.getIntent().getStringExtra("item");
        View root = detail.getWindow().getDecorView();
        click(root, R.id.tv_pay);
        PayDialogFragment pay = sheet(detail);
        View sheet = pay.getView();
        // The sheet opens on the pay page with newOrder's total of 68.
        assertEquals("￥68.0", text(page(pay, PayModeFragment.class), R.id.tv_price));
        click(sheet, R.id.rb_ali_pay);
        click(sheet, R.id.tv_buy);
        toast("支付失败");
        // The failed payment leaves the status as it was.
        assertEquals(1, api().getOrderDetail(id).blockingFirst().getData().status);
    }

    @Test
    public void weChatAnswersAPendingOrderThroughItsEntryScreen() {
        login(null);
        Activity detail = unpaidOrder();
        String id = detail.getIntent().getStringExtra("item");
        View root = detail.getWindow().getDecorView();
        click(root, R.id.tv_pay);
        PayDialogFragment pay = sheet(detail);
        // WeChat is preselected, so the first buy tap pays through WeChat without choosing.
        assertTrue(((CompoundButton) page(pay, PayModeFragment.class).findViewById(R.id.rb_wx_pay)).isChecked());
        click(pay.getView(), R.id.tv_buy);
        weChatAnswers(-2);
        toast("支付取消，请尽快前往订单支付哦~");
        // After a cancel the sheet is dismissed, so a new one is opened from the detail and
        // fetched again.
        waitFor(() -> !pay.isAdded());
        click(root, R.id.tv_pay);
        click(sheet(detail).getView(), R.id.tv_buy);
        weChatAnswers(-1);
        toast("支付失败");
        // Success sends the app back to OrderDetailActivity for the same order id.
        weChatAnswers(0);
        assertEquals(id, started(OrderDetailActivity.class).getStringExtra("item"));
    }

    @Test
    public void myOrdersFromTheMineTab() {
        login(SEEDED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.getWindow().getDecorView(), R.id.rb_mine);
        // Waits until the Mine tab's orders entry exists before tapping it.
        waitFor(() -> main.findViewById(R.id.tv_order) != null);
        click(main.getWindow().getDecorView(), R.id.tv_order);
        OrderActivity activity = open(OrderActivity.class, started(OrderActivity.class));
        // Rows on the project host's first page are checked before any tab is tapped.
        Fragment projects = activity.getSupportFragmentManager().findFragmentByTag(OrderFragment.TAG);
        View all = projects.getView();
        assertEquals("单人体验", text(row(all, "P900120240501"), R.id.tv_com));
        assertEquals("68.00", text(row(all, "P900120240501"), R.id.tv_pay_money));
        // Going to the to-use tab, back to all and to to-use again must still show the row, so a
        // revisited page either reloads or keeps its list.
        row(tab(projects, "待使用"), "P900120240501");
        tab(projects, "全部");
        assertEquals("单人体验", text(row(tab(projects, "待使用"), "P900120240501"), R.id.tv_com));

        View shipped = orders(true, "已发货");
        assertEquals("250g袋装", text(row(shipped, "G910120240501"), R.id.tv_com));
        // Shipped goods rows offer the confirm-receipt button.
        assertEquals(View.VISIBLE, row(shipped, "G910120240501").findViewById(R.id.tv_received).getVisibility());
    }

    @Test
    public void orderDetailShowsCodeCopiesAndCalls() {
        login(SEEDED);
        row(orders(false, "待使用"), "P900120240501").performClick();
        Intent intent = started(OrderDetailActivity.class);
        // The row passes the order id, not its code, to the detail screen.
        assertEquals("9001", intent.getStringExtra("item"));
        View root = open(OrderDetailActivity.class, intent).getWindow().getDecorView();
        waitFor(() -> "已支付".equals(text(root, R.id.tv_state)));
        assertEquals("P900120240501", text(root, R.id.tv_code));
        assertEquals("商家编号： 1000001", text(root, R.id.tv_user_name));
        assertNotNull(((android.widget.ImageView) root.findViewById(R.id.iv_code)).getDrawable());
        click(root, R.id.ll_copy);
        toast("复制成功");
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("P900120240501", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // CALL_PHONE is granted first so the seller tap can start the call Intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(root, R.id.tv_seller);
        assertEquals("tel:0571-00000001", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void cancelledOrderLeavesTheUnpaidList() {
        login(null);
        String id = newOrder();
        String code = api().getOrderDetail(id).blockingFirst().getData().orderCode;
        View unpaid = orders(false, "待支付");
        row(unpaid, code).performClick();
        Activity detail = open(OrderDetailActivity.class, started(OrderDetailActivity.class));
        View root = detail.getWindow().getDecorView();
        // On an unpaid order the tv_seller view carries the cancel action; the test waits for its
        // label before tapping.
        waitFor(() -> "取消订单".equals(text(root, R.id.tv_seller)));
        click(root, R.id.tv_seller);
        toast("取消订单成功");
        waitFor(detail::isFinishing);
        assertEquals(7, api().getOrderDetail(id).blockingFirst().getData().status);
        // The list view fetched before opening the detail is reused: it must drop the row and show
        // its empty state once the detail finishes.
        waitFor(() -> position(unpaid, code) < 0 && unpaid.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void paidOrderIsRefundedAtOnce() {
        login(SEEDED);
        View paid = orders(false, "待使用");
        click(row(paid, "P900220240501"), R.id.iv_deal);
        // The deal dialog's refund entry refunds this paid order at once, with no form.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退款");
        toast("退款成功！金额将原路返回到您的账户中");
        assertEquals(5, api().getOrderDetail("9002").blockingFirst().getData().status);
        // The row leaves the to-use list after the refund.
        waitFor(() -> position(paid, "P900220240501") < 0);
    }

    @Test
    public void confirmedOrderAsksForRefundWithAReason() {
        login(SEEDED);
        click(row(orders(false, "待使用"), "P900320240501"), R.id.iv_deal);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退款");
        Activity refund = open(RefundActivity.class, started(RefundActivity.class));
        View root = refund.getWindow().getDecorView();
        // The refund form opens with 58.00 already in the amount field.
        assertEquals("58.00", text(root, R.id.et_money));
        // Submitting without a reason is refused; with a reason the request goes through, and the
        // status becomes 4 rather than the 5 of an immediate refund.
        click(root, R.id.btn_submit);
        toast("请填写退款原因");
        ((TextView) root.findViewById(R.id.et_reason)).setText("行程有变");
        click(root, R.id.btn_submit);
        toast("退款申请已提交，等待商户审核");
        waitFor(refund::isFinishing);
        assertEquals(4, api().getOrderDetail("9003").blockingFirst().getData().status);
    }

    @Test
    public void confirmReceiptOfAShippedParcel() {
        login(SEEDED);
        View shipped = orders(true, "已发货");
        click(row(shipped, "G910220240501"), R.id.tv_received);
        toast("确认收货成功");
        // Confirming receipt moves the goods order to status 5 and removes it from the shipped
        // list.
        assertEquals(5, api().getGoodsOrderDetail(new GetGoodsOrderDetailInput("9102")).blockingFirst().getData().orderStatus);
        waitFor(() -> position(shipped, "G910220240501") < 0);
    }

    @Test
    public void trackAShippedParcel() {
        login(SEEDED);
        click(row(orders(true, "已发货"), "G910120240501"), R.id.tv_logistics);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The logistics dialog shows carrier and waybill number on the first line and each
        // tracking entry below.
        assertEquals("顺丰速运 SF1000000001\n2024-05-02 09:00:00 顺丰速运已揽收，运单号 SF1000000001",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
