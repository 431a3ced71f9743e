/*
 * Home screen data: the banner list and the announcement list. Gson leaves either one null when
 * the answer omits it.
 */
package com.quanelio.Model.BannerNews_Model;

import java.util.List;

public class HomeDetails {

    private List<BannerList> banners;
    private List<AnnouncementsList> announcements;

    public List<BannerList> getBanners() {
        return banners;
    }

    public List<AnnouncementsList> getAnnouncements() {
        return announcements;
    }
}
