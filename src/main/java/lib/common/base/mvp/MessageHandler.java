/*
 * Declares toast and loading-indicator calls, with text given as a resource id, a string, or not
 * at all.
 */
package lib.common.base.mvp;

/**
 * Messages a screen shows to the user.
 */
public interface MessageHandler {
    void showToast(int resId);

    void showToast(String message);

    void showLoading();

    void showLoading(int resId);

    void showLoading(String message);

    void hideLoading();
}
