/*
 * Builds an explore screen of web pages. onCreateView inflates the layout, binds three toolbar
 * buttons and a tab group, and requests a list of entries from the server. Each entry becomes a
 * WebFragment carrying its url. Once all pages exist, one RadioButton tab per entry is added, each
 * switching the child container to its page; the first page is then shown and its tab checked. The
 * toolbar buttons post TabEvent objects on the default EventBus.
 */
package com.norvarex.dingdatacontact;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.norvarex.dingdatacontact.Entity.DiscoverBean;
import dravoRo.sxtzrEDljpweMS3FoTEn.rGwC1YPCQdQxcnqsX9dd.App;
import com.library.common.WebFragment;
import com.netease.nim.uikit.rest.Host;
import com.netease.nim.uikit.rest.JsonCallback;
import com.netease.nim.uikit.rest.SignUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import base.net.http.client.ApiRequest;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ExploreContentFragment extends Fragment {

    /**
     * Indices carried by TabEvent: back posts TAB_FIRST, home TAB_SECOND and refresh TAB_THIRD.
     */
    public static final int TAB_FIRST = 0;
    public static final int TAB_SECOND = 1;
    public static final int TAB_THIRD = 2;

    /**
     * 探索页面的web
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Kept parallel to fragments, so index i in both lists refers to the same server entry.
     */
    private List<RadioButton> tabButtons = new ArrayList<>();

    /**
     * Null until the first page is shown, and reset on every reload.
     */
    private Fragment currentFragment;

    private ImageView backButton;
    private ImageView homeButton;
    private ImageView refreshButton;
    private RadioGroup tabGroup;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_explore, container, false);
        bindViews(view);
        setListeners();
        loadDiscoverTabs();

        return view;
    }

    private void loadDiscoverTabs() {
        // The tab group starts visible only when the app_name resource equals this fixed name.
        // createTabButton sets it visible again for each tab it adds, so the hidden state holds
        // only while no tabs are built.
        if (!getString(R.string.app_name).equals("汇兑聊")) {
            tabGroup.setVisibility(View.GONE);
        } else {
            tabGroup.setVisibility(View.VISIBLE);
        }
        // A recreated view builds its pages and tabs afresh, so those of the old view are dropped.
        FragmentTransaction dropped = getChildFragmentManager().beginTransaction();
        for (Fragment old : getChildFragmentManager().getFragments()) dropped.remove(old);
        // Committed now so the old pages are gone before new ones can be added to the same
        // container.
        dropped.commitNowAllowingStateLoss();
        fragments.clear();
        tabButtons.clear();
        // Cleared so that switchFragment does not try to hide a page that was just removed.
        currentFragment = null;
        Map<String, String> params = new HashMap<>();
        params.put("os", "android");
        params.put("v", App.encryptVersion(App.getVersionName()));
        SignUtil.genParams(params);
        ApiRequest.getApi().url(Host.getApi_Tansuo()).params(params).build().enqueue(new JsonCallback<DiscoverBean>() {
            @Override
            public void onResponse(DiscoverBean response) {
                try {
                    // A null or empty list leaves the screen with no pages and no tabs.
                    if (response.getData() != null && response.getData().size() > 0) {
                        int size = response.getData().size();
                        for (int i = 0; i < size; i++) {
                            WebFragment webFragment = new WebFragment();
                            Bundle args = new Bundle();
                            args.putString("url", response.getData().get(i).getUrl());
                            webFragment.setArguments(args);
                            ExploreContentFragment.getFragments(ExploreContentFragment.this).add(webFragment);

                            // Tabs are built only on the last pass, so every page exists before
                            // any tab can index into fragments. For example, with 3 entries pages
                            // 0 to 2 are added, and at i == 2 tabs 0 to 2 are created.
                            if (i == size - 1) {//遍历完成
                                for (int j = 0; j < size; j++) {
                                    // The lambda needs an effectively final copy of the loop
                                    // index.
                                    int finalJ = j;
                                    ExploreContentFragment.addTabButton(ExploreContentFragment.this, size, j, response.getData().get(j).getName()).setOnClickListener(v -> {
                                        ExploreContentFragment.showFragment(ExploreContentFragment.this, ExploreContentFragment.getFragments(ExploreContentFragment.this).get(finalJ));
                                    });
                                }
                                // setChecked does not fire the click listener, so the first page
                                // is shown explicitly.
                                ExploreContentFragment.showFragment(ExploreContentFragment.this, ExploreContentFragment.getFragments(ExploreContentFragment.this).get(0));
                                ExploreContentFragment.getTabButtons(ExploreContentFragment.this).get(0).setChecked(true);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    public static List<RadioButton> getTabButtons(ExploreContentFragment fragment) {
        return fragment.tabButtons;
    }

    public static RadioButton addTabButton(ExploreContentFragment fragment, int size, int index, String name) {
        return fragment.createTabButton(size, index, name);
    }

    /**
     * Creates a tab, records it in tabButtons and adds it to tabGroup; the caller attaches the
     * click handler.
     */
    private RadioButton createTabButton(int size, int j, String name) {
        RadioButton tabButton = new RadioButton(getActivity());
        tabButton.setButtonDrawable(null);
        tabButton.setGravity(Gravity.CENTER);
        tabButton.setTextColor(getResources().getColorStateList(R.color.selector_explore_txt));
        tabButton.setText(name);
        tabButton.setTextSize(12);

        // With two tabs the ends get left and right shapes, and with three the middle gets a
        // centre shape. Any other count, including one or four or more, gives every tab the
        // centre-only shape.
        if (size == 2) {
            switch (j) {
                case 0:
                    tabButton.setBackgroundResource(R.drawable.selector_explore_left);
                    break;
                case 1:
                    tabButton.setBackgroundResource(R.drawable.selector_explore_right);
                    break;
            }

        } else if (size == 3) {
            switch (j) {
                case 0:
                    tabButton.setBackgroundResource(R.drawable.selector_explore_left);
                    break;
                case 1:
                    tabButton.setBackgroundResource(R.drawable.selector_explore_center);
                    break;
                case 2:
                    tabButton.setBackgroundResource(R.drawable.selector_explore_right);
                    break;
            }

        } else {
            tabButton.setBackgroundResource(R.drawable.selector_explore_center_only);
        }
        // Each tab is a third of the group's current width whatever the count. With a 900 px group
        // every tab is 300 px, so four tabs span 1200 px.
        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(tabGroup.getWidth() / 3, ViewGroup.LayoutParams.MATCH_PARENT);
        tabGroup.setVisibility(View.VISIBLE);
        tabButtons.add(tabButton);
        tabGroup.addView(tabButton, param);
        return tabButton;
    }

    /**
     * Pages are added once and afterwards only hidden or shown, so each WebFragment keeps its
     * state between tab switches. For example, tab 0 adds page 0; tab 1 hides page 0 and adds page
     * 1; tab 0 again hides page 1 and shows page 0.
     */
    private void switchFragment(Fragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (!fragment.isAdded()) { // 先判断是否被add过
            if (currentFragment != null) {
                transaction.hide(currentFragment); // 隐藏当前的fragment
            }
            transaction.add(R.id.explore_fragment_content, fragment).commit(); // 添加并显示该fragment
        } else {
            // This branch is reached only for a page this method added earlier, so currentFragment
            // is already set.
            transaction.hide(currentFragment).show(fragment).commit(); // 隐藏当前的fragment，显示下一个
        }
        currentFragment = fragment;
    }

    public static List<Fragment> getFragments(ExploreContentFragment fragment) {
        return fragment.fragments;
    }

    public static void showFragment(ExploreContentFragment fragment, Fragment target) {
        fragment.switchFragment(target);
    }

    private void setListeners() {
        // Each button posts an event instead of acting itself, so EventBus subscribers decide what
        // the indices mean.
        homeButton.setOnClickListener(view -> onHomeClick(view));
        backButton.setOnClickListener(view -> onBackClick(view));
        refreshButton.setOnClickListener(view -> onRefreshClick(view));
    }

    private void bindViews(View view) {
        backButton = view.findViewById(R.id.wBack);
        tabGroup = view.findViewById(R.id.explore_tab);
        homeButton = view.findViewById(R.id.wHome);
        refreshButton = view.findViewById(R.id.wRefresh);
    }

    private void onHomeClick(View view) {
        EventBus.getDefault().post(new TabEvent(ExploreContentFragment.TAB_SECOND));
    }

    private void onBackClick(View view) {
        EventBus.getDefault().post(new TabEvent(ExploreContentFragment.TAB_FIRST));
    }

    private void onRefreshClick(View view) {
        EventBus.getDefault().post(new TabEvent(ExploreContentFragment.TAB_THIRD));
    }

    public void onCurrent() {
    }

    /**
     * As a non-static inner class, every event also holds a reference to the fragment that posted
     * it.
     */
    public class TabEvent {
        public int tabIndex;

        public TabEvent(int index) {
            this.tabIndex = index;
        }

        public void setTabIndex(int tabIndex) {
            this.tabIndex = tabIndex;
        }

        public int getTabIndex() {
            return this.tabIndex;
        }
    }
}
