/*
 * Starts the app's leanback launcher activity, resolved from the manifest, on the TV qualifiers.
 * It waits with settle until loading has stopped. Then show prints the visible texts and renders
 * the window to a PNG. The same settle-then-show pair runs again after DPAD_LEFT, so each picture
 * is taken only after its screen has loaded.
 */
package com.galvonex.hamivideo;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import standin.Backend;

/**
 * The start, not a test (surefire's default run leaves it out): `mvn -B -q test -Dtest=Start`
 * launches the manifest's launcher activity on a TV screen under Robolectric with the stand-in
 * backend up, lets it load, prints the texts that the screen shows and saves it as
 * target/start/home.png; then the remote's left key opens the menu (target/start/menu.png).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = PlayerHost.TV)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Rule
    public final Backend backend = new Backend();

    @Test
    @SuppressWarnings("unchecked")
    public void launcher() throws Exception {
        Context context = PlayerHost.prepare(false);
        // Only this package's activities are matched; resolveActivity gives null when none has the
        // leanback launcher category, which ends the run at the next line.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(context, launcher.activityInfo.name);
        // The class name comes from the manifest's activity entry, so the unchecked cast to an
        // Activity subclass holds.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
        // The window is given focus after setup, as a shown screen has.
        Activity activity = Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get();
        System.out.println("Started " + launcher.activityInfo.name);
        settle(activity);
        show(activity, "home");
        // The run relies on the launcher activity being a HamiActivity; any other class makes this
        // cast throw.
        HomePageTest.press((HamiActivity) activity, KeyEvent.KEYCODE_DPAD_LEFT);
        settle(activity);
        show(activity, "menu");
    }

    /** Loaded: the stand-in has had no new request for two seconds and no progress circle shows. */
    private static void settle(Activity activity) throws InterruptedException {
        // One-element arrays hold the last request count and the time of the last change, since
        // the lambda cannot assign locals; seen starts at -1, so the first poll always records a
        // change.
        int[] seen = {-1};
        long[] since = {0};
        assertTrue(PlayerHost.idleUntil(60000, () -> {
            com.google.gson.JsonElement requests = Backend.state("requests");
            // Before any request is logged the state may not be an array, and that counts as 0.
            int count = requests.isJsonArray() ? requests.getAsJsonArray().size() : 0;
            // Any new request, or a visible progress circle, restarts the quiet period. For
            // example, counts of 7, 7, 7 with no circle for more than 2000 ms end the wait; a
            // climb to 8 starts it over.
            if (count != seen[0] || activity.findViewById(hami.androidtv.R.id.progressRelative).isShown()) {
                seen[0] = count;
                since[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - since[0] > 2000;
        }));
    }

    private static void show(Activity activity, String name) throws Exception {
        // The decor view is measured and laid out at the display's exact size, so the bitmap
        // covers the whole screen; NATIVE graphics mode lets draw produce real pixels.
        View screen = activity.getWindow().getDecorView();
        System.out.println("--- " + name + ": the texts on the screen");
        print(screen);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        screen.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory; mkdirs creates target/start on the first
        // run.
        File png = new File("target/start/" + name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("--- " + name + ": " + png.getAbsolutePath());
    }

    /**
     * Depth first in child order; isShown is false for a view under any hidden ancestor, so hidden
     * subtrees are skipped whole. Only non-empty texts are printed, buttons included, since they
     * are TextViews.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
