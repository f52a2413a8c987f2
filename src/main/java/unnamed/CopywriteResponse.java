package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The studio (Hollywood) notice texts of getHollywoodCopywrite: the device popup's texts while
 * playing and those of its setting page, each a set of numbered texts and button labels.
 */
public class CopywriteResponse {
    @SerializedName("playing")
    private BindingTexts playing;
    @SerializedName("setting")
    private BindingTexts setting;

    public BindingTexts getPlaying() {
        return playing;
    }

    public BindingTexts getSetting() {
        return setting;
    }

    /** The getHollywoodCopywrite answer (PasswordResponseParser parses it). */
    public static class Body extends OttResponse {
        @SerializedName("copywrite")
        private CopywriteResponse copywrite;

        public CopywriteResponse getHollywoodCopywrite() {
            return copywrite;
        }
    }
}
