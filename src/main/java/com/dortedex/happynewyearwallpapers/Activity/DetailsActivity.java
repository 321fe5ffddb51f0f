/*
 * Shows a three-column grid of wallpaper thumbnails that a network JSON request supplies, and
 * opens a slideshow dialog at the tapped item. onCreate sets up the full-screen window, the custom
 * action bar buttons and the ad object, then calls FetchImages. Its answer comes back through
 * OnJsonObjectResponse, because this activity is the listener handed to BackendServicesCall. Each
 * successful response replaces mainDetailsArrayList and builds a new adapter on it, and the touch
 * listener added once in onCreate reads that same field on every tap. Permissions are requested on
 * start, and a denial shows dialog 0 through the managed showDialog/onCreateDialog pair.
 */
package com.dortedex.happynewyearwallpapers.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageButton;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.dortedex.happynewyearwallpapers.Adapter.DetailsListAdapter;
import com.dortedex.happynewyearwallpapers.Pojo.DashBoardItems;
import com.dortedex.happynewyearwallpapers.ProjectUtils.AppUtils;
import com.dortedex.happynewyearwallpapers.ProjectUtils.BackendServicesCall;
import com.dortedex.happynewyearwallpapers.ProjectUtils.Enums;
import com.dortedex.happynewyearwallpapers.ProjectUtils.OnHandleServiceListener;
import com.dortedex.happynewyearwallpapers.ProjectUtils.OnRecyclerviewClickListener;
import com.dortedex.happynewyearwallpapers.ProjectUtils.ProjectMethods;
import com.dortedex.happynewyearwallpapers.ProjectUtils.RecyclerTouchListener;
import com.dortedex.happynewyearwallpapers.R;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailsActivity extends AppCompatActivity implements OnHandleServiceListener  {

    /**
     * Request code for the runtime permission request; onRequestPermissionsResult acts only on
     * results that carry this value.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 100;

    //Objects
    private OnHandleServiceListener listener;
    /**
     * Shared by the grid and the slideshow. Each successful response replaces it with a new
     * shuffled list, and a tap passes it whole to the slideshow.
     */
    private ArrayList<DashBoardItems> mainDetailsArrayList;
    private DetailsListAdapter dashBoardAdapter;
    private RecyclerView Id_MainRecyclerView;
    /**
     * Created in onCreate and told of back presses in onBackPressed.
     */
    StartAppAd startAppAd;

    /**
     * Starts one JSON request tagged WallpaperTypes at high priority, passing the value from
     * ProjectMethods.testDecrpyt() as its first argument. The answer arrives in
     * OnJsonObjectResponse or OnErrorResponse. Without a connection it only shows a toast, and the
     * grid keeps what it already had.
     */
    private void FetchImages() {
        if (ProjectMethods.haveNetworkConnection(DetailsActivity.this)) {
            BackendServicesCall backendServicesCall = new BackendServicesCall
                    (DetailsActivity.this, listener, true);
            backendServicesCall.GetJsonObjectRequest(ProjectMethods.testDecrpyt(), Enums.RequestCode.WallpaperTypes,
                    null, Request.Priority.HIGH);
        } else {
            Toast.makeText(DetailsActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Normalises the stored IsSelectedAnimation preference. An empty value becomes the default
     * "13", and each value from "1" to "22" is written back as it is, so the only stored change
     * this makes is filling in the default. Any other value is left untouched.
     */
    private void LoadTrnasformations() {
        String isSelectedAnimation = AppUtils.getSharedPreferenceFoRnotificationValue("IsSelectedAnimation");
        if (isSelectedAnimation.equalsIgnoreCase(""))
        {
            AppUtils.updateSharedPreference("IsSelectedAnimation", "13");
        }
        else if(isSelectedAnimation.equalsIgnoreCase("1"))
        {
            AppUtils.updateSharedPreference("IsSelectedAnimation", "1");
        }
        else if(isSelectedAnimation.equalsIgnoreCase("2"))
        {
            AppUtils.updateSharedPreference("IsSelectedAnimation", "2");
        }
        else if(isSelectedAnimation.equalsIgnoreCase("3"))
        {
            AppUtils.updateSharedPreference("IsSelectedAnimation", "3");
        }
        else if(isSelectedAnimation.equalsIgnoreCase("4"))
        {
            AppUtils.updateSharedPreference("IsSelectedAnimation", "4");
        }
        else if(isSelectedAnimation.equalsIgnoreCase("5"))
        {
            AppUtils.updateSharedPreference("IsSelectedAnimation", "5");
        }
        else if(isSelectedAnimation.equalsIgnoreCase("6"))
        {
            AppUtils.updateSharedPreference("IsSelectedAnimation", "6");
        }
        else if(isSelectedAnimation.equalsIgnoreCase("7"))
        {
            AppUtils.updateSharedPreference("IsSelectedAnimation", "7");
        }
        else if(isSelectedAnimation.equalsIgnoreCase("8"))
        {
            AppUtils.updateSharedPreference("IsSelectedAnimation", "8");
        }
        else if(isSelectedAnimation.equalsIgnoreCase("9"))
        {
            AppUtils.updateSharedPreference("IsSelectedAnimation", "9");
        }
        else if(isSelectedAnimation.equalsIgnoreCase("10"))
        {
            AppUtils.updateSharedPreference("IsSelectedAnimation", "10");
        }
        else if(isSelectedAnimation.equalsIgnoreCase("11"))
        {
            AppUtils.updateSharedPreference("IsSelectedAnimation", "11");
        }
        else if(isSelectedAnimation.equalsIgnoreCase("12"))
        {
            AppUtils.updateSharedPreference("IsSelectedAnimation", "12");
        }
        else if(isSelectedAnimation.equalsIgnoreCase("13"))
        {
            AppUtils.updateSharedPreference("IsSelectedAnimation", "13");
        }
        else if(isSelectedAnimation.equalsIgnoreCase("14"))
        {
            AppUtils.updateSharedPreference("IsSelectedAnimation", "14");
        }
        else if(isSelectedAnimation.equalsIgnoreCase("15"))
        {
            AppUtils.updateSharedPreference("IsSelectedAnimation", "15");
        }
        else if(isSelectedAnimation.equalsIgnoreCase("16"))
        {
            AppUtils.updateSharedPreference("IsSelectedAnimation", "16");
        }
        else if(isSelectedAnimation.equalsIgnoreCase("17"))
        {
            AppUtils.updateSharedPreference("IsSelectedAnimation", "17");
        }
        else if(isSelectedAnimation.equalsIgnoreCase("18"))
        {
            AppUtils.updateSharedPreference("IsSelectedAnimation", "18");
        }
        else if(isSelectedAnimation.equalsIgnoreCase("19"))
        {
            AppUtils.updateSharedPreference("IsSelectedAnimation", "19");
        }
        else if(isSelectedAnimation.equalsIgnoreCase("20"))
        {
            AppUtils.updateSharedPreference("IsSelectedAnimation", "20");
        }
        else if(isSelectedAnimation.equalsIgnoreCase("21"))
        {
            AppUtils.updateSharedPreference("IsSelectedAnimation", "21");
        }
        else if(isSelectedAnimation.equalsIgnoreCase("22"))
        {
            AppUtils.updateSharedPreference("IsSelectedAnimation", "22");
        }
    }

    /**
     * The listener reads the mainDetailsArrayList field at click time, not at attach time. So it
     * can be attached before any data arrives, and it always sees the list that the grid shows.
     */
    private void MainRecyclerViewItemClick(RecyclerView recyclerView)
    {
        try
        {
            recyclerView.addOnItemTouchListener(new RecyclerTouchListener(DetailsActivity.this, new OnRecyclerviewClickListener() {
                @Override
                public void onClick(View view, int position) {
                    try
                    {
                        // Both static flags on ProjectMethods are reset to false before the
                        // slideshow opens. They are shared state, so any value another screen left
                        // in them is overwritten here.
                        ProjectMethods.IsFavorities = false;
                        ProjectMethods.IsDownloads = false;
                        Bundle bundle = new Bundle();
                        // The position indexes the list in its shuffled order. That is the same
                        // list object the adapter was built on, so the tapped thumbnail and the
                        // opened image match. For example, tapping the fourth cell passes position
                        // 3.
                        bundle.putSerializable("images", mainDetailsArrayList);
                        bundle.putInt("position", position);
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                        newFragment.setArguments(bundle);
                        // DialogFragment.show adds the fragment under the tag "slideshow" and
                        // commits the new transaction itself.
                        newFragment.show(ft, "slideshow");
                    }
                    catch(Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
            }));
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Does nothing below API 23, where permissions are granted at install. From API 23 on, if any
     * one of the seven permissions is not granted, it asks for all seven together under
     * REQUEST_CODE_ASK_PERMISSIONS.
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

    //Override Volley Callback Methods
    @Override
    public void OnJsonObjectResponse(JSONObject response, Enums.RequestCode requestCode) {
        // Only WallpaperTypes responses are parsed. Any other request code just shows the toast
        // from ProjectMethods.DisplayToast.
        if(requestCode== Enums.RequestCode.WallpaperTypes) {
            // Each response builds a fresh list. If it ends up empty, or parsing stops partway, the
            // adapter, grid and list that taps open set up by an earlier response stay as they were.
            ArrayList<DashBoardItems> responseList=new ArrayList<>();
            try {
                // Expects an object holding a "WallpapersData" array. An absent key, or an element
                // without "ImagePath" or "ImageThumb", throws JSONException, which the catch at
                // the end of this branch only prints.
                JSONArray array = response.getJSONArray("WallpapersData");
                for(int i=0;i<array.length();i++) {
                    JSONObject obj = array.getJSONObject(i);
                    DashBoardItems item = new DashBoardItems();
                    String imagePath=obj.getString("ImagePath");
                    imagePath.substring(imagePath.lastIndexOf('/') + 1, imagePath.length());
                    // Entries whose ImagePath is empty are skipped. For the others the full path
                    // serves as both name and URL, and the thumbnail comes from ImageThumb. For
                    // example, three elements with one empty path yield two items.
                    if(!imagePath.equalsIgnoreCase("")) {
                        item.setImageName(imagePath);
                        item.setImageUrl(imagePath);
                        item.setThumbImage(obj.getString("ImageThumb"));
                        responseList.add(item);
                    }
                }
                if(responseList.size() > 0) {
                    mainDetailsArrayList=responseList;
                    // Shuffle it
                    Collections.shuffle(mainDetailsArrayList);
                    // A new adapter, layout manager and layout animation are set on every success,
                    // so a refresh redraws the grid in the new shuffled order with the down-to-up
                    // animation. The 3 is the column count.
                    dashBoardAdapter = new DetailsListAdapter(DetailsActivity.this, mainDetailsArrayList);
                    RecyclerView.LayoutManager recyce = new GridLayoutManager(DetailsActivity.this, 3);
                    Id_MainRecyclerView.setLayoutManager(recyce);
                    Id_MainRecyclerView.setHasFixedSize(true);
                    LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(
                            DetailsActivity.this, R.anim.layout_animation_down_to_up);
                    Id_MainRecyclerView.setLayoutAnimation(controller);
                    Id_MainRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    Id_MainRecyclerView.setAdapter(dashBoardAdapter);
                };
            }
            catch(JSONException je) {je.printStackTrace();}
        }
        else{
            ProjectMethods.DisplayToast(DetailsActivity.this);
        }
    }

    /**
     * Volley errors are ignored: no message is shown and the grid keeps its current contents.
     */
    @Override
    public void OnErrorResponse(VolleyError error) {

    }

    @Override
    public void onBackPressed() {
        // Finishes this screen, then passes the back press on to the StartApp ad object.
        super.onBackPressed();
        finish();
        startAppAd.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        try
        {
            // Both window calls come before setContentView, because requestWindowFeature has to be
            // called before content is set. Together they hide the title and the status bar.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);;
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_details);
            // Permissions are requested before the rest of setup, but onCreate carries on without
            // waiting for the user's answer.
            checkPermission();
            listener=this;
            mainDetailsArrayList=new ArrayList<>();
            Id_MainRecyclerView=findViewById(R.id.Id_MainRecyclerView);

            //Start App Sdk
            StartAppSDK.init(this, getResources().getString(R.string.AppAddId), true);
            startAppAd = new StartAppAd(this);

            //Actionbar Objects
            View mCustomView = getLayoutInflater().inflate(R.layout.actionbar_custom_title, null);
            ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            ImageButton btn_share_app=mCustomView.findViewById(R.id.Id_ShareApp);
            ImageButton btn_findout_more=mCustomView.findViewById(R.id.Id_MoreApps);
            ImageButton btn_favorities=mCustomView.findViewById(R.id.Id_Favorities);
            ImageButton btn_refresh=mCustomView.findViewById(R.id.Id_Refresh);
            ImageButton btn_downloads=mCustomView.findViewById(R.id.Id_Downloaded);

            getSupportActionBar().setCustomView(mCustomView, params);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            if (getSupportActionBar() != null){
                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.BackgrounColour)));
            }

            /*==================================================================================================*/
            /*====================ActionBar Buttons Click Listners============================================*/
            /*================================================================================================*/

            btn_share_app.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                   ProjectMethods.shareApp(DetailsActivity.this);
                }
            });

            btn_refresh.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Refresh repeats the whole fetch; on success the grid is rebuilt with a newly
                    // shuffled list.
                    FetchImages();
                }
            });

            btn_downloads.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(DetailsActivity.this, DownloadListActivity.class));
                }
            });

            btn_favorities.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    startActivity(new Intent(DetailsActivity.this, FavouritiesActivity.class));
                }
            });

            btn_findout_more.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    ProjectMethods.OpenMoreAppsMethod(DetailsActivity.this);
                }
            });

            // Volley answers asynchronously, so the grid is empty until OnJsonObjectResponse fills
            // it, and taps have nothing to open until then.
            FetchImages();
            MainRecyclerViewItemClick(Id_MainRecyclerView);
            // Runs once per creation, storing the default animation choice when none is saved yet.
            LoadTrnasformations();

        }
        catch (Exception ex) {ex.printStackTrace();}
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Counts the denied entries in grantResults, and one or more denials shows dialog 0. For
        // example, results {granted, denied, denied} give a count of 2 and still show the dialog
        // once. An interrupted request delivers an empty array, so the count stays 0 and no dialog
        // appears.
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
     * With the managed dialog API this runs on the first showDialog(0), and later calls show the
     * same instance again.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        // Dialog 0 tells that a permission was denied.
        return id == 0 ? ProjectMethods.PermissionDialog(this) : super.onCreateDialog(id);
    }
}
