package media;

/**
 * A span of time between a start and an end.
 */
public class TimeRange {

    private final long startUs;
    private final long endUs;

    /**
     * Values are stored as given. Nothing checks that startUs does not exceed endUs.
     */
    public TimeRange(long startUs, long endUs) {
        this.startUs = startUs;
        this.endUs = endUs;
    }

    public long getEndUs() {
        return this.endUs;
    }

    public long getStartUs() {
        return this.startUs;
    }
}
