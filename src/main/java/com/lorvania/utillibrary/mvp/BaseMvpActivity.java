/*
 * Builds a base activity around an optional presenter, a loading dialog, a message handler and a
 * record of which fragment each container shows. onCreate creates these, calls createPresenter and
 * initUI, then builds the handler, hides the action bar and applies the status bar mode. initData
 * and initListeners run later, from a runnable posted to the decor view, right after
 * presenter.showLoading. Each lifecycle callback is passed on to the presenter when one exists.
 * Toast and loading calls made off the main thread are posted back through the handler, which also
 * hands messages to onHandleMessage while the activity is still reachable.
 */
package com.lorvania.utillibrary.mvp;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;

import java.lang.ref.WeakReference;

import lib.common.base.dialog.LoadingDialog;
import lib.common.base.log.Logger;
import lib.common.base.mvp.MessageHandler;
import lib.common.base.mvp.MvpPresenter;

public abstract class BaseMvpActivity<T extends MvpPresenter> extends AppCompatActivity
        implements MessageHandler{

    public Logger logger;
    /**
     * Assigned in onCreate only after initUI returns, so it is still null while initUI runs.
     */
    public ActivityHandler handler;

    private T presenter;
    private LoadingDialog loadingDialog;
    /**
     * Maps a container view id to the fragment switchFragment last made visible in it.
     */
    private SparseArray<Fragment> fragments;
    /**
     * Cached in onCreate so onWindowFocusChanged can tell whether to reapply sticky immersive
     * flags.
     */
    private int statusBarMode = -1;

    /**
     * onCreate acts only on LIGHT_STATUS and IMMERSIVE; STICKY_IMMERSIVE is applied in
     * onWindowFocusChanged, and NONE matches the field's starting value.
     */
    public static int MODE_NONE = -1;
    public static int MODE_LIGHT_STATUS = 1;
    public static int MODE_IMMERSIVE = 2;
    public static int MODE_STICKY_IMMERSIVE = 3;

    public abstract void initUI();
    public abstract void initData();
    public abstract void initListeners();
    public abstract T createPresenter();
    /**
     * Receives messages sent through handler; the handler is built on the main thread in onCreate,
     * so they arrive on the main looper.
     */
    public abstract void onHandleMessage(Message msg);

    private void initHandler() {
        handler = new ActivityHandler(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logger = Logger.getInstance();
        fragments = new SparseArray<>();
        loadingDialog = new LoadingDialog();
        // The presenter is created before initUI, so initUI can already reach it through
        // getPresenter; a null result turns off all forwarding.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.onCreate();
        }
        initUI();
        initHandler();

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        statusBarMode = getStatusBarMode();
        if (statusBarMode == MODE_LIGHT_STATUS) {
            setLightStatusBar();
        } else if (statusBarMode == MODE_IMMERSIVE) {
            setImmersiveStatusBar();
        }
        // Posting defers this work until after onCreate returns and the decor view processes its
        // queue, so initData and initListeners see a fully set-up window.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                if (presenter != null) {
                    presenter.showLoading();
                }
                initData();
                initListeners();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Sticky immersive flags are set only here, each time the window gains focus, and only on
        // API 19 or newer.
        if(statusBarMode == MODE_STICKY_IMMERSIVE) {
            if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        }
    }

    /**
     * Starts the target with no extras and keeps this activity on the back stack.
     */
    public void navigateTo(Class<?> targetClass) {
       navigateWithBundle(targetClass, null, false);
    }

    /**
     * Extras are copied only when non-null; the result comes back to onActivityResult with the
     * same requestCode.
     */
    public void navigateForResult(Class<?> targetClass, Bundle extra, int requestCode) {
        Intent intent = new Intent(this, targetClass);
        if (extra != null) {
            intent.putExtras(extra);
        }
        startActivityForResult(intent, requestCode);
    }

    public void navigateWithBundle(Class<?> targetClass, Bundle extra, boolean isFinished) {
        Intent intent = new Intent(this, targetClass);
        if (extra != null) {
            intent.putExtras(extra);
        }
        startActivity(intent);
        // finish comes after startActivity, so the new screen opens first and this activity then
        // leaves the back stack.
        if (isFinished) {
            finish();
        }
    }

    @Override
    public void showToast(@StringRes int resId) {
        showToast(getString(resId));
    }

    @Override
    public void showToast(final String message) {
        // Off the main thread, the same call is re-posted through handler; when it runs again it
        // passes this check and shows the toast.
        if (!isMainThread()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showToast(message);
                }
            });
            return;
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        // Shows the dialog with an empty message.
        showLoading("");
    }

    @Override
    public void showLoading(@StringRes int resId) {
        showLoading(getString(resId));
    }

    @Override
    public void showLoading(final String message) {
        // Same re-post pattern as showToast: the dialog is only touched on the main thread.
        if (!isMainThread()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showLoading(message);
                }
            });
            return;
        }
        logger.info("show : " + message);
        loadingDialog.setMessage(message);
        loadingDialog.show(getSupportFragmentManager(), "loading");
    }

    @Override
    public void hideLoading() {
        // Re-posts to the main thread before dismissing, like showLoading.
        if (!isMainThread()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                }
            });
            return;
        }
        loadingDialog.dismiss();
    }

    public T getPresenter() {
        return presenter;
    }

    public int getStatusBarMode() {
        return MODE_NONE;
    }

    /**
     * Worked cases: if no fragment is recorded for id, the fragment is added, or shown if already
     * added. If a different fragment is recorded, that one is hidden first. If the same fragment
     * is recorded, nothing is committed and the record is unchanged.
     */
    public void switchFragment(@IdRes int id, Fragment fragment) {
        Fragment currentFragment = fragments.get(id);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (currentFragment != null && currentFragment != fragment) {
            if (!fragment.isAdded()) {
                transaction.hide(currentFragment).add(id, fragment).commit();
            } else {
                transaction.hide(currentFragment).show(fragment).commit();
            }
            fragments.put(id, fragment);
        } else if (currentFragment == null) {
            if (!fragment.isAdded()) {
                transaction.add(id, fragment).commit();
            } else {
                transaction.show(fragment).commit();
            }
            fragments.put(id, fragment);
        }
    }

    public void setLightStatusBar() {
        // setStatusBarColor exists only from API 21. With a transparent bar,
        // LAYOUT_FULLSCREEN lets content draw under the status bar.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public void setImmersiveStatusBar() {
        // Sets only the fullscreen flag, with no API check, and only once from onCreate.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public boolean isMainThread() {
        // Compares thread ids to see whether the caller is on the main looper's thread.
        return Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId();
    }


    /**
     * Static and holding only a WeakReference, so queued messages do not keep the activity
     * reachable; once it has been collected, messages are dropped silently.
     */
    public static class ActivityHandler extends Handler {

        public WeakReference<BaseMvpActivity> activityRef;

        public ActivityHandler(BaseMvpActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseMvpActivity activity = activityRef.get();
            if (activity != null) {
                activity.onHandleMessage(msg);
            }
        }
    }
}
