/*
 * Whether a labelled list item may be selected, with an optional message.
 */
package id.mit.ineom.m.android.model

import java.io.Serializable

data class ListItemSelectionLimitation(
    val label: String,
    val message: String? = null,
    val isSelectable: Boolean,
) : Serializable
