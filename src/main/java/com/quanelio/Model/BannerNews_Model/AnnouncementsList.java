/*
 * One home-screen announcement, holding only its description text.
 */
package com.quanelio.Model.BannerNews_Model;

public class AnnouncementsList {

    private String description;

    public String getDescription() {
        return description;
    }
}
