package api.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.crypto.CipherUtils;
import app.model4.MenuGroup;
import id.mit.ineom.m.android.db.LegacyRealmModule;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import java.math.BigInteger;

/** The menu answer of sign-in (init_data_menu2.json) stored: menu groups with their apps, app flags, configuration. */
@RunWith(RobolectricTestRunner.class)
public class MenusResponseTest {
    private static final String MENUS = "{\"resultCode\":0,\"menusv3\":[{\"menu_group_id\":1,\"menu_group_label\":\"Field work\","
            + "\"menu_type\":\"grid\",\"menu_items\":[{\"app_id\":1,\"app_name\":\"My Task\",\"app_key\":\"app.mytask\",\"app_icon\":\"task.png\"},"
            + "{\"app_id\":2,\"app_name\":\"Site Maintenance\",\"app_key\":\"app.sitemaintenance\"}]}],"
            + "\"app_flags\":[\"userregistration\"],\"configs\":{\"e2ee_prime_number\":\"23\",\"e2ee_generator_number\":\"5\"}}";

    private final Context context = RuntimeEnvironment.getApplication();
    private RealmConfiguration config;
    private RealmHelper helper;

    @Before
    public void setUp() {
        // another test may have handed PrefsHelper its own settings file; use this test's
        PrefsHelper.setPreferences(PreferenceManager.getDefaultSharedPreferences(context));
        Realm.init(context);
        config = new RealmConfiguration.Builder().i(170).b(true).c(true).h(new LegacyRealmModule()).d();
        Realm.g1(config);
        helper = new RealmHelper(context);
    }

    @After
    public void tearDown() {
        helper.close();
        Realm.deleteRealm(config);
    }

    @Test
    public void storesMenusFlagsAndConfiguration() {
        assertTrue(ResponseParser.processMenusQuietly(context, MENUS));
        assertTrue(ResponseParser.processMenusQuietly(context, MENUS));

        RealmResults<MenuGroup> groups = helper.getRealm().where(MenuGroup.class).findAll();
        assertEquals(1, groups.size());
        assertEquals("Field work", groups.get(0).getLabel3());
        assertEquals(2, groups.get(0).getItems2().size());
        assertEquals("My Task", groups.get(0).getItems2().get(0).getName());
        assertEquals("task.png", groups.get(0).getItems2().get(0).getIconPath());
        assertEquals(1, PrefsHelper.getInt(context, "app.sitemaintenance", 0));
        assertEquals(1, PrefsHelper.getInt(context, "m.userregistration", 0));
        assertEquals(23, PrefsHelper.getInt(context, "PRIME_NUMBER", 0));
    }

    @Test
    public void drawsTheKeySecretFromTheWholeGroupAndMeetsAPeersKey() {
        String menus = MENUS.replace("\"23\"", "\"2147483647\"").replace("\"5\"", "\"7\"");
        assertTrue(ResponseParser.processMenusQuietly(context, menus));

        int secret = PrefsHelper.getInt(context, "SECRET_NUMBER", 0);
        assertTrue(secret > 99);
        int selfPublic = Integer.parseInt(PrefsHelper.getString(context, "SELF_PUBLIC_KEY", ""));
        int peerPublic = BigInteger.valueOf(7).modPow(BigInteger.valueOf(12345), BigInteger.valueOf(2147483647)).intValue();
        assertEquals(CipherUtils.Companion.modPowBig(selfPublic, 12345, 2147483647),
                CipherUtils.Companion.modPowBig(peerPublic, secret, 2147483647));
    }

    @Test
    public void refusesErrorsAndBadJsonQuietly() {
        assertFalse(ResponseParser.processMenusQuietly(context, "{\"resultCode\":401,\"error\":true,\"message\":\"Session expired\"}"));
        assertFalse(ResponseParser.processMenusQuietly(context, "<html>"));
        assertEquals(0, helper.getRealm().where(MenuGroup.class).findAll().size());
        assertEquals(0, PrefsHelper.getInt(context, "m.userregistration", 0));
    }
}
