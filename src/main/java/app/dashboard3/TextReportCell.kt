/*
 * Supplies the TEXT_REPORT row type for an ItemAdapterContract list. matches filters by group
 * layout and view type, and onCreateViewHolder inflates TextReportItemBinding and stores the
 * parent context. bind fills the text and icon and wires the detail button, which opens a
 * DataSheetFragment for the bound item.
 */
package app.dashboard3

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseActivity
import av.ComponentListAdapter
import app.dashboard.adapter.WidgetGroupAdapter
import app.discuss.loadImage
import app.screens.DataSheetFragment
import app.ticket.ItemAdapterContract
import app.ui.binding2.TextReportItemBinding
import id.mit.ineom.m.android.DrawableResources
import app.model4.DataSourceInsight

/**
 * Shows a TEXT_REPORT DataSourceInsight in a LINEAR group with a title, subtitle, icon and detail button.
 */
class TextReportCell(
    private val dashboardGroupType: String
) : ItemAdapterContract {
    override fun matches(items: List<Any>, position: Int): Boolean {
        return dashboardGroupType == ComponentListAdapter.Companion.LayoutType.LINEAR.toString()
                && (items[position] as DataSourceInsight).viewType == WidgetGroupAdapter.WidgetType.TEXT_REPORT.toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Kept for the detail button, which casts it to BaseActivity to reach its fragment
        // manager. It is set before any holder is bound.
        this.mContext = parent.context
        val binding = TextReportItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TextReportViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder) {
        (holder as TextReportViewHolder).bind(
            items[position] as DataSourceInsight,
            position
        )
    }

    private lateinit var mContext: Context

    inner class TextReportViewHolder(private val binding: TextReportItemBinding, private val context: Context) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DataSourceInsight, itemPosition: Int) {
            binding.mainInfo.text = item.title
            binding.subtitle.text = item.subtitle
            item.iconData?.let {
                binding.icon.loadImage(context, it)
            } ?: binding.icon.setBackgroundResource(DrawableResources.ic_ineom_glyph_document)
            binding.btnDetail.setOnClickListener {
                // The fragment is built from the item captured at this bind, so the detail shows
                // this row's data. Inside apply, tag is the new fragment's own tag, which is unset
                // before show.
                DataSheetFragment.newInstance(item).apply {
                    show(
                        (this@TextReportCell.mContext as BaseActivity).supportFragmentManager, tag
                    )
                }
            }
        }
    }
}
