/*
 * Declares callbacks for the six activity lifecycle stages, plus a showLoading request.
 */
package lib.common.base.mvp;

/**
 * A presenter that follows its activity's lifecycle.
 */
public interface MvpPresenter {
    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void showLoading();
}
