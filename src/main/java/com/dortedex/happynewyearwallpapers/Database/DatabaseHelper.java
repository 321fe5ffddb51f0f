/*
 * Keeps the favourite wallpapers in a private SQLite table, each row holding a name, a full image
 * url and a thumbnail url. Rows are added and removed by name, and read back in insertion order
 * through the ID column, which AUTOINCREMENT makes always rise.
 */
package com.dortedex.happynewyearwallpapers.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The favourites: one row per wallpaper, keyed by its ImageName.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "Favourites.db";
    private static final String TABLE_NAME = "FavouriteUrls";

    public DatabaseHelper(Context context) {
        // The version given here goes with onUpgrade, and onCreate runs only when the database
        // file is first made.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (ID INTEGER PRIMARY KEY AUTOINCREMENT, ImageName TEXT, ImageUrl TEXT, ThumbImage TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }

    /**
     * Returns whether the row went in.
     */
    public boolean Insert_ImageUrls(String imageName, String thumbImage, String imageUrl) {
        ContentValues values = new ContentValues();
        values.put("ImageName", imageName);
        values.put("ImageUrl", imageUrl);
        values.put("ThumbImage", thumbImage);
        return getWritableDatabase().insert(TABLE_NAME, null, values) != -1;
    }

    public void DeleteUrlFromFavourite(String imageName) {
        // ImageName has no unique constraint, so a name inserted twice makes two rows and this
        // removes both of them; an unknown name deletes nothing.
        getWritableDatabase().delete(TABLE_NAME, "ImageName = ?", new String[]{imageName});
    }

    public Cursor GetAllUrls() {
        // Ordered by ID, so favourites come back in the order they were added; the caller owns the
        // Cursor and must close it.
        return getReadableDatabase().query(TABLE_NAME, new String[]{"ImageName", "ImageUrl", "ThumbImage"}, null, null, null, null, "ID");
    }
}
