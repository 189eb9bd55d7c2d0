/*
 * Immutable pager item that carries a ticket form and header, together with the asset, its
 * activity values, its validity state and whether it can be edited.
 */
package app.component

import app.events.AssetActivitySimpleValue
import app.form3.TicketForm
import id.mit.ineom.m.android.model.AssetWithDetail

data class AssetActDetailFormPagerItemData(
    override val formQueryData: TicketForm,
    override val header: String,
    val asset: AssetWithDetail,
    val activityData: AssetActivitySimpleValue,
    val isFormValid: Boolean?,
    val isEditable: Boolean
) : FormPagerItemData
