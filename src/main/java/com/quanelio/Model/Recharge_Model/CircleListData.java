/*
 * One recharge circle, holding only its name as text.
 */
package com.quanelio.Model.Recharge_Model;

public class CircleListData {

    private String circle_name;

    public String getCircle_name() {
        return circle_name;
    }
}
