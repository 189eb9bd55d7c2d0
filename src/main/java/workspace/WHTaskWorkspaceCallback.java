package workspace;

import id.mit.ineom.m.android.model.Ticket;
import io.realm.Realm;

/**
 * The warehouse task screen as its goods panels see it: the Realm holding the task's goods, the
 * ticket, the warehouse the task works in, and whether the task is open for work.
 */
public interface WHTaskWorkspaceCallback {
    Realm getRealm();

    Ticket getTicket();

    int getWorkspaceState();

    boolean isActive();
}
