/*
 * Parcelable singleton outcomes that a confirmation dialog hands back as its fragment result.
 */
package app.sheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ConfirmationChoice : Parcelable {

    @Parcelize
    object Confirmed : ConfirmationChoice()

    @Parcelize
    object Declined : ConfirmationChoice()

}
