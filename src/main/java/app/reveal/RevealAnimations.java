/*
 * Builds a circular-reveal animation for a CircularRevealWidget view, plus a listener that keeps
 * the widget's reveal cache for the run of an animation. createRevealAnimator plays the widget's
 * reveal-property animation and the platform circular reveal together; the caller attaches the
 * listener separately.
 */
package app.reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;

import com.google.android.material.circularreveal.CircularRevealWidget;

public final class RevealAnimations {
	public static Animator createRevealAnimator(final CircularRevealWidget viewToReveal, float centerX, float centerY,
			float maxRadius) {
		Animator agp = ObjectAnimator.ofObject(viewToReveal, CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL,
				CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL,
				new CircularRevealWidget.RevealInfo(centerX, centerY, maxRadius));
		
		// The current radius is where the platform reveal starts, so a RevealInfo must be set
		// beforehand or IllegalStateException is thrown.
		CircularRevealWidget.RevealInfo currentRevealInfo = viewToReveal.getRevealInfo();
		if (currentRevealInfo == null) {
			throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
		}
		
		// Casts the widget to View, and the centers are truncated to int, so 10.7 becomes 10.
		Animator anim = ViewAnimationUtils.createCircularReveal((View) viewToReveal, (int) centerX, (int) centerY,
				currentRevealInfo.radius, maxRadius);
		
		AnimatorSet animSet = new AnimatorSet();
		animSet.playTogether(agp, anim);
		
		return animSet;
	}
	
	public static Animator.AnimatorListener createRevealListener(final CircularRevealWidget revealView) {
		return new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				revealView.buildCircularRevealCache();
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				revealView.destroyCircularRevealCache();
			}
		};
	}
}
