/*
 * Holds an attachment's type, URL path and an optional list of DynamicProps, which Gson maps from
 * type, url_path and props. It is parceled as two strings, then a presence flag for props, then a
 * size and each prop, and createFromParcel reads these back in the same order.
 */
package id.mit.ineom.m.android.model.assetreview

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import id.mit.ineom.m.android.db.DynamicProps

data class AssetAttachment(
    @SerializedName("type") var type: String? = null,
    @SerializedName("url_path") var url_path: String? = null,
    @SerializedName("props") var props: List<DynamicProps>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(url_path)
        if (props == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(props!!.size)
            // writeParcelable stores each prop's class name with its data, unlike the inline
            // nested writes in ApprovalItemDetail. The reader therefore uses readParcelable
            // instead of a CREATOR.
            props!!.forEach { prop -> parcel.writeParcelable(prop, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<AssetAttachment> {
        override fun createFromParcel(parcel: Parcel): AssetAttachment {
            return AssetAttachment(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    mutableListOf<DynamicProps>().apply {
                        var size = parcel.readInt()
                        repeat(size) {
                            // The class loader is needed to resolve the stored DynamicProps class
                            // name. The size read just above is what bounds this loop.
                            add(parcel.readParcelable(AssetAttachment::class.java.classLoader))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<AssetAttachment?> {
            return arrayOfNulls(size)
        }
    }
}
