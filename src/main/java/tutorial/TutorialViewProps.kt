/*
 * Carries one tutorial step: the view to highlight, its title and its description, plus optional
 * styling that TutorialSequencer.toTapTarget applies. Every styling field defaults to null, which
 * keeps the library default, so callers name only the properties they want to change.
 */
package tutorial

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View

data class TutorialViewProps(
        val targetView: View,
        val titleText: String,
        val descriptionText: String,
        val outerCircleColor: Int? = null,
        val outerCircleAlpha: Float? = null,
        val targetCircleColor: Int? = null,
        val titleTextSize: Int? = null,
        val titleTextColor: Int? = null,
        val descriptionTextSize: Int? = null,
        val descriptionTextColor: Int? = null,
        val descriptionTextAlpha: Float? = null,
        val textColor: Int? = null,
        val typeFace: Typeface? = null,
        val dimColor: Int? = null,
        val drawShadow: Boolean? = null,
        val cancelable: Boolean? = null,
        val tintTarget: Boolean? = null,
        val transparentTarget: Boolean? = null,
        val icon: Drawable? = null,
        val targetRadius: Int? = null
)
