/*
 * initUI inflates the layout and creates both tab fragments; initData and initListeners use the
 * tabs it finds, so initUI must run first. Both the first show and every later check change go
 * through showTab. showTab hands the chosen fragment to switchFragment, forces the transaction to
 * finish, and then tells that fragment it is current.
 */
package com.norvarex.dingdatacontact.main.activity;

import android.os.Message;
import android.widget.RadioGroup;

import com.lorvania.utillibrary.mvp.BaseActivity;
import com.norvarex.dingdatacontact.ExploreContentFragment;
import com.norvarex.dingdatacontact.R;
import com.norvarex.dingdatacontact.main.fragment.ProfileSubFragment;

/**
 * The launcher: the Explore and Profile tabs, one shown at a time.
 */
public class MainActivity extends BaseActivity {

    private ExploreContentFragment exploreFragment;
    private ProfileSubFragment profileFragment;
    private RadioGroup tabs;

    @Override
    public void initUI() {
        setContentView(R.layout.activity_main);
        tabs = findViewById(R.id.main_tabs);
        exploreFragment = new ExploreContentFragment();
        profileFragment = new ProfileSubFragment();
    }

    @Override
    public void initData() {
        // Relies on the layout checking one radio button. With none checked the id is -1, which
        // does not equal the explore id, so Profile shows.
        showTab(tabs.getCheckedRadioButtonId());
    }

    @Override
    public void initListeners() {
        tabs.setOnCheckedChangeListener((group, checkedId) -> showTab(checkedId));
    }

    private void showTab(int tabId) {
        // Any id other than the explore button's id selects Profile.
        boolean explore = tabId == R.id.main_tab_explore;
        switchFragment(R.id.main_content, explore ? exploreFragment : profileFragment);
        // Run the transaction now so the shown tab has its views before onCurrent.
        getSupportFragmentManager().executePendingTransactions();
        if (explore) {
            exploreFragment.onCurrent();
        } else {
            profileFragment.onCurrent();
        }
    }

    @Override
    public void onHandleMessage(Message msg) {
    }
}
