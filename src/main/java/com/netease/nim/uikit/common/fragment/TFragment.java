/*
 * Gives subclasses findView over the fragment's own view, plus one lazily created progress dialog
 * that show and hide reuse.
 */
package com.netease.nim.uikit.common.fragment;

import android.app.ProgressDialog;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Base of the uikit fragments: view look-up and a progress dialog.
 */
public abstract class TFragment extends Fragment {

    private ProgressDialog progressDialog;

    protected <T extends View> T findView(int id) {
        // Works only between onCreateView and onDestroyView, because getView() is null outside
        // that window.
        return getView().findViewById(id);
    }

    protected void showProgressDialog() {
        // The dialog is created once, on the first show, and kept. It stays bound to the activity
        // that was current at that time.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        progressDialog.show();
    }

    protected void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
