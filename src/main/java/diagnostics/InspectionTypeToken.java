/*
 * Holds one Kotlin UserDataKey typed to SuppressibleInspection. It is created once at class load,
 * and every getTypeToken call returns that same instance.
 */
package diagnostics;

public final class InspectionTypeToken {
    private static final kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor.UserDataKey<SuppressibleInspection> typeToken = new kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor.UserDataKey<SuppressibleInspection>() {
    };

    public static final kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor.UserDataKey<SuppressibleInspection> getTypeToken() {
        return typeToken;
    }
}
