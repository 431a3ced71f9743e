package com.quanelio.Dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * The account-opening dialog, in its plainest form: it shows what it is.
 */
public class AccountOpen_Dialog extends DialogFragment {

    public static AccountOpen_Dialog newInstance() {
        return new AccountOpen_Dialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setTitle("Account Opening").setPositiveButton("Close", null).create();
    }
}
