/*
 * Renders dashboard insight cards in a RecyclerView and refreshes each card from the server on a
 * timer. getItemViewType picks a layout code from the item's view type, its size and columnSize.
 * onCreateViewHolder inflates the matching binding and holder, and onBindViewHolder passes the
 * item to that holder's bindItem. When an item has a refreshTime, bindItem schedules
 * loadDataSource, which replaces the item in the list and calls notifyItemChanged; the rebind then
 * schedules the next reload. The holders share the item list, the context captured at holder
 * creation, the colour palette, and a main-thread handler whose pending reloads are tracked per
 * holder.
 */
package app.ui5

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.loopj.android.http.RequestParams
import cz.msebera.android.httpclient.Header
import app.ui5.BannerAdapter.ChartColorProperties
import app.ui.binding2.DashboardGridChartBinding
import app.ui.binding2.DashboardGridProgressBinding
import app.ui.binding2.DashboardGridTextSummaryBinding
import app.ui.binding2.DashboardProgressChartBinding
import com.github.mikephil.charting.utils.Utils
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.mobile.android.util.UiUtils
import app.model4.DataSourceChart
import app.model4.DataSourceInsight
import api.json.ApiClient
import api.json.ResponseParser
import res.R
import app.discuss.isDarkMode
import app.discuss.themeName
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

class InsightAdapter3(insightDataList: ArrayList<DataSourceInsight>) : RecyclerView.Adapter<InsightAdapter3.InsightViewHolder<*>>() {
    /**
     * This holds the caller's list object itself, so when loadDataSource replaces an item, the
     * caller's list changes too.
     */
    private val insightList: ArrayList<DataSourceInsight> = insightDataList
    private lateinit var mContext: Context

    /**
     * This is refilled by initColorPalette each time a holder is created and read by
     * setupLineChart by series index.
     */
    private val colorPalette: ArrayList<ChartColorProperties> = ArrayList()

    private val refreshHandler = Handler(Looper.getMainLooper())
    /**
     * Each holder has at most one pending reload here, so a rebind replaces the earlier timer
     * instead of adding another.
     */
    private val pendingReloads = HashMap<InsightViewHolder<*>, Runnable>()

    /**
     * This cancels any reload still pending for the holder before posting the new one. Recycled
     * holders therefore never run two refresh loops at once.
     */
    private fun scheduleReload(holder: InsightViewHolder<*>, delayMillis: Long, reload: () -> Unit) {
        pendingReloads.remove(holder)?.let { refreshHandler.removeCallbacks(it) }
        val runnable = Runnable {
            // The entry is removed before reload() runs, so a reload that rebinds the item can
            // register a fresh entry without it being removed again.
            pendingReloads.remove(holder)
            reload()
        }
        pendingReloads[holder] = runnable
        refreshHandler.postDelayed(runnable, delayMillis)
    }

    /**
     * This is read only by getItemViewType. A 2x2 HALF_PIE_CHART item gets code 6 when this is 4,
     * code 7 when it is 6, and 0 (no layout) for any other value, so it must be set before items
     * are laid out.
     */
    var columnSize: Int = 0

    /**
     * This maps a view-type string to the integer codes shared by getItemViewType and
     * onCreateViewHolder. For example "TEXT_SUMMARY" gives 5, and any unknown or misspelled string
     * gives 0.
     */
    private fun getViewTypeCode(viewTypeCode: String): Int {
        return when (viewTypeCode) {
            "LINE_CHART" -> 1
            "BAR_CHART" -> 2
            "PIE_CHART" -> 3
            "CARTESIAN_CHART" -> 4
            "TEXT_SUMMARY" -> 5
            "HALF_PIE_CHART" -> 6
            "HALF_PIE_CHART_6" -> 7
            else -> 0
        }
    }

    /**
     * The first series holds the actual value and the second holds the maximum; only element 0 of
     * each is used. For actual 45 and max 60 the result is (45 / 60) * 100 = 75.0. If the actual
     * value is null, the result is null.
     */
    private fun calcPercent(dataSourceProps: ArrayList<DataSourceChart>): Float? {
        val actual = dataSourceProps[0].chartValues?.get(0)
        val max = dataSourceProps[1].chartValues?.get(0)

        return actual?.let { act ->
            (act / max!!) * 100
        }
    }

    /**
     * Clearing first keeps the palette at exactly two entries even though every onCreateViewHolder
     * call refills it.
     */
    private fun initColorPalette() {
        colorPalette.clear()

        colorPalette.add(ChartColorProperties(R.color.ineom_color_base_red3, "#80DB3737", "#00FFFFFF"))
        colorPalette.add(ChartColorProperties(R.color.ineom_color_base_orange3, "#80F29D49", "#00FFFFFF"))
    }

    /**
     * This fetches one data source by id and, on success, rebuilds the item at position from the
     * first entry of "result". It relies on mContext having been set by onCreateViewHolder.
     */
    private fun loadDataSource(integer: Int?, position: Int) {
        val params: RequestParams = ApiClient.buildCommonParams(mContext)
        // The id is sent as a JSON array with one element, for example id 12 becomes "[12]".
        params.put("datasource_id", Gson().toJson(listOf(integer)))
        params.put("app_theme", mContext.isDarkMode().themeName())

        ApiClient.getRequest("get_apps_datasource.json", params, object : LoadingResponseHandler(null) {
            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                super.onSuccess(statusCode, headers, responseBody)
                try {
                    val response = String(responseBody!!, Charsets.UTF_8)
                    val json = ResponseParser.parseJson(response)
                    // A missing body, an unparsable response or a response without "result" leaves
                    // the item unchanged and starts no further reload. Any exception during
                    // parsing reaches the empty catch with the same effect.
                    if (json == null || !json.has("result")) {
                        return
                    }
                    val array = json.getJSONArray("result")
                    val listType = object : TypeToken<ArrayList<DataSourceChart>>() {}.type

                    // The first result object is parsed three times: as a whole insight, then its
                    // datasource_props and datasource_tableprops arrays as typed lists. The
                    // TypeToken supplies the list element type that Gson cannot otherwise recover.
                    val insight = Gson().fromJson(array.getJSONObject(0).toString(), DataSourceInsight::class.java)
                    val chartProps: ArrayList<DataSourceChart> = Gson().fromJson(array.getJSONObject(0).getJSONArray("datasource_props").toString(), listType)
                    val tableProps: ArrayList<DataSourceChart> = Gson().fromJson(array.getJSONObject(0).getJSONArray("datasource_tableprops").toString(), listType)
                    insight.chartData = chartProps
                    insight.tableProps = tableProps

                    // The index was captured when the card was bound, so the new data goes to the
                    // position the item had at that moment.
                    insightList[position] = insight
                    // The non-null payload lets RecyclerView rebind the same holder in place. That
                    // rebind calls bindItem again, which schedules the next reload.
                    notifyItemChanged(position, Unit)
                } catch (e: Exception) {
                }
            }
        })
    }

    /**
     * Each series in chartProps becomes one filled cubic line data set. Touch, legend, grid lines
     * and axis lines are all turned off, so the chart works as a static sparkline.
     */
    private fun setupLineChart(chart: LineChart, chartProps: ArrayList<DataSourceChart>) {
        val data = LineData()

        // The palette holds two colours and series i uses colorPalette[i % 2], so the colours
        // repeat from the third series. A null or empty series still adds an empty data set and uses up a colour.
        for (i in 0 until chartProps.size) {
            val values: ArrayList<Entry> = arrayListOf()
            val temp = chartProps[i].chartValues?.toMutableList()

            if (temp != null) {
                if (!temp.isEmpty()) {
                    for (index in temp.indices) {
                        // Null points are drawn as zero rather than skipped, so x positions stay
                        // equal to list indices. For example [3, null, 5] becomes the points
                        // (0,3), (1,0), (2,5).
                        if (temp[index] == null)
                            temp[index] = 0.0f
                        values.add(Entry(index.toFloat(), (temp[index] as Number).toFloat()))
                    }
                }
            }
            val dataSet = LineDataSet(values, "Data Set")

            // A series is dashed only when its chartStyles list contains "LINE_DASH"; a null list
            // counts as not dashed.
            if (chartProps[i].chartStyles?.contains("LINE_DASH") == true) {
                dataSet.enableDashedLine(5f, 5f, 0f)
            }
            // lineColor is a colour resource id, resolved through the chart's resources. mainColor
            // and secondaryColor are colour strings, used as the top and bottom stops of the fill
            // gradient.
            dataSet.setColor(chart.context.resources.getColor(colorPalette[i % colorPalette.size].lineColor))
            dataSet.setLineWidth(2f)
            dataSet.setDrawValues(false)
            dataSet.setDrawCircles(false)
            dataSet.setDrawFilled(true)
            dataSet.setFillDrawable(
                UiUtils.createGradientDrawableWithOrientation(
                    intArrayOf(
                        Color.parseColor(colorPalette[i % colorPalette.size].mainColor),
                        Color.parseColor(colorPalette[i % colorPalette.size].secondaryColor)
                    ),
                    0,
                    0f,
                    GradientDrawable.Orientation.TOP_BOTTOM
                )
            )
            dataSet.setDrawHorizontalHighlightIndicator(false)
            dataSet.setDrawVerticalHighlightIndicator(false)
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER)

            data.addDataSet(dataSet)
        }

        // With zero offsets, the lines and fills reach the chart view's edges.
        chart.setViewPortOffsets(0f, 0f, 0f, 0f)
        chart.setData(data)
        chart.invalidate()
        chart.description.isEnabled = false
        chart.xAxis.setDrawGridLines(false)
        chart.xAxis.setDrawAxisLine(false)
        chart.axisLeft.setDrawAxisLine(false)
        chart.axisLeft.setDrawGridLines(false)
        chart.axisRight.setDrawGridLines(false)
        chart.axisRight.setDrawAxisLine(false)
        chart.legend.isEnabled = false
        chart.setDrawGridBackground(false)
        chart.setTouchEnabled(false)
        chart.setPinchZoom(false)
    }

    /**
     * Each holder type has its own bindItem, so the when dispatches by runtime class. A holder
     * type not listed here binds nothing.
     */
    override fun onBindViewHolder(holder: InsightViewHolder<*>, position: Int) {
        val insight = insightList[position]

        when (holder) {
            is LineChartHolder -> {
                holder.bindItem(insight, position)
            }
            is SummaryHolder -> {
                holder.bindItem(insight, position)
            }
            is SimpleProgressHolder -> {
                holder.bindItem(insight, position)
            }
            is ProgressCardHolder -> {
                holder.bindItem(insight, position)
            }
            is HalfPieCardHolder -> {
                holder.bindItem(insight, position)
            }
            is HalfPieSixCardHolder -> {
                holder.bindItem(insight, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InsightViewHolder<*> {
        mContext = parent.context
        // mContext is captured here because loadDataSource needs it and has no view of its own.
        // Refilling the palette on each creation keeps it available before the first bind.
        initColorPalette()

        // Only codes 1, 5, 6 and 7 create holders. Code 0, which getItemViewType returns for every
        // other type or size, reaches the else branch and throws.
        return when (viewType) {
            getViewTypeCode("LINE_CHART") -> {
                val _binding = DashboardGridChartBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LineChartHolder(_binding, parent.context)
            }
            getViewTypeCode("TEXT_SUMMARY") -> {
                val _binding = DashboardGridTextSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SummaryHolder(_binding, parent.context)
            }
            getViewTypeCode("HALF_PIE_CHART_6") -> {
                val _binding = DashboardGridProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HalfPieSixCardHolder(_binding, parent.context)
            }
            getViewTypeCode("HALF_PIE_CHART") -> {
                val _binding = DashboardProgressChartBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HalfPieCardHolder(_binding, parent.context)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun getItemCount(): Int {
        return insightList.size
    }

    /**
     * Removing every callback on refreshHandler stops reloads posted through scheduleReload once
     * the adapter leaves the RecyclerView. Clearing the map releases the holder references.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        refreshHandler.removeCallbacksAndMessages(null)
        pendingReloads.clear()
    }

    override fun getItemViewType(position: Int): Int {
        // A null viewType gives null here, which matches no branch below and ends as code 0.
        val viewType = insightList[position].viewType?.let { getViewTypeCode(it) }
        val height   = insightList[position].height
        val width    = insightList[position].width

        // Only 2x2 items get a layout; half pie charts also depend on the column count
        return if (viewType == getViewTypeCode("LINE_CHART") && height == 2 && width == 2) {
            // For example a LINE_CHART item of height 2 and width 2 gets code 1. The same type at
            // 2x1 gets 0 and cannot be created.
            1 // This provides the DashboardGridChartBinding Layout
        } else if (viewType == getViewTypeCode("TEXT_SUMMARY") && height == 2 && width == 2) {
            5
        } else if (viewType == getViewTypeCode("HALF_PIE_CHART") && height == 2 && width == 2 && columnSize == 4) {
            6 // This provides the DashboardProgressChartBinding Layout
        } else if (viewType == getViewTypeCode("HALF_PIE_CHART") && height == 2 && width == 2 && columnSize == 6) {
            7
        } else {
            0
        }
    }

    /**
     * Note that item.subtitle goes into the title view and item.title into the subtitle view. The
     * chart is drawn only when chartData is non-null.
     */
    inner class LineChartHolder(private val binding: DashboardGridChartBinding, private val context: Context) : InsightViewHolder<DataSourceInsight>(binding.root) {
        fun bindItem(item: DataSourceInsight, itemPosition: Int) {
            binding.dashboardItemTitle.text = item.subtitle
            binding.dashboardItemSubtitle.text = item.title
            binding.tvInfo3.text = item.mainInformation
            binding.tvInfo4.text = item.additionalInfo

            item.chartData?.let { chartProps ->
                val chart = binding.lineChart
                setupLineChart(chart, chartProps)
            }

            // refreshTime is in seconds, so 30 becomes a 30000 ms delay. The reload handler uses
            // the main Looper, so the reload's notifyItemChanged also runs there.
            item.refreshTime?.let { refreshTime ->
                scheduleReload(this, refreshTime * 1000L) { loadDataSource(item.id, itemPosition) }
            }

        }
    }

    /**
     * This shows the same texts as LineChartHolder but hides the line chart, and it schedules
     * reloads the same way.
     */
    inner class SimpleProgressHolder protected constructor(): InsightViewHolder<DataSourceInsight>(null) {
        private lateinit var binding: DashboardGridChartBinding

        fun bindItem(item: DataSourceInsight, itemPosition: Int){
            binding.dashboardItemTitle.text = item.subtitle
            binding.dashboardItemSubtitle.text = item.title
            binding.tvInfo3.text = item.mainInformation
            binding.tvInfo4.text = item.additionalInfo
            binding.lineChart.visibility = View.GONE

            item.refreshTime?.let { refreshTime ->
                scheduleReload(this, refreshTime * 1000L) { loadDataSource(item.id, itemPosition) }
            }
        }
    }

    /**
     * Unlike LineChartHolder, title and subtitle go to their matching views here. The chart is
     * hidden and the semicircle progress bar and its label are shown.
     */
    inner class ProgressCardHolder protected constructor(): InsightViewHolder<DataSourceInsight>(null) {
        private lateinit var binding: DashboardGridChartBinding

        fun bindItem(item: DataSourceInsight, itemPosition: Int){
            // The reload is posted on this Handler rather than through scheduleReload, so
            // pendingReloads does not track it.
            val handler = Handler()

            binding.dashboardItemTitle.text = item.title
            binding.dashboardItemSubtitle.text = item.subtitle
            binding.tvInfo3.text = item.mainInformation
            binding.tvInfo4.text = item.additionalInfo
            binding.lineChart.visibility = View.GONE
            binding.progressBarSemiCircle.visibility = View.VISIBLE
            binding.tvProgressSemiCircle.visibility = View.VISIBLE

            // calcPercent's result is truncated to an Int. For actual 45 and max 60 this gives 75,
            // so the progress is 0.75 and the label reads "75 %".
            val percent = item.chartData?.let { calcPercent(it)?.toInt() }

            binding.progressBarSemiCircle.progress = percent!!.toFloat() / 100
            // startColor must be a colour string Color.parseColor accepts, for example "#3366FF".
            binding.progressBarSemiCircle.progressColor = Color.parseColor(item.startColor)
            binding.progressBarSemiCircle.backgroundWidth = Utils.convertDpToPixel(10f)
            binding.progressBarSemiCircle.backgroundColor = Color.parseColor("#DDDDDD")
            binding.tvProgressSemiCircle.text = "$percent %"
            binding.tvInfo3.visibility = View.GONE

            item.refreshTime?.let { refreshTime ->
                handler.postDelayed({ loadDataSource(item.id, itemPosition) }, refreshTime * 1000L)
            }
        }
    }

    /**
     * Used for 2x2 HALF_PIE_CHART items when columnSize is 4. The percentage label and the
     * progress arc share startColor, and animation is off, so a refresh jumps straight to the new
     * value.
     */
    inner class HalfPieCardHolder(private val binding: DashboardProgressChartBinding, private val context: Context) : InsightViewHolder<DataSourceInsight>(binding.root) {
        fun bindItem(item: DataSourceInsight, itemPosition: Int) {
            binding.titleText.text = item.title
            binding.subtitleText.text = item.subtitle
            binding.progressView.visibility = View.VISIBLE

            // The same truncation as in ProgressCardHolder applies: 45 of 60 shows as "75%" with
            // no space.
            val percent = item.chartData?.let { calcPercent(it)?.toInt() }!!

            binding.mainInfoText.setTextColor(Color.parseColor(item.startColor))
            binding.progressView.progress = percent.toFloat() / 100
            binding.progressView.progressColor = Color.parseColor(item.startColor)
            binding.progressView.backgroundWidth = Utils.convertDpToPixel(5f)
            binding.progressView.progressWidth = Utils.convertDpToPixel(8f)
            binding.progressView.backgroundColor = Color.parseColor("#DDDDDD")
            binding.progressView.setAnimationDuration(0)
            binding.mainInfoText.text = "$percent%"

            item.refreshTime?.let { refreshTime ->
                scheduleReload(this, refreshTime * 1000L) { loadDataSource(item.id, itemPosition) }
            }

        }
    }

    /**
     * Used for 2x2 HALF_PIE_CHART items when columnSize is 6. It draws thinner arcs than
     * HalfPieCardHolder and animates changes over 100 ms.
     */
    inner class HalfPieSixCardHolder(private val binding: DashboardGridProgressBinding, private val context: Context) : InsightViewHolder<DataSourceInsight>(binding.root) {
        fun bindItem(item: DataSourceInsight, itemPosition: Int){
            binding.dashboardItemTitle.text = item.title
            binding.progressBarSemiCircle.visibility = View.VISIBLE

            // Only the HALF_PIE_CHART type fills the arc and the percentage. Otherwise the card
            // shows mainInformation as its subtitle, with the progress value left as is.
            if (item.viewType == "HALF_PIE_CHART") {
                val percent = item.chartData?.let { calcPercent(it)?.toInt() }!!

                binding.dashboardItemSubtitle.text = item.subtitle
                binding.mainInfo.setTextColor(Color.parseColor(item.startColor))
                binding.progressBarSemiCircle.progress = percent.toFloat() / 100
                binding.progressBarSemiCircle.progressColor = Color.parseColor(item.startColor)
                binding.progressBarSemiCircle.backgroundColor = Color.parseColor("#DDDDDD")
                binding.progressBarSemiCircle.setAnimationDuration(100)
                binding.mainInfo.text = "$percent%"
            } else {
                binding.mainInfo.setTextColor(Color.parseColor(item.startColor))
                binding.dashboardItemSubtitle.text = item.mainInformation
            }

            // The widths are set after the branch, so they apply whichever branch ran.
            binding.progressBarSemiCircle.backgroundWidth = Utils.convertDpToPixel(2f)
            binding.progressBarSemiCircle.progressWidth = Utils.convertDpToPixel(5f)

            item.refreshTime?.let { refreshTime ->
                scheduleReload(this, refreshTime * 1000L) { loadDataSource(item.id, itemPosition) }
            }
        }
    }

    /**
     * The summary card shows mainInformation as its large title and colours the whole card with
     * startColor.
     */
    inner class SummaryHolder(private val binding: DashboardGridTextSummaryBinding, private val context: Context) : InsightViewHolder<DataSourceInsight>(binding.root) {
        fun bindItem(item: DataSourceInsight, itemPosition: Int) {
            binding.dashboardItemTitle.text = item.mainInformation
            binding.dashboardItemSubtitle.text = item.title
            binding.cardView.setCardBackgroundColor(Color.parseColor(item.startColor))

            item.refreshTime?.let { refreshTime ->
                scheduleReload(this, refreshTime * 1000L) { loadDataSource(item.id, itemPosition) }
            }
        }
    }

    /**
     * All holders share this base type, so the adapter, the when in onBindViewHolder and
     * pendingReloads can treat them uniformly.
     */
    abstract class InsightViewHolder<T>(itemView: View?) : RecyclerView.ViewHolder(itemView!!)
}
