/*
 * Builds the personal-center list shown in a ListView and sends each row tap to its screen. On
 * activity creation the list is built once. Three asynchronous server requests then run: real-name
 * status, today's sign-in state and the must-mobile flag. The first two may rebuild the shared
 * items list and redraw it through the shared adapter. A broadcast receiver and a multiport push
 * observer are registered at the same point and released in onDestroy. The sign and real-name rows
 * stay the same SettingItem objects across rebuilds, so subtitles and checks set by callbacks
 * survive a rebuild.
 */
package com.norvarex.dingdatacontact.main.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.norvarex.dingdatacontact.AppConstant;
import com.norvarex.dingdatacontact.Entity.BalanceBean;
import com.norvarex.dingdatacontact.Entity.IdcardAuthBean;
import com.norvarex.dingdatacontact.Entity.IsSignBean;
import com.norvarex.dingdatacontact.R;
import com.norvarex.dingdatacontact.contact.activity.UserProfileSettingActivity;
import com.norvarex.dingdatacontact.invite.InviteFriendActivity;
import com.netease.nim.uikit.GetChildAc;
import com.netease.nim.uikit.IsmustmobileBean;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.rest.Host;
import com.netease.nim.uikit.rest.JsonCallback;
import com.netease.nim.uikit.rest.SignUtil;
import com.netease.nim.uikit.rest.entity.BaseBean;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.settings.SettingsServiceObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import base.app.common.App;
import base.app.common.ui.adapter.ProfileAdapter;
import base.app.common.ui.model.SettingItem;
import base.app.common.ui.reminder.ReminderManager;
import base.net.http.client.ApiRequest;

import okhttp3.Call;

public class ProfileSubFragment extends TFragment implements ProfileAdapter.SwitchListener {

    /**
     * Row type ids that handleItemClick switches on; two rows sharing a value would open the same
     * screen.
     */
    private static final int TYPE_PROFILE = 1;                     // 个人资料

    private static final int TYPE_WALLET = 22;                   //我的钱包

    private static final int TYPE_SECURITY = 24;                // 账号与安全

    private static final int TYPE_ABOUT = 6;                    // 关于

    private static final int TYPE_FEEDBACK = 16;                //意见反馈

    private static final int TYPE_PROTOCOL = 7;                       // 协议和隐私

    private static final int TYPE_SETTINGS = 25;                     // 设置

    private static final int TYPE_SIGN = 30;                        // 签到

    private static final int TYPE_IDCARD_AUTH = 31;                 // 实名认证

    private static final int TYPE_INVITE = 32;                      // 邀请好友

    /**
     * Actions handled by refreshReceiver. The first clears the sign row and zeroes the reminder
     * count; the second re-queries sign-in state through checkGlobalSign.
     */
    public static final String ACTION_REFRESH_GLOBAL_SIGN = "MSG_REFRESH_GLOBAL_SIGN";

    public static final String ACTION_REFRESH_PAGE = "MSG_REFRESH_PAGE";

    /**
     * Handed to the adapter in initAdapter. buildItemList clears and refills this same list in
     * place, and callers then call notifyDataSetChanged to redraw it.
     */
    private List<SettingItem> items = new ArrayList<>();
    public ProfileAdapter adapter;
    public ListView listView;
    /**
     * Created on the first build while SHOW_SIGN holds and reused afterwards, so the receiver and
     * checkGlobalSign can update it directly. It stays null while SHOW_SIGN is false.
     */
    private SettingItem signItem;
    private SettingItem idcardAuthItem;
    /**
     * Set to true only when the server reports status 1 and never reset here; while true, taps on
     * the real-name row do nothing.
     */
    private boolean idcardAuthed = false;

    /**
     * Registered in onActivityCreated after initView, so adapter already exists when either action
     * arrives.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_REFRESH_GLOBAL_SIGN.equals(action)) {
                // Puts the row in its signed state, with an empty subtitle and unchecked;
                // updateCount(0) clears the reminder count.
                signItem.setSubtitle("");
                signItem.setChecked(false);
                adapter.notifyDataSetChanged();
                ReminderManager.getInstance().updateCount(0);
            } else if (ACTION_REFRESH_PAGE.equals(action)) {
                checkGlobalSign();
            }
        }
    };

    /**
     * True subscribes multiportObserver to multiport push-config changes, and false from onDestroy
     * unsubscribes it. Both calls pass the same field, so it must stay the same object.
     */
    private void registerObservers(boolean register) {
        NIMClient.getService(SettingsServiceObserver.class).observeMultiportPushConfigNotify(multiportObserver, register);
    }

    /**
     * Queries wallet details with the usual os and v parameters run through SignUtil.genParams; an
     * error hides the progress dialog.
     */
    private void requestBalance() {
        Map<String, String> params = new HashMap<>();
        params.put("os", "android");
        params.put("v", App.encryptVersion(App.getVersionName()));
        SignUtil.genParams(params);
        ApiRequest.getApi()
                .url(Host.getApi_WalletDetail())
                .params(params)
                .build()
                .enqueue(new JsonCallback<BalanceBean>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideProgressDialog();
                    }

                    @Override
                    public void onResponse(BalanceBean response) {
                        if (response.getCode() == 0) {
                            int ismustmobile = mustMobile;
                        }
                    }
                });
    }

    /**
     * Shows a short toast with the new multiport push setting each time the SDK reports a change.
     */
    public Observer<Boolean> multiportObserver = new Observer<Boolean>() {
        @Override
        public void onEvent(Boolean aBoolean) {
            Toast.makeText(getActivity(), "收到multiport push config：" + aBoolean, Toast.LENGTH_SHORT).show();
        }
    };

    // 用户查询最新签到信息
    private void checkGlobalSign() {
        // When sign-in is hidden no request is sent, and signItem is never created, so returning
        // here keeps the callbacks below from touching a null row.
        if (!AppConstant.SHOW_SIGN) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", App.getUserId());
        params.put("os", "android");
        // Hidden again in both onResponse and onError, so the dialog never stays open while the
        // fragment is in its activity.
        showProgressDialog();
        params.put("v", App.encryptVersion(App.getVersionName()));
        // genParams is called only after every entry is in the map; an entry added after it would
        // not pass through it.
        SignUtil.genParams(params);
        ApiRequest.getApi()
                .url(Host.getApi_SignIsGlobalSign())
                .params(params)
                .build()
                .enqueue(new JsonCallback<IsSignBean>() {
                    @Override
                    public void onResponse(IsSignBean response) {
                        // A reply that arrives after the fragment has left its activity is dropped.
                        if (!isAdded()) {
                            return;
                        }
                        hideProgressDialog();
                        if (response.getCode() == 0) { // 有签到信息
                            // Only a day not yet signed, with issign other than "1", changes the
                            // row. The subtitle shows the reward unless gold is "0", and the row
                            // is checked. For example, gold "5" gives 今天签到可得5个金币 plus trailing
                            // spaces. An already signed day leaves the row as it is and skips the
                            // rebuild.
                            if (!"1".equals(response.data.issign)) {
                                String gold = response.data.gold;
                                if (!"0".equals(gold)) {
                                    signItem.setSubtitle("今天签到可得" + gold + "个金币    ");
                                }
                                signItem.setChecked(true);
                                buildItemList(true);
                            }
                        } else {
                            // A non-zero code rebuilds the list without touching signItem.
                            buildItemList(false);
                        }
                        // Runs for every reply that passes the isAdded check, so rebuilt rows or
                        // the changed signItem are drawn.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideProgressDialog();
                    }
                });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initView must run first: it creates listView and adapter, which every callback and the
        // receiver use through notifyDataSetChanged.
        initView(); // 初始化view
        requestIdcardAuthStatus(); // 查询认证信息
        registerObservers(true);
        registerRefreshReceiver(); // 注册广播
        checkGlobalSign(); // 查询签到信息
        requestMustMobile();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile_sub, container, false);
    }

    /**
     * Redraws the current rows without rebuilding them.
     */
    public void onCurrent() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes both registrations made in onActivityCreated.
        unregisterRefreshReceiver();
        registerObservers(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * ProfileAdapter calls this when a switch is toggled. Whatever the type, the new checked value
     * is stored on the item with setSelected.
     */
    @Override
    public void updateItem(SettingItem item, boolean checked) {
        switch (item.getType()) {
            default:
                break;
        }
        item.setSelected(checked);
    }

    private void initView() {
        // Filled before the adapter is made, so the first draw already has every row.
        buildItemList(false); // 构造item_list
        listView = findView(R.id.settings_listview);
        initAdapter(); // 初始化adapter

        // listener
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions map one to one onto items, so dividers and spacers count as positions
                // too.
                SettingItem item = items.get(position);
                handleItemClick(item);
            }
        });
    }

    private void handleItemClick(SettingItem item) {
        // A null row is ignored.
        if (item == null) {
            return;
        }
        switch (item.getType()) {
            case TYPE_PROFILE:
                UserProfileSettingActivity.start(getActivity(), App.getUserId());
                break;
            case TYPE_SECURITY:
                // Screens other than profile and invite are looked up by name through
                // GetChildAc.getParentAc and started with a plain Intent.
                startActivity(new Intent(getActivity(), GetChildAc.getParentAc("SecurityActivity")));
                break;
            case TYPE_ABOUT:
                startActivity(new Intent(getActivity(), GetChildAc.getParentAc("AboutActivity")));
                break;
            case TYPE_FEEDBACK:
                startActivity(new Intent(getActivity(), GetChildAc.getParentAc("FeedBackActivity")));
                break;
            case TYPE_PROTOCOL:
                startActivity(new Intent(getActivity(), GetChildAc.getParentAc("AgreementActivity")));
                break;
            case TYPE_SIGN:
                startActivity(new Intent(getActivity(), GetChildAc.getParentAc("SignActivity")));
                break;
            case TYPE_SETTINGS:
                startActivity(new Intent(getActivity(), GetChildAc.getParentAc("SettingsActivity")));
                break;
            case TYPE_WALLET:
                startActivity(new Intent(getActivity(), GetChildAc.getParentAc("WalletActivity")));
                break;
            case TYPE_IDCARD_AUTH:
                // idcardAuthed is set by requestIdcardAuthStatus, so a tap before that reply
                // arrives still opens the auth screen.
                if (idcardAuthed) { // 已经实名认证通过，不接受点击
                    return;
                }
                startActivity(new Intent(getActivity(), GetChildAc.getParentAc("IdcardAuthActivity")));
                break;
            case TYPE_INVITE:
                InviteFriendActivity.start(getContext());
                break;
        }
    }

    // 查询实名认证信息
    private void requestIdcardAuthStatus() {
        Map<String, String> params = new HashMap<>();
        params.put("os", "android");
        params.put("v", App.encryptVersion(App.getVersionName()));
        SignUtil.genParams(params);
        ApiRequest.getApi()
                .url(Host.getApi_userIdcardAuthView())
                .params(params)
                .build()
                .enqueue(new JsonCallback<IdcardAuthBean>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors go to JsonCallback's own handling; the list is not rebuilt.
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(IdcardAuthBean response) {
                        // A reply that arrives after the fragment has left its activity is dropped.
                        if (!isAdded()) {
                            return;
                        }
                        // A null reply, null data or a status other than 1 leaves the row
                        // unchanged, but the list is still rebuilt and redrawn below.
                        if (response != null) {
                            IdcardAuthBean.IdcarAuthInfo data = response.data;
                            if (data != null) {
                                if (data.status == 1) { // 已通过认证，不接受任何点击
                                    idcardAuthed = true;
                                    // idcardAuthItem exists only if SHOW_IDCARD_AUTH held during
                                    // an earlier build; otherwise only the flag is set.
                                    if (idcardAuthItem != null) {
                                        idcardAuthItem.setSubtitle("已通过");
                                    }
                                }
                            }
                        }
                        // The rebuild reuses idcardAuthItem, so the 已通过 subtitle set above carries
                        // into the new list.
                        buildItemList(true);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Fetches whether a mobile number is required, using the same signed os and v parameters as
     * the other requests.
     */
    public void requestMustMobile() {
        HashMap<String, String> params = new HashMap<>();
        params.put("os", "android");
        params.put("v", App.encryptVersion(App.getVersionName()));
        SignUtil.genParams(params);
        ApiRequest.getApi()
                .url(Host.getApi_Ismustmobile())
                .params(params)
                .build()
                .enqueue(new JsonCallback<IsmustmobileBean>() {
                    @Override
                    public void onResponse(IsmustmobileBean response) {
                        // A reply that arrives once the fragment is detached is dropped before the
                        // value is read.
                        if (isDetached()) {
                            return;
                        }
                        IsmustmobileBean.DataBean data = response.getData();
                        mustMobile = data.getIsmustmobile();
                    }
                });
    }

    /**
     * Holds the last ismustmobile value from requestMustMobile; it is 0 until that reply arrives.
     */
    private int mustMobile;

    /**
     * Passes this fragment as the SwitchListener so toggles reach updateItem. It needs listView,
     * so it runs after findView in initView.
     */
    private void initAdapter() {
        adapter = new ProfileAdapter(getActivity(), this, items);
        listView.setAdapter(adapter);
    }

    /**
     * Clears and refills items in display order: head row, optional wallet, optional real-name,
     * invite, optional sign, security only at vip state 0, then feedback, about, protocol and
     * settings, with divider and spacer rows between them. Every row is a new object except
     * signItem and idcardAuthItem, which are reused so state set by network callbacks stays.
     * Callers call notifyDataSetChanged afterwards.
     */
    private void buildItemList(boolean idcardAuthed) {
        items.clear();
        items.add(SettingItem.divider());
        items.add(new SettingItem(TYPE_PROFILE, SettingItem.VIEW_TYPE_HEAD));
        items.add(SettingItem.spacer());

        // 我的钱包
        if (AppConstant.SHOW_WALLET) {
            items.add(new SettingItem(TYPE_WALLET, "我的钱包", SettingItem.VIEW_TYPE_NORMAL, R.drawable.setting_wallt));
            items.add(SettingItem.divider());
        }

        // 实名认证
        if (AppConstant.SHOW_IDCARD_AUTH) {
            if (idcardAuthItem == null) {
                idcardAuthItem = new SettingItem(TYPE_IDCARD_AUTH, "实名认证", SettingItem.VIEW_TYPE_NORMAL, R.drawable.icon_setting_idcard);
            }
            items.add(idcardAuthItem);
            items.add(SettingItem.divider());
        }
        // 邀请好友
        items.add(new SettingItem(TYPE_INVITE, "邀请好友", SettingItem.VIEW_TYPE_NORMAL, R.drawable.setting_invite));
        items.add(SettingItem.divider());

        if (AppConstant.SHOW_SIGN) {
            if (signItem == null) {
                signItem = new SettingItem(TYPE_SIGN, "签到", SettingItem.VIEW_TYPE_NORMAL, R.drawable.setting_tak);
            }
            items.add(signItem);
            items.add(SettingItem.spacer());
        }

        // The security row appears only when getVipState() is 0, but the divider after it is added
        // either way.
        if (App.getUserInfo().getVipState() == 0) {
            items.add(new SettingItem(TYPE_SECURITY, getString(R.string.security_and_privacy), SettingItem.VIEW_TYPE_NORMAL, R.drawable.setting_seurity));
        }
        items.add(SettingItem.divider());
        items.add(new SettingItem(TYPE_FEEDBACK, getString(R.string.setting_feedback), SettingItem.VIEW_TYPE_NORMAL, R.drawable.setting_feedack));
        items.add(SettingItem.divider());
        items.add(new SettingItem(TYPE_ABOUT, getString(R.string.setting_about), SettingItem.VIEW_TYPE_NORMAL, R.drawable.setting_about));
        items.add(SettingItem.divider());
        items.add(new SettingItem(TYPE_PROTOCOL, getString(R.string.setting_protocol), SettingItem.VIEW_TYPE_NORMAL, R.drawable.setting_protocol));
        items.add(SettingItem.spacer());
        items.add(new SettingItem(TYPE_SETTINGS, getString(R.string.setting_setting), SettingItem.VIEW_TYPE_NORMAL, R.drawable.setting_settng));
        items.add(SettingItem.spacer());
    }

    /**
     * One receiver handles both actions. It is registered on the host activity, and
     * unregisterRefreshReceiver removes it from that same activity.
     */
    private void registerRefreshReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_REFRESH_GLOBAL_SIGN);
        filter.addAction(ACTION_REFRESH_PAGE);
        getActivity().registerReceiver(refreshReceiver, filter);
    }

    private void unregisterRefreshReceiver() {
        getActivity().unregisterReceiver(refreshReceiver);
    }

    // 提示设置密保问题
    public void showWalletQuestionDialog() {
        // Asks the server about security questions. Code 1 shows an OK/cancel dialog whose OK
        // opens the question setup screen; any other code, or an error, shows nothing.
        Map<String, String> params = new HashMap<>();
        params.put("os", "android");
        params.put("v", App.encryptVersion(App.getVersionName()));
        SignUtil.genParams(params);
        ApiRequest.getApi()
                .url(Host.getApi_WalletQuestion())
                .params(params)
                .build()
                .enqueue(new JsonCallback<BaseBean>() {
                    @Override
                    public void onResponse(BaseBean response) {

                        if (response.getCode() == 1) {
                            EasyAlertDialogHelper.createOkCancelDiolag(getActivity(), "提示",
                                    "还没有设置密保问题,是否设置?", true, new EasyAlertDialogHelper.OnDialogActionListener() {
                                        @Override
                                        public void doCancelAction() {
                                        }

                                        @Override
                                        public void doOkAction() {
                                            // getActivity() is read when OK is pressed, not when
                                            // the request was sent.
                                            startActivity(new Intent(getActivity(), GetChildAc.getParentAc("WalletQuestionSetActivity")));
                                        }
                                    }).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    // 提示设置支付密码
    public void showPayPasswordDialog() {
        // Shows the dialog at once with no server call. Cancel only closes it, and OK opens the
        // pay-password screen by name through GetChildAc.
        EasyAlertDialogHelper.createOkCancelDiolag(getActivity(), "提示",
                "还没有设置支付密码,是否设置?", true, new EasyAlertDialogHelper.OnDialogActionListener() {
                    @Override
                    public void doCancelAction() {
                    }

                    @Override
                    public void doOkAction() {
                        startActivity(new Intent(getActivity(), GetChildAc.getParentAc("ModifyWalletPwdActivity")));
                    }
                }).show();
    }


}
