/*
 * A Parcelable that holds two Parcelable values. writeToParcel writes first and then second, and
 * createFromParcel reads them back in the same order. Reading uses this class's class loader, so
 * the element types must be loadable by it. The generic types are not written, so a restored pair
 * has the type ParcelablePair<*, *>.
 */
package id.mit.ineom.m.android.model

import android.os.Parcel
import android.os.Parcelable

class ParcelablePair<L : Parcelable, R : Parcelable>(first: L, second: R) : Parcelable
{
    private var _first: L = first
    private var _second: R = second

    var first: L
        get() = _first
        set(value) {
            _first = value
        }

    var second: R
        get() = _second
        set(value) {
            _second = value
        }

    // Returns 0, meaning the pair itself reports no special contents, such as file descriptors.
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(first, flags)
        dest.writeParcelable(second, flags)
    }

    companion object CREATOR : Parcelable.Creator<ParcelablePair<*,*>>
    {
        override fun createFromParcel(source: Parcel): ParcelablePair<*, *> {
            // The read order must match writeToParcel: left, then right.
            val left = source.readParcelable<Parcelable>(ParcelablePair::class.java.classLoader) as Parcelable
            val right = source.readParcelable<Parcelable>(ParcelablePair::class.java.classLoader) as Parcelable
            return ParcelablePair(left, right)
        }

        override fun newArray(size: Int): Array<ParcelablePair<*, *>?> {
            return arrayOfNulls<ParcelablePair<*, *>>(size)
        }
    }
}
