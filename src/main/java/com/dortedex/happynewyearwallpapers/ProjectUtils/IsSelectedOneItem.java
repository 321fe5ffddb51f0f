/*
 * The callback passes nothing, so the receiver must look up the current selection itself.
 */
package com.dortedex.happynewyearwallpapers.ProjectUtils;

/**
 * Told by the downloads adapter whenever a row's selection may have changed.
 */
public interface IsSelectedOneItem {
    void IsSelectedOneItem();
}
