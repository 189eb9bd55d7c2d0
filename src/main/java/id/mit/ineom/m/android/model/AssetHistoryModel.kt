/*
 * Holds one asset-history record as Gson deserializes it from JSON and lets it travel between
 * Android components as a Parcelable. writeToParcel writes the fields in declaration order, and
 * Creator.createFromParcel reads them back in that same order into the positional constructor. The
 * props list is the only field that is not a plain string: it is written as a presence flag, then
 * a count, then each Prop's own parcel data. Any change to the field list must change both methods
 * in step, or every later field is read from the wrong position.
 */
package id.mit.ineom.m.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a default, so Gson leaves a property at null when its key is
 * missing, and props defaults to an empty list instead. The order of the constructor parameters is
 * the order createFromParcel passes its reads positionally, so reordering or inserting parameters
 * here shifts every later value on unparcel.
 */
data class AssetHistoryModel(
        @SerializedName("assetstatus_after")
        val assetsStatusAfer: String? = null,
        @SerializedName("assetstatus_before")
        val assetsStatusBefore: String? = null,
        @SerializedName("part_name_after")
        val partNameAfter: String? = null,
        @SerializedName("part_name_before")
        val partNameBefore: String? = null,
        @SerializedName("props")
        val props: List<Prop>? = emptyList(),
        @SerializedName("role_name")
        val roleName: String? = null,
        @SerializedName("siteoperator_code_dest")
        val siteOperatorCodeDest: String? = null,
        @SerializedName("siteoperator_code_source")
        val siteOperatorCodeSource: String? = null,
        @SerializedName("siteoperator_name_dest")
        val siteOperatorNameDest: String? = null,
        @SerializedName("siteoperator_name_source")
        val siteOperatorNameSource: String? = null,
        @SerializedName("siteoperatorassethistory_barcodenumberafter")
        val siteOperatorAssetHistoryBarcodeNumberAfter: String? = null,
        @SerializedName("siteoperatorassethistory_barcodenumberbefore")
        val siteOperatorAssetHistoryBarcodeNumberBefore: String? = null,
        @SerializedName("siteoperatorassethistory_barcodereffafter")
        val siteOperatorAssetHistoryBarcodeReffAfter: String? = null,
        @SerializedName("siteoperatorassethistory_barcodereffbefore")
        val siteOperatorAssetHistoryBarcodereffBefore: String? = null,
        @SerializedName("siteoperatorassethistory_event")
        val siteOperatorAssetHistoryEvent: String? = null,
        @SerializedName("siteoperatorassethistory_funclocafter")
        val siteOperatorAssetHistoryFunclocAfter: String? = null,
        @SerializedName("siteoperatorassethistory_funclocbefore")
        val siteOperatorAssetHistoryFunclocBefore: String? = null,
        @SerializedName("siteoperatorassethistory_id")
        val siteOperatorAssetHistoryId: String? = null,
        @SerializedName("siteoperatorassethistory_neid2after")
        val siteOperatorAssetHistoryNeid2After: String? = null,
        @SerializedName("siteoperatorassethistory_neid2before")
        val siteOperatorAssetHistoryNeid2Before: String? = null,
        @SerializedName("siteoperatorassethistory_nename2after")
        val siteOperatorAssetHistoryNeName2After: String? = null,
        @SerializedName("siteoperatorassethistory_nename2before")
        val siteOperatorAssetHistoryNeName2Before: String? = null,
        @SerializedName("siteoperatorassethistory_noteafter")
        val siteOperatorAssetHistoryNoteAfter: String? = null,
        @SerializedName("siteoperatorassethistory_notebefore")
        val siteOperatorAssetHistoryNoteBefore: String? = null,
        @SerializedName("siteoperatorassethistory_ownedbyoperatorafter")
        val siteOperatorAssetHistoryOwnedbyoperatorAfter: String? = null,
        @SerializedName("siteoperatorassethistory_ownedbyoperatorbefore")
        val siteOperatorAssetHistoryOwnedbyoperatorBefore: String? = null,
        @SerializedName("siteoperatorassethistory_pictureafter")
        val siteOperatorAssetHistoryPictureAfter: String? = null,
        @SerializedName("siteoperatorassethistory_pictureafterfar")
        val siteOperatorAssetHistoryPictureafterfar: String? = null,
        @SerializedName("siteoperatorassethistory_picturebefore")
        val siteOperatorAssetHistoryPictureBefore: String? = null,
        @SerializedName("siteoperatorassethistory_picturebeforefar")
        val siteOperatorAssetHistoryPicturebeforefar: String? = null,
        @SerializedName("siteoperatorassethistory_snafter")
        val siteOperatorAssetHistorySnAfter: String? = null,
        @SerializedName("siteoperatorassethistory_snbefore")
        val siteOperatorAssetHistorySnBefore: String? = null,
        @SerializedName("siteoperatorassethistory_time")
        val siteOperatorAssetHistoryTime: String? = null,
        @SerializedName("ticket_number")
        val ticketNumber: String? = null,
        @SerializedName("user_name")
        val userName: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssetHistoryModel> = Creator()
    }

    // Rebuilds an instance from a Parcel, and its reads must mirror writeToParcel one for one.
    class Creator : Parcelable.Creator<AssetHistoryModel> {
        /**
         * The four leading strings, the props block and the 30 strings after it are consumed in
         * exactly the order writeToParcel emits them. A string written as null reads back as null,
         * so nullable fields round-trip unchanged.
         */
        override fun createFromParcel(parcel: Parcel): AssetHistoryModel {
            return AssetHistoryModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    // a leading 0 marks a null list, otherwise the size and the items follow
                    if (parcel.readInt() == 0) {
                        // The flag was 0, so nothing else was written for this field and the next
                        // read is already roleName.
                        null
                    } else {
                        // This count is present only when the flag is nonzero, so it must be read
                        // after the flag and never otherwise.
                        val size = parcel.readInt()
                        // Presizing to the known count avoids regrowth, and a count of 0 yields an
                        // empty list rather than null.
                        ArrayList<Prop>(size).apply {
                            for (i in 0 until size) {
                                // Each Prop consumes exactly the bytes its own writeToParcel
                                // produced, so Prop's format must also stay symmetric or the
                                // strings after the list come out misaligned.
                                add(Prop.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        /**
         * Called by the framework to allocate arrays of this type, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<AssetHistoryModel?> {
            return arrayOfNulls(size)
        }
    }

    // Returns 0 because no file descriptors or other special objects are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Writes fields in declaration order, which is the layout createFromParcel assumes.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(assetsStatusAfer)
        dest.writeString(assetsStatusBefore)
        dest.writeString(partNameAfter)
        dest.writeString(partNameBefore)
        // Only null writes the flag 0, so an empty list writes 1 followed by a size of 0 and reads
        // back as an empty list, not null. For example, two props write 1, 2 and then the two Prop
        // records.
        if (props == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(props.size)
            // The caller's flags are passed on unchanged so each Prop is written under the same
            // conditions as its parent.
            props.forEach { it.writeToParcel(dest, flags) }
        }
        // The remaining strings follow the list block in declaration order, ending with userName,
        // and they match the reads after the list one for one.
        dest.writeString(roleName)
        dest.writeString(siteOperatorCodeDest)
        dest.writeString(siteOperatorCodeSource)
        dest.writeString(siteOperatorNameDest)
        dest.writeString(siteOperatorNameSource)
        dest.writeString(siteOperatorAssetHistoryBarcodeNumberAfter)
        dest.writeString(siteOperatorAssetHistoryBarcodeNumberBefore)
        dest.writeString(siteOperatorAssetHistoryBarcodeReffAfter)
        dest.writeString(siteOperatorAssetHistoryBarcodereffBefore)
        dest.writeString(siteOperatorAssetHistoryEvent)
        dest.writeString(siteOperatorAssetHistoryFunclocAfter)
        dest.writeString(siteOperatorAssetHistoryFunclocBefore)
        dest.writeString(siteOperatorAssetHistoryId)
        dest.writeString(siteOperatorAssetHistoryNeid2After)
        dest.writeString(siteOperatorAssetHistoryNeid2Before)
        dest.writeString(siteOperatorAssetHistoryNeName2After)
        dest.writeString(siteOperatorAssetHistoryNeName2Before)
        dest.writeString(siteOperatorAssetHistoryNoteAfter)
        dest.writeString(siteOperatorAssetHistoryNoteBefore)
        dest.writeString(siteOperatorAssetHistoryOwnedbyoperatorAfter)
        dest.writeString(siteOperatorAssetHistoryOwnedbyoperatorBefore)
        dest.writeString(siteOperatorAssetHistoryPictureAfter)
        dest.writeString(siteOperatorAssetHistoryPictureafterfar)
        dest.writeString(siteOperatorAssetHistoryPictureBefore)
        dest.writeString(siteOperatorAssetHistoryPicturebeforefar)
        dest.writeString(siteOperatorAssetHistorySnAfter)
        dest.writeString(siteOperatorAssetHistorySnBefore)
        dest.writeString(siteOperatorAssetHistoryTime)
        dest.writeString(ticketNumber)
        dest.writeString(userName)
    }
}
