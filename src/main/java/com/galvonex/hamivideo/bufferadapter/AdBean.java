/*
 * Holds one advertisement or menu entry as eleven public string fields filled once by the
 * constructor, with toString listing every field for logging. Values are stored as given, with no
 * parsing or null checks, so callers read and may reassign the public fields directly.
 */
package com.galvonex.hamivideo.bufferadapter;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class AdBean {
    public String seriesNo;
    public String childShowType;
    public String childApplyUser;
    public String menuId;
    public String title;
    public String image;
    public String actionType;
    public String link;
    public String updateDate;
    public String showType;
    public  String applyUser;
    private static final String TAG = "AdBean";

    /**
     * Arguments are assigned in declaration order. Since all eleven are Strings, swapping two at a
     * call site still compiles, so callers must match this parameter order exactly.
     */
    public AdBean(String seriesNo, String childShowType, String childApplyUser, String menuId, String title, String image, String actionType, String link, String updateDate, String showType, String applyUser) {
        this.seriesNo = seriesNo;
        this.childShowType = childShowType;
        this.childApplyUser = childApplyUser;
        this.menuId = menuId;
        this.title = title;
        this.image = image;
        this.actionType = actionType;
        this.link = link;
        this.updateDate = updateDate;
        this.showType = showType;
        this.applyUser = applyUser;
    }

    private SQLiteDatabase dataBase;
    private Cursor cursor;

    @Override
    public String toString() {
        // Concatenation turns null fields into the text null rather than throwing, so partly
        // filled beans can still be logged.
        return "AdBean{" +
                "seriesNo='" + seriesNo + '\'' +
                ", childShowType='" + childShowType + '\'' +
                ", childApplyUser='" + childApplyUser + '\'' +
                ", menuId='" + menuId + '\'' +
                ", title='" + title + '\'' +
                ", image='" + image + '\'' +
                ", actionType='" + actionType + '\'' +
                ", link='" + link + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", showType='" + showType + '\'' +
                ", applyUser='" + applyUser + '\'' +
                ", dataBase=" + dataBase +
                ", cursor=" + cursor +
                '}';
    }

}
