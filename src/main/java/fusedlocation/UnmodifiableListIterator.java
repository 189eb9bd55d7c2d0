/*
 * List iterator base that adds throwing add and set to the throwing remove it inherits, so
 * subclasses supply only movement and element access.
 */
package fusedlocation;

import java.util.ListIterator;

public abstract class UnmodifiableListIterator extends UnmodifiableIterator implements ListIterator {
    protected UnmodifiableListIterator() {
    }

    @Override
    @Deprecated
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }
}
