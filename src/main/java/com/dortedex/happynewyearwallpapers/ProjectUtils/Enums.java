/*
 * Holds the app's enums; RequestCode goes into each backend call and comes back with its response.
 */
package com.dortedex.happynewyearwallpapers.ProjectUtils;

public class Enums {
    /**
     * Tells a backend response which request it answers.
     */
    public enum RequestCode {
        WallpaperTypes
    }
}
