/*
 * Single callback that receives a key and its value, both as strings.
 */
package app.callbacks3;

public interface OnKeyValueListener {
    void onKeyValue(String key, String value);
}
