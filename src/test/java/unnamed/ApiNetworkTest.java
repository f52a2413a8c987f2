/*
 * Each test sends a request through RequestHelper.bind together with HttpRequests' network check,
 * then waits in await(), which pumps the Robolectric main looper until the Collector sees the
 * stream end. The Backend rule resets the server state before every test, so its request log holds
 * only this test's requests. Collector and await are reused by ApiRequestsTest.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.galvonex.hamivideoframework.exception.ResponseException;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Backend;

/**
 * The API layer's request path against the stand-in: HTTPS to the code's own host, the network
 * check, the answer parser and the observer.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiNetworkTest {
    @Rule
    public final Backend backend = new Backend();

    private final Context context = ApplicationProvider.getApplicationContext();

    /** Keeps what the chain delivers. */
    static final class Collector extends ApiCallback {
        Object result;
        Throwable error;
        boolean done;

        /**
         * Only records the value; done is set by onComplete or onError, so await() waits for the
         * end of the stream rather than for the first item.
         */
        @Override
        public void onSuccess(Object value) {
            result = value;
        }

        @Override
        public void onError(Throwable e) {
            // The superclass's own error handling still runs before the error is kept.
            super.onError(e);
            error = e;
            done = true;
        }

        @Override
        public void onComplete() {
            done = true;
        }
    }

    /**
     * Polls for at most 15 seconds: idle() runs the tasks that observeOn(mainThread) posted, and
     * the 20 ms sleep lets the network thread deliver. On timeout it returns quietly, so a request
     * that hangs shows up in the asserts as a null result and a null error.
     */
    static void await(Collector collector) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!collector.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private Collector get(String url, io.reactivex.functions.Function parser) throws InterruptedException {
        Collector collector = new Collector();
        // observeOn moves the parser onto the main looper, which runs only while await() idles it.
        RequestHelper.bind(context, HttpRequests.get(context, url, "").observeOn(AndroidSchedulers.mainThread()).map(parser),
                HttpRequests.networkAvailability(context)).subscribeWith(collector);
        await(collector);
        return collector;
    }

    @Test
    public void serverStatusArrivesWithTheAppSettings() throws Exception {
        // The parser given here must produce an AppConfigResponse, as the cast below relies on.
        Collector collector = get("https://static.video.example/server_status.json", new IndexedMapper(8));

        assertNull(collector.error);
        AppConfigResponse status = (AppConfigResponse) collector.result;
        assertEquals("1", status.getCode());
        assertEquals("1", status.getReturnCodeApp());
        assertTrue(status.getTvEventInfo().getSonyTVEventInfo().size() > 0);
        assertTrue(status.getMrCacheSetting().getAndroidTV() != null);
    }

    @Test
    public void answerCodesOtherThanOneBecomeResponseExceptions() throws Exception {
        try {
            // parse is called directly, with no network, to check how a returnCode other than "1"
            // becomes a ResponseException carrying the code and message.
            RequestHelper.parse("{\"returnCode\":\"06001-107\",\"returnMessage\":\"not subscribed\"}", OttResponse.class);
            throw new AssertionError("no exception");
        } catch (ResponseException e) {
            assertEquals("06001-107", e.code);
            assertEquals("not subscribed", e.getMessage());
            assertNull(e.details);
        }
        try {
            // An actionList with one empty object is expected to arrive as one entry in details;
            // in the first case, with no actionList, details stays null.
            RequestHelper.parse("{\"returnCode\":\"00001-010\",\"returnMessage\":\"x\",\"actionList\":[{}]}", OttResponse.class);
            throw new AssertionError("no exception");
        } catch (ResponseException e) {
            assertEquals(1, e.details.size());
        }
        assertEquals("1", RequestHelper.parse("{\"returnCode\":\"1\"}", OttResponse.class).getCode());
    }

    @Test
    public void withoutNetworkNothingIsSent() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the network check reports no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Collector collector = get("https://static.video.example/server_status.json", new IndexedMapper(8));

        // The expected outcome is a completed stream with neither a value nor an error, and no
        // server_status entry in the server's request log.
        assertTrue(collector.done);
        assertNull(collector.result);
        assertNull(collector.error);
        assertFalse(Backend.state("requests").toString().contains("server_status"));
    }
}
