/*
 * A parcelable goods type with an id, an optional code and a name. writeToParcel and the creator
 * must keep the same field order: id, then code, then name.
 */
package app.repository2

import android.os.Parcel
import android.os.Parcelable

data class GoodsType(
    val id: Int,
    val code: String?,
    val name: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(code)
        dest.writeString(name)
    }

    class GoodsTypeCreator : Parcelable.Creator<GoodsType> {
        override fun createFromParcel(parcel: Parcel): GoodsType = with(parcel) {
            GoodsType(
                id = this.readInt(),
                code = this.readString(),
                name = this.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GoodsType?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsType> = GoodsTypeCreator()
    }
}
