package io.realm;

import id.mit.ineom.m.android.db.MaintenanceForm;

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

@SuppressWarnings("all")
public class MaintenanceFormRealmProxy extends MaintenanceForm
    implements RealmObjectProxy, MaintenanceFormRealmProxyInterface {

    /**
     * Holds the column key of each of the nine MaintenanceForm properties, looked up by name in
     * the schema. super(9) must equal the number of fields set in the constructor.
     */
    static final class a_2 extends ColumnInfo {
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;
        long m;

        a_2(OsSchemaInfo schemaInfo) {
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("MaintenanceForm");
            this.e = b("id", "id", objectSchemaInfo);
            this.f = b("code", "code", objectSchemaInfo);
            this.g = b("name", "name", objectSchemaInfo);
            this.h = b("lastUpdate", "lastUpdate", objectSchemaInfo);
            this.i = b("siteCode", "siteCode", objectSchemaInfo);
            this.j = b("ticketNumber", "ticketNumber", objectSchemaInfo);
            this.k = b("companyName", "companyName", objectSchemaInfo);
            this.l = b("isSynchronized", "isSynchronized", objectSchemaInfo);
            this.m = b("formGroups", "formGroups", objectSchemaInfo);
        }

        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final a_2 src_ = (a_2) src;
            final a_2 dst_ = (a_2) dst;
            dst_.e = src_.e;
            dst_.f = src_.f;
            dst_.g = src_.g;
            dst_.h = src_.h;
            dst_.i = src_.i;
            dst_.j = src_.j;
            dst_.k = src_.k;
            dst_.l = src_.l;
            dst_.m = src_.m;
        }
    }

    private static final OsObjectSchemaInfo v = Y7();
    private MaintenanceFormRealmProxy.a_2 b;
    private ProxyState<MaintenanceForm> c;

    MaintenanceFormRealmProxy() {
        c.p();
    }

    @Override
    public void Y5() {
        // c is set only here, so a second call changes nothing and keeps the first context's row
        // and column info.
        if (c != null) {
            return;
        }
        // b and c's settings all come from the context in BaseRealm.D. Callers fill it before
        // creating the proxy (see f8 and Z7).
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        this.b = (MaintenanceFormRealmProxy.a_2) context.c();
        this.c = new ProxyState<MaintenanceForm>(this);
        c.r(context.e());
        c.s(context.f());
        c.o(context.b());
        c.q(context.d());
    }

    @Override
    public String realmGet$code() {
        c.f().h();
        return c.g().B0(b.f);
    }

    @Override
    public void realmSet$code(String value) {
        // When c.i() is true the value goes straight to the table by row key, and only if c.d()
        // also holds. Otherwise the call does nothing. A null value takes the Q call, never R.
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.f, row.H0(), true);
            } else {
                row.j().R(b.f, row.H0(), value, true);
            }
            return;
        }
        // Outside that path the realm check h() runs first, so a write through a closed or
        // wrong-state realm fails before touching the row.
        c.f().h();
        if (value == null) {
            c.g().B(b.f);
        } else {
            c.g().e(b.f, value);
        }
    }

    @Override
    public String realmGet$name() {
        c.f().h();
        return c.g().B0(b.g);
    }

    @Override
    public void realmSet$name(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.g, row.H0(), true);
            } else {
                row.j().R(b.g, row.H0(), value, true);
            }
            return;
        }
        c.f().h();
        if (value == null) {
            c.g().B(b.g);
        } else {
            c.g().e(b.g, value);
        }
    }

    @Override
    public String realmGet$lastUpdate() {
        c.f().h();
        return c.g().B0(b.h);
    }

    @Override
    public void realmSet$lastUpdate(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.h, row.H0(), true);
            } else {
                row.j().R(b.h, row.H0(), value, true);
            }
            return;
        }
        c.f().h();
        if (value == null) {
            c.g().B(b.h);
        } else {
            c.g().e(b.h, value);
        }
    }

    @Override
    public String realmGet$siteCode() {
        c.f().h();
        return c.g().B0(b.i);
    }

    @Override
    public void realmSet$siteCode(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.i, row.H0(), true);
            } else {
                row.j().R(b.i, row.H0(), value, true);
            }
            return;
        }
        c.f().h();
        if (value == null) {
            c.g().B(b.i);
        } else {
            c.g().e(b.i, value);
        }
    }

    @Override
    public int realmGet$id() {
        c.f().h();
        // The stored value is narrowed to int. A value outside int range would not round-trip.
        return (int) c.g().l0(b.e);
    }

    @Override
    public void realmSet$id(int value) {
        // Here a new id is dropped silently. On any other path the call throws below, even when
        // the value equals the current id.
        if (c.i()) {
            // Primary keys are not supposed to changed.
            return;
        }
        c.f().h();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$ticketNumber() {
        c.f().h();
        return c.g().B0(b.j);
    }

    @Override
    public void realmSet$ticketNumber(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.j, row.H0(), true);
            } else {
                row.j().R(b.j, row.H0(), value, true);
            }
            return;
        }
        c.f().h();
        if (value == null) {
            c.g().B(b.j);
        } else {
            c.g().e(b.j, value);
        }
    }

    @Override
    public String realmGet$companyName() {
        c.f().h();
        return c.g().B0(b.k);
    }

    @Override
    public void realmSet$companyName(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.k, row.H0(), true);
            } else {
                row.j().R(b.k, row.H0(), value, true);
            }
            return;
        }
        c.f().h();
        if (value == null) {
            c.g().B(b.k);
        } else {
            c.g().e(b.k, value);
        }
    }

    @Override
    public boolean realmGet$isSynchronized() {
        c.f().h();
        return c.g().j0(b.l);
    }

    @Override
    public void realmSet$isSynchronized(boolean value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().K(b.l, row.H0(), value, true);
            return;
        }
        c.f().h();
        c.g().d0(b.l, value);
    }

    @Override
    public String realmGet$formGroups() {
        c.f().h();
        return c.g().B0(b.m);
    }

    @Override
    public void realmSet$formGroups(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.m, row.H0(), true);
            } else {
                row.j().R(b.m, row.H0(), value, true);
            }
            return;
        }
        c.f().h();
        if (value == null) {
            c.g().B(b.m);
        } else {
            c.g().e(b.m, value);
        }
    }

    private static OsObjectSchemaInfo Y7() {
        // The 9 passed to the builder must equal the number of properties declared below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "MaintenanceForm", false, 9, 0);
        // id is the only property whose first flag is true. All lookups in this class find rows by
        // this column.
        builder.c("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.c("", "code", RealmFieldType.STRING, false, false, false);
        builder.c("", "name", RealmFieldType.STRING, false, false, false);
        builder.c("", "lastUpdate", RealmFieldType.STRING, false, false, false);
        builder.c("", "siteCode", RealmFieldType.STRING, false, false, false);
        builder.c("", "ticketNumber", RealmFieldType.STRING, false, false, false);
        builder.c("", "companyName", RealmFieldType.STRING, false, false, false);
        builder.c("", "isSynchronized", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "formGroups", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo a8() {
        return v;
    }

    public static MaintenanceFormRealmProxy.a_2 W7(OsSchemaInfo schemaInfo) {
        return new MaintenanceFormRealmProxy.a_2(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static MaintenanceForm Z7(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();

        MaintenanceForm obj = null;
        if (update) {
            Table table = realm.R0(MaintenanceForm.class);
            MaintenanceFormRealmProxy.a_2 columnInfo = (MaintenanceFormRealmProxy.a_2) realm.v().i(MaintenanceForm.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex = -1L;
            // A JSON null id skips the lookup, so rowIndex stays -1 and the object is created with
            // a null key below.
            if (!json.isNull("id")) {
                // Lookup uses getLong while creation below uses getInt.
                rowIndex = table.h(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
                try {
                    // The proxy is bound to the found row through the context; a() in finally
                    // clears it even if construction throws.
                    objectContext.g(realm, table.x(rowIndex), realm.v().i(MaintenanceForm.class), false, Collections.<String> emptyList());
                    obj = new MaintenanceFormRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false, or when no row has this id.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = realm.p0(MaintenanceForm.class, null, true, excludeFields);
                } else {
                    obj = realm.p0(MaintenanceForm.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                // A JSON object without an "id" key is never imported, whether or not update is
                // set.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // Keys absent from the JSON leave the field untouched. A key present with null sets the
        // field to null.
        if (json.has("code")) {
            if (json.isNull("code")) {
                ((MaintenanceFormRealmProxyInterface) obj).realmSet$code(null);
            } else {
                ((MaintenanceFormRealmProxyInterface) obj).realmSet$code((String) json.getString("code"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((MaintenanceFormRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((MaintenanceFormRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("lastUpdate")) {
            if (json.isNull("lastUpdate")) {
                ((MaintenanceFormRealmProxyInterface) obj).realmSet$lastUpdate(null);
            } else {
                ((MaintenanceFormRealmProxyInterface) obj).realmSet$lastUpdate((String) json.getString("lastUpdate"));
            }
        }
        if (json.has("siteCode")) {
            if (json.isNull("siteCode")) {
                ((MaintenanceFormRealmProxyInterface) obj).realmSet$siteCode(null);
            } else {
                ((MaintenanceFormRealmProxyInterface) obj).realmSet$siteCode((String) json.getString("siteCode"));
            }
        }
        if (json.has("ticketNumber")) {
            if (json.isNull("ticketNumber")) {
                ((MaintenanceFormRealmProxyInterface) obj).realmSet$ticketNumber(null);
            } else {
                ((MaintenanceFormRealmProxyInterface) obj).realmSet$ticketNumber((String) json.getString("ticketNumber"));
            }
        }
        if (json.has("companyName")) {
            if (json.isNull("companyName")) {
                ((MaintenanceFormRealmProxyInterface) obj).realmSet$companyName(null);
            } else {
                ((MaintenanceFormRealmProxyInterface) obj).realmSet$companyName((String) json.getString("companyName"));
            }
        }
        if (json.has("isSynchronized")) {
            if (json.isNull("isSynchronized")) {
                // JSON null for isSynchronized is an error, not false. This matches its last
                // schema flag in Y7 being true, as it is for id.
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSynchronized' to null.");
            } else {
                ((MaintenanceFormRealmProxyInterface) obj).realmSet$isSynchronized((boolean) json.getBoolean("isSynchronized"));
            }
        }
        if (json.has("formGroups")) {
            if (json.isNull("formGroups")) {
                ((MaintenanceFormRealmProxyInterface) obj).realmSet$formGroups(null);
            } else {
                ((MaintenanceFormRealmProxyInterface) obj).realmSet$formGroups((String) json.getString("formGroups"));
            }
        }
        return obj;
    }

    public static MaintenanceForm V7(Realm realm, MaintenanceFormRealmProxy.a_2 columnInfo, MaintenanceForm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A frozen object, or one with no realm, skips these checks and is always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).l3().f();
            // A proxy whose realm has a different c is rejected before any path check, even if the
            // paths match.
            if (otherRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same realm file: the object is already managed there and is returned as-is, not
            // duplicated.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // The cache is checked first, so one source maps to exactly one managed result within a
        // call.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MaintenanceForm) cachedRealmObject;
        }

        MaintenanceFormRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.R0(MaintenanceForm.class);
            long pkColumnIndex = columnInfo.e;
            // The id is read from the source and looked up in this table; -1 means no row has it.
            long rowIndex = table.h(pkColumnIndex, ((MaintenanceFormRealmProxyInterface) object).realmGet$id());
            if (rowIndex == -1L) {
                // update was asked for but no row matches, so U7 creates one instead of failing.
                canUpdate = false;
            } else {
                try {
                    // The context must hold the row and column info while the proxy is built, and
                    // a() clears it even if construction throws.
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new MaintenanceFormRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        if (canUpdate) {
            // g8 writes every column of object onto the existing row and returns that row's proxy,
            // not a new one.
            return g8(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return U7(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static MaintenanceForm U7(Realm realm, MaintenanceFormRealmProxy.a_2 columnInfo, MaintenanceForm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MaintenanceForm) cachedRealmObject;
        }

        MaintenanceFormRealmProxyInterface realmObjectSource = (MaintenanceFormRealmProxyInterface) newObject;
        Table table = realm.R0(MaintenanceForm.class);
        // All nine columns, id included, are given to the builder before the row is made. A new
        // column needs a line here as well as in g8.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.h(columnInfo.e, realmObjectSource.realmGet$id());
        builder.n(columnInfo.f, realmObjectSource.realmGet$code());
        builder.n(columnInfo.g, realmObjectSource.realmGet$name());
        builder.n(columnInfo.h, realmObjectSource.realmGet$lastUpdate());
        builder.n(columnInfo.i, realmObjectSource.realmGet$siteCode());
        builder.n(columnInfo.j, realmObjectSource.realmGet$ticketNumber());
        builder.n(columnInfo.k, realmObjectSource.realmGet$companyName());
        builder.a(columnInfo.l, realmObjectSource.realmGet$isSynchronized());
        builder.n(columnInfo.m, realmObjectSource.realmGet$formGroups());

        // Create the managed object and cache it under its source
        MaintenanceFormRealmProxy managedCopy = f8(realm, builder.o());
        // The managed copy is cached under its source so a second reference to the same source
        // resolves to this copy.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    public static long b8(Realm realm, MaintenanceForm object, Map<RealmModel,Long> cache) {
        // A live proxy already in a realm with the same path is not copied. Its own row key is
        // returned and no column is touched.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).l3().g().H0();
        }
        Table table = realm.R0(MaintenanceForm.class);
        long tableNativePtr = table.getNativePtr();
        MaintenanceFormRealmProxy.a_2 columnInfo = (MaintenanceFormRealmProxy.a_2) realm.v().i(MaintenanceForm.class);
        long pkColumnIndex = columnInfo.e;
        Integer primaryKeyValue = ((MaintenanceFormRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((MaintenanceFormRealmProxyInterface) object).realmGet$id());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((MaintenanceFormRealmProxyInterface) object).realmGet$id());
        } else {
            // An existing row with this id is not overwritten silently: the key goes to Table.T
            // before any field is written. Contrast d8, which reuses the row.
            Table.T(primaryKeyValue);
        }
        // The row key is cached before the fields are written, so a later lookup of this source in
        // the same pass gets this row. This holds even if a write below throws.
        cache.put(object, rowIndex);
        String realmGet$code = ((MaintenanceFormRealmProxyInterface) object).realmGet$code();
        // A null string is skipped, not written. A freshly created row keeps whatever the table
        // gives it, and nothing is cleared.
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$code, false);
        }
        String realmGet$name = ((MaintenanceFormRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$name, false);
        }
        String realmGet$lastUpdate = ((MaintenanceFormRealmProxyInterface) object).realmGet$lastUpdate();
        if (realmGet$lastUpdate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$lastUpdate, false);
        }
        String realmGet$siteCode = ((MaintenanceFormRealmProxyInterface) object).realmGet$siteCode();
        if (realmGet$siteCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$siteCode, false);
        }
        String realmGet$ticketNumber = ((MaintenanceFormRealmProxyInterface) object).realmGet$ticketNumber();
        if (realmGet$ticketNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$ticketNumber, false);
        }
        String realmGet$companyName = ((MaintenanceFormRealmProxyInterface) object).realmGet$companyName();
        if (realmGet$companyName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$companyName, false);
        }
        // The boolean column has no null case, so it is always written, including false.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.l, rowIndex, ((MaintenanceFormRealmProxyInterface) object).realmGet$isSynchronized(), false);
        String realmGet$formGroups = ((MaintenanceFormRealmProxyInterface) object).realmGet$formGroups();
        if (realmGet$formGroups != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$formGroups, false);
        }
        return rowIndex;
    }

    public static void c8(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.R0(MaintenanceForm.class);
        long tableNativePtr = table.getNativePtr();
        MaintenanceFormRealmProxy.a_2 columnInfo = (MaintenanceFormRealmProxy.a_2) realm.v().i(MaintenanceForm.class);
        long pkColumnIndex = columnInfo.e;
        MaintenanceForm object = null;
        while (objects.hasNext()) {
            object = (MaintenanceForm) objects.next();
            // Sources already in the cache are skipped, so an object that appears twice in the
            // iterator is written once. A source cached by an earlier call is not written again
            // either.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
                    // A managed source from the same path only records its row key and writes
                    // nothing.
                    cache.put(object, ((RealmObjectProxy) object).l3().g().H0());
                    continue;
                }
                Integer primaryKeyValue = ((MaintenanceFormRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((MaintenanceFormRealmProxyInterface) object).realmGet$id());
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((MaintenanceFormRealmProxyInterface) object).realmGet$id());
                } else {
                    Table.T(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$code = ((MaintenanceFormRealmProxyInterface) object).realmGet$code();
                if (realmGet$code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$code, false);
                }
                String realmGet$name = ((MaintenanceFormRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$name, false);
                }
                String realmGet$lastUpdate = ((MaintenanceFormRealmProxyInterface) object).realmGet$lastUpdate();
                if (realmGet$lastUpdate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$lastUpdate, false);
                }
                String realmGet$siteCode = ((MaintenanceFormRealmProxyInterface) object).realmGet$siteCode();
                if (realmGet$siteCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$siteCode, false);
                }
                String realmGet$ticketNumber = ((MaintenanceFormRealmProxyInterface) object).realmGet$ticketNumber();
                if (realmGet$ticketNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$ticketNumber, false);
                }
                String realmGet$companyName = ((MaintenanceFormRealmProxyInterface) object).realmGet$companyName();
                if (realmGet$companyName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$companyName, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.l, rowIndex, ((MaintenanceFormRealmProxyInterface) object).realmGet$isSynchronized(), false);
                String realmGet$formGroups = ((MaintenanceFormRealmProxyInterface) object).realmGet$formGroups();
                if (realmGet$formGroups != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$formGroups, false);
                }
            }
        }
    }

    public static long d8(Realm realm, MaintenanceForm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).l3().g().H0();
        }
        Table table = realm.R0(MaintenanceForm.class);
        long tableNativePtr = table.getNativePtr();
        MaintenanceFormRealmProxy.a_2 columnInfo = (MaintenanceFormRealmProxy.a_2) realm.v().i(MaintenanceForm.class);
        long pkColumnIndex = columnInfo.e;
        ((MaintenanceFormRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((MaintenanceFormRealmProxyInterface) object).realmGet$id());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((MaintenanceFormRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$code = ((MaintenanceFormRealmProxyInterface) object).realmGet$code();
        if (realmGet$code != null) {
            // Unlike b8, a null string here clears the stored value with nativeSetNull. After d8,
            // every column matches the source, not just the non-null ones.
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$name = ((MaintenanceFormRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$lastUpdate = ((MaintenanceFormRealmProxyInterface) object).realmGet$lastUpdate();
        if (realmGet$lastUpdate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$lastUpdate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String realmGet$siteCode = ((MaintenanceFormRealmProxyInterface) object).realmGet$siteCode();
        if (realmGet$siteCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$siteCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String realmGet$ticketNumber = ((MaintenanceFormRealmProxyInterface) object).realmGet$ticketNumber();
        if (realmGet$ticketNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$ticketNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        String realmGet$companyName = ((MaintenanceFormRealmProxyInterface) object).realmGet$companyName();
        if (realmGet$companyName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$companyName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.l, rowIndex, ((MaintenanceFormRealmProxyInterface) object).realmGet$isSynchronized(), false);
        String realmGet$formGroups = ((MaintenanceFormRealmProxyInterface) object).realmGet$formGroups();
        if (realmGet$formGroups != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$formGroups, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
        }
        return rowIndex;
    }

    public static void e8(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.R0(MaintenanceForm.class);
        long tableNativePtr = table.getNativePtr();
        MaintenanceFormRealmProxy.a_2 columnInfo = (MaintenanceFormRealmProxy.a_2) realm.v().i(MaintenanceForm.class);
        long pkColumnIndex = columnInfo.e;
        MaintenanceForm object = null;
        while (objects.hasNext()) {
            object = (MaintenanceForm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).l3().g().H0());
                    continue;
                }
                ((MaintenanceFormRealmProxyInterface) object).realmGet$id();
                // The row is looked up by id and created if absent; an existing row is reused
                // without complaint. This is what separates e8 from c8.
                long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((MaintenanceFormRealmProxyInterface) object).realmGet$id());
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((MaintenanceFormRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                String realmGet$code = ((MaintenanceFormRealmProxyInterface) object).realmGet$code();
                if (realmGet$code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$code, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
                }
                String realmGet$name = ((MaintenanceFormRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }
                String realmGet$lastUpdate = ((MaintenanceFormRealmProxyInterface) object).realmGet$lastUpdate();
                if (realmGet$lastUpdate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$lastUpdate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
                }
                String realmGet$siteCode = ((MaintenanceFormRealmProxyInterface) object).realmGet$siteCode();
                if (realmGet$siteCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$siteCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
                }
                String realmGet$ticketNumber = ((MaintenanceFormRealmProxyInterface) object).realmGet$ticketNumber();
                if (realmGet$ticketNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$ticketNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
                }
                String realmGet$companyName = ((MaintenanceFormRealmProxyInterface) object).realmGet$companyName();
                if (realmGet$companyName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$companyName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.l, rowIndex, ((MaintenanceFormRealmProxyInterface) object).realmGet$isSynchronized(), false);
                String realmGet$formGroups = ((MaintenanceFormRealmProxyInterface) object).realmGet$formGroups();
                if (realmGet$formGroups != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$formGroups, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
                }
            }
        }
    }

    public static MaintenanceForm X7(MaintenanceForm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null source, the result is null. With maxDepth 0 only the top
        // object is copied.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MaintenanceForm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MaintenanceForm();
            // The new copy is cached with the depth it was first reached at, before its fields are
            // filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (MaintenanceForm) cachedObject.b;
            } else {
                unmanagedObject = (MaintenanceForm) cachedObject.b;
                // Met again at a shallower depth: the same instance is refilled below and its
                // depth lowered. For example, cached at 2 and met at 1, a becomes 1.
                cachedObject.a = currentDepth;
            }
        }
        MaintenanceFormRealmProxyInterface unmanagedCopy = (MaintenanceFormRealmProxyInterface) unmanagedObject;
        MaintenanceFormRealmProxyInterface realmSource = (MaintenanceFormRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).l3().f();
        // The copy is a plain MaintenanceForm, so these setters are its own, not this proxy's.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$code(realmSource.realmGet$code());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$lastUpdate(realmSource.realmGet$lastUpdate());
        unmanagedCopy.realmSet$siteCode(realmSource.realmGet$siteCode());
        unmanagedCopy.realmSet$ticketNumber(realmSource.realmGet$ticketNumber());
        unmanagedCopy.realmSet$companyName(realmSource.realmGet$companyName());
        unmanagedCopy.realmSet$isSynchronized(realmSource.realmGet$isSynchronized());
        unmanagedCopy.realmSet$formGroups(realmSource.realmGet$formGroups());

        return unmanagedObject;
    }

    /**
     * The context holds realm, row and column info only around construction. It is cleared right
     * after, so it never leaks to the next proxy built from this context.
     */
    static MaintenanceFormRealmProxy f8(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        objectContext.g(realm, row, realm.v().i(MaintenanceForm.class), false, Collections.<String>emptyList());
        MaintenanceFormRealmProxy obj = new MaintenanceFormRealmProxy();
        objectContext.a();
        return obj;
    }

    static MaintenanceForm g8(Realm realm, MaintenanceFormRealmProxy.a_2 columnInfo, MaintenanceForm realmObject, MaintenanceForm newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        MaintenanceFormRealmProxyInterface realmObjectSource = (MaintenanceFormRealmProxyInterface) newObject;
        Table table = realm.R0(MaintenanceForm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // The id goes in through the builder because realmSet$id always throws outside c.i().
        builder.h(columnInfo.e, realmObjectSource.realmGet$id());
        builder.n(columnInfo.f, realmObjectSource.realmGet$code());
        builder.n(columnInfo.g, realmObjectSource.realmGet$name());
        builder.n(columnInfo.h, realmObjectSource.realmGet$lastUpdate());
        builder.n(columnInfo.i, realmObjectSource.realmGet$siteCode());
        builder.n(columnInfo.j, realmObjectSource.realmGet$ticketNumber());
        builder.n(columnInfo.k, realmObjectSource.realmGet$companyName());
        builder.a(columnInfo.l, realmObjectSource.realmGet$isSynchronized());
        builder.n(columnInfo.m, realmObjectSource.realmGet$formGroups());

        // p() writes onto the row realmObject already points to. A null string here replaces the
        // stored value, since all nine columns are passed.
        builder.p();
        return realmObject;
    }

    @Override
    public ProxyState<?> l3() {
        // Returns null until Y5 has run, since c is assigned nowhere else.
        return c;
    }

    @Override
    public String toString() {
        // An invalid object returns early, because every getter below calls c.f().h() first.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MaintenanceForm = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code:");
        // A null field prints as the text null, so output for null and for the string "null" look
        // alike.
        stringBuilder.append(realmGet$code() != null ? realmGet$code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastUpdate:");
        stringBuilder.append(realmGet$lastUpdate() != null ? realmGet$lastUpdate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{siteCode:");
        stringBuilder.append(realmGet$siteCode() != null ? realmGet$siteCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketNumber:");
        stringBuilder.append(realmGet$ticketNumber() != null ? realmGet$ticketNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyName:");
        stringBuilder.append(realmGet$companyName() != null ? realmGet$companyName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSynchronized:");
        stringBuilder.append(realmGet$isSynchronized());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formGroups:");
        stringBuilder.append(realmGet$formGroups() != null ? realmGet$formGroups() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = c.f().getPath();
        String tableName = c.g().j().u();
        long rowIndex = c.g().H0();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row key is folded into 32 bits by XOR of its halves. A row key of 0x100000002
        // gives 2 ^ 1 = 3. Only path, table name and row key feed the hash, so it stays the same
        // while field values change.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is compared, so a plain MaintenanceForm is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        MaintenanceFormRealmProxy aMaintenanceForm = (MaintenanceFormRealmProxy)o;

        final BaseRealm realm = c.f();
        final BaseRealm otherRealm = aMaintenanceForm.c.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // Both realms must also agree on y(). Otherwise the proxies differ even with the same
        // path.
        if (realm.y() != otherRealm.y()) return false;
        // Proxies of the same row at different version ids are not equal, though hashCode ignores
        // the version.
        if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) return false;

        String tableName = c.g().j().u();
        String otherTableName = aMaintenanceForm.c.g().j().u();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Same file, version and table: equal exactly when both point at the same row key.
        if (c.g().H0() != aMaintenanceForm.c.g().H0()) return false;

        return true;
    }
}
