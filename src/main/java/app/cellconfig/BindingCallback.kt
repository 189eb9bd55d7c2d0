package app.cellconfig

import app.ui.binding2.AssetSearchBinding

/**
 * Told each time a [BindingFragment] has bound its search layout, so the layout can be adjusted.
 */
interface BindingCallback {
    fun onViewBound(viewBinding: AssetSearchBinding)
}
