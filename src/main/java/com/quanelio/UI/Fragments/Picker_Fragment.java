/*
 * Base for the list pickers. onCreateView inflates the shared layout, sets the subclass's title
 * and then calls loadList, where subclasses call showList with a server call and an adapter
 * factory. showList keeps a progress dialog up until the answer comes. On status 1 it installs the
 * factory's adapter, and on any other status it shows the server's message. While the fragment is
 * resumed, a receiver on the "Reciver" action writes getSelection's text into txt_selected when
 * the broadcast's type equals getPickerType.
 */
package com.quanelio.UI.Fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanelio.Custom.DialogLoader;
import com.quanelio.Custom.Utilities;
import com.quanelio.Model.ResponseData;
import com.quanelio.R;

import java.util.List;
import java.util.function.Function;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * What the operator and circle pickers share: the list the server gives, shown through the
 * screen's adapter, and the row that the adapter's "Reciver" broadcast of the screen's own type
 * hands back, shown as the selection.
 */
public abstract class Picker_Fragment extends Fragment {

    TextView txt_selected;
    EditText edit_search;
    RecyclerView rv_list;
    DialogLoader dialogLoader;

    abstract String getTitle();

    /** The "type" of the adapter's broadcast. */
    abstract String getPickerType();

    abstract void loadList();

    /** The text shown for the row that the broadcast hands back. */
    abstract String getSelection(Intent intent);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_picker, container, false);
        ((TextView) rootView.findViewById(R.id.txt_title)).setText(getTitle());
        txt_selected = rootView.findViewById(R.id.txt_selected);
        edit_search = rootView.findViewById(R.id.edit_search);
        rv_list = rootView.findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        dialogLoader = new DialogLoader(getActivity());
        // loadList runs only after every view field is set, because subclasses use edit_search and
        // showList uses rv_list and dialogLoader.
        loadList();
        return rootView;
    }

    /** Lists the call's rows through the adapter that adapterFor makes, or shows the server's message. */
    <D, T extends ResponseData<List<D>>> void showList(Call<T> call, final Function<List<D>, RecyclerView.Adapter<?>> adapterFor) {
        dialogLoader.showProgressDialog();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                dialogLoader.hideProgressDialog();
                // An unsuccessful HTTP status, or a fragment no longer attached to an activity,
                // drops the answer without a message. The dialog is hidden first, so it does not
                // stay up in either case.
                if (!response.isSuccessful() || getActivity() == null) {
                    return;
                }
                if (response.body().getStatus() == 1) {
                    rv_list.setAdapter(adapterFor.apply(response.body().getData()));
                } else {
                    Utilities.Errormsg(getActivity(), "Error Message", response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // A network failure only hides the dialog. The list stays empty and no message is
                // shown.
                dialogLoader.hideProgressDialog();
            }
        });
    }

    BroadcastReceiver mReciver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Several pickers share the one action, so the type extra decides which fragment
            // reacts. A broadcast with no type matches none, since equals(null) is false.
            if (getPickerType().equals(intent.getStringExtra("type"))) {
                txt_selected.setText(getSelection(intent));
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is registered here and removed in onPause, so selections arrive only while
        // the picker is resumed. RECEIVER_NOT_EXPORTED limits it to broadcasts sent from inside
        // the app.
        ContextCompat.registerReceiver(getActivity(), mReciver, new IntentFilter("Reciver"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(mReciver);
    }
}
