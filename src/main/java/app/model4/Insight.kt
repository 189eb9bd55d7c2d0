package app.model4

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One app's dashboard: its summaries, each naming the data sources it shows. get_apps_dashboard.json
 * gives it as "result"; the dashboard screen also builds one per dashboard group.
 */
@Parcelize
data class Insight(

    @SerializedName("app_id")
    var appId: String? = null,

    @SerializedName("app_name")
    var appName: String? = null,

    @SerializedName("summary_data")
    var summaryData: ArrayList<AppsSummary>? = null
) : Parcelable
