package app.javaannotations

/**
 * Context for lazy annotation resolution.
 */
class LazyContext(
    val components: JavaResolverComponents,
    val typeParameterResolver: TypeParameterResolver,
    val delegateForDefaultTypeQualifiers: Lazy<l00.e0_2>
) {
    private val lazyDefaultTypeQualifiers = delegateForDefaultTypeQualifiers
    /**
     * The delegate runs on first read; later reads reuse that value.
     */
    val defaultTypeQualifiers: l00.e0_2 get() = lazyDefaultTypeQualifiers.value

    val typeQualifierLookup = q00.e_2(this, typeParameterResolver)
    /**
     * These read through components on every access instead of being stored.
     */
    val module: c00.i0_2 get() = components.module
    val storageManager: s10.n get() = components.storageManager
}
