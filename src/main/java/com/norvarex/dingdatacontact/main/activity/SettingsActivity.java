package com.norvarex.dingdatacontact.main.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 设置 page: its title stands in the action bar.
 */
public class SettingsActivity extends AppCompatActivity {
}
