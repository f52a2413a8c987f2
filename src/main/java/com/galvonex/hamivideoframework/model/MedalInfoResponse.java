package com.galvonex.hamivideoframework.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.OttResponse;

/**
 * The medal table (getMedalInfo): when it was last updated and one row a country, in ranking
 * order, the first row being the home team.
 */
public class MedalInfoResponse extends OttResponse {
    @SerializedName("updateDate")
    private String updateDate;
    @SerializedName("medals")
    private List<Medal> medals;

    public String getUpdateDate() {
        return updateDate;
    }

    public List<Medal> getMedals() {
        return medals;
    }

    /** One country's row: its ranking, name, flag image id and medal counts. */
    public static class Medal {
        @SerializedName("ranking")
        private String ranking;
        @SerializedName("name")
        private String name;
        @SerializedName("imageId")
        private String imageId;
        @SerializedName("gold")
        private String gold;
        @SerializedName("silver")
        private String silver;
        @SerializedName("bronze")
        private String bronze;

        public String getRanking() {
            return ranking;
        }

        public String getName() {
            return name;
        }

        public String getImageId() {
            return imageId;
        }

        public String getGold() {
            return gold;
        }

        public String getSilver() {
            return silver;
        }

        public String getBronze() {
            return bronze;
        }
    }
}
