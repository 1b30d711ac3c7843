/*
 * Helpers shared by the mine-area tests: account() and info() reach the account API, newUser and
 * login create and sign in a user and copy the profile into DataUtil, and the rest open
 * MainActivity tabs, tap, type and search view trees. click surrounds each tap with
 * Harness.waitFor, and the tab helpers wait until their fragment has a view and shows data, so a
 * caller can read the screen right after they return.
 */
package com.example.administrator.dmtest.mine;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.dmtest.Harness;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.api.service.AccountApiService;
import com.example.administrator.dmtest.bean.UserBean;
import com.example.administrator.dmtest.bean.UserInfoBean;
import com.example.administrator.dmtest.ui.activity.MainActivity;
import com.example.administrator.dmtest.ui.fragment.mine.MineFragment;
import com.example.administrator.dmtest.ui.fragment.mine.MineFragmentV2;
import com.example.administrator.dmtest.uti.DataUtil;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static com.example.administrator.dmtest.Harness.text;
import static com.example.administrator.dmtest.Harness.waitFor;

/** Steps the mine-area tests share: users made through the server's own endpoints, taps and waits. */
final class Steps {
    /**
     * Builds the account service through ApiManager on each call; callers block on its observables
     * with blockingFirst.
     */
    static AccountApiService account() {
        return ApiManager.getInstance().create(AccountApiService.class);
    }

    /** Registers a new user (SMS code, register) and signs in as them, as LoginPresenter stores it. */
    static UserBean newUser(String phone) {
        // Harness.signUp returns the phone it registered, which is then signed in with the same
        // password.
        return login(Harness.signUp(phone, "secret1"), "secret1");
    }

    static UserBean login(String phone, String password) {
        UserBean u = Harness.signIn(phone, password);
        // Marks first open as done and stores phone, password and profile fields; mineTab later
        // waits for the nickname stored here.
        DataUtil.setIsFirstOpen(false);
        DataUtil.setPhone(phone);
        DataUtil.setPassword(password);
        DataUtil.setNickName(u.nickName);
        DataUtil.setHeadUrl(u.headImgUrl);
        DataUtil.setSex(u.sex);
        DataUtil.setMemberId(u.memberNum);
        DataUtil.setQm(u.tag);
        return u;
    }

    static UserInfoBean info(String userId) {
        return account().getUserInfo(userId).blockingFirst().getData();
    }

    /** MainActivity with the Mine tab tapped and the user's counts shown. */
    static View mineTab(MainActivity main) {
        click(main.findViewById(R.id.rb_mine));
        waitFor(() -> mine(main) != null && mine(main).getView() != null);
        View root = mine(main).getView();
        // The nickname matching DataUtil means the fragment has shown the signed-in user's data,
        // not just created its view.
        waitFor(() -> text(root, R.id.tv_nick_name).equals(DataUtil.getNickName()));
        return root;
    }

    /** MainActivity's 我的 tab (the menu page) once it shows. */
    static View menuTab(MainActivity main) {
        click(main.findViewById(R.id.rb_mine_menu));
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(MineFragment.TAG) != null
                && main.getSupportFragmentManager().findFragmentByTag(MineFragment.TAG).getView() != null);
        // The menu tab is MineFragment, found by its tag, while rb_mine shows MineFragmentV2.
        return main.getSupportFragmentManager().findFragmentByTag(MineFragment.TAG).getView();
    }

    static MainActivity main() {
        // setup takes a new MainActivity through create, start and resume; each call builds
        // another instance.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static Fragment mine(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag(MineFragmentV2.TAG);
    }

    static void click(View view) {
        // The already-true waits still pass through Harness.waitFor before and after the tap;
        // performClick has no effect on a view without a click listener.
        waitFor(() -> true);
        view.performClick();
        waitFor(() -> true);
    }

    /**
     * The id must name an EditText under root; another view type fails on the cast.
     */
    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The view showing exactly this text, searched in the view tree. */
    static TextView find(View root, String text) {
        // Depth-first in child order with an exact text match; the first hit wins, and null means
        // no view in the tree shows the text.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps an entry of the dialog shown last (sheet items, dialog buttons). */
    static void tapInDialog(String text) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        // Clicks the matching text view itself, not a parent, so the click listener must sit on
        // that view.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

}
