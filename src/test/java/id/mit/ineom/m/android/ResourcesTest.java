package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.xmlpull.v1.XmlPullParser;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.res.ColorRes;

/** Resources read through the numbers of the id-constant classes, as the app's code reads them. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void constantsNameTheResourcesTheCodeReads() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Resources res = context.getResources();

        assertEquals("Uploading 2 of 5", context.getString(StringResourceIds.text_upload_of, 2, 5));
        assertEquals(StringResourceIds.text_upload_of, R.string.text_upload_of);
        assertTrue(res.getQuantityString(PluralsResources.text_item_of, 3, 3).startsWith("3 "));
        assertEquals(0xFFFFFFFF, res.getColor(ColorRes.white, null));

        Drawable badge = res.getDrawable(DrawableResources.badge_1, null);
        assertTrue(badge.getIntrinsicWidth() > 0);
        // notifications and photo stamps decode these as bitmaps
        assertNotNull(BitmapFactory.decodeResource(res, DrawableResources.ic_ineom_logo));

        Context themed = new ContextThemeWrapper(context, StyleIds.AppTheme_NoActionBar);
        TypedArray a = themed.obtainStyledAttributes(new int[] {androidx.appcompat.R.attr.windowActionBar});
        assertFalse(a.getBoolean(0, true));
        a.recycle();

        // aapt v1 has no res/navigation: the graph is an xml file behind a navigation alias
        XmlResourceParser graph = res.getXml(NavGraphResources.tpas_scanner_nav);
        while (graph.next() != XmlPullParser.START_TAG) { }
        assertEquals("navigation", graph.getName());
    }
}
