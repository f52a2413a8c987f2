package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The warning text of a menu or category.
 */
public class WarningInfo implements Serializable {
    @SerializedName("description")
    private String description;

    public String getDescription() {
        return description;
    }
}
