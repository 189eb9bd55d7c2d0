/*
 * A Parcelable location for display, holding an x/y position, the ids of its assets and a room id
 * and name; the two-dimensional variant is its only implementation.
 */
package id.mit.ineom.m.android.cymelio.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
sealed interface LocationViewData : Parcelable {
    val x: Int
    val y: Int
    val assetIdList: List<Int>
    val roomId: Int
    val roomName: String

    @Keep
    @Parcelize
    data class TwoDimensionLocationViewData(
        override val x: Int,
        override val y: Int,
        override val assetIdList: List<Int>,
        override val roomId: Int,
        override val roomName: String
    ) : LocationViewData
}
