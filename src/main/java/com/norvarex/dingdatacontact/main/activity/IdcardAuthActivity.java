package com.norvarex.dingdatacontact.main.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 实名认证 page: its title stands in the action bar.
 */
public class IdcardAuthActivity extends AppCompatActivity {
}
