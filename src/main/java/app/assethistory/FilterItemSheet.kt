/*
 * Shows the values of one filter group in a bottom sheet, lets the user toggle them, and hands the
 * group back on save. Factory writes the group and its position into the arguments, onCreate reads
 * them, onViewCreated builds the save button and the value list, and onStart sizes the sheet. Row
 * taps flip isSelected on the held Filters object itself. Save passes that same object and the
 * group position to the SelectionListener, then dismisses. If no listener is set before save, the
 * edits are dropped.
 */
package app.assethistory

import app.ui4.FilterAdapter
import app.ui4.FilterValueAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding2.FilterBottomSheetBinding
import id.mit.ineom.m.android.model.Filters
import id.mit.ineom.mobile.android.util.DeviceUtils
import ids.R_Ids
import app.res3.StyleResources

class FilterItemSheet : BottomSheetDialogFragment() {

    private lateinit var binding: FilterBottomSheetBinding

    private var attachedContext: Context? = null
    /**
     * Position of this group in the caller's list; it is returned unchanged so the caller knows
     * which group to update.
     */
    private var filterGroup = 0
    private var filterItem: Filters? = null
    private var listener: SelectionListener? = null
    private var valueAdapter: FilterValueAdapter? = null

    private fun loadArguments() {
        // Arguments are only read while attached to an activity; otherwise filterItem stays null,
        // the list gets no adapter, and save just dismisses.
        if (activity != null) {
            filterItem = requireArguments().getParcelable(
                    ARG_FILTER_ITEM)
            filterGroup = requireArguments().getInt(
                    ARG_FILTER_GROUP)
        }
    }

    private fun toggleValue(
        filterValue: String
    ) {
        // Only the first value whose text matches is flipped; if none matches, or the group has no
        // values, nothing changes.
        filterItem?.value?.firstOrNull {
            it.value == filterValue
        }?.apply {
            isSelected = !isSelected
        }
    }

    private fun bindClickListeners() {
        binding.saveButton.setOnClickListener {
            filterItem?.let {
                listener?.onSelected(
                    filterGroup,
                    it
                )
            }
            dismiss()
        }
    }

    private fun setupRecyclerView() {
        val maxRatio = 0.5f

        // Fixes the list at half the screen height: a 2000 px screen gives 1000 px, which is
        // converted to dp and back to pixels before it is assigned.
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

        // An adapter is built only when both the values and the type are present; otherwise the
        // list has no adapter and no tap listener is attached.
        valueAdapter = filterItem?.value?.let { values ->
            filterItem?.type?.let { type ->
                FilterValueAdapter(
                    values,
                    0,
                    type
                )
            }
        }
        binding.filterRecycler.adapter = valueAdapter
        binding.filterRecycler.layoutManager = LinearLayoutManager(requireActivity())
        valueAdapter?.setListener(object : FilterAdapter.FilterListener{
            override fun onFilterSelected(
                position: Int,
                filterType: String,
                filterValue: String
            ) {
                toggleValue(filterValue)
            }

            override fun onFilterCleared(position: Int) {
                // do nothing
            }
        })
    }

    private fun setupViews() {
        bindClickListeners()
        setupRecyclerView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.attachedContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(
            DialogFragment.STYLE_NORMAL,
            StyleResources.BottomSheetStyle
        )

        loadArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FilterBottomSheetBinding.inflate(inflater)

        return binding.root
    }

    fun interface SelectionListener {
        fun onSelected(
            filterGroup: Int,
            filterItem: Filters
        )
    }

    fun setSelectionListener(listener: SelectionListener) {
        this.listener = listener
    }

    override fun onStart() {
        super.onStart()

        dialog?.let { dialog ->

            val bottomSheet =
                dialog.findViewById<View>(
                    R_Ids.design_bottom_sheet
                )

            // Lets the sheet container size itself to its content instead of its default height.
            bottomSheet.layoutParams.height =
                ViewGroup.LayoutParams.WRAP_CONTENT

            val behavior =
                BottomSheetBehavior.from(bottomSheet)

            // The peek height is half the display, so the sheet first opens to that height; a 2400
            // px display gives 1200 px.
            behavior.setPeekHeight(
                resources.displayMetrics.heightPixels / 2
            )

            view?.requestLayout()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    companion object {
        private const val ARG_FILTER_ITEM = "extra.filter.item"
        private const val ARG_FILTER_GROUP = "extra.filter.group"

        /**
         * Shared factory; sheets built through it carry the arguments that loadArguments expects.
         */
        val FACTORY = Factory()
    }

    class Factory {
        fun newInstance(
            filterItem: Filters,
            filterGroupPosition: Int
        ): FilterItemSheet {
            val fragment = FilterItemSheet()
            fragment.setArguments(Bundle().apply {
                putParcelable(ARG_FILTER_ITEM, filterItem)
                putInt(ARG_FILTER_GROUP, filterGroupPosition)
            })
            return fragment
        }
    }
}
