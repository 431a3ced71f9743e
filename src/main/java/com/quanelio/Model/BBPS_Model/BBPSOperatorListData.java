/*
 * One bill operator, filled by Gson from the server's snake_case fields. Every value, view_bill
 * included, is kept as text, and FastTagDetails reuses this shape unchanged.
 */
package com.quanelio.Model.BBPS_Model;

public class BBPSOperatorListData {

    private String operator_id;
    private String operator_name;
    private String category;
    private String view_bill;
    private String display_name;

    public String getOperator_id() {
        return operator_id;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public String getCategory() {
        return category;
    }

    public String getView_bill() {
        return view_bill;
    }

    public String getDisplay_name() {
        return display_name;
    }
}
