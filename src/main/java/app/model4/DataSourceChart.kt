package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Parcelable model. Its Parcel layout is defined twice, by the Parcel constructor and by
 * writeToParcel, and the two must list the fields in the same order.
 */
data class DataSourceChart(
    @SerializedName("label")
    var chartLegend: String? = null,
    @SerializedName("style")
    var chartStyles: String? = null,
    @SerializedName("values")
    var chartValues: List<Float>? = listOf(),
    @SerializedName("color")
    var chartColorCode: String? = null,
    @SerializedName("colordata")
    var chartColorThemeCode: ColorTheme? = null,
    var isShow: Boolean = true,
    @SerializedName("table_data")
    var tableDataList: List<DataSourceTableData>? = null,
    @SerializedName("detail")
    var chartDetails: ArrayList<DataSourceChartDetail>? = null,
    var renderedTableDataList: List<DataSourceTableData>? = null,
    @SerializedName("legends")
    val legends: List<DataSourceLegends>? = null,
    @SerializedName("data")
    val chartData: List<DataSourceValues>? = null,
    @SerializedName("siteoperator_code")
    val siteOperatorCode: String? = null,
    @SerializedName("siteoperator_id")
    val siteOperatorId: Int? = null,
    @SerializedName("siteoperator_name")
    val siteOperatorName: String? = null,
    @SerializedName("changesite_button")
    val changeSiteButton: ChangeSiteButton? = null,
    @SerializedName("clock_in_button")
    val clockInButton: ClockInButtonState? = null,
    @SerializedName("clock_in_data")
    val clockInData: ClockInData? = null,
    @SerializedName("clock_out_data")
    val clockOutData: ClockOutData? = null,
    @SerializedName("lunch")
    val lunch: Lunch? = null,
    @SerializedName("siteoperator_data")
    val siteOperatorData: List<SiteOperatorData>? = emptyList(),
    @SerializedName("total_hours")
    val totalHours: TotalHours? = null,
    @SerializedName("working_status")
    val workingStatus: String? = null,
    @SerializedName("working_status_icon")
    val woringStatusIcon: String? = null,
    @SerializedName("device_status")
    val deviceStatus: List<DeviceStatus>? = emptyList(),
    @SerializedName("clockin_info_title")
    val clockingInfoTitle: String? = null,
    @SerializedName("clockin_info_subtitle")
    val clockingInfoSubTitle: String? = null,
    @SerializedName("loc_check")
    val locationCheck: Boolean = false,
    @SerializedName("loc_maxdistance")
    val locationMaxDistance: Int? = null,
) : Parcelable {


    // Reads fields in exactly the order writeToParcel writes them. A nullable field is an int flag
    // (0 means null) followed by its value, and a list adds an int size before its elements.
    // Adding, removing or reordering a field on one side only shifts every later read.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            // A null list comes back as null here, not as the constructor default, so a round trip
            // keeps null.
            null
        } else {
            // For chartValues [1.5, 2.0] the stream holds 1, 2, 1.5, 2.0, and this reads the 2.
            val size = parcel.readInt()
            // Pre-sized to the element count that writeToParcel wrote.
            val list = ArrayList<Float>(size)
            for (i in 0 until size) {
                list.add(parcel.readFloat())
            }
            list
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else ColorTheme.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<DataSourceTableData>(size)
            for (i in 0 until size) {
                list.add(DataSourceTableData.CREATOR.createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            // Built as an ArrayList because chartDetails is declared as ArrayList rather than
            // List.
            val list = ArrayList<app.model4.DataSourceChartDetail>(size)
            for (i in 0 until size) {
                list.add(app.model4.DataSourceChartDetail.CREATOR.createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() == 0) {
            // renderedTableDataList carries no SerializedName name but is still parceled, in its own slot
            // after chartDetails.
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<DataSourceTableData>(size)
            for (i in 0 until size) {
                list.add(DataSourceTableData.CREATOR.createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<DataSourceLegends>(size)
            for (i in 0 until size) {
                list.add(DataSourceLegends.CREATOR.createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<DataSourceValues>(size)
            for (i in 0 until size) {
                list.add(DataSourceValues.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ChangeSiteButton.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null
        else ClockInButtonState.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ClockInData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ClockOutData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Lunch.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null
        else {
            val size = parcel.readInt()
            val list = ArrayList<SiteOperatorData>(size)
            for (i in 0 until size) {
                list.add(SiteOperatorData.CREATOR.createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() == 0) null
        else TotalHours.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null
        else {
            val size = parcel.readInt()
            val list = ArrayList<DeviceStatus>(size)
            for (i in 0 until size) {
                list.add(DeviceStatus.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
    )

    // Mirrors the Parcel constructor step for step, so any change here needs the same change
    // there.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chartLegend)
        parcel.writeString(chartStyles)
        // chartValues is a var, so a smart cast does not apply, hence the !! after the null check.
        if (chartValues == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(chartValues!!.size)
            for (chartValue in chartValues!!) {
                parcel.writeFloat(chartValue)
            }
        }
        parcel.writeString(chartColorCode)
        if (chartColorThemeCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            chartColorThemeCode?.writeToParcel(parcel, flags)
        }
        // Booleans are written as int 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (isShow) 1 else 0)
        if (tableDataList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tableDataList!!.size)
            for (tableData in tableDataList!!) {
                tableData.writeToParcel(parcel, flags)
            }
        }
        if (chartDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(chartDetails!!.size)
            for (detail in chartDetails!!) {
                detail.writeToParcel(parcel, flags)
            }
        }
        if (renderedTableDataList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(renderedTableDataList!!.size)
            for (tableData in renderedTableDataList!!) {
                tableData.writeToParcel(parcel, flags)
            }
        }
        if (legends == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(legends.size)
            for (legend in legends) {
                legend.writeToParcel(parcel, flags)
            }
        }
        if (chartData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(chartData.size)
            for (data in chartData) {
                data.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(siteOperatorCode)
        // The flag keeps null apart from 0. Null writes a single int 0, while an id of 0 writes 1
        // then 0.
        if (siteOperatorId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(siteOperatorId)
        }
        parcel.writeString(siteOperatorName)
        if (changeSiteButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            changeSiteButton?.writeToParcel(parcel, flags)
        }
        if (clockInButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            clockInButton.writeToParcel(parcel, flags)
        }
        if (clockInData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            clockInData.writeToParcel(parcel, flags)
        }

        if (clockOutData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            clockOutData.writeToParcel(parcel, flags)
        }

        if (lunch == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lunch.writeToParcel(parcel, flags)
        }

        if (siteOperatorData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(siteOperatorData.size)
            for (result in siteOperatorData) {
                result.writeToParcel(parcel, flags)
            }
        }

        if (totalHours == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            totalHours.writeToParcel(parcel, flags)
        }
        parcel.writeString(workingStatus)
        parcel.writeString(woringStatusIcon)

        if (deviceStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(deviceStatus.size)
            for (result in deviceStatus) {
                result.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(clockingInfoTitle)
        parcel.writeString(clockingInfoSubTitle)
        // locationCheck is non-null, so it has no presence flag, only the 1 or 0 value.
        parcel.writeInt(if (locationCheck) 1 else 0)

        // This is the last field in the stream. A new field appended after it needs a matching
        // read at the end of the constructor.
        if (locationMaxDistance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(locationMaxDistance)
        }
    }

    // Nothing written holds a file descriptor, so no content flags are reported.
    override fun describeContents(): Int {
        return 0
    }

    // Android rebuilds instances through a static CREATOR field, and naming the companion CREATOR
    // provides it.
    companion object CREATOR : Parcelable.Creator<DataSourceChart> {
        override fun createFromParcel(parcel: Parcel): DataSourceChart {
            return DataSourceChart(parcel)
        }

        /**
         * Used when an array of these is parceled. The slots start null and are filled one by one.
         */
        override fun newArray(size: Int): Array<DataSourceChart?> {
            return arrayOfNulls(size)
        }
    }
}
