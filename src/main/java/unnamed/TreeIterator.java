/*
 * Walks a chain of TreeNode objects from first to last inclusive, following left links when
 * direction is 0 and right links otherwise. onNodeRemoved adjusts next and end so iteration stays
 * on live nodes.
 */
package unnamed;

import java.util.Iterator;

public final class TreeIterator extends TreeBase implements Iterator {
    public final int direction;
    public TreeNode next;
    public TreeNode end;

    public TreeIterator(TreeNode first, TreeNode last, int direction) {
        super();
        this.direction = direction;
        this.end = last;
        this.next = first;
    }

    @Override
    public final void onNodeRemoved(TreeNode p) {
        TreeNode end = this.end;

        // Removing the only remaining node ends iteration at once.
        if (end == p && p == this.next) {
            this.next = null;
            this.end = null;
            end = null;
        }

        // A removed end moves one link opposite to the walk direction.
        if (end == p) {
            switch (direction) {
                case 0:
                    end = end.right;
                    break;
                default:
                    end = end.left;
                    break;
            }
            this.end = end;
        }

        TreeNode next = this.next;
        if (next == p) {
            // A removed next node is stepped past unless it was the last.
            this.next = next != end && end != null ? successor(next) : null;
        }
    }

    public final TreeNode successor(TreeNode p) {
        switch (direction) {
            case 0:
                return  p.left;
            default:
                return p.right;
        }

    }

    // Iterator methods

    @Override
    public final boolean hasNext() {
        return next != null;
    }

    @Override
    public final Object next() {
        TreeNode e = next;
        // Stops after returning end, so last is included.
        next = this.next != end && end != null ? successor(next) : null;
        return e;
    }

}
