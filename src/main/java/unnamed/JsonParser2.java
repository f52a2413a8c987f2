/*
 * Builds a request bundle from a JSON object with a content list parser.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonParser2 {
    RequestBundle parse(ContentListParser contentListParser, JSONObject json) throws JSONException;
}
