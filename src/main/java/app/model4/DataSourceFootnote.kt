package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** One footnote under a dashboard item: its text (HTML) and the style that picks its accent colour. */
data class DataSourceFootnote(
        @SerializedName("footnote_label")
        val footnoteLabel: String? = null,

        @SerializedName("footnote_style")
        val footnoteStyle: String? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(footnoteLabel)
        dest.writeString(footnoteStyle)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DataSourceFootnote> {
        override fun createFromParcel(parcel: Parcel): DataSourceFootnote = DataSourceFootnote(parcel)

        override fun newArray(size: Int): Array<DataSourceFootnote?> = arrayOfNulls(size)
    }
}
