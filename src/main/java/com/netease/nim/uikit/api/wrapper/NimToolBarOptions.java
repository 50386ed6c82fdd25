/*
 * A ToolBarOptions with nothing added, usable wherever UI.setToolBar takes options.
 */
package com.netease.nim.uikit.api.wrapper;

import com.netease.nim.uikit.common.activity.ToolBarOptions;

public class NimToolBarOptions extends ToolBarOptions {
}
