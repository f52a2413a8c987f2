/*
 * Keeps an unmodifiable map from string keys to byte arrays and compares instances by array
 * content, not array identity. applyDiff builds a new map from the current entries plus an
 * AttributeChanges, converting each edited value to bytes, and hands back the same instance when
 * nothing differs. hashCode is computed from the contents once and then cached.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AttributeMap implements ContentLengthUtil {
  public static final AttributeMap EMPTY =
      new AttributeMap(Collections.<String, byte[]>emptyMap());

  public final Map<String, byte[]> entries;
  public int cachedHash;

  public AttributeMap(Map<String, byte[]> entries) {
    // The given map is wrapped as a view, not copied, so later changes to it by its owner show
    // through.
    this.entries = Collections.unmodifiableMap(entries);
  }

  /**
   * A key missing from entries2 yields null from get, which Arrays.equals treats as different from
   * any non-null array.
   */
  public static boolean sameEntries(Map<String, byte[]> entries1,
                                    Map<String, byte[]> entries2) {
    if (entries1.size() != entries2.size()) {
      return false;
    }
    for (Map.Entry<String, byte[]> e : entries1.entrySet()) {
      if (!Arrays.equals(e.getValue(), entries2.get(e.getKey()))) {
        return false;
      }
    }
    return true;
  }

  public AttributeMap applyDiff(AttributeChanges diff) {
    Map<String, byte[]> entries = this.entries;
    Map<String, byte[]> newEntries = new HashMap<>(entries);

    List<String> removedKeys = Collections.unmodifiableList(new ArrayList<>(diff.removed));
    for (int i = 0; i < removedKeys.size(); ++i) {
      newEntries.remove(removedKeys.get(i));
    }

    // Edits are applied after removals, so a key that is both removed and edited ends up holding
    // the edited value.
    Map<String, Object> copyOfEntries = new HashMap<>(diff.edited);
    for (Map.Entry<String, Object> entry : copyOfEntries.entrySet()) {
      Object v = entry.getValue();
      if (v instanceof byte[]) {
        byte[] original = (byte[]) v;
        byte[] clonedBytes = Arrays.copyOf(original, original.length);
        entry.setValue(clonedBytes);
      }
    }

    for (Map.Entry<String, Object> entry
        : Collections.unmodifiableMap(copyOfEntries).entrySet()) {
      Object value = entry.getValue();
      byte[] bytes;
      if (value instanceof Long) {
        // A Long becomes eight big-endian bytes; for example 7L gives seven zero bytes followed by
        // 7.
        bytes = ByteBuffer.allocate(Long.BYTES).putLong((Long) value).array();
      } else if (value instanceof String) {
        bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
      } else if (value instanceof byte[]) {
        bytes = (byte[]) value;
      } else {
        // If Diagnostics.argumentError returns, an unsupported value type makes the whole diff
        // yield null.
        Diagnostics.argumentError();
        return null;
      }
      newEntries.put(entry.getKey(), bytes);
    }

    // An unchanged result returns this instance instead of an equal copy.
    if (sameEntries(entries, newEntries)) {
      return this;
    }
    return new AttributeMap(newEntries);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || getClass() != other.getClass()) {
      return false;
    }
    Map<String, byte[]> otherEntries = ((AttributeMap) other).entries;
    return sameEntries(entries, otherEntries);
  }

  @Override
  public int hashCode() {
    // Zero marks an uncomputed hash; the sum of key and array hashes does not depend on entry
    // order, and a map whose real hash is zero is simply recomputed on each call.
    if (cachedHash == 0) {
      int result = 0;
      for (Map.Entry<String, byte[]> e : entries.entrySet()) {
        result += Arrays.hashCode(e.getValue()) ^ e.getKey().hashCode();
      }
      cachedHash = result;
    }
    return cachedHash;
  }

}
