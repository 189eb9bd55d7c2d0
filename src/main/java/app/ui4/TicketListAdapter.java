package app.ui4;

import app.callbacks3.MenuHostCallbacks;

/**
 * The ticket list adapter under the name the resource center, dashboard and asset form lists use:
 * TicketAdapter built from their host callbacks, with the work scope they pass as the ticket type.
 */
public class TicketListAdapter extends TicketAdapter {

    public TicketListAdapter(MenuHostCallbacks host, String ticketType) {
        super(host, ticketType);
    }

    /**
     * The lists pass their work scope (for example "SITEOPERATORPOWERTOKEN" or "ASSESSMENT"); the
     * row actions and the row layout read it.
     */
    public void setTicketType(String workScope) {
        setWorkScope(workScope);
    }
}
