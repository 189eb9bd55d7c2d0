package app.javaannotations

/**
 * Lazily resolves and caches Java annotations for a given annotation owner.
 * Annotations are resolved on demand using the provided [LazyContext].
 */
class LazyJavaAnnotations(
    private val c: LazyContext,
    private val annotationOwner: s00.d_2,
    private val forceNullability: Boolean = false
) : d00.h_2 {

    /**
     * Memoized mapping from each source annotation to its descriptor.
     */
    private val annotationCache: s10.h_2<s00.a_2, d00.c_2> =
        c.components.storageManager.a { annotation: s00.a_2 ->
            m00.d_2.e(annotation, c, forceNullability)
        }

    override fun isEmpty(): Boolean {
        // Non-empty when the owner has annotations or when E() returns true.
        return annotationOwner.annotations.isEmpty() && !annotationOwner.E()
    }

    override fun iterator(): Iterator<d00.c_2> {
        return annotationOwner.annotations.asSequence()
            .map(annotationCache)
            .plus(
                m00.d_2.a(zz.p_2.a_2.y, annotationOwner, c)
            )
            .filterNotNull()
            .iterator()
    }

    override fun t(fqName: b10.c_2): d00.c_2? {
        val javaAnnotation = annotationOwner.t(fqName)

        // Falls back to m00.d_2.a when the owner has no match or the mapping yields null.
        return javaAnnotation?.let(annotationCache)
            ?: m00.d_2.a(fqName, annotationOwner, c)
    }
}
