package reflection;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

/**
 * Reads the parts of a ParameterizedType for the function objects beside it.
 */
public final class TypeUtils {

    public static List<Type> argumentsOf(ParameterizedType type) {
        return Arrays.asList(type.getActualTypeArguments());
    }

    /**
     * The owner of a nested parameterized type when it is parameterized itself, else null.
     */
    public static ParameterizedType ownerOf(ParameterizedType type) {
        Type owner = type.getOwnerType();
        return owner instanceof ParameterizedType ? (ParameterizedType) owner : null;
    }
}
