package com.norvarex.dingdatacontact.main.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 消息迁移 page: its title stands in the action bar.
 */
public class MsgMigrationActivity extends AppCompatActivity {
}
