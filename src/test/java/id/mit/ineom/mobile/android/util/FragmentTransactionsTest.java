package id.mit.ineom.mobile.android.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Screens pushed with replaceFragment stack up; one entry still counts as root, popBackStack clears all. */
@RunWith(RobolectricTestRunner.class)
public class FragmentTransactionsTest {
    @Test
    public void backStackRootAndPop() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        int container = android.R.id.content;

        FragmentTransactions.replaceFragment(fm, new Fragment(), container, true, false);
        fm.executePendingTransactions();
        assertTrue(FragmentTransactions.isAtRoot(fm));

        Fragment second = new Fragment();
        FragmentTransactions.replaceFragment(fm, second, container, true, false);
        fm.executePendingTransactions();
        assertFalse(FragmentTransactions.isAtRoot(fm));
        assertSame(second, FragmentTransactions.findFragment(fm, container));

        FragmentTransactions.popBackStack(fm);
        fm.executePendingTransactions();
        assertTrue(FragmentTransactions.isAtRoot(fm));
        assertFalse(FragmentTransactions.hasFragment(fm, container));
    }

    @Test
    public void oneAnimationStillShowsFragment() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment shown = new Fragment();

        FragmentTransactions.showFragmentWithAnim(fm, shown, android.R.id.content, false, android.R.anim.fade_in);
        fm.executePendingTransactions();
        assertSame(shown, FragmentTransactions.findFragment(fm, android.R.id.content));
    }
}
