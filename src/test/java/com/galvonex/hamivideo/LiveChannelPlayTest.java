package com.galvonex.hamivideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import standin.Backend;

/**
 * The live player started as a channel card starts it: the free channel's play URL and DRM settings
 * from the stand-in reach media3 and its playing licence is renewed, channel down switches after the debounce, the guide lists the
 * playing channel's programmes, each group of the channel list shows its channels, OK on a channel
 * of the list or a programme of the guide plays it and BACK closes them, and the language and
 * picture dialogs close on a choice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWidevineDrm.class, qualifiers = PlayerHost.TV)
public class LiveChannelPlayTest {
    @Rule
    public final Backend backend = new Backend();

    @org.junit.After
    public void signedOut() {
        com.galvonex.chttl.Prefs.preferences = null; // the member's prefs outlive the test's application
    }

    private PlayerActivityCh start(String channelId) throws InterruptedException {
        Context context = PlayerHost.prepare(true);
        // The extras of CardAdapter3's live card (actionType 6) on the channel page.
        Intent intent = PlayerHost.channel(context, channelId, "新聞台");
        intent.putExtra("programName", "");
        intent.putExtra("typeTitle", "頻道");
        PlayerActivityCh activity = Robolectric.buildActivity(PlayerActivityCh.class, intent).setup().get();
        assertTrue(PlayerHost.idleUntil(20000, () -> PlayerHost.requested("/" + channelId + "/seg")
                && channelsLoaded(activity)));
        return activity;
    }

    /** Each channel group of the channel list has its channels (getUILayoutById of its menu). */
    private static boolean channelsLoaded(PlayerActivityCh activity) {
        if (activity.channelState == null || activity.channelState.getItemCount() == 0) {
            return false;
        }
        for (Object group : activity.channelState.differ.getCurrentList()) {
            if (((unnamed.ChannelTag) group).adapter.getItemCount() == 0) {
                return false;
            }
        }
        return true;
    }


    @Test
    public void freeChannelPlaysTheStandInStream() throws Exception {
        start("OTT_LIVE_0000000101");

        String sessionId = unnamed.LoginPrefs.getSessionId(androidx.test.core.app.ApplicationProvider.getApplicationContext());
        JsonObject request = PlayerHost.lastRequest("getContentURL.php").getAsJsonObject("params");
        assertEquals("OTT_LIVE_0000000101", request.get("content_pk").getAsString());
        assertEquals(sessionId, request.get("session_id").getAsString());
        assertTrue(request.get("chsm").getAsString().matches("[0-9a-f]{32}"));
        assertEquals("https://static-video.cdn.example/standin/hls/OTT_LIVE_0000000101/index.m3u8",
                HamiApi.player.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(PlayerHost.requested("/OTT_LIVE_0000000101/index.m3u8"));

        // the answer's DRM settings reach media3: Widevine, its licence server with the DRM device id
        androidx.media3.common.MediaItem.DrmConfiguration drm = HamiApi.player.exoPlayer.getCurrentMediaItem().localConfiguration.drmConfiguration;
        assertEquals(ShadowWidevineDrm.WIDEVINE, drm.scheme);
        assertEquals("https://service.video.example/api/drm/getLicense.php?deviceId=DRM_" + sessionId, drm.licenseUri.toString());
        // and its playing licence is renewed once its renewDelay (25 minutes) has passed
        unnamed.LicenseRenewer renewer = HamiApi.player.licenseRenewer;
        assertTrue(renewer.interval == 1500000L && HamiApi.mainHandler.hasCallbacks(renewer.renewTask));
        assertFalse(PlayerHost.requested("renewPlayingLicense"));
        renewer.renewTask.run(); // as the main handler runs it then
        assertTrue(PlayerHost.idleUntil(20000, () -> PlayerHost.requested("renewPlayingLicense")));
        JsonObject renewal = PlayerHost.lastRequest("renewPlayingLicense").getAsJsonObject("params");
        assertEquals("PL_OTT_LIVE_0000000101|renew", renewal.get("license").getAsString() + "|" + renewal.get("action").getAsString());
    }

    @Test
    public void channelKeysSwitchOnlyToTheLastChannelReachedAfterTheDebounce() throws Exception {
        PlayerActivityCh activity = start("OTT_LIVE_0000000101");

        PlayerHost.press(activity.videoView, KeyEvent.KEYCODE_CHANNEL_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(PlayerHost.requested("OTT_LIVE_0000000102"));
        PlayerHost.press(activity.videoView, KeyEvent.KEYCODE_CHANNEL_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(PlayerHost.requested("OTT_LIVE_0000000103"));

        // 電影台 (the first channel of the next group) is paid: its play URL answers 06001-107
        // and the player shows the not-subscribed hint with the subscribe button.
        assertTrue(PlayerHost.idleUntil(20000, () -> activity.notSubscribedLayout.getVisibility() == View.VISIBLE));
        assertFalse(PlayerHost.requested("OTT_LIVE_0000000102"));
        assertEquals(1, activity.groupIndex);
        assertEquals(0, activity.channelIndex);
        assertEquals(View.VISIBLE, activity.subscribeLayout.getVisibility());

        PlayerHost.press(activity.videoView, KeyEvent.KEYCODE_CHANNEL_UP);
        assertTrue(PlayerHost.idleUntil(20000, () -> PlayerHost.requested("/OTT_LIVE_0000000102/seg")));
        assertEquals("https://static-video.cdn.example/standin/hls/OTT_LIVE_0000000102/index.m3u8",
                HamiApi.player.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theGuideListsThePlayingChannelsProgrammes() throws Exception {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        PlayerActivityCh activity = start("OTT_LIVE_0000000101");

        PlayerHost.press(activity.videoView, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(View.VISIBLE, activity.controllerLayout.getVisibility());
        PlayerHost.press(activity.epgLayout, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(PlayerHost.idleUntil(20000, () -> PlayerHost.requested("getEpgByContentIdAndDate")
                && activity.programList.getChildCount() > 0));

        JsonObject request = PlayerHost.lastRequest("getEpgByContentIdAndDate.php").getAsJsonObject("params");
        assertEquals("OTT_LIVE_0000000101", request.get("contentPk").getAsString());
        String rows = texts(activity.programList);
        assertTrue(rows, rows.contains("整點新聞"));

        // at 1920 x 1080 the groups, channels and programmes lie whole on the screen, and so do the
        // texts of the programme on now, which the guide focuses
        assertTrue(PlayerHost.idleUntil(20000, () -> activity.programList.hasFocus()));
        View row = activity.programList.findFocus();
        assertTrue(((unnamed.ProgramTag) row.getTag()).isLive);
        PlayerHost.apart(activity.allProgramLayout, activity.categoryList, activity.channelList, activity.programList);
        PlayerHost.apart(activity.programList, row);
        PlayerHost.apart(row, row.findViewById(R.id.program_time), row.findViewById(R.id.program_name),
                row.findViewById(R.id.program_date), row.findViewById(R.id.program_live), row.findViewById(R.id.program_playback));
        // down three rows, left reaches the channels, and up moves among them: the channel plays on
        for (int i = 0; i < 3; i++) {
            PlayerHost.key(activity.videoView, KeyEvent.KEYCODE_DPAD_DOWN);
        }
        assertTrue(activity.programList.hasFocus());
        PlayerHost.key(activity.videoView, KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue(activity.channelList.hasFocus());
        PlayerHost.key(activity.videoView, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("新聞台", ((unnamed.ContentRef) activity.channelList.findFocus().getTag()).channelName);
        assertEquals("新聞台", activity.getCurrentChannel().channelName);
    }

    @Test
    public void eachGroupOfTheListShowsItsChannelsOkOnOnePlaysItAndBackClosesTheList() throws Exception {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        PlayerActivityCh activity = start("OTT_LIVE_0000000101");

        // left opens the channel list on the playing channel; back closes it and the player plays on
        PlayerHost.press(activity.videoView, KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue(PlayerHost.idleUntil(20000, () -> activity.channelList.hasFocus()));
        // one clock shows on the list (tvNow2 is the setting bar's)
        assertTrue(activity.findViewById(R.id.channel_time).isShown());
        assertFalse(activity.findViewById(R.id.tvNow2).isShown());
        key(activity, KeyEvent.KEYCODE_BACK);
        assertEquals(View.INVISIBLE, activity.allProgramLayout.getVisibility());
        assertFalse(activity.isFinishing());

        // left again, to the groups: the second group, 電影體育, shows its channels beside them;
        // right reaches them and OK on one closes the list and plays it
        unnamed.ContentRef chosen = channelOfGroup(activity, "新聞綜合", KeyEvent.KEYCODE_DPAD_DOWN, "電影體育", "電影台", "體育台");
        assertTrue(chosen.channelName, chosen.channelName.matches("電影台|體育台"));
        PlayerHost.key(activity.videoView, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(View.INVISIBLE, activity.allProgramLayout.getVisibility());
        assertTrue(PlayerHost.idleUntil(20000, () -> chosen.contentId.equals(PlayerHost.lastRequest("getContentURL.php")
                .getAsJsonObject("params").get("content_pk").getAsString())));
        assertEquals(chosen.channelName, activity.getCurrentChannel().channelName);

        // the first group's channels show again once it is focused: OK on 綜合台's row plays it
        channelOfGroup(activity, "電影體育", KeyEvent.KEYCODE_DPAD_UP, "新聞綜合", "新聞台", "綜合台");
        PlayerHost.key(activity.videoView, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("綜合台", ((unnamed.ContentRef) activity.channelList.findFocus().getTag()).channelName);
        PlayerHost.key(activity.videoView, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(View.INVISIBLE, activity.allProgramLayout.getVisibility());
        assertTrue(PlayerHost.idleUntil(20000, () -> PlayerHost.requested("/OTT_LIVE_0000000102/seg")));
        assertEquals("綜合台", activity.getCurrentChannel().channelName);
    }

    /**
     * The remote's keys through the window: left on the picture opens the channel list, left again
     * reaches the group leftTo and keyCode the group shown, whose channels (just those) show beside
     * the groups; right reaches them. The channel then focused.
     */
    private static unnamed.ContentRef channelOfGroup(PlayerActivityCh activity, String leftTo, int keyCode, String shown, String... channels) throws Exception {
        PlayerHost.press(activity.videoView, KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue(PlayerHost.idleUntil(20000, () -> activity.channelList.hasFocus()));
        PlayerHost.key(activity.videoView, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(leftTo, ((unnamed.ChannelTag) activity.categoryList.findFocus().getTag()).name);
        PlayerHost.key(activity.videoView, keyCode);
        assertEquals(shown, ((unnamed.ChannelTag) activity.categoryList.findFocus().getTag()).name);
        assertTrue(activity.channelList.isShown());
        assertEquals(channels.length, activity.channelList.getChildCount());
        for (int i = 0; i < channels.length; i++) {
            assertEquals(channels[i], ((TextView) activity.channelList.getChildAt(i).findViewById(R.id.channel_name)).getText().toString());
        }
        PlayerHost.key(activity.videoView, KeyEvent.KEYCODE_DPAD_RIGHT);
        return (unnamed.ContentRef) activity.channelList.findFocus().getTag();
    }

    @Test
    public void okOnAProgrammeOfTheGuidePlaysItOrTellsItHasNotStartedAndBackClosesTheGuide() throws Exception {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        PlayerActivityCh activity = start("OTT_LIVE_0000000101");
        openGuide(activity);

        // a future programme has not started; a past one plays as catch-up in the VOD player
        assertTrue(programme(activity, tag -> tag.startTime > System.currentTimeMillis()).requestFocus());
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("此節目尚未開播，可由行動裝置加入節目提醒喔！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(programme(activity, tag -> tag.hasPlayback).requestFocus());
        unnamed.ProgramTag past = (unnamed.ProgramTag) activity.programList.findFocus().getTag();
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        Intent catchUp = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivityVod.class.getName(), catchUp.getComponent().getClassName());
        assertEquals(past.tsId, catchUp.getStringExtra("mContentId"));
        assertFalse(catchUp.getBooleanExtra("isVod", true));

        // back closes the guide and the player plays on
        key(activity, KeyEvent.KEYCODE_BACK);
        assertEquals(View.INVISIBLE, activity.allProgramLayout.getVisibility());
        assertFalse(activity.isFinishing());

        // OK on the programme on now watches its channel: the guide closes on the channel's hint
        openGuide(activity);
        assertTrue(programme(activity, tag -> tag.isLive).requestFocus());
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(View.INVISIBLE, activity.allProgramLayout.getVisibility());
        assertTrue(activity.videoView.hasFocus());
        assertEquals("新聞台", ((TextView) activity.findViewById(R.id.dpahint_channelname)).getText().toString());
        assertEquals(View.VISIBLE, activity.dpadHintView.getVisibility());
    }

    /** The guide opened from the control bar, its programmes laid out. */
    private static void openGuide(PlayerActivityCh activity) throws InterruptedException {
        PlayerHost.press(activity.videoView, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(activity.epgLayout.requestFocus());
        PlayerHost.press(activity.epgLayout, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(PlayerHost.idleUntil(20000, () -> activity.programList.hasFocus()));
    }

    /** The guide's shown row of a programme that matches. */
    private static View programme(PlayerActivityCh activity, java.util.function.Predicate<unnamed.ProgramTag> matches) {
        for (int i = 0; i < activity.programList.getChildCount(); i++) {
            View row = activity.programList.getChildAt(i);
            if (matches.test((unnamed.ProgramTag) row.getTag())) {
                return row;
            }
        }
        throw new AssertionError("no such programme shown");
    }

    /** A key of the remote as the window delivers it: to the focused view, else to the activity. */
    private static void key(PlayerActivityCh activity, int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theStillWatchingReminderKeepsTheChannelOnContinueAndClosesThePlayerOnClose() throws Exception {
        PlayerActivityCh activity = start("OTT_LIVE_0000000101");

        // the 8 hours after the channel change are over
        unnamed.AppUtils.workerPool.run();
        View reminder = reminder(activity);
        assertEquals("您是否仍在觀看「新聞台」呢？|自動關閉倒數||關閉頻道|繼續觀看|", texts(reminder));
        // centred on the screen: gravity CENTER with no offset
        android.view.WindowManager.LayoutParams place = (android.view.WindowManager.LayoutParams) reminder.getLayoutParams();
        assertEquals(android.view.Gravity.CENTER, place.gravity);
        assertEquals(0, place.x);
        assertEquals(0, place.y);
        reminder.findViewById(R.id.remindContinue).performClick();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.alpha70).getVisibility());
        assertTrue(HamiApi.playbackStarted);
        assertTrue(unnamed.AppUtils.uiHandler.hasCallbacks(unnamed.AppUtils.workerPool));
        assertFalse(activity.isFinishing());

        unnamed.AppUtils.workerPool.run();
        reminder(activity).findViewById(R.id.remindClose).performClick();
        assertFalse(HamiApi.playbackStarted);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theGuideKeysLastChannelIsAskedForAgainOnceATimedOutSessionIsRenewed() throws Exception {
        Context context = PlayerHost.prepare(true);
        JsonObject sessions = Backend.state("sessions").getAsJsonObject();
        sessions.getAsJsonObject(unnamed.LoginPrefs.getSessionId(context)).addProperty("expired", "1");
        Backend.set("sessions", sessions.toString());
        unnamed.LifecycleActivity screen = Robolectric.buildActivity(unnamed.LifecycleActivityTest.Screen.class).setup().get();

        // the guide key's last channel: its "-003" renews the session (LoadErrorEvent asks again)
        unnamed.ChannelNavigator.openDefaultChannel(screen);
        assertTrue(PlayerHost.idleUntil(20000, () -> {
            int asked = 0;
            for (com.google.gson.JsonElement r : Backend.state("requests").isJsonArray() ? Backend.requests() : new com.google.gson.JsonArray()) {
                asked += r.getAsJsonObject().get("url").getAsString().contains("getMyPlayingRecord") ? 1 : 0;
            }
            return asked == 2;
        }));
        assertTrue(PlayerHost.requested("refreshDeviceSession"));
        assertFalse(Backend.state("sessions").toString().contains("expired"));
    }

    @Test
    public void aChatMessageOfTheChannelsRoomCrossesARowOfTheBulletScreen() throws Exception {
        // another viewer writes in the channel's chat room; a start from a card has not synced the
        // server's clock (messages after it show), which an earlier test may have left set
        JsonObject message = new JsonObject();
        message.addProperty("no", "1");
        message.addProperty("message", "{\"messageContent\":\"加油！\",\"messageType\":1,\"role\":2}");
        message.addProperty("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        com.google.gson.JsonArray rooms = Backend.state("chatRooms").getAsJsonArray();
        rooms.get(0).getAsJsonObject().getAsJsonArray("messages").add(message);
        Backend.set("chatRooms", rooms.toString());
        HamiApi.lastSyncTime = 0L;
        PlayerActivityCh activity = start("OTT_LIVE_0000000101");

        // the channel has a room: the control bar offers the bullet screen, and 開啟 turns it on
        assertTrue(PlayerHost.idleUntil(20000, () -> activity.bulletScreenLayout.getVisibility() == View.VISIBLE));
        PlayerHost.press(activity.videoView, KeyEvent.KEYCODE_DPAD_CENTER);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.bulletScreenLayout.requestFocus());
        PlayerHost.press(activity.bulletScreenLayout, KeyEvent.KEYCODE_DPAD_CENTER);
        // the room's message crosses the first row and is taken off once past its left edge (each
        // frame moves the clock on, a quarter second here, so the crossing runs through at once)
        ViewGroup row = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.bulletscreenContainer)).getChildAt(0);
        long[] shown = new long[2];
        View[] crossed = {null};
        row.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                shown[0] = android.os.SystemClock.uptimeMillis();
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                shown[1] = android.os.SystemClock.uptimeMillis();
                crossed[0] = child;
            }
        });
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(Duration.ofMillis(250));
        activity.popupDialog.dialog.findViewById(R.id.enableLinearLayout).performClick();
        assertTrue(PlayerHost.idleUntil(20000, () -> crossed[0] != null));
        assertEquals("CR_OTT_LIVE_0000000101", PlayerHost.lastRequest("getChatRoomMessageList").getAsJsonObject("params").get("chatRoomId").getAsString());
        assertEquals("加油！", ((TextView) crossed[0]).getText().toString());
        assertTrue(crossed[0].getTranslationX() + crossed[0].getWidth() <= 0);
        // 1920 px at 120 dp (240 px) a second
        assertTrue(shown[1] - shown[0] >= 8000);
    }

    /** The reminder popup's view among the windows of the activity. */
    private static View reminder(PlayerActivityCh activity) {
        View found = null;
        for (View view : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(activity.getWindowManager())).getViews()) {
            if (view.findViewById(R.id.remindContinue) != null) {
                found = view;
            }
        }
        return found;
    }

    @Test
    public void theLanguageAndPictureDialogsCloseOnAChoice() throws Exception {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        PlayerActivityCh activity = start("OTT_LIVE_0000000101");
        assertTrue(PlayerHost.idleUntil(20000, () -> HamiApi.player.audioTrackCount > 0));
        View dimming = activity.findViewById(R.id.alpha08);

        // 語言 lists the stream's audio track; OK on it closes the dialog and its dimming
        assertEquals("語言設定|主聲道|", choose(activity, activity.languageLayout));
        assertEquals(View.GONE, dimming.getVisibility());
        // 畫質 offers 自動 (the stand-in's stream has no video renditions); OK on it closes it too
        assertTrue(choose(activity, activity.resolutionLayout).endsWith("|自動|"));
        assertEquals(View.GONE, dimming.getVisibility());
    }

    /** Opens the control bar's dialog of button and presses OK on its first row: the dialog's texts. */
    private static String choose(PlayerActivityCh activity, View button) {
        PlayerHost.press(activity.videoView, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(button.requestFocus());
        PlayerHost.press(button, KeyEvent.KEYCODE_DPAD_CENTER);
        android.widget.PopupWindow dialog = HamiApi.player.popupWindow;
        assertEquals(View.VISIBLE, activity.findViewById(R.id.alpha08).getVisibility());
        String texts = texts(dialog.getContentView()).replace("|需4K電視", "");
        View row = ((ViewGroup) dialog.getContentView().findViewById(R.id.resolutionLinear)).getChildAt(0);
        shadowOf(Looper.getMainLooper()).idle();
        // the dialog focuses its current (or first) row once laid out
        assertTrue(row.isFocused());
        PlayerHost.press(row, KeyEvent.KEYCODE_DPAD_CENTER);
        assertFalse(dialog.isShowing());
        return texts;
    }

    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder b = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                b.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return b.toString();
    }
}
