/*
 * Maps the SiteMaintenanceAlarm model onto a Realm table of twelve columns, keyed by the integer
 * field alarmId. The nested column-info class looks up each field's column index in the schema by
 * name. The proxy holds those indexes together with a ProxyState, and each realmGet/realmSet pair
 * reads or writes one column through the state's Row. Static helpers move data in from JSON
 * (createOrUpdateUsingJsonObject), from plain objects (copyOrUpdate, which delegates to copy or
 * updateExisting) and in bulk straight into the native table (insert and insertOrUpdate with their
 * list forms); createDetachedCopy moves data back out into an unmanaged SiteMaintenanceAlarm. A
 * proxy may only be constructed while a RealmObjectContext is set on BaseRealm.D, because Y5 takes
 * its column info and state from that context; callers set it before `new` and call a()
 * afterwards.
 */
package io.realm;

import id.mit.ineom.m.android.db.SiteMaintenanceAlarm;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class SiteMaintenanceAlarmRealmProxy extends SiteMaintenanceAlarm
        implements RealmObjectProxy, SiteMaintenanceAlarmRealmProxyInterface {

    /**
     * Holds one column index per persisted field, resolved against the live schema instead of
     * being fixed numbers. Every index is read on each field access, so this object must match the
     * table the proxy's row belongs to.
     */
    static final class SiteMaintenanceAlarmColumnInfo extends ColumnInfo {
        /**
         * Each index field is paired with exactly one field name below; adding a persisted field
         * needs a new index here, a lookup in the constructor, a copy line in c, and a schema
         * entry in createExpectedObjectSchemaInfo.
         */
        long alarmIdIndex;
        long ticketIdIndex;
        long siteCodeIndex;
        long siteNameIndex;
        long startTimeIndex;
        long targetTimeIndex;
        long intervalIndex;
        long durationIndex;
        long alertTypeIndex;
        long statusIndex;
        long notificationIdIndex;
        long actionIndex;

        SiteMaintenanceAlarmColumnInfo(OsSchemaInfo schemaInfo) {
            // The 12 passed to the superclass equals the number of index fields and b(...) lookups
            // that follow; both counts must change together.
            super(12);
            // The schema is looked up by the literal class name "SiteMaintenanceAlarm", which must
            // equal the name given to the builder in createExpectedObjectSchemaInfo.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("SiteMaintenanceAlarm");
            // The field name is passed twice, once as the Java field name and once as the stored
            // column name; here they are identical for all twelve fields.
            this.alarmIdIndex = b("alarmId", "alarmId", objectSchemaInfo);
            this.ticketIdIndex = b("ticketId", "ticketId", objectSchemaInfo);
            this.siteCodeIndex = b("siteCode", "siteCode", objectSchemaInfo);
            this.siteNameIndex = b("siteName", "siteName", objectSchemaInfo);
            this.startTimeIndex = b("startTime", "startTime", objectSchemaInfo);
            this.targetTimeIndex = b("targetTime", "targetTime", objectSchemaInfo);
            this.intervalIndex = b("interval", "interval", objectSchemaInfo);
            this.durationIndex = b("duration", "duration", objectSchemaInfo);
            this.alertTypeIndex = b("alertType", "alertType", objectSchemaInfo);
            this.statusIndex = b("status", "status", objectSchemaInfo);
            this.notificationIdIndex = b("notificationId", "notificationId", objectSchemaInfo);
            this.actionIndex = b("action", "action", objectSchemaInfo);
        }

        /**
         * Overwrites every index in dst with the one in src. Both arguments are cast to this
         * class, so passing column info of another model throws ClassCastException.
         */
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final SiteMaintenanceAlarmColumnInfo srcInfo = (SiteMaintenanceAlarmColumnInfo) src;
            final SiteMaintenanceAlarmColumnInfo dstInfo = (SiteMaintenanceAlarmColumnInfo) dst;
            dstInfo.alarmIdIndex = srcInfo.alarmIdIndex;
            dstInfo.ticketIdIndex = srcInfo.ticketIdIndex;
            dstInfo.siteCodeIndex = srcInfo.siteCodeIndex;
            dstInfo.siteNameIndex = srcInfo.siteNameIndex;
            dstInfo.startTimeIndex = srcInfo.startTimeIndex;
            dstInfo.targetTimeIndex = srcInfo.targetTimeIndex;
            dstInfo.intervalIndex = srcInfo.intervalIndex;
            dstInfo.durationIndex = srcInfo.durationIndex;
            dstInfo.alertTypeIndex = srcInfo.alertTypeIndex;
            dstInfo.statusIndex = srcInfo.statusIndex;
            dstInfo.notificationIdIndex = srcInfo.notificationIdIndex;
            dstInfo.actionIndex = srcInfo.actionIndex;
        }
    }

    /**
     * Built once when the class loads and shared by all instances; getExpectedObjectSchemaInfo
     * hands out this same instance.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set only in Y5, from the object context; all getters and setters index the row through it.
     */
    private SiteMaintenanceAlarmColumnInfo columnInfo;
    /**
     * Has no initializer, so it stays null until Y5 assigns it; every accessor dereferences it
     * without a null check.
     */
    private ProxyState<SiteMaintenanceAlarm> proxyState;

    /**
     * proxyState is not assigned in this constructor, so the call below only succeeds if Y5 has
     * already run before the constructor body; otherwise proxyState is null here and the call
     * throws NullPointerException.
     */
    SiteMaintenanceAlarmRealmProxy() {
        proxyState.p();
    }

    /**
     * Copies the realm, row, column info and remaining settings from the current
     * RealmObjectContext into a new ProxyState for this proxy. It must run while the context is
     * populated, which is why newProxyInstance and the update paths set the context before calling
     * the constructor.
     */
    @Override
    public void Y5() {
        // A second call keeps the first state and column info instead of replacing them with
        // whatever context is current at that time.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        // The cast assumes the context was filled with column info for this model; each caller
        // shown passes the info returned for SiteMaintenanceAlarm.class.
        columnInfo = (SiteMaintenanceAlarmColumnInfo) context.c();
        proxyState = new ProxyState<SiteMaintenanceAlarm>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * The column is read as a 64-bit value and narrowed to int, so only the low 32 bits come back.
     */
    @Override
    @SuppressWarnings("all")
    public int realmGet$alarmId() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.alarmIdIndex);
    }

    /**
     * Never stores the value: the key column is filled when the row is created (the copy path
     * passes alarmId to the builder, the insert paths to createRowWithPrimaryKey). The call is
     * accepted silently while proxyState.i() is true and throws otherwise, so code changing an
     * alarm's key must create a new object instead.
     */
    @Override
    public void realmSet$alarmId(int value) {
        // Primary key is read only once the object has been constructed
        if (!proxyState.i()) {
            proxyState.f().h();
            throw new RealmException("Primary key field 'alarmId' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("all")
    public int realmGet$ticketId() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.ticketIdIndex);
    }

    /**
     * Like every non-key setter here, this has two branches chosen by proxyState.i(). In the first
     * it writes through the row's table, addressing the row by row.H0() and passing a trailing
     * true flag. In the other it writes directly on the Row.
     */
    @Override
    public void realmSet$ticketId(int value) {
        if (proxyState.i()) {
            // In the first branch, a false proxyState.d() makes the assignment a silent no-op
            // rather than an error.
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            // The int is widened to long for the call, so negative values keep their sign; for
            // example -3 is stored as -3.
            row.j().P(columnInfo.ticketIdIndex, row.H0(), value, true);
        } else {
            // This branch calls proxyState.f().h() before touching the row, as every getter does.
            proxyState.f().h();
            proxyState.g().p(columnInfo.ticketIdIndex, value);
        }
    }

    /**
     * Returns whatever the column holds, including null, since the schema marks this String column
     * as not required.
     */
    @Override
    @SuppressWarnings("all")
    public String realmGet$siteCode() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.siteCodeIndex);
    }

    /**
     * Null has its own path in both branches (Q on the table or B on the row) because the string
     * write calls take the value itself; a null value is stored as a null cell, not an empty
     * string.
     */
    @Override
    public void realmSet$siteCode(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.siteCodeIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.siteCodeIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.siteCodeIndex);
            } else {
                proxyState.g().e(columnInfo.siteCodeIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("all")
    public String realmGet$siteName() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.siteNameIndex);
    }

    @Override
    public void realmSet$siteName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.siteNameIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.siteNameIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.siteNameIndex);
            } else {
                proxyState.g().e(columnInfo.siteNameIndex, value);
            }
        }
    }

    /**
     * No narrowing here: the stored 64-bit value maps directly onto the long field.
     */
    @Override
    @SuppressWarnings("all")
    public long realmGet$startTime() {
        proxyState.f().h();
        return proxyState.g().l0(columnInfo.startTimeIndex);
    }

    /**
     * Same two-branch pattern as realmSet$ticketId, without any conversion of the value.
     */
    @Override
    public void realmSet$startTime(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.j().P(columnInfo.startTimeIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.startTimeIndex, value);
        }
    }

    @Override
    @SuppressWarnings("all")
    public long realmGet$targetTime() {
        proxyState.f().h();
        return proxyState.g().l0(columnInfo.targetTimeIndex);
    }

    @Override
    public void realmSet$targetTime(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.j().P(columnInfo.targetTimeIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.targetTimeIndex, value);
        }
    }

    @Override
    @SuppressWarnings("all")
    public long realmGet$interval() {
        proxyState.f().h();
        return proxyState.g().l0(columnInfo.intervalIndex);
    }

    @Override
    public void realmSet$interval(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.j().P(columnInfo.intervalIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.intervalIndex, value);
        }
    }

    @Override
    @SuppressWarnings("all")
    public long realmGet$duration() {
        proxyState.f().h();
        return proxyState.g().l0(columnInfo.durationIndex);
    }

    @Override
    public void realmSet$duration(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.j().P(columnInfo.durationIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.durationIndex, value);
        }
    }

    /**
     * Narrowed to int just like alarmId and ticketId; values written through realmSet$alertType
     * always fit.
     */
    @Override
    @SuppressWarnings("all")
    public int realmGet$alertType() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.alertTypeIndex);
    }

    @Override
    public void realmSet$alertType(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.j().P(columnInfo.alertTypeIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.alertTypeIndex, value);
        }
    }

    /**
     * The integer column is cast to byte, keeping the low 8 bits: a stored 2 reads as 2, while a
     * stored 300 would read as 44 and a stored 255 as -1.
     */
    @Override
    @SuppressWarnings("all")
    public byte realmGet$status() {
        proxyState.f().h();
        return (byte) proxyState.g().l0(columnInfo.statusIndex);
    }

    /**
     * The byte is widened with its sign, so a status of -1 is stored as -1 rather than 255, and it
     * reads back as -1.
     */
    @Override
    public void realmSet$status(byte value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.j().P(columnInfo.statusIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.statusIndex, value);
        }
    }

    /**
     * Nullable counterpart of the int getters: the q(...) test runs first so that an empty cell is
     * reported as null instead of being read as a number.
     */
    @Override
    @SuppressWarnings("all")
    public Integer realmGet$notificationId() {
        proxyState.f().h();
        if (proxyState.g().q(columnInfo.notificationIdIndex)) {
            return null;
        }
        return (int) proxyState.g().l0(columnInfo.notificationIdIndex);
    }

    /**
     * A null value clears the cell through Q or B; otherwise the Integer is unboxed and written
     * like the other integer fields.
     */
    @Override
    public void realmSet$notificationId(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.notificationIdIndex, row.H0(), true);
            } else {
                row.j().P(columnInfo.notificationIdIndex, row.H0(), value.intValue(), true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.notificationIdIndex);
            } else {
                proxyState.g().p(columnInfo.notificationIdIndex, value.intValue());
            }
        }
    }

    /**
     * Same nullable String handling as siteCode and siteName.
     */
    @Override
    @SuppressWarnings("all")
    public String realmGet$action() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.actionIndex);
    }

    @Override
    public void realmSet$action(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.actionIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.actionIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.actionIndex);
            } else {
                proxyState.g().e(columnInfo.actionIndex, value);
            }
        }
    }

    /**
     * The static helpers reach this object's realm (f()) and row (g()) through the returned state,
     * for example to decide whether an object already belongs to the target realm.
     */
    @Override
    public ProxyState<?> l3() {
        return proxyState;
    }

    /**
     * Describes the schema this proxy expects: the class name, a column count of 12, and one entry
     * per field with its Realm type and three flags.
     */
    @SuppressWarnings("all")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 12 here, the twelve c(...) calls below and the super(12) in the column-info
        // constructor all count the same fields.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "SiteMaintenanceAlarm", false, 12, 0);
        // alarmId is the only entry whose first flag is true, matching its role as the key that
        // every lookup and row creation in this class uses.
        builder.c("", "alarmId", RealmFieldType.INTEGER, true, false, true);
        builder.c("", "ticketId", RealmFieldType.INTEGER, false, false, true);
        // The third flag is false for the String columns and for notificationId, the fields whose
        // getters can return null, and true for every primitive field.
        builder.c("", "siteCode", RealmFieldType.STRING, false, false, false);
        builder.c("", "siteName", RealmFieldType.STRING, false, false, false);
        builder.c("", "startTime", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "targetTime", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "interval", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "duration", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "alertType", RealmFieldType.INTEGER, false, false, true);
        // status is declared as INTEGER even though the Java field is a byte; the narrowing
        // happens in realmGet$status.
        builder.c("", "status", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "notificationId", RealmFieldType.INTEGER, false, false, false);
        builder.c("", "action", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    /**
     * Returns the shared instance built at class load; callers get the same object each time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Creates a fresh column-info object each call; the indexes come from whatever schema is
     * passed in.
     */
    public static SiteMaintenanceAlarmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SiteMaintenanceAlarmColumnInfo(schemaInfo);
    }

    /**
     * Updates an existing row or creates a new one from a JSON object keyed by alarmId. Only keys
     * present in the JSON are applied, so with update true and a stored row 5, the input
     * {"alarmId":5,"status":2} changes status and leaves every other column as it was.
     */
    public static SiteMaintenanceAlarm createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        // No fields are excluded when creating a new object; the list is passed to p0 below.
        final List<String> excludeFields = Collections.<String> emptyList();
        SiteMaintenanceAlarm obj = null;
        // With update false this block is skipped, so an existing alarmId goes straight to the
        // creation call.
        if (update) {
            Table table = realm.R0(SiteMaintenanceAlarm.class);
            SiteMaintenanceAlarmColumnInfo columnInfo = (SiteMaintenanceAlarmColumnInfo) realm.v().i(SiteMaintenanceAlarm.class);
            long pkColumnIndex = columnInfo.alarmIdIndex;
            long rowIndex = -1L;
            // A JSON null or a missing alarmId leaves rowIndex at -1, so such input falls through
            // to the creation path below.
            if (!json.isNull("alarmId")) {
                // The lookup reads the key with getLong, while creation below uses getInt; an
                // alarmId above the int range is looked up by its full value but created with a
                // narrowed value.
                rowIndex = table.h(pkColumnIndex, json.getLong("alarmId"));
            }
            // -1 is the value h returns here when no row carries this key.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
                try {
                    // The context is filled only for the duration of the constructor call below,
                    // so that Y5 binds the new proxy to the found row.
                    objectContext.g(realm, table.x(rowIndex), realm.v().i(SiteMaintenanceAlarm.class), false, Collections.<String> emptyList());
                    obj = new SiteMaintenanceAlarmRealmProxy();
                } finally {
                    // Runs even if construction throws, so the context is never left holding this
                    // row for the next proxy built on the thread.
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or when no row with this key exists.
        if (obj == null) {
            if (json.has("alarmId")) {
                if (json.isNull("alarmId")) {
                    // A JSON null key is passed on to p0 as null; what p0 does with it is decided
                    // there.
                    obj = (SiteMaintenanceAlarmRealmProxy) realm.p0(SiteMaintenanceAlarm.class, null, true, excludeFields);
                } else {
                    obj = (SiteMaintenanceAlarmRealmProxy) realm.p0(SiteMaintenanceAlarm.class, json.getInt("alarmId"), true, excludeFields);
                }
            } else {
                // Unlike the other fields, the key is mandatory: without it no row can be chosen
                // or created.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'alarmId'.");
            }
        }

        // Primitive fields reject JSON null with IllegalArgumentException; by this point the
        // object above has already been found or created.
        if (json.has("ticketId")) {
            if (json.isNull("ticketId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ticketId' to null.");
            } else {
                ((SiteMaintenanceAlarmRealmProxyInterface) obj).realmSet$ticketId((int) json.getInt("ticketId"));
            }
        }
        // String and Integer fields accept JSON null and clear the column through the nullable
        // setter.
        if (json.has("siteCode")) {
            if (json.isNull("siteCode")) {
                ((SiteMaintenanceAlarmRealmProxyInterface) obj).realmSet$siteCode(null);
            } else {
                ((SiteMaintenanceAlarmRealmProxyInterface) obj).realmSet$siteCode((String) json.getString("siteCode"));
            }
        }
        if (json.has("siteName")) {
            if (json.isNull("siteName")) {
                ((SiteMaintenanceAlarmRealmProxyInterface) obj).realmSet$siteName(null);
            } else {
                ((SiteMaintenanceAlarmRealmProxyInterface) obj).realmSet$siteName((String) json.getString("siteName"));
            }
        }
        if (json.has("startTime")) {
            if (json.isNull("startTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startTime' to null.");
            } else {
                ((SiteMaintenanceAlarmRealmProxyInterface) obj).realmSet$startTime((long) json.getLong("startTime"));
            }
        }
        if (json.has("targetTime")) {
            if (json.isNull("targetTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'targetTime' to null.");
            } else {
                ((SiteMaintenanceAlarmRealmProxyInterface) obj).realmSet$targetTime((long) json.getLong("targetTime"));
            }
        }
        if (json.has("interval")) {
            if (json.isNull("interval")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'interval' to null.");
            } else {
                ((SiteMaintenanceAlarmRealmProxyInterface) obj).realmSet$interval((long) json.getLong("interval"));
            }
        }
        if (json.has("duration")) {
            if (json.isNull("duration")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'duration' to null.");
            } else {
                ((SiteMaintenanceAlarmRealmProxyInterface) obj).realmSet$duration((long) json.getLong("duration"));
            }
        }
        if (json.has("alertType")) {
            if (json.isNull("alertType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'alertType' to null.");
            } else {
                ((SiteMaintenanceAlarmRealmProxyInterface) obj).realmSet$alertType((int) json.getInt("alertType"));
            }
        }
        // getInt is narrowed to byte before storing, so {"status":300} is saved as 44.
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                ((SiteMaintenanceAlarmRealmProxyInterface) obj).realmSet$status((byte) json.getInt("status"));
            }
        }
        // notificationId keeps JSON null as a null cell rather than turning it into 0.
        if (json.has("notificationId")) {
            if (json.isNull("notificationId")) {
                ((SiteMaintenanceAlarmRealmProxyInterface) obj).realmSet$notificationId(null);
            } else {
                ((SiteMaintenanceAlarmRealmProxyInterface) obj).realmSet$notificationId((int) json.getInt("notificationId"));
            }
        }
        if (json.has("action")) {
            if (json.isNull("action")) {
                ((SiteMaintenanceAlarmRealmProxyInterface) obj).realmSet$action(null);
            } else {
                ((SiteMaintenanceAlarmRealmProxyInterface) obj).realmSet$action((String) json.getString("action"));
            }
        }
        // Returns the proxy, bound either to the existing row or to the newly created one.
        return obj;
    }

    /**
     * Writes a plain object straight into the native table and returns its row index. Null String
     * and Integer fields are skipped, so unlike insertOrUpdate this never clears a value.
     */
    @SuppressWarnings("cast")
    public static long insert(Realm realm, SiteMaintenanceAlarm object, Map<RealmModel, Long> cache) {
        // An unfrozen proxy already attached to a realm with the same path is not written again;
        // its current row is reported instead.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy)object).l3().f() != null
                && ((RealmObjectProxy)object).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).l3().g().H0();
        }
        Table table = realm.R0(SiteMaintenanceAlarm.class);
        long tableNativePtr = table.getNativePtr();
        SiteMaintenanceAlarmColumnInfo columnInfo = (SiteMaintenanceAlarmColumnInfo) realm.v().i(SiteMaintenanceAlarm.class);
        long pkColumnIndex = columnInfo.alarmIdIndex;
        // Boxed only so it can be handed to Table.T below.
        Integer primaryKeyValue = object.realmGet$alarmId();
        // Looks up the row whose key column equals alarmId; -1 means there is none.
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$alarmId());
        if (rowIndex == -1L) {
            // A new row is created with its key already set, which is why the field loop below
            // never writes alarmId.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$alarmId());
        } else {
            // An existing row with this key is passed to Table.T with the key value, and the field
            // writes below still target that row if T returns.
            Table.T(primaryKeyValue);
        }
        // Recorded before the fields are written, mapping the source object to its row index for
        // the caller.
        cache.put(object, rowIndex);
        long ticketIdIndex = columnInfo.ticketIdIndex;
        int num = object.realmGet$ticketId();
        // Primitive fields are always written; the int, byte and long values are all passed as
        // 64-bit longs.
        Table.nativeSetLong(tableNativePtr, ticketIdIndex, rowIndex, num, false);
        String realmGet$siteCode = object.realmGet$siteCode();
        // A null string causes no write at all, so the cell keeps the value it had after row
        // creation.
        if (realmGet$siteCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.siteCodeIndex, rowIndex, realmGet$siteCode, false);
        }
        String realmGet$siteName = object.realmGet$siteName();
        if (realmGet$siteName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.siteNameIndex, rowIndex, realmGet$siteName, false);
        }
        long startTimeIndex = columnInfo.startTimeIndex;
        long realmGet$startTime = object.realmGet$startTime();
        Table.nativeSetLong(tableNativePtr, startTimeIndex, rowIndex, realmGet$startTime, false);
        long targetTimeIndex = columnInfo.targetTimeIndex;
        long realmGet$targetTime = object.realmGet$targetTime();
        Table.nativeSetLong(tableNativePtr, targetTimeIndex, rowIndex, realmGet$targetTime, false);
        long intervalIndex = columnInfo.intervalIndex;
        long realmGet$interval = object.realmGet$interval();
        Table.nativeSetLong(tableNativePtr, intervalIndex, rowIndex, realmGet$interval, false);
        long durationIndex = columnInfo.durationIndex;
        long realmGet$duration = object.realmGet$duration();
        Table.nativeSetLong(tableNativePtr, durationIndex, rowIndex, realmGet$duration, false);
        long alertTypeIndex = columnInfo.alertTypeIndex;
        int realmGet$alertType = object.realmGet$alertType();
        Table.nativeSetLong(tableNativePtr, alertTypeIndex, rowIndex, realmGet$alertType, false);
        long statusIndex = columnInfo.statusIndex;
        // Sign-extends the byte: status -1 is written as -1.
        long realmGet$status = object.realmGet$status();
        Table.nativeSetLong(tableNativePtr, statusIndex, rowIndex, realmGet$status, false);
        Number num4 = object.realmGet$notificationId();
        // Unboxed through Number.longValue only when present; null is skipped like the strings.
        if (num4 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.notificationIdIndex, rowIndex, num4.longValue(), false);
        }
        String realmGet$action = object.realmGet$action();
        if (realmGet$action != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actionIndex, rowIndex, realmGet$action, false);
        }
        // For a new object this is the freshly created row; otherwise it is the row found by key.
        return rowIndex;
    }

    /**
     * List form of insert. The table, pointer and column indexes are resolved once before the loop
     * and reused for every element.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> cache) {
        Table table = realm.R0(SiteMaintenanceAlarm.class);
        long tableNativePtr = table.getNativePtr();
        SiteMaintenanceAlarmColumnInfo columnInfo = (SiteMaintenanceAlarmColumnInfo) realm.v().i(SiteMaintenanceAlarm.class);
        long pkColumnIndex = columnInfo.alarmIdIndex;
        while (iterator.hasNext()) {
            SiteMaintenanceAlarm obj = (SiteMaintenanceAlarm) iterator.next();
            // An object already in the cache, for example one listed twice, is written only once;
            // the first row index stays recorded.
            if (cache.containsKey(obj)) {
                continue;
            }
            // Managed objects of the same realm path are recorded by their existing row and not
            // rewritten.
            if (obj instanceof RealmObjectProxy && !RealmObject.isFrozen(obj)
                    && ((RealmObjectProxy)obj).l3().f() != null
                    && ((RealmObjectProxy)obj).l3().f().getPath().equals(realm.getPath())) {
                cache.put(obj, ((RealmObjectProxy)obj).l3().g().H0());
                continue;
            }
            SiteMaintenanceAlarmRealmProxyInterface objProxy = (SiteMaintenanceAlarmRealmProxyInterface) obj;
            // The rest of the loop body repeats insert for one element, including the Table.T call
            // for a key that already exists.
            Integer primaryKeyValue = objProxy.realmGet$alarmId();
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, objProxy.realmGet$alarmId());
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, objProxy.realmGet$alarmId());
            } else {
                Table.T(primaryKeyValue);
            }
            cache.put(obj, rowIndex);
            long ticketIdIndex = columnInfo.ticketIdIndex;
            int num = objProxy.realmGet$ticketId();
            Table.nativeSetLong(tableNativePtr, ticketIdIndex, rowIndex, num, false);
            String realmGet$siteCode = objProxy.realmGet$siteCode();
            if (realmGet$siteCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.siteCodeIndex, rowIndex, realmGet$siteCode, false);
            }
            String realmGet$siteName = objProxy.realmGet$siteName();
            if (realmGet$siteName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.siteNameIndex, rowIndex, realmGet$siteName, false);
            }
            long startTimeIndex = columnInfo.startTimeIndex;
            long realmGet$startTime = objProxy.realmGet$startTime();
            Table.nativeSetLong(tableNativePtr, startTimeIndex, rowIndex, realmGet$startTime, false);
            long targetTimeIndex = columnInfo.targetTimeIndex;
            long realmGet$targetTime = objProxy.realmGet$targetTime();
            Table.nativeSetLong(tableNativePtr, targetTimeIndex, rowIndex, realmGet$targetTime, false);
            long intervalIndex = columnInfo.intervalIndex;
            long realmGet$interval = objProxy.realmGet$interval();
            Table.nativeSetLong(tableNativePtr, intervalIndex, rowIndex, realmGet$interval, false);
            long durationIndex = columnInfo.durationIndex;
            long realmGet$duration = objProxy.realmGet$duration();
            Table.nativeSetLong(tableNativePtr, durationIndex, rowIndex, realmGet$duration, false);
            long alertTypeIndex = columnInfo.alertTypeIndex;
            int realmGet$alertType = objProxy.realmGet$alertType();
            Table.nativeSetLong(tableNativePtr, alertTypeIndex, rowIndex, realmGet$alertType, false);
            long statusIndex = columnInfo.statusIndex;
            long realmGet$status = objProxy.realmGet$status();
            Table.nativeSetLong(tableNativePtr, statusIndex, rowIndex, realmGet$status, false);
            Number num4 = objProxy.realmGet$notificationId();
            if (num4 != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.notificationIdIndex, rowIndex, num4.longValue(), false);
            }
            String realmGet$action = objProxy.realmGet$action();
            if (realmGet$action != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.actionIndex, rowIndex, realmGet$action, false);
            }
        }
    }

    /**
     * Like insert, but made to overwrite: a found row is reused without calling Table.T, and null
     * fields are actively cleared, so afterwards the row mirrors the object exactly.
     */
    public static long insertOrUpdate(Realm realm, SiteMaintenanceAlarm object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy)object).l3().f() != null
                && ((RealmObjectProxy)object).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).l3().g().H0();
        }
        Table table = realm.R0(SiteMaintenanceAlarm.class);
        long tableNativePtr = table.getNativePtr();
        SiteMaintenanceAlarmColumnInfo columnInfo = (SiteMaintenanceAlarmColumnInfo) realm.v().i(SiteMaintenanceAlarm.class);
        long pkColumnIndex = columnInfo.alarmIdIndex;
        // The result of this call is discarded; the key is read again for the lookup below.
        object.realmGet$alarmId();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$alarmId());
        // A missing row is created with its key; an existing one is simply reused, with no else
        // branch as in insert.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$alarmId());
        }
        cache.put(object, rowIndex);
        long ticketIdIndex = columnInfo.ticketIdIndex;
        int num = object.realmGet$ticketId();
        Table.nativeSetLong(tableNativePtr, ticketIdIndex, rowIndex, num, false);
        String realmGet$siteCode = object.realmGet$siteCode();
        if (realmGet$siteCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.siteCodeIndex, rowIndex, realmGet$siteCode, false);
        } else {
            // Clearing the cell matters on update: without it an existing row would keep its old
            // siteCode when the new object has none.
            Table.nativeSetNull(tableNativePtr, columnInfo.siteCodeIndex, rowIndex, false);
        }
        String realmGet$siteName = object.realmGet$siteName();
        if (realmGet$siteName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.siteNameIndex, rowIndex, realmGet$siteName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.siteNameIndex, rowIndex, false);
        }
        long startTimeIndex = columnInfo.startTimeIndex;
        long realmGet$startTime = object.realmGet$startTime();
        Table.nativeSetLong(tableNativePtr, startTimeIndex, rowIndex, realmGet$startTime, false);
        long targetTimeIndex = columnInfo.targetTimeIndex;
        long realmGet$targetTime = object.realmGet$targetTime();
        Table.nativeSetLong(tableNativePtr, targetTimeIndex, rowIndex, realmGet$targetTime, false);
        long intervalIndex = columnInfo.intervalIndex;
        long realmGet$interval = object.realmGet$interval();
        Table.nativeSetLong(tableNativePtr, intervalIndex, rowIndex, realmGet$interval, false);
        long durationIndex = columnInfo.durationIndex;
        long realmGet$duration = object.realmGet$duration();
        Table.nativeSetLong(tableNativePtr, durationIndex, rowIndex, realmGet$duration, false);
        long alertTypeIndex = columnInfo.alertTypeIndex;
        int realmGet$alertType = object.realmGet$alertType();
        Table.nativeSetLong(tableNativePtr, alertTypeIndex, rowIndex, realmGet$alertType, false);
        long statusIndex = columnInfo.statusIndex;
        long realmGet$status = object.realmGet$status();
        Table.nativeSetLong(tableNativePtr, statusIndex, rowIndex, realmGet$status, false);
        Number num4 = object.realmGet$notificationId();
        if (num4 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.notificationIdIndex, rowIndex, num4.longValue(), false);
        } else {
            // Same clearing for the nullable Integer; an object whose notificationId is null
            // leaves the stored cell null.
            Table.nativeSetNull(tableNativePtr, columnInfo.notificationIdIndex, rowIndex, false);
        }
        String realmGet$action = object.realmGet$action();
        if (realmGet$action != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actionIndex, rowIndex, realmGet$action, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.actionIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * List form of insertOrUpdate, with the same once-per-call setup and the same cache-based
     * skipping of repeated objects.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> cache) {
        Table table = realm.R0(SiteMaintenanceAlarm.class);
        long tableNativePtr = table.getNativePtr();
        SiteMaintenanceAlarmColumnInfo columnInfo = (SiteMaintenanceAlarmColumnInfo) realm.v().i(SiteMaintenanceAlarm.class);
        long pkColumnIndex = columnInfo.alarmIdIndex;
        while (iterator.hasNext()) {
            SiteMaintenanceAlarm obj = (SiteMaintenanceAlarm) iterator.next();
            // Skipping on cache hit also means a second, different object with the same alarmId is
            // still written, since only identical instances are skipped.
            if (cache.containsKey(obj)) {
                continue;
            }
            if (obj instanceof RealmObjectProxy && !RealmObject.isFrozen(obj)
                    && ((RealmObjectProxy)obj).l3().f() != null
                    && ((RealmObjectProxy)obj).l3().f().getPath().equals(realm.getPath())) {
                cache.put(obj, ((RealmObjectProxy)obj).l3().g().H0());
                continue;
            }
            SiteMaintenanceAlarmRealmProxyInterface objProxy = (SiteMaintenanceAlarmRealmProxyInterface) obj;
            objProxy.realmGet$alarmId();
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, objProxy.realmGet$alarmId());
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, objProxy.realmGet$alarmId());
            }
            cache.put(obj, rowIndex);
            long ticketIdIndex = columnInfo.ticketIdIndex;
            int num = objProxy.realmGet$ticketId();
            Table.nativeSetLong(tableNativePtr, ticketIdIndex, rowIndex, num, false);
            String realmGet$siteCode = objProxy.realmGet$siteCode();
            if (realmGet$siteCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.siteCodeIndex, rowIndex, realmGet$siteCode, false);
            } else {
                // Same null clearing as insertOrUpdate.
                Table.nativeSetNull(tableNativePtr, columnInfo.siteCodeIndex, rowIndex, false);
            }
            String realmGet$siteName = objProxy.realmGet$siteName();
            if (realmGet$siteName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.siteNameIndex, rowIndex, realmGet$siteName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.siteNameIndex, rowIndex, false);
            }
            long startTimeIndex = columnInfo.startTimeIndex;
            long realmGet$startTime = objProxy.realmGet$startTime();
            Table.nativeSetLong(tableNativePtr, startTimeIndex, rowIndex, realmGet$startTime, false);
            long targetTimeIndex = columnInfo.targetTimeIndex;
            long realmGet$targetTime = objProxy.realmGet$targetTime();
            Table.nativeSetLong(tableNativePtr, targetTimeIndex, rowIndex, realmGet$targetTime, false);
            long intervalIndex = columnInfo.intervalIndex;
            long realmGet$interval = objProxy.realmGet$interval();
            Table.nativeSetLong(tableNativePtr, intervalIndex, rowIndex, realmGet$interval, false);
            long durationIndex = columnInfo.durationIndex;
            long realmGet$duration = objProxy.realmGet$duration();
            Table.nativeSetLong(tableNativePtr, durationIndex, rowIndex, realmGet$duration, false);
            long alertTypeIndex = columnInfo.alertTypeIndex;
            int realmGet$alertType = objProxy.realmGet$alertType();
            Table.nativeSetLong(tableNativePtr, alertTypeIndex, rowIndex, realmGet$alertType, false);
            long statusIndex = columnInfo.statusIndex;
            long realmGet$status = objProxy.realmGet$status();
            Table.nativeSetLong(tableNativePtr, statusIndex, rowIndex, realmGet$status, false);
            Number num4 = objProxy.realmGet$notificationId();
            if (num4 != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.notificationIdIndex, rowIndex, num4.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.notificationIdIndex, rowIndex, false);
            }
            String realmGet$action = objProxy.realmGet$action();
            if (realmGet$action != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.actionIndex, rowIndex, realmGet$action, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.actionIndex, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged SiteMaintenanceAlarm, stopping beyond maxDepth.
     * The cache maps each source object to its copy so that repeated visits share one copy.
     */
    public static SiteMaintenanceAlarm createDetachedCopy(SiteMaintenanceAlarm realmObject, int currentDepth, int maxDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 1, a call at currentDepth 2 yields null, as does any call with a
        // null object.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache entry is created with currentDepth and the copy, so later calls can compare
        // against the depth recorded in its field a.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SiteMaintenanceAlarm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SiteMaintenanceAlarm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else if (currentDepth >= cachedObject.a) {
            return (SiteMaintenanceAlarm) cachedObject.b;
        } else {
            // Reached at a smaller depth: the same copy object is reused, a is lowered to
            // currentDepth, and the fields below are copied again.
            unmanagedObject = (SiteMaintenanceAlarm) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy)realmObject).l3().f();
        ((SiteMaintenanceAlarmRealmProxyInterface) unmanagedObject).realmSet$alarmId(((SiteMaintenanceAlarmRealmProxyInterface) realmObject).realmGet$alarmId());
        ((SiteMaintenanceAlarmRealmProxyInterface) unmanagedObject).realmSet$ticketId(((SiteMaintenanceAlarmRealmProxyInterface) realmObject).realmGet$ticketId());
        ((SiteMaintenanceAlarmRealmProxyInterface) unmanagedObject).realmSet$siteCode(((SiteMaintenanceAlarmRealmProxyInterface) realmObject).realmGet$siteCode());
        ((SiteMaintenanceAlarmRealmProxyInterface) unmanagedObject).realmSet$siteName(((SiteMaintenanceAlarmRealmProxyInterface) realmObject).realmGet$siteName());
        ((SiteMaintenanceAlarmRealmProxyInterface) unmanagedObject).realmSet$startTime(((SiteMaintenanceAlarmRealmProxyInterface) realmObject).realmGet$startTime());
        ((SiteMaintenanceAlarmRealmProxyInterface) unmanagedObject).realmSet$targetTime(((SiteMaintenanceAlarmRealmProxyInterface) realmObject).realmGet$targetTime());
        ((SiteMaintenanceAlarmRealmProxyInterface) unmanagedObject).realmSet$interval(((SiteMaintenanceAlarmRealmProxyInterface) realmObject).realmGet$interval());
        ((SiteMaintenanceAlarmRealmProxyInterface) unmanagedObject).realmSet$duration(((SiteMaintenanceAlarmRealmProxyInterface) realmObject).realmGet$duration());
        ((SiteMaintenanceAlarmRealmProxyInterface) unmanagedObject).realmSet$alertType(((SiteMaintenanceAlarmRealmProxyInterface) realmObject).realmGet$alertType());
        ((SiteMaintenanceAlarmRealmProxyInterface) unmanagedObject).realmSet$status(((SiteMaintenanceAlarmRealmProxyInterface) realmObject).realmGet$status());
        ((SiteMaintenanceAlarmRealmProxyInterface) unmanagedObject).realmSet$notificationId(((SiteMaintenanceAlarmRealmProxyInterface) realmObject).realmGet$notificationId());
        ((SiteMaintenanceAlarmRealmProxyInterface) unmanagedObject).realmSet$action(((SiteMaintenanceAlarmRealmProxyInterface) realmObject).realmGet$action());
        // All twelve fields are plain values, so the copy holds no reference back into the realm.
        return unmanagedObject;
    }

    /**
     * Wraps an existing row in a proxy by filling the context, constructing the proxy (which reads
     * the context through Y5) and clearing the context with a().
     */
    static SiteMaintenanceAlarmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        objectContext.g(realm, row, realm.v().i(SiteMaintenanceAlarm.class), false, Collections.<String> emptyList());
        SiteMaintenanceAlarmRealmProxy obj = new SiteMaintenanceAlarmRealmProxy();
        // Clears the context after construction; this call is not wrapped in try/finally, unlike
        // the update paths.
        objectContext.a();
        return obj;
    }

    /**
     * Returns a managed object for the given one, reusing an object already in this realm, a
     * cached result, an updated existing row when update is true, or a new copy otherwise.
     */
    public static SiteMaintenanceAlarm copyOrUpdate(Realm realm, SiteMaintenanceAlarmColumnInfo columnInfo, SiteMaintenanceAlarm object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.l3().f() != null) {
                final BaseRealm otherRealm = proxy.l3().f();
                // Throws IllegalArgumentException when the c fields of the two realms differ; the
                // message ties this to realms on other threads.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                                                               " threads cannot be copied into this Realm instance.");
                }
                // Already managed by a realm at the same path: the object is returned unchanged
                // and nothing is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.D.get();
        // An object already handled earlier in the same operation returns its earlier result, so
        // repeats do not produce duplicate rows.
        RealmModel realmModel = (RealmModel)cache.get(object);
        if (realmModel != null) return (SiteMaintenanceAlarm) realmModel;
        SiteMaintenanceAlarmRealmProxy obji = null;
        if (update) {
            Table table = realm.R0(SiteMaintenanceAlarm.class);
            long pkColumnIndex = columnInfo.alarmIdIndex;

            // Finds the existing row with the same alarmId, using the supplied column info for the
            // key index.
            long rowIndex = table.h(pkColumnIndex, ((SiteMaintenanceAlarmRealmProxyInterface) object).realmGet$alarmId());
            if (rowIndex == -1L) {
                // No such row, so the method falls back to copy even though an update was
                // requested.
                update = false;
            } else {
                try {
                    realmObjectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    obji = new SiteMaintenanceAlarmRealmProxy();
                    // The proxy for the found row is cached before its fields are overwritten by
                    // updateExisting.
                    cache.put(object, (RealmObjectProxy) obji);
                } finally {
                    realmObjectContext.a();
                }
            }
        }
        // updateExisting receives the cached proxy obji; copy builds a new row, so both paths end
        // with a managed SiteMaintenanceAlarm.
        return (update) ?
               updateExisting(realm, columnInfo, obji, object, cache, flags) :
               copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all twelve fields of newObject in one builder call, then wraps
     * that row in a proxy.
     */
    public static SiteMaintenanceAlarm copy(Realm realm, SiteMaintenanceAlarmColumnInfo columnInfo, SiteMaintenanceAlarm newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SiteMaintenanceAlarm) cachedRealmObject;
        }

        // The flags are passed to the builder unchanged; this method applies no import rules of
        // its own.
        OsObjectBuilder builder = new OsObjectBuilder(realm.R0(SiteMaintenanceAlarm.class), flags);
        // Add all non-"object reference" fields
        builder.h(columnInfo.alarmIdIndex, ((SiteMaintenanceAlarmRealmProxyInterface) newObject).realmGet$alarmId());
        // The builder overload follows each field's Java type: h for int and Integer, i for long,
        // g for byte and n for String.
        builder.h(columnInfo.ticketIdIndex, ((SiteMaintenanceAlarmRealmProxyInterface) newObject).realmGet$ticketId());
        builder.n(columnInfo.siteCodeIndex, ((SiteMaintenanceAlarmRealmProxyInterface) newObject).realmGet$siteCode());
        builder.n(columnInfo.siteNameIndex, ((SiteMaintenanceAlarmRealmProxyInterface) newObject).realmGet$siteName());
        builder.i(columnInfo.startTimeIndex, ((SiteMaintenanceAlarmRealmProxyInterface) newObject).realmGet$startTime());
        builder.i(columnInfo.targetTimeIndex, ((SiteMaintenanceAlarmRealmProxyInterface) newObject).realmGet$targetTime());
        builder.i(columnInfo.intervalIndex, ((SiteMaintenanceAlarmRealmProxyInterface) newObject).realmGet$interval());
        builder.i(columnInfo.durationIndex, ((SiteMaintenanceAlarmRealmProxyInterface) newObject).realmGet$duration());
        builder.h(columnInfo.alertTypeIndex, ((SiteMaintenanceAlarmRealmProxyInterface) newObject).realmGet$alertType());
        // status goes in as a byte, the only field using g.
        builder.g(columnInfo.statusIndex, ((SiteMaintenanceAlarmRealmProxyInterface) newObject).realmGet$status());
        // notificationId is passed boxed, so a null value reaches the builder as null rather than
        // 0.
        builder.h(columnInfo.notificationIdIndex, ((SiteMaintenanceAlarmRealmProxyInterface) newObject).realmGet$notificationId());
        builder.n(columnInfo.actionIndex, ((SiteMaintenanceAlarmRealmProxyInterface) newObject).realmGet$action());

        // Create the underlying object and cache it
        Row row = builder.o();
        // The returned row is wrapped through the same context-based construction as any other
        // proxy.
        SiteMaintenanceAlarmRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached under the source object, so a later copy or copyOrUpdate of the same instance
        // returns this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject, including the key and
     * null values, through a builder. The row to change is not named in the builder calls; the key
     * value passed with the other fields is what ties the write to that row.
     */
    static SiteMaintenanceAlarm updateExisting(Realm realm, SiteMaintenanceAlarmColumnInfo columnInfo, SiteMaintenanceAlarm realmObject, SiteMaintenanceAlarm newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        OsObjectBuilder builder = new OsObjectBuilder(realm.R0(SiteMaintenanceAlarm.class), flags);
        // Add all non-"object reference" fields
        builder.h(columnInfo.alarmIdIndex, ((SiteMaintenanceAlarmRealmProxyInterface) newObject).realmGet$alarmId());
        builder.h(columnInfo.ticketIdIndex, ((SiteMaintenanceAlarmRealmProxyInterface) newObject).realmGet$ticketId());
        builder.n(columnInfo.siteCodeIndex, ((SiteMaintenanceAlarmRealmProxyInterface) newObject).realmGet$siteCode());
        builder.n(columnInfo.siteNameIndex, ((SiteMaintenanceAlarmRealmProxyInterface) newObject).realmGet$siteName());
        builder.i(columnInfo.startTimeIndex, ((SiteMaintenanceAlarmRealmProxyInterface) newObject).realmGet$startTime());
        builder.i(columnInfo.targetTimeIndex, ((SiteMaintenanceAlarmRealmProxyInterface) newObject).realmGet$targetTime());
        builder.i(columnInfo.intervalIndex, ((SiteMaintenanceAlarmRealmProxyInterface) newObject).realmGet$interval());
        builder.i(columnInfo.durationIndex, ((SiteMaintenanceAlarmRealmProxyInterface) newObject).realmGet$duration());
        builder.h(columnInfo.alertTypeIndex, ((SiteMaintenanceAlarmRealmProxyInterface) newObject).realmGet$alertType());
        builder.g(columnInfo.statusIndex, ((SiteMaintenanceAlarmRealmProxyInterface) newObject).realmGet$status());
        builder.h(columnInfo.notificationIdIndex, ((SiteMaintenanceAlarmRealmProxyInterface) newObject).realmGet$notificationId());
        builder.n(columnInfo.actionIndex, ((SiteMaintenanceAlarmRealmProxyInterface) newObject).realmGet$action());

        // Applies the values collected above in one step; nothing is written before this call.
        builder.p();
        // Returns the proxy already bound to the existing row; it reflects the new values from now
        // on.
        return realmObject;
    }

    /**
     * Two proxies are equal only if they point at the same row of the same table in realms with
     * the same path, the same y() value and the same version ID; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a proxy never equals a plain
        // SiteMaintenanceAlarm with the same values.
        if (o == null || getClass() != o.getClass()) return false;
        SiteMaintenanceAlarmRealmProxy aSiteMaintenanceAlarm = (SiteMaintenanceAlarmRealmProxy)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aSiteMaintenanceAlarm.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared null-safely: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Realms that agree on path but differ in y() are treated as different.
        if (realm.y() != otherRealm.y()) return false;
        // Two proxies on the same row but held at different version IDs are not equal.
        if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) return false;

        // The table name is taken from the row's table, so proxies of different models sharing a
        // row index stay apart.
        String tableName = proxyState.g().j().u();
        String otherTableName = aSiteMaintenanceAlarm.proxyState.g().j().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Final check on the value H0() returns, the same value the insert paths use as a row
        // index.
        if (proxyState.g().H0() != aSiteMaintenanceAlarm.proxyState.g().H0()) return false;

        return true;
    }

    /**
     * Combines the realm path, table name and row index, the same values equals compares, so equal
     * proxies always hash alike; y() and the version ID are left out, which only lets unequal
     * proxies collide.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().j().u();
        long rowIndex = proxyState.g().H0();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits: index 5 contributes 5, while index 4294967297 (2^32
        // + 1) XORs to 2^32 and contributes 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Builds a one-line listing of all twelve fields in schema order, each wrapped as {name:value}
     * and separated by commas.
     */
    @Override
    public String toString() {
        // A proxy that is not valid prints a fixed text instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SiteMaintenanceAlarm = proxy[");
        stringBuilder.append("{alarmId:");
        stringBuilder.append(realmGet$alarmId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketId:");
        stringBuilder.append(realmGet$ticketId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{siteCode:");
        stringBuilder.append(realmGet$siteCode() != null ? realmGet$siteCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{siteName:");
        stringBuilder.append(realmGet$siteName() != null ? realmGet$siteName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startTime:");
        stringBuilder.append(realmGet$startTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetTime:");
        stringBuilder.append(realmGet$targetTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{interval:");
        stringBuilder.append(realmGet$interval());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{duration:");
        stringBuilder.append(realmGet$duration());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{alertType:");
        stringBuilder.append(realmGet$alertType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notificationId:");
        // Each nullable getter is called twice, once for the test and once for the value; a null
        // notificationId prints the word null.
        stringBuilder.append(realmGet$notificationId() != null ? (Object) realmGet$notificationId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{action:");
        stringBuilder.append(realmGet$action() != null ? realmGet$action() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
