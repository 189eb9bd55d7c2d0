/*
 * Plain holder of a physical group's id, code and name, all nullable.
 */
package id.mit.ineom.m.android.model

data class AssetPhysicalGroup(
    val id: String? = null,
    val code: String? = null,
    val name: String? = null
)
