/*
 * Robolectric tests that open each channel screen reached from the home strip and drive it against
 * the shared test server. They check titles, list contents, the intents each tap starts, likes and
 * comments as the server records them, reporting, and the homestay quiz score. Every test starts
 * with HomeTest.start and ends with Harness.tearDown, so one test's requests and posted work
 * finish before the next test begins. Started screens are read through HomeTest.started, which
 * takes the next recorded start without waiting, so each tap checked that way must start its
 * activity within the click itself. Server data is read back through the app's own API services
 * with blocking calls.
 */
package com.example.administrator.dmtest.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.example.administrator.dmtest.Harness;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.api.service.ArticleApiService;
import com.example.administrator.dmtest.api.service.CommentApiService;
import com.example.administrator.dmtest.bean.AddCommentInput;
import com.example.administrator.dmtest.bean.CommentDetailBean;
import com.example.administrator.dmtest.bean.HomeArticleBean;
import com.example.administrator.dmtest.bean.TestBean;
import com.example.administrator.dmtest.ui.activity.CookingActivity;
import com.example.administrator.dmtest.ui.activity.FisherActivity;
import com.example.administrator.dmtest.ui.activity.HomeArticleDetailActivity;
import com.example.administrator.dmtest.ui.activity.HomeProjectActivity;
import com.example.administrator.dmtest.ui.activity.MeatyActivity;
import com.example.administrator.dmtest.ui.activity.MinsuActivity;
import com.example.administrator.dmtest.ui.activity.MinsuTestActivity;
import com.example.administrator.dmtest.ui.activity.PickActivity;
import com.example.administrator.dmtest.ui.activity.ReportActivity;
import com.example.administrator.dmtest.ui.activity.SkillsActivity;
import com.example.administrator.dmtest.ui.activity.TestResultActivity;
import com.example.administrator.dmtest.ui.activity.VillageActivity;
import com.example.administrator.dmtest.ui.fragment.cooking.Cooking1Fragment;
import com.example.administrator.dmtest.ui.fragment.home.MinsuLookFragment;
import com.example.administrator.dmtest.ui.fragment.home.MinsuSelectFragment;
import com.example.administrator.dmtest.ui.fragment.home.MinsuSelectItemFragment;
import com.example.administrator.dmtest.ui.fragment.skills.SkillsItem1Fragment;
import com.example.administrator.dmtest.ui.fragment.skills.SkillsItem2Fragment;
import com.example.administrator.dmtest.ui.fragment.skills.SkillsItem3Fragment;
import com.example.administrator.dmtest.ui.fragment.village.VillageAncientFragment;
import com.example.administrator.dmtest.ui.fragment.village.VillageDailyFragment;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.example.administrator.dmtest.Harness.click;
import static com.example.administrator.dmtest.Harness.open;
import static com.example.administrator.dmtest.Harness.text;
import static com.example.administrator.dmtest.Harness.waitFor;
import static com.example.administrator.dmtest.home.HomeTest.clickRow;
import static com.example.administrator.dmtest.home.HomeTest.count;
import static com.example.administrator.dmtest.home.HomeTest.hasComment;
import static com.example.administrator.dmtest.home.HomeTest.login;
import static com.example.administrator.dmtest.home.HomeTest.send;
import static com.example.administrator.dmtest.home.HomeTest.shown;
import static com.example.administrator.dmtest.home.HomeTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The channel strip, the channels, their articles and the homestay taste test. */
@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

    /**
     * Starts the shared server on first use and turns ButterKnife's click debounce back on, since
     * an earlier test may have ended with it off.
     */
    @Before
    public void setUp() {
        HomeTest.start();
    }

    @After
    public void tearDown() {
        Harness.tearDown();
    }

    /**
     * Collects the strip's title views depth-first in child order, so index i is the i-th title as
     * laid out; the children of a title view are not searched.
     */
    public static List<View> tabs(View view) {
        List<View> out = new ArrayList<>();
        if (view instanceof CommonPagerTitleView) out.add(view);
        else if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(tabs(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    /**
     * Returns the root view of the first fragment of that type in the activity's support manager,
     * after waiting until one has a view; the wait fails after 10 s.
     */
    static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        return shown(activity.getSupportFragmentManager(), type).getView();
    }

    /** Shows tab index of a channel's pager through its strip. */
    static void tab(FragmentActivity activity, int index) {
        // Taps the title, then waits until the activity's viewpager reports index as current, so
        // the page switch is checked rather than assumed.
        tabs(activity.findViewById(R.id.tab_layout)).get(index).performClick();
        waitFor(() -> ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem() == index);
    }

    @Test
    public void stripOpensEachChannel() {
        View root = HomeTest.home();
        List<View> strip = tabs(root.findViewById(R.id.tab_layout));
        // The six titles must map one to one onto these six channel activities, in this order, and
        // each click must record its start at once, because started does not wait.
        Class<?>[] channels = {PickActivity.class, FisherActivity.class, CookingActivity.class, SkillsActivity.class, VillageActivity.class, MinsuActivity.class};
        assertEquals(channels.length, strip.size());
        for (int i = 0; i < channels.length; i++) {
            strip.get(i).performClick();
            started(channels[i]);
        }
    }

    @Test
    public void fieldAndFishingListTheirArticlesAndProjects() {
        Intent field = new Intent(RuntimeEnvironment.getApplication(), PickActivity.class);
        PickActivity pick = open(PickActivity.class, field);
        View root = pick.getWindow().getDecorView();
        // Waits for the first rows to arrive before checking the header and that the empty-state
        // panel stays hidden.
        waitFor(() -> count(root, R.id.recyclerView) > 0);
        assertEquals("田园", text(root, R.id.title_tv));
        assertEquals(View.GONE, root.findViewById(R.id.ll_no_data).getVisibility());
        clickRow(root, R.id.recyclerView, 0);
        // Row 0's bean goes to the detail screen in the item extra; for this channel its type
        // string is 1,5.
        assertEquals("1,5", ((HomeArticleBean) started(HomeArticleDetailActivity.class).getSerializableExtra("item")).getType());
        click(root, R.id.tv_project);
        // The project button passes a channel number in the type extra: 1 here, 2 for fishing and
        // 8 for cooking below.
        assertEquals(1, started(HomeProjectActivity.class).getIntExtra("type", 0));

        FisherActivity fisher = open(FisherActivity.class, new Intent(RuntimeEnvironment.getApplication(), FisherActivity.class));
        View fish = fisher.getWindow().getDecorView();
        waitFor(() -> count(fish, R.id.recyclerView) > 0);
        assertEquals("渔家", text(fish, R.id.title_tv));
        click(fish, R.id.tv_project);
        assertEquals(2, started(HomeProjectActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void cookingAndSkillsPagesLoad() {
        CookingActivity cooking = open(CookingActivity.class, new Intent(RuntimeEnvironment.getApplication(), CookingActivity.class));
        // Cooking's first page counts as loaded only when both its list and its header title are
        // filled.
        View first = page(cooking, Cooking1Fragment.class);
        waitFor(() -> count(first, R.id.recyclerView) > 0 && text(first, R.id.tv_title).length() > 0);
        assertTrue(text(first, R.id.tv_name).length() > 0);
        click(cooking.getWindow().getDecorView(), R.id.tv_project);
        assertEquals(8, started(HomeProjectActivity.class).getIntExtra("type", 0));

        SkillsActivity skills = open(SkillsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SkillsActivity.class));
        View one = page(skills, SkillsItem1Fragment.class);
        // SkillsItem1Fragment is ready when its list has rows and its inner pager has an adapter.
        waitFor(() -> count(one, R.id.recyclerView) > 0 && ((ViewPager) one.findViewById(R.id.viewpager)).getAdapter() != null);
        // The skills channel keeps its project button hidden.
        assertEquals(View.GONE, skills.findViewById(R.id.tv_project).getVisibility());
        tab(skills, 1);
        View two = page(skills, SkillsItem2Fragment.class);
        waitFor(() -> count(two, R.id.recyclerView) > 0 && text(two, R.id.tv_title1).length() > 0);
        click(two, R.id.iv_top);
        // Opens the started intent to confirm MeatyActivity sets up from what the page passed it.
        open(MeatyActivity.class, started(MeatyActivity.class));
        tab(skills, 2);
        // Page three's five rows are counted without waiting, so they must exist as soon as the
        // page has a view.
        assertEquals(5, count(page(skills, SkillsItem3Fragment.class), R.id.recyclerView));
    }

    @Test
    public void villageDailyLikeAndComment() {
        // Signs a fresh user in first, so the like and comment below are made by a signed-in user.
        login();
        VillageActivity village = open(VillageActivity.class, new Intent(RuntimeEnvironment.getApplication(), VillageActivity.class));
        View daily = page(village, VillageDailyFragment.class);
        waitFor(() -> count(daily, R.id.recyclerView) > 0 && text(daily, R.id.tv_title).length() > 0);
        View like = daily.findViewById(R.id.iv_like);
        // Waiting until the like button is enabled again is taken as the like's answer having come
        // back.
        click(daily, R.id.iv_like);
        waitFor(like::isEnabled);
        String title = text(daily, R.id.tv_title);
        // Reads articles of types 8,6 back from the server and finds the shown one by title,
        // expecting dzstate 1 after the like; it must be on the first page of ten, or get()
        // throws.
        assertEquals(1, ApiManager.getInstance().create(ArticleApiService.class).getArticles(1, 10, "8,6").blockingFirst().getData()
                .stream().filter(a -> a.getTitle().equals(title)).findFirst().get().getDzstate());
        click(daily, R.id.iv_comment);
        // The nanoTime suffix makes the text unique on the server that all tests in this JVM
        // share, so a match can only come from this send.
        String content = "村口的樟树真好 " + System.nanoTime();
        send(content);
        // showedToast checks every toast shown so far, not only the latest one.
        waitFor(() -> ShadowToast.showedToast("评论成功,请点击进入详情查看！"));
        click(daily, R.id.ll_detail);
        // The detail screen must receive the same article the card shows; comment type 2 is the
        // article kind, and HomeTest uses 1 for videos.
        HomeArticleBean featured = (HomeArticleBean) started(HomeArticleDetailActivity.class).getSerializableExtra("item");
        assertEquals(text(daily, R.id.tv_title), featured.getTitle());
        assertTrue(hasComment(2, String.valueOf(featured.getId()), content));

        tab(village, 1);
        // The VillageAncientFragment page must hold six rows once shown; this is checked without
        // waiting.
        assertEquals(6, count(page(village, VillageAncientFragment.class), R.id.recyclerView));
    }

    @Test
    public void readAnArticleLikeCommentReplyAndReport() {
        // This first user's id is unused; the user only posts the comment at the addComment call
        // that the second user later replies to.
        login();
        // someone else's comment to reply to
        String other = "老宅的窗真好看 " + System.nanoTime();
        VillageActivity village = open(VillageActivity.class, new Intent(RuntimeEnvironment.getApplication(), VillageActivity.class));
        View daily = page(village, VillageDailyFragment.class);
        waitFor(() -> count(daily, R.id.recyclerView) > 0);
        // The first daily row opens the detail screen; its intent is kept so the detail can be
        // opened again later under the second user.
        clickRow(daily, R.id.recyclerView, 0);
        Intent read = started(HomeArticleDetailActivity.class);
        HomeArticleBean article = (HomeArticleBean) read.getSerializableExtra("item");
        String id = String.valueOf(article.getId());
        ApiManager.getInstance().create(CommentApiService.class).addComment(new AddCommentInput(id, other, 2)).blockingFirst();

        // A second fresh user replaces the session, so me differs from the author of other.
        String me = login();
        HomeArticleDetailActivity detail = open(HomeArticleDetailActivity.class, read);
        View root = detail.getWindow().getDecorView();
        assertEquals(article.getTitle(), text(root, R.id.tv_title));
        android.support.v7.widget.RecyclerView sections = root.findViewById(R.id.recyclerView);
        // RecyclerView binds only the rows it lays out, so the last section is scrolled into view
        // before the comment list can be found.
        sections.scrollToPosition(sections.getAdapter().getItemCount() - 1);
        waitFor(() -> root.findViewById(R.id.expandableListView) != null);
        ExpandableListView comments = root.findViewById(R.id.expandableListView);
        // Waits for at least one comment group, meaning the comment list's first answer has been
        // applied.
        waitFor(() -> comments.getExpandableListAdapter().getGroupCount() > 0);

        // like, then take it back
        String likes = text(root, R.id.tv_like);
        click(root, R.id.iv_like);
        waitFor(() -> !text(root, R.id.tv_like).equals(likes));
        // A like raises the shown count by exactly one; the second tap must bring back the
        // original text.
        assertEquals(Integer.parseInt(likes) + 1, Integer.parseInt(text(root, R.id.tv_like)));
        click(root, R.id.iv_like);
        waitFor(() -> text(root, R.id.tv_like).equals(likes));

        // comment, then reply to the other user's comment
        click(root, R.id.fb_message);
        String mine = "我也想去看看 " + System.nanoTime();
        send(mine);
        // The new comment must first appear as a group in the list, then be found on the server
        // too.
        waitFor(() -> groupOf(comments, mine) >= 0);
        assertTrue(hasComment(2, id, mine));
        int group = groupOf(comments, other);
        // performItemClick with the group's flat position goes through the list's group-click
        // handling, which is how a tap on that comment is simulated.
        comments.performItemClick(null, comments.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), 0);
        String reply = "确实好看 " + System.nanoTime();
        send(reply);
        // The reply must be stored on the server as a child of the other comment, with this user's
        // id as author.
        waitFor(() -> ShadowToast.showedToast("评论成功") && replies(id, other).stream().anyMatch(c -> reply.equals(c.content) && me.equals(c.userId)));

        // one's own comment opens no reply box
        Object last = ShadowAlertDialog.getLatestDialog();
        int own = groupOf(comments, mine);
        comments.performItemClick(null, comments.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(own)), 0);
        // Same object, not merely an equal one: any newly shown dialog would have replaced it.
        assertSame(last, ShadowAlertDialog.getLatestDialog());

        click(root, R.id.fb_report);
        // The report entry lives in a popup window, reached through Robolectric's latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_report).performClick();
        ReportActivity report = open(ReportActivity.class, started(ReportActivity.class));
        View form = report.getWindow().getDecorView();
        click(form, R.id.tv_submit);
        // Asserted without waiting, so the empty-reason toast must come from the click itself.
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        // Choosing reason row 3 and submitting must finish the report screen.
        clickRow(form, R.id.recyclerView, 3);
        click(form, R.id.tv_submit);
        assertTrue(report.isFinishing());
    }

    /** The quiz page showing the given question. */
    static View page(ViewPager pager, String title) {
        // Idles first so the pages from the last swipe are attached. Only pages the pager
        // currently holds as children are searched, and they are matched by title rather than by
        // child index.
        waitFor(() -> true);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (title.equals(text(pager.getChildAt(i), R.id.tv_title))) return pager.getChildAt(i);
        }
        throw new AssertionError(title);
    }

    /**
     * Linear scan of the top-level comment groups by exact content; returns -1 when none matches.
     */
    static int groupOf(ExpandableListView list, String content) {
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            if (content.equals(((CommentDetailBean) list.getExpandableListAdapter().getGroup(i)).content)) return i;
        }
        return -1;
    }

    /**
     * Returns the child comments of the top-level comment with that content, read from the
     * article's first 50 type-2 comments; get() throws if that comment is absent.
     */
    static List<CommentDetailBean> replies(String article, String comment) {
        return ApiManager.getInstance().create(CommentApiService.class).getCommentList(1, 50, 2, article).blockingFirst().getData()
                .getVideoCommentsVos().stream().filter(c -> comment.equals(c.content)).findFirst().get().getChildComments();
    }

    @Test
    public void homestaySelectionAndTasteTest() {
        MinsuActivity minsu = open(MinsuActivity.class, new Intent(RuntimeEnvironment.getApplication(), MinsuActivity.class));
        MinsuSelectFragment select = shown(minsu.getSupportFragmentManager(), MinsuSelectFragment.class);
        View style = shown(select.getChildFragmentManager(), MinsuSelectItemFragment.class).getView();
        // The style list inside the select page must load before a style option is tapped.
        waitFor(() -> count(style, R.id.recyclerView) > 0);
        click(select.getView(), R.id.rb_jj);
        assertEquals("简洁而偏执的专注", text(select.getView(), R.id.tv_des));
        // After rb_jj is picked, the select page's child manager must end up holding two
        // fragments.
        waitFor(() -> select.getChildFragmentManager().getFragments().size() == 2);

        tab(minsu, 1);
        // The taste test is started from the button on the second page.
        click(page(minsu, MinsuLookFragment.class), R.id.tv_test);
        MinsuTestActivity test = open(MinsuTestActivity.class, started(MinsuTestActivity.class));
        View root = test.getWindow().getDecorView();
        ViewPager pager = root.findViewById(R.id.view_pager);
        // Answers every question with its first option and adds up those options' scores from
        // TestBean.getTestModel(). For example, three questions whose first options score 2, 3 and
        // 1 give 6, which must equal the result screen's item extra.
        List<TestBean> questions = TestBean.getTestModel();
        int score = 0;
        for (int i = 0; i < questions.size(); i++) {
            // Each question's page is found by its title after the previous tap on next has moved
            // the pager.
            View page = page(pager, questions.get(i).title);
            clickRow(page, R.id.recyclerView, 0);
            score += questions.get(i).optionBeanList.get(0).score;
            click(root, R.id.tv_next);
        }
        Intent result = started(TestResultActivity.class);
        assertEquals(score, result.getIntExtra("item", -1));
        TestResultActivity shown = open(TestResultActivity.class, result);
        // Waits for the result layout to become visible instead of checking it once.
        waitFor(() -> shown.findViewById(R.id.result_layout).getVisibility() == View.VISIBLE);
    }
}
