/*
 * Shows a list of actions as colored cards, each with an icon and a label, and passes the tapped
 * action to the onClickListener callback. RecyclerView creates holders in onCreateViewHolder and
 * fills them through onBindViewHolder, which hands the item and its position to
 * ActionViewHolder.bind. The position picks a fallback color from a fixed palette, while the
 * item's own color string, icon string or icon resource replace the defaults when present.
 */
package app.ui5

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.discuss.loadDrawable
import app.model4.GeneralListAction
import app.res.ColorRes
import app.ui.binding2.TicketActionItemBinding
import com.bumptech.glide.Glide
import id.mit.ineom.m.android.DrawableResources

class ActionsAdapter(
    val context: Context,
    private val actionList: List<GeneralListAction>,
    val onClickListener: (GeneralListAction) -> Unit
) : RecyclerView.Adapter<ActionsAdapter.ActionViewHolder>() {
    /**
     * Ten fallback card colors, resolved once when the adapter is constructed; bind indexes this
     * list with position % 10, so for example position 13 uses the fourth entry.
     */
    private val colors = arrayListOf(
        ContextCompat.getColor(context, ColorRes.ineom_color_base_cobalt4),
        ContextCompat.getColor(context, ColorRes.ineom_color_base_red4),
        ContextCompat.getColor(context, ColorRes.ineom_color_base_orange4),
        ContextCompat.getColor(context, ColorRes.ineom_color_base_turqoise3),
        ContextCompat.getColor(context, ColorRes.ineom_color_base_viole5),
        ContextCompat.getColor(context, ColorRes.ineom_color_base_vermillion4),
        ContextCompat.getColor(context, ColorRes.ineom_color_base_indigo5),
        ContextCompat.getColor(context, ColorRes.ineom_color_base_green5),
        ContextCompat.getColor(context, ColorRes.ineom_color_base_blue5),
        ContextCompat.getColor(context, ColorRes.ineom_color_base_gold4)
    )

    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        holder.bind(actionList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
        val binding = TicketActionItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ActionViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return actionList.size
    }

    inner class ActionViewHolder(private var binding: TicketActionItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GeneralListAction, position: Int) {
            // Actions without their own color cycle through the default palette
            val numb = position % 10
            // A non-blank color string goes through Color.parseColor, which throws
            // IllegalArgumentException if the string is not a valid color.
            binding.containerAction.setCardBackgroundColor(
                if(item.getColor().isNullOrBlank()) colors[numb] else Color.parseColor(item.getColor())
            )

            if(!item.getIcon().isNullOrBlank()) Glide.with(context).load(item.getIcon()).into(binding.iconAction)
            else {
                // Clearing cancels any Glide load still pending for this reused view, so a late
                // image from an earlier binding cannot replace the local drawable set on the next
                // line.
                Glide.with(context).clear(binding.iconAction)
                binding.iconAction.setImageDrawable(context.loadDrawable(item.getIconRes() ?: DrawableResources.ic_system_update_alt_black))
            }

            binding.run {
                ticketActionText.text = item.getLabel()
                containerAction.setOnClickListener { onClickListener(item) }
            }
        }
    }
}
