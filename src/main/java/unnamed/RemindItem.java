/*
 * Wraps a MenuInfo as a menu entry, copying its fields and choosing one of four icon URLs from the
 * subscribed and focused flags. Items sort by display sequence. Building an item whose menu id is
 * "3" also writes that menu's category info into the activity's page state and into
 * LeftMenuController. Construction therefore changes shared static state.
 */
package unnamed;

import android.util.ArrayMap;
import android.view.View;

import com.galvonex.hamivideo.HamiActivity;

public final class RemindItem implements Comparable {
    public final MenuInfo info;
    public final String menuId;
    public final String name;
    public final String productId;
    public final String vipProduct;
    public final int displaySequence;
    public boolean focused;
    public View view;
    public final ArrayMap icons;
    public boolean subscribed;
    public int id;
    public String status;

    public RemindItem(MenuInfo info) {
        this.info = info;
        this.name = info.getName();
        this.menuId = info.getMenuId();
        int seq;
        // If the sequence lookup fails, the value falls back to 0, which sorts the item alongside
        // any real sequence of 0.
        try { seq = info.getDisplaySequenceValue(); }
        catch (Exception e) { seq = 0; }
        this.displaySequence = seq;
        this.productId = info.getProductId();
        this.vipProduct = info.getIsVipProduct();
        this.focused = false;
        // Only menu id "3" publishes its category info. A later item with the same id overwrites
        // what an earlier one stored.
        if ("3".equals(this.menuId)) {
            HamiActivity.instance.pageState.categoryInfo = info.getCategoryInfo();
            LeftMenuController.menuEntries = info.getCategoryInfo();
        }
        this.icons = new ArrayMap();
        // Only the first entry of the icon list is read. With a null or empty list the map stays
        // empty, and getIconUrl then returns null.
        if (info.getMenuIcon() != null && !info.getMenuIcon().isEmpty()) {
            ButtonImages buttonImages = (ButtonImages) info.getMenuIcon().get(0);
            if (buttonImages != null) {
                String unsubFocus = buttonImages.getImgUnsubscribedFocus();
                String unsub = buttonImages.getImgUnsubscribed();
                String subFocus = buttonImages.getImgSubscribedFocus();
                String sub = buttonImages.getImgSubscribed();
                this.icons.put("unSubscribed_focus", unsubFocus);
                this.icons.put("unSubscribed", unsub);
                this.icons.put("subscribed_focus", subFocus);
                this.icons.put("subscribed", sub);
            }
        }
    }

    /**
     * Picks the key from the subscribed flag first and the focused flag second. For example,
     * subscribed and unfocused gives "subscribed". Set both flags before calling to get the
     * matching icon.
     */
    public final String getIconUrl() {
        String key;
        if (this.subscribed) {
            key = this.focused ? "subscribed_focus" : "subscribed";
        } else {
            key = this.focused ? "unSubscribed_focus" : "unSubscribed";
        }
        return (String) this.icons.get(key);
    }

    public final int compareTo(Object o) {
        RemindItem other = (RemindItem) o;
        // Uses comparisons rather than subtraction, so extreme sequence values cannot overflow.
        // Equal sequences compare as 0.
        if (this.displaySequence > other.displaySequence) return 1;
        if (this.displaySequence < other.displaySequence) return -1;
        return 0;
    }

    public final String toString() {
        return "LeftMenuBean{, name='" + this.name + '\'' + ", displaySequence=" + this.displaySequence + ", menuId='" + this.menuId + '\'' + ", productId='" + this.productId + '\'' + ", isSubscribed=" + this.subscribed + ", focus=" + this.focused + ", id=" + this.id + '}';
    }
}
