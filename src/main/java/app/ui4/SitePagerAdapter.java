/*
 * Pager with two pages. Page 0 is a ticket view passed in by the caller, and page 1 is built by
 * calling the given fragment's onCreateView with a null saved state. The titles are "TICKET" and
 * "BPS". instantiateItem returns the page view itself as the page key, and isViewFromObject
 * matches on that identity.
 */
package app.ui4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import resourcecenter.MyTaskFragment;

public class SitePagerAdapter extends PagerAdapter {
    private final Context context;
    private final View ticketView;
    private final MyTaskFragment bpsFactory;

    public SitePagerAdapter(Context context, View ticketView, MyTaskFragment bpsFactory) {
        this.context = context;
        this.ticketView = ticketView;
        this.bpsFactory = bpsFactory;
    }

    @Override
    public int getCount() {
        // Fixed at two pages, which matches the two titles and the two cases in instantiateItem.
        return 2;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key returned by instantiateItem is the page view itself, so identity comparison is
        // enough.
        return view == (object);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "TICKET";
            case 1:
                return "BPS";
        }
        return null;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = null;
        switch (position) {
            case 0:
                // The same ticketView instance is added each time, so it must have no parent when
                // this runs, or addView throws IllegalStateException.
                view = ticketView;
                container.addView(ticketView);
                break;
            default:
                // Any position other than 0 builds a fresh view from the fragment's onCreateView,
                // passing null as the saved state.
                view = bpsFactory.onCreateView(LayoutInflater.from(context), container, null);
                container.addView(view);
                break;
        }
        return view;
    }
}
