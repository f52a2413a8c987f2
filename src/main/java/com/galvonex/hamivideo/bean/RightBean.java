/*
 * Turns one Element shown under a UIInfo section into a list row, precomputing titles, image
 * paths, badges and program time text. Each constructor fills identity fields and ends by calling
 * refreshProgram, which reads element, thatType and thatActionType to set the 4K and free flags, a
 * duration for action type "3", a program time range (the first program for type "7", otherwise
 * the one airing now), and start and end dates for type "5". The static itemCallback serves list
 * diffing.
 */
package com.galvonex.hamivideo.bean;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.galvonex.hamivideoframework.OttService;
import com.galvonex.hamivideoframework.model.Element;
import com.galvonex.hamivideoframework.model.Program;
import com.galvonex.hamivideoframework.model.UIInfo;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class RightBean {
    private static final String TAG = "RightBean";
    public String channelName;
    public String typeTitle;
    public String thatType;
    public Element element;
    public String thatTitle1;
    public String thatSubTitle;
    public String thatContentID;
    public String link;
    public String thatProductID;
    public String thatAuthDevice;
    public String thatActionType;
    public String thatUrl;
    public String thatThumbnailImageUrl;
    public int id;
    public int pos;
    public View view;
    /**
     * Formatted as "HH:mm - HH:mm" from startTime and endTime in the device's local time.
     */
    public String time;
    public String startTime;
    public String endTime;
    /**
     * Epoch milliseconds converted from the element's seconds strings; 0 until refreshProgram
     * parses a value.
     */
    public long longStart;
    public long longEnd;
    public String lengthTime;
    /**
     * Either "TODAY HH:mm" or "M/D HH:mm", set only for type "7" items.
     */
    public String todayTime;
    public String startDate;
    public String endDate;
    /**
     * Both checks return false, so DiffUtil matches no items and treats every old row as removed
     * and every new row as inserted.
     */
    public static DiffUtil.ItemCallback<RightBean> itemCallback = new DiffUtil.ItemCallback<RightBean>() {
        @Override
        public boolean areItemsTheSame(@NonNull RightBean oldItem, @NonNull RightBean newItem) {
            return false;
        }

        @Override
        public boolean areContentsTheSame(@NonNull RightBean oldItem, @NonNull RightBean newItem) {
            return false;
        }
    };
    public String thatTsId;
    public boolean isLive;
    public boolean isFree;
    public boolean is4k;
    /**
     * A single refreshProgram call sets at most one of isLive and isFuture, and it only ever sets
     * flags to true, so a repeat call cannot clear them.
     */
    public boolean isFuture;
    public boolean epgUpdated = true;
    public String categoryStyle;
    public boolean isFavorite;
    public String functionId;

    /**
     * UIInfo type "1" swaps the element's title and subtitle; uiInfo.getType() and
     * element.getActionType() must not be null, since equals is called on them here and in
     * refreshProgram.
     */
    public RightBean(RxAppCompatActivity context, UIInfo uiInfo, Element element, int id, int pos) {
        typeTitle = uiInfo.getTitle();
        thatType = uiInfo.getType();
        this.element = element;
        if (thatType.equals("1")) {
            thatTitle1 = element.getSubTitle();
            thatSubTitle = element.getTitle();
        } else {
            thatTitle1 = element.getTitle();
            thatSubTitle = element.getSubTitle();
        }
        link = element.getLink();
        thatProductID = element.getProductId();
        thatAuthDevice = element.getAuthDevice();
        thatActionType = element.getActionType();
        categoryStyle = element.getCategoryStyle();
        functionId = element.getFunctionId();
        // For action types "3" and "6" the link is used as the content id.
        if(thatActionType.equals("3") || thatActionType.equals("6"))
            thatContentID = link;
        else
            thatContentID = element.getContentId();

        // Image and thumbnail paths are built only when their ids are present; otherwise the URL
        // fields stay null.
        String imgId = element.getImageId();
        if (imgId != null) {
            thatUrl = OttService.buildHamiVideoImagePath(context, "4", imgId);
        }
        String thumbImgId = element.getThumbnailImageId();
        if (thumbImgId != null) {
            thatThumbnailImageUrl = OttService.buildHamiVideoImagePath(context, "4", thumbImgId);
        }
        this.id = id;
        this.pos = pos;
        // Runs last because it reads thatType, thatActionType and element, all set above.
        refreshProgram();
    }



    /**
     * Takes values directly rather than from the element; thatUrl here is an image id turned into
     * a path. Thumbnail URL, link, category style and function id are left unset.
     */
    public RightBean(RxAppCompatActivity context, String thatType, Element element, String thatTitle1, String thatSubTitle, String thatContentID, String thatProductID, String thatAuthDevice, String thatActionType, String thatUrl, int id, int pos, String typeTitle) {
        this.thatType = thatType;
        this.element = element;
        this.thatTitle1 = thatTitle1;
        this.thatSubTitle = thatSubTitle;
        this.thatContentID = thatContentID;
        this.thatProductID = thatProductID;
        this.thatAuthDevice = thatAuthDevice;
        this.thatActionType = thatActionType;
        this.typeTitle = typeTitle;
        String imgId = thatUrl;
        if (imgId != null) {
            this.thatUrl = OttService.buildHamiVideoImagePath(context, "4", imgId);
        }
        this.id = id;
        this.pos = pos;
        refreshProgram();
    }

    public int getResId() {
        return this.id;
    }
    /**
     * Derives display state from element and does nothing when element is null.
     */
    public void refreshProgram() {
        if (element != null) {
            if (element.getQuality() != null) {
                // Only the exact strings "4k" and "4K" count.
                if (element.getQuality().equals("4k") || element.getQuality().equals("4K")) {
                    is4k = true;
                }
            }

            if (element.getFreeProduct() != null) {
                if (element.getFreeProduct().equals("1")) {
                    isFree = true;
                }
            }

            // Length is in seconds, turned into milliseconds and formatted as HH:mm in UTC so the
            // text is a duration: "5400" gives 5,400,000 ms and "01:30". A day or more wraps, e.g.
            // 90000 gives "01:00", and a non-numeric length throws NumberFormatException out of
            // refreshProgram.
            if (thatActionType.equals("3")) {
                String lengthStr = element.getLength();
                long currentLength = 0;
                if (lengthStr != null && lengthStr.length() > 0) {
                    currentLength = Long.parseLong(lengthStr)*1000;
                    SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
                    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    lengthTime = dateFormat.format(new Date(currentLength));
                }
            }

            if (element.getProgramInfo() != null) {
                if (element.getProgramInfo().size() != 0) {
                    List<Program> programs = element.getProgramInfo();
                    // Type "7" uses only the first program: seconds become milliseconds and hours
                    // and minutes come from the local time zone, zero-padded, so 9:05 gives
                    // "09:05" and time "09:05 - 10:30". A parse failure here is not caught.
                    if (thatType.equals("7")) {
                        Program program = programs.get(0);
                        longStart = Long.parseLong(program.getStartTime())*1000;
                        longEnd = Long.parseLong(program.getEndTime())*1000;

                        Date startDate = new Date(longStart);
                        Date endDate = new Date(longEnd);

                        int startHour = startDate.getHours();
                        int startMin = startDate.getMinutes();
                        String startHourStr = String.valueOf(startHour);
                        String startMinStr = String.valueOf(startMin);

                        if(startHour<10) {
                            startHourStr="0" + startHour;
                        }

                        if(startMin<10) {
                            startMinStr="0"+startMin;
                        }

                        int endHour = endDate.getHours();
                        int endMin = endDate.getMinutes();
                        String endHourStr = String.valueOf(endHour);
                        String endMinStr = String.valueOf(endMin);

                        if(endHour<10) {
                            endHourStr="0" + endHour;
                        }

                        if(endMin<10) {
                            endMinStr="0"+endMin;
                        }

                        startTime = startHourStr + ":" + startMinStr;
                        endTime = endHourStr + ":" + endMinStr;

                        time = startTime + " - " + endTime;

                        thatSubTitle = program.getProgramName();

                        // Channel name falls back to thatTitle1 when the element has none.
                        if (thatType.equals("7")) {
                            if (element.getChannelName() != null) {
                                channelName = element.getChannelName();
                            } else {
                                channelName = thatTitle1;
                            }
                            thatTsId = program.getTsId();

                            long now = System.currentTimeMillis();

                            Date nowDate =  new Date(now);

                            int nowYear = nowDate.getYear();
                            int nowMonth = nowDate.getMonth();
                            int nowDay = nowDate.getDate();

                            int startYear = startDate.getYear();
                            int startMonth = startDate.getMonth();
                            int startDay = startDate.getDate();

                            // Same local calendar day gives "TODAY 09:05"; otherwise month and
                            // day, with getMonth's zero-based month raised by one, e.g. "3/7
                            // 09:05".
                            if(nowYear == startYear && nowMonth == startMonth && nowDay == startDay){
                                todayTime = "TODAY" + " " + startTime;
                            }else{
                                todayTime = (startMonth+1) + "/" + startDay + " " + startTime;
                            }

                            // An ended program switches thatActionType to "3"; since the duration
                            // step above already ran, lengthTime is filled only by a later
                            // refreshProgram. now equal to longEnd still counts as live, and a
                            // start after now marks it future.
                            if (now > longEnd) {
                                thatActionType = "3";
                            } else if (now >= longStart) {
                                isLive = true;
                            } else {
                                isFuture = true;
                            }
                        }
                    } else {
                        // Other types scan for the program airing now, both ends inclusive,
                        // stopping at the first match; a program whose times fail to parse is
                        // logged and skipped. With no match, time, isLive and the subtitle keep
                        // their previous values.
                        for(int i = 0; i < programs.size(); i++) {
                            try {
                                long programStartTime = Long.parseLong(programs.get(i).getStartTime())*1000;
                                long programEndTime = Long.parseLong(programs.get(i).getEndTime())*1000;

                                long now = System.currentTimeMillis();

                                if (now >= programStartTime && now <= programEndTime) {
                                    Date startDate = new Date(programStartTime);
                                    Date endDate = new Date(programEndTime);
                                    int startHour = startDate.getHours();
                                    int startMin = startDate.getMinutes();
                                    String startHourStr = String.valueOf(startHour);
                                    String startMinStr = String.valueOf(startMin);

                                    if (startHour<10) {
                                        startHourStr="0" + startHour;
                                    }

                                    if (startMin<10) {
                                        startMinStr="0"+startMin;
                                    }

                                    int endHour = endDate.getHours();
                                    int endMin = endDate.getMinutes();
                                    String endHourStr = String.valueOf(endHour);
                                    String endMinStr = String.valueOf(endMin);

                                    if (endHour<10) {
                                        endHourStr="0" + endHour;
                                    }

                                    if (endMin<10) {
                                        endMinStr="0"+endMin;
                                    }

                                    startTime = startHourStr + ":" + startMinStr;
                                    endTime = endHourStr + ":" + endMinStr;

                                    time = startTime + " - " + endTime;
                                    isLive = true;
                                    thatSubTitle = programs.get(i).getProgramName();
                                    break;
                                }
                            } catch (Exception e) {
                                Log.e(TAG, "onError " + e.getMessage());
                            }
                        }
                    }
                }
            }

            // Type "5" reads start and end from the element itself; a missing or bad value is
            // ignored, leaving the previous longStart or longEnd, which is 0 on first use and
            // yields the epoch instant's date in local time.
            if (thatType.equals("5")) {
                String startString = element.getStartTime();
                try {
                    longStart = Long.parseLong(startString)*1000;
                } catch (Exception e) {
                }

                String endString = element.getEndTime();
                try {
                    longEnd = Long.parseLong(endString)*1000;
                } catch (Exception e) {
                }

                Date startDate = new Date(longStart);
                Date endDate = new Date(longEnd);

                // this. is needed because the local Date variables share the field names; dates
                // come out unpadded as month/day, e.g. "3/7".
                this.startDate = ""+(startDate.getMonth()+1) + "/"+startDate.getDate();
                this.endDate = ""+(endDate.getMonth()+1) + "/"+endDate.getDate();
            }
        }
    }

}
