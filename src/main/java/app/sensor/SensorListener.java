package app.sensor;

public interface SensorListener {
    /**
     * Called with each accuracy change that a source dispatches.
     */
    void onAccuracy(int accuracy);

    /**
     * @param timestamp event time (nanoseconds)
     * @param values sensor data vector
     */
    void onData(long timestamp, float[] values);
}
