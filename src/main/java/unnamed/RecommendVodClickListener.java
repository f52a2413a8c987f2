package unnamed;

import android.app.Dialog;
import android.view.View;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityVod;
import com.galvonex.hamivideo.VodPlayerListener;

/**
 * A title picked on the VOD player's end dialog (dialog_complete_vod): its VOD info is read and
 * it plays in the same player (Callback 22 asks for its stream, TaggedHolder 15 plays it).
 */
public final class RecommendVodClickListener implements View.OnClickListener {
    public final TaskDispatcher3 owner;
    public final RecommendResponse info;
    public final Dialog dialog;
    public final int index;

    public RecommendVodClickListener(TaskDispatcher3 owner, RecommendResponse info, Dialog dialog, int index) {
        this.owner = owner;
        this.info = info;
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        PlayerActivityVod activity = ((VodPlayerListener) this.owner.target).activity;
        ProductInfo2 item = this.info.getRecommendVod().get(this.index);
        HamiApi.purchaseProduct(activity, item.getProductId(), "", null, new Callback(22, activity, this.dialog));
    }
}
