package io.realm;

import id.mit.ineom.m.android.db.ETSAOfflineTicket;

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

/**
 * Proxy for a managed ETSAOfflineTicket: it overrides every realmGet$/realmSet$ so values go to
 * and from a row through proxyState. The static methods copy, insert and import objects of this
 * type, always locating rows by ticketId.
 */
public class ETSAOfflineTicketRealmProxy extends ETSAOfflineTicket
    implements
        RealmObjectProxy,
        ETSAOfflineTicketRealmProxyInterface {

    /**
     * Built once when the class is loaded; getExpectedObjectSchemaInfo returns this same instance
     * every time.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private a_2 columnInfo;
    private ProxyState<ETSAOfflineTicket> proxyState;

    ETSAOfflineTicketRealmProxy() {
        proxyState.p();
    }

    @Override
    public void Y5() {
        // Runs once per proxy: when proxyState is already set, a later call returns without
        // touching it.
        if (this.proxyState != null) {
            return;
        }
        // The caller must prepare this context before the proxy is built. copyOrUpdate,
        // createOrUpdateUsingJsonObject and newProxyInstance all call g(...) on it just before new
        // ETSAOfflineTicketRealmProxy() and a() after.
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        // The context must hold this class's column info; anything else fails here with
        // ClassCastException.
        this.columnInfo = (a_2) context.c();

        this.proxyState = new ProxyState<ETSAOfflineTicket>(this);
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
    public String realmGet$ticketNumber() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.ticketNumberIndex);
    }

    @Override
    public void realmSet$ticketNumber(String value) {
        // When i() is true and d() is false, the value is dropped without an error. Every setter
        // below has this same shape, with null and non-null values taking different calls.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.ticketNumberIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.ticketNumberIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.ticketNumberIndex);
            } else {
                proxyState.g().e(columnInfo.ticketNumberIndex, value);
            }
        }
    }

    @Override
    public String realmGet$siteId() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.siteIdIndex);
    }

    @Override
    public void realmSet$siteId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.siteIdIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.siteIdIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.siteIdIndex);
            } else {
                proxyState.g().e(columnInfo.siteIdIndex, value);
            }
        }
    }

    @Override
    public String realmGet$neId() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.neIdIndex);
    }

    @Override
    public void realmSet$neId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.neIdIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.neIdIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.neIdIndex);
            } else {
                proxyState.g().e(columnInfo.neIdIndex, value);
            }
        }
    }

    @Override
    public String realmGet$requestor() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.requestorIndex);
    }

    @Override
    public void realmSet$requestor(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.requestorIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.requestorIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.requestorIndex);
            } else {
                proxyState.g().e(columnInfo.requestorIndex, value);
            }
        }
    }

    @Override
    public String realmGet$requestTime() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.requestTimeIndex);
    }

    @Override
    public void realmSet$requestTime(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.requestTimeIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.requestTimeIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.requestTimeIndex);
            } else {
                proxyState.g().e(columnInfo.requestTimeIndex, value);
            }
        }
    }

    @Override
    public String realmGet$ticketRole() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.ticketRoleIndex);
    }

    @Override
    public void realmSet$ticketRole(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.ticketRoleIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.ticketRoleIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.ticketRoleIndex);
            } else {
                proxyState.g().e(columnInfo.ticketRoleIndex, value);
            }
        }
    }

    @Override
    public String realmGet$requestTypeName() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.requestTypeNameIndex);
    }

    @Override
    public void realmSet$requestTypeName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.requestTypeNameIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.requestTypeNameIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.requestTypeNameIndex);
            } else {
                proxyState.g().e(columnInfo.requestTypeNameIndex, value);
            }
        }
    }

    @Override
    public String realmGet$requestTypeCode() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.requestTypeCodeIndex);
    }

    @Override
    public void realmSet$requestTypeCode(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.requestTypeCodeIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.requestTypeCodeIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.requestTypeCodeIndex);
            } else {
                proxyState.g().e(columnInfo.requestTypeCodeIndex, value);
            }
        }
    }

    @Override
    public String realmGet$requestTypeGroup() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.requestTypeGroupIndex);
    }

    @Override
    public void realmSet$requestTypeGroup(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.requestTypeGroupIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.requestTypeGroupIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.requestTypeGroupIndex);
            } else {
                proxyState.g().e(columnInfo.requestTypeGroupIndex, value);
            }
        }
    }

    @Override
    public Boolean realmGet$isTakenOver() {
        proxyState.f().h();
        // An empty cell is returned as null before the read, because the (boolean) cast below
        // cannot express null. The other Boolean getters and the ticketId getter follow the same
        // rule.
        if (proxyState.g().q(columnInfo.isTakenOverIndex)) {
            return null;
        }
        return (boolean) proxyState.g().j0(columnInfo.isTakenOverIndex);
    }

    @Override
    public void realmSet$isTakenOver(Boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.isTakenOverIndex, row.H0(), true);
            } else {
                row.j().K(columnInfo.isTakenOverIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.isTakenOverIndex);
            } else {
                proxyState.g().d0(columnInfo.isTakenOverIndex, value);
            }
        }
    }

    @Override
    public Boolean realmGet$isFollowed() {
        proxyState.f().h();
        if (proxyState.g().q(columnInfo.isFollowedIndex)) {
            return null;
        }
        return (boolean) proxyState.g().j0(columnInfo.isFollowedIndex);
    }

    @Override
    public void realmSet$isFollowed(Boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.isFollowedIndex, row.H0(), true);
            } else {
                row.j().K(columnInfo.isFollowedIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.isFollowedIndex);
            } else {
                proxyState.g().d0(columnInfo.isFollowedIndex, value);
            }
        }
    }

    @Override
    public String realmGet$statusName() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.statusNameIndex);
    }

    @Override
    public void realmSet$statusName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.statusNameIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.statusNameIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.statusNameIndex);
            } else {
                proxyState.g().e(columnInfo.statusNameIndex, value);
            }
        }
    }

    @Override
    public String realmGet$statusCode() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.statusCodeIndex);
    }

    @Override
    public void realmSet$statusCode(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.statusCodeIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.statusCodeIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.statusCodeIndex);
            } else {
                proxyState.g().e(columnInfo.statusCodeIndex, value);
            }
        }
    }

    @Override
    public String realmGet$workingPermitId() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.workingPermitIdIndex);
    }

    @Override
    public void realmSet$workingPermitId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.workingPermitIdIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.workingPermitIdIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.workingPermitIdIndex);
            } else {
                proxyState.g().e(columnInfo.workingPermitIdIndex, value);
            }
        }
    }

    @Override
    public Boolean realmGet$needWorkingPermit() {
        proxyState.f().h();
        if (proxyState.g().q(columnInfo.needWorkingPermitIndex)) {
            return null;
        }
        return (boolean) proxyState.g().j0(columnInfo.needWorkingPermitIndex);
    }

    @Override
    public void realmSet$needWorkingPermit(Boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.needWorkingPermitIndex, row.H0(), true);
            } else {
                row.j().K(columnInfo.needWorkingPermitIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.needWorkingPermitIndex);
            } else {
                proxyState.g().d0(columnInfo.needWorkingPermitIndex, value);
            }
        }
    }

    @Override
    public Integer realmGet$ticketId() {
        proxyState.f().h();
        if (proxyState.g().q(columnInfo.ticketIdIndex)) {
            return null;
        }
        return (int) proxyState.g().l0(columnInfo.ticketIdIndex);
    }

    @Override
    public void realmSet$ticketId(Integer value) {
        // When proxyState.i() is true this method does nothing, so a key change in that state is
        // dropped without an error. Only the other state throws.
        if (!proxyState.i()) {
            proxyState.f().h();
            // Primary Key
            throw new RealmException("Primary key field 'ticketId' cannot be changed after object was created.");
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 16 here must equal the number of builder.c calls below and the super(16) in a_2.
        // Adding a field means updating both, the a_2 index fields, and every copy, insert and
        // JSON path in this class.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ETSAOfflineTicket", false, 16, 0);
        // ticketId differs from every other column only in the first flag, and the rest of this
        // class treats it as the primary key.
        builder.c("", "ticketId", RealmFieldType.INTEGER, true, false, false);
        builder.c("", "ticketNumber", RealmFieldType.STRING, false, false, false);
        builder.c("", "siteId", RealmFieldType.STRING, false, false, false);
        builder.c("", "neId", RealmFieldType.STRING, false, false, false);
        builder.c("", "requestor", RealmFieldType.STRING, false, false, false);
        builder.c("", "requestTime", RealmFieldType.STRING, false, false, false);
        builder.c("", "ticketRole", RealmFieldType.STRING, false, false, false);
        builder.c("", "requestTypeName", RealmFieldType.STRING, false, false, false);
        builder.c("", "requestTypeCode", RealmFieldType.STRING, false, false, false);
        builder.c("", "requestTypeGroup", RealmFieldType.STRING, false, false, false);
        builder.c("", "isTakenOver", RealmFieldType.BOOLEAN, false, false, false);
        builder.c("", "isFollowed", RealmFieldType.BOOLEAN, false, false, false);
        builder.c("", "statusName", RealmFieldType.STRING, false, false, false);
        builder.c("", "statusCode", RealmFieldType.STRING, false, false, false);
        builder.c("", "workingPermitId", RealmFieldType.STRING, false, false, false);
        builder.c("", "needWorkingPermit", RealmFieldType.BOOLEAN, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Rewrites the row already matched to realmObject with all sixteen fields of newObject. The
     * proxy returned is realmObject, never newObject.
     */
    static ETSAOfflineTicket update(Realm realm, a_2 columnInfo, ETSAOfflineTicket realmObject, ETSAOfflineTicket newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.R0(ETSAOfflineTicket.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Add all non-"object reference" fields
        builder.h(columnInfo.ticketIdIndex, newObject.realmGet$ticketId());
        // ticketId is passed too, with the same value that was used to find the row.
        builder.n(columnInfo.ticketNumberIndex, newObject.realmGet$ticketNumber());
        builder.n(columnInfo.siteIdIndex, newObject.realmGet$siteId());
        builder.n(columnInfo.neIdIndex, newObject.realmGet$neId());
        builder.n(columnInfo.requestorIndex, newObject.realmGet$requestor());
        builder.n(columnInfo.requestTimeIndex, newObject.realmGet$requestTime());
        builder.n(columnInfo.ticketRoleIndex, newObject.realmGet$ticketRole());
        builder.n(columnInfo.requestTypeNameIndex, newObject.realmGet$requestTypeName());
        builder.n(columnInfo.requestTypeCodeIndex, newObject.realmGet$requestTypeCode());
        builder.n(columnInfo.requestTypeGroupIndex, newObject.realmGet$requestTypeGroup());
        builder.a(columnInfo.isTakenOverIndex, newObject.realmGet$isTakenOver());
        builder.a(columnInfo.isFollowedIndex, newObject.realmGet$isFollowed());
        builder.n(columnInfo.statusNameIndex, newObject.realmGet$statusName());
        builder.n(columnInfo.statusCodeIndex, newObject.realmGet$statusCode());
        builder.n(columnInfo.workingPermitIdIndex, newObject.realmGet$workingPermitId());
        builder.a(columnInfo.needWorkingPermitIndex, newObject.realmGet$needWorkingPermit());

        builder.p();
        return realmObject;
    }

    @Override
    public String toString() {
        // Checked first because every getter below reads the row; an invalid object prints
        // "Invalid object" instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Output looks like ETSAOfflineTicket =
        // proxy[{ticketId:7},{ticketNumber:null},...,{needWorkingPermit:true}], with fields in
        // schema order.
        stringBuilder.append("ETSAOfflineTicket = proxy[");
        {
            stringBuilder.append("{ticketId:");
            stringBuilder.append(realmGet$ticketId() != null ? realmGet$ticketId() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{ticketNumber:");
            stringBuilder.append(realmGet$ticketNumber() != null ? realmGet$ticketNumber() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{siteId:");
            stringBuilder.append(realmGet$siteId() != null ? realmGet$siteId() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{neId:");
            stringBuilder.append(realmGet$neId() != null ? realmGet$neId() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{requestor:");
            stringBuilder.append(realmGet$requestor() != null ? realmGet$requestor() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{requestTime:");
            stringBuilder.append(realmGet$requestTime() != null ? realmGet$requestTime() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{ticketRole:");
            stringBuilder.append(realmGet$ticketRole() != null ? realmGet$ticketRole() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{requestTypeName:");
            stringBuilder.append(realmGet$requestTypeName() != null ? realmGet$requestTypeName() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{requestTypeCode:");
            stringBuilder.append(realmGet$requestTypeCode() != null ? realmGet$requestTypeCode() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{requestTypeGroup:");
            stringBuilder.append(realmGet$requestTypeGroup() != null ? realmGet$requestTypeGroup() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{isTakenOver:");
            stringBuilder.append(realmGet$isTakenOver() != null ? realmGet$isTakenOver() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{isFollowed:");
            stringBuilder.append(realmGet$isFollowed() != null ? realmGet$isFollowed() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{statusName:");
            stringBuilder.append(realmGet$statusName() != null ? realmGet$statusName() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{statusCode:");
            stringBuilder.append(realmGet$statusCode() != null ? realmGet$statusCode() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{workingPermitId:");
            stringBuilder.append(realmGet$workingPermitId() != null ? realmGet$workingPermitId() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{needWorkingPermit:");
            stringBuilder.append(realmGet$needWorkingPermit() != null ? realmGet$needWorkingPermit() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash uses only the realm path, the table name and the row index, never field values,
        // so it stays the same when fields change. equals checks these same three plus two more,
        // so equal objects always hash equal.
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().j().u();
        long rowIndex = proxyState.g().H0();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long into an int by xoring its two halves. For example, rowIndex 4294967298
        // (2^32 + 2) gives 4294967298 ^ 1 = 4294967299, which truncates to 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof: only another ETSAOfflineTicketRealmProxy can be equal. An unmanaged
        // ETSAOfflineTicket never equals a proxy, even when every field matches.
        if (o == null || getClass() != o.getClass()) return false;

        ETSAOfflineTicketRealmProxy aETSAOfflineTicket = (ETSAOfflineTicketRealmProxy)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aETSAOfflineTicket.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe path comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // The realms must also agree on y() and on x.getVersionID(), so the same row read at two
        // different version ids is unequal.
        if (realm.y() != otherRealm.y()) return false;
        if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) return false;

        String tableName = proxyState.g().j().u();
        String otherTableName = aETSAOfflineTicket.proxyState.g().j().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file, table and row index means equal, regardless of field values.
        if (proxyState.g().H0() != aETSAOfflineTicket.proxyState.g().H0()) return false;

        return true;
    }

    public static ETSAOfflineTicket createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No field is excluded when a new object is created from JSON.
        List<String> excludeFields = Collections.<String> emptyList();
        ETSAOfflineTicket obj = null;
        if (update) {
            Table table = realm.R0(ETSAOfflineTicket.class);
            long pkColumnIndex = ((a_2) realm.v().i(ETSAOfflineTicket.class)).ticketIdIndex;
            long rowIndex;
            // org.json's isNull is also true when the key is absent. So with update set, a JSON
            // object lacking "ticketId" looks for the row whose key is null. If that row exists it
            // is updated, and the missing-key exception below is never reached.
            if (json.isNull("ticketId")) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.h(pkColumnIndex, json.getLong("ticketId"));
            }
            // -1 means no row has this key; obj then stays null and a new object is created below.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
                // Same context rule as in copyOrUpdate: set before new ETSAOfflineTicketRealmProxy(), with a() in finally
                // so it is cleared even when the constructor throws.
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.v().i(ETSAOfflineTicket.class), false, Collections.<String> emptyList());
                    obj = new ETSAOfflineTicketRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            if (json.has("ticketId")) {
                if (json.isNull("ticketId")) {
                    obj = (ETSAOfflineTicketRealmProxy) realm.p0(ETSAOfflineTicket.class, null, true, excludeFields);
                } else {
                    obj = (ETSAOfflineTicketRealmProxy) realm.p0(ETSAOfflineTicket.class, json.getInt("ticketId"), true, excludeFields);
                }
            } else {
                // Reached only when no existing row was matched. An explicit null "ticketId" does
                // not end up here: it creates a row keyed by null.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ticketId'.");
            }
        }

        // Every field follows this rule: an absent key leaves the field untouched, and an explicit
        // JSON null writes null.
        if (json.has("ticketNumber")) {
            if (json.isNull("ticketNumber")) {
                ((ETSAOfflineTicketRealmProxyInterface) obj).realmSet$ticketNumber(null);
            } else {
                ((ETSAOfflineTicketRealmProxyInterface) obj).realmSet$ticketNumber((String) json.getString("ticketNumber"));
            }
        }
        if (json.has("siteId")) {
            if (json.isNull("siteId")) {
                ((ETSAOfflineTicketRealmProxyInterface) obj).realmSet$siteId(null);
            } else {
                ((ETSAOfflineTicketRealmProxyInterface) obj).realmSet$siteId((String) json.getString("siteId"));
            }
        }
        if (json.has("neId")) {
            if (json.isNull("neId")) {
                ((ETSAOfflineTicketRealmProxyInterface) obj).realmSet$neId(null);
            } else {
                ((ETSAOfflineTicketRealmProxyInterface) obj).realmSet$neId((String) json.getString("neId"));
            }
        }
        if (json.has("requestor")) {
            if (json.isNull("requestor")) {
                ((ETSAOfflineTicketRealmProxyInterface) obj).realmSet$requestor(null);
            } else {
                ((ETSAOfflineTicketRealmProxyInterface) obj).realmSet$requestor((String) json.getString("requestor"));
            }
        }
        if (json.has("requestTime")) {
            if (json.isNull("requestTime")) {
                ((ETSAOfflineTicketRealmProxyInterface) obj).realmSet$requestTime(null);
            } else {
                ((ETSAOfflineTicketRealmProxyInterface) obj).realmSet$requestTime((String) json.getString("requestTime"));
            }
        }
        if (json.has("ticketRole")) {
            if (json.isNull("ticketRole")) {
                ((ETSAOfflineTicketRealmProxyInterface) obj).realmSet$ticketRole(null);
            } else {
                ((ETSAOfflineTicketRealmProxyInterface) obj).realmSet$ticketRole((String) json.getString("ticketRole"));
            }
        }
        if (json.has("requestTypeName")) {
            if (json.isNull("requestTypeName")) {
                ((ETSAOfflineTicketRealmProxyInterface) obj).realmSet$requestTypeName(null);
            } else {
                ((ETSAOfflineTicketRealmProxyInterface) obj).realmSet$requestTypeName((String) json.getString("requestTypeName"));
            }
        }
        if (json.has("requestTypeCode")) {
            if (json.isNull("requestTypeCode")) {
                ((ETSAOfflineTicketRealmProxyInterface) obj).realmSet$requestTypeCode(null);
            } else {
                ((ETSAOfflineTicketRealmProxyInterface) obj).realmSet$requestTypeCode((String) json.getString("requestTypeCode"));
            }
        }
        if (json.has("requestTypeGroup")) {
            if (json.isNull("requestTypeGroup")) {
                ((ETSAOfflineTicketRealmProxyInterface) obj).realmSet$requestTypeGroup(null);
            } else {
                ((ETSAOfflineTicketRealmProxyInterface) obj).realmSet$requestTypeGroup((String) json.getString("requestTypeGroup"));
            }
        }
        // getBoolean is used, so org.json also accepts the strings "true" and "false" in any case
        // here; any other value throws JSONException.
        if (json.has("isTakenOver")) {
            if (json.isNull("isTakenOver")) {
                ((ETSAOfflineTicketRealmProxyInterface) obj).realmSet$isTakenOver(null);
            } else {
                ((ETSAOfflineTicketRealmProxyInterface) obj).realmSet$isTakenOver((boolean) json.getBoolean("isTakenOver"));
            }
        }
        if (json.has("isFollowed")) {
            if (json.isNull("isFollowed")) {
                ((ETSAOfflineTicketRealmProxyInterface) obj).realmSet$isFollowed(null);
            } else {
                ((ETSAOfflineTicketRealmProxyInterface) obj).realmSet$isFollowed((boolean) json.getBoolean("isFollowed"));
            }
        }
        if (json.has("statusName")) {
            if (json.isNull("statusName")) {
                ((ETSAOfflineTicketRealmProxyInterface) obj).realmSet$statusName(null);
            } else {
                ((ETSAOfflineTicketRealmProxyInterface) obj).realmSet$statusName((String) json.getString("statusName"));
            }
        }
        if (json.has("statusCode")) {
            if (json.isNull("statusCode")) {
                ((ETSAOfflineTicketRealmProxyInterface) obj).realmSet$statusCode(null);
            } else {
                ((ETSAOfflineTicketRealmProxyInterface) obj).realmSet$statusCode((String) json.getString("statusCode"));
            }
        }
        if (json.has("workingPermitId")) {
            if (json.isNull("workingPermitId")) {
                ((ETSAOfflineTicketRealmProxyInterface) obj).realmSet$workingPermitId(null);
            } else {
                ((ETSAOfflineTicketRealmProxyInterface) obj).realmSet$workingPermitId((String) json.getString("workingPermitId"));
            }
        }
        if (json.has("needWorkingPermit")) {
            if (json.isNull("needWorkingPermit")) {
                ((ETSAOfflineTicketRealmProxyInterface) obj).realmSet$needWorkingPermit(null);
            } else {
                ((ETSAOfflineTicketRealmProxyInterface) obj).realmSet$needWorkingPermit((boolean) json.getBoolean("needWorkingPermit"));
            }
        }
        return obj;
    }

    public static ETSAOfflineTicket copyOrUpdate(Realm realm, a_2 columnInfo, ETSAOfflineTicket object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects never take the shortcut below; they are always copied or merged by key.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            BaseRealm otherRealm = cachedRealmObject.l3().f();
            if (otherRealm != null) {
                // Objects from a realm whose c differs from this realm's are rejected outright,
                // whatever their path.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Same realm file: the managed object is returned as is, with no copy and no cache
                // entry.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // The cache makes repeated references to the same source object within one call resolve to
        // a single result.
        RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(object);
        if (cachedProxy != null) {
            return (ETSAOfflineTicket) cachedProxy;
        }
        ETSAOfflineTicket realmObject = null;
        boolean canUpdate = update;
        // canUpdate starts as the caller's flag and drops to false when no row has this key. An
        // update request for a new key therefore falls through to copy.
        if (canUpdate) {
            Table table = realm.R0(ETSAOfflineTicket.class);
            long pkColumnIndex = columnInfo.ticketIdIndex;
            long rowIndex;
            Number value = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$ticketId();
            if (value == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.h(pkColumnIndex, value.longValue());
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context is set with g(...) just before new ETSAOfflineTicketRealmProxy() because Y5 takes its
                    // column info and other state from it. a() runs in finally, so the context is
                    // cleared even if construction throws.
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new ETSAOfflineTicketRealmProxy();
                    // Cached before update runs, so the source maps to this proxy even though its
                    // fields are still to be written.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        // update passes every field of object, nulls included, to a builder for the matched row;
        // copy creates a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all sixteen fields of newObject and returns a proxy for it. A source
     * already in the cache returns its earlier copy instead.
     */
    public static ETSAOfflineTicket copy(Realm realm, a_2 columnInfo, ETSAOfflineTicket newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ETSAOfflineTicket) cachedRealmObject;
        }

        Table table = realm.R0(ETSAOfflineTicket.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.h(columnInfo.ticketIdIndex, newObject.realmGet$ticketId());
        builder.n(columnInfo.ticketNumberIndex, newObject.realmGet$ticketNumber());
        builder.n(columnInfo.siteIdIndex, newObject.realmGet$siteId());
        builder.n(columnInfo.neIdIndex, newObject.realmGet$neId());
        builder.n(columnInfo.requestorIndex, newObject.realmGet$requestor());
        builder.n(columnInfo.requestTimeIndex, newObject.realmGet$requestTime());
        builder.n(columnInfo.ticketRoleIndex, newObject.realmGet$ticketRole());
        builder.n(columnInfo.requestTypeNameIndex, newObject.realmGet$requestTypeName());
        builder.n(columnInfo.requestTypeCodeIndex, newObject.realmGet$requestTypeCode());
        builder.n(columnInfo.requestTypeGroupIndex, newObject.realmGet$requestTypeGroup());
        builder.a(columnInfo.isTakenOverIndex, newObject.realmGet$isTakenOver());
        builder.a(columnInfo.isFollowedIndex, newObject.realmGet$isFollowed());
        builder.n(columnInfo.statusNameIndex, newObject.realmGet$statusName());
        builder.n(columnInfo.statusCodeIndex, newObject.realmGet$statusCode());
        builder.n(columnInfo.workingPermitIdIndex, newObject.realmGet$workingPermitId());
        builder.a(columnInfo.needWorkingPermitIndex, newObject.realmGet$needWorkingPermit());

        // Create the underlying object and cache its proxy
        ETSAOfflineTicketRealmProxy realmObjectCopy = newProxyInstance(realm, builder.o());
        // Cached only after the row exists; later references to newObject in the same call reuse
        // this proxy instead of creating a second row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    // Wraps an existing row of this realm in a new proxy
    static ETSAOfflineTicketRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // Y5 reads this context when the proxy is built, so it must be set before new ETSAOfflineTicketRealmProxy() and
        // cleared with a() after.
        objectContext.g(realm, row, realm.v().i(ETSAOfflineTicket.class), false, Collections.<String> emptyList());
        ETSAOfflineTicketRealmProxy proxyObject = new ETSAOfflineTicketRealmProxy();
        objectContext.a();
        return proxyObject;
    }

    public static long insert(Realm realm, ETSAOfflineTicket object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object already managed by a realm at the same path is not copied. Its own row
            // index is returned and none of its fields are rewritten. Frozen objects skip this
            // shortcut and are always written field by field.
            if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                return proxy.l3().g().H0();
            }
        }
        Table table = realm.R0(ETSAOfflineTicket.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(ETSAOfflineTicket.class);
        long pkColumnIndex = columnInfo.ticketIdIndex;
        long rowIndex;
        Integer primaryKeyValue = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$ticketId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$ticketId());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$ticketId());
        } else {
            // A row with this key already exists; the key goes to Table.T instead of the row being
            // overwritten. This is what separates insert from insertOrUpdate, which writes over
            // such a row.
            Table.T(primaryKeyValue);
        }
        // The mapping is recorded before any field is written. A failure in a later write
        // therefore still leaves the object mapped to this row in the caller's cache.
        cache.put(object, rowIndex);
        // Only non-null fields are written; a null field leaves the cell as it was.
        String realmGet$ticketNumber = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$ticketNumber();
        if (realmGet$ticketNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ticketNumberIndex, rowIndex, realmGet$ticketNumber, false);
        }
        String realmGet$siteId = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$siteId();
        if (realmGet$siteId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.siteIdIndex, rowIndex, realmGet$siteId, false);
        }
        String realmGet$neId = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$neId();
        if (realmGet$neId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.neIdIndex, rowIndex, realmGet$neId, false);
        }
        String realmGet$requestor = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$requestor();
        if (realmGet$requestor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestorIndex, rowIndex, realmGet$requestor, false);
        }
        String realmGet$requestTime = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$requestTime();
        if (realmGet$requestTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestTimeIndex, rowIndex, realmGet$requestTime, false);
        }
        String realmGet$ticketRole = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$ticketRole();
        if (realmGet$ticketRole != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ticketRoleIndex, rowIndex, realmGet$ticketRole, false);
        }
        String realmGet$requestTypeName = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$requestTypeName();
        if (realmGet$requestTypeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestTypeNameIndex, rowIndex, realmGet$requestTypeName, false);
        }
        String realmGet$requestTypeCode = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$requestTypeCode();
        if (realmGet$requestTypeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestTypeCodeIndex, rowIndex, realmGet$requestTypeCode, false);
        }
        String realmGet$requestTypeGroup = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$requestTypeGroup();
        if (realmGet$requestTypeGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestTypeGroupIndex, rowIndex, realmGet$requestTypeGroup, false);
        }
        Boolean realmGet$isTakenOver = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$isTakenOver();
        if (realmGet$isTakenOver != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isTakenOverIndex, rowIndex, realmGet$isTakenOver, false);
        }
        Boolean realmGet$isFollowed = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$isFollowed();
        if (realmGet$isFollowed != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isFollowedIndex, rowIndex, realmGet$isFollowed, false);
        }
        String realmGet$statusName = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$statusName();
        if (realmGet$statusName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusNameIndex, rowIndex, realmGet$statusName, false);
        }
        String realmGet$statusCode = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$statusCode();
        if (realmGet$statusCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusCodeIndex, rowIndex, realmGet$statusCode, false);
        }
        String realmGet$workingPermitId = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$workingPermitId();
        if (realmGet$workingPermitId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.workingPermitIdIndex, rowIndex, realmGet$workingPermitId, false);
        }
        Boolean realmGet$needWorkingPermit = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$needWorkingPermit();
        if (realmGet$needWorkingPermit != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.needWorkingPermitIndex, rowIndex, realmGet$needWorkingPermit, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The key rules are the same, and the table, pointer and column info are
     * looked up once for all objects.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.R0(ETSAOfflineTicket.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(ETSAOfflineTicket.class);
        long pkColumnIndex = columnInfo.ticketIdIndex;
        ETSAOfflineTicket object = null;
        while (objects.hasNext()) {
            object = (ETSAOfflineTicket) objects.next();
            // An object already in the cache was handled earlier, in this call or by the caller,
            // so it is written at most once even if the iterator yields it twice.
            if(cache.containsKey(object)){
                continue;
            }
            // Managed objects from this realm file are recorded with their own row index and are
            // not rewritten.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.l3().g().H0());
                    continue;
                }
            }
            long rowIndex;
            Integer primaryKeyValue = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$ticketId();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$ticketId());
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$ticketId());
            } else {
                // Duplicate key: handled the same way as in the single-object insert.
                Table.T(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$ticketNumber = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$ticketNumber();
            if (realmGet$ticketNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ticketNumberIndex, rowIndex, realmGet$ticketNumber, false);
            }
            String realmGet$siteId = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$siteId();
            if (realmGet$siteId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.siteIdIndex, rowIndex, realmGet$siteId, false);
            }
            String realmGet$neId = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$neId();
            if (realmGet$neId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.neIdIndex, rowIndex, realmGet$neId, false);
            }
            String realmGet$requestor = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$requestor();
            if (realmGet$requestor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.requestorIndex, rowIndex, realmGet$requestor, false);
            }
            String realmGet$requestTime = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$requestTime();
            if (realmGet$requestTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.requestTimeIndex, rowIndex, realmGet$requestTime, false);
            }
            String realmGet$ticketRole = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$ticketRole();
            if (realmGet$ticketRole != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ticketRoleIndex, rowIndex, realmGet$ticketRole, false);
            }
            String realmGet$requestTypeName = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$requestTypeName();
            if (realmGet$requestTypeName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.requestTypeNameIndex, rowIndex, realmGet$requestTypeName, false);
            }
            String realmGet$requestTypeCode = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$requestTypeCode();
            if (realmGet$requestTypeCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.requestTypeCodeIndex, rowIndex, realmGet$requestTypeCode, false);
            }
            String realmGet$requestTypeGroup = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$requestTypeGroup();
            if (realmGet$requestTypeGroup != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.requestTypeGroupIndex, rowIndex, realmGet$requestTypeGroup, false);
            }
            Boolean realmGet$isTakenOver = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$isTakenOver();
            if (realmGet$isTakenOver != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isTakenOverIndex, rowIndex, realmGet$isTakenOver, false);
            }
            Boolean realmGet$isFollowed = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$isFollowed();
            if (realmGet$isFollowed != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFollowedIndex, rowIndex, realmGet$isFollowed, false);
            }
            String realmGet$statusName = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$statusName();
            if (realmGet$statusName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusNameIndex, rowIndex, realmGet$statusName, false);
            }
            String realmGet$statusCode = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$statusCode();
            if (realmGet$statusCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusCodeIndex, rowIndex, realmGet$statusCode, false);
            }
            String realmGet$workingPermitId = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$workingPermitId();
            if (realmGet$workingPermitId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.workingPermitIdIndex, rowIndex, realmGet$workingPermitId, false);
            }
            Boolean realmGet$needWorkingPermit = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$needWorkingPermit();
            if (realmGet$needWorkingPermit != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.needWorkingPermitIndex, rowIndex, realmGet$needWorkingPermit, false);
            }
        }
    }

    /**
     * Single-object upsert. The key lookup is the same as in insert, but an existing row is
     * written over instead of being passed to Table.T.
     */
    public static long insertOrUpdate(Realm realm, ETSAOfflineTicket object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                return proxy.l3().g().H0();
            }
        }
        Table table = realm.R0(ETSAOfflineTicket.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(ETSAOfflineTicket.class);
        long pkColumnIndex = columnInfo.ticketIdIndex;
        long rowIndex;
        Integer primaryKeyValue = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$ticketId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$ticketId());
        }
        // An existing row with the same key is reused and overwritten in place.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$ticketId());
        }
        cache.put(object, rowIndex);
        // Every field is written, with nulls going through nativeSetNull, so afterwards the row
        // matches the object field for field. insert writes only non-null fields.
        String realmGet$ticketNumber = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$ticketNumber();
        if (realmGet$ticketNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ticketNumberIndex, rowIndex, realmGet$ticketNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ticketNumberIndex, rowIndex, false);
        }
        String realmGet$siteId = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$siteId();
        if (realmGet$siteId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.siteIdIndex, rowIndex, realmGet$siteId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.siteIdIndex, rowIndex, false);
        }
        String realmGet$neId = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$neId();
        if (realmGet$neId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.neIdIndex, rowIndex, realmGet$neId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.neIdIndex, rowIndex, false);
        }
        String realmGet$requestor = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$requestor();
        if (realmGet$requestor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestorIndex, rowIndex, realmGet$requestor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.requestorIndex, rowIndex, false);
        }
        String realmGet$requestTime = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$requestTime();
        if (realmGet$requestTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestTimeIndex, rowIndex, realmGet$requestTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.requestTimeIndex, rowIndex, false);
        }
        String realmGet$ticketRole = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$ticketRole();
        if (realmGet$ticketRole != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ticketRoleIndex, rowIndex, realmGet$ticketRole, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ticketRoleIndex, rowIndex, false);
        }
        String realmGet$requestTypeName = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$requestTypeName();
        if (realmGet$requestTypeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestTypeNameIndex, rowIndex, realmGet$requestTypeName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.requestTypeNameIndex, rowIndex, false);
        }
        String realmGet$requestTypeCode = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$requestTypeCode();
        if (realmGet$requestTypeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestTypeCodeIndex, rowIndex, realmGet$requestTypeCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.requestTypeCodeIndex, rowIndex, false);
        }
        String realmGet$requestTypeGroup = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$requestTypeGroup();
        if (realmGet$requestTypeGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestTypeGroupIndex, rowIndex, realmGet$requestTypeGroup, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.requestTypeGroupIndex, rowIndex, false);
        }
        Boolean realmGet$isTakenOver = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$isTakenOver();
        if (realmGet$isTakenOver != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isTakenOverIndex, rowIndex, realmGet$isTakenOver, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isTakenOverIndex, rowIndex, false);
        }
        Boolean realmGet$isFollowed = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$isFollowed();
        if (realmGet$isFollowed != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isFollowedIndex, rowIndex, realmGet$isFollowed, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isFollowedIndex, rowIndex, false);
        }
        String realmGet$statusName = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$statusName();
        if (realmGet$statusName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusNameIndex, rowIndex, realmGet$statusName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusNameIndex, rowIndex, false);
        }
        String realmGet$statusCode = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$statusCode();
        if (realmGet$statusCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusCodeIndex, rowIndex, realmGet$statusCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusCodeIndex, rowIndex, false);
        }
        String realmGet$workingPermitId = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$workingPermitId();
        if (realmGet$workingPermitId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.workingPermitIdIndex, rowIndex, realmGet$workingPermitId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.workingPermitIdIndex, rowIndex, false);
        }
        Boolean realmGet$needWorkingPermit = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$needWorkingPermit();
        if (realmGet$needWorkingPermit != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.needWorkingPermitIndex, rowIndex, realmGet$needWorkingPermit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.needWorkingPermitIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Like the single-object form, it writes every field, null ones
     * included, so existing rows are fully overwritten.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.R0(ETSAOfflineTicket.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(ETSAOfflineTicket.class);
        long pkColumnIndex = columnInfo.ticketIdIndex;
        ETSAOfflineTicket object = null;
        while (objects.hasNext()) {
            object = (ETSAOfflineTicket) objects.next();
            if(cache.containsKey(object)){
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.l3().g().H0());
                    continue;
                }
            }
            long rowIndex;
            Integer primaryKeyValue = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$ticketId();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$ticketId());
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$ticketId());
            }
            cache.put(object, rowIndex);
            String realmGet$ticketNumber = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$ticketNumber();
            if (realmGet$ticketNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ticketNumberIndex, rowIndex, realmGet$ticketNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ticketNumberIndex, rowIndex, false);
            }
            String realmGet$siteId = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$siteId();
            if (realmGet$siteId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.siteIdIndex, rowIndex, realmGet$siteId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.siteIdIndex, rowIndex, false);
            }
            String realmGet$neId = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$neId();
            if (realmGet$neId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.neIdIndex, rowIndex, realmGet$neId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.neIdIndex, rowIndex, false);
            }
            String realmGet$requestor = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$requestor();
            if (realmGet$requestor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.requestorIndex, rowIndex, realmGet$requestor, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.requestorIndex, rowIndex, false);
            }
            String realmGet$requestTime = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$requestTime();
            if (realmGet$requestTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.requestTimeIndex, rowIndex, realmGet$requestTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.requestTimeIndex, rowIndex, false);
            }
            String realmGet$ticketRole = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$ticketRole();
            if (realmGet$ticketRole != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ticketRoleIndex, rowIndex, realmGet$ticketRole, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ticketRoleIndex, rowIndex, false);
            }
            String realmGet$requestTypeName = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$requestTypeName();
            if (realmGet$requestTypeName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.requestTypeNameIndex, rowIndex, realmGet$requestTypeName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.requestTypeNameIndex, rowIndex, false);
            }
            String realmGet$requestTypeCode = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$requestTypeCode();
            if (realmGet$requestTypeCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.requestTypeCodeIndex, rowIndex, realmGet$requestTypeCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.requestTypeCodeIndex, rowIndex, false);
            }
            String realmGet$requestTypeGroup = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$requestTypeGroup();
            if (realmGet$requestTypeGroup != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.requestTypeGroupIndex, rowIndex, realmGet$requestTypeGroup, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.requestTypeGroupIndex, rowIndex, false);
            }
            Boolean realmGet$isTakenOver = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$isTakenOver();
            if (realmGet$isTakenOver != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isTakenOverIndex, rowIndex, realmGet$isTakenOver, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isTakenOverIndex, rowIndex, false);
            }
            Boolean realmGet$isFollowed = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$isFollowed();
            if (realmGet$isFollowed != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFollowedIndex, rowIndex, realmGet$isFollowed, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isFollowedIndex, rowIndex, false);
            }
            String realmGet$statusName = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$statusName();
            if (realmGet$statusName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusNameIndex, rowIndex, realmGet$statusName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.statusNameIndex, rowIndex, false);
            }
            String realmGet$statusCode = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$statusCode();
            if (realmGet$statusCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusCodeIndex, rowIndex, realmGet$statusCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.statusCodeIndex, rowIndex, false);
            }
            String realmGet$workingPermitId = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$workingPermitId();
            if (realmGet$workingPermitId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.workingPermitIdIndex, rowIndex, realmGet$workingPermitId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.workingPermitIdIndex, rowIndex, false);
            }
            Boolean realmGet$needWorkingPermit = ((ETSAOfflineTicketRealmProxyInterface) object).realmGet$needWorkingPermit();
            if (realmGet$needWorkingPermit != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.needWorkingPermitIndex, rowIndex, realmGet$needWorkingPermit, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.needWorkingPermitIndex, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged ETSAOfflineTicket holding the current values of realmObject. Returns
     * null when realmObject is null or currentDepth is past maxDepth.
     */
    public static ETSAOfflineTicket createDetachedCopy(ETSAOfflineTicket realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        ETSAOfflineTicket unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = (ETSAOfflineTicket)new ETSAOfflineTicket();
            // Cached before its fields are filled, together with the depth at which it was made.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, (RealmModel) unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // Already copied at this depth or a shallower one, so the earlier copy is returned
                // unchanged.
                return (ETSAOfflineTicket) cachedObject.b;
            } else {
                // Seen first deeper and now shallower, for example at depth 3 and then at depth 1.
                // The same copy is refilled below and the smaller depth recorded.
                unmanagedObject = (ETSAOfflineTicket) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        ETSAOfflineTicketRealmProxyInterface unmanagedCopy = (ETSAOfflineTicketRealmProxyInterface) unmanagedObject;
        ETSAOfflineTicketRealmProxyInterface realmSource = (ETSAOfflineTicketRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).l3().f();
        unmanagedCopy.realmSet$ticketId(realmSource.realmGet$ticketId());
        unmanagedCopy.realmSet$ticketNumber(realmSource.realmGet$ticketNumber());
        unmanagedCopy.realmSet$siteId(realmSource.realmGet$siteId());
        unmanagedCopy.realmSet$neId(realmSource.realmGet$neId());
        unmanagedCopy.realmSet$requestor(realmSource.realmGet$requestor());
        unmanagedCopy.realmSet$requestTime(realmSource.realmGet$requestTime());
        unmanagedCopy.realmSet$ticketRole(realmSource.realmGet$ticketRole());
        unmanagedCopy.realmSet$requestTypeName(realmSource.realmGet$requestTypeName());
        unmanagedCopy.realmSet$requestTypeCode(realmSource.realmGet$requestTypeCode());
        unmanagedCopy.realmSet$requestTypeGroup(realmSource.realmGet$requestTypeGroup());
        unmanagedCopy.realmSet$isTakenOver(realmSource.realmGet$isTakenOver());
        unmanagedCopy.realmSet$isFollowed(realmSource.realmGet$isFollowed());
        unmanagedCopy.realmSet$statusName(realmSource.realmGet$statusName());
        unmanagedCopy.realmSet$statusCode(realmSource.realmGet$statusCode());
        unmanagedCopy.realmSet$workingPermitId(realmSource.realmGet$workingPermitId());
        unmanagedCopy.realmSet$needWorkingPermit(realmSource.realmGet$needWorkingPermit());

        return unmanagedObject;
    }

    /**
     * Column indexes for ETSAOfflineTicket, looked up by field name in the schema passed to the
     * constructor. Every getter, setter and insert path addresses cells through these.
     */
    static final class a_2 extends ColumnInfo {
        long ticketIdIndex;
        long ticketNumberIndex;
        long siteIdIndex;
        long neIdIndex;
        long requestorIndex;
        long requestTimeIndex;
        long ticketRoleIndex;
        long requestTypeNameIndex;
        long requestTypeCodeIndex;
        long requestTypeGroupIndex;
        long isTakenOverIndex;
        long isFollowedIndex;
        long statusNameIndex;
        long statusCodeIndex;
        long workingPermitIdIndex;
        long needWorkingPermitIndex;

        a_2(OsSchemaInfo schemaInfo) {
            // 16 matches the field count in createExpectedObjectSchemaInfo.
            super(16);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ETSAOfflineTicket");
            this.ticketIdIndex = b("ticketId", "ticketId", objectSchemaInfo);
            this.ticketNumberIndex = b("ticketNumber", "ticketNumber", objectSchemaInfo);
            this.siteIdIndex = b("siteId", "siteId", objectSchemaInfo);
            this.neIdIndex = b("neId", "neId", objectSchemaInfo);
            this.requestorIndex = b("requestor", "requestor", objectSchemaInfo);
            this.requestTimeIndex = b("requestTime", "requestTime", objectSchemaInfo);
            this.ticketRoleIndex = b("ticketRole", "ticketRole", objectSchemaInfo);
            this.requestTypeNameIndex = b("requestTypeName", "requestTypeName", objectSchemaInfo);
            this.requestTypeCodeIndex = b("requestTypeCode", "requestTypeCode", objectSchemaInfo);
            this.requestTypeGroupIndex = b("requestTypeGroup", "requestTypeGroup", objectSchemaInfo);
            this.isTakenOverIndex = b("isTakenOver", "isTakenOver", objectSchemaInfo);
            this.isFollowedIndex = b("isFollowed", "isFollowed", objectSchemaInfo);
            this.statusNameIndex = b("statusName", "statusName", objectSchemaInfo);
            this.statusCodeIndex = b("statusCode", "statusCode", objectSchemaInfo);
            this.workingPermitIdIndex = b("workingPermitId", "workingPermitId", objectSchemaInfo);
            this.needWorkingPermitIndex = b("needWorkingPermit", "needWorkingPermit", objectSchemaInfo);
        }

        /**
         * Copies every index from src to dst. A field added to a_2 must also be copied here, or
         * dst keeps its old index for it.
         */
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final a_2 src1 = (a_2) src;
            final a_2 dst1 = (a_2) dst;
            dst1.ticketIdIndex = src1.ticketIdIndex;
            dst1.ticketNumberIndex = src1.ticketNumberIndex;
            dst1.siteIdIndex = src1.siteIdIndex;
            dst1.neIdIndex = src1.neIdIndex;
            dst1.requestorIndex = src1.requestorIndex;
            dst1.requestTimeIndex = src1.requestTimeIndex;
            dst1.ticketRoleIndex = src1.ticketRoleIndex;
            dst1.requestTypeNameIndex = src1.requestTypeNameIndex;
            dst1.requestTypeCodeIndex = src1.requestTypeCodeIndex;
            dst1.requestTypeGroupIndex = src1.requestTypeGroupIndex;
            dst1.isTakenOverIndex = src1.isTakenOverIndex;
            dst1.isFollowedIndex = src1.isFollowedIndex;
            dst1.statusNameIndex = src1.statusNameIndex;
            dst1.statusCodeIndex = src1.statusCodeIndex;
            dst1.workingPermitIdIndex = src1.workingPermitIdIndex;
            dst1.needWorkingPermitIndex = src1.needWorkingPermitIndex;
        }
    }
}
