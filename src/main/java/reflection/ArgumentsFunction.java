/*
 * Function1 adapter that casts its argument to ParameterizedType and returns TypeUtils.argumentsOf
 * of it. Any other argument throws ClassCastException.
 */
package reflection;

import java.lang.reflect.ParameterizedType;

import kotlin.jvm.functions.Function1;

class ArgumentsFunction implements Function1 {
    public static final ArgumentsFunction INSTANCE = new ArgumentsFunction();

    public ArgumentsFunction() {
    }

    @Override
    public Object invoke(Object o) {
        return TypeUtils.argumentsOf((ParameterizedType) o);
    }
}
