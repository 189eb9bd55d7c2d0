/*
 * Static helpers that obtain Val instances from Val.Companion: wrap holds a given value, create is
 * empty.
 */
package app.events;

public final class EventFacade {
    static {
        Val.Companion companion = Val.Companion;
    }

    public static <T> Val.HasData<T> wrap(T x) {
        return Val.Companion.of(x);
    }

    public static <T> Val<T> create() {
        return Val.Companion.empty();
    }
}
