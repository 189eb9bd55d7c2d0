package ny;

import ey.d_2;

/**
 * Assembly hook for the single sources of ey: no hook is installed here, so each source is
 * handed back as assembled.
 */
public final class a_2 {

    private a_2() {
    }

    public static <T> d_2<T> b(d_2<T> source) {
        return source;
    }
}
