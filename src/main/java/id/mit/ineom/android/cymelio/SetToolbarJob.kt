/*
 * Builds the asset form toolbar from the form type, the current asset and the form context, then
 * hands the result to the fragment's view model. The title and subtitle depend on whether the form
 * creates or shows an asset. Action icons are added only for an editable current asset.
 */
package id.mit.ineom.android.cymelio

import app.res3.ColorResources
import app.res3.DrawableIds
import app.asset.FormContext
import id.mit.ineom.m.android.cymelio.model.AssetHierarchyFormType
import cymelio.res.StringIds

internal fun SetToolbarJob(fragment: AssetFormFragment, formContext: FormContext, enabled: Boolean) {
    NavDestinationsBuilder().apply {
        setTitle(
            fragment.run {
                // A detail form takes its title from the current asset's part name, which can be
                // null. Every other case, including a null form type, uses the create-new text.
                when (formViewModel.formType) {
                    is AssetHierarchyFormType.FormTypeDetail -> {
                        assetViewModel.currentAsset.value?.part?.name
                    }

                    else -> {
                        fragment.getString(StringIds.cymelio_create_new_asset)
                    }
                }
            }
        )
        // For a create form, the subtitle names the last entry of the rail. Its last() throws if
        // the rail is empty, so the rail must hold at least one entry.
        setSubtitle(
            when (val type = fragment.formViewModel.formType) {
                is AssetHierarchyFormType.FormTypeCreate -> {
                    "Inside of ${type.rail.last().name}"
                }

                is AssetHierarchyFormType.FormTypeDetail -> {
                    fragment.assetViewModel.currentAsset.value?.barcodeNumber
                }

                null -> ""
            }
        )
        setShowBottomLine(false)
        setStartActionIcon {
            setId(17)
            setIcon(DrawableIds.flowui_ic_back)
        }
        // With no current asset yet, the toolbar keeps only the back icon.
        fragment.assetViewModel.currentAsset.value?.also {
            if (it.isEditable) {
                // Edit mode is checked first, so the id 5 icon never appears while editing. For
                // example, an editable asset outside edit mode, with a ticket target and a detail
                // form, gets the untinted id 5 icon.
                when {
                    formContext.editMode -> addActionIcon {
                        setId(16)
                        setIcon(DrawableIds.flowui_fill_high_quality_1)
                        // The tint follows the enabled flag: primary color when enabled, basic
                        // icon tint otherwise.
                        setTint(
                            when (enabled) {
                                true -> ColorResources.component_color_primary_600
                                false -> ColorResources.basicIconTint
                            }
                        )
                    }

                    fragment.formViewModel.activityType is AssetNavigationTarget.TicketTarget &&
                            fragment.formViewModel.formType is AssetHierarchyFormType.FormTypeDetail -> {
                        addActionIcon {
                            setId(5)
                            setIcon(DrawableIds.flowui_ic_edit)
                        }
                    }

                    else -> addActionIcon {
                        setId(16)
                        setIcon(DrawableIds.flowui_fill_high_quality_1)
                        setTint(
                            when (enabled) {
                                true -> ColorResources.component_color_primary_600
                                false -> ColorResources.basicIconTint
                            }
                        )
                    }
                }
            }
        }
    }.build().apply { fragment.viewModel.setToolbar(this) }
}
