/*
 * Subclasses the group red packet activity, adding no fields or methods.
 */
package com.LanteTra.cWXOQxFX;

import com.norvarex.dingdatacontact.redpacket.SendGroupRedPacketActivity;

public class SendGroupRedPacketEntryActivity extends SendGroupRedPacketActivity {
}
