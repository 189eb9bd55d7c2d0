/*
 * Function1 adapter that casts its argument to ParameterizedType and returns TypeUtils.ownerOf of
 * it. Other arguments throw ClassCastException.
 */
package reflection;

import java.lang.reflect.ParameterizedType;

import kotlin.jvm.functions.Function1;

class OwnerFunction implements Function1 {
    public static final OwnerFunction INSTANCE = new OwnerFunction();

    public OwnerFunction() {
    }

    @Override
    public Object invoke(Object o) {
        return TypeUtils.ownerOf((ParameterizedType) o);
    }
}
