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
    private Map<Table, Map<Long, Object[]>> snapshot;

    public synchronized Table getTable(String tableName) {
        Table t = tables.get(tableName);
        if (t == null) throw new IllegalArgumentException("Table not found: " + tableName);
        return t;
    }

    public synchronized boolean hasTable(String tableName) { return tables.containsKey(tableName); }

    public synchronized Table createTable(OsObjectSchemaInfo info) {
        return tables.computeIfAbsent(Table.getTableNameForClass(info.getClassName()), n -> new Table(this, info));
    }

    /** A new empty table (a class created by a migration). */
    public synchronized Table createTable(String className) {
        String name = Table.getTableNameForClass(className);
        if (tables.containsKey(name)) throw new IllegalArgumentException("Class already exists: " + className);
        Table t = new Table(this, new OsObjectSchemaInfo.Builder(className, 0, 0).build());
        tables.put(name, t);
        return t;
    }

    /** Renames a table; links to it follow the new name. */
    public synchronized Table renameTable(String oldClassName, String newClassName) {
        Table t = getTable(Table.getTableNameForClass(oldClassName));
        if (hasTable(Table.getTableNameForClass(newClassName))) throw new IllegalArgumentException("Class already exists: " + newClassName);
        tables.remove(t.name);
        t.schema.setClassName(newClassName);
        t.name = Table.getTableNameForClass(newClassName);
        tables.put(t.name, t);
        for (Table o : tables.values()) {
            for (int c = 0; c < o.schema.size(); c++) {
                OsObjectSchemaInfo.Prop p = o.schema.property(c);
                if (oldClassName.equals(p.linkedClassName)) o.schema.props.set(c, new OsObjectSchemaInfo.Prop(p.name, p.type, p.primaryKey, p.required, newClassName));
            }
        }
        return t;
    }

    /** Drops a table with its rows. */
    public synchronized void removeTable(String className) {
        Table t = getTable(Table.getTableNameForClass(className));
        for (long key : t.keys()) t.moveLastOver(key);
        tables.remove(t.name);
    }

    /** The schemas of the tables as they stand (after a migration, columns may come in another order). */
    public synchronized OsSchemaInfo schemaInfo() {
        List<OsObjectSchemaInfo> infos = new ArrayList<>();
        for (Table t : tables.values()) infos.add(t.schema);
        return new OsSchemaInfo(infos);
    }

    public synchronized Collection<Table> tables() { return new ArrayList<>(tables.values()); }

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
        snapshot = new java.util.HashMap<>();
        for (Table t : tables.values()) {
            Map<Long, Object[]> copy = new LinkedHashMap<>();
            t.rows.forEach((k, v) -> {
                Object[] c = v.clone();
                for (int i = 0; i < c.length; i++) if (c[i] instanceof List) c[i] = new ArrayList<>((List<?>) c[i]);
                copy.put(k, c);
            });
            snapshot.put(t, copy);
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
        for (Table t : tables.values()) if (snapshot.containsKey(t)) t.rows = (java.util.LinkedHashMap<Long, Object[]>) snapshot.get(t);
        changes++;
        endTransaction();
    }

    private void endTransaction() {
        writer = null;
        snapshot = null;
        notifyAll();
    }
}
