/*
 * Loads favorite rows from DatabaseHelper into one ArrayList that FavouritiesActivity and
 * FavoritesAdapter share. The adapter changes each item's selection flag and calls back into the
 * activity, which scans the same list to decide which bulk controls to show. onCreate must set
 * listner and look up the views before FavouritiesMethod runs, because the adapter is built there
 * with that listener. Select-all and delete-all work on the same list and then ask the adapter to
 * redraw. Delete-all also removes the matching rows from the database.
 */
package com.dortedex.happynewyearwallpapers.Activity;

import android.app.Dialog;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dortedex.happynewyearwallpapers.Adapter.FavoritesAdapter;
import com.dortedex.happynewyearwallpapers.Database.DatabaseHelper;
import com.dortedex.happynewyearwallpapers.Pojo.DashBoardItems;
import com.dortedex.happynewyearwallpapers.ProjectUtils.FavoriteItemSelectListner;
import com.dortedex.happynewyearwallpapers.ProjectUtils.ProjectMethods;
import com.dortedex.happynewyearwallpapers.R;

import java.util.ArrayList;

/**
 * Shows the saved favorites from the database in a 3-column grid. The bulk select and delete
 * controls are visible only while the list has selected items. The activity restarts itself when
 * the slideshow fragment reports that it closed.
 */
public class FavouritiesActivity extends AppCompatActivity implements SlideshowDialogFragment.OnSlideshowClosedListener, FavoriteItemSelectListner {
    private RecyclerView MainRecyclerView;
    private FavoritesAdapter favouritiesAdapter;
    /**
     * Shared by reference with favouritiesAdapter, so selection flags and removals made by either
     * side are seen by the other. FavouritiesMethod replaces it when the cursor has rows, and the
     * click listeners read the field, so they see the new list.
     */
    private ArrayList<DashBoardItems> designDetailsArrayList;
    private CheckBox chk_select_all;
    private ImageButton btn_delete_all;
    private LinearLayout Id_ButtonLayout;
    /**
     * Holds this activity; passed to FavoritesAdapter so each bind and checkbox change calls
     * FavoriteItemSelectListner().
     */
    private FavoriteItemSelectListner listner;

    /**
     * This method is to get favorite items
     */
    private void FavouritiesMethod() {
        // Any exception, such as a database error, is only printed, so the grid stays empty with
        // no message shown.
        try {
            DatabaseHelper db = new DatabaseHelper(FavouritiesActivity.this);
            // A null cursor skips both the list and the toast, and only the helper is closed.
            Cursor mCursor = db.GetAllUrls();
            if (mCursor != null) {
                if (mCursor.getCount() > 0) {
                    // A fresh list is built here, so any earlier items are dropped rather than
                    // duplicated.
                    designDetailsArrayList = new ArrayList<>();
                    mCursor.moveToFirst();
                    // Reads each row from first to last. The column names ImageName, ImageUrl and
                    // ThumbImage must match the table, or getColumnIndex gives -1 and getString
                    // throws, which ends the load in the catch.
                    while (mCursor.isAfterLast() == false) {
                        DashBoardItems designDetails = new DashBoardItems();
                        designDetails.setImageName(mCursor.getString(mCursor.getColumnIndex("ImageName")));
                        designDetails.setImageUrl(mCursor.getString(mCursor.getColumnIndex("ImageUrl")));
                        designDetails.setThumbImage(mCursor.getString(mCursor.getColumnIndex("ThumbImage")));
                        designDetailsArrayList.add(designDetails);
                        mCursor.moveToNext();
                    }
                    if (designDetailsArrayList.size() > 0) {
                        favouritiesAdapter = new FavoritesAdapter(FavouritiesActivity.this, designDetailsArrayList, listner);
                        GridLayoutManager mLayoutManager = new GridLayoutManager(FavouritiesActivity.this, 3);
                        MainRecyclerView.setLayoutManager(mLayoutManager);
                        MainRecyclerView.setHasFixedSize(true);
                        // The animation runs when the grid first lays out its rows.
                        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_down_to_up);
                        MainRecyclerView.setLayoutAnimation(controller);
                        MainRecyclerView.setItemAnimator(new DefaultItemAnimator());
                        MainRecyclerView.setAdapter(favouritiesAdapter);
                    } else {
                        Toast.makeText(FavouritiesActivity.this, "No Data Found!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // On an empty result favouritiesAdapter stays null and the RecyclerView gets
                    // no adapter.
                    Toast.makeText(FavouritiesActivity.this, "No Data Found!", Toast.LENGTH_SHORT).show();
                }
                // The cursor is closed before the helper, and only when it was non-null.
                mCursor.close();
            }
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the bulk action controls while at least one item is selected
     */
    @Override
    public void FavoriteItemSelectListner() {
        // Hides every control first and shows them again only if some item is selected. Example:
        // with 5 items and only item 2 selected, the loop reaches it and all three become visible;
        // with none selected they stay hidden.
        Id_ButtonLayout.setVisibility(View.GONE);
        btn_delete_all.setVisibility(View.GONE);
        chk_select_all.setVisibility(View.GONE);
        // The whole list is scanned on each call, and this runs on every row bind and every
        // checkbox change.
        for (int i = designDetailsArrayList.size() - 1; i >= 0; --i) {
            if (designDetailsArrayList.get(i).isSelected()) {
                Id_ButtonLayout.setVisibility(View.VISIBLE);
                btn_delete_all.setVisibility(View.VISIBLE);
                chk_select_all.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onSlideshowClosed() {
        // Finishing and restarting with the same intent rebuilds the grid from the database
        // through onCreate and FavouritiesMethod.
        finish();
        startActivity(getIntent());
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        // Each attached slideshow fragment gets this activity as its listener, so it can call
        // onSlideshowClosed.
        if (fragment instanceof SlideshowDialogFragment) {
            SlideshowDialogFragment slideshowFragment = (SlideshowDialogFragment) fragment;
            slideshowFragment.setOnSlideshowClosedListener(this);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    protected void onCreate(Bundle savedInstanceState) {
        try {
            // requestWindowFeature must come before setContentView, so the window setup is done
            // before the layout is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_favorites);
            //--------- Action Bar --------------------
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                // The title is HTML styled text, shown white through the font color attribute.
                Spanned styledText = Html.fromHtml("<font face=\"times new roman\" size:10px color='#ffffff'>" + "Favorites" + "</font>");
                setTitle(styledText);
                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.BackgrounColour)));
            }
            // Must be set before FavouritiesMethod, which hands it to the adapter.
            listner = this;
            designDetailsArrayList = new ArrayList<>();
            MainRecyclerView = findViewById(R.id.Id_MainRecyclerView);
            chk_select_all = findViewById(R.id.chk_select_all);
            btn_delete_all = findViewById(R.id.btn_delete_all);
            Id_ButtonLayout = findViewById(R.id.Id_ButtonLayout);
            // The controls start hidden. Binding rows calls FavoriteItemSelectListner, which shows
            // them if any item is selected.
            Id_ButtonLayout.setVisibility(View.GONE);
            chk_select_all.setVisibility(View.GONE);
            btn_delete_all.setVisibility(View.GONE);
            FavouritiesMethod();

            chk_select_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isChecked already reflects the new state after the click. Checking selects
                    // every item and shows the delete button; unchecking clears all flags and
                    // hides the layout and the button, while the checkbox itself stays as it is.
                    if (chk_select_all.isChecked()) {
                        Id_ButtonLayout.setVisibility(View.VISIBLE);
                        btn_delete_all.setVisibility(View.VISIBLE);
                        for (DashBoardItems designDetails : designDetailsArrayList) {
                            designDetails.setSelected(true);
                        }
                    } else {
                        Id_ButtonLayout.setVisibility(View.GONE);
                        btn_delete_all.setVisibility(View.GONE);
                        for (DashBoardItems designDetails : designDetailsArrayList) {
                            designDetails.setSelected(false);
                        }
                    }
                    // Rebinds every row so the checkboxes match the new flags. Each bind also
                    // calls FavoriteItemSelectListner again.
                    favouritiesAdapter.notifyDataSetChanged();
                }
            });
            btn_delete_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DatabaseHelper db = new DatabaseHelper(FavouritiesActivity.this);
                    // Walks backwards so that removing index i does not shift items not yet
                    // visited. Example: for [A,B,C] with A and C selected, i=2 removes C, i=1
                    // keeps B, and i=0 removes A, leaving [B].
                    for (int i = designDetailsArrayList.size() - 1; i >= 0; --i) {
                        if (designDetailsArrayList.get(i).isSelected()) {
                            // The database row is deleted by image name before the item leaves the
                            // list.
                            db.DeleteUrlFromFavourite(designDetailsArrayList.get(i).getImageName());
                            designDetailsArrayList.remove(i);
                            favouritiesAdapter.notifyDataSetChanged();
                        }
                    }
                    // After deleting, the controls stay visible while any item remains and are
                    // hidden once the list is empty.
                    if (designDetailsArrayList.size() > 0) {
                        Id_ButtonLayout.setVisibility(View.VISIBLE);
                        chk_select_all.setVisibility(View.VISIBLE);
                        btn_delete_all.setVisibility(View.VISIBLE);
                    } else {
                        Id_ButtonLayout.setVisibility(View.GONE);
                        chk_select_all.setVisibility(View.GONE);
                        btn_delete_all.setVisibility(View.GONE);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and closes the screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Dialog 0 tells that a permission was denied.
        return id == 0 ? ProjectMethods.PermissionDialog(this) : super.onCreateDialog(id);
    }
}
