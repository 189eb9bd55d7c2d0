/*
 * Shows a list of CurrentFilter entries in a dialog sized to most of the screen width. create
 * stores the list in the arguments Bundle under "CURRENT_FILTER", onCreate copies it into
 * currentFilters, and onViewCreated hands that same list to a FilterAdapter backing a vertical
 * RecyclerView. onStart sets the window size and background once the dialog window exists.
 */
package id.mit.ineom.discuss.android.nice

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui5.FilterAdapter
import app.ui.binding2.CurrentFilterDialogBinding
import id.mit.ineom.mobile.android.util.DeviceUtils
import app.model4.CurrentFilter

class CurrentFilterDialog : AppCompatDialogFragment() {
    private lateinit var viewBinding: CurrentFilterDialogBinding
    private val currentFilters = ArrayList<CurrentFilter>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            // Clearing before addAll keeps only the entries from the arguments; a missing list
            // leaves it empty.
            currentFilters.clear()
            val filters = arguments.getParcelableArrayList<CurrentFilter>("CURRENT_FILTER")
            filters?.let { currentFilters.addAll(filters) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = CurrentFilterDialogBinding.inflate(requireActivity().layoutInflater, container, false)
        return viewBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The width is 92% of the screen, truncated by toInt: a 1080 px screen gives 993 px. The
        // height follows the content.
        getDialog()?.window?.setLayout(
            (DeviceUtils.screenWidth() * 0.92).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        // A transparent window background lets the inflated layout supply the visible background.
        getDialog()?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (context != null) {
            // The adapter receives the list filled in onCreate, which always runs before
            // onViewCreated.
            val adapter = FilterAdapter(requireContext(), currentFilters)
            adapter.setPageView("all_current_filter")
            viewBinding.recyclerView.layoutManager = LinearLayoutManager(viewBinding.recyclerView.context)
            viewBinding.recyclerView.adapter = adapter
        }
    }

    companion object {
        fun create(currentFilterList: ArrayList<CurrentFilter>): CurrentFilterDialog {
            val dialog = CurrentFilterDialog()
            val bundle = Bundle()
            bundle.putParcelableArrayList("CURRENT_FILTER", currentFilterList)
            dialog.arguments = bundle
            return dialog
        }
    }
}
