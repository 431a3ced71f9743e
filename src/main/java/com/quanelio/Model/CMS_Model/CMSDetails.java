/*
 * Holds the single redirect address that api/redirect returns for a service.
 */
package com.quanelio.Model.CMS_Model;

public class CMSDetails {

    private String redirect_url;

    public String getRedirect_url() {
        return redirect_url;
    }
}
