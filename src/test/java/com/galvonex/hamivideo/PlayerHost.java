package com.galvonex.hamivideo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.test.core.app.ApplicationProvider;

import com.galvonex.chttl.Prefs;

import org.robolectric.Robolectric;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.Backend;

/**
 * The host's part for the player tests: the device's decoders (AAC, AVC and the stand-in stream's
 * MPEG audio), its ANDROID_ID, a validated network, and a signed-in member.
 */
public final class PlayerHost {
    public static final String DEVICE_ID = "0123456789abcdef";
    /** A 1080p television screen, landscape. */
    public static final String TV = "w960dp-h540dp-land-television-xhdpi";

    private PlayerHost() {
    }

    public static Context prepare(boolean signedIn) {
        Context context = ApplicationProvider.getApplicationContext();
        // the prefs of an earlier test's application: bound to this one's at once, before a thread of an
        // earlier test binds them to its own (and its sign-in)
        Prefs.init(context);
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
        // the manifest's install-time permissions, which a device grants at install (Robolectric grants
        // none, and Firebase Analytics turns itself off without them)
        shadowOf((android.app.Application) context).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        // and the manifest's Firebase provider, which a device starts with the process (Robolectric does not)
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider.class);
        decoder("c2.android.aac.decoder", MediaFormat.MIMETYPE_AUDIO_AAC, false);
        decoder("c2.android.mp3.decoder", MediaFormat.MIMETYPE_AUDIO_MPEG, false);
        decoder("c2.android.avc.decoder", MediaFormat.MIMETYPE_VIDEO_AVC, true);
        // an earlier test's player, still running, may have read the list between Robolectric's reset
        // and the lines above; MediaCodecList would keep that empty copy, and this test's decoders fail
        ReflectionHelpers.setStaticField(MediaCodecList.class, "sAllCodecInfos", null);
        ReflectionHelpers.setStaticField(MediaCodecList.class, "sRegularCodecInfos", null);
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        if (signedIn) {
            Prefs.set(context, "login", Backend.signIn(DEVICE_ID).toString());
        }
        return context;
    }

    /** What the home page that shows the cards holds (its onCreate and onResume): itself and the shared player. */
    public static HamiActivity homePage() {
        HamiActivity home = Robolectric.buildActivity(HamiActivity.class).get();
        HamiActivity.instance = home;
        HamiApi.initPlayer(home, new VideoView(home));
        return home;
    }

    /** Drops what homePage set up. */
    public static void noHomePage() {
        HamiActivity.instance = null;
        HamiApi.player = null;
    }

    /** The live player's intent as a channel card of the home page's 頻道 menu starts it. */
    public static Intent channel(Context context, String channelId, String title) {
        Intent intent = new Intent(context, PlayerActivityCh.class);
        intent.putExtra("productId", channelId);
        intent.putExtra("contentId", channelId);
        intent.putExtra("title1", title);
        intent.putExtra("menuId", "2");
        intent.putExtra("categoryId", "/新版UX/Hami電視");
        intent.putExtra("from", "HamiActivity");
        intent.putExtra("type", "1");
        return intent;
    }

    /** A key pressed and released on view. */
    public static void press(View view, int keyCode) {
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    /** A key of the remote as the window that holds view delivers it, focused: to its focused view, then focus search. */
    public static void key(View view, int keyCode) throws Exception {
        Object root = View.class.getMethod("getViewRootImpl").invoke(view.getRootView());
        root.getClass().getMethod("windowFocusChanged", boolean.class).invoke(root, true);
        java.lang.reflect.Method dispatch = root.getClass().getMethod("dispatchInputEvent", android.view.InputEvent.class);
        long now = android.os.SystemClock.uptimeMillis();
        dispatch.invoke(root, new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
        dispatch.invoke(root, new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The screen that holds panel, laid out at 1920 x 1080: each of the views that shows lies whole
     * in panel and over none of the others, and a text view's lines fit its height (their wrapped
     * text is seen whole). Text is measured as drawn under @GraphicsMode(NATIVE).
     */
    public static void apart(View panel, View... views) {
        layOut(panel);
        Rect inside = onScreen(panel);
        List<Rect> others = new ArrayList<>();
        for (View view : views) {
            if (view.getVisibility() != View.VISIBLE) {
                continue;
            }
            Rect at = onScreen(view);
            String name = view instanceof TextView ? ((TextView) view).getText() + " " + at : view + " " + at;
            assertTrue(name + " lies in " + inside, inside.contains(at));
            for (Rect other : others) {
                assertFalse(name + " lies over " + other, Rect.intersects(at, other));
            }
            others.add(at);
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                assertTrue(name + " holds its lines", text.getLayout().getHeight()
                        <= text.getHeight() - text.getCompoundPaddingTop() - text.getCompoundPaddingBottom());
            }
        }
    }

    /** Lays out the screen that holds view at 1920 x 1080. */
    public static void layOut(View view) {
        View screen = view.getRootView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1920, 1080);
    }

    /** Where a view lies on the screen. */
    public static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private static void decoder(String name, String mime, boolean video) {
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, mime);
        if (video) {
            format.setInteger(MediaFormat.KEY_WIDTH, 1920);
            format.setInteger(MediaFormat.KEY_HEIGHT, 1080);
        }
        MediaCodecInfo.CodecCapabilities caps = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(format)
                .setIsEncoder(false)
                .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0])
                .setColorFormats(video ? new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible} : new int[0])
                .build();
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setIsEncoder(false)
                .setCapabilities(caps).build());
    }

    /** Runs the main looper until done holds or the deadline passes (the answers come on it). */
    public static boolean idleUntil(long millis, BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** True once the stand-in received a request whose URL or parameters contain part. */
    public static boolean requested(String part) {
        return lastRequest(part) != null;
    }

    /** The newest request ({method, url, params}) whose URL or parameters contain part, or null. */
    public static JsonObject lastRequest(String part) {
        JsonElement requests = Backend.state("requests");
        JsonObject found = null;
        if (requests.isJsonArray()) {
            for (JsonElement r : requests.getAsJsonArray()) {
                if (r.toString().contains(part)) {
                    found = r.getAsJsonObject();
                }
            }
        }
        return found;
    }
}
