/*
 * Carries a form validity answer made of an allowed flag, an optional message, an optional list of
 * warehouse task documents and a form config. It implements Parcelable by hand, so the parcel
 * constructor must read the fields in exactly the order writeToParcel writes them: flag, message,
 * list marker, list, then config.
 */
package app.workorder.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.repository2.WarehouseTaskDocument
import com.google.gson.annotations.SerializedName

@Keep
data class TsFormValidity(
    @SerializedName("allowed") private val allowed: Boolean,
    @SerializedName("message") private val message: String?,
    @SerializedName("whtaskdoclist") val warehouseTaskDocuments: List<WarehouseTaskDocument>?,
    @SerializedName("config") val validityConfig: TsFormValidityConfig
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString(),
        // A leading 0 marks a null list, otherwise the size and the items follow
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<WarehouseTaskDocument>(size).apply {
                repeat(size) { add(WarehouseTaskDocument.CREATOR.createFromParcel(parcel)) }
            }
        },
        TsFormValidityConfig.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Boolean is stored as an Int, and the constructor treats any non-zero value as true.
        dest.writeInt(if (allowed) 1 else 0)
        dest.writeString(message)
        val documents = warehouseTaskDocuments
        if (documents == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size goes before the items so the reader knows how many to rebuild; for two
            // documents the parcel holds 1, 2, then both documents.
            dest.writeInt(documents.size)
            documents.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        validityConfig.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TsFormValidity> {
        override fun createFromParcel(parcel: Parcel): TsFormValidity = TsFormValidity(parcel)

        override fun newArray(size: Int): Array<TsFormValidity?> = arrayOfNulls(size)
    }

}
