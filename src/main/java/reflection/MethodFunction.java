/*
 * Function1 bound to one ReflectionUtils instance. Each invoke casts its argument to Method and
 * passes it, together with that owner, to the static ReflectionUtils.toFunction.
 */
package reflection;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function1;

class MethodFunction implements Function1 {
    private final ReflectionUtils owner;

    public MethodFunction(ReflectionUtils owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object o) {
        return ReflectionUtils.toFunction(this.owner, (Method) o);
    }
}
