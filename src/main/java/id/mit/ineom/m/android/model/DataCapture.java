/*
 * Record of a check result: code, last and last failed check text, and an integer duration. Its
 * natural ordering sorts by duration, ascending.
 */
package id.mit.ineom.m.android.model;

public class DataCapture implements Comparable{
    private String code;
    private String lastFailedCheck;
    private String lastCheck;

    private int duration;

    /**
     * The raw Comparable takes an Object and casts it, so comparing with a non-DataCapture throws
     * ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        int compareDuration=((DataCapture)o).getDuration();
        // Returns the difference of the durations. For example, 30 compared with 45 gives -15, so
        // the shorter one sorts first.
        return this.duration-compareDuration;
    }

    public String getCode() {
        return code;
    }

    public int getDuration() {
        return duration;
    }

    public String getLastCheck() {
        return lastCheck;
    }

    public String getLastFailedCheck() {
        return lastFailedCheck;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setLastCheck(String lastCheck) {
        this.lastCheck = lastCheck;
    }

    public void setLastFailedCheck(String lastFailedCheck) {
        this.lastFailedCheck = lastFailedCheck;
    }
}
