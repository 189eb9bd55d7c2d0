/*
 * Shows a list of dispatch rows in two layouts, chosen by the runtime type of each model:
 * `Bps.DataHolderDispatch` rows, and every other row, which is treated as
 * `TsFms.DataHolderDispatch`. Each holder fills its views from the model and, when tapped, opens a
 * form dialog built from that model. When the dialog reports an edited model, the holder copies
 * selected fields onto the original object in `dispatchModel` and asks the adapter to rebind that
 * row. The list is the only shared state, and its items are changed in place rather than replaced.
 */
package app.insight

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ItemTicketDispatchBpsBinding
import app.ui.binding2.TicketDispatchBinding2
import id.mit.ineom.m.android.LayoutIds
import id.mit.ineom.m.android.model.commandcenter.Bps
import id.mit.ineom.m.android.model.commandcenter.DispatchModel
import id.mit.ineom.m.android.model.commandcenter.TsFms
import result.DispatchType
import techsupport.DispatchFormFragment
import techsupport.TechSupportFormFragment

class DispatchAdapter3(
    private val dispatchModel: List<DispatchModel>,
    private val dispatchType: DispatchType
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return dispatchModel.size
    }

    /**
     * The id is the row's `siteId`, so two rows for the same site get the same id.
     */
    override fun getItemId(position: Int): Long {
        return dispatchModel[position].siteId.toLong()
    }

    /**
     * The layout resource id doubles as the view type, and `onCreateViewHolder` switches on the
     * same values. A model of any other subtype gets the TS/FMS layout and is then cast to
     * `TsFms.DataHolderDispatch` in `onBindViewHolder`, so the list must hold only these two
     * subtypes.
     */
    override fun getItemViewType(position: Int): Int {
        return when (dispatchModel[position]) {
            is Bps.DataHolderDispatch -> LayoutIds.item_ticket_dispatch_bps
            else -> LayoutIds.item_ticket_dispatch_ts_fms
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both holder classes implement the marker interface, so this only fails for a holder
        // created outside `onCreateViewHolder`.
        if (holder !is DispatchViewHolder<*>) {
            throw IllegalStateException("ViewHolder must inherit DispatchViewHolder interface")
        }
        // The cast in each branch relies on `getItemViewType` having picked the holder from the
        // same model type.
        when (holder) {
            is BpsViewHolder -> {
                holder.bind(dispatchModel[position] as Bps.DataHolderDispatch)
            }
            is TsFmsViewHolder -> {
                holder.bind(dispatchModel[position] as TsFms.DataHolderDispatch)
            }
        }
    }

    /**
     * Any view type other than the BPS layout id falls through to the TS/FMS binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LayoutIds.item_ticket_dispatch_bps -> BpsViewHolder(
                ItemTicketDispatchBpsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            else -> TsFmsViewHolder(
                TicketDispatchBinding2.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    /**
     * Shows the site, priority and broadcast target of a BPS dispatch, and edits them through
     * `DispatchFormFragment`.
     */
    inner class BpsViewHolder(private val binding: ItemTicketDispatchBpsBinding) :
        RecyclerView.ViewHolder(binding.root), DispatchViewHolder<Bps.DataHolderDispatch> {

        fun bind(model: Bps.DataHolderDispatch) {
            binding.apply {
                // Site code "S01" and name "Main" display as "S01-Main".
                tvSiteId.text = "${model.siteCode}-${model.siteName}"
                tvPriority.text = model.priorityName
                tvBroadcastTo.text = if (model.isAssignedToGroup) "All BPS" else model.selectedMbpName
                // The listener is set again on every bind so that it captures the model currently
                // shown by this recycled holder.
                editableContainer.setOnClickListener {
                    onViewClick(model, this@BpsViewHolder, this@DispatchAdapter3, it)
                }
            }
        }

        /**
         * The context cast needs the list to be hosted directly in an `AppCompatActivity`; any
         * other context throws `ClassCastException`.
         */
        private fun onViewClick(model: Bps.DataHolderDispatch, holder: BpsViewHolder, adapter: DispatchAdapter3, view: View) {
            val dispatchFormFragment = DispatchFormFragment.newInstance(model).setUpdatingModelListener {
                onDispatchSelected(model, adapter, holder, it)
            }
            dispatchFormFragment.show((holder.itemView.context as AppCompatActivity).supportFragmentManager, null)
        }

        /**
         * `oldDispatch` is the same object that sits in `dispatchModel`, so these assignments
         * change the adapter's data. The notify call then triggers a rebind that shows the new
         * values.
         */
        private fun onDispatchSelected(
            oldDispatch: Bps.DataHolderDispatch,
            adapter: DispatchAdapter3,
            holder: BpsViewHolder,
            updatedModel: Bps.DataHolderDispatch
        ) {
            oldDispatch.apply {
                priorityId = updatedModel.priorityId
                priorityName = updatedModel.priorityName
                // A group update only sets the flag. A non-group update clears the flag and
                // copies the MBP id, code and name.
                if (updatedModel.isAssignedToGroup) {
                    // The stored MBP fields keep their previous values, but `bind` shows "All BPS"
                    // while this flag is set.
                    isAssignedToGroup = true
                } else {
                    isAssignedToGroup = false
                    selectedMbpId = updatedModel.selectedMbpId
                    selectedMbpCode = updatedModel.selectedMbpCode
                    selectedMbpName = updatedModel.selectedMbpName
                }
            }
            // `bindingAdapterPosition` gives the row's position at the moment the dialog returns,
            // which may differ from where it was bound.
            adapter.notifyItemChanged(holder.bindingAdapterPosition)
        }
    }

    /**
     * Shows the site, urgency, type and activity of a TS/FMS dispatch, and edits them through
     * `TechSupportFormFragment`.
     */
    inner class TsFmsViewHolder(private val binding: TicketDispatchBinding2) :
        RecyclerView.ViewHolder(binding.root), DispatchViewHolder<TsFms.DataHolderDispatch> {

        fun bind(model: TsFms.DataHolderDispatch) {
            binding.apply {
                siteIdText.text = "${model.siteCode}-${model.siteName}"
                // A missing urgency is shown as "-".
                ticketUrgencyText.text = when (model.urgencyName) {
                    null -> "-"
                    else -> model.urgencyName.toString()
                }
                typeText.text = model.typeName.toString()
                activityText.text = model.activityName
                activityExplainText.text = model.activityExplanation
                editableContainer.setOnClickListener {
                    onViewClick(model, this@TsFmsViewHolder, this@DispatchAdapter3, it)
                }
            }
        }

        /**
         * Same flow as the BPS holder, and the host context must again be an `AppCompatActivity`.
         */
        private fun onViewClick(model: TsFms.DataHolderDispatch, holder: TsFmsViewHolder, adapter: DispatchAdapter3, view: View) {
            val techSupportFormFragment = TechSupportFormFragment.newInstance(model).setOnUpdatingModelListener {
                onDispatchSelected(model, adapter, holder, it)
            }
            techSupportFormFragment.show((holder.itemView.context as AppCompatActivity).supportFragmentManager, null)
        }

        /**
         * Only the urgency, type and activity fields are overwritten; the site fields stay as they
         * were.
         */
        private fun onDispatchSelected(
            dispatch: TsFms.DataHolderDispatch,
            adapter: DispatchAdapter3,
            holder: TsFmsViewHolder,
            updatedModel: TsFms.DataHolderDispatch
        ) {
            dispatch.apply {
                urgencyId = updatedModel.urgencyId
                urgencyName = updatedModel.urgencyName
                typeId = updatedModel.typeId
                typeName = updatedModel.typeName
                activityName = updatedModel.activityName
                activityExplanation = updatedModel.activityExplanation
            }
            adapter.notifyItemChanged(holder.bindingAdapterPosition)
        }
    }

    /**
     * Has no members and serves only as the type check in `onBindViewHolder`.
     */
    interface DispatchViewHolder<T : DispatchModel>
}
