/*
 * Makes the view visible when an animation starts, then at its end leaves it visible or sets it
 * GONE, depending on the visible flag.
 */
package id.mit.ineom.m.android

import android.animation.Animator
import android.view.View

class CommandCenterVisibilityListener(
    private val view: View,
    private val visible: Boolean
) : Animator.AnimatorListener {
    override fun onAnimationStart(anim: Animator) {
        view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(anim: Animator) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onAnimationCancel(anim: Animator) {}
    override fun onAnimationRepeat(anim: Animator) {}
}
