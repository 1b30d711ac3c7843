/*
 * Walks the store screens under Robolectric against the test server: home entries, the store list,
 * a category, product detail with comments and likes, the shop page and the cart. AddressTest
 * reuses the static helpers. Among them, tea follows the real store and category rows to the
 * detail page of the product named TEA. Each test opens the started intents itself and checks what
 * the screens show against what the cart, goods and comment APIs report afterwards.
 */
package com.example.administrator.dmtest.shop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.example.administrator.dmtest.Harness;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.api.service.CartApiService;
import com.example.administrator.dmtest.api.service.CommentApiService;
import com.example.administrator.dmtest.api.service.GoodsApiService;
import com.example.administrator.dmtest.bean.CartBean;
import com.example.administrator.dmtest.bean.GoodsBean;
import com.example.administrator.dmtest.ui.activity.CartActivity;
import com.example.administrator.dmtest.ui.activity.FirstLoginActivity;
import com.example.administrator.dmtest.ui.activity.GoodsDetailActivity;
import com.example.administrator.dmtest.ui.activity.GoodsTypeActivity;
import com.example.administrator.dmtest.ui.activity.MainActivity;
import com.example.administrator.dmtest.ui.activity.ReportActivity;
import com.example.administrator.dmtest.ui.activity.ShopActivity;
import com.example.administrator.dmtest.ui.activity.YouXuanActivity;
import com.example.administrator.dmtest.ui.dialog.CartDialogFragment;
import com.example.administrator.dmtest.ui.dialog.CommentDialogFragment;
import com.example.administrator.dmtest.ui.dialog.ParamsDialogFragment;
import com.example.administrator.dmtest.ui.fragment.home.HomeFragmentV2;
import com.zgg.commonlibrary.base.BaseUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import cn.bingoogolapple.bgabanner.BGABanner;

import static com.example.administrator.dmtest.Harness.click;
import static com.example.administrator.dmtest.Harness.login;
import static com.example.administrator.dmtest.Harness.open;
import static com.example.administrator.dmtest.Harness.started;
import static com.example.administrator.dmtest.Harness.text;
import static com.example.administrator.dmtest.Harness.toast;
import static com.example.administrator.dmtest.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The store: home entries, categories, product detail, shop, cart. Helpers are shared with AddressTest. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    /**
     * Name of the product that both the first store row and the first home goods row lead to.
     */
    static final String TEA = "明前龙井 100g";

    @Before
    public void setUp() {
        Harness.server();
    }

    @After
    public void tearDown() {
        Harness.tearDown();
    }

    /**
     * Counts the adapter's items rather than laid-out rows, so rows scrolled out of view are
     * included; it reads only the view with id recyclerView.
     */
    static int rows(View root) {
        return ((RecyclerView) root.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /**
     * Scrolls first because findViewHolderForAdapterPosition returns null for a position with no
     * bound holder. The wait lets layout catch up before the row's item view is returned.
     */
    static View row(View root, int list, int position) {
        RecyclerView view = root.findViewById(list);
        view.scrollToPosition(position);
        waitFor(() -> view.findViewHolderForAdapterPosition(position) != null);
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(Activity activity, Class<T> type) {
        // Waits until a fragment of the type exists and has created its view, then returns the
        // first fragment of that type; the unchecked cast holds because of the isInstance filter.
        waitFor(() -> ((FragmentActivity) activity).getSupportFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        return (T) ((FragmentActivity) activity).getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    static View store() {
        Activity store = open(YouXuanActivity.class, new Intent(RuntimeEnvironment.getApplication(), YouXuanActivity.class));
        View root = store.getWindow().getDecorView();
        // The store is ready once four goods rows have loaded.
        waitFor(() -> rows(root) == 4);
        return root;
    }

    /** The product detail of the tea, reached from its category through the real rows. */
    static Activity tea() {
        // tv_1 opens the category that holds the tea, and that category's list has a single row.
        click(store(), R.id.tv_1);
        View type = open(GoodsTypeActivity.class, started(GoodsTypeActivity.class)).getWindow().getDecorView();
        waitFor(() -> rows(type) == 1);
        row(type, R.id.recyclerView, 0).performClick();
        Activity detail = open(GoodsDetailActivity.class, started(GoodsDetailActivity.class));
        // The comment count label is set once the detail data has loaded, so its prefix marks the
        // page as ready.
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_comment_num).startsWith("顾客评价"));
        return detail;
    }

    static List<CartBean> cart() {
        // Reads the signed-in account's cart from the server, which is what the app would see.
        return ApiManager.getInstance().create(CartApiService.class, BaseUrl.getBaseWebUrl()).getCartList().blockingFirst().getData();
    }

    @Test
    public void homeOpensTheStoreAndItsGoods() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no one signed in, starting the main screen first opens the sign-in screen, and that
        // intent is checked before the home entries.
        started(FirstLoginActivity.class);
        View home = main.getSupportFragmentManager().findFragmentByTag(HomeFragmentV2.TAG).getView();
        // Home shows five goods rows; the last one, position 4, leads to the store rather than to
        // a product.
        waitFor(() -> ((RecyclerView) home.findViewById(R.id.recyclerView_goods)).getAdapter().getItemCount() == 5);
        click(home, R.id.iv_enter);
        started(YouXuanActivity.class);
        row(home, R.id.recyclerView_goods, 4).performClick();
        View store = open(YouXuanActivity.class, started(YouXuanActivity.class)).getWindow().getDecorView();
        row(home, R.id.recyclerView_goods, 0).performClick();
        // Row 0 passes the tea itself as a serialized GoodsBean in the item extra.
        assertEquals(TEA, ((GoodsBean) started(GoodsDetailActivity.class).getSerializableExtra("item")).name);

        waitFor(() -> rows(store) == 4);
        assertEquals(TEA, text(row(store, R.id.recyclerView, 0), R.id.tv_title));
        // The price text is the double's string form, hence 168.0.
        assertEquals("168.0", text(row(store, R.id.recyclerView, 0), R.id.gt_price));
        assertEquals(View.GONE, store.findViewById(R.id.ll_no_data).getVisibility());
        assertEquals(4, ((BGABanner) store.findViewById(R.id.banner)).getItemCount());
        click(store, R.id.fb_cart);
        started(CartActivity.class);
    }

    @Test
    public void categoryListsItsGoods() {
        click(store(), R.id.tv_2);
        Intent intent = started(GoodsTypeActivity.class);
        // tv_2 opens the second category, and its intent carries item 1.
        assertEquals(1, intent.getIntExtra("item", -1));
        View type = open(GoodsTypeActivity.class, intent).getWindow().getDecorView();
        waitFor(() -> rows(type) == 1);
        assertEquals("心意满满造物手作", text(type, R.id.tv_des));
        // The same category's goods fetched from the API as type 159 give the expected first
        // title.
        List<GoodsBean> goods = ApiManager.getInstance().create(GoodsApiService.class).getGoodsByType(1, 10, 159).blockingFirst().getData();
        assertEquals(goods.get(0).name, text(row(type, R.id.recyclerView, 0), R.id.tv_title));
        click(type, R.id.fb_cart);
        started(CartActivity.class);
        click(type, R.id.iv_alert);
        started(ReportActivity.class);
    }

    @Test
    public void productDetailShowsGoodsCommentsAndLikes() {
        // Signs in so that comments, likes and collections are accepted.
        login();
        Activity first = tea();
        View none = first.getWindow().getDecorView();
        assertEquals(TEA, text(none, R.id.tv_content_title));
        assertEquals("168.0", text(none, R.id.tv_price));
        assertEquals("龙井山居 浙江杭州", text(none, R.id.tv_params));
        assertEquals("快递包邮", text(none, R.id.tv_is_postage));
        assertEquals("假一赔四·破损包退", text(none, R.id.tv_guarantee));
        // There are no comments yet, so the count reads zero before one is posted.
        assertEquals("顾客评价(0)", text(none, R.id.tv_comment_num));
        assertTrue(none.findViewById(R.id.gt_more).isShown());
        click(none, R.id.gt_more);
        // The more button opens the comment dialog, and its tv_comment opens the text input
        // dialog.
        click(shown(first, CommentDialogFragment.class).getView(), R.id.tv_comment);
        AlertDialog input = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_content)).setText("香气很足");
        input.findViewById(R.id.btb_send).performClick();
        toast("评论成功");

        // A fresh detail built from the same intent reloads its comments, so the new one shows
        // with a count of 1.
        Activity detail = open(GoodsDetailActivity.class, first.getIntent());
        View root = detail.getWindow().getDecorView();
        waitFor(() -> "香气很足".equals(text(root, R.id.comment_content)));
        assertEquals("顾客评价(1)", text(root, R.id.tv_comment_num));

        click(root, R.id.tv_like);
        waitFor(() -> "不喜欢".equals(text(root, R.id.tv_like)));
        GoodsApiService goods = ApiManager.getInstance().create(GoodsApiService.class);
        // The like toggle flips both the label and the product's isLikes, read here as the first
        // product of type 158: 1 after the first tap, 0 after the second.
        assertEquals(1, goods.getGoodsByType(1, 10, 158).blockingFirst().getData().get(0).isLikes);
        click(root, R.id.tv_like);
        waitFor(() -> "喜欢".equals(text(root, R.id.tv_like)));
        assertEquals(0, goods.getGoodsByType(1, 10, 158).blockingFirst().getData().get(0).isLikes);

        click(root, R.id.iv_like);
        // iv_like is disabled while its request runs, so being enabled again marks the request as
        // done.
        waitFor(() -> root.findViewById(R.id.iv_like).isEnabled());
        assertEquals(1, ApiManager.getInstance().create(CommentApiService.class).getCommentList(1, 10, 7, "301").blockingFirst().getData()
                .getVideoCommentsVos().get(0).isCollection);

        click(root, R.id.ll_params);
        // The params dialog lists a single row for this product.
        assertEquals(1, rows(shown(detail, ParamsDialogFragment.class).getView()));
        click(root, R.id.tv_share);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        click(root, R.id.iv_alert);
        started(ReportActivity.class);
    }

    @Test
    public void shopListsItsGoods() {
        View root = tea().getWindow().getDecorView();
        click(root, R.id.tv_enter_shop);
        Intent intent = started(ShopActivity.class);
        // The shop id travels as a String extra, not an int.
        assertEquals("1", intent.getStringExtra("item"));
        View shop = open(ShopActivity.class, intent).getWindow().getDecorView();
        waitFor(() -> rows(shop) == 2);
        assertEquals("龙井山居农庄", text(shop, R.id.title_tv));
        row(shop, R.id.recyclerView, 1).performClick();
        started(GoodsDetailActivity.class);
    }

    @Test
    public void addToCartFromDetail() {
        login();
        Activity detail = tea();
        click(detail.getWindow().getDecorView(), R.id.btn_cart);
        View dialog = shown(detail, CartDialogFragment.class).getView();
        // The cart dialog shows how many items are left in stock: forty.
        assertEquals("数量仅剩40件", text(dialog, R.id.tv_count));
        click(dialog, R.id.tv_cart);
        toast("添加购物车成功");
        // The tea is item 3011, added once.
        assertEquals("3011", cart().get(0).itemId);
        assertEquals(1, cart().get(0).num);
    }

    @Test
    public void cartChangesCountsTotalAndDeletes() {
        login();
        CartApiService api = ApiManager.getInstance().create(CartApiService.class, BaseUrl.getBaseWebUrl());
        // Seeded through the API with one tea at 168 and two of item 3012.
        api.addCart("3011", 1).blockingFirst();
        api.addCart("3012", 2).blockingFirst();
        View root = open(CartActivity.class, new Intent(RuntimeEnvironment.getApplication(), CartActivity.class)).getWindow().getDecorView();
        waitFor(() -> rows(root) == 2);
        // Worked total: 168 + 2 × 388 = 944, so item 3012 costs 388.
        assertEquals("合计：￥944.00", text(root, R.id.tv_total));
        // The tea's row index is taken from the server's cart order.
        int tea = "3011".equals(cart().get(0).itemId) ? 0 : 1;
        click(row(root, R.id.recyclerView, tea), R.id.tv_plus);
        // One more tea adds 168, so 944 + 168 = 1112; the minus below brings it back to 944.
        waitFor(() -> "合计：￥1112.00".equals(text(root, R.id.tv_total)));
        click(row(root, R.id.recyclerView, tea), R.id.tv_minus);
        waitFor(() -> "合计：￥944.00".equals(text(root, R.id.tv_total)));
        click(row(root, R.id.recyclerView, tea), R.id.tv_minus);
        waitFor(() -> true);
        // A second minus at count 1 leaves the tea at 1, as the server check shows.
        assertEquals(1, cart().stream().filter(c -> c.itemId.equals("3011")).findFirst().get().num);

        click(row(root, R.id.recyclerView, tea), R.id.tv_delete);
        toast("删除成功");
        waitFor(() -> rows(root) == 1);
        // Deleting the tea leaves 2 × 388 = 776.
        assertEquals("合计：￥776.00", text(root, R.id.tv_total));
        assertEquals("3012", cart().get(0).itemId);
    }

    @Test
    public void clearEmptiesTheCart() {
        login();
        // Three teas make a single cart row.
        ApiManager.getInstance().create(CartApiService.class, BaseUrl.getBaseWebUrl()).addCart("3011", 3).blockingFirst();
        View root = open(CartActivity.class, new Intent(RuntimeEnvironment.getApplication(), CartActivity.class)).getWindow().getDecorView();
        waitFor(() -> rows(root) == 1);
        click(root, R.id.tv_clear);
        // Clearing asks first, and the positive button confirms.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        toast("购物车已清空");
        waitFor(() -> rows(root) == 0);
        // With no rows left, the no-data view shows and the total drops to zero.
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_no_data).getVisibility());
        assertEquals("合计：￥0.00", text(root, R.id.tv_total));
        assertTrue(cart().isEmpty());
    }
}
