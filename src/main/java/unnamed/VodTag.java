package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A text tag of a VOD title shown at a position of its detail banner (VodInfoArea.showTagsByPosition),
 * each with the rules that decide who sees it.
 */
public class VodTag {
    @SerializedName("position")
    private String position;
    @SerializedName("content")
    private String content;
    @SerializedName("visibleRule")
    private List<VisibleRule> visibleRule;

    public String getPosition() {
        return position;
    }

    public String getContent() {
        return content;
    }

    /** Never null: a tag without rules shows to everyone. */
    public List<VisibleRule> getVisibleRule() {
        return visibleRule == null ? new ArrayList<>() : visibleRule;
    }
}
