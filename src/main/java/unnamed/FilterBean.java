/*
 * Mutable holder for a filter entry: fixed name, id and position, plus a title, sub id and
 * attached view that can be changed after construction.
 */
package unnamed;

import android.view.View;

public final class FilterBean {
    public String title;
    public final String name;
    public final int id;
    public String subId;
    public final int pos;
    /**
     * Shared constant built once with argument 0, not tied to any instance.
     */
    public static final CardContext NONE = new CardContext(0);
    public View view;

    public FilterBean(int id, int pos, String name, String title, String groupId) {
        this.name = name;
        this.title = title;
        this.subId = groupId;
        this.id = id;
        this.pos = pos;
    }

    /**
     * Leaves subId null.
     */
    public FilterBean(int id, int pos, String name, String title) {
        this.name = name;
        this.title = title;
        this.id = id;
        this.pos = pos;
    }

    /**
     * Leaves title and subId null.
     */
    public FilterBean(String name, int id, int pos) {
        this.name = name;
        this.id = id;
        this.pos = pos;
    }

    @Override
    public String toString() {
        return "FilterBean{" +
                ", name='" + name + '\'' +
                ", id=" + id +
                ", subId=" + subId +
                ", pos=" + pos +
                '}';
    }
}
