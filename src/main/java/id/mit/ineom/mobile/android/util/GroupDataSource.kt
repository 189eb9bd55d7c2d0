package id.mit.ineom.mobile.android.util

/**
 * The physical check screen's data source under the name its group pickers and session holder use:
 * it is PhysicalListManager (neGroups, neGroupItems, neGroupsFromNe, isSearchOnly, physicals, refresh).
 */
typealias GroupDataSource = PhysicalListManager
