package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The play URL's usage rule text, for example "v4,v5".
 */
public class UsageRule implements Serializable {
    @SerializedName("usageRule")
    private String usageRule;

    public String get_usageRule() {
        return usageRule;
    }
}
