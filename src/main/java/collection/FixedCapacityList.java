package collection;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A list that holds at most a fixed number of elements: adding past the capacity drops the oldest
 * (first) ones, so the list keeps the most recently added. The home menus keep their recently
 * opened titles in one.
 */
public class FixedCapacityList<E> extends ArrayList<E> {

    private final int capacity;

    private FixedCapacityList(int capacity) {
        super(capacity);
        this.capacity = capacity;
    }

    public static <E> FixedCapacityList<E> create(int capacity) {
        return new FixedCapacityList<>(capacity);
    }

    @Override
    public boolean add(E element) {
        super.add(element);
        while (size() > capacity) {
            remove(0);
        }
        return true;
    }

    @Override
    public boolean addAll(Collection<? extends E> elements) {
        for (E element : elements) {
            add(element);
        }
        return !elements.isEmpty();
    }
}
