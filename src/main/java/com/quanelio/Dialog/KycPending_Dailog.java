package com.quanelio.Dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * Says that the merchant's KYC is pending. Closing it tells the Dashboard ("dialog_back") to re-read the KYC code.
 */
public class KycPending_Dailog extends DialogFragment {

    public static KycPending_Dailog newInstance() {
        return new KycPending_Dailog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setTitle("KYC Pending")
                .setMessage("Your KYC is under review. This service opens once it is approved.").setPositiveButton("Close", null).create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Intent updates1 = new Intent("Reciver");
        updates1.setPackage(requireContext().getPackageName());
        updates1.putExtra("type", "dialog_back");
        requireContext().sendBroadcast(updates1);
    }
}
