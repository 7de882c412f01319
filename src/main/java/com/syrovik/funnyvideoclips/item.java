/*
 * Carries one row of category.php, which is read only through getters once the constructor has set
 * every field. MainActivity passes ID, IMAGES, ICON, NAME and DOWNLOADS as id, background,
 * profilePhoto, profileName and nbFollowers.
 */
package com.syrovik.funnyvideoclips;

/**
 * One category card: its id, background image, profile photo, name and download count.
 */
public class item {

    private String id;
    private String background;
    private String profilePhoto;
    private String profileName;
    /**
     * Holds the DOWNLOADS text unparsed, for example "120" for Cats in the sample.
     */
    private String nbFollowers;

    public item(String id, String background, String profilePhoto, String profileName, String nbFollowers) {
        this.id = id;
        this.background = background;
        this.profilePhoto = profilePhoto;
        this.profileName = profileName;
        this.nbFollowers = nbFollowers;
    }

    public String getId() {
        return id;
    }

    public String getBackground() {
        return background;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public String getProfileName() {
        return profileName;
    }

    public String getNbFollowers() {
        return nbFollowers;
    }
}
