/*
 * Generic predicate deciding, from a position and an item, whether that item is accepted.
 */
package app.callbacks3;

public interface ItemFilterListener<T> {
    boolean accept(int pos, T item);
}
