/*
 * Subclasses call setToolBar after setContentView, because findViewById needs the layout. It makes
 * the toolbar the action bar and makes its back arrow finish the activity.
 */
package com.netease.nim.uikit.common.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Base of the uikit screens: a layout toolbar as the action bar, with a back arrow that closes
 * the screen.
 */
public abstract class UI extends AppCompatActivity {

    public void setToolBar(int toolBarId, ToolBarOptions options) {
        Toolbar toolbar = findViewById(toolBarId);
        toolbar.setTitle(options.titleString);
        setSupportActionBar(toolbar);
        // setSupportActionBar has to come first, because getSupportActionBar returns null before
        // it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());
    }
}
