package com.norvarex.dingdatacontact.main.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 关于 page: its title stands in the action bar.
 */
public class AboutActivity extends AppCompatActivity {
}
