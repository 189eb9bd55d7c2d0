package app.cellconfig

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding2.AssetSearchBinding
import com.loopj.android.http.RequestParams
import id.mit.ineom.m.android.fragment.cymelio.SearchAssetFragment
import id.mit.ineom.m.android.model.PhysicalAsset

/**
 * The part search ([SearchAssetFragment]) whose bound layout is handed to [callback], and whose
 * steps subclasses take over under these names: the chosen amount ([onAmountSelected], by
 * default the add-part confirmation), the confirmation's content view and its request params.
 */
abstract class BindingFragment(private val callback: BindingCallback? = null) : SearchAssetFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        super.onCreateView(inflater, container, savedInstanceState)?.also { view ->
            callback?.onViewBound(AssetSearchBinding.bind(view))
        }

    /**
     * Stepping back past the first step, with no host to tell (the part browser has none), closes
     * the screen the search fills.
     */
    override fun goBackStage() {
        if (selectedIndex == 0 && hostCallbacks == null) {
            requireActivity().finish()
        } else {
            super.goBackStage()
        }
    }

    override fun addStage(amountStage: PhysicalAsset.AmountStage<*>) {
        onAmountSelected(amountStage)
    }

    open fun onAmountSelected(amount: PhysicalAsset.AmountStage<*>) {
        super.addStage(amount)
    }

    override fun createAddPartView(stage: PhysicalAsset.AmountStage<*>): View = onCreateContentView(stage)

    open fun onCreateContentView(asset: PhysicalAsset.AmountStage<*>): View = super.createAddPartView(asset)

    override fun buildAddPartParams(stage: PhysicalAsset.AmountStage<*>, dialogView: View): RequestParams =
        buildRequestParams(stage, dialogView)

    open fun buildRequestParams(asset: PhysicalAsset.AmountStage<*>, view: View): RequestParams =
        super.buildAddPartParams(asset, view)
}
