/*
 * DeprecationInfo subclass whose getPropagatesToOverrides answers with isSuppressed, which is
 * false unless a subclass overrides it.
 */
package diagnostics;

public abstract class SuppressibleInspection extends kotlin.reflect.jvm.internal.impl.resolve.deprecation.DeprecationInfo {
    @Override
    public boolean getPropagatesToOverrides() {
        return this.isSuppressed();
    }

    public boolean isSuppressed() {
        return false;
    }
}
