package com.galvonex.hamivideo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import unnamed.ResultCallback4;
import unnamed.UiInfo;

/**
 * Answer of the guide's function menu: the first UiInfo with elements gives the channel list, and
 * its startDate to endDate (yyyy-MM-dd) the date list. Today's date is selected when it lies in
 * that span. The programmes of the first channel on that date are then loaded.
 */
public final class MenuLoadCallback implements ResultCallback4 {
    public final TpeEpgActivity activity;
    public final int kind;

    public MenuLoadCallback(TpeEpgActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object value) {
        TpeEpgActivity epg = this.activity;
        try {
            for (UiInfo info : ((UiInfo.UiInfoResponse) value).getUiInfoList()) {
                if (info.getElements() == null || info.getElements().isEmpty()) {
                    continue;
                }
                epg.channelAdapter.items = info.getElements();
                ArrayList dates = new ArrayList();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                format.setTimeZone(TimeZone.getTimeZone("Asia/Taipei"));
                String today = TpeEpgActivity.todayDate();
                String endDate = info.getEndDate() != null ? info.getEndDate().substring(0, 10) : today;
                Calendar day = Calendar.getInstance(TimeZone.getTimeZone("Asia/Taipei"));
                day.setTime(format.parse(info.getStartDate() != null ? info.getStartDate().substring(0, 10) : today));
                // A span that ends before it starts still lists its first day.
                do {
                    dates.add(format.format(day.getTime()));
                    day.add(Calendar.DATE, 1);
                } while (format.format(day.getTime()).compareTo(endDate) <= 0);
                int todayIndex = Math.max(dates.indexOf(today), 0);
                epg.dateAdapter.items = dates;
                epg.dateAdapter.selectedPosition = todayIndex;
                epg.dateAdapter.focusedPosition = todayIndex;
                epg.channelAdapter.notifyDataSetChanged();
                epg.dateAdapter.notifyDataSetChanged();
                epg.channelList.setSelection(0);
                epg.dateList.setSelection(todayIndex);
                epg.channelList.requestFocus();
                epg.loadEpg();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        onError(null);
    }

    /**
     * Without channels the programme list shows its empty row.
     */
    @Override
    public final void onError(Object error) {
        this.activity.programAdapter.setChannels(null);
    }
}
