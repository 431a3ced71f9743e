/*
 * One wallet report row as Gson reads it: status, user id, name, shop name, transaction id,
 * remark, amount and date. Every field is text, amount and date included, so any arithmetic or
 * ordering has to parse them first.
 */
package com.quanelio.Model.Report_Model.Wallet;

public class LoadMoreData {

    private String status;
    private String user_id;
    private String name;
    private String shop_name;
    private String txn_id;
    private String remark;
    private String amount;
    private String date;

    public String getStatus() {
        return status;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getTxn_id() {
        return txn_id;
    }

    public String getRemark() {
        return remark;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }
}
