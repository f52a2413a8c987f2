package com.galvonex.hamivideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.galvonex.hamivideo.bufferadapter.VodInfoAreaPlayStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import hami.androidtv.R;
import standin.Backend;
import unnamed.AppUtils;

/**
 * The VOD player (J5, J6): a title's page from the stand-in plays its episode, a paid title asks
 * for a subscription, a position left is stored and offered again, and a past programme plays back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWidevineDrm.class, qualifiers = PlayerHost.TV)
public class VodPlayTest {
    private static final String STREAM = "https://static-video.cdn.example/standin/hls/";

    @Rule
    public final Backend backend = new Backend();

    private HamiActivity home;

    @Before
    public void homePage() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        PlayerHost.prepare(true);
        home = PlayerHost.homePage();
    }

    @After
    public void noHomePage() {
        PlayerHost.noHomePage();
        AppUtils.popupWindow = null;
        com.galvonex.chttl.Prefs.preferences = null;
    }


    /** A title's page, opened as a card that opens titles does (startPurchaseDialog, getVodInfoById). */
    private PlayerActivityVod openPage(String productId) throws InterruptedException {
        HamiApi.startPurchaseDialog(home, null, productId, "", null, "", null);
        Intent[] page = {null};
        assertTrue(PlayerHost.idleUntil(20000, () -> (page[0] = shadowOf(home).getNextStartedActivity()) != null));
        assertEquals("VOD_INFO", page[0].getStringExtra("from"));
        return Robolectric.buildActivity(PlayerActivityVod.class, page[0]).setup().get();
    }

    /** Plays the page's title (OK on 播放) until the stand-in serves its stream's first segment. */
    private static void play(PlayerActivityVod page, String contentPk) throws InterruptedException {
        PlayerHost.press(page.vodController.videoItemHolder.playLayout, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(PlayerHost.idleUntil(20000, () -> PlayerHost.requested("/" + contentPk + "/seg")));
    }

    private static String playing() {
        return HamiApi.player.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    @Test
    public void aFreeTitlesPageListsItsEpisodesAndPlaysTheOnePicked() throws Exception {
        PlayerActivityVod page = openPage("OTT_VOD_0000000201");

        assertEquals("OTT_VOD_0000000201", PlayerHost.lastRequest("getVodInfoById").getAsJsonObject("params").get("productId").getAsString());
        assertEquals(VodInfoAreaPlayStatus.PLAY_ALL_SERIES_ARE_FREE, page.infoArea.playStatus);
        String texts = LiveChannelPlayTest.texts(page.getWindow().getDecorView());
        // the title, its play button, and the same category's other title among the recommended
        assertTrue(texts, texts.contains("山海之間|") && texts.contains("播放|") && texts.contains("暗夜追兇"));

        PlayerHost.press(page.vodController.videoItemHolder.volumeLayout, KeyEvent.KEYCODE_DPAD_CENTER);
        RecyclerView episodes = page.findViewById(R.id.recyclerViewVolume);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, episodes.getChildCount());
        assertTrue(episodes.getChildAt(1).requestFocus());
        PlayerHost.press(episodes.getChildAt(1), KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(PlayerHost.idleUntil(20000, () -> PlayerHost.requested("/OTT_VOD_0000000201_E02/seg")));
        assertEquals("OTT_VOD_0000000201_E02", PlayerHost.lastRequest("getContentURL").getAsJsonObject("params").get("content_pk").getAsString());
        assertEquals(STREAM + "OTT_VOD_0000000201_E02/index.m3u8", playing());

        // leaving records the position of the episode picked, not of the title's first
        HamiApi.player.seekTo(20000L);
        assertTrue(PlayerHost.idleUntil(20000, () -> HamiApi.player.getPositionMillis() >= 20000));
        page.showControls(); // as OK on the picture does: back then also saves the bar's position
        page.onBackPressed();
        // two writes, the watched position (recordPlaybackTime) and the bar's (saveBookmark)
        java.util.List<String> written = new java.util.ArrayList<>();
        assertTrue(PlayerHost.idleUntil(20000, () -> bookmarksWritten(written) == 2));
        assertEquals(java.util.Arrays.asList("OTT_VOD_0000000201_E02", "OTT_VOD_0000000201_E02"), written);
    }

    /** Fills written with the contents of the bookmark writes that reached the stand-in; their count. */
    private static int bookmarksWritten(java.util.List<String> written) {
        written.clear();
        for (com.google.gson.JsonElement r : Backend.requests()) {
            if (r.getAsJsonObject().get("url").getAsString().endsWith("/setMyBookmark.php")) {
                written.add(r.getAsJsonObject().getAsJsonObject("params").get("content_pk").getAsString());
            }
        }
        return written.size();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPaidTitleIsForSaleAndItsEpisodeAsksForASubscription() throws Exception {
        assertEquals(VodInfoAreaPlayStatus.PURCHASE, openPage("OTT_VOD_0000000202").infoArea.playStatus);

        // a card of the title's episode (actionType 3) plays it at once: getContentURL answers 06001-107
        Intent card = new Intent(home, PlayerActivityVod.class).putExtra("mContentId", "OTT_VOD_0000000202_E01")
                .putExtra("programName", "星際旅人").putExtra("playType", "3");
        Robolectric.buildActivity(PlayerActivityVod.class, card).setup();
        assertTrue(PlayerHost.idleUntil(20000, () -> ShadowDialog.getLatestDialog() != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.subscription_comfirm_button).isFocused());
        assertTrue(PlayerHost.requested("OTT_VOD_0000000202_E01"));

        // 立即訂閱: the play request shows the episode's phone subscribe page with an order QR token
        PlayerHost.press(dialog.findViewById(R.id.subscription_comfirm_button), KeyEvent.KEYCODE_DPAD_CENTER);
        PopupWindow[] popup = {null};
        assertTrue(PlayerHost.idleUntil(20000, () -> (popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && popup[0].isShowing()));
        assertTrue(!dialog.isShowing());
        // its title, the QR code's frame, the scan hint and the time left lie whole in the popup, apart
        View shown = popup[0].getContentView();
        View timer = shown.findViewById(R.id.timer);
        PlayerHost.apart(shown.findViewById(R.id.popupView), shown.findViewById(R.id.qrcodeTitle),
                shown.findViewById(R.id.qrcodeRelative), shown.findViewById(R.id.scanHint), timer);
        PlayerHost.apart(timer, timer.findViewById(R.id.limitTime), timer.findViewById(R.id.limitTime2));
        android.widget.ImageView qr = shown.findViewById(R.id.qrcode);
        String page = QrSubscriptionTest.decode(((android.graphics.drawable.BitmapDrawable) qr.getDrawable()).getBitmap());
        assertTrue(page, page.startsWith("https://streamapp.provider.example/app/tvsubscribe.do?")
                && page.contains("contentPk=OTT_VOD_0000000202_E01&qrtoken=OQ"));
        // nothing is paid: the episode does not play
        assertTrue(!PlayerHost.requested("/OTT_VOD_0000000202_E01/"));
    }

    @Test
    public void downOnTheSeekBarGoesToASeriesEpisodeRow() throws Exception {
        PlayerActivityVod page = openPage("OTT_VOD_0000000201");
        play(page, "OTT_VOD_0000000201_E01");
        // the episode starts in its opening (0-90 s): its skip prompt shows first and takes the focus
        assertTrue(PlayerHost.idleUntil(20000, () -> page.skipOpeningText.getVisibility() == View.VISIBLE));
        PlayerHost.press(HamiApi.player.videoView, KeyEvent.KEYCODE_DPAD_CENTER);
        PlayerHost.press(page.seekBar, KeyEvent.KEYCODE_DPAD_DOWN);
        // the controls give way to the episode row, its first episode focused
        assertTrue(PlayerHost.idleUntil(20000, () -> page.episodeRecycler.getChildCount() == 3 && page.episodeRecycler.getChildAt(0).isFocused()));
        assertEquals(View.GONE, page.findViewById(R.id.controlRelative).getVisibility());
    }

    @Test
    public void thePositionLeftIsStoredAndOfferedOnReopening() throws Exception {
        PlayerActivityVod page = openPage("OTT_VOD_0000000201");
        // the second episode, picked from the episode list
        PlayerHost.press(page.vodController.videoItemHolder.volumeLayout, KeyEvent.KEYCODE_DPAD_CENTER);
        RecyclerView episodes = page.findViewById(R.id.recyclerViewVolume);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(episodes.getChildAt(1).requestFocus());
        PlayerHost.press(episodes.getChildAt(1), KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(PlayerHost.idleUntil(20000, () -> PlayerHost.requested("/OTT_VOD_0000000201_E02/seg")));
        // the controls know the episode's length (seeking stops at it) and the bar follows the
        // player's clock (initViews leaves it at 1, where keys do not seek)
        assertTrue(PlayerHost.idleUntil(20000, () -> "00:45:00".equals(page.durationText.getText().toString())
                && page.seekBar.getProgress() != 1));
        // two steps forward (10 s each, to the next 5 s), then back to the page and back out
        PlayerHost.press(HamiApi.player.videoView, KeyEvent.KEYCODE_DPAD_RIGHT);
        PlayerHost.press(HamiApi.player.videoView, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(PlayerHost.idleUntil(20000, () -> HamiApi.player.exoPlayer.getCurrentPosition() >= 20000));
        page.onBackPressed();
        assertTrue(PlayerHost.idleUntil(20000, () -> PlayerHost.requested("setMyBookmark")));
        page.onBackPressed();
        assertTrue(page.isFinishing());
        assertEquals("20", Backend.member("U1001").getAsJsonObject("bookmarks").getAsJsonObject("P1")
                .get("OTT_VOD_0000000201_E02").getAsString());

        // the page offers the member's last episode (the title's playing record and its bookmarks)
        PlayerActivityVod again = openPage("OTT_VOD_0000000201");
        assertEquals("接續播放第2集", again.vodController.viewHolder.playText.getText().toString());
        PlayerHost.press(again.vodController.videoItemHolder.playLayout, KeyEvent.KEYCODE_DPAD_CENTER);
        PopupWindow offer = AppUtils.popupWindow;
        assertTrue(offer.isShowing());
        assertEquals("是否從上次觀看的位置繼續播放？|從頭播放|繼續播放|", LiveChannelPlayTest.texts(offer.getContentView()));
        int asked = Backend.requests().size();
        offer.getContentView().findViewById(R.id.remindContinue).performClick();
        // that episode's play URL is asked for and the player starts it at its bookmark
        assertTrue(PlayerHost.idleUntil(20000, () -> Backend.requests().size() > asked
                && HamiApi.player.exoPlayer != null && HamiApi.player.exoPlayer.getCurrentPosition() >= 20000));
        assertEquals("OTT_VOD_0000000201_E02", PlayerHost.lastRequest("getContentURL").getAsJsonObject("params").get("content_pk").getAsString());
        assertEquals(STREAM + "OTT_VOD_0000000201_E02/index.m3u8", playing());
    }

    @Test
    public void anEpisodePickedWithABookmarkOffersToContinueIt() throws Exception {
        // the member left episode 3 at 30 s, then started episode 1 and left it at once (1 s)
        com.google.gson.JsonArray members = Backend.state("members").getAsJsonArray();
        com.google.gson.JsonObject member = members.get(0).getAsJsonObject();
        com.google.gson.JsonObject stored = new com.google.gson.JsonObject();
        stored.addProperty("OTT_VOD_0000000201_E03", "30");
        stored.addProperty("OTT_VOD_0000000201_E01", "1");
        member.getAsJsonObject("bookmarks").add("P1", stored);
        com.google.gson.JsonObject record = new com.google.gson.JsonObject();
        record.addProperty("recordId", "R9");
        record.addProperty("contentPk", "OTT_VOD_0000000201_E01");
        record.addProperty("time", "1");
        record.addProperty("updateTime", System.currentTimeMillis() / 1000);
        member.getAsJsonObject("playingRecords").getAsJsonArray("P1").add(record);
        Backend.set("members", members.toString());

        PlayerActivityVod page = openPage("OTT_VOD_0000000201");
        assertEquals("接續播放第1集", page.vodController.viewHolder.playText.getText().toString());
        // episode 3, picked from the episode list, offers its own bookmark; continue plays it there
        PlayerHost.press(page.vodController.videoItemHolder.volumeLayout, KeyEvent.KEYCODE_DPAD_CENTER);
        RecyclerView episodes = page.findViewById(R.id.recyclerViewVolume);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(episodes.getChildAt(2).requestFocus());
        PlayerHost.press(episodes.getChildAt(2), KeyEvent.KEYCODE_DPAD_CENTER);
        PopupWindow offer = AppUtils.popupWindow;
        assertTrue(offer != null && offer.isShowing());
        offer.getContentView().findViewById(R.id.remindContinue).performClick();
        assertTrue(PlayerHost.idleUntil(20000, () -> PlayerHost.requested("/OTT_VOD_0000000201_E03/seg")
                && HamiApi.player.exoPlayer.getCurrentPosition() >= 30000));
        assertEquals(STREAM + "OTT_VOD_0000000201_E03/index.m3u8", playing());
    }

    @Test
    public void theEndOfAnEpisodeOffersTheNextOne() throws Exception {
        PlayerActivityVod page = openPage("OTT_VOD_0000000201");
        play(page, "OTT_VOD_0000000201_E01");
        // the controls know the episode's length once it plays
        assertTrue(PlayerHost.idleUntil(20000, () -> "00:45:00".equals(page.durationText.getText().toString())));
        // digits jump to a minute: 44 is past the ending's start (2580 s); the entry closes 3.5 s after its first digit
        PlayerHost.press(HamiApi.player.videoView, KeyEvent.KEYCODE_4);
        PlayerHost.press(HamiApi.player.videoView, KeyEvent.KEYCODE_4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertTrue(PlayerHost.idleUntil(20000, () -> page.skipEndingText.getVisibility() == View.VISIBLE));
        assertEquals("接續播放第2集", page.skipEndingText.getText().toString());
        PlayerHost.press(page.skipEndingText, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(PlayerHost.idleUntil(20000, () -> PlayerHost.requested("/OTT_VOD_0000000201_E02/seg")));
        assertEquals(STREAM + "OTT_VOD_0000000201_E02/index.m3u8", playing());
    }

    @Test
    public void theEndOfATitleWithOneRecommendationShowsItAlone() throws Exception {
        PlayerActivityVod page = openPage("OTT_VOD_0000000203");
        // the last episode (12 min), picked from the episode list
        PlayerHost.press(page.vodController.videoItemHolder.volumeLayout, KeyEvent.KEYCODE_DPAD_CENTER);
        RecyclerView episodes = page.findViewById(R.id.recyclerViewVolume);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(episodes.getChildAt(1).requestFocus());
        PlayerHost.press(episodes.getChildAt(1), KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(PlayerHost.idleUntil(20000, () -> PlayerHost.requested("/OTT_VOD_0000000203_E02/seg")
                && "00:12:00".equals(page.durationText.getText().toString()) && page.seekBar.getProgress() != 1));
        // minute 11, then steps forward to the end
        PlayerHost.press(HamiApi.player.videoView, KeyEvent.KEYCODE_1);
        PlayerHost.press(HamiApi.player.videoView, KeyEvent.KEYCODE_1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        for (int i = 0; i < 6; i++) {
            PlayerHost.press(HamiApi.player.videoView, KeyEvent.KEYCODE_DPAD_RIGHT);
        }
        assertTrue(PlayerHost.idleUntil(20000, () -> PlayerHost.requested("getCompleteVodById")));
        // it answers the title alone: the completion dialog shows its slot, the other two hidden
        assertTrue(PlayerHost.idleUntil(5000, () -> ShadowDialog.getLatestDialog() != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.complete_vod_frameLayout1).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.complete_vod_frameLayout2).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.complete_vod_frameLayout3).getVisibility());
    }

    @Test
    public void anAdultTitleAsksForTheParentalPinFirst() throws Exception {
        // the member watches as the main profile, whose parental lock covers 18+ (rating 4)
        HamiApi.setDeviceUserProfile(home, "P1", null);
        assertTrue(PlayerHost.idleUntil(20000, () -> "4".equals(com.galvonex.chttl.Prefs.getString(home, "parentalRating"))));

        PlayerActivityVod page = openPage("OTT_VOD_0000000204");
        unnamed.PasswordDialog pin = (unnamed.PasswordDialog) ShadowDialog.getLatestDialog();
        assertEquals(4, pin.dialogType);
        android.widget.EditText digits = pin.findViewById(R.id.pwdialog1_editText);
        digits.setText("0000");
        // a wrong PIN is refused: the digits are cleared and the dialog stays
        assertTrue(PlayerHost.idleUntil(20000, () -> digits.getText().length() == 0));
        assertTrue(PlayerHost.requested("checkParentalPin") && pin.isShowing());
        digits.setText("1234");
        assertTrue(PlayerHost.idleUntil(20000, () -> !pin.isShowing()));
        assertEquals("1234", PlayerHost.lastRequest("checkParentalPin").getAsJsonObject("params").get("parental_pin").getAsString());
        assertTrue(!page.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aStudioTitleAsksToBindThisDeviceFirst() throws Exception {
        PlayerActivityVod page = openPage("OTT_VOD_0000000205");
        PlayerHost.press(page.vodController.videoItemHolder.playLayout, KeyEvent.KEYCODE_DPAD_CENTER);
        // getContentURL answers 06001-118: the bound devices and the popup's texts are fetched
        PopupWindow[] popup = {null};
        assertTrue(PlayerHost.idleUntil(20000, () -> (popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && popup[0].isShowing()));
        assertTrue(PlayerHost.requested("getHollywoodDevice") && PlayerHost.requested("getHollywoodCopywrite"));
        View view = popup[0].getContentView();
        assertTrue(LiveChannelPlayTest.texts(view).startsWith("此影片需在綁定的裝置上觀看|"));

        // DOWN from the hints reaches 立即綁定; OK lists the slots with this TV in the free one, OK again binds it there
        PlayerHost.key(view, KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(view.findViewById(R.id.checkButton).isFocused());
        PlayerHost.key(view, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(LiveChannelPlayTest.texts(view).contains("午夜列車：綁定裝置|"));
        // each slot's number and texts lie whole in the slot, apart
        android.view.ViewGroup slots = view.findViewById(R.id.devicesList);
        for (int i = 0; i < slots.getChildCount(); i++) {
            View slot = slots.getChildAt(i).findViewById(R.id.itemView);
            PlayerHost.apart(slot, slot.findViewById(R.id.count), slot.findViewById(R.id.hint1), slot.findViewById(R.id.hint2));
        }
        PlayerHost.key(view, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(PlayerHost.idleUntil(20000, () -> PlayerHost.requested("setHollywoodDevice")));
        assertEquals("1", PlayerHost.lastRequest("setHollywoodDevice").getAsJsonObject("params").get("device_idx").getAsString());
        assertEquals(1, Backend.member("U1001").getAsJsonArray("devices").size());
        // bound, the title plays
        assertTrue(PlayerHost.idleUntil(20000, () -> PlayerHost.requested("/OTT_VOD_0000000205_E01/seg")));
    }

    @Test
    public void aPastProgrammePlaysBack() throws Exception {
        String yesterday = LocalDate.now().minusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE);
        String tsId = "OTT_TS_101_" + yesterday + "0000";
        // the extras of a channel card's past programme (CardAdapter3, card types 7/8/1004)
        Intent card = new Intent(home, PlayerActivityVod.class).putExtra("mContentId", tsId)
                .putExtra("programName", "整點新聞").putExtra("channelContentId", "OTT_LIVE_0000000101")
                .putExtra("isVod", false);
        PlayerActivityVod player = Robolectric.buildActivity(PlayerActivityVod.class, card).setup().get();

        assertTrue(PlayerHost.idleUntil(20000, () -> PlayerHost.requested("/" + tsId + "/seg")));
        assertEquals(tsId, PlayerHost.lastRequest("getContentURL").getAsJsonObject("params").get("content_pk").getAsString());
        assertEquals(STREAM + tsId + "/index.m3u8", playing());
        assertEquals(View.VISIBLE, player.findViewById(R.id.hintPastLinear).getVisibility());
    }
}
