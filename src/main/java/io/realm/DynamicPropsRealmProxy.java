package io.realm;

import id.mit.ineom.m.android.db.AssetNNumberParam;
import id.mit.ineom.m.android.db.AssetNSelectionParam;
import id.mit.ineom.m.android.db.AssetNTextParam;
import id.mit.ineom.m.android.db.DynamicProps;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy for DynamicProps rows. Every property has a getter and setter pair, and the static helpers
 * below copy, insert and detach objects. Any new property must be added in a_2, in
 * createExpectedObjectSchemaInfo, in the JSON import and in each of the static helpers.
 */
public class DynamicPropsRealmProxy extends id.mit.ineom.m.android.db.DynamicProps
    implements RealmObjectProxy, DynamicPropsRealmProxyInterface {

    static final class a_2 extends ColumnInfo {
        long localIdColKey;
        long indexColKey;
        long keyColKey;
        long labelColKey;
        long unitColKey;
        long valueColKey;
        long typeColKey;
        long evaluatorColKey;
        long numberParamColKey;
        long selectionParamColKey;
        long textParamColKey;
        long isVisibleColKey;
        long extraDataJsonColKey;

        a_2(OsSchemaInfo schemaInfo) {
            // 13 is the number of column keys declared above and must change whenever one is added
            // or removed.
            super(13);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("DynamicProps");
            this.localIdColKey = this.b("localId", "localId", objectSchemaInfo);
            this.indexColKey = this.b("index", "index", objectSchemaInfo);
            this.keyColKey = this.b("key", "key", objectSchemaInfo);
            this.labelColKey = this.b("label", "label", objectSchemaInfo);
            this.unitColKey = this.b("unit", "unit", objectSchemaInfo);
            this.valueColKey = this.b("value", "value", objectSchemaInfo);
            this.typeColKey = this.b("type", "type", objectSchemaInfo);
            this.evaluatorColKey = this.b("evaluator", "evaluator", objectSchemaInfo);
            this.numberParamColKey = this.b("numberParam", "numberParam", objectSchemaInfo);
            this.selectionParamColKey = this.b("selectionParam", "selectionParam", objectSchemaInfo);
            this.textParamColKey = this.b("textParam", "textParam", objectSchemaInfo);
            this.isVisibleColKey = this.b("isVisible", "isVisible", objectSchemaInfo);
            this.extraDataJsonColKey = this.b("extraDataJson", "extraDataJson", objectSchemaInfo);
        }

        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.localIdColKey = srcInfo.localIdColKey;
            dstInfo.indexColKey = srcInfo.indexColKey;
            dstInfo.keyColKey = srcInfo.keyColKey;
            dstInfo.labelColKey = srcInfo.labelColKey;
            dstInfo.unitColKey = srcInfo.unitColKey;
            dstInfo.valueColKey = srcInfo.valueColKey;
            dstInfo.typeColKey = srcInfo.typeColKey;
            dstInfo.evaluatorColKey = srcInfo.evaluatorColKey;
            dstInfo.numberParamColKey = srcInfo.numberParamColKey;
            dstInfo.selectionParamColKey = srcInfo.selectionParamColKey;
            dstInfo.textParamColKey = srcInfo.textParamColKey;
            dstInfo.isVisibleColKey = srcInfo.isVisibleColKey;
            dstInfo.extraDataJsonColKey = srcInfo.extraDataJsonColKey;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private a_2 columnInfo;
    private ProxyState<DynamicProps> proxyState;

    DynamicPropsRealmProxy() {
        proxyState.p();
    }

    @Override
    public void Y5() {
        // The first call wins, so later calls never replace the realm, row or column keys of an
        // existing proxy.
        if (proxyState != null) {
            return;
        }
        // All state comes from the thread's object context. A proxy built without g(...) having
        // been called on that context just before gets whatever the context holds at that moment.
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        this.columnInfo = (a_2) context.c();
        this.proxyState = new ProxyState<DynamicProps>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public ProxyState<?> l3() {
        return proxyState;
    }

    @Override
    public String realmGet$localId() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.localIdColKey);
    }

    @Override
    public void realmSet$localId(String value) {
        // localId is never written through this proxy. It is either ignored or rejected with an
        // exception. Its value is fixed only when the row is created, through p0, OsObjectBuilder
        // or createRowWithPrimaryKey.
        if (proxyState.i()) {
            // Primary Key
        } else {
            proxyState.f().h();
            throw new RealmException("Primary key field 'localId' cannot be changed after object was created.");
        }
    }

    @Override
    public int realmGet$index() {
        proxyState.f().h();
        // The column holds a long and the cast keeps only its low 32 bits. A stored 4294967297
        // reads back as 1. Values written through this class come from an int, so they always fit.
        return (int) proxyState.g().l0(columnInfo.indexColKey);
    }

    @Override
    public void realmSet$index(int value) {
        if (proxyState.i()) {
            if (proxyState.d()) {
                Row row = proxyState.g();
                // In this branch the write happens only when proxyState.d() is true. Otherwise the
                // value is dropped without an error.
                row.j().P(columnInfo.indexColKey, row.H0(), (long) value, true);
            }
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.indexColKey, (long) value);
        }
    }

    @Override
    public int realmGet$key() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.keyColKey);
    }

    @Override
    public void realmSet$key(int value) {
        if (proxyState.i()) {
            if (proxyState.d()) {
                Row row = proxyState.g();
                row.j().P(columnInfo.keyColKey, row.H0(), (long) value, true);
            }
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.keyColKey, (long) value);
        }
    }

    @Override
    public String realmGet$label() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.labelColKey);
    }

    @Override
    public void realmSet$label(String value) {
        if (proxyState.i()) {
            if (proxyState.d()) {
                Row row = proxyState.g();
                // A null string is sent through a separate call, so the string write below never
                // receives null.
                if (value == null) {
                    row.j().Q(columnInfo.labelColKey, row.H0(), true);
                } else {
                    row.j().R(columnInfo.labelColKey, row.H0(), value, true);
                }
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.labelColKey);
            } else {
                proxyState.g().e(columnInfo.labelColKey, value);
            }
        }
    }

    @Override
    public String realmGet$unit() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.unitColKey);
    }

    @Override
    public void realmSet$unit(String value) {
        if (proxyState.i()) {
            if (proxyState.d()) {
                Row row = proxyState.g();
                if (value == null) {
                    row.j().Q(columnInfo.unitColKey, row.H0(), true);
                } else {
                    row.j().R(columnInfo.unitColKey, row.H0(), value, true);
                }
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.unitColKey);
            } else {
                proxyState.g().e(columnInfo.unitColKey, value);
            }
        }
    }

    @Override
    public String realmGet$value() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.valueColKey);
    }

    @Override
    public void realmSet$value(String value) {
        if (proxyState.i()) {
            if (proxyState.d()) {
                Row row = proxyState.g();
                if (value == null) {
                    row.j().Q(columnInfo.valueColKey, row.H0(), true);
                } else {
                    row.j().R(columnInfo.valueColKey, row.H0(), value, true);
                }
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.valueColKey);
            } else {
                proxyState.g().e(columnInfo.valueColKey, value);
            }
        }
    }

    @Override
    public String realmGet$type() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.typeColKey);
    }

    @Override
    public void realmSet$type(String value) {
        if (proxyState.i()) {
            if (proxyState.d()) {
                Row row = proxyState.g();
                if (value == null) {
                    row.j().Q(columnInfo.typeColKey, row.H0(), true);
                } else {
                    row.j().R(columnInfo.typeColKey, row.H0(), value, true);
                }
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.typeColKey);
            } else {
                proxyState.g().e(columnInfo.typeColKey, value);
            }
        }
    }

    @Override
    public String realmGet$evaluator() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.evaluatorColKey);
    }

    @Override
    public void realmSet$evaluator(String value) {
        if (proxyState.i()) {
            if (proxyState.d()) {
                Row row = proxyState.g();
                if (value == null) {
                    row.j().Q(columnInfo.evaluatorColKey, row.H0(), true);
                } else {
                    row.j().R(columnInfo.evaluatorColKey, row.H0(), value, true);
                }
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.evaluatorColKey);
            } else {
                proxyState.g().e(columnInfo.evaluatorColKey, value);
            }
        }
    }

    @Override
    public AssetNNumberParam realmGet$numberParam() {
        proxyState.f().h();
        // A link cell that fails the y0 check yields null without calling M.
        if (proxyState.g().y0(columnInfo.numberParamColKey)) {
            return null;
        }
        return proxyState.f().r(AssetNNumberParam.class, proxyState.g().M(columnInfo.numberParamColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$numberParam(AssetNNumberParam value) {
        // The cast runs before any branch, so these link setters require the owning realm to be a
        // Realm, even when the realm is not used afterwards.
        Realm realm = (Realm) this.proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            // The field name is checked against proxyState.e(). The JSON import puts link names
            // into that list through p0 whenever the JSON carries them.
            if (proxyState.e().contains("numberParam")) {
                return;
            }

            // An unmanaged value is replaced by the result of realm.W before linking, so the cast
            // to RealmObjectProxy below holds in this branch.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.W(value);
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.t0(columnInfo.numberParamColKey);
            } else {
                proxyState.c(value);
                row.j().O(columnInfo.numberParamColKey, row.H0(), ((RealmObjectProxy)value).l3().g().H0(), true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().t0(columnInfo.numberParamColKey);
            } else {
                proxyState.c(value);
                // This branch does no conversion and casts value straight to RealmObjectProxy, so
                // an object that is not a proxy throws ClassCastException here.
                proxyState.g().m(columnInfo.numberParamColKey,
                        ((RealmObjectProxy)value).l3().g().H0());
            }
        }
    }

    @Override
    public AssetNSelectionParam realmGet$selectionParam() {
        proxyState.f().h();
        if (proxyState.g().y0(columnInfo.selectionParamColKey)) {
            return null;
        }
        return proxyState.f().r(AssetNSelectionParam.class, proxyState.g().M(columnInfo.selectionParamColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$selectionParam(AssetNSelectionParam value) {
        // Same rule as in realmSet$numberParam: the owning realm must be a Realm.
        Realm realm = (Realm) this.proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (proxyState.e().contains("selectionParam")) {
                return;
            }

            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.W(value);
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.t0(columnInfo.selectionParamColKey);
            } else {
                proxyState.c(value);
                row.j().O(columnInfo.selectionParamColKey, row.H0(), ((RealmObjectProxy)value).l3().g().H0(), true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().t0(columnInfo.selectionParamColKey);
            } else {
                proxyState.c(value);
                proxyState.g().m(columnInfo.selectionParamColKey,
                        ((RealmObjectProxy)value).l3().g().H0());
            }
        }
    }

    @Override
    public AssetNTextParam realmGet$textParam() {
        proxyState.f().h();
        if (proxyState.g().y0(columnInfo.textParamColKey)) {
            return null;
        }
        return proxyState.f().r(AssetNTextParam.class, proxyState.g().M(columnInfo.textParamColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$textParam(AssetNTextParam value) {
        // Same rule as in realmSet$numberParam: the owning realm must be a Realm.
        Realm realm = (Realm) this.proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (proxyState.e().contains("textParam")) {
                return;
            }

            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.W(value);
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.t0(columnInfo.textParamColKey);
            } else {
                proxyState.c(value);
                row.j().O(columnInfo.textParamColKey, row.H0(), ((RealmObjectProxy)value).l3().g().H0(), true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().t0(columnInfo.textParamColKey);
            } else {
                proxyState.c(value);
                proxyState.g().m(columnInfo.textParamColKey,
                        ((RealmObjectProxy)value).l3().g().H0());
            }
        }
    }

    @Override
    public boolean realmGet$isVisible() {
        proxyState.f().h();
        return proxyState.g().j0(columnInfo.isVisibleColKey);
    }

    @Override
    public void realmSet$isVisible(boolean value) {
        if (proxyState.i()) {
            if (proxyState.d()) {
                Row row = proxyState.g();
                row.j().K(columnInfo.isVisibleColKey, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            proxyState.g().d0(columnInfo.isVisibleColKey, value);
        }
    }

    @Override
    public String realmGet$extraDataJson() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.extraDataJsonColKey);
    }

    @Override
    public void realmSet$extraDataJson(String value) {
        if (proxyState.i()) {
            if (proxyState.d()) {
                Row row = proxyState.g();
                if (value == null) {
                    row.j().Q(columnInfo.extraDataJsonColKey, row.H0(), true);
                } else {
                    row.j().R(columnInfo.extraDataJsonColKey, row.H0(), value, true);
                }
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.extraDataJsonColKey);
            } else {
                proxyState.g().e(columnInfo.extraDataJsonColKey, value);
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 13 here matches the number of properties added below. Names and types must agree
        // with a_2 and with the accessors.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DynamicProps", false, 13, 0);
        // localId is the only property with the first flag set, and the rest of this class treats
        // it as the primary key.
        builder.c("", "localId", RealmFieldType.STRING, true, false, false);
        // index, key and isVisible are the only properties with the last flag set. They are
        // primitives here, and the JSON import rejects null for them.
        builder.c("", "index", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "key", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "label", RealmFieldType.STRING, false, false, false);
        builder.c("", "unit", RealmFieldType.STRING, false, false, false);
        builder.c("", "value", RealmFieldType.STRING, false, false, false);
        builder.c("", "type", RealmFieldType.STRING, false, false, false);
        builder.c("", "evaluator", RealmFieldType.STRING, false, false, false);
        // The target class names must match the model classes used in the link getters.
        builder.b("", "numberParam", RealmFieldType.OBJECT, "AssetNNumberParam");
        builder.b("", "selectionParam", RealmFieldType.OBJECT, "AssetNSelectionParam");
        builder.b("", "textParam", RealmFieldType.OBJECT, "AssetNTextParam");
        builder.c("", "isVisible", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "extraDataJson", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static DynamicProps createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // The three link fields present in the JSON are collected here and passed to p0 when the
        // object is created. The names must match the literals checked in the link setters.
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("numberParam")) {
            excludeFields.add("numberParam");
        }
        if (json.has("selectionParam")) {
            excludeFields.add("selectionParam");
        }
        if (json.has("textParam")) {
            excludeFields.add("textParam");
        }
        DynamicProps obj = null;
        if (update) {
            final Table table = realm.R0(DynamicProps.class);
            final long pkColumnKey = ((a_2) realm.v().i(DynamicProps.class)).localIdColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent. With update on, a JSON
            // without "localId" therefore matches the row whose localId is null, if there is one.
            // Only when no such row exists does the missing key reach the exception further down.
            if (json.isNull("localId")) {
                rowIndex = table.i(pkColumnKey);
            } else {
                rowIndex = table.j(pkColumnKey, json.getString("localId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
                // a() sits in finally so it runs even if constructing the proxy throws.
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.v().i(DynamicProps.class), false, Collections.<String> emptyList());
                    obj = new DynamicPropsRealmProxy();
                } finally {
                    // Clearing the context here keeps it from leaking into the next proxy built on
                    // this thread.
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            if (json.has("localId")) {
                if (json.isNull("localId")) {
                    obj = (DynamicPropsRealmProxy) realm.p0(DynamicProps.class, null, true, excludeFields);
                } else {
                    obj = (DynamicPropsRealmProxy) realm.p0(DynamicProps.class, json.getString("localId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'localId'.");
            }
        }
        // An explicit null fails, but an absent key leaves the field as it is, on both the created
        // and the updated object.
        if (json.has("index")) {
            if (json.isNull("index")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'index' to null.");
            } else {
                ((DynamicPropsRealmProxyInterface) obj).realmSet$index((int) json.getInt("index"));
            }
        }
        if (json.has("key")) {
            if (json.isNull("key")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'key' to null.");
            } else {
                ((DynamicPropsRealmProxyInterface) obj).realmSet$key((int) json.getInt("key"));
            }
        }
        if (json.has("label")) {
            if (json.isNull("label")) {
                ((DynamicPropsRealmProxyInterface) obj).realmSet$label(null);
            } else {
                ((DynamicPropsRealmProxyInterface) obj).realmSet$label((String) json.getString("label"));
            }
        }
        if (json.has("unit")) {
            if (json.isNull("unit")) {
                ((DynamicPropsRealmProxyInterface) obj).realmSet$unit(null);
            } else {
                ((DynamicPropsRealmProxyInterface) obj).realmSet$unit((String) json.getString("unit"));
            }
        }
        if (json.has("value")) {
            if (json.isNull("value")) {
                ((DynamicPropsRealmProxyInterface) obj).realmSet$value(null);
            } else {
                ((DynamicPropsRealmProxyInterface) obj).realmSet$value((String) json.getString("value"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                ((DynamicPropsRealmProxyInterface) obj).realmSet$type(null);
            } else {
                ((DynamicPropsRealmProxyInterface) obj).realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("evaluator")) {
            if (json.isNull("evaluator")) {
                ((DynamicPropsRealmProxyInterface) obj).realmSet$evaluator(null);
            } else {
                ((DynamicPropsRealmProxyInterface) obj).realmSet$evaluator((String) json.getString("evaluator"));
            }
        }
        if (json.has("numberParam")) {
            if (json.isNull("numberParam")) {
                ((DynamicPropsRealmProxyInterface) obj).realmSet$numberParam(null);
            } else {
                // The nested JSON gets the same update flag, so nested objects are looked up by
                // their own key only when update is true.
                AssetNNumberParam numberParamObj = AssetNNumberParamRealmProxy.i(realm, json.getJSONObject("numberParam"), update);
                ((DynamicPropsRealmProxyInterface) obj).realmSet$numberParam(numberParamObj);
            }
        }
        if (json.has("selectionParam")) {
            if (json.isNull("selectionParam")) {
                ((DynamicPropsRealmProxyInterface) obj).realmSet$selectionParam(null);
            } else {
                AssetNSelectionParam selectionParamObj = AssetNSelectionParamRealmProxy.createOrUpdateFromJson(realm, json.getJSONObject("selectionParam"), update);
                ((DynamicPropsRealmProxyInterface) obj).realmSet$selectionParam(selectionParamObj);
            }
        }
        if (json.has("textParam")) {
            if (json.isNull("textParam")) {
                ((DynamicPropsRealmProxyInterface) obj).realmSet$textParam(null);
            } else {
                AssetNTextParam textParamObj = AssetNTextParamRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("textParam"), update);
                ((DynamicPropsRealmProxyInterface) obj).realmSet$textParam(textParamObj);
            }
        }
        // Fields are applied in this order. A null isVisible throws only after the earlier fields
        // and links have already been set on obj.
        if (json.has("isVisible")) {
            if (json.isNull("isVisible")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isVisible' to null.");
            } else {
                ((DynamicPropsRealmProxyInterface) obj).realmSet$isVisible((boolean) json.getBoolean("isVisible"));
            }
        }
        if (json.has("extraDataJson")) {
            if (json.isNull("extraDataJson")) {
                ((DynamicPropsRealmProxyInterface) obj).realmSet$extraDataJson(null);
            } else {
                ((DynamicPropsRealmProxyInterface) obj).realmSet$extraDataJson((String) json.getString("extraDataJson"));
            }
        }
        return obj;
    }

    static DynamicPropsRealmProxy createFromRow(BaseRealm realm, Row row) {
        // The proxy picks up realm, row and column info from the thread's object context while it is constructed
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        objectContext.g(realm, row, realm.v().i(DynamicProps.class), false, Collections.<String>emptyList());
        DynamicPropsRealmProxy proxy = new DynamicPropsRealmProxy();
        objectContext.a();
        return proxy;
    }

    /**
     * Returns a DynamicProps bound to realm. It is either object itself, a cached result, an
     * existing row overwritten from object, or a new row copied from it.
     */
    public static DynamicProps copyOrUpdate(Realm realm, a_2 columnInfo, DynamicProps object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies never take this shortcut and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = objectProxy.l3().f();
            if (otherRealm != null) {
                // Proxies whose realm has a different c than the target cannot be copied and
                // throw.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // An object already in a realm with the same path is returned unchanged, without
                // copying or updating.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // The context is fetched once and used only around the proxy construction below.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // The cache spans one whole copy call tree, so an object reached twice maps to one result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DynamicProps) cachedRealmObject;
        }
        DynamicProps realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.R0(DynamicProps.class);
            long pkColumnKey = columnInfo.localIdColKey;
            long rowIndex = Table.NO_MATCH;
            String value = ((DynamicPropsRealmProxyInterface) object).realmGet$localId();
            if (value == null) {
                rowIndex = table.i(pkColumnKey);
            } else {
                rowIndex = table.j(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new DynamicPropsRealmProxy();
                    // The existing proxy is cached before update() runs, so links that come back
                    // to object during the update resolve to this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        // When no row carries the same localId, the call falls back to copy(), but still passes
        // update so nested objects can be updated.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject. Plain fields are written first and links afterwards.
     */
    public static DynamicProps copy(Realm realm, a_2 columnInfo, DynamicProps newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cache hit means this object was already copied in the current call tree.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DynamicProps) cachedRealmObject;
        }

        final Table table = realm.R0(DynamicProps.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.n(columnInfo.localIdColKey, newObject.realmGet$localId());
        // Only non-link fields go into the builder before the row exists. Links are set through
        // the setters once the proxy is cached.
        builder.h(columnInfo.indexColKey, newObject.realmGet$index());
        builder.h(columnInfo.keyColKey, newObject.realmGet$key());
        builder.n(columnInfo.labelColKey, newObject.realmGet$label());
        builder.n(columnInfo.unitColKey, newObject.realmGet$unit());
        builder.n(columnInfo.valueColKey, newObject.realmGet$value());
        builder.n(columnInfo.typeColKey, newObject.realmGet$type());
        builder.n(columnInfo.evaluatorColKey, newObject.realmGet$evaluator());
        builder.a(columnInfo.isVisibleColKey, newObject.realmGet$isVisible());
        builder.n(columnInfo.extraDataJsonColKey, newObject.realmGet$extraDataJson());

        // Create the underlying object and cache it before setting any object references
        // This is needed for cyclic references in objects.
        Row row = builder.o();
        DynamicPropsRealmProxy realmObjectCopy = DynamicPropsRealmProxy.createFromRow(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects
        AssetNNumberParam numberParamObj = newObject.realmGet$numberParam();
        if (numberParamObj == null) {
            realmObjectCopy.realmSet$numberParam(null);
        } else {
            AssetNNumberParam cachenumberParam = (AssetNNumberParam) cache.get(numberParamObj);
            if (cachenumberParam != null) {
                realmObjectCopy.realmSet$numberParam(cachenumberParam);
            } else {
                // Nested objects receive the caller's update flag unchanged.
                realmObjectCopy.realmSet$numberParam(AssetNNumberParamRealmProxy.c(realm, (AssetNNumberParamRealmProxy.a_2) realm.v().i(AssetNNumberParam.class), numberParamObj, update, cache, flags));
            }
        }
        AssetNSelectionParam selectionParamObj = newObject.realmGet$selectionParam();
        if (selectionParamObj == null) {
            realmObjectCopy.realmSet$selectionParam(null);
        } else {
            AssetNSelectionParam cacheselectionParam = (AssetNSelectionParam) cache.get(selectionParamObj);
            if (cacheselectionParam != null) {
                realmObjectCopy.realmSet$selectionParam(cacheselectionParam);
            } else {
                realmObjectCopy.realmSet$selectionParam(AssetNSelectionParamRealmProxy.copyOrUpdate(realm, (AssetNSelectionParamRealmProxy.AssetNSelectionParamColumnInfo) realm.v().i(AssetNSelectionParam.class), selectionParamObj, update, cache, flags));
            }
        }
        AssetNTextParam textParamObj = newObject.realmGet$textParam();
        if (textParamObj == null) {
            realmObjectCopy.realmSet$textParam(null);
        } else {
            AssetNTextParam cachetextParam = (AssetNTextParam) cache.get(textParamObj);
            if (cachetextParam != null) {
                realmObjectCopy.realmSet$textParam(cachetextParam);
            } else {
                realmObjectCopy.realmSet$textParam(AssetNTextParamRealmProxy.copyOrUpdate(realm, (AssetNTextParamRealmProxy.a_2) realm.v().i(AssetNTextParam.class), textParamObj, update, cache, flags));
            }
        }
        return realmObjectCopy;
    }

    /**
     * Writes object into realm and returns its row key. No proxy is created for the result.
     */
    public static long insert(Realm realm, DynamicProps object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.l3().f() != null && objectProxy.l3().f().getPath().equals(realm.getPath())) {
                // A non-frozen object managed by a realm with the same path is not written again.
                // Its existing row key is returned.
                return objectProxy.l3().g().H0();
            }
        }
        Table table = realm.R0(DynamicProps.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(DynamicProps.class);
        long pkColumnKey = columnInfo.localIdColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((DynamicPropsRealmProxyInterface) object).realmGet$localId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Unlike insertOrUpdate, a row that already has this localId is passed to Table.T with
            // the key value instead of being reused silently.
            Table.T(primaryKeyValue);
        }
        // The row key is cached before links are followed, so a link cycle back to object reuses
        // this row.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.indexColKey, rowIndex, ((DynamicPropsRealmProxyInterface) object).realmGet$index(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.keyColKey, rowIndex, ((DynamicPropsRealmProxyInterface) object).realmGet$key(), false);
        String realmGet$label = ((DynamicPropsRealmProxyInterface) object).realmGet$label();
        // insert writes only non-null strings and links. A null leaves the cell untouched, while
        // insertOrUpdate explicitly writes null.
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.labelColKey, rowIndex, realmGet$label, false);
        }
        String realmGet$unit = ((DynamicPropsRealmProxyInterface) object).realmGet$unit();
        if (realmGet$unit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitColKey, rowIndex, realmGet$unit, false);
        }
        String realmGet$value = ((DynamicPropsRealmProxyInterface) object).realmGet$value();
        if (realmGet$value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valueColKey, rowIndex, realmGet$value, false);
        }
        String realmGet$type = ((DynamicPropsRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        }
        String realmGet$evaluator = ((DynamicPropsRealmProxyInterface) object).realmGet$evaluator();
        if (realmGet$evaluator != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.evaluatorColKey, rowIndex, realmGet$evaluator, false);
        }

        AssetNNumberParam numberParamObj = ((DynamicPropsRealmProxyInterface) object).realmGet$numberParam();
        if (numberParamObj != null) {
            Long cacheItemIndexnumberParam = cache.get(numberParamObj);
            if (cacheItemIndexnumberParam == null) {
                cacheItemIndexnumberParam = AssetNNumberParamRealmProxy.n(realm, numberParamObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.numberParamColKey, rowIndex, cacheItemIndexnumberParam, false);
        }

        AssetNSelectionParam selectionParamObj = ((DynamicPropsRealmProxyInterface) object).realmGet$selectionParam();
        if (selectionParamObj != null) {
            Long cacheItemIndexselectionParam = cache.get(selectionParamObj);
            if (cacheItemIndexselectionParam == null) {
                cacheItemIndexselectionParam = AssetNSelectionParamRealmProxy.insert(realm, selectionParamObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.selectionParamColKey, rowIndex, cacheItemIndexselectionParam, false);
        }

        AssetNTextParam textParamObj = ((DynamicPropsRealmProxyInterface) object).realmGet$textParam();
        if (textParamObj != null) {
            Long cacheItemIndextextParam = cache.get(textParamObj);
            if (cacheItemIndextextParam == null) {
                cacheItemIndextextParam = AssetNTextParamRealmProxy.insert(realm, textParamObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.textParamColKey, rowIndex, cacheItemIndextextParam, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isVisibleColKey, rowIndex, ((DynamicPropsRealmProxyInterface) object).realmGet$isVisible(), false);
        String realmGet$extraDataJson = ((DynamicPropsRealmProxyInterface) object).realmGet$extraDataJson();
        if (realmGet$extraDataJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extraDataJsonColKey, rowIndex, realmGet$extraDataJson, false);
        }
        return rowIndex;
    }

    /**
     * Bulk version of insert. Table pointer and column keys are fetched once for the whole
     * iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Table, native pointer and column info are looked up once, outside the loop.
        Table table = realm.R0(DynamicProps.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(DynamicProps.class);
        long pkColumnKey = columnInfo.localIdColKey;
        DynamicProps object = null;
        while (objects.hasNext()) {
            object = (DynamicProps) objects.next();
            // An object seen before, earlier in the iterator or through a link, is skipped, so
            // duplicates are written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.l3().f() != null && objectProxy.l3().f().getPath().equals(realm.getPath())) {
                        // Managed objects of this realm are only recorded with their row key, so
                        // links from later objects can point at them.
                        cache.put(object, objectProxy.l3().g().H0());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((DynamicPropsRealmProxyInterface) object).realmGet$localId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.T(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.indexColKey, rowIndex, ((DynamicPropsRealmProxyInterface) object).realmGet$index(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.keyColKey, rowIndex, ((DynamicPropsRealmProxyInterface) object).realmGet$key(), false);
                String realmGet$label = ((DynamicPropsRealmProxyInterface) object).realmGet$label();
                if (realmGet$label != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.labelColKey, rowIndex, realmGet$label, false);
                }
                String realmGet$unit = ((DynamicPropsRealmProxyInterface) object).realmGet$unit();
                if (realmGet$unit != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.unitColKey, rowIndex, realmGet$unit, false);
                }
                String realmGet$value = ((DynamicPropsRealmProxyInterface) object).realmGet$value();
                if (realmGet$value != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.valueColKey, rowIndex, realmGet$value, false);
                }
                String realmGet$type = ((DynamicPropsRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
                }
                String realmGet$evaluator = ((DynamicPropsRealmProxyInterface) object).realmGet$evaluator();
                if (realmGet$evaluator != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.evaluatorColKey, rowIndex, realmGet$evaluator, false);
                }

                AssetNNumberParam numberParamObj = ((DynamicPropsRealmProxyInterface) object).realmGet$numberParam();
                if (numberParamObj != null) {
                    Long cacheItemIndexnumberParam = cache.get(numberParamObj);
                    if (cacheItemIndexnumberParam == null) {
                        cacheItemIndexnumberParam = AssetNNumberParamRealmProxy.n(realm, numberParamObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.numberParamColKey, rowIndex, cacheItemIndexnumberParam, false);
                }

                AssetNSelectionParam selectionParamObj = ((DynamicPropsRealmProxyInterface) object).realmGet$selectionParam();
                if (selectionParamObj != null) {
                    Long cacheItemIndexselectionParam = cache.get(selectionParamObj);
                    if (cacheItemIndexselectionParam == null) {
                        cacheItemIndexselectionParam = AssetNSelectionParamRealmProxy.insert(realm, selectionParamObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.selectionParamColKey, rowIndex, cacheItemIndexselectionParam, false);
                }

                AssetNTextParam textParamObj = ((DynamicPropsRealmProxyInterface) object).realmGet$textParam();
                if (textParamObj != null) {
                    Long cacheItemIndextextParam = cache.get(textParamObj);
                    if (cacheItemIndextextParam == null) {
                        cacheItemIndextextParam = AssetNTextParamRealmProxy.insert(realm, textParamObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.textParamColKey, rowIndex, cacheItemIndextextParam, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isVisibleColKey, rowIndex, ((DynamicPropsRealmProxyInterface) object).realmGet$isVisible(), false);
                String realmGet$extraDataJson = ((DynamicPropsRealmProxyInterface) object).realmGet$extraDataJson();
                if (realmGet$extraDataJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.extraDataJsonColKey, rowIndex, realmGet$extraDataJson, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same localId is overwritten. Every column is set,
     * nulls included, so the row ends up matching object.
     */
    public static long insertOrUpdate(Realm realm, DynamicProps object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.l3().f() != null && objectProxy.l3().f().getPath().equals(realm.getPath())) {
                return objectProxy.l3().g().H0();
            }
        }
        Table table = realm.R0(DynamicProps.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(DynamicProps.class);
        long pkColumnKey = columnInfo.localIdColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((DynamicPropsRealmProxyInterface) object).realmGet$localId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // No Table.T step here: an existing row with this key is simply reused.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.indexColKey, rowIndex, ((DynamicPropsRealmProxyInterface) object).realmGet$index(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.keyColKey, rowIndex, ((DynamicPropsRealmProxyInterface) object).realmGet$key(), false);
        String realmGet$label = ((DynamicPropsRealmProxyInterface) object).realmGet$label();
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.labelColKey, rowIndex, realmGet$label, false);
        } else {
            // An explicit null write clears any earlier label. For example, a row with label "a"
            // updated from an object whose label is null ends up with null, whereas insert would
            // keep "a".
            Table.nativeSetNull(tableNativePtr, columnInfo.labelColKey, rowIndex, false);
        }
        String realmGet$unit = ((DynamicPropsRealmProxyInterface) object).realmGet$unit();
        if (realmGet$unit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitColKey, rowIndex, realmGet$unit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unitColKey, rowIndex, false);
        }
        String realmGet$value = ((DynamicPropsRealmProxyInterface) object).realmGet$value();
        if (realmGet$value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valueColKey, rowIndex, realmGet$value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.valueColKey, rowIndex, false);
        }
        String realmGet$type = ((DynamicPropsRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
        }
        String realmGet$evaluator = ((DynamicPropsRealmProxyInterface) object).realmGet$evaluator();
        if (realmGet$evaluator != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.evaluatorColKey, rowIndex, realmGet$evaluator, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.evaluatorColKey, rowIndex, false);
        }

        AssetNNumberParam numberParamObj = ((DynamicPropsRealmProxyInterface) object).realmGet$numberParam();
        if (numberParamObj != null) {
            Long cacheItemIndexnumberParam = cache.get(numberParamObj);
            if (cacheItemIndexnumberParam == null) {
                // Nested objects are inserted or updated too, so their rows follow the same
                // overwrite rule.
                cacheItemIndexnumberParam = AssetNNumberParamRealmProxy.r(realm, numberParamObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.numberParamColKey, rowIndex, cacheItemIndexnumberParam, false);
        } else {
            // A null link on object removes any link the existing row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.numberParamColKey, rowIndex);
        }

        AssetNSelectionParam selectionParamObj = ((DynamicPropsRealmProxyInterface) object).realmGet$selectionParam();
        if (selectionParamObj != null) {
            Long cacheItemIndexselectionParam = cache.get(selectionParamObj);
            if (cacheItemIndexselectionParam == null) {
                cacheItemIndexselectionParam = AssetNSelectionParamRealmProxy.insertOrUpdate(realm, selectionParamObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.selectionParamColKey, rowIndex, cacheItemIndexselectionParam, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.selectionParamColKey, rowIndex);
        }

        AssetNTextParam textParamObj = ((DynamicPropsRealmProxyInterface) object).realmGet$textParam();
        if (textParamObj != null) {
            Long cacheItemIndextextParam = cache.get(textParamObj);
            if (cacheItemIndextextParam == null) {
                cacheItemIndextextParam = AssetNTextParamRealmProxy.insertOrUpdate(realm, textParamObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.textParamColKey, rowIndex, cacheItemIndextextParam, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.textParamColKey, rowIndex);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isVisibleColKey, rowIndex, ((DynamicPropsRealmProxyInterface) object).realmGet$isVisible(), false);
        String realmGet$extraDataJson = ((DynamicPropsRealmProxyInterface) object).realmGet$extraDataJson();
        if (realmGet$extraDataJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extraDataJsonColKey, rowIndex, realmGet$extraDataJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.extraDataJsonColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk version of insertOrUpdate, with the same skip rules as the bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.R0(DynamicProps.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(DynamicProps.class);
        long pkColumnKey = columnInfo.localIdColKey;
        DynamicProps object = null;
        while (objects.hasNext()) {
            object = (DynamicProps) objects.next();
            // Objects already in the cache are skipped, so only the first occurrence of a
            // duplicate is written.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ! RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.l3().f() != null && objectProxy.l3().f().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.l3().g().H0());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((DynamicPropsRealmProxyInterface) object).realmGet$localId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.indexColKey, rowIndex, ((DynamicPropsRealmProxyInterface) object).realmGet$index(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.keyColKey, rowIndex, ((DynamicPropsRealmProxyInterface) object).realmGet$key(), false);
                String realmGet$label = ((DynamicPropsRealmProxyInterface) object).realmGet$label();
                if (realmGet$label != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.labelColKey, rowIndex, realmGet$label, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.labelColKey, rowIndex, false);
                }
                String realmGet$unit = ((DynamicPropsRealmProxyInterface) object).realmGet$unit();
                if (realmGet$unit != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.unitColKey, rowIndex, realmGet$unit, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.unitColKey, rowIndex, false);
                }
                String realmGet$value = ((DynamicPropsRealmProxyInterface) object).realmGet$value();
                if (realmGet$value != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.valueColKey, rowIndex, realmGet$value, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.valueColKey, rowIndex, false);
                }
                String realmGet$type = ((DynamicPropsRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
                }
                String realmGet$evaluator = ((DynamicPropsRealmProxyInterface) object).realmGet$evaluator();
                if (realmGet$evaluator != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.evaluatorColKey, rowIndex, realmGet$evaluator, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.evaluatorColKey, rowIndex, false);
                }

                AssetNNumberParam numberParamObj = ((DynamicPropsRealmProxyInterface) object).realmGet$numberParam();
                if (numberParamObj != null) {
                    Long cacheItemIndexnumberParam = cache.get(numberParamObj);
                    if (cacheItemIndexnumberParam == null) {
                        cacheItemIndexnumberParam = AssetNNumberParamRealmProxy.r(realm, numberParamObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.numberParamColKey, rowIndex, cacheItemIndexnumberParam, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.numberParamColKey, rowIndex);
                }

                AssetNSelectionParam selectionParamObj = ((DynamicPropsRealmProxyInterface) object).realmGet$selectionParam();
                if (selectionParamObj != null) {
                    Long cacheItemIndexselectionParam = cache.get(selectionParamObj);
                    if (cacheItemIndexselectionParam == null) {
                        cacheItemIndexselectionParam = AssetNSelectionParamRealmProxy.insertOrUpdate(realm, selectionParamObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.selectionParamColKey, rowIndex, cacheItemIndexselectionParam, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.selectionParamColKey, rowIndex);
                }

                AssetNTextParam textParamObj = ((DynamicPropsRealmProxyInterface) object).realmGet$textParam();
                if (textParamObj != null) {
                    Long cacheItemIndextextParam = cache.get(textParamObj);
                    if (cacheItemIndextextParam == null) {
                        cacheItemIndextextParam = AssetNTextParamRealmProxy.insertOrUpdate(realm, textParamObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.textParamColKey, rowIndex, cacheItemIndextextParam, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.textParamColKey, rowIndex);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isVisibleColKey, rowIndex, ((DynamicPropsRealmProxyInterface) object).realmGet$isVisible(), false);
                String realmGet$extraDataJson = ((DynamicPropsRealmProxyInterface) object).realmGet$extraDataJson();
                if (realmGet$extraDataJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.extraDataJsonColKey, rowIndex, realmGet$extraDataJson, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.extraDataJsonColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * realmObject is cast to RealmObjectProxy below, so it must be a managed proxy. An unmanaged
     * DynamicProps fails with ClassCastException.
     */
    public static DynamicProps createDetachedCopy(DynamicProps realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Links past maxDepth come back as null in the copy. For example, with maxDepth 0 the top
        // object is copied, but its children are asked for at depth 1, so numberParam,
        // selectionParam and textParam are all null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DynamicProps unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DynamicProps();
            // The copy is cached before its links are followed, so a link cycle back to this
            // object ends at this instance instead of recursing.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // When an object is met again at a depth no smaller than the one recorded in
            // cachedObject.a, the earlier copy is reused as is. When it is reached by a shorter
            // path, the same instance is filled again and its depth is lowered. Links that
            // maxDepth cut off on the longer path then get copied after all.
            if (currentDepth >= cachedObject.a) {
                return (DynamicProps) cachedObject.b;
            } else {
                unmanagedObject = (DynamicProps) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }

        final Realm realm = (Realm) (((RealmObjectProxy)realmObject).l3().f());
        unmanagedObject.realmSet$localId(((DynamicPropsRealmProxyInterface) realmObject).realmGet$localId());
        unmanagedObject.realmSet$index(((DynamicPropsRealmProxyInterface) realmObject).realmGet$index());
        unmanagedObject.realmSet$key(((DynamicPropsRealmProxyInterface) realmObject).realmGet$key());
        unmanagedObject.realmSet$label(((DynamicPropsRealmProxyInterface) realmObject).realmGet$label());
        unmanagedObject.realmSet$unit(((DynamicPropsRealmProxyInterface) realmObject).realmGet$unit());
        unmanagedObject.realmSet$value(((DynamicPropsRealmProxyInterface) realmObject).realmGet$value());
        unmanagedObject.realmSet$type(((DynamicPropsRealmProxyInterface) realmObject).realmGet$type());
        unmanagedObject.realmSet$evaluator(((DynamicPropsRealmProxyInterface) realmObject).realmGet$evaluator());

        // Deep copy of numberParam
        unmanagedObject.realmSet$numberParam(
                AssetNNumberParamRealmProxy.g(((DynamicPropsRealmProxyInterface) realmObject).realmGet$numberParam(), currentDepth + 1, maxDepth, cache));

        // Deep copy of selectionParam
        unmanagedObject.realmSet$selectionParam(
                AssetNSelectionParamRealmProxy.createDetachedCopy(((DynamicPropsRealmProxyInterface) realmObject).realmGet$selectionParam(), currentDepth + 1, maxDepth, cache));

        // Deep copy of textParam
        unmanagedObject.realmSet$textParam(
                AssetNTextParamRealmProxy.createDetachedCopy(((DynamicPropsRealmProxyInterface) realmObject).realmGet$textParam(), currentDepth + 1, maxDepth, cache));
        // Plain fields after the links are copied regardless of depth. Only links are subject to
        // maxDepth.
        unmanagedObject.realmSet$isVisible(((DynamicPropsRealmProxyInterface) realmObject).realmGet$isVisible());
        unmanagedObject.realmSet$extraDataJson(((DynamicPropsRealmProxyInterface) realmObject).realmGet$extraDataJson());
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject, localId included, and
     * returns realmObject itself.
     */
    static DynamicProps update(Realm realm, a_2 columnInfo, DynamicProps realmObject, DynamicProps newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.R0(DynamicProps.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.n(columnInfo.localIdColKey, ((DynamicPropsRealmProxyInterface) newObject).realmGet$localId());
        builder.h(columnInfo.indexColKey, ((DynamicPropsRealmProxyInterface) newObject).realmGet$index());
        builder.h(columnInfo.keyColKey, ((DynamicPropsRealmProxyInterface) newObject).realmGet$key());
        builder.n(columnInfo.labelColKey, ((DynamicPropsRealmProxyInterface) newObject).realmGet$label());
        builder.n(columnInfo.unitColKey, ((DynamicPropsRealmProxyInterface) newObject).realmGet$unit());
        builder.n(columnInfo.valueColKey, ((DynamicPropsRealmProxyInterface) newObject).realmGet$value());
        builder.n(columnInfo.typeColKey, ((DynamicPropsRealmProxyInterface) newObject).realmGet$type());
        builder.n(columnInfo.evaluatorColKey, ((DynamicPropsRealmProxyInterface) newObject).realmGet$evaluator());

        // Add all remaining "object reference" fields
        AssetNNumberParam numberParamObj = ((DynamicPropsRealmProxyInterface) newObject).realmGet$numberParam();
        if (numberParamObj == null) {
            // A null link on newObject clears the link on the existing row instead of keeping the
            // old target.
            builder.k(columnInfo.numberParamColKey);
        } else {
            AssetNNumberParam cachenumberParam = (AssetNNumberParam) cache.get(numberParamObj);
            if (cachenumberParam != null) {
                builder.l(columnInfo.numberParamColKey, cachenumberParam);
            } else {
                // Nested objects are always copied with update set to true here, whatever flag the
                // caller started with.
                builder.l(columnInfo.numberParamColKey, AssetNNumberParamRealmProxy.c(realm, (AssetNNumberParamRealmProxy.a_2) realm.v().i(AssetNNumberParam.class), numberParamObj, true, cache, flags));
            }
        }
        AssetNSelectionParam selectionParamObj = ((DynamicPropsRealmProxyInterface) newObject).realmGet$selectionParam();
        if (selectionParamObj == null) {
            builder.k(columnInfo.selectionParamColKey);
        } else {
            AssetNSelectionParam cacheselectionParam = (AssetNSelectionParam) cache.get(selectionParamObj);
            if (cacheselectionParam != null) {
                builder.l(columnInfo.selectionParamColKey, cacheselectionParam);
            } else {
                builder.l(columnInfo.selectionParamColKey, AssetNSelectionParamRealmProxy.copyOrUpdate(realm, (AssetNSelectionParamRealmProxy.AssetNSelectionParamColumnInfo) realm.v().i(AssetNSelectionParam.class), selectionParamObj, true, cache, flags));
            }
        }
        AssetNTextParam textParamObj = ((DynamicPropsRealmProxyInterface) newObject).realmGet$textParam();
        if (textParamObj == null) {
            builder.k(columnInfo.textParamColKey);
        } else {
            AssetNTextParam cachetextParam = (AssetNTextParam) cache.get(textParamObj);
            if (cachetextParam != null) {
                builder.l(columnInfo.textParamColKey, cachetextParam);
            } else {
                builder.l(columnInfo.textParamColKey, AssetNTextParamRealmProxy.copyOrUpdate(realm, (AssetNTextParamRealmProxy.a_2) realm.v().i(AssetNTextParam.class), textParamObj, true, cache, flags));
            }
        }
        builder.a(columnInfo.isVisibleColKey, ((DynamicPropsRealmProxyInterface) newObject).realmGet$isVisible());
        builder.n(columnInfo.extraDataJsonColKey, ((DynamicPropsRealmProxyInterface) newObject).realmGet$extraDataJson());

        // All fields, links included, are collected in the builder before this call. The link
        // targets above are therefore resolved first.
        builder.p();
        return realmObject;
    }

}
