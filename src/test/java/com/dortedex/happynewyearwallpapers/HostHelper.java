/*
 * Static helpers shared by the Robolectric tests. startBackend() serves the wallpaper folder on
 * the backend_url port, and start() creates an activity with its permissions granted. details()
 * combines the two and waits for the grid's adapter. Main-looper work only runs when the looper is
 * idled, so every helper that triggers work (launched, waitFor, tap, click, slideshow) idles it,
 * letting posted callbacks and fragment transactions run before the test looks. grid() lays the
 * RecyclerView out at a fixed size on every fetch, which tap() needs for findViewByPosition to
 * find a row.
 */
package com.dortedex.happynewyearwallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.dortedex.happynewyearwallpapers.Activity.DetailsActivity;
import com.dortedex.happynewyearwallpapers.Activity.SlideshowDialogFragment;
import com.dortedex.happynewyearwallpapers.Activity.SplashScreenActivity;
import com.dortedex.happynewyearwallpapers.Transformations.*;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.BindException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.WallpaperServer;

/**
 * The host's part for the tests and the start example: the backend stand-in, activities started
 * as the system starts them, taps, and waiting on the main looper.
 */
public final class HostHelper {
    /**
     * A relative path, resolved against the JVM's working directory, so the tests must run from
     * the folder that contains stubs/backend/wallpapers.
     */
    public static final File WALLPAPERS = new File("stubs/backend/wallpapers");

    /**
     * The page transformers in the order of the animation menu, whose options count from 1.
     */
    public static final Class<?>[] TRANSFORMATIONS = {SimpleTransformation.class, ZoomOutTransformation.class,
            Clock_SpinTransformation.class, FidgetSpinTransformation.class, VerticalFlipTransformation.class,
            HorizontalFlipTransformation.class, PopTransformation.class, FadeOutTransformation.class,
            CubeOutRotationTransformation.class, CubeInRotationTransformation.class, CubeInScalingTransformation.class,
            CubeOutDepthTransformation.class, HingeTransformation.class, GateTransformation.class, FanTransformation.class,
            SpinnerTransformation.class, VerticalShutTransformation.class};

    /**
     * Serves WALLPAPERS on the port of the backend_url setting, unless a stand-in serves it already.
     */
    public static void startBackend() throws IOException {
        // The port comes from backend_url through Uri.getPort(), which gives -1 when that URL
        // names no port; InetSocketAddress rejects -1 with an IllegalArgumentException that is not
        // caught here. A BindException means the port is taken, normally by a server an earlier
        // test in the same JVM started, since none is ever stopped; that server keeps serving its
        // own folder.
        try {
            WallpaperServer.start(WALLPAPERS, Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.backend_url)).getPort());
        } catch (BindException alreadyServed) {
        }
    }

    public static void disconnect() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // After this, getActiveNetworkInfo() returns null, which the tests expect the app to treat
        // as offline.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /**
     * Starts the activity with every permission of the manifest granted, as after the user's yes.
     */
    public static <T extends Activity> T start(Class<T> activityClass) throws Exception {
        // requestedPermissions lists every permission the manifest asks for, and granting them
        // before creation means checks made in onCreate already pass.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views and action bar exist on return.
        return Robolectric.buildActivity(activityClass).setup().get();
    }

    /**
     * Starts the launcher, lets its 1 s timer run and returns the screen it asked for.
     */
    public static Intent launched() throws Exception {
        SplashScreenActivity splash = start(SplashScreenActivity.class);
        // Advances the main looper's clock by one second and runs what falls due, which must
        // include the splash screen's delayed start of the next screen; a delay longer than 1 s
        // leaves the splash open and fails below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        if (!splash.isFinishing()) {
            throw new AssertionError("the splash screen stayed");
        }
        // The Intent is popped from the shadow, so a second call would see the next one or null.
        return shadowOf(splash).getNextStartedActivity();
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A real-time deadline of 20 s, since the awaited work runs on other threads and the
        // looper's own clock need not move.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each round runs what other threads posted to the main looper, then sleeps 20 ms of
            // real time so those threads can progress. The condition is tested before the first
            // idle, so one that is already true returns at once.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    public static RecyclerView grid(Activity activity) {
        // Measured and laid out on every call, because until then the RecyclerView has no child
        // views to count or tap.
        RecyclerView grid = activity.findViewById(R.id.Id_MainRecyclerView);
        layout(grid);
        return grid;
    }

    /**
     * DetailsActivity with its grid filled from the backend stand-in.
     */
    public static DetailsActivity details() throws Exception {
        // Started before the activity, because the activity is created right after and its grid is
        // filled from this server.
        startBackend();
        final DetailsActivity activity = start(DetailsActivity.class);
        // RecyclerView.getAdapter() gives null until the activity sets one; this waits up to 20 s
        // for it.
        waitFor(() -> grid(activity).getAdapter() != null);
        return activity;
    }

    public static void layout(View view) {
        // EXACTLY specs fix the size at 1080x1920 whatever the view's layout parameters ask for,
        // and layout places it at the origin.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * A finger's tap on the row at that position, as the user makes it.
     */
    public static void tap(RecyclerView grid, int position) {
        // findViewByPosition returns null for a row that is not laid out, so the grid must come
        // from grid() and the position must fall on screen.
        View row = grid.getLayoutManager().findViewByPosition(position);
        // The touch point is the row's centre in the grid's coordinates; a 540x540 row at left 0
        // and top 540, for example, gives x 270 and y 810.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up at the same point 50 ms apart, well under the long-press timeout, so the
        // grid's touch handling sees a tap.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs whatever the tap posted to the main looper before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static SlideshowDialogFragment slideshow(FragmentActivity activity) {
        // Idles first so a pending fragment transaction is committed; the result is null when no
        // fragment is tagged slideshow.
        shadowOf(Looper.getMainLooper()).idle();
        return (SlideshowDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("slideshow");
    }

    public static ViewPager pager(SlideshowDialogFragment slideshow) {
        // getView() gives null once the fragment's view is destroyed, so this and the helpers
        // below need an open slideshow.
        return slideshow.getView().findViewById(R.id.viewpager);
    }

    public static void click(SlideshowDialogFragment slideshow, int id) {
        slideshow.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static boolean shown(SlideshowDialogFragment slideshow, int id) {
        // INVISIBLE and GONE both count as not shown.
        return slideshow.getView().findViewById(id).getVisibility() == View.VISIBLE;
    }

    public static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the owner's own runtime class, so a field declared in a
        // superclass gives NoSuchFieldException; setAccessible lets private fields be read.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
