/*
 * Keeps a stack of progress dialogs so that nested show and hide calls unwind in order.
 * showProgress pushes a new themed dialog and makes it current. showEmptyState dismisses the top
 * one and makes the next one current. setProgressMessage updates only the current dialog.
 * dismissAllProgress and onDestroy dismiss every stacked dialog and empty the stack.
 */
package vs

import android.app.ProgressDialog
import android.util.Log
import app.base2.BaseActivity
import id.mit.ineom.mobile.android.util.UiUtils
import java.util.EmptyStackException
import java.util.Stack

open class ProgressDialogActivity : BaseActivity() {

    private var progressDialogStack: Stack<ProgressDialog>? = null

    override fun showProgress(string: String, withProgress: Boolean) {

        val pDialog = UiUtils.createProgressDialogWithTheme(this, string, withProgress)

        // The stack is created lazily, and created again if onDestroy has already set it to null.
        if (progressDialogStack == null) {
            progressDialogStack = Stack()
        }
        progressDialogStack!!.push(pDialog)
        progressDialog = pDialog

        // The type is 1 when withProgress is set and 0 otherwise, and showEmptyState resets it to
        // 0.
        setDialogType(if (withProgress) 1 else 0)

    }

    override fun showEmptyState() {
        try {
            // Hiding with nothing shown makes pop throw and the warning below is logged.
            // Hiding the last dialog leaves progressDialog null.
            val pop = progressDialogStack?.pop()
            pop?.dismiss()
            // The dialog below the dismissed one becomes the current one
            progressDialog = progressDialogStack?.lastOrNull()
        } catch (e: EmptyStackException) {
            val time = System.currentTimeMillis()
            Log.w(
                "HIDE_PROGRESS_DIALOG",
                "===== No prev progress dialog when hide it - BEGIN - timestamp = $time ====="
            )
            e.printStackTrace()
            Log.w(
                "HIDE_PROGRESS_DIALOG",
                "===== No prev progress dialog when hide it - END - timestamp = $time ====="
            )
        }
        setDialogType(0)
    }

    override fun setProgressMessage(string: String) {
        progressDialog?.setMessage(string)
    }

    fun dismissAllProgress() {
        progressDialogStack?.let {
            for (p in it) {
                p.dismiss()
            }
            it.clear()
        }
    }

    override fun showCount(resourceId: Int) {
        showMessage(getString(resourceId))
    }

    override fun onDestroy() {
        super.onDestroy()
        progressDialogStack?.let {
            for (p in it) {
                p.dismiss()
            }

            it.clear()
        }
        // Nulling the stack after clearing it means a later showProgress starts a fresh one.
        progressDialogStack = null
    }
}
