/*
 * Adds an int-returning getFlags accessor to JavaModifierListOwner.
 */
package reflection;

public interface ReflectFlags extends kotlin.reflect.jvm.internal.impl.load.java.structure.JavaModifierListOwner {
    int getFlags();
}
