/*
 * Fills the medal table of a dialog that is still showing from a medal answer. ROWS maps each of
 * ten table rows to its five view ids, in the order icon, name, gold, silver and bronze. onSuccess
 * writes the update date and the first entry's ranking and counts into the header views, then puts
 * each later entry into the next row. The dialog is kept from construction and looked up again on
 * every call, and a failed request changes nothing.
 */
package unnamed;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvonex.hamivideoframework.model.MedalInfoResponse;

import java.util.List;

import hami.androidtv.R;

/**
 * Fills the medal dialog's table (medal_table, as MedalinfoActivity.bindMedalInfo does on its
 * page): the update date, the first entry's ranking and counts, then the next ten entries.
 */
public final class DialogFragmentCallback implements ResultCallback4 {
    /**
     * The fixed column order is what the loop below relies on: index 0 takes the image and indexes
     * 1 to 4 take the texts, so a new row must keep it.
     */
    public static final int[][] ROWS = {
            {R.id.medal_1_icon, R.id.medal_1_teamname, R.id.medal_1_tv_gold, R.id.medal_1_tv_silver, R.id.medal_1_tv_bronze},
            {R.id.medal_2_icon, R.id.medal_2_teamname, R.id.medal_2_tv_gold, R.id.medal_2_tv_silver, R.id.medal_2_tv_bronze},
            {R.id.medal_3_icon, R.id.medal_3_teamname, R.id.medal_3_tv_gold, R.id.medal_3_tv_silver, R.id.medal_3_tv_bronze},
            {R.id.medal_4_icon, R.id.medal_4_teamname, R.id.medal_4_tv_gold, R.id.medal_4_tv_silver, R.id.medal_4_tv_bronze},
            {R.id.medal_5_icon, R.id.medal_5_teamname, R.id.medal_5_tv_gold, R.id.medal_5_tv_silver, R.id.medal_5_tv_bronze},
            {R.id.medal_6_icon, R.id.medal_6_teamname, R.id.medal_6_tv_gold, R.id.medal_6_tv_silver, R.id.medal_6_tv_bronze},
            {R.id.medal_7_icon, R.id.medal_7_teamname, R.id.medal_7_tv_gold, R.id.medal_7_tv_silver, R.id.medal_7_tv_bronze},
            {R.id.medal_8_icon, R.id.medal_8_teamname, R.id.medal_8_tv_gold, R.id.medal_8_tv_silver, R.id.medal_8_tv_bronze},
            {R.id.medal_9_icon, R.id.medal_9_teamname, R.id.medal_9_tv_gold, R.id.medal_9_tv_silver, R.id.medal_9_tv_bronze},
            {R.id.medal_10_icon, R.id.medal_10_teamname, R.id.medal_10_tv_gold, R.id.medal_10_tv_silver, R.id.medal_10_tv_bronze}};

    public final Dialog dialog;

    public DialogFragmentCallback(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object result) {
        MedalInfoResponse response = (MedalInfoResponse) result;
        List<MedalInfoResponse.Medal> medals = response.getMedals();
        // Stops when the dialog is already closed, so nothing is written into a dismissed window,
        // and before get(0) could fail on an empty list.
        if (!dialog.isShowing() || medals == null || medals.isEmpty()) {
            return;
        }
        // A date longer than 10 characters keeps only its first 10, so 19 characters become 10,
        // while a shorter or null date is set as it came.
        String date = response.getUpdateDate();
        ((TextView) dialog.findViewById(R.id.updatedate)).setText(date != null && date.length() > 10 ? date.substring(0, 10) : date);
        MedalInfoResponse.Medal own = medals.get(0);
        ((TextView) dialog.findViewById(R.id.ranking)).setText(own.getRanking());
        ((TextView) dialog.findViewById(R.id.tv_gold)).setText(own.getGold());
        ((TextView) dialog.findViewById(R.id.tv_silver)).setText(own.getSilver());
        ((TextView) dialog.findViewById(R.id.tv_bronze)).setText(own.getBronze());
        // Row r shows entry r + 1 and stops at whichever runs out first: 5 entries fill rows 0 to
        // 3, and rows 4 to 9 keep what the layout held.
        for (int row = 0; row < ROWS.length && row + 1 < medals.size(); row++) {
            MedalInfoResponse.Medal medal = medals.get(row + 1);
            int[] ids = ROWS[row];
            // Each icon loads asynchronously through the dialog's own context.
            Glide.with(dialog.getContext()).load(ApiRequests.getImageUrl(medal.getImageId()))
                    .into((ImageView) dialog.findViewById(ids[0]));
            ((TextView) dialog.findViewById(ids[1])).setText(medal.getName());
            ((TextView) dialog.findViewById(ids[2])).setText(medal.getGold());
            ((TextView) dialog.findViewById(ids[3])).setText(medal.getSilver());
            ((TextView) dialog.findViewById(ids[4])).setText(medal.getBronze());
        }
    }

    /**
     * A failure is ignored, so the dialog keeps whatever it showed before.
     */
    @Override
    public void onError(Object error) {
    }
}
