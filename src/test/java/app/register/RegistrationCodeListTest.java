package app.register;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import id.mit.ineom.m.android.UserRegistrationActivity;
import id.mit.ineom.m.android.ViewIds;

/** The account tab's registration codes: the codes the signed-in user created, with their expiry. */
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
}
