package dravazo;

import android.app.Activity;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RotateDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import compass.IdRes;
import app.sensor.SensorListener;

import java.util.Locale;

/**
 * The views are static, so each attachViews call replaces them for the one shared listener.
 */
public class DravazoViews {

    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static DravazoViews instance;

    private static TextView pitchText;

    private static TextView rollText;

    private static ImageView pitchCompass;

    private static ImageView rollCompass;

    private OrientationListener listener = new OrientationListener();

    protected DravazoViews() {
        // Prevent instantiation.
    }

    /**
     * Returns pitch compass view
     *
     * @return the pitchCompass
     */
    static ImageView getPitchCompass() {
        return pitchCompass;
    }

    /**
     * Returns pitch text view.
     *
     * @return the pitchText
     */
    static TextView getPitchText() {
        return pitchText;
    }

    /**
     * Returns roll compass view.
     *
     * @return the rollCompass
     */
    static ImageView getRollCompass() {
        return rollCompass;
    }

    /**
     * Returns roll text view.
     *
     * @return the rollText
     */
    static TextView getRollText() {
        return rollText;
    }

    /**
     * Returns singleton object.
     *
     * @return the singleton object
     */
    public static DravazoViews getInstance() {
        // There is no synchronization, so two threads calling this at the same moment could each
        // create an instance.
        if (instance == null) {
            instance = new DravazoViews();
        }

        return instance;
    }

    /**
     * Attach views and register with the dravazo service.
     *
     * @param v
     *            the view to get views from
     * @param service
     *            dravazo service to register with
     */
    public void attachViews(View v, core.DravazoBinder service) {
        // Sets pitch compass and text views
        pitchText = v.findViewById(IdRes.wPitchText);
        // Every lookup must succeed, because onData dereferences these views without null checks.
        rollText = v.findViewById(IdRes.wRollText);
        pitchCompass = v.findViewById(IdRes.wPitchCompass);
        rollCompass = v.findViewById(IdRes.wRollCompass);

        // Register the orientation listener with this service
        service.registerListener(listener);
    }

    /**
     * Detaches the orientation listener from the dravazo service.
     *
     * @param activity
     *            the hosting activity
     * @param service
     *            dravazo service, may be null
     */
    public void startListening(Activity activity, core.DravazoBinder service) {
        // The service may be null before binding or after a disconnect; in that case there is
        // nothing to unregister.
        if (service != null) {
            // Unregister from this service
            service.unregisterListener(listener);
        }
    }

    /**
     * Sensor listener.
     */
    private static class OrientationListener implements SensorListener {

        private final String tag = this.getClass().getSimpleName();

        @Override
        public void onAccuracy(final int accuracy) {
        }

        @Override
        public void onData(final long t, final float[] values) {
            // Show pitch and roll in degrees
            DravazoViews.getPitchText().setText(String.format(Locale.getDefault(), "%2.0f°", values[0]));
            // Roll text shows the magnitude only. For example, -12.3 displays as "12°", while the
            // roll compass below uses the signed value.
            DravazoViews.getRollText().setText(String.format(Locale.getDefault(), "%2.0f°", Math.abs(values[1])));

            // Set pitch compass level
            RotateDrawable drawablePitch = (RotateDrawable) ((LayerDrawable) DravazoViews.getPitchCompass().getDrawable()).getDrawable(1);
            // For example, 36 gives (int)(36 × 27.777…) = 1000. The cast truncates toward zero, so
            // negative values give negative levels.
            drawablePitch.setLevel((int) (values[0] * 27.77777862548828));

            // Set roll compass level
            RotateDrawable drawableRoll = (RotateDrawable) ((LayerDrawable) DravazoViews.getRollCompass().getDrawable()).getDrawable(1);
            drawableRoll.setLevel((int) (values[1] * 27.77777862548828));
        }
    }
}
