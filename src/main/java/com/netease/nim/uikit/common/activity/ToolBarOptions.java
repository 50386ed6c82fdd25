/*
 * A mutable holder whose public fields are set before it is passed to UI.setToolBar.
 */
package com.netease.nim.uikit.common.activity;

/**
 * What UI.setToolBar shows in the toolbar.
 */
public class ToolBarOptions {
    public String titleString;
}
