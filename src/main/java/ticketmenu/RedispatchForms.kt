/*
 * Builds the stack of organization picklists in the redispatch sheet and rebuilds it from one-shot
 * form updates. updateOrganizationForms consumes a FormUpdate and either replaces all forms with
 * one, trims the forms after an index and shows a loading row, or removes that row and may append
 * an empty form. Each form added by addFormAtBottom sends chip changes back through onFormInserted
 * as InsertOrganization events. The extensions on RedispatchUiState decide whether a submit is
 * allowed from the selected user and the organizations in listForm.
 */
package ticketmenu

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.common.findNthLast
import app.res2.LayoutIds
import app.res2.StringResources
import app.result.SingleUseValue
import app.ticket2.Organization
import id.mit.cts.data.ApiResult
import id.mit.cts.ui.view.ActoPicklistSelectionFormView
import id.mit.cts.ui.view.SelectionChipItem
import id.mit.cts.ui.view.SelectionFormView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import selectiondialog.FilterField
import ticket.query.SelectionFilter
import ticket.query.SelectionOperator
import ticket.update.ErrorHandler
import app.common.handleResult

private val Organization?.hasOrganization: Boolean get() = this != null

/**
 * Passes n = 1 and a non-null test to findNthLast over listForm, so null (unfilled) form entries
 * are never picked.
 */
val RedispatchBottomSheetViewModel.RedispatchUiState.lastOrganization: Organization?
    get() = listForm.findNthLast(1) { it.hasOrganization }

/**
 * True once a user is chosen or lastOrganization finds an organization; both null means nothing
 * can be submitted.
 */
val RedispatchBottomSheetViewModel.RedispatchUiState.isSubmitEligible: Boolean
    get() = selectedUser != null || lastOrganization != null

/**
 * Only a public entry point: all work is done by updateOrganizationForms with the same arguments.
 */
fun LinearLayout.addOrganizationForms(
    lifecycleOwner: LifecycleOwner,
    errorHandler: ErrorHandler?,
    personPicklist: ActoPicklistSelectionFormView,
    formUpdateEvent: SingleUseValue<RedispatchBottomSheetViewModel.FormUpdate>,
    onFormInserted: (RedispatchBottomSheetViewModel.Insertion.InsertOrganization) -> Unit
) = updateOrganizationForms(lifecycleOwner, errorHandler, personPicklist, formUpdateEvent, onFormInserted)

/**
 * Appends one organization picklist at the end of the layout, restricted to children of the
 * previous form's organization, and returns it.
 */
private fun LinearLayout.addFormAtBottom(
    lifecycleOwner: LifecycleOwner,
    index: Int,
    forms: List<Organization?>,
    organization: Organization?,
    onFormInserted: (RedispatchBottomSheetViewModel.Insertion.InsertOrganization) -> Unit
): SelectionFormView {
    // Numbers the label from the current child count, so with 2 views already in the layout the
    // new form's label gets 3.
    val label = context.getString(
        StringResources.acto_organization_from_label,
        childCount + 1
    )
    val picklist = SelectionPicklistView(context, label)
        .apply {
            this.selectionAction = FilterField.ORGANIZATION
            this.editMode = true
            // For index 0, getOrNull(-1) gives null, so the first form has no filter; an unfilled
            // previous entry also leaves it unfiltered.
            this.selectionFilter = forms.getOrNull(index - 1)?.let {
                { buildParentOrganizationFilter(it) }
            }
        }
        .also(this::addView)
    // Each change reports the index, the last chip's tag as an Organization (null if cleared or of
    // another type) and forms. It is collected only while STARTED and the picklist is attached.
    fun collectChanges(): Job = lifecycleOwner.lifecycleScope.launch {
        picklist.changeEvent
            .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect { chips ->
                onFormInserted.invoke(
                    RedispatchBottomSheetViewModel.Insertion.InsertOrganization(
                        index,
                        chips.lastOrNull()?.tag as? Organization,
                        forms,
                        fromUser = false
                    )
                )
            }
    }
    // The collector is restarted on reattach only if it is no longer active, and cancelled on
    // detach, so a detached picklist sends no events.
    var collectorJob = collectChanges()
    picklist.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            if (!collectorJob.isActive) collectorJob = collectChanges()
        }

        override fun onViewDetachedFromWindow(v: View) {
            collectorJob.cancel()
        }
    })
    // The organization is stored as the chip's tag, which is what the collector reads back as the
    // chip's Organization.
    val initialChip = organization?.let {
        SelectionChipItem(
            it.itemId,
            it.itemCode,
            it.itemName,
            true,
            it
        )
    }
    // With no organization the list is empty and the form starts with no chip.
    picklist.setVisibleChipSelectionList(listOfNotNull(initialChip))

    return picklist
}

/**
 * Limits picklist results to organizations whose orgParentId equals the parent's id as a string.
 */
private fun buildParentOrganizationFilter(parent: Organization): List<SelectionFilter> {
    return listOf(
        SelectionFilter(
            property = "orgParentId",
            operator = SelectionOperator.EQUAL
        ).apply { stringValue = parent.id.toString() }
    )
}

private fun LinearLayout.showLoadingPlaceholder(
) {
    // Returns early if a placeholder already exists, so repeated invalidations do not stack
    // loading rows.
    if (findViewWithTag<View>(TAG_LOADING) != null) return

    View.inflate(context, LayoutIds.layout_shimmer_redispatch_orgform, null)
        .also { it.tag = TAG_LOADING }
        .also(this::addView)
}

private fun LinearLayout.updateOrganizationForms(
    lifecycleOwner: LifecycleOwner,
    eventHandler: ErrorHandler?,
    formUser: ActoPicklistSelectionFormView,
    formStateEvent: SingleUseValue<RedispatchBottomSheetViewModel.FormUpdate>,
    onOrganizationInserted: (RedispatchBottomSheetViewModel.Insertion.InsertOrganization) -> Unit
) {
    // take() consumes the event, so an update applied once is not applied again on a later call.
    formStateEvent.take()?.let {
        when (it) {
            is RedispatchBottomSheetViewModel.FormUpdate.InsertOnTop -> {
                // Clears every form, loading row included, before adding the single new form.
                removeAllViews()
                addFormAtBottom(lifecycleOwner, it.index, it.currentFormList, it.organization, onOrganizationInserted)
            }
            is RedispatchBottomSheetViewModel.FormUpdate.Invalidation -> {
                formUser.validate()
                // childCount is read once because each removal shrinks it; always removing at
                // index + 1 works since later views shift down. Example: index 1 with 4 children
                // loops i = 2, 3 and leaves children 0 and 1.
                val childCount = childCount
                for (i in (it.index + 1) until childCount) {
                    removeViewAt(it.index + 1)
                }
                showLoadingPlaceholder()
            }
            is RedispatchBottomSheetViewModel.FormUpdate.NextLoadCandidate -> {
                // Removes the loading row first, whatever the result.
                findViewWithTag<View>(TAG_LOADING)?.let { removeView(it) }
                val result = it.showNextForm
                when (result) {
                    is ApiResult.Success -> {
                        // Success(true) appends an empty form; Success(false) adds nothing; any
                        // other result goes to the error handler only if one was given.
                        if (result.value) {
                            addFormAtBottom(lifecycleOwner, it.index, it.currentFormList, null, onOrganizationInserted)
                        }
                    }
                    else -> eventHandler?.let { result.handleResult(context, it, false) }
                }
            }
        }
    }
}

private const val TAG_LOADING = "<loading_tag>"
