package com.norvarex.dingdatacontact.main.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 签到 page: its title stands in the action bar.
 */
public class SignActivity extends AppCompatActivity {
}
