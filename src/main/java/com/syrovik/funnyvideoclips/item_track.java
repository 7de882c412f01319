/*
 * Carries one clip row. CategoryTracks builds it whole through the five-argument constructor, and
 * FavoriteDbHelper rows are read back through the same getters. The empty constructor together
 * with the setters allows filling one field at a time, but nbFollowers has no setter, so on that
 * path it stays null.
 */
package com.syrovik.funnyvideoclips;

/**
 * One clip card: its id, background image, name, download count and video url.
 */
public class item_track {

    private String id;
    private String background;
    private String profileName;
    private String nbFollowers;
    /**
     * Holds a bare video id such as cat0001, not a full address.
     */
    private String url;

    public item_track() {
    }

    public item_track(String id, String background, String profileName, String nbFollowers, String url) {
        this.id = id;
        this.background = background;
        this.profileName = profileName;
        this.nbFollowers = nbFollowers;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public String getNbFollowers() {
        return nbFollowers;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
