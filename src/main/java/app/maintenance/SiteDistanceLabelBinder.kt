/*
 * Keeps a location status dot and label in step with two flows: a distance text flow and the
 * location provider's check-in validity. On each combined emission, the dot is green for text with
 * valid check-in, red for text otherwise, and grey with a blinking "Searching..." label when the
 * text is null. The view updates run inside the combine transform, so invoke suspends collecting,
 * and it must run where touching views is allowed.
 */
package app.maintenance

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import app.ui.binding2.LocationStatusBinding
import id.mit.ineom.m.android.DrawableResources
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class SiteDistanceLabelBinder(
    private val locationProvider: LocationProvider,
    private val flow: Flow<String?>,
    private val binding: LocationStatusBinding
) {
    suspend operator fun invoke() {
        val combined = flow.combine(locationProvider.checkInValid) { text, isValid ->
            val dotStatus = if (text != null) {
                // isValid is compared with true, so a null validity counts as invalid and shows
                // red.
                if (isValid == true) {
                    DrawableResources.notification_item_circle_green
                } else {
                    DrawableResources.notification_item_circle_red_base
                }
            } else {
                DrawableResources.notification_item_circle_grey
            }
            binding.locationStatus.setBackgroundResource(dotStatus)
            if (text != null) {
                binding.locationStatusText.apply {
                    // This stops the blink started by an earlier null emission before the distance
                    // text is shown.
                    clearAnimation()
                    this.text = text
                }
            } else {
                // Blink the label while no distance is known yet
                binding.locationStatusText.apply {
                    // The label fades from invisible to opaque over 1000 ms after a 20 ms offset,
                    // then reverses endlessly. Each null emission starts a fresh animation.
                    val anim = AlphaAnimation(0.0f, 1.0f)
                    anim.duration = 1000L
                    anim.startOffset = 20L
                    anim.repeatMode = Animation.REVERSE
                    anim.repeatCount = Animation.INFINITE
                    startAnimation(anim)
                    this.text = "Searching..."
                }
            }
            binding
        }
        // An empty collect is enough because all work happens in the transform; combine emits only
        // after both flows have produced a value.
        combined.collect()
    }
}
