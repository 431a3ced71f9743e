/*
 * The merchant's balance and today's earnings, both kept as text.
 */
package com.quanelio.Model.User_Model;

public class UserInfo {

    private String user_balance;
    private String todays_earning;

    public String getUser_balance() {
        return user_balance;
    }

    public String getTodays_earning() {
        return todays_earning;
    }
}
