package io.realm;

import id.mit.ineom.m.android.db.RealmInteger;
import id.mit.ineom.m.android.db.Tooltip;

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
 * Managed form of Tooltip. Each realmGet$/realmSet$ override reads or writes the bound row through
 * proxyState and columnInfo instead of the Tooltip fields. The static methods move Tooltip data
 * between unmanaged objects, JSON and the realm.
 */
public class TooltipRealmProxy extends Tooltip
    implements RealmObjectProxy, TooltipRealmProxyInterface {

    /**
     * Column indices of the "Tooltip" table, one long per persisted field, looked up by field name
     * from the schema.
     */
    static final class a_2 extends ColumnInfo {
        long idIndex;
        long titleIndex;
        long descriptionIndex;
        long infoTypeIndex;
        long infoTypeCodeIndex;
        long expiredTimeIndex;
        long minVersionIndex;
        long paramsIndex;
        long platformIndex;
        long orderIndex;
        long isActiveIndex;
        long buttonLabelIndex;
        long isUseButtonIndex;
        long backgroudStartGradientIndex;
        long backgroudEndGradientIndex;
        long iconUrlIndex;
        long tooltipVersionIndex;
        long applicationNameIndex;
        long appIdIndex;
        long groupCodeIndex;
        long listOfDataSourceIdIndex;
        long dataSourceIdIndex;
        long isActionCompleteIndex;

        a_2(OsSchemaInfo schemaInfo) {
            // 23 is the field count and must match the count in createExpectedObjectSchemaInfo.
            super(23);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Tooltip");
            this.idIndex = this.b("id", "id", objectSchemaInfo);
            this.titleIndex = this.b("title", "title", objectSchemaInfo);
            this.descriptionIndex = this.b("description", "description", objectSchemaInfo);
            this.infoTypeIndex = this.b("infoType", "infoType", objectSchemaInfo);
            this.infoTypeCodeIndex = this.b("infoTypeCode", "infoTypeCode", objectSchemaInfo);
            this.expiredTimeIndex = this.b("expiredTime", "expiredTime", objectSchemaInfo);
            this.minVersionIndex = this.b("minVersion", "minVersion", objectSchemaInfo);
            this.paramsIndex = this.b("params", "params", objectSchemaInfo);
            this.platformIndex = this.b("platform", "platform", objectSchemaInfo);
            this.orderIndex = this.b("order", "order", objectSchemaInfo);
            this.isActiveIndex = this.b("isActive", "isActive", objectSchemaInfo);
            this.buttonLabelIndex = this.b("buttonLabel", "buttonLabel", objectSchemaInfo);
            this.isUseButtonIndex = this.b("isUseButton", "isUseButton", objectSchemaInfo);
            this.backgroudStartGradientIndex = this.b("backgroudStartGradient", "backgroudStartGradient", objectSchemaInfo);
            this.backgroudEndGradientIndex = this.b("backgroudEndGradient", "backgroudEndGradient", objectSchemaInfo);
            this.iconUrlIndex = this.b("iconUrl", "iconUrl", objectSchemaInfo);
            this.tooltipVersionIndex = this.b("tooltipVersion", "tooltipVersion", objectSchemaInfo);
            this.applicationNameIndex = this.b("applicationName", "applicationName", objectSchemaInfo);
            this.appIdIndex = this.b("appId", "appId", objectSchemaInfo);
            this.groupCodeIndex = this.b("groupCode", "groupCode", objectSchemaInfo);
            this.listOfDataSourceIdIndex = this.b("listOfDataSourceId", "listOfDataSourceId", objectSchemaInfo);
            this.dataSourceIdIndex = this.b("dataSourceId", "dataSourceId", objectSchemaInfo);
            this.isActionCompleteIndex = this.b("isActionComplete", "isActionComplete", objectSchemaInfo);
        }

        // Copies all column indices from src into dst.
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {

            // Both arguments must be a_2; any other ColumnInfo fails here with ClassCastException.
            a_2 srcInfo = (a_2) src;
            a_2 dstInfo = (a_2) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.titleIndex = srcInfo.titleIndex;
            dstInfo.descriptionIndex = srcInfo.descriptionIndex;
            dstInfo.infoTypeIndex = srcInfo.infoTypeIndex;
            dstInfo.infoTypeCodeIndex = srcInfo.infoTypeCodeIndex;
            dstInfo.expiredTimeIndex = srcInfo.expiredTimeIndex;
            dstInfo.minVersionIndex = srcInfo.minVersionIndex;
            dstInfo.paramsIndex = srcInfo.paramsIndex;
            dstInfo.platformIndex = srcInfo.platformIndex;
            dstInfo.orderIndex = srcInfo.orderIndex;
            dstInfo.isActiveIndex = srcInfo.isActiveIndex;
            dstInfo.buttonLabelIndex = srcInfo.buttonLabelIndex;
            dstInfo.isUseButtonIndex = srcInfo.isUseButtonIndex;
            dstInfo.backgroudStartGradientIndex = srcInfo.backgroudStartGradientIndex;
            dstInfo.backgroudEndGradientIndex = srcInfo.backgroudEndGradientIndex;
            dstInfo.iconUrlIndex = srcInfo.iconUrlIndex;
            dstInfo.tooltipVersionIndex = srcInfo.tooltipVersionIndex;
            dstInfo.applicationNameIndex = srcInfo.applicationNameIndex;
            dstInfo.appIdIndex = srcInfo.appIdIndex;
            dstInfo.groupCodeIndex = srcInfo.groupCodeIndex;
            dstInfo.listOfDataSourceIdIndex = srcInfo.listOfDataSourceIdIndex;
            dstInfo.dataSourceIdIndex = srcInfo.dataSourceIdIndex;
            dstInfo.isActionCompleteIndex = srcInfo.isActionCompleteIndex;
        }
    }

    /**
     * Built once when the class initializes. getExpectedObjectSchemaInfo hands out this same
     * instance every time.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private a_2 columnInfo;
    private ProxyState<Tooltip> proxyState;
    /**
     * Set by realmGet$listOfDataSourceId on first use and reused after that.
     */
    private RealmList<RealmInteger> listOfDataSourceIdList;

    TooltipRealmProxy() {
        this.proxyState.p();
    }

    // Binds this proxy to the realm, row and column info of the current object context.
    @Override
    public void Y5() {
        // A non-null proxyState marks the proxy as bound. Later calls leave columnInfo and
        // proxyState as they are.
        if (this.proxyState != null) {
            return;
        }

        // The values come from BaseRealm.D.get(). The static methods below fill that context with
        // g(...) before new TooltipRealmProxy() and call a() afterwards.
        final BaseRealm.RealmObjectContext context =
                BaseRealm.D.get();
        this.columnInfo = (a_2) context.c();
        this.proxyState = new ProxyState<>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        this.proxyState.f().h();
        // l0() returns a wider number that the cast narrows to int. Values written through this
        // class fit, because every int setter and the builder take an int.
        return (int) (this.proxyState.g().l0(this.columnInfo.idIndex));
    }

    @Override
    public void realmSet$id(int value) {
        // id is the primary key. In the i() branch the call returns without writing. Otherwise,
        // after f().h(), it always throws, so the id of a managed object never changes through
        // this setter.
        if (this.proxyState.i()) {
            return;
        }
        this.proxyState.f().h();
        throw new RealmException(
                "Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        this.proxyState.f().h();
        return (java.lang.String) this.proxyState.g().B0(this.columnInfo.titleIndex);
    }

    @Override
    public void realmSet$title(String value) {
        // Pattern shared by all setters: when i() is true, the value goes to the row's table at
        // the row index from H0(), and nothing is written when d() is false. Otherwise f().h()
        // runs first and the row itself is written.
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.j().Q(this.columnInfo.titleIndex, row.H0(), true);
            } else {
                row.j().R(this.columnInfo.titleIndex, row.H0(), value, true);
            }
            return;
        }
        this.proxyState.f().h();

        // Null and non-null take different calls: B() for null and e() for a string. The column is
        // declared nullable, so both are allowed.
        if (value == null) {
            this.proxyState.g().B(this.columnInfo.titleIndex);
            return;
        }
        this.proxyState.g().e(this.columnInfo.titleIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$description() {
        this.proxyState.f().h();
        return (java.lang.String) this.proxyState.g().B0(this.columnInfo.descriptionIndex);
    }

    @Override
    public void realmSet$description(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.j().Q(this.columnInfo.descriptionIndex, row.H0(), true);
            } else {
                row.j().R(this.columnInfo.descriptionIndex, row.H0(), value, true);
            }
            return;
        }
        this.proxyState.f().h();

        if (value == null) {
            this.proxyState.g().B(this.columnInfo.descriptionIndex);
            return;
        }
        this.proxyState.g().e(this.columnInfo.descriptionIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$infoType() {
        this.proxyState.f().h();
        return (int) (this.proxyState.g().l0(this.columnInfo.infoTypeIndex));
    }

    @Override
    public void realmSet$infoType(int value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            row.j().P(this.columnInfo.infoTypeIndex, row.H0(), value, true);
            return;
        }
        this.proxyState.f().h();

        this.proxyState.g().p(this.columnInfo.infoTypeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$infoTypeCode() {
        this.proxyState.f().h();
        return (java.lang.String) this.proxyState.g().B0(this.columnInfo.infoTypeCodeIndex);
    }

    @Override
    public void realmSet$infoTypeCode(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.j().Q(this.columnInfo.infoTypeCodeIndex, row.H0(), true);
            } else {
                row.j().R(this.columnInfo.infoTypeCodeIndex, row.H0(), value, true);
            }
            return;
        }
        this.proxyState.f().h();

        if (value == null) {
            this.proxyState.g().B(this.columnInfo.infoTypeCodeIndex);
            return;
        }
        this.proxyState.g().e(this.columnInfo.infoTypeCodeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$expiredTime() {
        this.proxyState.f().h();
        return (long) (this.proxyState.g().l0(this.columnInfo.expiredTimeIndex));
    }

    @Override
    public void realmSet$expiredTime(long value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            row.j().P(this.columnInfo.expiredTimeIndex, row.H0(), value, true);
            return;
        }
        this.proxyState.f().h();

        this.proxyState.g().p(this.columnInfo.expiredTimeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$minVersion() {
        this.proxyState.f().h();

        // minVersion is a nullable column, so q() is asked first and null is returned when it
        // reports true. l0() yields a primitive that cannot carry null.
        if (this.proxyState.g().q(this.columnInfo.minVersionIndex)) {
            return null;
        }

        return (int) this.proxyState.g().l0(this.columnInfo.minVersionIndex);
    }

    @Override
    public void realmSet$minVersion(Integer value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.j().Q(this.columnInfo.minVersionIndex, row.H0(), true);
            } else {
                row.j().P(this.columnInfo.minVersionIndex, row.H0(), value, true);
            }
            return;
        }
        this.proxyState.f().h();

        if (value == null) {
            this.proxyState.g().B(this.columnInfo.minVersionIndex);
            return;
        }
        this.proxyState.g().p(this.columnInfo.minVersionIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$params() {
        this.proxyState.f().h();
        return (java.lang.String) this.proxyState.g().B0(this.columnInfo.paramsIndex);
    }

    @Override
    public void realmSet$params(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.j().Q(this.columnInfo.paramsIndex, row.H0(), true);
            } else {
                row.j().R(this.columnInfo.paramsIndex, row.H0(), value, true);
            }
            return;
        }
        this.proxyState.f().h();

        if (value == null) {
            this.proxyState.g().B(this.columnInfo.paramsIndex);
            return;
        }
        this.proxyState.g().e(this.columnInfo.paramsIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$platform() {
        this.proxyState.f().h();
        return (java.lang.String) this.proxyState.g().B0(this.columnInfo.platformIndex);
    }

    @Override
    public void realmSet$platform(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.j().Q(this.columnInfo.platformIndex, row.H0(), true);
            } else {
                row.j().R(this.columnInfo.platformIndex, row.H0(), value, true);
            }
            return;
        }
        this.proxyState.f().h();

        if (value == null) {
            this.proxyState.g().B(this.columnInfo.platformIndex);
            return;
        }
        this.proxyState.g().e(this.columnInfo.platformIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$order() {
        this.proxyState.f().h();
        return (int) (this.proxyState.g().l0(this.columnInfo.orderIndex));
    }

    @Override
    public void realmSet$order(int value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            row.j().P(this.columnInfo.orderIndex, row.H0(), value, true);
            return;
        }
        this.proxyState.f().h();

        this.proxyState.g().p(this.columnInfo.orderIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$isActive() {
        this.proxyState.f().h();
        return (int) (this.proxyState.g().l0(this.columnInfo.isActiveIndex));
    }

    @Override
    public void realmSet$isActive(int value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            row.j().P(this.columnInfo.isActiveIndex, row.H0(), value, true);
            return;
        }
        this.proxyState.f().h();

        this.proxyState.g().p(this.columnInfo.isActiveIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$buttonLabel() {
        this.proxyState.f().h();
        return (java.lang.String) this.proxyState.g().B0(this.columnInfo.buttonLabelIndex);
    }

    @Override
    public void realmSet$buttonLabel(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.j().Q(this.columnInfo.buttonLabelIndex, row.H0(), true);
            } else {
                row.j().R(this.columnInfo.buttonLabelIndex, row.H0(), value, true);
            }
            return;
        }
        this.proxyState.f().h();

        if (value == null) {
            this.proxyState.g().B(this.columnInfo.buttonLabelIndex);
            return;
        }
        this.proxyState.g().e(this.columnInfo.buttonLabelIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$isUseButton() {
        this.proxyState.f().h();
        return (int) (this.proxyState.g().l0(this.columnInfo.isUseButtonIndex));
    }

    @Override
    public void realmSet$isUseButton(int value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            row.j().P(this.columnInfo.isUseButtonIndex, row.H0(), value, true);
            return;
        }
        this.proxyState.f().h();

        this.proxyState.g().p(this.columnInfo.isUseButtonIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$backgroudStartGradient() {
        this.proxyState.f().h();
        return (java.lang.String) this.proxyState.g().B0(this.columnInfo.backgroudStartGradientIndex);
    }

    @Override
    public void realmSet$backgroudStartGradient(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.j().Q(this.columnInfo.backgroudStartGradientIndex, row.H0(), true);
            } else {
                row.j().R(this.columnInfo.backgroudStartGradientIndex, row.H0(), value, true);
            }
            return;
        }
        this.proxyState.f().h();

        if (value == null) {
            this.proxyState.g().B(this.columnInfo.backgroudStartGradientIndex);
            return;
        }
        this.proxyState.g().e(this.columnInfo.backgroudStartGradientIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$backgroudEndGradient() {
        this.proxyState.f().h();
        return (java.lang.String) this.proxyState.g().B0(this.columnInfo.backgroudEndGradientIndex);
    }

    @Override
    public void realmSet$backgroudEndGradient(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.j().Q(this.columnInfo.backgroudEndGradientIndex, row.H0(), true);
            } else {
                row.j().R(this.columnInfo.backgroudEndGradientIndex, row.H0(), value, true);
            }
            return;
        }
        this.proxyState.f().h();

        if (value == null) {
            this.proxyState.g().B(this.columnInfo.backgroudEndGradientIndex);
            return;
        }
        this.proxyState.g().e(this.columnInfo.backgroudEndGradientIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$iconUrl() {
        this.proxyState.f().h();
        return (java.lang.String) this.proxyState.g().B0(this.columnInfo.iconUrlIndex);
    }

    @Override
    public void realmSet$iconUrl(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.j().Q(this.columnInfo.iconUrlIndex, row.H0(), true);
            } else {
                row.j().R(this.columnInfo.iconUrlIndex, row.H0(), value, true);
            }
            return;
        }
        this.proxyState.f().h();

        if (value == null) {
            this.proxyState.g().B(this.columnInfo.iconUrlIndex);
            return;
        }
        this.proxyState.g().e(this.columnInfo.iconUrlIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$tooltipVersion() {
        this.proxyState.f().h();

        if (this.proxyState.g().q(this.columnInfo.tooltipVersionIndex)) {
            return null;
        }

        return (int) this.proxyState.g().l0(this.columnInfo.tooltipVersionIndex);
    }

    @Override
    public void realmSet$tooltipVersion(Integer value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.j().Q(this.columnInfo.tooltipVersionIndex, row.H0(), true);
            } else {
                row.j().P(this.columnInfo.tooltipVersionIndex, row.H0(), value, true);
            }
            return;
        }
        this.proxyState.f().h();

        if (value == null) {
            this.proxyState.g().B(this.columnInfo.tooltipVersionIndex);
            return;
        }
        this.proxyState.g().p(this.columnInfo.tooltipVersionIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$applicationName() {
        this.proxyState.f().h();
        return (java.lang.String) this.proxyState.g().B0(this.columnInfo.applicationNameIndex);
    }

    @Override
    public void realmSet$applicationName(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.j().Q(this.columnInfo.applicationNameIndex, row.H0(), true);
            } else {
                row.j().R(this.columnInfo.applicationNameIndex, row.H0(), value, true);
            }
            return;
        }
        this.proxyState.f().h();

        if (value == null) {
            this.proxyState.g().B(this.columnInfo.applicationNameIndex);
            return;
        }
        this.proxyState.g().e(this.columnInfo.applicationNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$appId() {
        this.proxyState.f().h();
        return (java.lang.String) this.proxyState.g().B0(this.columnInfo.appIdIndex);
    }

    @Override
    public void realmSet$appId(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.j().Q(this.columnInfo.appIdIndex, row.H0(), true);
            } else {
                row.j().R(this.columnInfo.appIdIndex, row.H0(), value, true);
            }
            return;
        }
        this.proxyState.f().h();

        if (value == null) {
            this.proxyState.g().B(this.columnInfo.appIdIndex);
            return;
        }
        this.proxyState.g().e(this.columnInfo.appIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$groupCode() {
        this.proxyState.f().h();
        return (java.lang.String) this.proxyState.g().B0(this.columnInfo.groupCodeIndex);
    }

    @Override
    public void realmSet$groupCode(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.j().Q(this.columnInfo.groupCodeIndex, row.H0(), true);
            } else {
                row.j().R(this.columnInfo.groupCodeIndex, row.H0(), value, true);
            }
            return;
        }
        this.proxyState.f().h();

        if (value == null) {
            this.proxyState.g().B(this.columnInfo.groupCodeIndex);
            return;
        }
        this.proxyState.g().e(this.columnInfo.groupCodeIndex, value);
    }

    @Override
    public RealmList<RealmInteger> realmGet$listOfDataSourceId() {
        this.proxyState.f().h();
        // The RealmList wrapper is built on first use and cached in listOfDataSourceIdList. Later
        // calls return the same instance over the same OsList.
        if (this.listOfDataSourceIdList != null) {
            return this.listOfDataSourceIdList;
        }
        Class clazz = RealmInteger.class;
        OsList osList = this.proxyState.g().m0(this.columnInfo.listOfDataSourceIdIndex);
        this.listOfDataSourceIdList = new RealmList<RealmInteger>(clazz, osList, this.proxyState.f());
        return this.listOfDataSourceIdList;
    }

    @Override
    public void realmSet$listOfDataSourceId(RealmList<RealmInteger> value) {
        if (this.proxyState.i()) {
            // The call returns without writing when d() is false, or when "listOfDataSourceId" is
            // among the names in proxyState.e(). createOrUpdateUsingJsonObject puts this same
            // string into excludeFields when the JSON carries the list.
            if (!this.proxyState.d() || this.proxyState.e().contains("listOfDataSourceId")) {
                return;
            }
            // An unmanaged list has its unmanaged elements copied into the realm first.
            if (value != null && !value.F1()) {
                Realm realm = (Realm) this.proxyState.f();
                RealmList<RealmInteger> outerList = new RealmList<>();
                Iterator<RealmInteger> item = value.iterator();
                while (item.hasNext()) {
                    RealmInteger obj = item.next();
                    if (obj != null) {
                        // Elements already managed are kept as they are, and null elements are
                        // kept as null. Only unmanaged elements are replaced, by what realm.W
                        // returns for them.
                        if (RealmObject.isManaged(obj)) {
                            outerList.add(obj);
                            continue;
                        }
                        outerList.add(realm.W(obj));
                        continue;
                    }
                    outerList.add(obj);
                }
                value = outerList;
            }
        }
        this.proxyState.f().h();
        OsList osList = this.proxyState.g().m0(this.columnInfo.listOfDataSourceIdIndex);
        // When the new list and the stored list have the same length, each element is written by
        // position with a0(i, …) rather than through N() and l(). Example: stored 4, new 4, so
        // positions 0 to 3 are overwritten. Stored 4, new 1: the code below runs N() and then
        // passes the single element to l().
        if (value != null && value.size() == osList.d0()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmInteger linkedObject = value.get(i);
                this.proxyState.c(linkedObject);
                osList.a0(i, ((RealmObjectProxy)linkedObject).l3().g().H0());
            }
            return;
        }
        osList.N();
        // A null value reaches N() and then returns without passing anything to l().
        if (value == null) {
            return;
        }
        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            RealmInteger linkedObject = value.get(i);
            this.proxyState.c(linkedObject);
            osList.l(((RealmObjectProxy)linkedObject).l3().g().H0());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$dataSourceId() {
        this.proxyState.f().h();
        return (int) (this.proxyState.g().l0(this.columnInfo.dataSourceIdIndex));
    }

    @Override
    public void realmSet$dataSourceId(int value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            row.j().P(this.columnInfo.dataSourceIdIndex, row.H0(), value, true);
            return;
        }
        this.proxyState.f().h();

        this.proxyState.g().p(this.columnInfo.dataSourceIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isActionComplete() {
        this.proxyState.f().h();
        return (boolean) (this.proxyState.g().j0(this.columnInfo.isActionCompleteIndex));
    }

    @Override
    public void realmSet$isActionComplete(boolean value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            row.j().K(this.columnInfo.isActionCompleteIndex, row.H0(), value, true);
            return;
        }
        this.proxyState.f().h();

        this.proxyState.g().d0(this.columnInfo.isActionCompleteIndex, value);
    }

    @Override
    public ProxyState<?> l3() {
        return this.proxyState;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 23 must equal the number of c() and b() calls below and the 23 passed in a_2's
        // constructor. A field added in one place needs the others, the copy in a_2.c and every
        // static method here.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Tooltip", false, 23, 0);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        // The first flag is true only for id, whose setter refuses changes as the primary key. The
        // last flag is true exactly for the primitive fields (int, long, boolean), whose JSON null
        // throws. String fields and the Integer fields minVersion and tooltipVersion have it false
        // and accept null.
        builder.c("", "id", integerType, true, false, true);
        RealmFieldType stringType = RealmFieldType.STRING;
        builder.c("", "title", stringType, false, false, false);
        builder.c("", "description", stringType, false, false, false);
        builder.c("", "infoType", integerType, false, false, true);
        builder.c("", "infoTypeCode", stringType, false, false, false);
        builder.c("", "expiredTime", integerType, false, false, true);
        builder.c("", "minVersion", integerType, false, false, false);
        builder.c("", "params", stringType, false, false, false);
        builder.c("", "platform", stringType, false, false, false);
        builder.c("", "order", integerType, false, false, true);
        builder.c("", "isActive", integerType, false, false, true);
        builder.c("", "buttonLabel", stringType, false, false, false);
        builder.c("", "isUseButton", integerType, false, false, true);
        builder.c("", "backgroudStartGradient", stringType, false, false, false);
        builder.c("", "backgroudEndGradient", stringType, false, false, false);
        builder.c("", "iconUrl", stringType, false, false, false);
        builder.c("", "tooltipVersion", integerType, false, false, false);
        builder.c("", "applicationName", stringType, false, false, false);
        builder.c("", "appId", stringType, false, false, false);
        builder.c("", "groupCode", stringType, false, false, false);
        // The list column refers to its element class by the name "RealmInteger", so it is
        // declared through b() rather than c().
        builder.b("", "listOfDataSourceId", RealmFieldType.LIST, "RealmInteger");
        builder.c("", "dataSourceId", integerType, false, false, true);
        builder.c("", "isActionComplete", RealmFieldType.BOOLEAN, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Creates or updates a Tooltip from json. With update and a matching id the existing row is
     * reused; otherwise a new object is created keyed by id. Absent keys leave a field as it was.
     * A JSON null clears a nullable field and throws IllegalArgumentException for a non-nullable
     * one.
     */
    public static Tooltip createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        Tooltip obj = null;
        List<String> excludeFields = new ArrayList<>(1);
        if (update) {
            Table table = realm.R0(Tooltip.class);
            long pkColumnIndex = ((a_2) realm.v().i(Tooltip.class)).idIndex;
            long rowIndex = -1;
            // org.json's isNull is true both for a missing key and for JSON null, so either case
            // skips the lookup. rowIndex then stays -1 and the object is created below.
            if (!json.isNull("id")) {
                // The lookup reads id with getLong, while creation below reads it with getInt.
                rowIndex = table.h(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != -1) {
                BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
                // The proxy is built while the context holds this realm, the row and the Tooltip
                // column info. a() sits in finally, so it runs even if construction throws.
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.v().i(Tooltip.class), false, Collections.emptyList());
                    obj = new TooltipRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // On a new object the list is left out of creation whenever the JSON has the key,
            // because it is filled element by element further down.
            if (json.has("listOfDataSourceId")) {
                excludeFields.add("listOfDataSourceId");
            }
            // Creation needs the id key. A JSON null id is passed on as a null key; a missing id
            // throws IllegalArgumentException.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (TooltipRealmProxy) realm.p0(Tooltip.class, null, true, excludeFields);
                } else {
                    obj = (TooltipRealmProxy) realm.p0(Tooltip.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        final Tooltip objProxy = obj;
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((String) json.getString("description"));
            }
        }
        // Rule for every primitive field: an absent key leaves the value untouched, and an
        // explicit JSON null throws IllegalArgumentException instead of writing a default.
        if (json.has("infoType")) {
            if (json.isNull("infoType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'infoType' to null.");
            } else {
                objProxy.realmSet$infoType((int) json.getInt("infoType"));
            }
        }
        if (json.has("infoTypeCode")) {
            if (json.isNull("infoTypeCode")) {
                objProxy.realmSet$infoTypeCode(null);
            } else {
                objProxy.realmSet$infoTypeCode((String) json.getString("infoTypeCode"));
            }
        }
        if (json.has("expiredTime")) {
            if (json.isNull("expiredTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'expiredTime' to null.");
            } else {
                objProxy.realmSet$expiredTime((long) json.getLong("expiredTime"));
            }
        }
        if (json.has("minVersion")) {
            if (json.isNull("minVersion")) {
                objProxy.realmSet$minVersion(null);
            } else {
                objProxy.realmSet$minVersion((int) json.getInt("minVersion"));
            }
        }
        if (json.has("params")) {
            if (json.isNull("params")) {
                objProxy.realmSet$params(null);
            } else {
                objProxy.realmSet$params((String) json.getString("params"));
            }
        }
        if (json.has("platform")) {
            if (json.isNull("platform")) {
                objProxy.realmSet$platform(null);
            } else {
                objProxy.realmSet$platform((String) json.getString("platform"));
            }
        }
        if (json.has("order")) {
            if (json.isNull("order")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'order' to null.");
            } else {
                objProxy.realmSet$order((int) json.getInt("order"));
            }
        }
        if (json.has("isActive")) {
            if (json.isNull("isActive")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isActive' to null.");
            } else {
                objProxy.realmSet$isActive((int) json.getInt("isActive"));
            }
        }
        if (json.has("buttonLabel")) {
            if (json.isNull("buttonLabel")) {
                objProxy.realmSet$buttonLabel(null);
            } else {
                objProxy.realmSet$buttonLabel((String) json.getString("buttonLabel"));
            }
        }
        if (json.has("isUseButton")) {
            if (json.isNull("isUseButton")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isUseButton' to null.");
            } else {
                objProxy.realmSet$isUseButton((int) json.getInt("isUseButton"));
            }
        }
        if (json.has("backgroudStartGradient")) {
            if (json.isNull("backgroudStartGradient")) {
                objProxy.realmSet$backgroudStartGradient(null);
            } else {
                objProxy.realmSet$backgroudStartGradient((String) json.getString("backgroudStartGradient"));
            }
        }
        if (json.has("backgroudEndGradient")) {
            if (json.isNull("backgroudEndGradient")) {
                objProxy.realmSet$backgroudEndGradient(null);
            } else {
                objProxy.realmSet$backgroudEndGradient((String) json.getString("backgroudEndGradient"));
            }
        }
        if (json.has("iconUrl")) {
            if (json.isNull("iconUrl")) {
                objProxy.realmSet$iconUrl(null);
            } else {
                objProxy.realmSet$iconUrl((String) json.getString("iconUrl"));
            }
        }
        if (json.has("tooltipVersion")) {
            if (json.isNull("tooltipVersion")) {
                objProxy.realmSet$tooltipVersion(null);
            } else {
                objProxy.realmSet$tooltipVersion((int) json.getInt("tooltipVersion"));
            }
        }
        if (json.has("applicationName")) {
            if (json.isNull("applicationName")) {
                objProxy.realmSet$applicationName(null);
            } else {
                objProxy.realmSet$applicationName((String) json.getString("applicationName"));
            }
        }
        if (json.has("appId")) {
            if (json.isNull("appId")) {
                objProxy.realmSet$appId(null);
            } else {
                objProxy.realmSet$appId((String) json.getString("appId"));
            }
        }
        if (json.has("groupCode")) {
            if (json.isNull("groupCode")) {
                objProxy.realmSet$groupCode(null);
            } else {
                objProxy.realmSet$groupCode((String) json.getString("groupCode"));
            }
        }
        if (json.has("listOfDataSourceId")) {
            if (json.isNull("listOfDataSourceId")) {
                // A JSON null list goes through the setter with null, which only runs N() and
                // writes no elements.
                objProxy.realmSet$listOfDataSourceId(null);
            } else {
                // An existing list is emptied first, so afterwards it holds exactly the array's
                // elements in array order. Every element must be a JSON object; getJSONObject
                // throws JSONException for anything else.
                objProxy.realmGet$listOfDataSourceId().clear();
                JSONArray array = json.getJSONArray("listOfDataSourceId");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is created or updated through RealmIntegerRealmProxy with the same update flag as
                    // this object.
                    RealmInteger item = RealmIntegerRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$listOfDataSourceId().add(item);
                }
            }
        }
        if (json.has("dataSourceId")) {
            if (json.isNull("dataSourceId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dataSourceId' to null.");
            } else {
                objProxy.realmSet$dataSourceId((int) json.getInt("dataSourceId"));
            }
        }
        if (json.has("isActionComplete")) {
            if (json.isNull("isActionComplete")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isActionComplete' to null.");
            } else {
                objProxy.realmSet$isActionComplete((boolean) json.getBoolean("isActionComplete"));
            }
        }
        // obj and objProxy refer to the same object, so every write above shows up in the returned
        // value.
        return obj;
    }

    /**
     * Returns the realm object for object, copying it into realm or, with update, overwriting the
     * row that holds the same id. cache maps source objects to realm objects already made during
     * this call tree.
     */
    public static Tooltip copyOrUpdate(Realm realm, a_2 columnInfo, Tooltip object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy)((Object)object);
            // Frozen objects skip both checks and are copied like unmanaged ones. So do proxies
            // whose proxyState.f() is null.
            if (!RealmObject.isFrozen(object) && cachedRealmObject.l3().f() != null) {
                BaseRealm otherRealm = cachedRealmObject.l3().f();
                // Both realms must have the same c. A source from a realm whose c differs is
                // rejected with IllegalArgumentException before the cache is read or anything is
                // copied.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same c and same path means the source already lives in this realm. It is
                // returned as is and no cache entry is made for it.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // A source already handled during this call tree returns the object made for it earlier.
        // One source object thus maps to one realm object even when it appears in several places.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Tooltip)cachedRealmObject;
        }
        Tooltip realmObject = null;
        boolean canUpdate = update;
        // With update, the row is looked up by id. If none exists, canUpdate turns false and
        // copy() runs. The caller's update flag is still passed to copy(), which hands it on to
        // the list elements.
        if (canUpdate) {
            Table table = realm.R0(Tooltip.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = table.h(pkColumnIndex, object.realmGet$id());
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new TooltipRealmProxy();
                    // The proxy for the existing row is cached before update() runs. Any later
                    // visit to the same source during this call reuses it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        // An id that already has a row has that row overwritten by update(). Otherwise copy()
        // creates a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's values and returns its proxy. A source already in cache
     * returns its earlier copy.
     */
    public static Tooltip copy(Realm realm, a_2 columnInfo, Tooltip newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Tooltip)cachedRealmObject;
        }
        Table table = realm.R0(Tooltip.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        Tooltip realmObjectSource = newObject;
        // The id from the source goes into the builder along with the other columns; the new row
        // is keyed by it.
        builder.h(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.n(columnInfo.titleIndex, realmObjectSource.realmGet$title());
        builder.n(columnInfo.descriptionIndex, realmObjectSource.realmGet$description());
        builder.h(columnInfo.infoTypeIndex, realmObjectSource.realmGet$infoType());
        builder.n(columnInfo.infoTypeCodeIndex, realmObjectSource.realmGet$infoTypeCode());
        builder.i(columnInfo.expiredTimeIndex, realmObjectSource.realmGet$expiredTime());
        builder.h(columnInfo.minVersionIndex, realmObjectSource.realmGet$minVersion());
        builder.n(columnInfo.paramsIndex, realmObjectSource.realmGet$params());
        builder.n(columnInfo.platformIndex, realmObjectSource.realmGet$platform());
        builder.h(columnInfo.orderIndex, realmObjectSource.realmGet$order());
        builder.h(columnInfo.isActiveIndex, realmObjectSource.realmGet$isActive());
        builder.n(columnInfo.buttonLabelIndex, realmObjectSource.realmGet$buttonLabel());
        builder.h(columnInfo.isUseButtonIndex, realmObjectSource.realmGet$isUseButton());
        builder.n(columnInfo.backgroudStartGradientIndex, realmObjectSource.realmGet$backgroudStartGradient());
        builder.n(columnInfo.backgroudEndGradientIndex, realmObjectSource.realmGet$backgroudEndGradient());
        builder.n(columnInfo.iconUrlIndex, realmObjectSource.realmGet$iconUrl());
        builder.h(columnInfo.tooltipVersionIndex, realmObjectSource.realmGet$tooltipVersion());
        builder.n(columnInfo.applicationNameIndex, realmObjectSource.realmGet$applicationName());
        builder.n(columnInfo.appIdIndex, realmObjectSource.realmGet$appId());
        builder.n(columnInfo.groupCodeIndex, realmObjectSource.realmGet$groupCode());
        builder.h(columnInfo.dataSourceIdIndex, realmObjectSource.realmGet$dataSourceId());
        builder.a(columnInfo.isActionCompleteIndex, realmObjectSource.realmGet$isActionComplete());
        // The row comes from builder.o(), and the proxy is built on it before the list is touched.
        // The list can only be filled through the managed getter of that proxy.
        TooltipRealmProxy realmObjectCopy = TooltipRealmProxy.createFromRow(realm, builder.o());
        // The copy is cached before the list elements are copied. Any element path that leads back
        // to newObject then finds this copy instead of creating a second row.
        cache.put(newObject, realmObjectCopy);
        RealmList<RealmInteger> listOfDataSourceIdList = realmObjectSource.realmGet$listOfDataSourceId();
        if (listOfDataSourceIdList != null) {
            RealmList<RealmInteger> listOfDataSourceIdRealmList = realmObjectCopy.realmGet$listOfDataSourceId();
            // The list on the new row is emptied first and then filled in source order.
            listOfDataSourceIdRealmList.clear();
            for (int i = 0; i < listOfDataSourceIdList.size(); i++) {
                RealmInteger listOfDataSourceIdItem = listOfDataSourceIdList.get(i);
                RealmInteger cachelistOfDataSourceId = (RealmInteger) cache.get(listOfDataSourceIdItem);
                if (cachelistOfDataSourceId != null) {
                    listOfDataSourceIdRealmList.add(cachelistOfDataSourceId);
                } else {
                    // Uncached elements go through RealmIntegerRealmProxy.copyOrUpdate with the caller's update flag
                    // and the column info that realm.v().i returns for RealmInteger.
                    listOfDataSourceIdRealmList.add(RealmIntegerRealmProxy.copyOrUpdate(realm, (RealmIntegerRealmProxy.a_2) realm.v().i(RealmInteger.class), listOfDataSourceIdItem, update, cache, flags));
                }
            }
        }
        return realmObjectCopy;
    }

    /**
     * Writes object as a row keyed by its id and returns the row index. Only columns with non-null
     * values are written, and the list is passed to l() element by element.
     */
    public static long insert(Realm realm, Tooltip object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            // A live object managed by a realm at the same path is not written again; its own row
            // index is returned. Frozen objects skip this and are written like unmanaged ones.
            if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                return proxy.l3().g().H0();
            }
        }
        Table table = realm.R0(Tooltip.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(Tooltip.class);
        long pkColumnIndex = columnInfo.idIndex;
        Number pkColumnIndexValue = Integer.valueOf(object.realmGet$id());
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        // A missing id creates a row keyed by that id. An id that already has a row goes to the
        // else branch, Table.T, instead of reusing the row. Only insertOrUpdate writes over
        // existing rows.
        if (rowIndex == -1) rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        else Table.T(pkColumnIndexValue);
        // The row index is cached before the list is written. Later references to the same object
        // in this insert reuse this row instead of inserting it again.
        cache.put(object, rowIndex);
        // Null strings and null Integers are not written here, so a newly created row keeps its
        // initial value for those columns. insertOrUpdate writes an explicit null instead.
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.infoTypeIndex, rowIndex, object.realmGet$infoType(), false);
        String realmGet$infoTypeCode = object.realmGet$infoTypeCode();
        if (realmGet$infoTypeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.infoTypeCodeIndex, rowIndex, realmGet$infoTypeCode, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.expiredTimeIndex, rowIndex, object.realmGet$expiredTime(), false);
        Number realmGet$minVersion = object.realmGet$minVersion();
        if (realmGet$minVersion != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.minVersionIndex, rowIndex, realmGet$minVersion.longValue(), false);
        }
        String realmGet$params = object.realmGet$params();
        if (realmGet$params != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paramsIndex, rowIndex, realmGet$params, false);
        }
        String realmGet$platform = object.realmGet$platform();
        if (realmGet$platform != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.platformIndex, rowIndex, realmGet$platform, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, rowIndex, object.realmGet$order(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isActiveIndex, rowIndex, object.realmGet$isActive(), false);
        String realmGet$buttonLabel = object.realmGet$buttonLabel();
        if (realmGet$buttonLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.buttonLabelIndex, rowIndex, realmGet$buttonLabel, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isUseButtonIndex, rowIndex, object.realmGet$isUseButton(), false);
        String realmGet$backgroudStartGradient = object.realmGet$backgroudStartGradient();
        if (realmGet$backgroudStartGradient != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.backgroudStartGradientIndex, rowIndex, realmGet$backgroudStartGradient, false);
        }
        String realmGet$backgroudEndGradient = object.realmGet$backgroudEndGradient();
        if (realmGet$backgroudEndGradient != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.backgroudEndGradientIndex, rowIndex, realmGet$backgroudEndGradient, false);
        }
        String realmGet$iconUrl = object.realmGet$iconUrl();
        if (realmGet$iconUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, realmGet$iconUrl, false);
        }
        Number realmGet$tooltipVersion = object.realmGet$tooltipVersion();
        if (realmGet$tooltipVersion != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.tooltipVersionIndex, rowIndex, realmGet$tooltipVersion.longValue(), false);
        }
        String realmGet$applicationName = object.realmGet$applicationName();
        if (realmGet$applicationName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.applicationNameIndex, rowIndex, realmGet$applicationName, false);
        }
        String realmGet$appId = object.realmGet$appId();
        if (realmGet$appId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appIdIndex, rowIndex, realmGet$appId, false);
        }
        String realmGet$groupCode = object.realmGet$groupCode();
        if (realmGet$groupCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupCodeIndex, rowIndex, realmGet$groupCode, false);
        }

        RealmList<RealmInteger> listOfDataSourceIdList = object.realmGet$listOfDataSourceId();
        if (listOfDataSourceIdList != null) {
            // Elements are passed to l() in order with no N() first, unlike insertOrUpdate. Each
            // uncached element is inserted through RealmIntegerRealmProxy.insert to get its row index; cached ones
            // reuse the index already recorded.
            OsList listOfDataSourceIdOsList = new OsList(table.x(rowIndex), columnInfo.listOfDataSourceIdIndex);
            for (RealmInteger listOfDataSourceIdItem : listOfDataSourceIdList) {
                Long cacheItemIndexlistOfDataSourceId = cache.get(listOfDataSourceIdItem);
                if (cacheItemIndexlistOfDataSourceId == null) {
                    cacheItemIndexlistOfDataSourceId = RealmIntegerRealmProxy.insert(realm, listOfDataSourceIdItem, cache);
                }
                listOfDataSourceIdOsList.l(cacheItemIndexlistOfDataSourceId);
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourceIdIndex, rowIndex, object.realmGet$dataSourceId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isActionCompleteIndex, rowIndex, object.realmGet$isActionComplete(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert, sharing one table pointer and one column info across all objects.
     * cache collects the row index of every object written or found.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(Tooltip.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(Tooltip.class);
        long pkColumnIndex = columnInfo.idIndex;
        Tooltip object = null;
        while (objects.hasNext()) {
            object = (Tooltip) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator is written once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                    // A live object managed by a realm at the same path is not rewritten. Only its
                    // existing row index is recorded.
                    cache.put(object, proxy.l3().g().H0());
                    continue;
                }
            }

            Number pkColumnIndexValue = Integer.valueOf(object.realmGet$id());
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            if (rowIndex == -1) rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
            else Table.T(pkColumnIndexValue);
            cache.put(object, rowIndex);
            String realmGet$title = object.realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
            }
            String realmGet$description = object.realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.infoTypeIndex, rowIndex, object.realmGet$infoType(), false);
            String realmGet$infoTypeCode = object.realmGet$infoTypeCode();
            if (realmGet$infoTypeCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.infoTypeCodeIndex, rowIndex, realmGet$infoTypeCode, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.expiredTimeIndex, rowIndex, object.realmGet$expiredTime(), false);
            Number realmGet$minVersion = object.realmGet$minVersion();
            if (realmGet$minVersion != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.minVersionIndex, rowIndex, realmGet$minVersion.longValue(), false);
            }
            String realmGet$params = object.realmGet$params();
            if (realmGet$params != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.paramsIndex, rowIndex, realmGet$params, false);
            }
            String realmGet$platform = object.realmGet$platform();
            if (realmGet$platform != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.platformIndex, rowIndex, realmGet$platform, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, rowIndex, object.realmGet$order(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.isActiveIndex, rowIndex, object.realmGet$isActive(), false);
            String realmGet$buttonLabel = object.realmGet$buttonLabel();
            if (realmGet$buttonLabel != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.buttonLabelIndex, rowIndex, realmGet$buttonLabel, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isUseButtonIndex, rowIndex, object.realmGet$isUseButton(), false);
            String realmGet$backgroudStartGradient = object.realmGet$backgroudStartGradient();
            if (realmGet$backgroudStartGradient != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.backgroudStartGradientIndex, rowIndex, realmGet$backgroudStartGradient, false);
            }
            String realmGet$backgroudEndGradient = object.realmGet$backgroudEndGradient();
            if (realmGet$backgroudEndGradient != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.backgroudEndGradientIndex, rowIndex, realmGet$backgroudEndGradient, false);
            }
            String realmGet$iconUrl = object.realmGet$iconUrl();
            if (realmGet$iconUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, realmGet$iconUrl, false);
            }
            Number realmGet$tooltipVersion = object.realmGet$tooltipVersion();
            if (realmGet$tooltipVersion != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.tooltipVersionIndex, rowIndex, realmGet$tooltipVersion.longValue(), false);
            }
            String realmGet$applicationName = object.realmGet$applicationName();
            if (realmGet$applicationName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.applicationNameIndex, rowIndex, realmGet$applicationName, false);
            }
            String realmGet$appId = object.realmGet$appId();
            if (realmGet$appId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.appIdIndex, rowIndex, realmGet$appId, false);
            }
            String realmGet$groupCode = object.realmGet$groupCode();
            if (realmGet$groupCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupCodeIndex, rowIndex, realmGet$groupCode, false);
            }

            RealmList<RealmInteger> listOfDataSourceIdList = object.realmGet$listOfDataSourceId();
            if (listOfDataSourceIdList != null) {
                OsList listOfDataSourceIdOsList = new OsList(table.x(rowIndex), columnInfo.listOfDataSourceIdIndex);
                for (RealmInteger listOfDataSourceIdItem : listOfDataSourceIdList) {
                    Long cacheItemIndexlistOfDataSourceId = cache.get(listOfDataSourceIdItem);
                    if (cacheItemIndexlistOfDataSourceId == null) {
                        cacheItemIndexlistOfDataSourceId = RealmIntegerRealmProxy.insert(realm, listOfDataSourceIdItem, cache);
                    }
                    listOfDataSourceIdOsList.l(cacheItemIndexlistOfDataSourceId);
                }
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.dataSourceIdIndex, rowIndex, object.realmGet$dataSourceId(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isActionCompleteIndex, rowIndex, object.realmGet$isActionComplete(), false);
        }
    }

    /**
     * Writes object as a row keyed by its id, reusing an existing row with that id. Nullable
     * columns get an explicit null when the source is null. Returns the row index.
     */
    public static long insertOrUpdate(Realm realm, Tooltip object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                // Same early return as insert. An object already in this realm is neither
                // rewritten nor cached.
                return proxy.l3().g().H0();
            }
        }
        Table table = realm.R0(Tooltip.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(Tooltip.class);
        long pkColumnIndex = columnInfo.idIndex;
        object.realmGet$id();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        // No else branch here. A row already holding this id is reused and overwritten rather than
        // treated as a duplicate.
        if (rowIndex == -1) rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        cache.put(object, rowIndex);
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.infoTypeIndex, rowIndex, object.realmGet$infoType(), false);
        String realmGet$infoTypeCode = object.realmGet$infoTypeCode();
        if (realmGet$infoTypeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.infoTypeCodeIndex, rowIndex, realmGet$infoTypeCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.infoTypeCodeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.expiredTimeIndex, rowIndex, object.realmGet$expiredTime(), false);
        Number realmGet$minVersion = object.realmGet$minVersion();
        if (realmGet$minVersion != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.minVersionIndex, rowIndex, realmGet$minVersion.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.minVersionIndex, rowIndex, false);
        }
        String realmGet$params = object.realmGet$params();
        if (realmGet$params != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paramsIndex, rowIndex, realmGet$params, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.paramsIndex, rowIndex, false);
        }
        String realmGet$platform = object.realmGet$platform();
        if (realmGet$platform != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.platformIndex, rowIndex, realmGet$platform, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.platformIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, rowIndex, object.realmGet$order(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isActiveIndex, rowIndex, object.realmGet$isActive(), false);
        String realmGet$buttonLabel = object.realmGet$buttonLabel();
        if (realmGet$buttonLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.buttonLabelIndex, rowIndex, realmGet$buttonLabel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.buttonLabelIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isUseButtonIndex, rowIndex, object.realmGet$isUseButton(), false);
        String realmGet$backgroudStartGradient = object.realmGet$backgroudStartGradient();
        if (realmGet$backgroudStartGradient != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.backgroudStartGradientIndex, rowIndex, realmGet$backgroudStartGradient, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.backgroudStartGradientIndex, rowIndex, false);
        }
        String realmGet$backgroudEndGradient = object.realmGet$backgroudEndGradient();
        if (realmGet$backgroudEndGradient != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.backgroudEndGradientIndex, rowIndex, realmGet$backgroudEndGradient, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.backgroudEndGradientIndex, rowIndex, false);
        }
        String realmGet$iconUrl = object.realmGet$iconUrl();
        if (realmGet$iconUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, realmGet$iconUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, false);
        }
        Number realmGet$tooltipVersion = object.realmGet$tooltipVersion();
        if (realmGet$tooltipVersion != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.tooltipVersionIndex, rowIndex, realmGet$tooltipVersion.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tooltipVersionIndex, rowIndex, false);
        }
        String realmGet$applicationName = object.realmGet$applicationName();
        if (realmGet$applicationName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.applicationNameIndex, rowIndex, realmGet$applicationName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.applicationNameIndex, rowIndex, false);
        }
        String realmGet$appId = object.realmGet$appId();
        if (realmGet$appId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appIdIndex, rowIndex, realmGet$appId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appIdIndex, rowIndex, false);
        }
        String realmGet$groupCode = object.realmGet$groupCode();
        if (realmGet$groupCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupCodeIndex, rowIndex, realmGet$groupCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupCodeIndex, rowIndex, false);
        }
        OsList listOfDataSourceIdOsList = new OsList(table.x(rowIndex), columnInfo.listOfDataSourceIdIndex);
        RealmList<RealmInteger> listOfDataSourceIdList = object.realmGet$listOfDataSourceId();
        // The list is written in place only when the stored list and the source list have the same
        // length; each element goes to position i through a0(i, …). Example: stored 3, source 3,
        // so positions 0, 1 and 2 are rewritten. Stored 3, source 2: the else branch runs N(),
        // then the 2 elements go through l() in order.
        if (listOfDataSourceIdList != null && listOfDataSourceIdList.size() == listOfDataSourceIdOsList.d0()) {
            for (int i = 0, objects = listOfDataSourceIdList.size(); i < objects; i++) {
                RealmInteger listOfDataSourceIdItem = listOfDataSourceIdList.get(i);
                Long cacheItemIndexlistOfDataSourceId = cache.get(listOfDataSourceIdItem);
                if (cacheItemIndexlistOfDataSourceId == null) {
                    // An element not yet in the cache is written first through RealmIntegerRealmProxy.insertOrUpdate
                    // to get its row index. A cached element reuses the index already recorded, so
                    // an element shared by several lists is written once per call.
                    cacheItemIndexlistOfDataSourceId = RealmIntegerRealmProxy.insertOrUpdate(realm, listOfDataSourceIdItem, cache);
                }
                listOfDataSourceIdOsList.a0(i, cacheItemIndexlistOfDataSourceId);
            }
        } else {
            // A null source list also takes this branch. Only N() runs and no element follows.
            listOfDataSourceIdOsList.N();
            if (listOfDataSourceIdList != null) {
                for (RealmInteger listOfDataSourceIdItem : listOfDataSourceIdList) {
                    Long cacheItemIndexlistOfDataSourceId = cache.get(listOfDataSourceIdItem);
                    if (cacheItemIndexlistOfDataSourceId == null) {
                        cacheItemIndexlistOfDataSourceId = RealmIntegerRealmProxy.insertOrUpdate(realm, listOfDataSourceIdItem, cache);
                    }
                    listOfDataSourceIdOsList.l(cacheItemIndexlistOfDataSourceId);
                }
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourceIdIndex, rowIndex, object.realmGet$dataSourceId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isActionCompleteIndex, rowIndex, object.realmGet$isActionComplete(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Objects already in cache are skipped and the rest follow the
     * single-object rules.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(Tooltip.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(Tooltip.class);
        long pkColumnIndex = columnInfo.idIndex;
        Tooltip object = null;
        while (objects.hasNext()) {
            object = (Tooltip) objects.next();
            // An object repeated in the iterator, or already written through another path in this
            // batch, is written once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.l3().g().H0());
                    continue;
                }
            }

            object.realmGet$id();
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            if (rowIndex == -1) rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
            cache.put(object, rowIndex);
            String realmGet$title = object.realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
            }
            String realmGet$description = object.realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.infoTypeIndex, rowIndex, object.realmGet$infoType(), false);
            String realmGet$infoTypeCode = object.realmGet$infoTypeCode();
            if (realmGet$infoTypeCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.infoTypeCodeIndex, rowIndex, realmGet$infoTypeCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.infoTypeCodeIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.expiredTimeIndex, rowIndex, object.realmGet$expiredTime(), false);
            Number realmGet$minVersion = object.realmGet$minVersion();
            if (realmGet$minVersion != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.minVersionIndex, rowIndex, realmGet$minVersion.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.minVersionIndex, rowIndex, false);
            }
            String realmGet$params = object.realmGet$params();
            if (realmGet$params != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.paramsIndex, rowIndex, realmGet$params, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.paramsIndex, rowIndex, false);
            }
            String realmGet$platform = object.realmGet$platform();
            if (realmGet$platform != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.platformIndex, rowIndex, realmGet$platform, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.platformIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, rowIndex, object.realmGet$order(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.isActiveIndex, rowIndex, object.realmGet$isActive(), false);
            String realmGet$buttonLabel = object.realmGet$buttonLabel();
            if (realmGet$buttonLabel != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.buttonLabelIndex, rowIndex, realmGet$buttonLabel, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.buttonLabelIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isUseButtonIndex, rowIndex, object.realmGet$isUseButton(), false);
            String realmGet$backgroudStartGradient = object.realmGet$backgroudStartGradient();
            if (realmGet$backgroudStartGradient != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.backgroudStartGradientIndex, rowIndex, realmGet$backgroudStartGradient, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.backgroudStartGradientIndex, rowIndex, false);
            }
            String realmGet$backgroudEndGradient = object.realmGet$backgroudEndGradient();
            if (realmGet$backgroudEndGradient != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.backgroudEndGradientIndex, rowIndex, realmGet$backgroudEndGradient, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.backgroudEndGradientIndex, rowIndex, false);
            }
            String realmGet$iconUrl = object.realmGet$iconUrl();
            if (realmGet$iconUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, realmGet$iconUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, false);
            }
            Number realmGet$tooltipVersion = object.realmGet$tooltipVersion();
            if (realmGet$tooltipVersion != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.tooltipVersionIndex, rowIndex, realmGet$tooltipVersion.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tooltipVersionIndex, rowIndex, false);
            }
            String realmGet$applicationName = object.realmGet$applicationName();
            if (realmGet$applicationName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.applicationNameIndex, rowIndex, realmGet$applicationName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.applicationNameIndex, rowIndex, false);
            }
            String realmGet$appId = object.realmGet$appId();
            if (realmGet$appId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.appIdIndex, rowIndex, realmGet$appId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.appIdIndex, rowIndex, false);
            }
            String realmGet$groupCode = object.realmGet$groupCode();
            if (realmGet$groupCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupCodeIndex, rowIndex, realmGet$groupCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.groupCodeIndex, rowIndex, false);
            }
            // The OsList is opened on the row found or created above, so it sees whatever list
            // that row already had.
            OsList listOfDataSourceIdOsList = new OsList(table.x(rowIndex), columnInfo.listOfDataSourceIdIndex);
            RealmList<RealmInteger> listOfDataSourceIdList = object.realmGet$listOfDataSourceId();
            // Same length rule as the single-object insertOrUpdate: equal lengths are written by
            // position with a0, anything else goes through N() and then l() for each element.
            if (listOfDataSourceIdList != null && listOfDataSourceIdList.size() == listOfDataSourceIdOsList.d0()) {
                for (int i = 0, objects1 = listOfDataSourceIdList.size(); i < objects1; i++) {
                    RealmInteger listOfDataSourceIdItem = listOfDataSourceIdList.get(i);
                    Long cacheItemIndexlistOfDataSourceId = cache.get(listOfDataSourceIdItem);
                    if (cacheItemIndexlistOfDataSourceId == null) {
                        cacheItemIndexlistOfDataSourceId = RealmIntegerRealmProxy.insertOrUpdate(realm, listOfDataSourceIdItem, cache);
                    }
                    listOfDataSourceIdOsList.a0(i, cacheItemIndexlistOfDataSourceId);
                }
            } else {
                listOfDataSourceIdOsList.N();
                if (listOfDataSourceIdList != null) {
                    for (RealmInteger listOfDataSourceIdItem : listOfDataSourceIdList) {
                        Long cacheItemIndexlistOfDataSourceId = cache.get(listOfDataSourceIdItem);
                        if (cacheItemIndexlistOfDataSourceId == null) {
                            cacheItemIndexlistOfDataSourceId = RealmIntegerRealmProxy.insertOrUpdate(realm, listOfDataSourceIdItem, cache);
                        }
                        listOfDataSourceIdOsList.l(cacheItemIndexlistOfDataSourceId);
                    }
                }
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.dataSourceIdIndex, rowIndex, object.realmGet$dataSourceId(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isActionCompleteIndex, rowIndex, object.realmGet$isActionComplete(), false);
        }
    }

    /**
     * Returns an unmanaged Tooltip holding the values of the managed realmObject. The list is
     * followed down to maxDepth. The cache maps each managed source to its copy and to the
     * shallowest depth at which that copy has been filled. A source reached more than once
     * therefore yields one shared unmanaged instance rather than several copies.
     */
    public static Tooltip createDetachedCopy(Tooltip realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A depth past the limit or a null source gives null. The caller's list then holds null at
        // that position.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData)cache.get(realmObject);
        Tooltip unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Tooltip();
            // The cache entry is made before any field is filled. A path that leads back to this
            // source during the list copy then gets this same instance instead of starting a
            // second one.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy already filled at this depth or at a shallower one is returned as it is. If
            // it was filled at a deeper level, it is filled again from here and its recorded depth
            // is lowered. Example with maxDepth 2: first reached at depth 2, the list is set to
            // null. Reached later at depth 1, the cached depth 2 is greater than 1, so the copy is
            // refilled and its list now gets elements. Reached again at depth 3, the cached value
            // is now 1 and 3 ≥ 1, so the copy is returned unchanged.
            if (currentDepth >= cachedObject.a) {
                return (Tooltip)cachedObject.b;
            }
            unmanagedObject = (Tooltip)cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // The source must be a proxy here; an unmanaged Tooltip fails this cast.
        Realm realm = (Realm) ((RealmObjectProxy)realmObject).l3().f();
        Tooltip unmanagedCopy = unmanagedObject;
        Tooltip realmSource = realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        unmanagedCopy.realmSet$infoType(realmSource.realmGet$infoType());
        unmanagedCopy.realmSet$infoTypeCode(realmSource.realmGet$infoTypeCode());
        unmanagedCopy.realmSet$expiredTime(realmSource.realmGet$expiredTime());
        unmanagedCopy.realmSet$minVersion(realmSource.realmGet$minVersion());
        unmanagedCopy.realmSet$params(realmSource.realmGet$params());
        unmanagedCopy.realmSet$platform(realmSource.realmGet$platform());
        unmanagedCopy.realmSet$order(realmSource.realmGet$order());
        unmanagedCopy.realmSet$isActive(realmSource.realmGet$isActive());
        unmanagedCopy.realmSet$buttonLabel(realmSource.realmGet$buttonLabel());
        unmanagedCopy.realmSet$isUseButton(realmSource.realmGet$isUseButton());
        unmanagedCopy.realmSet$backgroudStartGradient(realmSource.realmGet$backgroudStartGradient());
        unmanagedCopy.realmSet$backgroudEndGradient(realmSource.realmGet$backgroudEndGradient());
        unmanagedCopy.realmSet$iconUrl(realmSource.realmGet$iconUrl());
        unmanagedCopy.realmSet$tooltipVersion(realmSource.realmGet$tooltipVersion());
        unmanagedCopy.realmSet$applicationName(realmSource.realmGet$applicationName());
        unmanagedCopy.realmSet$appId(realmSource.realmGet$appId());
        unmanagedCopy.realmSet$groupCode(realmSource.realmGet$groupCode());

        // At the depth limit the list is set to null, not to an empty list. With maxDepth 0 the
        // top-level copy always has a null listOfDataSourceId. With maxDepth 1 it gets a list
        // whose elements are made at depth 1.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$listOfDataSourceId(null);
        } else {
            RealmList<RealmInteger> managedlistOfDataSourceIdList = realmSource.realmGet$listOfDataSourceId();
            RealmList<RealmInteger> unmanagedlistOfDataSourceIdList = new RealmList<>();
            // The empty list is attached to the copy first and then filled. Elements are detached
            // at currentDepth + 1, so each level of nesting uses up one unit of maxDepth.
            unmanagedCopy.realmSet$listOfDataSourceId(unmanagedlistOfDataSourceIdList);
            int nextDepth = currentDepth + 1;
            int size = managedlistOfDataSourceIdList.size();
            for (int i = 0; i < size; i++) {
                RealmInteger item = RealmIntegerRealmProxy.createDetachedCopy(managedlistOfDataSourceIdList.get(i), nextDepth, maxDepth, cache);
                unmanagedlistOfDataSourceIdList.add(item);
            }
        }

        unmanagedCopy.realmSet$dataSourceId(realmSource.realmGet$dataSourceId());
        unmanagedCopy.realmSet$isActionComplete(realmSource.realmGet$isActionComplete());
        return unmanagedObject;
    }

    /**
     * Wraps row in a new proxy. The context is filled with this realm, the row and the Tooltip
     * column info before construction, and a() is called right after.
     */
    static TooltipRealmProxy createFromRow(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        objectContext.g(realm, row, realm.v().i(Tooltip.class), false, Collections.emptyList());
        TooltipRealmProxy proxy = new TooltipRealmProxy();
        objectContext.a();
        return proxy;
    }

    /**
     * Writes every column of newObject, id included, over the existing row behind realmObject.
     * Values go into an OsObjectBuilder first and builder.p() is the last call. Elements of a
     * non-null list are resolved through the cache or RealmIntegerRealmProxy.copyOrUpdate before the builder gets
     * the list.
     */
    static Tooltip update(Realm realm, a_2 columnInfo, Tooltip realmObject, Tooltip newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.R0(Tooltip.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        Tooltip realmObjectSource = newObject;
        builder.h(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.n(columnInfo.titleIndex, realmObjectSource.realmGet$title());
        builder.n(columnInfo.descriptionIndex, realmObjectSource.realmGet$description());
        builder.h(columnInfo.infoTypeIndex, realmObjectSource.realmGet$infoType());
        builder.n(columnInfo.infoTypeCodeIndex, realmObjectSource.realmGet$infoTypeCode());
        builder.i(columnInfo.expiredTimeIndex, realmObjectSource.realmGet$expiredTime());
        builder.h(columnInfo.minVersionIndex, realmObjectSource.realmGet$minVersion());
        builder.n(columnInfo.paramsIndex, realmObjectSource.realmGet$params());
        builder.n(columnInfo.platformIndex, realmObjectSource.realmGet$platform());
        builder.h(columnInfo.orderIndex, realmObjectSource.realmGet$order());
        builder.h(columnInfo.isActiveIndex, realmObjectSource.realmGet$isActive());
        builder.n(columnInfo.buttonLabelIndex, realmObjectSource.realmGet$buttonLabel());
        builder.h(columnInfo.isUseButtonIndex, realmObjectSource.realmGet$isUseButton());
        builder.n(columnInfo.backgroudStartGradientIndex, realmObjectSource.realmGet$backgroudStartGradient());
        builder.n(columnInfo.backgroudEndGradientIndex, realmObjectSource.realmGet$backgroudEndGradient());
        builder.n(columnInfo.iconUrlIndex, realmObjectSource.realmGet$iconUrl());
        builder.h(columnInfo.tooltipVersionIndex, realmObjectSource.realmGet$tooltipVersion());
        builder.n(columnInfo.applicationNameIndex, realmObjectSource.realmGet$applicationName());
        builder.n(columnInfo.appIdIndex, realmObjectSource.realmGet$appId());
        builder.n(columnInfo.groupCodeIndex, realmObjectSource.realmGet$groupCode());

        RealmList<RealmInteger> listOfDataSourceIdList = realmObjectSource.realmGet$listOfDataSourceId();
        if (listOfDataSourceIdList != null) {
            RealmList<RealmInteger> listOfDataSourceIdManagedCopy = new RealmList<RealmInteger>();
            for (int i = 0; i < listOfDataSourceIdList.size(); i++) {
                RealmInteger listOfDataSourceIdItem = listOfDataSourceIdList.get(i);
                RealmInteger cachelistOfDataSourceId = (RealmInteger) cache.get(listOfDataSourceIdItem);
                if (cachelistOfDataSourceId != null) {
                    listOfDataSourceIdManagedCopy.add(cachelistOfDataSourceId);
                } else {
                    // This always passes true, whatever the original caller asked for. In this
                    // file update() is reached only from copyOrUpdate after an existing row was
                    // found with update requested.
                    listOfDataSourceIdManagedCopy.add(RealmIntegerRealmProxy.copyOrUpdate(realm, (RealmIntegerRealmProxy.a_2) realm.v().i(RealmInteger.class), listOfDataSourceIdItem, true, cache, flags));
                }
            }
            builder.m(columnInfo.listOfDataSourceIdIndex, listOfDataSourceIdManagedCopy);
        } else {
            // A null source list is passed to the builder as an empty RealmList, so the builder
            // never receives null for this column.
            builder.m(columnInfo.listOfDataSourceIdIndex, new RealmList<RealmInteger>());
        }
        builder.h(columnInfo.dataSourceIdIndex, realmObjectSource.realmGet$dataSourceId());
        builder.a(columnInfo.isActionCompleteIndex, realmObjectSource.realmGet$isActionComplete());
        builder.p();
        // The return value is the proxy passed in for the existing row, not a new object. Callers
        // keep the identity they cached in copyOrUpdate.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked before any getter, since every part of the text is read from the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Tooltip = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("id");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("title");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("description");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("infoType");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$infoType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("infoTypeCode");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$infoTypeCode() != null ? realmGet$infoTypeCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("expiredTime");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$expiredTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("minVersion");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$minVersion() != null ? realmGet$minVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("params");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$params() != null ? realmGet$params() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("platform");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$platform() != null ? realmGet$platform() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("order");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$order());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("isActive");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$isActive());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("buttonLabel");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$buttonLabel() != null ? realmGet$buttonLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("isUseButton");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$isUseButton());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("backgroudStartGradient");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$backgroudStartGradient() != null ? realmGet$backgroudStartGradient() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("backgroudEndGradient");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$backgroudEndGradient() != null ? realmGet$backgroudEndGradient() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("iconUrl");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$iconUrl() != null ? realmGet$iconUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("tooltipVersion");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$tooltipVersion() != null ? realmGet$tooltipVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("applicationName");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$applicationName() != null ? realmGet$applicationName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("appId");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$appId() != null ? realmGet$appId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("groupCode");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$groupCode() != null ? realmGet$groupCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("listOfDataSourceId");
        stringBuilder.append(":");
        // The list is printed as its element count only, for example RealmList<RealmInteger>[3].
        stringBuilder.append("RealmList<RealmInteger>[").append(realmGet$listOfDataSourceId().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("dataSourceId");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$dataSourceId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("isActionComplete");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$isActionComplete());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines realm path, table name and row index with the usual 17/31 scheme; a null path or
     * name adds 0. equals compares these same three and adds more conditions on top, so two equal
     * proxies always hash the same.
     */
    @Override
    public int hashCode() {
        String realmName = this.proxyState.f().getPath();
        String tableName = this.proxyState.g().j().u();
        long rowIndex = this.proxyState.g().H0();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row index is folded into 32 bits by xoring its high half into its low half.
        // Example: row 7 gives 7 ^ 0 = 7. Row 4294967297 (2^32 + 1) gives 1 as its high half,
        // 4294967297 ^ 1 = 4294967296, which the int cast turns into 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    @SuppressWarnings("NonFinalFieldReferenceInEquals")
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared, so only another TooltipRealmProxy can be equal. A plain unmanaged Tooltip with
        // the same values never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        TooltipRealmProxy aTooltip = (TooltipRealmProxy) o;

        // Two proxies are equal only when realm path, y(), the version IDs, table name and row
        // index all match. The same row seen through realms that differ in any of these compares
        // unequal.
        BaseRealm realm = this.proxyState.f();
        BaseRealm otherRealm = aTooltip.proxyState.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (realm.y() != otherRealm.y()) return false;
        if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) return false;

        String tableName = this.proxyState.g().j().u();
        String otherTableName = aTooltip.proxyState.g().j().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        if (this.proxyState.g().H0() != aTooltip.proxyState.g()
            .H0()) return false;

        return true;
    }
}
