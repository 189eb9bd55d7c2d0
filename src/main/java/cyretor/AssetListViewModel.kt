package cyretor

import id.mit.ineom.m.android.features.corrective_maintenance.arch.ui.pages.asset_selection_witch.ResourceManagementAssetListViewModel

/** The cyretor pages' asset list view model is part 15's ResourceManagementAssetListViewModel. */
typealias AssetListViewModel = ResourceManagementAssetListViewModel
