package app.javaannotations

/**
 * Interface for resolving Java type parameters to Kotlin type parameter descriptors.
 */
interface TypeParameterResolver {
    fun resolveTypeParameter(javaTypeParameter: s00.y_2): c00.m1_2?

    object EmptyTypeParameterResolver : TypeParameterResolver {
        // Every Java type parameter resolves to null here.
        override fun resolveTypeParameter(javaTypeParameter: s00.y_2): c00.m1_2? {
            return null
        }
    }
}
