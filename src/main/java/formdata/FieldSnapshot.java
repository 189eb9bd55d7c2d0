package formdata;

import app.form4.FieldRecord;

/**
 * An unmanaged copy of a stored answer with the field's label, and for a collection row the
 * title naming the row (for example "Rooms - Rooms2").
 */
public class FieldSnapshot {
    private FieldRecord record;
    private String label;
    private String title;

    public FieldRecord getRecord() {
        return record;
    }

    public void setRecord(FieldRecord record) {
        this.record = record;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * The row title, or the label outside a collection.
     */
    public String getTitle() {
        return title != null ? title : label;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
