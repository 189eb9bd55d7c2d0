/*
 * Shows a list of Legend entries in a RecyclerView, one row per entry, with a tinted indicator and
 * the entry's code as its label. Each row is inflated from MapLegendBinding. When a row is bound,
 * the indicator tint comes from the entry's color theme, and the dark or light color string is
 * chosen by the context's dark mode at that moment.
 */
package app.ui5

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.discuss.isDarkMode
import app.model4.Legend
import app.ui.binding2.MapLegendBinding

class ColorCodeAdapter(private val data: List<Legend>) :
    RecyclerView.Adapter<ColorCodeAdapter.ColorCodeViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorCodeViewHolder {
        val binding =
            MapLegendBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ColorCodeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ColorCodeViewHolder, position: Int) {
        val colorCode = data[position]
        holder.binding.apply {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
            // bad theme color fails the bind.
            labelIndicatorMedium.backgroundTintList = ColorStateList.valueOf(
                Color.parseColor(
                    if (root.context.isDarkMode())
                        colorCode.colorTheme.darkColor else colorCode.colorTheme.lightColor
                )
            )
            labelNameMedium.text = colorCode.code
        }
    }

    override fun getItemCount() = data.size

    inner class ColorCodeViewHolder(val binding: MapLegendBinding) :
        RecyclerView.ViewHolder(binding.root)
}
