package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupMenu;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import app.base2.BaseActivity;
import app.ui4.SiteSurveyAdapter2;
import app.ui4.SurveyMenuAdapter;
import backend.Backend;
import id.mit.ineom.m.android.db.SurveySiteItem;

/** The survey menu's site survey lists the server's surveys; a survey's form stores a site, and the row's upload posts it. */
@RunWith(RobolectricTestRunner.class)
public class SiteSurveyTest {
    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop();
    }

    private static void menuAction(View more, int item) {
        more.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    @Test
    public void listsSurveysAndUploadsAFormsSite() throws Exception {
        Backend.signIn("tech1", "secret123");
        BaseActivity menuHost = Robolectric.buildActivity(BaseActivity.class).setup().get();
        View entry = new View(menuHost);
        entry.setTag("m.sitesurvey");
        new SurveyMenuAdapter(menuHost).onClick(entry);
        SiteSurvey screen = Robolectric.buildActivity(SiteSurvey.class, shadowOf(menuHost).getNextStartedActivity()).setup().get();
        Backend.settle();
        ExpandableListView list = screen.findViewById(ViewIds.activity_site_survey_open_list);
        SiteSurveyAdapter2 adapter = (SiteSurveyAdapter2) list.getExpandableListAdapter();
        assertEquals(2, adapter.getGroupCount());
        assertEquals("survey", adapter.getGroup(0).getType());

        FrameLayout parent = new FrameLayout(screen);
        menuAction(adapter.getGroupView(0, false, null, parent).findViewById(ViewIds.activity_site_survey_more_btn), ViewIds.action_open_form);
        Intent open = shadowOf(screen).getNextStartedActivity();
        SiteSurveyForm form = Robolectric.buildActivity(SiteSurveyForm.class, open).setup().get();
        shadowOf(form).clickMenuItem(ViewIds.action_add);
        ((EditText) form.findViewById(ViewIds.activity_site_survey_form_identifier_txt)).setText("CP01");
        ((EditText) form.findViewById(ViewIds.activity_site_survey_form_name_txt)).setText("Cempaka 1");
        ((EditText) form.findViewById(ViewIds.activity_site_survey_form_latitude_txt)).setText("-6.179");
        ((EditText) form.findViewById(ViewIds.activity_site_survey_form_longitude_txt)).setText("106.867");
        shadowOf(form).clickMenuItem(ViewIds.action_save);
        assertEquals(1, ((ListView) form.findViewById(ViewIds.activity_site_survey_form_list)).getAdapter().getCount());

        screen.onActivityResult(1, BaseActivity.RESULT_OK, null);
        menuAction(adapter.getGroupView(0, false, null, parent).findViewById(ViewIds.activity_site_survey_more_btn), ViewIds.action_upload);
        Backend.settle();
        SurveySiteItem site = form.getRealmHelper().getRealm().where(SurveySiteItem.class).equalTo("identifier", "CP01").findFirst();
        assertTrue(site.isUploaded());
    }

    @Test
    public void aSurveyWithoutItsSubroleIsPassedOver() throws Exception {
        Backend.signIn("tech1", "secret123");
        BaseActivity menuHost = Robolectric.buildActivity(BaseActivity.class).setup().get();
        View entry = new View(menuHost);
        entry.setTag("m.sitesurvey");
        new SurveyMenuAdapter(menuHost).onClick(entry);
        SiteSurvey screen = Robolectric.buildActivity(SiteSurvey.class, shadowOf(menuHost).getNextStartedActivity()).setup().get();
        Backend.settle();
        SiteSurveyAdapter2 adapter = (SiteSurveyAdapter2) ((ExpandableListView) screen.findViewById(ViewIds.activity_site_survey_open_list)).getExpandableListAdapter();
        adapter.mergeSurveys(new JSONArray().put(new JSONObject().put("siteoperatorsurvey_id", 1)));
        assertEquals(2, adapter.getGroupCount());
    }
}
