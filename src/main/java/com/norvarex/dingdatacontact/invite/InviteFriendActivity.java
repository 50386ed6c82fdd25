/*
 * Shows the user's invite link and invite code above a paged list of invited friends, all taken
 * from the invite-list API. onCreate sets up the list's load listener and starts the first
 * request. Each refresh or load-more changes the shared page counter and then calls loadData. The
 * request callback appends rows to the adapter and tells the list whether more pages remain. The
 * page and pageLength fields are the only paging state and are read each time a request is built.
 */
package com.norvarex.dingdatacontact.invite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.norvarex.dingdatacontact.AppConstant;
import com.norvarex.dingdatacontact.Entity.InviteFriendBean;
import com.norvarex.dingdatacontact.R;
import com.norvarex.dingdatacontact.common.SimpleListView;
import com.netease.nim.uikit.GetChildAc;
import com.netease.nim.uikit.api.wrapper.NimToolBarOptions;
import com.netease.nim.uikit.business.preference.UIkitUserPreferences;
import com.netease.nim.uikit.common.activity.ToolBarOptions;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.rest.Host;
import com.netease.nim.uikit.rest.JsonCallback;

import base.net.http.client.ApiRequest;
import modules.ui.core.adapter.FriendListAdapter;

import okhttp3.Call;

/**
 * 邀请好友
 */
public class InviteFriendActivity extends UI {

    private TextView inviteUrlView;
    private TextView inviteCodeView;
    public SimpleListView listView;
    private FriendListAdapter adapter;

    /**
     * Sent as the page size and also compared against the returned row count to decide whether
     * paging ends; with 10, a page of 7 rows stops further loads.
     */
    private int pageLength = 10;
    private int page = 1;

    public static void start(Context context) {
        // The target class is looked up by name through GetChildAc rather than referenced
        // directly.
        Intent intent = new Intent(context, GetChildAc.getParentAc("InviteFriendActivity"));
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_invite_friend);

        ToolBarOptions options = new NimToolBarOptions();
        options.titleString = "邀请详情";
        setToolBar(R.id.toolbar, options);

        inviteUrlView = findViewById(R.id.tvInviteUrl);
        inviteCodeView = findViewById(R.id.tvInviteCode);

        adapter = new FriendListAdapter(this);
        listView = findViewById(R.id.flow_slv);
        listView.setOnLoadListener(new SimpleListView.OnLoadListener() {
            @Override
            public void onLoad(boolean toRefresh) {
                if (toRefresh) {
                    // Clearing rows and resetting page to 1 before requesting keeps a refresh from
                    // appending onto stale rows.
                    adapter.list.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    loadData();
                } else {
                    // Incremented before loadData so the request carries the next page number.
                    page ++;
                    loadData();
                }
            }
        });
        listView.setAdapter(adapter);
        // Shows the refresh indicator for the first load, which is started just below.
        listView.setRefreshing(true);

        loadData();
    }

    private void loadData() {
        ApiRequest.getApi().url(Host.getApi_UserInviteList())
                .params("token", UIkitUserPreferences.getToken())
                .params("pageLength", pageLength + "")
                .params("page", page + "")
                .build()
                .enqueue(new JsonCallback<InviteFriendBean>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed next page is asked for again by the next load-more.
                if (page > 1) page--;
                listView.onLoadComplete(false);
            }

            @Override
            public void onResponse(InviteFriendBean friendBean) {
                // A nonzero code or a missing data object is handled like a network failure, by
                // calling onError with null arguments; that steps page back and leaves loading
                // open.
                if (friendBean.code == 0) {
                    InviteFriendBean.FriendBean data = friendBean.data;
                    if (data != null) {
                        // The link text comes from a constant, while the invite code comes from
                        // the response.
                        inviteUrlView.setText("分享链接："+ AppConstant.APP_DOWNLOAD);
                        inviteCodeView.setText("邀请码：" + data.invite_code);
                        if (data.list == null || data.list.size() == 0) {
                            // An empty page ends loading and leaves the adapter unchanged.
                            listView.onLoadComplete(true);
                        } else {
                            adapter.list.addAll(data.list);
                            adapter.notifyDataSetChanged();
                            // A short page means there is nothing more to load
                            if (data.list.size() < pageLength) {
                                listView.onLoadComplete(true);
                            } else {
                                // A full page, such as 10 rows when pageLength is 10, keeps
                                // load-more enabled even if the next page turns out empty.
                                listView.onLoadComplete(false);
                            }
                        }
                    } else {
                        onError(null, null, 0);
                    }
                } else {
                    onError(null, null, 0);
                }
            }
        });
    }
}
