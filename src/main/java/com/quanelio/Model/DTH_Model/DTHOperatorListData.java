/*
 * One DTH operator: its id, its name and its dth_para value, all read by Gson as text.
 */
package com.quanelio.Model.DTH_Model;

public class DTHOperatorListData {

    private String operator_id;
    private String operator_name;
    private String dth_para;

    public String getOperator_id() {
        return operator_id;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public String getDth_para() {
        return dth_para;
    }
}
