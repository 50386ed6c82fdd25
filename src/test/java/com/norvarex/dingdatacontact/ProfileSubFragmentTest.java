/*
 * Robolectric tests of MainActivity's profile tab. open() signs a user in, builds MainActivity,
 * clicks the profile tab and keeps the ProfileSubFragment and its settings ListView, then waits
 * for the loading dialog to close. The row, titles and tap helpers read SettingItem rows from that
 * list and simulate clicks, returning the activity that a click started. The tests check the row
 * set and the 签到 hint per user, where each row navigates, the 实名认证 row, both refresh broadcasts,
 * replies that arrive after the activity is destroyed, and the wallet dialogs.
 */
package com.norvarex.dingdatacontact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.LanteTra.cWXOQxFX.InviteFriendEntryActivity;
import com.LanteTra.cWXOQxFX.ModifyWalletPwdEntryActivity;
import com.norvarex.dingdatacontact.contact.activity.UserProfileSettingActivity;
import com.norvarex.dingdatacontact.main.activity.AboutActivity;
import com.norvarex.dingdatacontact.main.activity.FeedBackActivity;
import com.norvarex.dingdatacontact.main.activity.IdcardAuthActivity;
import com.norvarex.dingdatacontact.main.activity.MainActivity;
import com.norvarex.dingdatacontact.main.activity.SecurityActivity;
import com.norvarex.dingdatacontact.main.activity.SettingsActivity;
import com.norvarex.dingdatacontact.main.activity.SignActivity;
import com.norvarex.dingdatacontact.main.fragment.ProfileSubFragment;
import com.norvarex.dingdatacontact.wallet.WalletActivity;
import com.norvarex.dingdatacontact.wallet.WalletQuestionSetActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import base.app.common.ui.model.SettingItem;
import dravoRo.sxtzrEDljpweMS3FoTEn.rGwC1YPCQdQxcnqsX9dd.App;

@RunWith(RobolectricTestRunner.class)
public class ProfileSubFragmentTest {

    /**
     * A rule field, so every test gets its own Backend; the idcard test reaches its server field
     * and stops it partway through.
     */
    @Rule
    public final Backend backend = new Backend();
    /**
     * Set by open(); a second open() replaces them, so the helpers then read the new activity's
     * list.
     */
    private MainActivity activity;
    /**
     * Stays null if no ProfileSubFragment is attached after the tab click; when several are
     * attached, the last one in the fragment list is kept.
     */
    private ProfileSubFragment profile;
    private ListView rows;

    @After
    public void tearDown() {
        // A static flag that the idcard test turns on; resetting it here keeps it from carrying
        // over into later tests in the same run.
        AppConstant.SHOW_IDCARD_AUTH = false;
    }

    /**
     * Signs in, starts the app, opens the Profile tab and waits for the sign status.
     */
    private void open(String userId, String token) {
        Backend.signIn(userId, token);
        // setup() takes the activity through create, start and resume, so its views exist before
        // the tab is clicked.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.main_tab_profile).performClick();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ProfileSubFragment) profile = (ProfileSubFragment) fragment;
        }
        rows = activity.findViewById(R.id.settings_listview);
        // This needs a dialog to have been shown during loading (the first test checks that it is
        // a ProgressDialog); the rows are read only once that dialog is gone.
        Backend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Linear scan by exact title that gives the first match, or null when the title is absent, as
     * the security row is for a VIP user.
     */
    private SettingItem row(String title) {
        for (int i = 0; i < rows.getCount(); i++) {
            SettingItem item = (SettingItem) rows.getItemAtPosition(i);
            if (title.equals(item.getTitle())) return item;
        }
        return null;
    }

    /**
     * Keeps only VIEW_TYPE_NORMAL rows, so the head row at position 1 and the row at position 0
     * are left out; indexes in this list therefore don't match ListView positions.
     */
    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            SettingItem item = (SettingItem) rows.getItemAtPosition(i);
            if (item.getViewType() == SettingItem.VIEW_TYPE_NORMAL) titles.add(item.getTitle());
        }
        return titles;
    }

    /**
     * Gives the class of the activity the click started, or null if nothing was started or the
     * intent names no component.
     */
    private Class<?> tap(String title) {
        SettingItem item = row(title);
        int position = -1;
        // Matches by identity rather than equals; when the title is absent, row() gives null and
        // position stays -1.
        for (int i = 0; i < rows.getCount(); i++) {
            if (rows.getItemAtPosition(i) == item) position = i;
        }
        // A null view is enough, because the position and id are what reach the list's item click
        // listener.
        rows.performItemClick(null, position, position);
        // getNextStartedActivity removes the intent it returns, so each tap sees only the activity
        // that it started itself.
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null ? null : started.getComponent() == null ? null
                : classOf(started.getComponent().getClassName());
    }

    /**
     * Turns the component's class name back into a Class so it can be compared with class
     * literals; an unknown name fails the test as an AssertionError.
     */
    private static Class<?> classOf(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void rowsAndTheSignHintComeFromTheServer() {
        open("10001", "token-10001");
        // With SHOW_IDCARD_AUTH off, the 实名认证 row is absent, and this is the exact expected order
        // of the rows for user 10001.
        assertEquals(List.of("我的钱包", "邀请好友", "签到", "账号与安全", "意见反馈", "关于", "协议和隐私", "设置"), titles());
        assertEquals(SettingItem.VIEW_TYPE_HEAD, ((SettingItem) rows.getItemAtPosition(1)).getViewType());
        SettingItem sign = row("签到");
        // The subtitle must match exactly, four trailing spaces included, and the row is expected
        // checked along with it.
        assertEquals("今天签到可得5个金币    ", sign.getSubtitle());
        assertTrue(sign.isChecked());
        assertTrue(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog);
    }

    @Test
    public void signedTodayLeavesTheSignRowPlainAndVipHidesSecurity() {
        // Set before open() so the fragment sees the VIP state when it builds its rows; with it,
        // 账号与安全 is expected to drop out.
        App.getUserInfo().setVipState(1);
        open("10002", "token-10002");
        SettingItem sign = row("签到");
        // User 10002 gets no hint: the subtitle stays null, not the empty string the refresh
        // broadcast leaves, and the row is unchecked.
        assertNull(sign.getSubtitle());
        assertFalse(sign.isChecked());
        assertFalse(titles().contains("账号与安全"));
    }

    @Test
    public void eachRowOpensItsPage() {
        open("10001", "token-10001");
        // All taps run on one activity; because each tap consumes its intent, a row that started
        // nothing would return null here rather than the page before it.
        assertEquals(WalletActivity.class, tap("我的钱包"));
        assertEquals(InviteFriendEntryActivity.class, tap("邀请好友"));
        assertEquals(SignActivity.class, tap("签到"));
        assertEquals(SecurityActivity.class, tap("账号与安全"));
        assertEquals(FeedBackActivity.class, tap("意见反馈"));
        assertEquals(AboutActivity.class, tap("关于"));
        assertEquals(AgreementActivity.class, tap("协议和隐私"));
        assertEquals(SettingsActivity.class, tap("设置"));

        // Position 1 is the head row, which opens the profile page with the signed-in user id as
        // the account extra; position 0 starts nothing.
        rows.performItemClick(null, 1, 1);
        Intent head = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserProfileSettingActivity.class.getName(), head.getComponent().getClassName());
        assertEquals("10001", head.getStringExtra("account"));
        rows.performItemClick(null, 0, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void idcardRowShowsWhenSwitchedOnAndIgnoresTapsOnceAuthed() {
        AppConstant.SHOW_IDCARD_AUTH = true;
        open("10001", "token-10001");
        // The status can arrive after the loading dialog closes, so the test waits on the subtitle
        // itself; once it reads 已通过, a tap starts no activity.
        Backend.await(() -> "已通过".equals(row("实名认证").getSubtitle()));
        assertNull(tap("实名认证"));

        // With the server stopped, the second open gets no status: the subtitle stays null and the
        // tap opens IdcardAuthActivity instead.
        backend.server.stop();
        open("10001", "token-10001");
        assertNull(row("实名认证").getSubtitle());
        assertEquals(IdcardAuthActivity.class, tap("实名认证"));
    }

    @Test
    public void refreshBroadcastsClearAndRequeryTheSignHint() {
        open("10001", "token-10001");
        activity.sendBroadcast(new Intent(ProfileSubFragment.ACTION_REFRESH_GLOBAL_SIGN));
        // Robolectric delivers the broadcast through the main looper, so the looper is idled
        // before the row is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The global-sign refresh leaves an empty subtitle and an unchecked row, checked right
        // after the idle with no wait on a reply.
        assertEquals("", row("签到").getSubtitle());
        assertFalse(row("签到").isChecked());

        // The page refresh queries again; the test waits until the row is checked and then expects
        // the same hint as on the first load.
        activity.sendBroadcast(new Intent(ProfileSubFragment.ACTION_REFRESH_PAGE));
        Backend.await(() -> row("签到").isChecked());
        assertEquals("今天签到可得5个金币    ", row("签到").getSubtitle());
    }

    @Test
    public void repliesArrivingAfterTheActivityIsGoneAreDropped() {
        // Skips open(), which would wait for the loading dialog, so the activity is destroyed
        // while the profile tab's requests may still be pending.
        Backend.signIn("10001", "token-10001");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.main_tab_profile).performClick();
        controller.pause().stop().destroy();
        // There is no assertion: the condition turns true only 1500 ms after the destroy, and the
        // test fails only if something throws in that time.
        long end = System.currentTimeMillis() + 1500;
        Backend.await(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void multiportEventShowsAToast() {
        open("10001", "token-10001");
        // Calls the observer directly instead of sending a real event; the toast text ends with
        // the boolean that was passed in.
        profile.multiportObserver.onEvent(true);
        assertEquals("收到multiport push config：true", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void walletQuestionAndPayPasswordDialogsOpenTheirPages() {
        open("10001", "token-10001");
        // The previous alert dialog is kept so the wait below ends only once a new one has
        // appeared.
        Dialog before = ShadowAlertDialog.getLatestAlertDialog();
        profile.showWalletQuestionDialog();
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("还没有设置密保问题,是否设置?", shadowOf(question).getMessage().toString());
        // Idling the main looper after the click lets the button's handler run and start the
        // activity before the intent is read.
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WalletQuestionSetActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // This dialog is read straight away with no wait, unlike the wallet question dialog above.
        profile.showPayPasswordDialog();
        AlertDialog password = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("还没有设置支付密码,是否设置?", shadowOf(password).getMessage().toString());
        password.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ModifyWalletPwdEntryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
