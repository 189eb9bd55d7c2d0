package app.dialog

import android.content.Context
import android.content.res.Configuration

/** Alert sheets open fully expanded in landscape, where a collapsed sheet would show little. */
object NoteDialogHelper {
    @JvmStatic
    fun isLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}
