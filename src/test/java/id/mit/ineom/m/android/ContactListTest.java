package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The contact list shows the stored persons; a tapped row is picked, a tapped picture opens the contact. */
@RunWith(RobolectricTestRunner.class)
public class ContactListTest {
    @Test
    public void picksAContactAndOpensItsDetail() {
        ContactList screen = Robolectric.buildActivity(ContactList.class).setup().get();
        RecyclerView list = screen.findViewById(ViewIds.contact_list_recycler);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getAdapter().getItemCount());

        View row = list.getChildAt(0);
        row.findViewById(ViewIds.contact_item_layout).performClick();
        assertEquals("1", screen.getTitle().toString());

        row.findViewById(ViewIds.contact_picture).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(ContactDetail.class.getName(), intent.getComponent().getClassName());
        ContactDetail detail = Robolectric.buildActivity(ContactDetail.class, intent).setup().get();
        assertEquals(((TextView) row.findViewById(ViewIds.contact_name)).getText().toString(),
                ((TextView) detail.findViewById(ViewIds.contact_name)).getText().toString());
    }
}
