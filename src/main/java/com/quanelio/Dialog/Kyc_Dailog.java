/*
 * Builds a one-button alert. However it closes, onDismiss() sends a "Reciver" broadcast with type
 * "dialog_back". KycPending_Dailog inherits this broadcast because it overrides only
 * onCreateDialog().
 */
package com.quanelio.Dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * Says that the merchant's KYC is not done. Closing it tells the Dashboard ("dialog_back") to
 * re-read the KYC code.
 */
public class Kyc_Dailog extends DialogFragment {

    public static Kyc_Dailog newInstance() {
        return new Kyc_Dailog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setTitle("KYC Not Done")
                .setMessage("Complete your KYC to use this service.").setPositiveButton("Close", null).create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Intent updates = new Intent("Reciver");
        // Setting the package means only receivers inside this app get the broadcast.
        updates.setPackage(requireContext().getPackageName());
        updates.putExtra("type", "dialog_back");
        requireContext().sendBroadcast(updates);
    }
}
