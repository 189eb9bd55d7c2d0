package dates;

import clock.TimeSource;

import java.util.Calendar;
import java.util.Date;

/**
 * A point in time compared with the current time.
 */
public class DateChecker {

    private final long timeInMillis;

    public DateChecker(Date date) {
        this.timeInMillis = date.getTime();
    }

    public DateChecker(Calendar calendar) {
        this.timeInMillis = calendar.getTimeInMillis();
    }

    public DateChecker(long timeInMillis) {
        this.timeInMillis = timeInMillis;
    }

    public long getTimeInMillis() {
        return timeInMillis;
    }

    /** True once the current time is at or past this point. */
    public boolean isReached() {
        return System.currentTimeMillis() >= timeInMillis;
    }

    /** The device clock. */
    public static TimeSource getTimeSource() {
        return System::currentTimeMillis;
    }
}
