/*
 * Subclasses the message migration activity, adding no fields or methods.
 */
package com.LanteTra.cWXOQxFX;

import com.norvarex.dingdatacontact.main.activity.MsgMigrationActivity;

public class MsgMigrationEntryActivity extends MsgMigrationActivity {
}
