package com.norvarex.dingdatacontact.wallet;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 设置支付密码 page: its title stands in the action bar.
 */
public class ModifyWalletPwdActivity extends AppCompatActivity {
}
