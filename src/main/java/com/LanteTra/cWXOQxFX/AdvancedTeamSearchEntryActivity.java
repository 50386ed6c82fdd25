/*
 * Subclasses the team search activity, adding no fields or methods.
 */
package com.LanteTra.cWXOQxFX;

import com.norvarex.dingdatacontact.team.activity.AdvancedTeamSearchActivity;

public class AdvancedTeamSearchEntryActivity extends AdvancedTeamSearchActivity {
}
