/*
 * Holds the rules for extra asset photos (a mandatory count, a limit, default labels and config
 * photos), read from JSON via Gson and passed between Android components as a Parcelable. Every
 * property is optional, so writeToParcel prefixes each one with an int flag, 0 for null and 1 for
 * present, and the Creator reads that flag first to decide whether a value follows. Lists also
 * carry their size before their elements, and the read order must match the write order field by
 * field.
 */
package id.mit.ineom.m.android.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import id.mit.ineom.m.android.db.AssetConfigPhoto

import java.util.ArrayList

data class AssetAdditionalPhotoConfig(
    @SerializedName("mandatory_limit")
    var photoMandatoryCount: Int? = null,
    @SerializedName("limit")
    var photoLimit: Int? = null,
    @SerializedName("label_list")
    var photoLabelDefaultList: ArrayList<PhotoLabels>? = null,
    @SerializedName("photos")
    var photos: ArrayList<AssetConfigPhoto>? = null,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssetAdditionalPhotoConfig> = Creator()
    }

    class Creator : Parcelable.Creator<AssetAdditionalPhotoConfig> {
        override fun createFromParcel(source: Parcel): AssetAdditionalPhotoConfig {
            return AssetAdditionalPhotoConfig(
                photoMandatoryCount = if (source.readInt() == 0) null else source.readInt(),
                photoLimit = if (source.readInt() == 0) null else source.readInt(),
                photoLabelDefaultList = source.run {
                    if (readInt() == 0) {
                        null
                    } else {
                        val listSize = readInt()
                        ArrayList<PhotoLabels>(listSize).apply {
                            for (i in 0 until listSize) {
                                // Labels are written with element.writeToParcel, which stores no
                                // class name, so they are rebuilt directly through
                                // PhotoLabels.CREATOR rather than through readParcelable.
                                add(PhotoLabels.CREATOR.createFromParcel(source))
                            }
                        }
                    }
                },
                photos = source.run {
                    if (readInt() == 0) {
                        null
                    } else {
                        val listSize = readInt()
                        ArrayList<AssetConfigPhoto>(listSize).apply {
                            for (i in 0 until listSize) {
                                // Photos go through writeParcelable, which records the class name,
                                // so readParcelable needs a class loader to resolve
                                // AssetConfigPhoto.
                                add(source.readParcelable(AssetAdditionalPhotoConfig::class.java.classLoader))
                            }
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<AssetAdditionalPhotoConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            photoMandatoryCount.let {
                when {
                    it == null -> {
                        writeInt(0)
                    }
                    else -> {
                        writeInt(1)
                        writeInt(it)
                    }
                }
            }

            photoLimit.let {
                when {
                    it == null -> {
                        writeInt(0)
                    }
                    else -> {
                        writeInt(1)
                        writeInt(it)
                    }
                }
            }

            photoLabelDefaultList.let {
                when {
                    it == null -> {
                        writeInt(0)
                    }
                    else -> {
                        writeInt(1)
                        // A list with two labels writes 1, 2, then both label payloads; an empty
                        // list writes 1, 0 and is read back as an empty list, not null.
                        writeInt(it.size)
                        it.forEach { element ->
                            element.writeToParcel(this, flags)
                        }
                    }
                }
            }

            photos.let {
                when {
                    it == null -> {
                        writeInt(0)
                    }
                    else -> {
                        writeInt(1)
                        writeInt(it.size)
                        it.forEach { element ->
                            writeParcelable(element, flags)
                        }
                    }
                }
            }
        }
    }
}
