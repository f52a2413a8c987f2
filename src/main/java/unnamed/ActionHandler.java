package unnamed;

import android.content.Intent;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivitySp;

/**
 * A search, filter or "more" result that is not played from the list (CardAdapter2): action type
 * "2" opens the purchase dialog of its product (or of its link when it has none), "4" the function
 * page that its link names. Other action types do nothing here.
 */
public final class ActionHandler {
    public final LifecycleActivity activity;
    public final HomePageController page;

    public ActionHandler(LifecycleActivity activity, HomePageController page) {
        this.activity = activity;
        this.page = page;
    }

    public void handle(ContentBean item) {
        if ("2".equals(item.thatActionType)) {
            String productId = item.thatProductId == null || item.thatProductId.isEmpty() ? item.link : item.thatProductId;
            HamiApi.startPurchaseDialog(this.activity, item, productId, item.categoryStyle, item.vodType, item.category, this.page);
        } else if ("4".equals(item.thatActionType)) {
            Intent intent = new Intent(this.activity, PlayerActivitySp.class);
            intent.putExtra("functionId", item.link);
            intent.putExtra("fromMenuId", item.thatType);
            intent.putExtra("title", item.thatTitle1);
            this.activity.startActivityForResult(intent, 1);
        }
    }
}
