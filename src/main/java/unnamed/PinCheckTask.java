package unnamed;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.membersetting.MemberActivity;

/**
 * Kind 1: a favourite's deletion that met "-003" (ActionTask 0) runs again once the session is
 * renewed, with the same category, product and title (HamiApi.deleteMemberFavorite).
 */
public final class PinCheckTask implements ActionListener {
    public final MemberActivity activity;
    public final String categoryId;
    public final String productId;
    public final String title;
    public final int kind;

    public PinCheckTask(MemberActivity activity, String categoryId, String productId, String title, int kind) {
        this.activity = activity;
        this.categoryId = categoryId;
        this.productId = productId;
        this.title = title;
        this.kind = kind;
    }

    @Override
    public void onAction(Object session) {
        HamiApi.deleteMemberFavorite(activity, categoryId, productId, title);
    }
}
