/*
 * Shows a grid of app entries as either small icon tiles or larger chart cards, chosen per row
 * from each app's width, height and enabled flag, or as featured tiles when isFeaturedApps is set.
 * A chart card with no cached insight clears its fields and calls loadDataSource. That call stores
 * the parsed result in dataMap by app name, writes the returned size back to the app, and calls
 * notifyItemChanged so the next bind draws from the cache. Taps on either kind of row go through
 * openApp, which may open a credential dialog, call the custom action listener, launch a package
 * directly or show a package picker. The colorPairs palette is rebuilt in onCreateViewHolder and
 * must hold entries before any chart or legend is built.
 */
package app.ui5

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseActivity as LegacyBaseActivity
import app.discuss.launchApp
import app.discuss.isDarkMode
import app.discuss.showToast
import app.discuss.toSpannedHtml
import app.model4.Application2
import app.model4.AppPackage
import app.model4.DataSource
import app.model4.DataSourceChart
import app.model4.DataSourceCustomLabel
import app.model4.DataSourceInsight
import app.tooltip.TooltipDialog
import app.ui.binding2.TooltipOptionBinding
import app.viewmodel2.CredentialFragment
import api.json.ApiClient
import api.json.ResponseParser
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.gson.Gson
import cz.msebera.android.httpclient.Header
import id.mit.ineom.m.android.R
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.mobile.android.util.DeviceUtils.isTablet
import id.mit.ineom.mobile.android.util.UiUtils
import androidx.appcompat.content.res.AppCompatResources
import tooltip.TooltipPopup

/**
 * isFeaturedApps forces every row into the featured layout, and longClickListener receives the
 * pressed view, the app and the position captured at bind time.
 */
class AppMenuAdapter(
    val appsList: List<Application2>,
    val context: Context,
    private val isFeaturedApps: Boolean,
    private val longClickListener: (View, Application2, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setCustomActionListener is called; while null, tapping an
     * app_to_custom_action entry has no effect.
     */
    private var customActionListener: CustomActionListener? = null
    private var dataListener: DataListener? = null
    /**
     * Assigned only once showAppsTooltip has shown a popup, which is why the option click checks
     * isInitialized before dismissing it.
     */
    private lateinit var tooltipDialog: TooltipDialog
    /**
     * The palette is picked by data-set index modulo its size; with two entries, sets 0, 1 and 2
     * get red, orange and red.
     */
    private val colorPairs = ArrayList<BannerAdapter.ChartColorProperties>()
    /**
     * Insights keyed by app name, so two apps with the same name share one entry; nothing in this
     * adapter removes entries once loaded.
     */
    private val dataMap: HashMap<String, DataSourceInsight> = HashMap()
    /**
     * Type 1 is the plain tile, 2 to 5 are chart cards for 2x2, 2x1, 3x2 and 4x2 sizes, and 6 is
     * the featured tile.
     */
    companion object {
        private const val VIEW_TYPE_APP_MENU = 1
        private const val VIEW_TYPE_APP_MENU_2 = 2
        private const val VIEW_TYPE_APP_MENU_3 = 3
        private const val VIEW_TYPE_APP_MENU_4 = 4
        private const val VIEW_TYPE_APP_MENU_5 = 5
        private const val VIEW_TYPE_APP_MENU_6 = 6
    }

    /**
     * Only container is declared non-null, so a layout without container_apps_item fails when the
     * holder is built; the other views may be absent from a given layout.
     */
    class AppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: RelativeLayout = itemView.findViewById(R.id.container_apps_item)
        val cardView: CardView? = itemView.findViewById(R.id.cv_container)
        val itemText: TextView? = itemView.findViewById(R.id.item_text)
        val icon: ImageView? = itemView.findViewById(R.id.item_icon)
        val indicator: View? = itemView.findViewById(R.id.view_indicator)
    }

    /**
     * Every view is nullable so one holder class can serve the four chart-card layouts, which do
     * not all contain the same views.
     */
    class ChartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val card: CardView? = itemView.findViewById(R.id.cv_container)
        val icon: ImageView? = itemView.findViewById(R.id.item_icon)
        val itemText: TextView? = itemView.findViewById(R.id.item_text)
        val title: TextView? = itemView.findViewById(R.id.tv_title)
        val info: TextView? = itemView.findViewById(R.id.tv_info)
        val info2: TextView? = itemView.findViewById(R.id.tv_info2)
        val info3: TextView? = itemView.findViewById(R.id.tv_info3)
        val info4: TextView? = itemView.findViewById(R.id.tv_info4)
        val lineChart: LineChart? = itemView.findViewById(R.id.line_chart)
        private val barChart: BarChart? = itemView.findViewById(R.id.bar_chart)
        private val pieChart: PieChart? = itemView.findViewById(R.id.pie_chart)
        val legendList: RecyclerView? = itemView.findViewById(R.id.rv_chart_legend)
    }

    override fun getItemCount(): Int {
        return appsList.size
    }

    override fun getItemId(position: Int): Long {
        return appsList[position].id.toLong()
    }

    fun setCustomActionListener(listener: CustomActionListener) {
        this.customActionListener = listener
    }

    fun setDataListener(listener: DataListener) {
        this.dataListener = listener
    }

    /**
     * Featured mode ignores size entirely. Otherwise only an enabled app with an exact listed size
     * gets a chart card; a 2x1 enabled app yields 3, the same app disabled yields 1.
     */
    override fun getItemViewType(position: Int): Int {

        val app = appsList[position]

        return if (isFeaturedApps) {
            VIEW_TYPE_APP_MENU_6
        } else {
            //2x2
            if (app.width == 2 && app.height == 2 && app.isEnabled) {
                VIEW_TYPE_APP_MENU_2
                //2x1
            } else if (app.width == 2 && app.height == 1 && app.isEnabled) {
                VIEW_TYPE_APP_MENU_3
                //3x2
            } else if (app.width == 3 && app.height == 2 && app.isEnabled) {
                VIEW_TYPE_APP_MENU_4
                //4x2
            } else if (app.width == 4 && app.height == 2 && app.isEnabled) {
                VIEW_TYPE_APP_MENU_5
                //1x1 with datasource
            } else if (app.dataSources.size != 0 && app.width == 1 && app.height == 1 || app.isEnabled){
                VIEW_TYPE_APP_MENU
            }else {
                VIEW_TYPE_APP_MENU
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val app = appsList[position]

        when (holder) {
            is AppViewHolder -> {
                // Reset on every bind so a recycled view never keeps an indicator from a previous
                // row.
                holder.indicator?.visibility = View.GONE

                if (isFeaturedApps) {
                    setItemWidth(holder.container)
                }

                holder.itemText?.text = toSpannedHtml(app.name)
                // Custom-action entries use a bundled icon instead of loading a remote one.
                if (app.appType == "app_to_custom_action") {
                    holder.icon?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_nice_colored_more_apps))
                } else {
                    holder.icon?.let { icon ->

                        val icApps = if (isDarkMode(context)) {
                            app.iconPath
                        } else {
                            app.icon
                        }

                        // Keying the cache signature on the icon value ties each cached image to
                        // that exact value, so a changed value loads fresh.
                        val options: RequestOptions = RequestOptions()
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .signature(ObjectKey(icApps))

                        // The cast requires the adapter's context to be an Activity; any other
                        // Context throws ClassCastException here.
                        Glide.with(context as Activity)
                            .applyDefaultRequestOptions(options)
                            .load(icApps)
                            .apply(RequestOptions().placeholder(R.drawable.ic_apps))
                            .into(icon)
                    }
                }

                // The enabled branch must clear the filter because a recycled view may still carry
                // grayscale from a disabled app bound earlier.
                if (app.isEnabled) {
                    holder.itemText?.alpha = 1.0f
                    holder.icon?.let { clearGrayscale(it) }
                } else {
                    holder.itemText?.alpha = 0.6f
                    holder.icon?.let { setGrayscale(it) }
                }

                // Listeners are replaced on every bind so they capture the app and position of the
                // row now shown.
                holder.cardView?.setOnClickListener {
                    handleClick(app, this, it)
                }
                holder.cardView?.setOnLongClickListener {
                    handleLongClick(app, this, position, it)
                }
            }
            is ChartViewHolder -> {
                holder.itemText?.text = HtmlCompat.fromHtml(app.name, HtmlCompat.FROM_HTML_MODE_LEGACY)
                holder.icon?.let {
                    Glide.with(context)
                        .load(app.icon)
                        .apply(RequestOptions().placeholder(R.drawable.ic_apps))
                        .into(it)
                }
                // A cached insight fills the card immediately; without one, the card is blanked
                // and a request is started.
                if (dataMap.containsKey(app.name)) {
                    dataMap[app.name]!!.let { data ->
                        holder.title?.text = data.subtitle
                        holder.info?.let { it.text = data.subtitle }
                        holder.info2?.let { it.text = data.subInformation }
                        holder.info3?.let { it.text = data.mainInformation }
                        holder.info4?.let { it.text = data.additionalInfo }

                        // The chart is cleared and the legend hidden first; the legend is shown
                        // again only if chartData is non-null.
                        holder.lineChart?.clear()
                        holder.legendList?.visibility = View.GONE
                        // Only the LINE_CHART type draws anything, so any other viewType leaves
                        // the chart empty; with LINE_CHART, a null chartData throws at the !!
                        // operator.
                        when (data.viewType) {
                            "LINE_CHART" -> {
                                val chartData = data.chartData
                                holder.lineChart?.let { setupLineChart(it, chartData!!) }
                            }
                        }

                        // A new legend adapter is built on each bind; createChartProps gives each
                        // label the same palette slot as its line.
                        data.chartData?.let { chartData ->
                            holder.legendList?.let { rv ->
                                rv.visibility = View.VISIBLE
                                rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.HORIZONTAL, false)
                                val list = createChartProps(chartData)
                                val adapter = CustomLabelAdapter(list, rv.context)
                                rv.adapter = adapter
                            }
                        }
                    }
                } else {
                    // Blanking before loading stops a recycled card from showing another app's
                    // values while the request is pending.
                    holder.title?.text = null
                    holder.info?.text = null
                    holder.info2?.text = null
                    holder.info3?.text = null
                    holder.info4?.text = null
                    holder.lineChart?.clear()
                    holder.legendList?.visibility = View.GONE
                    // Each bind that finds no cache entry sends another request, so scrolling back
                    // before a response arrives can issue it twice.
                    loadDataSource(app, position)
                }


                holder.card?.setOnClickListener {
                    handleAppClick(app, this, it)
                }
                holder.card?.setOnLongClickListener {
                    handleAppLongClick(this, app, position, it)
                }

            }
        }
    }

    /**
     * initColorPairs runs for every new holder; it clears first, so the palette stays at exactly
     * two entries.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        initColorPairs()
        return when (viewType) {
            VIEW_TYPE_APP_MENU -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_apps_menu, parent, false)
                AppViewHolder(view)
            }
            VIEW_TYPE_APP_MENU_2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_apps_menu_2, parent, false)
                ChartViewHolder(view)
            }
            VIEW_TYPE_APP_MENU_3 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_apps_menu_3, parent, false)
                ChartViewHolder(view)
            }
            VIEW_TYPE_APP_MENU_4 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_apps_menu_4, parent, false)
                ChartViewHolder(view)
            }
            VIEW_TYPE_APP_MENU_5 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_apps_menu_5, parent, false)
                ChartViewHolder(view)
            }
            VIEW_TYPE_APP_MENU_6 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_featured_apps, parent, false)
                AppViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_apps_menu, parent, false)
                AppViewHolder(view)
            }
        }
    }

    /**
     * Width is a fifth of the screen width less 32; a 1080 px screen gives (1080 - 32) * 0.2 =
     * 209.6, truncated to 209 px.
     */
    private fun setItemWidth(view: View) {
        val screenWidth = UiUtils.getScreenSize(context)[0]
        val params = view.layoutParams
        params.width = ((screenWidth - 32f) * 0.20f).toInt()
        view.layoutParams = params
        view.requestLayout()
    }

    /**
     * lineColor is resolved from resources now, while the two hex strings are parsed with
     * Color.parseColor only when a chart is drawn.
     */
    private fun initColorPairs() {
        colorPairs.clear()
        colorPairs.add(BannerAdapter.ChartColorProperties(ContextCompat.getColor(context, R.color.ineom_color_base_red3), "#80DB3737", "#00FFFFFF"))
        colorPairs.add(BannerAdapter.ChartColorProperties(ContextCompat.getColor(context, R.color.ineom_color_base_orange3), "#80F29D49", "#00FFFFFF"))
    }

    /**
     * Disabled apps only show a toast; enabled ones go through openApp.
     */
    private fun handleClick(app: Application2, adapter: AppMenuAdapter, view: View) {
        if (app.isEnabled) {
            adapter.openApp(view, app)
        } else {
            showToast(adapter.context, adapter.context.getString(R.string.text_dont_have_access_to_app))
        }
    }

    /**
     * Always returns true, so the long press is consumed even for custom-action entries, which
     * skip the listener.
     */
    private fun handleLongClick(app: Application2, adapter: AppMenuAdapter, position: Int, view: View): Boolean {
        return if (app.appType != "app_to_custom_action") {
            adapter.longClickListener.invoke(view, app, position)
            true
        } else {
            true
        }
    }

    private fun handleAppClick(app: Application2, adapter: AppMenuAdapter, view: View) {
        if (app.isEnabled) {
            adapter.openApp(view, app)
        } else {
            showToast(adapter.context, adapter.context.getString(R.string.text_dont_have_access_to_app))
        }
    }

    /**
     * Unlike the tile handler, chart cards pass every app to the listener, including custom-action
     * ones.
     */
    private fun handleAppLongClick(adapter: AppMenuAdapter, app: Application2, position: Int, view: View): Boolean {
        adapter.longClickListener.invoke(view, app, position)
        return true
    }

    /**
     * Checks run in order: credential verification, then custom action, then package count. On a
     * phone with three packages, two of them tablet-only, one remains and launches directly; if
     * none remain, a not-found toast appears. A tablet with several packages always gets the
     * picker.
     */
    private fun openApp(view: View, app: Application2) {
        if (app.isCredentialVerification) {
            val dialog = CredentialFragment.newInstance(app)
            // Requires the context to be the legacy BaseActivity, since its fragment manager hosts
            // the dialog.
            dialog.show((context as LegacyBaseActivity).supportFragmentManager, dialog.tag)
        } else {
            if (app.appType == "app_to_custom_action") {
                customActionListener?.onCustomAction()
            } else {
                if (app.packages.size == 1) launchApp(context, app, app.packages.first())
                else if (app.packages.size > 1) {
                    if (isTablet(context)) {
                        showAppsTooltip(view, app)
                    } else {
                        val packages = app.packages.filter {
                            !it.isTabletAccess
                        }
                        when (packages.size) {
                            1 -> launchApp(context, app, packages.first())
                            in 2..Int.MAX_VALUE -> showAppsTooltip(view, app)
                            else -> showToast(context, context.getString(R.string.text_application_not_found))
                        }
                    }
                } else showToast(context, context.getString(R.string.text_application_not_found))
            }
        }
    }

    /**
     * Each chart entry becomes one line, with a value's index as its x; values [3, 5, 2] give
     * points (0,3), (1,5), (2,2). A null chartValues throws at the !! operator.
     */
    private fun setupLineChart(chart: LineChart , chartData: ArrayList<DataSourceChart>) {

        val lineDataSets = LineData()
        chartData.forEachIndexed { index, it  ->
            val entries = ArrayList<Entry>()
            it.chartValues!!.forEachIndexed { index, floatValue ->
                entries.add(Entry(index.toFloat(), floatValue))
            }

            val set = LineDataSet(entries, "Data Set")
            // A dash of 5 and a gap of 5 apply only when chartStyles contains LINE_DASH.
            if (it.chartStyles?.contains("LINE_DASH") == true) {
                set.enableDashedLine(5f, 5f, 0f)
            }
            set.setColor(colorPairs[index % colorPairs.size].lineColor)
            set.setLineWidth(2.0f)

            set.setDrawValues(false)
            set.setDrawCircles(false)
            set.setDrawFilled(true)
            // The fill fades from the palette's mainColor at the top to its secondaryColor at the
            // bottom.
            set.setFillDrawable(
                UiUtils.createGradientDrawableWithOrientation(
                    intArrayOf(
                        Color.parseColor(colorPairs[index % colorPairs.size].mainColor),
                        Color.parseColor(colorPairs[index % colorPairs.size].secondaryColor))
                    , 0
                    , 0.0f
                    , GradientDrawable.Orientation.TOP_BOTTOM)
            )
            set.setDrawHorizontalHighlightIndicator(false)
            set.setDrawVerticalHighlightIndicator(false)
            set.setMode(LineDataSet.Mode.CUBIC_BEZIER)

            lineDataSets.addDataSet(set)
        }

        // Zero offsets let the lines reach the card edges; with axes, grid, legend and touch
        // turned off, the chart is a static preview.
        chart.setViewPortOffsets(0f, 0f, 0f, 0f)
        chart.setData(lineDataSets)
        chart.invalidate()
        chart.getDescription().setEnabled(false)
        chart.getXAxis().setDrawGridLines(false)
        chart.getXAxis().setDrawAxisLine(false)
        chart.getAxisLeft().setDrawAxisLine(false)
        chart.getAxisLeft().setDrawGridLines(false)
        chart.getAxisRight().setDrawGridLines(false)
        chart.getAxisRight().setDrawAxisLine(false)
        chart.getLegend().setEnabled(false)
        chart.setDrawGridBackground(false)
        chart.setTouchEnabled(false)
        chart.setPinchZoom(false)
    }

    /**
     * Uses each chart's index in the full list, so a chart without a legend still uses a palette
     * slot; with charts [A without legend, B with legend], B's label gets colorPairs[1].
     */
    private fun createChartProps(chartProps: ArrayList<DataSourceChart>): ArrayList<DataSourceCustomLabel> {
        val newList = ArrayList<DataSourceCustomLabel>()
        chartProps.forEachIndexed { index, it ->
            it.chartLegend?.let { legend -> newList.add(DataSourceCustomLabel(colorPairs[index % colorPairs.size].lineColor, legend)) }
        }
        return newList
    }

    /**
     * Only the first data source marked asDefault is requested. If none is marked, no request is
     * sent.
     */
    private fun loadDataSource(app: Application2, position: Int) {

        val requestParams = ApiClient.buildCommonParams(context)
        val datasourceIds = arrayListOf<DataSource>()
        app.dataSources.forEach {
            if (it.isAsDefault) datasourceIds.add(it)
        }
        if (datasourceIds.isEmpty()) return
        // The single chosen id is sent as a one-element JSON array string.
        requestParams.put("datasource_id", Gson().toJson(listOf(datasourceIds[0].dataSourceId)))

        ApiClient.getRequest("get_apps_datasource.json", requestParams, object : LoadingResponseHandler(null) {
            override fun onSuccess(statusCode: Int, headers: Array<Header>?, response: ByteArray?) {
                super.onSuccess(statusCode, headers, response)
                try {
                    // A null body throws here and is caught below. Only the first element of
                    // result is used: first as the whole insight, then its datasource_props array
                    // as chartData.
                    ResponseParser.parseJsonObject(String(response!!))?.let {
                        if (it.has("result")) {
                            val jsonArray = it.getJSONArray("result")
                            val props = Gson().fromJson(jsonArray.getJSONObject(0).toString(), DataSourceInsight::class.java)
                            props.chartData = Gson().fromJson(jsonArray.getJSONObject(0).getJSONArray("datasource_props").toString(), AppsTypeToken().type)
                            // Cached before the refresh so the rebind finds the entry; this
                            // happens even if the size lines below throw.
                            dataMap[app.name] = props
                            // The returned size is written to both the app object and the list
                            // entry, so on refresh getItemViewType may pick a different layout for
                            // the row.
                            RealmHelper(context).realm.v0 {
                                app.width = props.width!!
                                app.height = props.height!!
                                appsList[position].width = props.width!!
                                appsList[position].height = props.height!!
                            }
                            // Assumes appsList keeps its order until the response arrives. The
                            // payload overload is not overridden here, so the full bind runs.
                            notifyItemChanged(position, Unit)
                        }
                    }
                } catch (e: Exception) {
                    // Failures are only logged; if nothing was cached, the next bind of the row
                    // sends the request again.
                    Log.d("APPS_FRAGMENT", "error message: " + e.stackTraceToString())
                }
            }
        })
    }

    /**
     * Called by openApp for app_to_custom_action entries that need no credential check.
     */
    interface CustomActionListener {
        fun onCustomAction()
    }

    interface DataListener {

    }

    /**
     * Zero saturation draws the icon in grayscale.
     */
    private fun setGrayscale(imageView: ImageView) {
        val colorMatrix = ColorMatrix()
        colorMatrix.setSaturation(0f)
        val filter = ColorMatrixColorFilter(colorMatrix)
        imageView.colorFilter = filter
    }

    private fun clearGrayscale(imageView: ImageView) {
        imageView.clearColorFilter()
    }

    /**
     * Picker position is 1 when the view's top is above y = 1200 in window pixels, otherwise 0.
     * appList and listOption are filled under the same condition, so option index i always matches
     * appList[i]. The icon comes from the label: Dashboard is checked before Web, so a label
     * containing both gets the bar graph.
     */
    private fun showAppsTooltip(view: View, app: Application2) {

        val location = IntArray(2)
        view.getLocationInWindow(location)
        val yPosition = location[1]

        val position: Int =
            if (yPosition < 1200) {
                1
            } else {
                0
            }

        val dialogBinding = TooltipOptionBinding.inflate(LayoutInflater.from(context))

        val listOption = arrayListOf<TooltipPopup.TooltipOption>()

        val tooltipPopup = TooltipPopup(context)

        val appList = arrayListOf<AppPackage>()
        app.packages?.let {
            if (it.isNotEmpty()) {
                for (i in app.packages.indices) {

                    val model = app.packages[i]
                    if (!model.isTabletAccess || isTablet(context)) {
                        appList.add(model)
                    }
                    val imageDrawable = if (model.label.contains("Dashboard", ignoreCase = true)) {
                        R.drawable.ic_bar_graph
                    } else if (model.label.contains("Web", ignoreCase = true)) {
                        R.drawable.ic_internet
                    } else {
                        R.drawable.ic_nice_home
                    }

                    if (!model.isTabletAccess || isTablet(context)) {
                        listOption.add(TooltipPopup.TooltipOption(model.label, AppCompatResources.getDrawable(context, imageDrawable)))
                    }
                }
            }
        }

        tooltipPopup.setAttachedView(view)
        tooltipPopup.setOptions(listOption)
        tooltipPopup.setBinding(dialogBinding)
        tooltipPopup.setOptionClickListener(object : TooltipPopup.OptionClickListener{
            override fun onOptionClick(position: Int) {

                val selectedOption = appList[position]
                launchApp(context, app, selectedOption)
                if (::tooltipDialog.isInitialized) tooltipDialog.dismiss()
            }
        })

        val tooltip = tooltipPopup.buildPopup(position)
        // Kept so an option click can dismiss it; showing another picker replaces the reference.
        tooltipDialog= tooltip.show()
    }
}
