package id.mit.ineom.mobile.android.util;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.util.List;

/** Util class for checking list types held by a {@link TypeToken}.
 */
public class GsonListUtil {

    /**
     * Determines if the type token is for a parameterized List implementor class or subclass.
     *
     * @param typeToken type token for which to determine if the type
     *                       is a parameterized List implementor or not
     * @return true if the given type is parameterized and its raw type is a List
     *              or something that implements a List
     *         false if it's something else
     */
    public static boolean isListType(TypeToken<?> typeToken) {
        // A raw token such as TypeToken.get(List.class) is not a ParameterizedType, so it gives
        // false. List<String> or ArrayList<Foo> give true.
        return typeToken.getType() instanceof ParameterizedType
                && List.class.isAssignableFrom(typeToken.getRawType());
    }
}
