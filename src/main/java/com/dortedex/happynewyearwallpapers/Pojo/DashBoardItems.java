/*
 * Holds one wallpaper's name, image url, thumbnail url and a selection flag; for downloaded files,
 * ProjectMethods.getFilePaths puts the same absolute path in all three strings.
 */
package com.dortedex.happynewyearwallpapers.Pojo;

import java.io.Serializable;

/**
 * One wallpaper in a grid or the slideshow. It travels to the slideshow in a Bundle, so it must
 * stay Serializable.
 */
public class DashBoardItems implements Serializable {
    private String imageName;
    private String imageUrl;
    private String thumbImage;
    /**
     * Every field is written along with the item, so a field added later must itself be
     * Serializable or be marked transient, or putting the item in a Bundle fails.
     */
    private boolean selected;

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
