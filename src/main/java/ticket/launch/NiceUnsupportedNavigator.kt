/*
 * Keeps the Cymelio navigation for NICE but makes release and the picker launch throw
 * IllegalStateException through error.
 */
package ticket.launch

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

object NiceUnsupportedNavigator : CymelioTicketNavigator() {

    override fun release(context: Context) {
        error("Not available for NICE")
    }

    override fun launchPicker(context: Context, launcherActivity: ActivityResultLauncher<Intent>) {
        error("Not available for NICE")
    }
}
