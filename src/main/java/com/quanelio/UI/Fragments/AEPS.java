/*
 * Reads the Aadhaar number the user typed and asks the server for its mini statement. A status of
 * 1 puts the returned rows in the list through a Statement_Adapter, and any other status shows the
 * server's message in an ERROR toast. The progress dialog is shown before the call and hidden in
 * both the answer handler and the failure handler, so it comes down however the call ends.
 */
package com.quanelio.UI.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanelio.API.APIClient;
import com.quanelio.Adapter.Statement_Adapter;
import com.quanelio.Custom.DialogLoader;
import com.quanelio.Custom.Utilities;
import com.quanelio.Model.AEPS_Model.MiniStatement.StatementData;
import com.quanelio.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * AePS mini statement: the server's statement for the customer's Aadhaar number.
 */
public class AEPS extends Fragment {

    EditText edit_aadhar;
    RecyclerView rv_statement;
    DialogLoader dialogLoader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_aeps, container, false);
        edit_aadhar = rootView.findViewById(R.id.edit_aadhar);
        rv_statement = rootView.findViewById(R.id.rv_statement);
        rv_statement.setLayoutManager(new LinearLayoutManager(getActivity()));
        dialogLoader = new DialogLoader(getActivity());
        rootView.findViewById(R.id.btn_statement).setOnClickListener(view -> {
            // The input is trimmed first, so text made only of spaces counts as empty and is
            // refused before any call is made.
            String aadhar = edit_aadhar.getText().toString().trim();
            if (aadhar.isEmpty()) {
                Utilities.Errormsg(getActivity(), "Info Msg", "Enter the customer's Aadhaar number");
            } else {
                processMiniStatement(aadhar);
            }
        });
        return rootView;
    }

    private void processMiniStatement(String aadhar) {
        dialogLoader.showProgressDialog();
        Call<StatementData> call = APIClient.getAPIClient().getMiniStatement(aadhar);
        call.enqueue(new Callback<StatementData>() {
            @Override
            public void onResponse(Call<StatementData> call, Response<StatementData> response) {
                // The dialog is hidden before the other checks, so it also goes away on non-2xx
                // answers and when the fragment has already left its activity.
                dialogLoader.hideProgressDialog();
                // A non-2xx answer or a detached fragment ends here with no message to the user.
                if (!response.isSuccessful() || getActivity() == null) {
                    return;
                }
                if (response.body().getStatus() == 1) {
                    // Each search sets a new adapter, so the list shows only the latest statement
                    // and never adds to an earlier one.
                    rv_statement.setAdapter(new Statement_Adapter(response.body().getData()));
                } else {
                    Utilities.Errormsg(getActivity(), "Error Message", response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<StatementData> call, Throwable t) {
                dialogLoader.hideProgressDialog();
            }
        });
    }
}
