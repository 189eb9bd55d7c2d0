package io.realm;

import id.mit.ineom.m.android.db.AssetOwnershipSelection;
import id.mit.ineom.m.android.db.AssetPosition;
import id.mit.ineom.m.android.db.PhysicalItemOfflineData;
import id.mit.ineom.m.android.model.Company;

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
 * Extends the model class so a managed instance can stand wherever a PhysicalItemOfflineData is
 * expected, while every accessor override goes to the underlying row instead of the base class's
 * own fields. The columnInfo and proxyState fields stay null until realm$injectObjectContext runs,
 * and every accessor dereferences proxyState, so an instance is usable only after that injection
 * has happened.
 */
public class PhysicalItemOfflineDataRealmProxy extends PhysicalItemOfflineData
        implements RealmObjectProxy, PhysicalItemOfflineDataRealmProxyInterface {

    /**
     * Holds the native column index of each of the thirteen fields for one schema. The indices are
     * resolved by column name when the object is built, not hard-coded, and every accessor, copy
     * and insert path in this file addresses columns only through these fields.
     */
    static final class PhysicalItemOfflineDataColumnInfo extends ColumnInfo {
        /**
         * ticketIdIndex is the primary-key column: copyOrUpdate, both insert forms, both
         * insertOrUpdate forms and the JSON path all search it to find an existing row.
         */
        long ticketIdIndex;
        long jsonSiteLocationIndex;
        long jsonBtsTypeIndex;
        long siteLocationIndex;
        long btsTypeIndex;
        long jsonCheckinIndex;
        long jsonAssetIndex;
        long jsonFindingCategoryIndex;
        long jsonTicketPhotoCategoryIndex;
        /**
         * The three list indices address link columns; the code opens them either through m0 on a
         * Row or through new OsList(row, index).
         */
        long companyListIndex;
        long assetPositionListIndex;
        long assetOwnershipSelectionsIndex;
        long completedIndex;

        PhysicalItemOfflineDataColumnInfo(OsSchemaInfo schemaInfo) {
            // The 13 passed to super must agree with the thirteen index fields below and with the
            // count given to the schema builder; adding a field means raising all three and adding
            // a line to c as well.
            super(13);
            // Every lookup goes through the schema entry named PhysicalItemOfflineData, the same
            // class name that createExpectedObjectSchemaInfo declares, so the two names must stay
            // identical.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("PhysicalItemOfflineData");
            this.ticketIdIndex = b("ticketId", "ticketId", objectSchemaInfo);
            this.jsonSiteLocationIndex = b("jsonSiteLocation", "jsonSiteLocation", objectSchemaInfo);
            this.jsonBtsTypeIndex = b("jsonBtsType", "jsonBtsType", objectSchemaInfo);
            this.siteLocationIndex = b("siteLocation", "siteLocation", objectSchemaInfo);
            this.btsTypeIndex = b("btsType", "btsType", objectSchemaInfo);
            this.jsonCheckinIndex = b("jsonCheckin", "jsonCheckin", objectSchemaInfo);
            this.jsonAssetIndex = b("jsonAsset", "jsonAsset", objectSchemaInfo);
            this.jsonFindingCategoryIndex = b("jsonFindingCategory", "jsonFindingCategory", objectSchemaInfo);
            this.jsonTicketPhotoCategoryIndex = b("jsonTicketPhotoCategory", "jsonTicketPhotoCategory", objectSchemaInfo);
            this.companyListIndex = b("companyList", "companyList", objectSchemaInfo);
            this.assetPositionListIndex = b("assetPositionList", "assetPositionList", objectSchemaInfo);
            this.assetOwnershipSelectionsIndex = b("assetOwnershipSelections", "assetOwnershipSelections", objectSchemaInfo);
            this.completedIndex = b("completed", "completed", objectSchemaInfo);
        }

        /**
         * Copies all thirteen indices from src to dst so an existing column info can take on
         * another's values in place. Both arguments are cast to this subclass, so any other
         * ColumnInfo type throws ClassCastException; a new index field needs its own line here, or
         * dst keeps its old value.
         */
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final PhysicalItemOfflineDataColumnInfo src_ = (PhysicalItemOfflineDataColumnInfo) src;
            final PhysicalItemOfflineDataColumnInfo dst_ = (PhysicalItemOfflineDataColumnInfo) dst;
            dst_.ticketIdIndex = src_.ticketIdIndex;
            dst_.jsonSiteLocationIndex = src_.jsonSiteLocationIndex;
            dst_.jsonBtsTypeIndex = src_.jsonBtsTypeIndex;
            dst_.siteLocationIndex = src_.siteLocationIndex;
            dst_.btsTypeIndex = src_.btsTypeIndex;
            dst_.jsonCheckinIndex = src_.jsonCheckinIndex;
            dst_.jsonAssetIndex = src_.jsonAssetIndex;
            dst_.jsonFindingCategoryIndex = src_.jsonFindingCategoryIndex;
            dst_.jsonTicketPhotoCategoryIndex = src_.jsonTicketPhotoCategoryIndex;
            dst_.companyListIndex = src_.companyListIndex;
            dst_.assetPositionListIndex = src_.assetPositionListIndex;
            dst_.assetOwnershipSelectionsIndex = src_.assetOwnershipSelectionsIndex;
            dst_.completedIndex = src_.completedIndex;
        }
    }

    /**
     * Built once when the class is initialized and then shared by every call to
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo EXPECTED_OBJECT_SCHEMA_INFO = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the columns in the same order as the index fields; the count 13 here matches
        // super(13) in the column info.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "PhysicalItemOfflineData", false, 13, 0);
        // ticketId is the only column whose first flag is true, and it is the one used as primary
        // key everywhere else in this file; siteLocation, btsType and completed, the only columns
        // whose last flag is true, are exactly the three that the JSON path refuses to set to
        // null.
        builder.c("", "ticketId", RealmFieldType.STRING, true, false, false);
        builder.c("", "jsonSiteLocation", RealmFieldType.STRING, false, false, false);
        builder.c("", "jsonBtsType", RealmFieldType.STRING, false, false, false);
        builder.c("", "siteLocation", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "btsType", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "jsonCheckin", RealmFieldType.STRING, false, false, false);
        builder.c("", "jsonAsset", RealmFieldType.STRING, false, false, false);
        builder.c("", "jsonFindingCategory", RealmFieldType.STRING, false, false, false);
        builder.c("", "jsonTicketPhotoCategory", RealmFieldType.STRING, false, false, false);
        // The list columns name their target classes as plain strings, so Company, AssetPosition
        // and AssetOwnershipSelection must match the names those classes use in the schema.
        builder.b("", "companyList", RealmFieldType.LIST, "Company");
        builder.b("", "assetPositionList", RealmFieldType.LIST, "AssetPosition");
        builder.b("", "assetOwnershipSelections", RealmFieldType.LIST, "AssetOwnershipSelection");
        builder.c("", "completed", RealmFieldType.BOOLEAN, false, false, true);
        return builder.d();
    }

    /**
     * Assigned only in realm$injectObjectContext; every getter and setter reads its indices from
     * here.
     */
    private PhysicalItemOfflineDataColumnInfo columnInfo;
    /**
     * Connects this proxy to its realm and row; null until realm$injectObjectContext has run.
     */
    private ProxyState<PhysicalItemOfflineData> proxyState;
    /**
     * Lazily built wrapper of the companyList column; once created, the getter returns this same
     * RealmList instance on every later call.
     */
    private RealmList<Company> companyList;
    /**
     * Cached wrapper for assetPositionList, filled on the first call to its getter.
     */
    private RealmList<AssetPosition> assetPositionList;
    /**
     * Cached wrapper for assetOwnershipSelections, filled on the first call to its getter.
     */
    private RealmList<AssetOwnershipSelection> assetOwnershipSelections;

    PhysicalItemOfflineDataRealmProxy() {
        // Calls p on a field that only realm$injectObjectContext assigns, so that method must
        // already have run for this instance or this line throws NullPointerException. In this
        // file a proxy is only constructed after objectContext.g has been given the row and before
        // objectContext.a is called.
        proxyState.p();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns at once, so the state captured the first time is kept and whatever
        // the context holds later is ignored.
        if (this.proxyState != null) {
            return;
        }

        // BaseRealm.D.get() yields the RealmObjectContext that copyOrUpdate,
        // createOrUpdateUsingJsonObject and newProxyInstance load through g just before
        // constructing a proxy; this is how the column info and row reach the new object without
        // constructor parameters.
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        // The cast requires the context to hold a PhysicalItemOfflineDataColumnInfo; every caller
        // in this file passes either a columnInfo of that type or
        // realm.v().i(PhysicalItemOfflineData.class).
        this.columnInfo = (PhysicalItemOfflineDataColumnInfo) context.c();
        // The ProxyState is created before the four context values are copied into it, so r, s, o
        // and q all act on the fresh state.
        this.proxyState = new ProxyState<PhysicalItemOfflineData>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public String realmGet$ticketId() {
        // Every getter calls proxyState.f().h() before reading proxyState.g(); keep that order
        // when adding getters. The value comes from B0 at the ticketId index.
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.ticketIdIndex);
    }

    @Override
    public void realmSet$ticketId(String value) {
        // Never writes the column: when proxyState.i() is false it throws RealmException, and when
        // it is true it returns without effect. A row gets its ticketId only when it is created,
        // through the builder in copy, createRowWithPrimaryKey in the insert paths, or p0 in the
        // JSON path.
        if (!proxyState.i()) {
            proxyState.f().h();
            throw new RealmException("Primary key field 'ticketId' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$jsonSiteLocation() {
        // Returns whatever B0 yields for jsonSiteLocation; a null result is a valid value that
        // toString, copy and both insert forms handle.
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.jsonSiteLocationIndex);
    }

    @Override
    public void realmSet$jsonSiteLocation(String value) {
        // Two write paths chosen by proxyState.i(). When it is true, nothing is written unless
        // proxyState.d() is true, and the write goes to the Table from row.j() at key row.H0()
        // with a final true flag. When it is false, proxyState.f().h() runs first and the value
        // goes to the Row itself. All scalar setters below follow this shape.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // Null and text take different calls on the table path, Q for null and R for text, so
            // a null string is never handed to R.
            if (value == null) {
                row.j().Q(columnInfo.jsonSiteLocationIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.jsonSiteLocationIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            // On the Row path null goes to B and text to e, again split before either call.
            if (value == null) {
                proxyState.g().B(columnInfo.jsonSiteLocationIndex);
            } else {
                proxyState.g().e(columnInfo.jsonSiteLocationIndex, value);
            }
        }
    }

    @Override
    public String realmGet$jsonBtsType() {
        // Same read pattern as the other string getters, addressed by jsonBtsTypeIndex.
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.jsonBtsTypeIndex);
    }

    @Override
    public void realmSet$jsonBtsType(String value) {
        // Mirrors realmSet$jsonSiteLocation with jsonBtsTypeIndex; the null test is repeated
        // inside each path so neither R nor e receives null.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.jsonBtsTypeIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.jsonBtsTypeIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.jsonBtsTypeIndex);
            } else {
                proxyState.g().e(columnInfo.jsonBtsTypeIndex, value);
            }
        }
    }

    @Override
    public int realmGet$siteLocation() {
        proxyState.f().h();
        // l0 returns the stored value as a long and the cast keeps only its low 32 bits: a stored
        // 4294967297 reads back as 1. Values written through realmSet$siteLocation are ints, so
        // they come back unchanged.
        return (int) proxyState.g().l0(columnInfo.siteLocationIndex);
    }

    @Override
    public void realmSet$siteLocation(int value) {
        // The int is widened to long for P on the table path or p on the Row path; every int fits,
        // so no range check is needed, and a primitive parameter means there is no null case.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.j().P(columnInfo.siteLocationIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.siteLocationIndex, value);
        }
    }

    @Override
    public int realmGet$btsType() {
        proxyState.f().h();
        // Same narrowing as siteLocation: only the low 32 bits of the stored long survive the cast
        // to int.
        return (int) proxyState.g().l0(columnInfo.btsTypeIndex);
    }

    @Override
    public void realmSet$btsType(int value) {
        // Follows realmSet$siteLocation with btsTypeIndex in place of siteLocationIndex; the table
        // path again ends with the true flag.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.j().P(columnInfo.btsTypeIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.btsTypeIndex, value);
        }
    }

    @Override
    public String realmGet$jsonCheckin() {
        // Reads jsonCheckin through B0; the text is returned as stored, with no parsing in this
        // class.
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.jsonCheckinIndex);
    }

    @Override
    public void realmSet$jsonCheckin(String value) {
        // When proxyState.i() is true and proxyState.d() is false the value is dropped with no
        // exception, unlike the ticketId setter, which throws on its other branch.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.jsonCheckinIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.jsonCheckinIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.jsonCheckinIndex);
            } else {
                proxyState.g().e(columnInfo.jsonCheckinIndex, value);
            }
        }
    }

    @Override
    public String realmGet$jsonAsset() {
        // Reads jsonAsset through B0 after the usual f().h() step.
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.jsonAssetIndex);
    }

    @Override
    public void realmSet$jsonAsset(String value) {
        // Same two paths as the other string setters; the text is stored as given, with no length
        // or format check in this method.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.jsonAssetIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.jsonAssetIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.jsonAssetIndex);
            } else {
                proxyState.g().e(columnInfo.jsonAssetIndex, value);
            }
        }
    }

    @Override
    public String realmGet$jsonFindingCategory() {
        // Reads jsonFindingCategory; the getter and setter must keep using the same index field,
        // jsonFindingCategoryIndex.
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.jsonFindingCategoryIndex);
    }

    @Override
    public void realmSet$jsonFindingCategory(String value) {
        // Writes jsonFindingCategory through the table path or the Row path as chosen by
        // proxyState.i(), with null split off before either call.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.jsonFindingCategoryIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.jsonFindingCategoryIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.jsonFindingCategoryIndex);
            } else {
                proxyState.g().e(columnInfo.jsonFindingCategoryIndex, value);
            }
        }
    }

    @Override
    public String realmGet$jsonTicketPhotoCategory() {
        // Reads jsonTicketPhotoCategory after the f().h() step, like every other getter in the
        // class.
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.jsonTicketPhotoCategoryIndex);
    }

    @Override
    public void realmSet$jsonTicketPhotoCategory(String value) {
        // The last string setter; like the others it never touches list or primary-key columns,
        // only the jsonTicketPhotoCategory cell of this row.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.jsonTicketPhotoCategoryIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.jsonTicketPhotoCategoryIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.jsonTicketPhotoCategoryIndex);
            } else {
                proxyState.g().e(columnInfo.jsonTicketPhotoCategoryIndex, value);
            }
        }
    }

    @Override
    public RealmList<Company> realmGet$companyList() {
        // f().h() runs even when the cached list is returned. The RealmList is built once from the
        // OsList that m0 gives for companyList and kept in the field, so all callers of this
        // getter share one instance.
        proxyState.f().h();
        // use the cached value if available
        if (companyList != null) {
            return companyList;
        } else {
            OsList osList = proxyState.g().m0(columnInfo.companyListIndex);
            companyList = new RealmList<Company>(Company.class, osList, proxyState.f());
            return companyList;
        }
    }

    @Override
    public void realmSet$companyList(RealmList<Company> value) {
        if (proxyState.i()) {
            // On the proxyState.i() path the call returns early if proxyState.d() is false or if
            // proxyState.e() holds the name companyList; only after both checks pass is the list
            // prepared for writing.
            if (!proxyState.d() || proxyState.e().contains("companyList")) {
                return;
            }
            // A list for which F1() is false is rebuilt: null and managed items are kept, each
            // unmanaged Company is replaced by realm.X(item). Example: [managed A, unmanaged B,
            // null] becomes [A, realm.X(B), null]; the caller's list is left as it was because
            // value is pointed at a new RealmList.
            if (value != null && !value.F1()) {
                // The cast assumes proxyState.f() is a Realm, since X is called on it.
                final Realm realm = (Realm) proxyState.f();
                final RealmList<Company> original = value;
                value = new RealmList<Company>();
                for (Company item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.X(item));
                    }
                }
            }
        }

        // Both paths meet here: f().h() runs, then the row's companyList OsList is opened for
        // writing.
        proxyState.f().h();
        OsList osList = proxyState.g().m0(columnInfo.companyListIndex);
        // Equal lengths: overwrite each element in place; otherwise clear the list and add the elements again.
        int objects = (value == null) ? 0 : value.size();
        // Example: with 3 links stored and 3 items passed, indices 0 to 2 are overwritten through
        // a0; with 3 stored and 2 passed, N runs and l appends two keys. A null value takes the N
        // branch and returns with nothing appended.
        if (value != null && value.size() == osList.d0()) {
            for (int i = 0; i < objects; i++) {
                Company linkedObject = value.get(i);
                // proxyState.c runs on each element before it is cast to RealmObjectProxy; the key
                // written is that element's own row key from H0, so every element must be a proxy
                // by this point.
                proxyState.c(linkedObject);
                osList.a0(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().g().H0());
            }
        } else {
            osList.N();
            if (value == null) {
                // Returning here after N means a null value and an empty list leave the OsList in
                // the same state.
                return;
            }
            for (int i = 0; i < objects; i++) {
                Company linkedObject = value.get(i);
                proxyState.c(linkedObject);
                // l appends in the order of value, so the stored link order follows the passed
                // list.
                osList.l(((RealmObjectProxy) linkedObject).realmGet$proxyState().g().H0());
            }
        }
    }

    @Override
    public RealmList<AssetPosition> realmGet$assetPositionList() {
        // Same lazy pattern as realmGet$companyList: the AssetPosition list wrapper is built from
        // m0 once and then reused.
        proxyState.f().h();
        // use the cached value if available
        if (assetPositionList != null) {
            return assetPositionList;
        } else {
            OsList osList = proxyState.g().m0(columnInfo.assetPositionListIndex);
            assetPositionList = new RealmList<AssetPosition>(AssetPosition.class, osList, proxyState.f());
            return assetPositionList;
        }
    }

    @Override
    public void realmSet$assetPositionList(RealmList<AssetPosition> value) {
        if (proxyState.i()) {
            // The early return also covers the case where proxyState.e() names assetPositionList,
            // so such a set has no effect on the row.
            if (!proxyState.d() || proxyState.e().contains("assetPositionList")) {
                return;
            }
            // Unmanaged AssetPosition items are converted through realm.X, while managed and null
            // items are kept in place, preserving their positions.
            if (value != null && !value.F1()) {
                final Realm realm = (Realm) proxyState.f();
                final RealmList<AssetPosition> original = value;
                value = new RealmList<AssetPosition>();
                for (AssetPosition item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.X(item));
                    }
                }
            }
        }

        proxyState.f().h();
        OsList osList = proxyState.g().m0(columnInfo.assetPositionListIndex);
        // Equal lengths: overwrite each element in place; otherwise clear the list and add the elements again.
        int objects = (value == null) ? 0 : value.size();
        // Equal sizes update in place through a0; any other size, including a null value, runs N
        // and then appends each key with l.
        if (value != null && value.size() == osList.d0()) {
            for (int i = 0; i < objects; i++) {
                AssetPosition linkedObject = value.get(i);
                // proxyState.c is applied to each AssetPosition before its proxy state is read for
                // the row key.
                proxyState.c(linkedObject);
                osList.a0(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().g().H0());
            }
        } else {
            osList.N();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                AssetPosition linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.l(((RealmObjectProxy) linkedObject).realmGet$proxyState().g().H0());
            }
        }
    }

    @Override
    public RealmList<AssetOwnershipSelection> realmGet$assetOwnershipSelections() {
        // Cached after the first call; every later call returns the same RealmList of
        // AssetOwnershipSelection links.
        proxyState.f().h();
        // use the cached value if available
        if (assetOwnershipSelections != null) {
            return assetOwnershipSelections;
        } else {
            OsList osList = proxyState.g().m0(columnInfo.assetOwnershipSelectionsIndex);
            assetOwnershipSelections = new RealmList<AssetOwnershipSelection>(AssetOwnershipSelection.class, osList, proxyState.f());
            return assetOwnershipSelections;
        }
    }

    @Override
    public void realmSet$assetOwnershipSelections(RealmList<AssetOwnershipSelection> value) {
        if (proxyState.i()) {
            // Returns without writing when proxyState.d() is false or proxyState.e() contains
            // assetOwnershipSelections.
            if (!proxyState.d() || proxyState.e().contains("assetOwnershipSelections")) {
                return;
            }
            // Conversion only happens when F1() is false for the passed list; otherwise the list
            // is used as given.
            if (value != null && !value.F1()) {
                final Realm realm = (Realm) proxyState.f();
                final RealmList<AssetOwnershipSelection> original = value;
                value = new RealmList<AssetOwnershipSelection>();
                for (AssetOwnershipSelection item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.X(item));
                    }
                }
            }
        }

        proxyState.f().h();
        OsList osList = proxyState.g().m0(columnInfo.assetOwnershipSelectionsIndex);
        // Equal lengths: overwrite each element in place; otherwise clear the list and add the elements again.
        int objects = (value == null) ? 0 : value.size();
        // Example: stored length 0 and an empty list passed match, so the loop runs zero times and
        // nothing changes; stored length 2 and an empty list take the N branch.
        if (value != null && value.size() == osList.d0()) {
            for (int i = 0; i < objects; i++) {
                AssetOwnershipSelection linkedObject = value.get(i);
                // Each AssetOwnershipSelection goes through proxyState.c before its key from H0 is
                // stored.
                proxyState.c(linkedObject);
                osList.a0(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().g().H0());
            }
        } else {
            osList.N();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                AssetOwnershipSelection linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.l(((RealmObjectProxy) linkedObject).realmGet$proxyState().g().H0());
            }
        }
    }

    @Override
    public boolean realmGet$completed() {
        proxyState.f().h();
        // j0 reads the completed column; the boolean is returned directly with no null case.
        return proxyState.g().j0(columnInfo.completedIndex);
    }

    @Override
    public void realmSet$completed(boolean value) {
        // Same two write paths as the other setters, with K on the table path and d0 on the Row
        // path.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.j().K(columnInfo.completedIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().d0(columnInfo.completedIndex, value);
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the state so list setters of other proxies and the static copy and insert
        // methods can read this object's realm and row key.
        return proxyState;
    }

    @SuppressWarnings("all")
    @Override
    public boolean equals(Object o) {
        // Identity and class checks come first so the casts below cannot fail; an unmanaged
        // PhysicalItemOfflineData never equals a proxy because getClass differs, while two proxy
        // instances over the same row can.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PhysicalItemOfflineDataRealmProxy a = this;
        PhysicalItemOfflineDataRealmProxy b = (PhysicalItemOfflineDataRealmProxy) o;

        BaseRealm realm = a.proxyState.f();
        BaseRealm otherRealm = b.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe comparison: two null paths match, a null and a non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // y() of the two realms must also agree before versions are compared.
        if (realm.y() != otherRealm.y()) return false;
        // The versions come from getVersionID on each realm's x field; proxies of the same row
        // seen at different versions are unequal.
        if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) return false;

        String tableName = a.proxyState.g().j().u();
        String otherTableName = b.proxyState.g().j().u();
        // The table name check uses the same null-safe form as the path check.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        long objIndex = a.proxyState.g().H0();
        long otherObjIndex = b.proxyState.g().H0();
        // Within one table the row key from H0 decides identity, so same path, version and table
        // with different keys means different objects.
        if (objIndex != otherObjIndex) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines path, table name and row key with the 17 and 31 multipliers; equals compares
        // all three, so equal proxies always get equal hashes. y() and the version are not hashed,
        // which only makes more objects share a hash and keeps the rule intact.
        int result = 17;

        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().j().u();
        long objIndex = proxyState.g().H0();
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int: key 5 gives 5 ^ 0 = 5; key 4294967299, which is 2^32 +
        // 3, gives (2^32 + 3) ^ 1 = 2^32 + 2, whose low 32 bits are 2.
        result = 31 * result + (int) (objIndex ^ (objIndex >>> 32));

        return result;
    }

    @Override
    public String toString() {
        // An object that fails RealmObject.isValid is reported as Invalid object before any getter
        // runs, since every getter below reads the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PhysicalItemOfflineData = proxy[");
        stringBuilder.append("{ticketId:");
        // Each string getter is called twice, once for the null test and once to append; a null
        // column prints as the text null.
        stringBuilder.append(realmGet$ticketId() != null ? realmGet$ticketId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{jsonSiteLocation:");
        stringBuilder.append(realmGet$jsonSiteLocation() != null ? realmGet$jsonSiteLocation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{jsonBtsType:");
        stringBuilder.append(realmGet$jsonBtsType() != null ? realmGet$jsonBtsType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{siteLocation:");
        // Ints and the boolean are appended directly because they cannot be null.
        stringBuilder.append(realmGet$siteLocation());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{btsType:");
        stringBuilder.append(realmGet$btsType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{jsonCheckin:");
        stringBuilder.append(realmGet$jsonCheckin() != null ? realmGet$jsonCheckin() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{jsonAsset:");
        stringBuilder.append(realmGet$jsonAsset() != null ? realmGet$jsonAsset() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{jsonFindingCategory:");
        stringBuilder.append(realmGet$jsonFindingCategory() != null ? realmGet$jsonFindingCategory() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{jsonTicketPhotoCategory:");
        stringBuilder.append(realmGet$jsonTicketPhotoCategory() != null ? realmGet$jsonTicketPhotoCategory() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyList:");
        // Lists are shown only by size, for example RealmList<Company>[2], so no linked object is
        // printed or read beyond the count.
        stringBuilder.append("RealmList<Company>[").append(realmGet$companyList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assetPositionList:");
        stringBuilder.append("RealmList<AssetPosition>[").append(realmGet$assetPositionList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assetOwnershipSelections:");
        stringBuilder.append("RealmList<AssetOwnershipSelection>[").append(realmGet$assetOwnershipSelections().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{completed:");
        stringBuilder.append(realmGet$completed());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns a managed object in realm for object. A proxy already in a realm with the same path
     * is returned as is; one whose realm has a different c throws; a cached copy is reused; with
     * update true a row with the same ticketId is overwritten by update; anything else is inserted
     * by copy.
     */
    public static PhysicalItemOfflineData copyOrUpdate(Realm realm, PhysicalItemOfflineDataColumnInfo columnInfo, PhysicalItemOfflineData object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and proxies with no realm skip this block and are treated like unmanaged
        // ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().f() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().f();
            // The c fields of the two realms are compared by reference; the message ties a
            // mismatch to instances on other threads.
            if (otherRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same path means the object already lives in this realm file, so it is returned
            // without a copy and without touching the cache.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // The cache maps source objects to their managed copies; a hit here ends recursion when
        // linked objects point back to an object already being copied.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PhysicalItemOfflineData) cachedRealmObject;
        }

        PhysicalItemOfflineData realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.R0(PhysicalItemOfflineData.class);
            long pkColumnIndex = columnInfo.ticketIdIndex;
            String value = ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$ticketId();
            long objKey = Table.NO_MATCH;
            // A null ticketId is searched with i and any other with j; either gives Table.NO_MATCH
            // when no row has that key.
            if (value == null) {
                objKey = table.i(pkColumnIndex);
            } else {
                objKey = table.j(pkColumnIndex, value);
            }
            if (objKey == Table.NO_MATCH) {
                // canUpdate is lowered only for this object; the original update flag is still
                // passed to copy, so linked objects may still be updated.
                canUpdate = false;
            } else {
                try {
                    // g loads the thread's context with the found row and columnInfo, so
                    // realm$injectObjectContext can bind the proxy built next to that row; a in
                    // the finally block runs even if construction throws.
                    objectContext.g(realm, table.x(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new PhysicalItemOfflineDataRealmProxy();
                    // The proxy is cached before update runs, so linked items that point back to
                    // this object reuse it instead of looking it up again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // Example: update true and key T1 found goes to update; update true and T1 absent goes to
        // copy with update still true; update false skips the lookup and goes straight to copy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts a new row from newObject and returns its proxy. Scalars are staged in an
     * OsObjectBuilder, n for the strings, h for the ints and a for the boolean; o builds the row,
     * and list links are filled afterwards on the managed copy.
     */
    public static PhysicalItemOfflineData copy(Realm realm, PhysicalItemOfflineDataColumnInfo columnInfo, PhysicalItemOfflineData newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // copy is public and can be reached without copyOrUpdate's cache check, so the cache is
        // checked again here.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PhysicalItemOfflineData) cachedRealmObject;
        }

        OsObjectBuilder builder = new OsObjectBuilder(realm.R0(PhysicalItemOfflineData.class), flags);
        builder.n(columnInfo.ticketIdIndex, ((PhysicalItemOfflineDataRealmProxyInterface) newObject).realmGet$ticketId());
        builder.n(columnInfo.jsonSiteLocationIndex, ((PhysicalItemOfflineDataRealmProxyInterface) newObject).realmGet$jsonSiteLocation());
        builder.n(columnInfo.jsonBtsTypeIndex, ((PhysicalItemOfflineDataRealmProxyInterface) newObject).realmGet$jsonBtsType());
        builder.h(columnInfo.siteLocationIndex, ((PhysicalItemOfflineDataRealmProxyInterface) newObject).realmGet$siteLocation());
        builder.h(columnInfo.btsTypeIndex, ((PhysicalItemOfflineDataRealmProxyInterface) newObject).realmGet$btsType());
        builder.n(columnInfo.jsonCheckinIndex, ((PhysicalItemOfflineDataRealmProxyInterface) newObject).realmGet$jsonCheckin());
        builder.n(columnInfo.jsonAssetIndex, ((PhysicalItemOfflineDataRealmProxyInterface) newObject).realmGet$jsonAsset());
        builder.n(columnInfo.jsonFindingCategoryIndex, ((PhysicalItemOfflineDataRealmProxyInterface) newObject).realmGet$jsonFindingCategory());
        builder.n(columnInfo.jsonTicketPhotoCategoryIndex, ((PhysicalItemOfflineDataRealmProxyInterface) newObject).realmGet$jsonTicketPhotoCategory());
        builder.a(columnInfo.completedIndex, ((PhysicalItemOfflineDataRealmProxyInterface) newObject).realmGet$completed());

        // Create the underlying object and cache it before setting any list references.
        Row row = builder.o();
        // newProxyInstance wraps the new row, and the copy is cached before any list is filled, so
        // a linked object that refers back to newObject resolves to this copy instead of starting
        // a second one.
        PhysicalItemOfflineDataRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Then fill the list fields that reference other Realm objects
        RealmList<Company> companyListList = ((PhysicalItemOfflineDataRealmProxyInterface) newObject).realmGet$companyList();
        // A null source list leaves the new row's list as built; a non-null one is written after
        // clear(), so link order follows the source.
        if (companyListList != null) {
            RealmList<Company> companyListMap = ((PhysicalItemOfflineDataRealmProxyInterface) realmObjectCopy).realmGet$companyList();
            companyListMap.clear();
            for (int i = 0; i < companyListList.size(); i++) {
                Company companyListItem = companyListList.get(i);
                Company cachecompanyList = (Company) cache.get(companyListItem);
                // A cached item is added as is; only uncached items are passed on for copying.
                if (cachecompanyList != null) {
                    companyListMap.add(cachecompanyList);
                } else {
                    // realm.v().i(Company.class) supplies the column info, cast to
                    // CompanyRealmProxy.a_2; the same update flag, cache and flags travel down the
                    // recursion.
                    companyListMap.add(CompanyRealmProxy.copyOrUpdate(realm, (CompanyRealmProxy.a_2) realm.v().i(Company.class), companyListItem, update, cache, flags));
                }
            }
        }

        RealmList<AssetPosition> assetPositionListList = ((PhysicalItemOfflineDataRealmProxyInterface) newObject).realmGet$assetPositionList();
        if (assetPositionListList != null) {
            RealmList<AssetPosition> assetPositionListMap = ((PhysicalItemOfflineDataRealmProxyInterface) realmObjectCopy).realmGet$assetPositionList();
            assetPositionListMap.clear();
            for (int i = 0; i < assetPositionListList.size(); i++) {
                AssetPosition assetPositionListItem = assetPositionListList.get(i);
                AssetPosition cacheassetPositionList = (AssetPosition) cache.get(assetPositionListItem);
                if (cacheassetPositionList != null) {
                    assetPositionListMap.add(cacheassetPositionList);
                } else {
                    // AssetPosition items follow the same rule, with their column info cast to
                    // AssetPositionColumnInfo.
                    assetPositionListMap.add(AssetPositionRealmProxy.copyOrUpdate(realm, (AssetPositionRealmProxy.AssetPositionColumnInfo) realm.v().i(AssetPosition.class), assetPositionListItem, update, cache, flags));
                }
            }
        }

        RealmList<AssetOwnershipSelection> assetOwnershipSelectionsList = ((PhysicalItemOfflineDataRealmProxyInterface) newObject).realmGet$assetOwnershipSelections();
        if (assetOwnershipSelectionsList != null) {
            RealmList<AssetOwnershipSelection> assetOwnershipSelectionsMap = ((PhysicalItemOfflineDataRealmProxyInterface) realmObjectCopy).realmGet$assetOwnershipSelections();
            assetOwnershipSelectionsMap.clear();
            for (int i = 0; i < assetOwnershipSelectionsList.size(); i++) {
                AssetOwnershipSelection assetOwnershipSelectionsItem = assetOwnershipSelectionsList.get(i);
                AssetOwnershipSelection cacheassetOwnershipSelections = (AssetOwnershipSelection) cache.get(assetOwnershipSelectionsItem);
                if (cacheassetOwnershipSelections != null) {
                    assetOwnershipSelectionsMap.add(cacheassetOwnershipSelections);
                } else {
                    // Uncached AssetOwnershipSelection items go through V7 of their proxy class
                    // with the same update flag, cache and flags, and its result is appended.
                    assetOwnershipSelectionsMap.add(AssetOwnershipSelectionRealmProxy.V7(realm, (AssetOwnershipSelectionRealmProxy.a_2) realm.v().i(AssetOwnershipSelection.class), assetOwnershipSelectionsItem, update, cache, flags));
                }
            }
        }

        // The proxy returned is the one put in the cache, so repeated references in the graph all
        // point to it.
        return realmObjectCopy;
    }

    /**
     * Writes object straight into the native table and returns its row key without building a
     * proxy. A managed, unfrozen object already in this realm file only returns its own key.
     * Otherwise the row is found or created by ticketId, cached with its key, and the columns are
     * written; null strings are skipped rather than written.
     */
    public static long insert(Realm realm, PhysicalItemOfflineData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().f() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().H0();
        }
        // Table, native pointer and column info are fetched once and used for every write below.
        Table table = realm.R0(PhysicalItemOfflineData.class);
        long tableNativePtr = table.getNativePtr();
        PhysicalItemOfflineDataColumnInfo columnInfo = (PhysicalItemOfflineDataColumnInfo) realm.v().i(PhysicalItemOfflineData.class);
        long pkColumnIndex = columnInfo.ticketIdIndex;
        String primaryKeyValue = ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$ticketId();
        long objKey = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            // A null key is searched with nativeFindFirstNull, text with nativeFindFirstString,
            // both on the ticketId column.
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A missing key creates a row holding that key; a found one is passed with its key value
        // to Table.T, and the writes below run only if that call returns normally.
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.T(primaryKeyValue);
        }
        // Caching before the lists lets a linked object that refers back here reuse objKey instead
        // of inserting again.
        cache.put(object, objKey);
        String realmGet$jsonSiteLocation = ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$jsonSiteLocation();
        // Only non-null strings are written; a null one leaves the cell as it was when the row was
        // created.
        if (realmGet$jsonSiteLocation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jsonSiteLocationIndex, objKey, realmGet$jsonSiteLocation, false);
        }
        String realmGet$jsonBtsType = ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$jsonBtsType();
        if (realmGet$jsonBtsType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jsonBtsTypeIndex, objKey, realmGet$jsonBtsType, false);
        }
        // The two ints and, at the end, the boolean have no null case and are always written.
        Table.nativeSetLong(tableNativePtr, columnInfo.siteLocationIndex, objKey, ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$siteLocation(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.btsTypeIndex, objKey, ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$btsType(), false);
        String realmGet$jsonCheckin = ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$jsonCheckin();
        if (realmGet$jsonCheckin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jsonCheckinIndex, objKey, realmGet$jsonCheckin, false);
        }
        String realmGet$jsonAsset = ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$jsonAsset();
        if (realmGet$jsonAsset != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jsonAssetIndex, objKey, realmGet$jsonAsset, false);
        }
        String realmGet$jsonFindingCategory = ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$jsonFindingCategory();
        if (realmGet$jsonFindingCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jsonFindingCategoryIndex, objKey, realmGet$jsonFindingCategory, false);
        }
        String realmGet$jsonTicketPhotoCategory = ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$jsonTicketPhotoCategory();
        if (realmGet$jsonTicketPhotoCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jsonTicketPhotoCategoryIndex, objKey, realmGet$jsonTicketPhotoCategory, false);
        }

        // Links are appended with l to an OsList opened on this row; items missing from the cache
        // are inserted first through their own proxy's insert so their keys exist. A null list
        // writes no links.
        RealmList<Company> companyListList = ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$companyList();
        if (companyListList != null) {
            OsList companyListOsList = new OsList(table.x(objKey), columnInfo.companyListIndex);
            for (Company companyListItem : companyListList) {
                Long cacheItemIndexcompanyList = cache.get(companyListItem);
                if (cacheItemIndexcompanyList == null) {
                    cacheItemIndexcompanyList = CompanyRealmProxy.insert(realm, companyListItem, cache);
                }
                companyListOsList.l(cacheItemIndexcompanyList);
            }
        }

        RealmList<AssetPosition> assetPositionListList = ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$assetPositionList();
        if (assetPositionListList != null) {
            OsList assetPositionListOsList = new OsList(table.x(objKey), columnInfo.assetPositionListIndex);
            for (AssetPosition assetPositionListItem : assetPositionListList) {
                Long cacheItemIndexassetPositionList = cache.get(assetPositionListItem);
                if (cacheItemIndexassetPositionList == null) {
                    cacheItemIndexassetPositionList = AssetPositionRealmProxy.insert(realm, assetPositionListItem, cache);
                }
                assetPositionListOsList.l(cacheItemIndexassetPositionList);
            }
        }

        RealmList<AssetOwnershipSelection> assetOwnershipSelectionsList = ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$assetOwnershipSelections();
        if (assetOwnershipSelectionsList != null) {
            OsList assetOwnershipSelectionsOsList = new OsList(table.x(objKey), columnInfo.assetOwnershipSelectionsIndex);
            for (AssetOwnershipSelection assetOwnershipSelectionsItem : assetOwnershipSelectionsList) {
                Long cacheItemIndexassetOwnershipSelections = cache.get(assetOwnershipSelectionsItem);
                if (cacheItemIndexassetOwnershipSelections == null) {
                    // AssetOwnershipSelection items use b8 of their proxy; its key is appended
                    // like the others.
                    cacheItemIndexassetOwnershipSelections = AssetOwnershipSelectionRealmProxy.b8(realm, assetOwnershipSelectionsItem, cache);
                }
                assetOwnershipSelectionsOsList.l(cacheItemIndexassetOwnershipSelections);
            }
        }
        // completed is written after all three lists, then the key is returned.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.completedIndex, objKey, ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$completed(), false);
        return objKey;
    }

    /**
     * Batch form of insert that fetches the table, native pointer and column info once for all
     * objects. It returns nothing, so callers learn row keys only through the cache map.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(PhysicalItemOfflineData.class);
        long tableNativePtr = table.getNativePtr();
        PhysicalItemOfflineDataColumnInfo columnInfo = (PhysicalItemOfflineDataColumnInfo) realm.v().i(PhysicalItemOfflineData.class);
        long pkColumnIndex = columnInfo.ticketIdIndex;
        PhysicalItemOfflineData object = null;
        while (objects.hasNext()) {
            object = (PhysicalItemOfflineData) objects.next();
            // An object already in the cache is skipped, so one listed twice in the iterator is
            // written once.
            if (cache.containsKey(object)) {
                continue;
            }
            // A managed object of this realm file only has its existing key recorded in the cache;
            // no column is written.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).realmGet$proxyState().f() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().H0());
                continue;
            }
            String primaryKeyValue = ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$ticketId();
            long objKey = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            // As in the single form, a missing key gets a new row and a found one goes to Table.T.
            if (objKey == Table.NO_MATCH) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                Table.T(primaryKeyValue);
            }
            // Cached before the columns and lists, for the same back-reference reason as in the
            // single insert.
            cache.put(object, objKey);
            String realmGet$jsonSiteLocation = ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$jsonSiteLocation();
            if (realmGet$jsonSiteLocation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.jsonSiteLocationIndex, objKey, realmGet$jsonSiteLocation, false);
            }
            String realmGet$jsonBtsType = ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$jsonBtsType();
            if (realmGet$jsonBtsType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.jsonBtsTypeIndex, objKey, realmGet$jsonBtsType, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.siteLocationIndex, objKey, ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$siteLocation(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.btsTypeIndex, objKey, ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$btsType(), false);
            String realmGet$jsonCheckin = ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$jsonCheckin();
            if (realmGet$jsonCheckin != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.jsonCheckinIndex, objKey, realmGet$jsonCheckin, false);
            }
            String realmGet$jsonAsset = ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$jsonAsset();
            if (realmGet$jsonAsset != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.jsonAssetIndex, objKey, realmGet$jsonAsset, false);
            }
            String realmGet$jsonFindingCategory = ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$jsonFindingCategory();
            if (realmGet$jsonFindingCategory != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.jsonFindingCategoryIndex, objKey, realmGet$jsonFindingCategory, false);
            }
            String realmGet$jsonTicketPhotoCategory = ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$jsonTicketPhotoCategory();
            if (realmGet$jsonTicketPhotoCategory != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.jsonTicketPhotoCategoryIndex, objKey, realmGet$jsonTicketPhotoCategory, false);
            }

            // List handling matches the single insert; because the cache is shared across the
            // whole batch, a linked item reached from several objects is looked up there before
            // any insert is attempted.
            RealmList<Company> companyListList = ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$companyList();
            if (companyListList != null) {
                OsList companyListOsList = new OsList(table.x(objKey), columnInfo.companyListIndex);
                for (Company companyListItem : companyListList) {
                    Long cacheItemIndexcompanyList = cache.get(companyListItem);
                    if (cacheItemIndexcompanyList == null) {
                        cacheItemIndexcompanyList = CompanyRealmProxy.insert(realm, companyListItem, cache);
                    }
                    companyListOsList.l(cacheItemIndexcompanyList);
                }
            }

            RealmList<AssetPosition> assetPositionListList = ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$assetPositionList();
            if (assetPositionListList != null) {
                OsList assetPositionListOsList = new OsList(table.x(objKey), columnInfo.assetPositionListIndex);
                for (AssetPosition assetPositionListItem : assetPositionListList) {
                    Long cacheItemIndexassetPositionList = cache.get(assetPositionListItem);
                    if (cacheItemIndexassetPositionList == null) {
                        cacheItemIndexassetPositionList = AssetPositionRealmProxy.insert(realm, assetPositionListItem, cache);
                    }
                    assetPositionListOsList.l(cacheItemIndexassetPositionList);
                }
            }

            RealmList<AssetOwnershipSelection> assetOwnershipSelectionsList = ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$assetOwnershipSelections();
            if (assetOwnershipSelectionsList != null) {
                OsList assetOwnershipSelectionsOsList = new OsList(table.x(objKey), columnInfo.assetOwnershipSelectionsIndex);
                for (AssetOwnershipSelection assetOwnershipSelectionsItem : assetOwnershipSelectionsList) {
                    Long cacheItemIndexassetOwnershipSelections = cache.get(assetOwnershipSelectionsItem);
                    if (cacheItemIndexassetOwnershipSelections == null) {
                        cacheItemIndexassetOwnershipSelections = AssetOwnershipSelectionRealmProxy.b8(realm, assetOwnershipSelectionsItem, cache);
                    }
                    assetOwnershipSelectionsOsList.l(cacheItemIndexassetOwnershipSelections);
                }
            }
            // completed closes each pass, after the lists, just as in the single insert.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.completedIndex, objKey, ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$completed(), false);
        }
    }

    /**
     * Like insert, but a row with the same ticketId is updated rather than passed to Table.T, null
     * strings are written as null with nativeSetNull, and each list is made to match the source.
     * Linked objects go through their own insertOrUpdate, and the row key is returned.
     */
    public static long insertOrUpdate(Realm realm, PhysicalItemOfflineData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().f() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().H0();
        }
        Table table = realm.R0(PhysicalItemOfflineData.class);
        long tableNativePtr = table.getNativePtr();
        PhysicalItemOfflineDataColumnInfo columnInfo = (PhysicalItemOfflineDataColumnInfo) realm.v().i(PhysicalItemOfflineData.class);
        long pkColumnIndex = columnInfo.ticketIdIndex;
        String primaryKeyValue = ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$ticketId();
        long objKey = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // There is no else branch: a found row is kept and overwritten below.
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, objKey);
        String realmGet$jsonSiteLocation = ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$jsonSiteLocation();
        if (realmGet$jsonSiteLocation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jsonSiteLocationIndex, objKey, realmGet$jsonSiteLocation, false);
        } else {
            // Writing null here, rather than skipping as insert does, clears any text left in the
            // row from before.
            Table.nativeSetNull(tableNativePtr, columnInfo.jsonSiteLocationIndex, objKey, false);
        }
        String realmGet$jsonBtsType = ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$jsonBtsType();
        if (realmGet$jsonBtsType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jsonBtsTypeIndex, objKey, realmGet$jsonBtsType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.jsonBtsTypeIndex, objKey, false);
        }
        // siteLocation and btsType are always overwritten with the object's ints.
        Table.nativeSetLong(tableNativePtr, columnInfo.siteLocationIndex, objKey, ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$siteLocation(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.btsTypeIndex, objKey, ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$btsType(), false);
        String realmGet$jsonCheckin = ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$jsonCheckin();
        if (realmGet$jsonCheckin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jsonCheckinIndex, objKey, realmGet$jsonCheckin, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.jsonCheckinIndex, objKey, false);
        }
        String realmGet$jsonAsset = ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$jsonAsset();
        if (realmGet$jsonAsset != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jsonAssetIndex, objKey, realmGet$jsonAsset, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.jsonAssetIndex, objKey, false);
        }
        String realmGet$jsonFindingCategory = ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$jsonFindingCategory();
        if (realmGet$jsonFindingCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jsonFindingCategoryIndex, objKey, realmGet$jsonFindingCategory, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.jsonFindingCategoryIndex, objKey, false);
        }
        String realmGet$jsonTicketPhotoCategory = ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$jsonTicketPhotoCategory();
        if (realmGet$jsonTicketPhotoCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jsonTicketPhotoCategoryIndex, objKey, realmGet$jsonTicketPhotoCategory, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.jsonTicketPhotoCategoryIndex, objKey, false);
        }

        // Example: 2 stored links and a source list of 2 items sets indices 0 and 1 with a0; a
        // source of 3 items runs N and then three l appends; a null source runs N and appends
        // nothing.
        OsList companyListOsList = new OsList(table.x(objKey), columnInfo.companyListIndex);
        RealmList<Company> companyListList = ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$companyList();
        if (companyListList != null && companyListList.size() == companyListOsList.d0()) {
            // Equal lengths: overwrite each element in place.
            int objects = companyListList.size();
            for (int i = 0; i < objects; i++) {
                Company companyListItem = companyListList.get(i);
                Long cacheItemIndexcompanyList = cache.get(companyListItem);
                if (cacheItemIndexcompanyList == null) {
                    // A cache miss makes the linked Company insertOrUpdate itself first, so its
                    // key exists before it is stored.
                    cacheItemIndexcompanyList = CompanyRealmProxy.insertOrUpdate(realm, companyListItem, cache);
                }
                companyListOsList.a0(i, cacheItemIndexcompanyList);
            }
        } else {
            companyListOsList.N();
            if (companyListList != null) {
                for (Company companyListItem : companyListList) {
                    Long cacheItemIndexcompanyList = cache.get(companyListItem);
                    if (cacheItemIndexcompanyList == null) {
                        cacheItemIndexcompanyList = CompanyRealmProxy.insertOrUpdate(realm, companyListItem, cache);
                    }
                    companyListOsList.l(cacheItemIndexcompanyList);
                }
            }
        }

        // assetPositionList gets the same match-length or rebuild treatment, with
        // AssetPositionRealmProxy.insertOrUpdate on a cache miss.
        OsList assetPositionListOsList = new OsList(table.x(objKey), columnInfo.assetPositionListIndex);
        RealmList<AssetPosition> assetPositionListList = ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$assetPositionList();
        if (assetPositionListList != null && assetPositionListList.size() == assetPositionListOsList.d0()) {
            // Equal lengths: overwrite each element in place.
            int objects = assetPositionListList.size();
            for (int i = 0; i < objects; i++) {
                AssetPosition assetPositionListItem = assetPositionListList.get(i);
                Long cacheItemIndexassetPositionList = cache.get(assetPositionListItem);
                if (cacheItemIndexassetPositionList == null) {
                    cacheItemIndexassetPositionList = AssetPositionRealmProxy.insertOrUpdate(realm, assetPositionListItem, cache);
                }
                assetPositionListOsList.a0(i, cacheItemIndexassetPositionList);
            }
        } else {
            assetPositionListOsList.N();
            if (assetPositionListList != null) {
                for (AssetPosition assetPositionListItem : assetPositionListList) {
                    Long cacheItemIndexassetPositionList = cache.get(assetPositionListItem);
                    if (cacheItemIndexassetPositionList == null) {
                        cacheItemIndexassetPositionList = AssetPositionRealmProxy.insertOrUpdate(realm, assetPositionListItem, cache);
                    }
                    assetPositionListOsList.l(cacheItemIndexassetPositionList);
                }
            }
        }

        OsList assetOwnershipSelectionsOsList = new OsList(table.x(objKey), columnInfo.assetOwnershipSelectionsIndex);
        RealmList<AssetOwnershipSelection> assetOwnershipSelectionsList = ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$assetOwnershipSelections();
        // For assetOwnershipSelections the linked update goes through d8 of its proxy, and the key
        // is stored at index i or appended.
        if (assetOwnershipSelectionsList != null && assetOwnershipSelectionsList.size() == assetOwnershipSelectionsOsList.d0()) {
            // Equal lengths: overwrite each element in place.
            int objects = assetOwnershipSelectionsList.size();
            for (int i = 0; i < objects; i++) {
                AssetOwnershipSelection assetOwnershipSelectionsItem = assetOwnershipSelectionsList.get(i);
                Long cacheItemIndexassetOwnershipSelections = cache.get(assetOwnershipSelectionsItem);
                if (cacheItemIndexassetOwnershipSelections == null) {
                    cacheItemIndexassetOwnershipSelections = AssetOwnershipSelectionRealmProxy.d8(realm, assetOwnershipSelectionsItem, cache);
                }
                assetOwnershipSelectionsOsList.a0(i, cacheItemIndexassetOwnershipSelections);
            }
        } else {
            assetOwnershipSelectionsOsList.N();
            if (assetOwnershipSelectionsList != null) {
                for (AssetOwnershipSelection assetOwnershipSelectionsItem : assetOwnershipSelectionsList) {
                    Long cacheItemIndexassetOwnershipSelections = cache.get(assetOwnershipSelectionsItem);
                    if (cacheItemIndexassetOwnershipSelections == null) {
                        cacheItemIndexassetOwnershipSelections = AssetOwnershipSelectionRealmProxy.d8(realm, assetOwnershipSelectionsItem, cache);
                    }
                    assetOwnershipSelectionsOsList.l(cacheItemIndexassetOwnershipSelections);
                }
            }
        }
        // completed is always written, so false in the source replaces a stored true.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.completedIndex, objKey, ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$completed(), false);
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate that shares one table, native pointer and column info; it
     * returns nothing, so keys are available only through the cache map.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(PhysicalItemOfflineData.class);
        long tableNativePtr = table.getNativePtr();
        PhysicalItemOfflineDataColumnInfo columnInfo = (PhysicalItemOfflineDataColumnInfo) realm.v().i(PhysicalItemOfflineData.class);
        long pkColumnIndex = columnInfo.ticketIdIndex;
        PhysicalItemOfflineData object = null;
        while (objects.hasNext()) {
            object = (PhysicalItemOfflineData) objects.next();
            // Cached objects are skipped, so an object listed twice is written only on its first
            // pass.
            if (cache.containsKey(object)) {
                continue;
            }
            // A managed object already in this realm file only has its key recorded and is not
            // rewritten.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).realmGet$proxyState().f() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().H0());
                continue;
            }
            String primaryKeyValue = ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$ticketId();
            long objKey = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            // A found row is reused and overwritten, as in the single form.
            if (objKey == Table.NO_MATCH) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, objKey);
            String realmGet$jsonSiteLocation = ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$jsonSiteLocation();
            if (realmGet$jsonSiteLocation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.jsonSiteLocationIndex, objKey, realmGet$jsonSiteLocation, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.jsonSiteLocationIndex, objKey, false);
            }
            String realmGet$jsonBtsType = ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$jsonBtsType();
            if (realmGet$jsonBtsType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.jsonBtsTypeIndex, objKey, realmGet$jsonBtsType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.jsonBtsTypeIndex, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.siteLocationIndex, objKey, ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$siteLocation(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.btsTypeIndex, objKey, ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$btsType(), false);
            String realmGet$jsonCheckin = ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$jsonCheckin();
            if (realmGet$jsonCheckin != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.jsonCheckinIndex, objKey, realmGet$jsonCheckin, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.jsonCheckinIndex, objKey, false);
            }
            String realmGet$jsonAsset = ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$jsonAsset();
            if (realmGet$jsonAsset != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.jsonAssetIndex, objKey, realmGet$jsonAsset, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.jsonAssetIndex, objKey, false);
            }
            String realmGet$jsonFindingCategory = ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$jsonFindingCategory();
            if (realmGet$jsonFindingCategory != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.jsonFindingCategoryIndex, objKey, realmGet$jsonFindingCategory, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.jsonFindingCategoryIndex, objKey, false);
            }
            String realmGet$jsonTicketPhotoCategory = ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$jsonTicketPhotoCategory();
            if (realmGet$jsonTicketPhotoCategory != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.jsonTicketPhotoCategoryIndex, objKey, realmGet$jsonTicketPhotoCategory, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.jsonTicketPhotoCategoryIndex, objKey, false);
            }

            OsList companyListOsList = new OsList(table.x(objKey), columnInfo.companyListIndex);
            RealmList<Company> companyListList = ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$companyList();
            // objectsCount is named apart from the parameter objects, the iterator, which is still
            // in scope inside this loop.
            if (companyListList != null && companyListList.size() == companyListOsList.d0()) {
                // Equal lengths: overwrite each element in place.
                int objectsCount = companyListList.size();
                for (int i = 0; i < objectsCount; i++) {
                    Company companyListItem = companyListList.get(i);
                    Long cacheItemIndexcompanyList = cache.get(companyListItem);
                    if (cacheItemIndexcompanyList == null) {
                        cacheItemIndexcompanyList = CompanyRealmProxy.insertOrUpdate(realm, companyListItem, cache);
                    }
                    companyListOsList.a0(i, cacheItemIndexcompanyList);
                }
            } else {
                companyListOsList.N();
                if (companyListList != null) {
                    for (Company companyListItem : companyListList) {
                        Long cacheItemIndexcompanyList = cache.get(companyListItem);
                        if (cacheItemIndexcompanyList == null) {
                            cacheItemIndexcompanyList = CompanyRealmProxy.insertOrUpdate(realm, companyListItem, cache);
                        }
                        companyListOsList.l(cacheItemIndexcompanyList);
                    }
                }
            }

            OsList assetPositionListOsList = new OsList(table.x(objKey), columnInfo.assetPositionListIndex);
            RealmList<AssetPosition> assetPositionListList = ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$assetPositionList();
            // Same in-place or rebuild rule for assetPositionList, keyed by the shared cache.
            if (assetPositionListList != null && assetPositionListList.size() == assetPositionListOsList.d0()) {
                // Equal lengths: overwrite each element in place.
                int objectsCount = assetPositionListList.size();
                for (int i = 0; i < objectsCount; i++) {
                    AssetPosition assetPositionListItem = assetPositionListList.get(i);
                    Long cacheItemIndexassetPositionList = cache.get(assetPositionListItem);
                    if (cacheItemIndexassetPositionList == null) {
                        cacheItemIndexassetPositionList = AssetPositionRealmProxy.insertOrUpdate(realm, assetPositionListItem, cache);
                    }
                    assetPositionListOsList.a0(i, cacheItemIndexassetPositionList);
                }
            } else {
                assetPositionListOsList.N();
                if (assetPositionListList != null) {
                    for (AssetPosition assetPositionListItem : assetPositionListList) {
                        Long cacheItemIndexassetPositionList = cache.get(assetPositionListItem);
                        if (cacheItemIndexassetPositionList == null) {
                            cacheItemIndexassetPositionList = AssetPositionRealmProxy.insertOrUpdate(realm, assetPositionListItem, cache);
                        }
                        assetPositionListOsList.l(cacheItemIndexassetPositionList);
                    }
                }
            }

            OsList assetOwnershipSelectionsOsList = new OsList(table.x(objKey), columnInfo.assetOwnershipSelectionsIndex);
            RealmList<AssetOwnershipSelection> assetOwnershipSelectionsList = ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$assetOwnershipSelections();
            // Same rule for assetOwnershipSelections, with d8 on a cache miss.
            if (assetOwnershipSelectionsList != null && assetOwnershipSelectionsList.size() == assetOwnershipSelectionsOsList.d0()) {
                // Equal lengths: overwrite each element in place.
                int objectsCount = assetOwnershipSelectionsList.size();
                for (int i = 0; i < objectsCount; i++) {
                    AssetOwnershipSelection assetOwnershipSelectionsItem = assetOwnershipSelectionsList.get(i);
                    Long cacheItemIndexassetOwnershipSelections = cache.get(assetOwnershipSelectionsItem);
                    if (cacheItemIndexassetOwnershipSelections == null) {
                        cacheItemIndexassetOwnershipSelections = AssetOwnershipSelectionRealmProxy.d8(realm, assetOwnershipSelectionsItem, cache);
                    }
                    assetOwnershipSelectionsOsList.a0(i, cacheItemIndexassetOwnershipSelections);
                }
            } else {
                assetOwnershipSelectionsOsList.N();
                if (assetOwnershipSelectionsList != null) {
                    for (AssetOwnershipSelection assetOwnershipSelectionsItem : assetOwnershipSelectionsList) {
                        Long cacheItemIndexassetOwnershipSelections = cache.get(assetOwnershipSelectionsItem);
                        if (cacheItemIndexassetOwnershipSelections == null) {
                            cacheItemIndexassetOwnershipSelections = AssetOwnershipSelectionRealmProxy.d8(realm, assetOwnershipSelectionsItem, cache);
                        }
                        assetOwnershipSelectionsOsList.l(cacheItemIndexassetOwnershipSelections);
                    }
                }
            }
            // completed is written last for each object in the batch.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.completedIndex, objKey, ((PhysicalItemOfflineDataRealmProxyInterface) object).realmGet$completed(), false);
        }
    }

    /**
     * Builds an unmanaged PhysicalItemOfflineData from a managed one, following list links down to
     * maxDepth. The cache maps each managed object to a CacheData entry holding the copy, so an
     * object reached twice yields one copy and cycles stop.
     */
    public static PhysicalItemOfflineData createDetachedCopy(PhysicalItemOfflineData realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: maxDepth 0 at depth 0 copies all scalars and sets all three lists to null; a
        // null realmObject or a currentDepth above maxDepth returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PhysicalItemOfflineData unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PhysicalItemOfflineData();
            // The new entry is stored before any field is copied, so a link leading back to
            // realmObject finds this copy instead of recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object; when it is now reached at a lower depth, refill it.
            if (currentDepth >= cachedObject.a) {
                // A cached copy whose a field is at most currentDepth is returned as is. Otherwise
                // the copy is reused and refilled and a is set to currentDepth: an entry with a =
                // 2 met again at depth 1 becomes a = 1 and its lists are copied again one level
                // further.
                return (PhysicalItemOfflineData) cachedObject.b;
            } else {
                unmanagedObject = (PhysicalItemOfflineData) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().f();
        PhysicalItemOfflineDataRealmProxyInterface unmanagedCopy = (PhysicalItemOfflineDataRealmProxyInterface) unmanagedObject;
        PhysicalItemOfflineDataRealmProxyInterface realmSource = (PhysicalItemOfflineDataRealmProxyInterface) realmObject;
        // The setter called here is the one of the unmanaged base object, not the proxy setter
        // that refuses key changes.
        unmanagedCopy.realmSet$ticketId(realmSource.realmGet$ticketId());
        unmanagedCopy.realmSet$jsonSiteLocation(realmSource.realmGet$jsonSiteLocation());
        unmanagedCopy.realmSet$jsonBtsType(realmSource.realmGet$jsonBtsType());
        unmanagedCopy.realmSet$siteLocation(realmSource.realmGet$siteLocation());
        unmanagedCopy.realmSet$btsType(realmSource.realmGet$btsType());
        unmanagedCopy.realmSet$jsonCheckin(realmSource.realmGet$jsonCheckin());
        unmanagedCopy.realmSet$jsonAsset(realmSource.realmGet$jsonAsset());
        unmanagedCopy.realmSet$jsonFindingCategory(realmSource.realmGet$jsonFindingCategory());
        unmanagedCopy.realmSet$jsonTicketPhotoCategory(realmSource.realmGet$jsonTicketPhotoCategory());

        // Deep copy of companyList
        if (currentDepth == maxDepth) {
            // At maxDepth each list is set to null rather than to an empty list, so cut-off links
            // show as null in the copy.
            unmanagedCopy.realmSet$companyList(null);
        } else {
            // A fresh unmanaged RealmList is attached first and then filled; each element comes
            // from CompanyRealmProxy.createDetachedCopy at currentDepth + 1 with the shared cache.
            RealmList<Company> managedcompanyListList = realmSource.realmGet$companyList();
            RealmList<Company> unmanagedcompanyListList = new RealmList<Company>();
            unmanagedCopy.realmSet$companyList(unmanagedcompanyListList);
            int nextDepth = currentDepth + 1;
            int size = managedcompanyListList.size();
            for (int i = 0; i < size; i++) {
                Company item = CompanyRealmProxy.createDetachedCopy(managedcompanyListList.get(i), nextDepth, maxDepth, cache);
                unmanagedcompanyListList.add(item);
            }
        }

        // Deep copy of assetPositionList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$assetPositionList(null);
        } else {
            // assetPositionList is detached the same way, each element through
            // AssetPositionRealmProxy.createDetachedCopy one level deeper.
            RealmList<AssetPosition> manageedassetPositionListList = realmSource.realmGet$assetPositionList();
            RealmList<AssetPosition> unmanageedassetPositionListList = new RealmList<AssetPosition>();
            unmanagedCopy.realmSet$assetPositionList(unmanageedassetPositionListList);
            int nextDepth = currentDepth + 1;
            int size = manageedassetPositionListList.size();
            for (int i = 0; i < size; i++) {
                AssetPosition item = AssetPositionRealmProxy.createDetachedCopy(manageedassetPositionListList.get(i), nextDepth, maxDepth, cache);
                unmanageedassetPositionListList.add(item);
            }
        }

        // Deep copy of assetOwnershipSelections
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$assetOwnershipSelections(null);
        } else {
            RealmList<AssetOwnershipSelection> manageedassetOwnershipSelectionsList = realmSource.realmGet$assetOwnershipSelections();
            RealmList<AssetOwnershipSelection> unmanageedassetOwnershipSelectionsList = new RealmList<AssetOwnershipSelection>();
            unmanagedCopy.realmSet$assetOwnershipSelections(unmanageedassetOwnershipSelectionsList);
            int nextDepth = currentDepth + 1;
            int size = manageedassetOwnershipSelectionsList.size();
            for (int i = 0; i < size; i++) {
                // AssetOwnershipSelection elements are detached through X7 of their proxy with the
                // same next depth, maxDepth and cache.
                AssetOwnershipSelection item = AssetOwnershipSelectionRealmProxy.X7(manageedassetOwnershipSelectionsList.get(i), nextDepth, maxDepth, cache);
                unmanageedassetOwnershipSelectionsList.add(item);
            }
        }
        // completed is copied at every depth, like the other scalars, regardless of whether the
        // lists were cut off.
        unmanagedCopy.realmSet$completed(realmSource.realmGet$completed());

        // Returns the instance held in the cache, so a later visit at a shallower depth refills
        // this same object.
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with newObject's values, lists included, and returns
     * realmObject. All values are staged in an OsObjectBuilder for the table and p is called once
     * at the end.
     */
    static PhysicalItemOfflineData update(Realm realm, PhysicalItemOfflineDataColumnInfo columnInfo, PhysicalItemOfflineData realmObject, PhysicalItemOfflineData newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.R0(PhysicalItemOfflineData.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.n(columnInfo.ticketIdIndex, ((PhysicalItemOfflineDataRealmProxyInterface) newObject).realmGet$ticketId());
        builder.n(columnInfo.jsonSiteLocationIndex, ((PhysicalItemOfflineDataRealmProxyInterface) newObject).realmGet$jsonSiteLocation());
        builder.n(columnInfo.jsonBtsTypeIndex, ((PhysicalItemOfflineDataRealmProxyInterface) newObject).realmGet$jsonBtsType());
        builder.h(columnInfo.siteLocationIndex, ((PhysicalItemOfflineDataRealmProxyInterface) newObject).realmGet$siteLocation());
        builder.h(columnInfo.btsTypeIndex, ((PhysicalItemOfflineDataRealmProxyInterface) newObject).realmGet$btsType());
        builder.n(columnInfo.jsonCheckinIndex, ((PhysicalItemOfflineDataRealmProxyInterface) newObject).realmGet$jsonCheckin());
        builder.n(columnInfo.jsonAssetIndex, ((PhysicalItemOfflineDataRealmProxyInterface) newObject).realmGet$jsonAsset());
        builder.n(columnInfo.jsonFindingCategoryIndex, ((PhysicalItemOfflineDataRealmProxyInterface) newObject).realmGet$jsonFindingCategory());
        builder.n(columnInfo.jsonTicketPhotoCategoryIndex, ((PhysicalItemOfflineDataRealmProxyInterface) newObject).realmGet$jsonTicketPhotoCategory());

        // Add the companyList field
        {
            // Each Company is taken from the cache or passed to copyOrUpdate with update forced to
            // true, so linked rows with matching keys are updated as well.
            RealmList<Company> companyListList = ((PhysicalItemOfflineDataRealmProxyInterface) newObject).realmGet$companyList();
            if (companyListList != null) {
                RealmList<Company> companyListCopyList = new RealmList<>();
                for (int i = 0; i < companyListList.size(); i++) {
                    Company companyListItem = companyListList.get(i);
                    Company cachecompanyList = (Company) cache.get(companyListItem);
                    if (cachecompanyList != null) {
                        companyListCopyList.add(cachecompanyList);
                    } else {
                        companyListCopyList.add(CompanyRealmProxy.copyOrUpdate(realm, (CompanyRealmProxy.a_2) realm.v().i(Company.class), companyListItem, true, cache, flags));
                    }
                }
                // The staged list is given to m under companyListIndex; its elements are all
                // managed copies by now.
                builder.m(columnInfo.companyListIndex, companyListCopyList);
            } else {
                // A null source list is staged as an empty RealmList rather than skipped.
                builder.m(columnInfo.companyListIndex, new RealmList<Company>());
            }
        }

        // Add the assetPositionList field
        {
            RealmList<AssetPosition> assetPositionListList = ((PhysicalItemOfflineDataRealmProxyInterface) newObject).realmGet$assetPositionList();
            if (assetPositionListList != null) {
                RealmList<AssetPosition> assetPositionListCopyList = new RealmList<>();
                for (int i = 0; i < assetPositionListList.size(); i++) {
                    AssetPosition assetPositionListItem = assetPositionListList.get(i);
                    AssetPosition cacheassetPositionList = (AssetPosition) cache.get(assetPositionListItem);
                    if (cacheassetPositionList != null) {
                        assetPositionListCopyList.add(cacheassetPositionList);
                    } else {
                        // Uncached AssetPosition items go through
                        // AssetPositionRealmProxy.copyOrUpdate with update true, sharing cache and
                        // flags.
                        assetPositionListCopyList.add(AssetPositionRealmProxy.copyOrUpdate(realm, (AssetPositionRealmProxy.AssetPositionColumnInfo) realm.v().i(AssetPosition.class), assetPositionListItem, true, cache, flags));
                    }
                }
                builder.m(columnInfo.assetPositionListIndex, assetPositionListCopyList);
            } else {
                // As for companyList, a null source becomes an empty list for assetPositionList.
                builder.m(columnInfo.assetPositionListIndex, new RealmList<AssetPosition>());
            }
        }

        // Add the assetOwnershipSelections field
        {
            RealmList<AssetOwnershipSelection> assetOwnershipSelectionsList = ((PhysicalItemOfflineDataRealmProxyInterface) newObject).realmGet$assetOwnershipSelections();
            if (assetOwnershipSelectionsList != null) {
                RealmList<AssetOwnershipSelection> assetOwnershipSelectionsCopyList = new RealmList<>();
                for (int i = 0; i < assetOwnershipSelectionsList.size(); i++) {
                    AssetOwnershipSelection assetOwnershipSelectionsItem = assetOwnershipSelectionsList.get(i);
                    AssetOwnershipSelection cacheassetOwnershipSelections = (AssetOwnershipSelection) cache.get(assetOwnershipSelectionsItem);
                    if (cacheassetOwnershipSelections != null) {
                        assetOwnershipSelectionsCopyList.add(cacheassetOwnershipSelections);
                    } else {
                        // Uncached AssetOwnershipSelection items go through V7 with update true.
                        assetOwnershipSelectionsCopyList.add(AssetOwnershipSelectionRealmProxy.V7(realm, (AssetOwnershipSelectionRealmProxy.a_2) realm.v().i(AssetOwnershipSelection.class), assetOwnershipSelectionsItem, true, cache, flags));
                    }
                }
                builder.m(columnInfo.assetOwnershipSelectionsIndex, assetOwnershipSelectionsCopyList);
            } else {
                builder.m(columnInfo.assetOwnershipSelectionsIndex, new RealmList<AssetOwnershipSelection>());
            }
        }
        // completed is staged last, after the three lists.
        builder.a(columnInfo.completedIndex, ((PhysicalItemOfflineDataRealmProxyInterface) newObject).realmGet$completed());

        builder.p();
        // realmObject is the proxy that copyOrUpdate built for the found row and cached; no new
        // proxy is made here.
        return realmObject;
    }

    public static PhysicalItemOfflineDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // A new column info is built on each call, its indices read from the given schema.
        return new PhysicalItemOfflineDataColumnInfo(schemaInfo);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the shared instance built at class initialization rather than a new one per
        // call.
        return EXPECTED_OBJECT_SCHEMA_INFO;
    }

    /**
     * Creates or updates a managed object from a JSONObject. With update true a row with a
     * matching ticketId is reused; otherwise, or when none matches, a new one is made through
     * realm.p0, which needs a ticketId key. Only keys present in the JSON are applied: an absent
     * key leaves the column untouched, an explicit null sets a string or list to null and throws
     * for the two ints and the boolean.
     */
    public static PhysicalItemOfflineData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 3 covers the three list fields that may be excluded.
        final List<String> excludeFields = new ArrayList<String>(3);
        PhysicalItemOfflineData obj = null;
        if (update) {
            Table table = realm.R0(PhysicalItemOfflineData.class);
            PhysicalItemOfflineDataColumnInfo columnInfo = (PhysicalItemOfflineDataColumnInfo) realm.v().i(PhysicalItemOfflineData.class);
            long pkColumnIndex = columnInfo.ticketIdIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null ticketId is searched with i; any other value is read with getString and
            // searched with j.
            if (json.isNull("ticketId")) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, json.getString("ticketId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
                try {
                    // Same context pattern as copyOrUpdate: g receives the found row, the proxy is
                    // constructed, and a runs in finally.
                    objectContext.g(realm, table.x(rowIndex), realm.v().i(PhysicalItemOfflineData.class), false, Collections.<String> emptyList());
                    obj = new PhysicalItemOfflineDataRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // When update is false, or no row matched, obj is still null here and a new row is made.
        if (obj == null) {
            // List fields present in the JSON go into excludeFields before p0 is called; those
            // same lists are filled further down from the JSON arrays.
            if (json.has("companyList")) {
                excludeFields.add("companyList");
            }
            if (json.has("assetPositionList")) {
                excludeFields.add("assetPositionList");
            }
            if (json.has("assetOwnershipSelections")) {
                excludeFields.add("assetOwnershipSelections");
            }
            // ticketId is the one required key: without it IllegalArgumentException is thrown
            // before anything is written.
            if (json.has("ticketId")) {
                if (json.isNull("ticketId")) {
                    // A JSON null passes a null key to p0; any other value passes the result of
                    // getString.
                    obj = (PhysicalItemOfflineDataRealmProxy) realm.p0(PhysicalItemOfflineData.class, null, true, excludeFields);
                } else {
                    obj = (PhysicalItemOfflineDataRealmProxy) realm.p0(PhysicalItemOfflineData.class, json.getString("ticketId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ticketId'.");
            }
        }

        // Example: for {ticketId: T1, jsonSiteLocation: null} only jsonSiteLocation is set, to
        // null, and every other column keeps its stored or newly created value.
        if (json.has("jsonSiteLocation")) {
            if (json.isNull("jsonSiteLocation")) {
                ((PhysicalItemOfflineDataRealmProxyInterface) obj).realmSet$jsonSiteLocation(null);
            } else {
                ((PhysicalItemOfflineDataRealmProxyInterface) obj).realmSet$jsonSiteLocation((String) json.getString("jsonSiteLocation"));
            }
        }
        if (json.has("jsonBtsType")) {
            if (json.isNull("jsonBtsType")) {
                ((PhysicalItemOfflineDataRealmProxyInterface) obj).realmSet$jsonBtsType(null);
            } else {
                ((PhysicalItemOfflineDataRealmProxyInterface) obj).realmSet$jsonBtsType((String) json.getString("jsonBtsType"));
            }
        }
        // A present but null siteLocation throws IllegalArgumentException after obj already exists
        // and the earlier fields in this method have been set.
        if (json.has("siteLocation")) {
            if (json.isNull("siteLocation")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'siteLocation' to null.");
            } else {
                ((PhysicalItemOfflineDataRealmProxyInterface) obj).realmSet$siteLocation((int) json.getInt("siteLocation"));
            }
        }
        // The value is read with json.getInt, which throws JSONException when the value cannot be
        // read as an int.
        if (json.has("btsType")) {
            if (json.isNull("btsType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'btsType' to null.");
            } else {
                ((PhysicalItemOfflineDataRealmProxyInterface) obj).realmSet$btsType((int) json.getInt("btsType"));
            }
        }
        // jsonCheckin is handled like the other string keys: null clears through the setter, text
        // is read with getString.
        if (json.has("jsonCheckin")) {
            if (json.isNull("jsonCheckin")) {
                ((PhysicalItemOfflineDataRealmProxyInterface) obj).realmSet$jsonCheckin(null);
            } else {
                ((PhysicalItemOfflineDataRealmProxyInterface) obj).realmSet$jsonCheckin((String) json.getString("jsonCheckin"));
            }
        }
        if (json.has("jsonAsset")) {
            if (json.isNull("jsonAsset")) {
                ((PhysicalItemOfflineDataRealmProxyInterface) obj).realmSet$jsonAsset(null);
            } else {
                ((PhysicalItemOfflineDataRealmProxyInterface) obj).realmSet$jsonAsset((String) json.getString("jsonAsset"));
            }
        }
        if (json.has("jsonFindingCategory")) {
            if (json.isNull("jsonFindingCategory")) {
                ((PhysicalItemOfflineDataRealmProxyInterface) obj).realmSet$jsonFindingCategory(null);
            } else {
                ((PhysicalItemOfflineDataRealmProxyInterface) obj).realmSet$jsonFindingCategory((String) json.getString("jsonFindingCategory"));
            }
        }
        if (json.has("jsonTicketPhotoCategory")) {
            if (json.isNull("jsonTicketPhotoCategory")) {
                ((PhysicalItemOfflineDataRealmProxyInterface) obj).realmSet$jsonTicketPhotoCategory(null);
            } else {
                ((PhysicalItemOfflineDataRealmProxyInterface) obj).realmSet$jsonTicketPhotoCategory((String) json.getString("jsonTicketPhotoCategory"));
            }
        }
        // A non-null array replaces the list: the list is cleared, then each JSON object becomes a
        // Company through CompanyRealmProxy.createOrUpdateUsingJsonObject with the same update
        // flag and is appended in array order.
        if (json.has("companyList")) {
            if (json.isNull("companyList")) {
                ((PhysicalItemOfflineDataRealmProxyInterface) obj).realmSet$companyList(null);
            } else {
                ((PhysicalItemOfflineDataRealmProxyInterface) obj).realmGet$companyList().clear();
                // getJSONArray throws JSONException if the value is not an array, and
                // getJSONObject does the same for a non-object element.
                JSONArray array = json.getJSONArray("companyList");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    Company companyListItem = CompanyRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((PhysicalItemOfflineDataRealmProxyInterface) obj).realmGet$companyList().add(companyListItem);
                }
            }
        }
        // assetPositionList follows the same clear-then-append rule, building each item with
        // AssetPositionRealmProxy.createOrUpdateUsingJsonObject.
        if (json.has("assetPositionList")) {
            if (json.isNull("assetPositionList")) {
                ((PhysicalItemOfflineDataRealmProxyInterface) obj).realmSet$assetPositionList(null);
            } else {
                ((PhysicalItemOfflineDataRealmProxyInterface) obj).realmGet$assetPositionList().clear();
                JSONArray array = json.getJSONArray("assetPositionList");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    AssetPosition assetPositionListItem = AssetPositionRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((PhysicalItemOfflineDataRealmProxyInterface) obj).realmGet$assetPositionList().add(assetPositionListItem);
                }
            }
        }
        // For assetOwnershipSelections a JSON null calls the setter with null; an array is cleared
        // and refilled in order.
        if (json.has("assetOwnershipSelections")) {
            if (json.isNull("assetOwnershipSelections")) {
                ((PhysicalItemOfflineDataRealmProxyInterface) obj).realmSet$assetOwnershipSelections(null);
            } else {
                ((PhysicalItemOfflineDataRealmProxyInterface) obj).realmGet$assetOwnershipSelections().clear();
                JSONArray array = json.getJSONArray("assetOwnershipSelections");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // Each AssetOwnershipSelection item is built from its JSON object by Z7 with
                    // the same update flag.
                    AssetOwnershipSelection assetOwnershipSelectionsItem = AssetOwnershipSelectionRealmProxy.Z7(realm, item, update);
                    ((PhysicalItemOfflineDataRealmProxyInterface) obj).realmGet$assetOwnershipSelections().add(assetOwnershipSelectionsItem);
                }
            }
        }
        // completed is the third field that rejects an explicit JSON null with
        // IllegalArgumentException.
        if (json.has("completed")) {
            if (json.isNull("completed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'completed' to null.");
            } else {
                ((PhysicalItemOfflineDataRealmProxyInterface) obj).realmSet$completed((boolean) json.getBoolean("completed"));
            }
        }
        // obj is never null here: it was found, created, or an exception was thrown earlier.
        return obj;
    }

    /**
     * Wraps an existing row in a new proxy: the thread's context is loaded with the realm, row and
     * this class's column info, the proxy is constructed, then a is called. copy uses it right
     * after the builder creates a row.
     */
    static PhysicalItemOfflineDataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // The column info comes from realm.v() rather than from a parameter, so it always matches
        // that realm's schema.
        objectContext.g(realm, row, realm.v().i(PhysicalItemOfflineData.class), false, Collections.<String> emptyList());
        PhysicalItemOfflineDataRealmProxy obj = new PhysicalItemOfflineDataRealmProxy();
        objectContext.a();
        return obj;
    }
}
