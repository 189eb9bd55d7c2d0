package forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.bottomsheet.TicketSearchDialog;
import app.callbacks3.OnDataChangeListener;
import app.form.FormComponent;
import app.form2.ComboFormField;
import backend.Backend;
import id.mit.ineom.android.form.FormActivity;
import id.mit.ineom.m.android.ErrorRecord;
import id.mit.ineom.m.android.ResourceCenter;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.form.db.FormField;

/**
 * The generic forms sync from the server; the issue report form then opens for a ticket picked in its search, shows
 * its inputs, refuses a submit with its required field empty and submits the typed values.
 */
@RunWith(RobolectricTestRunner.class)
public class GenericFormsTest {
    @BeforeClass
    public static void start() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    private static List<EditText> inputs(View view, List<EditText> found) {
        if (view instanceof EditText && view.isShown()) found.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) inputs(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    /** Submit, and yes to its confirmation. */
    private static void submit(FormActivity form) throws InterruptedException {
        form.findViewById(ViewIds.submit_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.settle();
    }

    @Test
    public void syncedIssueReportTakesTypedValues() throws Exception {
        Backend.signIn("tech1", "secret123");
        ResourceCenter host = Robolectric.buildActivity(ResourceCenter.class).setup().get();
        String[] sync = new String[1];
        FormManager.syncForms(host, new FormManager.FormSyncCallback() {
            @Override
            public void onError(String msg) {
                sync[0] = "error " + msg;
            }

            @Override
            public void onSuccess() {
                sync[0] = "synced";
            }
        });
        Backend.await(() -> sync[0] != null);
        assertEquals("synced", sync[0]);
        FormManager.openForm(host, "ISSUEREPORT");
        Backend.settle();
        Dialog search = null;
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof TicketSearchDialog) search = ((DialogFragment) f).getDialog();
        }
        ((EditText) search.findViewById(ViewIds.search_text)).setText("PM-0091");
        search.findViewById(ViewIds.btn_search).performClick();
        RecyclerView tickets = search.findViewById(ViewIds.search_result);
        Backend.await(() -> tickets.getAdapter().getItemCount() > 0);
        RecyclerView.ViewHolder row = tickets.getAdapter().createViewHolder(tickets, 0);
        tickets.getAdapter().bindViewHolder(row, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the row's click debounce
        row.itemView.findViewById(ViewIds.menu_item_layout).performClick();
        ((AlertDialog) search).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FormActivity form = Robolectric.buildActivity(FormActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        List<EditText> inputs = inputs(form.findViewById(ViewIds.main_content_container), new ArrayList<>());
        assertEquals(2, inputs.size());
        submit(form);
        ListView errors = ShadowDialog.getLatestDialog().findViewById(ViewIds.acitivity_site_maintenance_validate_error_list);
        assertEquals(1, errors.getAdapter().getCount());
        assertEquals("Issue", ((ErrorRecord) errors.getAdapter().getItem(0)).getFieldLabel());
        ShadowDialog.getLatestDialog().dismiss();

        inputs.get(0).requestFocus();
        inputs.get(0).setText("Door lock broken");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        submit(form);
        String done = form.getString(StringResourceIds.message_form_successfully_submitted);
        Backend.await(() -> {
            TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            return message != null && done.contentEquals(message.getText());
        });
        assertTrue(done.contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText()));
    }

    /** A later search that finds nothing drops the ticket picked from the earlier results. */
    @Test
    public void emptySearchDropsTheEarlierPick() throws Exception {
        Backend.signIn("tech1", "secret123");
        ResourceCenter host = Robolectric.buildActivity(ResourceCenter.class).setup().get();
        TicketSearchDialog.showDialog(host.getSupportFragmentManager(), ticket -> { });
        Backend.settle();
        Dialog search = null;
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof TicketSearchDialog) search = ((DialogFragment) f).getDialog();
        }
        EditText text = search.findViewById(ViewIds.search_text);
        text.setText("PM-0091");
        search.findViewById(ViewIds.btn_search).performClick();
        RecyclerView tickets = search.findViewById(ViewIds.search_result);
        Backend.await(() -> tickets.getAdapter().getItemCount() > 0);
        RecyclerView.ViewHolder row = tickets.getAdapter().createViewHolder(tickets, 0);
        tickets.getAdapter().bindViewHolder(row, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the row's click debounce
        row.itemView.findViewById(ViewIds.menu_item_layout).performClick();
        View select = ((AlertDialog) search).getButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(select.isEnabled());

        text.setText("no such ticket");
        search.findViewById(ViewIds.btn_search).performClick();
        Backend.await(() -> tickets.getVisibility() == View.GONE);
        assertFalse(select.isEnabled());
    }

    /** A single-instance form opened for a workscope that no form has opens without a form. */
    @Test
    public void singleInstanceFormWithNoFormForItsWorkscopeOpens() throws Exception {
        Backend.signIn("tech1", "secret123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FormActivity.class)
                .putExtra("is_single_instance", true).putExtra("workscope", "NO-SUCH-WORKSCOPE");
        FormActivity form = Robolectric.buildActivity(FormActivity.class, intent).setup().get();
        assertFalse(form.isFinishing());
    }

    /** A combo's value saved as its label, as getRawValue gives it, selects that option again. */
    @Test
    public void comboTakesBackAValueSavedAsItsLabel() {
        FormField field = new FormField();
        field.setOptions("[{\"id\":\"1\",\"text\":\"Tower\"},{\"id\":\"2\",\"text\":\"Shelter\"}]");
        ComboFormField combo = new ComboFormField(Robolectric.buildActivity(AppCompatActivity.class).setup().get(), new OnDataChangeListener() {
            public void onDataEvent(byte cmd, Object data) { }
            public void onDataReceived(FormComponent fc) { }
            public void onDataLoaded(boolean updated) { }
        });
        combo.loadOptions(field);
        combo.setRawValue("Shelter");
        assertEquals("2", combo.getSelectedId());
    }
}
