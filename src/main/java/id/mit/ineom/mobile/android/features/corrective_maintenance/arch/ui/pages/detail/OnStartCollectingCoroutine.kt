/*
 * Chooses the next page status from the form status and form type, or hands off to upload marking
 * for an active donation form. For status 320 it also downloads default form structures and values
 * for every asset after the first. Progress shows only on a BaseActivity, and the download ends
 * with form validation setup or an error message.
 */
package id.mit.ineom.mobile.android.features.corrective_maintenance.arch.ui.pages.detail

import android.content.Context
import android.widget.Toast
import app.base2.BaseActivity
import app.dialog.showErrorActivityMessage
import app.events.AssetActivitySimpleValue
import app.events.Result
import id.mit.ineom.m.android.R
import id.mit.ineom.m.android.model.AssetWithDetail
import app.maintenance.FormJsonUtil
import app.maintenance.FormStore
import maintenance.ResMgmtUtil

internal class OnStartCollectingCoroutine(
    private val viewModel: ResourceManagementAssetDetailViewModel,
    private val context: Context
) {
    suspend operator fun invoke(
        data: AssetActivitySimpleValue?,
        status: Int,
        assetList: Result<List<AssetWithDetail>?>
    ) {
        val list = assetList.orNull

        // Checked in order: an inactive status gives -16, missing data or a non-donation form
        // gives 15, and an active donation form returns early after marking upload, leaving
        // pageStatus unchanged.
        val nextStatus = when {
            !FormStore.instance.isActiveStatus(status) -> -16
            data == null || !ResMgmtUtil.isDonationFormType(data.formId) -> 15
            else -> {
                viewModel.markUploadingStatus(context)
                return
            }
        }

        viewModel.pageStatus.value = nextStatus

        // This block also runs when pageStatus was just set to -16 or 15; only the early return
        // skips it.
        if (status == 320) {
            // The first entry is skipped: four assets give three to download, while a null or
            // one-item list gives an empty list.
            val assetListWithoutTower = if (list != null && list.size > 1) {
                list.subList(1, list.size)
            } else {
                listOf()
            }
            val activity = if (context is BaseActivity) {
                context
            } else {
                null
            }

            // The initial "0 of n" progress shows only when there is something to download and a
            // BaseActivity to show it on.
            if (assetListWithoutTower.isNotEmpty() && activity != null) {
                FormJsonUtil.showProgress(
                    activity, context.getString(
                        R.string.text_downloading_form_structure_and_values,
                        0,
                        assetListWithoutTower.size
                    ), 0, assetListWithoutTower.size
                )
            }

            viewModel.getAllDefaultAssetFormStructureAndValues(
                context,
                assetListWithoutTower,
                { progress, total ->
                    if (activity != null) {
                        FormJsonUtil.showProgress(
                            activity, context.getString(
                                R.string.text_downloading_form_structure_and_values,
                                progress,
                                total
                            ), progress, total
                        )
                    }
                }, { _, success, _ ->
                    if (activity != null) {
                        FormJsonUtil.hideProgress(activity)
                    }
                    if (success) {
                        viewModel.initFormValidationAndReview()
                    } else {
                        val message = context.getString(R.string.text_error_while_downloading_form)
                        // Falls back to a toast when there is no activity or when
                        // showErrorActivityMessage returns null.
                        if (activity == null || activity.showErrorActivityMessage(message) == null) {
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            )
        }
    }

}
