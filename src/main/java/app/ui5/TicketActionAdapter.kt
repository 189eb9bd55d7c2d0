/*
 * Shows a fixed list of ticket actions as rows with a title and a primary-tinted icon. A tap on a
 * row passes that row's action to the callback given in the constructor. Rows are inflated with
 * the constructor's context.
 */
package app.ui5

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.discuss.dpToPx
import app.discuss.setImageTintRes

import id.mit.ineom.m.android.ColorResources

import app.ui.binding2.GeneralListBinding

import app.model4.TicketAction

class TicketActionAdapter(
    private val context: Context,
    private val ticketAction: List<TicketAction>,
    private val onClickListener: (TicketAction) -> Unit
    ) : RecyclerView.Adapter<TicketActionAdapter.TicketActionViewHolder>() {
    override fun onBindViewHolder(holder: TicketActionViewHolder, position: Int) {
        val action = ticketAction[position]
        holder.binding.apply {
            tvTitle.text = action.title
            // The plain float overload sets the size in sp.
            tvTitle.textSize = 15f
            iconImage.setImageResource(action.icon)
            iconImage.setImageTintRes(ColorResources.colorPrimary)
            container.setOnClickListener {
                onClickListener.invoke(action)
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketActionViewHolder {
        val binding = GeneralListBinding.inflate(LayoutInflater.from(context), parent, false)
        // The icon is resized to 24 dp square, converted to pixels for the screen density. This is
        // done once per holder at creation rather than on every bind.
        binding.iconImage.layoutParams.height = 24.dpToPx(context)
        binding.iconImage.layoutParams.width = 24.dpToPx(context)
        return TicketActionViewHolder(binding)
    }
    override fun getItemCount(): Int {
        return ticketAction.size
    }
    class TicketActionViewHolder(val binding: GeneralListBinding) : RecyclerView.ViewHolder(binding.root)
}
