/*
 * Runs a two-page ticket pager, OPEN at position 0 and CLOSED at position 1. Both pages are
 * OperationalSupportListFragment instances, created lazily and cached. setTickets splits incoming
 * tickets into the two lists, hands them to any fragments that exist, and refreshes the count
 * badges on the tabs. Badges work only after setupTabs has found the TabLayout and given each tab
 * its custom view. When the FragmentManager already holds both fragments, instantiateItem rebinds
 * the cached references to them so later updates reach the fragments actually on screen.
 */
package app.ui4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import res.ColorRes;

import id.mit.ineom.m.android.OperationalSupport;
import id.mit.ineom.android.fragment.operationalsupport.OperationalSupportListFragment;
import id.mit.ineom.m.android.ColorResources;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.model.OperationalSupportDataTicket;

import java.util.ArrayList;
import java.util.List;

/**
 * Each of the two cached list fragments is given the same list object on every update.
 */
public class TicketPagerAdapter extends FragmentPagerAdapter {
    private final Context context;
    private final FragmentManager fragmentManager;

    /**
     * These are cleared and refilled in place, so the fragments keep receiving the same two list
     * objects.
     */
    private final List<OperationalSupportDataTicket> openTickets = new ArrayList<>();
    private final List<OperationalSupportDataTicket> closedTickets = new ArrayList<>();

    private OperationalSupportListFragment openFragment;
    private OperationalSupportListFragment closedFragment;
    private TabLayout tabLayout;

    public TicketPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Any position other than 0 is titled "CLOSED".
        if (position == 0) {
            return "OPEN";
        } else {
            return "CLOSED";
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // When exactly two fragments already exist, index 0 is taken as the open list and index 1
        // as the closed list. They are cached and given the current tickets. With any other count,
        // only getItem supplies the fragments.
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments.size() == 2) {
            if (position == 0) {
                openFragment = (OperationalSupportListFragment) fragments.get(0);
                openFragment.setTickets(openTickets);
            } else if (position == 1) {
                closedFragment = (OperationalSupportListFragment) fragments.get(1);
                closedFragment.setTickets(closedTickets);
            }
        }
        return super.instantiateItem(container, position);
    }

    @Override
    public Fragment getItem(int i) {
        // Positions 0 and 1 return cached fragments, created on first use. Any other position gets
        // a new, uncached fragment, although getCount never asks for one.
        if (i == 0) {
            if (openFragment == null) openFragment = new OperationalSupportListFragment(context);
            return openFragment;
        } else if (i == 1) {
            if (closedFragment == null) closedFragment = new OperationalSupportListFragment(context);
            return closedFragment;
        } else {
            return new OperationalSupportListFragment(context);
        }
    }

    @Override
    public int getCount() {
        return 2;
    }

    /**
     * Does nothing until setupTabs has set tabLayout and a custom view. Counts above 999 show
     * "999+", so 1200 reads "999+" and 42 reads "42". Zero or negative counts show "0" and hide
     * the badge.
     */
    private void updateTabBadge(int position, int number) {
        View view;
        TabLayout.Tab tab;
        String numberString = String.valueOf(number);
        TextView txtTabCounter;
        if (tabLayout != null) {
            tab = tabLayout.getTabAt(position);
            if (tab != null) {
                view = tab.getCustomView();
                if (view != null) {
                    txtTabCounter = view.findViewById(ViewIds.activity_my_task_tab_rounded_icon_txt);
                    LinearLayout tabRoundCounter = view.findViewById(ViewIds.activity_my_task_tab_rounded_icon);
                    if (number > 0) {
                        txtTabCounter.setText((number > 999 ? "999+" : numberString));
                        tabRoundCounter.setVisibility(View.VISIBLE);
                    } else {
                        txtTabCounter.setText("0");
                        tabRoundCounter.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * The TabLayout is found only when the context is an OperationalSupport, and its tabs must
     * already exist, because only the current tabs get custom views. Each tab's title is copied
     * from its own text. Every call inflates new custom views and adds another selection listener.
     */
    public void setupTabs() {
        if (tabLayout == null) {
            if (context instanceof OperationalSupport) {
                tabLayout = ((OperationalSupport) context).findViewById(ViewIds.tabs);
            }
        }

        if (tabLayout != null) {
            //setup layout
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    View view = LayoutInflater.from(context).inflate(LayoutIds.activity_my_task_tab_item, null);

                    TextView txtTabCounter = view.findViewById(ViewIds.activity_my_task_tab_rounded_icon_txt);
                    TextView txtTabTitle = view.findViewById(ViewIds.activity_my_task_tab_title);
                    txtTabCounter.setText("0");
                    txtTabCounter.setTextColor(context.getResources().getColor(ColorRes.grey_1000w));
                    txtTabTitle.setText(tab.getText());

                    tab.setCustomView(view);
                }
            }

            //start listener setup
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    View view = tab.getCustomView();
                    if (view != null) {
                        LinearLayout tabRounded = (LinearLayout) view.findViewById(ViewIds.activity_my_task_tab_rounded_icon);
                        TextView txtTabTitle = view.findViewById(ViewIds.activity_my_task_tab_title);
                        tabRounded.setBackground(context.getResources().getDrawable(DrawableResources.image_circle_center_text_white));
                        txtTabTitle.setTextColor(context.getResources().getColor(ColorResources.colorPrimary));
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    onTabSelected(tab);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    View view = tab.getCustomView();
                    if (view != null) {
                        LinearLayout tabRounded = (LinearLayout) view.findViewById(ViewIds.activity_my_task_tab_rounded_icon);
                        TextView txtTabTitle = view.findViewById(ViewIds.activity_my_task_tab_title);
                        tabRounded.setBackground(context.getResources().getDrawable(DrawableResources.image_circle_center_text_grey));
                        txtTabTitle.setTextColor(context.getResources().getColor(ColorRes.grey_400));
                    }
                }
            });
        }
    }

    /**
     * Both lists are emptied first, so passing an empty list resets both pages and both badges to
     * zero.
     */
    public void setTickets(List<OperationalSupportDataTicket> tickets) {
        openTickets.clear();
        closedTickets.clear();

        if (tickets.size() > 0) {
            OperationalSupportDataTicket ticket;
            for (int i = 0; i < tickets.size(); i++) {
                ticket = tickets.get(i);
                // Only a request type group equal to "CLOSED", ignoring case, goes to the closed
                // page. Every other value, including an empty one, counts as open.
                if (ticket.getRequestTypeGroup().equalsIgnoreCase("CLOSED")) {
                    closedTickets.add(ticket);
                } else {
                    openTickets.add(ticket);
                }
            }
        }

        if (openFragment != null) openFragment.setTickets(openTickets);
        if (closedFragment != null) closedFragment.setTickets(closedTickets);

        // Badge position 0 holds the open count and position 1 the closed count, matching the page
        // order.
        updateTabBadge(0, openTickets.size());
        updateTabBadge(1, closedTickets.size());
    }
}
