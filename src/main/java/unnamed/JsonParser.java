/*
 * Turns one item into a ParseResult, letting JSONException reach the caller.
 */
package unnamed;

import org.json.JSONException;

public interface JsonParser {
    ParseResult parse(Object item) throws JSONException;
}
