/*
 * Adapts ObjectConverter.convert to Kotlin's Function1, casting each input to KeyValue before
 * converting it.
 */
package proxy;

import data.KeyValue;
import kotlin.jvm.functions.Function1;

class ObjectMapper implements Function1 {

    public static final ObjectMapper instance = new ObjectMapper();

    public ObjectMapper() {}

    @Override
    public Object invoke(Object input) {
        return ObjectConverter.convert((KeyValue) input);
    }
}
