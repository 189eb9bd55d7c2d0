package selector

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.result.ListItem
import app.ui.binding.BottomSheetWithActionBinding
import app.ui.binding.EmptyActionBinding
import app.ui.binding.ErrorStateBinding
import app.ui.binding.LoadingShimmerBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import id.mit.ineom.mobile.android.ui.common.flowui.FragmentResultFlow
import id.mit.ineom.mobile.android.ui.common.flowui.SelectorResultCollector

/**
 * Base of the bottom sheets that pick from a list of L (binding VB, adapter A) and hand back an R
 * through the FragmentResultFlow keys. Its SelectorConfig travels in the arguments.
 *
 * The sheet is layout_bottom_sheet_with_action: a header, a header container for the subclass's
 * own header view, the main container holding the subclass's binding (VB), and a submit button
 * that stays hidden unless a subclass shows it.
 */
abstract class BaseItemSelectorBottomSheet<VB : ViewBinding, L : ListItem, A : RecyclerView.Adapter<*>, R> :
    BottomSheetDialogFragment() {

    /** Title and subtitle of the sheet; searchable shows a search field above the list. */
    data class SelectorConfig(
        val title: String,
        val subtitle: String? = null,
        val searchable: Boolean = false
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(subtitle)
            dest.writeInt(if (searchable) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SelectorConfig> {
                override fun createFromParcel(parcel: Parcel): SelectorConfig =
                    SelectorConfig(parcel.readString().orEmpty(), parcel.readString(), parcel.readInt() != 0)

                override fun newArray(size: Int): Array<SelectorConfig?> = arrayOfNulls(size)
            }
        }
    }

    private var sheetBinding: BottomSheetWithActionBinding? = null
    private var contentBinding: VB? = null

    /** A header set before the view exists waits here until onCreateView adds it. */
    private var headerView: View? = null

    /** Inflates the list part of the sheet; the base adds its root to the main container. */
    abstract fun inflateBinding(
        root: ViewGroup,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): VB

    /** Called with the root of the list part once the view is created. */
    open fun onBlockCreated(block: View) {
    }

    /** Called with the sheet's root after the list part is in place. */
    open fun onBindContent(block: View) {
    }

    abstract fun getRefreshBinding(): EmptyActionBinding

    abstract fun getErrorBinding(): ErrorStateBinding

    abstract fun getLoadingBinding(): LoadingShimmerBinding

    abstract fun getEmptyView(): View

    abstract fun getRecyclerView(): RecyclerView

    abstract fun getListAdapter(): A

    /** Where a picked result goes: the launcher's collector. */
    abstract fun getSelectionFlow(): SelectorResultCollector<R>

    /** Hands a picked result to the selection flow; the sheet stays open. */
    open fun onItemSelected(item: R) {
        getSelectionFlow().onItemSelected(item)
    }

    /** Loads (or reloads) the whole list; called once the view is ready. */
    open fun loadList() {
    }

    /** Sets the starting selection; called once the view is ready (subclasses may call it again). */
    open fun initSelection() {
    }

    /** Adjusts the dialog (behaviour state, hideable) right after it is created. */
    open fun setupDialog(bottomSheetDialog: BottomSheetDialog) {
    }

    /** The config that withSelectorConfig put in the arguments. */
    val selectorConfig: SelectorConfig
        @Suppress("DEPRECATION")
        get() = requireArguments().getParcelable(EXTRA_CONFIG)
            ?: throw IllegalArgumentException("This class must have selector config")

    fun requireBinding(): VB =
        contentBinding ?: throw IllegalStateException("Binding is only available while the view exists")

    fun getSheetBinding(): BottomSheetWithActionBinding =
        sheetBinding ?: throw IllegalStateException("Binding is only available while the view exists")

    /** Puts view in the header container, in place of any earlier one. */
    fun setHeaderView(view: View) {
        headerView = view
        sheetBinding?.let { attachHeader(it, view) }
    }

    private fun attachHeader(binding: BottomSheetWithActionBinding, view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
        binding.headerContainer.removeAllViews()
        binding.headerContainer.addView(view)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        setupDialog(dialog)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val sheet = BottomSheetWithActionBinding.inflate(inflater, container, false)
        sheetBinding = sheet
        sheet.buttonSubmit.visibility = View.GONE
        sheet.header.visibility = View.GONE
        val content = inflateBinding(sheet.mainContainer, inflater, sheet.mainContainer, savedInstanceState)
        contentBinding = content
        sheet.mainContainer.addView(content.root)
        headerView?.let { attachHeader(sheet, it) }
        return sheet.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(getRecyclerView()) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = getListAdapter()
        }
        onBlockCreated(requireBinding().root)
        (this as? SheetContentView)?.onContentCreated(requireBinding().root)
        onBindContent(view)
        initSelection()
        loadList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        contentBinding = null
        sheetBinding = null
    }

    /** Hands the picked result to the launcher and closes the sheet. */
    protected fun submitResult(result: Parcelable) {
        parentFragmentManager.setFragmentResult(
            FragmentResultFlow.REQUEST_KEY_SUBMIT,
            bundleOf(FragmentResultFlow.RESULT_KEY_SELECTOR to result)
        )
        dismiss()
    }

    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        parentFragmentManager.setFragmentResult(FragmentResultFlow.REQUEST_KEY_CANCEL, Bundle())
    }

    companion object {
        const val EXTRA_CONFIG = "extra_config"

        /** Adds config to the fragment's arguments (kept if already set) and returns the fragment. */
        fun <F : BottomSheetDialogFragment> withSelectorConfig(fragment: F, config: SelectorConfig): F {
            val arguments = fragment.arguments
            if (arguments != null) {
                arguments.putParcelable(EXTRA_CONFIG, config)
            } else {
                fragment.arguments = bundleOf(EXTRA_CONFIG to config)
            }
            return fragment
        }
    }
}
