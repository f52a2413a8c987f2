/*
 * Player record filled by Gson from the teamNo, playerId and name JSON keys and passed between
 * components as a Parcelable; toString prints it back as JSON.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class PlayerInfo implements Parcelable {

    @SerializedName("teamNo")
    public String teamNo;
    @SerializedName("playerId")
    public String playerId;
    @SerializedName("name")
    public String name;

    /**
     * Reads in the order writeToParcel writes: teamNo, playerId, name. Changing one order without
     * the other mixes up the fields.
     */
    public PlayerInfo(Parcel in) {
        teamNo = in.readString();
        playerId = in.readString();
        name = in.readString();
    }

    public static final Creator<PlayerInfo> CREATOR = new Creator<PlayerInfo>() {
        @Override
        public PlayerInfo createFromParcel(Parcel in) {
            return new PlayerInfo(in);
        }

        @Override
        public PlayerInfo[] newArray(int size) {
            return new PlayerInfo[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getTeamNo() {
        return teamNo;
    }

    @Override
    public String toString() {
        // A new Gson is built on each call, and its output uses the SerializedName keys.
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(teamNo);
        parcel.writeString(playerId);
        parcel.writeString(name);
    }
}
