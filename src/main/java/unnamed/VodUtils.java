package unnamed;

import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.List;

/**
 * Helpers of the VOD detail area.
 */
public final class VodUtils {
    private VodUtils() {
    }

    /**
     * True when the title is offered for rent: a TVOD sales group (of its first volume, or of the
     * title) has a product with a price.
     */
    public static boolean hasRentProducts(VodInfo2 vodInfo) {
        List groups = vodInfo.relativeProductGroup;
        if (vodInfo.volumes != null && !vodInfo.volumes.isEmpty()) {
            groups = ((ContentInfo2) vodInfo.volumes.get(0)).getRelativeProductGroup();
        }
        if (groups == null) {
            return false;
        }
        for (Object entry : groups) {
            RelativeSalesGroupInfo group = (RelativeSalesGroupInfo) entry;
            if ("TVOD".equals(group.productGroupType) && group.productGroupInfo != null) {
                for (ProductInfo product : group.productGroupInfo) {
                    if (product.lowestPrice != null && !"NA".equals(product.lowestPrice)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * A focusable popup over the whole screen; its content is set when it is shown.
     */
    public static PopupWindow createPopupWindow(LifecycleActivity activity) {
        PopupWindow popupWindow = new PopupWindow(activity);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(null);
        return popupWindow;
    }
}
