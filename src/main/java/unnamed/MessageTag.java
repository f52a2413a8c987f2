package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A message tag a member can subscribe to (getMessageTagList): its id, name and group.
 */
public class MessageTag implements Serializable {
    @SerializedName("targetId")
    private String messageTagId;
    @SerializedName("name")
    private String name;
    @SerializedName("group")
    private String group;

    public String getMessageTagId() {
        return messageTagId;
    }

    public String getName() {
        return name;
    }

    public String getGroup() {
        return group;
    }

    /**
     * The getMessageTagList answer: the tags under "data".
     */
    public static class Result extends OttResponse {
        @SerializedName("data")
        private List<MessageTag> messageTagList;
        @SerializedName("count")
        private String count;

        public List<MessageTag> getMessageTagList() {
            return messageTagList;
        }

        public String getCount() {
            return count;
        }
    }
}
