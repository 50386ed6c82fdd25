package com.norvarex.dingdatacontact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.norvarex.dingdatacontact.main.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.signIn("10001", "token-10001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void startShowsExploreThenProfileTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup exploreTabs = activity.findViewById(R.id.explore_tab);
        Backend.await(() -> exploreTabs.getChildCount() == 3);
        assertEquals("资讯", ((RadioButton) exploreTabs.getChildAt(0)).getText().toString());
        assertTrue(((RadioButton) exploreTabs.getChildAt(0)).isChecked());

        ((RadioButton) activity.findViewById(R.id.main_tab_profile)).performClick();
        ListView rows = activity.findViewById(R.id.settings_listview);
        assertTrue(rows.isShown());
        assertFalse(exploreTabs.isShown());
    }
}
