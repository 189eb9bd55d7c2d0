/*
 * Binds a fixed list of DataSourceLegends to label rows, one row per entry. Each row shows the
 * label text rendered from HTML and an indicator tinted with the entry's dark or light colour,
 * chosen by the context's dark mode, while the medium-size views are hidden.
 */
package label.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.discuss.isDarkMode
import app.extensions2.toHtmlSpanned
import app.model4.DataSourceLegends
import app.ui.binding2.CustomLabelBinding

class LabelAdapter(
    private val customLabelList: List<DataSourceLegends>,
    private val context: Context
) :
    RecyclerView.Adapter<LabelAdapter.LabelViewHolder>() {

    inner class LabelViewHolder(val binding: CustomLabelBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
        val label = customLabelList[position]
        /**
         * The label is parsed as HTML, so markup in it is rendered, not shown as text.
         */
        holder.binding.labelName.text = label.label.toHtmlSpanned()
        holder.binding.labelName.isVisible = true
        /**
         * Color.parseColor throws IllegalArgumentException on a string it cannot parse, so the
         * chosen colour must be a valid form such as #RRGGBB.
         */
        holder.binding.labelIndicator.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(if (context.isDarkMode()) label.color?.darkColor else label.color?.lightColor))
        holder.binding.labelIndicator.isVisible = true
        /**
         * Every bind sets all four visibilities, so a recycled holder never keeps an earlier row's
         * state.
         */
        holder.binding.labelIndicatorMedium.isVisible = false
        holder.binding.labelNameMedium.isVisible = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder {
        val binding = CustomLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LabelViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return customLabelList.size
    }
}
