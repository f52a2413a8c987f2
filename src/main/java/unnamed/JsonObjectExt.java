/*
 * A final subtype of JSONObject that adds no members.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonObjectExt extends JSONObject {
}
