package id.mit.ineom.m.android;

import android.os.Bundle;

import app.base2.BaseActivity;
import id.mit.ineom.m.android.db.helper.RealmHelper;

/**
 * The ticket findings screen (activity_physical_check_ticket_finding) whose list TicketFindingAdapter
 * fills from the Realm TicketFindingItem rows of one task ticket.
 */
public class TicketFinding extends BaseActivity {

    private RealmHelper realmHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_physical_check_ticket_finding);
    }

    /** The Realm helper the findings are read and written through, made on first use. */
    public RealmHelper getRealmHelper() {
        if (realmHelper == null) realmHelper = new RealmHelper(this);
        return realmHelper;
    }
}
