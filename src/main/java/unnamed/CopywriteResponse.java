package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * The studio (Hollywood) notice texts of getHollywoodCopywrite: what the device popup shows while
 * playing and on its setting page. The answer's "copywrite" is either one text (used for both) or
 * an object with "playing" and "setting".
 */
public class CopywriteResponse {
    public String playing = "";
    public String setting = "";

    public String getPlaying() {
        return playing;
    }

    public String getSetting() {
        return setting;
    }

    /** The getHollywoodCopywrite answer (PasswordResponseParser parses it). */
    public static class Body extends OttResponse {
        @SerializedName("copywrite")
        private JsonElement copywrite;

        public CopywriteResponse getHollywoodCopywrite() {
            CopywriteResponse texts = new CopywriteResponse();
            if (copywrite == null || copywrite.isJsonNull()) {
                return texts;
            }
            if (copywrite.isJsonPrimitive()) {
                texts.playing = copywrite.getAsString();
                texts.setting = texts.playing;
            } else if (copywrite.isJsonObject()) {
                JsonObject object = copywrite.getAsJsonObject();
                texts.playing = object.has("playing") ? object.get("playing").getAsString() : "";
                texts.setting = object.has("setting") ? object.get("setting").getAsString() : "";
            }
            return texts;
        }
    }
}
