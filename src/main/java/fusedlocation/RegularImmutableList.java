/*
 * Array-backed ImmutableList over the first elementCount slots of its array, starting at index
 * zero; EMPTY is the shared instance with zero elements.
 */
package fusedlocation;

final class RegularImmutableList extends ImmutableList {
    static final ImmutableList EMPTY = new RegularImmutableList(new Object[0], 0);
    final transient Object[] array;
    private final transient int elementCount;

    RegularImmutableList(Object[] array, int elementCount) {
        this.array = array;
        this.elementCount = elementCount;
    }

    @Override
    final int copyIntoArray(Object[] dst, int offset) {
        // Copies all elements in a single System.arraycopy; for elementCount 3 and offset 2,
        // dst[2] through dst[4] are filled and 5 is returned.
        System.arraycopy(this.array, 0, dst, offset, this.elementCount);
        return offset + this.elementCount;
    }

    @Override
    final int internalArrayEnd() {
        return this.elementCount;
    }

    @Override
    final int internalArrayStart() {
        return 0;
    }

    @Override
    public final Object get(int index) {
        Preconditions.checkElementIndex(index, this.elementCount, "index");
        Object element = this.array[index];
        // getClass throws NullPointerException when the slot holds null, so get never returns
        // null.
        element.getClass();
        return element;
    }

    @Override
    final boolean isPartialView() {
        return false;
    }

    @Override
    final Object[] internalArray() {
        return this.array;
    }

    @Override
    public final int size() {
        return this.elementCount;
    }
}
