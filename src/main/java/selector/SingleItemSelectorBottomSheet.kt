package selector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.result.ParcelableListItem
import id.mit.ineom.mobile.android.ui.common.flowui.DefaultSelectorConfig
import id.mit.ineom.mobile.android.ui.common.flowui.FragmentResultFlow
import id.mit.ineom.mobile.android.ui.common.flowui.createFragmentResultFlow

/**
 * Bottom sheet listing the config's items by name; a tap hands that item back.
 */
class SingleItemSelectorBottomSheet :
    BaseItemSelectorBottomSheet<ViewBinding, ParcelableListItem, RecyclerView.Adapter<*>, ParcelableListItem>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val config = requireArguments().getParcelable<DefaultSelectorConfig<ParcelableListItem>>(EXTRA_SUPPLIED_CONFIG)
            ?: throw IllegalArgumentException("This class must have selector config")
        val context = inflater.context
        val items = config.listItems
        val list = ListView(context).apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, items.map { it.itemName })
            setOnItemClickListener { _, _, position, _ -> submitResult(items[position]) }
        }
        val title = TextView(context).apply {
            text = config.selectorConfig.title
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding / 2)
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(list)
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
