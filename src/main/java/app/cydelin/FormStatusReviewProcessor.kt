/*
 * Turns validation results into the list shown in a form-status review: one summary item for the
 * main form, followed by one item per asset-activity collection. Each collection is labelled with
 * the view model's related activity and filtered by the status code given for it. When a
 * collection has no tab labels, a single message row explains why.
 */
package app.cydelin

import android.content.Context
import app.maintenance.MaintenanceReportMapper
import id.mit.ineom.m.android.R
import app.events.FormValidationResult
import app.form3.TicketForm
import app.component.FormValidationResult as SsFormValidationResult
import app.list.ItemListAdapter

internal class FormStatusReviewProcessor(private val viewModel: ResourceManagementFormPageViewModel, private val context: Context) {
    internal suspend fun buildFormStatusReviews(
        form: TicketForm?,
        mainFormResult: FormValidationResult?,
        fields: Map<Int, List<SsFormValidationResult>>?,
        statusCode: Map<Int, Int>?,
    ): List<ItemListAdapter.ListItem>? {
        // Returns null both when there is no form and when the main-form result is missing.
        if (form == null) {
            return null
        } else if (mainFormResult != null) {
            val realm = viewModel.realm
            val ticketId = form.ticketId.dataOrNull
            val maintenanceFormId = form.maintenanceFormId.dataOrNull
            val mainFormTitle = context.getString(R.string.text_main_form)

            val mainFormItem = MaintenanceReportMapper.buildFormValidationSummary(
                mainFormResult,
                realm,
                ticketId as Int,
                maintenanceFormId as Int,
                mainFormTitle,
            )

            val items: MutableList<ItemListAdapter.ListItem> = fields?.mapNotNull { entry ->
                val collectionId = entry.key
                // Collections with no related activity are dropped from the list.
                val assetActivity = viewModel.getRelatedActivity(collectionId) ?: return@mapNotNull null

                // Tab labels are numbered from 1. Results for which buildTabLabel yields null are
                // skipped, so subItems can be shorter than entry.value.
                val subItems = entry.value.mapIndexedNotNull { index, item ->
                    val formTicketId = form.ticketId.dataOrNull as Int
                    MaintenanceReportMapper.buildTabLabel(
                        item,
                        viewModel.realm,
                        index + 1,
                        formTicketId,
                    )
                }

                val status = statusCode?.get(collectionId)

                // This is true only when the collection had results but none produced a label. For
                // example, three results that all give null labels count as not submitted, while
                // an empty result list does not.
                val notSubmitted =
                    if (subItems.isEmpty() && entry.value.isNotEmpty()) {
                        true
                    } else {
                        false
                    }

                // collections with a status code of 400 or above are left out
                val item =
                    when (status?.compareTo(400)) {
                        0 -> run {
                            return@mapNotNull null
                        }

                        1 -> run {
                            return@mapNotNull null
                        }

                        else -> run {
                            // An empty result list gets the no-selected-asset message, and a
                            // non-empty one with no labels gets the not-submitted message. A null
                            // status code also falls into this branch.
                            val message = if (!notSubmitted) {
                                context.getString(R.string.text_no_selected_asset)
                            } else {
                                context.getString(
                                    R.string.text_form_has_not_been_submitted,
                                )
                            }

                            val title = assetActivity.displayLabel
                            // The message row is used only when there are no labels, so every kept
                            // collection has at least one row.
                            val rows = if (subItems.isEmpty()) {
                                listOf(ItemListAdapter.SubItem(message))
                            } else {
                                subItems
                            }

                            ItemListAdapter.ListItem(title, rows)
                        }
                    }
                item
            }?.toMutableList() ?: ArrayList()

            // The main-form summary goes first. The collections follow the iteration order of
            // fields.
            if (mainFormItem != null) {
                items.add(0, mainFormItem)
            }

            return items
        }
        return null
    }
}
