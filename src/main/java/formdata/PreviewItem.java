package formdata;

/**
 * A stored answer that differs from the value another source holds for the same field: the
 * stored side as a snapshot and the other side's value.
 */
public class PreviewItem {
    private final FieldSnapshot snapshot;
    private final String value;

    public PreviewItem(FieldSnapshot snapshot, String value) {
        this.snapshot = snapshot;
        this.value = value;
    }

    public FieldSnapshot getSnapshot() {
        return snapshot;
    }

    public String getValue() {
        return value;
    }
}
