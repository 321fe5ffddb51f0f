/*
 * Lists the images returned by ProjectMethods.getFilePaths in a three-column grid and lets the
 * user select and delete them. The adapter is given this activity as its IsSelectedOneItem
 * callback. The select-all checkbox and the delete button both work on the shared imagePaths list,
 * whose items carry a selected flag. Deleting removes the file through ProjectMethods.DeleteFolder
 * and drops the entry from the list. When a SlideshowDialogFragment attached here closes, the
 * activity restarts itself, so the list is read again from storage.
 */
package com.dortedex.happynewyearwallpapers.Activity;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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

import com.dortedex.happynewyearwallpapers.Adapter.DownloadsAdapter;
import com.dortedex.happynewyearwallpapers.Pojo.DashBoardItems;
import com.dortedex.happynewyearwallpapers.ProjectUtils.IsSelectedOneItem;
import com.dortedex.happynewyearwallpapers.ProjectUtils.ProjectMethods;
import com.dortedex.happynewyearwallpapers.R;

import java.util.ArrayList;

public class DownloadListActivity extends AppCompatActivity implements IsSelectedOneItem, SlideshowDialogFragment.OnSlideshowClosedListener {

    private static final int REQUEST_CODE_ASK_PERMISSIONS = 100;

    //Objects
    private IsSelectedOneItem listner;
    /**
     * The images on screen. The adapter, the select-all handler and the delete handler all read
     * and change this same list, so each change here is followed by notifyDataSetChanged.
     */
    private ArrayList<DashBoardItems> imagePaths;
    private DownloadsAdapter dashBoardAdapter;
    private RecyclerView Id_MainRecyclerView;
    private LinearLayout Id_ButtonLayout;
    private CheckBox chk_select_all;
    private ImageButton btn_delete_all;

    /**
     * Builds the adapter and grid only when at least one image was found. With an empty list it
     * shows a toast and sets no adapter, and the selection controls stay hidden as onCreate left
     * them.
     */
    private void InitilizeGridLayout() {
        if (imagePaths.size() > 0) {
            dashBoardAdapter = new DownloadsAdapter(DownloadListActivity.this, imagePaths, listner);
            RecyclerView.LayoutManager recyce = new GridLayoutManager(DownloadListActivity.this, 3);
            Id_MainRecyclerView.setLayoutManager(recyce);
            Id_MainRecyclerView.setHasFixedSize(true);
            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(
                    DownloadListActivity.this, R.anim.layout_animation_down_to_up);
            Id_MainRecyclerView.setLayoutAnimation(controller);
            Id_MainRecyclerView.setItemAnimator(new DefaultItemAnimator());
            Id_MainRecyclerView.setAdapter(dashBoardAdapter);
        }
        else {
            Toast.makeText(DownloadListActivity.this, "No Data Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same check as the wallpaper grid screen: from API 23 on, one permission not granted makes it
     * request all seven together.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            int permission0=checkSelfPermission(Manifest.permission.INTERNET);
            int permission1=checkSelfPermission(Manifest.permission.ACCESS_WIFI_STATE);
            int permission2=checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            int permission3=checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int permission4=checkSelfPermission(Manifest.permission.SET_WALLPAPER);
            int permission5=checkSelfPermission(Manifest.permission.SET_WALLPAPER_HINTS);
            int permission6=checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE);

            if(permission0 != PackageManager.PERMISSION_GRANTED || permission1 != PackageManager.PERMISSION_GRANTED ||
                    permission2 != PackageManager.PERMISSION_GRANTED || permission3 != PackageManager.PERMISSION_GRANTED ||
                    permission4 != PackageManager.PERMISSION_GRANTED || permission5 != PackageManager.PERMISSION_GRANTED
                    || permission6 != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.INTERNET,
                                Manifest.permission.ACCESS_WIFI_STATE,
                                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.SET_WALLPAPER, Manifest.permission.SET_WALLPAPER_HINTS,
                                Manifest.permission.ACCESS_NETWORK_STATE},
                        REQUEST_CODE_ASK_PERMISSIONS);
            }
        }
    }

    /**
     * Hides the three selection controls, then shows them again if any item is selected. For
     * example, with four items where only index 2 is selected, they turn visible at i = 2 and stay
     * so; with none selected they stay hidden.
     */
    @Override
    public void IsSelectedOneItem() {
        Id_ButtonLayout.setVisibility(View.GONE);
        btn_delete_all.setVisibility(View.GONE);
        chk_select_all.setVisibility(View.GONE);
        for (int i=imagePaths.size()-1;i>=0;i--) {
            if (imagePaths.get(i).isSelected()) {
                Id_ButtonLayout.setVisibility(View.VISIBLE);
                btn_delete_all.setVisibility(View.VISIBLE);
                chk_select_all.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Finishing and starting the same intent runs onCreate again. That reloads imagePaths from
     * storage, so the grid reflects what is stored once the slideshow closes.
     */
    @Override
    public void onSlideshowClosed() {
        finish();
        startActivity(getIntent());
    }

    /**
     * Sets this activity as the close listener on every SlideshowDialogFragment attached here, so
     * onSlideshowClosed is reached whatever code shows the fragment.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        if (fragment instanceof SlideshowDialogFragment) {
            SlideshowDialogFragment slideshowFragment = (SlideshowDialogFragment) fragment;
            slideshowFragment.setOnSlideshowClosedListener(this);
        }
    }

    /**
     * Finishes directly, without calling the base method.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        try
        {
            // As on the grid screen, the window flags are set before setContentView so the title
            // and status bar are hidden.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);;
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_downloads);
            checkPermission();
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                // The title is set as HTML in white; the home arrow enabled above is handled in
                // onOptionsItemSelected.
                getSupportActionBar().setTitle(Html.fromHtml("<font face=\"times new roman\" size:10px color='#ffffff'>Downloads</font>"));
                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.BackgrounColour)));
            }

            listner = this;
            imagePaths=new ArrayList<>();
            Id_MainRecyclerView=findViewById(R.id.Id_MainRecyclerView);
            chk_select_all=findViewById(R.id.chk_select_all);
            btn_delete_all=findViewById(R.id.btn_delete_all);
            Id_ButtonLayout=findViewById(R.id.Id_ButtonLayout);
            // All selection controls start hidden. IsSelectedOneItem and the two handlers below
            // are the only places that show them again.
            Id_ButtonLayout.setVisibility(View.GONE);
            chk_select_all.setVisibility(View.GONE);
            btn_delete_all.setVisibility(View.GONE);
            // Replaces the empty list created above with the paths read from storage, before the
            // grid is built on it.
            imagePaths=ProjectMethods.getFilePaths(DownloadListActivity.this);
            InitilizeGridLayout();

            chk_select_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checking marks every item selected and shows the layout and delete button;
                    // unchecking clears every flag and hides them. The checkbox itself stays
                    // visible either way.
                    if(chk_select_all.isChecked()) {
                        Id_ButtonLayout.setVisibility(View.VISIBLE);
                        btn_delete_all.setVisibility(View.VISIBLE);
                        for (DashBoardItems item : imagePaths) {
                            item.setSelected(true);
                        };
                    }
                    else {
                        Id_ButtonLayout.setVisibility(View.GONE);
                        btn_delete_all.setVisibility(View.GONE);
                        for(DashBoardItems item : imagePaths) {
                            item.setSelected(false);
                        };
                    }
                    dashBoardAdapter.notifyDataSetChanged();
                }
            });

            btn_delete_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Walks backward so that remove(k) shifts only entries already visited. For
                    // example, with items 0 to 3 where 1 and 3 are selected, index 3 is removed
                    // first, then index 1, and items 0 and 2 keep their indices until they are
                    // checked.
                    for (int k=imagePaths.size()-1;k>=0;k--) {
                        if (imagePaths.get(k).isSelected()) {
                            String img_Url=imagePaths.get(k).getImageUrl();
                            // The name keeps the last '/'. For example, a URL ending in
                            // "/wall/a.jpg" gives "/a.jpg", and that string is what DeleteFolder
                            // receives.
                            String img_Name=img_Url.substring(img_Url.lastIndexOf('/'), img_Url.length());
                            ProjectMethods.DeleteFolder(img_Name, DownloadListActivity.this);
                            imagePaths.remove(k);
                            dashBoardAdapter.notifyDataSetChanged();
                        };
                    }
                    // After the loop the controls are shown if any images remain and hidden when
                    // the list is empty.
                    if (imagePaths.size() > 0){
                        Id_ButtonLayout.setVisibility(View.VISIBLE);
                        chk_select_all.setVisibility(View.VISIBLE);
                        btn_delete_all.setVisibility(View.VISIBLE);
                    }else {
                        Id_ButtonLayout.setVisibility(View.GONE);
                        chk_select_all.setVisibility(View.GONE);
                        btn_delete_all.setVisibility(View.GONE);
                    }
                };
            });
        }

        catch (Exception ex) {ex.printStackTrace();}
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The action bar's up arrow closes the screen, the same as back does.
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Counts denied results for this request code, and any denial shows dialog 0. An empty
        // result array leaves the count at 0.
        if(requestCode == REQUEST_CODE_ASK_PERMISSIONS)
        {
            int count=0;
            for(int action : grantResults) {
                if(action == PackageManager.PERMISSION_DENIED) {count++;}
            }
            if(count > 0) {showDialog(0);}
        }
    }

    /**
     * Built on the first showDialog(0) and reused on later calls, as the managed dialog API does.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        // Dialog 0 tells that a permission was denied.
        return id == 0 ? ProjectMethods.PermissionDialog(this) : super.onCreateDialog(id);
    }
}
