package formdata;

/**
 * One override for a form field definition: the name of a FormField member and the value to put
 * in it.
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
