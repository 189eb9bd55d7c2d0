/*
 * Read-only random-access list base. Mutators throw UnsupportedOperationException, and queries,
 * equality, hashing and iteration are all built on size() and get(i) from subclasses. copyOf is
 * the entry point: it reuses an existing immutable list that is a full view, and otherwise copies
 * the elements into a RegularImmutableList. Plain collections are checked for nulls while copying,
 * so the search methods treat null as never present.
 */
package fusedlocation;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends RealmList implements List, RandomAccess {
    /**
     * listIterator returns this for every empty list, so no iterator is allocated in that case.
     */
    private static final UnmodifiableListIterator EMPTY_ITERATOR = new ImmutableListIterator(RegularImmutableList.EMPTY, 0);

    ImmutableList() {
    }

    static ImmutableList fromArray(Object[] array, int length) {
        // A zero length always maps to the shared EMPTY instance.
        if (length == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new RegularImmutableList(array, length);
    }

    public static ImmutableList copyOf(Collection collection) {
        // Lists of this family are returned as they are unless they are partial views. A partial
        // view is copied into a fresh array that holds exactly its elements.
        if (collection instanceof RealmList) {
            ImmutableList list = ((RealmList) collection).asImmutableList();
            if (list.isPartialView()) {
                Object[] array = list.toArray();
                return fromArray(array, array.length);
            }
            return list;
        }
        // Other collections are snapshotted with toArray and then scanned; a null at index 2, for
        // example, throws NullPointerException with the message "at index 2".
        Object[] elements = collection.toArray();
        int length = elements.length;
        for (int i = 0; i < length; i++) {
            Object obj = elements[i];
            if (obj == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return fromArray(elements, length);
    }

    public static ImmutableList emptyList() {
        return RegularImmutableList.EMPTY;
    }

    @Override
    @Deprecated
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(int index, Collection collection) {
        throw new UnsupportedOperationException();
    }

    /**
     * Fills dst from index offset and returns the index after the last element written. dst must
     * have room for offset + size() elements.
     */
    @Override
    int copyIntoArray(Object[] dst, int offset) {
        // For a 3-element list and offset 4, this writes dst[4], dst[5] and dst[6] and returns 7.
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[offset + i] = get(i);
        }
        return offset + size;
    }

    @Override
    public final boolean contains(Object o) {
        return indexOf(o) >= 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof List)) {
            return false;
        }
        List list = (List) o;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        // When both lists allow random access, elements are compared by index. Otherwise two
        // iterators walk in step, and an element left over on either side means the lists are
        // unequal.
        if (list instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                if (!ObjectEquality.equal(get(i), list.get(i))) {
                    return false;
                }
            }
            return true;
        }
        Iterator it = iterator();
        Iterator it2 = list.iterator();
        while (it.hasNext()) {
            if (!it2.hasNext() || !ObjectEquality.equal(it.next(), it2.next())) {
                return false;
            }
        }
        if (it2.hasNext()) {
            return false;
        }
        return true;
    }

    @Override
    @Deprecated
    public final ImmutableList asImmutableList() {
        return this;
    }

    @Override
    public final int hashCode() {
        int size = size();
        // Same formula as List.hashCode, so equal lists of other kinds hash alike. For example,
        // element hashes 2 and 5 give (1*31+2)*31+5 = 1028.
        int hashCode = 1;
        for (int i = 0; i < size; i++) {
            hashCode = (hashCode * 31) + get(i).hashCode();
        }
        return hashCode;
    }

    @Override
    public final int indexOf(Object element) {
        // Null is never stored, so it is never found; each element is compared with the argument's
        // equals, starting from the front.
        if (element == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (element.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final UnmodifiableIterator unmodifiableIterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object element) {
        // Scans from the end, so for elements a, b, a the result for a is 2.
        if (element == null) {
            return -1;
        }
        for (int i = size() - 1; i >= 0; i--) {
            if (element.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        // After Preconditions.checkPositionIndexes, a range covering the whole list returns this
        // list and an empty range returns the shared EMPTY, so only a proper slice allocates a
        // SubList.
        Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        if (length == size()) {
            return this;
        }
        if (length == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new SubList(this, fromIndex, length);
    }

    @Override
    @Deprecated
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final UnmodifiableListIterator listIterator(int index) {
        Preconditions.checkPositionIndex(index, size(), "index");
        // Empty lists get the shared EMPTY_ITERATOR; all other lists get a new iterator starting
        // at index.
        if (isEmpty()) {
            return EMPTY_ITERATOR;
        }
        return new ImmutableListIterator(this, index);
    }
}
