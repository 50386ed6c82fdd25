/*
 * Subclasses RedPacketDetail, adding no fields or methods of its own.
 */
package com.LanteTra.cWXOQxFX;

import com.norvarex.dingdatacontact.redpacket.RedPacketDetail;

public class RedPacketDetailEntryActivity extends RedPacketDetail {
}
