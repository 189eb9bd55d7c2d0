/*
 * Bundles the pickers a ticket screen needs behind one object built from a context, an optional
 * Realm and the ticket. Each show method forwards to one of four helpers created at construction,
 * and all four share that context, realm and ticket. The caller's listener receives the chosen
 * company, position, ownership or group. The offline flag is passed unchanged to the company,
 * position and ownership pickers.
 */
package id.mit.ineom.mobile.android.util

import android.content.Context
import id.mit.ineom.m.android.db.AssetOwnership
import id.mit.ineom.m.android.db.AssetPosition
import id.mit.ineom.m.android.model.Company
import id.mit.ineom.m.android.model.NEGroup
import id.mit.ineom.m.android.model.Physical
import id.mit.ineom.m.android.model.Ticket
import io.realm.Realm

class TicketPickerHelper(
    private val context: Context,
    private val realm: Realm?,
    private val ticket: Ticket
) {

    /**
     * All four helpers are created eagerly, so building this object creates each of them even if
     * its picker is never shown.
     */
    private val companyPicker = CompanyListLoader(context, realm, ticket)
    private val ownershipPicker = AssetOwnershipLoader(context, realm, ticket)
    private val positionPicker = AssetPositionLoader(context, realm, ticket)
    private val groupPicker = GroupSelectDialog(context, realm, ticket)

    fun getTicket() = ticket

    /**
     * Opens the group picker with no specific physical record.
     */
    fun showGroupPicker(
        dataSource: PhysicalListManager,
        selectionListener: SearchableListDialog.OnItemSelectedListener<NEGroup>?
    ) = groupPicker.showGroupSelectDialog(dataSource, selectionListener)

    /**
     * This and showGroupPickerForPhysical both take a physical record but call different
     * groupPicker methods. This one has no defaults. The later one defaults physical to null,
     * creation mode to false and the listener to null.
     */
    fun showPhysicalGroupPicker(
        physical: Physical?, dataSource: PhysicalListManager, isCreationMode: Boolean,
        selectionListener: SearchableListDialog.OnItemSelectedListener<NEGroup>?
    ) = groupPicker.showPhysicalGroupDialog(physical, dataSource, isCreationMode, selectionListener)

    fun showCompanyPicker(offline: Boolean, selectionListener: SearchableListDialog.OnItemSelectedListener<Company>) {
        companyPicker.show(offline, selectionListener)
    }

    fun showPositionPicker(offline: Boolean, selectionListener: SearchableListDialog.OnItemSelectedListener<AssetPosition>) {
        positionPicker.show(offline, selectionListener)
    }

    /**
     * Here ownerships are fetched by physical group id. showPartOwnershipPicker fetches them by
     * part id through the same ownershipPicker.
     */
    fun showOwnershipPicker(offline: Boolean, physicalGroupId: Int, selectionListener: SearchableListDialog.OnItemSelectedListener<AssetOwnership>) {
        ownershipPicker.fetchForPhysicalGroup(offline, physicalGroupId, selectionListener)
    }

    fun showPartOwnershipPicker(offline: Boolean, partId: Int, selectionListener: SearchableListDialog.OnItemSelectedListener<AssetOwnership>) {
        ownershipPicker.fetchForPart(offline, partId, selectionListener)
    }

    fun showGroupPickerForPhysical(physical: Physical? = null, dataSource: PhysicalListManager, isCreationMode: Boolean = false, selectionListener: SearchableListDialog.OnItemSelectedListener<NEGroup>? = null) {
        groupPicker.showNePhysicalGroupDialog(physical, dataSource, isCreationMode, selectionListener)
    }

}
