package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.util.Collections;

import dravazo.DravazoFragment;
import id.mit.android.sensorlibrary.SensorActivity;
import id.mit.android.sensorlibrary.dravazo.service.HromatkaService;
import id.mit.ineom.m.android.db.DynamicProps;
import id.mit.ineom.mobile.android.util.DynamicPropsForm;

/**
 * The dravazo entry of a dynamic-props edit dialog opens the sensor screen on its pitch/roll page, which
 * binds the app's orientation service and shows pitch and roll in degrees from the accelerometer's gravity.
 */
@RunWith(RobolectricTestRunner.class)
public class DravazoPageTest {
    @Test
    public void dravazoEntryShowsPitchAndRollFromTheAccelerometer() {
        // What the device does on bindService (as the start command does): the app's own service's binder.
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(new Intent(application, HromatkaService.class),
                new ComponentName(application, HromatkaService.class), Robolectric.setupService(HromatkaService.class).onBind(null));
        SensorManager sensors = (SensorManager) application.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LinearLayout rows = new LinearLayout(host);
        DynamicProps tilt = new DynamicProps();
        tilt.setLabel("Tilt");
        tilt.setType("TEXT");
        tilt.setVisible(true);
        new DynamicPropsForm(host, "ASSET", true).setProps(rows, Collections.singletonList(tilt), 0, null);
        rows.getChildAt(0).findViewById(ViewIds.image_edit).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.container_dravazo).performClick();

        SensorActivity screen = Robolectric.buildActivity(SensorActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager2) screen.findViewById(app.compass.IdRes.viewpager)).getCurrentItem());
        // gravity (9.81 m/s²) on a device pitched 45° and rolled 30°
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{6.94f, -4.91f, 4.91f}).setTimestamp(1L).build());

        View page = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DravazoFragment).findFirst().get().getView();
        assertEquals("45°", ((TextView) page.findViewById(app.compass.IdRes.wPitchText)).getText().toString());
        assertEquals("30°", ((TextView) page.findViewById(app.compass.IdRes.wRollText)).getText().toString());
    }
}
