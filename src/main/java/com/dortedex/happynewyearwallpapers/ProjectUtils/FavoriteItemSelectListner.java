/*
 * One callback with no arguments, so the receiver must re-read the selection itself.
 */
package com.dortedex.happynewyearwallpapers.ProjectUtils;

/**
 * Told by the favourites adapter whenever a row's selection may have changed.
 */
public interface FavoriteItemSelectListner {
    void FavoriteItemSelectListner();
}
