/*
 * Maps a JSON string to the watermark of a WatermarkInfo response. Malformed JSON is printed, and
 * malformed JSON, a null parse result or a missing watermark all return null.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class WatermarkParser implements io.reactivex.functions.Function<Object, Object> {
    @Override
    public final Object apply(Object input) {
        String json = (String) input;
        WatermarkInfo.Response response = null;
        try {
            response = new Gson().fromJson(json, WatermarkInfo.Response.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (response == null || response.getWatermark() == null) {
            return null;
        }
        return response.getWatermark();
    }
}
