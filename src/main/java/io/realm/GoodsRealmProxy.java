/*
 * Maps the Goods model onto one row of a Realm table: each realmGet$/realmSet$ pair reads or
 * writes a single column through the ProxyState's Row, using column indices cached in
 * GoodsColumnInfo. Static helpers build the expected schema, create or update managed objects from
 * JSON, copy unmanaged objects in (copyOrUpdate hands off to copy or update), write straight into
 * native tables (insert, insertOrUpdate and their list forms), and build unmanaged detached
 * copies. Helpers build each proxy in three steps: set the thread's BaseRealm.objectContext,
 * construct, then clear it; injectObjectContext reads realm, row, column info and flags from that
 * context. storageAllocations links to StorageAllocation rows through StorageAllocationRealmProxy
 * helpers, while deliveryOrders is a computed backlink from DeliveryOrder.goods. Identity-keyed
 * caches passed between helpers stop one source object from being written twice in one call.
 */
package io.realm;

import id.mit.ineom.m.android.db.DeliveryOrder;
import id.mit.ineom.m.android.db.Goods;
import id.mit.ineom.m.android.db.StorageAllocation;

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
 * Managed form of Goods: the accessor overrides below never touch inherited fields and instead
 * read and write the Row held by proxyState, so values live in the Realm file rather than in the
 * Java object.
 */
public class GoodsRealmProxy extends Goods
    implements RealmObjectProxy, GoodsRealmProxyInterface {

    /**
     * Holds the table column index of each persisted field, looked up once by name in the "Goods"
     * object schema so accessors never search by name per call. The 15 passed to super matches the
     * fifteen addColumnDetails calls below, and the backlink registration covers the computed
     * deliveryOrders property.
     */
    static final class GoodsColumnInfo extends ColumnInfo {
        /**
         * Column of the integer primary key; every lookup by id in this class (findFirstLong,
         * nativeFindFirstInt, createRowWithPrimaryKey) passes this index.
         */
        long idIndex;
        long neNameIndex;
        long neIdIndex;
        long goodsTaskIdIndex;
        long goodsInternalIdIndex;
        long goodsIdIndex;
        long nameIndex;
        long finalQuantityIndex;
        long volumeIndex;
        long photoIndex;
        long noteIndex;
        /**
         * Column of the link list to StorageAllocation rows; it is read through getModelList or a
         * new OsList rather than through a scalar getter.
         */
        long storageAllocationsIndex;
        long completedIndex;
        long submittedIndex;
        long serverSubmitStatusIndex;

        GoodsColumnInfo(OsSchemaInfo schemaInfo) {
            super(15);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Goods");
            // Both arguments are the same field name here, so the Java name and the column name
            // stored in the schema coincide for every column of this table.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.neNameIndex = addColumnDetails("neName", "neName", objectSchemaInfo);
            this.neIdIndex = addColumnDetails("neId", "neId", objectSchemaInfo);
            this.goodsTaskIdIndex = addColumnDetails("goodsTaskId", "goodsTaskId", objectSchemaInfo);
            this.goodsInternalIdIndex = addColumnDetails("goodsInternalId", "goodsInternalId", objectSchemaInfo);
            this.goodsIdIndex = addColumnDetails("goodsId", "goodsId", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.finalQuantityIndex = addColumnDetails("finalQuantity", "finalQuantity", objectSchemaInfo);
            this.volumeIndex = addColumnDetails("volume", "volume", objectSchemaInfo);
            this.photoIndex = addColumnDetails("photo", "photo", objectSchemaInfo);
            this.noteIndex = addColumnDetails("note", "note", objectSchemaInfo);
            this.storageAllocationsIndex = addColumnDetails("storageAllocations", "storageAllocations", objectSchemaInfo);
            this.completedIndex = addColumnDetails("completed", "completed", objectSchemaInfo);
            this.submittedIndex = addColumnDetails("submitted", "submitted", objectSchemaInfo);
            this.serverSubmitStatusIndex = addColumnDetails("serverSubmitStatus", "serverSubmitStatus", objectSchemaInfo);
            // Registers deliveryOrders as the DeliveryOrder objects whose goods link points at
            // this row; it has no stored column, which is why no index field exists for it.
            addBacklink(schemaInfo, "deliveryOrders", "DeliveryOrder", "goods");
        }

        /**
         * Copies each index from src to dst one field at a time; both arguments must be
         * GoodsColumnInfo or the casts throw ClassCastException, and an index field added to the
         * class but not copied here would leave dst holding a stale value.
         */
        @Override
        protected final void copyColumnInfo(ColumnInfo src, ColumnInfo dst) {
            final GoodsColumnInfo src2 = (GoodsColumnInfo) src;
            final GoodsColumnInfo dst2 = (GoodsColumnInfo) dst;
            dst2.idIndex = src2.idIndex;
            dst2.neNameIndex = src2.neNameIndex;
            dst2.neIdIndex = src2.neIdIndex;
            dst2.goodsTaskIdIndex = src2.goodsTaskIdIndex;
            dst2.goodsInternalIdIndex = src2.goodsInternalIdIndex;
            dst2.goodsIdIndex = src2.goodsIdIndex;
            dst2.nameIndex = src2.nameIndex;
            dst2.finalQuantityIndex = src2.finalQuantityIndex;
            dst2.volumeIndex = src2.volumeIndex;
            dst2.photoIndex = src2.photoIndex;
            dst2.noteIndex = src2.noteIndex;
            dst2.storageAllocationsIndex = src2.storageAllocationsIndex;
            dst2.completedIndex = src2.completedIndex;
            dst2.submittedIndex = src2.submittedIndex;
            dst2.serverSubmitStatusIndex = src2.serverSubmitStatusIndex;
        }
    }

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo, so every
     * caller sees the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by injectObjectContext from the thread's object context; every accessor turns a field
     * into a column through it.
     */
    private GoodsColumnInfo columnInfo;
    /**
     * Ties the proxy to its Realm and Row; it stays null until injectObjectContext runs, and being
     * non-null is what makes a second injectObjectContext call return early.
     */
    private ProxyState<Goods> proxyState;
    /**
     * Wrapper for the link list, created on the first realmGet$storageAllocations call and
     * returned by later calls on this proxy.
     */
    private RealmList<StorageAllocation> storageAllocationsList;
    /**
     * Backlink query results, created on the first realmGet$deliveryOrders call and reused
     * afterward.
     */
    private RealmResults<DeliveryOrder> deliveryOrdersList;

    /**
     * Package-private, so proxies come from the helpers in this class that set objectContext
     * first. Once construction is marked finished, isUnderConstruction is false and every setter
     * skips its default-value branch and writes through the validity-checked Row path.
     */
    GoodsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Realm, row, column info, the default-value flag and the excluded field names all come
        // from this thread-local context, so it must already be set when this runs;
        // newProxyFromRow, copyOrUpdate and createOrUpdateUsingJsonObject set it before new
        // GoodsRealmProxy() and clear it afterward.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (GoodsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Goods>(this);
        proxyState.setRealm(context.getRealm());
        proxyState.setRow(context.getRow());
        proxyState.setAcceptDefaultValue(context.getAcceptDefaultValue());
        proxyState.setExcludeFields(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        // Checking validity before touching the Row fails fast when the Realm can no longer be
        // used, instead of reading through a row that may be gone.
        proxyState.getRealm().checkIfValid();
        // The column is read as long and cast to int, keeping the low 32 bits; values written
        // through this class's setters come from int, so they round-trip unchanged.
        return (int) proxyState.getRow().getLong(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(int value) {
        // While the proxy is under construction the call is dropped, because the primary key is
        // supplied when the row is created by createObjectInternal or createRowWithPrimaryKey.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is a primary key field and can be initialized only once.
        proxyState.getRealm().checkIfValid();
        // checkIfValid runs first, so on a Realm that can no longer be used that error is raised
        // instead of this primary-key exception.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$neName() {
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.neNameIndex);
    }

    /**
     * Pattern shared by every nullable string setter: under construction the value is written only
     * when acceptDefaultValue is set, through the Table with a trailing true flag that marks it as
     * a default value; after construction the Realm is validity-checked and the Row updated
     * directly, with null stored through setNull because the column is nullable.
     */
    @Override
    public void realmSet$neName(String value) {
        if (proxyState.isUnderConstruction()) {
            // When the context was set with acceptDefaultValue false, as newProxyFromRow,
            // copyOrUpdate and the JSON update path do, any value set while the proxy is still
            // under construction is discarded, so an existing row's stored value is not
            // overwritten by it.
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            // The Table-level setter is used here, addressed by row.getIndex(), rather than
            // Row.setString, so that the extra trailing flag can be passed.
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.neNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.neNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.neNameIndex);
            return;
        }
        proxyState.getRow().setString(columnInfo.neNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$neId() {
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.neIdIndex);
    }

    /**
     * Same rule as realmSet$neName, applied to neIdIndex.
     */
    @Override
    public void realmSet$neId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.neIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.neIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.neIdIndex);
            return;
        }
        proxyState.getRow().setString(columnInfo.neIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$goodsTaskId() {
        // Read as long and cast to int, as for id.
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.goodsTaskIdIndex);
    }

    /**
     * Primitive int cannot be null, so there is no null branch; the value is widened to long for
     * storage, e.g. -5 is stored as -5L and read back as -5.
     */
    @Override
    public void realmSet$goodsTaskId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.goodsTaskIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.goodsTaskIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$goodsInternalId() {
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.goodsInternalIdIndex);
    }

    /**
     * Same rule as realmSet$neName, applied to goodsInternalIdIndex.
     */
    @Override
    public void realmSet$goodsInternalId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.goodsInternalIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.goodsInternalIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.goodsInternalIdIndex);
            return;
        }
        proxyState.getRow().setString(columnInfo.goodsInternalIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$goodsId() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.goodsIdIndex);
    }

    /**
     * Same rule as realmSet$goodsTaskId, applied to goodsIdIndex.
     */
    @Override
    public void realmSet$goodsId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.goodsIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.goodsIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.nameIndex);
    }

    /**
     * Same rule as realmSet$neName, applied to nameIndex.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.getRow().setString(columnInfo.nameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$finalQuantity() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.finalQuantityIndex);
    }

    /**
     * Same rule as realmSet$goodsTaskId, applied to finalQuantityIndex.
     */
    @Override
    public void realmSet$finalQuantity(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.finalQuantityIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.finalQuantityIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public float realmGet$volume() {
        proxyState.getRealm().checkIfValid();
        // getFloat already yields a float, so the cast changes nothing; the column is a required
        // FLOAT, so there is no null case to handle.
        return (float) proxyState.getRow().getFloat(columnInfo.volumeIndex);
    }

    /**
     * Float counterpart of the int setters: under construction it writes through the Table only
     * when defaults are accepted, otherwise through the validity-checked Row.
     */
    @Override
    public void realmSet$volume(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            row.getTable().setFloat(columnInfo.volumeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setFloat(columnInfo.volumeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$photo() {
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.photoIndex);
    }

    /**
     * Same rule as realmSet$neName, applied to photoIndex.
     */
    @Override
    public void realmSet$photo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.photoIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.photoIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.photoIndex);
            return;
        }
        proxyState.getRow().setString(columnInfo.photoIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$note() {
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.noteIndex);
    }

    /**
     * Same rule as realmSet$neName, applied to noteIndex.
     */
    @Override
    public void realmSet$note(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.noteIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.noteIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.noteIndex);
            return;
        }
        proxyState.getRow().setString(columnInfo.noteIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$completed() {
        proxyState.getRealm().checkIfValid();
        return (boolean) proxyState.getRow().getBoolean(columnInfo.completedIndex);
    }

    /**
     * Boolean counterpart of the int setters; the column is required, so there is no null branch.
     */
    @Override
    public void realmSet$completed(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            row.getTable().setBoolean(columnInfo.completedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setBoolean(columnInfo.completedIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$submitted() {
        proxyState.getRealm().checkIfValid();
        return (boolean) proxyState.getRow().getBoolean(columnInfo.submittedIndex);
    }

    /**
     * Same rule as realmSet$completed, applied to submittedIndex.
     */
    @Override
    public void realmSet$submitted(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            row.getTable().setBoolean(columnInfo.submittedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setBoolean(columnInfo.submittedIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$serverSubmitStatus() {
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.serverSubmitStatusIndex);
    }

    /**
     * Same rule as realmSet$neName, applied to serverSubmitStatusIndex.
     */
    @Override
    public void realmSet$serverSubmitStatus(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.serverSubmitStatusIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.serverSubmitStatusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.serverSubmitStatusIndex);
            return;
        }
        proxyState.getRow().setString(columnInfo.serverSubmitStatusIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<StorageAllocation> realmGet$storageAllocations() {
        proxyState.getRealm().checkIfValid();
        // use the cached value if available
        if (storageAllocationsList != null) {
            return storageAllocationsList;
        } else {
            // The RealmList is backed by the row's OsList rather than a snapshot, so the one
            // cached wrapper keeps showing the current links.
            OsList osList = proxyState.getRow().getModelList(columnInfo.storageAllocationsIndex);
            storageAllocationsList = new RealmList<StorageAllocation>(StorageAllocation.class, osList, proxyState.getRealm());
            return storageAllocationsList;
        }
    }

    /**
     * Replaces the whole link list. Under construction it stops when defaults are refused or the
     * field is excluded (createOrUpdateUsingJsonObject excludes it when the JSON carries the key,
     * so the JSON list is applied later instead); an unmanaged list is first turned into one
     * holding managed items, and then the code falls through to the same write path used after
     * construction.
     */
    @Override
    public void realmSet$storageAllocations(RealmList<StorageAllocation> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            if (proxyState.getExcludeFields().contains("storageAllocations")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                // copyToRealm needs a Realm, so this cast assumes the proxy belongs to a Realm
                // rather than another BaseRealm type; any other type makes the cast throw
                // ClassCastException.
                final Realm realm = (Realm) proxyState.getRealm();
                final RealmList<StorageAllocation> original = value;
                value = new RealmList<StorageAllocation>();
                for (StorageAllocation item : original) {
                    // Null items and items that are already managed are kept as they are; every
                    // other item is copied into the Realm and the managed copy takes its place,
                    // keeping the original order.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm().checkIfValid();
        OsList osList = proxyState.getRow().getModelList(columnInfo.storageAllocationsIndex);
        // Example: with 3 stored links and a new list of 3, the three setRow calls overwrite
        // positions 0 to 2; with a new list of 2 the old links are removed and two are appended;
        // with null the old links are removed and the list is left empty.
        if (value != null && value.size() == osList.size()) {
            // Same length: set each element in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                StorageAllocation linkedObject = value.get(i);
                // Each element is checked before the cast to RealmObjectProxy reads its row index,
                // so an element that cannot be linked from this Realm is rejected instead of
                // linking a wrong row.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).getProxyState().getRow().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                StorageAllocation linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).getProxyState().getRow().getIndex());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmResults<DeliveryOrder> realmGet$deliveryOrders() {
        final BaseRealm realm = proxyState.getRealm();
        realm.checkIfValid();
        // Checking that the row is still attached makes a deleted object throw here, before a
        // backlink query is built on a row that no longer exists.
        proxyState.getRow().checkIfAttached();
        // use the cached value if available
        if (deliveryOrdersList == null) {
            // Results are all DeliveryOrder objects whose goods field links to this row; they are
            // created once and returned on later calls.
            deliveryOrdersList = RealmResults.createBacklinkResults(realm, proxyState.getRow(), DeliveryOrder.class, "goods");
        }
        return deliveryOrdersList;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 15 and 1 match the persisted and computed properties added below; the class name
        // "Goods" must match the name GoodsColumnInfo looks up.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Goods", false, 15, 1);
        // id is flagged as the primary key and required; the string columns below pass false in
        // the last position and accept null, which the setters' setNull paths rely on, while the
        // integer, float and boolean columns pass true, which is why createOrUpdateUsingJsonObject
        // rejects JSON null for them.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "neName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "neId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "goodsTaskId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "goodsInternalId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "goodsId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "finalQuantity", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "volume", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("", "photo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "note", RealmFieldType.STRING, false, false, false);
        // Link list whose elements point at rows of the StorageAllocation table.
        builder.addPersistedLinkProperty("", "storageAllocations", RealmFieldType.LIST, "StorageAllocation");
        builder.addPersistedProperty("", "completed", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "submitted", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "serverSubmitStatus", RealmFieldType.STRING, false, false, false);
        // Computed property with no stored data: it is derived from the goods field of
        // DeliveryOrder, matching the addBacklink call in GoodsColumnInfo.
        builder.addComputedLinkProperty("deliveryOrders", "DeliveryOrder", "goods");
        return builder.build();
    }

    /**
     * Returns the single instance built at class load, never a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a fresh GoodsColumnInfo resolved against the given schema, so the indices
     * reflect that schema's actual column layout.
     */
    public static GoodsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new GoodsColumnInfo(schemaInfo);
    }

    /**
     * Writes one JSON object into the Realm. With update set, a row whose id matches is reused;
     * otherwise a new object is created. Only keys present in the JSON are applied, so absent keys
     * keep the row's existing or default values. Example: {"id":7,"name":null} with update and row
     * 7 present sets name to null and leaves every other column untouched.
     */
    @SuppressWarnings("cast")
    public static Goods createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Holds at most one name, "storageAllocations", hence capacity 1.
        final List<String> excludeFields = new ArrayList<String>(1);
        GoodsRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Goods.class);
            final GoodsColumnInfo columnInfo = (GoodsColumnInfo) realm.getSchema().getColumnInfo(Goods.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for a missing key and for an explicit null, so either
            // case leaves rowIndex at NO_MATCH and moves on to the creation path, where a missing
            // "id" throws.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false so constructing the proxy cannot overwrite the
                    // found row, and the finally block clears the context even if construction
                    // throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Goods.class), false, Collections.<String> emptyList());
                    obj = new GoodsRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Excluding the list field stops the realmSet$storageAllocations call made while the
            // object is created from writing a default list, since the JSON list is applied
            // further down.
            if (json.has("storageAllocations")) {
                excludeFields.add("storageAllocations");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // An explicit JSON null is passed on as a null primary key value rather than
                    // rejected here.
                    obj = (GoodsRealmProxy) realm.createObjectInternal(Goods.class, null, true, excludeFields);
                } else {
                    obj = (GoodsRealmProxy) realm.createObjectInternal(Goods.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        if (json.has("neName")) {
            if (json.isNull("neName")) {
                obj.realmSet$neName(null);
            } else {
                obj.realmSet$neName((String) json.getString("neName"));
            }
        }
        if (json.has("neId")) {
            if (json.isNull("neId")) {
                obj.realmSet$neId(null);
            } else {
                obj.realmSet$neId((String) json.getString("neId"));
            }
        }
        // Non-nullable integer fields throw on JSON null instead of storing zero; a fractional
        // value such as 3.7 is narrowed by getInt to 3.
        if (json.has("goodsTaskId")) {
            if (json.isNull("goodsTaskId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'goodsTaskId' to null.");
            } else {
                obj.realmSet$goodsTaskId((int) json.getInt("goodsTaskId"));
            }
        }
        if (json.has("goodsInternalId")) {
            if (json.isNull("goodsInternalId")) {
                obj.realmSet$goodsInternalId(null);
            } else {
                obj.realmSet$goodsInternalId((String) json.getString("goodsInternalId"));
            }
        }
        if (json.has("goodsId")) {
            if (json.isNull("goodsId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'goodsId' to null.");
            } else {
                obj.realmSet$goodsId((int) json.getInt("goodsId"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("finalQuantity")) {
            if (json.isNull("finalQuantity")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'finalQuantity' to null.");
            } else {
                obj.realmSet$finalQuantity((int) json.getInt("finalQuantity"));
            }
        }
        if (json.has("volume")) {
            if (json.isNull("volume")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'volume' to null.");
            } else {
                // The double from JSON is narrowed to float, so for example 0.1 is stored as the
                // nearest float, which differs slightly from the double 0.1.
                obj.realmSet$volume((float) json.getDouble("volume"));
            }
        }
        if (json.has("photo")) {
            if (json.isNull("photo")) {
                obj.realmSet$photo(null);
            } else {
                obj.realmSet$photo((String) json.getString("photo"));
            }
        }
        if (json.has("note")) {
            if (json.isNull("note")) {
                obj.realmSet$note(null);
            } else {
                obj.realmSet$note((String) json.getString("note"));
            }
        }
        // JSON null goes through realmSet$storageAllocations(null), which empties the stored list;
        // an array replaces the list because it is cleared first, and each element is passed to
        // StorageAllocationRealmProxy.f with the same update flag and appended in array order.
        if (json.has("storageAllocations")) {
            if (json.isNull("storageAllocations")) {
                obj.realmSet$storageAllocations(null);
            } else {
                // An empty array therefore leaves the list empty rather than keeping earlier
                // links.
                obj.realmGet$storageAllocations().clear();
                JSONArray array = json.getJSONArray("storageAllocations");
                for (int i = 0; i < array.length(); i++) {
                    StorageAllocation item = StorageAllocationRealmProxy.f(realm, array.getJSONObject(i), update);
                    obj.realmGet$storageAllocations().add(item);
                }
            }
        }
        // Non-nullable boolean fields throw on JSON null, matching the required flag in the
        // schema.
        if (json.has("completed")) {
            if (json.isNull("completed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'completed' to null.");
            } else {
                obj.realmSet$completed((boolean) json.getBoolean("completed"));
            }
        }
        if (json.has("submitted")) {
            if (json.isNull("submitted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'submitted' to null.");
            } else {
                obj.realmSet$submitted((boolean) json.getBoolean("submitted"));
            }
        }
        if (json.has("serverSubmitStatus")) {
            if (json.isNull("serverSubmitStatus")) {
                obj.realmSet$serverSubmitStatus(null);
            } else {
                obj.realmSet$serverSubmitStatus((String) json.getString("serverSubmitStatus"));
            }
        }
        return obj;
    }

    /**
     * Wraps an existing row: the context is set with acceptDefaultValue false and no excluded
     * fields, the proxy is built while it is in place, and it is cleared right after so later
     * constructions on this thread do not pick it up.
     */
    static GoodsRealmProxy newProxyFromRow(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Goods.class), false, Collections.<String> emptyList());
        GoodsRealmProxy obj = new GoodsRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copying an object into the Realm. Live objects owned by another thread are
     * rejected, live objects already in this Realm are returned unchanged, objects met earlier in
     * the same operation come back from the cache, and otherwise the object is either merged into
     * the row with the same id (update) or copied into a new row.
     */
    public static Goods copyOrUpdate(Realm realm, GoodsColumnInfo columnInfo, Goods object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip the thread check and are treated as plain sources to copy; only live
        // managed objects from another thread are rejected.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).getProxyState().getRealm() != null
                && ((RealmObjectProxy) object).getProxyState().getRealm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // The Realm path identifies the file, so a managed object from the same file needs no copy
        // and is returned as is, without any write.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).getProxyState().getRealm() != null
                && ((RealmObjectProxy) object).getProxyState().getRealm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object, so a Goods reached twice, for example through
        // two links, is turned into one managed object rather than two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Goods) cachedRealmObject;
        }

        Goods realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Goods.class);
            long pkColumnIndex = columnInfo.idIndex;
            // Example: with update true and id 42 absent from the table, canUpdate becomes false
            // and copy runs, still receiving update true so that nested StorageAllocation copies
            // are made in update mode.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new GoodsRealmProxy();
                    // The proxy is cached before update runs, so references back to this source
                    // during the update resolve to this proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an object not yet in this Realm: every scalar field is read through
     * the GoodsRealmProxyInterface getters into an OsObjectBuilder, the row is created in one
     * step, and then the link list is filled. A source already copied in this operation is
     * returned from the cache instead.
     */
    public static Goods copy(Realm realm, GoodsColumnInfo columnInfo, Goods newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Goods) cachedRealmObject;
        }

        Table table = realm.getTable(Goods.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idIndex, ((GoodsRealmProxyInterface) newObject).realmGet$id());
        builder.addString(columnInfo.neNameIndex, ((GoodsRealmProxyInterface) newObject).realmGet$neName());
        builder.addString(columnInfo.neIdIndex, ((GoodsRealmProxyInterface) newObject).realmGet$neId());
        builder.addInteger(columnInfo.goodsTaskIdIndex, ((GoodsRealmProxyInterface) newObject).realmGet$goodsTaskId());
        builder.addString(columnInfo.goodsInternalIdIndex, ((GoodsRealmProxyInterface) newObject).realmGet$goodsInternalId());
        builder.addInteger(columnInfo.goodsIdIndex, ((GoodsRealmProxyInterface) newObject).realmGet$goodsId());
        builder.addString(columnInfo.nameIndex, ((GoodsRealmProxyInterface) newObject).realmGet$name());
        builder.addInteger(columnInfo.finalQuantityIndex, ((GoodsRealmProxyInterface) newObject).realmGet$finalQuantity());
        builder.addFloat(columnInfo.volumeIndex, ((GoodsRealmProxyInterface) newObject).realmGet$volume());
        builder.addString(columnInfo.photoIndex, ((GoodsRealmProxyInterface) newObject).realmGet$photo());
        builder.addString(columnInfo.noteIndex, ((GoodsRealmProxyInterface) newObject).realmGet$note());
        builder.addBoolean(columnInfo.completedIndex, ((GoodsRealmProxyInterface) newObject).realmGet$completed());
        builder.addBoolean(columnInfo.submittedIndex, ((GoodsRealmProxyInterface) newObject).realmGet$submitted());
        builder.addString(columnInfo.serverSubmitStatusIndex, ((GoodsRealmProxyInterface) newObject).realmGet$serverSubmitStatus());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The new row is wrapped as a proxy and cached under the source before links are added.
        GoodsRealmProxy realmObjectCopy = newProxyFromRow(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<StorageAllocation> storageAllocationsList = ((GoodsRealmProxyInterface) newObject).realmGet$storageAllocations();
        // A null source list leaves the new row's list untouched; otherwise each item comes from
        // the cache if it was already copied, else from StorageAllocationRealmProxy.b given the
        // StorageAllocation column info, and is appended in source order.
        if (storageAllocationsList != null) {
            RealmList<StorageAllocation> storageAllocationsRealmList = realmObjectCopy.realmGet$storageAllocations();
            storageAllocationsRealmList.clear();
            for (int i = 0; i < storageAllocationsList.size(); i++) {
                StorageAllocation storageAllocationsItem = storageAllocationsList.get(i);
                StorageAllocation cachestorageAllocations = (StorageAllocation) cache.get(storageAllocationsItem);
                if (cachestorageAllocations != null) {
                    storageAllocationsRealmList.add(cachestorageAllocations);
                } else {
                    storageAllocationsRealmList.add(StorageAllocationRealmProxy.b(realm, (StorageAllocationRealmProxy.a_2) realm.getSchema().getColumnInfo(StorageAllocation.class), storageAllocationsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes an object straight into the native table without building proxies and returns its row
     * index. An object already in this Realm returns its own row index with no write, and an id
     * already present in the table raises a duplicate primary key error, so insert never
     * overwrites a row.
     */
    public static long insert(Realm realm, Goods object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).getProxyState().getRealm() != null
                && ((RealmObjectProxy) object).getProxyState().getRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).getProxyState().getRow().getIndex();
        }
        Table table = realm.getTable(Goods.class);
        long tableNativePtr = table.getNativePtr();
        GoodsColumnInfo columnInfo = (GoodsColumnInfo) realm.getSchema().getColumnInfo(Goods.class);
        long pkColumnIndex = columnInfo.idIndex;
        // The int id is boxed into a Number only so it can be handed to
        // throwDuplicatePrimaryKeyException if a row with this id already exists.
        Number primaryKeyValue = ((GoodsRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((GoodsRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((GoodsRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before the link list is written, so links that lead back to this
        // object resolve to this row instead of inserting it again.
        cache.put(object, rowIndex);
        // Null strings are skipped because the row was just created by createRowWithPrimaryKey, so
        // there is no earlier value to clear; insertOrUpdate, which can reuse a row, sets null
        // explicitly instead. The trailing false marks the write as not a default value.
        String realmGet$neName = ((GoodsRealmProxyInterface) object).realmGet$neName();
        if (realmGet$neName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.neNameIndex, rowIndex, realmGet$neName, false);
        }
        String realmGet$neId = ((GoodsRealmProxyInterface) object).realmGet$neId();
        if (realmGet$neId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.neIdIndex, rowIndex, realmGet$neId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.goodsTaskIdIndex, rowIndex, ((GoodsRealmProxyInterface) object).realmGet$goodsTaskId(), false);
        String realmGet$goodsInternalId = ((GoodsRealmProxyInterface) object).realmGet$goodsInternalId();
        if (realmGet$goodsInternalId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.goodsInternalIdIndex, rowIndex, realmGet$goodsInternalId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.goodsIdIndex, rowIndex, ((GoodsRealmProxyInterface) object).realmGet$goodsId(), false);
        String realmGet$name = ((GoodsRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.finalQuantityIndex, rowIndex, ((GoodsRealmProxyInterface) object).realmGet$finalQuantity(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.volumeIndex, rowIndex, ((GoodsRealmProxyInterface) object).realmGet$volume(), false);
        String realmGet$photo = ((GoodsRealmProxyInterface) object).realmGet$photo();
        if (realmGet$photo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoIndex, rowIndex, realmGet$photo, false);
        }
        String realmGet$note = ((GoodsRealmProxyInterface) object).realmGet$note();
        if (realmGet$note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.noteIndex, rowIndex, realmGet$note, false);
        }

        // A null list is left alone; otherwise each item's row index is taken from the cache or
        // produced by StorageAllocationRealmProxy.h, and appended in order to the new row's list.
        RealmList<StorageAllocation> storageAllocationsList = ((GoodsRealmProxyInterface) object).realmGet$storageAllocations();
        if (storageAllocationsList != null) {
            OsList storageAllocationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.storageAllocationsIndex);
            for (StorageAllocation storageAllocationsItem : storageAllocationsList) {
                Long cacheItemIndexstorageAllocations = cache.get(storageAllocationsItem);
                if (cacheItemIndexstorageAllocations == null) {
                    cacheItemIndexstorageAllocations = StorageAllocationRealmProxy.h(realm, storageAllocationsItem, cache);
                }
                storageAllocationsOsList.addRow(cacheItemIndexstorageAllocations);
            }
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.completedIndex, rowIndex, ((GoodsRealmProxyInterface) object).realmGet$completed(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.submittedIndex, rowIndex, ((GoodsRealmProxyInterface) object).realmGet$submitted(), false);
        String realmGet$serverSubmitStatus = ((GoodsRealmProxyInterface) object).realmGet$serverSubmitStatus();
        if (realmGet$serverSubmitStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serverSubmitStatusIndex, rowIndex, realmGet$serverSubmitStatus, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, its native pointer and the column info are fetched once,
     * then each element is written with the same rules as insert.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Goods.class);
        long tableNativePtr = table.getNativePtr();
        GoodsColumnInfo columnInfo = (GoodsColumnInfo) realm.getSchema().getColumnInfo(Goods.class);
        long pkColumnIndex = columnInfo.idIndex;
        Goods object = null;
        while (objects.hasNext()) {
            object = (Goods) objects.next();
            // Objects already in the cache, whether earlier in this iterator or written as a link
            // target, are skipped, so a duplicate entry is written once instead of raising a
            // duplicate primary key error.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).getProxyState().getRealm() != null
                    && ((RealmObjectProxy) object).getProxyState().getRealm().getPath().equals(realm.getPath())) {
                // A managed object from this Realm is not written but its row index is recorded,
                // so later links to it resolve to the existing row.
                cache.put(object, ((RealmObjectProxy) object).getProxyState().getRow().getIndex());
                continue;
            }
            Number primaryKeyValue = ((GoodsRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((GoodsRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((GoodsRealmProxyInterface) object).realmGet$id());
            } else {
                // An id already in the table stops the whole loop with an exception; objects
                // written earlier in this call stay written.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$neName = ((GoodsRealmProxyInterface) object).realmGet$neName();
            if (realmGet$neName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.neNameIndex, rowIndex, realmGet$neName, false);
            }
            String realmGet$neId = ((GoodsRealmProxyInterface) object).realmGet$neId();
            if (realmGet$neId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.neIdIndex, rowIndex, realmGet$neId, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.goodsTaskIdIndex, rowIndex, ((GoodsRealmProxyInterface) object).realmGet$goodsTaskId(), false);
            String realmGet$goodsInternalId = ((GoodsRealmProxyInterface) object).realmGet$goodsInternalId();
            if (realmGet$goodsInternalId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.goodsInternalIdIndex, rowIndex, realmGet$goodsInternalId, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.goodsIdIndex, rowIndex, ((GoodsRealmProxyInterface) object).realmGet$goodsId(), false);
            String realmGet$name = ((GoodsRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.finalQuantityIndex, rowIndex, ((GoodsRealmProxyInterface) object).realmGet$finalQuantity(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.volumeIndex, rowIndex, ((GoodsRealmProxyInterface) object).realmGet$volume(), false);
            String realmGet$photo = ((GoodsRealmProxyInterface) object).realmGet$photo();
            if (realmGet$photo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.photoIndex, rowIndex, realmGet$photo, false);
            }
            String realmGet$note = ((GoodsRealmProxyInterface) object).realmGet$note();
            if (realmGet$note != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.noteIndex, rowIndex, realmGet$note, false);
            }

            RealmList<StorageAllocation> storageAllocationsList = ((GoodsRealmProxyInterface) object).realmGet$storageAllocations();
            if (storageAllocationsList != null) {
                OsList storageAllocationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.storageAllocationsIndex);
                for (StorageAllocation storageAllocationsItem : storageAllocationsList) {
                    Long cacheItemIndexstorageAllocations = cache.get(storageAllocationsItem);
                    if (cacheItemIndexstorageAllocations == null) {
                        cacheItemIndexstorageAllocations = StorageAllocationRealmProxy.h(realm, storageAllocationsItem, cache);
                    }
                    storageAllocationsOsList.addRow(cacheItemIndexstorageAllocations);
                }
            }

            Table.nativeSetBoolean(tableNativePtr, columnInfo.completedIndex, rowIndex, ((GoodsRealmProxyInterface) object).realmGet$completed(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.submittedIndex, rowIndex, ((GoodsRealmProxyInterface) object).realmGet$submitted(), false);
            String realmGet$serverSubmitStatus = ((GoodsRealmProxyInterface) object).realmGet$serverSubmitStatus();
            if (realmGet$serverSubmitStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.serverSubmitStatusIndex, rowIndex, realmGet$serverSubmitStatus, false);
            }
        }
    }

    /**
     * Upsert by primary key: the row with the same id is reused or created, then every column is
     * rewritten from the source, so a reused row ends up fully matching the object. It returns the
     * row index, and for an object already in this Realm it returns that row's index without
     * writing.
     */
    public static long insertOrUpdate(Realm realm, Goods object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).getProxyState().getRealm() != null
                && ((RealmObjectProxy) object).getProxyState().getRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).getProxyState().getRow().getIndex();
        }
        Table table = realm.getTable(Goods.class);
        long tableNativePtr = table.getNativePtr();
        GoodsColumnInfo columnInfo = (GoodsColumnInfo) realm.getSchema().getColumnInfo(Goods.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((GoodsRealmProxyInterface) object).realmGet$id());
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((GoodsRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$neName = ((GoodsRealmProxyInterface) object).realmGet$neName();
        if (realmGet$neName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.neNameIndex, rowIndex, realmGet$neName, false);
        } else {
            // An explicit null is written because a reused row may still hold an older string that
            // must be cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.neNameIndex, rowIndex, false);
        }
        String realmGet$neId = ((GoodsRealmProxyInterface) object).realmGet$neId();
        if (realmGet$neId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.neIdIndex, rowIndex, realmGet$neId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.neIdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.goodsTaskIdIndex, rowIndex, ((GoodsRealmProxyInterface) object).realmGet$goodsTaskId(), false);
        String realmGet$goodsInternalId = ((GoodsRealmProxyInterface) object).realmGet$goodsInternalId();
        if (realmGet$goodsInternalId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.goodsInternalIdIndex, rowIndex, realmGet$goodsInternalId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.goodsInternalIdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.goodsIdIndex, rowIndex, ((GoodsRealmProxyInterface) object).realmGet$goodsId(), false);
        String realmGet$name = ((GoodsRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.finalQuantityIndex, rowIndex, ((GoodsRealmProxyInterface) object).realmGet$finalQuantity(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.volumeIndex, rowIndex, ((GoodsRealmProxyInterface) object).realmGet$volume(), false);
        String realmGet$photo = ((GoodsRealmProxyInterface) object).realmGet$photo();
        if (realmGet$photo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoIndex, rowIndex, realmGet$photo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.photoIndex, rowIndex, false);
        }
        String realmGet$note = ((GoodsRealmProxyInterface) object).realmGet$note();
        if (realmGet$note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.noteIndex, rowIndex, realmGet$note, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.noteIndex, rowIndex, false);
        }

        // The list is replaced wholesale: with equal lengths each position is overwritten via
        // setRow, otherwise the old links are removed and the new ones appended, and a null source
        // leaves the list empty. Item row indices come from the cache or from
        // StorageAllocationRealmProxy.k, e.g. a reused row with 2 links and a source of 3 items is
        // emptied and gets 3 appended.
        OsList storageAllocationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.storageAllocationsIndex);
        RealmList<StorageAllocation> storageAllocationsList = ((GoodsRealmProxyInterface) object).realmGet$storageAllocations();
        if (storageAllocationsList != null && storageAllocationsList.size() == storageAllocationsOsList.size()) {
            // Same length: set each element in place.
            int objects = storageAllocationsList.size();
            for (int i = 0; i < objects; i++) {
                StorageAllocation storageAllocationsItem = storageAllocationsList.get(i);
                Long cacheItemIndexstorageAllocations = cache.get(storageAllocationsItem);
                if (cacheItemIndexstorageAllocations == null) {
                    cacheItemIndexstorageAllocations = StorageAllocationRealmProxy.k(realm, storageAllocationsItem, cache);
                }
                storageAllocationsOsList.setRow(i, cacheItemIndexstorageAllocations);
            }
        } else {
            storageAllocationsOsList.removeAll();
            if (storageAllocationsList != null) {
                for (StorageAllocation storageAllocationsItem : storageAllocationsList) {
                    Long cacheItemIndexstorageAllocations = cache.get(storageAllocationsItem);
                    if (cacheItemIndexstorageAllocations == null) {
                        cacheItemIndexstorageAllocations = StorageAllocationRealmProxy.k(realm, storageAllocationsItem, cache);
                    }
                    storageAllocationsOsList.addRow(cacheItemIndexstorageAllocations);
                }
            }
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.completedIndex, rowIndex, ((GoodsRealmProxyInterface) object).realmGet$completed(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.submittedIndex, rowIndex, ((GoodsRealmProxyInterface) object).realmGet$submitted(), false);
        String realmGet$serverSubmitStatus = ((GoodsRealmProxyInterface) object).realmGet$serverSubmitStatus();
        if (realmGet$serverSubmitStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serverSubmitStatusIndex, rowIndex, realmGet$serverSubmitStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serverSubmitStatusIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the table, native pointer and column info fetched once and
     * the same per-object rules applied to each element.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Goods.class);
        long tableNativePtr = table.getNativePtr();
        GoodsColumnInfo columnInfo = (GoodsColumnInfo) realm.getSchema().getColumnInfo(Goods.class);
        long pkColumnIndex = columnInfo.idIndex;
        Goods object = null;
        while (objects.hasNext()) {
            object = (Goods) objects.next();
            // Objects already handled in this operation are skipped, so a repeated entry in the
            // iterator is written once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).getProxyState().getRealm() != null
                    && ((RealmObjectProxy) object).getProxyState().getRealm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).getProxyState().getRow().getIndex());
                continue;
            }
            // No duplicate check here: a matching id reuses that row and its columns are
            // overwritten.
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((GoodsRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((GoodsRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            String realmGet$neName = ((GoodsRealmProxyInterface) object).realmGet$neName();
            if (realmGet$neName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.neNameIndex, rowIndex, realmGet$neName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.neNameIndex, rowIndex, false);
            }
            String realmGet$neId = ((GoodsRealmProxyInterface) object).realmGet$neId();
            if (realmGet$neId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.neIdIndex, rowIndex, realmGet$neId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.neIdIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.goodsTaskIdIndex, rowIndex, ((GoodsRealmProxyInterface) object).realmGet$goodsTaskId(), false);
            String realmGet$goodsInternalId = ((GoodsRealmProxyInterface) object).realmGet$goodsInternalId();
            if (realmGet$goodsInternalId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.goodsInternalIdIndex, rowIndex, realmGet$goodsInternalId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.goodsInternalIdIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.goodsIdIndex, rowIndex, ((GoodsRealmProxyInterface) object).realmGet$goodsId(), false);
            String realmGet$name = ((GoodsRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.finalQuantityIndex, rowIndex, ((GoodsRealmProxyInterface) object).realmGet$finalQuantity(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.volumeIndex, rowIndex, ((GoodsRealmProxyInterface) object).realmGet$volume(), false);
            String realmGet$photo = ((GoodsRealmProxyInterface) object).realmGet$photo();
            if (realmGet$photo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.photoIndex, rowIndex, realmGet$photo, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.photoIndex, rowIndex, false);
            }
            String realmGet$note = ((GoodsRealmProxyInterface) object).realmGet$note();
            if (realmGet$note != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.noteIndex, rowIndex, realmGet$note, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.noteIndex, rowIndex, false);
            }

            // Same replace-or-overwrite rule for the link list as in insertOrUpdate.
            OsList storageAllocationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.storageAllocationsIndex);
            RealmList<StorageAllocation> storageAllocationsList = ((GoodsRealmProxyInterface) object).realmGet$storageAllocations();
            if (storageAllocationsList != null && storageAllocationsList.size() == storageAllocationsOsList.size()) {
                // Same length: set each element in place.
                int objectCount = storageAllocationsList.size();
                for (int i = 0; i < objectCount; i++) {
                    StorageAllocation storageAllocationsItem = storageAllocationsList.get(i);
                    Long cacheItemIndexstorageAllocations = cache.get(storageAllocationsItem);
                    if (cacheItemIndexstorageAllocations == null) {
                        cacheItemIndexstorageAllocations = StorageAllocationRealmProxy.k(realm, storageAllocationsItem, cache);
                    }
                    storageAllocationsOsList.setRow(i, cacheItemIndexstorageAllocations);
                }
            } else {
                storageAllocationsOsList.removeAll();
                if (storageAllocationsList != null) {
                    for (StorageAllocation storageAllocationsItem : storageAllocationsList) {
                        Long cacheItemIndexstorageAllocations = cache.get(storageAllocationsItem);
                        if (cacheItemIndexstorageAllocations == null) {
                            cacheItemIndexstorageAllocations = StorageAllocationRealmProxy.k(realm, storageAllocationsItem, cache);
                        }
                        storageAllocationsOsList.addRow(cacheItemIndexstorageAllocations);
                    }
                }
            }

            Table.nativeSetBoolean(tableNativePtr, columnInfo.completedIndex, rowIndex, ((GoodsRealmProxyInterface) object).realmGet$completed(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.submittedIndex, rowIndex, ((GoodsRealmProxyInterface) object).realmGet$submitted(), false);
            String realmGet$serverSubmitStatus = ((GoodsRealmProxyInterface) object).realmGet$serverSubmitStatus();
            if (realmGet$serverSubmitStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.serverSubmitStatusIndex, rowIndex, realmGet$serverSubmitStatus, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.serverSubmitStatusIndex, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged Goods from a managed one, following links down to maxDepth. Example with
     * maxDepth 1: the Goods at depth 0 gets scalar fields and a list whose items are copied at
     * depth 1; those items' own links would be at depth 2 and are cut. A null source, or one
     * deeper than maxDepth, yields null.
     */
    public static Goods createDetachedCopy(Goods realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Goods unmanagedObject;
        // First visit: a new unmanaged object is cached together with the depth it was reached at.
        if (cachedObject == null) {
            unmanagedObject = new Goods();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Goods) cachedObject.object;
            }
            unmanagedObject = (Goods) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The source has to be a managed proxy.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).getProxyState().getRealm();
        GoodsRealmProxyInterface unmanagedCopy = (GoodsRealmProxyInterface) unmanagedObject;
        GoodsRealmProxyInterface realmSource = (GoodsRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$neName(realmSource.realmGet$neName());
        unmanagedCopy.realmSet$neId(realmSource.realmGet$neId());
        unmanagedCopy.realmSet$goodsTaskId(realmSource.realmGet$goodsTaskId());
        unmanagedCopy.realmSet$goodsInternalId(realmSource.realmGet$goodsInternalId());
        unmanagedCopy.realmSet$goodsId(realmSource.realmGet$goodsId());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$finalQuantity(realmSource.realmGet$finalQuantity());
        unmanagedCopy.realmSet$volume(realmSource.realmGet$volume());
        unmanagedCopy.realmSet$photo(realmSource.realmGet$photo());
        unmanagedCopy.realmSet$note(realmSource.realmGet$note());

        // Deep copy of storageAllocations
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$storageAllocations(null);
        } else {
            RealmList<StorageAllocation> managedstorageAllocationsList = realmSource.realmGet$storageAllocations();
            RealmList<StorageAllocation> unmanagedstorageAllocationsList = new RealmList<StorageAllocation>();
            // The list is attached to the copy before it is filled, and each item is copied by
            // StorageAllocationRealmProxy.d at the next depth with the same cache, so shared items
            // are copied once.
            unmanagedCopy.realmSet$storageAllocations(unmanagedstorageAllocationsList);
            int nextDepth = currentDepth + 1;
            int size = managedstorageAllocationsList.size();
            for (int i = 0; i < size; i++) {
                StorageAllocation item = StorageAllocationRealmProxy.d(managedstorageAllocationsList.get(i), nextDepth, maxDepth, cache);
                unmanagedstorageAllocationsList.add(item);
            }
        }

        unmanagedCopy.realmSet$completed(realmSource.realmGet$completed());
        unmanagedCopy.realmSet$submitted(realmSource.realmGet$submitted());
        unmanagedCopy.realmSet$serverSubmitStatus(realmSource.realmGet$serverSubmitStatus());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row for realmObject with every field of newObject: values are
     * gathered in an OsObjectBuilder and written in one builder.update() call, and the
     * already-managed realmObject is returned.
     */
    static Goods update(Realm realm, GoodsColumnInfo columnInfo, Goods realmObject, Goods newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(Goods.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.idIndex, ((GoodsRealmProxyInterface) newObject).realmGet$id());
        builder.addString(columnInfo.neNameIndex, ((GoodsRealmProxyInterface) newObject).realmGet$neName());
        builder.addString(columnInfo.neIdIndex, ((GoodsRealmProxyInterface) newObject).realmGet$neId());
        builder.addInteger(columnInfo.goodsTaskIdIndex, ((GoodsRealmProxyInterface) newObject).realmGet$goodsTaskId());
        builder.addString(columnInfo.goodsInternalIdIndex, ((GoodsRealmProxyInterface) newObject).realmGet$goodsInternalId());
        builder.addInteger(columnInfo.goodsIdIndex, ((GoodsRealmProxyInterface) newObject).realmGet$goodsId());
        builder.addString(columnInfo.nameIndex, ((GoodsRealmProxyInterface) newObject).realmGet$name());
        builder.addInteger(columnInfo.finalQuantityIndex, ((GoodsRealmProxyInterface) newObject).realmGet$finalQuantity());
        builder.addFloat(columnInfo.volumeIndex, ((GoodsRealmProxyInterface) newObject).realmGet$volume());
        builder.addString(columnInfo.photoIndex, ((GoodsRealmProxyInterface) newObject).realmGet$photo());
        builder.addString(columnInfo.noteIndex, ((GoodsRealmProxyInterface) newObject).realmGet$note());

        RealmList<StorageAllocation> storageAllocationsList = ((GoodsRealmProxyInterface) newObject).realmGet$storageAllocations();
        // A null source list writes an empty list, clearing the stored links; otherwise each item
        // is taken from the cache or copied by StorageAllocationRealmProxy.b in update mode, so
        // nested objects with existing keys are merged too.
        if (storageAllocationsList != null) {
            RealmList<StorageAllocation> storageAllocationsManagedCopy = new RealmList<StorageAllocation>();
            for (int i = 0; i < storageAllocationsList.size(); i++) {
                StorageAllocation storageAllocationsItem = storageAllocationsList.get(i);
                StorageAllocation cachestorageAllocations = (StorageAllocation) cache.get(storageAllocationsItem);
                if (cachestorageAllocations != null) {
                    storageAllocationsManagedCopy.add(cachestorageAllocations);
                } else {
                    storageAllocationsManagedCopy.add(StorageAllocationRealmProxy.b(realm, (StorageAllocationRealmProxy.a_2) realm.getSchema().getColumnInfo(StorageAllocation.class), storageAllocationsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.storageAllocationsIndex, storageAllocationsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.storageAllocationsIndex, new RealmList<StorageAllocation>());
        }
        builder.addBoolean(columnInfo.completedIndex, ((GoodsRealmProxyInterface) newObject).realmGet$completed());
        builder.addBoolean(columnInfo.submittedIndex, ((GoodsRealmProxyInterface) newObject).realmGet$submitted());
        builder.addString(columnInfo.serverSubmitStatusIndex, ((GoodsRealmProxyInterface) newObject).realmGet$serverSubmitStatus());

        builder.update();
        return realmObject;
    }

    /**
     * Produces a text like "Goods = proxy[{id:1},{neName:null},...]"; null strings print as
     * "null", and the link list prints only its size, e.g. "RealmList<StorageAllocation>[2]",
     * instead of its items.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or one whose Realm is closed returns this fixed text without reading
        // the row, since the getters below would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Goods = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{neName:");
        stringBuilder.append(realmGet$neName() != null ? realmGet$neName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{neId:");
        stringBuilder.append(realmGet$neId() != null ? realmGet$neId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{goodsTaskId:");
        stringBuilder.append(realmGet$goodsTaskId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{goodsInternalId:");
        stringBuilder.append(realmGet$goodsInternalId() != null ? realmGet$goodsInternalId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{goodsId:");
        stringBuilder.append(realmGet$goodsId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{finalQuantity:");
        stringBuilder.append(realmGet$finalQuantity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volume:");
        stringBuilder.append(realmGet$volume());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photo:");
        stringBuilder.append(realmGet$photo() != null ? realmGet$photo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{note:");
        stringBuilder.append(realmGet$note() != null ? realmGet$note() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storageAllocations:");
        stringBuilder.append("RealmList<StorageAllocation>[").append(realmGet$storageAllocations().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{completed:");
        stringBuilder.append(realmGet$completed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{submitted:");
        stringBuilder.append(realmGet$submitted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serverSubmitStatus:");
        stringBuilder.append(realmGet$serverSubmitStatus() != null ? realmGet$serverSubmitStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the Realm and Row binding to framework code such as the isManaged and thread checks
     * in the static helpers above.
     */
    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    /**
     * Identity is the file path, table name and row index rather than field values, so two proxies
     * on the same row hash equally even if fields change.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm().getPath();
        String tableName = proxyState.getRow().getTable().getName();
        long rowIndex = proxyState.getRow().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The high and low 32 bits of the index are XOR-folded into an int; e.g. index 5 adds 5,
        // and index 4294967299 (2^32 + 3) adds 3 ^ 1 = 2. If both name hashes were 0, index 5
        // would give 31*(31*(31*17)) + 5 = 506452.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
