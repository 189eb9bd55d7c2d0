/*
 * Wraps a consumed non-null list of triples in a ProcessRejectionAll action and sends it through
 * actionHandler. A null value sends nothing.
 */
package app.cellconfig

import app.result.SingleUseValue
import id.mit.ineom.android.obj.Triple
import approval.data.EditAssetApprovalViewModel

fun NEApprovalItemFragment.equipmentListCollector(result: SingleUseValue<MutableList<Triple<String, String, MutableList<String>>>?>) {
    result.take()?.let {
        neViewModel.actionHandler.send(EditAssetApprovalViewModel.Action.ProcessRejectionAll(it))
    }
}
