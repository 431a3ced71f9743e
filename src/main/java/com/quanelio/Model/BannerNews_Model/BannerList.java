/*
 * One home banner, holding its title and its image value as text.
 */
package com.quanelio.Model.BannerNews_Model;

public class BannerList {

    private String title;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
