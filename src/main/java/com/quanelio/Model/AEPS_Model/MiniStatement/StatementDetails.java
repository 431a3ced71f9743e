/*
 * One mini statement row that Gson fills from txnType, date, amount and narration, each kept as
 * text.
 */
package com.quanelio.Model.AEPS_Model.MiniStatement;

public class StatementDetails {

    private String txnType;
    private String date;
    private String amount;
    private String narration;

    public String getTxnType() {
        return txnType;
    }

    public String getDate() {
        return date;
    }

    public String getAmount() {
        return amount;
    }

    public String getNarration() {
        return narration;
    }
}
