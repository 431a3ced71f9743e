package com.quanelio.Dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

/**
 * Says that the merchant's KYC is pending. Closing it tells the Dashboard ("dialog_back") to
 * re-read the KYC code.
 */
public class KycPending_Dailog extends Kyc_Dailog {

    public static KycPending_Dailog newInstance() {
        return new KycPending_Dailog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setTitle("KYC Pending")
                .setMessage("Your KYC is under review. This service opens once it is approved.").setPositiveButton("Close", null).create();
    }
}
