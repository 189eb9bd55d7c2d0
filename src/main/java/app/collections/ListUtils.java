package app.collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * List helpers that take a null list as empty.
 */
public final class ListUtils {

    private ListUtils() {
    }

    /**
     * The shared immutable empty list (the default of list fields).
     */
    public static <T> List<T> emptyList() {
        return Collections.emptyList();
    }

    /**
     * True when at least one item matches; false for a null or empty list.
     */
    public static <T> boolean any(Iterable<T> items, Predicate<? super T> predicate) {
        if (items == null) {
            return false;
        }
        for (T item : items) {
            if (predicate.test(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * How many items match; 0 for a null list.
     */
    public static <T> int count(Iterable<T> items, Predicate<? super T> predicate) {
        int count = 0;
        if (items != null) {
            for (T item : items) {
                if (predicate.test(item)) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Each item through mapper, in order, into a new list; a null list gives an empty one.
     */
    public static <T, R> List<R> map(Iterable<T> items, Function<? super T, ? extends R> mapper) {
        List<R> result = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                result.add(mapper.apply(item));
            }
        }
        return result;
    }

    /**
     * A new mutable list holding the given items in order.
     */
    @SafeVarargs
    public static <T> ArrayList<T> toArrayList(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /**
     * The index just past the last item, where appended items go; 0 for a null list.
     */
    public static <T> int endIndex(List<T> items) {
        return items == null ? 0 : items.size();
    }

    /**
     * The last item; throws for an empty list.
     */
    public static <T> T lastItem(List<T> items) {
        return items.get(items.size() - 1);
    }

    /**
     * The first item that matches, or null.
     */
    public static <T> T firstOrNull(Iterable<T> items, Predicate<? super T> predicate) {
        if (items != null) {
            for (T item : items) {
                if (predicate.test(item)) return item;
            }
        }
        return null;
    }

    /**
     * The items that match, in order.
     */
    public static <T> List<T> filter(Iterable<T> items, Predicate<? super T> predicate) {
        List<T> result = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                if (predicate.test(item)) result.add(item);
            }
        }
        return result;
    }

    public static <T> void forEach(Iterable<T> items, java.util.function.Consumer<? super T> action) {
        if (items != null) {
            for (T item : items) action.accept(item);
        }
    }
}
