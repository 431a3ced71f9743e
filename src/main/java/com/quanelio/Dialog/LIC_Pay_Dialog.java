package com.quanelio.Dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * The LIC premium payment dialog, in its plainest form: it shows what it is.
 */
public class LIC_Pay_Dialog extends DialogFragment {

    public static LIC_Pay_Dialog newInstance() {
        return new LIC_Pay_Dialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setTitle("LIC Premium").setPositiveButton("Close", null).create();
    }
}
