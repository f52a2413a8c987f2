/*
 * Growable list of primitive longs backed by an array: the first size slots hold the elements, and
 * the array's length is the capacity. The List methods box and unbox Long values and work on the
 * primitive storage. Every mutator calls ensureIsMutable first, which is how the shared
 * EMPTY_LIST, with isMutable cleared at class init, refuses changes. When the array is full, the
 * new length comes from StringUtils.mulDivAdd(size, 3, 2, 1).
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class LongArrayList extends AbstractProtobufList implements LongList, RandomAccess, PrimitiveNonBoxingCollection {
  
  /**
   * A shared empty instance with a zero-length array and size 0.
   */
  public static final LongArrayList EMPTY_LIST = new LongArrayList(new long[0], 0);

  static {
    EMPTY_LIST.isMutable = false;
  }

  public long[] array;

  /** The size of the list distinct from the length of the array. That is, it is the number of elements set in the list. */
  public int size;

  public LongArrayList(long[] array, int size) {
    this.array = array;
    this.size = size;
  }
  
  @Override
  public IndexedList mutableCopyWithCapacity(int capacity) {
    // A capacity below size would drop elements, so it goes to Failures.fail instead.
    if (capacity < size) {
      Failures.fail();
      return null;
    }

    // The copy is a separate array of the same size; slots past the old length are zero-filled.
    return new LongArrayList(Arrays.copyOf(array, capacity), size);
  }

  public void addLong(long element) {
    ensureIsMutable();
    // Grows only when every slot is in use.
    if (size == array.length) {
      // Grow the backing array
      int length = StringUtils.mulDivAdd(size, 3, 2, 1);
      long[] newArray = new long[length];
      System.arraycopy(array, 0, newArray, 0, size);
      array = newArray;
    }
    array[size++] = element;
  }

  @Override
  public boolean contains(Object o) {
    return indexOf(o) != -1;
  }

  @Override
  public int indexOf(Object o) {
    if (!(o instanceof Long)) {
      return -1;
    }
    // Only Long arguments can match, so an Integer 5 returns -1 even when 5L is stored.
    long unboxedValue = (Long) o;
    int size = size();
    for (int i = 0; i < size; i++) {
      if (array[i] == unboxedValue) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public int size() {
    return size;
  }

  @Override
  public boolean addAll(Collection collection) {
    ensureIsMutable();
    Charset charset = Internal.UTF_8;
    collection.getClass(); // null check

    // Any other collection type is handled by the superclass addAll.
    if (!(collection instanceof LongArrayList)) {
      return super.addAll(collection);
    }

    LongArrayList list = (LongArrayList) collection;
    if (list.size == 0) {
      return false;
    }

    // Headroom check: with size = Integer.MAX_VALUE - 1 and list.size = 2, the headroom is 1 < 2,
    // so an OutOfMemoryError is thrown before size + list.size can overflow.
    int overflow = Integer.MAX_VALUE - size;
    if (overflow < list.size) {
      // We can't actually represent a list this large.
      throw new OutOfMemoryError();
    }

    int newSize = size + list.size;
    // Grows to exactly newSize with no slack: capacity 10 holding 10 elements, plus 3 more, gives
    // 13.
    if (newSize > array.length) {
      array = Arrays.copyOf(array, newSize);
    }

    System.arraycopy(list.array, 0, array, size, list.size);
    size = newSize;
    modCount++;
    return true;
  }

  @Override
  public Object set(int index, Object element) {
    // Unboxing happens before the mutability and index checks, so a null element throws
    // NullPointerException and a non-Long element throws ClassCastException.
    long value = (Long) element;
    ensureIsMutable();
    ensureIndexInRange(index);
    long previousValue = array[index];
    array[index] = value;
    return previousValue;
  }

  @Override
  public Object get(int index) {
    ensureIndexInRange(index);
    return array[index];
  }

  @Override
  public void removeRange(int fromIndex, int toIndex) {
    ensureIsMutable();
    // Only the order of the bounds is checked here; removeRange(1, 3) on [a,b,c,d,e] copies d and
    // e down to index 1, giving [a,d,e] with size 3, and the old values remain past size.
    if (toIndex < fromIndex) {
      OutOfBounds.fail("toIndex < fromIndex");
      return;
    }

    System.arraycopy(array, toIndex, array, fromIndex, size - toIndex);
    int delta = toIndex - fromIndex;
    size -= delta;
    modCount++;
  }

  @Override
  public boolean add(Object element) {
    addLong((Long) element);
    return true;
  }

  @Override
  public void add(int index, Object element) {
    long value = (Long) element;
    ensureIsMutable();
    if (index < 0 || index > size) {
      OutOfBounds.fail(makeOutOfBoundsExceptionMessage(index));
      return;
    }

    // When there is spare capacity, the tail shifts right by one in place; otherwise a larger
    // array is built with a gap at index.
    if (size < array.length) {
      // Shift everything over to make room
      System.arraycopy(array, index, array, index + 1, size - index);
    } else {
      // Grow the backing array
      int length = StringUtils.mulDivAdd(size, 3, 2, 1);
      long[] newArray = new long[length];

      // Copy the first part directly
      System.arraycopy(array, 0, newArray, 0, index);

      // Copy the rest shifted over by one to make room
      System.arraycopy(array, index, newArray, index + 1, size - index);
      array = newArray;
    }

    array[index] = value;
    size++;
    modCount++;
  }

  @Override
  public Object remove(int index) {
    ensureIsMutable();
    ensureIndexInRange(index);
    long value = array[index];
    // Removing the last element needs no copy; its slot keeps the old value but lies past size.
    if (index < size - 1) {
      System.arraycopy(array, index + 1, array, index, size - index - 1);
    }
    size--;
    modCount++;
    return value;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Any other List is compared by the superclass equals.
    if (!(o instanceof LongArrayList)) {
      return super.equals(o);
    }
    LongArrayList other = (LongArrayList) o;
    if (size != other.size) {
      return false;
    }

    long[] arr = other.array;
    for (int i = 0; i < size; i++) {
      if (array[i] != arr[i]) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    for (int i = 0; i < size; i++) {
      // The same 31-based fold that List.hashCode uses, with Internal.hashLong supplying each
      // element's hash; an empty list hashes to 1.
      result = (31 * result) + Internal.hashLong(array[i]);
    }
    return result;
  }

  /**
   * Valid indexes run from 0 to size - 1; slots past size cannot be read through get or set.
   */
  public void ensureIndexInRange(int index) {
    if (index >= 0 && index < size) {
      return;
    }
    OutOfBounds.fail(makeOutOfBoundsExceptionMessage(index));
  }

  public String makeOutOfBoundsExceptionMessage(int index) {
    // For example, "Index:5, Size:3".
    return "Index:" + index + ", Size:" + size;
  }
  
}
