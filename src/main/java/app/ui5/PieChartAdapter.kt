/*
 * Renders one legend row per pie-chart slice: the slice name with its whole-number share of the
 * total, a shortened value, a colored indicator, and a progress bar filled to that share. Shares
 * come from getTotal, which re-sums the list on every call. A non-zero displayMode switches each
 * row to a compact form that shows only the percentage in the slice color plus the full value.
 */
package app.ui5

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model4.DataSourceCustomLabelPieChart
import app.ui.binding2.CustomLabelPieChartBinding
import java.math.RoundingMode
import java.text.DecimalFormat

class PieChartAdapter(
    private val customPieChartLists: ArrayList<DataSourceCustomLabelPieChart>
) : RecyclerView.Adapter<PieChartAdapter.PieViewHolder>() {

    inner class PieViewHolder(
        val binding: CustomLabelPieChartBinding
    ) : RecyclerView.ViewHolder(binding.root)

    companion object

    private var displayMode: Int = 0

    /**
     * Each value is truncated to Int before it is added, so 1.9 and 2.5 sum to 3, not 4.4.
     */
    private fun getTotal(): Float {
        var getTotal = 0f
        for (i in customPieChartLists.indices) {
            getTotal += customPieChartLists[i]!!.labelValues.toInt()
        }
        return getTotal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PieViewHolder {
        val binding = CustomLabelPieChartBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PieViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return customPieChartLists.size
    }

    override fun onBindViewHolder(holder: PieViewHolder, position: Int) {
        val item = customPieChartLists[position]
        val d = DecimalFormat("#,###")
        val f = DecimalFormat("#.##")

        // The share is truncated, not rounded: 1 of 3 gives 33%. When every value is 0 the ratio
        // is NaN, and toInt turns it into 0.
        holder.binding.labelName.text =
            item.labelName + " (" + (item.labelValues / getTotal() * 100).toInt().toString() + "%)"


        // Shorten large values: "jt" for millions, "M" for billions, "T" for trillions
        when (true) {
            (item.labelValues % 1000000f == item.labelValues) -> {
                // x % 1000000 == x holds exactly when |x| is below one million. This branch prints
                // the whole number with the default locale's grouping, so 512000 becomes 512,000
                // in an English locale.
                holder.binding.labelMainInfo.text = d.format(item.labelValues.toInt())
            }

            (item.labelValues % 1000000f != item.labelValues && item.labelValues % 1000000000f == item.labelValues) -> {
                // CEILING rounds the two decimals up: 1,234,567 becomes 1.234567 and is shown as
                // 1.24 jt.
                val bils = item.labelValues / 1000000f
                f.roundingMode = RoundingMode.CEILING
                holder.binding.labelMainInfo.text = f.format(bils) + " jt"
            }

            (item.labelValues % 1000000f != item.labelValues
                    && item.labelValues % 1000000000f != item.labelValues
                    && item.labelValues % 1000000000000f == item.labelValues
                    ) -> {
                val bils = item.labelValues / 1000000000f
                f.roundingMode = RoundingMode.CEILING
                holder.binding.labelMainInfo.text = f.format(bils) + " M"
            }

            (item.labelValues % 1000000f != item.labelValues
                    && item.labelValues % 1000000000f != item.labelValues
                    && item.labelValues % 1000000000000f != item.labelValues
                    ) -> {
                val bils = item.labelValues / 1000000000000f
                f.roundingMode = RoundingMode.CEILING
                holder.binding.labelMainInfo.text = f.format(bils) + " T"
            }
            else -> {}
        }

        holder.binding.labelIndicator.backgroundTintList = ColorStateList.valueOf(item.indicatorColor)
        // This uses the same truncated share as the label, on a 0 to 100 scale.
        holder.binding.progressBar.progress = ((item.labelValues / getTotal()) * 100).toInt()
        holder.binding.progressBar.max = 100
        holder.binding.progressBar.progressDrawable.setColorFilter(
            item.indicatorColor,
            android.graphics.PorterDuff.Mode.SRC_IN
        )

        if (displayMode != 0) {
            holder.binding.progressBar.visibility = View.GONE
            holder.binding.labelMainInfo.visibility = View.GONE
            holder.binding.labelName.text = ((item.labelValues / getTotal()) * 100).toInt().toString() + "%"
            holder.binding.labelName.setTextColor(ColorStateList.valueOf(item.indicatorColor))
            holder.binding.labelSubInfo.visibility = View.VISIBLE
        }

        // This is filled in every mode with the full grouped value, though only the non-zero
        // display mode sets it visible here.
        holder.binding.labelSubInfo.text = d.format(item.labelValues.toInt())

    }

}
