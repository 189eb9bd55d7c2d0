/*
 * Carries a nullable key and a list of arbitrary values, and moves them across a Parcel by writing
 * the key, the list size and then each value, which the creator reads back in that same order.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DataConfiguration(
    @SerializedName("key")
    val key: String?,
    @SerializedName("value")
    var value: ArrayList<Any?>
): Parcelable {
    companion object CREATOR : Parcelable.Creator<DataConfiguration> {
        override fun createFromParcel(source: Parcel): DataConfiguration {
            val key = source.readString()
            val valueSize = source.readInt()
            val value = ArrayList<Any?>(valueSize)
            for(i in 0 until valueSize){
                // Each element is read with this class's loader so readValue can rebuild
                // class-tagged values; a size of 0 yields an empty list, not null.
                value.add(source.readValue(DataConfiguration::class.java.classLoader))
            }
            return DataConfiguration(key, value)
        }

        override fun newArray(size: Int): Array<DataConfiguration?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(destination: Parcel, flags: Int) {
        destination.writeString(key)
        destination.writeInt(value.size)
        value.forEach { destination.writeValue(it) }
    }
}
