/*
 * Bus booking target: the redirect address and an encdata value, both kept as text.
 */
package com.quanelio.Model.Bus_Model;

public class BusURLDetails {

    private String redirect_url;
    private String encdata;

    public String getRedirect_url() {
        return redirect_url;
    }

    public String getEncdata() {
        return encdata;
    }
}
