package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.form6.BaseFormField;
import app.state.FormManager;
import id.mit.ineom.m.android.db.MarketSurveyData;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.mobile.android.util.MarketSurveyForm;

/**
 * A new market survey: MarketSurveyForm reads the six page schemas from assets/market_survey and opens
 * MarketSurveyDetil, which shows the six tabs with the fields its code later reads by name.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketSurveyDetilTest {
    private static void idle() {
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newSurveyOpensWithItsSixPagesFromTheAssets() {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        MarketSurveyForm.getInstance().startSurveyActivity(list, null, "ACTIVITY_ADD_NEW", "MS-1", "T-1", false, null);
        idle();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(MarketSurveyDetil.class.getName(), intent.getComponent().getClassName());

        MarketSurveyDetil detil = Robolectric.buildActivity(MarketSurveyDetil.class, intent).setup().get();
        idle();
        assertEquals(list.getString(StringResourceIds.text_add_market_survey), detil.getSupportActionBar().getTitle());

        ViewPager pager = detil.findViewById(ViewIds.pager);
        assertEquals(6, pager.getAdapter().getCount());
        TabLayout tabs = detil.findViewById(ViewIds.tabs);
        assertEquals(6, tabs.getTabCount());
        assertEquals("Location\nInformation", tabs.getTabAt(0).getText().toString());
        assertEquals("Remarks\n", tabs.getTabAt(5).getText().toString());

        // The site coordinate the nearby distances are measured from, and a nearby pair, each built
        // from its page's schema for this form.
        for (String name : new String[] {"locationCoordinate", "nearby1Coordinate", "nearby1distanceToNOM", "remarks"}) {
            BaseFormField field = FormManager.getInstance().findField(detil, name);
            assertNotNull(name, field);
            assertEquals(name, field.getSubtitle());
            assertEquals("MS-1", field.getFormat());
        }
        assertEquals("TypeLocation", FormManager.getInstance().findField(detil, "locationCoordinate").getPlaceholder());
    }

    @Test
    public void focusingAnEmptyFieldStoresNoRow() {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        MarketSurveyForm.getInstance().startSurveyActivity(list, null, "ACTIVITY_ADD_NEW", "MS-2", "T-2", false, null);
        idle();
        MarketSurveyDetil detil = Robolectric.buildActivity(MarketSurveyDetil.class, shadowOf(list).getNextStartedActivity()).setup().get();
        idle();
        BaseFormField remarks = FormManager.getInstance().findField(detil, "remarks");
        detil.onFieldFocused(remarks);
        // an empty field stays without a row, so it does not count towards a complete form
        assertNull(new RealmHelper(detil).getRealm().where(MarketSurveyData.class).equalTo("fieldId", remarks.getTag()).findFirst());
    }
}
