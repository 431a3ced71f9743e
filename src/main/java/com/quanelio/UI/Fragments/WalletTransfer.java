/*
 * Shows the wallet report in a RecyclerView built in code. It fetches page 1 at creation and the
 * next page whenever the last loaded row comes into view. page holds the last page received and
 * last_page the count the server reports. loading blocks a second request while processReport's
 * call is still out. Each successful page goes into reportList, which the scroll check measures,
 * and is also handed to the adapter.
 */
package com.quanelio.UI.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanelio.API.APIClient;
import com.quanelio.Adapter.Wallet_Adapter;
import com.quanelio.Custom.DialogLoader;
import com.quanelio.Custom.Utilities;
import com.quanelio.Model.Report_Model.Wallet.LoadMoreData;
import com.quanelio.Model.Report_Model.Wallet.WalletReportData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The wallet transfer report, a page at a time: reaching the end of the list asks for the next
 * page, until the last one.
 */
public class WalletTransfer extends Fragment {

    RecyclerView rv_report;
    LinearLayoutManager layoutManager;
    Wallet_Adapter walletAdapter;
    List<LoadMoreData> reportList = new ArrayList<>();
    DialogLoader dialogLoader;
    /**
     * page 0 means nothing is loaded yet. last_page 1 holds only until the first successful answer
     * replaces it with the server's value.
     */
    int page = 0, last_page = 1;
    boolean loading = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rv_report = new RecyclerView(getActivity());
        layoutManager = new LinearLayoutManager(getActivity());
        rv_report.setLayoutManager(layoutManager);
        walletAdapter = new Wallet_Adapter(reportList);
        rv_report.setAdapter(walletAdapter);
        dialogLoader = new DialogLoader(getActivity());
        rv_report.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Example: with 3 pages and page 1 loaded as 20 rows, making row 19 visible
                // requests page 2. Once page 3 has arrived, page equals last_page and scrolling no
                // longer fetches.
                if (!loading && page < last_page && layoutManager.findLastVisibleItemPosition() == reportList.size() - 1) {
                    processReport(page + 1);
                }
            }
        });
        // Page 1 is requested at once. The scroll listener only ever asks for later pages.
        processReport(1);
        return rv_report;
    }

    private void processReport(final int next_page) {
        loading = true;
        dialogLoader.showProgressDialog();
        Call<WalletReportData> call = APIClient.getAPIClient().getWalletReport(next_page);
        call.enqueue(new Callback<WalletReportData>() {
            @Override
            public void onResponse(Call<WalletReportData> call, Response<WalletReportData> response) {
                dialogLoader.hideProgressDialog();
                // loading is cleared before the checks below. A failed or refused page therefore
                // leaves page unchanged, and the next scroll to the end asks for the same page
                // again.
                loading = false;
                if (!response.isSuccessful() || getActivity() == null) {
                    return;
                }
                if (response.body().getStatus() == 1) {
                    page = next_page;
                    last_page = response.body().getLast_page();
                    reportList.addAll(response.body().getData());
                    walletAdapter.LoadMore(response.body().getData());
                } else {
                    Utilities.Errormsg(getActivity(), "Error Message", response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<WalletReportData> call, Throwable t) {
                dialogLoader.hideProgressDialog();
                loading = false;
            }
        });
    }
}
