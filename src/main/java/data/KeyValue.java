/*
 * Holds a mutable pair of strings in public fields, both assigned by the constructor.
 */
package data;

public class KeyValue {

    public String key;
    public String value;

    public KeyValue(String key, String value) {
        super();
        this.key = key;
        this.value = value;
    }

}
