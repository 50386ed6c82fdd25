/*
 * Subclasses the wallet password activity, adding no fields or methods.
 */
package com.LanteTra.cWXOQxFX;

import com.norvarex.dingdatacontact.wallet.ModifyWalletPwdActivity;

public class ModifyWalletPwdEntryActivity extends ModifyWalletPwdActivity {
}
