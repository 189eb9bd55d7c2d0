/*
 * Applies each visibility value to the breadcrumb views; collectLatest drops an unfinished update
 * when a newer value arrives.
 */
package id.mit.ineom.android.cymelio

import app.binding.AssetHierarchyListBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ObserveBreadcrumbVisibilityCoroutine(
    visibilityFlow: Flow<Boolean>,
    binding: AssetHierarchyListBinding,
) {
    visibilityFlow.collectLatest({ isVisible ->
        BreadcrumbVisibilityCoroutine(binding, isVisible)
    })
}
