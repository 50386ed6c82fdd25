package com.norvarex.dingdatacontact.wallet;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 我的钱包 page: its title stands in the action bar.
 */
public class WalletActivity extends AppCompatActivity {
}
