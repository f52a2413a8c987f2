package unnamed;

import android.view.View;

/**
 * One tab or menu row of the member screen (left menu, order types, voucher tabs, favourite
 * categories). id is the row's view id (or its menu id), index its position, data the favourite
 * category it stands for; view is the row last bound to it.
 */
public final class CategoryTag {
    public String title;
    public final int id;
    public final int index;
    public final Object data;
    public View view;

    public CategoryTag(String title, int id, int index) {
        this(id, index, null, title);
    }

    public CategoryTag(int id, int index, Object data, String title) {
        this.id = id;
        this.index = index;
        this.data = data;
        this.title = title;
    }
}
