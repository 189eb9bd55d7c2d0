/*
 * Shows or hides the breadcrumb navigation and the filter group together, so both views get the
 * same visibility.
 */
package id.mit.ineom.android.cymelio

import androidx.core.view.isVisible
import app.binding.AssetHierarchyListBinding

internal fun BreadcrumbVisibilityCoroutine(
    binding: AssetHierarchyListBinding,
    isVisible: Boolean,
) {
    binding.breadcrumbsNavigation.isVisible = isVisible
    binding.filterGroupContainer.isVisible = isVisible
}
