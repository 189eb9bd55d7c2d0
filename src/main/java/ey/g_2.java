/*
 * Declares an abstract class with one static drift-tolerance setting.
 */
package ey;

import java.util.concurrent.TimeUnit;

public abstract class g_2 {

    /**
     * Minutes from system property rx2.scheduler.drift-tolerance, default 15, converted to
     * 900,000,000,000 nanoseconds.
     */
    static final long a = TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15L));

}
