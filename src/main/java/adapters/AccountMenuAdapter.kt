package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import id.mit.ineom.m.android.LayoutIds
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.m.android.model.AccountMenuModel

/**
 * The account screen's menu: one row per section, its title over its entries (item_account_menu).
 * A tap on a section's title or on one of its entries goes to the listener with the whole section.
 */
class AccountMenuAdapter(
    private val context: Context,
    private val sections: ArrayList<Pair<String, ArrayList<AccountMenuModel>>>,
    private val isCompact: Boolean,
    private val listener: OnMenuClickListener
) : RecyclerView.Adapter<AccountMenuAdapter.SectionHolder>() {

    interface OnMenuClickListener {
        fun onSectionClick(pair: Pair<String, ArrayList<AccountMenuModel>>)
    }

    class SectionHolder(val container: LinearLayout, val title: TextView) : RecyclerView.ViewHolder(container)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionHolder {
        val container = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return SectionHolder(container, TextView(context))
    }

    override fun onBindViewHolder(holder: SectionHolder, position: Int) {
        val section = sections[position]
        holder.container.removeAllViews()
        holder.title.text = section.first
        holder.title.setOnClickListener { listener.onSectionClick(section) }
        holder.container.addView(holder.title)
        val inflater = LayoutInflater.from(context)
        section.second.forEachIndexed { index, model ->
            val row = inflater.inflate(LayoutIds.item_account_menu, holder.container, false)
            row.findViewById<TextView>(ViewIds.menu_title)?.text = model.menuTitle
            // The compact grid shows titles only.
            row.findViewById<TextView>(ViewIds.menu_caption)?.apply {
                text = model.menuCaption
                visibility = if (isCompact) View.GONE else View.VISIBLE
            }
            if (model.iconMenu != 0) row.findViewById<ImageView>(ViewIds.icon_menu)?.setImageResource(model.iconMenu)
            row.findViewById<View>(ViewIds.divider)?.visibility =
                if (index == section.second.size - 1) View.GONE else View.VISIBLE
            row.isEnabled = model.isEnabled
            row.setOnClickListener { if (model.isEnabled) listener.onSectionClick(section) }
            holder.container.addView(row)
        }
    }

    override fun getItemCount(): Int = sections.size
}
