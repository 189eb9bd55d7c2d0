/*
 * Describes which toolbar a screen shows: an action mode, a selection action mode carrying a
 * selected count, or a default toolbar with title, subtitle, bottom line and buttons. Only the
 * default variant is Parcelable.
 */
package id.mit.ineom.android.cymelio

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import cymelio.res.CymelioToolbarActionButton

sealed interface CymelioToolbar {
    @JvmInline
    value class ActionModeToolbar(
        val toolbar: DefaultCymelioToolbar?
    ) : CymelioToolbar

    data class SelectionActionModeToolbar(
        val itemSelected: Int,
        val toolbar: DefaultCymelioToolbar?
    ) : CymelioToolbar

    /**
     * The parcelize plugin generates the Parcelable code from the constructor properties.
     */
    @Parcelize
    data class DefaultCymelioToolbar(
        val title: String?,
        val subtitle: String? = null,
        val showBottomLine: Boolean = false,
        val startActionIcon: CymelioToolbarActionButton? = null,
        val actionIconList: List<CymelioToolbarActionButton> = emptyList()
    ) : CymelioToolbar, Parcelable
}
