/*
 * Shows SLA/OLA timing for a ticket: a level-zero summary in form fields plus a list of per-level
 * rows. Subclasses supply the rows through buildItems. setupContent must run first, because it
 * makes the section expandable and installs a fresh row adapter. onTicketBound then fills the
 * forms and hands the list from buildItems to that adapter, which redraws every row. Durations are
 * coloured by comparing them with their maximum, and onEditModeChanged switches the four summary
 * forms together.
 */
package ticketdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import android.annotation.SuppressLint
import app.common.applyStatus
import app.common.applyStatusToForm
import app.common.toTimeString
import app.dialog.setupExpandable as bindExpandable
import app.res2.ColorDrawableIds
import app.ticket2.Ticket2
import app.ui.binding3.SlaDetailItemBinding
import app.ui.binding3.SlaOlaDetailBinding
import app.util.units.intDpToPx

abstract class AbstractSlaOlaDetailFragment : BaseTicketDetailFragment3<SlaOlaDetailBinding>() {
    /**
     * Holds the whole list and replaces it in one step with no diffing, so each submit rebinds
     * every visible row.
     */
    private class SlaDetailAdapter : RecyclerView.Adapter<SlaDetailAdapter.SlaDetailViewHolder>() {
        private var items: List<SlaDetail> = emptyList()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlaDetailViewHolder {
            val binding = SlaDetailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SlaDetailViewHolder(binding)
        }

        override fun onBindViewHolder(holder: SlaDetailViewHolder, position: Int) =
            holder.bind(items[position])

        override fun getItemCount() = items.size

        @SuppressLint("NotifyDataSetChanged")
        fun submitItems(items: List<SlaDetail>) {
            this.items = items
            notifyDataSetChanged()
        }

        class SlaDetailViewHolder(private val binding: SlaDetailItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(slaDetail: SlaDetail) {
                val context = binding.root.context
                with(binding) {
                    textFieldName.text = slaDetail.name

                    textFieldStatus.applyStatus(slaDetail.sla.status)

                    // A null duration and a null max both count as 0, so a row turns
                    // secondary-coloured only when duration is strictly above the max: 90 against
                    // 60 does, while 60 against 60 or both null stays green.
                    textFieldDuration.setTextColor(
                        if ((slaDetail.sla.duration ?: 0L) > (slaDetail.sla.maxDuration ?: 0L)) ContextCompat.getColor(
                            context, ColorDrawableIds.cts_colorSecondary
                        )
                        else ContextCompat.getColor(context, ColorDrawableIds.cts_green_active)
                    )
                    textFieldDuration.text = slaDetail.sla.duration.toTimeString

                    textFieldMaxDuration.setTextColor(ContextCompat.getColor(context, ColorDrawableIds.cts_green_active))
                    textFieldMaxDuration.text = slaDetail.sla.maxDuration.toTimeString

                    // Child rows get a 12 dp start inset so they read as nested; the call also
                    // sets top, end and bottom padding to zero, overriding any layout values.
                    val paddingStartPx = if (slaDetail.child) 12.intDpToPx(root.context) else 0
                    textFieldName.setPadding(paddingStartPx, 0, 0, 0)
                }
            }
        }
    }

    /**
     * Gives the rows the adapter shows, in the returned order; it is called on every ticket bind.
     */
    abstract fun buildItems(ticket: Ticket2): List<SlaDetail>

    override fun setupContent() {
        with(binding) {
            containerSlaHeader.bindExpandable(expandableSla, expandableIndicatorSla)
            textSubtitleSla.setSummaryText(expandableSla)
            with(recyclerviewSlaDetail) {
                // The adapter is created once here; onTicketBound casts it back, so binding a
                // ticket before setupContent has run fails.
                adapter = SlaDetailAdapter()
            }
        }
    }

    override fun onTicketBound(ticket: Ticket2) {
        with(binding) {
            // With no assignee, an empty value is written.
            formEscalationState.setValue(ticket.assignee?.itemName ?: "")
            formStatus.applyStatusToForm(ticket.levelZero?.status)
            formMaxDuration.setTextColor(ContextCompat.getColor(requireContext(), ColorDrawableIds.cts_green_active))
            // Uses the same rule as the rows: a level-zero duration above its max is
            // secondary-coloured, with nulls read as 0; otherwise it is green.
            formDuration.setTextColor(
                if ((ticket.levelZero?.duration ?: 0L) > (ticket.levelZero?.maxDuration
                        ?: 0L)) ContextCompat.getColor(requireContext(), ColorDrawableIds.cts_colorSecondary)
                else ContextCompat.getColor(requireContext(), ColorDrawableIds.cts_green_active)
            )
            formDuration.setValue(ticket.levelZero?.duration.toTimeString)
            formMaxDuration.setValue(ticket.levelZero?.maxDuration.toTimeString)

            with(recyclerviewSlaDetail) {
                (adapter as SlaDetailAdapter).submitItems(buildItems(ticket))
            }
        }
    }

    /**
     * Only the four summary forms follow edit mode; the row list is not touched.
     */
    override fun onEditModeChanged(isEditMode: Boolean) {
        with(binding) {
            formEscalationState.editMode = isEditMode
            formStatus.editMode = isEditMode
            formDuration.editMode = isEditMode
            formMaxDuration.editMode = isEditMode
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): SlaOlaDetailBinding = SlaOlaDetailBinding.inflate(layoutInflater, container, false)
}
