/*
 * Creates a WebView in code with JavaScript enabled, loads the "url" argument, and keeps that
 * address so the home action can return to it. Between onViewCreated and onDestroyView the
 * fragment is subscribed to EventBus. TabEvent indices map to going back, reloading the first
 * address, or refreshing the current page.
 */
package com.library.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.norvarex.dingdatacontact.ExploreContentFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Shows the page of argument "url" and, while shown, obeys the explore tab's back, home and
 * refresh buttons.
 */
public class WebFragment extends Fragment {

    private WebView webView;
    private String firstUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        // The arguments must be set; without them this line throws.
        firstUrl = getArguments().getString("url");
        webView.loadUrl(firstUrl);
        return webView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view is torn down stops events from reaching a WebView that is
        // gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onTabEvent(ExploreContentFragment.TabEvent event) {
        // A fragment hidden by a transaction stays registered, so this check keeps it from acting.
        if (isHidden()) {
            return;
        }
        switch (event.getTabIndex()) {
            case ExploreContentFragment.TAB_FIRST:
                webView.goBack();
                break;
            case ExploreContentFragment.TAB_SECOND:
                webView.loadUrl(firstUrl);
                break;
            case ExploreContentFragment.TAB_THIRD:
                webView.reload();
                break;
        }
    }
}
