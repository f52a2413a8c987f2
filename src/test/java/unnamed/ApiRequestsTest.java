/*
 * The tests build Flowables with ApiRequests, plus one getEpgLite request built by hand, run them
 * through run() with ApiNetworkTest's Collector and looper-pumping await, and check either the
 * parsed answer objects or the code of the ResponseException. The Backend rule resets the server
 * state first, so the asserts depend only on the server's catalogue, such as menu "1" and channel
 * OTT_LIVE_0000000101.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.galvonex.hamivideoframework.exception.ResponseException;

import io.reactivex.Flowable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.List;

import standin.Backend;

/**
 * The requests HamiApi makes for the start and the players, against the stand-in: the main menu,
 * a menu's page of cards and a content's play URL (free and paid).
 */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestsTest {
    @Rule
    public final Backend backend = new Backend();

    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Unlike ApiNetworkTest.get, no observeOn or parser is added, so the Flowable passed in must
     * already deliver parsed objects.
     */
    private ApiNetworkTest.Collector run(Flowable request) throws InterruptedException {
        ApiNetworkTest.Collector collector = new ApiNetworkTest.Collector();
        RequestHelper.bind(context, request, HttpRequests.networkAvailability(context)).subscribeWith(collector);
        ApiNetworkTest.await(collector);
        return collector;
    }

    @Test
    public void mainMenuListsTheMenus() throws Exception {
        ApiNetworkTest.Collector collector = run(ApiRequests.getMainMenu(context, "", "all"));

        assertNull(collector.error);
        List menus = ((MenuInfo.MenuInfoResponse) collector.result).getMenuInfoList();
        assertEquals("1", ((MenuInfo) menus.get(0)).getMenuId());
        assertTrue(menus.size() >= 3);
    }

    @Test
    public void menuPageHasRowsOfCardsAndAnUnknownMenuIsAnError() throws Exception {
        ApiNetworkTest.Collector page = run(ApiRequests.getUiLayout(context, "1", "new", 0, "all"));

        assertNull(page.error);
        List rows = ((UiInfo.UiInfoResponse) page.result).getUiInfoList();
        assertFalse(rows.isEmpty());
        assertFalse(((UiInfo) rows.get(0)).getElements().isEmpty());

        // Menu 999999 has no page in the server's catalogue, so the server answers 00002-404,
        // which must arrive as an error rather than a result.
        ApiNetworkTest.Collector unknown = run(ApiRequests.getUiLayout(context, "999999", "new", 0, "all"));
        assertEquals("00002-404", ((ResponseException) unknown.error).code);
    }

    @Test
    public void contentUrlOfAFreeChannelPlaysAndAPaidOneAsksForASubscription() throws Exception {
        // A complete QR sign-in on the server for this device id gives the session that
        // getContentUrl sends.
        String sessionId = Backend.signIn("api-test-device").get("sessionId").getAsString();

        ApiNetworkTest.Collector free = run(ApiRequests.getContentUrl(context, sessionId, "OTT_LIVE_0000000101", false, ""));
        assertNull(free.error);
        ContentUrl url = (ContentUrl) free.result;
        // The server builds a free content's URL from its HLS base, the content id and index.m3u8,
        // and always adds a preroll ad group.
        assertTrue(url.getUrl().endsWith("OTT_LIVE_0000000101/index.m3u8"));
        assertEquals("preroll", url.getAdGroupInfo().get(0).getPosition());

        ApiNetworkTest.Collector paid = run(ApiRequests.getContentUrl(context, sessionId, "OTT_LIVE_0000000103", false, ""));
        // The server answers 06001-107 for any content that is not free, and OTT_LIVE_0000000103
        // must be such a content in the catalogue.
        assertEquals("06001-107", ((ResponseException) paid.error).code);
    }

    /** The live card's programme request (DelayedTask2 kind 0): getEpgLite read by ResponseConverter 5. */
    private Flowable epgLite(String contentPk) {
        // A LinkedHashMap keeps the parameters in the order they are put, for buildUrl.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("deviceType", "4");
        params.put("contentPk", contentPk);
        return HttpRequests.get(context, ApiRequests.buildUrl("https://epg.example/api/getEpgLite.php", params), "")
                .map(new ResponseConverter(5));
    }

    @Test
    public void liveCardFindsItsChannelsCurrentProgrammeAndAnUnknownChannelIsAnError() throws Exception {
        ApiNetworkTest.Collector lite = run(epgLite("OTT_LIVE_0000000101"));

        assertNull(lite.error);
        VlResponse response = (VlResponse) lite.result;
        ProductInfo2 channel = (ProductInfo2) response.getUiInfo().getElements().get(0);
        // getElement must find the card by its content id and return one equal to the first
        // element; an unknown id must give null.
        ProductInfo2 found = response.getElement(channel.getContentId());
        assertEquals(channel, found);
        // The server lists only programmes that have not ended, at most two, so the first is the
        // one on now.
        assertFalse(((Program) found.getProgramInfo().get(0)).getProgramName().isEmpty());
        assertNull(response.getElement("OTT_LIVE_NO_SUCH"));

        // An unknown channel gets 00004-404 from the server, which must come out of
        // ResponseConverter as a ResponseException.
        ApiNetworkTest.Collector unknown = run(epgLite("OTT_LIVE_NO_SUCH"));
        assertEquals("00004-404", ((ResponseException) unknown.error).code);
    }
}
