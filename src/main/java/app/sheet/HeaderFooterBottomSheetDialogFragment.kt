package app.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import app.page.PageState
import app.ui.binding3.CtsDialogWithHeaderBinding
import app.ui.binding3.LayoutDialogHeaderCtsBinding
import ticket.update.ErrorHandler

/**
 * Bottom sheet of the CTS ticket forms: a title header (contentBinding) above the subclass form
 * (viewBinding), both in the scroll view of the outer layout (binding), whose footer is the
 * confirm button. A tap on confirm calls onConfirmClick.
 */
abstract class HeaderFooterBottomSheetDialogFragment<VB : ViewBinding> :
    BaseBottomSheet<CtsDialogWithHeaderBinding>() {

    private var headerBinding: LayoutDialogHeaderCtsBinding? = null
    private var formBinding: VB? = null

    /** The header; valid between createBinding and onDestroyView. */
    protected val contentBinding: LayoutDialogHeaderCtsBinding
        get() = headerBinding!!

    /** The subclass form; valid between createBinding and onDestroyView. */
    protected val viewBinding: VB
        get() = formBinding!!

    protected abstract fun inflateContent(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): VB

    protected open fun onConfirmClick() {}

    protected fun setButtonEnabled(enabled: Boolean) {
        binding.buttonConfirm.setButtonEnabled(enabled)
    }

    /** LOADING shows the confirm button's progress; any other state shows its text. */
    open fun setLoadingState(state: PageState) {
        binding.buttonConfirm.setLoading(state == PageState.LOADING)
    }

    /** The activity's error handler, for handleRequestState. */
    internal val errorHandler: ErrorHandler?
        get() = host

    final override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): CtsDialogWithHeaderBinding {
        val outer = CtsDialogWithHeaderBinding.inflate(inflater, container, false)
        val column = LinearLayout(outer.root.context).apply { orientation = LinearLayout.VERTICAL }
        val header = LayoutDialogHeaderCtsBinding.inflate(inflater, column, true)
        val form = inflateContent(inflater, column, savedInstanceState)
        // inflateContent leaves its root unattached; it goes below the header.
        if (form.root.parent == null) column.addView(form.root)
        outer.scrollView.addView(column)
        headerBinding = header
        formBinding = form
        outer.buttonConfirm.setOnClickListener { onConfirmClick() }
        return outer
    }

    override fun onDestroyView() {
        super.onDestroyView()
        headerBinding = null
        formBinding = null
    }
}
