/*
 * String constants naming TripEvidence's fields. Each must equal the Java field name, so renaming
 * a field requires changing the matching constant too.
 */
package id.mit.ineom.m.android.db;

public final class TripEvidenceFields {
    public static final String ACTION = "action";
    public static final String EVIDENCE_PATH = "evidencePath";
    public static final String ID = "id";
    public static final String IS_SYNCED = "isSynced";
    public static final String TICKET_ID = "ticketId";
    public static final String TIMESTAMP = "timestamp";
}
