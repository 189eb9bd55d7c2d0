/*
 * Implements the dialog action listener with empty handlers, so negative and positive choices are
 * both ignored.
 */
package id.mit.ineom.discuss.android.nice

import app.bottomsheet.NotificationDialog

class NoOpBooleanCallback : NotificationDialog.ActionListener {
    override fun onNegative(isRemember: Boolean) {
    }

    override fun onPositive(isRemember: Boolean) {
    }
}
