/*
 * Two static factories start a d_2 from a source or from one item, while c and d build on the
 * current instance plus a scheduler. A null argument fails in requireNonNull before any wrapper is
 * created.
 */
package ey;

/**
 * Every factory passes its argument with a message to ObjectHelper.requireNonNull, then wraps
 * the result through ny.a_2.b.
 */
public abstract class d_2<T> implements f_2<T> {

    public static <T> d_2<T> a(e_2<T> source) {
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(source, "source is null");
        return ny.a_2.b(new ly.b_2<>(source));
    }

    public static <T> d_2<T> b(T item) {
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(item, "The item is null");
        return ny.a_2.b(new ly.c_2<>(item));
    }

    public final d_2<T> c(g_2 scheduler) {
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        return ny.a_2.b(new ly.d_2<>(this, scheduler));
    }

    public final d_2<T> d(g_2 scheduler) {
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        return ny.a_2.b(new ly.e_2<>(this, scheduler));
    }

}
