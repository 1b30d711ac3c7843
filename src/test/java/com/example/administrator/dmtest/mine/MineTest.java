/*
 * Robolectric tests for the Mine tab of MainActivity and the screens it leads to: the user's
 * counts, posts and articles, profile editing with a new avatar, following and unfollowing another
 * user, the follow and fan lists, the more sheet, and the menu tab with ads, the merchant dialog
 * and collections. Users are logged in or created through the Steps helpers before any screen
 * opens. Each test then acts on the UI, waits for asynchronous loads, and reads the outcome back
 * through info, account or CommentApiService, so both the screen and the service side are checked.
 * Harness.tearDown runs after every test.
 */
package com.example.administrator.dmtest.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import com.example.administrator.dmtest.Harness;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.FieldProjectAdapter;
import com.example.administrator.dmtest.adapter.FollowAdapter;
import com.example.administrator.dmtest.adapter.SquarePersonalPageAdapter;
import com.example.administrator.dmtest.adapter.SweetArticleDetailAdapter;
import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.api.service.CommentApiService;
import com.example.administrator.dmtest.bean.AddStarInput;
import com.example.administrator.dmtest.bean.FollowBean;
import com.example.administrator.dmtest.bean.UserBean;
import com.example.administrator.dmtest.bean.UserInfoBean;
import com.example.administrator.dmtest.ui.activity.CollectActivity;
import com.example.administrator.dmtest.ui.activity.FollowListActivity;
import com.example.administrator.dmtest.ui.activity.HelpActivity;
import com.example.administrator.dmtest.ui.activity.HomeProjectDetailActivity;
import com.example.administrator.dmtest.ui.activity.MainActivity;
import com.example.administrator.dmtest.ui.activity.PersonalPageActivity;
import com.example.administrator.dmtest.ui.activity.SettingActivity;
import com.example.administrator.dmtest.ui.activity.UserInfoActivity;
import com.example.administrator.dmtest.uti.DataUtil;
import com.example.administrator.dmtest.uti.PermissionConstant;
import com.example.administrator.dmtest.web.MyAgentWebActivity;
import com.example.administrator.dmtest.widget.InputItemView;

import cn.bingoogolapple.bgabanner.BGABanner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.example.administrator.dmtest.Harness.*;
import static com.example.administrator.dmtest.mine.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab and the pages it leads to, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @After
    public void tearDown() {
        // Runs after every test, so each test starts with a fresh login or new user.
        Harness.tearDown();
    }

    private static RecyclerView list(View root) {
        // Every list page used here keeps its rows under the id recyclerView, so this reads the
        // list of whatever root is passed.
        return root.findViewById(R.id.recyclerView);
    }

    @Test
    public void mineTabShowsMyCountsPostsAndArticles() {
        UserBean me = login("13800000002", "123456");
        UserInfoBean info = info(me.id);
        MainActivity main = main();
        View root = mineTab(main);
        // The fans count is an int and is turned into text, while the follow and post counts are
        // compared exactly as their getters return them.
        assertEquals(String.valueOf(info.getFansNum()), text(root, R.id.tv_fans_count));
        assertEquals(info.getFollowNum(), text(root, R.id.tv_follow_count));
        assertEquals(info.getSquareNum(), text(root, R.id.tv_like_count));
        assertEquals(me.tag, text(root, R.id.tv_autograph));
        // On the user's own page the follow button must be hidden.
        assertEquals(View.GONE, root.findViewById(R.id.btn_follow).getVisibility());
        assertTrue(find(root.findViewById(R.id.iv_setting), "设置") != null);

        ViewPager pager = root.findViewById(R.id.viewpager);
        View posts = pager.getChildAt(0);
        // More than one item is needed, because the first item (typeSquare 5) is not a post of the
        // user's own.
        waitFor(() -> list(posts).getAdapter().getItemCount() > 1);
        SquarePersonalPageAdapter squares = (SquarePersonalPageAdapter) list(posts).getAdapter();
        assertEquals(5, squares.getItem(0).typeSquare);
        // The loop starts at 1 to skip that first item and checks that every later post belongs to
        // the logged-in user.
        for (int i = 1; i < squares.getItemCount(); i++) assertEquals(me.id, squares.getItem(i).userId);
        // Post 802 and, below, article 602 are ids the test expects among this user's items.
        assertTrue(contains(squares, "802"));

        // Moving the pager to page 1 is what loads the articles list that is read next.
        pager.setCurrentItem(1);
        View articles = pager.getChildAt(1);
        waitFor(() -> list(articles).getAdapter().getItemCount() > 0);
        SweetArticleDetailAdapter adapter = (SweetArticleDetailAdapter) list(articles).getAdapter();
        boolean found = false;
        // Using |= keeps found true once any item matches, so the scan need not stop early.
        for (int i = 0; i < adapter.getItemCount(); i++) found |= "602".equals(adapter.getItem(i).id);
        assertTrue(found);
    }

    private static boolean contains(SquarePersonalPageAdapter adapter, String id) {
        // A linear scan that returns on the first match, or false when no item has the id.
        for (int i = 0; i < adapter.getItemCount(); i++) if (id.equals(adapter.getItem(i).id)) return true;
        return false;
    }

    @Test
    public void editProfileWithNewAvatarFromMineTab() throws Exception {
        UserBean me = newUser(newPhone());
        MainActivity main = main();
        View root = mineTab(main);
        // The avatar tap must start UserInfoActivity for a result, so the Mine tab can be answered
        // later with receiveResult.
        click(root.findViewById(R.id.user_icon_before));
        Intent edit = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(UserInfoActivity.class.getName(), edit.getComponent().getClassName());

        UserInfoActivity screen = open(UserInfoActivity.class, edit);
        View page = root(screen);
        assertEquals(me.nickName, ((InputItemView) page.findViewById(R.id.item_nick_name)).getContent());
        ((InputItemView) page.findViewById(R.id.item_nick_name)).setContent("稻田新手");
        ((InputItemView) page.findViewById(R.id.item_sign)).setContent("今天插秧");
        // The image permissions are granted first, so the head tap can start the picker without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstant.PERMISSIONS_OF_IMAGE);
        click(page.findViewById(R.id.rl_head));
        // An 8x8 PNG is written to the cache directory to serve as the picked image file for the
        // upload.
        File file = new File(screen.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker is answered with RESULT_OK and a select_result list holding only that file's
        // path.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(file.getPath()))));
        click(page.findViewById(R.id.tv_save));
        toast("修改成功");

        // Reading back from the service shows the save took effect. The avatar must now be an http
        // URL that equals the one stored in DataUtil.
        UserBean stored = info(me.id).getUser();
        assertEquals("稻田新手", stored.nickName);
        assertEquals("今天插秧", stored.tag);
        assertTrue(stored.headImgUrl.startsWith("http"));
        assertEquals(stored.headImgUrl, DataUtil.getHeadUrl());

        // Back must answer RESULT_OK. Passing that answer to main's pending edit intent makes the
        // Mine tab show the new name and sign.
        screen.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        shadowOf(main).receiveResult(edit, Activity.RESULT_OK, null);
        assertEquals("稻田新手", text(root, R.id.tv_nick_name));
        assertEquals("今天插秧", text(root, R.id.tv_autograph));
    }

    @Test
    public void followAndUnfollowAnotherUsersPage() {
        UserBean other = newUser(newPhone());
        UserBean me = newUser(newPhone());
        // Another user's page is opened by putting that user's id under the "item" extra.
        PersonalPageActivity page = open(PersonalPageActivity.class, new Intent(RuntimeEnvironment.getApplication(), PersonalPageActivity.class).putExtra("item", other.id));
        View root = root(page);
        waitFor(() -> text(root, R.id.tv_nick_name).equals(other.nickName));
        assertEquals(View.GONE, root.findViewById(R.id.ll_order).getVisibility());
        assertEquals("关注", text(root, R.id.btn_follow));

        // Following must change the button to 已关注 and show one fan both on the page and through
        // the service.
        click(root.findViewById(R.id.btn_follow));
        waitFor(() -> text(root, R.id.btn_follow).equals("已关注"));
        assertEquals("1", text(root, R.id.tv_fans_count));
        assertEquals(1, info(other.id).getFansNum());

        // Unfollowing asks for confirmation. 取消 must leave the fan count at 1 with the button
        // still enabled; only 确定 brings both counts back to 0.
        click(root.findViewById(R.id.btn_follow));
        tapInDialog("取消");
        assertTrue(root.findViewById(R.id.btn_follow).isEnabled());
        assertEquals(1, info(other.id).getFansNum());
        click(root.findViewById(R.id.btn_follow));
        tapInDialog("确定");
        waitFor(() -> text(root, R.id.btn_follow).equals("关注"));
        assertEquals("0", text(root, R.id.tv_fans_count));
        assertEquals(0, info(other.id).getFansNum());

        click(root.findViewById(R.id.ll_fans));
        Intent fans = started(FollowListActivity.class);
        // Type defaults to 0 when the extra is missing, so the check fails unless the fans row
        // sends type 1 together with the page owner's id.
        assertEquals(1, fans.getIntExtra("type", 0));
        assertEquals(other.id, fans.getStringExtra("item"));

        // a user who is gone: no user arrives, and the avatar opens nothing
        PersonalPageActivity gone = open(PersonalPageActivity.class, new Intent(RuntimeEnvironment.getApplication(), PersonalPageActivity.class).putExtra("item", "0"));
        toast("数据获取失败，刷新试试吧！");
        click(root(gone).findViewById(R.id.user_icon_before));
    }

    private static View followButton(RecyclerView rows) {
        // findViewHolderForAdapterPosition returns null until row 0 is laid out, hence the wait
        // before the button is read.
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        return rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_follow);
    }

    @Test
    public void followingListFromMineTabUnfollowsAndShowsFans() {
        UserBean other = newUser(newPhone());
        UserBean me = newUser(newPhone());
        // The follow is made through the service before the UI opens, so the Mine tab must already
        // show one follow.
        account().followUser(other.id).blockingFirst();
        MainActivity main = main();
        View root = mineTab(main);
        waitFor(() -> text(root, R.id.tv_follow_count).equals("1"));
        click(root.findViewById(R.id.ll_follow));
        FollowListActivity following = open(FollowListActivity.class, started(FollowListActivity.class));
        RecyclerView rows = root(following).findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        FollowBean row = ((FollowAdapter) rows.getAdapter()).getItem(0);
        assertEquals(other.id, row.id);
        // The button is looked up again for every check instead of being kept in a variable.
        assertEquals("已关注", text(followButton(rows), R.id.btn_follow));
        click(followButton(rows));
        // Waits on the row bean's own flag: the first tap must bring it to 0 and the next one back
        // to 1.
        waitFor(() -> row.isFOllow == 0);
        assertEquals("关注", text(followButton(rows), R.id.btn_follow));
        // After the unfollow, the service must report zero follows for the logged-in user.
        assertEquals("0", info(me.id).getFollowNum());
        click(followButton(rows));
        waitFor(() -> row.isFOllow == 1);

        // The follow was restored above, so the other user's fan list (type 1) must hold exactly
        // the logged-in user, and tapping that row must open that user's page.
        FollowListActivity fans = open(FollowListActivity.class, new Intent(following, FollowListActivity.class)
                .putExtra("type", 1).putExtra("item", other.id));
        RecyclerView fanRows = root(fans).findViewById(R.id.recyclerView);
        waitFor(() -> fanRows.getAdapter().getItemCount() == 1);
        assertEquals(me.id, ((FollowAdapter) fanRows.getAdapter()).getItem(0).id);
        click(fanRows.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(me.id, started(PersonalPageActivity.class).getStringExtra("item"));
    }

    @Test
    public void moreSheetOpensHelpCentreMerchantPageAndSettings() {
        newUser(newPhone());
        MainActivity main = main();
        View root = mineTab(main);
        click(root.findViewById(R.id.iv_more));
        tapInDialog("帮助中心");
        HelpActivity help = open(HelpActivity.class, started(HelpActivity.class));
        ExpandableListView questions = root(help).findViewById(R.id.expandable_list);
        // The help list has eleven question groups.
        assertEquals(11, questions.getExpandableListAdapter().getGroupCount());
        // performItemClick takes flat positions. With group 0 open and its child at position 1,
        // position 2 is group 1, and the checks show that opening it closes group 0.
        questions.performItemClick(null, 0, 0);
        assertTrue(questions.isGroupExpanded(0));
        questions.performItemClick(null, 2, 0);
        assertFalse(questions.isGroupExpanded(0));
        assertTrue(questions.isGroupExpanded(1));

        click(root.findViewById(R.id.iv_more));
        tapInDialog("成为商户");
        // 成为商户 must hand off to an https page through ACTION_VIEW rather than to a screen of the
        // app.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://"));

        click(root.findViewById(R.id.iv_setting));
        started(SettingActivity.class);
    }

    @Test
    public void menuTabShowsAdMerchantDialogAndMyCollections() {
        newUser(newPhone());
        CommentApiService comments = ApiManager.getInstance().create(CommentApiService.class);
        // Stars are added through the service before the screen opens, so the collections pages
        // have rows to load.
        comments.addStar(new AddStarInput("101", 1, 1, 6)).blockingFirst();
        comments.addStar(new AddStarInput("601", 1, 1, 6)).blockingFirst();
        comments.addStar(new AddStarInput("801", 1, 1, 3)).blockingFirst();
        View old = menuTab(main());
        assertEquals(DataUtil.getNickName(), text(old, R.id.tv_user_name));
        BGABanner ads = old.findViewById(R.id.banner);
        // The ad banner must hold two items. The first opens the web screen titled 广告, which loads
        // the h5 path on server()'s URL with type 3 and id 902.
        waitFor(() -> ads.getItemCount() == 2);
        click(ads.getItemView(0));
        Activity web = open(MyAgentWebActivity.class, started(MyAgentWebActivity.class));
        assertEquals("广告", text(root(web), R.id.title_tv));
        assertEquals(server().url() + "h5/?type=3&id=902", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        click(old.findViewById(R.id.item_become_merchant));
        Dialog merchant = ShadowDialog.getLatestDialog();
        // The merchant dialog must close when btn_success is tapped.
        click(merchant.findViewById(R.id.btn_success));
        assertFalse(merchant.isShowing());

        click(old.findViewById(R.id.item_collect));
        CollectActivity collect = open(CollectActivity.class, started(CollectActivity.class));
        ViewPager pager = root(collect).findViewById(R.id.viewpager);
        RecyclerView projects = pager.getChildAt(0).findViewById(R.id.recyclerView);
        waitFor(() -> projects.getAdapter().getItemCount() == 2);
        // The two collected projects may arrive in either order, so the row holding 古村落导览 is found
        // by name before the tap.
        int village = ((FieldProjectAdapter) projects.getAdapter()).getItem(0).name.equals("古村落导览") ? 0 : 1;
        click(projects.findViewHolderForAdapterPosition(village).itemView);
        Activity detail = open(HomeProjectDetailActivity.class, started(HomeProjectDetailActivity.class));
        waitFor(() -> text(root(detail), R.id.tv_title).equals("古村落导览"));
        // Page 1 of the collections pager lists collected articles and is read once its text shows
        // up.
        pager.setCurrentItem(1);
        View articles = pager.getChildAt(1);
        waitFor(() -> find(articles, "今天下了一场透雨，田里的水满了。") != null);
        // Exactly one article row must be shown, with the no-data view hidden.
        assertEquals(1, ((RecyclerView) articles.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(View.GONE, articles.findViewById(R.id.ll_no_data).getVisibility());
    }
}
