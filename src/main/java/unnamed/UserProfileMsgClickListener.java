package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;

/**
 * 「個人檔案已變更」對話框的確定鈕：關閉對話框，再讓使用者重新選擇觀看成員。
 * kind 1 在首頁重新取得成員清單（UserProfileListener 開啟選擇畫面）；finish 為 true 時關閉目前畫面。
 */
public final class UserProfileMsgClickListener implements View.OnClickListener {
    public final int kind;
    public final Context context;
    public final Dialog dialog;
    public final boolean finish;

    public UserProfileMsgClickListener(int kind, Context context, Dialog dialog, boolean finish) {
        this.kind = kind;
        this.context = context;
        this.dialog = dialog;
        this.finish = finish;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        if (kind == 1 && context instanceof HamiActivity) {
            HamiActivity activity = (HamiActivity) context;
            HamiApi.loadPlayingRecords(activity, new UserProfileListener(activity));
        }
        if (finish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
