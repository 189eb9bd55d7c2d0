package ly;

import ey.g_2;

/**
 * The single made by ey.d_2.c: the upstream's result delivered on the given scheduler.
 */
public final class d_2<T> extends ey.d_2<T> {

    final ey.d_2<T> source;
    final g_2 scheduler;

    public d_2(ey.d_2<T> source, g_2 scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }
}
