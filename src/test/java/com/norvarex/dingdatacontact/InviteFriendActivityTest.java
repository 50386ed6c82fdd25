/*
 * Exercises the invite page and its SimpleListView paging against the StubServer. The first load
 * and each footer click ask for a page of ten, and a short page ends paging by removing the
 * footer. Failures leave the footer ready to be clicked again, and a pull to refresh reloads from
 * page one. open signs in, lets InviteFriendActivity.start choose the activity class from
 * AboutActivity, checks that it is InviteFriendEntryActivity, and builds that activity from the
 * same intent. The last test drives a bare SimpleListView with an ArrayAdapter to check its
 * footer, empty view and loading guard with no network.
 */
package com.norvarex.dingdatacontact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.LanteTra.cWXOQxFX.InviteFriendEntryActivity;
import com.norvarex.dingdatacontact.common.SimpleListView;
import com.norvarex.dingdatacontact.invite.InviteFriendActivity;
import com.norvarex.dingdatacontact.main.activity.AboutActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class InviteFriendActivityTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * Going through start from a real activity means the test also covers which class the start
     * intent names, not only the page itself.
     */
    private InviteFriendActivity open(String userId, String token) {
        Backend.signIn(userId, token);
        AppCompatActivity from = Robolectric.buildActivity(AboutActivity.class).setup().get();
        InviteFriendActivity.start(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(InviteFriendEntryActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(InviteFriendEntryActivity.class, intent).setup().get();
    }

    /**
     * A pull to refresh: SwipeRefreshLayout hands it to the listener SimpleListView set inside.
     */
    private static void pullToRefresh(SimpleListView list) {
        // mListener is the field SimpleListView keeps its refresh listener in; calling it directly
        // skips the swipe gesture.
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(list, "mListener");
        listener.onRefresh();
    }

    private static TextView footer(SimpleListView list) {
        // footerView is the load-more row, and its text tells whether a load is idle or running.
        return ReflectionHelpers.getField(list, "footerView");
    }

    @Test
    public void invitesPageByTenToTheEndAndRefreshReloadsPageOne() {
        InviteFriendActivity activity = open("10001", "token-10001");
        ListView rows = activity.listView.getListView();
        // Eleven is ten invitees plus the footer row, which the ListView's wrapped adapter counts
        // while the footer is attached.
        Backend.await(() -> rows.getAdapter().getCount() == 11);
        assertEquals("邀请详情", activity.getSupportActionBar().getTitle().toString());
        assertEquals("分享链接：" + AppConstant.APP_DOWNLOAD, ((TextView) activity.findViewById(R.id.tvInviteUrl)).getText().toString());
        assertEquals("邀请码：K7QX2M", ((TextView) activity.findViewById(R.id.tvInviteCode)).getText().toString());
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("王小明", ((TextView) first.findViewById(android.R.id.text1)).getText().toString());
        // The expected time comes from the same EventBus.formatTimestamp call the adapter makes,
        // so the check does not depend on the formatted form.
        assertEquals(dravoRo.sxtzrEDljpweMS3FoTEn.rGwC1YPCQdQxcnqsX9dd.Wd7d4XuJ1i5ihhdStsD9.EventBus.formatTimestamp("1767225600"),
                ((TextView) first.findViewById(android.R.id.text2)).getText().toString());
        assertEquals("点击加载更多", footer(activity.listView).getText().toString());

        footer(activity.listView).performClick();
        // The footer leaves once a page comes back short; twelve is then the invitees of both
        // pages with no footer, so the second page held two.
        Backend.await(() -> rows.getFooterViewsCount() == 0);
        assertEquals(12, rows.getAdapter().getCount());

        pullToRefresh(activity.listView);
        // Also waits for isRefreshing to clear, so the refresh has finished rather than only
        // refilled the list.
        Backend.await(() -> rows.getAdapter().getCount() == 10 && !activity.listView.isRefreshing());
    }

    @Test
    public void aFailedPageIsAskedForAgainAndAFailedRefreshEmptiesTheList() throws IOException {
        InviteFriendActivity activity = open("10001", "token-10001");
        ListView rows = activity.listView.getListView();
        TextView footer = footer(activity.listView);
        Backend.await(() -> rows.getAdapter().getCount() == 11);
        // Stopping the server makes the load fail at the network; the footer returning to its idle
        // text shows the same page can be asked for again.
        backend.server.stop();
        footer.performClick();
        Backend.await(() -> "点击加载更多".equals(footer.getText().toString()));
        // before() starts a new server on a new port and repoints the app at it.
        backend.before();
        // A token the server does not accept gives a second kind of failure, and the footer must
        // again return to idle.
        Backend.signIn("10001", "expired");
        footer.performClick();
        Backend.await(() -> "点击加载更多".equals(footer.getText().toString()));
        Backend.signIn("10001", "token-10001");
        footer.performClick();
        Backend.await(() -> rows.getFooterViewsCount() == 0);
        // The second page lands only after both failures, and twelve rows with the footer gone
        // show that neither failure lost or doubled a page.
        assertEquals(12, rows.getCount());

        Backend.signIn("10001", "expired");
        pullToRefresh(activity.listView);
        // Asserted without waiting, so the list is emptied as soon as the refresh starts, before
        // the failing request answers.
        assertEquals(0, rows.getCount());
    }

    @Test
    public void anEmptyFirstPageEndsPaging() {
        InviteFriendActivity activity = open("10002", "token-10002");
        // User 10002 has no invitees; waiting on the invite code makes sure the first answer has
        // been applied before the footer is checked.
        Backend.await(() -> "邀请码：P3LD8R".equals(((TextView) activity.findViewById(R.id.tvInviteCode)).getText().toString()));
        // An empty first page removes the footer and stops the refresh indicator.
        assertEquals(0, activity.listView.getListView().getFooterViewsCount());
        assertFalse(activity.listView.isRefreshing());
    }

    @Test
    public void simpleListViewRefusesRefreshWhileLoadingMoreAndShowsItsEmptyView() {
        SimpleListView list = new SimpleListView(RuntimeEnvironment.getApplication());
        List<Boolean> loads = new ArrayList<>();
        list.setOnLoadListener(loads::add);
        View empty = new View(RuntimeEnvironment.getApplication());
        list.setEmptyView(empty);
        // With no adapter set, the empty view shows.
        assertEquals(View.VISIBLE, empty.getVisibility());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(RuntimeEnvironment.getApplication(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        // An adapter with no items hides the footer; it appears once the adapter holds an item,
        // and the empty view hides.
        assertEquals(View.GONE, footer(list).getVisibility());
        adapter.add("a");
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, footer(list).getVisibility());

        footer(list).performClick();
        // The first click starts a load and shows the loading text; the second click and the pull
        // arrive while it runs and are ignored, so only one load(false) is recorded.
        assertEquals("正在加载...", footer(list).getText().toString());
        footer(list).performClick();
        pullToRefresh(list);
        assertEquals(List.of(false), loads);

        // onLoadComplete(false) ends the load with more still to come, so the next pull is
        // accepted and records true.
        list.onLoadComplete(false);
        pullToRefresh(list);
        assertEquals(List.of(false, true), loads);
        list.onLoadComplete(true);
        // onLoadComplete(true) removes the footer, leaving an adapter count of just the one item.
        assertEquals(0, list.getListView().getFooterViewsCount());
        assertTrue(list.getListView().getAdapter().getCount() == 1);
    }
}
