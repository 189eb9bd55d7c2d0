/*
 * Holds four non-null style strings (code, size, value and width) that Gson fills from matching
 * JSON keys. The strings are written to a Parcel in that order and rebuilt by TableStylesCreator,
 * which reads them in the same order.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TableStyles(
    @SerializedName("code")
    val code:String,
    @SerializedName("size")
    val size:String,
    @SerializedName("value")
    val value:String,
    @SerializedName("width")
    val width:String
):Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(size)
        dest.writeString(value)
        dest.writeString(width)
    }

    override fun describeContents(): Int {
        return 0
    }

    class TableStylesCreator:Parcelable.Creator<TableStyles>{
        override fun createFromParcel(parcel: Parcel): TableStyles {
            // Each string read is asserted non-null with !!, so reading a null string throws a
            // NullPointerException instead of building a TableStyles.
            return TableStyles(parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TableStyles?> {
            return arrayOfNulls(size)
        }

    }
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<TableStyles> = TableStylesCreator()
    }
}
