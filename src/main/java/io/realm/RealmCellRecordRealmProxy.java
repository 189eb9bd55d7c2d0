package io.realm;

import id.mit.ineom.m.android.db.RealmPelvaRa;
import id.mit.ineom.m.android.db.RealmCellRecord;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.DateConverter;

/**
 * Realm proxy class for {@link id.mit.ineom.m.android.db.RealmCellRecord}.
 */
public class RealmCellRecordRealmProxy extends RealmCellRecord
    implements RealmObjectProxy, RealmCellRecordRealmProxyInterface {

    /**
     * Column keys for the ten RealmCellRecord fields, looked up by name in the schema. super(10)
     * must equal the number of fields, so adding a field means updating this constructor, c and
     * the expected schema together.
     */
    static final class a_2 extends ColumnInfo {
        long idIndex;
        long logDataIndex;
        long oldestLogDateIndex;
        long newestLogDateIndex;
        long userNameIndex;
        long recordNameIndex;
        long versionIndex;
        long locationIndex;
        long remoteStateIndex;
        long finalStateIndex;

        a_2(OsSchemaInfo schemaInfo) {
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("RealmCellRecord");
            this.idIndex = b("id", "id", objectSchemaInfo);
            this.logDataIndex = b("logData", "logData", objectSchemaInfo);
            this.oldestLogDateIndex = b("oldestLogDate", "oldestLogDate", objectSchemaInfo);
            this.newestLogDateIndex = b("newestLogDate", "newestLogDate", objectSchemaInfo);
            this.userNameIndex = b("userName", "userName", objectSchemaInfo);
            this.recordNameIndex = b("recordName", "recordName", objectSchemaInfo);
            this.versionIndex = b("version", "version", objectSchemaInfo);
            this.locationIndex = b("location", "location", objectSchemaInfo);
            this.remoteStateIndex = b("remoteState", "remoteState", objectSchemaInfo);
            this.finalStateIndex = b("finalState", "finalState", objectSchemaInfo);
        }

        /**
         * Copies every key from src to dst. Both must be a_2, or the casts throw
         * ClassCastException. A key left out here would keep dst's old value.
         */
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final a_2 src1 = (a_2) src;
            final a_2 dst1 = (a_2) dst;
            dst1.idIndex = src1.idIndex;
            dst1.logDataIndex = src1.logDataIndex;
            dst1.oldestLogDateIndex = src1.oldestLogDateIndex;
            dst1.newestLogDateIndex = src1.newestLogDateIndex;
            dst1.userNameIndex = src1.userNameIndex;
            dst1.recordNameIndex = src1.recordNameIndex;
            dst1.versionIndex = src1.versionIndex;
            dst1.locationIndex = src1.locationIndex;
            dst1.remoteStateIndex = src1.remoteStateIndex;
            dst1.finalStateIndex = src1.finalStateIndex;
        }
    }

    private static final OsObjectSchemaInfo expectedSchemaInfo = createExpectedObjectSchemaInfo();

    private a_2 columnInfo;
    private ProxyState<RealmCellRecord> proxyState;
    private RealmList<RealmPelvaRa> logDataList;

    RealmCellRecordRealmProxy() {
        proxyState.p();
    }

    /**
     * Initialises proxy state once; any later call returns early. Column info, row and the
     * remaining state are read from BaseRealm.D.get(), which the g(...) calls in this class fill
     * just before each new RealmCellRecordRealmProxy().
     */
    @Override
    public void Y5() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        this.columnInfo = (a_2) context.c();
        this.proxyState = new ProxyState<RealmCellRecord>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * The (int) cast keeps only the low 32 bits of the stored long, so 4294967297 would read back
     * as 1.
     */
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.idIndex);
    }

    /**
     * On a proxy the id never changes. While proxyState.i() holds the call is ignored; otherwise
     * it throws RealmException, after proxyState.f().h() has run.
     */
    public void realmSet$id(int value) {
        if (proxyState.i()) {
            // Primary Key
            return;
        }
        proxyState.f().h();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * The RealmList wrapper is built on first use and cached, so every later call returns the same
     * instance over the same OsList.
     */
    public RealmList<RealmPelvaRa> realmGet$logData() {
        proxyState.f().h();
        // use the cached value if available
        if (logDataList != null) {
            return logDataList;
        } else {
            OsList osList = proxyState.g().m0(columnInfo.logDataIndex);
            logDataList = new RealmList<RealmPelvaRa>(RealmPelvaRa.class, osList, proxyState.f());
            return logDataList;
        }
    }

    /**
     * While proxyState.i() holds, the write is dropped unless d() is true and e() lacks "logData".
     * When it proceeds, items that are neither null nor managed are replaced by realm.X(item) in a
     * new list. The caller's list is not modified.
     */
    public void realmSet$logData(RealmList<RealmPelvaRa> value) {
        if (proxyState.i()) {
            if (!proxyState.d() || proxyState.e().contains("logData")) {
                return;
            }
            if (value != null && !value.F1()) {
                Realm realm = (Realm) proxyState.f();
                RealmList<RealmPelvaRa> original = value;
                value = new RealmList<RealmPelvaRa>();
                for (RealmPelvaRa item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.X(item));
                    }
                }
            }
        }

        proxyState.f().h();
        OsList links = proxyState.g().m0(columnInfo.logDataIndex);
        int objects = (value == null) ? 0 : value.size();
        // Equal lengths take the per-index path; any other length, or a null value, goes through
        // N() first and then adds items one at a time. For example, stored 3 and new 3 takes the
        // per-index loop, while stored 3 and new 2 takes the N() branch.
        if (value != null && objects == links.d0()) {
            // For lists of equal lengths, set entries in place instead of creating a new list.
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element passes through proxyState.c and is then cast to RealmObjectProxy to
                // read its row key. An element that is not a proxy fails the cast with
                // ClassCastException.
                proxyState.c(linkedObject);
                links.a0(i, ((RealmObjectProxy) linkedObject).l3().g().H0());
            }
        } else {
            // A null value still reaches N() and only then returns, with nothing added.
            links.N();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.c(linkedObject);
                links.l(((RealmObjectProxy) linkedObject).l3().g().H0());
            }
        }
    }

    public Date realmGet$oldestLogDate() {
        proxyState.f().h();
        if (proxyState.g().q(columnInfo.oldestLogDateIndex)) {
            return null;
        }
        return proxyState.g().n0(columnInfo.oldestLogDateIndex);
    }

    /**
     * Pattern shared by the setters below. While proxyState.i() holds, the value is dropped unless
     * d() is true, and is otherwise written through the table using the row key and a trailing
     * true. Outside that state it is a plain row write, with null going through B.
     */
    public void realmSet$oldestLogDate(Date value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.oldestLogDateIndex, row.H0(), true);
            } else {
                row.j().L(columnInfo.oldestLogDateIndex, row.H0(), value, true);
            }
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.oldestLogDateIndex);
        } else {
            proxyState.g().W(columnInfo.oldestLogDateIndex, value);
        }
    }

    public Date realmGet$newestLogDate() {
        proxyState.f().h();
        if (proxyState.g().q(columnInfo.newestLogDateIndex)) {
            return null;
        }
        return proxyState.g().n0(columnInfo.newestLogDateIndex);
    }

    public void realmSet$newestLogDate(Date value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.newestLogDateIndex, row.H0(), true);
            } else {
                row.j().L(columnInfo.newestLogDateIndex, row.H0(), value, true);
            }
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.newestLogDateIndex);
        } else {
            proxyState.g().W(columnInfo.newestLogDateIndex, value);
        }
    }

    public String realmGet$userName() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.userNameIndex);
    }

    public void realmSet$userName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.userNameIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.userNameIndex, row.H0(), value, true);
            }
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.userNameIndex);
        } else {
            proxyState.g().e(columnInfo.userNameIndex, value);
        }
    }

    public String realmGet$recordName() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.recordNameIndex);
    }

    public void realmSet$recordName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.recordNameIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.recordNameIndex, row.H0(), value, true);
            }
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.recordNameIndex);
        } else {
            proxyState.g().e(columnInfo.recordNameIndex, value);
        }
    }

    public String realmGet$version() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.versionIndex);
    }

    public void realmSet$version(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.versionIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.versionIndex, row.H0(), value, true);
            }
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.versionIndex);
        } else {
            proxyState.g().e(columnInfo.versionIndex, value);
        }
    }

    public String realmGet$location() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.locationIndex);
    }

    public void realmSet$location(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.locationIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.locationIndex, row.H0(), value, true);
            }
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.locationIndex);
        } else {
            proxyState.g().e(columnInfo.locationIndex, value);
        }
    }

    /**
     * Same (int) narrowing as the id getter.
     */
    @SuppressWarnings("cast")
    public int realmGet$remoteState() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.remoteStateIndex);
    }

    public void realmSet$remoteState(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.j().P(columnInfo.remoteStateIndex, row.H0(), value, true);
            return;
        }
        proxyState.f().h();
        proxyState.g().p(columnInfo.remoteStateIndex, value);
    }

    public boolean realmGet$finalState() {
        proxyState.f().h();
        return proxyState.g().j0(columnInfo.finalStateIndex);
    }

    public void realmSet$finalState(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.j().K(columnInfo.finalStateIndex, row.H0(), value, true);
            return;
        }
        proxyState.f().h();
        proxyState.g().d0(columnInfo.finalStateIndex, value);
    }

    /**
     * Expected layout of 10 fields, matching a_2's super(10). logData is a list of RealmPelvaRa.
     * Only id, remoteState and finalState pass true as the last argument.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmCellRecord", false, 10, 0);
        builder.c("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.b("", "logData", RealmFieldType.LIST, "RealmPelvaRa");
        builder.c("", "oldestLogDate", RealmFieldType.DATE, false, false, false);
        builder.c("", "newestLogDate", RealmFieldType.DATE, false, false, false);
        builder.c("", "userName", RealmFieldType.STRING, false, false, false);
        builder.c("", "recordName", RealmFieldType.STRING, false, false, false);
        builder.c("", "version", RealmFieldType.STRING, false, false, false);
        builder.c("", "location", RealmFieldType.STRING, false, false, false);
        builder.c("", "remoteState", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "finalState", RealmFieldType.BOOLEAN, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedSchemaInfo;
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Builds or updates a record from JSON. With update, a row whose id matches is reused;
     * otherwise a new object is created, which requires an "id" key (its value may be null). Only
     * keys present in json are written; absent keys keep their current values.
     */
    public static RealmCellRecord createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // logData is left out at creation when json has it, because it is filled from the array
        // further down.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("logData")) {
            excludeFields.add("logData");
        }
        RealmCellRecord obj = null;
        if (update) {
            Table table = realm.R0(RealmCellRecord.class);
            long pkColumnIndex = ((a_2) realm.v().i(RealmCellRecord.class)).idIndex;
            long rowIndex = -1L;
            // isNull also covers a missing key. In that case no lookup happens and rowIndex stays
            // -1.
            if (!json.isNull("id")) {
                rowIndex = table.h(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
                try {
                    // The same g(...), constructor and a() bracket as in copyOrUpdate, so the
                    // proxy binds to the matched row.
                    objectContext.g(realm, table.x(rowIndex), realm.v().i(RealmCellRecord.class), false, Collections.<String> emptyList());
                    obj = new RealmCellRecordRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // Reached when no existing row was used. A missing "id" key throws, while an explicit
            // null id is passed to p0 as null.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                obj = realm.p0(RealmCellRecord.class, null, true, excludeFields);
            } else {
                obj = realm.p0(RealmCellRecord.class, json.getInt("id"), true, excludeFields);
            }
        }

        final RealmCellRecordRealmProxyInterface objProxy = (RealmCellRecordRealmProxyInterface) obj;
        if (json.has("logData")) {
            if (json.isNull("logData")) {
                // An explicit JSON null goes through the logData setter with null.
                objProxy.realmSet$logData(null);
            } else {
                // A present, non-null logData replaces the list. The list is cleared, then each
                // element is created or updated with the same update flag and appended in array
                // order. An empty array leaves an empty list.
                objProxy.realmGet$logData().clear();
                JSONArray array = json.getJSONArray("logData");
                for (int i = 0; i < array.length(); i++) {
                    RealmPelvaRa item = RealmPelvaRaRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$logData().add(item);
                }
            }
        }
        if (json.has("oldestLogDate")) {
            if (json.isNull("oldestLogDate")) {
                objProxy.realmSet$oldestLogDate(null);
            } else {
                Object timestamp = json.get("oldestLogDate");
                // A string date goes through DateConverter.fromString. Any other value is read
                // with getLong and used as milliseconds for new Date(long).
                if (timestamp instanceof String) {
                    objProxy.realmSet$oldestLogDate(DateConverter.fromString((String) timestamp));
                } else {
                    objProxy.realmSet$oldestLogDate(new Date(json.getLong("oldestLogDate")));
                }
            }
        }
        if (json.has("newestLogDate")) {
            if (json.isNull("newestLogDate")) {
                objProxy.realmSet$newestLogDate(null);
            } else {
                Object timestamp = json.get("newestLogDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$newestLogDate(DateConverter.fromString((String) timestamp));
                } else {
                    objProxy.realmSet$newestLogDate(new Date(json.getLong("newestLogDate")));
                }
            }
        }
        if (json.has("userName")) {
            if (json.isNull("userName")) {
                objProxy.realmSet$userName(null);
            } else {
                objProxy.realmSet$userName((String) json.getString("userName"));
            }
        }
        if (json.has("recordName")) {
            if (json.isNull("recordName")) {
                objProxy.realmSet$recordName(null);
            } else {
                objProxy.realmSet$recordName((String) json.getString("recordName"));
            }
        }
        if (json.has("version")) {
            if (json.isNull("version")) {
                objProxy.realmSet$version(null);
            } else {
                objProxy.realmSet$version((String) json.getString("version"));
            }
        }
        if (json.has("location")) {
            if (json.isNull("location")) {
                objProxy.realmSet$location(null);
            } else {
                objProxy.realmSet$location((String) json.getString("location"));
            }
        }
        if (json.has("remoteState")) {
            if (json.isNull("remoteState")) {
                // remoteState and finalState cannot be null: an explicit null throws, while
                // leaving the key out keeps the current value.
                throw new IllegalArgumentException("Trying to set non-nullable field 'remoteState' to null.");
            } else {
                objProxy.realmSet$remoteState((int) json.getInt("remoteState"));
            }
        }
        if (json.has("finalState")) {
            if (json.isNull("finalState")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'finalState' to null.");
            } else {
                objProxy.realmSet$finalState((boolean) json.getBoolean("finalState"));
            }
        }
        return obj;
    }

    public static RealmCellRecord copyOrUpdate(Realm realm, a_2 columnInfo, RealmCellRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A frozen proxy skips these checks and is copied like an unmanaged object.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = proxy.l3().f();
            if (otherRealm != null) {
                // A realm whose c differs is refused before the path is compared, so a matching
                // path does not help in that case.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // An object already in a realm at the same path is returned as is, without copying
                // and without consulting the cache.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmCellRecord) cachedRealmObject;
        }

        RealmCellRecord realmObject = null;
        // canUpdate drops to false when no row holds the id. An update request for a new id
        // therefore falls back to copy, which still passes update on to nested items.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.R0(RealmCellRecord.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = table.h(pkColumnIndex, ((RealmCellRecordRealmProxyInterface) object).realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // g(...) and a() bracket the constructor so the new proxy picks up this row
                    // and columnInfo. The finally keeps a() paired with g() even if construction
                    // throws.
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new RealmCellRecordRealmProxy();
                    // Cached before update() runs, so nested references that lead back to object
                    // resolve to this proxy instead of being copied again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's fields. If newObject was already copied in this
     * operation, the cached proxy is returned instead.
     */
    public static RealmCellRecord copy(Realm realm, a_2 columnInfo, RealmCellRecord newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmCellRecord) cachedRealmObject;
        }

        Table table = realm.R0(RealmCellRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.h(columnInfo.idIndex, ((RealmCellRecordRealmProxyInterface) newObject).realmGet$id());
        // Plain fields go into the builder before the row exists. logData is handled only after
        // the row and proxy are created, since list entries need a row to link from.
        builder.c(columnInfo.oldestLogDateIndex, ((RealmCellRecordRealmProxyInterface) newObject).realmGet$oldestLogDate());
        builder.c(columnInfo.newestLogDateIndex, ((RealmCellRecordRealmProxyInterface) newObject).realmGet$newestLogDate());
        builder.n(columnInfo.userNameIndex, ((RealmCellRecordRealmProxyInterface) newObject).realmGet$userName());
        builder.n(columnInfo.recordNameIndex, ((RealmCellRecordRealmProxyInterface) newObject).realmGet$recordName());
        builder.n(columnInfo.versionIndex, ((RealmCellRecordRealmProxyInterface) newObject).realmGet$version());
        builder.n(columnInfo.locationIndex, ((RealmCellRecordRealmProxyInterface) newObject).realmGet$location());
        builder.h(columnInfo.remoteStateIndex, ((RealmCellRecordRealmProxyInterface) newObject).realmGet$remoteState());
        builder.a(columnInfo.finalStateIndex, ((RealmCellRecordRealmProxyInterface) newObject).realmGet$finalState());

        // Create the underlying object and cache it before setting any object/objectlist references
        RealmCellRecordRealmProxy realmObjectProxy = newProxyFromRow(realm, builder.o());
        cache.put(newObject, realmObjectProxy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list

        RealmList<RealmPelvaRa> logDataList = ((RealmCellRecordRealmProxyInterface) newObject).realmGet$logData();
        if (logDataList != null) {
            RealmList<RealmPelvaRa> logDataRealmList = ((RealmCellRecordRealmProxyInterface) realmObjectProxy).realmGet$logData();
            // The new row's list is cleared and refilled in source order. Items already copied in
            // this operation are linked from the cache rather than copied again.
            logDataRealmList.clear();
            for (int i = 0; i < logDataList.size(); i++) {
                RealmPelvaRa logDataItem = logDataList.get(i);
                RealmPelvaRa cacheidLog = (RealmPelvaRa) cache.get(logDataItem);
                if (cacheidLog != null) {
                    logDataRealmList.add(cacheidLog);
                } else {
                    // Nested items inherit the caller's update flag and share the same cache.
                    logDataRealmList.add(RealmPelvaRaRealmProxy.copyOrUpdate(realm, (RealmPelvaRaRealmProxy.a_2) realm.v().i(RealmPelvaRa.class), logDataItem, update, cache, flags));
                }
            }
        }

        return realmObjectProxy;
    }

    public static long insert(Realm realm, RealmCellRecord object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = proxy.l3().f();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return proxy.l3().g().H0();
            }
        }
        Table table = realm.R0(RealmCellRecord.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(RealmCellRecord.class);
        long pkColumnIndex = columnInfo.idIndex;
        Object primaryKeyValue = ((RealmCellRecordRealmProxyInterface) object).realmGet$id();
        // The id is looked up first. A missing row is created with that key; a match is passed to
        // Table.T, and the rest of the method runs only if that call returns.
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmCellRecordRealmProxyInterface) object).realmGet$id());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RealmCellRecordRealmProxyInterface) object).realmGet$id());
        } else {
            Table.T(primaryKeyValue);
        }
        // Caching the row key before the list is written lets list items that lead back to object
        // reuse this row.
        cache.put(object, rowIndex);

        RealmList<RealmPelvaRa> logDataList = ((RealmCellRecordRealmProxyInterface) object).realmGet$logData();
        if (logDataList != null) {
            OsList logDataOsList = new OsList(table.x(rowIndex), columnInfo.logDataIndex);
            // Items are appended without clearing the list first. The cache ensures each item is
            // inserted at most once per call.
            for (RealmPelvaRa logDataItem : logDataList) {
                Long cacheItemIndexlogData = cache.get(logDataItem);
                if (cacheItemIndexlogData == null) {
                    cacheItemIndexlogData = RealmPelvaRaRealmProxy.insert(realm, logDataItem, cache);
                }
                logDataOsList.l(cacheItemIndexlogData);
            }
        }

        // Null values are skipped rather than written as null, unlike insertOrUpdate.
        java.util.Date realmGet$oldestLogDate = ((RealmCellRecordRealmProxyInterface) object).realmGet$oldestLogDate();
        if (realmGet$oldestLogDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.oldestLogDateIndex, rowIndex, realmGet$oldestLogDate.getTime(), false);
        }
        java.util.Date realmGet$newestLogDate = ((RealmCellRecordRealmProxyInterface) object).realmGet$newestLogDate();
        if (realmGet$newestLogDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.newestLogDateIndex, rowIndex, realmGet$newestLogDate.getTime(), false);
        }
        String realmGet$userName = ((RealmCellRecordRealmProxyInterface) object).realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
        }
        String realmGet$recordName = ((RealmCellRecordRealmProxyInterface) object).realmGet$recordName();
        if (realmGet$recordName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.recordNameIndex, rowIndex, realmGet$recordName, false);
        }
        String realmGet$version = ((RealmCellRecordRealmProxyInterface) object).realmGet$version();
        if (realmGet$version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.versionIndex, rowIndex, realmGet$version, false);
        }
        String realmGet$location = ((RealmCellRecordRealmProxyInterface) object).realmGet$location();
        if (realmGet$location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationIndex, rowIndex, realmGet$location, false);
        }
        // remoteState and finalState have no null form, so they are always written.
        Table.nativeSetLong(tableNativePtr, columnInfo.remoteStateIndex, rowIndex, ((RealmCellRecordRealmProxyInterface) object).realmGet$remoteState(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.finalStateIndex, rowIndex, ((RealmCellRecordRealmProxyInterface) object).realmGet$finalState(), false);
        return rowIndex;
    }

    /**
     * Same per-object logic as insert, driven by an iterator, with table, pointer and column info
     * resolved once. Objects already in the cache are skipped, so duplicates in the iterator are
     * written once.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(RealmCellRecord.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(RealmCellRecord.class);
        long pkColumnIndex = columnInfo.idIndex;
        while (objects.hasNext()) {
            RealmCellRecord object = (RealmCellRecord) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                BaseRealm otherRealm = proxy.l3().f();
                if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                    // A same-path proxy is recorded under its existing row key, so later list
                    // items can link to it without another write.
                    cache.put(object, proxy.l3().g().H0());
                    continue;
                }
            }
            Object primaryKeyValue = ((RealmCellRecordRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmCellRecordRealmProxyInterface) object).realmGet$id());
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RealmCellRecordRealmProxyInterface) object).realmGet$id());
            } else {
                Table.T(primaryKeyValue);
            }
            cache.put(object, rowIndex);

            RealmList<RealmPelvaRa> logDataList = ((RealmCellRecordRealmProxyInterface) object).realmGet$logData();
            if (logDataList != null) {
                OsList logDataOsList = new OsList(table.x(rowIndex), columnInfo.logDataIndex);
                for (RealmPelvaRa logDataItem : logDataList) {
                    Long cacheItemIndexlogData = cache.get(logDataItem);
                    if (cacheItemIndexlogData == null) {
                        cacheItemIndexlogData = RealmPelvaRaRealmProxy.insert(realm, logDataItem, cache);
                    }
                    logDataOsList.l(cacheItemIndexlogData);
                }
            }

            java.util.Date realmGet$oldestLogDate = ((RealmCellRecordRealmProxyInterface) object).realmGet$oldestLogDate();
            if (realmGet$oldestLogDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.oldestLogDateIndex, rowIndex, realmGet$oldestLogDate.getTime(), false);
            }
            java.util.Date realmGet$newestLogDate = ((RealmCellRecordRealmProxyInterface) object).realmGet$newestLogDate();
            if (realmGet$newestLogDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.newestLogDateIndex, rowIndex, realmGet$newestLogDate.getTime(), false);
            }
            String realmGet$userName = ((RealmCellRecordRealmProxyInterface) object).realmGet$userName();
            if (realmGet$userName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
            }
            String realmGet$recordName = ((RealmCellRecordRealmProxyInterface) object).realmGet$recordName();
            if (realmGet$recordName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.recordNameIndex, rowIndex, realmGet$recordName, false);
            }
            String realmGet$version = ((RealmCellRecordRealmProxyInterface) object).realmGet$version();
            if (realmGet$version != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.versionIndex, rowIndex, realmGet$version, false);
            }
            String realmGet$location = ((RealmCellRecordRealmProxyInterface) object).realmGet$location();
            if (realmGet$location != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.locationIndex, rowIndex, realmGet$location, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.remoteStateIndex, rowIndex, ((RealmCellRecordRealmProxyInterface) object).realmGet$remoteState(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.finalStateIndex, rowIndex, ((RealmCellRecordRealmProxyInterface) object).realmGet$finalState(), false);
        }
    }

    /**
     * Like insert, except that an existing row with the same id is overwritten: its list is
     * rebuilt and null values are written as null.
     */
    public static long insertOrUpdate(Realm realm, RealmCellRecord object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = proxy.l3().f();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return proxy.l3().g().H0();
            }
        }
        Table table = realm.R0(RealmCellRecord.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(RealmCellRecord.class);
        long pkColumnIndex = columnInfo.idIndex;
        ((RealmCellRecordRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmCellRecordRealmProxyInterface) object).realmGet$id());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RealmCellRecordRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);

        // The OsList is taken from the row even when logDataList is null, so a null list still
        // empties the stored links.
        OsList logDataOsList = new OsList(table.x(rowIndex), columnInfo.logDataIndex);
        RealmList<RealmPelvaRa> logDataList = ((RealmCellRecordRealmProxyInterface) object).realmGet$logData();
        // Equal lengths take the per-index loop with a0; any other length, or a null list, goes
        // through N() and then l(). For example, 3 stored and 3 new uses the per-index loop, while
        // 3 stored and 2 new uses the N() branch.
        if (logDataList != null && logDataList.size() == logDataOsList.d0()) {
            int objects = logDataList.size();
            for (int i = 0; i < objects; i++) {
                RealmPelvaRa logDataItem = logDataList.get(i);
                Long cacheItemIndexlogData = cache.get(logDataItem);
                if (cacheItemIndexlogData == null) {
                    cacheItemIndexlogData = RealmPelvaRaRealmProxy.insertOrUpdate(realm, logDataItem, cache);
                }
                logDataOsList.a0(i, cacheItemIndexlogData);
            }
        } else {
            logDataOsList.N();
            if (logDataList != null) {
                for (RealmPelvaRa logDataItem : logDataList) {
                    Long cacheItemIndexlogData = cache.get(logDataItem);
                    if (cacheItemIndexlogData == null) {
                        cacheItemIndexlogData = RealmPelvaRaRealmProxy.insertOrUpdate(realm, logDataItem, cache);
                    }
                    logDataOsList.l(cacheItemIndexlogData);
                }
            }
        }

        java.util.Date realmGet$oldestLogDate = ((RealmCellRecordRealmProxyInterface) object).realmGet$oldestLogDate();
        if (realmGet$oldestLogDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.oldestLogDateIndex, rowIndex, realmGet$oldestLogDate.getTime(), false);
        } else {
            // Null is written explicitly, so an overwritten row drops its previous value.
            Table.nativeSetNull(tableNativePtr, columnInfo.oldestLogDateIndex, rowIndex, false);
        }
        java.util.Date realmGet$newestLogDate = ((RealmCellRecordRealmProxyInterface) object).realmGet$newestLogDate();
        if (realmGet$newestLogDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.newestLogDateIndex, rowIndex, realmGet$newestLogDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.newestLogDateIndex, rowIndex, false);
        }
        String realmGet$userName = ((RealmCellRecordRealmProxyInterface) object).realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userNameIndex, rowIndex, false);
        }
        String realmGet$recordName = ((RealmCellRecordRealmProxyInterface) object).realmGet$recordName();
        if (realmGet$recordName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.recordNameIndex, rowIndex, realmGet$recordName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.recordNameIndex, rowIndex, false);
        }
        String realmGet$version = ((RealmCellRecordRealmProxyInterface) object).realmGet$version();
        if (realmGet$version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.versionIndex, rowIndex, realmGet$version, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.versionIndex, rowIndex, false);
        }
        String realmGet$location = ((RealmCellRecordRealmProxyInterface) object).realmGet$location();
        if (realmGet$location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationIndex, rowIndex, realmGet$location, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.locationIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.remoteStateIndex, rowIndex, ((RealmCellRecordRealmProxyInterface) object).realmGet$remoteState(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.finalStateIndex, rowIndex, ((RealmCellRecordRealmProxyInterface) object).realmGet$finalState(), false);
        return rowIndex;
    }

    /**
     * List form of insertOrUpdate. Iterator objects already in the cache are skipped, and
     * same-path proxies only record their row key.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(RealmCellRecord.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(RealmCellRecord.class);
        long pkColumnIndex = columnInfo.idIndex;
        while (objects.hasNext()) {
            RealmCellRecord object = (RealmCellRecord) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                BaseRealm otherRealm = proxy.l3().f();
                if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.l3().g().H0());
                    continue;
                }
            }
            ((RealmCellRecordRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmCellRecordRealmProxyInterface) object).realmGet$id());
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RealmCellRecordRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);

            OsList logDataOsList = new OsList(table.x(rowIndex), columnInfo.logDataIndex);
            RealmList<RealmPelvaRa> logDataList = ((RealmCellRecordRealmProxyInterface) object).realmGet$logData();
            // Same length rule as insertOrUpdate: equal sizes take the per-index loop, anything
            // else goes through N() first.
            if (logDataList != null && logDataList.size() == logDataOsList.d0()) {
                int objectsSize = logDataList.size();
                for (int i = 0; i < objectsSize; i++) {
                    RealmPelvaRa logDataItem = logDataList.get(i);
                    Long cacheItemIndexlogData = cache.get(logDataItem);
                    if (cacheItemIndexlogData == null) {
                        cacheItemIndexlogData = RealmPelvaRaRealmProxy.insertOrUpdate(realm, logDataItem, cache);
                    }
                    logDataOsList.a0(i, cacheItemIndexlogData);
                }
            } else {
                logDataOsList.N();
                if (logDataList != null) {
                    for (RealmPelvaRa logDataItem : logDataList) {
                        Long cacheItemIndexlogData = cache.get(logDataItem);
                        if (cacheItemIndexlogData == null) {
                            cacheItemIndexlogData = RealmPelvaRaRealmProxy.insertOrUpdate(realm, logDataItem, cache);
                        }
                        logDataOsList.l(cacheItemIndexlogData);
                    }
                }
            }

            java.util.Date realmGet$oldestLogDate = ((RealmCellRecordRealmProxyInterface) object).realmGet$oldestLogDate();
            if (realmGet$oldestLogDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.oldestLogDateIndex, rowIndex, realmGet$oldestLogDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.oldestLogDateIndex, rowIndex, false);
            }
            java.util.Date realmGet$newestLogDate = ((RealmCellRecordRealmProxyInterface) object).realmGet$newestLogDate();
            if (realmGet$newestLogDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.newestLogDateIndex, rowIndex, realmGet$newestLogDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.newestLogDateIndex, rowIndex, false);
            }
            String realmGet$userName = ((RealmCellRecordRealmProxyInterface) object).realmGet$userName();
            if (realmGet$userName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userNameIndex, rowIndex, false);
            }
            String realmGet$recordName = ((RealmCellRecordRealmProxyInterface) object).realmGet$recordName();
            if (realmGet$recordName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.recordNameIndex, rowIndex, realmGet$recordName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.recordNameIndex, rowIndex, false);
            }
            String realmGet$version = ((RealmCellRecordRealmProxyInterface) object).realmGet$version();
            if (realmGet$version != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.versionIndex, rowIndex, realmGet$version, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.versionIndex, rowIndex, false);
            }
            String realmGet$location = ((RealmCellRecordRealmProxyInterface) object).realmGet$location();
            if (realmGet$location != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.locationIndex, rowIndex, realmGet$location, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.locationIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.remoteStateIndex, rowIndex, ((RealmCellRecordRealmProxyInterface) object).realmGet$remoteState(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.finalStateIndex, rowIndex, ((RealmCellRecordRealmProxyInterface) object).realmGet$finalState(), false);
        }
    }

    /**
     * Builds an unmanaged deep copy, stopping at maxDepth. Returns null when currentDepth exceeds
     * maxDepth or the source is null. The cache maps each managed source to one copy and the depth
     * it was made at, so shared or cyclic references resolve to a single copy.
     */
    public static RealmCellRecord createDetachedCopy(RealmCellRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmCellRecord unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmCellRecord();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (RealmCellRecord) cachedObject.b;
            } else {
                unmanagedObject = (RealmCellRecord) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // Deep copy of all fields - including lists and recursively copy RealmObjects.
        RealmCellRecordRealmProxyInterface unmanagedCopy = (RealmCellRecordRealmProxyInterface) unmanagedObject;
        RealmCellRecordRealmProxyInterface realmSource = (RealmCellRecordRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).l3().f();
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of logData
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$logData(null);
        } else {
            RealmList<RealmPelvaRa> managedlogDataList = realmSource.realmGet$logData();
            RealmList<RealmPelvaRa> unmanagedlogDataList = new RealmList<RealmPelvaRa>();
            unmanagedCopy.realmSet$logData(unmanagedlogDataList);
            // Items are copied one level deeper, each through the same cache, in source order.
            int nextDepth = currentDepth + 1;
            int size = managedlogDataList.size();
            for (int i = 0; i < size; i++) {
                RealmPelvaRa item = RealmPelvaRaRealmProxy.createDetachedCopy(managedlogDataList.get(i), nextDepth, maxDepth, cache);
                unmanagedlogDataList.add(item);
            }
        }

        unmanagedCopy.realmSet$oldestLogDate(realmSource.realmGet$oldestLogDate());
        unmanagedCopy.realmSet$newestLogDate(realmSource.realmGet$newestLogDate());
        unmanagedCopy.realmSet$userName(realmSource.realmGet$userName());
        unmanagedCopy.realmSet$recordName(realmSource.realmGet$recordName());
        unmanagedCopy.realmSet$version(realmSource.realmGet$version());
        unmanagedCopy.realmSet$location(realmSource.realmGet$location());
        unmanagedCopy.realmSet$remoteState(realmSource.realmGet$remoteState());
        unmanagedCopy.realmSet$finalState(realmSource.realmGet$finalState());

        return unmanagedObject;
    }

    /**
     * The constructor picks up row and column info from the context filled by g(...); a() follows
     * right after the constructor.
     */
    static RealmCellRecordRealmProxy newProxyFromRow(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        objectContext.g(realm, row, realm.v().i(RealmCellRecord.class), false, Collections.<String> emptyList());
        RealmCellRecordRealmProxy obj = new RealmCellRecordRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Rewrites every field of the existing realmObject from newObject, id included, and returns
     * the same realmObject. Nested logData items always go through copyOrUpdate with update true,
     * whatever the caller passed.
     */
    static RealmCellRecord update(Realm realm, a_2 columnInfo, RealmCellRecord realmObject, RealmCellRecord newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.R0(RealmCellRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.h(columnInfo.idIndex, ((RealmCellRecordRealmProxyInterface) newObject).realmGet$id());
        RealmList<RealmPelvaRa> logDataList = ((RealmCellRecordRealmProxyInterface) newObject).realmGet$logData();
        if (logDataList != null) {
            RealmList<RealmPelvaRa> logDataManagedList = new RealmList<RealmPelvaRa>();
            for (int i = 0; i < logDataList.size(); i++) {
                RealmPelvaRa logDataItem = logDataList.get(i);
                RealmPelvaRa cacheidLog = (RealmPelvaRa) cache.get(logDataItem);
                if (cacheidLog != null) {
                    logDataManagedList.add(cacheidLog);
                } else {
                    logDataManagedList.add(RealmPelvaRaRealmProxy.copyOrUpdate(realm, (RealmPelvaRaRealmProxy.a_2) realm.v().i(RealmPelvaRa.class), logDataItem, true, cache, flags));
                }
            }
            builder.m(columnInfo.logDataIndex, logDataManagedList);
        } else {
            // A null logData is stored as an empty list, so update removes all existing links.
            builder.m(columnInfo.logDataIndex, new RealmList<RealmPelvaRa>());
        }
        builder.c(columnInfo.oldestLogDateIndex, ((RealmCellRecordRealmProxyInterface) newObject).realmGet$oldestLogDate());
        builder.c(columnInfo.newestLogDateIndex, ((RealmCellRecordRealmProxyInterface) newObject).realmGet$newestLogDate());
        builder.n(columnInfo.userNameIndex, ((RealmCellRecordRealmProxyInterface) newObject).realmGet$userName());
        builder.n(columnInfo.recordNameIndex, ((RealmCellRecordRealmProxyInterface) newObject).realmGet$recordName());
        builder.n(columnInfo.versionIndex, ((RealmCellRecordRealmProxyInterface) newObject).realmGet$version());
        builder.n(columnInfo.locationIndex, ((RealmCellRecordRealmProxyInterface) newObject).realmGet$location());
        builder.h(columnInfo.remoteStateIndex, ((RealmCellRecordRealmProxyInterface) newObject).realmGet$remoteState());
        builder.a(columnInfo.finalStateIndex, ((RealmCellRecordRealmProxyInterface) newObject).realmGet$finalState());

        builder.p();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because every getter below reads the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmCellRecord = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logData:");
        stringBuilder.append("RealmList<RealmPelvaRa>[");
        // logData is shown only by its size, not by its elements.
        stringBuilder.append(realmGet$logData().size());
        stringBuilder.append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{oldestLogDate:");
        stringBuilder.append(realmGet$oldestLogDate() != null ? realmGet$oldestLogDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{newestLogDate:");
        stringBuilder.append(realmGet$newestLogDate() != null ? realmGet$newestLogDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userName:");
        stringBuilder.append(realmGet$userName() != null ? realmGet$userName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recordName:");
        stringBuilder.append(realmGet$recordName() != null ? realmGet$recordName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{version:");
        stringBuilder.append(realmGet$version() != null ? realmGet$version() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location:");
        stringBuilder.append(realmGet$location() != null ? realmGet$location() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remoteState:");
        stringBuilder.append(realmGet$remoteState());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{finalState:");
        stringBuilder.append(realmGet$finalState());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> l3() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and row key using the 17/31 scheme. The row key's two 32-bit
     * halves are XORed first, so key 4294967298 (high 1, low 2) contributes 3. The version is left
     * out, which still keeps equal objects at equal hashes, because equals is the stricter of the
     * two.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().j().u();
        long rowIndex = proxyState.g().H0();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check means only another RealmCellRecordRealmProxy can be equal; a plain RealmCellRecord never
        // is.
        if (o == null || getClass() != o.getClass()) return false;
        RealmCellRecordRealmProxy aRealmCellRecord = (RealmCellRecordRealmProxy)o;

        String path = proxyState.f().getPath();
        String otherPath = aRealmCellRecord.proxyState.f().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        // Beyond matching paths, both sides must agree on y() and on the version ID. Two proxies
        // of the same row read at different versions are therefore not equal.
        if (proxyState.f().y() != aRealmCellRecord.proxyState.f().y()) return false;
        if (!proxyState.f().x.getVersionID().equals(aRealmCellRecord.proxyState.f().x.getVersionID())) return false;

        String tableName = proxyState.g().j().u();
        String otherTableName = aRealmCellRecord.proxyState.g().j().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row keys are compared last, after path, version and table have been shown to match.
        if (proxyState.g().H0() != aRealmCellRecord.proxyState.g().H0()) return false;

        return true;
    }
}
