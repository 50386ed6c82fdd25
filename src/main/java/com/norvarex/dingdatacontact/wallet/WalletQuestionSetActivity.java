package com.norvarex.dingdatacontact.wallet;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 设置密保问题 page: its title stands in the action bar.
 */
public class WalletQuestionSetActivity extends AppCompatActivity {
}
