/*
 * Exposes a Java element's annotations as Kotlin annotation descriptors. Each source annotation is
 * mapped through a function memoized by the context's storage manager, so repeated iteration and
 * lookups reuse earlier mappings. Besides the owner's own annotations, the mapper is asked
 * separately for a deprecated entry. Unmappable annotations are dropped rather than reported.
 */
package app.javaannotations

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationOwner
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.storage.MemoizedFunctionToNullable

/**
 * Lazily resolves and caches Java annotations for a given annotation owner.
 * Annotations are resolved on demand using the provided LazyJavaResolverContext.
 */
class LazyJavaAnnotations(
    private val c: kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext,
    private val annotationOwner: JavaAnnotationOwner,
    private val forceNullability: Boolean = false
) : Annotations {

    /**
     * Memoized mapping from each source annotation to its descriptor.
     */
    private val annotationCache: MemoizedFunctionToNullable<JavaAnnotation, AnnotationDescriptor> =
        c.components.storageManager.createMemoizedFunctionWithNullableValues { annotation: JavaAnnotation ->
            JavaAnnotationMapper.INSTANCE.mapOrResolveJavaAnnotation(annotation, c, forceNullability)
        }

    /**
     * Reports not empty when the owner has no annotations but is marked deprecated in Javadoc.
     * This matches the deprecated entry that iterator appends from the mapper.
     */
    override fun isEmpty(): Boolean {
        return annotationOwner.annotations.isEmpty() && !annotationOwner.isDeprecatedInJavaDoc
    }

    /**
     * Maps each source annotation through the cache, appends the mapper's result for the
     * deprecated name, then drops nulls. For example, two source annotations with one unmappable
     * and no deprecated match yield one descriptor.
     */
    override fun iterator(): MutableIterator<AnnotationDescriptor> {
        return annotationOwner.annotations.asSequence()
            .map(annotationCache)
            .plus(
                JavaAnnotationMapper.INSTANCE.findMappedJavaAnnotation(StandardNames.FqNames.deprecated, annotationOwner, c)
            )
            .filterNotNull()
            .iterator() as MutableIterator<AnnotationDescriptor>
    }

    /**
     * Relies on the Annotations interface's default implementation instead of a lookup of its own.
     */
    override fun hasAnnotation(fqName: FqName): Boolean = Annotations.DefaultImpls.hasAnnotation(this, fqName)

    /**
     * When the owner holds the named annotation, its descriptor comes from the memoized mapping,
     * so repeated lookups of the same annotation do not map it again.
     */
    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
        val javaAnnotation = annotationOwner.findAnnotation(fqName)

        // Falls back to JavaAnnotationMapper.findMappedJavaAnnotation when the owner has no match or
        // the mapping yields null.
        return javaAnnotation?.let(annotationCache)
            ?: JavaAnnotationMapper.INSTANCE.findMappedJavaAnnotation(fqName, annotationOwner, c)
    }
}
