/*
 * Holds a list of ContractKPI entries with start and end dates kept as strings.
 */
package id.mit.ineom.m.android.model.etsa

import java.util.ArrayList

class ContractKPIGroup {
    lateinit var endDate:String
    lateinit var startDate:String
    lateinit var list:ArrayList<ContractKPI>
}
