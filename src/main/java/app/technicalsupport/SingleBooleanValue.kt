/*
 * Parcelable holder for a single boolean result, false by default.
 */
package app.technicalsupport

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Suppress("unused")
@Parcelize
data class SingleBooleanValue(
    val result: Boolean = false
) : Parcelable
