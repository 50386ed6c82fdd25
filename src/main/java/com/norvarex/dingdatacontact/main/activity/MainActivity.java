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
        showTab(tabs.getCheckedRadioButtonId());
    }

    @Override
    public void initListeners() {
        tabs.setOnCheckedChangeListener((group, checkedId) -> showTab(checkedId));
    }

    private void showTab(int tabId) {
        if (tabId == R.id.main_tab_explore) {
            switchFragment(R.id.main_content, exploreFragment);
            getSupportFragmentManager().executePendingTransactions();
            exploreFragment.onCurrent();
        } else if (tabId == R.id.main_tab_profile) {
            switchFragment(R.id.main_content, profileFragment);
            getSupportFragmentManager().executePendingTransactions();
            profileFragment.onCurrent();
        }
    }

    @Override
    public void onHandleMessage(Message msg) {
    }
}
