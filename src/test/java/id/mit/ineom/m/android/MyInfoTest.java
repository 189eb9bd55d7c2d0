package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** MyInfo's options menu. */
@RunWith(RobolectricTestRunner.class)
public class MyInfoTest {
    /** Copy puts each label with its value on the clipboard and says so in the screen's snackbar. */
    @Test
    public void copyShowsTheSnackbar() {
        MyInfo info = Robolectric.buildActivity(MyInfo.class).setup().get();
        shadowOf(info).clickMenuItem(ViewIds.action_copy);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = info.findViewById(android.R.id.content);
        ViewGroup snackbar = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        TextView text = (TextView) ((LinearLayout) snackbar.getChildAt(1)).getChildAt(0);
        assertEquals(info.getString(StringResourceIds.alarm_list_alert_copied_to_clipboard), text.getText().toString());
        ClipboardManager clipboard = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.contains("Phone model: " + Build.MANUFACTURER + " " + Build.MODEL + "\n"));
    }
}
