/*
 * Walks a trie of nodes from a root, holding the current node, a state, an index and the last code
 * point, and can go back to the start.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class EmojiMatcher {
    public final TrieNode root;

    public TrieNode current;

    public int state = 1;
    public int index;
    public int codePoint;

    public TrieNode pending;

    public EmojiMatcher(final TrieNode root) {
        this.root = root;
        current = root;
    }

    public final void reset() {
        // Puts back the start state; codePoint and pending keep their values.
        this.state = 1;
        this.current = this.root;
        this.index = 0;
    }

    public final boolean isEmojiPresentation() {
        final FlatTable table = current.target.getHolder();
        final int offset = table.offset(6);
        // A nonzero offset means table slot 6 is present; its byte, read relative to the table
        // position, counts as true when nonzero.
        if (offset != 0 && ((ByteBuffer) table.buffer).get(offset + table.position) != 0) {
            return true;
        }
        // 65039 is U+FE0F, the emoji presentation variation selector
        return codePoint == 65039;
    }

}
