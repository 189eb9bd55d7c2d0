/*
 * Hosts a two-page ViewPager2 with a circle indicator and picks the starting page from saved state
 * or launch extras, keyed by sensor_type and enter_pip. restoreState feeds showSensorPage, which
 * moves the pager and, on Android 8.0 or later, enters picture-in-picture at a 3:4 ratio. Later
 * intents only switch the page. Picture-in-picture changes are passed to the fragments that
 * implement StateChangeListener, and the indicator is hidden while in that mode.
 */
package id.mit.android.sensorlibrary;

import android.app.PictureInPictureParams;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Rational;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.compass.EmptyFragment;
import app.compass.IdRes;
import app.compass.LayoutRes;
import app.compass.PictureInPictureHelper;
import app.compass.StateChangeListener;
import compass.CompassFragment;
import dravazo.DravazoFragment;

import me.relex.circleindicator.CircleIndicator3;

/**
 * Pages between the compass (0) and the dravazo (1), and can enter picture-in-picture on
 * start.
 */
public class SensorActivity extends AppCompatActivity
{
	private ViewPager2 viewPager;

	private CircleIndicator3 indicator;

	/**
	 * Page index last requested by saved state, extras or a new intent; 0 is the compass page.
	 */
	private int sensorType = 0;

	private void restoreState(final Bundle state)
	{
		boolean enterPiP = state.getBoolean("enter_pip", false);
		sensorType = state.getInt("sensor_type", 0);
		showSensorPage(enterPiP, sensorType);
	}

	private void showSensorPage(final boolean enterPiP, final int pageId)
	{
		viewPager.setCurrentItem(pageId);
		// The picture-in-picture API exists only from API level 26, so older devices just show the
		// page.
		if (enterPiP && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			enterPictureInPicture();
		}
	}

	private void enterPictureInPicture()
	{
		PictureInPictureParams.Builder builder = PictureInPictureHelper.newBuilder();
		// Width 3 to height 4, a portrait window.
		Rational aspectRatio = new Rational(3, 4);
		builder.setAspectRatio(aspectRatio);
		enterPictureInPictureMode(builder.build());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.activity_sensor);
		viewPager = findViewById(IdRes.viewpager);
		indicator = findViewById(IdRes.indicator);
		SensorPagerAdapter pagerAdapter = new SensorPagerAdapter(this);
		viewPager.setAdapter(pagerAdapter);
		indicator.setViewPager(viewPager);
		// Keeps the indicator's dots in step if the adapter's item set changes.
		pagerAdapter.registerAdapterDataObserver(indicator.getAdapterDataObserver());
		// Saved state takes precedence over intent extras. A recreated activity returns to the page
		// it was showing and does not enter picture-in-picture again.
		if (savedInstanceState != null)
		{
			restoreState(savedInstanceState);
		}
		else if (getIntent().getExtras() != null)
		{
			restoreState(getIntent().getExtras());
		}
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// Defaults to page 0 when the extra is missing; a new intent never enters
		// picture-in-picture.
		sensorType = intent.getIntExtra("sensor_type", 0);
		viewPager.setCurrentItem(sensorType);
	}

	@Override
	public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig)
	{
		// Each fragment currently held by the fragment manager that implements StateChangeListener
		// is told the new mode.
		for (Fragment fragment: getSupportFragmentManager().getFragments())
		{
			if (fragment instanceof StateChangeListener)
			{
				((StateChangeListener) fragment).onStateChanged(isInPictureInPictureMode);
			}
		}
		// The dots are hidden in the small window and shown again on return.
		if (isInPictureInPictureMode)
		{
			indicator.setVisibility(View.GONE);
		}
		else
		{
			indicator.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		// The launch extras go into the saved state so that restoreState finds the same keys after
		// recreation, with the current page and no picture-in-picture request.
		Bundle extras = getIntent().getExtras();
		if (extras != null)
		{
			outState.putAll(extras);
		}
		outState.putInt("sensor_type", viewPager.getCurrentItem());
		outState.putBoolean("enter_pip", false);
		super.onSaveInstanceState(outState);
	}

	private static class SensorPagerAdapter extends FragmentStateAdapter
	{
		public SensorPagerAdapter(FragmentActivity fragmentActivity)
		{
			super(fragmentActivity);
		}

		@Override
		public Fragment createFragment(int position)
		{
			// Positions follow the page ids used in sensor_type: 0 compass, 1 dravazo.
			// getItemCount limits the pager to these two, so the default branch is reached only
			// for another position.
			switch (position)
			{
				case 0:
					return CompassFragment.newInstance();
				case 1:
					return DravazoFragment.newInstance();
				default:
					return new EmptyFragment();
			}
		}

		@Override
		public int getItemCount()
		{
			return 2;
		}
	}
}
