package app.parcel

import android.os.Parcel
import v20.h_2

internal object ResultParcelizer {
    /**
     * Reads six ints in the same order that write emits them (r, m, f, j, l, p). Reordering either
     * side corrupts the value.
     */
    fun read(parcel: Parcel): h_2 {
        return h_2(
            parcel.readInt(),parcel.readInt(),
            parcel.readInt(),parcel.readInt(),
            parcel.readInt(),parcel.readInt()
        )
    }
    fun h_2?.write(parcel: Parcel, flags: Int) {
        // A null receiver writes no ints at all.
        if (this == null) return
        parcel.writeInt(r())
        parcel.writeInt(m())
        parcel.writeInt(f())
        parcel.writeInt(j())
        parcel.writeInt(l())
        parcel.writeInt(p())
    }
}
