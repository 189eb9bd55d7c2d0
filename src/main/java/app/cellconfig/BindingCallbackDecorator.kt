package app.cellconfig

import app.ui.binding2.AssetSearchBinding

/**
 * A [BindingCallback] that first hands the bound layout to the callback it wraps, if any;
 * subclasses add their own changes after calling super.
 */
open class BindingCallbackDecorator(private val decorated: BindingCallback?) : BindingCallback {

    override fun onViewBound(viewBinding: AssetSearchBinding) {
        decorated?.onViewBound(viewBinding)
    }
}
