package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import id.mit.ineom.m.android.db.MarketSurveyList;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.mobile.android.util.MarketSurveyForm;

/** A new survey gets its ticket from the server; the survey posted under that ticket is kept, one under
 *  a ticket the server never issued is refused. */
@RunWith(RobolectricTestRunner.class)
public class MarketSurveyTest {
    @BeforeClass
    public static void start() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    @Test
    public void newSurveyTicketThenSave() throws Exception {
        Backend.signIn("tech1", "secret123");
        MarketSurvey screen = Robolectric.buildActivity(MarketSurvey.class).setup().get();
        shadowOf(screen).clickMenuItem(IdRes.action_add_market_survey);
        Backend.settle();
        MarketSurveyList survey = new RealmHelper(screen).getRealm().h1(MarketSurveyList.class).D();
        assertNotNull(survey);
        assertEquals("MS-00001-", survey.getFormTicketId());

        MarketSurveyForm form = MarketSurveyForm.getInstance();
        assertEquals("true", Backend.request("post_market_survey.json",
                form.buildFormParams(screen, new ArrayList<>(), survey.getFormTicketId())).getString("result"));
        assertEquals("false", Backend.request("post_market_survey.json",
                form.buildFormParams(screen, new ArrayList<>(), "MS-00009-")).getString("result"));
    }

    @Test
    public void latitudeWithoutLongitudeIsKept() throws Exception {
        JSONObject result = new JSONObject("{\"marketsurvey_locationlatitude\":\"-6.2\",\"marketsurvey_locationlongitude\":null}");
        HashMap<String, String> values = MarketSurveyForm.getInstance().parseFormValues(RuntimeEnvironment.getApplication(), result);
        assertEquals("-6.20000", values.get("locationlatitude"));
    }
}
