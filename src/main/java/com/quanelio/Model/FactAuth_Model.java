package com.quanelio.Model;

/**
 * The two-factor row of Factor_Auth_DB: the day it was recorded and the auth status.
 */
public class FactAuth_Model {

    private String date;
    private String status;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
