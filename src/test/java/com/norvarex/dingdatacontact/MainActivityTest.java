/*
 * Covers MainActivity with a signed-in user. It checks that the explore tab is shown first and
 * that switching to the profile tab shows the settings list. It also covers the navigate helpers'
 * intents and finish flag, toast and loading calls made off the main thread, the window's system
 * UI flags, and the message handler hook. RecordingActivity overrides that hook to log what
 * arrives. Cross-thread effects appear only after the main looper is idled.
 */
package com.norvarex.dingdatacontact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.norvarex.dingdatacontact.main.activity.AboutActivity;
import com.norvarex.dingdatacontact.main.activity.MainActivity;
import com.norvarex.dingdatacontact.main.activity.SignActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import lib.common.base.dialog.LoadingDialog;


@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void setUp() {
        // Every test signs in before building MainActivity, which requests explore entries at
        // start.
        Backend.signIn("10001", "token-10001");
    }

    @Test
    public void startShowsExploreThenProfileTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup exploreTabs = activity.findViewById(R.id.explore_tab);
        // The StubServer returns three entries, and the first is checked by default.
        Backend.await(() -> exploreTabs.getChildCount() == 3);
        assertEquals("资讯", ((RadioButton) exploreTabs.getChildAt(0)).getText().toString());
        assertTrue(((RadioButton) exploreTabs.getChildAt(0)).isChecked());

        ((RadioButton) activity.findViewById(R.id.main_tab_profile)).performClick();
        ListView rows = activity.findViewById(R.id.settings_listview);
        assertTrue(rows.isShown());
        // Switching hides the explore tabs rather than leaving both visible.
        assertFalse(exploreTabs.isShown());
    }

    @Test
    public void navigateHelpersStartTheirPages() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.navigateTo(AboutActivity.class);
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A null bundle leaves the intent without extras, and 7 passes through as the request
        // code.
        activity.navigateForResult(SignActivity.class, null, 7);
        ShadowActivity.IntentForResult forResult = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(7, forResult.requestCode);
        assertNull(forResult.intent.getExtras());

        Bundle extra = new Bundle();
        extra.putString("k", "v");
        // The true flag finishes the calling activity after starting the next one.
        activity.navigateWithBundle(SignActivity.class, extra, true);
        assertEquals("v", shadowOf(activity).getNextStartedActivity().getStringExtra("k"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void toastAndLoadingFromAWorkerThreadReachTheMainThread() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Thread worker = new Thread(() -> {
            activity.showToast("hello");
            activity.showLoading("loading");
        });
        worker.start();
        worker.join();
        // Before idling, nothing has reached the main thread, so the worker's calls were posted
        // rather than run on the worker itself.
        assertNull(ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        // The loading dialog is added under the tag "loading", which hideLoading later removes.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("loading") instanceof LoadingDialog);

        Thread hide = new Thread(activity::hideLoading);
        hide.start();
        hide.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("loading"));
    }

    @Test
    public void lightStatusBarAndHandlerMessages() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        // Exactly these two flags plus a status bar color of 0, so content is laid out under the
        // status bar.
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE, flags);
        assertEquals(0, activity.getWindow().getStatusBarColor());

        RecordingActivity recording = Robolectric.buildActivity(RecordingActivity.class).setup().get();
        // A message sent to the activity's handler reaches onHandleMessage only after the main
        // looper is idled.
        recording.handler.sendEmptyMessage(42);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(42), recording.handled);
    }

    /**
     * MainActivity with its message hook recorded.
     */
    public static class RecordingActivity extends MainActivity {
        /**
         * Keeps msg.what of each handled message in arrival order.
         */
        final List<Integer> handled = new ArrayList<>();

        @Override
        public void onHandleMessage(Message msg) {
            handled.add(msg.what);
        }
    }
}
