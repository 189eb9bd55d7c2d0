/*
 * Lists the exploration modes; @Keep stops code shrinking from removing them.
 */
package id.mit.ineom.android.cymelio

import androidx.annotation.Keep

@Keep
enum class ExplorationContext {
    DEFAULT, SCOPED, MOVE_ASSET
}
