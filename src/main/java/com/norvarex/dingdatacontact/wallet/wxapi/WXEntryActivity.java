package com.norvarex.dingdatacontact.wallet.wxapi;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 微信 entry page: its title stands in the action bar.
 */
public class WXEntryActivity extends AppCompatActivity {
}
