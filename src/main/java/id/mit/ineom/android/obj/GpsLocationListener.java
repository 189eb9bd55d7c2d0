/*
 * Registers itself with the LocationManager for GPS fixes, either a single fix or continuous
 * updates, and logs provider enable, disable and status events. The class is abstract and
 * implements LocationListener without onLocationChanged, so a subclass must handle the delivered
 * fixes. isProviderEnabled delegates the provider check to DeviceUtils. stopUpdates unregisters
 * this listener.
 */
package id.mit.ineom.android.obj;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import id.mit.ineom.mobile.android.util.DeviceUtils;

public abstract class GpsLocationListener implements LocationListener {
	
	protected LocationManager locationManager = null;
	protected Location lastLocation;
	
	/**
	 * Distance last passed to startUpdates, in metres; 0 until startUpdates is called.
	 */
	Float minDistance = 0f;
	
	public GpsLocationListener(LocationManager locationMgr) {
		locationManager = locationMgr;
	}
	
	public boolean isProviderEnabled() {
		return DeviceUtils.isLocationProviderEnabled(locationManager);
	}
	
	public void requestSingleUpdate(Context context) {
        // The single fix is delivered on the context's main looper.
        locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, this, context.getMainLooper());
	}
	
	public void startUpdates(float minDistance) {
		this.minDistance = minDistance;
        // Asks for GPS updates with a minimum interval of 1000 ms and a minimum distance of
        // minDistance metres, delivered to this listener.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, minDistance, this);
	}
	
	public void stopUpdates() {
        // removeUpdates cancels every request registered with this listener, single or continuous.
        locationManager.removeUpdates(this);
	}
	

    /*
     * Android LocationListener
     */

	@Override
	public void onProviderDisabled(String provider) {
		Log.d("onProviderDisabled", provider);
	}

	@Override
	public void onProviderEnabled(String provider) {
		Log.d("onProviderEnabled", provider);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		Log.d("onStatusChanged", provider + " " + status);
	}
}
