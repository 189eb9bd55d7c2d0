/*
 * Shows a ticket's assignee and organization as chips in two selection form views, and lets the
 * user change them through a redispatch bottom sheet. Tapping either view opens the sheet with the
 * current ticket. Its result is sent to the view model as an EditField action, which changes the
 * ticket and then redraws both chips. The form-detail base class passes each ticket from the view
 * model's ticketFields to onTicketBound while the fragment is started.
 */
package ticketdetail

import androidx.viewbinding.ViewBinding
import id.mit.cts.ui.view.SelectionChipItem
import id.mit.cts.ui.view.SelectionFormView
import app.ticket2.MutableTicket
import app.ticket2.Organization
import app.ticket2.Ticket2
import app.ticket2.User2
import ticketmenu.RedispatchBottomSheetDialogFragment
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class BaseTicketDetailFragment<VB : ViewBinding> : BaseTicketDetailFragment3<VB>() {

    abstract fun getOrganizationView(): SelectionFormView
    abstract fun getAssigneeView(): SelectionFormView

    /**
     * Both views open the same sheet; the tapped view is captured so that its name later decides
     * which field is edited.
     */
    private fun bindSelectionClick(view: SelectionFormView) {
        val fragment = this
        view.setOnSelectClickListener { showAssigneeDialog(fragment, view) }
    }

    /**
     * Builds at most one chip per view, labelled by user code or organization alias and falling
     * back to the name; a user with no code shows its name, and a null value empties that view's
     * chip list.
     */
    private fun updateChips(assignee: User2?, organization: Organization?) {
        // Update views
        val assignee = assignee?.let { user ->
            SelectionChipItem(
                "${user.getId()}",
                user.getCode() ?: user.getName(),
                user.getFullName() ?: user.getName(),
                tag = user,
            )
        }
        getAssigneeView().setVisibleChipSelectionList(listOfNotNull(assignee))
        val organization = organization?.let { organization ->
            SelectionChipItem(
                "${organization.id}",
                organization.alias ?: organization.name,
                organization.name,
                tag = organization,
            )
        }
        getOrganizationView().setVisibleChipSelectionList(listOfNotNull(organization))
    }

    override fun onTicketBound(ticket: Ticket2) {
        updateChips(ticket.assignee, ticket.organization)
    }

    override fun onEditModeChanged(isEditMode: Boolean) {
        getAssigneeView().editMode = isEditMode
        getOrganizationView().editMode = isEditMode
    }

    override fun setupContent() {
        bindSelectionClick(getAssigneeView())
        bindSelectionClick(getOrganizationView())
    }

    companion object {
        private fun showAssigneeDialog(fragment: BaseTicketDetailFragment<*>, view: SelectionFormView) {
            RedispatchBottomSheetDialogFragment.createResultListener(fragment.viewModel.ticketFields.value, fragment) { user, organization ->
                applySelectionEdit(fragment, view, user, organization)
            }.show()
        }

        private fun applySelectionEdit(fragment: BaseTicketDetailFragment<*>, view: SelectionFormView, user: User2?, organization: Organization?) {
            // The view's name is the field key, and the block runs with the MutableTicket as its
            // receiver, which is why this is passed on as the ticket.
            fragment.viewModel.actionHandler(SharedTicketDetailViewModel.TicketDetailAction.EditField(view.name) {
                fillSelection(user, organization, fragment, view, this)
            })
        }

        /**
         * A chosen user wins and brings its own organization; an organization alone clears the
         * assignee; both null throws IllegalStateException, as does a user without an
         * organization.
         */
        private fun fillSelection(user: User2?, organization: Organization?, fragment: BaseTicketDetailFragment<*>, view: SelectionFormView, ticket: MutableTicket) {
            if (user != null) {
                ticket.assignee = user
                ticket.organization = user.getOrganization() ?: error("Organization should not be null at this point")
            } else if (organization != null) {
                ticket.organization = organization
                ticket.assignee = null
            } else {
                error("User and Organization cannot be null at the same time")
            }
            // Chips are redrawn from the ticket after the change, not from the raw arguments, so
            // they show what was actually stored.
            fragment.updateChips(ticket.assignee, ticket.organization)
        }
    }
}

abstract class BaseTicketFormDetailFragment<VB : ViewBinding> : BaseTicketFragment<VB>() {

    /** create or populate subviews to UI on every update.
     * This method runs only when lifecycle started */
    protected open fun onTicketBound(ticket: Ticket2) {}

    @SuppressLint("UnsafeRepeatOnLifecycleDetector")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Repeats on the fragment's own lifecycle, not the view's
            this@BaseTicketFormDetailFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels an unfinished onTicketBound when a newer ticket arrives,
                // and the whole collection stops below STARTED and starts again on return.
                viewModel.ticketFields.collectLatest {
                    onTicketBound(it)
                }
            }
        }
    }
}
