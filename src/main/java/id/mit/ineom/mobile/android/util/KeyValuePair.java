/*
 * Holds a key and a value in public mutable fields; of() builds one with the type arguments
 * inferred.
 */
package id.mit.ineom.mobile.android.util;

/**
 * Simple key-value pair
 */
public final class KeyValuePair<K, V> {
    public K key;
    public V value;

    public KeyValuePair(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public static <K, V> KeyValuePair<K, V> of(K key, V value) {
        return new KeyValuePair<>(key, value);
    }
}
