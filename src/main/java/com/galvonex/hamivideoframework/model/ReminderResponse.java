package com.galvonex.hamivideoframework.model;

import com.google.gson.annotations.SerializedName;

import unnamed.OttResponse;

/**
 * The smart reminder's texts as the static data service answers them (getApiStaticData with
 * api_name smartReminder): the texts under "textInfo".
 */
public class ReminderResponse extends OttResponse {
    @SerializedName("textInfo")
    private ReminderData textInfo;

    public ReminderData getTextInfo() {
        return textInfo;
    }
}
