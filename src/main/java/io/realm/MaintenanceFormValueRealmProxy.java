/*
 * Maps MaintenanceFormValue objects onto a Realm table of twenty columns: four int, eleven string
 * and five boolean. MaintenanceFormValueColumnInfo looks up each column's index once from the
 * schema, and every realmGet$/realmSet$ accessor reads or writes the proxy's row at those indices
 * through proxyState. The static helpers move data in and out of the table.
 * createOrUpdateUsingJsonObject fills an object from JSON, copyOrUpdate and copy build a new
 * managed row with OsObjectBuilder, insert and insertOrUpdate write rows directly through Table's
 * native setters, and createDetachedCopy copies a managed row back into a plain
 * MaintenanceFormValue. Several helpers consult the cache map passed in, so an object already
 * handled in the same operation is not copied or inserted again.
 */
package io.realm;

import id.mit.ineom.m.android.db.MaintenanceFormValue;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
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

/**
 * Extends MaintenanceFormValue so a managed object can be used wherever the plain model is
 * expected. Each accessor override goes through proxyState and columnInfo instead of the inherited
 * fields, and Y5 fills both of those lazily.
 */
public class MaintenanceFormValueRealmProxy extends MaintenanceFormValue
        implements RealmObjectProxy, MaintenanceFormValueRealmProxyInterface {

    /**
     * Holds the column index of each of the twenty properties, looked up once per schema, so
     * accessors can address columns by a stored long instead of by name on every call.
     */
    static final class MaintenanceFormValueColumnInfo extends ColumnInfo {
        /**
         * Each field holds the index returned by addColumnDetails for the property of the same
         * name. Accessors and the insert helpers pass these straight to the row or to Table's
         * native setters, so a wrong value here reads or writes the wrong column.
         */
        long collectionIdIndex;
        long ticketIdIndex;
        long maintenanceformIdIndex;
        long formIdIndex;
        long fieldIdIndex;
        long fieldNameIndex;
        long fieldTypeIndex;
        long fieldUIIndex;
        long fieldParentIndex;
        long valueIndex;
        long hashCodeIndex;
        long formGroupIndex;
        long formOrderIndex;
        long physicalGroupIndex;
        long isSynchronizedIndex;
        long isCollaborationIndex;
        long isVisibleIndex;
        long isRequiredIndex;
        long alternativeValueIndex;
        long isFromServerIndex;

        /**
         * Looks up every index against the object schema found under the name
         * MaintenanceFormValue. The argument to super is 20, one for each addColumnDetails call
         * that follows. A new property therefore needs a field, a call here, a line in c and an
         * entry in createExpectedObjectSchemaInfo, with the count kept in step.
         */
        MaintenanceFormValueColumnInfo(OsSchemaInfo schemaInfo) {
            super(20);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("MaintenanceFormValue");
            // Both name arguments are the same string for every property here, and they match the
            // names passed to builder.c in createExpectedObjectSchemaInfo and the keys read from
            // JSON.
            this.collectionIdIndex = addColumnDetails(
                    "collectionId",
                    "collectionId",
                    objectSchemaInfo);
            this.ticketIdIndex = addColumnDetails(
                    "ticketId",
                    "ticketId",
                    objectSchemaInfo);
            this.maintenanceformIdIndex = addColumnDetails(
                    "maintenanceformId",
                    "maintenanceformId",
                    objectSchemaInfo);
            this.formIdIndex = addColumnDetails(
                    "formId",
                    "formId",
                    objectSchemaInfo);
            this.fieldIdIndex = addColumnDetails(
                    "fieldId",
                    "fieldId",
                    objectSchemaInfo);
            this.fieldNameIndex = addColumnDetails(
                    "fieldName",
                    "fieldName",
                    objectSchemaInfo);
            this.fieldTypeIndex = addColumnDetails(
                    "fieldType",
                    "fieldType",
                    objectSchemaInfo);
            this.fieldUIIndex = addColumnDetails(
                    "fieldUI",
                    "fieldUI",
                    objectSchemaInfo);
            this.fieldParentIndex = addColumnDetails(
                    "fieldParent",
                    "fieldParent",
                    objectSchemaInfo);
            this.valueIndex = addColumnDetails(
                    "value",
                    "value",
                    objectSchemaInfo);
            this.hashCodeIndex = addColumnDetails(
                    "hashCode",
                    "hashCode",
                    objectSchemaInfo);
            this.formGroupIndex = addColumnDetails(
                    "formGroup",
                    "formGroup",
                    objectSchemaInfo);
            this.formOrderIndex = addColumnDetails(
                    "formOrder",
                    "formOrder",
                    objectSchemaInfo);
            this.physicalGroupIndex = addColumnDetails(
                    "physicalGroup",
                    "physicalGroup",
                    objectSchemaInfo);
            this.isSynchronizedIndex = addColumnDetails(
                    "isSynchronized",
                    "isSynchronized",
                    objectSchemaInfo);
            this.isCollaborationIndex = addColumnDetails(
                    "isCollaboration",
                    "isCollaboration",
                    objectSchemaInfo);
            this.isVisibleIndex = addColumnDetails(
                    "isVisible",
                    "isVisible",
                    objectSchemaInfo);
            this.isRequiredIndex = addColumnDetails(
                    "isRequired",
                    "isRequired",
                    objectSchemaInfo);
            this.alternativeValueIndex = addColumnDetails(
                    "alternativeValue",
                    "alternativeValue",
                    objectSchemaInfo);
            this.isFromServerIndex = addColumnDetails(
                    "isFromServer",
                    "isFromServer",
                    objectSchemaInfo);
        }

        /**
         * Copies all twenty indices from src to dst. Both arguments are cast to
         * MaintenanceFormValueColumnInfo, so any other ColumnInfo subclass throws
         * ClassCastException. A field left out of this list would keep dst's old index after the
         * copy.
         */
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final MaintenanceFormValueColumnInfo srcInfo = (MaintenanceFormValueColumnInfo) src;
            final MaintenanceFormValueColumnInfo dstInfo = (MaintenanceFormValueColumnInfo) dst;
            dstInfo.collectionIdIndex = srcInfo.collectionIdIndex;
            dstInfo.ticketIdIndex = srcInfo.ticketIdIndex;
            dstInfo.maintenanceformIdIndex = srcInfo.maintenanceformIdIndex;
            dstInfo.formIdIndex = srcInfo.formIdIndex;
            dstInfo.fieldIdIndex = srcInfo.fieldIdIndex;
            dstInfo.fieldNameIndex = srcInfo.fieldNameIndex;
            dstInfo.fieldTypeIndex = srcInfo.fieldTypeIndex;
            dstInfo.fieldUIIndex = srcInfo.fieldUIIndex;
            dstInfo.fieldParentIndex = srcInfo.fieldParentIndex;
            dstInfo.valueIndex = srcInfo.valueIndex;
            dstInfo.hashCodeIndex = srcInfo.hashCodeIndex;
            dstInfo.formGroupIndex = srcInfo.formGroupIndex;
            dstInfo.formOrderIndex = srcInfo.formOrderIndex;
            dstInfo.physicalGroupIndex = srcInfo.physicalGroupIndex;
            dstInfo.isSynchronizedIndex = srcInfo.isSynchronizedIndex;
            dstInfo.isCollaborationIndex = srcInfo.isCollaborationIndex;
            dstInfo.isVisibleIndex = srcInfo.isVisibleIndex;
            dstInfo.isRequiredIndex = srcInfo.isRequiredIndex;
            dstInfo.alternativeValueIndex = srcInfo.alternativeValueIndex;
            dstInfo.isFromServerIndex = srcInfo.isFromServerIndex;
        }
    }

    /**
     * Built once when the class is initialised and handed out unchanged by
     * getExpectedObjectSchemaInfo, so every caller shares this one instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields start null and are filled together by Y5. Accessors dereference them without
     * null checks, so calling an accessor before they are set throws NullPointerException.
     */
    @SuppressWarnings("hiding")
    private MaintenanceFormValueColumnInfo columnInfo;
    @SuppressWarnings("hiding")
    private ProxyState<MaintenanceFormValue> proxyState;

    MaintenanceFormValueRealmProxy() {
        proxyState.p();
    }

    /**
     * Initialises the proxy at most once: it returns at once if proxyState is already set, so a
     * second call changes nothing. Otherwise it takes columnInfo, and four values for a new
     * ProxyState, from the context object returned by BaseRealm.D.get(). Whatever the context
     * holds at that moment is what the proxy keeps; later accessor calls use only proxyState and
     * columnInfo, not the context.
     */
    @Override
    public void Y5() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        // The cast assumes the context holds the column info of this class; any other ColumnInfo
        // type throws ClassCastException here, before proxyState is created.
        this.columnInfo = (MaintenanceFormValueColumnInfo) context.c();
        this.proxyState = new ProxyState<MaintenanceFormValue>(this);
        // The four context values go into the fresh ProxyState in this order, after it is created
        // with this proxy as its owner and before Y5 returns.
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Calls proxyState.f().h() before touching the row, then reads the column as a long through l0
     * and narrows it with (int), which keeps only the low 32 bits, so a stored 4294967301 would
     * come back as 5. Values written by realmSet$collectionId are ints, so they round-trip
     * unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$collectionId() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.collectionIdIndex);
    }

    /**
     * Takes one of two paths, chosen by proxyState.i(). On the first it returns without writing
     * when proxyState.d() is false; otherwise it writes through the row's table with P, passing
     * row.H0() and true. On the second it calls proxyState.f().h() and then writes through the row
     * itself with p. Every setter below has this two-path shape; only the column index and the
     * typed calls change.
     */
    @Override
    public void realmSet$collectionId(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            row.j().P(columnInfo.collectionIdIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.collectionIdIndex, value);
        }
    }

    /**
     * Same read and (int) narrowing as realmGet$collectionId, against ticketIdIndex.
     * createOrUpdateUsingJsonObject rejects a JSON null for ticketId, so on that path this column
     * is only set from a real number.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$ticketId() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.ticketIdIndex);
    }

    /**
     * Same two-path write as realmSet$collectionId, against ticketIdIndex. When the d() check
     * returns early, the column keeps whatever value it held before the call.
     */
    @Override
    public void realmSet$ticketId(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            row.j().P(columnInfo.ticketIdIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.ticketIdIndex, value);
        }
    }

    /**
     * Reads maintenanceformIdIndex with the same f().h() call first and the same narrowing from
     * long to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$maintenanceformId() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.maintenanceformIdIndex);
    }

    /**
     * Same two-path int write as the other int setters. createOrUpdateUsingJsonObject calls it
     * with json.getInt("maintenanceformId") only when that key is present and not null.
     */
    @Override
    public void realmSet$maintenanceformId(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            row.j().P(columnInfo.maintenanceformIdIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.maintenanceformIdIndex, value);
        }
    }

    /**
     * Reads formIdIndex as a long and narrows it to int, like the other three int getters.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$formId() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.formIdIndex);
    }

    /**
     * Int setter for formIdIndex with the same two paths. The primitive int parameter means there
     * is no null branch, unlike the string setters below.
     */
    @Override
    public void realmSet$formId(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            row.j().P(columnInfo.formIdIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.formIdIndex, value);
        }
    }

    /**
     * Reads the column as a String through B0, after the same f().h() call. This column takes
     * null, so a null return is a stored null, not an error, and toString prints it as the text
     * null.
     */
    @Override
    public String realmGet$fieldId() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.fieldIdIndex);
    }

    /**
     * Adds a null branch to the two-path setter. On the i() path a null goes to the table's Q and
     * a non-null to R, both with row.H0() and true. On the other path a null goes to the row's B
     * and a non-null to e. Every string setter below has this shape, so an empty string is written
     * as an empty string and only Java null takes the null branch.
     */
    @Override
    public void realmSet$fieldId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.fieldIdIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.fieldIdIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.fieldIdIndex);
                // Returning here is what keeps a null from reaching the e call below once B has
                // been applied.
                return;
            }
            proxyState.g().e(columnInfo.fieldIdIndex, value);
        }
    }

    /**
     * String read of fieldNameIndex through B0; a null comes back as null, with no default
     * substituted.
     */
    @Override
    public String realmGet$fieldName() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.fieldNameIndex);
    }

    /**
     * Nullable string setter for fieldNameIndex. A JSON null for fieldName reaches this method as
     * null and takes the Q or B branch.
     */
    @Override
    public void realmSet$fieldName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.fieldNameIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.fieldNameIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.fieldNameIndex);
                return;
            }
            proxyState.g().e(columnInfo.fieldNameIndex, value);
        }
    }

    /**
     * String read of fieldTypeIndex, preceded by the same f().h() call as every getter in this
     * class.
     */
    @Override
    public String realmGet$fieldType() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.fieldTypeIndex);
    }

    /**
     * Nullable string setter for fieldTypeIndex; the value is passed on as given, with no trimming
     * or checking of its content.
     */
    @Override
    public void realmSet$fieldType(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.fieldTypeIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.fieldTypeIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.fieldTypeIndex);
                return;
            }
            proxyState.g().e(columnInfo.fieldTypeIndex, value);
        }
    }

    /**
     * String read of fieldUIIndex through B0.
     */
    @Override
    public String realmGet$fieldUI() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.fieldUIIndex);
    }

    /**
     * Nullable string setter for fieldUIIndex, following the same Q/R and B/e split as
     * realmSet$fieldId.
     */
    @Override
    public void realmSet$fieldUI(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.fieldUIIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.fieldUIIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.fieldUIIndex);
                return;
            }
            proxyState.g().e(columnInfo.fieldUIIndex, value);
        }
    }

    /**
     * String read of fieldParentIndex; the value is returned as stored, and nothing here resolves
     * it to another object.
     */
    @Override
    public String realmGet$fieldParent() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.fieldParentIndex);
    }

    /**
     * Nullable string setter for fieldParentIndex, with the same branches as the other string
     * setters.
     */
    @Override
    public void realmSet$fieldParent(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.fieldParentIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.fieldParentIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.fieldParentIndex);
                return;
            }
            proxyState.g().e(columnInfo.fieldParentIndex, value);
        }
    }

    /**
     * Reads the column named value. Inside realmSet$value the word value means the argument, and
     * the column is addressed only through columnInfo.valueIndex.
     */
    @Override
    public String realmGet$value() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.valueIndex);
    }

    /**
     * Here value is the incoming String, not the stored column; the null test and the R or e call
     * both act on the argument.
     */
    @Override
    public void realmSet$value(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.valueIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.valueIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.valueIndex);
                return;
            }
            proxyState.g().e(columnInfo.valueIndex, value);
        }
    }

    /**
     * Reads the stored String column named hashCode. It has no link to the int hashCode() override
     * at the end of the class, which is computed from realm path, table name and row.
     */
    @Override
    public String realmGet$hashCode() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.hashCodeIndex);
    }

    /**
     * Writes the String hashCode column; changing it has no effect on the proxy's hashCode() or
     * equals results.
     */
    @Override
    public void realmSet$hashCode(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.hashCodeIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.hashCodeIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.hashCodeIndex);
                return;
            }
            proxyState.g().e(columnInfo.hashCodeIndex, value);
        }
    }

    /**
     * String read of formGroupIndex through B0.
     */
    @Override
    public String realmGet$formGroup() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.formGroupIndex);
    }

    /**
     * Nullable string setter for formGroupIndex, with the same two paths and null branch as
     * realmSet$fieldId.
     */
    @Override
    public void realmSet$formGroup(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.formGroupIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.formGroupIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.formGroupIndex);
                return;
            }
            proxyState.g().e(columnInfo.formGroupIndex, value);
        }
    }

    /**
     * Returns formOrder as the String it was stored as, for example "10" rather than 10; nothing
     * here parses it as a number.
     */
    @Override
    public String realmGet$formOrder() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.formOrderIndex);
    }

    /**
     * Nullable string setter for formOrderIndex. A JSON number for formOrder reaches it as text
     * through getString.
     */
    @Override
    public void realmSet$formOrder(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.formOrderIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.formOrderIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.formOrderIndex);
                return;
            }
            proxyState.g().e(columnInfo.formOrderIndex, value);
        }
    }

    /**
     * String read of physicalGroupIndex through B0.
     */
    @Override
    public String realmGet$physicalGroup() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.physicalGroupIndex);
    }

    /**
     * Nullable string setter for physicalGroupIndex, the last of the ten string columns that come
     * before the booleans in schema order.
     */
    @Override
    public void realmSet$physicalGroup(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.physicalGroupIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.physicalGroupIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.physicalGroupIndex);
                return;
            }
            proxyState.g().e(columnInfo.physicalGroupIndex, value);
        }
    }

    /**
     * Reads the column as a boolean through j0 after f().h(). The setters take a primitive boolean
     * and JSON import rejects null for this key, so there is no null case to handle.
     */
    @Override
    public boolean realmGet$isSynchronized() {
        proxyState.f().h();
        return proxyState.g().j0(columnInfo.isSynchronizedIndex);
    }

    /**
     * Boolean form of the two-path setter: the table's K on the i() path, which returns early when
     * d() is false, and the row's d0 otherwise.
     */
    @Override
    public void realmSet$isSynchronized(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            row.j().K(columnInfo.isSynchronizedIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().d0(columnInfo.isSynchronizedIndex, value);
        }
    }

    /**
     * Boolean read of isCollaborationIndex through j0.
     */
    @Override
    public boolean realmGet$isCollaboration() {
        proxyState.f().h();
        return proxyState.g().j0(columnInfo.isCollaborationIndex);
    }

    /**
     * Boolean setter for isCollaborationIndex with the K and d0 paths; a primitive argument leaves
     * no null branch.
     */
    @Override
    public void realmSet$isCollaboration(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            row.j().K(columnInfo.isCollaborationIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().d0(columnInfo.isCollaborationIndex, value);
        }
    }

    /**
     * Boolean read of isVisibleIndex; toString prints the result as true or false.
     */
    @Override
    public boolean realmGet$isVisible() {
        proxyState.f().h();
        return proxyState.g().j0(columnInfo.isVisibleIndex);
    }

    /**
     * Boolean setter for isVisibleIndex, with the same two paths as realmSet$isSynchronized.
     */
    @Override
    public void realmSet$isVisible(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            row.j().K(columnInfo.isVisibleIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().d0(columnInfo.isVisibleIndex, value);
        }
    }

    /**
     * Boolean read of isRequiredIndex through j0.
     */
    @Override
    public boolean realmGet$isRequired() {
        proxyState.f().h();
        return proxyState.g().j0(columnInfo.isRequiredIndex);
    }

    /**
     * Boolean setter for isRequiredIndex. A JSON null for this key throws before this method is
     * reached.
     */
    @Override
    public void realmSet$isRequired(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            row.j().K(columnInfo.isRequiredIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().d0(columnInfo.isRequiredIndex, value);
        }
    }

    /**
     * String read of alternativeValueIndex. It sits among the booleans in schema order but is a
     * nullable string.
     */
    @Override
    public String realmGet$alternativeValue() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.alternativeValueIndex);
    }

    /**
     * Nullable string setter for alternativeValueIndex, using the Q/R and B/e branches of
     * realmSet$fieldId.
     */
    @Override
    public void realmSet$alternativeValue(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.alternativeValueIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.alternativeValueIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.alternativeValueIndex);
                return;
            }
            proxyState.g().e(columnInfo.alternativeValueIndex, value);
        }
    }

    /**
     * Boolean read of isFromServerIndex, the twentieth and last column.
     */
    @Override
    public boolean realmGet$isFromServer() {
        proxyState.f().h();
        return proxyState.g().j0(columnInfo.isFromServerIndex);
    }

    /**
     * Boolean setter for isFromServerIndex, with the same K and d0 paths as the other boolean
     * setters.
     */
    @Override
    public void realmSet$isFromServer(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            row.j().K(columnInfo.isFromServerIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().d0(columnInfo.isFromServerIndex, value);
        }
    }

    /**
     * Describes the expected table as twenty properties in the same order as the ColumnInfo
     * fields: four INTEGER, then ten STRING, four BOOLEAN, one STRING and one BOOLEAN. The builder
     * gets the class name MaintenanceFormValue and the count 20, which matches the number of
     * builder.c calls that follow.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "MaintenanceFormValue", false, 20, 0);
        final RealmFieldType stringType = RealmFieldType.STRING;
        final RealmFieldType booleanType = RealmFieldType.BOOLEAN;
        final RealmFieldType integerType = RealmFieldType.INTEGER;
        // collectionId is the only entry whose fifth argument is true. The last argument is true
        // for every int and boolean entry and false for every string entry, which lines up with
        // which setters have a null branch.
        builder.c("", "collectionId", integerType, false, true, true);
        builder.c("", "ticketId", integerType, false, false, true);
        builder.c("", "maintenanceformId", integerType, false, false, true);
        builder.c("", "formId", integerType, false, false, true);
        builder.c("", "fieldId", stringType, false, false, false);
        builder.c("", "fieldName", stringType, false, false, false);
        builder.c("", "fieldType", stringType, false, false, false);
        builder.c("", "fieldUI", stringType, false, false, false);
        builder.c("", "fieldParent", stringType, false, false, false);
        builder.c("", "value", stringType, false, false, false);
        builder.c("", "hashCode", stringType, false, false, false);
        builder.c("", "formGroup", stringType, false, false, false);
        builder.c("", "formOrder", stringType, false, false, false);
        builder.c("", "physicalGroup", stringType, false, false, false);
        builder.c("", "isSynchronized", booleanType, false, false, true);
        builder.c("", "isCollaboration", booleanType, false, false, true);
        builder.c("", "isVisible", booleanType, false, false, true);
        builder.c("", "isRequired", booleanType, false, false, true);
        builder.c("", "alternativeValue", stringType, false, false, false);
        builder.c("", "isFromServer", booleanType, false, false, true);
        return builder.d();
    }

    /**
     * Returns the single instance built at class initialisation; no builder runs per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh MaintenanceFormValueColumnInfo on each call, looking up all twenty indices
     * against the schemaInfo it is given.
     */
    public static MaintenanceFormValueColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MaintenanceFormValueColumnInfo(schemaInfo);
    }

    /**
     * Gets a MaintenanceFormValue from realm.t0 with an empty exclusion list, then applies each
     * key the JSON object contains, in schema order; absent keys leave that field untouched. For
     * example {"ticketId":7,"fieldName":null} sets ticketId to 7 and fieldName to null and changes
     * nothing else. If a later key throws, fields set before it keep their new values on obj.
     */
    @SuppressWarnings("cast")
    public static MaintenanceFormValue createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        MaintenanceFormValue obj = realm.t0(MaintenanceFormValue.class, true, excludeFields);
        // For int columns an explicit JSON null throws IllegalArgumentException instead of writing
        // a default such as 0. A value that getInt cannot read as a number throws JSONException.
        if (json.has("collectionId")) {
            if (json.isNull("collectionId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'collectionId' to null.");
            } else {
                obj.realmSet$collectionId(json.getInt("collectionId"));
            }
        }
        if (json.has("ticketId")) {
            if (json.isNull("ticketId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ticketId' to null.");
            } else {
                obj.realmSet$ticketId(json.getInt("ticketId"));
            }
        }
        if (json.has("maintenanceformId")) {
            if (json.isNull("maintenanceformId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'maintenanceformId' to null.");
            } else {
                obj.realmSet$maintenanceformId(json.getInt("maintenanceformId"));
            }
        }
        if (json.has("formId")) {
            if (json.isNull("formId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'formId' to null.");
            } else {
                obj.realmSet$formId(json.getInt("formId"));
            }
        }
        // For string columns an explicit JSON null is written as null through the setter's null
        // branch. A non-string value goes through getString, so a number such as 12 is stored as
        // "12".
        if (json.has("fieldId")) {
            if (json.isNull("fieldId")) {
                obj.realmSet$fieldId(null);
            } else {
                obj.realmSet$fieldId(json.getString("fieldId"));
            }
        }
        if (json.has("fieldName")) {
            if (json.isNull("fieldName")) {
                obj.realmSet$fieldName(null);
            } else {
                obj.realmSet$fieldName(json.getString("fieldName"));
            }
        }
        if (json.has("fieldType")) {
            if (json.isNull("fieldType")) {
                obj.realmSet$fieldType(null);
            } else {
                obj.realmSet$fieldType(json.getString("fieldType"));
            }
        }
        if (json.has("fieldUI")) {
            if (json.isNull("fieldUI")) {
                obj.realmSet$fieldUI(null);
            } else {
                obj.realmSet$fieldUI(json.getString("fieldUI"));
            }
        }
        if (json.has("fieldParent")) {
            if (json.isNull("fieldParent")) {
                obj.realmSet$fieldParent(null);
            } else {
                obj.realmSet$fieldParent(json.getString("fieldParent"));
            }
        }
        if (json.has("value")) {
            if (json.isNull("value")) {
                obj.realmSet$value(null);
            } else {
                obj.realmSet$value(json.getString("value"));
            }
        }
        if (json.has("hashCode")) {
            if (json.isNull("hashCode")) {
                obj.realmSet$hashCode(null);
            } else {
                obj.realmSet$hashCode(json.getString("hashCode"));
            }
        }
        if (json.has("formGroup")) {
            if (json.isNull("formGroup")) {
                obj.realmSet$formGroup(null);
            } else {
                obj.realmSet$formGroup(json.getString("formGroup"));
            }
        }
        if (json.has("formOrder")) {
            if (json.isNull("formOrder")) {
                obj.realmSet$formOrder(null);
            } else {
                obj.realmSet$formOrder(json.getString("formOrder"));
            }
        }
        if (json.has("physicalGroup")) {
            if (json.isNull("physicalGroup")) {
                obj.realmSet$physicalGroup(null);
            } else {
                obj.realmSet$physicalGroup(json.getString("physicalGroup"));
            }
        }
        // Boolean keys follow the int rule: null throws IllegalArgumentException. getBoolean also
        // accepts the strings "true" and "false" in any letter case.
        if (json.has("isSynchronized")) {
            if (json.isNull("isSynchronized")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSynchronized' to null.");
            } else {
                obj.realmSet$isSynchronized(json.getBoolean("isSynchronized"));
            }
        }
        if (json.has("isCollaboration")) {
            if (json.isNull("isCollaboration")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isCollaboration' to null.");
            } else {
                obj.realmSet$isCollaboration(json.getBoolean("isCollaboration"));
            }
        }
        if (json.has("isVisible")) {
            if (json.isNull("isVisible")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isVisible' to null.");
            } else {
                obj.realmSet$isVisible(json.getBoolean("isVisible"));
            }
        }
        if (json.has("isRequired")) {
            if (json.isNull("isRequired")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isRequired' to null.");
            } else {
                obj.realmSet$isRequired(json.getBoolean("isRequired"));
            }
        }
        // alternativeValue comes after the four booleans but is a string, so a JSON null here is
        // stored as null instead of throwing.
        if (json.has("alternativeValue")) {
            if (json.isNull("alternativeValue")) {
                obj.realmSet$alternativeValue(null);
            } else {
                obj.realmSet$alternativeValue(json.getString("alternativeValue"));
            }
        }
        if (json.has("isFromServer")) {
            if (json.isNull("isFromServer")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isFromServer' to null.");
            } else {
                obj.realmSet$isFromServer(json.getBoolean("isFromServer"));
            }
        }
        // Returns the object from t0, with only the keys present in the JSON applied.
        return obj;
    }

    /**
     * Checks two short cuts before copying. An unfrozen proxy whose state has a BaseRealm from f()
     * is rejected when that realm's c differs from the target's, and is returned unchanged when
     * both realms have the same path. Otherwise a copy already in the cache for the current
     * operation is returned, and only if there is none is copy called.
     */
    public static MaintenanceFormValue copyOrUpdate(Realm realm, MaintenanceFormValueColumnInfo columnInfo, MaintenanceFormValue object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block even when they are proxies, so they go on to the cache
        // check and are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.l3().f() != null) {
                final BaseRealm otherRealm = proxy.l3().f();
                // The two c values are compared with !=, so this is an identity test, not equals.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // An object that already belongs to a realm at the target's path is handed back as
                // is, so no second row is written for it.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // The cache is keyed by the caller's object, so the same object passed twice in one
        // operation yields one managed copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MaintenanceFormValue) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row in the MaintenanceFormValue table. All twenty values are read from
     * newObject through its getters and handed to an OsObjectBuilder with the given flags, and
     * builder.o() produces the Row that newProxyInstance wraps. The cache is checked first and
     * written last, so a second call with the same newObject in one operation returns the first
     * copy instead of adding a row.
     */
    public static MaintenanceFormValue copy(Realm realm, MaintenanceFormValueColumnInfo columnInfo, MaintenanceFormValue newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MaintenanceFormValue) cachedRealmObject;
        }

        Table table = realm.R0(MaintenanceFormValue.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.h(columnInfo.collectionIdIndex, newObject.realmGet$collectionId());
        // Ints go to the builder through h, strings through n and booleans through a; each value
        // must stay with the call for its type.
        builder.h(columnInfo.ticketIdIndex, newObject.realmGet$ticketId());
        builder.h(columnInfo.maintenanceformIdIndex, newObject.realmGet$maintenanceformId());
        builder.h(columnInfo.formIdIndex, newObject.realmGet$formId());
        builder.n(columnInfo.fieldIdIndex, newObject.realmGet$fieldId());
        builder.n(columnInfo.fieldNameIndex, newObject.realmGet$fieldName());
        builder.n(columnInfo.fieldTypeIndex, newObject.realmGet$fieldType());
        builder.n(columnInfo.fieldUIIndex, newObject.realmGet$fieldUI());
        builder.n(columnInfo.fieldParentIndex, newObject.realmGet$fieldParent());
        builder.n(columnInfo.valueIndex, newObject.realmGet$value());
        builder.n(columnInfo.hashCodeIndex, newObject.realmGet$hashCode());
        builder.n(columnInfo.formGroupIndex, newObject.realmGet$formGroup());
        builder.n(columnInfo.formOrderIndex, newObject.realmGet$formOrder());
        builder.n(columnInfo.physicalGroupIndex, newObject.realmGet$physicalGroup());
        builder.a(columnInfo.isSynchronizedIndex, newObject.realmGet$isSynchronized());
        builder.a(columnInfo.isCollaborationIndex, newObject.realmGet$isCollaboration());
        builder.a(columnInfo.isVisibleIndex, newObject.realmGet$isVisible());
        builder.a(columnInfo.isRequiredIndex, newObject.realmGet$isRequired());
        builder.n(columnInfo.alternativeValueIndex, newObject.realmGet$alternativeValue());
        builder.a(columnInfo.isFromServerIndex, newObject.realmGet$isFromServer());

        // The Row exists only once o() returns, so the proxy can only be made from this point on.
        Row row = builder.o();
        MaintenanceFormValueRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by newObject, so later lookups in the same operation find this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes object into a fresh row with Table's native setters and returns that row's index. An
     * unfrozen proxy already in a realm at the same path is not inserted again; the H0() of its
     * existing row is returned instead. Int and boolean columns are always written, while a null
     * string is skipped, not written, so that column keeps whatever value the new row starts with.
     */
    public static long insert(Realm realm, MaintenanceFormValue object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.l3().f() != null && objectProxy.l3().f().getPath().equals(realm.getPath())) {
                return objectProxy.l3().g().H0();
            }
        }
        Table table = realm.R0(MaintenanceFormValue.class);
        long tableNativePtr = table.getNativePtr();
        // Column indices come from realm.v().i(...) cast to this class's ColumnInfo rather than
        // from the object, because the object being inserted may be a plain instance with no
        // column info of its own.
        MaintenanceFormValueColumnInfo columnInfo = (MaintenanceFormValueColumnInfo) realm.v().i(MaintenanceFormValue.class);
        long rowIndex = OsObject.createRow(table);
        // The object is mapped to its new index before any column is written, so the entry is
        // already in the cache if a later write throws.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.collectionIdIndex, rowIndex, object.realmGet$collectionId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ticketIdIndex, rowIndex, object.realmGet$ticketId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.maintenanceformIdIndex, rowIndex, object.realmGet$maintenanceformId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.formIdIndex, rowIndex, object.realmGet$formId(), false);
        // Each string getter is called once and its result held in a local, so the null test and
        // the write see the same value.
        String realmGet$fieldId = object.realmGet$fieldId();
        if (realmGet$fieldId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldIdIndex, rowIndex, realmGet$fieldId, false);
        }
        String realmGet$fieldName = object.realmGet$fieldName();
        if (realmGet$fieldName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldNameIndex, rowIndex, realmGet$fieldName, false);
        }
        String realmGet$fieldType = object.realmGet$fieldType();
        if (realmGet$fieldType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldTypeIndex, rowIndex, realmGet$fieldType, false);
        }
        String realmGet$fieldUI = object.realmGet$fieldUI();
        if (realmGet$fieldUI != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldUIIndex, rowIndex, realmGet$fieldUI, false);
        }
        String realmGet$fieldParent = object.realmGet$fieldParent();
        if (realmGet$fieldParent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldParentIndex, rowIndex, realmGet$fieldParent, false);
        }
        String realmGet$value = object.realmGet$value();
        if (realmGet$value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
        }
        String realmGet$hashCode = object.realmGet$hashCode();
        if (realmGet$hashCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hashCodeIndex, rowIndex, realmGet$hashCode, false);
        }
        String realmGet$formGroup = object.realmGet$formGroup();
        if (realmGet$formGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formGroupIndex, rowIndex, realmGet$formGroup, false);
        }
        String realmGet$formOrder = object.realmGet$formOrder();
        if (realmGet$formOrder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formOrderIndex, rowIndex, realmGet$formOrder, false);
        }
        String realmGet$physicalGroup = object.realmGet$physicalGroup();
        if (realmGet$physicalGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.physicalGroupIndex, rowIndex, realmGet$physicalGroup, false);
        }
        // Boolean columns are written from primitive getters, so there is no null case to skip.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSynchronizedIndex, rowIndex, object.realmGet$isSynchronized(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCollaborationIndex, rowIndex, object.realmGet$isCollaboration(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isVisibleIndex, rowIndex, object.realmGet$isVisible(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isRequiredIndex, rowIndex, object.realmGet$isRequired(), false);
        String realmGet$alternativeValue = object.realmGet$alternativeValue();
        if (realmGet$alternativeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.alternativeValueIndex, rowIndex, realmGet$alternativeValue, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFromServerIndex, rowIndex, object.realmGet$isFromServer(), false);
        return rowIndex;
    }

    /**
     * Looks up the table, native pointer and column info once for the whole iterator, then inserts
     * each element the way the single-object insert does. Elements already present in cache are
     * skipped, so a duplicate in the iterator, or an object inserted earlier in the same
     * operation, gets no second row. Each element is cast to MaintenanceFormValue, so an iterator
     * holding another model type throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.R0(MaintenanceFormValue.class);
        long tableNativePtr = table.getNativePtr();
        MaintenanceFormValueColumnInfo columnInfo = (MaintenanceFormValueColumnInfo) realm.v().i(MaintenanceFormValue.class);
        MaintenanceFormValue object = null;
        while (objects.hasNext()) {
            object = (MaintenanceFormValue) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    // A managed object at the same path is recorded with the H0() of its existing
                    // row and skipped with continue, so a later duplicate hits the containsKey
                    // check above.
                    if (objectProxy.l3().f() != null && objectProxy.l3().f().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.l3().g().H0());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                // The new index goes into the cache before the column writes, as in the single
                // insert.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.collectionIdIndex, rowIndex, object.realmGet$collectionId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.ticketIdIndex, rowIndex, object.realmGet$ticketId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.maintenanceformIdIndex, rowIndex, object.realmGet$maintenanceformId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.formIdIndex, rowIndex, object.realmGet$formId(), false);
                // As in the single insert, a null string is left unwritten; only non-null strings
                // reach nativeSetString.
                String realmGet$fieldId = object.realmGet$fieldId();
                if (realmGet$fieldId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fieldIdIndex, rowIndex, realmGet$fieldId, false);
                }
                String realmGet$fieldName = object.realmGet$fieldName();
                if (realmGet$fieldName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fieldNameIndex, rowIndex, realmGet$fieldName, false);
                }
                String realmGet$fieldType = object.realmGet$fieldType();
                if (realmGet$fieldType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fieldTypeIndex, rowIndex, realmGet$fieldType, false);
                }
                String realmGet$fieldUI = object.realmGet$fieldUI();
                if (realmGet$fieldUI != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fieldUIIndex, rowIndex, realmGet$fieldUI, false);
                }
                String realmGet$fieldParent = object.realmGet$fieldParent();
                if (realmGet$fieldParent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fieldParentIndex, rowIndex, realmGet$fieldParent, false);
                }
                String realmGet$value = object.realmGet$value();
                if (realmGet$value != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
                }
                String realmGet$hashCode = object.realmGet$hashCode();
                if (realmGet$hashCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hashCodeIndex, rowIndex, realmGet$hashCode, false);
                }
                String realmGet$formGroup = object.realmGet$formGroup();
                if (realmGet$formGroup != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.formGroupIndex, rowIndex, realmGet$formGroup, false);
                }
                String realmGet$formOrder = object.realmGet$formOrder();
                if (realmGet$formOrder != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.formOrderIndex, rowIndex, realmGet$formOrder, false);
                }
                String realmGet$physicalGroup = object.realmGet$physicalGroup();
                if (realmGet$physicalGroup != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.physicalGroupIndex, rowIndex, realmGet$physicalGroup, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSynchronizedIndex, rowIndex, object.realmGet$isSynchronized(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCollaborationIndex, rowIndex, object.realmGet$isCollaboration(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isVisibleIndex, rowIndex, object.realmGet$isVisible(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isRequiredIndex, rowIndex, object.realmGet$isRequired(), false);
                String realmGet$alternativeValue = object.realmGet$alternativeValue();
                if (realmGet$alternativeValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.alternativeValueIndex, rowIndex, realmGet$alternativeValue, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFromServerIndex, rowIndex, object.realmGet$isFromServer(), false);
            }
        }
    }

    /**
     * Follows the single insert, including the early return for a proxy already at this realm's
     * path and the createRow call for any other object, so it adds a row instead of looking one
     * up. The difference is in nullable strings: a null string is written as an explicit null with
     * nativeSetNull instead of being skipped.
     */
    public static long insertOrUpdate(Realm realm, MaintenanceFormValue object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.l3().f() != null && objectProxy.l3().f().getPath().equals(realm.getPath())) {
                return objectProxy.l3().g().H0();
            }
        }
        Table table = realm.R0(MaintenanceFormValue.class);
        long tableNativePtr = table.getNativePtr();
        MaintenanceFormValueColumnInfo columnInfo = (MaintenanceFormValueColumnInfo) realm.v().i(MaintenanceFormValue.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.collectionIdIndex, rowIndex, object.realmGet$collectionId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ticketIdIndex, rowIndex, object.realmGet$ticketId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.maintenanceformIdIndex, rowIndex, object.realmGet$maintenanceformId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.formIdIndex, rowIndex, object.realmGet$formId(), false);
        String realmGet$fieldId = object.realmGet$fieldId();
        if (realmGet$fieldId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldIdIndex, rowIndex, realmGet$fieldId, false);
        } else {
            // Writing null explicitly makes the new row's fieldId null whatever value the column
            // starts with.
            Table.nativeSetNull(tableNativePtr, columnInfo.fieldIdIndex, rowIndex, false);
        }
        String realmGet$fieldName = object.realmGet$fieldName();
        if (realmGet$fieldName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldNameIndex, rowIndex, realmGet$fieldName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fieldNameIndex, rowIndex, false);
        }
        String realmGet$fieldType = object.realmGet$fieldType();
        if (realmGet$fieldType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldTypeIndex, rowIndex, realmGet$fieldType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fieldTypeIndex, rowIndex, false);
        }
        String realmGet$fieldUI = object.realmGet$fieldUI();
        if (realmGet$fieldUI != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldUIIndex, rowIndex, realmGet$fieldUI, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fieldUIIndex, rowIndex, false);
        }
        String realmGet$fieldParent = object.realmGet$fieldParent();
        if (realmGet$fieldParent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldParentIndex, rowIndex, realmGet$fieldParent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fieldParentIndex, rowIndex, false);
        }
        String realmGet$value = object.realmGet$value();
        if (realmGet$value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.valueIndex, rowIndex, false);
        }
        String realmGet$hashCode = object.realmGet$hashCode();
        if (realmGet$hashCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hashCodeIndex, rowIndex, realmGet$hashCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hashCodeIndex, rowIndex, false);
        }
        String realmGet$formGroup = object.realmGet$formGroup();
        if (realmGet$formGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formGroupIndex, rowIndex, realmGet$formGroup, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.formGroupIndex, rowIndex, false);
        }
        String realmGet$formOrder = object.realmGet$formOrder();
        if (realmGet$formOrder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formOrderIndex, rowIndex, realmGet$formOrder, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.formOrderIndex, rowIndex, false);
        }
        String realmGet$physicalGroup = object.realmGet$physicalGroup();
        if (realmGet$physicalGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.physicalGroupIndex, rowIndex, realmGet$physicalGroup, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.physicalGroupIndex, rowIndex, false);
        }
        // The booleans need no null branch, so these writes are the same as in insert.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSynchronizedIndex, rowIndex, object.realmGet$isSynchronized(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCollaborationIndex, rowIndex, object.realmGet$isCollaboration(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isVisibleIndex, rowIndex, object.realmGet$isVisible(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isRequiredIndex, rowIndex, object.realmGet$isRequired(), false);
        String realmGet$alternativeValue = object.realmGet$alternativeValue();
        if (realmGet$alternativeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.alternativeValueIndex, rowIndex, realmGet$alternativeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.alternativeValueIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFromServerIndex, rowIndex, object.realmGet$isFromServer(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache rules as the batch insert. Elements
     * already in cache are skipped, managed objects at the same path are recorded with their row's
     * H0(), and every other element gets a new row with nulls written explicitly.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.R0(MaintenanceFormValue.class);
        long tableNativePtr = table.getNativePtr();
        MaintenanceFormValueColumnInfo columnInfo = (MaintenanceFormValueColumnInfo) realm.v().i(MaintenanceFormValue.class);
        MaintenanceFormValue object = null;
        while (objects.hasNext()) {
            object = (MaintenanceFormValue) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.l3().f() != null && objectProxy.l3().f().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.l3().g().H0());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.collectionIdIndex, rowIndex, object.realmGet$collectionId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.ticketIdIndex, rowIndex, object.realmGet$ticketId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.maintenanceformIdIndex, rowIndex, object.realmGet$maintenanceformId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.formIdIndex, rowIndex, object.realmGet$formId(), false);
                String realmGet$fieldId = object.realmGet$fieldId();
                if (realmGet$fieldId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fieldIdIndex, rowIndex, realmGet$fieldId, false);
                } else {
                    // Same explicit null write as the single insertOrUpdate, applied per element
                    // inside the loop.
                    Table.nativeSetNull(tableNativePtr, columnInfo.fieldIdIndex, rowIndex, false);
                }
                String realmGet$fieldName = object.realmGet$fieldName();
                if (realmGet$fieldName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fieldNameIndex, rowIndex, realmGet$fieldName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fieldNameIndex, rowIndex, false);
                }
                String realmGet$fieldType = object.realmGet$fieldType();
                if (realmGet$fieldType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fieldTypeIndex, rowIndex, realmGet$fieldType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fieldTypeIndex, rowIndex, false);
                }
                String realmGet$fieldUI = object.realmGet$fieldUI();
                if (realmGet$fieldUI != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fieldUIIndex, rowIndex, realmGet$fieldUI, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fieldUIIndex, rowIndex, false);
                }
                String realmGet$fieldParent = object.realmGet$fieldParent();
                if (realmGet$fieldParent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fieldParentIndex, rowIndex, realmGet$fieldParent, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fieldParentIndex, rowIndex, false);
                }
                String realmGet$value = object.realmGet$value();
                if (realmGet$value != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.valueIndex, rowIndex, false);
                }
                String realmGet$hashCode = object.realmGet$hashCode();
                if (realmGet$hashCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hashCodeIndex, rowIndex, realmGet$hashCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.hashCodeIndex, rowIndex, false);
                }
                String realmGet$formGroup = object.realmGet$formGroup();
                if (realmGet$formGroup != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.formGroupIndex, rowIndex, realmGet$formGroup, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.formGroupIndex, rowIndex, false);
                }
                String realmGet$formOrder = object.realmGet$formOrder();
                if (realmGet$formOrder != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.formOrderIndex, rowIndex, realmGet$formOrder, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.formOrderIndex, rowIndex, false);
                }
                String realmGet$physicalGroup = object.realmGet$physicalGroup();
                if (realmGet$physicalGroup != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.physicalGroupIndex, rowIndex, realmGet$physicalGroup, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.physicalGroupIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSynchronizedIndex, rowIndex, object.realmGet$isSynchronized(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCollaborationIndex, rowIndex, object.realmGet$isCollaboration(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isVisibleIndex, rowIndex, object.realmGet$isVisible(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isRequiredIndex, rowIndex, object.realmGet$isRequired(), false);
                String realmGet$alternativeValue = object.realmGet$alternativeValue();
                if (realmGet$alternativeValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.alternativeValueIndex, rowIndex, realmGet$alternativeValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.alternativeValueIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFromServerIndex, rowIndex, object.realmGet$isFromServer(), false);
            }
        }
    }

    /**
     * Copies a managed object into a plain MaintenanceFormValue, using the cache to keep one copy
     * per source object. Depth bounds the recursion: with maxDepth 0, a call at depth 0 copies and
     * a call at depth 1 returns null. A copy cached at depth 2 and met again at depth 1 is reused,
     * its minDepth lowered to 1 and its fields filled again; met at depth 3, it is returned as it
     * stands.
     */
    public static MaintenanceFormValue createDetachedCopy(MaintenanceFormValue realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source returns null instead of throwing, and the depth test is checked first.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MaintenanceFormValue unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (MaintenanceFormValue)cachedObject.object;
            } else {
                unmanagedObject = (MaintenanceFormValue)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new MaintenanceFormValue();
            // The new copy is cached before its fields are filled, keyed by the managed source,
            // with the current depth as its minDepth.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // The source is cast to RealmObjectProxy here, so a plain object that reaches this line
        // throws ClassCastException.
        Realm objectRealm = (Realm) ((RealmObjectProxy)realmObject).l3().f();
        // Values pass one by one through the plain object's setters. Strings may be null; ints and
        // booleans are copied as primitives.
        unmanagedObject.realmSet$collectionId(realmObject.realmGet$collectionId());
        unmanagedObject.realmSet$ticketId(realmObject.realmGet$ticketId());
        unmanagedObject.realmSet$maintenanceformId(realmObject.realmGet$maintenanceformId());
        unmanagedObject.realmSet$formId(realmObject.realmGet$formId());
        unmanagedObject.realmSet$fieldId(realmObject.realmGet$fieldId());
        unmanagedObject.realmSet$fieldName(realmObject.realmGet$fieldName());
        unmanagedObject.realmSet$fieldType(realmObject.realmGet$fieldType());
        unmanagedObject.realmSet$fieldUI(realmObject.realmGet$fieldUI());
        unmanagedObject.realmSet$fieldParent(realmObject.realmGet$fieldParent());
        unmanagedObject.realmSet$value(realmObject.realmGet$value());
        unmanagedObject.realmSet$hashCode(realmObject.realmGet$hashCode());
        unmanagedObject.realmSet$formGroup(realmObject.realmGet$formGroup());
        unmanagedObject.realmSet$formOrder(realmObject.realmGet$formOrder());
        unmanagedObject.realmSet$physicalGroup(realmObject.realmGet$physicalGroup());
        unmanagedObject.realmSet$isSynchronized(realmObject.realmGet$isSynchronized());
        unmanagedObject.realmSet$isCollaboration(realmObject.realmGet$isCollaboration());
        unmanagedObject.realmSet$isVisible(realmObject.realmGet$isVisible());
        unmanagedObject.realmSet$isRequired(realmObject.realmGet$isRequired());
        unmanagedObject.realmSet$alternativeValue(realmObject.realmGet$alternativeValue());
        unmanagedObject.realmSet$isFromServer(realmObject.realmGet$isFromServer());

        return unmanagedObject;
    }

    /**
     * Wraps an existing row in a new proxy. The object from BaseRealm.D.get() is given the realm,
     * the row, this class's column info from realm.v().i(...), false and an empty list; then the
     * proxy is constructed, and objectContext.a() runs afterwards. The row should belong to the
     * MaintenanceFormValue table, since the column info passed is the one for that class.
     */
    static MaintenanceFormValueRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The thread-local context hands the row and column info to the new proxy's object context.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        objectContext.g(realm, row, realm.v().i(MaintenanceFormValue.class), false, Collections.emptyList());
        MaintenanceFormValueRealmProxy proxyObject = new MaintenanceFormValueRealmProxy();
        objectContext.a();
        return proxyObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid reports false, before any getter touches
     * the row. Otherwise each property is written as {name:value}, joined by commas inside
     * "MaintenanceFormValue = proxy[" and "]", for example MaintenanceFormValue =
     * proxy[{collectionId:5},{ticketId:7},...,{isFromServer:false}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MaintenanceFormValue = proxy[");
        stringBuilder.append("{collectionId:");
        stringBuilder.append(realmGet$collectionId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketId:");
        stringBuilder.append(realmGet$ticketId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maintenanceformId:");
        stringBuilder.append(realmGet$maintenanceformId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formId:");
        stringBuilder.append(realmGet$formId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldId:");
        // Each string getter is called twice, once for the null test and once for the value, and a
        // null prints as the text null.
        stringBuilder.append(realmGet$fieldId() != null ? realmGet$fieldId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldName:");
        stringBuilder.append(realmGet$fieldName() != null ? realmGet$fieldName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldType:");
        stringBuilder.append(realmGet$fieldType() != null ? realmGet$fieldType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldUI:");
        stringBuilder.append(realmGet$fieldUI() != null ? realmGet$fieldUI() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldParent:");
        stringBuilder.append(realmGet$fieldParent() != null ? realmGet$fieldParent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{value:");
        stringBuilder.append(realmGet$value() != null ? realmGet$value() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hashCode:");
        stringBuilder.append(realmGet$hashCode() != null ? realmGet$hashCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formGroup:");
        stringBuilder.append(realmGet$formGroup() != null ? realmGet$formGroup() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formOrder:");
        stringBuilder.append(realmGet$formOrder() != null ? realmGet$formOrder() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{physicalGroup:");
        stringBuilder.append(realmGet$physicalGroup() != null ? realmGet$physicalGroup() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSynchronized:");
        stringBuilder.append(realmGet$isSynchronized());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCollaboration:");
        stringBuilder.append(realmGet$isCollaboration());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isVisible:");
        stringBuilder.append(realmGet$isVisible());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isRequired:");
        stringBuilder.append(realmGet$isRequired());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{alternativeValue:");
        stringBuilder.append(realmGet$alternativeValue() != null ? realmGet$alternativeValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFromServer:");
        stringBuilder.append(realmGet$isFromServer());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the proxy state itself, not a copy. copyOrUpdate, the insert helpers and
     * createDetachedCopy reach another object's realm and row through this call.
     */
    @Override
    public ProxyState<?> l3() {
        return proxyState;
    }

    /**
     * Combines the realm path, the table name from the row's j().u() and the row's H0() with the
     * 17/31 scheme, folding the long to an int by xoring its halves. With a null path and a null
     * table name the result is 17*31*31*31 = 506447 plus the folded index, so index 5 gives
     * 506452, and an index of 4294967296 folds to 1. Every input here is also compared by equals,
     * so equal proxies produce equal hashes.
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

    /**
     * Two proxies are equal only when they are the same class and match on realm path (with nulls
     * handled), y(), the version ID from x.getVersionID(), table name and the row's H0(). Because
     * the version is part of the test, two proxies of one row can compare unequal when their
     * realms are at different versions, while their hashCode stays the same.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass() test rejects subclasses and plain MaintenanceFormValue objects, even ones
        // with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        MaintenanceFormValueRealmProxy aMaintenanceFormValue = (MaintenanceFormValueRealmProxy)o;

        BaseRealm thisRealm = this.proxyState.f();
        BaseRealm otherRealm = aMaintenanceFormValue.proxyState.f();
        String realmPath = thisRealm.getPath();
        String otherRealmPath = otherRealm.getPath();
        // Each mismatch returns false at once, so the cheaper path and version checks run before
        // the row's table and index are read.
        if (realmPath != null ? !realmPath.equals(otherRealmPath) : otherRealmPath != null) return false;
        if (thisRealm.y() != otherRealm.y()) return false;
        if (!thisRealm.x.getVersionID().equals(otherRealm.x.getVersionID())) return false;

        String tableName = proxyState.g().j().u();
        String otherTableName = aMaintenanceFormValue.proxyState.g().j().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The two rows' H0() values are compared as primitives, after every realm and table check
        // has passed.
        if (proxyState.g().H0() != aMaintenanceFormValue.proxyState.g().H0()) return false;

        return true;
    }
}
