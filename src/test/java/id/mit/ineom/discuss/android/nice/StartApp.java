package id.mit.ineom.discuss.android.nice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import id.mit.android.sensorlibrary.dravazo.service.HromatkaService;

/**
 * Starts the app from its launcher activity and prints what each screen shows, following each
 * screen to the one it starts: mvn -o test -Dtest=StartApp (README's start command).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // What the device does on bindService: it hands over the binder the app's own service returns.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, HromatkaService.class),
                new ComponentName(app, HromatkaService.class), Robolectric.setupService(HromatkaService.class).onBind(null));
        Activity screen = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        for (int i = 0; i < 5 && screen != null; i++) {
            ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
            System.out.println("== " + screen.getClass().getSimpleName());
            print(screen.getWindow().getDecorView(), "  ");
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) break;
            System.out.println("-> " + next.getComponent().getClassName());
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
    }
}
