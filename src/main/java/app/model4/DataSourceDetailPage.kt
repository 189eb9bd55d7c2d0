package app.model4

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the dashboard screen shows when started with a "DETAILS" extra: the detail rows of one
 * chart under its title, subtitle and colour.
 */
@Parcelize
data class DataSourceDetailPage(
    val details: ArrayList<DataSourceChartDetail>?,
    val title: String?,
    val subtitle: String?,
    val colorCode: String?
) : Parcelable
