/*
 * Drives the zone feed and the screens reached from it under Robolectric, checking each step
 * against both the UI and the server. setUp prepares the Harness server, clears the first-open
 * flag and signs in as ME, so every test starts from that state. Tests build real activities, act
 * through clicks, and then assert on adapter counts, view texts, toasts and started intents.
 * Helpers such as mySquares, myArticles, comments and square read the server directly through
 * ApiManager services with blocking calls, while row, position and count read RecyclerViews. Tests
 * that create posts or articles delete them before ending, and tests that switch to OTHER sign
 * back in as ME.
 */
package com.example.administrator.dmtest.zone;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.example.administrator.dmtest.Harness;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.HomeSquareTypeAdapter;
import com.example.administrator.dmtest.adapter.SquareTypeAdapter;
import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.api.service.ArticleApiService;
import com.example.administrator.dmtest.api.service.CommentApiService;
import com.example.administrator.dmtest.api.service.SquareApiService;
import com.example.administrator.dmtest.bean.AddArticleInput;
import com.example.administrator.dmtest.bean.AddCommentInput;
import com.example.administrator.dmtest.bean.AddSquareInput;
import com.example.administrator.dmtest.bean.AddStarInput;
import com.example.administrator.dmtest.bean.ArticleDetailBean;
import com.example.administrator.dmtest.bean.CommentDetailBean;
import com.example.administrator.dmtest.bean.SquareBean;
import com.example.administrator.dmtest.bean.SweetArticleBean;
import com.example.administrator.dmtest.ui.activity.AddStyleActivity;
import com.example.administrator.dmtest.ui.activity.MainActivity;
import com.example.administrator.dmtest.ui.activity.PublishManagerActivity;
import com.example.administrator.dmtest.ui.activity.ReportActivity;
import com.example.administrator.dmtest.ui.activity.SpecialActivity;
import com.example.administrator.dmtest.ui.activity.SquareDailyDetailActivity;
import com.example.administrator.dmtest.ui.activity.SquareFeelDetailActivity;
import com.example.administrator.dmtest.ui.activity.SquareStyleDetailActivity;
import com.example.administrator.dmtest.ui.activity.SquareWhiteCardDetailActivity;
import com.example.administrator.dmtest.ui.activity.SweetArticleWebActivity;
import com.example.administrator.dmtest.ui.activity.WriteArticleActivity;
import com.example.administrator.dmtest.ui.activity.ZoneArticleTypeActivity;
import com.example.administrator.dmtest.ui.fragment.home.HomeFragmentV2;
import com.example.administrator.dmtest.ui.fragment.home.HomeFragment;
import com.example.administrator.dmtest.ui.fragment.mine.MineFragment;
import com.example.administrator.dmtest.ui.fragment.zone.ZoneFragment;
import com.example.administrator.dmtest.ui.fragment.zone.ZoneFragmentV2;
import com.example.administrator.dmtest.ui.modle.SpecialDetailActivity;
import com.example.administrator.dmtest.uti.DataUtil;
import com.example.administrator.dmtest.uti.PermissionConstant;
import com.example.administrator.dmtest.uti.PhotoPickerHelper;
import com.example.richlib.view.RichEditor;
import com.jaren.lib.view.LikeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.bingoogolapple.bgabanner.BGABanner;

import static com.example.administrator.dmtest.home.ChannelTest.tabs;
import static com.example.administrator.dmtest.Harness.open;
import static com.example.administrator.dmtest.Harness.signIn;
import static com.example.administrator.dmtest.Harness.started;
import static com.example.administrator.dmtest.Harness.text;
import static com.example.administrator.dmtest.Harness.toast;
import static com.example.administrator.dmtest.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The zone (发现) tab and the screens it leads to, against the server stand-in, signed in as user 1. */
@RunWith(RobolectricTestRunner.class)
public class ZoneTest {
    /**
     * ME is the account setUp signs into. OTHER is used only to add a comment or a like from a
     * second user, and each such step is followed by signing in as ME again. Both accounts use the
     * password "123456".
     */
    private static final String ME = "13800000001", OTHER = "13800000002";

    @Before
    public void setUp() {
        // The server is prepared first, and signIn runs last, so every test body begins signed in
        // as ME.
        Harness.server();
        // Cleared before any activity is built, so MainActivity starts in its state after the
        // first launch.
        DataUtil.setIsFirstOpen(false);
        signIn(ME, "123456");
    }

    @After
    public void tearDown() {
        Harness.tearDown();
    }

    private static <T> T api(Class<T> service) {
        // Uses the same ApiManager singleton as the app, so direct calls act for the user signIn
        // last signed in. commentReplyAndLikeAPost depends on this when it posts a comment as
        // OTHER.
        return ApiManager.getInstance().create(service);
    }

    private static List<SquareBean> mySquares() {
        // Reads page 1 with a page size of 100. blockingFirst makes the call synchronous. Tests
        // take get(0) as the newest post of the signed-in user.
        return api(SquareApiService.class).getMySquareList(1, 100).blockingFirst().getData();
    }

    private static List<ArticleDetailBean> myArticles() {
        return api(ArticleApiService.class).getUserArticles(1, 100).blockingFirst().getData();
    }

    private static List<CommentDetailBean> comments(int type, String id) {
        // The type argument selects the target kind: the tests use 3 with square "802" and 4 with
        // an article id. The result holds top-level comments, newest first, and each one carries
        // its replies in getChildComments.
        return api(CommentApiService.class).getCommentList(1, 100, type, id).blockingFirst().getData().getVideoCommentsVos();
    }

    /**
     * Searches the first 100 entries of the public square list and returns null when the id is
     * absent. In the tests, likes reads "1" or "0" for whether the signed-in user likes the
     * square, and num is the total: after OTHER and ME both like 802, num is "2".
     */
    private static SquareBean square(String id) {
        for (SquareBean b : api(SquareApiService.class).getSquareList(1, 100).blockingFirst().getData()) {
            if (b.id.equals(id)) return b;
        }
        return null;
    }

    private static void click(View view) {
        // Every click in the tests goes through this helper, so each performClick comes after a
        // waitFor whose condition already holds. The tests also call waitFor(() -> true) alone
        // after receiveResult, before they read the feed.
        waitFor(() -> true);
        view.performClick();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Counts the adapter's items, not the rows laid out on screen.
     */
    private static int count(View root, int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }

    private static MainActivity main() {
        // setup() takes the activity through create, start and resume. The zone tab is then chosen
        // through rb_zone.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rb_zone));
        // zone(main) is checked for null before the square list is read, because the fragment is
        // added only after the tab click.
        waitFor(() -> zone(main) != null && count(zone(main).getView(), R.id.recyclerView_square) > 0);
        return main;
    }

    /** The view of the tab fragment with this tag, once it shows. */
    private static View shown(MainActivity main, String tag) {
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag(tag);
        // Returns null both when no fragment has the tag and when its view is not created yet. A
        // waitFor on a non-null result therefore waits for both.
        return tab == null ? null : tab.getView();
    }

    private static Fragment zone(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag(ZoneFragmentV2.TAG);
    }

    private static View row(View root, int list, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not bound, and
        // .itemView then throws. This helper works only for rows the RecyclerView has laid out.
        return ((RecyclerView) root.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static int position(View root, String squareId) {
        // Searches the adapter's items by id, not the visible rows. Positions can change after a
        // load-more or a refresh, so tests compute the position again before each use.
        SquareTypeAdapter adapter = (SquareTypeAdapter) ((RecyclerView) root.findViewById(R.id.recyclerView_square)).getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).id.equals(squareId)) return i;
        }
        // A missing square fails the test with its id, instead of a null dereference later on.
        throw new AssertionError("no square " + squareId);
    }

    private static View dialogView(FragmentActivity activity) {
        // The fragment is found by the same tag that manageMyPostsCopyReportAndDelete polls for
        // null. It waits until the previous dialog is gone before it opens the next one, so this
        // lookup returns the new dialog.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("") != null);
        return activity.getSupportFragmentManager().findFragmentByTag("").getView();
    }

    /** The user allows picture access; the picker the screen opens hands back one image file. */
    private static void allowPictures() {
        // postAStyleFromTheMoreWindow clicks once before calling this, so that it first covers the
        // toast shown when access is denied.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstant.PERMISSIONS_OF_IMAGE);
    }

    private static void pick(Activity activity) throws Exception {
        // Writes a real 8×8 PNG into the cache directory, so the screen has an actual file to
        // upload. Tests then check that the stored image URL starts with "http".
        File file = new File(activity.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The screen must already have launched PhotoPickerHelper.PickerActivity. The result is
        // delivered to that intent with RESULT_OK and a one-path "select_result" list.
        Intent picker = started(PhotoPickerHelper.PickerActivity.class);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(file.getPath()))));
    }

    @Test
    public void zoneTabShowsArticlesSpecialsAndPagedSquaresWithLunarDate() {
        SquareApiService squares = api(SquareApiService.class);
        // Adds eight type-2 squares as ME, so the feed holds more than its first page. The finally
        // block removes them by their "第" prefix.
        for (int i = 0; i < 8; i++) squares.addSquare(new AddSquareInput("第" + i + "条", 2)).blockingFirst();
        try {
            int total = squares.getSquareList(1, 100).blockingFirst().getData().size();
            MainActivity main = main();
            View root = zone(main).getView();
            // The first page shows 10 squares. After onLoadMore, the count must reach total, the
            // size of the 100-entry list read before the activity was built.
            assertEquals(10, count(root, R.id.recyclerView_square));
            // The article strip and the banner show at most three items. With five articles on the
            // server the expected count is min(3, 5) = 3, and with two it is 2.
            assertEquals(Math.min(3, api(ArticleApiService.class).getArticleById(1, 10, 1).blockingFirst().getData().size()),
                    count(root, R.id.recyclerView_article));
            waitFor(() -> ((BGABanner) root.findViewById(R.id.banner)).getItemCount() > 0);
            assertEquals(Math.min(3, api(ArticleApiService.class).getSweetArticles(1, 10, 1).blockingFirst().getData().size()),
                    ((BGABanner) root.findViewById(R.id.banner)).getItemCount());

            // what the refresh layout calls when the feed is scrolled to its end
            ((ZoneFragmentV2) zone(main)).onLoadMore(root.findViewById(R.id.refreshLayout));
            waitFor(() -> count(root, R.id.recyclerView_square) == total);
            View daily = row(root, R.id.recyclerView_square, position(root, "801"));
            // The lunar date text is filled in after the row is bound, so the test waits until it
            // ends with "日".
            waitFor(() -> text(daily, R.id.tv_lunar_date).endsWith("日"));

            click(row(root, R.id.recyclerView_square, position(root, "804")).findViewById(R.id.fb_share));
            // Chooses the first entry of the share dialog's list. The toast "分享成功" is expected
            // next.
            ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
            toast("分享成功");
        } finally {
            // Deletes only ME's squares whose content starts with "第". It runs even when an
            // assertion above fails.
            for (SquareBean b : mySquares()) if (b.content.startsWith("第")) squares.deleteSquare(b.id).blockingFirst();
        }
    }

    @Test
    public void eachKindOfPostOpensItsDetailScreen() {
        MainActivity main = main();
        View root = zone(main).getView();
        // Indexed by typeSquare: types 1 to 4 map to the daily, white-card, feel and style detail
        // screens, and index 0 holds null. The expected screen comes from each bean's type, not
        // from its id.
        Class<?>[] screens = {null, SquareDailyDetailActivity.class, SquareWhiteCardDetailActivity.class,
                SquareFeelDetailActivity.class, SquareStyleDetailActivity.class};
        for (String id : new String[]{"801", "802", "803", "804"}) {
            SquareBean bean = square(id);
            click(row(root, R.id.recyclerView_square, position(root, id)));
            Activity detail = open((Class<Activity>) screens[bean.typeSquare], started(screens[bean.typeSquare]));
            // Passes when the detail screen shows the whole content or only its beginning.
            assertTrue(bean.content.startsWith(text(detail.getWindow().getDecorView(), R.id.tv_content)));
            // Only a daily square (type 1) is checked for a lunar date.
            if (bean.typeSquare == 1) waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_lunar_date).endsWith("日"));
        }
    }

    @Test
    public void commentReplyAndLikeAPost() {
        // OTHER comments on 802 before any UI is built, so the detail screen later shows one
        // comment from another user.
        signIn(OTHER, "123456");
        api(CommentApiService.class).addComment(new AddCommentInput("802", "写得真好", 3)).blockingFirst();
        signIn(ME, "123456");
        MainActivity main = main();
        View root = zone(main).getView();
        click(row(root, R.id.recyclerView_square, position(root, "802")));
        Intent intent = started(SquareWhiteCardDetailActivity.class);
        SquareWhiteCardDetailActivity detail = open(SquareWhiteCardDetailActivity.class, intent);
        ExpandableListView list = detail.findViewById(R.id.expandableListView);
        // comments() queries the server on every poll, so the wait ends when the screen's group
        // count matches the server's.
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == comments(3, "802").size());

        // Sending with an empty box must give the toast "请填写评论" and post nothing.
        click(detail.findViewById(R.id.iv_comment));
        toast("请填写评论");
        type(detail.getWindow().getDecorView(), R.id.et_comment, "我也觉得");
        click(detail.findViewById(R.id.iv_comment));
        toast("评论成功");
        // The new comment comes first, which puts OTHER's comment at group 1.
        assertEquals("我也觉得", comments(3, "802").get(0).content);
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == comments(3, "802").size());

        // my own comment (newest, first) takes no reply; the other user's does
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(0)), 0);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // getFlatListPosition converts the packed group position into the list position that
        // performItemClick expects.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1)), 0);
        AlertDialog reply = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) reply.findViewById(R.id.et_content)).setText("谢谢");
        click(reply.findViewById(R.id.btb_send));
        // The reply is stored as a child of OTHER's comment, not as a new top-level comment.
        waitFor(() -> comments(3, "802").get(1).getChildComments().size() == 1);
        assertEquals("谢谢", comments(3, "802").get(1).getChildComments().get(0).content);

        click(detail.findViewById(R.id.fb_like));
        // One like from ME sets both the user's flag (likes) and the total (num) to "1".
        waitFor(() -> "1".equals(square("802").likes));
        assertEquals("1", square("802").num);
        click(detail.findViewById(R.id.iv_back));
        // Leaving the detail screen sets RESULT_OK. Robolectric does not deliver that result to
        // MainActivity by itself, so the next line hands it over with the original intent.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        waitFor(() -> true);
        View card = row(root, R.id.recyclerView_square, position(root, "802"));
        // The card shows the new total only after MainActivity has handled the result.
        assertEquals("1人喜欢了", text(card, R.id.tv_like));

        // the feed's own like toggles it back
        click(card.findViewById(R.id.fb_like));
        // A second like from the feed removes ME's like, so likes and num return to "0".
        waitFor(() -> "0".equals(square("802").likes));
        assertEquals("0", square("802").num);
    }

    @Test
    public void aWhiteCardCountsEveryonesLikes() {
        CommentApiService comments = api(CommentApiService.class);
        signIn(OTHER, "123456");
        // A second argument of 1 adds a like for OTHER, and the call with 0 at the end removes it.
        // Square 802 then has no likes left for other tests.
        comments.addStar(new AddStarInput("802", 1, 1, 3)).blockingFirst();
        signIn(ME, "123456");
        View root = zone(main()).getView();
        View card = row(root, R.id.recyclerView_square, position(root, "802"));
        assertEquals("1人喜欢了", text(card, R.id.tv_like));
        click(card);
        SquareWhiteCardDetailActivity detail = open(SquareWhiteCardDetailActivity.class, started(SquareWhiteCardDetailActivity.class));
        View v = detail.getWindow().getDecorView();
        assertEquals("1人喜欢了", text(v, R.id.tv_like));
        click(v.findViewById(R.id.fb_like));
        // The count includes OTHER's like, so ME's like takes it from 1 to 2. The text changes at
        // once, while num on the server is polled.
        assertEquals("2人喜欢了", text(v, R.id.tv_like));
        waitFor(() -> "2".equals(square("802").num));
        click(v.findViewById(R.id.fb_like));
        waitFor(() -> "1".equals(square("802").num));
        signIn(OTHER, "123456");
        comments.addStar(new AddStarInput("802", 0, 1, 3)).blockingFirst();
        signIn(ME, "123456");
    }

    @Test
    public void aLikeOnTheHomeFeedRefreshesTheZoneFeed() {
        MainActivity main = main();
        click(main.findViewById(R.id.rb_home));
        // The home tab's fragment is looked up only after rb_home is clicked.
        View home = main.getSupportFragmentManager().findFragmentByTag(HomeFragmentV2.TAG).getView();
        waitFor(() -> count(home, R.id.recyclerView) > 0);
        HomeSquareTypeAdapter feed = (HomeSquareTypeAdapter) ((RecyclerView) home.findViewById(R.id.recyclerView)).getAdapter();
        int at = 0;
        while (!feed.getItem(at).id.equals("802")) at++;
        click(row(home, R.id.recyclerView, at).findViewById(R.id.fb_like));
        waitFor(() -> "1".equals(square("802").likes));

        click(main.findViewById(R.id.rb_zone));
        View zone = zone(main).getView();
        // The zone feed must show the like made on the home feed. The row is found again on each
        // poll, because the list may be rebound.
        waitFor(() -> text(row(zone, R.id.recyclerView_square, position(zone, "802")), R.id.tv_like).equals("1人喜欢了"));
        click(row(zone, R.id.recyclerView_square, position(zone, "802")).findViewById(R.id.fb_like));
        // Unliking here returns 802 to no likes.
        waitFor(() -> "0".equals(square("802").likes));
    }

    @Test
    public void postAStyleFromTheMoreWindow() throws Exception {
        MainActivity main = main();
        click(zone(main).getView().findViewById(R.id.fb_add));
        // The popup is fetched only once. After the second fb_add click the test uses the same
        // object again, so it relies on the fragment showing the same PopupWindow.
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(more.isShowing());
        click(more.getContentView().findViewById(R.id.fb_article));
        started(WriteArticleActivity.class);
        click(zone(main).getView().findViewById(R.id.fb_add));
        click(more.getContentView().findViewById(R.id.fb_style));
        AddStyleActivity add = open(AddStyleActivity.class, started(AddStyleActivity.class));
        View v = add.getWindow().getDecorView();

        click(v.findViewById(R.id.iv_post));
        // Posting with no content must give "请输入内容".
        toast("请输入内容");
        type(v, R.id.et_content, "春风");
        click(v.findViewById(R.id.iv_add));
        // iv_add moves the typed text into tv_content and leaves et_content free for the title.
        assertEquals("春风", text(v, R.id.tv_content));
        // the word box chosen twice leaves no Chinese-only filter on the title
        click(v.findViewById(R.id.rl_content));
        click(v.findViewById(R.id.rl_content));
        click(v.findViewById(R.id.tv_title));
        type(v, R.id.et_content, "ok");
        assertEquals("ok", text(v, R.id.et_content));
        click(v.findViewById(R.id.tv_title));
        type(v, R.id.et_content, "十里不如你");
        click(v.findViewById(R.id.iv_add));
        // With text and title in place, the missing picture is the next check: "请选择图片".
        click(v.findViewById(R.id.iv_post));
        toast("请选择图片");

        click(v.findViewById(R.id.ll_pic));
        toast("用户已禁止访问图片权限");
        allowPictures();
        click(v.findViewById(R.id.ll_pic));
        pick(add);
        click(v.findViewById(R.id.iv_post));
        toast("发布成功,等待管理员审核");
        assertTrue(add.isFinishing());
        SquareBean mine = mySquares().get(0);
        // The server stores the two parts joined with "-": the content text first, then the title.
        assertEquals("春风-十里不如你", mine.content);
        assertEquals(4, mine.typeSquare);
        assertTrue(mine.img.startsWith("http"));
        api(SquareApiService.class).deleteSquare(mine.id).blockingFirst();
    }

    @Test
    public void manageMyPostsCopyReportAndDelete() {
        // The new type-3 square is ME's newest, so it is row 0 of the publish manager.
        api(SquareApiService.class).addSquare(new AddSquareInput("要删掉的一条", 3)).blockingFirst();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rb_mine_menu));
        waitFor(() -> shown(main, MineFragment.TAG) != null);
        click(shown(main, MineFragment.TAG).findViewById(R.id.item_my_publish));
        PublishManagerActivity manager = open(PublishManagerActivity.class, started(PublishManagerActivity.class));
        View root = manager.findViewById(R.id.fl_content);
        // Waits until the manager's list holds as many items as ME's squares on the server.
        waitFor(() -> count(root, R.id.recyclerView) == mySquares().size());
        assertEquals("要删掉的一条", text(row(root, R.id.recyclerView, 0), R.id.tv_content));
        // a like from here reaches the server as a square's like
        click(row(root, R.id.recyclerView, 0).findViewById(R.id.fb_like));
        // The like reaches the server on this post, whose num becomes "1".
        waitFor(() -> mySquares().get(0).num.equals("1"));

        click(row(root, R.id.recyclerView, 0).findViewById(R.id.iv_bottom));
        View dialog = dialogView(manager);
        // ME's own post shows the delete row in its dialog.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_delete).getVisibility());
        click(dialog.findViewById(R.id.tv_copy));
        toast("复制成功");
        ClipboardManager clip = (ClipboardManager) manager.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("要删掉的一条", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // Waits until the previous dialog fragment is gone. Otherwise dialogView would return the
        // old one.
        waitFor(() -> manager.getSupportFragmentManager().findFragmentByTag("") == null);
        click(row(root, R.id.recyclerView, 0).findViewById(R.id.iv_bottom));
        click(dialogView(manager).findViewById(R.id.tv_report));
        started(ReportActivity.class);

        // Read before the delete, so the list can be checked to shrink by exactly one.
        int before = mySquares().size();
        waitFor(() -> manager.getSupportFragmentManager().findFragmentByTag("") == null);
        click(row(root, R.id.recyclerView, 0).findViewById(R.id.iv_bottom));
        click(dialogView(manager).findViewById(R.id.tv_delete));
        toast("删除成功");
        assertFalse(mySquares().stream().anyMatch(b -> b.content.equals("要删掉的一条")));
        waitFor(() -> count(root, R.id.recyclerView) == before - 1);

        // someone else's post offers no delete
        MainActivity feed = main();
        View zone = zone(feed).getView();
        click(row(zone, R.id.recyclerView_square, position(zone, "802")).findViewById(R.id.iv_bottom));
        assertEquals(View.GONE, dialogView(feed).findViewById(R.id.ll_delete).getVisibility());
    }

    @Test
    public void writeAnArticle() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // rb_experience shows the older HomeFragment, whose add_menu popup leads to
        // WriteArticleActivity.
        click(main.findViewById(R.id.rb_experience));
        waitFor(() -> shown(main, HomeFragment.TAG) != null);
        click(shown(main, HomeFragment.TAG).findViewById(R.id.add_menu));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_write));
        WriteArticleActivity write = open(WriteArticleActivity.class, started(WriteArticleActivity.class));
        View v = write.getWindow().getDecorView();
        // The checks come in a fixed order: cover, title, sign, content. The test fills in one
        // field per step and expects the toast for the next missing one.
        click(v.findViewById(R.id.iv_submit));
        toast("请选择封面");
        allowPictures();
        click(v.findViewById(R.id.rl_add_bg));
        pick(write);
        click(v.findViewById(R.id.iv_submit));
        toast("请输入标题");
        type(v, R.id.et_title, "秋收");
        click(v.findViewById(R.id.iv_submit));
        toast("请输入签名");
        type(v, R.id.et_sign, "稻子黄了");
        click(v.findViewById(R.id.iv_submit));
        toast("请输入内容");
        ((RichEditor) v.findViewById(R.id.re_main_editor)).setHtml("<p>一年的辛苦</p>");

        click(v.findViewById(R.id.tv_type));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The type picker's NumberPicker and its "确定" button are found by walking the dialog's
        // views, because the test uses no ids for them.
        NumberPicker wheel = findFirst(picker.getWindow().getDecorView(), NumberPicker.class);
        wheel.setValue(1);
        click(findText(picker.getWindow().getDecorView(), "确定"));
        // The chosen label is entry 1 of R.array.publish.
        String type = write.getResources().getStringArray(R.array.publish)[1];
        assertEquals(type, text(v, R.id.tv_type));
        click(v.findViewById(R.id.tv_type));
        picker = ShadowDialog.getLatestDialog();
        // Opening the picker again shows the last choice.
        assertEquals(1, findFirst(picker.getWindow().getDecorView(), NumberPicker.class).getValue());
        click(findText(picker.getWindow().getDecorView(), "确定"));

        click(v.findViewById(R.id.iv_submit));
        // A successful submit shows an AlertDialog. The test waits for it before reading the
        // server.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ArticleDetailBean mine = myArticles().get(0);
        assertEquals("秋收", mine.title);
        assertEquals("稻子黄了", mine.autograph);
        assertEquals("<p>一年的辛苦</p>", mine.detial);
        // Picker value 1 is stored as article type 2.
        assertEquals(2, mine.type);
        assertTrue(mine.cover.startsWith("http"));
        // Confirming the success dialog finishes the writing screen.
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_success));
        assertTrue(write.isFinishing());
        api(ArticleApiService.class).deleteUserArticle(mine.id).blockingFirst();
    }

    @Test
    public void browseSpecialsAndContributeAnArticle() {
        api(ArticleApiService.class).addArticle(new AddArticleInput("", "投稿的文章", "签名", "<p>正文</p>", 1)).blockingFirst();
        // The new article is ME's newest, so it is also row 0 in the contribution sheet.
        String articleId = myArticles().get(0).id;
        try {
            MainActivity main = main();
            click(zone(main).getView().findViewById(R.id.tv_more));
            SpecialActivity specials = open(SpecialActivity.class, started(SpecialActivity.class));
            View list = specials.findViewById(R.id.fl_content);
            // The specials list is expected to match page 1 (size 10) of getSweetArticles with
            // type 1.
            List<SweetArticleBean> all = api(ArticleApiService.class).getSweetArticles(1, 10, 1).blockingFirst().getData();
            waitFor(() -> count(list, R.id.recyclerView) == all.size());
            assertEquals(all.get(1).name, text(row(list, R.id.recyclerView, 1), R.id.tv_title));

            click(row(list, R.id.recyclerView, 1));
            SpecialDetailActivity detail = open(SpecialDetailActivity.class, started(SpecialDetailActivity.class));
            String specialId = all.get(1).id;
            // Read after the detail screen opens and before the contribution, so the list can be
            // checked to grow by one.
            int before = api(ArticleApiService.class).getSweetArticleDetail(1, 10, specialId).blockingFirst().getData().size();
            waitFor(() -> count(detail.getWindow().getDecorView(), R.id.recyclerView) == before);
            assertEquals(all.get(1).introduction, text(detail.getWindow().getDecorView(), R.id.tv_detail));

            click(detail.findViewById(R.id.tv_contribute));
            View sheet = dialogView(detail);
            waitFor(() -> count(sheet, R.id.recyclerView) == myArticles().size());
            click(sheet.findViewById(R.id.btn_publish));
            // Publishing with nothing selected must give "请选择需要发布的文章".
            toast("请选择需要发布的文章");
            click(row(sheet, R.id.recyclerView, 0));
            click(sheet.findViewById(R.id.btn_publish));
            toast("投稿成功");
            // The contributed article comes first in the special's list on the server.
            assertEquals(articleId, api(ArticleApiService.class).getSweetArticleDetail(1, 10, specialId).blockingFirst().getData().get(0).id);
            waitFor(() -> count(detail.getWindow().getDecorView(), R.id.recyclerView) == before + 1);

            click(row(detail.getWindow().getDecorView(), R.id.recyclerView, 0));
            SweetArticleWebActivity article = open(SweetArticleWebActivity.class, started(SweetArticleWebActivity.class));
            assertEquals("投稿的文章", text(article.getWindow().getDecorView(), R.id.tv_title));
        } finally {
            // Runs even when an assertion above fails, so the contributed article does not stay
            // for later tests.
            api(ArticleApiService.class).deleteUserArticle(articleId).blockingFirst();
        }
    }

    @Test
    public void readLikeCommentReportAndDeleteMyArticle() {
        api(ArticleApiService.class).addArticle(new AddArticleInput("", "我的文章", "签名", "<p>正文</p>", 1)).blockingFirst();
        ArticleDetailBean mine = myArticles().get(0);
        MainActivity main = main();
        View root = zone(main).getView();
        waitFor(() -> count(root, R.id.recyclerView_article) > 0);
        click(row(root, R.id.recyclerView_article, 0));
        // Clicking the first article row only checks that the web screen is started. That row need
        // not be ME's article, so the test opens its own screen for it below.
        started(SweetArticleWebActivity.class);

        Bundle bundle = new Bundle();
        // The screen reads its article from the serializable "item" extra, the same extra
        // articlesOfACategory finds in the started intent.
        bundle.putSerializable("item", mine);
        SweetArticleWebActivity read = open(SweetArticleWebActivity.class, new Intent(main, SweetArticleWebActivity.class).putExtras(bundle));
        View v = read.getWindow().getDecorView();
        assertEquals("我的文章", text(v, R.id.tv_title));
        click(v.findViewById(R.id.iv_like));
        toast("点赞成功");
        assertEquals("1", myArticles().get(0).dzcount);
        assertEquals("1", text(v, R.id.tv_like));
        // The like view is disabled while a like is being sent. The second click, which removes
        // the like, waits until it is enabled again.
        waitFor(() -> ((LikeView) v.findViewById(R.id.iv_like)).isEnabled());
        click(v.findViewById(R.id.iv_like));
        waitFor(() -> "0".equals(myArticles().get(0).dzcount));

        click(v.findViewById(R.id.fb_message));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("好文");
        click(dialog.findViewById(R.id.btb_send));
        toast("评论成功");
        // Article comments use type 4.
        assertEquals("好文", comments(4, mine.id).get(0).content);
        waitFor(() -> ((ExpandableListView) v.findViewById(R.id.expandableListView)).getExpandableListAdapter().getGroupCount() == 1);

        click(v.findViewById(R.id.fb_report));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(popup.findViewById(R.id.tv_report));
        started(ReportActivity.class);
        click(v.findViewById(R.id.fb_report));
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The delete entry is visible because the article belongs to ME.
        assertEquals(View.VISIBLE, popup.findViewById(R.id.tv_delete).getVisibility());
        click(popup.findViewById(R.id.tv_delete));
        toast("文章删除成功");
        // Deleting sets RESULT_OK and finishes the screen, and the article is gone from the
        // server.
        assertEquals(Activity.RESULT_OK, shadowOf(read).getResultCode());
        assertTrue(read.isFinishing());
        assertFalse(myArticles().stream().anyMatch(a -> a.id.equals(mine.id)));
    }

    @Test
    public void articlesOfACategory() {
        // Category 2 articles, page 1 with size 10, which the list screen must match.
        List<ArticleDetailBean> all = api(ArticleApiService.class).getArticleById(1, 10, 2).blockingFirst().getData();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rb_community));
        waitFor(() -> shown(main, ZoneFragment.TAG) != null);
        // 社区's third page, 热门: the second picture is category 2
        View community = shown(main, ZoneFragment.TAG);
        // tabs comes from ChannelTest and gives the tab views of the tab layout. Index 2 is the
        // third page.
        click(tabs(community.findViewById(R.id.tab_layout)).get(2));
        // iv_pic2 exists only once that page's view has been created, so the test waits for it
        // before clicking.
        waitFor(() -> community.findViewById(R.id.iv_pic2) != null);
        click(community.findViewById(R.id.iv_pic2));
        ZoneArticleTypeActivity list = open(ZoneArticleTypeActivity.class, started(ZoneArticleTypeActivity.class));
        View v = list.getWindow().getDecorView();
        waitFor(() -> count(v, R.id.recyclerView) == all.size());
        assertEquals(all.get(0).title, text(row(v, R.id.recyclerView, 0), R.id.tv_title));
        click(row(v, R.id.recyclerView, 0));
        // The opened article is identified by the "item" extra of the started intent.
        ArticleDetailBean opened = (ArticleDetailBean) started(SweetArticleWebActivity.class).getSerializableExtra("item");
        assertEquals(all.get(0).id, opened.id);
    }

    /**
     * Depth-first search in pre-order that returns the root itself when it matches. It returns
     * null when no view of that type exists.
     */
    private static <T extends View> T findFirst(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T hit = findFirst(group.getChildAt(i), type);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /**
     * Collects the views whose text contains the given text, ignoring case. out.get(0) throws
     * IndexOutOfBoundsException when nothing matches.
     */
    private static View findText(View root, String text) {
        ArrayList<View> out = new ArrayList<>();
        root.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        return out.get(0);
    }
}
