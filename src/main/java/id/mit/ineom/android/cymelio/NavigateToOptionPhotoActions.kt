/*
 * Builds the navigation action to the option photo screen, carrying one code string under the
 * "code" key. The constructor and action class are private, so create is the only entry point.
 */
package id.mit.ineom.android.cymelio

import android.os.Bundle
import androidx.navigation.NavDirections
import cymelio.res.ViewIds

class NavigateToOptionPhotoActions private constructor() {

    private data class NavigateToOptionPhotoAction(
        private val code: String
    ) : NavDirections {
        override val actionId: Int get() = ViewIds.navigate_to_option_photo_action

        /**
         * A new Bundle is built on every read of arguments.
         */
        override val arguments: Bundle get() =
            Bundle().apply {
                putString("code", code)
            }
    }

    companion object {
        fun create(code: String): NavDirections = NavigateToOptionPhotoAction(
            code = code
        )
    }
}
