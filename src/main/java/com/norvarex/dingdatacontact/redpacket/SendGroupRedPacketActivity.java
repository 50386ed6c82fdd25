package com.norvarex.dingdatacontact.redpacket;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 发群红包 page: its title stands in the action bar.
 */
public class SendGroupRedPacketActivity extends AppCompatActivity {
}
