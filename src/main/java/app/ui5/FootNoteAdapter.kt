/*
 * Renders data-source footnotes, each tinted and given an icon according to its style.
 * onCreateViewHolder inflates the binding and stores the parent's context in a field.
 * onBindViewHolder uses that context to turn the style string into a color and a drawable. It
 * applies the color to the title, the indicator and the illustration card, and shows the label as
 * HTML.
 */
package app.ui5

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.model4.DataSourceFootnote
import app.res.ColorRes
import app.ui.binding2.DashboardFootNoteBinding
import id.mit.ineom.m.android.DrawableResources

class FootNoteAdapter(private val footNoteData : ArrayList<DataSourceFootnote>) : RecyclerView.Adapter<FootNoteAdapter.FootNoteViewHolder>() {

    /**
     * Assigned on each holder creation and read by onBindViewHolder to resolve colors and
     * drawables.
     */
    private lateinit var context : Context

    class FootNoteViewHolder(val binding: DashboardFootNoteBinding, private val context: Context) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FootNoteViewHolder {
        context = parent.context
        val binding = DashboardFootNoteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FootNoteViewHolder(binding, parent.context)
    }

    override fun getItemCount(): Int {
        return footNoteData.size
    }

    override fun onBindViewHolder(holder: FootNoteViewHolder, position: Int) {
        val footnote = footNoteData[position]
        // Stays 0 when the style is null or unrecognised. As an ARGB color int, 0 is fully
        // transparent, so the indicator and card backgrounds turn transparent.
        var foreCol = 0
        var icons : Drawable? = null
        // Matches exact, case-sensitive strings. "warning" and "danger" share the warning glyph
        // and differ only in color.
        footnote.footnoteStyle?.let {
            when(it){
                "success" -> {
                    foreCol = ContextCompat.getColor(context, ColorRes.ineom_color_base_green4)
                    icons = ContextCompat.getDrawable(context, DrawableResources.ic_ineom_glyph_f_check)
                }
                "warning" -> {
                    foreCol = ContextCompat.getColor(context, ColorRes.ineom_color_base_orange4)
                    icons =ContextCompat.getDrawable(context, DrawableResources.ic_ineom_glyph_warning)
                }
                "danger" -> {
                    foreCol = ContextCompat.getColor(context, ColorRes.ineom_color_base_red3)
                    icons = ContextCompat.getDrawable(context, DrawableResources.ic_ineom_glyph_warning)
                }
                "primary" -> {
                    foreCol = ContextCompat.getColor(context, ColorRes.ineom_color_base_cobalt3)
                    icons = ContextCompat.getDrawable(context, DrawableResources.ic_ineom_glyph_tutorial)
                }
                else -> {}
            }
        }
        holder.binding.title.text = footnote.footnoteLabel
        // The title still gets the label and color but is hidden, so footnoteText is the only
        // visible text.
        holder.binding.title.visibility = View.GONE
        holder.binding.title.setTextColor(foreCol)
        // A null label leaves the text null instead of parsing.
        holder.binding.footnoteText.text = footnote.footnoteLabel?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
        // A null drawable clears any icon the recycled view showed before.
        holder.binding.alertIcon.setImageDrawable(icons)
        holder.binding.indicator.setBackgroundColor(foreCol)
        holder.binding.illustrationImage.setCardBackgroundColor(foreCol)
    }

}
