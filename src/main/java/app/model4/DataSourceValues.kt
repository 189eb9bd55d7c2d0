/*
 * Holds one node of a data source tree, filled from JSON by Gson, where values can nest further
 * DataSourceValues to any depth. writeToParcel and DataSourceValuesCreator.createFromParcel must
 * keep the same field order: four strings, icon and color each behind a 0/1 presence flag, type,
 * legends, singleValue, then values. Each list is written as a flag, a count and its elements, and
 * nested values recurse through the same pair.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DataSourceValues(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("subtitle")
    val subtitle: String? = null,

    @SerializedName("main_info")
    val mainInfo: String? = null,

    @SerializedName("sub_info")
    val subInfo: String? = null,

    @SerializedName("icon")
    val icon: IconsData? = null,

    @SerializedName("color")
    val color: ColorTheme? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("legends")
    val legends: List<DataSourceLegends>? = null,

    @SerializedName("value")
    val singleValue: Float = 0f,

    @SerializedName("values")
    val values: List<DataSourceValues>? = null
) : Parcelable {

    override fun toString(): String {
        return "DataSourceValues(title=$title, subtitle=$subtitle, mainInfo=$mainInfo, subInfo=$subInfo, icon=$icon, color=$color, type=$type, legends=$legends, singleValue=$singleValue, values=$values)"
    }

    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(mainInfo)
        dest.writeString(subInfo)
        // A leading 1 or 0 tells the reader whether an icon body follows, so a null icon takes one
        // int and nothing else.
        icon.let {
            if (it == null) {
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        color.let {
            if (it == null) {
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(type)
        // A null list writes only 0. An empty list writes 1 then 0 and reads back as an empty
        // list, not null. A list of 3 writes 1, 3, then three element bodies.
        legends.let {
            if (it == null) {
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.forEach { legends ->
                    legends.writeToParcel(dest,flags)
                }
            }
        }
        // singleValue is a non-null Float, so it has no flag and must be read at this exact spot,
        // between legends and values.
        dest.writeFloat(singleValue)
        values.let {
            if (it == null) {
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.forEach { value ->
                    value.writeToParcel(dest,flags)
                }
            }
        }
    }

    class DataSourceValuesCreator : Parcelable.Creator<DataSourceValues> {
        override fun createFromParcel(parcel: Parcel) : DataSourceValues {
            return DataSourceValues(
                title = parcel.readString(),
                subtitle = parcel.readString(),
                mainInfo = parcel.readString(),
                subInfo = parcel.readString(),
                icon = if (parcel.readInt() != 0) {
                    IconsData.CREATOR.createFromParcel(parcel)
                }else {
                    null
                },
                color = if (parcel.readInt() != 0) {
                    ColorTheme.CREATOR.createFromParcel(parcel)
                }else {
                    null
                },
                type = parcel.readString(),
                legends = if (parcel.readInt() != 0) {
                    // The count sizes the ArrayList up front, and repeat reads that many legends.
                    // Here this@run is the count, since this inside apply is the list.
                    parcel.readInt().run {
                        ArrayList<DataSourceLegends>(this).apply {
                            repeat(this@run) { _ ->
                                add(DataSourceLegends.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                } else {
                    null
                },
                singleValue = parcel.readFloat(),
                values = if (parcel.readInt() != 0) {
                    parcel.readInt().run {
                        ArrayList<DataSourceValues>(this).apply {
                            repeat(this@run) {
                                add(DataSourceValues.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                } else {
                    null
                },
            )
        }

        override fun newArray(size: Int): Array<DataSourceValues?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<DataSourceValues> = DataSourceValuesCreator()
    }
}
