/*
 * Adds no fields, so only BaseBean's code and msg are read.
 */
package com.norvarex.dingdatacontact.Entity;

import com.netease.nim.uikit.rest.entity.BaseBean;

public class BalanceBean extends BaseBean {
}
