/*
 * Narrows the library's type parameter resolver to this package's type, and supplies a ready-made
 * object that resolves nothing.
 */
package app.javaannotations

/**
 * Interface for resolving Java type parameters to Kotlin type parameter descriptors.
 */
interface TypeParameterResolver : kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver {
    override fun resolveTypeParameter(javaTypeParameter: kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter): kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor?

    object EmptyTypeParameterResolver : TypeParameterResolver {
        // Returns null for every type parameter, so callers using this object must handle an
        // unresolved result.
        override fun resolveTypeParameter(javaTypeParameter: kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter): kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor? {
            return null
        }
    }
}
