/*
 * Backs a two-page pager with a BPS list at position 0 and a ticket list at position 1. It keeps
 * the latest data, filters and listeners and hands them to each fragment both when getItem creates
 * it and when instantiateItem finds fragments the fragment manager already holds, so restored
 * pages receive current data too. The data setters store new lists and forward them to any
 * fragment already known.
 */
package app.ui4;

import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import id.mit.ineom.m.android.model.MobileBackupPower;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.m.android.model.TicketStatusFilterModel;

import resourcecenter.MyTaskFragment;
import resourcecenter.ResourceCenterMbpFragment;
import resourcecenter.TicketListFragment4;

import java.util.ArrayList;
import java.util.List;

public class TicketTabsAdapter extends FragmentPagerAdapter {

    /**
     * Read in instantiateItem to find fragments the manager already holds.
     */
    private final FragmentManager fragmentManager;
    private TicketListFragment4 ticketFragment;
    private MyTaskFragment bpsFragment;
    private final AbsListView.OnScrollListener scrollListener;
    private final ResourceCenterMbpFragment.MbpListActions pageListener;
    /**
     * Kept here so a fragment created or restored later receives the latest lists; empty until a
     * setter runs.
     */
    private ArrayList<MobileBackupPower> bpsList = new ArrayList<>();
    private ArrayList<TicketStatusFilterModel> bpsFilters = new ArrayList<>();

    private ArrayList<Ticket> ticketList = new ArrayList<>();
    private ArrayList<TicketStatusFilterModel> ticketFilters = new ArrayList<>();

    public TicketTabsAdapter(FragmentManager fm, AbsListView.OnScrollListener scrollListener, ResourceCenterMbpFragment.MbpListActions pageListener) {
        super(fm);
        this.fragmentManager = fm;
        this.scrollListener = scrollListener;
        this.pageListener = pageListener;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the two tabs fall back to the superclass title.
        if (position == 0) return "BPS";
        else if (position == 1) return "TICKET";
        return super.getPageTitle(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        List<Fragment> fragmentList = fragmentManager.getFragments();
        // When the list from fragmentManager.getFragments() holds exactly two fragments, entry 0 is cast to
        // the BPS fragment and entry 1 to the ticket fragment. The fields are then pointed at
        // those fragments and re-fed the current data and listeners. The cast throws if the order
        // differs.
        if(fragmentList.size() == 2) {
            if(position == 0) {
                bpsFragment = (MyTaskFragment) fragmentList.get(0);
                bpsFragment.setData(bpsList, bpsFilters);
                bpsFragment.setScrollListener(this.scrollListener);
                bpsFragment.setFilterListener(this.pageListener);
            } else if(position == 1) {
                ticketFragment = (TicketListFragment4) fragmentList.get(1);
                ticketFragment.setData(ticketList, ticketFilters);
                ticketFragment.setScrollListener(this.scrollListener);
            }
        }

        // The superclass returns the fragment the manager already holds for this position, or
        // calls getItem to make one.
        return super.instantiateItem(container, position);
    }

    @Override
    public Fragment getItem(int i) {
        // The cached fragment is reused and re-fed the current data and listeners on every call.
        if (i == 0) {   // bps fragment position
            if(bpsFragment == null)
                bpsFragment = new MyTaskFragment();

            bpsFragment.setData(bpsList, bpsFilters);
            bpsFragment.setScrollListener(this.scrollListener);
            bpsFragment.setFilterListener(this.pageListener);

            return bpsFragment;
        }

        // Any position other than 0 gives the ticket fragment, which receives no page listener.
        if (ticketFragment == null)
            ticketFragment = new TicketListFragment4();

        ticketFragment.setData(ticketList, ticketFilters);
        ticketFragment.setScrollListener(this.scrollListener);

        return ticketFragment;
    }

    public void setTicketData(ArrayList<Ticket> list, ArrayList<TicketStatusFilterModel> filters) {
        this.ticketList = list;
        this.ticketFilters = filters;

        // Without a fragment yet, the lists are applied when getItem or instantiateItem attaches
        // one.
        if(ticketFragment != null)
            ticketFragment.setData(ticketList, ticketFilters);
    }

    public void setBpsData(ArrayList<MobileBackupPower> list, ArrayList<TicketStatusFilterModel> filters) {
        this.bpsList = list;
        this.bpsFilters = filters;

        // Same forwarding as setTicketData, for the BPS page.
        if(bpsFragment != null)
            bpsFragment.setData(bpsList, bpsFilters);
    }
}
