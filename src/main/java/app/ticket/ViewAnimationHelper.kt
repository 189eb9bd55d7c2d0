/*
 * Slides a header view down into place or up out of sight, tracking its intended visibility and
 * its running animation in view tags. slideIn and slideOut do nothing when the view is already in,
 * or already moving to, the requested state, so repeated calls do not restart the animation. The
 * listener callbacks keep the animation marker in step, and the slide-out listener hides the view
 * when the animation ends.
 */
package app.ticket

import android.animation.Animator
import android.view.View
import android.view.animation.DecelerateInterpolator
import id.mit.ineom.m.android.R
import realmHelper.LayoutUtils

object ViewAnimationHelper {
    private val INTERPOLATOR: DecelerateInterpolator = DecelerateInterpolator()
    private const val ANIM_DURATION: Long = 250

    fun slideIn(header: View) {
        // An unset marker reads as null, which never equals ENTER, so a view that was never
        // animated passes this check.
        if (!header.isVisibleTagged() && AnimationState.ENTER != header.getAnimationMarker<Any>()) {
            header.cancelAnimations()

            // show comes after the cancel so the view stays visible even if cancelling a running
            // slide-out triggers its end callback, which hides the view.
            show(header)
            // The visibility marker changes at once, so the next slideIn or slideOut sees the
            // target state before the animation finishes.
            header.setVisibilityMarker(true)
            header.animate()
                .translationY(0f)
                .setListener(ShowAnimatorListener(header))
                .setInterpolator(INTERPOLATOR)
                .setDuration(ANIM_DURATION)
                .start()
        }
    }

    fun slideOut(header: View) {
        if (header.isVisibleTagged() && AnimationState.EXIT != header.getAnimationMarker<Any>()) {
            header.cancelAnimations()

            header.setVisibilityMarker(false)
            header.animate()
                .translationY(-header.measuredHeight.toFloat())
                .setListener(HideAnimatorListener(header))
                .setInterpolator(INTERPOLATOR)
                .setDuration(ANIM_DURATION)
                .start()
        }
    }

    // View helpers

    private fun View.cancelAnimations() {
        clearAnimation()
        animate().cancel()
    }

    // Visibility and tag helpers

    fun hide(view: View) {
        applyVisibility(view, View.GONE)
    }

    fun show(view: View) {
        applyVisibility(view, View.VISIBLE)
    }

    fun applyVisibility(view: View, visibility: Int) {
        LayoutUtils.resetLayout(view)
        view.visibility = visibility
    }

    /**
     * Unchecked cast: the caller's type argument is not verified, and an unset tag returns null.
     */
    fun <T : Any?> View.getAnimationMarker(): T {
        return getTag(R.id.animation_marker) as T
    }

    fun View.setAnimationMarker(marker: Any) {
        setTag(R.id.animation_marker, marker)
    }

    fun View.setVisibilityMarker(isVisible: Boolean) {
        setTag(R.id.visibility_marker, isVisible)
    }

    // Falls back to the real visibility when no marker has been set
    fun View.isVisibleTagged(): Boolean {
        return (getTag(R.id.visibility_marker) as? Boolean) ?: (visibility == View.VISIBLE)
    }

    // View animation markers

    enum class AnimationState {
        ENTER, EXIT, NONE
    }

    // Animation listeners

    private class HideAnimatorListener(private val view: View) : BaseAnimatorListener() {
        override fun onStart(animation: Animator) {
            view.setAnimationMarker(AnimationState.EXIT)
        }

        /**
         * Resetting the marker to NONE lets a later slideOut pass its EXIT check.
         */
        override fun onEnd(animation: Animator) {
            view.setAnimationMarker(AnimationState.NONE)
            hide(view)
        }
    }

    private class ShowAnimatorListener(private val view: View) : BaseAnimatorListener() {
        override fun onStart(animation: Animator) {
            view.setAnimationMarker(AnimationState.ENTER)
        }

        /**
         * Resetting the marker to NONE lets a later slideIn pass its ENTER check; the view itself
         * stays visible.
         */
        override fun onEnd(animation: Animator) {
            view.setAnimationMarker(AnimationState.NONE)
        }
    }
}
