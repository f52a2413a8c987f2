package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

/**
 * Growable list of objects. Only the first size slots are elements, and null elements are
 * accepted.
 */
public final class ObjectArrayList extends AbstractProtobufList implements RandomAccess {

  public static final ObjectArrayList EMPTY = new ObjectArrayList(new Object[0], 0);

  static {
    // Frozen so the shared empty instance can never change.
    EMPTY.isMutable = false;
  }

  public Object[] elements;

  /** The size of the list distinct from the length of the array. That is, it is the number of elements set in the list. */
  public int size;

  public ObjectArrayList(Object[] elements, int size) {
    this.elements = elements;
    this.size = size;
  }

  @Override
  public IndexedList mutableCopyWithCapacity(int newSize) {
    // A capacity below size would drop elements, so it is refused.
    if (newSize < size) {
      Failures.fail();
      return null;
    }

    return new ObjectArrayList(Arrays.copyOf(elements, newSize), size);
  }

  @Override
  public Object get(int index) {
    ensureIndexInRange(index);
    return elements[index];
  }

  @Override
  public int size() {
    return size;
  }


  @Override
  public Object set(int index, Object element) {
    ensureIsMutable();
    ensureIndexInRange(index);
    Object previousValue = elements[index];
    elements[index] = element;
    // Unlike LongArrayList.set, replacing an element here counts as a modification.
    modCount++;
    return previousValue;
  }

  @Override
  public boolean add(Object element) {
    ensureIsMutable();
    if (size == elements.length) {
      // Resize to 1.5x the size
      int length = ((size * 3) / 2) + 1;
      elements = Arrays.copyOf(elements, length);
    }
    elements[size++] = element;
    modCount++;
    return true;
  }

  @Override
  public void add(int index, Object element) {
    ensureIsMutable();
    // index == size is allowed and appends.
    if (index < 0 || index > size) {
      OutOfBounds.fail(outOfBoundsMessage(index));
      return;
    }

    if (size < elements.length) {
      // Shift everything over to make room
      System.arraycopy(elements, index, elements, index + 1, size - index);
    } else {
      // Grow the backing array
      int length = StringUtils.mulDivAdd(size, 3, 2, 1);
      Object[] newArray = new Object[length];

      // Copy the first part directly
      System.arraycopy(elements, 0, newArray, 0, index);

      // Copy the rest shifted over by one to make room
      System.arraycopy(elements, index, newArray, index + 1, size - index);
      elements = newArray;
    }

    elements[index] = element;
    size++;
    modCount++;
  }

  @Override
  public Object remove(int index) {
    ensureIsMutable();
    ensureIndexInRange(index);
    Object value = elements[index];
    if (index < size - 1) {
      System.arraycopy(elements, index + 1, elements, index, size - index - 1);
    }
    size--;
    modCount++;
    return value;
  }

  public void ensureIndexInRange(int index) {
    if (index >= 0 && index < size) {
      return;
    }
    OutOfBounds.fail(outOfBoundsMessage(index));
  }

  public String outOfBoundsMessage(int index) {
    return "Index:" + index + ", Size:" + size;
  }
}
