package id.mit.ineom.m.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The web page screen opened with no address while offline shows the page kept for its default address. */
@RunWith(RobolectricTestRunner.class)
public class WebViewPageTest {
    @Test
    public void offlineWithoutAddressLoadsTheKeptDefaultPage() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        WebViewPage page = Robolectric.buildActivity(WebViewPage.class).setup().get();
        WebView web = page.findViewById(R.id.web_view_container);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/google.com.mht"));
    }
}
