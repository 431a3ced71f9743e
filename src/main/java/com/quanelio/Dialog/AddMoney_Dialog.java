package com.quanelio.Dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * The add-money dialog, in its plainest form: it shows what it is.
 */
public class AddMoney_Dialog extends DialogFragment {

    public static AddMoney_Dialog newInstance() {
        return new AddMoney_Dialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setTitle("Add Money").setPositiveButton("Close", null).create();
    }
}
