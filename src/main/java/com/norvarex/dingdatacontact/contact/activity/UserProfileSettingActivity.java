/*
 * start puts the account into the Intent under one key, and onCreate reads that key back into a
 * single TextView built in code. A missing extra leaves the text empty.
 */
package com.norvarex.dingdatacontact.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 个人资料 page: shows the account it was started for.
 */
public class UserProfileSettingActivity extends AppCompatActivity {

    private static final String EXTRA_ACCOUNT = "account";

    public static void start(Context context, String account) {
        Intent intent = new Intent(context, UserProfileSettingActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, account);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView accountView = new TextView(this);
        accountView.setText(getIntent().getStringExtra(EXTRA_ACCOUNT));
        // The padding is in raw pixels, so it looks smaller on denser screens.
        accountView.setPadding(48, 48, 48, 48);
        setContentView(accountView);
    }
}
