package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.galvonex.hamivideoframework.exception.ResponseException;
import com.google.gson.Gson;

import io.reactivex.Flowable;

import java.util.LinkedHashMap;

/**
 * Joins a request to the network check, and the parameter map and answer check of the requests.
 */
public abstract class RequestHelper {

    /**
     * Runs request once the network check emits true. With no network it shows the
     * not-connected toast (when context is given) and completes with no items.
     */
    public static Flowable bind(final Context context, final Flowable request, Flowable<Boolean> network) {
        return network.flatMap(available -> {
            if (!available && context != null) {
                Toast.makeText(context, context.getString(hami.androidtv.R.string.alert_network_is_not_connected),
                        Toast.LENGTH_SHORT).show();
            }
            return available ? request : Flowable.empty();
        });
    }

    /**
     * An ordered map of the two first parameters, for example version and session_id.
     */
    public static LinkedHashMap params(String key1, Object value1, String key2, Object value2) {
        LinkedHashMap params = new LinkedHashMap<>();
        params.put(key1, value1);
        params.put(key2, value2);
        return params;
    }

    /**
     * Reads an answer as type. No answer, or a code other than "1", throws ResponseException with
     * the code and message (and the action list for a "-010" code).
     */
    public static <T extends OttResponse> T parse(Object json, Class<T> type) throws ResponseException {
        T response = new Gson().fromJson((String) json, type);
        if (response == null) {
            throw new ResponseException("Server no response");
        }
        if (!"1".equals(response.getCode())) {
            if (response.getCode() != null && response.getCode().contains("-010")) {
                throw new ResponseException(response.getCode(), response.getMessage(), response.getActionList());
            }
            throw new ResponseException(response.getCode(), response.getMessage());
        }
        return response;
    }
}
