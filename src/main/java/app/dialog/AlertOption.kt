/*
 * Holds the text and button settings of an alert in a mutable data class whose fields are all
 * nullable, and lets Android pass it through a Parcel. writeToParcel and CREATOR.createFromParcel
 * must agree on order: four strings, then the nullable boolean encoded as a presence int followed
 * by a value int.
 */
package app.dialog

import android.os.Parcel
import android.os.Parcelable

data class AlertOption(
    var title: String? = null,
    var message: String? = null,
    var confirmButtonText: String? = null,
    var cancelButtonText: String? = null,
    var hasActionButton: Boolean? = null,
) : Parcelable {

    /**
     * The secondary constructors leave every field they do not take as null, including
     * hasActionButton, which is then written to a parcel as a single 0 int.
     */
    constructor(message: String) : this() {
        this.message = message
    }

    constructor(title: String, message: String) : this() {
        this.title = title
        this.message = message
    }

    constructor(title: String, message: String, confirmButtonText: String?, cancelButtonText: String?) : this() {
        this.title = title
        this.message = message
        this.confirmButtonText = confirmButtonText
        this.cancelButtonText = cancelButtonText
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(message)
        dest.writeString(confirmButtonText)
        dest.writeString(cancelButtonText)
        // A presence flag precedes the boolean value
        val hasActionButton = hasActionButton
        if (hasActionButton == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hasActionButton) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<AlertOption> {
        override fun createFromParcel(parcel: Parcel): AlertOption {
            // Reads in the same order as the write; a leading 0 gives a null hasActionButton,
            // otherwise the next int decides, so the pair 1,0 gives false.
            return AlertOption(
                title = parcel.readString(),
                message = parcel.readString(),
                confirmButtonText = parcel.readString(),
                cancelButtonText = parcel.readString(),
                hasActionButton = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AlertOption?> {
            return arrayOfNulls(size)
        }
    }

}
