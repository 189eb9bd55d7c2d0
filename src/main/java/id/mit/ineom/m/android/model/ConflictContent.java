/*
 * Describes one field in conflict: the local value, the other side's value, a type string, and
 * text for showing each side. The raw values are Object so they can hold any field type, while the
 * displayed strings are set separately after construction.
 */
package id.mit.ineom.m.android.model;

public class ConflictContent {

    private String conflictType;
    private String fieldName;
    /**
     * myValue is the local side and theirValue the other side.
     */
    private Object myValue;
    private Object theirValue;
    /**
     * Both displayed strings stay null until their setters are called; the constructor does not
     * fill them.
     */
    private String mineDisplayedValue;
    private String theirsDisplayedValue;

    public ConflictContent(String fieldName, Object myValue, Object theirValue, String conflictType) {
        this.fieldName = fieldName;
        this.myValue = myValue;
        this.theirValue = theirValue;
        this.conflictType = conflictType;
    }

    public String getConflictType() {
        return conflictType;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getMineDisplayedValue() {
        return mineDisplayedValue;
    }

    public Object getMyValue() {
        return myValue;
    }

    public Object getTheirValue() {
        return theirValue;
    }

    public String getTheirsDisplayedValue() {
        return theirsDisplayedValue;
    }

    public void setConflictType(String conflictType) {
        this.conflictType = conflictType;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setMineDisplayedValue(String mineDisplayedValue) {
        this.mineDisplayedValue = mineDisplayedValue;
    }

    public void setMyValue(Object myValue) {
        this.myValue = myValue;
    }

    public void setTheirValue(Object theirValue) {
        this.theirValue = theirValue;
    }

    public void setTheirsDisplayedValue(String theirsDisplayedValue) {
        this.theirsDisplayedValue = theirsDisplayedValue;
    }
}
