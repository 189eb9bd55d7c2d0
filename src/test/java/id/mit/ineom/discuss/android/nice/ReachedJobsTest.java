package id.mit.ineom.discuss.android.nice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import api.json.PrefsHelper;
import app.register.RegistrationSuccessFragment;
import backend.Backend;
import id.mit.ineom.m.android.FitBarcodeScanActivity;
import id.mit.ineom.m.android.RegisterActivity;
import id.mit.ineom.m.android.ViewIds;

/**
 * Jobs reached from the start: the apps tab lists the seeded apps and opens one by
 * its server class name; the account tab's logout row ends at the splash; registration refuses an
 * empty form and submits a full one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SignInFlowTest.PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
public class ReachedJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop();
    }

    @Before
    public void pointAtServer() {
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "basic.server.ip", Backend.address());
        PrefsHelper.checkDeveloperOption(RuntimeEnvironment.getApplication());
        try {
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        } catch (IllegalStateException alreadyInitialised) { }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static Activity signIn() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        Activity signIn = Backend.next(splash);
        Backend.settle();
        ((EditText) signIn.findViewById(ViewIds.email_number_input)).setText("tech1");
        signIn.findViewById(ViewIds.sign_in_button).performClick();
        Backend.settle();
        ((EditText) signIn.findViewById(ViewIds.password_input)).setText("secret123");
        signIn.findViewById(ViewIds.sign_in_button).performClick();
        Backend.settle();
        Activity home = Backend.next(signIn);
        Backend.settle();
        return home;
    }

    /** The shown view with this text, or null. */
    private static View find(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A tap on the row showing this text: the nearest clickable view around it takes it. */
    private static void tap(Activity screen, String text) {
        View view = find(screen.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    @Test
    public void appsTabListsTheUsersAppsAndOpensOne() throws Exception {
        MainActivity home = (MainActivity) signIn();
        home.getBinding().bottomNavbar.selectItem(3);
        Backend.settle();
        assertNotNull(find(home.getWindow().getDecorView(), "My Task"));
        tap(home, "Site Maintenance");
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(GeneralAppsDashboard.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("APPS_ID"));
    }

    /** A tap on the row (item_account_menu) whose title shows this text. */
    private static void tapRow(Activity screen, String title) {
        View view = find(screen.getWindow().getDecorView(), title);
        assertNotNull(title, view);
        ((View) view.getParent()).findViewById(ViewIds.menu_holder).performClick();
    }

    @Test
    public void logoutFromTheAccountTabEndsAtTheSplash() throws Exception {
        MainActivity home = (MainActivity) signIn();
        home.getBinding().bottomNavbar.selectItem(4);
        Backend.settle();
        tapRow(home, home.getString(id.mit.ineom.m.android.StringResourceIds.account_title_9));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.settle();
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertNull(api.json.SessionHolder.getCurrentUser());
    }

    private static void typeInto(Activity screen, int id, String text, long waitMs) throws InterruptedException {
        ((EditText) screen.findViewById(id)).setText(text);
        ShadowLooper.idleMainLooper(waitMs, TimeUnit.MILLISECONDS);
        Backend.settle();
    }

    /** The positive button of the latest notification dialog (its view is the dialog's, built in onCreateDialog). */
    private static void confirm(RegisterActivity screen) throws InterruptedException {
        ((app.bottomsheet.NotificationDialog) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.bottomsheet.NotificationDialog).reduce((a, b) -> b).get())
                .getDialog().findViewById(ViewIds.dialog_action_button).performClick();
        Backend.settle();
    }

    private static void submit(RegisterActivity screen) throws InterruptedException {
        screen.findViewById(ViewIds.button_submit).performClick();
        Backend.settle();
        confirm(screen);
    }

    @Test
    public void registrationRefusesAnEmptyFormAndSubmitsAFullOne() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        Activity signIn = Backend.next(splash);
        Backend.settle();
        signIn.findViewById(ViewIds.register_button).performClick();
        RegisterActivity register = (RegisterActivity) Backend.next(signIn);
        Intent scan = shadowOf(register).getNextStartedActivityForResult().intent;
        assertEquals(FitBarcodeScanActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(register).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "REG-7Q2K"));
        Backend.settle();
        assertEquals("Operations", ((TextView) register.findViewById(ViewIds.user_group_edit_text)).getText().toString());

        submit(register);
        assertEquals(register.getString(id.mit.ineom.m.android.StringResourceIds.account_registration_form_empty_field),
                ShadowToast.getTextOfLatestToast());

        typeInto(register, ViewIds.username_edit_text, "budi5", 1600);
        typeInto(register, ViewIds.full_name_edit_text, "Budi Santoso", 0);
        typeInto(register, ViewIds.email_edit_text, "budi@example.com", 1100);
        typeInto(register, ViewIds.password_edit_text, "rahasia123", 0);
        typeInto(register, ViewIds.confirm_password_edit_text, "rahasia123", 0);
        typeInto(register, ViewIds.phone_edit_text, "081299990000", 1600);
        submit(register);
        confirm(register);
        assertTrue(register.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container)
                instanceof RegistrationSuccessFragment);
    }
}
