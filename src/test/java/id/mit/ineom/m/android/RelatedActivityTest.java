package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;
import com.loopj.android.http.RequestParams;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.json.ApiClient;
import app.cydelin.ResourceManagementFormPageFragment;
import backend.Backend;

/** The corrective form's related activities: the block's action offers the activity types; one picked is added on the
 *  server and shown in the block's card with its site once the page loads again. */
@RunWith(RobolectricTestRunner.class)
public class RelatedActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop();
    }

    @Test
    public void anAddedActivityShowsInTheFormsCard() throws Exception {
        Backend.signIn("tech1", "secret123");
        // The task form as the check-in opens it for RM-009107
        ResourceManagementTaskForm form = Robolectric.buildActivity(ResourceManagementTaskForm.class,
                new Intent(RuntimeEnvironment.getApplication(), ResourceManagementTaskForm.class).putExtra("taskticketId", "9107")
                        .putExtra("taskticketNumber", "RM-009107").putExtra("taskticketSubType", "1-CORRECTIVE")
                        .putExtra("taskticketType", "RM").putExtra("siteoperator_id", 102)).setup().get();
        TabLayout pages = form.findViewById(ViewIds.tabs);
        Backend.await(() -> pages.getTabCount() == 2);
        Backend.settle();
        ResourceManagementFormPageFragment page = (ResourceManagementFormPageFragment) form.getSupportFragmentManager().getFragments().get(0);

        page.requireView().findViewById(ViewIds.button_container).performClick();
        Backend.settle();
        ((AlertDialog) page.getActivityTypePopup().requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(() -> page.requireView().findViewById(ViewIds.tv_content) != null);

        assertEquals("Serviced", ((TextView) page.requireView().findViewById(ViewIds.tv_content)).getText().toString());
        assertEquals("102", ((TextView) page.requireView().findViewById(ViewIds.site_origin_text)).getText().toString());
        RequestParams params = ApiClient.buildCommonParams(form);
        params.put("relatedactivity_id", 701);
        assertEquals(true, Backend.request("1-corrective_check_relatedactivity_status.json", params).getJSONObject("result").getBoolean("allowed"));
    }
}
