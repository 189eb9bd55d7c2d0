/*
 * Gives fragments one way to report errors. A lazily supplied ErrorResultMapper turns throwables
 * into bottom-sheet dialogs, and the fragment acts as DialogHost through its own context and child
 * fragment manager.
 */
package app.resources2

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dialog.DialogHost
import app.dialog.showErrorFragment
import app.dialog.showErrorFragmentResource
import app.extensions3.handleError
import app.extensions3.lazyErrorHandler
import app.res3.AlertBottomSheetDialog
import scripting.ErrorResultMapper

open class BaseFragment : Fragment(), DialogHost {

    protected val errorHandler: ErrorResultMapper by lazyErrorHandler()

    /**
     * Passes this fragment's errorHandler to the package-level handleError. Other errors are
     * mapped by errorHandler.mapThrowable unless the caller passes its own block.
     */
    protected fun Throwable.handleError(
        otherErrorBlock: (Throwable) -> AlertBottomSheetDialog? = { errorHandler.mapThrowable(it) }
    ): AlertBottomSheetDialog? =
        handleError(
            errorHandler,
            otherErrorBlock
        )

    /**
     * requireContext throws when the fragment is not attached, so dialogs can only be shown from
     * an attached fragment.
     */
    override fun getDialogContext(): Context = requireContext()

    override fun getDialogFragmentManager(): FragmentManager = childFragmentManager

    override fun showErrorMessage(
        title: String?,
        message: String
    ): AlertBottomSheetDialog? =
        this.showErrorFragment(title, message)

    override fun showAlertDialogRes(
        @StringRes message: Int
    ): AlertBottomSheetDialog? = this.showErrorFragmentResource(message)
}
