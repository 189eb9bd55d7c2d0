/*
 * Shows a list of note items in a RecyclerView. setItems replaces the backing list and redraws
 * every row, onCreateViewHolder inflates one note row per holder, and NoteViewHolder.bind fills
 * that row. Each row has a plain text view and a coloured label. Either one is hidden when its
 * source string is null or blank, and the label's text colour is picked from the background's
 * luminance.
 */
package id.mit.ineom.mobile.android.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.DynamicPropNoteChildBinding
import id.mit.ineom.m.android.model.DynamicPropNote

class DynamicNoteAdapter : RecyclerView.Adapter<DynamicNoteAdapter.NoteViewHolder>() {

    /**
     * This is null until setItems is called. getItemCount then reports 0, so no row is bound and
     * the non-null assertion in onBindViewHolder is not reached.
     */
    private var items: MutableList<DynamicPropNote.SingleItem>? = null

    override fun onBindViewHolder(holder: NoteViewHolder, position: Int) {
        holder.bind(items!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteViewHolder {
        val binding = DynamicPropNoteChildBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return NoteViewHolder(binding)
    }

    fun setItems(items: MutableList<DynamicPropNote.SingleItem>?) {
        this.items = items;
        // The list is kept by reference, not copied. Later changes made to it by the caller show
        // up only after another notify.
        notifyDataSetChanged();
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    class NoteViewHolder(private val binding: DynamicPropNoteChildBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: DynamicPropNote.SingleItem) {

            binding.txtNote.apply {
                visibility = if (data.text.isNullOrBlank().not()) View.VISIBLE else View.GONE
                text = data.text
            }

            binding.txtColorNote.apply {
                val hasColor = data.color.isNullOrBlank().not()
                visibility = if (hasColor) View.VISIBLE else View.GONE

                // parseColor accepts strings such as "#RRGGBB" and throws IllegalArgumentException
                // on anything it cannot parse. When there is no color, a recycled row keeps its
                // old background and text, but they stay hidden because the view is GONE.
                if (data.color != null && hasColor) {
                    val backgroundColor = android.graphics.Color.parseColor(data.color)
                    setBackgroundColor(backgroundColor)
                    val luminance = ColorUtils.calculateLuminance(backgroundColor)
                    // Luminance runs from 0 to 1. Navy #000080 gives about 0.02, so its text is
                    // white. Yellow #FFFF00 gives about 0.93, so its text is black.
                    val textColor = if (luminance < 0.5) {
                        android.graphics.Color.WHITE
                    } else {
                        android.graphics.Color.BLACK
                    }
                    text = data.textOnColor
                    setTextColor(textColor)
                }
            }
        }
    }
}
