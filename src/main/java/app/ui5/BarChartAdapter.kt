/*
 * Draws one horizontal bar per entry, where the colored main bar's width is the entry's share of
 * the summed values, applied to the measured width of the base bar behind it. onBindViewHolder
 * sets the colors and texts, then whenMeasured waits for the base bar to have a width before
 * updateBarWidth writes the computed width into the main bar's layout params. If the layout pass
 * has not happened yet, a one-shot WidthListener delivers the width once it has.
 */
package app.ui5

import android.content.Context
import android.content.res.ColorStateList
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import app.model4.DataSourceCustomLabelPieChart
import app.ui.binding2.HorizontalBarValueItemBinding

class BarChartAdapter(private val chartProperties: ArrayList<DataSourceCustomLabelPieChart>) : RecyclerView.Adapter<BarChartAdapter.BarViewHolder>() {
    private lateinit var context: Context

    /**
     * Sums every entry's value after truncating each to an Int, so fractional parts are dropped
     * from the total; the sum is recomputed on every bind.
     */
    private fun totalWeight(): Float {
        return chartProperties.fold(0f) { acc, chartProperty ->
            acc + chartProperty.labelValues.toInt()
        }
    }

    // Scales the bar to this item's share of the total, relative to the full base bar width
    private fun updateBarWidth(chartProperty: DataSourceCustomLabelPieChart, adapter: BarChartAdapter, params: ViewGroup.LayoutParams, holder: BarViewHolder, i: Int) {
        val widthRatio = adapter.totalWeight().let { totalWeightValue ->
            chartProperty.labelValues / totalWeightValue
        }

        // Example: values 30 and 70 give a total of 100, so with a 500 px base bar the entries get
        // 150 px and 350 px.
        val newWidth = i * widthRatio

        params.width = newWidth.toInt()
        holder.binding.mainBar.layoutParams = params
        Log.d("BAR_WIDTH", newWidth.toString())
    }

    override fun onBindViewHolder(holder: BarViewHolder, position: Int) {
        val chartProperty = chartProperties[position]

        holder.binding.mainBar.backgroundTintList = ColorStateList.valueOf(chartProperty.indicatorColor)
        holder.binding.baseBar.backgroundTintList = ColorStateList.valueOf(chartProperty.indicatorColor)
        holder.binding.chartLabel.text = chartProperty.labelName
        holder.binding.chartValue.text = chartProperty.labelValues.toString()

        val params = holder.binding.mainBar.layoutParams
        holder.binding.baseBar.whenMeasured { i ->
            updateBarWidth(chartProperty, this, params, holder, i)
        }
    }

    // Runs the function with the view width, waiting for the layout pass if it is not measured yet
    fun <T : View> T.whenMeasured(function: (Int) -> Unit) {
        if (width == 0) {
            viewTreeObserver.addOnGlobalLayoutListener(WidthListener(this, function))
        } else {
            function(width)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BarViewHolder {
        context = parent.context
        val binding = HorizontalBarValueItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BarViewHolder(binding)
    }

    class WidthListener<T : View>(private val view: T, private val function: (Int) -> Unit) :
        ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // Removing itself first makes the callback run only once, on the first layout pass
            // after registration.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            function(view.width)
        }
    }

    override fun getItemCount(): Int {
        return chartProperties.size
    }

    inner class BarViewHolder(val binding: HorizontalBarValueItemBinding) : RecyclerView.ViewHolder(binding.root) {}
}
