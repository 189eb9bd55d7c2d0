/*
 * Builds an asset detail screen: a tab pager whose single page is an asset form, driven by toolbar
 * actions and an edit-mode flag kept in the view model. The view model also holds parallel lists
 * of tab titles and icon ids. onViewCreated fills these lists before setupTabs attaches the
 * mediator, which reads them by tab index. Edit-mode values are passed on to child fragments as
 * fragment results. Success states from the uiState flow copy their activity type into the view
 * model. Leaving edit mode always asks the user to confirm first.
 */
package id.mit.ineom.android.cymelio

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import id.mit.ineom.m.android.cymelio.databinding.CymelioFragmentAssetDetailBinding
import app.binding.TabLayoutBinding
import id.mit.ineom.m.android.cymelio.model.AssetHierarchyFormType
import id.mit.ineom.m.android.ui.common.utils.viewBindingFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.dialog.showConfirmationMessage
import app.dialog.AlertOption
import app.res.ColorRes
import app.res3.ColorResources
import app.res3.DrawableIds
import cymelio.res.CymelioToolbarActionButton
import cymelio.res.AssetDetailFragmentArgs
import cymelio.res.StringIds
import cymelio.res.ViewIds

class AssetDetailFragment : BaseAssetHierarchyFragment() {

    private val argsViewModel by navArgs<AssetDetailFragmentArgs>()

    private val detailViewModel by viewModels<AssetDetailViewModel> { createViewModelFactory() }

    private val viewBinding by viewBindingFragment { inflateBinding(it) }

    override fun onToolbarActionButtonClick(toolbarActionIcon: CymelioToolbarActionButton) {
        super.onToolbarActionButtonClick(toolbarActionIcon)

        // The superclass handler runs first for every action. Only ids 5, 16 and 17 get extra
        // handling here, and any other id is ignored.
        when (toolbarActionIcon.id) {
            5 -> {
                maybeConfirmCancel()
            }

            16 -> {
                detailViewModel.changeHqCameraMode()
            }

            17 -> {
                // While editing, back navigation waits for confirmation. navigateBack is passed as
                // the callback, so it runs only after the user confirms and edit mode has been
                // switched.
                if (detailViewModel.editModeState.value) {
                    maybeConfirmCancel(onCancelEdit = ::navigateBack)
                } else {
                    navigateBack()
                }
            }
        }
    }

    /**
     * The same changeEditMode call does both jobs: here it enters edit mode with no prompt, and in
     * onCancelEditConfirmed it leaves edit mode after confirmation. So the confirmation is shown
     * only when the current value is true.
     */
    private fun maybeConfirmCancel(onCancelEdit: (() -> Unit)? = null) {
        if (detailViewModel.editModeState.value) {
            this.showConfirmationMessage(
                builder = ::showCancelConfirmation,
                onConfirm = { onCancelEditConfirmed(onCancelEdit) }
            )
        } else {
            detailViewModel.changeEditMode()
        }
    }

    private fun showCancelConfirmation(
        option: AlertOption
    ) {
        option.message = getString(StringIds.cymelio_cancel_edit_confirmation)
    }

    /**
     * Edit mode is changed before the optional callback runs. For the back action, the new
     * edit-mode value is therefore emitted before navigateUp is called.
     */
    private fun onCancelEditConfirmed(
        onCancelEdit: (() -> Unit)?
    ) {
        detailViewModel.changeEditMode()
        onCancelEdit?.invoke()
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }

    private fun inflateBinding(layoutInflater: LayoutInflater) = CymelioFragmentAssetDetailBinding.inflate(
        layoutInflater
    )

    /**
     * The factory is built from the formType navigation argument. The viewModels delegate calls it
     * lazily, on first access to detailViewModel.
     */
    private fun createViewModelFactory() = AssetDetailViewModel.create(
        formType = argsViewModel.formType
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = viewBinding.root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        observeData()

        // These lists must be filled before setupTabs, because attach() calls bindTab for each
        // page at once. The adapter has one page, so index 0 needs one entry in each list. Both
        // calls add entries, so a second onViewCreated adds a second pair.
        with(detailViewModel) {
            addSelectedNames(
                list = listOf(getString(StringIds.cymelio_label_general))
            )
            addSelectedIds(
                list = listOf(DrawableIds.flowui_ic_asset_layer)
            )
        }

        setupTabs()
    }

    private fun setupTabs() {
        with(viewBinding) {
            viewPager.adapter = AssetPagerAdapter(
                formType = argsViewModel.formType,
                fragmentManager = childFragmentManager,
                lifecycle = lifecycle
            )
            // attach() creates one tab per adapter item and runs this block for each item's index,
            // setting a custom view on the tab.
            TabLayoutMediator(tabs, viewPager) { tab, index ->
                with(tab) {
                    bindTab(tab = tab, index = index)
                }
            }.attach()
            // Tab colours are set by hand on the custom view: primary 600 for the selected tab and
            // grey 500 for unselected tabs. If a tab has no custom view or is missing the title or
            // icon view, the safe calls skip the change.
            tabs.addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        tab?.customView?.findViewById<TextView>(ViewIds.tab_title)?.setTextColor(
                            ContextCompat.getColor(
                                requireContext(), ColorResources.component_color_primary_600
                            )
                        )
                        tab?.customView?.findViewById<ImageView>(ViewIds.tab_icon)
                            ?.imageTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireContext(), ColorResources.component_color_primary_600
                                )
                            )
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                        // Reselecting a tab applies the selected colours again.
                        onTabSelected(tab)
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        tab?.customView?.findViewById<TextView>(ViewIds.tab_title)?.setTextColor(
                            ContextCompat.getColor(
                                requireContext(), ColorRes.flowui_color_grey_500
                            )
                        )
                        tab?.customView?.findViewById<ImageView>(
                            ViewIds.tab_icon
                        )?.imageTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireContext(), ColorRes.flowui_color_grey_500
                                )
                            )
                    }
                })


            // Select the first tab by default
            tabs.getTabAt(0)?.select()

            // Show the tabs only if the form type is Detail
            tabs.isVisible = argsViewModel.formType is AssetHierarchyFormType.FormTypeDetail
        }
    }

    /**
     * Each call inflates a new tab layout and installs its root as the tab's custom view. If index
     * is past the end of either view-model list, an IndexOutOfBoundsException is thrown.
     */
    private fun bindTab(
        tab: TabLayout.Tab,
        index: Int
    ) {
        TabLayoutBinding.inflate(layoutInflater).apply {
            tabTitle.text = detailViewModel.selectedNamesList[index]
            tabIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(), detailViewModel.selectedIdsList[index]
                )
            )
            tab.customView = root
        }
    }

    private fun observeData() {
        // Both collectors run as children of the view lifecycle scope, so they are cancelled when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                detailViewModel.editModeState.collectLatest {
                    // Every edit-mode value is posted to the child fragment manager under
                    // "asset_form_event_key". FragmentManager keeps only the latest result for a
                    // key until a listener picks it up.
                    childFragmentManager.setFragmentResult(
                        "asset_form_event_key", bundleOf("edit_mode_value" to it)
                    )
                }
            }
            launch {
                // Only Success states pass the filter; other states are dropped. Each success
                // overwrites the view model's activityType with its own value.
                uiState.filterIsInstance<FetchState.Success>()
                    .map { it.activityType }.collectLatest {
                        detailViewModel.activityType = it
                    }
            }
        }
    }

    /**
     * The adapter holds a single page: position 0 creates an AssetFormFragment for the form type.
     * Any other position throws IllegalStateException through error(). It is built with the child
     * fragment manager and the fragment's lifecycle.
     */
    class AssetPagerAdapter(
        private val formType: AssetHierarchyFormType,
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun getItemCount(): Int {
            return 1
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> AssetFormFragment.newInstance(formType = formType)
                else -> error("Fragment couldn't be created")
            }
        }
    }
}
