/*
 * Function1 adapter that casts its argument to Class and returns ReflectionUtils.toKClass of it.
 * Other argument types throw ClassCastException.
 */
package reflection;

import kotlin.jvm.functions.Function1;

class ClassFunction implements Function1 {
    public static final ClassFunction INSTANCE = new ClassFunction();

    public ClassFunction() {
    }

    @Override
    public Object invoke(Object o) {
        return ReflectionUtils.toKClass((Class) o);
    }
}
