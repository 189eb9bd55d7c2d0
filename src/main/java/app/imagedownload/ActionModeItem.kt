package app.imagedownload

import android.os.Parcelable
import id.mit.ineom.android.cymelio.CymelioToolbar.DefaultCymelioToolbar
import kotlinx.parcelize.Parcelize

/** One action mode: who started it, single or multiple selection, and its toolbar. Kept in saved state. */
@Parcelize
data class ActionModeItem(
    val id: String,
    val selectionType: SelectionMode,
    val toolbar: DefaultCymelioToolbar? = null,
) : Parcelable
