package proxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

/**
 * The work behind an annotation instance made as a dynamic proxy over a map of member values: the
 * suppliers and mappers beside it call these.
 */
final class ProxyHelper {

    private ProxyHelper() {
    }

    /**
     * A copy of the values with each member of the annotation type that has no value filled in
     * with its default.
     */
    static Map<String, Object> copyClassMap(Class<?> type, Map<?, ?> values) {
        Map<String, Object> copy = copyMap(values);
        for (Method member : type.getDeclaredMethods()) {
            Object defaultValue = member.getDefaultValue();
            if (defaultValue != null && !copy.containsKey(member.getName())) {
                copy.put(member.getName(), defaultValue);
            }
        }
        return copy;
    }

    static Map<String, Object> copyMap(Map<?, ?> values) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : values.entrySet()) {
            copy.put(String.valueOf(entry.getKey()), entry.getValue());
        }
        return copy;
    }

    /**
     * "name=value", with array values listed by content.
     */
    static String toEntry(Map.Entry<?, ?> entry) {
        return entry.getKey() + "=" + valueToString(entry.getValue());
    }

    private static String valueToString(Object value) {
        if (value != null && value.getClass().isArray()) {
            return Arrays.deepToString(new Object[]{value}).replaceAll("^\\[|\\]$", "");
        }
        return String.valueOf(value);
    }

    /**
     * Answers a call on the proxy: annotationType, toString and hashCode from the state given,
     * equals by type and member values, and every other member from the values.
     */
    static Object invokeProxy(Class<?> targetType, Map<?, ?> values, Lazy<?> toStringValue, Lazy<?> hashCodeValue,
                              List<Method> members, Object proxy, Method method, Object[] args) {
        String name = method.getName();
        int argCount = args == null ? 0 : args.length;
        if (name.equals("annotationType") && argCount == 0) {
            return targetType;
        }
        if (name.equals("toString") && argCount == 0) {
            return toStringValue.getValue();
        }
        if (name.equals("hashCode") && argCount == 0) {
            return hashCodeValue.getValue();
        }
        if (name.equals("equals") && argCount == 1) {
            return equalsProxy(targetType, values, new ArrayList<>(members), args[0]);
        }
        if (values.containsKey(name)) {
            return values.get(name);
        }
        throw new IllegalStateException("Method is not supported: " + method + " (args: " + Arrays.toString(args) + ")");
    }

    private static boolean equalsProxy(Class<?> targetType, Map<?, ?> values, List<Method> members, Object other) {
        if (!targetType.isInstance(other)) {
            return false;
        }
        for (Method member : members) {
            Object otherValue;
            try {
                otherValue = member.invoke(other);
            } catch (IllegalAccessException | InvocationTargetException e) {
                return false;
            }
            if (!Arrays.deepEquals(new Object[]{values.get(member.getName())}, new Object[]{otherValue})) {
                return false;
            }
        }
        return true;
    }
}
