/*
 * Holds a map position, a default icon id, a blink flag and the Marker placed for it, and
 * circleRippleEffect animates a Circle outward in a loop. The Marker is not created here: code
 * that adds it to the map must hand it in through setMarker, and getMarker returns null until
 * then.
 */
package id.mit.ineom.m.android.model;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.Marker;

public class MapMarker
{
	protected Marker marker;
	protected boolean blink;
	protected int defaultIcon;
	protected LatLng latLng;

	public MapMarker(LatLng latLng, int defaultIcon)
	{
		this.latLng = latLng;
		this.defaultIcon = defaultIcon;
	}
	
	public void circleRippleEffect(final Circle circle)
	{
		final ValueAnimator scale = new ValueAnimator();
		// Repeats forever from the start of each cycle. No reference to the animator is kept here,
		// so nothing in this class stops it.
		scale.setRepeatCount(ValueAnimator.INFINITE);
		scale.setRepeatMode(ValueAnimator.RESTART);
		scale.setIntValues(0, 100);
		scale.setDuration(1000);
		scale.setEvaluator(new IntEvaluator());
		scale.setInterpolator(new AccelerateDecelerateInterpolator());
		scale.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animation)
			{
				// Reads the interpolated fraction rather than the 0–100 int values, so the radius
				// grows from 0 to 10000 metres once per second; for example, a fraction of 0.5
				// gives 5000.
				float value = animation.getAnimatedFraction();
				circle.setRadius(value * 10000);
			}
		});
		scale.start();
	}

	public int getDefaultIcon()
	{
		return defaultIcon;
	}

	public LatLng getLatLng()
	{
		return latLng;
	}
	
	public Marker getMarker()
	{
		return marker;
	}

	public boolean isBlink()
	{
		return blink;
	}
	
	public void setBlink(boolean blink)
	{
		this.blink = blink;
	}

	public void setDefaultIcon(int defaultIcon)
	{
		this.defaultIcon = defaultIcon;
	}

	public void setLatLng(LatLng latLng)
	{
		this.latLng = latLng;
	}

	public void setMarker(Marker marker)
	{
		this.marker = marker;
	}
}
