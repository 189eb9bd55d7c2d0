/*
 * View contract for a physical-asset screen. It exposes a ticket filter, evaluators for dynamic
 * properties and additional data, the searchable rows and a parent NE. It takes byte-coded actions
 * on a Physical, asset refreshes and NE selection by id. It also checks whether a given parent is
 * valid.
 */
package app.callbacks3

import id.mit.ineom.m.android.db.AssetAdditionalData
import id.mit.ineom.m.android.db.DynamicProps
import id.mit.ineom.m.android.model.NEPhysical
import id.mit.ineom.m.android.model.Physical
import id.mit.ineom.mobile.android.util.ComponentEvaluator
import id.mit.ineom.mobile.android.util.PhysicalTicketActions

interface AssetPhysicalView {
    val assetFilter : PhysicalTicketActions
    val dynamicProps : ComponentEvaluator<DynamicProps>
    val additionalData : ComponentEvaluator<AssetAdditionalData>
    val items : List<SearchableRow>

    fun onPhysicalAction(code : Byte,physical: Physical)
    fun refreshAssets()
    fun selectNe(neId: String)
    val neParent: NEPhysical
    fun isParentValid(parent: NEPhysical): Boolean
}
