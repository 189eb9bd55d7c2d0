/*
 * Screen built on PictureInPictureActivity that sets the activity_compass layout and shows a new
 * CompassFragment.
 */
package id.mit.android.sensorlibrary;

import android.os.Bundle;

import app.compass.LayoutRes;
import app.compass.PictureInPictureActivity;
import compass.CompassFragment;

public class CompassActivity extends PictureInPictureActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.activity_compass);
		showFragment(CompassFragment.newInstance());
	}
}
