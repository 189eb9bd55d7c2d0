/*
 * Pairs a legend label with an optional ColorTheme, parsed from JSON and passed between Android
 * components as a Parcelable.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DataSourceLegends(
    @SerializedName("label") val label: String,
    @SerializedName("colors") val color: ColorTheme?
) : Parcelable {
    class DataSourceLegendsCreator : Parcelable.Creator<DataSourceLegends> {
        override fun createFromParcel(parcel: Parcel): DataSourceLegends {
            return DataSourceLegends(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else ColorTheme.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DataSourceLegends?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        // An int flag comes before the theme: 0 means null, and 1 means the theme's own fields
        // follow. The creator checks this flag before it hands off to ColorTheme.CREATOR.
        if (color == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            color.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataSourceLegends> = DataSourceLegendsCreator()
    }
}
