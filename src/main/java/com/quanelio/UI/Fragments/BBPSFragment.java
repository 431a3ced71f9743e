/*
 * Shows the bill operators that the server returns for the "category" argument and lets the search
 * field narrow them by name. loadList first attaches the search watcher, then hands
 * Picker_Fragment.showList the server call and an adapter factory. The factory keeps both the full
 * list and the adapter, and filter later reads both. Until the list has arrived the adapter is
 * null, so typing does nothing.
 */
package com.quanelio.UI.Fragments;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.quanelio.API.APIClient;
import com.quanelio.Adapter.Operators.BBPSOperator_Adapter;
import com.quanelio.Model.BBPS_Model.BBPSOperatorListData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The bill operators of one category ("Title" and "category" arguments), narrowed by the search
 * field; the tapped operator becomes the selected one.
 */
public class BBPSFragment extends Picker_Fragment {

    /**
     * This is the full list from the server. filter searches it rather than the rows on screen, so
     * deleting letters brings hidden rows back.
     */
    List<BBPSOperatorListData> operatorList = new ArrayList<>();
    BBPSOperator_Adapter operatorAdapter;

    @Override
    String getTitle() {
        return getArguments().getString("Title");
    }

    @Override
    String getPickerType() {
        return "BBPS_Services";
    }

    @Override
    void loadList() {
        edit_search.setVisibility(View.VISIBLE);
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
        showList(APIClient.getAPIClient().getBBPSOperators(getArguments().getString("category")), list -> {
            operatorList = list;
            operatorAdapter = new BBPSOperator_Adapter(list);
            return operatorAdapter;
        });
    }

    private void filter(String text) {
        // This guards the time before the server answers, and the case where the answer was
        // refused or failed, when no adapter exists.
        if (operatorAdapter == null) {
            return;
        }
        List<BBPSOperatorListData> filtered = new ArrayList<>();
        for (BBPSOperatorListData operator : operatorList) {
            // The match is a case-insensitive substring test in the default locale, so typing
            // "pow" keeps an operator named "Power Co". An empty text matches every operator and
            // restores the full list.
            if (operator.getOperator_name().toLowerCase(Locale.getDefault()).contains(text.toLowerCase(Locale.getDefault()))) {
                filtered.add(operator);
            }
        }
        operatorAdapter.filterList(filtered);
    }

    @Override
    String getSelection(Intent intent) {
        return "Operator: " + intent.getStringExtra("operator_name");
    }
}
