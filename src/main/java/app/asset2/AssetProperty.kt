/*
 * Sealed shape of script-readable, parcelable asset properties, each adding a display label and an
 * optional unit.
 */
package app.asset2

import android.os.Parcelable
import scripting.ScriptProperties

sealed interface AssetProperty : ScriptProperties, Parcelable {
    override val index: Int
    override val key: Int
    val label: String
    override val value: String?
    val unit: String?
}
