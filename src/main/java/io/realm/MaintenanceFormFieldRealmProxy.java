/*
 * Binds MaintenanceFormField to a row of a Realm database table, so that each realmGet$ and
 * realmSet$ accessor reads or writes one of 29 columns instead of plain object state. Column
 * positions are resolved once into MaintenanceFormFieldColumnInfo and reached by every accessor
 * through the columnInfo field. The proxyState field gives the accessors their BaseRealm and Row.
 * Both fields stay null until Y5 fills them from the context that newProxyInstance prepares.
 * Static helpers bring data in from JSON, through OsObjectBuilder in copy, or by direct native
 * column writes in insert and insertOrUpdate, and createDetachedCopy moves it back out into an
 * unmanaged MaintenanceFormField. A proxy's identity in equals and hashCode is its realm path,
 * table name and row index, not its field values.
 */
package io.realm;

import id.mit.ineom.m.android.db.MaintenanceFormField;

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

/**
 * Extends the model class so a proxy can be handed out wherever a MaintenanceFormField is
 * expected, with every accessor overridden; the plain superclass is what createDetachedCopy builds
 * when data has to leave the database.
 */
public class MaintenanceFormFieldRealmProxy extends MaintenanceFormField
    implements RealmObjectProxy, MaintenanceFormFieldRealmProxyInterface {

    /**
     * Holds one column position per persisted property, 29 in all, matching super(29) and the 29
     * columns added in createExpectedObjectSchemaInfo. A property added to the schema needs a
     * field here, an assignment in the constructor and a line in c, or its index stays at the Java
     * default of 0.
     */
    static final class MaintenanceFormFieldColumnInfo extends ColumnInfo {
        /**
         * Every accessor, the builder calls in copy and the native writers in insert and
         * insertOrUpdate pass these longs as the column argument, so a wrong value here misroutes
         * every read and write of that property.
         */
        long idIndex;
        long ticketIdIndex;
        long fieldIndex;
        long typeIndex;
        long uiTypeIndex;
        long labelIndex;
        long unitIndex;
        long guideIndex;
        long noteIndex;
        long optionsIndex;
        long parentIndex;
        long valueIndex;
        long requiredIndex;
        long validationIndex;
        long orderIndex;
        /**
         * The property name spells form with a lower-case f; the constructor, the schema builder,
         * the JSON keys and toString all use this exact string, and they must keep matching.
         */
        long maintenanceformIdIndex;
        long defaultValueIndex;
        long editableIndex;
        long isSynchronizedIndex;
        long formOrderIndex;
        long formGroupIndex;
        long physicalGroupIndex;
        long configIndex;
        long evaluatorCodeIndex;
        long evaluatorIndex;
        long uiTypeKeyIndex;
        long uiTypeParamsIndex;
        long deletableIndex;
        long visibleIndex;

        /**
         * Resolves every index once against the object schema named MaintenanceFormField, passing
         * each property name twice to b; the longs are then reused for every accessor call on
         * proxies that hold this object as their columnInfo.
         */
        MaintenanceFormFieldColumnInfo(OsSchemaInfo schemaInfo) {
            // The 29 passed up must stay equal to the number of index fields assigned below.
            super(29);
            // Looked up by the literal class name, the same name createExpectedObjectSchemaInfo
            // passes to its builder, so the two strings have to change together.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("MaintenanceFormField");
            this.idIndex = this.b("id", "id", objectSchemaInfo);
            this.ticketIdIndex = this.b("ticketId", "ticketId", objectSchemaInfo);
            this.fieldIndex = this.b("field", "field", objectSchemaInfo);
            this.typeIndex = this.b("type", "type", objectSchemaInfo);
            this.uiTypeIndex = this.b("uiType", "uiType", objectSchemaInfo);
            this.labelIndex = this.b("label", "label", objectSchemaInfo);
            this.unitIndex = this.b("unit", "unit", objectSchemaInfo);
            this.guideIndex = this.b("guide", "guide", objectSchemaInfo);
            this.noteIndex = this.b("note", "note", objectSchemaInfo);
            this.optionsIndex = this.b("options", "options", objectSchemaInfo);
            this.parentIndex = this.b("parent", "parent", objectSchemaInfo);
            this.valueIndex = this.b("value", "value", objectSchemaInfo);
            this.requiredIndex = this.b("required", "required", objectSchemaInfo);
            this.validationIndex = this.b("validation", "validation", objectSchemaInfo);
            this.orderIndex = this.b("order", "order", objectSchemaInfo);
            this.maintenanceformIdIndex = this.b("maintenanceformId", "maintenanceformId", objectSchemaInfo);
            this.defaultValueIndex = this.b("defaultValue", "defaultValue", objectSchemaInfo);
            this.editableIndex = this.b("editable", "editable", objectSchemaInfo);
            this.isSynchronizedIndex = this.b("isSynchronized", "isSynchronized", objectSchemaInfo);
            this.formOrderIndex = this.b("formOrder", "formOrder", objectSchemaInfo);
            this.formGroupIndex = this.b("formGroup", "formGroup", objectSchemaInfo);
            this.physicalGroupIndex = this.b("physicalGroup", "physicalGroup", objectSchemaInfo);
            this.configIndex = this.b("config", "config", objectSchemaInfo);
            this.evaluatorCodeIndex = this.b("evaluatorCode", "evaluatorCode", objectSchemaInfo);
            this.evaluatorIndex = this.b("evaluator", "evaluator", objectSchemaInfo);
            this.uiTypeKeyIndex = this.b("uiTypeKey", "uiTypeKey", objectSchemaInfo);
            this.uiTypeParamsIndex = this.b("uiTypeParams", "uiTypeParams", objectSchemaInfo);
            this.deletableIndex = this.b("deletable", "deletable", objectSchemaInfo);
            this.visibleIndex = this.b("visible", "visible", objectSchemaInfo);
        }

        /**
         * Copies all 29 positions from src into dst. Both arguments are cast first, so a
         * ColumnInfo of another model class throws ClassCastException before anything is copied,
         * and an index field left out of this list keeps whatever value dst already had.
         */
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final MaintenanceFormFieldColumnInfo src1 = (MaintenanceFormFieldColumnInfo) src;
            final MaintenanceFormFieldColumnInfo dst1 = (MaintenanceFormFieldColumnInfo) dst;
            dst1.idIndex = src1.idIndex;
            dst1.ticketIdIndex = src1.ticketIdIndex;
            dst1.fieldIndex = src1.fieldIndex;
            dst1.typeIndex = src1.typeIndex;
            dst1.uiTypeIndex = src1.uiTypeIndex;
            dst1.labelIndex = src1.labelIndex;
            dst1.unitIndex = src1.unitIndex;
            dst1.guideIndex = src1.guideIndex;
            dst1.noteIndex = src1.noteIndex;
            dst1.optionsIndex = src1.optionsIndex;
            dst1.parentIndex = src1.parentIndex;
            dst1.valueIndex = src1.valueIndex;
            dst1.requiredIndex = src1.requiredIndex;
            dst1.validationIndex = src1.validationIndex;
            dst1.orderIndex = src1.orderIndex;
            dst1.maintenanceformIdIndex = src1.maintenanceformIdIndex;
            dst1.defaultValueIndex = src1.defaultValueIndex;
            dst1.editableIndex = src1.editableIndex;
            dst1.isSynchronizedIndex = src1.isSynchronizedIndex;
            dst1.formOrderIndex = src1.formOrderIndex;
            dst1.formGroupIndex = src1.formGroupIndex;
            dst1.physicalGroupIndex = src1.physicalGroupIndex;
            dst1.configIndex = src1.configIndex;
            dst1.evaluatorCodeIndex = src1.evaluatorCodeIndex;
            dst1.evaluatorIndex = src1.evaluatorIndex;
            dst1.uiTypeKeyIndex = src1.uiTypeKeyIndex;
            dst1.uiTypeParamsIndex = src1.uiTypeParamsIndex;
            dst1.deletableIndex = src1.deletableIndex;
            dst1.visibleIndex = src1.visibleIndex;
        }
    }

    /**
     * Built once when the class is initialized; getExpectedObjectSchemaInfo returns this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in Y5 and read by every getter and setter to find its column, so it is null
     * until Y5 runs.
     */
    private MaintenanceFormFieldColumnInfo columnInfo;
    /**
     * Gives the accessors their BaseRealm through f() and their Row through g(); it has no
     * initializer, so it is null until Y5 assigns it.
     */
    private ProxyState<MaintenanceFormField> proxyState;

    /**
     * proxyState has to be assigned by Y5 before this line runs, since nothing in this constructor
     * sets it and calling p() on null throws NullPointerException.
     */
    MaintenanceFormFieldRealmProxy() {
        this.proxyState.p();
    }

    /**
     * Returns at once if proxyState is already set, so repeated calls keep the first binding.
     * Otherwise it takes the column info and four ProxyState inputs from the context object that
     * BaseRealm.D.get() returns, the same object newProxyInstance hands the realm, row and column
     * info to before it constructs a proxy.
     */
    @Override
    public void Y5() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        // The cast throws ClassCastException if the context holds column info of another model
        // class.
        this.columnInfo = (MaintenanceFormFieldColumnInfo) context.c();
        // Created only on the first call; the early return above keeps a second call from
        // replacing this ProxyState and its binding.
        this.proxyState = new ProxyState<MaintenanceFormField>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$config() {
        // Every getter first runs proxyState.f().h() on the proxy's BaseRealm, then reads from the
        // Row that proxyState.g() returns, so none of them can be called before Y5 has set
        // proxyState.
        proxyState.f().h();
        // Strings are read with B0 at the column's index; config is one of the 21 string columns
        // whose three builder flags are all false, and its setter and the JSON import both accept
        // null for it.
        return proxyState.g().B0(columnInfo.configIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$defaultValue() {
        proxyState.f().h();
        // defaultValue is a plain string column; insert skips it when the source value is null,
        // while insertOrUpdate writes an explicit null to it.
        return proxyState.g().B0(columnInfo.defaultValueIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$deletable() {
        proxyState.f().h();
        // Booleans are read with j0. deletable has its last builder flag true, and the JSON import
        // throws on a null deletable, so this class only ever writes true or false here.
        return proxyState.g().j0(columnInfo.deletableIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$editable() {
        proxyState.f().h();
        // editable takes the same boolean path; its setter takes a primitive, so it cannot be
        // cleared through this class.
        return proxyState.g().j0(columnInfo.editableIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$evaluator() {
        proxyState.f().h();
        // evaluator and evaluatorCode are two separate string columns, each with its own index in
        // columnInfo, and nothing here keeps them in step.
        return proxyState.g().B0(columnInfo.evaluatorIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$evaluatorCode() {
        proxyState.f().h();
        // The text is returned exactly as stored; this class never parses or checks it.
        return proxyState.g().B0(columnInfo.evaluatorCodeIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$field() {
        proxyState.f().h();
        // field is read as stored, with no trimming or validation anywhere in this class.
        return proxyState.g().B0(columnInfo.fieldIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$formGroup() {
        proxyState.f().h();
        // formGroup and physicalGroup are independent string columns with no link between them
        // enforced here.
        return proxyState.g().B0(columnInfo.formGroupIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$formOrder() {
        proxyState.f().h();
        // formOrder is a string column, unlike the int order column, so its values come back as
        // text exactly as written.
        return proxyState.g().B0(columnInfo.formOrderIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$guide() {
        proxyState.f().h();
        // guide is a nullable string column like note and unit, handled the same way by every
        // write path.
        return proxyState.g().B0(columnInfo.guideIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$id() {
        proxyState.f().h();
        // id is a string column, and id and ticketId are the only two columns whose middle builder
        // flag is true; the JSON import still lets id be set to null.
        return proxyState.g().B0(columnInfo.idIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isSynchronized() {
        proxyState.f().h();
        // isSynchronized is a boolean column, and each of the four write paths (setter, copy,
        // insert, insertOrUpdate) always stores a value for it.
        return proxyState.g().j0(columnInfo.isSynchronizedIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$label() {
        proxyState.f().h();
        // label is a string column; toString prints it as the word null when the getter returns
        // null.
        return proxyState.g().B0(columnInfo.labelIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$maintenanceformId() {
        proxyState.f().h();
        // Int columns are read with l0 and narrowed with an int cast that keeps only the low 32
        // bits, so a stored 4294967297 would come back as 1.
        return (int) proxyState.g().l0(columnInfo.maintenanceformIdIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$note() {
        proxyState.f().h();
        // note is a nullable string column handled like guide and unit.
        return proxyState.g().B0(columnInfo.noteIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$options() {
        proxyState.f().h();
        // options is held as one string value; this class never splits or parses it.
        return proxyState.g().B0(columnInfo.optionsIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$order() {
        proxyState.f().h();
        // order uses the same narrowing read as the other three int columns, ticketId, required
        // and maintenanceformId.
        return (int) proxyState.g().l0(columnInfo.orderIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$parent() {
        proxyState.f().h();
        // parent is a string column, not a link to another object, so copy and createDetachedCopy
        // move it as plain text with no recursion.
        return proxyState.g().B0(columnInfo.parentIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$physicalGroup() {
        proxyState.f().h();
        // physicalGroup is a nullable string column with all three builder flags false.
        return proxyState.g().B0(columnInfo.physicalGroupIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$required() {
        proxyState.f().h();
        // required is an int column, not a boolean, so callers see whatever integer was written,
        // such as 0 or 1, rather than true or false.
        return (int) proxyState.g().l0(columnInfo.requiredIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$ticketId() {
        proxyState.f().h();
        // ticketId shares the middle builder flag with id, and JSON null for it throws
        // IllegalArgumentException rather than being stored.
        return (int) proxyState.g().l0(columnInfo.ticketIdIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$type() {
        proxyState.f().h();
        // type is a nullable string column, separate from uiType and uiTypeKey.
        return proxyState.g().B0(columnInfo.typeIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$uiType() {
        proxyState.f().h();
        // uiType, uiTypeKey and uiTypeParams are three independent string columns; nothing here
        // derives one from another.
        return proxyState.g().B0(columnInfo.uiTypeIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$uiTypeKey() {
        proxyState.f().h();
        // uiTypeKey is read like any other nullable string column.
        return proxyState.g().B0(columnInfo.uiTypeKeyIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$uiTypeParams() {
        proxyState.f().h();
        // uiTypeParams is returned as one string, never parsed here.
        return proxyState.g().B0(columnInfo.uiTypeParamsIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$unit() {
        proxyState.f().h();
        // unit is a nullable string column handled like note and guide.
        return proxyState.g().B0(columnInfo.unitIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$validation() {
        proxyState.f().h();
        // validation is kept as text; this class never applies it to any other column.
        return proxyState.g().B0(columnInfo.validationIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$value() {
        proxyState.f().h();
        // value is a nullable string column, separate from defaultValue.
        return proxyState.g().B0(columnInfo.valueIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$visible() {
        proxyState.f().h();
        // visible is the last of the four boolean columns and, like the others, has no null state
        // reachable through this class.
        return proxyState.g().j0(columnInfo.visibleIndex);
    }

    @Override
    public void realmSet$config(String value) {
        // When i() is true, the write goes straight to the row's table j(), passing the row index
        // H0() and true as the last argument. If d() is false in that case, the method returns
        // without writing and without raising an error, so the caller gets no sign that the value
        // was dropped.
        if (this.proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            // On this path proxyState.f().h() is not called; only the branch below runs that step
            // before writing.
            final Row row = proxyState.g();
            if (value == null) {
                // Null goes to Q and any other string to R, both on the table rather than on the
                // row.
                row.j().Q(columnInfo.configIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.configIndex, row.H0(), value, true);
            }
            return;
        }
        // When i() is false, f().h() runs first, as in the getters; then null is written with B
        // and any other value with e.
        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.configIndex);
            return;
        }
        proxyState.g().e(columnInfo.configIndex, value);
    }

    @Override
    public void realmSet$defaultValue(String value) {
        // Same two paths as realmSet$config: a silent return when i() is true and d() is false,
        // table-level Q or R otherwise, and row-level B or e when i() is false.
        if (this.proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.defaultValueIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.defaultValueIndex, row.H0(), value, true);
            }
            return;
        }
        // The row-level path also runs f().h() before touching the row, matching the getter for
        // this column.
        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.defaultValueIndex);
            return;
        }
        proxyState.g().e(columnInfo.defaultValueIndex, value);
    }

    @Override
    public void realmSet$deletable(boolean value) {
        // Boolean setters use K on the table when i() is true and d0 on the row otherwise; since
        // their parameter is a primitive, they have no null branch.
        if (this.proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            row.j().K(columnInfo.deletableIndex, row.H0(), value, true);
            return;
        }
        proxyState.f().h();
        proxyState.g().d0(columnInfo.deletableIndex, value);
    }

    @Override
    public void realmSet$editable(boolean value) {
        // Same boolean pattern as realmSet$deletable, including the silent return when i() is true
        // and d() is false.
        if (this.proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            row.j().K(columnInfo.editableIndex, row.H0(), value, true);
            return;
        }
        proxyState.f().h();
        proxyState.g().d0(columnInfo.editableIndex, value);
    }

    @Override
    public void realmSet$evaluator(String value) {
        // A null evaluator clears the column through Q or B, depending on which path applies.
        if (this.proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.evaluatorIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.evaluatorIndex, row.H0(), value, true);
            }
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.evaluatorIndex);
            return;
        }
        proxyState.g().e(columnInfo.evaluatorIndex, value);
    }

    @Override
    public void realmSet$evaluatorCode(String value) {
        // evaluatorCode is written independently of evaluator; setting one never touches the other
        // column.
        if (this.proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.evaluatorCodeIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.evaluatorCodeIndex, row.H0(), value, true);
            }
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.evaluatorCodeIndex);
            return;
        }
        proxyState.g().e(columnInfo.evaluatorCodeIndex, value);
    }

    @Override
    public void realmSet$field(String value) {
        // Same string pattern as realmSet$config, keyed by fieldIndex.
        if (this.proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.fieldIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.fieldIndex, row.H0(), value, true);
            }
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.fieldIndex);
            return;
        }
        proxyState.g().e(columnInfo.fieldIndex, value);
    }

    @Override
    public void realmSet$formGroup(String value) {
        // formGroup is written on its own; physicalGroup is not touched.
        if (this.proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.formGroupIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.formGroupIndex, row.H0(), value, true);
            }
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.formGroupIndex);
            return;
        }
        proxyState.g().e(columnInfo.formGroupIndex, value);
    }

    @Override
    public void realmSet$formOrder(String value) {
        // Any string is accepted, since formOrder is text and nothing here checks that it holds a
        // number.
        if (this.proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.formOrderIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.formOrderIndex, row.H0(), value, true);
            }
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.formOrderIndex);
            return;
        }
        proxyState.g().e(columnInfo.formOrderIndex, value);
    }

    @Override
    public void realmSet$guide(String value) {
        // Same string pattern, keyed by guideIndex.
        if (this.proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.guideIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.guideIndex, row.H0(), value, true);
            }
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.guideIndex);
            return;
        }
        proxyState.g().e(columnInfo.guideIndex, value);
    }

    @Override
    public void realmSet$id(String value) {
        // Nothing in this setter compares the new id with other rows; id is written like any other
        // string column, null included.
        if (this.proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.idIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.idIndex, row.H0(), value, true);
            }
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.idIndex);
            return;
        }
        proxyState.g().e(columnInfo.idIndex, value);
    }

    @Override
    public void realmSet$isSynchronized(boolean value) {
        // Same boolean pattern, keyed by isSynchronizedIndex.
        if (this.proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            row.j().K(columnInfo.isSynchronizedIndex, row.H0(), value, true);
            return;
        }
        proxyState.f().h();
        proxyState.g().d0(columnInfo.isSynchronizedIndex, value);
    }

    @Override
    public void realmSet$label(String value) {
        // Same string pattern, keyed by labelIndex.
        if (this.proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.labelIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.labelIndex, row.H0(), value, true);
            }
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.labelIndex);
            return;
        }
        proxyState.g().e(columnInfo.labelIndex, value);
    }

    @Override
    public void realmSet$maintenanceformId(int value) {
        // Int setters write with P on the table when i() is true and with p on the row otherwise;
        // a primitive int leaves no null case.
        if (this.proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            row.j().P(columnInfo.maintenanceformIdIndex, row.H0(), value, true);
            return;
        }
        proxyState.f().h();
        proxyState.g().p(columnInfo.maintenanceformIdIndex, value);
    }

    @Override
    public void realmSet$note(String value) {
        // Same string pattern, keyed by noteIndex.
        if (this.proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.noteIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.noteIndex, row.H0(), value, true);
            }
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.noteIndex);
            return;
        }
        proxyState.g().e(columnInfo.noteIndex, value);
    }

    @Override
    public void realmSet$options(String value) {
        // The whole options string is stored as one value.
        if (this.proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.optionsIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.optionsIndex, row.H0(), value, true);
            }
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.optionsIndex);
            return;
        }
        proxyState.g().e(columnInfo.optionsIndex, value);
    }

    @Override
    public void realmSet$order(int value) {
        // Same int pattern as realmSet$maintenanceformId, keyed by orderIndex.
        if (this.proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            row.j().P(columnInfo.orderIndex, row.H0(), value, true);
            return;
        }
        proxyState.f().h();
        proxyState.g().p(columnInfo.orderIndex, value);
    }

    @Override
    public void realmSet$parent(String value) {
        // parent is stored as text only; no other row is looked up or linked.
        if (this.proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.parentIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.parentIndex, row.H0(), value, true);
            }
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.parentIndex);
            return;
        }
        proxyState.g().e(columnInfo.parentIndex, value);
    }

    @Override
    public void realmSet$physicalGroup(String value) {
        // Same string pattern, keyed by physicalGroupIndex.
        if (this.proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.physicalGroupIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.physicalGroupIndex, row.H0(), value, true);
            }
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.physicalGroupIndex);
            return;
        }
        proxyState.g().e(columnInfo.physicalGroupIndex, value);
    }

    @Override
    public void realmSet$required(int value) {
        // required takes any int, not only 0 or 1, since nothing here limits the range.
        if (this.proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            row.j().P(columnInfo.requiredIndex, row.H0(), value, true);
            return;
        }
        proxyState.f().h();
        proxyState.g().p(columnInfo.requiredIndex, value);
    }

    @Override
    public void realmSet$ticketId(int value) {
        // Same int pattern, keyed by ticketIdIndex.
        if (this.proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            row.j().P(columnInfo.ticketIdIndex, row.H0(), value, true);
            return;
        }
        proxyState.f().h();
        proxyState.g().p(columnInfo.ticketIdIndex, value);
    }

    @Override
    public void realmSet$type(String value) {
        // Same string pattern, keyed by typeIndex.
        if (this.proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.typeIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.typeIndex, row.H0(), value, true);
            }
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.typeIndex);
            return;
        }
        proxyState.g().e(columnInfo.typeIndex, value);
    }

    @Override
    public void realmSet$uiType(String value) {
        // Same string pattern, keyed by uiTypeIndex.
        if (this.proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.uiTypeIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.uiTypeIndex, row.H0(), value, true);
            }
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.uiTypeIndex);
            return;
        }
        proxyState.g().e(columnInfo.uiTypeIndex, value);
    }

    @Override
    public void realmSet$uiTypeKey(String value) {
        // Same string pattern, keyed by uiTypeKeyIndex.
        if (this.proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.uiTypeKeyIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.uiTypeKeyIndex, row.H0(), value, true);
            }
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.uiTypeKeyIndex);
            return;
        }
        proxyState.g().e(columnInfo.uiTypeKeyIndex, value);
    }

    @Override
    public void realmSet$uiTypeParams(String value) {
        // Same string pattern, keyed by uiTypeParamsIndex.
        if (this.proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.uiTypeParamsIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.uiTypeParamsIndex, row.H0(), value, true);
            }
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.uiTypeParamsIndex);
            return;
        }
        proxyState.g().e(columnInfo.uiTypeParamsIndex, value);
    }

    @Override
    public void realmSet$unit(String value) {
        // Same string pattern, keyed by unitIndex.
        if (this.proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.unitIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.unitIndex, row.H0(), value, true);
            }
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.unitIndex);
            return;
        }
        proxyState.g().e(columnInfo.unitIndex, value);
    }

    @Override
    public void realmSet$validation(String value) {
        // Same string pattern, keyed by validationIndex.
        if (this.proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.validationIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.validationIndex, row.H0(), value, true);
            }
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.validationIndex);
            return;
        }
        proxyState.g().e(columnInfo.validationIndex, value);
    }

    @Override
    public void realmSet$value(String value) {
        // The parameter named value is the new string itself; the same name is used for the column
        // index field valueIndex.
        if (this.proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.valueIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.valueIndex, row.H0(), value, true);
            }
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.valueIndex);
            return;
        }
        proxyState.g().e(columnInfo.valueIndex, value);
    }

    @Override
    public void realmSet$visible(boolean value) {
        // Same boolean pattern, keyed by visibleIndex.
        if (this.proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            row.j().K(columnInfo.visibleIndex, row.H0(), value, true);
            return;
        }
        proxyState.f().h();
        proxyState.g().d0(columnInfo.visibleIndex, value);
    }

    /**
     * Describes the expected MaintenanceFormField table as 29 columns, each added with an empty
     * first string, its property name, its RealmFieldType and three booleans; the result is held
     * in expectedObjectSchemaInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 29 here has to match the number of c calls below and the super(29) in
        // MaintenanceFormFieldColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "MaintenanceFormField", false, 29, 0);
        // Of the three booleans after the type, the first is false for every column, the second is
        // true only for id and ticketId, and the third is true exactly for the four int and four
        // boolean columns.
        builder.c("", "id", RealmFieldType.STRING, false, true, false);
        builder.c("", "ticketId", RealmFieldType.INTEGER, false, true, true);
        builder.c("", "field", RealmFieldType.STRING, false, false, false);
        builder.c("", "type", RealmFieldType.STRING, false, false, false);
        builder.c("", "uiType", RealmFieldType.STRING, false, false, false);
        builder.c("", "label", RealmFieldType.STRING, false, false, false);
        builder.c("", "unit", RealmFieldType.STRING, false, false, false);
        builder.c("", "guide", RealmFieldType.STRING, false, false, false);
        builder.c("", "note", RealmFieldType.STRING, false, false, false);
        builder.c("", "options", RealmFieldType.STRING, false, false, false);
        builder.c("", "parent", RealmFieldType.STRING, false, false, false);
        builder.c("", "value", RealmFieldType.STRING, false, false, false);
        // required, order and maintenanceformId are int columns with the third flag true; they are
        // the same columns for which the JSON import rejects null.
        builder.c("", "required", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "validation", RealmFieldType.STRING, false, false, false);
        builder.c("", "order", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "maintenanceformId", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "defaultValue", RealmFieldType.STRING, false, false, false);
        // All four boolean columns share the flags false, false, true.
        builder.c("", "editable", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "isSynchronized", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "formOrder", RealmFieldType.STRING, false, false, false);
        builder.c("", "formGroup", RealmFieldType.STRING, false, false, false);
        builder.c("", "physicalGroup", RealmFieldType.STRING, false, false, false);
        builder.c("", "config", RealmFieldType.STRING, false, false, false);
        builder.c("", "evaluatorCode", RealmFieldType.STRING, false, false, false);
        builder.c("", "evaluator", RealmFieldType.STRING, false, false, false);
        builder.c("", "uiTypeKey", RealmFieldType.STRING, false, false, false);
        builder.c("", "uiTypeParams", RealmFieldType.STRING, false, false, false);
        builder.c("", "deletable", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "visible", RealmFieldType.BOOLEAN, false, false, true);
        // Runs once, from the static initializer of expectedObjectSchemaInfo.
        return builder.d();
    }

    /**
     * Returns the instance built at class initialization, so every caller gets the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a fresh column info on each call; the index lookups happen in the
     * MaintenanceFormFieldColumnInfo constructor.
     */
    public static MaintenanceFormFieldColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MaintenanceFormFieldColumnInfo(schemaInfo);
    }

    /**
     * Creates a new managed MaintenanceFormField and fills it from json through the realmSet$
     * accessors in a fixed order. Missing keys leave their column as realm.t0 created it, JSON
     * null clears a string property, and JSON null for an int or boolean property throws
     * IllegalArgumentException. For {"id":"a1","order":null}, id becomes a1 and then the method
     * throws at order; the object from t0 is not removed here.
     */
    @SuppressWarnings("cast")
    public static MaintenanceFormField createOrUpdateUsingJsonObject(Realm realm,
        JSONObject json, boolean update) throws JSONException {
        // An empty, immutable list passed to t0.
        final List<String> excludeFields = Collections.emptyList();
        // Every setter below is called on the object t0 returns, so each property is written at
        // the moment its key is processed, not at the end.
        MaintenanceFormField obj = realm.t0(MaintenanceFormField.class, true, excludeFields);
        // has and isNull are checked separately: a missing key skips the property, while a key
        // mapped to JSON null calls the setter with null.
        if (json.has("id")) {
            if (json.isNull("id")) {
                obj.realmSet$id(null);
            } else {
                // getString throws JSONException if the key cannot be read as a string, and that
                // exception leaves the method with earlier properties already set.
                obj.realmSet$id(json.getString("id"));
            }
        }
        // ticketId is the first of the eight int or boolean keys, each of which rejects JSON null
        // with IllegalArgumentException instead of writing a default.
        if (json.has("ticketId")) {
            if (json.isNull("ticketId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ticketId' to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as an int.
                obj.realmSet$ticketId(json.getInt("ticketId"));
            }
        }
        // The string keys from here to value all follow the id pattern: absent skips, null clears,
        // anything else goes through getString.
        if (json.has("field")) {
            if (json.isNull("field")) {
                obj.realmSet$field(null);
            } else {
                obj.realmSet$field(json.getString("field"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                obj.realmSet$type(null);
            } else {
                obj.realmSet$type(json.getString("type"));
            }
        }
        if (json.has("uiType")) {
            if (json.isNull("uiType")) {
                obj.realmSet$uiType(null);
            } else {
                obj.realmSet$uiType(json.getString("uiType"));
            }
        }
        if (json.has("label")) {
            if (json.isNull("label")) {
                obj.realmSet$label(null);
            } else {
                obj.realmSet$label(json.getString("label"));
            }
        }
        if (json.has("unit")) {
            if (json.isNull("unit")) {
                obj.realmSet$unit(null);
            } else {
                obj.realmSet$unit(json.getString("unit"));
            }
        }
        if (json.has("guide")) {
            if (json.isNull("guide")) {
                obj.realmSet$guide(null);
            } else {
                obj.realmSet$guide(json.getString("guide"));
            }
        }
        if (json.has("note")) {
            if (json.isNull("note")) {
                obj.realmSet$note(null);
            } else {
                obj.realmSet$note(json.getString("note"));
            }
        }
        if (json.has("options")) {
            if (json.isNull("options")) {
                obj.realmSet$options(null);
            } else {
                obj.realmSet$options(json.getString("options"));
            }
        }
        if (json.has("parent")) {
            if (json.isNull("parent")) {
                obj.realmSet$parent(null);
            } else {
                obj.realmSet$parent(json.getString("parent"));
            }
        }
        if (json.has("value")) {
            if (json.isNull("value")) {
                obj.realmSet$value(null);
            } else {
                obj.realmSet$value(json.getString("value"));
            }
        }
        // A null required throws after id and ticketId through value have already been written, in
        // that order.
        if (json.has("required")) {
            if (json.isNull("required")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'required' to null.");
            } else {
                obj.realmSet$required(json.getInt("required"));
            }
        }
        // validation is read with getString, so whatever text it holds is stored as is.
        if (json.has("validation")) {
            if (json.isNull("validation")) {
                obj.realmSet$validation(null);
            } else {
                obj.realmSet$validation(json.getString("validation"));
            }
        }
        // order is the third non-nullable key; a null here stops processing before
        // maintenanceformId and every later key.
        if (json.has("order")) {
            if (json.isNull("order")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'order' to null.");
            } else {
                obj.realmSet$order(json.getInt("order"));
            }
        }
        // A null maintenanceformId throws without touching the column, which keeps whatever t0
        // gave it.
        if (json.has("maintenanceformId")) {
            if (json.isNull("maintenanceformId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'maintenanceformId' to null.");
            } else {
                obj.realmSet$maintenanceformId(json.getInt("maintenanceformId"));
            }
        }
        // defaultValue accepts null like the other string keys.
        if (json.has("defaultValue")) {
            if (json.isNull("defaultValue")) {
                obj.realmSet$defaultValue(null);
            } else {
                obj.realmSet$defaultValue(json.getString("defaultValue"));
            }
        }
        // getBoolean throws JSONException for a value it cannot read as a boolean, just as null
        // throws IllegalArgumentException above.
        if (json.has("editable")) {
            if (json.isNull("editable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'editable' to null.");
            } else {
                obj.realmSet$editable(json.getBoolean("editable"));
            }
        }
        // isSynchronized follows the same boolean rules as editable.
        if (json.has("isSynchronized")) {
            if (json.isNull("isSynchronized")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSynchronized' to null.");
            } else {
                obj.realmSet$isSynchronized(json.getBoolean("isSynchronized"));
            }
        }
        // The remaining string keys up to uiTypeParams accept null and follow the id pattern.
        if (json.has("formOrder")) {
            if (json.isNull("formOrder")) {
                obj.realmSet$formOrder(null);
            } else {
                obj.realmSet$formOrder(json.getString("formOrder"));
            }
        }
        if (json.has("formGroup")) {
            if (json.isNull("formGroup")) {
                obj.realmSet$formGroup(null);
            } else {
                obj.realmSet$formGroup(json.getString("formGroup"));
            }
        }
        if (json.has("physicalGroup")) {
            if (json.isNull("physicalGroup")) {
                obj.realmSet$physicalGroup(null);
            } else {
                obj.realmSet$physicalGroup(json.getString("physicalGroup"));
            }
        }
        if (json.has("config")) {
            if (json.isNull("config")) {
                obj.realmSet$config(null);
            } else {
                obj.realmSet$config(json.getString("config"));
            }
        }
        if (json.has("evaluatorCode")) {
            if (json.isNull("evaluatorCode")) {
                obj.realmSet$evaluatorCode(null);
            } else {
                obj.realmSet$evaluatorCode(json.getString("evaluatorCode"));
            }
        }
        if (json.has("evaluator")) {
            if (json.isNull("evaluator")) {
                obj.realmSet$evaluator(null);
            } else {
                obj.realmSet$evaluator(json.getString("evaluator"));
            }
        }
        if (json.has("uiTypeKey")) {
            if (json.isNull("uiTypeKey")) {
                obj.realmSet$uiTypeKey(null);
            } else {
                obj.realmSet$uiTypeKey(json.getString("uiTypeKey"));
            }
        }
        if (json.has("uiTypeParams")) {
            if (json.isNull("uiTypeParams")) {
                obj.realmSet$uiTypeParams(null);
            } else {
                obj.realmSet$uiTypeParams(json.getString("uiTypeParams"));
            }
        }
        // deletable is the second-to-last key; a null here leaves visible unprocessed.
        if (json.has("deletable")) {
            if (json.isNull("deletable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deletable' to null.");
            } else {
                obj.realmSet$deletable(json.getBoolean("deletable"));
            }
        }
        // visible is the last key checked, so a null here throws after every other present key has
        // been written.
        if (json.has("visible")) {
            if (json.isNull("visible")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'visible' to null.");
            } else {
                obj.realmSet$visible(json.getBoolean("visible"));
            }
        }
        // Returns the object from t0 with every present key applied.
        return obj;
    }

    /**
     * Returns the argument itself when it is already a live proxy of a Realm with the same path,
     * the earlier copy when cache has one, and otherwise a new managed copy from copy.
     */
    public static MaintenanceFormField copyOrUpdate(Realm realm, MaintenanceFormFieldColumnInfo columnInfo, MaintenanceFormField object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Plain objects and frozen proxies skip the ownership checks and go straight to the cache
        // lookup.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            // A proxy whose l3().f() is null is handled like a plain object and may be copied.
            if (objProxy.l3().f() != null) {
                final BaseRealm otherRealm = objProxy.l3().f();
                // The c values of the two realms are compared with !=, and a mismatch throws
                // IllegalArgumentException before any copy starts.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already managed by this Realm file.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    // The same instance is returned and no row is created; a proxy from a Realm
                    // with a different path but matching c falls through and is copied.
                    return object;
                }
            }
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // A cache hit returns the managed copy made earlier in the same operation, so an object
        // reached twice maps to one row.
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (MaintenanceFormField) cachedProxy;
        } else {
            // Only a cache miss reaches copy, which adds the new proxy to the same cache.
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Builds one new row from all 29 properties of newObject with OsObjectBuilder, wraps it with
     * newProxyInstance, and records the result in cache under newObject.
     */
    public static MaintenanceFormField copy(Realm realm, MaintenanceFormFieldColumnInfo columnInfo, MaintenanceFormField newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // copy is public, so it repeats the cache check that copyOrUpdate also makes.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MaintenanceFormField) cachedRealmObject;
        }

        Table table = realm.R0(MaintenanceFormField.class);
        // flags are handed to the builder unchanged; this method does not look at them itself.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Strings go in with n, ints with h and booleans with a, each keyed by the column position
        // from columnInfo; null strings are passed to n as they are.
        builder.n(columnInfo.idIndex, newObject.realmGet$id());
        builder.h(columnInfo.ticketIdIndex, newObject.realmGet$ticketId());
        builder.n(columnInfo.fieldIndex, newObject.realmGet$field());
        builder.n(columnInfo.typeIndex, newObject.realmGet$type());
        builder.n(columnInfo.uiTypeIndex, newObject.realmGet$uiType());
        builder.n(columnInfo.labelIndex, newObject.realmGet$label());
        builder.n(columnInfo.unitIndex, newObject.realmGet$unit());
        builder.n(columnInfo.guideIndex, newObject.realmGet$guide());
        builder.n(columnInfo.noteIndex, newObject.realmGet$note());
        builder.n(columnInfo.optionsIndex, newObject.realmGet$options());
        builder.n(columnInfo.parentIndex, newObject.realmGet$parent());
        builder.n(columnInfo.valueIndex, newObject.realmGet$value());
        builder.h(columnInfo.requiredIndex, newObject.realmGet$required());
        builder.n(columnInfo.validationIndex, newObject.realmGet$validation());
        builder.h(columnInfo.orderIndex, newObject.realmGet$order());
        builder.h(columnInfo.maintenanceformIdIndex, newObject.realmGet$maintenanceformId());
        builder.n(columnInfo.defaultValueIndex, newObject.realmGet$defaultValue());
        builder.a(columnInfo.editableIndex, newObject.realmGet$editable());
        builder.a(columnInfo.isSynchronizedIndex, newObject.realmGet$isSynchronized());
        builder.n(columnInfo.formOrderIndex, newObject.realmGet$formOrder());
        builder.n(columnInfo.formGroupIndex, newObject.realmGet$formGroup());
        builder.n(columnInfo.physicalGroupIndex, newObject.realmGet$physicalGroup());
        builder.n(columnInfo.configIndex, newObject.realmGet$config());
        builder.n(columnInfo.evaluatorCodeIndex, newObject.realmGet$evaluatorCode());
        builder.n(columnInfo.evaluatorIndex, newObject.realmGet$evaluator());
        builder.n(columnInfo.uiTypeKeyIndex, newObject.realmGet$uiTypeKey());
        builder.n(columnInfo.uiTypeParamsIndex, newObject.realmGet$uiTypeParams());
        builder.a(columnInfo.deletableIndex, newObject.realmGet$deletable());
        builder.a(columnInfo.visibleIndex, newObject.realmGet$visible());

        // builder.o() yields the Row given to newProxyInstance, and no property is added after it.
        MaintenanceFormFieldRealmProxy managedCopy = newProxyInstance(realm, builder.o());
        // Cached after construction, so a second reference to newObject in the same operation
        // returns this proxy instead of building another row.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Constructs a proxy bound to row, using the column info that realm.v().i returns for
     * MaintenanceFormField.
     */
    static MaintenanceFormFieldRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // The context returned by BaseRealm.D.get() is given the realm, the row, the column info,
        // false and an empty list before the constructor runs, because Y5 takes its column info
        // and ProxyState values from that same object.
        objectContext.g(realm, row, realm.v().i(MaintenanceFormField.class), false, Collections.emptyList());
        MaintenanceFormFieldRealmProxy proxy = new MaintenanceFormFieldRealmProxy();
        // a() is called only after the constructor has returned, keeping the order g, construct,
        // a.
        objectContext.a();
        return proxy;
    }

    /**
     * Writes object into a new row with static native setters and returns that row's index; a live
     * proxy of a Realm at the same path is not copied, and its existing index is returned instead.
     * Unlike the iterator form, it does not look object up in cache first, so two calls for one
     * unmanaged object create two rows.
     */
    public static long insert(Realm realm, MaintenanceFormField object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            // Only the path is compared here, unlike copyOrUpdate, which also compares the c
            // values; cache is not updated on this early return.
            if (objProxy.l3().f() != null && objProxy.l3().f().getPath().equals(realm.getPath())) {
                return objProxy.l3().g().H0();
            }
        }
        Table table = realm.R0(MaintenanceFormField.class);
        // The raw table pointer is read once and passed to every Table.native call below.
        long tableNativePtr = table.getNativePtr();
        // Column positions come from realm.v().i for this class, cast to
        // MaintenanceFormFieldColumnInfo; any other type there throws ClassCastException.
        MaintenanceFormFieldColumnInfo columnInfo = (MaintenanceFormFieldColumnInfo) realm.v().i(MaintenanceFormField.class);
        // createRow returns the index of the new row, which every native setter below and the
        // return value use.
        long rowIndex = OsObject.createRow(table);
        // The index is cached before any column is written, so it is recorded for object even
        // though the row is still being filled.
        cache.put(object, rowIndex);
        String realmGet$id = object.realmGet$id();
        // A null string is skipped entirely, leaving the column as createRow made it;
        // insertOrUpdate writes an explicit null instead.
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        }
        // Int and boolean values have no null case and are always written; every native call
        // passes false as its last argument.
        Table.nativeSetLong(tableNativePtr, columnInfo.ticketIdIndex, rowIndex, object.realmGet$ticketId(), false);
        String realmGet$field = object.realmGet$field();
        if (realmGet$field != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldIndex, rowIndex, realmGet$field, false);
        }
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        }
        String realmGet$uiType = object.realmGet$uiType();
        if (realmGet$uiType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uiTypeIndex, rowIndex, realmGet$uiType, false);
        }
        String realmGet$label = object.realmGet$label();
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, rowIndex, realmGet$label, false);
        }
        String realmGet$unit = object.realmGet$unit();
        if (realmGet$unit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitIndex, rowIndex, realmGet$unit, false);
        }
        String realmGet$guide = object.realmGet$guide();
        if (realmGet$guide != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.guideIndex, rowIndex, realmGet$guide, false);
        }
        String realmGet$note = object.realmGet$note();
        if (realmGet$note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.noteIndex, rowIndex, realmGet$note, false);
        }
        String realmGet$options = object.realmGet$options();
        if (realmGet$options != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.optionsIndex, rowIndex, realmGet$options, false);
        }
        String realmGet$parent = object.realmGet$parent();
        if (realmGet$parent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parentIndex, rowIndex, realmGet$parent, false);
        }
        String realmGet$value = object.realmGet$value();
        if (realmGet$value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
        }
        // required is written as a long through nativeSetLong, like the other three int columns.
        Table.nativeSetLong(tableNativePtr, columnInfo.requiredIndex, rowIndex, object.realmGet$required(), false);
        String realmGet$validation = object.realmGet$validation();
        if (realmGet$validation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.validationIndex, rowIndex, realmGet$validation, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, rowIndex, object.realmGet$order(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.maintenanceformIdIndex, rowIndex, object.realmGet$maintenanceformId(), false);
        String realmGet$defaultValue = object.realmGet$defaultValue();
        if (realmGet$defaultValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.defaultValueIndex, rowIndex, realmGet$defaultValue, false);
        }
        // Boolean columns are written with nativeSetBoolean, always, whatever the value.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.editableIndex, rowIndex, object.realmGet$editable(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSynchronizedIndex, rowIndex, object.realmGet$isSynchronized(), false);
        String realmGet$formOrder = object.realmGet$formOrder();
        if (realmGet$formOrder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formOrderIndex, rowIndex, realmGet$formOrder, false);
        }
        String realmGet$formGroup = object.realmGet$formGroup();
        if (realmGet$formGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formGroupIndex, rowIndex, realmGet$formGroup, false);
        }
        String realmGet$physicalGroup = object.realmGet$physicalGroup();
        if (realmGet$physicalGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.physicalGroupIndex, rowIndex, realmGet$physicalGroup, false);
        }
        String realmGet$config = object.realmGet$config();
        if (realmGet$config != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.configIndex, rowIndex, realmGet$config, false);
        }
        String realmGet$evaluatorCode = object.realmGet$evaluatorCode();
        if (realmGet$evaluatorCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.evaluatorCodeIndex, rowIndex, realmGet$evaluatorCode, false);
        }
        String realmGet$evaluator = object.realmGet$evaluator();
        if (realmGet$evaluator != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.evaluatorIndex, rowIndex, realmGet$evaluator, false);
        }
        String realmGet$uiTypeKey = object.realmGet$uiTypeKey();
        if (realmGet$uiTypeKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uiTypeKeyIndex, rowIndex, realmGet$uiTypeKey, false);
        }
        String realmGet$uiTypeParams = object.realmGet$uiTypeParams();
        if (realmGet$uiTypeParams != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uiTypeParamsIndex, rowIndex, realmGet$uiTypeParams, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.deletableIndex, rowIndex, object.realmGet$deletable(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.visibleIndex, rowIndex, object.realmGet$visible(), false);
        // Returns the new row's index, the same value stored in cache.
        return rowIndex;
    }

    /**
     * Inserts every object from the iterator in turn, reusing one table pointer and one column
     * info for the whole batch; each new or reused row index goes into cache and nothing is
     * returned.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.R0(MaintenanceFormField.class);
        long tableNativePtr = table.getNativePtr();
        MaintenanceFormFieldColumnInfo columnInfo = (MaintenanceFormFieldColumnInfo) realm.v().i(MaintenanceFormField.class);
        MaintenanceFormField object = null;
        // An empty iterator writes nothing, though the table and column info above are still
        // fetched.
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields another model type.
            object = (MaintenanceFormField) objects.next();
            // Objects already in cache are skipped, so an object that appears twice in the
            // iterator, or was inserted earlier with the same cache, gets exactly one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.l3().f() != null && objProxy.l3().f().getPath().equals(realm.getPath())) {
                        // A same-path live proxy gets its existing row index cached, and the loop
                        // moves on without writing.
                        cache.put(object, objProxy.l3().g().H0());
                        continue;
                    }
                }
                // Every other object gets a fresh row, cached before its columns are filled.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$id = object.realmGet$id();
                // As in the single insert, a null string leaves the column untouched.
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.ticketIdIndex, rowIndex, object.realmGet$ticketId(), false);
                String realmGet$field = object.realmGet$field();
                if (realmGet$field != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fieldIndex, rowIndex, realmGet$field, false);
                }
                String realmGet$type = object.realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
                }
                String realmGet$uiType = object.realmGet$uiType();
                if (realmGet$uiType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uiTypeIndex, rowIndex, realmGet$uiType, false);
                }
                String realmGet$label = object.realmGet$label();
                if (realmGet$label != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, rowIndex, realmGet$label, false);
                }
                String realmGet$unit = object.realmGet$unit();
                if (realmGet$unit != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.unitIndex, rowIndex, realmGet$unit, false);
                }
                String realmGet$guide = object.realmGet$guide();
                if (realmGet$guide != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.guideIndex, rowIndex, realmGet$guide, false);
                }
                String realmGet$note = object.realmGet$note();
                if (realmGet$note != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.noteIndex, rowIndex, realmGet$note, false);
                }
                String realmGet$options = object.realmGet$options();
                if (realmGet$options != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.optionsIndex, rowIndex, realmGet$options, false);
                }
                String realmGet$parent = object.realmGet$parent();
                if (realmGet$parent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.parentIndex, rowIndex, realmGet$parent, false);
                }
                String realmGet$value = object.realmGet$value();
                if (realmGet$value != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
                }
                // Int and boolean columns are always written, with the same values the getters of
                // object return.
                Table.nativeSetLong(tableNativePtr, columnInfo.requiredIndex, rowIndex, object.realmGet$required(), false);
                String realmGet$validation = object.realmGet$validation();
                if (realmGet$validation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.validationIndex, rowIndex, realmGet$validation, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, rowIndex, object.realmGet$order(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.maintenanceformIdIndex, rowIndex, object.realmGet$maintenanceformId(), false);
                String realmGet$defaultValue = object.realmGet$defaultValue();
                if (realmGet$defaultValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.defaultValueIndex, rowIndex, realmGet$defaultValue, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.editableIndex, rowIndex, object.realmGet$editable(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSynchronizedIndex, rowIndex, object.realmGet$isSynchronized(), false);
                String realmGet$formOrder = object.realmGet$formOrder();
                if (realmGet$formOrder != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.formOrderIndex, rowIndex, realmGet$formOrder, false);
                }
                String realmGet$formGroup = object.realmGet$formGroup();
                if (realmGet$formGroup != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.formGroupIndex, rowIndex, realmGet$formGroup, false);
                }
                String realmGet$physicalGroup = object.realmGet$physicalGroup();
                if (realmGet$physicalGroup != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.physicalGroupIndex, rowIndex, realmGet$physicalGroup, false);
                }
                String realmGet$config = object.realmGet$config();
                if (realmGet$config != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.configIndex, rowIndex, realmGet$config, false);
                }
                String realmGet$evaluatorCode = object.realmGet$evaluatorCode();
                if (realmGet$evaluatorCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.evaluatorCodeIndex, rowIndex, realmGet$evaluatorCode, false);
                }
                String realmGet$evaluator = object.realmGet$evaluator();
                if (realmGet$evaluator != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.evaluatorIndex, rowIndex, realmGet$evaluator, false);
                }
                String realmGet$uiTypeKey = object.realmGet$uiTypeKey();
                if (realmGet$uiTypeKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uiTypeKeyIndex, rowIndex, realmGet$uiTypeKey, false);
                }
                String realmGet$uiTypeParams = object.realmGet$uiTypeParams();
                if (realmGet$uiTypeParams != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uiTypeParamsIndex, rowIndex, realmGet$uiTypeParams, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.deletableIndex, rowIndex, object.realmGet$deletable(), false);
                // The last column written for this object; the loop then moves to the next one.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.visibleIndex, rowIndex, object.realmGet$visible(), false);
            }
        }
    }

    /**
     * Matches insert except that each null string is written as an explicit null with
     * nativeSetNull, so every one of the 29 columns of the new row is set. It also creates a new
     * row with createRow for each object it does not short-circuit.
     */
    public static long insertOrUpdate(Realm realm, MaintenanceFormField object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            // The same path-only short-circuit as insert: a same-path live proxy returns its
            // existing index and nothing is written.
            if (objProxy.l3().f() != null && objProxy.l3().f().getPath().equals(realm.getPath())) {
                return objProxy.l3().g().H0();
            }
        }
        Table table = realm.R0(MaintenanceFormField.class);
        long tableNativePtr = table.getNativePtr();
        MaintenanceFormFieldColumnInfo columnInfo = (MaintenanceFormFieldColumnInfo) realm.v().i(MaintenanceFormField.class);
        // A new row is created here every time; no existing row is looked up by id or by any other
        // column.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$id = object.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        } else {
            // A null id is written with nativeSetNull, so the column ends up null rather than left
            // as createRow made it; this is where this method differs from insert.
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.ticketIdIndex, rowIndex, object.realmGet$ticketId(), false);
        String realmGet$field = object.realmGet$field();
        if (realmGet$field != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldIndex, rowIndex, realmGet$field, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fieldIndex, rowIndex, false);
        }
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        String realmGet$uiType = object.realmGet$uiType();
        if (realmGet$uiType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uiTypeIndex, rowIndex, realmGet$uiType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uiTypeIndex, rowIndex, false);
        }
        String realmGet$label = object.realmGet$label();
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, rowIndex, realmGet$label, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.labelIndex, rowIndex, false);
        }
        String realmGet$unit = object.realmGet$unit();
        if (realmGet$unit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitIndex, rowIndex, realmGet$unit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unitIndex, rowIndex, false);
        }
        String realmGet$guide = object.realmGet$guide();
        if (realmGet$guide != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.guideIndex, rowIndex, realmGet$guide, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.guideIndex, rowIndex, false);
        }
        String realmGet$note = object.realmGet$note();
        if (realmGet$note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.noteIndex, rowIndex, realmGet$note, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.noteIndex, rowIndex, false);
        }
        String realmGet$options = object.realmGet$options();
        if (realmGet$options != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.optionsIndex, rowIndex, realmGet$options, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.optionsIndex, rowIndex, false);
        }
        String realmGet$parent = object.realmGet$parent();
        if (realmGet$parent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parentIndex, rowIndex, realmGet$parent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parentIndex, rowIndex, false);
        }
        String realmGet$value = object.realmGet$value();
        if (realmGet$value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.valueIndex, rowIndex, false);
        }
        // Int and boolean columns are written exactly as in insert.
        Table.nativeSetLong(tableNativePtr, columnInfo.requiredIndex, rowIndex, object.realmGet$required(), false);
        String realmGet$validation = object.realmGet$validation();
        if (realmGet$validation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.validationIndex, rowIndex, realmGet$validation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.validationIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, rowIndex, object.realmGet$order(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.maintenanceformIdIndex, rowIndex, object.realmGet$maintenanceformId(), false);
        String realmGet$defaultValue = object.realmGet$defaultValue();
        if (realmGet$defaultValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.defaultValueIndex, rowIndex, realmGet$defaultValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.defaultValueIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.editableIndex, rowIndex, object.realmGet$editable(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSynchronizedIndex, rowIndex, object.realmGet$isSynchronized(), false);
        String realmGet$formOrder = object.realmGet$formOrder();
        if (realmGet$formOrder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formOrderIndex, rowIndex, realmGet$formOrder, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.formOrderIndex, rowIndex, false);
        }
        String realmGet$formGroup = object.realmGet$formGroup();
        if (realmGet$formGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formGroupIndex, rowIndex, realmGet$formGroup, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.formGroupIndex, rowIndex, false);
        }
        String realmGet$physicalGroup = object.realmGet$physicalGroup();
        if (realmGet$physicalGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.physicalGroupIndex, rowIndex, realmGet$physicalGroup, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.physicalGroupIndex, rowIndex, false);
        }
        String realmGet$config = object.realmGet$config();
        if (realmGet$config != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.configIndex, rowIndex, realmGet$config, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.configIndex, rowIndex, false);
        }
        String realmGet$evaluatorCode = object.realmGet$evaluatorCode();
        if (realmGet$evaluatorCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.evaluatorCodeIndex, rowIndex, realmGet$evaluatorCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.evaluatorCodeIndex, rowIndex, false);
        }
        String realmGet$evaluator = object.realmGet$evaluator();
        if (realmGet$evaluator != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.evaluatorIndex, rowIndex, realmGet$evaluator, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.evaluatorIndex, rowIndex, false);
        }
        String realmGet$uiTypeKey = object.realmGet$uiTypeKey();
        if (realmGet$uiTypeKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uiTypeKeyIndex, rowIndex, realmGet$uiTypeKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uiTypeKeyIndex, rowIndex, false);
        }
        String realmGet$uiTypeParams = object.realmGet$uiTypeParams();
        if (realmGet$uiTypeParams != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uiTypeParamsIndex, rowIndex, realmGet$uiTypeParams, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uiTypeParamsIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.deletableIndex, rowIndex, object.realmGet$deletable(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.visibleIndex, rowIndex, object.realmGet$visible(), false);
        // Returns the new row's index, also stored in cache.
        return rowIndex;
    }

    /**
     * Batch form of the method above: the same skip rules as the insert loop, with the explicit
     * null writes of single insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.R0(MaintenanceFormField.class);
        long tableNativePtr = table.getNativePtr();
        MaintenanceFormFieldColumnInfo columnInfo = (MaintenanceFormFieldColumnInfo) realm.v().i(MaintenanceFormField.class);
        MaintenanceFormField object = null;
        while (objects.hasNext()) {
            object = (MaintenanceFormField) objects.next();
            // Duplicates in the iterator, or objects already handled with this cache, are skipped
            // and keep their first row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.l3().f() != null && objProxy.l3().f().getPath().equals(realm.getPath())) {
                        // A same-path live proxy contributes its existing row index and no writes.
                        cache.put(object, objProxy.l3().g().H0());
                        continue;
                    }
                }
                // Other objects each get a fresh row, cached before any column is written.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$id = object.realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
                } else {
                    // Null strings are written as explicit nulls on every column, keeping each row
                    // fully set.
                    Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.ticketIdIndex, rowIndex, object.realmGet$ticketId(), false);
                String realmGet$field = object.realmGet$field();
                if (realmGet$field != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fieldIndex, rowIndex, realmGet$field, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fieldIndex, rowIndex, false);
                }
                String realmGet$type = object.realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
                }
                String realmGet$uiType = object.realmGet$uiType();
                if (realmGet$uiType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uiTypeIndex, rowIndex, realmGet$uiType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.uiTypeIndex, rowIndex, false);
                }
                String realmGet$label = object.realmGet$label();
                if (realmGet$label != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, rowIndex, realmGet$label, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.labelIndex, rowIndex, false);
                }
                String realmGet$unit = object.realmGet$unit();
                if (realmGet$unit != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.unitIndex, rowIndex, realmGet$unit, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.unitIndex, rowIndex, false);
                }
                String realmGet$guide = object.realmGet$guide();
                if (realmGet$guide != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.guideIndex, rowIndex, realmGet$guide, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.guideIndex, rowIndex, false);
                }
                String realmGet$note = object.realmGet$note();
                if (realmGet$note != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.noteIndex, rowIndex, realmGet$note, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.noteIndex, rowIndex, false);
                }
                String realmGet$options = object.realmGet$options();
                if (realmGet$options != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.optionsIndex, rowIndex, realmGet$options, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.optionsIndex, rowIndex, false);
                }
                String realmGet$parent = object.realmGet$parent();
                if (realmGet$parent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.parentIndex, rowIndex, realmGet$parent, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.parentIndex, rowIndex, false);
                }
                String realmGet$value = object.realmGet$value();
                if (realmGet$value != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.valueIndex, rowIndex, false);
                }
                // The int and boolean writes match the single insertOrUpdate.
                Table.nativeSetLong(tableNativePtr, columnInfo.requiredIndex, rowIndex, object.realmGet$required(), false);
                String realmGet$validation = object.realmGet$validation();
                if (realmGet$validation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.validationIndex, rowIndex, realmGet$validation, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.validationIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, rowIndex, object.realmGet$order(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.maintenanceformIdIndex, rowIndex, object.realmGet$maintenanceformId(), false);
                String realmGet$defaultValue = object.realmGet$defaultValue();
                if (realmGet$defaultValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.defaultValueIndex, rowIndex, realmGet$defaultValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.defaultValueIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.editableIndex, rowIndex, object.realmGet$editable(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSynchronizedIndex, rowIndex, object.realmGet$isSynchronized(), false);
                String realmGet$formOrder = object.realmGet$formOrder();
                if (realmGet$formOrder != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.formOrderIndex, rowIndex, realmGet$formOrder, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.formOrderIndex, rowIndex, false);
                }
                String realmGet$formGroup = object.realmGet$formGroup();
                if (realmGet$formGroup != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.formGroupIndex, rowIndex, realmGet$formGroup, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.formGroupIndex, rowIndex, false);
                }
                String realmGet$physicalGroup = object.realmGet$physicalGroup();
                if (realmGet$physicalGroup != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.physicalGroupIndex, rowIndex, realmGet$physicalGroup, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.physicalGroupIndex, rowIndex, false);
                }
                String realmGet$config = object.realmGet$config();
                if (realmGet$config != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.configIndex, rowIndex, realmGet$config, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.configIndex, rowIndex, false);
                }
                String realmGet$evaluatorCode = object.realmGet$evaluatorCode();
                if (realmGet$evaluatorCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.evaluatorCodeIndex, rowIndex, realmGet$evaluatorCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.evaluatorCodeIndex, rowIndex, false);
                }
                String realmGet$evaluator = object.realmGet$evaluator();
                if (realmGet$evaluator != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.evaluatorIndex, rowIndex, realmGet$evaluator, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.evaluatorIndex, rowIndex, false);
                }
                String realmGet$uiTypeKey = object.realmGet$uiTypeKey();
                if (realmGet$uiTypeKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uiTypeKeyIndex, rowIndex, realmGet$uiTypeKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.uiTypeKeyIndex, rowIndex, false);
                }
                String realmGet$uiTypeParams = object.realmGet$uiTypeParams();
                if (realmGet$uiTypeParams != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uiTypeParamsIndex, rowIndex, realmGet$uiTypeParams, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.uiTypeParamsIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.deletableIndex, rowIndex, object.realmGet$deletable(), false);
                // The last column for this object; every string column of the row has now been set
                // to a value or null.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.visibleIndex, rowIndex, object.realmGet$visible(), false);
            }
        }
    }

    /**
     * Copies a managed object into a plain MaintenanceFormField, using cache so an object reached
     * more than once yields one copy. currentDepth and maxDepth only decide whether a copy is
     * made, since none of the 29 properties links to another object.
     */
    public static MaintenanceFormField createDetachedCopy(MaintenanceFormField realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or given null, the result is null: currentDepth 3 with maxDepth 2 returns
        // null, while 2 with 2 still copies.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MaintenanceFormField unmanagedObject;
        if (cachedObject == null) {
            // A new unmanaged object is cached with the current depth before its fields are
            // filled.
            unmanagedObject = new MaintenanceFormField();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // Seen before at the same or a smaller depth: cachedObject.a, which this method
                // sets to the depth it was copied at, is not greater than currentDepth, so the
                // cached copy is returned as is.
                return (MaintenanceFormField) cachedObject.b;
            } else {
                // Seen before only at a greater depth, for example first at 2 and now at 1: the
                // same object is reused, its recorded depth lowered to 1, and its fields copied
                // again below.
                unmanagedObject = (MaintenanceFormField) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // The cast requires realmObject to be a RealmObjectProxy; a plain MaintenanceFormField
        // throws ClassCastException here.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).l3().f();
        // Each value is read through the proxy's getter and handed to the plain object's setter,
        // in the same property order as the schema.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$ticketId(realmObject.realmGet$ticketId());
        unmanagedObject.realmSet$field(realmObject.realmGet$field());
        unmanagedObject.realmSet$type(realmObject.realmGet$type());
        unmanagedObject.realmSet$uiType(realmObject.realmGet$uiType());
        unmanagedObject.realmSet$label(realmObject.realmGet$label());
        unmanagedObject.realmSet$unit(realmObject.realmGet$unit());
        unmanagedObject.realmSet$guide(realmObject.realmGet$guide());
        unmanagedObject.realmSet$note(realmObject.realmGet$note());
        unmanagedObject.realmSet$options(realmObject.realmGet$options());
        unmanagedObject.realmSet$parent(realmObject.realmGet$parent());
        unmanagedObject.realmSet$value(realmObject.realmGet$value());
        unmanagedObject.realmSet$required(realmObject.realmGet$required());
        unmanagedObject.realmSet$validation(realmObject.realmGet$validation());
        unmanagedObject.realmSet$order(realmObject.realmGet$order());
        unmanagedObject.realmSet$maintenanceformId(realmObject.realmGet$maintenanceformId());
        unmanagedObject.realmSet$defaultValue(realmObject.realmGet$defaultValue());
        unmanagedObject.realmSet$editable(realmObject.realmGet$editable());
        unmanagedObject.realmSet$isSynchronized(realmObject.realmGet$isSynchronized());
        unmanagedObject.realmSet$formOrder(realmObject.realmGet$formOrder());
        unmanagedObject.realmSet$formGroup(realmObject.realmGet$formGroup());
        unmanagedObject.realmSet$physicalGroup(realmObject.realmGet$physicalGroup());
        unmanagedObject.realmSet$config(realmObject.realmGet$config());
        unmanagedObject.realmSet$evaluatorCode(realmObject.realmGet$evaluatorCode());
        unmanagedObject.realmSet$evaluator(realmObject.realmGet$evaluator());
        unmanagedObject.realmSet$uiTypeKey(realmObject.realmGet$uiTypeKey());
        unmanagedObject.realmSet$uiTypeParams(realmObject.realmGet$uiTypeParams());
        unmanagedObject.realmSet$deletable(realmObject.realmGet$deletable());
        unmanagedObject.realmSet$visible(realmObject.realmGet$visible());

        // Returns the plain copy, which is also the object held in cache for realmObject.
        return unmanagedObject;
    }

    /**
     * Builds a bracketed list of all 29 properties, or the fixed text Invalid object when
     * RealmObject.isValid is false, so no getter is called on an invalid object.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example result: MaintenanceFormField = proxy[{id:a1},{ticketId:7},...,{visible:true}],
        // with entries separated by commas and no spaces.
        StringBuilder stringBuilder = new StringBuilder("MaintenanceFormField = proxy[");
        stringBuilder.append("{id:");
        // Null strings print as the word null; a non-null string getter is called twice, once for
        // the check and once for the value.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketId:");
        // Int and boolean values are appended directly, with no null case.
        stringBuilder.append(realmGet$ticketId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{field:");
        stringBuilder.append(realmGet$field() != null ? realmGet$field() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uiType:");
        stringBuilder.append(realmGet$uiType() != null ? realmGet$uiType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{label:");
        stringBuilder.append(realmGet$label() != null ? realmGet$label() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unit:");
        stringBuilder.append(realmGet$unit() != null ? realmGet$unit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{guide:");
        stringBuilder.append(realmGet$guide() != null ? realmGet$guide() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{note:");
        stringBuilder.append(realmGet$note() != null ? realmGet$note() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{options:");
        stringBuilder.append(realmGet$options() != null ? realmGet$options() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parent:");
        stringBuilder.append(realmGet$parent() != null ? realmGet$parent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{value:");
        stringBuilder.append(realmGet$value() != null ? realmGet$value() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{required:");
        stringBuilder.append(realmGet$required());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{validation:");
        stringBuilder.append(realmGet$validation() != null ? realmGet$validation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order:");
        stringBuilder.append(realmGet$order());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maintenanceformId:");
        stringBuilder.append(realmGet$maintenanceformId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultValue:");
        stringBuilder.append(realmGet$defaultValue() != null ? realmGet$defaultValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{editable:");
        stringBuilder.append(realmGet$editable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSynchronized:");
        stringBuilder.append(realmGet$isSynchronized());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formOrder:");
        stringBuilder.append(realmGet$formOrder() != null ? realmGet$formOrder() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formGroup:");
        stringBuilder.append(realmGet$formGroup() != null ? realmGet$formGroup() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{physicalGroup:");
        stringBuilder.append(realmGet$physicalGroup() != null ? realmGet$physicalGroup() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{config:");
        stringBuilder.append(realmGet$config() != null ? realmGet$config() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{evaluatorCode:");
        stringBuilder.append(realmGet$evaluatorCode() != null ? realmGet$evaluatorCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{evaluator:");
        stringBuilder.append(realmGet$evaluator() != null ? realmGet$evaluator() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uiTypeKey:");
        stringBuilder.append(realmGet$uiTypeKey() != null ? realmGet$uiTypeKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uiTypeParams:");
        stringBuilder.append(realmGet$uiTypeParams() != null ? realmGet$uiTypeParams() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deletable:");
        stringBuilder.append(realmGet$deletable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{visible:");
        stringBuilder.append(realmGet$visible());
        stringBuilder.append("}");
        // Closes the list; the last entry has no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the ProxyState that copyOrUpdate, insert and insertOrUpdate read from other objects
     * to reach their realm and row; it is null before Y5 runs.
     */
    @Override
    public ProxyState<?> l3() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, not its values: realm path, table name and row index, combined
     * with the usual 17 and 31 multipliers, so changing a property never changes the hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        // The table name comes from the Row's table via j().u().
        String tableName = proxyState.g().j().u();
        long rowIndex = proxyState.g().H0();

        int result = 17;
        // A null path or table name contributes 0.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row index is folded by XOR of its high and low halves: 4294967299 has high
        // half 1, so 4294967299 ^ 1 narrows to 2, while 5 stays 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        // equals compares these same three values and two more, so equal proxies always get the
        // same hash.
        return result;
    }

    /**
     * Two proxies are equal when they share realm path, y() result, the getVersionID() value read
     * through each realm's x, table name and row index; a plain MaintenanceFormField or any other
     * class never equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses the exact runtime class, so an instance of any other class is rejected even if it
        // extends MaintenanceFormField.
        if (o == null || getClass() != o.getClass()) return false;

        MaintenanceFormFieldRealmProxy aMaintenanceFormField = (MaintenanceFormFieldRealmProxy)o;

        final BaseRealm realm = proxyState.f();
        final BaseRealm otherRealm = aMaintenanceFormField.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-aware path check: two null paths match, one null does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Differing y() results make the proxies unequal before versions are compared.
        if (realm.y() != otherRealm.y()) return false;
        // Differing getVersionID() results make the proxies unequal even when path, table and row
        // all match.
        if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) return false;

        String tableName = proxyState.g().j().u();
        String otherTableName = aMaintenanceFormField.proxyState.g().j().u();
        // The table names are compared with the same null rule as the paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indexes are compared last, as the raw longs H0() returns.
        if (proxyState.g().H0() != aMaintenanceFormField.proxyState.g().H0()) return false;

        return true;
    }
}
