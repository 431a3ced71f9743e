/*
 * Wraps one ProgressDialog that a screen shows before a server call and dismisses in both the
 * answer handler and the failure handler.
 */
package com.quanelio.Custom;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The progress dialog shown while a server call is running.
 */
public class DialogLoader {

    private final ProgressDialog progressDialog;

    public DialogLoader(Context context) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        // Since the dialog is not cancelable, Back does not hide it; only hideProgressDialog()
        // does.
        progressDialog.setCancelable(false);
    }

    public void showProgressDialog() {
        progressDialog.show();
    }

    public void hideProgressDialog() {
        progressDialog.dismiss();
    }
}
