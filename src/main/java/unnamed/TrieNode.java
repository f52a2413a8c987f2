/*
 * Trie with int keys whose children live in a SparseArray; insert descends through
 * segmentSpan.keyAt(depth) for each depth up to length, creating one-slot nodes where needed, and
 * stores the span as target on the last node.
 */
package unnamed;

import android.util.SparseArray;

public final class TrieNode {
   public final SparseArray children;
   public SegmentSpan target;
   
   public TrieNode(int count) {
      children = new SparseArray(count);
   }

   public final void insert(SegmentSpan segmentSpan, int depth, int length) {
       int childKey = segmentSpan.keyAt(depth);
       TrieNode child = (TrieNode)children.get(childKey);

       if(child == null) {
           child = new TrieNode(1);
           this.children.put(segmentSpan.keyAt(depth), child);
       }

       // With depth 0 and length 1, the span lands two levels down: first under keyAt(0), then
       // under keyAt(1).
       if(length > depth) {
           child.insert(segmentSpan, depth + 1, length);
       } else {
           child.target = segmentSpan;
       }
   }
   
}
