/*
 * Slides a view vertically over 200 ms, holds the end position and reports to an optional
 * listener. animateSearchBar only forwards its arguments to translateView.
 */
package app.search

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import id.mit.ineom.m.android.AnimationResources

fun <T> animateSearchBar(
    fragment: SearchListFragment<T>,
    fromYDelta: Int,
    toYDelta: Int,
    target: View,
    listener: Animation.AnimationListener?
) {
    translateView(fragment, fromYDelta, toYDelta, target, listener)
}

fun <T> translateView(
    fragment: SearchListFragment<T>,
    fromYDelta: Int,
    toYDelta: Int,
    target: View,
    listener: Animation.AnimationListener?
) {
    val animation = TranslateAnimation(0f, 0f, fromYDelta.toFloat(), toYDelta.toFloat())
    // fillAfter keeps the view drawn at toYDelta after the animation ends, until a listener sets a
    // real translation and clears the animation.
    animation.fillAfter = true
    animation.duration = 200
    animation.setInterpolator(fragment.activity, AnimationResources.accelerate_interpolator)
    animation.setAnimationListener(listener)
    target.startAnimation(animation);
}
