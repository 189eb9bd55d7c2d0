/*
 * Shows a bottom-sheet selector for picking several items, with a search field in its header that
 * narrows the list as the user types. Text from the header's search view goes to searchKeyword,
 * which stores it in the view model as a keyword, and the view model filters the item list by it.
 * The companion object puts the config into the fragment's arguments under a fixed key. show
 * creates the dialog and returns a FragmentResultFlow for the given tag, typed as a list of
 * ParcelableSelectionItem. The header must exist before onViewCreated reads its search view, and
 * filtering starts only when collectSearchData is called at the end of onViewCreated.
 */
package selector

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.result.ParcelableSelectionItem
import id.mit.ineom.mobile.android.ui.common.flowui.DefaultSelectorConfig
import id.mit.ineom.mobile.android.ui.common.flowui.FragmentResultFlow
import id.mit.ineom.mobile.android.ui.common.flowui.createFragmentResultFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.res3.AlertHeaderView
import app.discuss.dpToPx
class DefaultSearchableMultipleListItemSelectorDialog : MultipleItemSelectorBottomSheet() {

  private val searchViewModel: DefaultSearchableMultipleSelectorViewModel by viewModels()

  /**
   * Inherited code that asks for the view model gets the searchable one, whose emitRefresh
   * override sends lists through keyword filtering.
   */
  override fun getViewModel(): DefaultSearchableMultipleSelectorViewModel = searchViewModel

  private lateinit var header: AlertHeaderView

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The header is built here because onViewCreated later reads header.searchView;
    // configureHeader is passed to the factory as the callback that fills in the title and
    // subtitle.
    header = AlertHeaderView.FACTORY.create(requireContext(), this::configureHeader)
    setHeaderView(header)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    getRecyclerView().setPadding(4.dpToPx(requireContext()), 0 ,0 ,0)
    // With no animator, each new filtered list is applied without item animations.
    getRecyclerView().itemAnimator = null

    getLoadingBinding().root
        .setPadding(
            16.dpToPx(requireContext()),
            16.dpToPx(requireContext()),
            16.dpToPx(requireContext()),
            16.dpToPx(requireContext())
        )

    val keywordFlow = header.searchView.textFlow
        .map { e -> e?.toString() }

    viewLifecycleOwner.lifecycleScope.launch {
      // collectLatest cancels unfinished work for older text; null or blank input such as "   " is
      // sent as "", which the view model treats as no filter.
      keywordFlow.collectLatest { text ->
        searchKeyword(
            when {
              !text.isNullOrBlank() -> text
              else -> ""
            }
        )
      }
    }

    showContentState()
    initSelection()

    // Starts the view model's debounced filtering; until this runs, lists given to emitRefresh are
    // only stored, not shown.
    searchViewModel.collectSearchData()
  }

  private fun configureHeader(header: AlertHeaderView) {
    header.title = defaultSelectorConfig.selectorConfig.title
    header.subtitle = defaultSelectorConfig.selectorConfig.subtitle
  }

  fun searchKeyword(keyword: String) {
    searchViewModel.setKeyword(keyword)
  }

  override fun setupDialog(bottomSheetDialog: BottomSheetDialog) {
    super.setupDialog(bottomSheetDialog)

    // More than five items opens the sheet fully expanded; with 6 items it is expanded, with 5 it
    // keeps the default state.
    if (defaultSelectorConfig.listItems.size > 5) {
      bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    // With isHideable false, a downward swipe cannot hide the sheet.
    bottomSheetDialog.behavior.isHideable = false
  }

  companion object {
    fun attachConfig(
      fragment: MultipleItemSelectorBottomSheet,
      defaultSelectorConfig: DefaultSelectorConfig<ParcelableSelectionItem>,
    ): BottomSheetDialogFragment {
      // Adds the config to existing arguments, or creates them when none are set
      val bundle = fragment.arguments
      // Adding to the existing bundle keeps any arguments already set on the fragment.
      if (bundle != null) {
        bundle.putParcelable("extra_supplied_selection_config", defaultSelectorConfig)
      } else {
        fragment.arguments = bundleOf("extra_supplied_selection_config" to defaultSelectorConfig)
      }
      // The inner selectorConfig is passed to the base class helper, and that helper's return
      // value is what this method returns.
      return BaseItemSelectorBottomSheet.withSelectorConfig(fragment, defaultSelectorConfig.selectorConfig)
    }

    fun show(
      fragmentManager: FragmentManager,
      lifecycleOwner: LifecycleOwner,
      tag: String,
      config: DefaultSelectorConfig<ParcelableSelectionItem>,
    ): FragmentResultFlow<List<ParcelableSelectionItem>> {
      // The lambda creates the dialog when the result flow needs it, and results are tied to the
      // given tag.
      return createFragmentResultFlow(fragmentManager, lifecycleOwner, tag) {
        create(config)
      }
    }

    private fun create(defaultSelectorConfig: DefaultSelectorConfig<ParcelableSelectionItem>): DialogFragment {
      return attachConfig(DefaultSearchableMultipleListItemSelectorDialog(), defaultSelectorConfig)
    }
  }
}
