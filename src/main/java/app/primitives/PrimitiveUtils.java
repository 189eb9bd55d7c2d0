package app.primitives;

/**
 * Common base of the primitive-array helpers such as ListUtils; it declares nothing of its own.
 */
abstract class PrimitiveUtils {
}
