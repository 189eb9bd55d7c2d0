package id.mit.ineom.mobile.android.util;

import static org.junit.Assert.assertTrue;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/** A site information result without its site info fails as a JSON error, which the request reports to its caller. */
@RunWith(RobolectricTestRunner.class)
public class SiteDetailDownloaderTest {
    @Test
    public void aResultWithoutSiteInfoIsAJsonError() throws Exception {
        Class<?> parserClass = Class.forName(SiteDetailDownloader.class.getName() + "$SiteDetailParser");
        Constructor<?> constructor = parserClass.getDeclaredConstructor(JSONObject.class);
        constructor.setAccessible(true);
        Object parser = constructor.newInstance(new JSONObject().put("photos_site", new org.json.JSONArray()));
        Throwable thrown = null;
        try {
            java.lang.reflect.Method parseAll = parserClass.getDeclaredMethod("parseAll");
            parseAll.setAccessible(true);
            parseAll.invoke(parser);
        } catch (InvocationTargetException e) {
            thrown = e.getCause();
        }
        assertTrue("parseAll threw " + thrown, thrown instanceof JSONException);
    }
}
