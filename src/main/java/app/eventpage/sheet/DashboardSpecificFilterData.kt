/*
 * Pairs one data source id with the list of filters that belong to it.
 */
package app.eventpage.sheet

import app.model4.DataSourceFilter

data class DashboardSpecificFilterData(
    val dataSourceId: Int,
    val filterData: List<DataSourceFilter>,
)
