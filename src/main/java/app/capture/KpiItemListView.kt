/*
 * Declares a list fragment of KPI item details, passing null to its base.
 */
package app.capture

import id.mit.ineom.m.android.model.etsa.ContractKPIItemDetail

class KpiItemListView protected constructor() :
    BaseListFragment2<ContractKPIItemDetail>(null) {

    companion object {

    }

}
