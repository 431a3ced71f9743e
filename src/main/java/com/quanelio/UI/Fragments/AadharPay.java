package com.quanelio.UI.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * The Aadhar Pay screen, in its plainest form: it shows what it is.
 */
public class AadharPay extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView rootView = new TextView(getActivity());
        rootView.setPadding(32, 32, 32, 32);
        rootView.setText("Aadhar Pay");
        return rootView;
    }
}
