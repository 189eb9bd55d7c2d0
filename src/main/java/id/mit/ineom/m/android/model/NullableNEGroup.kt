/*
 * Holds nullable NE group fields and prints its name, or a fixed fallback when absent.
 */
package id.mit.ineom.m.android.model

data class NullableNEGroup(
    val id: String?,
    val name: String?,
    val neCatalogGroup: String?,
    var neCatalogId: String?
) {
    override fun toString(): String {
        return name ?: "NO Name"
    }
}
