package reflection;

import java.lang.reflect.Method;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.reflect.KFunction;
import kotlin.reflect.jvm.ReflectJvmMapping;

/**
 * Maps Java reflection objects to their Kotlin counterparts for the function objects beside it.
 */
public final class ReflectionUtils {

    public static KClass<?> toKClass(Class<?> type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }

    /**
     * The simple name of the class, or null for an anonymous class, which has none.
     */
    public static String toClassName(Class<?> type) {
        String name = type.getSimpleName();
        return name.isEmpty() ? null : name;
    }

    /**
     * The Kotlin function of a method, or null for a method with none (synthetic or not Kotlin).
     */
    public static KFunction<?> toFunction(ReflectionUtils owner, Method method) {
        if (method.isSynthetic()) {
            return null;
        }
        return ReflectJvmMapping.getKotlinFunction(method);
    }
}
