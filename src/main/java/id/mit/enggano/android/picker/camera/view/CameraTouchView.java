/*
 * Draws a tap-to-focus circle over the camera preview and turns touches into focus taps and pinch
 * distances for a TouchListener. A single-finger lift starts a shrinking circle animation at the
 * tap point, unless the tap falls in a margin strip at the bottom edge in portrait or the right
 * edge in landscape. Two-finger moves report the previous and current finger spread. The circle's
 * radius, colour, position and animation step are shared state, reset on each tap and when the
 * animation ends.
 */
package id.mit.enggano.android.picker.camera.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import app.image2.DisplayHelper;

/**
 * Touch handler view for the camera; draws a circle where focus was requested
 */
public class CameraTouchView extends View {

	public interface TouchListener {
		public void onTapFocus(MotionEvent event);

		public void onPinch(float oldDist, float newDist);
	}

	/**
	 * The circle turns green once the shrinking radius drops below defaultRadius-20.
	 */
	private static final int finalRadius = 87, maxRadius = 1000;
	private DisplayHelper screenHelper;
	private int inset;
	private int edgeMargin;
	private boolean visible = false;
	private Paint paint;
	private Point focusPoint;
	/**
	 * circleRadius starts at defaultRadius, shrinks while the animation runs, and is reset on each
	 * tap and when the animation ends.
	 */
	private int circleRadius, screenWidth, screenHeight;
	// 1: landscape (taps limited horizontally), 2: portrait (taps limited vertically)
	private int orientationMode;
	private ValueAnimator animator;
	private int animStep;
	private float lastPinchDistance;
	private TouchListener touchListener;

	public CameraTouchView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CameraTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	/**
	 * 10% of the shorter screen side, for example 108 px on a 1080x1920 screen.
	 */
	private double defaultRadius() {
		return Math.min(screenHeight, screenWidth) * 0.1;
	}

	/**
	 * Distance between the first two pointers; it is only called while more than one pointer is
	 * down.
	 */
	private float pinchDistance(MotionEvent event) {
		final float x = event.getX(0) - event.getX(1);
		final float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	/**
	 * Called only from init, so orientationMode reflects the configuration at construction and
	 * does not follow later rotations.
	 */
	private void updateOrientationMode() {
		switch (getContext().getResources().getConfiguration().orientation) {
			case Configuration.ORIENTATION_UNDEFINED:
			case Configuration.ORIENTATION_LANDSCAPE:
				orientationMode = 1;
				break;
			case Configuration.ORIENTATION_PORTRAIT:
			case Configuration.ORIENTATION_SQUARE:
				orientationMode = 2;
				break;
		}
	}

	private void init() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setColor(Color.RED);
		paint.setStrokeWidth(5);

		screenHelper = new DisplayHelper(getContext());
		inset = screenHelper.dpToPx(50);

		// space kept free of focus taps at the screen edge
		edgeMargin = screenHelper.dpToPx(70 + 40 + 4);

		updateOrientationMode();
		screenWidth = screenHelper.getScreenWidth();
		screenHeight = screenHelper.getScreenHeight();

		paint.setStyle(Paint.Style.STROKE);
		focusPoint = new Point(screenWidth / 2, screenHeight / 2);
		circleRadius = (int) defaultRadius();
		paint.setColor(Color.WHITE);
	}

	/**
	 * A single animator is reused: on a repeat tap, end() fires onAnimationEnd, which resets the
	 * circle, and then the animation starts again from 0.
	 */
	private void startFocusAnimation() {
		visible = true;
		if (animator == null) {
			animator = ValueAnimator.ofInt(0, 20);
			animator.setDuration(1000);
			animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override public void onAnimationUpdate(ValueAnimator animation) {
					final int animatedValue = (int) animation.getAnimatedValue();
					// Each new animated value is subtracted from the radius while the radius is at
					// least defaultRadius-20. With a radius of 108 and updates 1, 2, 3, 4, 5, 6,
					// it goes 107, 105, 102, 98, 93, 87, then stops shrinking because 87 is below
					// 88.
					if (animStep != animatedValue) {
						if (circleRadius >= (int) (defaultRadius() - 20)) {
							circleRadius -= animatedValue;
							animStep = animatedValue;
						}
					}
					visible = true;
					invalidate();
				}
			});
			animator.addListener(new AnimatorListenerAdapter() {
				@Override public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					visible = false;
					animStep = 0;
					paint.setColor(Color.WHITE);
					circleRadius = (int) defaultRadius();
					invalidate();
				}
			});
		} else {
			animator.end();
			animator.cancel();
		}
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		animator.start();
	}

	public void setLayoutSize(int width, int height) {
		setLayoutParams(new FrameLayout.LayoutParams(width, height));
	}

	@Override protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (visible) {
			if (circleRadius < (int) (defaultRadius() - 20)) {
				paint.setColor(Color.GREEN);
			}
			if (focusPoint != null) {
				canvas.drawCircle(focusPoint.x, focusPoint.y, circleRadius, paint);
			}
		}
	}

	/**
	 * Returns true for every event so that the view keeps receiving the rest of each gesture.
	 */
	@Override public boolean onTouchEvent(MotionEvent event) {
		//handle touches vertically in portrait mode
		//handle touches horizontally in landscape mode
		final int action = event.getActionMasked();
		// POINTER_DOWN records the starting spread, and each MOVE reports the change and stores
		// the new spread, so successive onPinch calls cover small steps.
		if (event.getPointerCount() > 1) {
			if (action == MotionEvent.ACTION_POINTER_DOWN) {
				lastPinchDistance = pinchDistance(event);
			} else if (action == MotionEvent.ACTION_MOVE) {
				final float currentDistance = pinchDistance(event);
				if(touchListener != null ) {
					touchListener.onPinch(lastPinchDistance, currentDistance);
				}
				lastPinchDistance = currentDistance;
			}
		} else if (action == MotionEvent.ACTION_UP) {
			final int touchX = (int) event.getX();
			final int touchY = (int) event.getY();

			animStep = 0;
			paint.setColor(Color.WHITE);
			circleRadius = (int) defaultRadius();

			focusPoint = null;
			// In portrait, a tap within edgeMargin (114 dp) of the screen height from
			// DisplayHelper is ignored, and focusPoint stays null, so nothing is drawn and no
			// focus is requested.
			if (orientationMode == 2) {
				if (touchY < screenHelper.getScreenHeight() - edgeMargin) {
					focusPoint = new Point(touchX, touchY);
					startFocusAnimation();
					if(touchListener != null ){
						touchListener.onTapFocus(event);
					}
				}
			} else  if (orientationMode == 1) {
				if (touchX < screenHelper.getScreenWidth() - edgeMargin) {
					focusPoint = new Point(touchX, touchY);
					startFocusAnimation();
					if(touchListener != null ){
						touchListener.onTapFocus(event);
					}
				}
			}
		}
		return true;
	}

	public void setTouchListener(TouchListener touchListener) {
		this.touchListener = touchListener;
	}
}
