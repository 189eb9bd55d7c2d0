/*
 * Shows every filter group in a bottom sheet and returns the edited list when the user applies.
 * Chip values are toggled in place, and a group can also be opened in a FilterItemSheet to edit
 * its value list. The list is read from the arguments once in onCreate, and every edit changes
 * that same list, so the ApplyListener receives the current selections. Clear unselects every
 * value and redraws the list. After the first layout, ExpandOnLayout opens the sheet fully and
 * turns off the collapsed state.
 */
package app.assethistory

import app.ui4.FilterAdapter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding2.DialogBottomSheetFilterBinding
import id.mit.ineom.m.android.StyleIds
import id.mit.ineom.m.android.model.Filters
import id.mit.ineom.mobile.android.util.DeviceUtils
import ids.R_Ids
import app.res3.StyleResources

class FilterSheet : BottomSheetDialogFragment() {

    private lateinit var binding: DialogBottomSheetFilterBinding
    /**
     * The single list of groups. Toggles, clears and detail results all write into it, and onApply
     * hands it out.
     */
    private var filterConfig: ArrayList<Filters>? = null

    private var adapter: FilterAdapter? = null
    private var applyListener: ApplyListener? = null

    private fun loadFilterConfig() {
        // A missing argument becomes an empty list, so apply still reports a list rather than
        // doing nothing.
        if (activity != null) {
            filterConfig =
                requireArguments().getParcelableArrayList<Filters>(ARG_FILTER)
                    ?: ArrayList()
        }
    }

    private fun setupViews() {
        bindClickListeners()
        setupRecyclerView()
    }

    private fun bindClickListeners() {
        binding.saveButton.setOnClickListener {
            onApplyFilter()
        }

        binding.clearFilterButton.setOnClickListener {
            clearSelections()
        }
    }

    private fun onApplyFilter() {
        // If the config was never loaded, apply does nothing and the sheet stays open.
        val data = filterConfig ?: return

        applyListener?.onApply(data)
        dismiss()
    }

    private fun clearSelections() {
        filterConfig?.forEach { filters ->
            filters.value?.forEach { filterValue ->
                filterValue.isSelected = false
            }
        }

        // The whole list is redrawn because rows in any group may have changed.
        adapter?.notifyDataSetChanged()
    }

    private fun setupRecyclerView() {
        // Caps the list at 82% of the screen height: a 2000 px screen gives 1640 px, which is
        // converted to dp and back to pixels.
        val maxRatio = 0.82f

        val contentHeight =
            DeviceUtils.getScreenHeight() *
                    maxRatio
        val percent = DeviceUtils.pxToDp(
            contentHeight,
            requireActivity()
        )
        val dynamicHeight2Dp = DeviceUtils.dpToPx(requireActivity(), percent)
        val layoutParams =
            binding.filterRecycler.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = dynamicHeight2Dp
        binding.filterRecycler.layoutParams = layoutParams
        binding.filterRecycler.requestLayout()

        adapter = filterConfig?.let {
            FilterAdapter(it)
        }


        // Chip taps change selections in place; the cleared callback is used to open that group's
        // detail sheet.
        adapter?.setListener(object : FilterAdapter.FilterListener {
            override fun onFilterSelected(
                position: Int,
                filterType: String,
                filterValue: String
            ) {
                handleFilterValue(position, filterType, filterValue)
            }

            override fun onFilterCleared(position: Int) {
                showGroupDetail(position)
            }
        })

        binding.filterRecycler.layoutManager =
            LinearLayoutManager(requireActivity())

        binding.filterRecycler.adapter = adapter
    }

    // Opens the value list of one filter group and writes the chosen values back into it
    private fun showGroupDetail(filterGroupPosition: Int) {
        val filterItem = filterConfig?.get(filterGroupPosition)
        val itemDialogFragment = filterItem?.let { FilterItemSheet.FACTORY.newInstance(it, filterGroupPosition) }
        // The detail sheet returns its group position, so only that index gets the returned value
        // list and only that row is redrawn.
        itemDialogFragment?.setSelectionListener { group, filter ->
            filterConfig?.get(group)?.apply {
                value = filter.value
            }
            adapter?.notifyItemChanged(group)
        }
        // Shown through the child fragment manager, so the detail sheet belongs to this sheet.
        itemDialogFragment?.show(childFragmentManager, itemDialogFragment.tag)
    }

    private fun handleFilterValue(
        filterGroup: Int,
        filterType: String,
        filterValue: String
    ) {
        // Only the chips type is handled; taps from any other type are ignored.
        when (filterType) {
            "filter.type.chips" -> toggleFilterValue(filterGroup, filterValue)
        }
    }

    private fun toggleFilterValue(
        filterGroup: Int,
        filterValue: String
    ) {
        // Flips isSelected on the first value with matching text; a selected chip becomes
        // unselected. If no value matches, the assignment target is null and nothing changes.
        val values = filterConfig?.get(filterGroup)?.value
        values?.firstOrNull {
            it.value == filterValue
        }?.isSelected =
            values?.firstOrNull {
                it.value == filterValue
            }?.isSelected?.not() ?: false

        // The count is only logged and does not affect the selections.
        val selectedCount = filterConfig?.get(filterGroup)?.value
            ?.filter { it.isSelected }?.size

        Log.d("FILTER_PROCESS", "Filter selected size: $selectedCount")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            StyleResources.BottomSheetStyle
        )
        loadFilterConfig()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBottomSheetFilterBinding.inflate(layoutInflater)
        // The list and listeners are bound right after inflation, before the view is returned.
        setupViews()
        return binding.root
    }

    fun interface ApplyListener {
        fun onApply(filterConfig: ArrayList<Filters>)
    }

    fun setApplyListener(listener: ApplyListener) {
        this.applyListener = listener
    }

    override fun onStart() {
        super.onStart()
        // Uses a fade for the dialog window's show and hide animations.
        dialog?.window?.setWindowAnimations(
            StyleIds.dialog_animation_fade
        )
    }

    // Fully expands the sheet once its view has been laid out
    class ExpandOnLayout(
        private val view: View,
        private val sheet: FilterSheet
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // Removed at once, so the sheet is expanded only after the first layout and later
            // layouts leave its state alone.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)

            val dialog = sheet.dialog as BottomSheetDialog

            val bottomSheet: FrameLayout? =
                dialog.findViewById(
                    R_Ids.design_bottom_sheet
                )

            bottomSheet!!.let {
                val behavior = BottomSheetBehavior.from(it)

                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                // With the collapsed state skipped, dragging the sheet down hides it instead of
                // stopping at the peek height.
                behavior.setSkipCollapsed(true)
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        view.viewTreeObserver.addOnGlobalLayoutListener(
            FilterSheet.ExpandOnLayout(
                view,
                this
            )
        )
    }

    companion object {
        private const val ARG_FILTER =
            "extra.filter.config"

        val FACTORY = Factory()
    }

    class Factory {

        fun newInstance(
            filterConfig: ArrayList<Filters>
        ): FilterSheet {

            val fragment = FilterSheet()

            fragment.setArguments(
                Bundle().apply {
                    putParcelableArrayList(
                        ARG_FILTER,
                        filterConfig
                    )
                }
            )

            return fragment
        }
    }
}
