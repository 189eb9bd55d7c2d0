package app.model4

import com.google.gson.annotations.SerializedName

/**
 * One app's group of home insights: the app, the ids of its data sources (sent as datasource_id to
 * get_apps_datasource.json) and, once loaded, the data sources themselves. Keys as in AppsHome.
 */
data class HomeInsightGroupData(
    @SerializedName("app_id")
    var appsId: Int? = null,
    @SerializedName("app_name")
    var appsName: String? = null,
    @SerializedName("app_datasource")
    var appsDataSourceIds: ArrayList<Int>? = null,
    var appsDataSource: ArrayList<DataSourceInsight>? = null,
    var groupDividerColor: String? = null
)
