/*
 * Binds the E_MoMGeneralInfoDataModel model to a Realm table row made of four string columns, with
 * idGeneralInfo as the primary key, plus a list of AttendeesCollectionDataModel links. Instance
 * members read and write the bound row through proxyState and the column indices in columnInfo. Y5
 * takes both from the object context that the static helpers fill just before they construct a
 * proxy. The static helpers move data into the Realm from JSON, from unmanaged objects (copy or
 * update), or by native inserts that return row indices, and they move it back out as
 * depth-limited detached copies. The copy and insert paths write the scalar columns first and then
 * the attendee list, delegating each attendee to AttendeesCollectionDataModelRealmProxy with a
 * shared cache so that an object met twice is handled once.
 */
package io.realm;

import id.mit.ineom.m.android.model.AttendeesCollectionDataModel;
import id.mit.ineom.m.android.model.E_MoMGeneralInfoDataModel;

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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the model so that its realmGet$/realmSet$ accessors go to the stored row instead of
 * to plain fields; the static members below are the per-class entry points for creating, copying
 * and inserting rows of this model.
 */
public class E_MoMGeneralInfoDataModelRealmProxy extends E_MoMGeneralInfoDataModel
    implements RealmObjectProxy, GeneralInfoDataModelRealmInterface {

    /**
     * Holds the column index of each of the five persisted properties for one schema; the proxy,
     * the JSON import and the native insert helpers all address the row through these numbers.
     */
    static final class E_MoMGeneralInfoDataModelColumnInfo extends ColumnInfo {
        /**
         * Each index is resolved by property name against the "E_MoMGeneralInfoDataModel" object
         * schema, so these numbers follow whatever column order the stored schema has, not the
         * order declared here.
         */
        long idGeneralInfoIndex;
        long discussionTopicIndex;
        long discussionLocationIndex;
        long discussionDateTimeIndex;
        long attendeesCollectionIndex;

        /**
         * super(5) matches the five indices filled below; each b(...) call passes the property
         * name twice together with the object schema looked up under the model's table name.
         */
        E_MoMGeneralInfoDataModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("E_MoMGeneralInfoDataModel");
            this.idGeneralInfoIndex = this.b("idGeneralInfo", "idGeneralInfo", objectSchemaInfo);
            this.discussionTopicIndex = this.b("discussionTopic", "discussionTopic", objectSchemaInfo);
            this.discussionLocationIndex = this.b("discussionLocation", "discussionLocation", objectSchemaInfo);
            this.discussionDateTimeIndex = this.b("discussionDateTime", "discussionDateTime", objectSchemaInfo);
            this.attendeesCollectionIndex = this.b("attendeesCollection", "attendeesCollection", objectSchemaInfo);
        }

        /**
         * Copies all five indices from src to dst; both must be this subclass, otherwise the casts
         * throw ClassCastException, and any new column must also be added here or dst keeps a
         * stale index.
         */
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst){
            final E_MoMGeneralInfoDataModelColumnInfo srcInfo = (E_MoMGeneralInfoDataModelColumnInfo) src;
            final E_MoMGeneralInfoDataModelColumnInfo dstInfo = (E_MoMGeneralInfoDataModelColumnInfo) dst;
            dstInfo.idGeneralInfoIndex = srcInfo.idGeneralInfoIndex;
            dstInfo.discussionTopicIndex = srcInfo.discussionTopicIndex;
            dstInfo.discussionLocationIndex = srcInfo.discussionLocationIndex;
            dstInfo.discussionDateTimeIndex = srcInfo.discussionDateTimeIndex;
            dstInfo.attendeesCollectionIndex = srcInfo.attendeesCollectionIndex;
        }
    }

    /**
     * Set once by Y5 and then only read; every getter and setter relies on these indices matching
     * the table behind proxyState.
     */
    private E_MoMGeneralInfoDataModelColumnInfo columnInfo;
    /**
     * Null until Y5 runs; Y5 uses that null as its "already initialised" test.
     */
    private ProxyState<E_MoMGeneralInfoDataModel> proxyState;
    /**
     * Lazily built wrapper around the stored attendee list; once created, the same instance is
     * returned by every later realmGet$attendeesCollection call on this proxy.
     */
    private RealmList<AttendeesCollectionDataModel> attendeesCollectionList;

    /**
     * proxyState must already be non-null here, because this body dereferences it; Y5 is the only
     * place in this class that assigns it.
     */
    E_MoMGeneralInfoDataModelRealmProxy() {
        proxyState.p();
    }

    /**
     * Callers in this class fill BaseRealm.D.get() with g(...) just before new
     * E_MoMGeneralInfoDataModelRealmProxy() and clear it with a() afterwards. Y5 copies the column
     * info and the four context values from there, so it binds the intended row only if it runs
     * between those calls. A second call returns at once and keeps the first binding.
     */
    @Override
    public void Y5() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        this.columnInfo = (E_MoMGeneralInfoDataModelColumnInfo) context.c();
        this.proxyState = new ProxyState<E_MoMGeneralInfoDataModel>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * The four string getters share one pattern: call proxyState.f().h(), then return what the
     * bound row's B0 gives for that property's column index, cast to String; a null result means
     * the column holds null.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$idGeneralInfo() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().B0(columnInfo.idGeneralInfoIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$discussionTopic() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().B0(columnInfo.discussionTopicIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$discussionLocation() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().B0(columnInfo.discussionLocationIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$discussionDateTime() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().B0(columnInfo.discussionDateTimeIndex);
    }

    /**
     * The first call wraps the row's OsList for the attendee column in a RealmList tied to this
     * proxy's realm and caches it. Later calls return that same object, so changes made through it
     * are seen by every caller holding it.
     */
    @Override
    public RealmList<AttendeesCollectionDataModel> realmGet$attendeesCollection() {
        proxyState.f().h();
        // use the cached value if available
        if (attendeesCollectionList != null) {
            return attendeesCollectionList;
        } else {
            OsList osList = proxyState.g().m0(columnInfo.attendeesCollectionIndex);
            attendeesCollectionList = new RealmList<AttendeesCollectionDataModel>(AttendeesCollectionDataModel.class, osList, proxyState.f());
            return attendeesCollectionList;
        }
    }

    /**
     * The primary key is read-only on a bound proxy. When proxyState.i() is true the new value is
     * silently ignored; otherwise the method calls proxyState.f().h() and then throws
     * RealmException, so a key change never reaches the row.
     */
    @Override
    public void realmSet$idGeneralInfo(String value) {
        if (proxyState.i()) {
            // Primary Key
            return;
        }
        proxyState.f().h();
        throw new RealmException("Primary key field 'idGeneralInfo' cannot be changed after object was created.");
    }

    /**
     * Takes one of two routes depending on proxyState.i(). When it is false, the value goes
     * straight into the row, with null routed to B and any other string to e. When it is true, the
     * write happens only if proxyState.d() also holds, and it goes through the row's table with
     * the row index. If neither route applies, the value is dropped without error.
     */
    @Override
    public void realmSet$discussionTopic(String value) {
        if (!proxyState.i()) {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.discussionTopicIndex);
                return;
            }
            proxyState.g().e(columnInfo.discussionTopicIndex, value);
            return;
        }

        // This route skips proxyState.f().h() and addresses the cell as table plus row.H0(), with
        // Q for null and R for a string, both given true as their last argument.
        if (proxyState.d()) {
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.discussionTopicIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.discussionTopicIndex, row.H0(), value, true);
            }
        }
    }

    /**
     * Same two-route logic as realmSet$discussionTopic, applied to the discussionLocation column;
     * null and non-null values again take separate calls.
     */
    @Override
    public void realmSet$discussionLocation(String value) {
        if (!proxyState.i()) {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.discussionLocationIndex);
                return;
            }
            proxyState.g().e(columnInfo.discussionLocationIndex, value);
            return;
        }

        if (proxyState.d()) {
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.discussionLocationIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.discussionLocationIndex, row.H0(), value, true);
            }
        }
    }

    /**
     * Same two-route logic as realmSet$discussionTopic, applied to the discussionDateTime column.
     */
    @Override
    public void realmSet$discussionDateTime(String value) {
        if (!proxyState.i()) {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.discussionDateTimeIndex);
                return;
            }
            proxyState.g().e(columnInfo.discussionDateTimeIndex, value);
            return;
        }

        if (proxyState.d()) {
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.discussionDateTimeIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.discussionDateTimeIndex, row.H0(), value, true);
            }
        }
    }

    /**
     * Replaces the stored attendee links with the rows behind value, keeping its order. When
     * proxyState.i() is true, there are three outcomes. If d() is false, nothing is written. If
     * e() lists "attendeesCollection", nothing is written either. Otherwise, when value is
     * non-null and F1() is false, value is first rebuilt so that every unmanaged item is swapped
     * for the result of realm.X(item).
     */
    @Override
    public void realmSet$attendeesCollection(RealmList<AttendeesCollectionDataModel> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (proxyState.e().contains("attendeesCollection")) {
                return;
            }

            // Null items and already managed items are carried over unchanged, so the rebuilt list
            // has the same length and order as the one passed in.
            boolean changeToUnmanaged = (value != null && !value.F1());
            if (changeToUnmanaged) {
                Realm realm = (Realm) proxyState.f();
                RealmList<AttendeesCollectionDataModel> newList = new RealmList<>();
                for (AttendeesCollectionDataModel item : value) {
                    if (item == null || RealmObject.isManaged(item)) {
                        newList.add(item);
                    } else {
                        newList.add(realm.X(item));
                    }
                }
                value = newList;
            }
        }

        // Each linked item must belong to this realm: proxyState.c(linkedObject) is run on it
        // before its row index (l3().g().H0()) is written into the list.
        proxyState.f().h();
        OsList links = proxyState.g().m0(columnInfo.attendeesCollectionIndex);
        // When the lengths match, each position is overwritten in place with a0. For example,
        // three stored links and a new list of three give three positional writes and no removals.
        if (value != null && value.size() == links.d0()) {
            // For lists of equal lengths, set each element directly
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                AttendeesCollectionDataModel linkedObject = value.get(i);
                proxyState.c(linkedObject);
                links.a0(i, ((RealmObjectProxy) linkedObject).l3().g().H0());
            }
        } else {
            // Otherwise the stored list is emptied with N() and refilled by appending. For
            // example, three stored links and a new list of two give a list of two. A null value
            // leaves the stored list empty.
            links.N();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                AttendeesCollectionDataModel linkedObject = value.get(i);
                proxyState.c(linkedObject);
                links.l(((RealmObjectProxy) linkedObject).l3().g().H0());
            }
        }
    }

    /**
     * Builds a one-line dump of the row, such as E_MoMGeneralInfoDataModel =
     * proxy[{idGeneralInfo:A1},{discussionTopic:null},...,{attendeesCollection:RealmList<AttendeesCollectionDataModel>[2]}].
     * Each getter runs twice per non-null field, and for the list only its size is printed.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object for which RealmObject.isValid is false is never read; the method returns the
        // fixed text instead, so none of the getters run.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("E_MoMGeneralInfoDataModel = proxy[");
        stringBuilder.append("{idGeneralInfo:");
        stringBuilder.append(realmGet$idGeneralInfo() != null ? realmGet$idGeneralInfo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discussionTopic:");
        stringBuilder.append(realmGet$discussionTopic() != null ? realmGet$discussionTopic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discussionLocation:");
        stringBuilder.append(realmGet$discussionLocation() != null ? realmGet$discussionLocation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discussionDateTime:");
        stringBuilder.append(realmGet$discussionDateTime() != null ? realmGet$discussionDateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attendeesCollection:");
        stringBuilder.append("RealmList<AttendeesCollectionDataModel>[").append(realmGet$attendeesCollection().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes proxyState; the insert, copy and list-setting code reaches another object's row
     * index through l3().g().H0().
     */
    @Override
    public ProxyState<?> l3() {
        return proxyState;
    }

    /**
     * Combines the realm path, the table name and the row index, so two proxies over the same row
     * hash alike whatever their field values are.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().j().u();
        long rowIndex = proxyState.g().H0();

        // Start 17, then multiply by 31 and add each part; a null path or table name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves; for rowIndex
        // 5 the high half is 0, so 5 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they share the realm path, the y() value, the version ID,
     * the table name and the row index; the values stored in the columns are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is compared exactly, so an unmanaged E_MoMGeneralInfoDataModel is never equal
        // to a proxy, even one holding the same data.
        if (o == null || getClass() != o.getClass()) return false;
        E_MoMGeneralInfoDataModelRealmProxy aE_MoMGeneralInfoDataModel = (E_MoMGeneralInfoDataModelRealmProxy)o;

        String path = proxyState.f().getPath();
        String otherPath = aE_MoMGeneralInfoDataModel.proxyState.f().getPath();
        // The path test accepts two null paths as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        if (proxyState.f().y() != aE_MoMGeneralInfoDataModel.proxyState.f().y()) {
            return false;
        }

        // Different version IDs make two proxies over the same row unequal.
        if (!proxyState.f().x.getVersionID().equals(aE_MoMGeneralInfoDataModel.proxyState.f().x.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().j().u();
        String otherTableName = aE_MoMGeneralInfoDataModel.proxyState.g().j().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().H0() != aE_MoMGeneralInfoDataModel.proxyState.g().H0()) return false;

        return true;
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the class under the name "E_MoMGeneralInfoDataModel" with 5 persisted
        // properties and 0 computed ones; those counts must change whenever a property is added or
        // removed below.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "E_MoMGeneralInfoDataModel", false, 5, 0);
        // Only idGeneralInfo gets true in the first flag, which matches its use as the primary-key
        // column everywhere else in this class.
        builder.c("", "idGeneralInfo", RealmFieldType.STRING, true, false, false);
        builder.c("", "discussionTopic", RealmFieldType.STRING, false, false, false);
        builder.c("", "discussionLocation", RealmFieldType.STRING, false, false, false);
        builder.c("", "discussionDateTime", RealmFieldType.STRING, false, false, false);
        // The attendee list is declared as a LIST linking to the "AttendeesCollectionDataModel"
        // class, so that class must be in the same schema.
        builder.b("", "attendeesCollection", RealmFieldType.LIST, "AttendeesCollectionDataModel");
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves a fresh set of column indices against the given schema info by running the
     * ColumnInfo constructor above.
     */
    public static E_MoMGeneralInfoDataModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new E_MoMGeneralInfoDataModelColumnInfo(schemaInfo);
    }

    /**
     * Creates a row from json, or with update true first tries to reuse the row whose key matches.
     * For example, {"idGeneralInfo":"A1","discussionTopic":null} with update false creates row A1,
     * sets its topic to null, and leaves location, date-time and the list untouched. Keys that are
     * absent from the JSON are skipped and never written as null.
     */
    public static E_MoMGeneralInfoDataModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        E_MoMGeneralInfoDataModelRealmProxy obj = null;
        if (update) {
            Table table = realm.R0(E_MoMGeneralInfoDataModel.class);
            long pkColumnIndex = ((E_MoMGeneralInfoDataModelColumnInfo) realm.v().i(E_MoMGeneralInfoDataModel.class)).idGeneralInfoIndex;
            long rowIndex;
            // A JSON null key is matched against the row whose key column is null, through
            // table.i; a string key is matched through table.j. A result of -1 means no match.
            if (json.isNull("idGeneralInfo")) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, json.getString("idGeneralInfo"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
                // The try/finally makes sure objectContext.a() runs even if constructing the proxy
                // throws, so the context does not stay filled for the next construction.
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.v().i(E_MoMGeneralInfoDataModel.class), false, Collections.<String> emptyList());
                    obj = new E_MoMGeneralInfoDataModelRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or no row matched; in that case the key field is required,
        // and a JSON object without it throws IllegalArgumentException before anything is written.
        if (obj == null) {
            // The attendee list is put in excludeFields when the JSON carries it, and it is then
            // filled from the JSON further down.
            if (json.has("attendeesCollection")) {
                excludeFields.add("attendeesCollection");
            }
            if (!json.has("idGeneralInfo")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'idGeneralInfo'.");
            }
            if (json.isNull("idGeneralInfo")) {
                obj = (E_MoMGeneralInfoDataModelRealmProxy) realm.p0(E_MoMGeneralInfoDataModel.class, null, true, excludeFields);
            } else {
                obj = (E_MoMGeneralInfoDataModelRealmProxy) realm.p0(E_MoMGeneralInfoDataModel.class, json.getString("idGeneralInfo"), true, excludeFields);
            }
        }

        // Each scalar key is applied only if present: a JSON null writes null through the setter,
        // and anything else is read with getString.
        if (json.has("discussionTopic")) {
            if (json.isNull("discussionTopic")) {
                obj.realmSet$discussionTopic(null);
            } else {
                obj.realmSet$discussionTopic(json.getString("discussionTopic"));
            }
        }
        if (json.has("discussionLocation")) {
            if (json.isNull("discussionLocation")) {
                obj.realmSet$discussionLocation(null);
            } else {
                obj.realmSet$discussionLocation(json.getString("discussionLocation"));
            }
        }
        if (json.has("discussionDateTime")) {
            if (json.isNull("discussionDateTime")) {
                obj.realmSet$discussionDateTime(null);
            } else {
                obj.realmSet$discussionDateTime(json.getString("discussionDateTime"));
            }
        }
        // A JSON null list goes to realmSet$attendeesCollection(null), which empties the stored
        // list; a JSON array first clears the list and then appends one entry per element.
        if (json.has("attendeesCollection")) {
            if (json.isNull("attendeesCollection")) {
                obj.realmSet$attendeesCollection(null);
            } else {
                obj.realmGet$attendeesCollection().clear();
                JSONArray array = json.getJSONArray("attendeesCollection");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is created or updated through the attendee proxy with the same
                    // update flag, so nested rows follow the parent's choice between matching and
                    // creating.
                    AttendeesCollectionDataModel item = AttendeesCollectionDataModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$attendeesCollection().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Returns object unchanged if it is already bound to this realm's path. Otherwise it returns
     * the proxy cached for object, updates the row whose key matches when update is true, or
     * creates a new row through copy. Objects from a realm with a different c value are refused
     * with IllegalArgumentException.
     */
    public static E_MoMGeneralInfoDataModel copyOrUpdate(Realm realm, E_MoMGeneralInfoDataModelColumnInfo columnInfo, E_MoMGeneralInfoDataModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip the shortcut and are copied like unmanaged ones, even if they come
        // from the same path.
        boolean alreadyInRealmOrNotManaged = object instanceof RealmObjectProxy && !RealmObject.isFrozen(object);
        if (alreadyInRealmOrNotManaged && ((RealmObjectProxy) object).l3().f() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).l3().f();
            if (otherRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                    " threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // The cache maps source objects to the proxies made for them during one operation, so a
        // source reached twice, for example through two attendee lists, yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (E_MoMGeneralInfoDataModel) cachedRealmObject;
        } else {
            E_MoMGeneralInfoDataModel realmObject = null;
            boolean canUpdate = update;
            // canUpdate starts as the caller's update flag and becomes false when no row has this
            // key, so a missing row falls back to copy.
            if (canUpdate) {
                Table table = realm.R0(E_MoMGeneralInfoDataModel.class);
                long pkColumnIndex = columnInfo.idGeneralInfoIndex;
                String value = ((GeneralInfoDataModelRealmInterface) object).realmGet$idGeneralInfo();
                long rowIndex = -1L;
                // A null key looks for the row whose key column is null; a non-null key looks for
                // an exact string match.
                if (value == null) {
                    rowIndex = table.i(pkColumnIndex);
                } else {
                    rowIndex = table.j(pkColumnIndex, value);
                }
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new E_MoMGeneralInfoDataModelRealmProxy();
                        // The proxy is cached before update runs, so any nested reference back to
                        // object resolves to this proxy instead of starting another lookup.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.a();
                    }
                }
            }
            // update rewrites the existing row from object; copy creates a new row, with the
            // update flag passed on to the attendee items.
            return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from newObject's current values and returns its proxy; a source already in
     * the cache returns that proxy without creating anything.
     */
    public static E_MoMGeneralInfoDataModel copy(Realm realm, E_MoMGeneralInfoDataModelColumnInfo columnInfo, E_MoMGeneralInfoDataModel newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (E_MoMGeneralInfoDataModel) cachedRealmObject;
        } else {
            Table table = realm.R0(E_MoMGeneralInfoDataModel.class);
            // The builder collects the four string values, including the key, and builder.o() then
            // yields the row that newProxyInstance binds.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.n(columnInfo.idGeneralInfoIndex, ((GeneralInfoDataModelRealmInterface) newObject).realmGet$idGeneralInfo());
            builder.n(columnInfo.discussionTopicIndex, ((GeneralInfoDataModelRealmInterface) newObject).realmGet$discussionTopic());
            builder.n(columnInfo.discussionLocationIndex, ((GeneralInfoDataModelRealmInterface) newObject).realmGet$discussionLocation());
            builder.n(columnInfo.discussionDateTimeIndex, ((GeneralInfoDataModelRealmInterface) newObject).realmGet$discussionDateTime());

            // Create the row and cache its proxy before copying the list
            E_MoMGeneralInfoDataModelRealmProxy realmObject = newProxyInstance(realm, builder.o());
            // Caching before the list is copied lets an attendee graph that points back to
            // newObject reuse this new proxy instead of recursing into copy again.
            cache.put(newObject, realmObject);
            RealmList<AttendeesCollectionDataModel> attendeesCollectionList = ((GeneralInfoDataModelRealmInterface) newObject).realmGet$attendeesCollection();
            // A null source list leaves the new row's list as created; a non-null one is cleared
            // and refilled in source order.
            if (attendeesCollectionList != null) {
                RealmList<AttendeesCollectionDataModel> attendeesCollectionRealmList = ((GeneralInfoDataModelRealmInterface) realmObject).realmGet$attendeesCollection();
                attendeesCollectionRealmList.clear();
                for (int i = 0; i < attendeesCollectionList.size(); i++) {
                    AttendeesCollectionDataModel attendeesCollectionItem = attendeesCollectionList.get(i);
                    // Items already copied in this operation are linked again; the others go
                    // through the attendee proxy's copyOrUpdate with this call's update flag.
                    AttendeesCollectionDataModel cacheattendeesCollection = (AttendeesCollectionDataModel) cache.get(attendeesCollectionItem);
                    if (cacheattendeesCollection != null) {
                        attendeesCollectionRealmList.add(cacheattendeesCollection);
                    } else {
                        attendeesCollectionRealmList.add(AttendeesCollectionDataModelRealmProxy.copyOrUpdate(realm, (AttendeesCollectionDataModelRealmProxy.AttendeesCollectionDataModelColumnInfo) realm.v().i(AttendeesCollectionDataModel.class), attendeesCollectionItem, update, cache, flags));
                    }
                }
            }

            return realmObject;
        }
    }

    /**
     * Writes object into the table through native calls and returns its row index. An object
     * already bound to this realm's path (and not frozen) returns its existing index and writes
     * nothing. Null string fields are skipped rather than written as null.
     */
    public static long insert(Realm realm, E_MoMGeneralInfoDataModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).l3().g().H0();
        }
        Table table = realm.R0(E_MoMGeneralInfoDataModel.class);
        long tableNativePtr = table.getNativePtr();
        E_MoMGeneralInfoDataModelColumnInfo columnInfo = (E_MoMGeneralInfoDataModelColumnInfo) realm.v().i(E_MoMGeneralInfoDataModel.class);
        long pkColumnIndex = columnInfo.idGeneralInfoIndex;
        String primaryKeyValue = ((GeneralInfoDataModelRealmInterface) object).realmGet$idGeneralInfo();
        long rowIndex = -1L;
        // The key lookup mirrors copyOrUpdate: a null key finds the null-key row, a string key
        // finds an exact match, and -1 means no such row exists.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // With no match, a new row is created with its key set; when a row with this key already
        // exists, the key is handed to Table.T and no row is created.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.T(primaryKeyValue);
        }
        // The row index is cached before the attendee list is walked, so an attendee that leads
        // back to object reuses this index.
        cache.put(object, rowIndex);
        String realmGet$discussionTopic = ((GeneralInfoDataModelRealmInterface) object).realmGet$discussionTopic();
        if (realmGet$discussionTopic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discussionTopicIndex, rowIndex, realmGet$discussionTopic, false);
        }
        String realmGet$discussionLocation = ((GeneralInfoDataModelRealmInterface) object).realmGet$discussionLocation();
        if (realmGet$discussionLocation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discussionLocationIndex, rowIndex, realmGet$discussionLocation, false);
        }
        String realmGet$discussionDateTime = ((GeneralInfoDataModelRealmInterface) object).realmGet$discussionDateTime();
        if (realmGet$discussionDateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discussionDateTimeIndex, rowIndex, realmGet$discussionDateTime, false);
        }

        // Each attendee's row index is appended to the list; attendees seen earlier in this
        // operation reuse their cached index, and the others are inserted through the attendee
        // proxy.
        RealmList<AttendeesCollectionDataModel> attendeesCollectionList = ((GeneralInfoDataModelRealmInterface) object).realmGet$attendeesCollection();
        if (attendeesCollectionList != null) {
            OsList attendeesCollectionOsList = new OsList(table.x(rowIndex), columnInfo.attendeesCollectionIndex);
               for (AttendeesCollectionDataModel attendeesCollectionItem : attendeesCollectionList) {
                Long cacheItemIndexattendeesCollection = cache.get(attendeesCollectionItem);
                if (cacheItemIndexattendeesCollection == null) {
                    cacheItemIndexattendeesCollection = AttendeesCollectionDataModelRealmProxy.insert(realm, attendeesCollectionItem, cache);
                }
                attendeesCollectionOsList.l(cacheItemIndexattendeesCollection);
            }
        }

        return rowIndex;
    }

    /**
     * Runs the same steps as insert for each object in the iterator, sharing one table lookup and
     * one column-info lookup across the whole loop; it returns nothing, and the caller reads the
     * row indices from cache.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.R0(E_MoMGeneralInfoDataModel.class);
        long tableNativePtr = table.getNativePtr();
        E_MoMGeneralInfoDataModelColumnInfo columnInfo = (E_MoMGeneralInfoDataModelColumnInfo) realm.v().i(E_MoMGeneralInfoDataModel.class);
        long pkColumnIndex = columnInfo.idGeneralInfoIndex;
        while (objects.hasNext()) {
            E_MoMGeneralInfoDataModel object = (E_MoMGeneralInfoDataModel) objects.next();
            // An object already in the cache, whether a duplicate in the iterator or one reached
            // earlier through another object, is skipped, so it is written once.
            if(cache.containsKey(object)) {
                continue;
            }
            // An object bound to this realm's path is recorded with its existing row index and not
            // written again.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).l3().g().H0());
                continue;
            }
            GeneralInfoDataModelRealmInterface eMoMGeneralInfoDataModel = (GeneralInfoDataModelRealmInterface) object;
            String primaryKeyValue = eMoMGeneralInfoDataModel.realmGet$idGeneralInfo();
            long rowIndex = -1L;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            // As in insert, only a key with no existing row produces a new row; an existing key
            // goes to Table.T.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                Table.T(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$discussionTopic = eMoMGeneralInfoDataModel.realmGet$discussionTopic();
            if (realmGet$discussionTopic != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.discussionTopicIndex, rowIndex, realmGet$discussionTopic, false);
            }
            String realmGet$discussionLocation = eMoMGeneralInfoDataModel.realmGet$discussionLocation();
            if (realmGet$discussionLocation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.discussionLocationIndex, rowIndex, realmGet$discussionLocation, false);
            }
            String realmGet$discussionDateTime = eMoMGeneralInfoDataModel.realmGet$discussionDateTime();
            if (realmGet$discussionDateTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.discussionDateTimeIndex, rowIndex, realmGet$discussionDateTime, false);
            }

            // Attendee indices are appended to the row's list in iteration order; a cached index
            // is reused, and the others come from the attendee proxy's insert.
            RealmList<AttendeesCollectionDataModel> attendeesCollectionList = eMoMGeneralInfoDataModel.realmGet$attendeesCollection();
            if (attendeesCollectionList != null) {
                OsList attendeesCollectionOsList = new OsList(table.x(rowIndex), columnInfo.attendeesCollectionIndex);
                for (AttendeesCollectionDataModel attendeesCollectionItem : attendeesCollectionList) {
                    Long cacheItemIndexattendeesCollection = cache.get(attendeesCollectionItem);
                    if (cacheItemIndexattendeesCollection == null) {
                        cacheItemIndexattendeesCollection = AttendeesCollectionDataModelRealmProxy.insert(realm, attendeesCollectionItem, cache);
                    }
                    attendeesCollectionOsList.l(cacheItemIndexattendeesCollection);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is reused and overwritten, and every
     * string field is written, including nulls, so stale values in that row are cleared.
     */
    public static long insertOrUpdate(Realm realm, E_MoMGeneralInfoDataModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).l3().g().H0();
        }
        Table table = realm.R0(E_MoMGeneralInfoDataModel.class);
        long tableNativePtr = table.getNativePtr();
        E_MoMGeneralInfoDataModelColumnInfo columnInfo = (E_MoMGeneralInfoDataModelColumnInfo) realm.v().i(E_MoMGeneralInfoDataModel.class);
        long pkColumnIndex = columnInfo.idGeneralInfoIndex;
        String primaryKeyValue = ((GeneralInfoDataModelRealmInterface) object).realmGet$idGeneralInfo();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row; unlike insert, an existing key is simply reused.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // Null values are written explicitly with nativeSetNull because the row may already hold
        // an older value.
        String realmGet$discussionTopic = ((GeneralInfoDataModelRealmInterface) object).realmGet$discussionTopic();
        if (realmGet$discussionTopic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discussionTopicIndex, rowIndex, realmGet$discussionTopic, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.discussionTopicIndex, rowIndex, false);
        }
        String realmGet$discussionLocation = ((GeneralInfoDataModelRealmInterface) object).realmGet$discussionLocation();
        if (realmGet$discussionLocation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discussionLocationIndex, rowIndex, realmGet$discussionLocation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.discussionLocationIndex, rowIndex, false);
        }
        String realmGet$discussionDateTime = ((GeneralInfoDataModelRealmInterface) object).realmGet$discussionDateTime();
        if (realmGet$discussionDateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discussionDateTimeIndex, rowIndex, realmGet$discussionDateTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.discussionDateTimeIndex, rowIndex, false);
        }

        // The stored list is synced with the object's list: the same lengths mean positional
        // overwrites with a0, and different lengths mean the list is cleared with N() and refilled
        // by appending.
        OsList attendeesCollectionOsList = new OsList(table.x(rowIndex), columnInfo.attendeesCollectionIndex);
        RealmList<AttendeesCollectionDataModel> attendeesCollectionList = ((GeneralInfoDataModelRealmInterface) object).realmGet$attendeesCollection();
        // For example, a stored list of 2 and a source list of 2 give two overwrites; a stored
        // list of 2 and a source list of 3 give a clear and three appends.
        if (attendeesCollectionList != null && attendeesCollectionList.size() == attendeesCollectionOsList.d0()) {
            // For lists of equal lengths, set each element directly
            int objectCount = attendeesCollectionList.size();
            for (int i = 0; i < objectCount; i++) {
                AttendeesCollectionDataModel attendeesCollectionItem = attendeesCollectionList.get(i);
                Long cacheItemIndexattendeesCollection = cache.get(attendeesCollectionItem);
                if (cacheItemIndexattendeesCollection == null) {
                    cacheItemIndexattendeesCollection = AttendeesCollectionDataModelRealmProxy.insertOrUpdate(realm, attendeesCollectionItem, cache);
                }
                attendeesCollectionOsList.a0(i, cacheItemIndexattendeesCollection);
            }
        } else {
            // A null source list leaves the stored list empty after the clear.
            attendeesCollectionOsList.N();
            if (attendeesCollectionList != null) {
               for (AttendeesCollectionDataModel attendeesCollectionItem : attendeesCollectionList) {
                    Long cacheItemIndexattendeesCollection = cache.get(attendeesCollectionItem);
                    if (cacheItemIndexattendeesCollection == null) {
                        cacheItemIndexattendeesCollection = AttendeesCollectionDataModelRealmProxy.insertOrUpdate(realm, attendeesCollectionItem, cache);
                    }
                    attendeesCollectionOsList.l(cacheItemIndexattendeesCollection);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: each object in the iterator is matched on its key, created if
     * missing, and overwritten in full, with the row indices collected in cache.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.R0(E_MoMGeneralInfoDataModel.class);
        long tableNativePtr = table.getNativePtr();
        E_MoMGeneralInfoDataModelColumnInfo columnInfo = (E_MoMGeneralInfoDataModelColumnInfo) realm.v().i(E_MoMGeneralInfoDataModel.class);
        long pkColumnIndex = columnInfo.idGeneralInfoIndex;
        while (objects.hasNext()) {
            E_MoMGeneralInfoDataModel object = (E_MoMGeneralInfoDataModel) objects.next();
            // Objects already in the cache are skipped, so an object listed twice is written only
            // once per call.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).l3().g().H0());
                continue;
            }
            GeneralInfoDataModelRealmInterface eMoMGeneralInfoDataModel = (GeneralInfoDataModelRealmInterface) object;
            String primaryKeyValue = eMoMGeneralInfoDataModel.realmGet$idGeneralInfo();
            long rowIndex = -1L;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            // An existing key keeps its row; the fields written below replace its contents.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$discussionTopic = eMoMGeneralInfoDataModel.realmGet$discussionTopic();
            if (realmGet$discussionTopic != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.discussionTopicIndex, rowIndex, realmGet$discussionTopic, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.discussionTopicIndex, rowIndex, false);
            }
            String realmGet$discussionLocation = eMoMGeneralInfoDataModel.realmGet$discussionLocation();
            if (realmGet$discussionLocation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.discussionLocationIndex, rowIndex, realmGet$discussionLocation, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.discussionLocationIndex, rowIndex, false);
            }
            String realmGet$discussionDateTime = eMoMGeneralInfoDataModel.realmGet$discussionDateTime();
            if (realmGet$discussionDateTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.discussionDateTimeIndex, rowIndex, realmGet$discussionDateTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.discussionDateTimeIndex, rowIndex, false);
            }

            // The same length-based sync as insertOrUpdate; attendees go through the attendee
            // proxy's insertOrUpdate unless their index is already cached.
            OsList attendeesCollectionOsList = new OsList(table.x(rowIndex), columnInfo.attendeesCollectionIndex);
            RealmList<AttendeesCollectionDataModel> attendeesCollectionList = eMoMGeneralInfoDataModel.realmGet$attendeesCollection();
            if (attendeesCollectionList != null && attendeesCollectionList.size() == attendeesCollectionOsList.d0()) {
                // For lists of equal lengths, set each element directly
                int objectCount = attendeesCollectionList.size();
                for (int i = 0; i < objectCount; i++) {
                    AttendeesCollectionDataModel attendeesCollectionItem = attendeesCollectionList.get(i);
                    Long cacheItemIndexattendeesCollection = cache.get(attendeesCollectionItem);
                    if (cacheItemIndexattendeesCollection == null) {
                        cacheItemIndexattendeesCollection = AttendeesCollectionDataModelRealmProxy.insertOrUpdate(realm, attendeesCollectionItem, cache);
                    }
                    attendeesCollectionOsList.a0(i, cacheItemIndexattendeesCollection);
                }
            } else {
                attendeesCollectionOsList.N();
                if (attendeesCollectionList != null) {
                    for (AttendeesCollectionDataModel attendeesCollectionItem : attendeesCollectionList) {
                        Long cacheItemIndexattendeesCollection = cache.get(attendeesCollectionItem);
                        if (cacheItemIndexattendeesCollection == null) {
                            cacheItemIndexattendeesCollection = AttendeesCollectionDataModelRealmProxy.insertOrUpdate(realm, attendeesCollectionItem, cache);
                        }
                        attendeesCollectionOsList.l(cacheItemIndexattendeesCollection);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject down to maxDepth links. It returns null when
     * realmObject is null or currentDepth is past maxDepth. The cache maps each managed object to
     * its copy and the depth it was met at, so shared attendees become shared copies.
     */
    public static E_MoMGeneralInfoDataModel createDetachedCopy(E_MoMGeneralInfoDataModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // On the first visit a blank unmanaged object is cached together with currentDepth before
        // its fields are filled, so cycles end at this entry.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        E_MoMGeneralInfoDataModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new E_MoMGeneralInfoDataModel();

            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // An object seen before at the same or a shallower depth is returned as is; its
                // copy already covers at least as many levels.
                return (E_MoMGeneralInfoDataModel) cachedObject.b;
            }
            // An object seen before at a deeper level is filled again at this shallower depth. For
            // example, cached at depth 2 and met again at depth 1, the same instance is reused,
            // its depth is set to 1, and it gets one more level of attendees.
            unmanagedObject = (E_MoMGeneralInfoDataModel) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        GeneralInfoDataModelRealmInterface unmanagedCopy = (GeneralInfoDataModelRealmInterface) unmanagedObject;
        Realm realm= (Realm) ((RealmObjectProxy) realmObject).l3().f();
        GeneralInfoDataModelRealmInterface realmSource = (GeneralInfoDataModelRealmInterface) realmObject;
        // The four scalar fields, the key included, are copied through the plain model setters on
        // the unmanaged object.
        unmanagedCopy.realmSet$idGeneralInfo(realmSource.realmGet$idGeneralInfo());
        unmanagedCopy.realmSet$discussionTopic(realmSource.realmGet$discussionTopic());
        unmanagedCopy.realmSet$discussionLocation(realmSource.realmGet$discussionLocation());
        unmanagedCopy.realmSet$discussionDateTime(realmSource.realmGet$discussionDateTime());

        // At the depth limit the attendee list is set to null, not to an empty list, so callers
        // can tell a truncated list from an empty one.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$attendeesCollection(null);
        } else {
            RealmList<AttendeesCollectionDataModel> managedattendeesCollectionList = realmSource.realmGet$attendeesCollection();
            RealmList<AttendeesCollectionDataModel> unmanagedattendeesCollectionList = new RealmList<AttendeesCollectionDataModel>();
            // The new list is attached before it is filled; the items are added to this same list
            // object afterwards.
            unmanagedCopy.realmSet$attendeesCollection(unmanagedattendeesCollectionList);
            int nextDepth = currentDepth + 1;
            int size = managedattendeesCollectionList.size();
            for (int i = 0; i < size; i++) {
                // Each attendee is copied one level deeper with the shared cache, so an attendee
                // past maxDepth is added as null.
                AttendeesCollectionDataModel item = AttendeesCollectionDataModelRealmProxy.createDetachedCopy(managedattendeesCollectionList.get(i), nextDepth, maxDepth, cache);
                unmanagedattendeesCollectionList.add(item);
            }
        }

        return unmanagedObject;
    }

    // Builds a proxy bound to the given row of this model's table
    static E_MoMGeneralInfoDataModelRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        // The context is filled with g(...) immediately before the constructor and cleared with
        // a() right after, the same pattern the lookups in createOrUpdateUsingJsonObject and
        // copyOrUpdate use.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        objectContext.g(otherRealm, row, otherRealm.v().i(E_MoMGeneralInfoDataModel.class), false, Collections.<String>emptyList());
        E_MoMGeneralInfoDataModelRealmProxy obj = new E_MoMGeneralInfoDataModelRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Rewrites the row behind realmObject from newObject and returns realmObject itself. All four
     * string fields, including the key, are passed to the builder, and the attendee list is
     * replaced as a whole. Nothing here touches the row directly; every value goes through
     * builder, which is finished by builder.p().
     */
    static E_MoMGeneralInfoDataModel update(Realm realm, E_MoMGeneralInfoDataModelColumnInfo columnInfo, E_MoMGeneralInfoDataModel realmObject, E_MoMGeneralInfoDataModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.R0(E_MoMGeneralInfoDataModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.n(columnInfo.idGeneralInfoIndex, ((GeneralInfoDataModelRealmInterface) newObject).realmGet$idGeneralInfo());
        builder.n(columnInfo.discussionTopicIndex, ((GeneralInfoDataModelRealmInterface) newObject).realmGet$discussionTopic());
        builder.n(columnInfo.discussionLocationIndex, ((GeneralInfoDataModelRealmInterface) newObject).realmGet$discussionLocation());
        builder.n(columnInfo.discussionDateTimeIndex, ((GeneralInfoDataModelRealmInterface) newObject).realmGet$discussionDateTime());

        // Add all object references and replace lists with new ones
        RealmList<AttendeesCollectionDataModel> attendeesCollectionList = ((GeneralInfoDataModelRealmInterface) newObject).realmGet$attendeesCollection();
        // Attendees are gathered into a fresh list in source order; cached items are reused, and
        // the others go through the attendee proxy's copyOrUpdate with update forced to true, so
        // nested rows are matched on their keys as well.
        if (attendeesCollectionList != null) {
            RealmList<AttendeesCollectionDataModel> attendeesCollectionManagedCopy = new RealmList<AttendeesCollectionDataModel>();
            for (int i = 0; i < attendeesCollectionList.size(); i++) {
                AttendeesCollectionDataModel attendeesCollectionItem = attendeesCollectionList.get(i);
                AttendeesCollectionDataModel cacheattendeesCollection = (AttendeesCollectionDataModel) cache.get(attendeesCollectionItem);
                if (cacheattendeesCollection != null) {
                    attendeesCollectionManagedCopy.add(cacheattendeesCollection);
                } else {
                    attendeesCollectionManagedCopy.add(AttendeesCollectionDataModelRealmProxy.copyOrUpdate(realm, (AttendeesCollectionDataModelRealmProxy.AttendeesCollectionDataModelColumnInfo) realm.v().i(AttendeesCollectionDataModel.class), attendeesCollectionItem, true, cache, flags));
                }
            }
            builder.m(columnInfo.attendeesCollectionIndex, attendeesCollectionManagedCopy);
        } else {
            // A null source list is stored as an empty list, so an update never leaves the old
            // attendee links in place.
            builder.m(columnInfo.attendeesCollectionIndex, new RealmList<AttendeesCollectionDataModel>());
        }

        // builder.p() runs only after the scalars and the list are gathered, so the row is
        // rewritten in one step at the end.
        builder.p();
        return realmObject;
    }
}
