package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One unbinding of a studio device (getHollywoodDevice's revocationRecord): when it was done.
 */
public class RevocationRecord {
    @SerializedName("actionTime")
    private String actionTime;

    public String getActionTime() {
        return actionTime;
    }
}
