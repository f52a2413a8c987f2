/*
 * Turns an EPG response for one channel into ProgramTag entries and shows them in the player's
 * program panel. onSuccess reads the first UiInfo, builds one tag per element that has a program,
 * and appends each tag to the caller's programs list. It then renumbers the tags and picks the
 * scroll target. Finally it hands the list to the adapter and sets the activity's epgRequested
 * flag. onError sets the same flag, so the activity learns the request has ended on either path
 * that reaches it.
 */
package unnamed;

import android.view.View;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityCh;

import hami.androidtv.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.base.BaseDateTime;

public final class ProgramListCallback extends ApiCallback {
    public final PlayerActivityCh activity;
    public final ChannelGridState gridState;
    public final CouponAdapter adapter;
    public final String channelId;
    /**
     * The list is supplied by the caller and only appended to, so entries already in it are kept
     * and renumbered with the new ones.
     */
    public final ArrayList programs;

    /**
     * The first activity argument is not stored; activity2 is the one used for every UI update.
     */
    public ProgramListCallback(PlayerActivityCh activity, CouponAdapter adapter, PlayerActivityCh activity2, String channelId, ArrayList programs, ChannelGridState gridState) {
        this.adapter = adapter;
        this.activity = activity2;
        this.channelId = channelId;
        this.programs = programs;
        this.gridState = gridState;
    }

    @Override // unnamed.ApiCallback
    public final void onSuccess(Object result) {
        UiInfo uiInfo;
        String linkOrContentId;
        UiInfo.UiInfoResponse uiInfoResponse = (UiInfo.UiInfoResponse) result;
        HamiVideoPlayer player = HamiApi.player;
        try {
            List<UiInfo> uiInfoList = uiInfoResponse.getUiInfoList();
            // An empty list or a null first entry skips everything below, including setting
            // epgRequested.
            if (uiInfoList.size() > 0 && (uiInfo = uiInfoList.get(0)) != null) {
                List<ProductInfo2> elements = uiInfo.getElements();
                // The clock is read once, so every program in this response is classified against
                // the same instant.
                long currentTimeMillis = System.currentTimeMillis();
                int programIndex;
                // Dates are labelled as month/day followed by the weekday in parentheses, using
                // the default locale.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd(E)");
                for (int progIdx = 0; progIdx < elements.size(); progIdx++) {
                    ProductInfo2 productInfo = elements.get(progIdx);
                    if (productInfo.getProgramInfo().size() > 0) {
                        Program program = (Program) productInfo.getProgramInfo().get(0);
                        if (program != null) {
                            String actionType = productInfo.getActionType();
                            String productId = productInfo.getProductId();
                            // Action types "3" and "6" refer to the element by its link, and all
                            // other types by its content id.
                            if (actionType.equals("3") || actionType.equals("6")) {
                                linkOrContentId = productInfo.getLink();
                            } else {
                                linkOrContentId = productInfo.getContentId();
                            }
                            String contentRef = linkOrContentId;
                            BaseDateTime startDateTime = program.getStartTimeAsDateTime();
                            BaseDateTime endDateTime = program.getEndTimeAsDateTime();
                            long startTime = startDateTime.getMillis();
                            long endTime = endDateTime.getMillis();
                            int hour = startDateTime.getHourOfDay();
                            int min = startDateTime.getMinuteOfHour();
                            String hourString = String.valueOf(hour);
                            // Hours and minutes are zero-padded to two digits. A program from 7:05
                            // to 18:30 gives startClock "07:05" and timeRange "07:05 - 18:30".
                            if (hour < 10) {
                                hourString = "0" + hour;
                            }
                            String minString = String.valueOf(min);
                            if (min < 10) {
                                minString = "0" + min;
                            }
                            int endHour = endDateTime.getHourOfDay();
                            int endMin = endDateTime.getMinuteOfHour();
                            String endHourString = String.valueOf(endHour);
                            if (endHour < 10) {
                                endHourString = "0" + endHour;
                            }
                            String endMinString = String.valueOf(endMin);
                            if (endMin < 10) {
                                endMinString = "0" + endMin;
                            }
                            String startClock = hourString + ":" + minString;
                            String timeRange = startClock + " - " + endHourString + ":" + endMinString;
                            String programName = program.getProgramName();
                            String dateLabel = "";
                            try {
                                // If formatting fails, the label stays empty and the tag is still
                                // built.
                                dateLabel = simpleDateFormat.format(new Date(startTime));
                            } catch (Exception e) {
                            }
                            boolean isLookback = false;
                            boolean isTimeShift = false;
                            String tsid = null;
                            // A program airing now, inclusive at both ends, sets isLookback. A
                            // past program with a non-empty tsId is marked time-shifted and keeps
                            // that id. Future programs set neither flag.
                            if (currentTimeMillis >= startTime && currentTimeMillis <= endTime) {
                                isLookback = true;
                            } else if (!program.getTsId().equals("") && currentTimeMillis > startTime) {
                                isTimeShift = true;
                                tsid = program.getTsId();
                            }
                            try {
                                program.getHotPointId();
                                program.getTime();
                                program.getCount();
                            } catch (Exception ex) {
                            }
                            // The index is the adapter's startIndex plus the element index.
                            // Skipped elements therefore leave gaps, while position is reassigned
                            // densely below.
                            ProgramTag tag = new ProgramTag(this.adapter.startIndex + progIdx, (ChannelGridState) this.activity.channelList.getAdapter(), progIdx, contentRef, startClock, timeRange, programName, dateLabel, startTime, endTime, isTimeShift, tsid, isLookback, this.channelId, productId);
                            this.programs.add(tag);
                        }
                    }
                }
                // The panel is shown and given couponAdapter only when both it and the program
                // layout exist. With tags present, the first one is the default scroll target;
                // with none, -1 disables scrolling.
                if (this.programs.size() > 0) {
                    if (this.activity.couponAdapter != null && this.activity.programLayout != null) {
                        this.activity.programLayout.setVisibility(View.VISIBLE);
                        View arrow = this.activity.findViewById(R.id.right_arrow_img);
                        if (arrow != null) {
                            arrow.setVisibility(View.INVISIBLE);
                        }
                        this.activity.programList.setAdapter(this.activity.couponAdapter);
                    }
                    programIndex = 0;
                } else {
                    programIndex = -1;
                }
                for (int index = 0; index < this.programs.size(); index++) {
                    ProgramTag tag = (ProgramTag) this.programs.get(index);
                    // Position is the tag's place in the whole list, and the last tag with
                    // isNowPlaying set becomes the scroll target.
                    tag.position = index;
                    if (tag.isNowPlaying) {
                        programIndex = index;
                    }
                }
                if (this.programs.size() > 0) {
                    // The grid's focused position is cleared and focus moves to the command panel
                    // when one exists.
                    this.gridState.focusedPosition = -1;
                    View cmdPanel = this.activity.cmdPanelView;
                    if (cmdPanel != null) {
                        cmdPanel.requestFocus();
                    }
                }
                // The adapter is given the list even when it is empty.
                this.adapter.setItems(this.programs);
                // Scrolls only when both panels are visible and a target exists.
                if (this.activity.allProgramLayout.getVisibility() == View.VISIBLE && this.activity.programLayout.getVisibility() == View.VISIBLE && programIndex >= 0) {
                    // For example, three tags with the second now playing scroll to index 1, but
                    // only when both layouts are showing.
                    AppUtils.scheduleRecyclerScroll(this.activity.programList, programIndex, 4);
                }
                // An exception anywhere in the try is swallowed, so a failure before this line
                // leaves epgRequested unset.
                this.activity.epgRequested = true;
            }
        } catch (Exception e) {
        }
    }

    @Override // unnamed.ApiCallback
    public final void onError(Throwable throwable) {
        // Base error handling runs first; the flag is then set so the activity does not wait on a
        // failed request.
        super.onError(throwable);
        this.activity.epgRequested = true;
        HamiVideoPlayer player = HamiApi.player;
    }
}
