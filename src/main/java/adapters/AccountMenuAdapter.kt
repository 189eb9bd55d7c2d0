package adapters

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import id.mit.ineom.m.android.model.AccountMenuModel

/**
 * The account screen's menu: one row per section, its title over its entries, which
 * app.ui4.AccountMenuAdapter shows and acts on (item_account_menu). A tap on a section's title goes
 * to the listener with the whole section.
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
        // The section's rows and their actions are app.ui4.AccountMenuAdapter's.
        holder.container.addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = app.ui4.AccountMenuAdapter(section.second, context as Activity)
        })
    }

    override fun getItemCount(): Int = sections.size
}
