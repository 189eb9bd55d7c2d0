/*
 * Function1 adapter that casts its argument to Class and returns ReflectionUtils.toClassName of
 * it. Other types throw ClassCastException.
 */
package reflection;

import kotlin.jvm.functions.Function1;

class ClassNameFunction implements Function1 {
    public static final ClassNameFunction INSTANCE = new ClassNameFunction();

    public ClassNameFunction() {
    }

    @Override
    public Object invoke(Object o) {
        return ReflectionUtils.toClassName((Class) o);
    }
}
