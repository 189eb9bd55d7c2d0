/*
 * Shows a compass. An OrientationSensor created in onCreate feeds azimuth values to a listener,
 * and the listener animates the dial image and writes DirectionFormatter text into two labels on
 * the UI thread. The sensor is started in onStart and onResume. It is stopped in onPause and
 * onStop, unless the activity is in picture-in-picture mode on Android N and later. onStateChanged
 * switches which of the two labels is visible for picture-in-picture.
 */
package compass;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.compass.IdRes;
import app.compass.LayoutRes;
import app.compass.StateChangeListener;

/**
 * This fragment holds relevant compass UI and runs the sensor logic
 */
public class CompassFragment extends Fragment implements StateChangeListener {

    private ImageView dialImage;
    private ImageView handsImage;

    private TextView centerLabel;
    private TextView sotwLabel;

    /**
     * Accumulated dial rotation, not wrapped into 0..360, so it can grow past 360 or go negative;
     * this lets each animation start exactly where the last one ended.
     */
    private float currentDegrees = 0;

    private DirectionFormatter formatter;
    private OrientationSensor orientationSensor;

    /**
     * Rotate compass dial to <code>degrees</code>
     *
     * @param degrees rotation angle in degrees <code>[0..360]</code>
     */
    private void rotateDial(float degrees) {
        Log.d("CompassFragment", "will set rotation from " + currentDegrees + " to " + degrees);
        // Adds the shortest signed turn, in [-180, 180), from the current angle to degrees. The
        // +540 keeps the sum positive because Java's % keeps the sign of a negative left operand.
        // From 350 to 10: -340 % 360 = -340, +540 = 200, % 360 = 200, -180 = 20, so target is 370
        // and the dial turns 20 degrees instead of 340 back.
        float target = currentDegrees + ((degrees - currentDegrees) % 360 + 540) % 360 - 180;
        // The angles are negated so the dial turns against the heading, pivoting on the image
        // centre.
        RotateAnimation an = new RotateAnimation(-currentDegrees, -target,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        currentDegrees = target;
        an.setDuration(500);
        an.setRepeatCount(0);
        // Keeps the dial drawn at the final angle after the animation ends, since the animation
        // does not change the view's own rotation.
        an.setFillAfter(true);
        dialImage.startAnimation(an);

    }

    private void updateLabels(float azimuth) {
        String text = formatter.format(azimuth);
        sotwLabel.setText(text);
        centerLabel.setText(text);
    }

    private OrientationSensor.OrientationListener createOrientationListener() {
        return new OrientationSensor.OrientationListener() {

            @Override
            public void onAzimuthChanged(final float azimuth) {
                // Both updates touch views, so they are posted to the activity's UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rotateDial(azimuth);
                        updateLabels(azimuth);
                    }
                });
            }

        };
    }

    public static CompassFragment newInstance() {
        return new CompassFragment();
    }

    private void startSensor() {
        orientationSensor = new OrientationSensor(getActivity());
        OrientationSensor.OrientationListener listener = createOrientationListener();
        orientationSensor.setListener(listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The formatter and sensor are created before any view exists; readings only arrive once
        // onStart starts the sensor, after onCreateView has found the views.
        formatter = new DirectionFormatter(getActivity());
        startSensor();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutRes.fragment_compass, container, false);
        handsImage = rootView.findViewById(IdRes.main_image_hands);
        dialImage = rootView.findViewById(IdRes.main_image_dial);
        sotwLabel = rootView.findViewById(IdRes.sotw_label);
        centerLabel = rootView.findViewById(IdRes.sotw_label_center);
        return rootView;
    }

    @Override
    public void onStateChanged(boolean pipModeOn) {
        // In picture-in-picture mode the center label replaces the sotw label; updateLabels writes
        // the same text into both.
        if (pipModeOn) {
            centerLabel.setVisibility(View.VISIBLE);
            sotwLabel.setVisibility(View.GONE);
        } else {
            centerLabel.setVisibility(View.GONE);
            sotwLabel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Don't stop sensor in PiP mode
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !getActivity().isInPictureInPictureMode()) {
            orientationSensor.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        orientationSensor.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The sensor is started here and again in onResume, so it is running after returning from
        // either a stop or a pause.
        orientationSensor.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops on every pre-N version without calling isInPictureInPictureMode; from N on it
        // keeps running while in picture-in-picture so the small window keeps updating.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !getActivity().isInPictureInPictureMode()) {
            orientationSensor.stop();
        }
    }
}
