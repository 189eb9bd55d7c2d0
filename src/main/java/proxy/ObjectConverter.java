package proxy;

import data.KeyValue;

/**
 * Renders a key-value pair as "key=value", the form an annotation proxy's toString lists its values in.
 */
final class ObjectConverter {

    private ObjectConverter() {
    }

    static String convert(KeyValue entry) {
        return entry.key + "=" + entry.value;
    }
}
