package com.quanelio.Model.Report_Model.Wallet;

import com.quanelio.Model.ResponseData;

import java.util.List;

/**
 * One page of the wallet transfer report; last_page is the number of the report's last page.
 */
public class WalletReportData extends ResponseData<List<LoadMoreData>> {

    private int last_page;

    public int getLast_page() {
        return last_page;
    }
}
