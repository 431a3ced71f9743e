/*
 * One online service: its name, its image value and its external link, each kept as text.
 */
package com.quanelio.Model.OnlineServices_Model;

public class ServicesDetails {

    private String service_name;
    private String service_image;
    private String external_link;

    public String getService_name() {
        return service_name;
    }

    public String getService_image() {
        return service_image;
    }

    public String getExternal_link() {
        return external_link;
    }
}
