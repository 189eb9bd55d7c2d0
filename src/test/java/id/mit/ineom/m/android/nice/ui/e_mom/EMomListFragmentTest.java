package id.mit.ineom.m.android.nice.ui.e_mom;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import id.mit.ineom.m.android.E_MoM;
import id.mit.ineom.m.android.ViewIds;

/** The e-MoM screen as the home menu opens it (no extras) lists the e-MoMs of its asset. */
@RunWith(RobolectricTestRunner.class)
public class EMomListFragmentTest {
    @Test
    public void listsTheMoms() {
        E_MoM activity = Robolectric.buildActivity(E_MoM.class).setup().get();
        RecyclerView list = activity.findViewById(ViewIds.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Weekly site review", ((TextView) list.getChildAt(0).findViewById(ViewIds.title)).getText().toString());
    }
}
