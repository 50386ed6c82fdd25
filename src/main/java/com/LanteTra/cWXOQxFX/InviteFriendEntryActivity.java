/*
 * Subclasses the invite-friend activity, adding no fields or methods.
 */
package com.LanteTra.cWXOQxFX;

import com.norvarex.dingdatacontact.invite.InviteFriendActivity;

public class InviteFriendEntryActivity extends InviteFriendActivity {
}
