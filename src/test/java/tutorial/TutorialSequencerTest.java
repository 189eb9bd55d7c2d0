package tutorial;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.getkeepsafe.taptargetview.TapTarget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** A tutorial step given an icon shows that icon on its tap target. */
@RunWith(RobolectricTestRunner.class)
public class TutorialSequencerTest {
    @Test
    public void stepIconReachesTheTapTarget() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Drawable icon = new ColorDrawable(0xFF0000FF);
        TutorialViewProps props = new TutorialViewProps(new View(activity), "Title", "Description",
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, icon, null);
        Method toTapTarget = TutorialSequencer.class.getDeclaredMethod("toTapTarget", TutorialViewProps.class);
        toTapTarget.setAccessible(true);
        TapTarget target = (TapTarget) toTapTarget.invoke(new TutorialSequencer(activity, "home"), props);
        Field targetIcon = TapTarget.class.getDeclaredField("icon");
        targetIcon.setAccessible(true);
        assertSame(icon, targetIcon.get(target));
    }
}
