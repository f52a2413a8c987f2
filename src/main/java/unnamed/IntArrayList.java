/*
 * A growable list of primitive ints behind the GuardedList contract: values live in
 * elements[0..size), are unboxed from Integer on the way in and boxed on the way out. Each mutator
 * calls ensureMutable before it changes anything. EMPTY is a single shared zero-length instance
 * marked immutable.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class IntArrayList extends GuardedList implements RandomAccess, IntValueList, PrimitiveCollection
{
	public static final IntArrayList EMPTY;

	/**
	 * Backing storage: only the first size slots hold values, and its length is the current
	 * capacity.
	 */
	public int[] elements;
	public int size;

	static
	{
		EMPTY = new IntArrayList(new int[0], 0);
		EMPTY.isMutable = false;
	}

	public IntArrayList(int[] elements, int size)
	{
		this.elements = elements;
		this.size = size;
	}

	@Override
	public CopyableList withCapacity(int capacity)
	{
		// A new list is built over a copy of exactly the requested length. A capacity below size
		// would drop elements, so it goes to Errors.raise instead.
		if (capacity < size)
		{
			Errors.raise();
			return null;
		}
		return new IntArrayList(Arrays.copyOf(elements, capacity), size);
	}

	@Override
	public void add(int i, Object e)
	{
		int val = (int)e;
		ensureMutable();
		if (i < 0 || i > size)
		{
			MultiTypeHandler.throwIndexOutOfBounds(outOfBoundsMessage(i));
			return;
		}
		// With spare room, the tail shifts right by one in place. When the array is full, a new
		// array sized by StringUtils.grownSize is filled in two copies around the gap: e.g. size
		// 4, i 1 copies slot 0, then slots 1..3 to 2..4.
		if (size < elements.length)
			System.arraycopy(elements, i, elements, i + 1, size - i);
		else
		{
			int l = StringUtils.grownSize(size, 3, 2, 1);
			int[] temp = new int[l];
			System.arraycopy(elements, 0, temp, 0, i);
			System.arraycopy(elements, i, temp, i + 1, size - i);
			elements = temp;
		}

		elements[i] = val;
		size++;
		modCount++;
	}

	@Override
	public boolean addAll(Collection c)
	{
		ensureMutable();
		if (!(c instanceof IntArrayList))
			return super.addAll(c);
		IntArrayList list = (IntArrayList)c;
		if (list.size == 0) 
			return false;
		int oldSize = size;
		// Checks that the combined size cannot overflow int before any allocation.
		if (Integer.MAX_VALUE - oldSize < list.size)
			throw new OutOfMemoryError();
		int newSize = oldSize + list.size;
		int[] temp = elements;
		// The array grows to exactly the combined size with no headroom, so the next append
		// reallocates.
		if (newSize > temp.length) temp = Arrays.copyOf(elements, newSize);
		System.arraycopy(list.elements, 0, temp, size, list.size);
		elements = temp;
		size = newSize;
		modCount++;
		return true;
	}

	@Override
	public boolean contains(Object o)
	{
		return indexOf(o) != -1;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (!(o instanceof IntArrayList)) return super.equals(o);
		IntArrayList list = (IntArrayList)o;
		if (size != list.size) return false;
		int e[] = list.elements;
		for (int i = 0;i < size;i++)
			if (elements[i] != e[i]) return false;
		return true;
	}

	public void append2(int e)
	{
		ensureMutable();
		if (size == elements.length)
		{
			int l = StringUtils.grownSize(size, 3, 2, 1);
			int[] temp = new int[l];
			System.arraycopy(elements, 0, temp, 0, size);
			elements = temp;
		}

		elements[size++] = e;
	}

	@Override
	public Object get(int i)
	{
		checkIndex(i);
		return elements[i];
	}

	public void checkIndex(int i)
	{
		if (i < 0 || i >= size) MultiTypeHandler.throwIndexOutOfBounds(outOfBoundsMessage(i)); 
	}

	@Override
	public int hashCode()
	{
		// This is the same 31-based fold that List.hashCode uses over Integer values, so equal
		// lists of Integers hash alike: [1,2] gives (1*31+1)*31+2 = 994.
		int h = 1;
		for (int i = 0;i < size;i++)
			h = h * 31 + elements[i];
		return h;
	}

	public String outOfBoundsMessage(int index)
	{
		return "Index:" + index + ", Size:" + size;
	}

	@Override
	public int indexOf(Object o)
	{
		// A non-Integer argument, null included, never matches and yields -1.
		if (o instanceof Integer)
		{
			int i = (int)o;
			for (int l = size, j = 0;j < l;j++)
				if (elements[j] == i) return j;
		}
		return -1;
	}

	@Override
	public Object remove(int i)
	{
		ensureMutable();
		checkIndex(i);
		int e = elements[i];
		// Removing the last element needs no shift; its stale value stays beyond size.
		if (i < size - 1) System.arraycopy(elements, i + 1, elements, i, size - i - 1);
		size--;
		modCount++;
		return e;
	}

	@Override
	public void removeRange(int i, int to)
	{
		ensureMutable();
		// Only to < i is rejected here. The copy moves elements[to..size) down to i: size 5, i 1,
		// to 3 moves two values and leaves size 3.
		if (to < i)
		{
			MultiTypeHandler.throwIndexOutOfBounds("toIndex < fromIndex");
			return;
		}
		System.arraycopy(elements, to, elements, i, size - to);
		size -= to - i;
		modCount++;
	}

	@Override
	public Object set(int i, Object v)
	{
		// The value is unboxed before the mutability check. modCount is unchanged because the
		// structure stays the same.
		int j = (int)v;
		ensureMutable();
		checkIndex(i);
		int k = elements[i];
		elements[i] = j;
		return k;
	}

	@Override
	public int size()
	{
		return size;
	}

	/**
	 * Appends through append2 and always reports a change.
	 */
	@Override
	public boolean add(Object o) 
	{
		append2((int)o);
		return true;
	}
}
