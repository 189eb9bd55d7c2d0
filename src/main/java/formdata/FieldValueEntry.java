package formdata;

/**
 * One key and value of a field definition sent by the server, applied to a FormField by the
 * key's field name.
 */
public class FieldValueEntry {
    private final String key;
    private final Object value;

    public FieldValueEntry(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
