/*
 * Parcelable contract that exposes a string id, a display name and a code for an entry.
 */
package app.ticket2

import android.os.Parcelable

interface Item : Parcelable {

    val itemId: String

    val itemName: String

    val itemCode: String
}
