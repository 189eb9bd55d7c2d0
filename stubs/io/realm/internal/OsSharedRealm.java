// Stand-in for Realm's io.realm.internal.OsSharedRealm: the in-memory store behind all Realm instances of one
// configuration: its tables, its version and its write transaction (rolled back from a snapshot on cancel).
package io.realm.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OsSharedRealm {
    public static final class VersionID {
        final long version;

        VersionID(long version) { this.version = version; }

        @Override public boolean equals(Object o) { return o instanceof VersionID && ((VersionID) o).version == version; }
        @Override public int hashCode() { return Long.hashCode(version); }
    }

    private final Map<String, Table> tables = new LinkedHashMap<>();
    private long version;
    private long changes;
    private long schemaVersion = -1;
    private Thread writer;
    private List<Map<Long, Object[]>> snapshot;

    public synchronized Table getTable(String tableName) {
        Table t = tables.get(tableName);
        if (t == null) throw new IllegalArgumentException("Table not found: " + tableName);
        return t;
    }

    public synchronized boolean hasTable(String tableName) { return tables.containsKey(tableName); }

    public synchronized Table createTable(OsObjectSchemaInfo info) {
        return tables.computeIfAbsent(Table.getTableNameForClass(info.getClassName()), n -> new Table(this, info));
    }

    synchronized Collection<Table> tables() { return new ArrayList<>(tables.values()); }

    public long getSchemaVersion() { return schemaVersion; }
    public void setSchemaVersion(long v) { schemaVersion = v; }
    public synchronized VersionID getVersionID() { return new VersionID(version); }
    public boolean isInTransaction() { return writer == Thread.currentThread(); }

    /** Counts writes, so query results know when to look again. */
    public long changes() { return changes; }

    void checkInTransaction() {
        changes++;
        if (!isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    public synchronized void beginTransaction() {
        while (writer != null && writer != Thread.currentThread()) {
            try { wait(); } catch (InterruptedException e) { throw new IllegalStateException(e); }
        }
        if (writer != null) throw new IllegalStateException("The Realm is already in a write transaction.");
        writer = Thread.currentThread();
        snapshot = new ArrayList<>();
        for (Table t : tables.values()) {
            Map<Long, Object[]> copy = new LinkedHashMap<>();
            t.rows.forEach((k, v) -> {
                Object[] c = v.clone();
                for (int i = 0; i < c.length; i++) if (c[i] instanceof List) c[i] = new ArrayList<>((List<?>) c[i]);
                copy.put(k, c);
            });
            snapshot.add(copy);
        }
    }

    public synchronized void commitTransaction() {
        checkInTransaction();
        version++;
        endTransaction();
    }

    @SuppressWarnings("unchecked")
    public synchronized void cancelTransaction() {
        checkInTransaction();
        int i = 0;
        for (Table t : tables.values()) t.rows = (java.util.LinkedHashMap<Long, Object[]>) snapshot.get(i++);
        changes++;
        endTransaction();
    }

    private void endTransaction() {
        writer = null;
        snapshot = null;
        notifyAll();
    }
}
