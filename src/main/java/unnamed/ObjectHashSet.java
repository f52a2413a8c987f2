/*
 * Stores distinct objects in an open-addressing table whose length is a power of two, using linear
 * probing from a slot found by scrambling hashCode with a fixed multiplier and masking. add skips
 * objects already present by equals and doubles the table when size reaches threshold. closeGap
 * removes an entry by shifting later members of its probe chain back. The table, mask and
 * threshold must be set up before the first add.
 */
package unnamed;

import java.util.Arrays;

public final class ObjectHashSet {
  
  public int mask;
  
  public int size;
  
  public int threshold;
  
  public Object table;
  
  public void add(Object o) {
    Object[] table = (Object[]) this.table;
    int mask = this.mask;
    // Multiplying and folding the high half into the low half spreads the hash bits before the
    // mask keeps only the low bits.
    int pos = o.hashCode() * -1640531527;
    pos ^= pos >>> 16;
    pos = pos & mask;
    
    Object curr = table[pos];
    if (curr != null) {
      if (curr.equals(o)) {
        return;
      }
      for ( ; ; ) {
        pos = (pos + 1) & mask;
        curr = table[pos];
        if (curr == null) {
          break;
        } else if (curr.equals(o)) {
          return;
        }
      }
    }

    table[pos] = o;
    ++size;
    // Example: a 16-slot table grows to 32 slots with mask 31, and the next threshold is 24.
    if (size >= threshold) {
      // grow to twice the length and re-insert every element
      Object[] oldTable = table;
      int oldLength = oldTable.length;
      int newCapacity = oldLength << 1;
      mask = newCapacity - 1;
      Object[] newTable = new Object[newCapacity];
      // Scans the old table from its end, skipping empty slots, until all size entries have been
      // moved.
      for (int n = size; n-- != 0;) {
        while (oldTable[--oldLength] == null)
          ;
        pos = oldTable[oldLength].hashCode() * -1640531527;
        pos ^= pos >>> 16;
        pos = pos & mask;
        if (newTable[pos] != null) {
          while (newTable[pos = (pos + 1) & mask] != null)
            ;
        }
        newTable[pos] = oldTable[oldLength];
      }
      this.mask = mask;
      threshold = (int) ((float) newCapacity * 0.75f);
      this.table = newTable;
    }
  }
  
  public long pollLong() {
    if (size == 0) {
      Logger3.reportEmpty();
      return 0l;
    }
    for ( ; ; ) {
      long[] a = (long[]) table;
      int i = mask;
      int pos = i + 1 & threshold;
      long val = a[i];
      mask = pos;
      --size;
      return val;
    }
  }

  /**
   * The caller passes the slot of the entry to delete. Each later entry whose home slot lies
   * outside the cyclic range after pos up to newpos is moved back into pos, and the scan stops at
   * the first empty slot, so the remaining entries stay reachable by probing.
   */
  public void closeGap(Object[] table, int pos, int mask) {
    --size;
    for ( ; ; ) {
      int newpos = pos;
      int last;
      Object curr;
      do {
        newpos = (newpos + 1) & mask;
        curr = table[newpos];
        if (curr == null) {
          table[pos] = null;
          return;
        }
        last = curr.hashCode() * -1640531527;
        last = (last ^ (last >>> 16)) & mask;
      } while (!(pos <= newpos ? pos >= last || last > newpos
                               : pos >= last && last > newpos));
      table[pos] = curr;
      pos = newpos;
    }
  }
  
  public synchronized void setCapacity(int capacity) {
    boolean shouldTrim = capacity < mask;
    mask = capacity;
    if (shouldTrim) {
      trim();
    }
  }
  
  public synchronized void trim() {
    int lengthAfterTrim = Math.max(0, ReleaseFlags.ceilDivide(mask, 64 * 1024) - size);
    int threshold = this.threshold;
    if (lengthAfterTrim >= threshold) {
      return;
    }
    Arrays.fill((Allocation[]) table, lengthAfterTrim, threshold, null);
    this.threshold = lengthAfterTrim;
  }
  
}
