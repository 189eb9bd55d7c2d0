package app.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import api.json.ApiClient;
import backend.Backend;
import id.mit.ineom.m.android.UserRegistrationActivity;
import id.mit.ineom.m.android.ViewIds;

/** The account tab's registration codes: the codes the signed-in user created, with their expiry; a code's users and
 *  its status change; a code too long for a QR image shares its text. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationCodeListTest {
    @BeforeClass
    public static void start() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    @Test
    public void listsTheUsersCodes() throws Exception {
        Backend.signIn("tech1", "secret123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserRegistrationActivity.class).putExtra("REG_STATE", "list_view");
        UserRegistrationActivity screen = Robolectric.buildActivity(UserRegistrationActivity.class, intent).setup().get();
        TextView total = screen.findViewById(ViewIds.general_info_total);
        Backend.await(() -> "2".contentEquals(total.getText()));
        // data.json keeps two codes of tech1 and one of super1
        assertEquals("2", total.getText().toString());
    }

    @Test
    public void aCodesViewListsItsUsersAndItsDeactivationIsKept() throws Exception {
        Backend.signIn("tech1", "secret123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserRegistrationActivity.class).putExtra("REG_STATE", "list_view");
        UserRegistrationActivity screen = Robolectric.buildActivity(UserRegistrationActivity.class, intent).setup().get();
        RecyclerView codes = screen.findViewById(ViewIds.user_registration_recycler);
        Backend.await(() -> codes.getAdapter().getItemCount() == 2);
        codes.measure(0, 0);
        codes.layout(0, 0, 1000, 2000);
        codes.getChildAt(0).findViewById(ViewIds.item_container).performClick();
        screen.getSupportFragmentManager().executePendingTransactions();
        assertEquals("3 user", ((TextView) screen.findViewById(ViewIds.user_count)).getText().toString());

        screen.findViewById(ViewIds.view_button).performClick();
        screen.getSupportFragmentManager().executePendingTransactions();
        RecyclerView users = screen.findViewById(ViewIds.registered_user_recycler);
        Backend.await(() -> users.getAdapter().getItemCount() == 3);
        users.measure(0, 0);
        users.layout(0, 0, 1000, 2000);
        // data.json keeps three users who signed up with K7Q2M9XA, the first on 3 November
        assertEquals("03 Nov", ((TextView) users.getChildAt(0).findViewById(ViewIds.date)).getText().toString());

        screen.getSupportFragmentManager().popBackStackImmediate();
        screen.findViewById(ViewIds.status_change_button).performClick();
        screen.getSupportFragmentManager().executePendingTransactions();
        ((app.bottomsheet.NotificationDialog) screen.getSupportFragmentManager().findFragmentByTag("Confirmation_Update_Reg_Code"))
                .getDialog().findViewById(ViewIds.dialog_action_button).performClick();
        Backend.settle();
        assertEquals("INACTIVE", Backend.request("get_userregistration_keylist.json", ApiClient.buildCommonParams(screen))
                .getJSONArray("result").getJSONObject(0).getString("userregistrationkeystatus_code"));
    }

    @Test
    public void aCodeTooLongForAQrImageSharesItsText() throws Exception {
        Backend.signIn("tech1", "secret123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserRegistrationActivity.class).putExtra("REG_STATE", "list_view");
        UserRegistrationActivity screen = Robolectric.buildActivity(UserRegistrationActivity.class, intent).setup().get();
        String code = String.join("", Collections.nCopies(300, "k7q2m9xa0b"));   // 3000 characters: more than a QR code holds
        screen.onKeyValue("state_scan", new JSONObject().put("userregistrationkey_key", code)
                .put("userregistrationkey_expiredtime", "2026-12-31 10:00:00").toString());
        screen.getSupportFragmentManager().executePendingTransactions();

        screen.findViewById(ViewIds.share_button).performClick();
        Intent shared = shadowOf(screen).getNextStartedActivity();
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("*" + code + "*"));
    }
}
