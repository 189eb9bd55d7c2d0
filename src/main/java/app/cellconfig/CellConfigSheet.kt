/*
 * Shows a bottom sheet for editing one cell's RAT, LAC, CI and key/value properties, and hands an
 * edited copy back to the caller. The caller builds the sheet with newInstance, and onCreate reads
 * those Bundle arguments. onViewCreated then fills the views, copies the cell's properties into
 * the list behind the RecyclerView and wires the click handlers. Each field shows either a
 * read-only chip or an editable text field, switched by showEditChip and hideEditChip. On confirm,
 * a new CellsConfig is built from cellData, the edited property list and the text fields, passed
 * to the listener with the two positions, and the sheet is dismissed.
 */
package app.cellconfig

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.FragmentEditCellBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView
import id.mit.ineom.m.android.ColorResources
import id.mit.ineom.m.android.db.CellsConfig
import id.mit.ineom.m.android.db.CommonValue
import id.mit.ineom.m.android.model.form.CommonField
import io.realm.RealmList
import res.ColorRes
import app.ui4.ChipAdapter

class CellConfigSheet : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentEditCellBinding
    private lateinit var mContext: Context

    /**
     * onRatSelected looks up the chosen RAT in this list by the dropdown position it receives.
     */
    private val ratOptions = arrayListOf<CommonField>()
    /**
     * The fragment's own copy of the cell's properties: populateFields fills it, row edits change
     * it in place, and onConfirmClick copies it into the result.
     */
    private var cellProps = RealmList<CommonValue>()

    /**
     * Cell read from the arguments; when it is null, populateFields fills nothing and confirm does
     * nothing, so the sheet stays open.
     */
    private var cellData: CellsConfig? = null
    private var title: String? = ""
    private var subtitle: String? = ""
    private var assetPosition = 0
    private var cellPosition = 0
    private var listener: OnCellConfirmListener? = null

    companion object Factory {
        private const val BUK_ASSET_POSITION = "bundle.key.asset_position"
        private const val BUK_CELL_POSITION = "bundle.key.cell_position"
        private const val BUK_TITLE = "bundle.key.title"
        private const val BUK_SUBTITLE = "bundle.key.subtitle"
        private const val BUK_CELL_DATA = "bundle.key.cell_data"

        /**
         * Category keys that pick the hint and the prefilled text in showEditChip.
         */
        private const val CATEGORY_POWER = "1"
        private const val CATEGORY_LAC = "2"
        private const val CATEGORY_CI = "3"

        /**
         * Inputs go into the fragment arguments rather than constructor parameters, because the
         * framework re-creates fragments through the no-argument constructor and restores their
         * arguments.
         */
        fun newInstance(
            cellPosition: Int,
            assetPosition: Int,
            cell: CellsConfig,
            title: String,
            subtitle: String
        ): CellConfigSheet {
            val bundle = Bundle()
            val frag = CellConfigSheet()
            bundle.putInt(BUK_ASSET_POSITION, assetPosition)
            bundle.putInt(BUK_CELL_POSITION, cellPosition)
            bundle.putString(BUK_TITLE, title)
            bundle.putString(BUK_SUBTITLE, subtitle)
            bundle.putParcelable(BUK_CELL_DATA, cell)
            frag.arguments = bundle
            return frag
        }
    }

    private fun setupRecycler() {
        binding.formRecycler.apply {
            adapter = ChipAdapter(cellProps).apply {
                // Each row edit reports its position, title and new value; only the position and
                // the value are used, to overwrite that entry in cellProps.
                setListener { i, s, s1 ->
                    onPropEdited(i, s, s1)
                }
            }

            layoutManager = LinearLayoutManager(mContext)
        }
    }

    private fun onPropEdited(position: Int, title: String, value: String) {
        cellProps.get(position)?.value = value
    }

    private fun onCancelClick(view: View) {

    }

    private fun onLacClick(v: View) {
        val ll = binding.clipTextLacContainer
        val ett = binding.lacEditText
        showEditChip(ll, ett, CATEGORY_LAC)
    }

    private fun onCiClick(v: View) {
        val ll = binding.clipTextCiContainer
        val ett = binding.ciEditText
        showEditChip(ll, ett, CATEGORY_CI)
    }

    private fun onRatSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        val rat = ratOptions[position].value
        // Shows the chosen value on the RAT chip and returns the dropdown field to its idle,
        // non-focusable state.
        hideEditChip(
            binding.ratAutocomplete, binding.clipTextRatContainer,
            binding.ratTextClip, rat
        )
        // RAT is written into cellData at once. LAC and CI are read only at confirm, from the text
        // fields when they were opened for editing.
        cellData?.apply { cellRat = rat }
    }

    private fun onConfirmClick(v: View) {
        cellData?.apply {
            // The result gets its own RealmList instance instead of the fragment's list.
            val cellProp = RealmList<CommonValue>().apply {
                addAll(this@CellConfigSheet.cellProps)
            }
            // LAC and CI each come from the stored value while their chip is visible, and from the
            // text field once showEditChip has hidden the chip; a null stored value also falls
            // back to the text field. For example, if the stored lac is "4021" and is left
            // untouched, the result keeps "4021", but after tapping LAC and editing it to "4022"
            // the result carries "4022". A missing operator asset or sector becomes 0.
            listener?.onConfirm(
                assetPosition, cellPosition, CellsConfig(
                    cellId, cellSiteOperatorAsset ?: 0, sector ?: 0, cellRat,
                    cellName,
                    if (binding.clipTextLacContainer.visibility == View.VISIBLE) lac ?: binding.lacEditText.text.toString()
                    else binding.lacEditText.text.toString(),
                    if (binding.clipTextCiContainer.visibility == View.VISIBLE) ci ?: binding.ciEditText.text.toString()
                    else binding.ciEditText.text.toString(), cellProp
                )
            )
            // Dismissal comes after the listener has received the new cell; with no listener set,
            // the sheet closes without passing anything on.
            dismiss()
        }
    }

    private fun showEditChip(
        chip: FrameLayout,
        autoComplete: MaterialAutoCompleteTextView,
        category: String
    ) {
        var text = ""
        // cursor position, placed after the prefilled text
        var hint = 0
        // POWER only changes the hint, so its field opens empty with the cursor at 0; LAC and CI
        // prefill the stored value, so a lac of "4021" gives text "4021" and cursor 4, after the
        // last digit.
        when (category) {
            CATEGORY_LAC -> {
                autoComplete.setHint("Input number")
                hint = cellData?.lac?.length ?: 0
                text = cellData?.lac ?: ""
            }
            CATEGORY_CI -> {
                autoComplete.setHint("Input number")
                hint = cellData?.ci?.length ?: 0
                text = cellData?.ci ?: ""
            }
            CATEGORY_POWER -> {
                autoComplete.setHint("Type any building")
            }
        }
        // onConfirmClick later checks this hidden chip to decide whether to read the typed value
        // instead of the stored one.
        chip.visibility = View.GONE
        autoComplete.isFocusableInTouchMode = true
        autoComplete.setText(text)
        autoComplete.setSelection(hint)
        // Focus and keyboard are requested 100 ms later, through a Handler on the current thread's
        // looper, not within this call.
        Handler().postDelayed({
            focusAndShowKeyboard(
                autoComplete, mContext
            )
        }, 100)
        // The primary-coloured underline marks the field as active; hideEditChip sets it back to
        // grey.
        autoComplete.setUnderlineColor(resources.getColor(ColorResources.colorPrimary))
    }

    private fun hideEditChip(
        ett: MaterialAutoCompleteTextView,
        ll: FrameLayout,
        textView: TextView,
        field: String?
    ) {
        // Reverses showEditChip: clears and disables the field, shows the chip again and writes
        // the given value onto it.
        ett.setText("")
        ett.isFocusable = false
        ett.setHint("")
        ett.setUnderlineColor(resources.getColor(ColorRes.grey_600))
        ll.visibility = View.VISIBLE
        textView.text = field
    }

    private fun populateFields() {
        cellData?.apply {
            cellRat?.let { hideEditChip(
                binding.ratAutocomplete, binding.clipTextRatContainer,
                binding.ratTextClip, it) }
            lac?.let { hideEditChip(
                binding.lacEditText, binding.clipTextLacContainer, binding.lacTextClip,
                it) }
            ci?.let { hideEditChip(
                binding.ciEditText, binding.clipTextCiContainer, binding.ciTextClip,
                it) }
            // Inside apply, the unqualified cellProps is the cell's own list. Each entry becomes a
            // new CommonValue in the fragment's list, with the key and value passed through string
            // templates, so row edits never touch the objects held by cellData.
            if (!cellProps.isNullOrEmpty()) {
                cellProps?.forEach {
                    this@CellConfigSheet.cellProps.add(CommonValue("${it.key}", "${it.value}"))
                }
            }
        }
        // The adapter is created only after the list holds the copied entries.
        setupRecycler()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // A missing key falls back to 0, an empty string or null.
            assetPosition = if (containsKey(BUK_ASSET_POSITION)) getInt(BUK_ASSET_POSITION) else 0
            cellPosition = if (containsKey(BUK_CELL_POSITION)) getInt(BUK_CELL_POSITION) else 0
            title = if (containsKey(BUK_TITLE)) getString(BUK_TITLE) else ""
            subtitle = if (containsKey(BUK_SUBTITLE)) getString(BUK_SUBTITLE) else ""
            cellData = if (containsKey(BUK_CELL_DATA)) getParcelable(BUK_CELL_DATA) else null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditCellBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.bottomSheetTitle.text = subtitle
        binding.bottomSheetSubtitle.text = cellData?.cellName
        populateFields()
        binding.saveButton.setOnClickListener(::onConfirmClick)
        setupClickListeners()
        setupRatDropdown()
    }

    private fun setupClickListeners() {
        binding.ratAutocomplete.setOnClickListener {
            onCancelClick(it)
        }
        // Tapping LAC or CI replaces that field's chip with an editable, prefilled text field.
        binding.lacEditText.setOnClickListener {
            onLacClick(it)
        }
        binding.ciEditText.setOnClickListener {
            onCiClick(it)
        }
    }

    private fun setupRatDropdown() = with (binding.ratAutocomplete) {
        setOnItemClickListener(::onRatSelected)
    }

    private fun focusAndShowKeyboard(
        editText: MaterialAutoCompleteTextView,
        context: Context
    ) {
        // Clearing focus before requesting it makes the field gain focus anew; SHOW_IMPLICIT then
        // asks the input method to show the keyboard for it.
        editText.clearFocus()
        editText.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
            editText,
            InputMethodManager.SHOW_IMPLICIT
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The recycler's layout manager and the keyboard call both use this context; onAttach runs
        // before onCreateView in the fragment lifecycle, so it is set by the time they run.
        mContext = context
    }

    fun setOnCellConfirmListener(listener: OnCellConfirmListener) {
        // The listener is a plain field, not stored in the arguments, so a re-created sheet has
        // none until this is called again.
        this.listener = listener
    }

    /**
     * Receives the two positions exactly as they were passed to newInstance, so the caller can
     * match the new cell to the one it opened.
     */
    fun interface OnCellConfirmListener {
        fun onConfirm(assetPosition: Int, cellPosition: Int, cellData: CellsConfig)
    }
}
