package ly;

import ey.d_2;
import ey.e_2;

/**
 * The single made by d_2.a from a source it emits from.
 */
public final class b_2<T> extends d_2<T> {

    final e_2<T> source;

    public b_2(e_2<T> source) {
        this.source = source;
    }
}
