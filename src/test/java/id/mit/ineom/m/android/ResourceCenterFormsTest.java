package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;

import api.json.ApiClient;
import app.form6.BaseFormField;
import app.form6.CheckListField;
import app.form6.ComboField;
import app.form6.DatePickerField;
import app.form6.RadioListField;
import app.form6.TextInputField2;
import app.state.FormManager;
import app.ui4.MobileBackupPowerAdapter;
import app.ui4.TicketAdapter;
import backend.Backend;
import form2.FormDialogFragment;
import vellario.ui.HomeGridHolder;

/**
 * The resource center's new-ticket forms, each from its list's + as a user fills it: a corrective ticket in cost mode
 * with an asset activity and two additional fees from the site's catalog (one priced by it, one typed); a fuel record of the site's first genset and a
 * fuel refill with its fee; a lightning claim with the site's tower heights and its typed description (refused while empty); a site assessment, allowed once the site's
 * last activity is found. Each is kept by the stand-in and listed. (Own stand-in: the new tickets would change ResourceCenterTest's
 * counts.)
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceCenterFormsTest {
    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop();
    }

    @Test
    public void aCostModeCorrectiveTicketWithAnAdditionalFeeIsPostedAndListed() throws Exception {
        ResourceCenter screen = signedIn();
        screen.showFragment(screen, ResourceCenter.ResourceCenterSection.RESOURCE_CENTER_CORRECTIVE_MAINTENANCE, true, null);
        Backend.settle();
        screen.findViewById(ViewIds.fab_new).performClick();
        Backend.settle();
        ResCentAddCM form = (ResCentAddCM) Backend.next(screen);
        Backend.settle();
        FormManager forms = FormManager.getInstance();
        pick((TextInputField2) forms.findField(form, "correctivemaintenance_siteoperator"), "Kuningan");
        ((RadioListField) forms.findField(form, "maintenanceissues_assetchange_required")).selectValue("1");
        idle();
        FormDialogFragment activity = add(form, forms.findField(form, "correctivemaintenance_assetrelatedactivity"));
        select(((ComboField) forms.findField(activity.getFormLayout(), "assetrelatedactivity_activity")).getSpinner(), 1);
        positive(activity);

        FormDialogFragment fee = fee(form, 0);   // Transport, priced by the catalog
        assertEquals("150000", forms.findField(fee.getFormLayout(), "additional_fee_subtotal").getValue());
        positive(fee);
        FormDialogFragment other = fee(form, 1);   // Other: its quantity and price typed
        type(forms.findField(other.getFormLayout(), "additional_fee_quantity"), "3");
        type(forms.findField(other.getFormLayout(), "additional_fee_price"), "25000");
        positive(other);

        ((ViewGroup) forms.findField(form, "submit_button").getView()).getChildAt(0).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(() -> keptFees(form) != null);
        JSONObject kept = kept(form, "SITECORRECTIVE");
        assertEquals("Transport", kept.getJSONArray("fees").getJSONObject(0).getString("name"));
        assertEquals(1, kept.getJSONArray("fees").getJSONObject(0).getInt("qty"));
        assertEquals(3, kept.getJSONArray("fees").getJSONObject(1).getInt("qty"));
        assertEquals("75000", kept.getJSONArray("fees").getJSONObject(1).getString("subtotal"));
        assertEquals("21", new JSONArray(kept.getJSONObject("form").getString("correctivemaintenance_assetrelatedactivity"))
                .getJSONObject(0).getString("activitycode"));
        screen.showFragment(screen, ResourceCenter.ResourceCenterSection.RESOURCE_CENTER_CORRECTIVE_MAINTENANCE, true, null);
        Backend.settle();
        assertEquals(kept.getString("ticket_number"), lastListed(screen.getSupportFragmentManager().findFragmentById(R.id.container_resource_center_fragment)));
    }

    @Test
    public void fuelRecordAndFuelRefillTicketsArePostedAndListed() throws Exception {
        ResourceCenter screen = signedIn();
        Fragment records = tile(screen, 12);
        FormDialogFragment record = plus(records);
        pick((TextInputField2) FormManager.getInstance().findField(record.getFormLayout(), "fuelrecord_siteoperator"), "Kuningan");
        Backend.settle();   // the site's gensets, the first one chosen
        positive(record);
        Backend.settle();
        ShadowDialog.getLatestDialog().dismiss();   // the success notice; the list reloads
        Backend.settle();
        JSONObject visit = kept(screen, "RHVISIT");
        assertEquals(501, visit.getInt("siteoperatorgenset_id"));
        assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()), visit.getString("period"));
        assertEquals(visit.getString("ticket_number"), lastListed(records));

        screen.showFragment(screen, ResourceCenter.ResourceCenterSection.RESOURCE_CENTER_MORE, false, null);
        idle();
        RecyclerView.Adapter<HomeGridHolder> more = (RecyclerView.Adapter<HomeGridHolder>) ((RecyclerView) screen.getSupportFragmentManager()
                .findFragmentByTag("dialog_tag").getView().findViewById(ViewIds.recyclerview_home_grid_modern)).getAdapter();
        HomeGridHolder fuelRefill = more.createViewHolder(new FrameLayout(screen), 0);
        more.bindViewHolder(fuelRefill, 0);
        fuelRefill.containerView.performClick();
        Backend.settle();
        Fragment refills = screen.getSupportFragmentManager().findFragmentById(R.id.container_resource_center_fragment);
        FormDialogFragment refill = plus(refills);
        FormManager forms = FormManager.getInstance();
        pick((TextInputField2) forms.findField(refill.getFormLayout(), "fuelrefill_siteoperator"), "Tebet");
        select(((ComboField) forms.findField(refill.getFormLayout(), "fuelrefill_category")).getSpinner(), 1);
        ((TextView) forms.findField(refill.getFormLayout(), "fuelrefill_transportationfee").getView()
                .findViewById(app.resources3.ViewIds.text_num)).setText("250000");
        idle();
        positive(refill);
        Backend.settle();
        JSONObject fuel = kept(screen, "FUELREFILL");
        assertEquals("JKT-002", fuel.getString("ticket_siteoperator"));
        assertEquals("Fuel refill Regular", fuel.getString("ticket_summary"));
        assertEquals("250000", fuel.getString("transportation_fee"));   // shown grouped as 250.000
        assertEquals(fuel.getString("ticket_number"), lastListed(refills));
    }

    @Test
    public void aLightningClaimTakesTheSiteTowerHeightsAndIsListed() throws Exception {
        ResourceCenter screen = signedIn();
        Fragment claims = tile(screen, 13);
        FormDialogFragment claim = plus(claims);
        FormManager forms = FormManager.getInstance();
        positive(claim);   // nothing filled: refused
        assertEquals("Please enter: Incident Date", String.valueOf(((TextView) forms.findField(claim.getFormLayout(),
                "lightningclaim_incidentdate").getView().findViewById(app.resources3.ViewIds.text_edit_date)).getError()));
        ((ComboField) forms.findField(claim.getFormLayout(), "lightningclaim_clusterarea")).selectOption(1);
        idle();
        pick((TextInputField2) forms.findField(claim.getFormLayout(), "lightningclaim_siteoperator"), "Kuningan");
        Backend.settle();
        BaseFormField building = forms.findField(claim.getFormLayout(), "lightningclaim_buildingheight");
        assertEquals("12.5", building.getValue());
        assertTrue(building.isReadOnly());
        ((DatePickerField) forms.findField(claim.getFormLayout(), "lightningclaim_incidentdate")).setDate(new Date());
        idle();
        TextView description = forms.findField(claim.getFormLayout(), "lightningclaim_description").getView().findViewById(app.resources3.ViewIds.text_edit_text);
        description.requestFocus();
        description.setText("Rectifier burnt");   // typed, and Create tapped at once
        positive(claim);
        Backend.settle();
        ShadowDialog.getLatestDialog().dismiss();
        Backend.settle();
        JSONObject kept = kept(screen, "LIGHTNINGCLAIM");
        assertEquals("42.0", kept.getString("tower_height"));
        assertEquals("12.5", kept.getString("building_height"));
        assertEquals("1", kept.getString("cluster_id"));
        assertEquals("Lightning claim Rectifier burnt", kept.getString("ticket_summary"));
        assertEquals(kept.getString("ticket_number"), lastListed(claims));
    }

    @Test
    public void aSiteAssessmentFollowsTheSiteLastActivityAndIsListed() throws Exception {
        ResourceCenter screen = signedIn();
        Fragment assessments = tile(screen, 9);
        FormDialogFragment assessment = plus(assessments);
        FormManager forms = FormManager.getInstance();
        ((ComboField) forms.findField(assessment.getFormLayout(), "assessment_type")).selectOption(1);
        idle();
        View create = ((AlertDialog) assessment.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(!create.isEnabled());   // no site yet
        pick((TextInputField2) forms.findField(assessment.getFormLayout(), "assessment_siteoperator"), "Tebet");
        Backend.settle();
        assertTrue(create.isEnabled());   // JKT-002's last activity found
        ((RadioListField) forms.findField(assessment.getFormLayout(), "assessment_keyrequired")).selectValue("1");
        idle();
        create.performClick();
        Backend.settle();
        JSONObject kept = kept(screen, "ASSESSMENT");
        assertEquals("JKT-002", kept.getString("ticket_siteoperator"));
        assertTrue(kept.has("ticket_activity"));   // the last activity the form found
        assertEquals(kept.getString("ticket_number"), lastListed(assessments));
    }

    @Test
    public void aComboWithValuesTakesTheTypedOtherText() throws Exception {
        ResourceCenter screen = signedIn();
        ComboField combo = new ComboField(screen, "Type", Arrays.asList("Tower", "Shelter"), Arrays.asList("1", "2"));
        combo.setExtraData("{\"otherOption\":true}");
        ((ViewGroup) screen.findViewById(android.R.id.content)).addView(combo.createView((ViewGroup) screen.findViewById(android.R.id.content)));
        idle();
        select(combo.getSpinner(), 3);   // the empty entry, Tower, Shelter, Other
        AlertDialog other = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) other.findViewById(app.resources3.ViewIds.edit_text)).setText("Fence");
        other.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Fence", combo.getValue());
    }

    /** A check list built with no form listener keeps the box a user ticks. */
    @Test
    public void aCheckListWithNoListenerKeepsTheTickedBox() throws Exception {
        ResourceCenter screen = signedIn();
        CheckListField groups = new CheckListField(screen, "Groups", new String[] {"Power", "Civil"}, new String[] {"1", "2"});
        ((ViewGroup) groups.createView((ViewGroup) screen.findViewById(android.R.id.content))
                .findViewById(app.resources3.ViewIds.checkbox_container)).getChildAt(1).performClick();
        assertEquals("2", groups.getValue());
    }

    /** A radio list built with no form listener keeps the option a user taps. */
    @Test
    public void aRadioListWithNoListenerKeepsTheTappedOption() throws Exception {
        ResourceCenter screen = signedIn();
        RadioListField required = new RadioListField(screen, "Required", new String[] {"Yes", "No"}, new String[] {"1", "0"}, false);
        ((ViewGroup) required.createView((ViewGroup) screen.findViewById(android.R.id.content))
                .findViewById(app.resources3.ViewIds.radio_container)).getChildAt(1).performClick();
        assertEquals("0", required.getValue());
    }

    @Test
    public void aTimeFieldWithADayAndTimeBoundOpensItsPicker() throws Exception {
        ResourceCenter screen = signedIn();
        DatePickerField time = new DatePickerField(screen, "Start");
        time.setExtraData("{\"pickerMode\":\"time\",\"minDate\":\"now\",\"minTime\":\"08:00:00\"}");
        ((ViewGroup) screen.findViewById(android.R.id.content)).addView(time.createView((ViewGroup) screen.findViewById(android.R.id.content)));
        time.getView().findViewById(app.resources3.ViewIds.pick_date_btn).performClick();
        idle();
        boolean shown = false;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            shown |= f instanceof com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
        }
        assertTrue(shown);
    }

    /** A backup power dispatch whose Key Required box was ticked and unticked again is still sent. */
    @Test
    public void aDispatchWithKeyRequiredTickedAndUntickedIsSent() throws Exception {
        ResourceCenter screen = signedIn();
        screen.showFragment(screen, ResourceCenter.ResourceCenterSection.RESOURCE_CENTER_MOBILE_BACKUP_POWER, true, null);
        Backend.settle();
        ExpandableListView units = screen.findViewById(ViewIds.lv_list);
        MobileBackupPowerAdapter adapter = (MobileBackupPowerAdapter) units.getExpandableListAdapter();
        ((ViewGroup) adapter.getGroupView(0, false, null, units)).findViewWithTag(adapter.getGroup(0)).performClick();
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        int dispatch = 0;
        while (((MenuItem) menu.getAdapter().getItem(dispatch)).getItemId() != ViewIds.action_dispatch_to_site) dispatch++;
        menu.performItemClick(null, dispatch, 0);
        idle();
        FormDialogFragment form = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (dialogOf(f.getChildFragmentManager()) != null) form = dialogOf(f.getChildFragmentManager());
        }
        TextView site = FormManager.getInstance().findField(form.getFormLayout(), "mbp_siteoperator").getView().findViewById(ViewIds.text_edit_text);
        site.requestFocus();
        site.setText("101");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Backend.settle();
        View key = ((ViewGroup) FormManager.getInstance().findField(form.getFormLayout(), "mbp_keyrequired").getView()
                .findViewById(app.resources3.ViewIds.checkbox_container)).getChildAt(0);
        key.performClick();
        key.performClick();   // unticked again: the box records an empty value
        idle();
        positive(form);
        Backend.settle();

        RequestParams params = ApiClient.buildCommonParams(screen);
        params.put("clusters", "[3]");
        JSONObject unit = Backend.request("get_mbplist.json", params).getJSONArray("result").getJSONObject(0);
        assertEquals("0", unit.getString("availability")); // assigned
    }

    private static ResourceCenter signedIn() throws Exception {
        Backend.signIn("tech1", "secret123");
        ResourceCenter screen = Robolectric.buildActivity(ResourceCenter.class).setup().get();
        Backend.settle();
        return screen;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dashboard tile's list. */
    private static Fragment tile(ResourceCenter screen, int position) throws Exception {
        RecyclerView grid = screen.findViewById(ViewIds.recyclerview_resourcecenter_ticket_grid_menu);
        RecyclerView.Adapter<RecyclerView.ViewHolder> tiles = (RecyclerView.Adapter<RecyclerView.ViewHolder>) grid.getAdapter();
        RecyclerView.ViewHolder tile = tiles.createViewHolder(grid, 0);
        tiles.bindViewHolder(tile, position);
        tile.itemView.findViewById(R.id.circle_container).performClick();
        Backend.settle();
        return screen.getSupportFragmentManager().findFragmentById(R.id.container_resource_center_fragment);
    }

    /** The list's + and the form it opens. */
    private static FormDialogFragment plus(Fragment list) throws Exception {
        list.getView().findViewById(ViewIds.fab_new).performClick();
        Backend.settle();
        return dialogOf(list.getChildFragmentManager());
    }

    /** A collection's add button and the form it opens. */
    private static FormDialogFragment add(ResCentAddCM form, BaseFormField collection) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // past the button's double-tap guard
        collection.getView().findViewById(app.resources3.ViewIds.button_add_collection).performClick();
        Backend.settle();
        return dialogOf(form.getSupportFragmentManager());
    }

    /** A fee line's form with an item of the site's catalog picked. */
    private static FormDialogFragment fee(ResCentAddCM form, int item) throws Exception {
        FormDialogFragment fee = add(form, FormManager.getInstance().findField(form, "correctivemaintenance_additional_fee"));
        TextInputField2 catalog = (TextInputField2) FormManager.getInstance().findField(fee.getFormLayout(), "additional_fee_catalog");
        catalog.getAutoCompleteView().setText("T");
        layout(catalog.getAutoCompleteView());
        catalog.getAutoCompleteView().requestFocus();   // the site's catalog offered
        idle();
        catalog.getAutoCompleteView().getOnItemClickListener().onItemClick(null, null, item, item);
        idle();
        return fee;
    }

    /** Types into the one box a number field shows. */
    private static void type(BaseFormField number, String typed) {
        TextView shown = null;
        for (int id : new int[] {app.resources3.ViewIds.text_num, app.resources3.ViewIds.text_dec}) {
            TextView box = number.getView().findViewById(id);
            if (box.getVisibility() == View.VISIBLE) {
                assertNull("two boxes shown", shown);
                shown = box;
            }
        }
        shown.setText(typed);
        idle();
    }

    private static FormDialogFragment dialogOf(FragmentManager manager) {
        FormDialogFragment found = null;
        for (Fragment f : manager.getFragments()) {
            if (f instanceof FormDialogFragment && ((FormDialogFragment) f).getDialog() != null
                    && ((FormDialogFragment) f).getDialog().isShowing()) found = (FormDialogFragment) f;
        }
        return found;
    }

    private static void positive(FormDialogFragment form) {
        ((AlertDialog) form.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** A spinner option as a finger picks it. */
    private static void select(Spinner spinner, int position) {
        spinner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        spinner.setSelection(position);
        idle();
    }

    private static void layout(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Types into a site look-up and picks its first answer. */
    private static void pick(TextInputField2 field, String typed) throws Exception {
        field.getAutoCompleteView().setText(typed);   // an empty box is laid out zero wide and takes no focus
        layout(field.getAutoCompleteView());
        field.getAutoCompleteView().requestFocus();
        field.getAutoCompleteView().setText(typed);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));   // the typing pause
        Backend.await(() -> !field.getValueItems().isEmpty());
        field.getAutoCompleteView().getOnItemClickListener().onItemClick(null, null, 0, 0);
        idle();
    }

    /** The newest task the stand-in keeps under the workscope. */
    private static JSONObject kept(android.content.Context context, String workscope) throws Exception {
        RequestParams params = ApiClient.buildCommonParams(context);
        params.put("workscope_code", workscope);
        JSONArray tasks = Backend.request("get_resource_task_list.json", params).getJSONObject("result").getJSONArray("RM");
        return tasks.getJSONObject(tasks.length() - 1);
    }

    private static JSONArray keptFees(android.content.Context context) {
        try {
            return kept(context, "SITECORRECTIVE").optJSONArray("fees");
        } catch (Exception e) {
            return null;
        }
    }

    private static String lastListed(Fragment list) {
        ExpandableListView rows = list.getView().findViewById(ViewIds.lv_list);
        TicketAdapter tickets = (TicketAdapter) rows.getExpandableListAdapter();
        return tickets.getGroup(tickets.getGroupCount() - 2).getNumber();   // the last group is the footer row
    }
}
