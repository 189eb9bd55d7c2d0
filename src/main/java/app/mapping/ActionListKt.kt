/*
 * Extracts a toolbar's action buttons; action-mode variants read them from their nested toolbar,
 * which may be null, and any other variant gives null.
 */
package app.mapping

import cymelio.res.CymelioToolbarActionButton
import id.mit.ineom.android.cymelio.CymelioToolbar

fun CymelioToolbar.toItems(): List<CymelioToolbarActionButton>? {
    return when (this) {
        is CymelioToolbar.ActionModeToolbar -> toolbar?.actionIconList
        is CymelioToolbar.DefaultCymelioToolbar -> actionIconList
        is CymelioToolbar.SelectionActionModeToolbar -> toolbar?.actionIconList
        else -> null
    }
}
