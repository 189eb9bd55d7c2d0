/*
 * Shows a dialog where the user picks an asset holder, a regional and an invoice month, and hands
 * the choices to a registered listener when the filter button is pressed. onViewCreated fills the
 * asset-holder dropdown and then wires the click handlers. The date picker reports back through
 * onDateSet, which keeps only the month and year. Every handler writes into the same filterValue
 * instance, and the listener receives that live object rather than a copy. Without a listener set
 * through setOnFilterSavedListener, the button does nothing.
 */
package app.historypayment

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import api.json.AppConstants
import app.model4.CodeLabel
import app.ui.binding2.HistoryPaymentFilterBinding
import id.mit.ineom.m.android.LayoutIds
import id.mit.ineom.mobile.android.util.DeviceUtils
import java.text.SimpleDateFormat
import java.util.Calendar

class HistoryPaymentFilterFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {
    companion object {
        fun newInstance(): HistoryPaymentFilterFragment {
            return HistoryPaymentFilterFragment()
        }
    }

    fun interface OnFilterSavedListener {
        fun onFilterSaved(savedValue: HistoryPaymentFilterValue)
    }

    /**
     * Assigned in onCreateView; every later method reads views through it, so none may run before
     * the view exists.
     */
    private lateinit var viewBinding: HistoryPaymentFilterBinding
    private val assetHolderItems = ArrayList<CodeLabel>()
    private val regionalItems = ArrayList<CodeLabel>()
    /**
     * One instance is shared by all handlers. Each selection overwrites only its own field, so
     * choices never made stay null.
     */
    private val filterValue = HistoryPaymentFilterValue()
    private var listener: OnFilterSavedListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = HistoryPaymentFilterBinding.inflate(requireActivity().layoutInflater, container, false)
        return viewBinding.root
    }

    fun setOnFilterSavedListener(listener: OnFilterSavedListener) {
        this.listener = listener
    }

    private fun setupAssetHolderAdapter() {
        val appConstants = `AppConstants`
        // The list order must match the adapter order, because the item click handler looks labels
        // up by position.
        assetHolderItems.add(`CodeLabel`(1, appConstants.tag, appConstants.tag))
        assetHolderItems.add(`CodeLabel`(2,  "tp", "tp"))

        viewBinding.spinnerAssetHolderFilterText.setAdapter(
            ArrayAdapter(
                viewBinding.spinnerAssetHolderFilterText.context,
                `LayoutIds`.spinner_layout_cluster_dropdown_item,
                assetHolderItems
            )
        )
    }

    private fun bindListeners() {
        // Opens the suggestion list on a plain tap, without the user typing anything.
        viewBinding.spinnerAssetHolderFilterText.setOnClickListener {
            viewBinding.spinnerAssetHolderFilterText.showDropDown()
        }

        viewBinding.dateInvoicePeriodFilterText.setOnClickListener {
            showDatePicker()
        }

        // The position indexes assetHolderItems directly, so the adapter must be backed by this
        // same list in the same order.
        viewBinding.spinnerAssetHolderFilterText.setOnItemClickListener { parent, view, position, id ->
            filterValue.assetHolder = assetHolderItems[position].label
        }

        viewBinding.spinnerRegionalFilterText.setOnItemClickListener { parent, view, position, id ->
            filterValue.regional = regionalItems[position].label
        }

        // The receiver gets the mutable filterValue itself, so any later change made in the dialog
        // also changes the object it holds.
        viewBinding.filterButton.setOnClickListener {
            this.listener?.onFilterSaved(filterValue)
        }
    }

    private fun showDatePicker() {
        // The picker always opens on the current date, not on a period chosen earlier.
        val c: Calendar = Calendar.getInstance()
        val year: Int = c.get(Calendar.YEAR)
        val month: Int = c.get(Calendar.MONTH)
        val day: Int = c.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(requireActivity(), this, year, month, day)
        datePickerDialog.show()
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val selDate: Calendar =  Calendar.getInstance()
        selDate.set(year, month, dayOfMonth)
        // The day is dropped. Calendar months are zero-based, so month index 2 from the picker is
        // formatted as "03".
        val dateFormat = SimpleDateFormat("MM/yyyy")
        val dateStr: String = dateFormat.format(selDate.getTime())
        viewBinding.dateInvoicePeriodFilterText.setText(dateStr)
        // The text field and the filter value get the same string, so what is shown is what gets
        // sent.
        filterValue.invoicePeriod = dateStr
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart because the dialog window exists by then. The width is 92% of the
        // screen, truncated: a 1080 px screen gives 993 px.
        dialog?.window?.setLayout(
            (`DeviceUtils`.getScreenWidth() * 0.92).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both steps need viewBinding, which onCreateView has already set.
        setupAssetHolderAdapter()
        bindListeners()
    }
}
