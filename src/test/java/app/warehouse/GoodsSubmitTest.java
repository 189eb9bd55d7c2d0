package app.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import api.json.ApiClient;
import api.json.SessionHolder;
import app.state.FormManager;
import app.ticket3.TicketActionHandler;
import backend.Backend;
import id.mit.ineom.m.android.MyTask;
import id.mit.ineom.m.android.R;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.WHTask;
import id.mit.ineom.m.android.db.Goods;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.mobile.android.util.StorageDirs;

/**
 * The goods check's submission: a goods of a delivery order is checked (volume, note, a camera photo, an allocation
 * to a storage found by search, shown in the goods panel and edited there), the allocation form refuses an empty quantity once and
 * asks for a storage while none is added, a storage's Clear empties its field, and the screen's submit posts
 * the goods to the server (submit_whgoods.json), which then answers the order's goods with the posted note; goods
 * opened from the order list's goods row (the goods list open at other goods) take a volume with a decimal comma, kept as that number after the camera's return, and are posted the same way. A stock
 * opname task opened from My Task by a warehouse role counts its goods: a count that differs needs a note, and the
 * counted goods is posted.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsSubmitTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop();
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi") // a 1080 x 2340 phone, the check's volume field on the screen
    public void postsTheCheckedGoodsAfterRefusingAnEmptyQuantity() throws Exception {
        Backend.signIn("tech1", "secret123");
        SessionHolder.getCurrentUser().roleId = 51; // tech1's warehouse role: the check shows its form
        SessionHolder.getCurrentUser().roleName = "WH Officer";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
        Ticket ticket = new Ticket("4", "3-WHTRANSFER");
        ticket.setNumber("WH-0004");
        ticket.setSiteId(11);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WHTask.class)
                .putExtra("ticket", ticket).putExtra("USING_HIERARCHY", false);
        WHTask activity = Robolectric.buildActivity(WHTask.class, intent).setup().get();
        Backend.settle();
        WHTaskWorkspace workspace = (WHTaskWorkspace) activity.getSupportFragmentManager().findFragmentById(R.id.whtask_container);
        FragmentManager panels = workspace.getChildFragmentManager();
        layout(workspace.requireView().findViewById(R.id.recycler_do_list)).getChildAt(0).performClick();
        Backend.settle();
        GoodsListFragment goodsList = (GoodsListFragment) panels.findFragmentById(R.id.container_fragment_list_goods);
        layout(goodsList.requireView().findViewById(ViewIds.recyclerview_goods_list)).getChildAt(0).findViewById(ViewIds.container_base).performClick();
        Backend.settle();

        // the check: volume, note and a photo from the camera
        GoodsCheckFragment check = (GoodsCheckFragment) panels.findFragmentById(R.id.container_fragment_right_panel)
                .getChildFragmentManager().findFragmentById(ViewIds.container_fragment_right_panel_segment_2);
        ViewGroup fields = (ViewGroup) ((ViewGroup) check.requireView().findViewById(ViewIds.container_form)).getChildAt(0);
        ((TextView) fields.getChildAt(1).findViewById(R.id.text_dec)).setText("2");
        TextView note = fields.getChildAt(3).findViewById(R.id.text_edit_text);
        note.requestFocus(); // the note is read as typed (with focus)
        note.setText("Box dented");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        firstImage(fields.getChildAt(2)).performClick(); // no photo yet: a tap opens the camera
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        while (!"android.media.action.IMAGE_CAPTURE".equals(camera.getAction())) camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        File[] taken = new File(StorageDirs.getImageDirectory(activity)).listFiles((dir, name) -> name.startsWith("WM_"));
        try (FileOutputStream out = new FileOutputStream(taken[0])) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        Backend.settle();

        // the allocation form: an empty quantity is refused, then 3 pieces go to a storage found by search
        check.requireView().findViewById(ViewIds.container_add_allocation).performClick();
        Backend.settle();
        DialogFragment allocation = (DialogFragment) check.getChildFragmentManager().getFragments().get(0);
        View form = allocation.getDialog().getWindow().getDecorView();
        form.findViewById(ViewIds.container_button_positive).performClick();
        assertEquals("Please enter the quantity", String.valueOf(((TextView) form.findViewById(ViewIds.edittext_quantity)).getError()));
        assertTrue(allocation.getDialog().isShowing());
        ((TextView) form.findViewById(ViewIds.edittext_quantity)).setText("3");
        form.findViewById(ViewIds.container_button_positive).performClick(); // no storage row yet
        assertEquals("Please add a storage", ((TextView) ((ViewGroup) form.findViewById(ViewIds.container_storage_error)).getChildAt(0)).getText().toString());
        form.findViewById(ViewIds.container_add_storage).performClick();
        form.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        form.layout(0, 0, 1000, 2000);
        View row = ((ViewGroup) form.findViewById(ViewIds.container_allocation_storage)).getChildAt(0);
        AutoCompleteTextView storage = row.findViewById(ViewIds.edittext_storage);
        storage.requestFocus();
        storage.setText("A-02");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Backend.await(() -> storage.getAdapter() != null);
        storage.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals("Rack A-02", ((TextView) row.findViewById(ViewIds.text_clip)).getText().toString()); // the picked storage's name
        row.findViewById(ViewIds.image_clear_clip).performClick();
        assertEquals("", storage.getText().toString());
        storage.setText("A-02");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Backend.settle();
        storage.getOnItemClickListener().onItemClick(null, null, 0, 0);
        ((TextView) row.findViewById(ViewIds.edittext_occupancy)).setText("50");
        form.findViewById(ViewIds.container_button_positive).performClick();
        Backend.settle();
        Goods stored = activity.getRealm().where(Goods.class).equalTo("id", 411).findFirst();
        assertEquals(502, stored.getStorageAllocations().get(0).getGoodsStorageList().get(0).getStorageId()); // "Rack A-02"
        View shown = layout(check.requireView().findViewById(ViewIds.recycler_goods_allocation)).getChildAt(0); // the goods panel
        assertEquals("3", ((TextView) shown.findViewById(ViewIds.text_quantity)).getText().toString());
        View chip = ((RecyclerView) shown.findViewById(ViewIds.recycler_goods_allocation_storage)).getChildAt(0);
        assertEquals("Rack A-02 50.0%", ((TextView) chip.findViewById(ViewIds.text_chips_title)).getText() + " " + ((TextView) chip.findViewById(ViewIds.text_chips_count)).getText());
        shown.findViewById(ViewIds.container_image_edit).performClick(); // the panel's Edit: 3 becomes all 4
        Backend.settle();
        form = ((DialogFragment) check.getChildFragmentManager().getFragments().get(0)).getDialog().getWindow().getDecorView();
        ((TextView) form.findViewById(ViewIds.edittext_quantity)).setText("4");
        form.findViewById(ViewIds.container_button_positive).performClick();
        Backend.settle();
        assertTrue(stored.isCompleted());
        shown = layout(check.requireView().findViewById(ViewIds.recycler_goods_allocation)).getChildAt(0);
        assertEquals("4", ((TextView) shown.findViewById(ViewIds.text_quantity)).getText().toString());

        // back to the orders, then the screen's submit
        goodsList.requireView().findViewById(ViewIds.image_close).performClick();
        Backend.settle();
        goodsList.requireView().findViewById(ViewIds.image_close).performClick();
        Backend.settle();
        shadowOf(activity).clickMenuItem(1);
        Backend.settle();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        for (int i = 0; i < 3; i++) {
            Backend.settle();
            Fragment sheet = panels.getFragments().get(panels.getFragments().size() - 1);
            View button = sheet instanceof GoodsCheckSubmitDialog
                    ? ((DialogFragment) sheet).getDialog().getWindow().getDecorView().findViewById(ViewIds.container_button_positive)
                    : sheet.requireView().findViewById(ViewIds.button_confirm);
            button.performClick();
        }
        Backend.await(stored::isSubmitted);
        layout(workspace.requireView().findViewById(R.id.recycler_do_list)).getChildAt(0).performClick(); // the submitted goods opened again
        Backend.settle();
        goodsList = (GoodsListFragment) panels.findFragmentById(R.id.container_fragment_list_goods);
        layout(goodsList.requireView().findViewById(ViewIds.recyclerview_goods_list)).getChildAt(0).findViewById(ViewIds.container_base).performClick();
        Backend.settle();
        View checked = panels.findFragmentById(R.id.container_fragment_right_panel).getChildFragmentManager()
                .findFragmentById(ViewIds.container_fragment_right_panel_segment_2).requireView(); // the overlay over the form takes a touch at the volume, and the notice
        TextView volume = ((ViewGroup) ((ViewGroup) checked.findViewById(ViewIds.container_form)).getChildAt(0)).getChildAt(1).findViewById(R.id.text_dec);
        int[] at = new int[2];
        volume.getLocationInWindow(at);
        boolean[] overlaid = {false};
        checked.findViewById(ViewIds.container_overlay).setOnClickListener(v -> overlaid[0] = true);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + volume.getWidth() / 2f, at[1] + volume.getHeight() / 2f, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(overlaid[0]);
        assertFalse(volume.hasFocus());
        assertTrue(checked.findViewById(ViewIds.container_submit_notice).isShown());
        assertEquals("The goods have been submitted", ((TextView) checked.findViewById(ViewIds.container_submit_notice)).getText().toString());

        RequestParams params = ApiClient.buildCommonParams(activity);
        params.put("whtask_id", "4");
        JSONArray goods = Backend.request("get_whtaskdelivery.json", params).getJSONObject("result")
                .getJSONArray("whtaskdelivery").getJSONObject(0).getJSONArray("whgoods");
        assertEquals("Box dented", goods.getJSONObject(0).getString("whgoods_note"));
        assertTrue(stored.isSubmitted());
    }

    @Test
    public void goodsOpenedFromTheOrderListTakeADecimalVolumeAndArePostedAsTyped() throws Exception {
        Backend.signIn("tech1", "secret123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
        Ticket ticket = new Ticket("4", "3-WHTRANSFER");
        ticket.setNumber("WH-0004");
        ticket.setSiteId(11);
        ActivityController<WHTask> screen = Robolectric.buildActivity(WHTask.class, new Intent(RuntimeEnvironment.getApplication(), WHTask.class)
                .putExtra("ticket", ticket).putExtra("USING_HIERARCHY", false)).setup();
        WHTask activity = screen.get();
        Backend.settle();
        WHTaskWorkspace workspace = (WHTaskWorkspace) activity.getSupportFragmentManager().findFragmentById(R.id.whtask_container);
        FragmentManager panels = workspace.getChildFragmentManager();
        layout(workspace.requireView().findViewById(R.id.recycler_do_list)).getChildAt(0).performClick(); // DO-0004-01's goods list
        Backend.settle();
        GoodsListFragment goodsList = (GoodsListFragment) panels.findFragmentById(R.id.container_fragment_list_goods);
        layout(goodsList.requireView().findViewById(ViewIds.recyclerview_goods_list)).getChildAt(1).findViewById(ViewIds.container_base).performClick(); // "2. Battery 48V"
        Backend.settle();
        View row = layout(workspace.requireView().findViewById(R.id.recycler_do_list)).getChildAt(1);
        assertEquals("Rectifier module", ((TextView) row.findViewById(R.id.text_do_number)).getText().toString().trim());
        row.performClick(); // the order list's goods row
        Backend.settle();

        GoodsCheckFragment check = (GoodsCheckFragment) panels.findFragmentById(R.id.container_fragment_right_panel)
                .getChildFragmentManager().findFragmentById(ViewIds.container_fragment_right_panel_segment_2);
        ViewGroup fields = (ViewGroup) ((ViewGroup) check.requireView().findViewById(ViewIds.container_form)).getChildAt(0);
        typeInto(fields.getChildAt(1).findViewById(R.id.text_dec), "2,5");
        typeInto(fields.getChildAt(3).findViewById(R.id.text_edit_text), "Seal intact");
        firstImage(fields.getChildAt(2)).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        while (!"android.media.action.IMAGE_CAPTURE".equals(camera.getAction())) camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        screen.pause().stop(); // the camera covers the screen
        File[] taken = new File(StorageDirs.getImageDirectory(activity)).listFiles((dir, name) -> name.startsWith("WM_"));
        try (FileOutputStream out = new FileOutputStream(taken[taken.length - 1])) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        screen.restart();
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        screen.resume(); // the goods list open at the Battery resumes too
        Backend.settle();
        assertEquals("2.5", FormManager.getInstance().findField(check.requireView().findViewById(ViewIds.container_form), "whgoods_volume").getValue()); // the form drawn anew with the photo
        check.requireView().findViewById(ViewIds.container_add_allocation).performClick();
        Backend.settle();
        View form = ((DialogFragment) check.getChildFragmentManager().getFragments().get(0)).getDialog().getWindow().getDecorView();
        ((TextView) form.findViewById(ViewIds.edittext_quantity)).setText("4");
        form.findViewById(ViewIds.container_add_storage).performClick();
        form.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        form.layout(0, 0, 1000, 2000);
        View storageRow = ((ViewGroup) form.findViewById(ViewIds.container_allocation_storage)).getChildAt(0);
        AutoCompleteTextView storage = storageRow.findViewById(ViewIds.edittext_storage);
        storage.requestFocus();
        storage.setText("A-02");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Backend.await(() -> storage.getAdapter() != null);
        storage.getOnItemClickListener().onItemClick(null, null, 0, 0);
        ((TextView) storageRow.findViewById(ViewIds.edittext_occupancy)).setText("50");
        form.findViewById(ViewIds.container_button_positive).performClick();
        Backend.settle();

        shadowOf(activity).clickMenuItem(1);
        Backend.settle();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        Goods stored = activity.getRealm().where(Goods.class).equalTo("id", 411).findFirst();
        for (int i = 0; i < 3; i++) {
            Backend.settle();
            Fragment sheet = panels.getFragments().get(panels.getFragments().size() - 1);
            View button = sheet instanceof GoodsCheckSubmitDialog
                    ? ((DialogFragment) sheet).getDialog().getWindow().getDecorView().findViewById(ViewIds.container_button_positive)
                    : sheet.requireView().findViewById(ViewIds.button_confirm);
            button.performClick();
        }
        Backend.await(stored::isSubmitted);
        assertTrue(stored.isSubmitted());
        assertEquals(2.5f, stored.getVolume(), 0f); // posted as whgoods_volume
        RequestParams params = ApiClient.buildCommonParams(activity);
        params.put("whtask_id", "4");
        assertEquals("Seal intact", Backend.request("get_whtaskdelivery.json", params).getJSONObject("result")
                .getJSONArray("whtaskdelivery").getJSONObject(0).getJSONArray("whgoods").getJSONObject(0).getString("whgoods_note"));
    }

    @Test
    public void aStockOpnameCountThatDiffersIsPostedWithItsNote() throws Exception {
        Backend.signIn("tech1", "secret123");
        // tech1's warehouse role, as the account tab picks it: only a warehouse or admin role gets the check's form
        SessionHolder.getCurrentUser().roleId = 51;
        SessionHolder.getCurrentUser().roleName = "WH Officer";
        MyTask tasks = Robolectric.buildActivity(MyTask.class).setup().get();
        RequestParams params = ApiClient.buildCommonParams(tasks);
        params.put("type", 7);
        JSONArray rows = Backend.request("get_my_task_by_type.json", params).getJSONArray("result");
        Ticket ticket = new Ticket();
        ticket.setJsonTicket(rows.getJSONObject(rows.length() - 1).toString()); // WH-0007, a stock opname
        ticket.buildTicketFromJson();
        new TicketActionHandler(tasks, ticket).onMenuItemClick(new RoboMenuItem(ViewIds.action_request_offline));
        Backend.settle();
        new TicketActionHandler(tasks, ticket).onMenuItemClick(new RoboMenuItem(ViewIds.action_add_open_form));
        WHTask activity = Robolectric.buildActivity(WHTask.class, shadowOf(tasks).getNextStartedActivity()).setup().get();
        Backend.settle();
        WHTaskWorkspace workspace = (WHTaskWorkspace) activity.getSupportFragmentManager().findFragmentById(R.id.whtask_container);
        FragmentManager panels = workspace.getChildFragmentManager();
        layout(workspace.requireView().findViewById(R.id.recycler_do_list)).getChildAt(0).performClick();
        Backend.settle();
        GoodsListFragment goodsList = (GoodsListFragment) panels.findFragmentById(R.id.container_fragment_list_goods);
        layout(goodsList.requireView().findViewById(ViewIds.recyclerview_goods_list)).getChildAt(0).findViewById(ViewIds.container_base).performClick();
        Backend.settle();

        GoodsCheckFragment check = (GoodsCheckFragment) panels.findFragmentById(R.id.container_fragment_right_panel)
                .getChildFragmentManager().findFragmentById(ViewIds.container_fragment_right_panel_segment_2);
        View form = check.requireView().findViewById(ViewIds.container_form);
        assertTrue(form.isShown() && !check.requireView().findViewById(ViewIds.container_vendor_warning).isShown());
        assertEquals("6", FormManager.getInstance().findField(form, "check_qty").getValue());
        Goods stored = activity.getRealm().where(Goods.class).equalTo("id", 711).findFirst();
        typeInto(FormManager.getInstance().findField(form, "check_qty").getView().findViewById(R.id.text_num), "5");
        assertTrue("a count that differs needs its note", !stored.isCompleted() && FormManager.getInstance().findField(form, "note").isValidated());
        typeInto(FormManager.getInstance().findField(form, "note").getView().findViewById(R.id.text_edit_text), "one module missing");
        assertTrue(stored.isCompleted());

        goodsList.requireView().findViewById(ViewIds.image_close).performClick();
        Backend.settle();
        goodsList.requireView().findViewById(ViewIds.image_close).performClick();
        Backend.settle();
        shadowOf(activity).clickMenuItem(1);
        Backend.settle();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        for (int i = 0; i < 3; i++) {
            Backend.settle();
            Fragment sheet = panels.getFragments().get(panels.getFragments().size() - 1);
            View button = sheet instanceof GoodsCheckSubmitDialog
                    ? ((DialogFragment) sheet).getDialog().getWindow().getDecorView().findViewById(ViewIds.container_button_positive)
                    : sheet.requireView().findViewById(ViewIds.button_confirm);
            button.performClick();
        }
        Backend.await(stored::isSubmitted);
        params = ApiClient.buildCommonParams(activity);
        params.put("whtask_id", "7");
        assertEquals("one module missing", Backend.request("get_whtaskdelivery.json", params).getJSONObject("result")
                .getJSONArray("whtaskdelivery").getJSONObject(0).getJSONArray("whgoods").getJSONObject(0).getString("whgoods_note"));
    }

    @Test
    public void anOccupancyTypedFromItsDecimalPointIsKept() throws Exception {
        Backend.signIn("tech1", "secret123");
        SessionHolder.getCurrentUser().roleId = 51; // tech1's warehouse role: the check shows its form
        SessionHolder.getCurrentUser().roleName = "WH Officer";
        Ticket ticket = new Ticket("4", "3-WHTRANSFER");
        ticket.setNumber("WH-0004");
        ticket.setSiteId(11);
        WHTask activity = Robolectric.buildActivity(WHTask.class, new Intent(RuntimeEnvironment.getApplication(), WHTask.class)
                .putExtra("ticket", ticket).putExtra("USING_HIERARCHY", false)).setup().get();
        Backend.settle();
        WHTaskWorkspace workspace = (WHTaskWorkspace) activity.getSupportFragmentManager().findFragmentById(R.id.whtask_container);
        FragmentManager panels = workspace.getChildFragmentManager();
        layout(workspace.requireView().findViewById(R.id.recycler_do_list)).getChildAt(0).performClick();
        Backend.settle();
        GoodsListFragment goodsList = (GoodsListFragment) panels.findFragmentById(R.id.container_fragment_list_goods);
        layout(goodsList.requireView().findViewById(ViewIds.recyclerview_goods_list)).getChildAt(0).findViewById(ViewIds.container_base).performClick();
        Backend.settle();
        GoodsCheckFragment check = (GoodsCheckFragment) panels.findFragmentById(R.id.container_fragment_right_panel)
                .getChildFragmentManager().findFragmentById(ViewIds.container_fragment_right_panel_segment_2);
        check.requireView().findViewById(ViewIds.container_add_allocation).performClick();
        Backend.settle();
        View form = ((DialogFragment) check.getChildFragmentManager().getFragments().get(0)).getDialog().getWindow().getDecorView();
        form.findViewById(ViewIds.container_add_storage).performClick();
        TextView occupancy = ((ViewGroup) form.findViewById(ViewIds.container_allocation_storage)).getChildAt(0).findViewById(ViewIds.edittext_occupancy);
        occupancy.setText(".");
        occupancy.setText(".5");
        assertEquals(".5", occupancy.getText().toString());
    }

    private static void typeInto(TextView edit, String text) {
        edit.requestFocus();
        edit.setText(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static RecyclerView layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private static ImageView firstImage(View view) {
        if (view instanceof ImageView) return (ImageView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageView found = firstImage(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
