/*
 * Parses an HTTP response into a list of Insight items and, when the request finishes, shows them
 * in the banner's RecyclerView. onSuccess fills bannerItems, and onFinish reads that list to build
 * a BannerAdapter whose callbacks lead back to the HomePageFragment. The Tooltip supplies the app
 * id, group id and title that the adapter and the item-click route use.
 */
package id.mit.ineom.discuss.android.nice

import app.ui5.BannerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import api.json.ResponseParser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import cz.msebera.android.httpclient.Header
import id.mit.ineom.m.android.db.Tooltip
import id.mit.ineom.android.obj.LoadingResponseHandler
import app.model4.DataSourceChart
import model.Insight
import tooltip.BannerInfoView

class BannerLoadHandler(
    private val banner: BannerInfoView?,
    private val fragment: HomePageFragment,
    private val tooltip: Tooltip
) : LoadingResponseHandler(null) {

    /**
     * Filled by onSuccess and handed to the adapter in onFinish; if the response has no "result"
     * array, the adapter gets an empty list.
     */
    private val bannerItems = ArrayList<Insight>()

    override fun onStart() {
        super.onStart()
    }

    override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
        super.onSuccess(statusCode, headers, responseBody)
        val json = ResponseParser.parseJson(String(responseBody!!))
        // A null parse result or a body without "result" adds nothing; otherwise each array
        // element becomes one Insight, so three elements give three banner items.
        if (json != null && json.has("result")) {
            val jsArray = json.getJSONArray("result")
            for (i in 0 until jsArray.length()) {
                val type = object : TypeToken<ArrayList<DataSourceChart>>() {}.type
                val insight = Gson().fromJson(jsArray.getJSONObject(i).toString(), Insight::class.java)
                // chartData is parsed separately from the element's "datasource_props" array with
                // the TypeToken's generic list type, because Gson needs that type to build an
                // ArrayList<DataSourceChart>; every element must carry that key or getJSONArray
                // throws.
                insight.chartData = Gson().fromJson<ArrayList<DataSourceChart>>(jsArray.getJSONObject(i).getJSONArray("datasource_props").toString(), type)
                bannerItems.add(insight)
            }
        }
    }

    override fun onFinish() {
        super.onFinish()
        // When the banner view or its RecyclerView is null, nothing is bound and the parsed items
        // go unused.
        banner?.bannerRecycler?.let { bannerRecyclerView ->
            val adapter = BannerAdapter(bannerItems, "MAIN", "BANNER", fragment.getAppContext())
            // appId and groupId are held as strings and converted with toInt before reaching the
            // adapter or the fragment.
            tooltip.appId?.let { adapter.appId = it.toInt() }
            bannerRecyclerView.adapter = adapter
            bannerRecyclerView.layoutManager = LinearLayoutManager(fragment.getAppContext())

            adapter.setItemPositionListener(object : BannerAdapter.ItemClickListener {
                override fun onItemClick(dashboardItemPosition: Int) {
                    // Any tap opens the Tooltip's app and group, whatever the tapped position;
                    // with a null appId the tap does nothing.
                    if (tooltip.appId != null) {
                        fragment.openGeneralAppsFromMenu(
                            tooltip.appId.toInt(),
                            tooltip.groupId.toInt()
                        )
                    }
                }
            })

            adapter.setDetailsListener { details, title, subtitle, colorCode ->
                fragment.openInsightFromBanner(details, title, subtitle, colorCode)
            }

            tooltip.applicationName?.let { adapter.setTitle(it) }
        }
    }
}
