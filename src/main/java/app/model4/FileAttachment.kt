/*
 * Describes one attachment by its type, URL and file name, read from JSON by Gson keys, and lets
 * it pass between components as a Parcelable. All three fields are strings written and read in the
 * same order. writeString accepts null, so each field returns as it was.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FileAttachment(
        @SerializedName("type") private val attachmentType: String? = null,
        @SerializedName("url") private val onlineResourceUrl: String? = null,
        @SerializedName("name") private val fileName: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(attachmentType)
        parcel.writeString(onlineResourceUrl)
        parcel.writeString(fileName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FileAttachment> {
        /**
         * Reads type, url and name in the order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): FileAttachment {
            return FileAttachment(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<FileAttachment?> {
            return arrayOfNulls(size)
        }
    }
}
