/*
 * Receives actions on a ticket. Tag, priority, note, assignee, comment and link changes each carry
 * the ticket and a string. Close, reopen, details, edit, follow, share, export, print, archive,
 * restore and delete carry only the ticket.
 */
package app.callbacks3;

import id.mit.ineom.m.android.model.OperationalSupportDataTicket;

public interface TicketActionCallbacks {
    void onTagAdded(OperationalSupportDataTicket ticket, String tag);
    /**
     * Receives only an integer action id and no ticket, unlike every other action here.
     */
    void onStatusChanged(int actionId);
    void onPriorityChanged(OperationalSupportDataTicket ticket, String name);
    void onNoteAdded(OperationalSupportDataTicket ticket, String notes);
    void onAssign(OperationalSupportDataTicket ticket, String name);
    void onCommentAdded(OperationalSupportDataTicket ticket, String comment);
    void onLinkAdded(OperationalSupportDataTicket ticket, String link);
    void onClose(OperationalSupportDataTicket ticket);
    void onReopen(OperationalSupportDataTicket ticket);
    void onDetailsOpen(OperationalSupportDataTicket ticket);
    /**
     * Returns a boxed Boolean, so the value may be null and callers that unbox it must check
     * first.
     */
    Boolean isChecked();
    void onEdit(OperationalSupportDataTicket ticket);
    void onFollow(OperationalSupportDataTicket ticket);
    void onShare(OperationalSupportDataTicket ticket);
    void onExport(OperationalSupportDataTicket ticket);
    void onPrint(OperationalSupportDataTicket ticket);
    void onArchive(OperationalSupportDataTicket ticket);
    void onRestore(OperationalSupportDataTicket ticket);
    void onDelete(OperationalSupportDataTicket ticket);
}
