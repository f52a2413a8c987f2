package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.rules.ExternalResource;

import java.util.function.BiFunction;

/**
 * Test base for the stand-in backend (stubs/standin/StandIn.java): {@code @Rule public final
 * Backend backend = new Backend();} starts it once per JVM and resets its state before each test.
 * The server is loaded by the system class loader, so every Robolectric sandbox reaches the same
 * one; its state is read and seeded as JSON.
 */
public final class Backend extends ExternalResource {

    private static BiFunction<String, String, String> control;

    @Override
    protected void before() {
        control("reset", null);
    }

    @SuppressWarnings("unchecked")
    static synchronized String control(String command, String argument) {
        try {
            if (control == null) {
                Class<?> server = Class.forName("standin.StandIn", true, ClassLoader.getSystemClassLoader());
                server.getMethod("start").invoke(null);
                control = (BiFunction<String, String, String>) server.getField("CONTROL").get(null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("stand-in did not start", e);
        }
        return control.apply(command, argument);
    }

    /** A state section: members, sessions, qrTokens, logs, requests, serverStatus, widgetAd or chatRooms. */
    public static JsonElement state(String section) {
        return JsonParser.parseString(control("get:" + section, null));
    }

    /** Replaces a state section, e.g. set("serverStatus", "{...}"). */
    public static void set(String section, String json) {
        control("set:" + section, json);
    }

    /** The member's state (profiles, bookmarks, playingRecords, favorites, orders...) by userId. */
    public static JsonObject member(String userId) {
        for (JsonElement m : state("members").getAsJsonArray()) {
            if (m.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    /** Signs a QR token in as the first member, as opening its tvlogin.do page does. */
    public static boolean approve(String qrToken) {
        return control("approve:" + qrToken, null).equals("ok");
    }

    /** A whole QR sign-in of the first member on a device: the authMemberLogin answer (sessionId, userId...). */
    public static JsonObject signIn(String deviceId) {
        return JsonParser.parseString(control("signin", deviceId)).getAsJsonObject();
    }

    /** The requests received so far in this test, oldest first: each {method, url, params}. */
    public static com.google.gson.JsonArray requests() {
        return state("requests").getAsJsonArray();
    }
}
