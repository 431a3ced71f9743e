/*
 * Picks a FASTag operator from the server's list, shown through FastTag_Adapter. A "Reciver"
 * broadcast of type Fasttag_Services puts "Operator: " and the operator_name extra in the
 * selection line.
 */
package com.quanelio.UI.Fragments;

import android.content.Intent;

import com.quanelio.API.APIClient;
import com.quanelio.Adapter.Operators.FastTag_Adapter;

/**
 * FASTag recharge: the FASTag operators; the tapped operator becomes the selected one.
 */
public class FastTag_Service extends Picker_Fragment {

    @Override
    String getTitle() {
        return "FASTag Recharge";
    }

    @Override
    String getPickerType() {
        return "Fasttag_Services";
    }

    @Override
    void loadList() {
        showList(APIClient.getAPIClient().getFastTagOperators(), FastTag_Adapter::new);
    }

    @Override
    String getSelection(Intent intent) {
        return "Operator: " + intent.getStringExtra("operator_name");
    }
}
