/*
 * Serves as a dynamic proxy's reflective handler. It forwards each proxied call, with its proxy,
 * method and arguments, to ProxyHelper.invokeProxy. The target type, value map, two Lazy resolvers
 * and handler list fixed at construction go along with every call. All dispatch logic lives in
 * ProxyHelper.
 */
package proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

class ProxyInvocationHandler implements InvocationHandler {

    private final Class targetType;
    private final Map values;
    private final Lazy firstResolver;
    private final Lazy secondResolver;
    private final List handlers;

    public ProxyInvocationHandler(Class targetType, Map values, Lazy firstResolver, Lazy secondResolver, List handlers) {
        this.targetType = targetType;
        this.values = values;
        this.firstResolver = firstResolver;
        this.secondResolver = secondResolver;
        this.handlers = handlers;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        return ProxyHelper.invokeProxy(targetType, values, firstResolver, secondResolver, handlers, proxy, method, args);
    }
}
