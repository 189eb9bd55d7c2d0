package app.javaannotations

class JavaClassFinder: ClassFinder {

    /**
     * Resolver used to look up Java classes; assigned after construction.
     */
    lateinit var resolver: k10.c_2

    /**
     * resolver must be assigned before the first call, or this throws.
     */
    override fun findClass(javaClass: s00.g_2): c00.e_2? {
        return resolver.b(javaClass)
    }
}
