package com.norvarex.dingdatacontact.team.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 搜索高级群 page: its title stands in the action bar.
 */
public class AdvancedTeamSearchActivity extends AppCompatActivity {
}
