/*
 * Confirms the power picked in MobileBackupPowerAdapter2, closing the dialog before handing the
 * choice to updateMobileBackupUser.
 */
package app.offline

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.ui4.MobileBackupPowerAdapter2
import id.mit.ineom.android.obj.DebouncedClickListener

internal class PowerBackupClickListener(
    private val adapter: MobileBackupPowerAdapter2,
    private val alertDialog: AlertDialog,
    private val confirmationDialog: OfflineModeUtils
) : DebouncedClickListener() {
    override fun onDebouncedClick(v: View) {
        val selectedPower = adapter.getSelectedPower()
        // With nothing selected, the click does nothing and the dialog stays open, so the user
        // must pick a power first.
        if (selectedPower != null) {
            alertDialog.dismiss()
            confirmationDialog.updateMobileBackupUser(selectedPower)
        }
    }
}
