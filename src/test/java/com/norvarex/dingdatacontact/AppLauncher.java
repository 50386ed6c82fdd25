/*
 * Drives the whole app once against a StubServer and prints a text picture of its screens: the
 * main tabs, the explore entries with their laid-out widths, then the profile rows after switching
 * tabs. The server binds to the port already in the app's configured base URL rather than a free
 * one, and is always stopped in finally. Every wait goes through Backend.await, which idles the
 * main looper between checks so that callbacks posted there get run.
 */
package com.norvarex.dingdatacontact;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.norvarex.dingdatacontact.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import base.app.common.ui.model.SettingItem;
import dravoRo.sxtzrEDljpweMS3FoTEn.rGwC1YPCQdQxcnqsX9dd.App;
import stubserver.StubServer;

/**
 * The README's start command: starts the stand-in backend on the port of the manifest's
 * BACKEND_BASE_URL, signs in its first user, launches MainActivity under Robolectric and prints
 * what each tab shows. Not a test: the plain test command does not run it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // The port comes from App.getUserInfo().getBmobUrl(), so requests the app builds from that
        // URL reach this server without repointing anything.
        StubServer server = new StubServer(Uri.parse(App.getUserInfo().getBmobUrl()).getPort()).start();
        try {
            // Credentials are stored before MainActivity is built, so anything it reads at startup
            // already sees this user.
            Backend.signIn("10001", "token-10001");
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            RadioGroup tabs = activity.findViewById(R.id.main_tabs);
            RadioGroup exploreTabs = activity.findViewById(R.id.explore_tab);
            // Waits for at least one explore entry, then idles once more so layout can run before
            // the widths below are read; otherwise they may print as 0.
            Backend.await(() -> exploreTabs.getChildCount() > 0);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== " + activity.getString(R.string.app_name) + " ==");
            for (int i = 0; i < tabs.getChildCount(); i++) {
                RadioButton tab = (RadioButton) tabs.getChildAt(i);
                System.out.println("[tab] " + tab.getText() + (tab.isChecked() ? " (shown)" : ""));
            }
            for (int i = 0; i < exploreTabs.getChildCount(); i++) {
                RadioButton entry = (RadioButton) exploreTabs.getChildAt(i);
                System.out.println("  [explore] " + entry.getText() + " (" + entry.getWidth() + " px wide)" + (entry.isChecked() ? " (shown)" : ""));
            }

            // Clicks the second main tab, which is expected to hold settings_listview;
            // findViewById below relies on that.
            tabs.getChildAt(1).performClick();
            ListView rows = activity.findViewById(R.id.settings_listview);
            // the sign row is marked once the backend's sign status has arrived
            Backend.await(() -> signHintShown(rows));
            // Head rows print the signed-in account id, and normal rows print the title, the
            // trimmed subtitle if it is non-empty, and a dot when checked; all other view types
            // print nothing.
            for (int i = 0; i < rows.getCount(); i++) {
                SettingItem row = (SettingItem) rows.getItemAtPosition(i);
                if (row.getViewType() == SettingItem.VIEW_TYPE_HEAD) {
                    System.out.println("  [profile] account " + base.app.common.App.getUserId());
                } else if (row.getViewType() == SettingItem.VIEW_TYPE_NORMAL) {
                    System.out.println("  [profile] " + row.getTitle()
                            + (row.getSubtitle() == null || row.getSubtitle().isEmpty() ? "" : "  " + row.getSubtitle().trim())
                            + (row.isChecked() ? "  •" : ""));
                }
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Returns true once any row is checked; with no rows, or none checked, await keeps polling
     * until its ten-second limit throws.
     */
    private static boolean signHintShown(ListView rows) {
        for (int i = 0; i < rows.getCount(); i++) {
            if (((SettingItem) rows.getItemAtPosition(i)).isChecked()) return true;
        }
        return false;
    }
}
