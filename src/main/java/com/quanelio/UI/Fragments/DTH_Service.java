/*
 * Picks a DTH operator from the server's list, shown through DTH_OperatorList_Adapter. A "Reciver"
 * broadcast of type DTH_Services puts "Operator: " and the operator_name extra in the selection
 * line.
 */
package com.quanelio.UI.Fragments;

import android.content.Intent;

import com.quanelio.API.APIClient;
import com.quanelio.Adapter.Operators.DTH_OperatorList_Adapter;

/**
 * DTH recharge: the DTH operators; the tapped operator becomes the selected one.
 */
public class DTH_Service extends Picker_Fragment {

    @Override
    String getTitle() {
        return "DTH Recharge";
    }

    @Override
    String getPickerType() {
        return "DTH_Services";
    }

    @Override
    void loadList() {
        showList(APIClient.getAPIClient().getDTHOperators(), DTH_OperatorList_Adapter::new);
    }

    @Override
    String getSelection(Intent intent) {
        return "Operator: " + intent.getStringExtra("operator_name");
    }
}
