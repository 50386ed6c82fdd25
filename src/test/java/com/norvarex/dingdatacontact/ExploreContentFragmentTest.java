/*
 * Checks the explore fragment inside MainActivity. Backend entries become radio tabs, and each tab
 * shows its own WebView page. A detached and reattached fragment rebuilds its tabs. The shared
 * refresh, back and home buttons act only on the shown page, and tab backgrounds are chosen from
 * position and entry count. setUp waits for the three entries the StubServer returns, then finds
 * the fragment by type among the activity's fragments. Pages are reached through
 * ExploreContentFragment.getFragments, so web(i) stays null until page i's view has been created.
 */
package com.norvarex.dingdatacontact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.library.common.WebFragment;
import com.norvarex.dingdatacontact.main.activity.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class ExploreContentFragmentTest {

    @Rule
    public final Backend backend = new Backend();
    private MainActivity activity;
    private ExploreContentFragment explore;
    private RadioGroup tabs;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tabs = activity.findViewById(R.id.explore_tab);
        // The fragment is looked up only after the tabs exist, so the loop below finds the
        // fragment that built them.
        Backend.await(() -> tabs.getChildCount() == 3);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ExploreContentFragment) explore = (ExploreContentFragment) fragment;
        }
    }

    private WebView web(int index) {
        // Casts each page fragment's root view, so every page's view must itself be the WebView.
        return (WebView) ExploreContentFragment.getFragments(explore).get(index).getView();
    }

    @Test
    public void entriesBecomeTabsAndTheTappedOneIsShown() {
        assertEquals("商城", ((RadioButton) tabs.getChildAt(1)).getText().toString());
        assertTrue(((RadioButton) tabs.getChildAt(0)).isChecked());
        // Idling lets layout run, so the width check below sees measured buttons rather than 0.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            assertTrue(tabs.getChildAt(i).getWidth() > 0);
        }
        // The first page is loaded and shown at start without any tap.
        assertEquals("https://example.com/news", shadowOf(web(0)).getLastLoadedUrl());
        assertTrue(web(0).isShown());

        tabs.getChildAt(2).performClick();
        // The third page's view may not exist until its tab is tapped, hence the null check inside
        // the wait.
        Backend.await(() -> web(2) != null && web(2).isShown());
        assertEquals("https://example.com/games", shadowOf(web(2)).getLastLoadedUrl());
        // Showing one page hides the one shown before, in both directions.
        assertFalse(web(0).isShown());

        tabs.getChildAt(0).performClick();
        Backend.await(() -> web(0).isShown());
        assertFalse(web(2).isShown());
    }

    @Test
    public void aRecreatedViewBuildsItsPagesAndTabsAfresh() {
        // The list is taken before the detach, so its size after reattaching shows that the same
        // three page fragments were kept, not rebuilt.
        List<Fragment> pages = ExploreContentFragment.getFragments(explore);
        activity.getSupportFragmentManager().beginTransaction().detach(explore).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(explore).commitNow();
        RadioGroup newTabs = activity.findViewById(R.id.explore_tab);
        Backend.await(() -> newTabs.getChildCount() == 3 && web(0) != null);
        assertEquals(3, pages.size());
        // After reattaching, the child manager holds only the first page, so pages are added when
        // shown rather than all at once.
        assertEquals(List.of(pages.get(0)), explore.getChildFragmentManager().getFragments());
        assertTrue(((RadioButton) newTabs.getChildAt(0)).isChecked());
        assertTrue(web(0).isShown());
    }

    @Test
    public void buttonsPostTabEventsThatOnlyTheShownPageObeys() {
        tabs.getChildAt(1).performClick();
        Backend.await(() -> web(1) != null && web(1).isShown());
        WebView shown = web(1);

        activity.findViewById(R.id.wRefresh).performClick();
        // Refresh reloads only the shown page; page 0 also has a view and must stay untouched.
        assertEquals(1, shadowOf(shown).getReloadInvocations());
        assertEquals(0, shadowOf(web(0)).getReloadInvocations());

        // Both pages are allowed to go back, so only the routing to the shown page decides which
        // one does.
        shadowOf(shown).setCanGoBack(true);
        shadowOf(web(0)).setCanGoBack(true);
        activity.findViewById(R.id.wBack).performClick();
        assertEquals(1, shadowOf(shown).getGoBackInvocations());
        assertEquals(0, shadowOf(web(0)).getGoBackInvocations());

        // After navigating deeper, home loads the address the entry started from, not the last one
        // loaded.
        shown.loadUrl("https://example.com/shop/item/8");
        activity.findViewById(R.id.wHome).performClick();
        assertEquals("https://example.com/shop", shadowOf(shown).getLastLoadedUrl());
    }

    @Test
    public void tabBackgroundsFollowTheEntryCount() {
        // With three entries the selectors run left, center, right by position.
        assertEquals(R.drawable.selector_explore_left, shadowOf(tabs.getChildAt(0).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.selector_explore_center, shadowOf(tabs.getChildAt(1).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.selector_explore_right, shadowOf(tabs.getChildAt(2).getBackground()).getCreatedFromResId());

        // Called as addTabButton(fragment, count, index, text): the second of two gets the right
        // selector, while the first of four and a lone entry both get center_only.
        RadioButton secondOfTwo = ExploreContentFragment.addTabButton(explore, 2, 1, "b");
        assertEquals(R.drawable.selector_explore_right, shadowOf(secondOfTwo.getBackground()).getCreatedFromResId());
        RadioButton firstOfFour = ExploreContentFragment.addTabButton(explore, 4, 0, "a");
        assertEquals(R.drawable.selector_explore_center_only, shadowOf(firstOfFour.getBackground()).getCreatedFromResId());
        RadioButton onlyOne = ExploreContentFragment.addTabButton(explore, 1, 0, "a");
        assertEquals(R.drawable.selector_explore_center_only, shadowOf(onlyOne.getBackground()).getCreatedFromResId());
    }
}
