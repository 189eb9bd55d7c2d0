/*
 * Bundles a group id with an optional keyword and an optional map of extra arguments.
 */
package assetfilter

data class AssetListFilterGroupArgs(
    val groupId: Int,
    val keyword: String?,
    val otherArgs: Map<String, Any>?
)
