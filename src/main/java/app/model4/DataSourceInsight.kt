/*
 * Holds one data source record decoded from JSON by Gson through the SerializedName keys, and
 * moves it between Android components as a Parcelable. writeToParcel writes every field in
 * constructor order, and CREATOR.createFromParcel reads them back in that same order before
 * calling the constructor, so the two must always be changed together. Each nullable value is
 * preceded by a presence int, nested objects use their own writeToParcel and CREATOR, and object
 * lists also carry an element count. equals and hashCode cover the same full set of fields,
 * including the private endColor and packageName, so two instances match only when every field
 * matches.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A data source entry that is mapped from JSON through the SerializedName annotations and can also be
 * sent through a Parcel. The constructor parameter order is also the order used by the parcel
 * creator below.
 */
class DataSourceInsight(
        @field:SerializedName("datasource_id") val id: Int?,
        @field:SerializedName("datasource_name") val name: String?,
        @field:SerializedName("datasource_group") val groupName: String?,
        @field:SerializedName("datasource_title") var title: String?,
        @field:SerializedName("datasource_subtitle") var subtitle: String?,
        @field:SerializedName("datasource_maininfo") var mainInformation: String?,
        @field:SerializedName("datasource_subinfo") var subInformation: String?,
        @field:SerializedName("datasource_type") val viewType: String?,
        @field:SerializedName("datasource_width") var width: Int?,
        @field:SerializedName("datasource_height") val height: Int?,
        @field:SerializedName("datasource_asdefault") val defaultDisplay: Boolean?,
        @field:SerializedName("datasource_additionalinfo") val additionalInfo: String?,
        @field:SerializedName("datasource_iconurl") val iconUrl: String?,
        @field:SerializedName("datasource_iconurls") val iconData: IconsData?,
        @field:SerializedName("datasource_bgstartcolordata") val startColorTheme: ColorTheme?,
        @field:SerializedName("datasource_bgstartcolor") val startColor: String?,
        @field:SerializedName("datasource_bgendcolordata") val endColorTheme: ColorTheme?,
        @field:SerializedName("datasource_bgendcolor") private val endColor: String?,
        @field:SerializedName("datasource_filter") val filterable: Boolean,
        @field:SerializedName("datasource_categories") var xAxisLabel: List<String>?,
        @field:SerializedName("datasource_categorycode") var xAxisLabelCode: List<String>?,
        @field:SerializedName("datasource_style") val dataSourceStyle: List<String>?,
        @field:SerializedName("datasource_footnote") var footNotes: ArrayList<DataSourceFootnote>?,
        @field:SerializedName("datasource_tableprops") var tableProps: ArrayList<DataSourceChart>?,
        @field:SerializedName("datasource_limit") var limit: Int?,
        @field:SerializedName("datasource_props") var chartData: ArrayList<DataSourceChart>?,
        @field:SerializedName("datasource_props2") val values: ArrayList<DataSourceValues>?,
        @field:SerializedName("datasource_refreshtime") var refreshTime: Int?,
        @field:SerializedName("datasource_tableinfo") var tableInfo: DataSourceTableInfo?,
        @field:SerializedName("datasource_info") val infoItems: ArrayList<DataSourceTableInfoData>?,
        @field:SerializedName("datasource_home_data") val homeData: ArrayList<DataSourceHomeInfo>?,
        @field:SerializedName("datasource_bannerurl") val bannerUrl: String?,
        @field:SerializedName("datasource_startdate") val startDate: String?,
        @field:SerializedName("datasource_enddate") val endDate: String?,
        @field:SerializedName("datasource_tag") val tag: String?,
        @field:SerializedName("datasource_package") private val packageName: String?,
        @field:SerializedName("datasource_action") val action: DataSourceAction?
) : Parcelable {

    // Compares the fields one by one and returns false at the first mismatch. The nullable fields
    // use Kotlin's null-aware !=, so two nulls count as equal. The list fields compare element by
    // element through their own equals, so two lists with the same items in a different order are
    // not equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataSourceInsight) return false

        // The fields are checked in constructor order, the same order hashCode folds them. Any
        // field that hashCode includes must also be checked here, or two equal instances could
        // produce different hashes.
        if (id != other.id) return false
        if (name != other.name) return false
        if (groupName != other.groupName) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (mainInformation != other.mainInformation) return false
        if (subInformation != other.subInformation) return false
        if (viewType != other.viewType) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (defaultDisplay != other.defaultDisplay) return false
        if (additionalInfo != other.additionalInfo) return false
        if (iconUrl != other.iconUrl) return false
        if (iconData != other.iconData) return false
        if (startColorTheme != other.startColorTheme) return false
        if (startColor != other.startColor) return false
        if (endColorTheme != other.endColorTheme) return false
        if (endColor != other.endColor) return false
        // filterable is the only non-nullable property, so it is a plain Boolean comparison with
        // no null case.
        if (filterable != other.filterable) return false
        if (xAxisLabel != other.xAxisLabel) return false
        if (xAxisLabelCode != other.xAxisLabelCode) return false
        if (dataSourceStyle != other.dataSourceStyle) return false
        if (footNotes != other.footNotes) return false
        if (tableProps != other.tableProps) return false
        if (limit != other.limit) return false
        if (chartData != other.chartData) return false
        if (values != other.values) return false
        if (refreshTime != other.refreshTime) return false
        if (tableInfo != other.tableInfo) return false
        if (infoItems != other.infoItems) return false
        if (homeData != other.homeData) return false
        if (bannerUrl != other.bannerUrl) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        if (tag != other.tag) return false
        if (packageName != other.packageName) return false
        if (action != other.action) return false

        return true
    }

    // Folds the same fields that equals checks, using the usual multiply-by-31 pattern. Int
    // overflow simply wraps. The nullable receivers use Kotlin's Any?.hashCode(), which gives 0
    // for null instead of throwing. For example, id = 2 and name = null give 2, then 31 * 2 + 0 =
    // 62, before groupName is folded in. Several properties are var, so reassigning one changes
    // the hash. An instance should not be reassigned while it is a key in a hash-based set or map.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + groupName.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + mainInformation.hashCode()
        result = 31 * result + subInformation.hashCode()
        result = 31 * result + viewType.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + defaultDisplay.hashCode()
        result = 31 * result + additionalInfo.hashCode()
        result = 31 * result + iconUrl.hashCode()
        result = 31 * result + iconData.hashCode()
        result = 31 * result + startColorTheme.hashCode()
        result = 31 * result + startColor.hashCode()
        result = 31 * result + endColorTheme.hashCode()
        result = 31 * result + endColor.hashCode()
        result = 31 * result + filterable.hashCode()
        result = 31 * result + xAxisLabel.hashCode()
        result = 31 * result + xAxisLabelCode.hashCode()
        result = 31 * result + dataSourceStyle.hashCode()
        result = 31 * result + footNotes.hashCode()
        result = 31 * result + tableProps.hashCode()
        result = 31 * result + limit.hashCode()
        result = 31 * result + chartData.hashCode()
        result = 31 * result + values.hashCode()
        result = 31 * result + refreshTime.hashCode()
        result = 31 * result + tableInfo.hashCode()
        result = 31 * result + infoItems.hashCode()
        result = 31 * result + homeData.hashCode()
        result = 31 * result + bannerUrl.hashCode()
        result = 31 * result + startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        result = 31 * result + tag.hashCode()
        result = 31 * result + packageName.hashCode()
        result = 31 * result + action.hashCode()
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataSourceInsight> = object : Parcelable.Creator<DataSourceInsight> {
            // Reads values in exactly the order writeToParcel writes them. A missing or extra read
            // shifts every later value, which gives wrong fields or a failure inside a nested
            // creator.
            override fun createFromParcel(source: Parcel): DataSourceInsight {
                // The first readInt is the presence flag. The second readInt, made only when the
                // flag is non-zero, is the value. So id 7 arrives as 1 then 7, while a null id
                // arrives as a single 0.
                val id = if (source.readInt() == 0) null else source.readInt()
                val name = source.readString()
                val groupName = source.readString()
                val title = source.readString()
                val subtitle = source.readString()
                val mainInformation = source.readString()
                val subInformation = source.readString()
                val viewType = source.readString()
                val width = if (source.readInt() == 0) null else source.readInt()
                val height = if (source.readInt() == 0) null else source.readInt()
                // A nullable Boolean uses two ints: the flag, then 1 for true or 0 for false. A
                // stored true therefore reads back from 1, 1 and false from 1, 0.
                val defaultDisplay = if (source.readInt() == 0) null else source.readInt() != 0
                val additionalInfo = source.readString()
                val iconUrl = source.readString()
                // After the flag, a nested object's own layout follows. The nested CREATOR
                // consumes that layout completely before the next field here is read.
                val iconData = if (source.readInt() == 0) null else IconsData.CREATOR.createFromParcel(source)
                val startColorTheme = if (source.readInt() == 0) null else ColorTheme.CREATOR.createFromParcel(source)
                val startColor = source.readString()
                val endColorTheme = if (source.readInt() == 0) null else ColorTheme.CREATOR.createFromParcel(source)
                val endColor = source.readString()
                // filterable has no presence flag. It is a single int, and any non-zero value
                // reads as true.
                val filterable = source.readInt() != 0
                // No flag is read for these string lists because Parcel's writeStringList and
                // createStringArrayList encode a null list themselves.
                val xAxisLabel = source.createStringArrayList()
                val xAxisLabelCode = source.createStringArrayList()
                val dataSourceStyle = source.createStringArrayList()

                // Object lists are laid out as flag, element count, then each element. The count
                // sizes the ArrayList up front, so a negative count from a corrupted parcel throws
                // when the list is built.
                val footNotes = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    ArrayList<DataSourceFootnote>(size).apply {
                        repeat(size) {
                            add(DataSourceFootnote.CREATOR.createFromParcel(source))
                        }
                    }
                }

                // tableProps and chartData share the DataSourceChart element type. Each still has
                // its own fixed position in the stream, so they cannot be read in either order.
                val tableProps = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    ArrayList<DataSourceChart>(size).apply {
                        repeat(size) {
                            add(DataSourceChart.CREATOR.createFromParcel(source))
                        }
                    }
                }

                // limit sits between tableProps and chartData on both the write and read sides,
                // even though it is an Int among lists.
                val limit = if (source.readInt() == 0) null else source.readInt()

                val chartData = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    ArrayList<DataSourceChart>(size).apply {
                        repeat(size) {
                            add(DataSourceChart.CREATOR.createFromParcel(source))
                        }
                    }
                }

                val values = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    ArrayList<DataSourceValues>(size).apply {
                        repeat(size) {
                            add(DataSourceValues.CREATOR.createFromParcel(source))
                        }
                    }
                }

                // refreshTime comes after values and before tableInfo, matching the write order.
                val refreshTime = if (source.readInt() == 0) null else source.readInt()

                val tableInfo = if (source.readInt() == 0) null else DataSourceTableInfo.CREATOR.createFromParcel(source)

                val infoItems = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    ArrayList<DataSourceTableInfoData>(size).apply {
                        repeat(size) {
                            add(DataSourceTableInfoData.CREATOR.createFromParcel(source))
                        }
                    }
                }

                val homeData = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    ArrayList<DataSourceHomeInfo>(size).apply {
                        repeat(size) {
                            add(DataSourceHomeInfo.CREATOR.createFromParcel(source))
                        }
                    }
                }

                val bannerUrl = source.readString()
                val startDate = source.readString()
                val endDate = source.readString()
                val tag = source.readString()
                val packageName = source.readString()
                val action = if (source.readInt() == 0) null else DataSourceAction.CREATOR.createFromParcel(source)

                // The arguments are positional and must follow constructor order. Swapping two
                // neighbours of the same type, such as title and subtitle, would still compile but
                // would silently exchange their values.
                return DataSourceInsight(
                        id, name, groupName, title, subtitle, mainInformation, subInformation,
                        viewType, width, height, defaultDisplay, additionalInfo, iconUrl,
                        iconData, startColorTheme, startColor, endColorTheme, endColor,
                        filterable, xAxisLabel, xAxisLabelCode, dataSourceStyle, footNotes,
                        tableProps, limit, chartData, values, refreshTime, tableInfo, infoItems,
                        homeData, bannerUrl, startDate, endDate, tag, packageName, action
                )
            }

            // Returns an array of nulls that the framework fills when unparcelling arrays of this
            // type.
            override fun newArray(size: Int): Array<DataSourceInsight?> {
                return arrayOfNulls(size)
            }
        }
    }


    // Many labels in this text differ from the property names. For example, iconUrl prints as
    // dataSourceIconUrl and footNotes as dataSourceFootNote, so search log output by label. The
    // private endColor and packageName are printed too.
    override fun toString(): String {
        return "DataSourceInsight(id=$id, name=$name, groupName=$groupName, title=$title, subtitle=$subtitle, mainInformation=$mainInformation, subInformation=$subInformation, viewType=$viewType, width=$width, height=$height, defaultDisplay=$defaultDisplay, additionalInfo=$additionalInfo, dataSourceIconUrl=$iconUrl, dataSourceIconData=$iconData, dataSourceStartColorTheme=$startColorTheme, dataSourceStartColor=$startColor, dataSourceEndColorTheme=$endColorTheme, dataSourceEndColor=$endColor, dataSourceIsFilterable=$filterable, xAxisLabel=$xAxisLabel, xAxisLabelCode=$xAxisLabelCode, dataSourceStyle=$dataSourceStyle, dataSourceFootNote=$footNotes, dataSourceTable=$tableProps, dataSourceLimit=$limit, chartData=$chartData, dataSourceValues=$values, refreshTime=$refreshTime, dataSourceTableInfo=$tableInfo, dataSourceInfo=$infoItems, dataSourceHome=$homeData, dataSourceBannerUrl=$bannerUrl, dataSourceStartDate=$startDate, dataSourceEndDate=$endDate, dataSourceTag=$tag, dataSourcePackage=$packageName, dataSourceAction=$action)"
    }

    // Returns 0, which tells the framework the parcel carries no special contents such as file
    // descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Writes every field in constructor order, the order createFromParcel reads them. flags is
    // passed unchanged to every nested writeToParcel.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag: 0 for null, 1 otherwise.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(name)
        dest.writeString(groupName)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(mainInformation)
        dest.writeString(subInformation)
        dest.writeString(viewType)
        // A local copy is needed because width is a var, and Kotlin will not smart-cast a mutable
        // property after a null check. val properties such as height below are used directly.
        val width = this.width
        if (width == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(width)
        }
        if (height == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(height)
        }
        if (defaultDisplay == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Writes the Boolean as 1 or 0 after its presence flag, so true goes into the stream
            // as 1, 1.
            dest.writeInt(if (defaultDisplay) 1 else 0)
        }
        dest.writeString(additionalInfo)
        dest.writeString(iconUrl)
        // The nested object writes its own fields straight after the flag. Its layout is whatever
        // its CREATOR expects to read.
        if (iconData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            iconData.writeToParcel(dest, flags)
        }
        if (startColorTheme == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            startColorTheme.writeToParcel(dest, flags)
        }
        dest.writeString(startColor)
        if (endColorTheme == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            endColorTheme.writeToParcel(dest, flags)
        }
        dest.writeString(endColor)
        // Written without a presence flag, matching the single readInt on the read side.
        dest.writeInt(if (filterable) 1 else 0)
        // These three string lists rely on Parcel's own list encoding to carry null, so no flag
        // precedes them.
        dest.writeStringList(xAxisLabel)
        dest.writeStringList(xAxisLabelCode)
        dest.writeStringList(dataSourceStyle)
        val footNotes = this.footNotes
        if (footNotes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count goes before the elements so the reader knows how many DataSourceFootnote
            // creators to run. An empty list writes 1 then 0 and reads back as an empty list, not
            // as null.
            dest.writeInt(footNotes.size)
            footNotes.forEach { item ->
                item.writeToParcel(dest, flags)
            }
        }
        val tableProps = this.tableProps
        if (tableProps == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tableProps.size)
            tableProps.forEach { item ->
                item.writeToParcel(dest, flags)
            }
        }
        // limit is a var, so it is copied locally for the smart cast, the same as width.
        val limit = this.limit
        if (limit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(limit)
        }
        val chartData = this.chartData
        if (chartData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(chartData.size)
            chartData.forEach { row ->
                row.writeToParcel(dest, flags)
            }
        }
        // values is a val, so it smart-casts without a local copy. Its layout is flag, count,
        // elements, like the other lists.
        if (values == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(values.size)
            values.forEach { row ->
                row.writeToParcel(dest, flags)
            }
        }
        // refreshTime and tableInfo are vars and are copied locally before their null checks.
        val refreshTime = this.refreshTime
        if (refreshTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(refreshTime)
        }
        val tableInfo = this.tableInfo
        if (tableInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tableInfo.writeToParcel(dest, flags)
        }
        if (infoItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(infoItems.size)
            infoItems.forEach { row ->
                row.writeToParcel(dest, flags)
            }
        }
        if (homeData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(homeData.size)
            homeData.forEach { row ->
                row.writeToParcel(dest, flags)
            }
        }
        dest.writeString(bannerUrl)
        dest.writeString(startDate)
        dest.writeString(endDate)
        dest.writeString(tag)
        dest.writeString(packageName)
        // action is the last value written and the last read. A field appended to the constructor
        // must be written after it here and read after it in createFromParcel.
        if (action == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            action.writeToParcel(dest, flags)
        }
    }
}
