/*
 * Holds the explorer screen's optional filter text and a scroll flag.
 */
package cymelio.res

data class AssetHierarchyExplorerUiState(
    val filter: String? = null,
    val hasNotScrollForCurrentSearch: Boolean = false
)
