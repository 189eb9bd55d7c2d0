/*
 * Resolves Java classes to descriptors by forwarding each request to a JavaDescriptorResolver,
 * which must be assigned after construction and before the first lookup.
 */
package app.javaannotations

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.ModuleClassResolver
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JavaDescriptorResolver

class JavaClassFinder: ModuleClassResolver {

    /**
     * Resolver used to look up Java classes; assigned after construction.
     */
    lateinit var resolver: JavaDescriptorResolver

    /**
     * If resolver has not been assigned yet, this throws UninitializedPropertyAccessException.
     */
    override fun resolveClass(javaClass: JavaClass): ClassDescriptor? {
        return resolver.resolveClass(javaClass)
    }
}
