package com.norvarex.dingdatacontact.main.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 账号与安全 page: its title stands in the action bar.
 */
public class SecurityActivity extends AppCompatActivity {
}
