/*
 * Describes a keyed data source with an optional package name and an optional list of
 * CommonKeyAndValue filters, parceled field by field in declaration order.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DataSourceAction(
    @SerializedName("key")
    val key : String?,
    @SerializedName("package")
    val packageName : String?,
    @SerializedName("packagefilter")
    val packageFilter : List<CommonKeyAndValue>?
):Parcelable{
    companion object CREATOR : Parcelable.Creator<DataSourceAction> {
        override fun createFromParcel(parcel: Parcel): DataSourceAction {
            return DataSourceAction(
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt()==0) null else {
                    val packageFilterSize = parcel.readInt()
                    ArrayList<CommonKeyAndValue>(packageFilterSize).also {
                        for (i in 0 until packageFilterSize) {
                            it.add(CommonKeyAndValue.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<DataSourceAction?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(destination: Parcel, flags: Int) {
        destination.writeString(key)
        destination.writeString(packageName)
        // The 0/1 flag lets an empty list (written as 1, 0) come back distinct from null (written
        // as 0).
        if(packageFilter == null) destination.writeInt(0) else {
            destination.writeInt(1)
            destination.writeInt(packageFilter.size)
            packageFilter.forEach { it.writeToParcel(destination, flags) }
        }
    }
}
