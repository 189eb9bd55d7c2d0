/*
 * Shows a fixed list of GeneralListAction entries as cards, each with an icon, a label and a click
 * handler. onCreateViewHolder inflates one TicketActionItemBinding per holder. onBindViewHolder
 * passes the item at that position to ActionViewHolder.bind, which paints the card and icon and
 * routes the click back to the onClickListener given at construction. The list is read only by
 * index and never changed here, so its size fixes getItemCount.
 */
package app.ui5

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.discuss.loadDrawable
import app.discuss.resolveColor
import app.discuss.setImageTintRes
import app.model4.GeneralListAction
import app.res3.ColorResources
import app.ui.binding2.TicketActionItemBinding
import com.bumptech.glide.Glide
import id.mit.ineom.m.android.DrawableResources

class ActionListAdapter(
    val context: Context,
    private val actionList: List<GeneralListAction>,
    val onClickListener: (GeneralListAction) -> Unit,
) : RecyclerView.Adapter<ActionListAdapter.ActionViewHolder>() {
    override fun onBindViewHolder(
        holder: ActionViewHolder,
        position: Int,
    ) {
        holder.bind(actionList[position], position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ActionViewHolder {
        val binding =
            TicketActionItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false,
            )
        return ActionViewHolder(binding)
    }

    override fun getItemCount() = actionList.size

    inner class ActionViewHolder(
        private val binding: TicketActionItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: GeneralListAction,
            position: Int,
        ) {
            binding.containerAction.setCardBackgroundColor(
                resolveColor(
                    context,
                    ColorResources.actionButtonBg,
                ),
            )

            // a remote icon wins over the bundled drawable
            if (item.getIcon().isNullOrBlank()) {
                // Holders are recycled, so a Glide load started for an earlier item could still
                // finish into this view. Clearing it first keeps the bundled drawable from being
                // overwritten. When the item has no icon resource, a fixed system-update drawable
                // is used.
                Glide.with(context).clear(binding.iconAction)
                binding.iconAction.setImageDrawable(
                    context.loadDrawable(
                        item.getIconRes() ?: DrawableResources.ic_system_update_alt_black,
                    ),
                )
            } else {
                Glide.with(context)
                    .load(item.getIcon())
                    .into(binding.iconAction)
            }
            // The tint is set after either branch, so remote and bundled icons both take the
            // primary component colour.
            binding.iconAction.setImageTintRes(ColorResources.primaryComponent)

            binding.ticketActionText.setTextColor(resolveColor(context, ColorResources.textBodyGreyII))
            binding.ticketActionText.text = item.getLabel()

            binding.containerAction.setOnClickListener {
                // The lambda captures the item of this bind, so a recycled holder reports whatever
                // it was bound to last.
                invokeSelectListener(this@ActionListAdapter, item, it)
            }
        }

        private fun invokeSelectListener(
            listAdapter: ActionListAdapter,
            action: GeneralListAction,
            view: View,
        ) {
            listAdapter.onClickListener(action)
        }
    }
}
