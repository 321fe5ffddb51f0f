/*
 * Shows a list of wallpaper items full screen in a swipeable ViewPager dialog. Buttons act on the
 * page at selectedPosition: set as wallpaper, share, download, favourite or delete; there is also
 * an auto-advancing slideshow and a picker for the page-turn animation. The item list and start
 * index come from the fragment arguments, and onPageSelected keeps selectedPosition, button
 * visibility and an ad counter in step with the pager. Share, download and set-wallpaper first
 * look for a saved copy in an app-named folder on external storage, and start a download task only
 * when none exists and the device is online. The chosen animation is stored as a string key "1" to
 * "17" in shared preferences. That key is read on open by LoadTransformations and changed by
 * AnimationSettings. The static ProjectMethods flags IsDownloads and IsFavorities pick the button
 * layout and decide whether closing notifies the OnSlideshowClosedListener.
 */
package com.dortedex.happynewyearwallpapers.Activity;

import android.Manifest;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.dortedex.happynewyearwallpapers.Database.DatabaseHelper;
import com.dortedex.happynewyearwallpapers.DownloadTasks.DownloadAllTypeTask;
import com.dortedex.happynewyearwallpapers.DownloadTasks.DownloadSetWallpaperTask;
import com.dortedex.happynewyearwallpapers.DownloadTasks.DownloadWhatsAppTask;
import com.dortedex.happynewyearwallpapers.Pojo.DashBoardItems;
import com.dortedex.happynewyearwallpapers.ProjectUtils.AppUtils;
import com.dortedex.happynewyearwallpapers.ProjectUtils.ProjectMethods;
import com.dortedex.happynewyearwallpapers.R;
import com.dortedex.happynewyearwallpapers.Transformations.Clock_SpinTransformation;
import com.dortedex.happynewyearwallpapers.Transformations.CubeInRotationTransformation;
import com.dortedex.happynewyearwallpapers.Transformations.CubeInScalingTransformation;
import com.dortedex.happynewyearwallpapers.Transformations.CubeOutDepthTransformation;
import com.dortedex.happynewyearwallpapers.Transformations.CubeOutRotationTransformation;
import com.dortedex.happynewyearwallpapers.Transformations.FadeOutTransformation;
import com.dortedex.happynewyearwallpapers.Transformations.FanTransformation;
import com.dortedex.happynewyearwallpapers.Transformations.FidgetSpinTransformation;
import com.dortedex.happynewyearwallpapers.Transformations.GateTransformation;
import com.dortedex.happynewyearwallpapers.Transformations.HingeTransformation;
import com.dortedex.happynewyearwallpapers.Transformations.HorizontalFlipTransformation;
import com.dortedex.happynewyearwallpapers.Transformations.PopTransformation;
import com.dortedex.happynewyearwallpapers.Transformations.SimpleTransformation;
import com.dortedex.happynewyearwallpapers.Transformations.SpinnerTransformation;
import com.dortedex.happynewyearwallpapers.Transformations.VerticalFlipTransformation;
import com.dortedex.happynewyearwallpapers.Transformations.VerticalShutTransformation;
import com.dortedex.happynewyearwallpapers.Transformations.ZoomOutTransformation;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Build it with newInstance, give it arguments with setArguments, and set the close listener
 * before showing it; onCreateView and both close paths rely on all three.
 */
public class SlideshowDialogFragment extends DialogFragment {

    /**
     * Ties the request sent in checkPermission to its answer in onRequestPermissionsResult;
     * results that carry any other request code are passed to super and otherwise ignored.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 100;

    // Local variable
    private String TAG = SlideshowDialogFragment.class.getSimpleName();
    /**
     * The pager's current item drives selectedPosition, and the pager is also the target of every
     * slideshow step and every setPageTransformer call in this class.
     */
    private ViewPager viewPager;

    // ViewPagerAdapter
    private MyViewPagerAdapter myViewPagerAdapter;

    // Button Controllers
    private ImageButton Id_SetasWallpaper,Id_ShareWallpaper,Id_DownloadWallpaper,Id_Favourite,Id_FavouriteRed,Id_DeleteWallpaper,Id_Settings,
                                                    Id_SlideShowPlay,Id_SlideShowStop,Id_BackButton;

    // Data Arraylist
    private ArrayList<DashBoardItems> imageFetchingArrayList;

    // Position & Ads Counter
    private int selectedPosition = 0;
    /**
     * Counts page selections since the last ad and is reset to 0 when an ad is shown.
     * selectedPosition, just above, is the index every button reads and only onPageSelected
     * changes after opening.
     */
    private int AddsCount = 0;


    // Start App
    private StartAppAd startAppAd;

    // Handlers
    Timer slideshowTimer;
    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the fragment, normally the main thread. The Timer's background thread posts each
     * slide step through it, so pager and button changes run on that thread.
     */
    final Handler slideHandler  = new Handler();


    // Animations
    SimpleTransformation simpleTransformation;
    /**
     * One instance per page animation, built by LoadTransformations and handed to the pager by key
     * "1" to "17", both there and in the AnimationSettings listener.
     */
    ZoomOutTransformation zoomOutTransformation;
    Clock_SpinTransformation clockSpinTransformation;
    FidgetSpinTransformation fidgetSpinTransformation;
    VerticalFlipTransformation verticalFlipTransformation;
    HorizontalFlipTransformation horizontalFlipTransformation;
    PopTransformation popTransformation;
    FadeOutTransformation fadeOutTransformation;
    CubeOutRotationTransformation cubeOutRotationTransformation;
    CubeInRotationTransformation cubeInRotationTransformation;
    CubeInScalingTransformation cubeInScalingTransformation;
    CubeOutDepthTransformation cubeOutDepthTransformation;
    HingeTransformation hingeTransformation;
    GateTransformation gateTransformation;
    FanTransformation fanTransformation;
    SpinnerTransformation spinnerTransformation;
    VerticalShutTransformation verticalShutTransformation;

    // Listener
    OnSlideshowClosedListener slideshowClosedListener;

    /**
     *
     * (non-Javadoc)
     * @see android.support.v4.app.DialogFragment#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the dialog is built, because onCreateDialog reads this theme back
        // through getTheme().
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    /**
     *
     * (non-Javadoc)
     * @see android.support.v4.app.DialogFragment#onCreateDialog(android.os.Bundle)
     */
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // The back key closes the fragment and, only in favourites or downloads mode, calls the
        // listener. In those modes setOnSlideshowClosedListener must have been called first,
        // because the listener is used without a null check.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                dismiss();
                if(ProjectMethods.IsFavorities){
                    slideshowClosedListener.onSlideshowClosed();
                }
                else if( ProjectMethods.IsDownloads){
                    slideshowClosedListener.onSlideshowClosed();
                }
            }
        };
    }

    /**
     *
     * Main call method and instantiate objects
     * (non-Javadoc)
     * @see android.support.v4.app.DialogFragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment places the returned view into its
        // dialog itself.
        View view = inflater.inflate(R.layout.fragment_image_slider, container, false);
        // Asked on every view creation; the request is asynchronous, so setup continues below
        // without waiting for the user's answer.
        checkPermission();


        // Every control is looked up from this layout, and all listeners below capture these
        // fields rather than local copies.
        viewPager = view.findViewById(R.id.viewpager);
        Id_SetasWallpaper = view.findViewById(R.id.Id_SetasWallpaper);
        Id_ShareWallpaper = view.findViewById(R.id.Id_ShareWallpaper);
        Id_DownloadWallpaper = view.findViewById(R.id.Id_DownloadWallpaper);
        Id_Favourite = view.findViewById(R.id.Id_Favourite);
        Id_FavouriteRed = view.findViewById(R.id.Id_FavouriteRed);
        Id_DeleteWallpaper = view.findViewById(R.id.Id_DeleteWallpaper);
        Id_Settings = view.findViewById(R.id.Id_Settings);
        Id_SlideShowStop = view.findViewById(R.id.Id_SlideShowStop);
        Id_SlideShowPlay = view.findViewById(R.id.Id_SlideShowPlay);
        Id_BackButton = view.findViewById(R.id.Id_BackButton);


        // Play starts shown and Stop hidden. Every path in this class swaps the two together, so
        // exactly one of them is visible at any time.
        Id_SlideShowStop.setVisibility(View.GONE);
        startAppAd = new StartAppAd(getActivity());
        // The red heart starts hidden; the downloads branch or CheckFavorities below then sets the
        // real state for the opening item.
        Id_FavouriteRed.setVisibility(View.GONE);

        // The arguments must hold the item list under "images" and the start index under
        // "position"; a missing "position" reads as 0. Deletions below remove entries from this
        // list, which the adapter also reads for its count and pages.
        imageFetchingArrayList = (ArrayList<DashBoardItems>) getArguments().getSerializable("images");
        selectedPosition = getArguments().getInt("position");

        myViewPagerAdapter = new MyViewPagerAdapter();
        // The adapter must be attached before setCurrentItem, because ViewPager ignores a move
        // while it has no adapter or no pages.
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Jumps straight to the tapped item without animation; selectedPosition already holds the
        // same index for the buttons.
        setCurrentItem(selectedPosition);


        // Needs viewPager assigned above, since it applies the stored animation directly to the
        // pager.
        LoadTransformations();

        // These are the same visibility rules onPageSelected applies, set here for the opening
        // page: downloads mode replaces the download and favourite buttons with delete.
        if(ProjectMethods.IsDownloads){
            Id_DownloadWallpaper.setVisibility(View.GONE);
            Id_Favourite.setVisibility(View.GONE);
            Id_FavouriteRed.setVisibility(View.GONE);
            Id_DeleteWallpaper.setVisibility(View.VISIBLE);
        }
        else {
            Id_DownloadWallpaper.setVisibility(View.VISIBLE);
            Id_Favourite.setVisibility(View.VISIBLE);
            Id_DeleteWallpaper.setVisibility(View.GONE);
            // Runs after selectedPosition is read, since it looks up the favourite state of that
            // exact item.
            CheckFavorities();
        }


        // [CLICK LISTENERS]

        Id_DeleteWallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button stays shown after the last page is deleted, so an empty list is
                // skipped as the other buttons skip it.
                if (imageFetchingArrayList.size() > 0) {
                    String ImageUrl = imageFetchingArrayList.get(selectedPosition).getImageUrl();
                    // Keeps the text from the last '/' onward, slash included: for
                    // ".../wall/snow.jpg" this gives "/snow.jpg". DownloadImageMethod uses the
                    // same rule to name the saved file.
                    String SavefileName = ImageUrl.substring(ImageUrl.lastIndexOf('/'), ImageUrl.length());
                    // The file name is taken while the item is still in the list, before the list
                    // entry is removed on the next line.
                    ProjectMethods.DeleteFolder(SavefileName,getActivity());
                    imageFetchingArrayList.remove(selectedPosition);
                    // notifyDataSetChanged makes the pager ask getItemPosition about each live
                    // page; the deleted page reports POSITION_NONE and is destroyed, and the
                    // remaining pages shift to their new indexes.
                    myViewPagerAdapter.notifyDataSetChanged();
                }
            }
        });

        Id_SlideShowPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On an empty list Play does nothing and both buttons keep their state.
                if(imageFetchingArrayList.size() > 0){
                    Id_SlideShowPlay.setVisibility(View.GONE);
                    Id_SlideShowStop.setVisibility(View.VISIBLE);
                    // The show begins one second after this call and then advances every three
                    // seconds; see StartSlideShow.
                    StartSlideShow();
                }
            }
        });

        Id_SlideShowStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Id_SlideShowPlay.setVisibility(View.VISIBLE);
                Id_SlideShowStop.setVisibility(View.GONE);
                // Stop is visible only after Play has run StartSlideShow, so slideshowTimer is set
                // here. A cancelled Timer cannot be restarted, which is why StartSlideShow creates
                // a new one each time.
                slideshowTimer.cancel();
                // Drops any step the timer thread has already posted, so the page does not move
                // one more time after Stop.
                slideHandler.removeCallbacksAndMessages(null);
            }
        });

        Id_BackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same close path as the back key in onCreateDialog, so any change to one
                // should also be made to the other.
                dismiss();
                if(ProjectMethods.IsFavorities){
                    slideshowClosedListener.onSlideshowClosed();
                }
                else if( ProjectMethods.IsDownloads){
                    slideshowClosedListener.onSlideshowClosed();
                }
            }
        });

        Id_ShareWallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (imageFetchingArrayList.size() > 0) {
                    // Every button here acts on selectedPosition, which the page listener updates
                    // on each swipe or slideshow step.
                    DownloadImageSharing(imageFetchingArrayList.get(selectedPosition).getImageUrl());
                }
            }
        });

        Id_SetasWallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (imageFetchingArrayList.size() > 0) {
                    // Only the URL is passed on; SetWallpaperMethod derives the local file name
                    // from it.
                    SetWallpaperMethod(imageFetchingArrayList.get(selectedPosition).getImageUrl());
                }
            }
        });

        Id_Settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (imageFetchingArrayList.size() > 0) {
                    // Opens the animation picker only while at least one page exists.
                    AnimationSettings();
                }
            }
        });

        Id_DownloadWallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // On an empty list, get throws; the catch below swallows the error and nothing
                    // is downloaded.
                    DownloadImageMethod(imageFetchingArrayList.get(selectedPosition).getImageUrl());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        Id_Favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A new helper is opened for each click. The returned flag sets the heart:
                    // true shows the red heart, false keeps the outline heart.
                    DatabaseHelper myDb = new DatabaseHelper(getActivity());
                    boolean IsInserted = myDb.Insert_ImageUrls(imageFetchingArrayList.get(selectedPosition).getImageName(), imageFetchingArrayList.get(selectedPosition).getThumbImage(), imageFetchingArrayList.get(selectedPosition).getImageUrl());
                    if (IsInserted) {
                        Toast.makeText(getActivity(), "Added Favourite List..!", Toast.LENGTH_SHORT).show();
                        Id_FavouriteRed.setVisibility(View.VISIBLE);
                        Id_Favourite.setVisibility(View.GONE);
                    } else {
                        Id_Favourite.setVisibility(View.VISIBLE);
                        Id_FavouriteRed.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });


        Id_FavouriteRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Deletes by image name, the same key CheckFavorities matches on when it
                    // decides the heart state.
                    new DatabaseHelper(getActivity()).DeleteUrlFromFavourite(imageFetchingArrayList.get(selectedPosition).getImageName());
                    Toast.makeText(getActivity(), "Removed From Favourite List..!", Toast.LENGTH_SHORT).show();
                    Id_FavouriteRed.setVisibility(View.GONE);
                    Id_Favourite.setVisibility(View.VISIBLE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // [/CLICK LISTENERS]

        return view;
    }


    /**
     *
     * checking required runtime permissions
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runtime checks exist only from API 23. One missing permission re-requests the whole
            // set.
            if (getActivity().checkSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_DENIED ||
                    getActivity().checkSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_DENIED ||
                    getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED ||
                    getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED ||
                    getActivity().checkSelfPermission(Manifest.permission.SET_WALLPAPER) == PackageManager.PERMISSION_DENIED ||
                    getActivity().checkSelfPermission(Manifest.permission.SET_WALLPAPER_HINTS) == PackageManager.PERMISSION_DENIED ||
                    getActivity().checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_DENIED
                    ) {
                // Fragment.requestPermissions delivers the answer to this fragment's
                // onRequestPermissionsResult. INTERNET, the two network-state permissions and both
                // wallpaper permissions are normal permissions granted at install, so in practice
                // only the storage pair is prompted.
                requestPermissions(new String[]
                                {
                                        Manifest.permission.INTERNET,
                                        Manifest.permission.ACCESS_WIFI_STATE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.SET_WALLPAPER,
                                        Manifest.permission.SET_WALLPAPER_HINTS,
                                        Manifest.permission.ACCESS_NETWORK_STATE
                                }
                        , REQUEST_CODE_ASK_PERMISSIONS);
            }
        }
    }

    /**
     *
     * Start Slide Show LOGIC...
     */
    private void StartSlideShow(){
        try {
           // Runs on the slideHandler thread. At the last page it ends the show and restores Play;
           // otherwise it moves one page forward with animation. Example with 5 items opened at
           // index 2: the steps land on 3 and then 4, and the third step sees 4 == 5 - 1 and
           // stops.
           final Runnable slideRunnable = new Runnable() {
                @Override
                public void run() {
                    if (viewPager.getCurrentItem() == imageFetchingArrayList.size() - 1) {
                        // Ends the show from inside the step, so nothing further is scheduled and
                        // no queued step remains after the last page.
                        slideshowTimer.cancel();
                        slideHandler.removeCallbacksAndMessages(null);
                        Id_SlideShowPlay.setVisibility(View.VISIBLE);
                        Id_SlideShowStop.setVisibility(View.GONE);
                    } else {
                        // The animated move triggers onPageSelected, so selectedPosition, button
                        // visibility and the ad counter all follow each step.
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                    }
                }
            };
            // java.util.Timer runs its task on its own background thread, which must not touch
            // views; the task only posts slideRunnable to slideHandler.
            slideshowTimer = new Timer();
            // Delay of 1000 ms, then a period of 3000 ms: steps fire at 1 s, 4 s, 7 s and so on
            // after Play.
            slideshowTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    slideHandler.post(slideRunnable);
                }
            }, 1000, 3000);
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     *
     * (non-Javadoc)
     * @see android.support.v4.app.Fragment#onDestroyView()
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A show still running when the slideshow closes ends with its view, as stop ends it.
        if (slideshowTimer != null) {
            slideshowTimer.cancel();
        }
        // Runs even when the timer was never created, dropping any step still queued so none
        // reaches the pager after the view is gone.
        slideHandler.removeCallbacksAndMessages(null);
    }


    /**
     *
     * (non-Javadoc)
     * @see android.support.v4.app.Fragment#onRequestPermissionsResult(int, java.lang.String[], int[])
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code pairs this callback with the request made in checkPermission. Any
        // single denial makes the host activity show its dialog with id 0.
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS) {
            // Counts denials across all results. An empty grantResults, as when the request is
            // interrupted, counts none and shows nothing.
            int denyCount = 0;
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    denyCount++;
                }
            }
            if (denyCount > 0) {
                getActivity().showDialog(0);
            }
        }
    }

    /**
     *
     * create new slide show object
     */
    public static SlideshowDialogFragment newInstance() {
        // Returns a fragment with no arguments; the caller must add "images" and "position" before
        // it is shown, because onCreateView reads both.
        return new SlideshowDialogFragment();
    }

    /**
     *
     * Set Current Position
     */
    private void setCurrentItem(int position) {
        // smoothScroll false moves straight to the page, so no transformer animation plays on the
        // jump.
        viewPager.setCurrentItem(position, false);
    }


    /**
     *
     * page change listener for slide show
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        // Called for each newly selected page, whether from a swipe or a slideshow step; it is the
        // only place selectedPosition follows the pager after opening.
        @Override
        public void onPageSelected(int position) {
            try {
                // Set first, because the visibility rules and the favourite lookup below read this
                // index.
                selectedPosition = position;

                if(ProjectMethods.IsDownloads){
                    Id_DownloadWallpaper.setVisibility(View.GONE);
                    Id_Favourite.setVisibility(View.GONE);
                    Id_FavouriteRed.setVisibility(View.GONE);
                    Id_DeleteWallpaper.setVisibility(View.VISIBLE);
                }
                else {
                    Id_DownloadWallpaper.setVisibility(View.VISIBLE);
                    Id_Favourite.setVisibility(View.VISIBLE);
                    Id_DeleteWallpaper.setVisibility(View.GONE);
                    // A new database lookup on every page change decides the heart for the page
                    // now shown.
                    CheckFavorities();
                }
                // Every fifteenth selection shows an ad: selections 1 to 14 only count up, the
                // 15th shows one and resets the count to 0, and the 30th shows the next.
                AddsCount = AddsCount +1;
                if(AddsCount ==15){
                    AddsCount = 0;
                    startAppAd.showAd();
                }
            }
            catch (Exception ex){
                ex.printStackTrace();
            }
        }
        // Scroll progress and scroll state are not used by this screen.
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };


    /**
     * Inflates one page per list item and tags each page view with its item, so getItemPosition
     * can map views back to indexes after a deletion.
     */
    public class MyViewPagerAdapter extends PagerAdapter {

        private LayoutInflater layoutInflater;
        /**
         * Holds the page most recently built; instantiateItem returns it as the key for that page.
         */
        View currentPageView;

        public MyViewPagerAdapter() {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            try             {
                // Fetched from the host activity for each page, so the fragment must still be
                // attached when the pager builds pages.
                layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                currentPageView = layoutInflater.inflate(R.layout.image_fullscreen_preview, container, false);

                ImageView imageViewPreview = currentPageView.findViewById(R.id.image_preview);
                // Reads the list live, so a page built after a deletion shows the item now at that
                // index.
                DashBoardItems image = imageFetchingArrayList.get(position);
                // getItemPosition finds the page again by this tag.
                currentPageView.setTag(image);

                // Glide shows R.raw.large_anim as a thumbnail while the full image loads, and
                // caches both the source and the decoded result on disk. dontTransform clears
                // earlier transforms, and fitCenter then fits the image inside the view.
                Glide.with(getActivity()).load(image.getImageUrl())
                        .thumbnail(Glide.with(getActivity()).load(R.raw.large_anim))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontTransform()
                        .fitCenter().into(imageViewPreview);

                // The pager requires instantiateItem to add the page to the container itself; the
                // returned view is the object that isViewFromObject compares.
                container.addView(currentPageView);
            }
            catch (Exception ex){
                ex.printStackTrace();
            }
            return currentPageView;
        }

        @Override
        public int getCount() {
            // Read live, so a deletion changes the page count as soon as notifyDataSetChanged
            // runs.
            return imageFetchingArrayList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // Pages are keyed by their own view, exactly as instantiateItem returns it.
            return view == obj;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            // Removes exactly the view that instantiateItem added for this page.
            container.removeView(view);
        }


        @Override
        public int getItemPosition(Object object) {
            // Reads back the item tagged in instantiateItem. Example: with list [A, B, C] and B
            // deleted, A's page reports 0, C's reports 1, and B's reports POSITION_NONE, so the
            // pager destroys it.
            DashBoardItems dashBoardItems=(DashBoardItems) ((View) object).getTag();

            // indexOf compares with DashBoardItems.equals, so when two items are equal both report
            // the first one's index.
            int index=imageFetchingArrayList.indexOf(dashBoardItems);
            if (index >= 0) {
                // The object item is still in the adapter
                return index;
            } else {
                // The object has been removed from the adapter
                return POSITION_NONE;
            }
        }
    }



    /**
     *
     * ALL VIEW ANIMATION SETTINGS
     */
    public void AnimationSettings() {
        try {
            // A separate small dialog over the slideshow; the back key or a touch outside it
            // closes it without changing the choice.
            final Dialog myMenuDialog = new Dialog(getActivity(), R.style.DialogTheme);
            myMenuDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            myMenuDialog.setContentView(R.layout.menu_dialog_screen);
            myMenuDialog.setCancelable(true);
            myMenuDialog.setCanceledOnTouchOutside(true);
            myMenuDialog.show();

            RadioGroup Id_RGAnimations = myMenuDialog.findViewById(R.id.Id_RGAnimations);

            final RadioButton Id_Transformation1 = myMenuDialog.findViewById(R.id.Id_Transformation1);
            final RadioButton Id_Transformation2 = myMenuDialog.findViewById(R.id.Id_Transformation2);
            final RadioButton Id_Transformation3 = myMenuDialog.findViewById(R.id.Id_Transformation3);
            final RadioButton Id_Transformation4 = myMenuDialog.findViewById(R.id.Id_Transformation4);
            final RadioButton Id_Transformation5 = myMenuDialog.findViewById(R.id.Id_Transformation5);
            final RadioButton Id_Transformation6 = myMenuDialog.findViewById(R.id.Id_Transformation6);
            final RadioButton Id_Transformation7 = myMenuDialog.findViewById(R.id.Id_Transformation7);
            final RadioButton Id_Transformation8 = myMenuDialog.findViewById(R.id.Id_Transformation8);
            final RadioButton Id_Transformation9 = myMenuDialog.findViewById(R.id.Id_Transformation9);
            final RadioButton Id_Transformation10 = myMenuDialog.findViewById(R.id.Id_Transformation10);
            final RadioButton Id_Transformation11 = myMenuDialog.findViewById(R.id.Id_Transformation11);
            final RadioButton Id_Transformation12 = myMenuDialog.findViewById(R.id.Id_Transformation12);
            final RadioButton Id_Transformation13 = myMenuDialog.findViewById(R.id.Id_Transformation13);
            final RadioButton Id_Transformation14 = myMenuDialog.findViewById(R.id.Id_Transformation14);
            final RadioButton Id_Transformation15 = myMenuDialog.findViewById(R.id.Id_Transformation15);
            final RadioButton Id_Transformation16 = myMenuDialog.findViewById(R.id.Id_Transformation16);
            final RadioButton Id_Transformation17 = myMenuDialog.findViewById(R.id.Id_Transformation17);

            // The stored value is a string key "1" to "17". The same mapping appears here, in the
            // listener below and in LoadTransformations, and all three must stay in step.
            String AnimationValue = AppUtils.getSharedPreferenceFoRnotificationValue("IsSelectedAnimation");

            // Pre-checks the stored choice before the listener is attached below, so restoring it
            // neither writes the preference again nor closes the dialog. A value outside "1" to
            // "17" leaves every button unchecked.
            if(AnimationValue.equalsIgnoreCase("1")){
                Id_Transformation1.setChecked(true);
            }
            else if(AnimationValue.equalsIgnoreCase("2")) {
                Id_Transformation2.setChecked(true);
            }
            else if(AnimationValue.equalsIgnoreCase("3")) {
                Id_Transformation3.setChecked(true);
            }
            else if(AnimationValue.equalsIgnoreCase("4")) {
                Id_Transformation4.setChecked(true);
            }
            else if(AnimationValue.equalsIgnoreCase("5")) {
                Id_Transformation5.setChecked(true);
            }
            else if(AnimationValue.equalsIgnoreCase("6")) {
                Id_Transformation6.setChecked(true);
            }
            else if(AnimationValue.equalsIgnoreCase("7")) {
                Id_Transformation7.setChecked(true);
            }
            else if(AnimationValue.equalsIgnoreCase("8")) {
                Id_Transformation8.setChecked(true);
            }
            else if(AnimationValue.equalsIgnoreCase("9")) {
                Id_Transformation9.setChecked(true);
            }
            else if(AnimationValue.equalsIgnoreCase("10")) {
                Id_Transformation10.setChecked(true);
            }
            else if(AnimationValue.equalsIgnoreCase("11")) {
                Id_Transformation11.setChecked(true);
            }
            else if(AnimationValue.equalsIgnoreCase("12")) {
                Id_Transformation12.setChecked(true);
            }
            else if(AnimationValue.equalsIgnoreCase("13")) {
                Id_Transformation13.setChecked(true);
            }
            else if(AnimationValue.equalsIgnoreCase("14")) {
                Id_Transformation14.setChecked(true);
            }
            else if(AnimationValue.equalsIgnoreCase("15")) {
                Id_Transformation15.setChecked(true);
            }
            else if(AnimationValue.equalsIgnoreCase("16")) {
                Id_Transformation16.setChecked(true);
            }
            else if(AnimationValue.equalsIgnoreCase("17")) {
                Id_Transformation17.setChecked(true);
            }

            // A pick stores its key, applies the matching transformer to the live pager at once,
            // and closes the dialog. Each branch pairs one radio id with one key and one
            // transformer, and reverse drawing order true makes the pager draw pages from last to
            // first.
            Id_RGAnimations.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.Id_Transformation1) {
                        AppUtils.updateSharedPreference("IsSelectedAnimation", "1");
                        viewPager.setPageTransformer(true, simpleTransformation);
                    } else if (checkedId == R.id.Id_Transformation2) {
                        AppUtils.updateSharedPreference("IsSelectedAnimation", "2");
                        viewPager.setPageTransformer(true, zoomOutTransformation);
                    } else if (checkedId == R.id.Id_Transformation3) {
                        AppUtils.updateSharedPreference("IsSelectedAnimation", "3");
                        viewPager.setPageTransformer(true, clockSpinTransformation);
                    } else if (checkedId == R.id.Id_Transformation4) {
                        AppUtils.updateSharedPreference("IsSelectedAnimation", "4");
                        viewPager.setPageTransformer(true, fidgetSpinTransformation);
                    } else if (checkedId == R.id.Id_Transformation5) {
                        AppUtils.updateSharedPreference("IsSelectedAnimation", "5");
                        viewPager.setPageTransformer(true, verticalFlipTransformation);
                    } else if (checkedId == R.id.Id_Transformation6) {
                        AppUtils.updateSharedPreference("IsSelectedAnimation", "6");
                        viewPager.setPageTransformer(true, horizontalFlipTransformation);
                    } else if (checkedId == R.id.Id_Transformation7) {
                        AppUtils.updateSharedPreference("IsSelectedAnimation", "7");
                        viewPager.setPageTransformer(true, popTransformation);
                    } else if (checkedId == R.id.Id_Transformation8) {
                        AppUtils.updateSharedPreference("IsSelectedAnimation", "8");
                        viewPager.setPageTransformer(true, fadeOutTransformation);
                    } else if (checkedId == R.id.Id_Transformation9) {
                        AppUtils.updateSharedPreference("IsSelectedAnimation", "9");
                        viewPager.setPageTransformer(true, cubeOutRotationTransformation);
                    } else if (checkedId == R.id.Id_Transformation10) {
                        AppUtils.updateSharedPreference("IsSelectedAnimation", "10");
                        viewPager.setPageTransformer(true, cubeInRotationTransformation);
                    } else if (checkedId == R.id.Id_Transformation11) {
                        AppUtils.updateSharedPreference("IsSelectedAnimation", "11");
                        viewPager.setPageTransformer(true, cubeInScalingTransformation);
                    } else if (checkedId == R.id.Id_Transformation12) {
                        AppUtils.updateSharedPreference("IsSelectedAnimation", "12");
                        viewPager.setPageTransformer(true, cubeOutDepthTransformation);
                    } else if (checkedId == R.id.Id_Transformation13) {
                        AppUtils.updateSharedPreference("IsSelectedAnimation", "13");
                        viewPager.setPageTransformer(true, hingeTransformation);
                    } else if (checkedId == R.id.Id_Transformation14) {
                        AppUtils.updateSharedPreference("IsSelectedAnimation", "14");
                        viewPager.setPageTransformer(true, gateTransformation);
                    } else if (checkedId == R.id.Id_Transformation15) {
                        AppUtils.updateSharedPreference("IsSelectedAnimation", "15");
                        viewPager.setPageTransformer(true, fanTransformation);
                    } else if (checkedId == R.id.Id_Transformation16) {
                        AppUtils.updateSharedPreference("IsSelectedAnimation", "16");
                        viewPager.setPageTransformer(true, spinnerTransformation);
                    } else if (checkedId == R.id.Id_Transformation17) {
                        AppUtils.updateSharedPreference("IsSelectedAnimation", "17");
                        viewPager.setPageTransformer(true, verticalShutTransformation);
                    }

                    // Runs after every branch, so the dialog closes on any pick.
                    if (myMenuDialog != null) {
                        myMenuDialog.cancel();
                        myMenuDialog.dismiss();
                    }
                }
            });

            // Returning false leaves key handling to the dialog, so the back key still cancels it.
            myMenuDialog.setOnKeyListener(new Dialog.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     *
     * Load Transformation from Settings
     */
    private void LoadTransformations(){
        // New instances are created on each view creation; the fields stay set so
        // AnimationSettings can reuse them without rebuilding.
        simpleTransformation = new SimpleTransformation();
        zoomOutTransformation = new ZoomOutTransformation();
        clockSpinTransformation = new Clock_SpinTransformation();
        fidgetSpinTransformation = new FidgetSpinTransformation();
        verticalFlipTransformation = new VerticalFlipTransformation();
        horizontalFlipTransformation = new HorizontalFlipTransformation();
        popTransformation = new PopTransformation();
        fadeOutTransformation = new FadeOutTransformation();
        cubeOutRotationTransformation = new CubeOutRotationTransformation();
        cubeInRotationTransformation = new CubeInRotationTransformation();
        cubeInScalingTransformation = new CubeInScalingTransformation();
        cubeOutDepthTransformation = new CubeOutDepthTransformation();
        hingeTransformation = new HingeTransformation();
        gateTransformation = new GateTransformation();
        fanTransformation = new FanTransformation();
        spinnerTransformation = new SpinnerTransformation();
        verticalShutTransformation = new VerticalShutTransformation();

        // A key outside "1" to "17" sets no transformer, so the pager keeps its plain slide.
        String AnimationValue = AppUtils.getSharedPreferenceFoRnotificationValue("IsSelectedAnimation");

        if (AnimationValue.equalsIgnoreCase("1")) {
            viewPager.setPageTransformer(true, simpleTransformation);
        } else if (AnimationValue.equalsIgnoreCase("2")) {
            viewPager.setPageTransformer(true, zoomOutTransformation);
        } else if (AnimationValue.equalsIgnoreCase("3")) {
            viewPager.setPageTransformer(true, clockSpinTransformation);
        } else if (AnimationValue.equalsIgnoreCase("4")) {
            viewPager.setPageTransformer(true, fidgetSpinTransformation);
        } else if (AnimationValue.equalsIgnoreCase("5")) {
            viewPager.setPageTransformer(true, verticalFlipTransformation);
        } else if (AnimationValue.equalsIgnoreCase("6")) {
            viewPager.setPageTransformer(true, horizontalFlipTransformation);
        } else if (AnimationValue.equalsIgnoreCase("7")) {
            viewPager.setPageTransformer(true, popTransformation);
        } else if (AnimationValue.equalsIgnoreCase("8")) {
            viewPager.setPageTransformer(true, fadeOutTransformation);
        } else if (AnimationValue.equalsIgnoreCase("9")) {
            viewPager.setPageTransformer(true, cubeOutRotationTransformation);
        } else if (AnimationValue.equalsIgnoreCase("10")) {
            viewPager.setPageTransformer(true, cubeInRotationTransformation);
        } else if (AnimationValue.equalsIgnoreCase("11")) {
            viewPager.setPageTransformer(true, cubeInScalingTransformation);
        } else if (AnimationValue.equalsIgnoreCase("12")) {
            viewPager.setPageTransformer(true, cubeOutDepthTransformation);
        } else if (AnimationValue.equalsIgnoreCase("13")) {
            viewPager.setPageTransformer(true, hingeTransformation);
        } else if (AnimationValue.equalsIgnoreCase("14")) {
            viewPager.setPageTransformer(true, gateTransformation);
        } else if (AnimationValue.equalsIgnoreCase("15")) {
            viewPager.setPageTransformer(true, fanTransformation);
        } else if (AnimationValue.equalsIgnoreCase("16")) {
            viewPager.setPageTransformer(true, spinnerTransformation);
        } else if (AnimationValue.equalsIgnoreCase("17")) {
            viewPager.setPageTransformer(true, verticalShutTransformation);
        }
    }


    /**
     *
     * DOWNLOAD FROM URL METHOD
     */
    private void DownloadImageMethod(String ImageURl){
        try {
            // For ".../wall/snow.jpg" the name is "/snow.jpg", slash included, so the path joins
            // with a doubled separator, which java.io.File collapses when it normalizes the path.
            String SavefileName = ImageURl.substring(ImageURl.lastIndexOf('/'), ImageURl.length());
            // The saved copy is looked up in a folder named by the app_name string at the root of
            // external storage; share and set-wallpaper look in the same place.
            File fileObj = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name) + "/" + SavefileName);
            // Checks run in order: saved copy, then connectivity, then a non-empty URL; the
            // download task is created only when all three pass.
            if (fileObj.exists()) {
                Toast.makeText(getActivity(), "This Wallpaper Already Downloaded!", Toast.LENGTH_SHORT).show();
            } else {
                if (ProjectMethods.haveNetworkConnection(getActivity())) {
                    if (ImageURl.length() > 0) {
                        // The task object is not kept, and nothing in this fragment waits for it
                        // or updates when it finishes.
                        new DownloadAllTypeTask(getActivity(), ImageURl);
                    } else {
                        Toast.makeText(getActivity(), "No Data Found.!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "No Internet Connection..!", Toast.LENGTH_LONG).show();
                }
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }


    /**
     *
     * SHARING IMAGE FROM SD CARD
     */
    private void DownloadImageSharing(String ImageURl){
        try        {

            // Uses the same name and path rule as DownloadImageMethod, so a wallpaper already
            // downloaded is shared without fetching it again.
            String SavefileName = ImageURl.substring(ImageURl.lastIndexOf('/'), ImageURl.length());
            File fileObj = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name) + "/" + SavefileName);
            if(fileObj.exists()){

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpeg/png/audio/mp3/text/plain/webp/jpg");

                // FileProvider turns the file into a content URI the receiving app can read; the
                // authority must match a provider declared for this app, or getUriForFile throws.
                Uri uri = FileProvider.getUriForFile(getActivity(),
                        "com.dortedex.happynewyearwallpapers.fileprovider", fileObj);

                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                // Adds a store link built from the app's package name as text next to the image.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" +  getActivity().getPackageName());

                // The chooser lets the user pick the target app each time instead of using a saved
                // default.
                startActivity(Intent.createChooser(shareIntent, "Share Image"));
            }
            else {

                if (ProjectMethods.haveNetworkConnection(getActivity())) {
                    if (ImageURl.length() > 0) {
                        // With no saved copy nothing is shared at this point; the URL goes to
                        // DownloadWhatsAppTask, which is not kept.
                        new DownloadWhatsAppTask(getActivity(), ImageURl);
                    } else {
                        Toast.makeText(getActivity(), "No Data Found.!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "No Internet Connection..!", Toast.LENGTH_LONG).show();
                }
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     *
     * SETTING WALLPAPER METHOD
     */
    private void SetWallpaperMethod(String ImageURl){
        try {

            File file;
            String SavefileName = ImageURl.substring(ImageURl.lastIndexOf('/'), ImageURl.length());
            file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name) + "/" + SavefileName);
            // A saved copy is applied at once through ChangeWallpaper(File); otherwise
            // DownloadSetWallpaperTask is given the URL, but only when online and the URL is
            // non-empty.
            if (file.exists()) {
                Toast.makeText(getActivity(), "Loading please wait..!", Toast.LENGTH_LONG).show();
                ChangeWallpaper(file);
            }
            else {

                if (ProjectMethods.haveNetworkConnection(getActivity())) {
                    if (ImageURl.length() > 0) {
                        new DownloadSetWallpaperTask(getActivity(), ImageURl);
                    } else {
                        Toast.makeText(getActivity(), "No Data Found.!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "No Internet Connection..!", Toast.LENGTH_LONG).show();
                }
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }



    /**
     *
     * SETTING WALLPAPER METHOD WITH BITMAP PARAM
     */
    private void ChangeWallpaper(Bitmap bitmap) {
        try {
            try {

                DisplayMetrics displayMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int height = displayMetrics.heightPixels;
                int width = displayMetrics.widthPixels;

                WallpaperManager wallpaperManager = WallpaperManager.getInstance(getActivity());
                wallpaperManager.setBitmap(bitmap);
                wallpaperManager.suggestDesiredDimensions(width, height);
            } catch (WindowManager.BadTokenException e) {
                Log.e("WindowManagerBad ", e.toString());
            }


        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     *
     * SETTING WALLPAPER METHOD WITH FILE PARAM
     */
    private void ChangeWallpaper(File file) {
        try {
            try {
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(getActivity());
                // Decodes the whole file at full size on the calling thread, which is the UI
                // thread for the button path, then hands the bitmap to WallpaperManager. An
                // IOException from setBitmap is caught by the outer try, and the success toast is
                // then skipped.
                wallpaperManager.setBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
                Toast.makeText(getActivity(), "Wallpaper successfully changed", Toast.LENGTH_SHORT).show();
            } catch (WindowManager.BadTokenException e) {
                Log.e("WindowManagerBad ", e.toString());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     *
     * CHECKING FROM DATABASE IMAGE IS FAVOURITES OR NOT
     */
    private void CheckFavorities() {
        try {

            // Resets to the outline heart first, so a page that is not a favourite never keeps the
            // red heart left by the previous page.
            Id_Favourite.setVisibility(View.VISIBLE);
            Id_FavouriteRed.setVisibility(View.GONE);

            DatabaseHelper db = new DatabaseHelper(getActivity());
            // Scans every stored row and compares ImageName, ignoring case, with the current
            // item's name; any match shows the red heart. Example: with rows "Snow" and "Fire", a
            // current item named "snow" shows red.
            Cursor GetUrls = db.GetAllUrls();
            if (GetUrls != null && GetUrls.getCount() > 0) {
                GetUrls.moveToFirst();
                while (!GetUrls.isAfterLast()) {
                    if (GetUrls.getString(GetUrls.getColumnIndex("ImageName")).equalsIgnoreCase(imageFetchingArrayList.get(selectedPosition).getImageName())) {
                        Id_Favourite.setVisibility(View.GONE);
                        Id_FavouriteRed.setVisibility(View.VISIBLE);
                    }
                    GetUrls.moveToNext();
                }
            }
            // The cursor and helper are closed after each scan; a new helper is opened on every
            // page change.
            GetUrls.close();
            db.close();
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     *
     * set listener implementation
     */
    public void setOnSlideshowClosedListener(OnSlideshowClosedListener slideshowClosedListener){
        // Used by both the back key and the back button; it must be set before showing in
        // favourites or downloads mode.
        this.slideshowClosedListener = slideshowClosedListener;
    }

    /**
     *
     * callback interface
     */
    public interface OnSlideshowClosedListener {
        /**
         * Called after the dialog is dismissed, and only when ProjectMethods.IsFavorities or
         * IsDownloads is set.
         */
        public void onSlideshowClosed();
    }

}
