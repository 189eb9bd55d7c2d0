/*
 * Turns accelerometer readings into SensorSource dispatches. One lazily created instance registers
 * itself for the default accelerometer when its first listener is added. It then logs each reading
 * and passes the timestamp, the values and any accuracy changes to every listener.
 */
package app.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

public class AccelerometerSource extends SensorSource implements SensorEventListener {
    private static AccelerometerSource instance = null;

    private final String tag2 = getClass().getSimpleName();

    protected AccelerometerSource() {
    }

    public static AccelerometerSource getInstance() {
        if (instance == null) {
            instance = new AccelerometerSource();
        }

        return instance;
    }

    @Override
    public void clearListeners(SensorManager sensorManager) {
        // The base method only empties the list, so the sensor is unregistered here as well;
        // without this, readings would keep arriving with no listener left to receive them.
        super.clearListeners(sensorManager);
        unregisterSensor(sensorManager);
    }

    @Override
    protected void unregisterSensor(SensorManager sensorManager) {
        sensorManager.unregisterListener(this);
    }

    @Override
    protected void registerSensor(SensorManager sensorManager) {
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        dispatchAccuracy(accuracy);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Indexes 0 to 2 of an accelerometer event are its x, y and z axes.
        Log.v(tag2, "accel x,y,z = " + event.values[0] + ", " + event.values[1] + ", " + event.values[2]);
        dispatchData(event.timestamp, event.values);
    }
}
