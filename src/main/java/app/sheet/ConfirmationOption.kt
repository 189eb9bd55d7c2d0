/*
 * Holds the settings of a confirmation dialog and serializes them by hand as a Parcelable. The
 * overridden NotificationOption getters read private copies of the title, message,
 * dismiss-on-touch and illustration arguments, while the button texts and dismissOnActionClick are
 * public properties. writeToParcel and CREATOR.createFromParcel must keep the same field order, or
 * every field after a mismatch is read into the wrong slot. equals, hashCode and toString cover
 * the same eight fields.
 */
package app.sheet

import android.os.Parcel
import android.os.Parcelable

class ConfirmationOption(
    title: String? = null,
    message: String? = null,
    dismissOnTouchOutside: Boolean = true,
    illustrationImage: Int? = null,
    var cancelButtonText: String? = null,
    var confirmButtonText: String? = null,
    private val dismissButtonText: String? = null,
    var dismissOnActionClick: Boolean = false
) : NotificationOption() {

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. The illustration is read as
     * a presence flag, and the value is read only when that flag is nonzero.
     */
    companion object CREATOR : Parcelable.Creator<ConfirmationOption> {
        override fun createFromParcel(parcel: Parcel): ConfirmationOption {
            return ConfirmationOption(
                title = parcel.readString(),
                message = parcel.readString(),
                dismissOnTouchOutside = parcel.readInt() != 0,
                illustrationImage = if (parcel.readInt() == 0) null else parcel.readInt(),
                cancelButtonText = parcel.readString(),
                confirmButtonText = parcel.readString(),
                dismissButtonText = parcel.readString(),
                dismissOnActionClick = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ConfirmationOption?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * title and message are vars but are assigned only here; they back getTitle and getMessage.
     */
    private var title: String? = title
    private var message: String? = message
    private val dismissOnTouchOutside: Boolean = dismissOnTouchOutside
    private val illustrationImage: Int? = illustrationImage

    override fun getTitle(): String? = title

    override fun getMessage(): String? = message

    override fun isDismissOnTouchOutside(): Boolean = dismissOnTouchOutside

    override fun getIllustrationImage(): Int? = illustrationImage

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as the ints 1 or 0 and read back as nonzero checks.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(message)
        dest.writeInt(if (dismissOnTouchOutside) 1 else 0)
        // Writes a flag, then the value. For null, only 0 is written. For 5, the inner writeInt(1)
        // runs while the argument is being evaluated, and then 5 is written, so the parcel holds 1
        // followed by 5.
        dest.writeInt(
            if (illustrationImage == null) 0 else {
            dest.writeInt(1); illustrationImage
        }
        )
        dest.writeString(cancelButtonText)
        dest.writeString(confirmButtonText)
        dest.writeString(dismissButtonText)
        dest.writeInt(if (dismissOnActionClick) 1 else 0)
    }

    override fun toString(): String {
        return "ConfirmationOption(title=$title, message=$message, dismissOnTouchOutside=$dismissOnTouchOutside, illustrationImage=$illustrationImage, cancelButtonText=$cancelButtonText, confirmButtonText=$confirmButtonText, dismissButtonText=$dismissButtonText, dismissOnActionClick=$dismissOnActionClick)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfirmationOption) return false

        if (title != other.title) return false
        if (message != other.message) return false
        if (dismissOnTouchOutside != other.dismissOnTouchOutside) return false
        if (illustrationImage != other.illustrationImage) return false
        if (cancelButtonText != other.cancelButtonText) return false
        if (confirmButtonText != other.confirmButtonText) return false
        if (dismissButtonText != other.dismissButtonText) return false
        if (dismissOnActionClick != other.dismissOnActionClick) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier fold, where a null field adds 0. It combines the same eight
     * fields that equals compares, so equal options hash alike.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + dismissOnTouchOutside.hashCode()
        result = 31 * result + (illustrationImage?.hashCode() ?: 0)
        result = 31 * result + (cancelButtonText?.hashCode() ?: 0)
        result = 31 * result + (confirmButtonText?.hashCode() ?: 0)
        result = 31 * result + (dismissButtonText?.hashCode() ?: 0)
        result = 31 * result + dismissOnActionClick.hashCode()
        return result
    }

}
