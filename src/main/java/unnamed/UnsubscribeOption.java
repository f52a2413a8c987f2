package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The unsubscribe reasons of getPaymentStaticData: option key ("1" to "4") to its wording, in the
 * answer's order.
 */
public class UnsubscribeOption extends LinkedHashMap<String, String> {
    public UnsubscribeOption() {
    }

    public UnsubscribeOption(Map<String, String> options) {
        super(options);
    }

    public Map<String, String> getUnsubscribeOptionMap() {
        return this;
    }
}
