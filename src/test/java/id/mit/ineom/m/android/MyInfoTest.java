package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.telephony.CellInfo;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.CellIdentityGsmBuilder;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoGsmBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** MyInfo's options menu and its neighbour cell table. */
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

    private static List<String> lastGsmRow(MyInfo info) {
        TableLayout gsm = info.findViewById(ViewIds.gsm_Layout);
        TableRow row = (TableRow) gsm.getChildAt(gsm.getChildCount() - 1);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) texts.add(((TextView) row.getChildAt(i)).getText().toString());
        return texts;
    }

    /** A GSM neighbour reported again keeps each value in the column it was first shown in. */
    @Test
    public void gsmNeighborKeepsItsColumnsWhenReportedAgain() {
        MyInfo info = Robolectric.buildActivity(MyInfo.class).setup().get();
        List<CellInfo> cells = Collections.singletonList(CellInfoGsmBuilder.newBuilder()
                .setCellIdentity(CellIdentityGsmBuilder.newBuilder().setMcc("510").setMnc("10").setCid(4321).setLac(1234).setArfcn(56).build())
                .build());
        info.neighborFragment.updateCellInfos(cells);
        List<String> shown = lastGsmRow(info);
        info.neighborFragment.updateCellInfos(cells);
        info.neighborFragment.updateCellInfos(cells);
        assertEquals(shown, lastGsmRow(info));
    }

    /** LTE neighbours, whose cell ids pass 65535, are in the neighbour text. */
    @Test
    public void lteNeighborsAreInTheNeighborText() {
        MyInfo info = Robolectric.buildActivity(MyInfo.class).setup().get();
        info.neighborFragment.updateCellInfos(Arrays.asList(
                CellInfoLteBuilder.newBuilder().setCellIdentity(CellIdentityLteBuilder.newBuilder().setCi(12345678).setPci(101).build()).build(),
                CellInfoLteBuilder.newBuilder().setCellIdentity(CellIdentityLteBuilder.newBuilder().setCi(12345679).setPci(102).build()).build()));
        assertTrue(info.neighborFragment.getDataNeighborText(), info.neighborFragment.getDataNeighborText().contains("pci: 102"));
    }
}
