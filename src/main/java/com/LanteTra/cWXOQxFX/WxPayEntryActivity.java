/*
 * Subclasses WXEntryActivity, adding no fields or methods of its own.
 */
package com.LanteTra.cWXOQxFX;

import com.norvarex.dingdatacontact.wallet.wxapi.WXEntryActivity;

public class WxPayEntryActivity extends WXEntryActivity {
}
