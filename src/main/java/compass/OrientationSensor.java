/*
 * Computes compass azimuth from the accelerometer and magnetometer. Each event low-pass filters
 * its reading into gravity or geomagnetic. SensorManager then derives a rotation matrix and
 * orientation from the two, and the azimuth in degrees goes to the listener. start registers this
 * object for both sensors, stop unregisters it, and a listener set before start receives the first
 * results.
 */
package compass;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Orientation sensor based on gravity and geomagnetic fields.
 *
 */
public class OrientationSensor implements SensorEventListener {

    // Gravity and geomagnetic have the same filtering coefficient
    private static final float kFilteringFactor = 0.97F;

    private SensorManager sensorManager;

    private Sensor accelerometer;
    private Sensor magnetometer;

    private OrientationListener listener;

    /**
     * The filtered vectors start at zero, so early rotation-matrix calls can fail and results
     * settle only after many events.
     */
    private float[] gravity = new float[3];
    private float[] geomagnetic = new float[3];

    private float[] rotationMatrix = new float[9];
    private float[] inclinationMatrix = new float[9];

    // Azimuth is always between [0..360]
    private float azimuth;
    private float declination;


    /**
     * Callback to deliver new azimuth value.
     */
    public interface OrientationListener {
        void onAzimuthChanged(float azimuth);
    }


    public OrientationSensor(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }


    public void setListener(OrientationListener listener) {
        this.listener = listener;
    }

    /**
     * Start orientation sensors.
     */
    public void start() {
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_GAME);
    }

    /**
     * Stop orientation sensors.
     */
    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The lock covers the shared arrays and the listener call, so the listener runs while
        // holding this object's monitor.
        synchronized (this) {

            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // Exponential smoothing keeps 97% of the old value: from 0 with a reading of 9.8,
                // the first update gives 0.294.
                gravity[0] = kFilteringFactor * gravity[0] + (1 - kFilteringFactor) * event.values[0];
                gravity[1] = kFilteringFactor * gravity[1] + (1 - kFilteringFactor) * event.values[1];
                gravity[2] = kFilteringFactor * gravity[2] + (1 - kFilteringFactor) * event.values[2];
            }

            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                geomagnetic[0] = kFilteringFactor * geomagnetic[0] + (1 - kFilteringFactor) * event.values[0];
                geomagnetic[1] = kFilteringFactor * geomagnetic[1] + (1 - kFilteringFactor) * event.values[1];
                geomagnetic[2] = kFilteringFactor * geomagnetic[2] + (1 - kFilteringFactor) * event.values[2];
            }

            // Runs on every event from either sensor, using the latest filtered value of the
            // other; when getRotationMatrix returns false no azimuth is sent.
            boolean success = SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, gravity, geomagnetic);
            if (success) {
                float[] orientation = new float[3];
                SensorManager.getOrientation(rotationMatrix, orientation);
                // orientation[0] is the azimuth in radians in [-pi, pi]. Converted to degrees with
                // declination added, +360 and % 360 bring it into [0, 360), so -90 becomes 270.
                float az = (float) Math.toDegrees(orientation[0]) + declination;
                azimuth = (az + 360) % 360;
                if (listener != null) {
                    listener.onAzimuthChanged(azimuth);
                }
            }
        }
    }

}
