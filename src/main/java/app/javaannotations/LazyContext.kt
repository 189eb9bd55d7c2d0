/*
 * Bundles resolver components, a type parameter resolver and lazily computed default type
 * qualifiers. From these it derives a type resolver, plus shortcuts to the components' module and
 * storage manager.
 */
package app.javaannotations

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeResolver
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

/**
 * Context for lazy annotation resolution.
 */
class LazyContext(
    val components: JavaResolverComponents,
    val typeParameterResolver: TypeParameterResolver,
    val delegateForDefaultTypeQualifiers: Lazy<JavaTypeQualifiersByElementType>
) {
    private val lazyDefaultTypeQualifiers = delegateForDefaultTypeQualifiers
    /**
     * Reads through the Lazy that was passed in, so the qualifiers are computed only when first
     * requested.
     */
    val defaultTypeQualifiers: JavaTypeQualifiersByElementType get() = lazyDefaultTypeQualifiers.value

    /**
     * Built eagerly at construction around a new LazyJavaResolverContext that receives the same
     * Lazy, so both see one shared qualifier value.
     */
    val typeQualifierLookup = JavaTypeResolver(LazyJavaResolverContext(components, typeParameterResolver, delegateForDefaultTypeQualifiers), typeParameterResolver)
    /**
     * These getters read components on every access instead of copying the values at construction.
     */
    val module: ModuleDescriptor get() = components.module
    val storageManager: StorageManager get() = components.storageManager
}
