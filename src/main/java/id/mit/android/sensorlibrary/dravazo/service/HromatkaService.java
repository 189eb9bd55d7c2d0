/*
 * Bound service that keeps OrientationSource told the current screen orientation and lets clients
 * add or remove SensorListener objects through its LocalBinder. The orientation is set once in
 * onCreate and again on each configuration change. onDestroy clears the listeners of both
 * AccelerometerSource and OrientationSource.
 */
package id.mit.android.sensorlibrary.dravazo.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.IBinder;

import core.DravazoBinder;
import core.Logger;

import app.sensor.AccelerometerSource;
import app.sensor.OrientationSource;
import app.sensor.SensorListener;

/**
 * Bound service whose LocalBinder registers sensor listeners with OrientationSource. It also keeps
 * OrientationSource in step with the screen orientation.
 */
public class HromatkaService extends Service
{

    private final String tag = getClass().getSimpleName();

    private final Binder binder = new LocalBinder();

    /**
     * Logs the sensor service it finds and returns it; each call looks the service up from the
     * system again.
     */
    private SensorManager obtainSensorManager()
    {
        Logger.getInstance().debug(tag, "SensorManager = " + getSystemService(SENSOR_SERVICE));
        return (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    private int getScreenOrientation()
    {
        // One of the Configuration orientation constants, such as portrait or landscape.
        return getResources().getConfiguration().orientation;
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        // Every client receives this same binder instance.
        return binder;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        OrientationSource.getInstance().setOrientation(getScreenOrientation());
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        OrientationSource.getInstance().setOrientation(getScreenOrientation());
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        AccelerometerSource.getInstance().clearListeners(obtainSensorManager());
        OrientationSource.getInstance().clearListeners(obtainSensorManager());
    }

    public class LocalBinder extends Binder implements DravazoBinder
    {

        @Override
        public void registerListener(SensorListener listener)
        {
            // Registration is bracketed by Logger start and stop calls under the service's tag.
            Logger.getInstance().start(tag);
            OrientationSource.getInstance().addListener(obtainSensorManager(), listener);
            Logger.getInstance().stop(tag);
        }

        @Override
        public void unregisterListener(SensorListener listener)
        {
            OrientationSource.getInstance().removeListener(obtainSensorManager(), listener);
        }
    }
	
}
