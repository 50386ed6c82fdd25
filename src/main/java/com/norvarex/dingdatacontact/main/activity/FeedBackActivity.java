package com.norvarex.dingdatacontact.main.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 意见反馈 page: its title stands in the action bar.
 */
public class FeedBackActivity extends AppCompatActivity {
}
