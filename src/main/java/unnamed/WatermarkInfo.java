package unnamed;

/**
 * The live player's watermark setting (watermark.json): whether it shows, its text, corner
 * (position), opacity and how often it shows again.
 */
public final class WatermarkInfo implements ApiResult {
    private String enable;
    private String text;
    private String position;
    private String alpha;
    private String intervalSec;

    public String getEnable() {
        return enable;
    }

    public String getText() {
        return text;
    }

    public String getPosition() {
        return position;
    }

    public String getAlpha() {
        return alpha;
    }

    public String getIntervalSec() {
        return intervalSec;
    }

    /** The answer of watermark.json. */
    public static final class Response extends OttResponse {
        private WatermarkInfo watermark;

        public WatermarkInfo getWatermark() {
            return watermark;
        }
    }
}
