package unnamed;

import android.content.Intent;

import com.galvonex.hamivideo.PlayerActivityVod;

/**
 * A guest's click on a VOD card (kind 26, CardAdapter3): the content URL was asked for first. When
 * it is given the title plays as it would for a member; when it is refused the guest is asked to
 * sign in. Either way the row takes clicks again.
 */
public final class ContentClickCallback implements ResultCallback4 {
    public final int kind;
    public final CardAdapter3 adapter;
    public final ContentBean content;

    public ContentClickCallback(int kind, CardAdapter3 adapter, ContentBean content) {
        this.kind = kind;
        this.adapter = adapter;
        this.content = content;
    }

    @Override
    public void onSuccess(Object result) {
        this.adapter.busy = false;
        Intent intent = new Intent(this.adapter.activity, PlayerActivityVod.class);
        intent.putExtra("mContentId", this.content.thatContentId);
        intent.putExtra("programName", this.content.thatTitle1);
        intent.putExtra("playType", "3");
        this.adapter.activity.startActivityForResult(intent, 1);
    }

    @Override
    public void onError(Object error) {
        this.adapter.busy = false;
        ToastHelper.makeText(0, this.adapter.activity, "請登入後再點擊").show();
    }
}
