/*
 * Robolectric tests of MainActivity's home tab and the screens it opens directly, plus helpers
 * that ChannelTest reuses. home() builds MainActivity, stores its HomeFragmentV2 in the static
 * home field and waits until all four sections are filled. Later steps in the same test reach
 * dialogs and sibling fragments through that field. Each test starts the shared server, re-arms
 * ButterKnife's debounce and ends with Harness.tearDown. Results are checked both on screen and by
 * reading the server back through the app's API services with blocking calls.
 */
package com.example.administrator.dmtest.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.example.administrator.dmtest.Harness;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.api.service.CommentApiService;
import com.example.administrator.dmtest.api.service.SquareApiService;
import com.example.administrator.dmtest.bean.AddSquareInput;
import com.example.administrator.dmtest.api.service.VideoApiService;
import com.example.administrator.dmtest.bean.UserBean;
import com.example.administrator.dmtest.bean.VideoBean;
import com.example.administrator.dmtest.bean.VideoInput;
import com.example.administrator.dmtest.ui.activity.HomeArticleDetailActivity;
import com.example.administrator.dmtest.ui.activity.HomeProjectActivity;
import com.example.administrator.dmtest.ui.activity.MainActivity;
import com.example.administrator.dmtest.ui.activity.ReportActivity;
import com.example.administrator.dmtest.ui.activity.YouXuanActivity;
import com.example.administrator.dmtest.ui.activity.YoungVideoDetailActivity;
import com.example.administrator.dmtest.ui.dialog.CityDialogFragment;
import com.example.administrator.dmtest.ui.dialog.CommentDialogFragment;
import com.example.administrator.dmtest.ui.dialog.ShareDialogFragment;
import com.example.administrator.dmtest.ui.dialog.VideoFeedBackFragment;
import com.example.administrator.dmtest.ui.fragment.home.HomeFragment;
import com.example.administrator.dmtest.ui.fragment.home.HomeFragmentV2;
import com.example.administrator.dmtest.ui.fragment.home.HomeProjectV2Fragment;
import com.example.administrator.dmtest.uti.DataUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import butterknife.internal.DebouncingOnClickListener;
import cn.bingoogolapple.bgabanner.BGABanner;

import static com.example.administrator.dmtest.Harness.click;
import static com.example.administrator.dmtest.Harness.text;
import static com.example.administrator.dmtest.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab and what it opens directly: city, featured video, ads. Helpers shared by the home tests. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Set by each home() call and read after it within the same test; a test that never calls
     * home() sees whatever an earlier test left there.
     */
    static Fragment home;

    @Before
    public void setUp() {
        start();
    }

    /** The server, and ButterKnife's click debounce re-armed: a test that ends right after a click leaves it off. */
    static void start() {
        Harness.server();
        // Does up front what Harness.waitFor does, so the first click of a test is not dropped by
        // the debounce.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void tearDown() {
        Harness.tearDown();
    }

    /** A fresh user, registered and signed in through the server's endpoints; the session is kept as LoginPresenter keeps it. */
    static String login() {
        // Also stores the nickname, which Harness.login does not; returns the new user's id so
        // reply authors can be matched.
        UserBean user = Harness.login();
        DataUtil.setNickName(user.nickName);
        return user.id;
    }

    /** MainActivity's home tab once every section has loaded. */
    static View home() {
        // setup() runs create, start and resume, so the fragment and its view exist on return.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = main.getSupportFragmentManager().findFragmentByTag(HomeFragmentV2.TAG);
        View root = home.getView();
        // Home counts as loaded only when the feed, the goods list, the banner and the
        // featured-video title are all filled.
        waitFor(() -> count(root, R.id.recyclerView) > 0 && count(root, R.id.recyclerView_goods) > 0
                && ((BGABanner) root.findViewById(R.id.banner)).getItemCount() > 0 && text(root, R.id.tv_video_title).length() > 0);
        return root;
    }

    static int count(View root, int id) {
        // Item count of the adapter behind a RecyclerView, whether or not those rows are on
        // screen.
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }

    static void clickRow(View root, int id, int position) {
        RecyclerView list = root.findViewById(id);
        // Scrolls first because a row has a view holder only once it is laid out; the wait runs
        // layout passes until the holder is bound.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        // Waits for an instance that has a view, then returns the first instance of that type in
        // the manager's list.
        waitFor(() -> manager.getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        return (T) manager.getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    static Intent started(Class<?> activity) {
        // Takes, and so consumes, the next recorded start without waiting. Calls must follow the
        // order in which the app started activities, and if nothing was started the call fails.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(activity.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Types into the comment box the screen opened and sends it. */
    static void send(String content) {
        // The comment box is whichever AlertDialog was shown last; the cast fails if the latest
        // dialog is of another kind.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(content);
        dialog.findViewById(R.id.btb_send).performClick();
    }

    static boolean hasComment(int type, String id, String content) {
        // type picks the commented kind (1 for videos and 2 for articles in these tests); only the
        // first 50 comments are searched.
        return ApiManager.getInstance().create(CommentApiService.class).getCommentList(1, 50, type, id).blockingFirst().getData()
                .getVideoCommentsVos().stream().anyMatch(c -> content.equals(c.content));
    }

    static VideoBean video(String title) {
        // Finds the video by exact title on the first page of young videos; get() throws if it is
        // missing.
        return ApiManager.getInstance().create(VideoApiService.class).getYoungVideos(new VideoInput(1)).blockingFirst().getData()
                .stream().filter(v -> v.title.equals(title)).findFirst().get();
    }

    static int homePosts() {
        // Size of the first page (ten at most) of types 2,4, which is the number the home feed
        // should show.
        return ApiManager.getInstance().create(SquareApiService.class).getHomeSquareData(1, 10, "2,4").blockingFirst().getData().size();
    }

    @Test
    public void homeShowsArticlesPostsGoodsAndVideo() {
        View root = home();
        // four goods at most, then the "more" tile; the feed holds white-card and style posts
        assertEquals(5, count(root, R.id.recyclerView_goods));
        // The feed must show exactly as many posts as the server returns for that query.
        assertEquals(homePosts(), count(root, R.id.recyclerView));
        // Row 4 is the more tile, which opens the selection screen.
        clickRow(root, R.id.recyclerView_goods, 4);
        started(YouXuanActivity.class);
    }

    @Test
    public void likingABannerArticleRefreshesHome() {
        login();
        View root = home();
        // The post is added after home has loaded, so home's feed count only matches the server
        // count again if home refreshes.
        ApiManager.getInstance().create(SquareApiService.class).addSquare(new AddSquareInput("白卡 " + System.nanoTime(), 2)).blockingFirst();
        ((BGABanner) root.findViewById(R.id.banner)).getItemView(0).performClick();
        HomeArticleDetailActivity detail = Robolectric.buildActivity(HomeArticleDetailActivity.class, started(HomeArticleDetailActivity.class)).setup().get();
        RecyclerView sections = detail.findViewById(R.id.recyclerView);
        // The like button sits in the last section, which is bound only after scrolling there.
        sections.scrollToPosition(sections.getAdapter().getItemCount() - 1);
        waitFor(() -> detail.findViewById(R.id.iv_like) != null);
        click(detail.getWindow().getDecorView(), R.id.iv_like);
        // Liking in the detail screen must make home reload its feed.
        waitFor(() -> count(root, R.id.recyclerView) == homePosts());
    }

    @Test
    public void chosenCityIsKeptAndFiltersProjects() {
        View root = home();
        click(root, R.id.iv_city);
        CityDialogFragment dialog = shown(home.getChildFragmentManager(), CityDialogFragment.class);
        View view = dialog.getView();
        // The province list has two rows; picking the first fills the province label and shows the
        // city list.
        waitFor(() -> count(view, R.id.recyclerView) == 2);
        clickRow(view, R.id.recyclerView, 0);
        assertEquals("浙江省", text(view, R.id.tv_province));
        assertEquals(View.VISIBLE, view.findViewById(R.id.recyclerView1).getVisibility());
        // Picking city row 1 saves it through DataUtil as both code and name.
        clickRow(view, R.id.recyclerView1, 1);
        assertEquals("330500", DataUtil.getCityCode());
        assertEquals("湖州市", DataUtil.getCityName());
        // getDialog() returns null once the dialog fragment has been dismissed and its view torn
        // down.
        waitFor(() -> dialog.getDialog() == null);

        // nor any nearby 田园 shop: the 体验 page's marquee stays empty and the page runs on past its interval
        click(home.getActivity().getWindow().getDecorView(), R.id.rb_experience);
        // rb_experience swaps in HomeFragment, whose child project page must load before the
        // marquee is checked.
        waitFor(() -> home.getFragmentManager().findFragmentByTag(HomeFragment.TAG) != null);
        View field = shown(home.getFragmentManager().findFragmentByTag(HomeFragment.TAG).getChildFragmentManager(), HomeProjectV2Fragment.class).getView();
        waitFor(() -> count(field, R.id.recyclerView) > 0);
        // the window manager tells the app its window shows, which Robolectric leaves out; only then does a marquee flip
        Object window = ReflectionHelpers.callInstanceMethod(field, "getViewRootImpl");
        ReflectionHelpers.callInstanceMethod(window, "dispatchAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
        // Advances four virtual seconds with the window marked visible, so any flip would have run
        // by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(0, ((ViewGroup) field.findViewById(R.id.marquee)).getChildCount());

        // the field projects (type 1) all lie in Hangzhou, so none are offered for Huzhou
        Activity list = Robolectric.buildActivity(HomeProjectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeProjectActivity.class).putExtra("type", 1)).setup().get();
        // HomeProjectActivity with type 1 must settle on its empty-state panel for the chosen
        // city.
        waitFor(() -> list.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void likeAndCommentTheFeaturedVideo() {
        login();
        View root = home();
        String title = text(root, R.id.tv_video_title);
        View like = root.findViewById(R.id.fb_like);
        // Each tap toggles the like: the server's count is 1 after the first tap and 0 after the
        // second, and the button becoming enabled is taken as the answer having returned.
        click(root, R.id.fb_like);
        waitFor(like::isEnabled);
        assertEquals(1, video(title).likes);
        click(root, R.id.fb_like);
        waitFor(like::isEnabled);
        assertEquals(0, video(title).likes);

        click(root, R.id.fb_comment);
        // The comments open as a dialog fragment in home's child manager; tv_comment then opens
        // the input box that send fills.
        CommentDialogFragment comments = shown(home.getChildFragmentManager(), CommentDialogFragment.class);
        click(comments.getView(), R.id.tv_comment);
        String content = "好清新的画面 " + System.nanoTime();
        send(content);
        waitFor(() -> ShadowToast.showedToast("评论成功"));
        // Type 1 is the video kind; the id comes from the server's copy of the featured video.
        assertTrue(hasComment(1, video(title).id, content));
        // The count text ending in its suffix and the hidden empty panel show that the dialog
        // refreshed after the send.
        waitFor(() -> text(comments.getView(), R.id.tv_count).endsWith("条评论")
                && comments.getView().findViewById(R.id.ll_no_comment).getVisibility() == View.GONE);
    }

    @Test
    public void videoListFeedbackAndComplaint() {
        View root = home();
        click(root, R.id.ll_video);
        // The video list screen opened from home must show two videos.
        Activity videos = Robolectric.buildActivity(YoungVideoDetailActivity.class, started(YoungVideoDetailActivity.class)).setup().get();
        waitFor(() -> count(videos.getWindow().getDecorView(), R.id.recyclerView) == 2);

        click(root, R.id.fb_deal);
        ShareDialogFragment share = shown(home.getChildFragmentManager(), ShareDialogFragment.class);
        // Row 0 of the deal list shows the feedback panel as a child fragment of the share dialog.
        clickRow(share.getView(), R.id.recyclerView_deal, 0);
        VideoFeedBackFragment feedback = shown(share.getChildFragmentManager(), VideoFeedBackFragment.class);
        click(feedback.getView(), R.id.tv_done);
        // Checked without waiting, so the toast must come from the done click itself.
        assertEquals("提交反馈成功", ShadowToast.getTextOfLatestToast());
        // Row 1 of the deal list opens the report screen.
        clickRow(share.getView(), R.id.recyclerView_deal, 1);
        started(ReportActivity.class);
    }
}
