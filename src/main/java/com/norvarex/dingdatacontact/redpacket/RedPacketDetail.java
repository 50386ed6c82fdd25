package com.norvarex.dingdatacontact.redpacket;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 红包详情 page: its title stands in the action bar.
 */
public class RedPacketDetail extends AppCompatActivity {
}
