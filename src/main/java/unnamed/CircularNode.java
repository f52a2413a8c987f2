/*
 * A node of a circular doubly linked list; a new node points to itself both ways.
 */
package unnamed;

import java.util.ArrayList;

public final class CircularNode {
    public final Object value;
    public CircularNode next;
    public CircularNode prev;

    public ArrayList items;

    public CircularNode(Tag entry) {
        this.prev = this;
        this.next = this;
        this.value = entry;
    }
}
