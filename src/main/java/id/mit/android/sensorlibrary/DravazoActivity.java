/*
 * Built on PictureInPictureActivity; onCreate sets the content layout first and then shows a fresh
 * fragment instance on every creation, recreation included.
 */
package id.mit.android.sensorlibrary;

import android.os.Bundle;

import app.compass.LayoutRes;
import app.compass.PictureInPictureActivity;
import dravazo.DravazoFragment;

/**
 * Shows a single DravazoFragment inside the activity_dravazo layout.
 */
public class DravazoActivity extends PictureInPictureActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.activity_dravazo);
		showFragment(DravazoFragment.newInstance());
	}
}
