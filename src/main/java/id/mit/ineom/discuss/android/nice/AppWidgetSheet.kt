/*
 * A bottom-sheet dialog that lets the user pick one widget layout for an app. It reads an app
 * name, an icon URL and a JSON list of data source ids from its arguments, which newInstance
 * writes. onViewCreated sends one GET request per id and turns the first result of each reply into
 * a DataSourceInsight with its chart props. A shared counter of finished requests decides when to
 * leave the shimmer state. Once the counter matches the id count, the insights are sorted, bound
 * to a ViewPager2 with a dot indicator, and the pick button reports the current page's id, width
 * and height to the callback.
 */
package id.mit.ineom.discuss.android.nice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import api.json.ApiClient
import api.json.ResponseParser
import app.model4.DataSourceChart
import app.model4.DataSourceInsight
import app.ui.binding2.DialogAppWidgetsBinding
import app.ui5.AppWidgetAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.loopj.android.http.RequestParams
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.mobile.android.util.DeviceUtils
import org.json.JSONObject

class AppWidgetSheet(private val callback: SelectionCallback) : BottomSheetDialogFragment() {

    /**
     * Receives the chosen widget's data source id and its width and height.
     */
    interface SelectionCallback {
        fun onWidgetSelected(dataSourceId: Int, width: Int, height: Int)
    }

    private lateinit var viewBinding: DialogAppWidgetsBinding

    private var appName: String? = ""
    private var appIcon: String? = ""
    /**
     * The size of this list is both the number of requests sent and the count the pager waits for;
     * if it is empty, no request runs and the loading state stays.
     */
    private var dataSourceIds: ArrayList<Int> = arrayListOf()
    /**
     * Success handlers fill this in reply order, so its order is arbitrary until setupPager sorts
     * it.
     */
    private var loadedApps: ArrayList<DataSourceInsight> = arrayListOf()
    /**
     * The adapter and confirmSelection both index this sorted list by pager position.
     */
    private var apps : List<DataSourceInsight> = emptyList()
    /**
     * Raised in every onFinish, so a failed request counts the same as a successful one.
     */
    private var finishedRequests = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { bundle ->

            appName = bundle.getString("app_name")
            appIcon = bundle.getString("app_icon")

            // newInstance wrote these ids with Gson.toJson, so the list [3, 7] is stored as the
            // string "[3,7]" and reads back as two elements.
            dataSourceIds = Gson().fromJson<ArrayList<Int>>(
                arguments?.getString("datasource_id"),
                DataSourceIdsType().type
            )
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is not attached here because the dialog attaches the returned view itself.
        viewBinding = DialogAppWidgetsBinding.inflate(requireActivity().layoutInflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.titleText.text = getString(StringResourceIds.app_widgets_title, appName)

        Glide.with(requireActivity())
            .load(appIcon)
            .apply(
                RequestOptions()
                    .placeholder(DrawableResources.ic_apps)
            )
            .into(viewBinding.iconImage)

        viewBinding.pickButton.setOnClickListener { confirmSelection(it) }

        // Loading stays visible until the last request finishes.
        showLoading()

        // All requests start at once and their replies may arrive in any order.
        for (id in dataSourceIds) {
            val params: RequestParams = ApiClient.buildCommonParams(context)
            // The id is sent as its JSON text, so 5 goes as "5".
            params.put("datasource_id", Gson().toJson(id))
            ApiClient.getRequest("get_apps_datasource.json", params,
                object : LoadingResponseHandler(null) {
                    override fun onFinish() {
                        super.onFinish()
                        // The isAdded check below stops setupPager from touching views after the
                        // sheet has been removed.
                        finishedRequests++
                        // Show the pager once every data source request has finished
                        if (finishedRequests == dataSourceIds.size && isAdded) {
                            setupPager()
                            showPager()
                        }
                    }

                    override fun onSuccess(
                        statusCode: Int,
                        headers: Array<out Header>?,
                        responseBody: ByteArray?
                    ) {
                        super.onSuccess(statusCode, headers, responseBody)

                        val response: JSONObject? = ResponseParser.parseJson(
                            String(
                                responseBody!!
                            )
                        )

                        // Only a reply with a "result" key adds an entry; any other reply adds
                        // nothing, yet onFinish still counts it.
                        if (response != null && response.has("result")) {
                            val apps = response.getJSONArray("result")
                            // Only the first element of "result" is used.
                            val app =
                                Gson().fromJson(apps.getJSONObject(0).toString(), DataSourceInsight::class.java)

                            // The "datasource_props" array of that same element becomes the
                            // insight's chart list.
                            var props : ArrayList<DataSourceChart> =
                                Gson().fromJson(apps.getJSONObject(0).getJSONArray("datasource_props").toString(), AppPropsType().type)

                            app.chartData = props

                            loadedApps.add(app)
                        }
                    }
                })
        }
    }

    private fun showPager() {
        viewBinding.widgetsPager.visibility = View.VISIBLE
        viewBinding.pickButton.visibility = View.VISIBLE
        viewBinding.shimmerWidgets.root.visibility = View.GONE
    }

    private fun showLoading() {
        viewBinding.widgetsPager.visibility = View.GONE
        viewBinding.pickButton.visibility = View.GONE
        viewBinding.shimmerWidgets.root.visibility = View.VISIBLE
    }

    private fun setupPager() {
        // Sorting by width, then height, fixes the order whatever the reply order; sizes (4,2),
        // (2,2) and (2,1) become (2,1), (2,2), (4,2), and a null size sorts first.
        apps = loadedApps.sortedWith(compareBy({ it.width }, { it.height }))
        viewBinding.widgetsPager.adapter = AppWidgetAdapter(requireContext(), apps, appIcon!!)
        // Clears any dots from an earlier setup.
        viewBinding.indicatorContainer.removeAllViews()

        val dotMarginEnd = DeviceUtils.dpToPx(context, 4)

        // Adds one grey dot per page, and every dot except the last gets a 4dp right margin.
        for (i in apps.indices) {
            val dot = ImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    WRAP_CONTENT,
                    WRAP_CONTENT
                ).apply {
                    if (i != loadedApps.size-1) {
                        rightMargin = dotMarginEnd
                    }
                }
                setImageResource(DrawableResources.banner_inactive_dot_grey)
            }
            viewBinding.indicatorContainer.addView(dot)
        }

        // Moves the orange dot as the user swipes.
        viewBinding.widgetsPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateDots(position)
            }
        })

        // Opens on the first page and highlights its dot directly.
        viewBinding.widgetsPager.setCurrentItem(0)
        updateDots(0)
    }

    /**
     * Makes the dot at position orange and all others grey, which assumes every child is an
     * ImageView as setupPager adds them.
     */
    private fun updateDots(position: Int) {
        for (j in 0 until viewBinding.indicatorContainer.childCount) {
            val dot = viewBinding.indicatorContainer.getChildAt(j) as ImageView
            dot.setImageResource(if (j == position) DrawableResources.banner_active_dot_orange else DrawableResources.banner_inactive_dot_grey)
        }
    }

    private fun confirmSelection(view: View) {
        // The pager position indexes the same sorted list the adapter shows.
        val selected = viewBinding.widgetsPager.currentItem
        val app = apps[selected]
        callback.onWidgetSelected(app.id!!,
            app.width!!,
            app.height!!
        )
        // Closes the sheet after the callback has received the selection.
        dialog?.dismiss()
    }

    /**
     * These TypeTokens supply Gson with the generic list types, which runtime erasure would
     * otherwise lose.
     */
    class DataSourceIdsType : TypeToken<List<Int?>?>() {}
    class AppPropsType : TypeToken<ArrayList<DataSourceChart>?>() {}

    companion object Factory {
        fun newInstance(
            title: String,
            icon: String,
            dataSourceIds: List<Int>,
            callback: SelectionCallback
        ): AppWidgetSheet = AppWidgetSheet(callback).apply {
            arguments = Bundle().apply {

                putString("app_name", title)
                putString("app_icon", icon)

                // The ids are stored as a JSON string, which onCreate decodes.
                val mDataSourceIds = Gson().toJson(dataSourceIds)
                putString("datasource_id", mDataSourceIds)
            }
        }
    }
}
