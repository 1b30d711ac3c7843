/*
 * Robolectric tests that drive the home project screens: a typed project list, a project's detail
 * page with its collect toggle, comments and report entry, paged comment loading, and the
 * experience tab of the main screen. Each test opens real activities through the Harness and
 * HomeTest helpers, acts on their views, and waits for asynchronous loads before asserting. Where
 * the UI alone cannot prove a change, the test reads the same data back through ProjectApiService
 * or CommentApiService with blockingFirst. Every test begins with HomeTest.start() and ends with
 * Harness.tearDown().
 */
package com.example.administrator.dmtest.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ScrollView;

import com.example.administrator.dmtest.Harness;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.api.service.CommentApiService;
import com.example.administrator.dmtest.api.service.ProjectApiService;
import com.example.administrator.dmtest.bean.AddCommentInput;
import com.example.administrator.dmtest.bean.HomeProjectBean;
import com.example.administrator.dmtest.bean.HomeProjectInput;
import com.example.administrator.dmtest.ui.activity.HomeMoreActivity;
import com.example.administrator.dmtest.ui.activity.HomeMoreDetailActivity;
import com.example.administrator.dmtest.ui.activity.HomeProjectActivity;
import com.example.administrator.dmtest.ui.activity.HomeProjectDetailActivity;
import com.example.administrator.dmtest.ui.activity.MainActivity;
import com.example.administrator.dmtest.ui.activity.ReportActivity;
import com.example.administrator.dmtest.ui.fragment.home.HomeFragment;
import com.example.administrator.dmtest.ui.fragment.home.HomeMinsuV2Fragment;
import com.example.administrator.dmtest.ui.fragment.home.HomeProjectV2Fragment;
import com.sunsky.marqueeview.MarqueeView;
import com.zgg.commonlibrary.base.BaseUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.bingoogolapple.bgabanner.BGABanner;

import static com.example.administrator.dmtest.Harness.click;
import static com.example.administrator.dmtest.Harness.open;
import static com.example.administrator.dmtest.Harness.text;
import static com.example.administrator.dmtest.Harness.waitFor;
import static com.example.administrator.dmtest.home.ChannelTest.tabs;
import static com.example.administrator.dmtest.home.HomeTest.clickRow;
import static com.example.administrator.dmtest.home.HomeTest.count;
import static com.example.administrator.dmtest.home.HomeTest.hasComment;
import static com.example.administrator.dmtest.home.HomeTest.login;
import static com.example.administrator.dmtest.home.HomeTest.send;
import static com.example.administrator.dmtest.home.HomeTest.shown;
import static com.example.administrator.dmtest.home.HomeTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Project lists, a project's detail with its collect and comments, and the 体验 tab. */
@RunWith(RobolectricTestRunner.class)
public class ProjectTest {

    @Before
    public void setUp() {
        // Runs before every test so each one starts from the state HomeTest.start() prepares.
        HomeTest.start();
    }

    @After
    public void tearDown() {
        // Pairs with setUp around every test, so the next test starts again from HomeTest.start().
        Harness.tearDown();
    }

    static ProjectApiService projects() {
        // Builds a new ProjectApiService against the web base URL on every call, so a test can
        // read the project data the screens load and compare it with what they show.
        return ApiManager.getInstance().create(ProjectApiService.class, BaseUrl.getBaseWebUrl());
    }

    static Intent detailOf(HomeProjectBean item) {
        // Opens a project's detail with the bean under the "item" extra; the "gone" case builds a
        // bean by hand whose id matches no project and still opens the screen this way.
        return new Intent(RuntimeEnvironment.getApplication(), HomeProjectDetailActivity.class).putExtra("item", item);
    }

    @Test
    public void projectListOpensDetailAndCountsACollect() {
        // A type 1 list must show two rows titled 田园, and a RESULT_OK answer from the first row's
        // detail must raise that row's collect count by exactly one.
        HomeProjectActivity list = open(HomeProjectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeProjectActivity.class).putExtra("type", 1));
        View root = list.getWindow().getDecorView();
        // Rows arrive asynchronously, so the test waits until both are bound before it reads the
        // title or the first row.
        waitFor(() -> count(root, R.id.recyclerView) == 2);
        assertEquals("田园", text(root, R.id.title_tv));
        RecyclerView rows = root.findViewById(R.id.recyclerView);
        // The count is kept as text before the round trip; for example "5" must become "6" once
        // the result comes back.
        String collects = text(rows.getChildAt(0), R.id.tv_like);
        clickRow(root, R.id.recyclerView, 0);
        // The row must start the detail for a result; if it used a plain start there would be no
        // pending intent here for receiveResult to answer.
        Intent detail = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(HomeProjectDetailActivity.class.getName(), detail.getComponent().getClassName());
        // the detail answers RESULT_OK after a collect; the row counts it
        shadowOf(list).receiveResult(detail, Activity.RESULT_OK, null);
        // parseInt expects the count text to hold only digits; anything else throws
        // NumberFormatException and fails the test.
        waitFor(() -> text(rows.getChildAt(0), R.id.tv_like).equals(String.valueOf(Integer.parseInt(collects) + 1)));
    }

    @Test
    public void projectDetailCollectCommentAndReport() {
        login();
        // Takes the first project the service returns for HomeProjectInput(1, 2), so the detail
        // opens with the same bean the service gives.
        HomeProjectBean item = projects().getHomeProject(new HomeProjectInput(1, 2)).blockingFirst().getData().get(0);
        HomeProjectDetailActivity detail = open(HomeProjectDetailActivity.class, detailOf(item));
        View root = detail.getWindow().getDecorView();
        // The detail fills its fields after it opens, so the wait also requires a non-empty price
        // before the exact texts below are compared.
        waitFor(() -> text(root, R.id.tv_title).equals("太湖撒网捕鱼") && text(root, R.id.tv_price).length() > 0);
        assertEquals("￥88.0", text(root, R.id.tv_price));
        assertEquals("太湖渔家乐", text(root, R.id.tv_sj_title));
        assertEquals("预  约", text(root, R.id.btn_buy));
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_need_appointment).getVisibility());

        // The first tap must collect (toast, then isCollection 1 on the service) and the second
        // must undo it (toast, then 0). Both are checked against the service as well as the toast.
        click(root, R.id.fb_like);
        waitFor(() -> ShadowToast.showedToast("点赞成功"));
        assertEquals(1, projects().getHomeProjectDetail(item.id).blockingFirst().getData().isCollection);
        // The second tap waits until fb_like is enabled again, so it is not made on a disabled
        // button.
        waitFor(() -> root.findViewById(R.id.fb_like).isEnabled());
        click(root, R.id.fb_like);
        waitFor(() -> ShadowToast.showedToast("已取消点赞"));
        assertEquals(0, projects().getHomeProjectDetail(item.id).blockingFirst().getData().isCollection);

        click(root, R.id.fb_message);
        // nanoTime makes the text unique, so hasComment can only match the comment this run sent.
        String content = "想带孩子去 " + System.nanoTime();
        send(content);
        // Success means both the toast and the no-comment placeholder being hidden, since the list
        // is no longer empty.
        waitFor(() -> ShadowToast.showedToast("评论成功") && root.findViewById(R.id.ll_no_comment).getVisibility() == View.GONE);
        assertTrue(hasComment(6, item.id, content));

        click(root, R.id.iv_alert);
        // Back from the report flow must end the detail with RESULT_OK, the answer the list in the
        // first test uses to add one to a row.
        started(ReportActivity.class);
        detail.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

        // a project that is gone: no detail arrives, and 写评论 opens nothing
        HomeProjectBean gone = new HomeProjectBean();
        // Id "0" matches no project, so the load fails with the refresh toast. The later tap on
        // fb_message has no assertion and only has to complete without an exception.
        gone.id = "0";
        View none = open(HomeProjectDetailActivity.class, detailOf(gone)).getWindow().getDecorView();
        waitFor(() -> ShadowToast.showedToast("数据获取失败，刷新试试吧！"));
        click(none, R.id.fb_message);
    }

    @Test
    public void commentsLoadTenAtATimeAndMoreOnScroll() {
        login();
        // Adds eleven comments, one more than the first page of ten, so scrolling to the end must
        // load more.
        HomeProjectBean item = projects().getHomeProject(new HomeProjectInput(1, 6)).blockingFirst().getData().get(0);
        CommentApiService comments = ApiManager.getInstance().create(CommentApiService.class);
        // At least eleven comments then exist, so the total read below is 11 or more and always
        // above the 10 shown first.
        for (int i = 0; i < 11; i++) {
            comments.addComment(new AddCommentInput(item.id, "第" + i + "条", 6)).blockingFirst();
        }
        // The service's list for arguments 1 and 100 gives the full count the screen must reach
        // after the second load.
        int total = comments.getCommentList(1, 100, 6, item.id).blockingFirst().getData().getVideoCommentsVos().size();
        HomeProjectDetailActivity detail = open(HomeProjectDetailActivity.class, detailOf(item));
        ExpandableListView list = detail.findViewById(R.id.expandableListView);
        // The first load shows exactly ten groups.
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 10);
        ScrollView scroll = detail.findViewById(R.id.scrollView);
        scroll.fullScroll(View.FOCUS_DOWN);
        // what the next frame does after a scroll; Robolectric draws no frames
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
        // After the scroll callback runs, the group count must grow from 10 to the service's
        // total, for example from 10 to 11 when only these comments exist.
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == total);
    }

    @Test
    public void experienceTabShowsChannelPagesNearbyShopsAndHomestays() {
        // MainActivity is built directly, and setup() takes it through create, start and resume
        // before the experience tab is tapped.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.getWindow().getDecorView(), R.id.rb_experience);
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(HomeFragment.TAG) != null);
        // HomeFragment is found by its tag. shown() then picks the visible HomeProjectV2Fragment
        // among its children, whose view holds the list, the marquee and the 更多 link.
        HomeFragment older = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(HomeFragment.TAG);
        View field = shown(older.getChildFragmentManager(), HomeProjectV2Fragment.class).getView();
        waitFor(() -> count(field, R.id.recyclerView) > 0);
        // the city's nearby 田园 shops run in the marquee; a row opens the shop's detail
        MarqueeView shops = field.findViewById(R.id.marquee);
        // The marquee must hold two shops before its first row is tapped.
        waitFor(() -> shops.getChildCount() == 2);
        shops.getChildAt(0).performClick();
        // Harness.started returns the intent the tap launched, and opening it lets the test check
        // the shop's title and phone on the detail screen.
        View detail = open(HomeMoreDetailActivity.class, Harness.started(HomeMoreDetailActivity.class)).getWindow().getDecorView();
        assertEquals("-龙井山居农庄-", text(detail, R.id.tv_title));
        assertEquals("0571-00000001", text(detail, R.id.tv_phone));
        // 更多 lists the page's type of shops in the chosen city
        click(field, R.id.tv_more);
        View more = open(HomeMoreActivity.class, Harness.started(HomeMoreActivity.class)).getWindow().getDecorView();
        // The 更多 page must list two shops, with the marquee's first shop as its first row.
        waitFor(() -> count(more, R.id.recyclerView) == 2);
        assertEquals("龙井山居农庄", text(((RecyclerView) more.findViewById(R.id.recyclerView)).getChildAt(0), R.id.tv_title));

        // Tab index 5 must switch the child fragments to HomeMinsuV2Fragment, whose banner is read
        // next.
        tabs(older.getView().findViewById(R.id.tab_layout)).get(5).performClick();
        View homestays = shown(older.getChildFragmentManager(), HomeMinsuV2Fragment.class).getView();
        BGABanner banner = homestays.findViewById(R.id.banner);
        // every homestay of any style, then the "more" page
        waitFor(() -> banner.getItemCount() == 7);
    }
}
