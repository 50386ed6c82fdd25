/*
 * Gives a base activity with no presenter: createPresenter returns null, so BaseMvpActivity skips
 * every presenter call, and getStatusBarMode selects the light, transparent status bar.
 */
package com.lorvania.utillibrary.mvp;

import lib.common.base.mvp.ImageLoader;

public abstract class BaseActivity extends BaseMvpActivity<ImageLoader.BasePresenter> implements ImageLoader.GlideRequests {

    @Override
    public ImageLoader.BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getStatusBarMode() {
        return MODE_LIGHT_STATUS;
    }
}
