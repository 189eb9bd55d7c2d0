/*
 * Bundles what a photo preview shows: an optional title and subtitle header, a uri string and a
 * list of key/value rows. Each nullable nested part is written after an int flag (0 for absent, 1
 * for present). The list also carries its size, so the Parcel constructor can read everything back
 * in the order it was written.
 */
package id.mit.ineom.m.android.model

import android.os.Parcel
import android.os.Parcelable
import id.mit.ineom.m.android.model.assetreview.CommonKeyValue

data class PreviewPhotoContent(
    var header: Header? = null,
    var uri: String? = null,
    var content: List<CommonKeyValue>? = null
) : Parcelable {

    /**
     * Title and subtitle are parcelled as two strings, in that order.
     */
    data class Header(
        var title: String? = null,
        var subTitle: String? = null
    ) : Parcelable {

        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(subTitle)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Header> {
            override fun createFromParcel(parcel: Parcel): Header {
                return Header(parcel)
            }

            override fun newArray(size: Int): Array<Header?> {
                return arrayOfNulls(size)
            }
        }
    }

    // A leading int flag marks whether the header and the content list are present
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Header.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { CommonKeyValue.CREATOR.createFromParcel(parcel) }
    )

    /**
     * Writes the header flag, then the header strings if present, the uri, the content flag, then
     * the size and each item if present. For example, a null header with two items gives 0, uri,
     * 1, 2, item, item.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying to a local val lets the smart cast to non-null hold, which a var property would
        // not allow.
        val header = header
        if (header == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            header.writeToParcel(parcel, flags)
        }
        parcel.writeString(uri)
        val content = content
        if (content == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size must come right after the flag because the constructor reads it to know how
            // many items to create.
            parcel.writeInt(content.size)
            for (item in content) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreviewPhotoContent> {
        override fun createFromParcel(parcel: Parcel): PreviewPhotoContent {
            return PreviewPhotoContent(parcel)
        }

        override fun newArray(size: Int): Array<PreviewPhotoContent?> {
            return arrayOfNulls(size)
        }
    }
}
