package app.asset2

import android.os.Parcelable

/** A filter the asset lists offer: its id and the name shown for it. */
interface Filter2 : Parcelable {
    val id: Int
    val displayName: String
}
