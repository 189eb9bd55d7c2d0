/*
 * Parcelable camera selection with one singleton option, DefaultChoice. Its parcel form is a
 * single marker int, and reading that int back returns the same object, so identity checks still
 * hold after parcelling.
 */
package app.camera5

import android.os.Parcel
import android.os.Parcelable

sealed class CameraChoice: Parcelable {
    object DefaultChoice : CameraChoice(), Parcelable {
        @JvmField
        val CREATOR: Parcelable.Creator<DefaultChoice> = DefaultChoiceCreator()
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        class DefaultChoiceCreator :Parcelable.Creator<DefaultChoice> {
            override fun createFromParcel(source: Parcel): DefaultChoice =
                source.readInt().let { DefaultChoice }
            override fun newArray(size: Int): Array<DefaultChoice?> = arrayOfNulls(size)
        }
    }
}
