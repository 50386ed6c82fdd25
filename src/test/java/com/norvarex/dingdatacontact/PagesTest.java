/*
 * Opens the app's pages under Robolectric against the StubServer and checks what each shows first.
 * It covers the agreement page's server-provided title and text and its back button, the
 * action-bar title of every page in a table, and the profile page started for one account. The
 * table is a LinkedHashMap, so pages open one after another in the order listed.
 */
package com.norvarex.dingdatacontact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.LanteTra.cWXOQxFX.AdvancedTeamSearchEntryActivity;
import com.LanteTra.cWXOQxFX.ModifyWalletPwdEntryActivity;
import com.LanteTra.cWXOQxFX.MsgMigrationEntryActivity;
import com.LanteTra.cWXOQxFX.RedPacketDetailEntryActivity;
import com.LanteTra.cWXOQxFX.SendGroupRedPacketEntryActivity;
import com.LanteTra.cWXOQxFX.WxPayEntryActivity;
import com.norvarex.dingdatacontact.contact.activity.UserProfileSettingActivity;
import com.norvarex.dingdatacontact.main.activity.AboutActivity;
import com.norvarex.dingdatacontact.main.activity.FeedBackActivity;
import com.norvarex.dingdatacontact.main.activity.IdcardAuthActivity;
import com.norvarex.dingdatacontact.main.activity.SecurityActivity;
import com.norvarex.dingdatacontact.main.activity.SettingsActivity;
import com.norvarex.dingdatacontact.main.activity.SignActivity;
import com.norvarex.dingdatacontact.wallet.WalletActivity;
import com.norvarex.dingdatacontact.wallet.WalletQuestionSetActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void agreementShowsTheServersTextsAndBackCloses() {
        AgreementActivity activity = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.tv_shi);
        // The title stays empty until the agreement request answers, so waiting on its length
        // avoids reading it early.
        Backend.await(() -> title.getText().length() > 0);
        assertEquals("用户协议与隐私政策", title.getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.shiyong)).getText().toString().contains("欢迎使用本应用。"));
        activity.findViewById(R.id.agree_back).performClick();
        // agree_back finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void everyRegisteredPageOpensWithItsTitle() {
        Map<Class<? extends AppCompatActivity>, String> pages = new LinkedHashMap<>();
        pages.put(SecurityActivity.class, "账号与安全");
        pages.put(AboutActivity.class, "关于");
        pages.put(FeedBackActivity.class, "意见反馈");
        pages.put(SignActivity.class, "签到");
        pages.put(SettingsActivity.class, "设置");
        pages.put(IdcardAuthActivity.class, "实名认证");
        pages.put(WalletActivity.class, "我的钱包");
        pages.put(WalletQuestionSetActivity.class, "设置密保问题");
        pages.put(AdvancedTeamSearchEntryActivity.class, "搜索高级群");
        pages.put(ModifyWalletPwdEntryActivity.class, "设置支付密码");
        pages.put(MsgMigrationEntryActivity.class, "消息迁移");
        pages.put(RedPacketDetailEntryActivity.class, "红包详情");
        pages.put(SendGroupRedPacketEntryActivity.class, "发群红包");
        pages.put(WxPayEntryActivity.class, "微信支付");
        for (Map.Entry<Class<? extends AppCompatActivity>, String> page : pages.entrySet()) {
            // setup() runs create, start and resume, so a title set in any of them is seen.
            AppCompatActivity activity = Robolectric.buildActivity(page.getKey()).setup().get();
            assertEquals(page.getValue(), activity.getSupportActionBar().getTitle().toString());
        }
    }

    @Test
    public void userProfilePageShowsItsAccount() {
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // start builds the intent from AboutActivity, and the page is then built from that same
        // intent, so the account extra arrives exactly as the app sends it.
        UserProfileSettingActivity.start(about, "10001");
        UserProfileSettingActivity page = Robolectric.buildActivity(UserProfileSettingActivity.class,
                shadowOf(about).getNextStartedActivity()).setup().get();
        assertEquals("个人资料", page.getSupportActionBar().getTitle().toString());
        ViewGroup content = page.findViewById(android.R.id.content);
        // The account id is expected as the first child of the content view.
        assertEquals("10001", ((TextView) content.getChildAt(0)).getText().toString());
    }
}
