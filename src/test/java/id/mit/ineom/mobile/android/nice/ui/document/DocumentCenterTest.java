package id.mit.ineom.mobile.android.nice.ui.document;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import id.mit.ineom.m.android.ViewIds;

/** The document center lists the top folder, opens a folder, and a file moved out of it and removed stays so on the next visit. */
@RunWith(RobolectricTestRunner.class)
public class DocumentCenterTest {
    @BeforeClass
    public static void start() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    /** The row of that name, scrolled to as a user would (a row is taller than half the list). */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (name.contentEquals(((TextView) row.findViewById(ViewIds.tv_name)).getText())) return row;
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void opensAFolderMovesAFileOutAndRemovesIt() throws Exception {
        Backend.signIn("tech1", "secret123");
        DocumentCenterActivity center = Robolectric.buildActivity(DocumentCenterActivity.class).setup().get();
        Backend.settle();
        RecyclerView list = center.findViewById(ViewIds.rv_file_list);
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, "Site permits").performClick();
        Backend.settle();
        assertEquals(2, list.getAdapter().getItemCount());

        row(list, "Permit JKT-001").performLongClick();
        center.findViewById(ViewIds.move_selected).performClick();
        ((RecyclerView) center.findViewById(ViewIds.rv_folder_path)).getChildAt(0).findViewById(ViewIds.text).performClick();
        Backend.settle();
        center.findViewById(ViewIds.btn_move).performClick();
        Backend.settle();
        assertEquals(3, list.getAdapter().getItemCount());

        row(list, "Permit JKT-001").performLongClick();
        center.findViewById(ViewIds.delete_selected).performClick();
        Backend.settle();
        DocumentCenterActivity again = Robolectric.buildActivity(DocumentCenterActivity.class).setup().get();
        Backend.settle();
        assertEquals(2, ((RecyclerView) again.findViewById(ViewIds.rv_file_list)).getAdapter().getItemCount());
    }
}
