package vellario.ui;

import static org.junit.Assert.assertSame;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A holder of this package is made for the row view it is given. */
@RunWith(RobolectricTestRunner.class)
public class EmptyHolderTest {
    @Test
    public void holderKeepsItsRowView() {
        View row = new View(RuntimeEnvironment.getApplication());
        assertSame(row, new EmptyHolder(row).itemView);
    }
}
