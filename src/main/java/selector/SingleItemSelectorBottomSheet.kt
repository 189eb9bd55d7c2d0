package selector

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import app.result.ParcelableListItem
import id.mit.ineom.m.android.ui.common.BottomSheetHeader
import id.mit.ineom.mobile.android.ui.common.flowui.DefaultSelectorConfig
import id.mit.ineom.mobile.android.ui.common.flowui.FragmentResultFlow
import id.mit.ineom.mobile.android.ui.common.flowui.SelectorResultCollector
import id.mit.ineom.mobile.android.ui.common.flowui.createFragmentResultFlow
import id.mit.ineom.mobile.android.ui.common.flowui.selectionFormSelector
import kotlinx.coroutines.launch

/**
 * Bottom sheet listing the config's items by name; a tap hands that item back and closes the sheet.
 */
class SingleItemSelectorBottomSheet : SingleListItemSelectorBase<ParcelableListItem>() {

    private val selection: SelectorResultCollector<ParcelableListItem> by selectionFormSelector()

    private lateinit var config: DefaultSelectorConfig<ParcelableListItem>

    override val collector: SelectorResultCollector<ParcelableListItem>
        get() = selection

    override fun getSelectionFlow(): SelectorResultCollector<ParcelableListItem> = selection

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        config = requireArguments().getParcelable(EXTRA_SUPPLIED_CONFIG)
            ?: throw IllegalArgumentException("This class must have selector config")
        setHeaderView(
            BottomSheetHeader(requireContext()).apply {
                setCloseVisibilityButton(false)
                headerTitle = config.selectorConfig.title
            }
        )
    }

    override fun selectItem(item: ParcelableListItem) {
        onItemSelected(item)
    }

    override fun onItemSelected(item: ParcelableListItem) {
        super.onItemSelected(item)
        dismiss()
    }

    /** The items are all in the config: shown at once as a single page. */
    override fun loadList() {
        getLoadingBinding().root.visibility = View.GONE
        getErrorBinding().root.visibility = View.GONE
        getRefreshBinding().root.visibility = if (config.listItems.isEmpty()) View.VISIBLE else View.GONE
        viewLifecycleOwner.lifecycleScope.launch {
            getListAdapter().submitData(PagingData.from(config.listItems))
        }
    }

    companion object {
        private const val EXTRA_SUPPLIED_CONFIG = "extra_supplied_selection_config"

        fun newInstance(config: DefaultSelectorConfig<ParcelableListItem>): SingleItemSelectorBottomSheet =
            SingleItemSelectorBottomSheet().apply {
                arguments = bundleOf(EXTRA_SUPPLIED_CONFIG to config, EXTRA_CONFIG to config.selectorConfig)
            }

        /** Each launch shows a fresh sheet under tag; its pick comes back through the flow. */
        fun createLauncher(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            tag: String,
            config: DefaultSelectorConfig<ParcelableListItem>
        ): FragmentResultFlow<ParcelableListItem> =
            createFragmentResultFlow(fragmentManager, lifecycleOwner, tag) { newInstance(config) }
    }
}
