/*
 * Adapts ProxyHelper.toEntry to Kotlin's Function1, casting each input to Map.Entry first; one
 * shared instance serves all callers.
 */
package proxy;

import java.util.Map;

import kotlin.jvm.functions.Function1;

class EntryMapper implements Function1 {

    public static final EntryMapper instance = new EntryMapper();

    public EntryMapper() {}

    @Override
    public Object invoke(Object input) {
        return ProxyHelper.toEntry((Map.Entry) input);
    }
}
