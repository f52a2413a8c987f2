/*
 * Holds one game entry read from JSON through the SerializedName keys, and passes it between
 * Android components as a Parcelable. The parcel layout is the seven strings in fixed order, then
 * guestInfo and hostInfo, each preceded by a presence byte. The Parcel constructor must read
 * exactly what writeToParcel writes, in the same order. GameListResponse wraps a list of these
 * entries on top of the OttResponse fields, following the same presence-byte scheme.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GameSummary implements Parcelable {
    @SerializedName("gameKey")
    public String gameKey;
    @SerializedName("gameType")
    public String gameType;
    @SerializedName("gameId")
    public String gameId;
    @SerializedName("gameDate")
    public String gameDate;
    @SerializedName("changeTxt")
    public String changeTxt;
    @SerializedName("statusTxt")
    public String statusTxt;
    @SerializedName("fieldAbbe")
    public String fieldAbbe;
    @SerializedName("guestInfo")
    public List<PlayerInfo> guestInfo;
    @SerializedName("hostInfo")
    public List<PlayerInfo> hostInfo;

    /**
     * Reads fields in the exact order writeToParcel writes them; reordering either side misaligns
     * every later field.
     */
    public GameSummary(Parcel in) {
        gameKey = in.readString();
        gameType = in.readString();
        gameId = in.readString();
        gameDate = in.readString();
        changeTxt = in.readString();
        statusTxt = in.readString();
        fieldAbbe = in.readString();
        // A byte of 1 means a list follows, and anything else restores null. A null list therefore
        // survives the round trip as null, distinct from an empty list.
        if (in.readByte() == 0x01) {
            guestInfo = new ArrayList<PlayerInfo>();
            in.readList(guestInfo, PlayerInfo.class.getClassLoader());
        } else {
            guestInfo = null;
        }
        if (in.readByte() == 0x01) {
            hostInfo = new ArrayList<PlayerInfo>();
            in.readList(hostInfo, PlayerInfo.class.getClassLoader());
        } else {
            hostInfo = null;
        }
    }

    /**
     * A default-built instance starts with empty strings and empty lists, so its getters return
     * non-null values until fields are reassigned.
     */
    public GameSummary() {
        gameKey = "";
        gameType = "";
        gameId = "";
        gameDate = "";
        changeTxt = "";
        statusTxt = "";
        fieldAbbe = "";
        guestInfo = new ArrayList<>();
        hostInfo = new ArrayList<>();
    }

    /**
     * Android calls createFromParcel to rebuild an instance, and newArray to allocate typed arrays
     * of the given size.
     */
    public static final Creator<GameSummary> CREATOR = new Creator<GameSummary>() {
        @Override
        public GameSummary createFromParcel(Parcel in) {
            return new GameSummary(in);
        }

        @Override
        public GameSummary[] newArray(int size) {
            return new GameSummary[size];
        }
    };

    public String getGameKey() {
        return gameKey;
    }

    public String getGameType() {
        return gameType;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameDate() {
        return gameDate;
    }

    public String getChangeTxt() {
        return changeTxt;
    }

    public String getStatusTxt() {
        return statusTxt;
    }

    public String getFieldAbbe() {
        return fieldAbbe;
    }

    public List<PlayerInfo> getGuestInfo() {
        return guestInfo;
    }

    public List<PlayerInfo> getHostInfo() {
        return hostInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gameKey);
        dest.writeString(gameType);
        dest.writeString(gameId);
        dest.writeString(gameDate);
        dest.writeString(changeTxt);
        dest.writeString(statusTxt);
        dest.writeString(fieldAbbe);
        // The presence byte is written before each list so the reading constructor knows whether
        // to call readList.
        if (guestInfo == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(guestInfo);
        }
        if (hostInfo == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(hostInfo);
        }
    }

    @Override
    public String toString() {
        // Serializes every field to JSON with a new Gson instance on each call, using the
        // SerializedName keys.
        return new Gson().toJson(this);
    }

    /**
     * A response holding a list of game entries under the JSON key gameInfo, parcelled after the
     * superclass fields.
     */
    public static class GameListResponse extends OttResponse {
        @SerializedName("gameInfo")
        private List<GameSummary> gameInfoList;

        public GameListResponse(Parcel in) {
            super(in);
            // Same presence-byte scheme as the outer class: 1 rebuilds the list, anything else
            // leaves it null.
            if (in.readByte() == 0x01) {
                gameInfoList = new ArrayList<GameSummary>();
                in.readList(gameInfoList, GameSummary.class.getClassLoader());
            } else {
                gameInfoList = null;
            }
        }

        /**
         * Leaves gameInfoList null; a JSON parse through Gson fills it when the gameInfo key is
         * present.
         */
        public GameListResponse() {}

        public static final Creator<GameListResponse> CREATOR = new Creator<GameListResponse>() {
            @Override
            public GameListResponse createFromParcel(Parcel in) {
                return new GameListResponse(in);
            }

            @Override
            public GameListResponse[] newArray(int size) {
                return new GameListResponse[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public List<GameSummary> getGameInfoList() {
            return gameInfoList;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Superclass fields are written first, matching the super(in) call that reads them
            // first in the Parcel constructor.
            super.writeToParcel(dest, flags);
            if (gameInfoList == null) {
                dest.writeByte((byte) (0x00));
            } else {
                dest.writeByte((byte) (0x01));
                dest.writeList(gameInfoList);
            }
        }

        @Override
        public String toString() {
            // Appends the list's own toString and then the superclass text.
            return "Response{" +
                    "gameInfoList='" + gameInfoList + '}' + " " +
                    super.toString();
        }
    }
}
