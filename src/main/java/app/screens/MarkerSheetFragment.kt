/*
 * Shows a marker's title, subtitle and a nested expandable list of properties in a bottom sheet
 * dialog. The title and subtitle come from arguments written by newInstance, while the list comes
 * from the activity-scoped EventPageViewModel. onViewCreated edits the items in place, expands one
 * of them and hands the list to a NestedExpandableAdapter.
 */
package app.screens

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.eventpage.sheet.EventPageViewModel
import app.model4.GeneralExpandableListData
import app.ui.binding2.DialogEventMarkerBinding
import app.ui5.NestedExpandableAdapter

class MarkerSheetFragment : BottomSheetDialogFragment() {

    private val viewModel: EventPageViewModel by activityViewModels()

    private var binding: DialogEventMarkerBinding? = null
    /**
     * Usable only after onCreateView has assigned binding; reading it earlier throws a
     * NullPointerException.
     */
    private val getBinding: DialogEventMarkerBinding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogEventMarkerBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)
        val title = arguments?.getString(MARKER_TITLE) ?: ""
        val subtitle = arguments?.getString(MARKER_SUBTITLE) ?: ""
        // Yields the list it received, with the edits below applied to its items in place; a null
        // result from the view model stays null.
        val data = viewModel.getExpandableData()?.let {
            it.forEach { lst ->
                // items are shown without actions; empty values and labels get fallbacks
                lst.action?.clear()
                lst.properties?.forEach { prop ->
                    if (prop.value.isNullOrEmpty()) prop.value = "-"
                    if (prop.label.isNullOrEmpty()) prop.label = prop.key
                }
            }
            return@let it
        }
        data?.apply {

            // With two or more items the second starts expanded, so three items expand index 1; a
            // single item expands itself, and an empty list expands nothing.
            if (size >= 2) {
                this[1].isExpand = true
            } else if (size == 1) {
                first().isExpand = true
            }
        }
        getBinding.title.text = title
        getBinding.subtitle.text = subtitle
        getBinding.imgCross.setOnClickListener { onCloseClicked(it) }

        // A null list is shown as an empty one.
        setupNestedList(data ?: arrayListOf())
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    /**
     * Shows [data] in the nested expandable list
     */
    private fun setupNestedList(data: ArrayList<GeneralExpandableListData>) {
        getBinding.rvDataProps.apply {
            isNestedScrollingEnabled = true
            layoutManager = LinearLayoutManager(requireContext())

            val adapter = NestedExpandableAdapter(requireContext(), data).apply {
                setLayoutType("NESTED_LIST_2")
            }
            this.adapter = adapter
        }
    }

    companion object {
        private const val MARKER_TITLE = "MARKER_TITLE"
        private const val MARKER_SUBTITLE = "MARKER_SUBTITLE"

        /**
         * Stores title and subtitle in the arguments bundle; onViewCreated reads them back and
         * uses empty strings if they are missing.
         */
        fun newInstance(title: String, subTitle: String): MarkerSheetFragment {
            return MarkerSheetFragment().apply {
                arguments = Bundle().apply {
                    putString(MARKER_TITLE, title)
                    putString(MARKER_SUBTITLE, subTitle)
                }
            }
        }
    }
}
