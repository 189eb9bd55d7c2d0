/*
 * Defers a call to ProxyHelper.copyClassMap, with the class and map captured at construction,
 * until invoke runs.
 */
package proxy;

import java.util.Map;

import kotlin.jvm.functions.Function0;

class ClassMapSupplier implements Function0 {

    private final Class type;
    private final Map values;

    public ClassMapSupplier(Class type, Map values) {
        this.type = type;
        this.values = values;
    }

    @Override
    public Object invoke() {
        return ProxyHelper.copyClassMap(type, values);
    }
}
