package ly;

import ey.d_2;

/**
 * The single made by d_2.b that emits one given item.
 */
public final class c_2<T> extends d_2<T> {

    final T value;

    public c_2(T value) {
        this.value = value;
    }
}
