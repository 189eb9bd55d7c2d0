package core;

import app.sensor.SensorListener;

/**
 * The dravazo (inclinometer) service's binder: clients register for the orientation data it
 * dispatches.
 */
public interface DravazoBinder {
    void registerListener(SensorListener listener);

    void unregisterListener(SensorListener listener);
}
