/*
 * Shows the fact_type taken from the arguments and the Aadhaar number taken from the session, and
 * on Proceed posts both to api/two-factor. A status of 1 stores "1" as the registration flag when
 * fact_type is "Registration", or as the auth flag for any other value, then broadcasts
 * "Auth_status" and closes. Any other status shows the server's message in an ERROR toast. The
 * caller must set arguments holding "fact_type" before showing the dialog.
 */
package com.quanelio.Dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.quanelio.API.APIClient;
import com.quanelio.Custom.Session_management;
import com.quanelio.Custom.Utilities;
import com.quanelio.Model.ResponseData;
import com.quanelio.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Two-factor registration or authentication ("fact_type") of the merchant's Aadhaar number. On
 * success the flag is stored in the session and the Dashboard is told ("Auth_status").
 */
public class Two_Factor_AUTH extends DialogFragment {

    String fact_type, aadhar;
    Session_management session_management;

    public static Two_Factor_AUTH newInstance() {
        return new Two_Factor_AUTH();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fact_register_dialog, container, false);
        session_management = new Session_management(getActivity());
        fact_type = getArguments().getString("fact_type");
        // An Aadhaar number that was never stored in the session reads as "" and is sent as that.
        aadhar = session_management.getUserDetails().get("aadhar");

        TextView txt_desc = rootView.findViewById(R.id.txt_desc);
        Button btn_close = rootView.findViewById(R.id.btn_close);
        Button btn_proceed = rootView.findViewById(R.id.btn_proceed);
        txt_desc.setText("Two factor " + fact_type + "\nAadhaar: " + aadhar);
        btn_proceed.setText("Proceed");
        btn_close.setOnClickListener(view -> dismiss());
        btn_proceed.setOnClickListener(view -> processTwoFactor());
        return rootView;
    }

    private void processTwoFactor() {
        Call<ResponseData<Object>> call = APIClient.getAPIClient().getTwoFactor(fact_type, aadhar);
        call.enqueue(new Callback<ResponseData<Object>>() {
            @Override
            public void onResponse(Call<ResponseData<Object>> call, Response<ResponseData<Object>> response) {
                // Answers that arrive after the dialog has left its activity are dropped, because
                // the session update, the broadcast and the toast all need the activity. Non-2xx
                // answers are dropped here as well, with no message.
                if (!response.isSuccessful() || getActivity() == null) {
                    return;
                }
                if (response.body().getStatus() == 1) {
                    // The comparison is exact text, so "registration" in lower case is treated as
                    // authentication.
                    if (fact_type.equals("Registration")) {
                        session_management.updateFactReg("1");
                    } else {
                        session_management.updateFactAuth("1");
                    }
                    // The "Reciver" action with type "Auth_status" is scoped to this app's
                    // package, so only the app's own receivers hear that a flag was set.
                    Intent updates = new Intent("Reciver");
                    updates.setPackage(getActivity().getPackageName());
                    updates.putExtra("type", "Auth_status");
                    getActivity().sendBroadcast(updates);
                    dismiss();
                } else {
                    Utilities.Errormsg(getActivity(), "Error Message", response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseData<Object>> call, Throwable t) {
            }
        });
    }
}
