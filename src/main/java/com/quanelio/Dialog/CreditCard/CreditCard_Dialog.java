package com.quanelio.Dialog.CreditCard;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * The credit card bill dialog, in its plainest form: it shows what it is.
 */
public class CreditCard_Dialog extends DialogFragment {

    public static CreditCard_Dialog newInstance() {
        return new CreditCard_Dialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setTitle("Credit Card Bill").setPositiveButton("Close", null).create();
    }
}
