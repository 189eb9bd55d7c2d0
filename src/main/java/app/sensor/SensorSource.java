/*
 * Keeps a list of SensorListener objects and ties sensor registration to it: registerSensor runs
 * when the first listener is added, and unregisterSensor runs when a removal leaves the list
 * empty. Subclasses supply those two steps and push each event through the dispatch methods, which
 * hand it to listeners in the order they were added.
 */
package app.sensor;

import android.hardware.SensorManager;

import core.Logger;

import java.util.ArrayList;

public abstract class SensorSource {
    private final String tag = getClass().getSimpleName();

    private ArrayList<SensorListener> listeners = new ArrayList<SensorListener>();

    /**
     * Empties the list without unregistering the sensor; AccelerometerSource overrides this to
     * unregister as well.
     */
    public void clearListeners(SensorManager sensorManager) {
        listeners.clear();
    }

    /**
     * sub-classes call to dispatch sensor event to listeners.
     * @param accuracy sensor accuracy
     */
    protected void dispatchAccuracy(int accuracy) {
        // The Logger start and stop calls bracket the whole loop under this class's tag, so the
        // span covers every listener's handling of the event.
        Logger.getInstance().start(tag);
        for (SensorListener l : listeners) {
            l.onAccuracy(accuracy);
        }
        Logger.getInstance().stop(tag);
    }

    /**
     * sub-classes call to dispatch sensor event to listeners.
     * @param timestamp sensor event timestamp
     * @param sensorValues sensor data points
     */
    protected void dispatchData(long timestamp, float[] sensorValues) {
        Logger.getInstance().start(tag);
        for (SensorListener l : listeners) {
            l.onData(timestamp, sensorValues);
        }
        Logger.getInstance().stop(tag);
    }

    public void addListener(SensorManager sensorManager, SensorListener listener) {
        // Checked before adding so that registration happens only on the step from empty to
        // non-empty; the same listener added twice is stored twice.
        if (listeners.isEmpty()) {
            registerSensor(sensorManager);
        }
        listeners.add(listener);
    }

    public void removeListener(SensorManager sensorManager, SensorListener listener) {
        boolean removed = false;
        for (SensorListener l : listeners) {
            // Matches by identity and removes only the first match; the break also leaves the loop
            // before the for-each iterator would see the changed list.
            if (listener == l) {
                listeners.remove(l);
                removed = true;
                break;
            }
        }
        if (!removed) {
            Logger.getInstance().error(tag, "Failed to unregister the specified listener: " + listener);
        }
        // Runs even when nothing matched, so a failed removal from an already empty list calls
        // unregisterSensor again.
        if (listeners.isEmpty()) {
            unregisterSensor(sensorManager);
        }
    }

    protected abstract void unregisterSensor(SensorManager sensorManager);

    protected abstract void registerSensor(SensorManager sensorManager);
}
