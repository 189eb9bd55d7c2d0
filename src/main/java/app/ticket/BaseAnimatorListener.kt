package app.ticket

import android.animation.Animator

abstract class BaseAnimatorListener : Animator.AnimatorListener {
    private var canceled = false

    override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
        canceled = false
        onStart(animation)
    }

    /**
     * Invokes when animation is started.
     *
     * @param animation
     * The started [Animator].
     */
    abstract fun onStart(animation: Animator)

    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
        onEnd(animation)
    }

    /**
     * Invokes when animation is ended.
     *
     * @param animation
     * The ended [Animator].
     */
    abstract fun onEnd(animation: Animator)

    override fun onAnimationStart(animation: Animator) {
        canceled = false
        onStart(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        onEnd(animation)
    }

    override fun onAnimationCancel(animation: Animator) {
        canceled = true
        onAnimationCancelled(animation)
    }

    /**
     * Invokes when animation is cancelled.
     *
     * @param animation
     * The cancelled [Animator].
     */
    open fun onAnimationCancelled(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {
        canceled = false
        onAnimationRepeated(animation)
    }

    /**
     * Invokes when animation is repeated.
     *
     * @param animation
     * The repeated [Animator].
     */
    open fun onAnimationRepeated(animation: Animator) {}
}
