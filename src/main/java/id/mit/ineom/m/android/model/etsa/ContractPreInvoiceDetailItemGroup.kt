/*
 * Holds one work scope heading built from a ContractKPIItemDetail, with childCount starting at
 * one.
 */
package id.mit.ineom.m.android.model.etsa

class ContractPreInvoiceDetailItemGroup {
    /**
     * The constructor never assigns this, so it stays 0.
     */
    var preInvoiceGroupId=0
    lateinit var preInvoiceGroupOrder:String
    lateinit var workScopeId: String
    lateinit var workScopeName: String
    var childCount=0

    constructor(detailItem: ContractKPIItemDetail){
        // If a source value is null, toString gives the text "null" instead of failing.
        this.workScopeId=detailItem.workScopeId.toString()
        this.workScopeName=detailItem.workscopeName.toString()
        this.childCount++
        this.preInvoiceGroupOrder=detailItem.boqDetailWorkscope.toString()
    }
}
