/*
 * On each invoke, returns the result of ProxyHelper.copyMap over the map given at construction.
 */
package proxy;

import java.util.Map;

import kotlin.jvm.functions.Function0;

class MapSupplier implements Function0 {

    private final Map map;

    public MapSupplier(Map map) {
        this.map = map;
    }

    @Override
    public Object invoke() {
        return ProxyHelper.copyMap(map);
    }
}
