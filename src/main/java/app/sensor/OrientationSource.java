package app.sensor;

import android.content.res.Configuration;
import android.hardware.SensorManager;

import core.Logger;

public class OrientationSource extends SensorSource implements SensorListener {
    private static OrientationSource instance = null;

    private final String tag3 = getClass().getSimpleName();

    // Is the source initialized?
    private boolean initialized = false;

    // Axis mapping and signs applied to the incoming vector
    private int xIndex = 0;
    private int yIndex = 1;
    private int zIndex = 2;

    private int xSign = -1;
    private int ySign = 1;
    private int zSign = -1;

    protected OrientationSource() {
    }

    /**
     * Only the x and y signs follow the first value; z keeps its current sign.
     */
    private void updateSigns(float x) {
        if (x < 0) {
            xSign = 1;
            ySign = -1;
        } else {
            xSign = -1;
            ySign = 1;
        }
    }

    /**
     * Lazy creation without synchronization, so this should only be called from one thread.
     */
    public static OrientationSource getInstance() {
        if (instance == null) {
            instance = new OrientationSource();
        }

        return instance;
    }

    @Override
    public void onAccuracy(int accuracy) {
        // accuracy changes are not forwarded
    }

    /**
     * @param timestamp event timestamp (nanoseconds)
     * @param values sensor data vector
     */
    @Override
    public void onData(long timestamp, float[] values) {
        // forward sensor data
        if (!initialized) {
            // The sign is taken from raw values[0], not from the remapped x axis.
            updateSigns(values[0]);
            initialized = true;
        }
        // The remapped vector (in landscape, a first sample {2, 5, 9} sets xSign -1 and ySign 1, giving
        // {-5, 2, -9}) goes on as pitch and roll in degrees: each axis's tilt from the horizontal, from
        // gravity's components (a 45° tilt of x gives pitch 45), then z.
        float x = xSign*values[xIndex], y = ySign*values[yIndex], z = zSign*values[zIndex];
        dispatchData(timestamp, new float[]{(float) Math.toDegrees(Math.atan2(x, Math.hypot(y, z))),
                (float) Math.toDegrees(Math.atan2(y, Math.hypot(x, z))), z});
    }

    @Override
    protected void unregisterSensor(SensorManager sensorManager) {
        AccelerometerSource.getInstance().removeListener(sensorManager, this);
    }

    @Override
    protected void registerSensor(SensorManager sensorManager) {
        // Orientation data flows only while this source is subscribed to the shared accelerometer
        // source.
        AccelerometerSource.getInstance().addListener(sensorManager, this);
    }

    /**
     *
     * Portrait = 1
     * Landscape = 2
     * @param orientation whether we're in portrait or landscape
     */
    public void setOrientation(int orientation) {
        // set values based on orientation
        if (Configuration.ORIENTATION_LANDSCAPE != orientation) {
            xIndex = 0;
            yIndex = 1;
            zIndex = 2;

            xSign = 1;
            ySign = 1;
            zSign = -1;

            Logger.getInstance().info(tag3, "Setting orientation to portrait.");
            // Portrait uses fixed signs, so the first sample is not allowed to override them.
            initialized = true;
        } else {
            // Landscape swaps the x and y inputs, and the next sample picks their signs.
            xIndex = 1;
            yIndex = 0;
            zIndex = 2;

            xSign = -1;
            ySign = 1;
            zSign = -1;

            Logger.getInstance().info(tag3, "Setting orientation to landscape.");
            // need to reinitialize the x,y sign based on the first received value
            initialized = false;
        }
        // onAccuracy does nothing here, so this call has no effect.
        onAccuracy(0);
    }
}
