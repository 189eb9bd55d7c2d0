package app.ui4;

import app.callbacks3.MenuHostCallbacks;

/**
 * The ticket list adapter under the name the resource center, dashboard and asset form lists use:
 * TicketAdapter built from their host callbacks, with the work scope they pass as the ticket type.
 */
public class TicketListAdapter extends TicketAdapter {

    /**
     * Told by TicketActionMenu how a follow-up of the selected tickets goes. Lists implement the
     * calls they need: onActionDone(refresh) or onActionDone(), onReloadRequested, onLoadingChanged.
     */
    public interface ActionCallback {
        /** The request is done; refresh says whether the list should load again. */
        default void onActionDone(boolean refresh) {
            onActionDone();
        }

        default void onActionDone() {
        }

        /** The list should load again (the server refused, the tickets may have changed). */
        default void onReloadRequested() {
        }

        default void onLoadingChanged(boolean loading) {
        }
    }

    private boolean expandable = true;

    public TicketListAdapter(MenuHostCallbacks host, String ticketType) {
        super(host, ticketType);
    }

    /** Whether a ticket row opens to its details; it does unless a list turns it off. */
    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
        notifyDataSetChanged();
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        return expandable ? super.getRealChildrenCount(groupPosition) : 0;
    }

    /**
     * The lists pass their work scope (for example "SITEOPERATORPOWERTOKEN" or "ASSESSMENT"); the
     * row actions and the row layout read it.
     */
    public void setTicketType(String workScope) {
        setWorkScope(workScope);
    }
}
