/*
 * Extends the single-item selector sheet with a header that has a title, a subtitle and a search
 * field. onCreate reads the selector config from the arguments, builds the header from it and
 * installs it. onViewCreated adjusts padding, turns off item animation and then follows the search
 * text for as long as the view lives. Empty or null text reloads the full list, and any other text
 * goes to the subclass.
 */
package selector

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dialog.DimensionUtils
import app.res3.AlertHeaderView
import app.result.ListItem
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

abstract class SearchableSingleListSelectorSheet : SingleListItemSelectorBase<ListItem>() {

    private lateinit var header: AlertHeaderView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // API 33 and later use the typed getParcelable, while older versions use the untyped form.
        // Either way, a missing "extra_config" throws IllegalArgumentException.
        val config: BaseItemSelectorBottomSheet.SelectorConfig =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getParcelable(
                    "extra_config",
                    BaseItemSelectorBottomSheet.SelectorConfig::class.java
                )
                    ?: throw IllegalArgumentException("This class must have selector config")
            } else {
                requireArguments().getParcelable<BaseItemSelectorBottomSheet.SelectorConfig>("extra_config")
                    ?: throw IllegalArgumentException("This class must have selector config")
            }

        header = AlertHeaderView.FACTORY.create(requireContext()) {
            title = config.title
            subtitle = config.subtitle
        }
        setHeaderView(header)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(getRecyclerView()) {
            setPadding(DimensionUtils.dpToPx(4, requireContext()), 0, 0, 0)

            itemAnimator = null
        }

        with(getLoadingBinding().root) {
            setPadding(
                DimensionUtils.dpToPx(16, requireContext()),
                DimensionUtils.dpToPx(16, requireContext()),
                DimensionUtils.dpToPx(16, requireContext()),
                DimensionUtils.dpToPx(16, requireContext()),
            )
        }

        // The header is always set here, since onCreate runs before onViewCreated.
        val keywords = header.searchView.textFlow.map {
            it?.toString()
        }
        // Collection is tied to the view's lifecycle, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the handler still running for the previous text, so a slow
            // load for an old keyword does not finish after a newer one starts.
            keywords.collectLatest {
                // An empty string is treated the same as null.
                if (it.isNullOrEmpty()) {
                    loadList()
                } else {
                    onKeywordChanged(it)
                }
            }
        }
    }

    abstract fun onKeywordChanged(keyword: String)
}
