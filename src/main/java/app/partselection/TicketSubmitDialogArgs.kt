/*
 * Reads the required ticketId navigation argument from a Bundle.
 */
package app.partselection

import android.os.Bundle
import androidx.navigation.NavArgs

data class TicketSubmitDialogArgs(val ticketId: Int) : NavArgs {

    companion object Factory {

        @JvmStatic
        fun fromBundle(bundle: Bundle): TicketSubmitDialogArgs {
            bundle.classLoader = TicketSubmitDialogArgs::class.java.classLoader

            // The key check matters because getInt returns 0 for a missing key. A missing argument
            // therefore throws instead of posing as id 0.
            if (bundle.containsKey("ticketId")) {
                val ticketId = bundle.getInt("ticketId")
                return TicketSubmitDialogArgs(ticketId)
            } else {
                throw IllegalArgumentException("Required argument \"ticketId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
