/*
 * Picks a recharge circle from the server's list, shown through CircleList_Adapter. A "Reciver"
 * broadcast of type recharge_circle puts "Circle: " and the circle_name extra in the selection
 * line.
 */
package com.quanelio.UI.Fragments;

import android.content.Intent;

import com.quanelio.API.APIClient;
import com.quanelio.Adapter.Operators.CircleList_Adapter;

/**
 * Mobile recharge: the recharge circles; the tapped circle becomes the selected one.
 */
public class Mobile_Service extends Picker_Fragment {

    @Override
    String getTitle() {
        return "Mobile Recharge";
    }

    @Override
    String getPickerType() {
        return "recharge_circle";
    }

    @Override
    void loadList() {
        showList(APIClient.getAPIClient().getCircleList(), CircleList_Adapter::new);
    }

    @Override
    String getSelection(Intent intent) {
        return "Circle: " + intent.getStringExtra("circle_name");
    }
}
