/*
 * Carries a notification alert's title, message, optional illustration drawable, confirm text and
 * outside-touch dismissal flag. It parcels these fields by hand so the option can travel in a
 * Bundle. Title and message can be changed later through their setters, while the other fields
 * stay as constructed.
 */
package app.sheet

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

class AlertOption(
    title: String? = null,
    message: String? = null,
    dismissOnTouchOutside: Boolean = true,
    @DrawableRes
    illustrationImage: Int? = null,
    confirmButtonText: String? = null

):NotificationOption() {

    private var title: String? = title
    private var message: String? = message
    private var dismissOnTouchOutside: Boolean = dismissOnTouchOutside
    private var illustrationImage: Int? = illustrationImage
    private var confirmButtonText: String? = confirmButtonText

    override fun isDismissOnTouchOutside(): Boolean = dismissOnTouchOutside

    override fun getIllustrationImage(): Int? = illustrationImage

    override fun getMessage(): String? = message

    override fun getTitle(): String? = title

    fun getConfirmButtonText(): String? = confirmButtonText

    fun setMessage(message: String?) {
        this.message = message
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all five fields. Because setTitle and setMessage change two of them, an instance
     * used as a hash key must not be changed while stored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlertOption) return false

        if (title != other.title) return false
        if (message != other.message) return false
        if (dismissOnTouchOutside != other.dismissOnTouchOutside) return false
        if (illustrationImage != other.illustrationImage) return false
        if (confirmButtonText != other.confirmButtonText) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + dismissOnTouchOutside.hashCode()
        result = 31 * result + (illustrationImage?.hashCode() ?: 0)
        result = 31 * result + (confirmButtonText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AlertOption(title=$title, message=$message, " +
                "dismissOnTouchOutside=$dismissOnTouchOutside, " +
                "illustrationImage=$illustrationImage, confirmButtonText=$confirmButtonText)"
    }

    /**
     * The field order here must match the reads in createFromParcel exactly. A change on one side
     * alone misaligns every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeInt(if (dismissOnTouchOutside) 1 else 0)
        // presence flag, then the value when present
        val image = illustrationImage
        // A null image writes only 0, and an image id writes 1 followed by the id, so the reader
        // consumes one or two ints.
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(image)
        }
        parcel.writeString(confirmButtonText)
    }

    companion object CREATOR : Parcelable.Creator<AlertOption> {
        /**
         * Kotlin evaluates arguments left to right, which keeps the reads in write order. The
         * fourth argument reads the presence flag and reads the image only when that flag is
         * non-zero. For the dismiss flag, any non-zero int reads back as true.
         */
        override fun createFromParcel(parcel: Parcel): AlertOption {
            return AlertOption(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AlertOption?> {
            return arrayOfNulls(size)
        }
    }
}
