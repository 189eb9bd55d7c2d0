package ticket.update

import android.content.Context
import app.res2.ActivityEventStore
import app.res2.StringResources
import app.res2.hostName

/**
 * Error messages that several screens show the same way through their ErrorHandler.
 */
object Dialogs {

    /**
     * The same message ErrorDispatcher gives a missing base URL: the host module has none
     * configured.
     */
    fun showBaseUrlNotAvailable(handler: ErrorHandler, context: Context) {
        handler.onError(
            context.getString(
                StringResources.cts_error_base_url_not_configured,
                ActivityEventStore.getHostModule().hostName,
            ),
        )
    }
}
