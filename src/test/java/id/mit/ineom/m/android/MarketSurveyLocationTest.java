package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.form6.BaseFormField;
import app.resources3.DrawableIds;
import app.state.FormManager;
import backend.Backend;

/**
 * Each location field of a new market survey takes the point picked on the location picker and then
 * offers to clear it; clearing brings the locate button back.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketSurveyLocationTest {
    @BeforeClass
    public static void start() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    private static int shownIcon(ImageView button) {
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachLocationFieldTakesThePickedPointAndClearsIt() throws Exception {
        Backend.signIn("tech1", "secret123");
        MarketSurvey list = Robolectric.buildActivity(MarketSurvey.class).setup().get();
        shadowOf(list).clickMenuItem(IdRes.action_add_market_survey);
        Backend.settle();
        Activity survey = Backend.next(list);

        for (String name : new String[]{"locationCoordinate", "nearby1Coordinate", "nearby2Coordinate", "nearby3Coordinate",
                "nearbyOther1LatLon", "nearbyOther2LatLon", "nearbyOther3LatLon"}) {
            BaseFormField field = FormManager.getInstance().findField(survey, name);
            ImageView button = field.getView().findViewById(ViewIds.location_button);
            button.performClick();
            Intent picker = shadowOf(survey).getNextStartedActivityForResult().intent;
            shadowOf(survey).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("SELECTED_LATITUDE", -6.2)
                    .putExtra("SELECTED_LONGITUDE", 106.8).putExtra("FIELD_ID", picker.getStringExtra("FIELD_ID")));
            assertEquals(name, "-6.20000, 106.80000", field.getValue());
            assertEquals(name, DrawableIds.met_ic_clear, shownIcon(button));

            button.performClick();
            assertNull(name, field.getValue());
            assertEquals(name, DrawableIds.ic_location, shownIcon(button));
        }
    }
}
