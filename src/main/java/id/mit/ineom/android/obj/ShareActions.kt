/*
 * Contract for sharing a ticket: build or send a share intent, launch a picker through a result
 * launcher, reset or release per-context resources, and expose state as a preferences DataStore.
 */
package id.mit.ineom.android.obj

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.datastore.core.DataStore as f_2
import androidx.datastore.preferences.core.Preferences
import id.mit.ineom.m.android.model.Ticket

interface ShareActions {
    fun createShareIntent(context: Context, ticket: Ticket): Intent

    fun share(context: Context, ticket: Ticket)

    fun launchPicker(context: Context, launcherActivity: ActivityResultLauncher<Intent>)

    fun reset(context: Context)

    val state: f_2<Preferences>

    fun release(context: Context)
}
