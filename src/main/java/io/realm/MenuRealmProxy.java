/*
 * Stores the Application2 model in a 30-column table named "Menu" and provides its row accessors,
 * its schema description, and its bulk import and export paths. Each proxy reads and writes one
 * row through its ProxyState, using column indexes from a MenuColumnInfo. Y5 takes both from the
 * RealmObjectContext held in BaseRealm.D. newProxyInstance, copyOrUpdate and the JSON importer
 * fill that context with g(...) just before constructing a proxy and call a() after. Data comes in
 * from JSON, by copying plain objects, or by direct table writes, and goes out as detached plain
 * copies. The three link lists recurse into the matching child proxies, which share one cache map
 * so that each source object resolves to a single row.
 */
package io.realm;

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

import app.model4.AppPackage;
import app.model4.Application2;
import app.model4.ApplicationMenu;
import app.model4.DataSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the model so a managed instance can be used wherever an Application2 is expected.
 * Every realmGet$ and realmSet$ override is redirected to the underlying row instead of to plain
 * fields. The instance state is held in the private fields below and is assembled by Y5.
 */
public class MenuRealmProxy extends Application2
    implements RealmObjectProxy, ItemRealmProxyInterface {

    /**
     * Maps each persisted field to its column index. Every accessor and every static writer in
     * this class reads its column index from here instead of resolving a column by name on each
     * call.
     */
    static final class MenuColumnInfo extends ColumnInfo {
        /**
         * Each index field holds the value that addColumnDetails returned for the column of the
         * same name. A field added to the model needs four things: an index field here, an
         * addColumnDetails call in the constructor, a line in c, and an entry in
         * createExpectedObjectSchemaInfo. Without all four, its accessors have no column to
         * address.
         */
        long idIndex;
        long appNameIndex;
        long appAliasIndex;
        long appSummaryTypeIndex;
        long appDataSourceIdIndex;
        long appIconIndex;
        long appIconDarkIndex;
        long appTypeIndex;
        long appPackageIndex;
        long appVersionIndex;
        long appUrlIndex;
        long appVendorIndex;
        long appVendorUrlsIndex;
        long appVendorEmailIndex;
        long appVendorHelperUrlIndex;
        long appTutorialUrlIndex;
        long appKeyIndex;
        long appDescriptionIndex;
        long appEnabledIndex;
        long buildNumberIndex;
        long isHiddenIndex;
        long isPinnedIndex;
        long appsMenusIndex;
        long appHeightIndex;
        long appWidthIndex;
        long credentialVerificationIndex;
        long credentialTypeIndex;
        long appDataSourceIndex;
        long appPackagesIndex;
        long menuGroupIdIndex;

        /**
         * The 30 passed to the superclass equals the number of addColumnDetails calls below,
         * counting from id through menuGroupId. Keep this number in step with those calls when a
         * column is added or removed.
         */
        MenuColumnInfo(OsSchemaInfo schemaInfo) {
            super(30);
            // Columns are resolved against the object schema requested under the name "Menu". That
            // is the same table name createExpectedObjectSchemaInfo declares, and it is not the
            // Java class name Application2. Renaming one side without the other breaks every
            // lookup below.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Menu");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.appNameIndex = addColumnDetails("appName", "appName", objectSchemaInfo);
            this.appAliasIndex = addColumnDetails("appAlias", "appAlias", objectSchemaInfo);
            this.appSummaryTypeIndex = addColumnDetails("appSummaryType", "appSummaryType", objectSchemaInfo);
            this.appDataSourceIdIndex = addColumnDetails("appDataSourceId", "appDataSourceId", objectSchemaInfo);
            this.appIconIndex = addColumnDetails("appIcon", "appIcon", objectSchemaInfo);
            this.appIconDarkIndex = addColumnDetails("appIconDark", "appIconDark", objectSchemaInfo);
            this.appTypeIndex = addColumnDetails("appType", "appType", objectSchemaInfo);
            this.appPackageIndex = addColumnDetails("appPackage", "appPackage", objectSchemaInfo);
            this.appVersionIndex = addColumnDetails("appVersion", "appVersion", objectSchemaInfo);
            this.appUrlIndex = addColumnDetails("appUrl", "appUrl", objectSchemaInfo);
            this.appVendorIndex = addColumnDetails("appVendor", "appVendor", objectSchemaInfo);
            this.appVendorUrlsIndex = addColumnDetails("appVendorUrls", "appVendorUrls", objectSchemaInfo);
            this.appVendorEmailIndex = addColumnDetails("appVendorEmail", "appVendorEmail", objectSchemaInfo);
            this.appVendorHelperUrlIndex = addColumnDetails("appVendorHelperUrl", "appVendorHelperUrl", objectSchemaInfo);
            this.appTutorialUrlIndex = addColumnDetails("appTutorialUrl", "appTutorialUrl", objectSchemaInfo);
            this.appKeyIndex = addColumnDetails("appKey", "appKey", objectSchemaInfo);
            this.appDescriptionIndex = addColumnDetails("appDescription", "appDescription", objectSchemaInfo);
            this.appEnabledIndex = addColumnDetails("appEnabled", "appEnabled", objectSchemaInfo);
            this.buildNumberIndex = addColumnDetails("buildNumber", "buildNumber", objectSchemaInfo);
            this.isHiddenIndex = addColumnDetails("isHidden", "isHidden", objectSchemaInfo);
            this.isPinnedIndex = addColumnDetails("isPinned", "isPinned", objectSchemaInfo);
            this.appsMenusIndex = addColumnDetails("appsMenus", "appsMenus", objectSchemaInfo);
            this.appHeightIndex = addColumnDetails("appHeight", "appHeight", objectSchemaInfo);
            this.appWidthIndex = addColumnDetails("appWidth", "appWidth", objectSchemaInfo);
            this.credentialVerificationIndex = addColumnDetails("credentialVerification", "credentialVerification", objectSchemaInfo);
            this.credentialTypeIndex = addColumnDetails("credentialType", "credentialType", objectSchemaInfo);
            this.appDataSourceIndex = addColumnDetails("appDataSource", "appDataSource", objectSchemaInfo);
            this.appPackagesIndex = addColumnDetails("appPackages", "appPackages", objectSchemaInfo);
            this.menuGroupIdIndex = addColumnDetails("menuGroupId", "menuGroupId", objectSchemaInfo);

            // Registers the name triple "menuGroup", "MenuGroup", "menuItems" with this column
            // info. createExpectedObjectSchemaInfo passes the same triple to builder.a, so the two
            // calls must change together.
            this.a(schemaInfo,"menuGroup", "MenuGroup", "menuItems");
        }

        /**
         * Copies all 30 indexes from src into dst, one field at a time. Both arguments are cast to
         * MenuColumnInfo, so passing any other ColumnInfo subtype fails with ClassCastException.
         * An index field that is added to the class but not copied here keeps its old value in
         * dst.
         */
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final MenuColumnInfo src_ = (MenuColumnInfo) src;
            final MenuColumnInfo dst_ = (MenuColumnInfo) dst;
            dst_.idIndex = src_.idIndex;
            dst_.appNameIndex = src_.appNameIndex;
            dst_.appAliasIndex = src_.appAliasIndex;
            dst_.appSummaryTypeIndex = src_.appSummaryTypeIndex;
            dst_.appDataSourceIdIndex = src_.appDataSourceIdIndex;
            dst_.appIconIndex = src_.appIconIndex;
            dst_.appIconDarkIndex = src_.appIconDarkIndex;
            dst_.appTypeIndex = src_.appTypeIndex;
            dst_.appPackageIndex = src_.appPackageIndex;
            dst_.appVersionIndex = src_.appVersionIndex;
            dst_.appUrlIndex = src_.appUrlIndex;
            dst_.appVendorIndex = src_.appVendorIndex;
            dst_.appVendorUrlsIndex = src_.appVendorUrlsIndex;
            dst_.appVendorEmailIndex = src_.appVendorEmailIndex;
            dst_.appVendorHelperUrlIndex = src_.appVendorHelperUrlIndex;
            dst_.appTutorialUrlIndex = src_.appTutorialUrlIndex;
            dst_.appKeyIndex = src_.appKeyIndex;
            dst_.appDescriptionIndex = src_.appDescriptionIndex;
            dst_.appEnabledIndex = src_.appEnabledIndex;
            dst_.buildNumberIndex = src_.buildNumberIndex;
            dst_.isHiddenIndex = src_.isHiddenIndex;
            dst_.isPinnedIndex = src_.isPinnedIndex;
            dst_.appsMenusIndex = src_.appsMenusIndex;
            dst_.appHeightIndex = src_.appHeightIndex;
            dst_.appWidthIndex = src_.appWidthIndex;
            dst_.credentialVerificationIndex = src_.credentialVerificationIndex;
            dst_.credentialTypeIndex = src_.credentialTypeIndex;
            dst_.appDataSourceIndex = src_.appDataSourceIndex;
            dst_.appPackagesIndex = src_.appPackagesIndex;
            dst_.menuGroupIdIndex = src_.menuGroupIdIndex;
        }
    }

    /**
     * Built once when the class initializes and returned unchanged by getExpectedObjectSchemaInfo.
     * Every caller therefore receives the same OsObjectSchemaInfo instance rather than a fresh
     * build.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indexes used by this proxy's accessors. They are assigned only in Y5, from the
     * context's c() result cast to MenuColumnInfo.
     */
    private MenuColumnInfo columnInfo;
    /**
     * Null until Y5 runs, and Y5 uses that null check so its setup happens once. Every accessor,
     * equals and hashCode dereference this field, and l3 hands it to the static import paths.
     */
    private ProxyState<Application2> proxyState;
    /**
     * Wrappers for the three link lists, created by the first call to the matching realmGet$ list
     * getter. They are returned unchanged on every later call, so one proxy keeps one RealmList
     * instance per link column.
     */
    private RealmList<ApplicationMenu> appsMenusRealmList;
    private RealmList<DataSource> appDataSourceRealmList;
    private RealmList<AppPackage> appPackagesRealmList;

    MenuRealmProxy() {
        proxyState.p();
    }

    /**
     * Builds this proxy's state from the current RealmObjectContext. The early return on a
     * non-null proxyState makes later calls do nothing. As a result, the column info and the
     * context values taken on the first call stay in place even if the context is refilled
     * afterwards.
     */
    @Override
    public void Y5() {
        if (proxyState != null) {
            return;
        }
        // Reads the context that newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject
        // fill through g(...) just before constructing a proxy. Its c() result is cast to
        // MenuColumnInfo, so the context must carry this class's column info, not another model's.
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        this.columnInfo = (MenuColumnInfo) context.c();
        proxyState = new ProxyState<>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Calls h() on the realm returned by proxyState.f() before reading, then reads the string
     * through B0 at this field's index. The setter can write null into this column, so the result
     * may be null.
     */
    @Override
    public String realmGet$appName() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.appNameIndex);
    }

    /**
     * There are two write paths, chosen by proxyState.i(). When i() is true, the value goes
     * through the row's table: Q for null, R for a string, both addressed by the row's H0() index.
     * When i() is false, h() runs on the realm and the row is written directly: B for null, e for
     * a string.
     */
    @Override
    public void realmSet$appName(String value) {
        if (proxyState.i()) {
            // When i() is true but d() is false, the call returns without writing, so the
            // assignment is dropped silently rather than raising an error.
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                // On this path, both table calls receive the row index from H0(). insert and the
                // copy paths use the same value to identify a row, and both calls pass a trailing
                // true.
                row.j().Q(columnInfo.appNameIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.appNameIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.appNameIndex);
            } else {
                proxyState.g().e(columnInfo.appNameIndex, value);
            }
        }
    }

    /**
     * Same read path as realmGet$appName, but on the appAlias column. toString prints the text
     * "null" when this returns null.
     */
    @Override
    public String realmGet$appAlias() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.appAliasIndex);
    }

    /**
     * Mirrors realmSet$appName for the appAlias column. d() false drops the write, null goes
     * through Q or B, and a string goes through R or e.
     */
    @Override
    public void realmSet$appAlias(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.appAliasIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.appAliasIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.appAliasIndex);
            } else {
                proxyState.g().e(columnInfo.appAliasIndex, value);
            }
        }
    }

    /**
     * Reads the integer column through l0 and narrows it with an int cast, so a stored value
     * outside the int range wraps. For example, 4294967301 (2^32 + 5) comes back as 5.
     */
    @Override
    public int realmGet$appSummaryType() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.appSummaryTypeIndex);
    }

    /**
     * The parameter is a primitive int, so unlike the string setters there is no null branch. The
     * i() path writes through the table's P, and the other path writes through the row's p.
     */
    @Override
    public void realmSet$appSummaryType(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.j().P(columnInfo.appSummaryTypeIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.appSummaryTypeIndex, value);
        }
    }

    /**
     * Same int read and narrowing as realmGet$appSummaryType, on the appDataSourceId column. This
     * is a plain number column and is separate from the appDataSource link list declared further
     * down.
     */
    @Override
    public int realmGet$appDataSourceId() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.appDataSourceIdIndex);
    }

    /**
     * Integer write with the same two paths as realmSet$appSummaryType.
     * createOrUpdateUsingJsonObject rejects a JSON null for appDataSourceId before it ever calls
     * this method.
     */
    @Override
    public void realmSet$appDataSourceId(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.j().P(columnInfo.appDataSourceIdIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.appDataSourceIdIndex, value);
        }
    }

    /**
     * String read for appIcon. appIconDark below is stored in a column of its own, so writing one
     * has no effect on the other.
     */
    @Override
    public String realmGet$appIcon() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.appIconIndex);
    }

    /**
     * Same null-aware two-path write as the other string setters. The JSON importer passes an
     * explicit JSON null for appIcon here as a Java null.
     */
    @Override
    public void realmSet$appIcon(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.appIconIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.appIconIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.appIconIndex);
            } else {
                proxyState.g().e(columnInfo.appIconIndex, value);
            }
        }
    }

    @Override
    public String realmGet$appIconDark() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.appIconDarkIndex);
    }

    /**
     * Writes appIconDark through the same branches as realmSet$appIcon. Under i() true, a null
     * goes to the table's Q and a string to R.
     */
    @Override
    public void realmSet$appIconDark(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.appIconDarkIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.appIconDarkIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.appIconDarkIndex);
            } else {
                proxyState.g().e(columnInfo.appIconDarkIndex, value);
            }
        }
    }

    @Override
    public String realmGet$appType() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.appTypeIndex);
    }

    /**
     * String setter for appType. insert skips this column when the value is null, while
     * insertOrUpdate writes null into it explicitly.
     */
    @Override
    public void realmSet$appType(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.appTypeIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.appTypeIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.appTypeIndex);
            } else {
                proxyState.g().e(columnInfo.appTypeIndex, value);
            }
        }
    }

    /**
     * A single string column. It is distinct from the appPackages link list, which holds
     * AppPackage rows.
     */
    @Override
    public String realmGet$appPackage() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.appPackageIndex);
    }

    /**
     * Writes the appPackage string only. The appPackages link list is changed solely through
     * realmSet$appPackages and its RealmList.
     */
    @Override
    public void realmSet$appPackage(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.appPackageIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.appPackageIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.appPackageIndex);
            } else {
                proxyState.g().e(columnInfo.appPackageIndex, value);
            }
        }
    }

    @Override
    public String realmGet$appVersion() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.appVersionIndex);
    }

    /**
     * String setter for appVersion, with the usual split between the i() table path and the direct
     * row path.
     */
    @Override
    public void realmSet$appVersion(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.appVersionIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.appVersionIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.appVersionIndex);
            } else {
                proxyState.g().e(columnInfo.appVersionIndex, value);
            }
        }
    }

    @Override
    public String realmGet$appUrl() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.appUrlIndex);
    }

    /**
     * Null-aware write of appUrl. With i() true and d() false, nothing is written and no exception
     * is raised.
     */
    @Override
    public void realmSet$appUrl(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.appUrlIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.appUrlIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.appUrlIndex);
            } else {
                proxyState.g().e(columnInfo.appUrlIndex, value);
            }
        }
    }

    @Override
    public String realmGet$appVendor() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.appVendorIndex);
    }

    /**
     * Writes appVendor. The JSON importer reaches this setter only when the "appVendor" key is
     * present, so a missing key leaves the stored value as it was.
     */
    @Override
    public void realmSet$appVendor(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.appVendorIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.appVendorIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.appVendorIndex);
            } else {
                proxyState.g().e(columnInfo.appVendorIndex, value);
            }
        }
    }

    /**
     * appVendorUrls is stored as one string column, not as a list. Any splitting of its contents
     * happens outside this proxy.
     */
    @Override
    public String realmGet$appVendorUrls() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.appVendorUrlsIndex);
    }

    /**
     * String write for appVendorUrls. The whole value replaces the previous one; nothing is
     * appended.
     */
    @Override
    public void realmSet$appVendorUrls(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.appVendorUrlsIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.appVendorUrlsIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.appVendorUrlsIndex);
            } else {
                proxyState.g().e(columnInfo.appVendorUrlsIndex, value);
            }
        }
    }

    @Override
    public String realmGet$appVendorEmail() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.appVendorEmailIndex);
    }

    /**
     * Writes appVendorEmail. The text is stored as given, with no format check at this layer.
     */
    @Override
    public void realmSet$appVendorEmail(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.appVendorEmailIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.appVendorEmailIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.appVendorEmailIndex);
            } else {
                proxyState.g().e(columnInfo.appVendorEmailIndex, value);
            }
        }
    }

    @Override
    public String realmGet$appVendorHelperUrl() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.appVendorHelperUrlIndex);
    }

    /**
     * String setter for appVendorHelperUrl, following the same Q/R and B/e branches as the other
     * string setters.
     */
    @Override
    public void realmSet$appVendorHelperUrl(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.appVendorHelperUrlIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.appVendorHelperUrlIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.appVendorHelperUrlIndex);
            } else {
                proxyState.g().e(columnInfo.appVendorHelperUrlIndex, value);
            }
        }
    }

    @Override
    public String realmGet$appTutorialUrl() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.appTutorialUrlIndex);
    }

    /**
     * String setter for appTutorialUrl. copy and updateRealmObject pass the value of this column
     * to the OsObjectBuilder through n, null included.
     */
    @Override
    public void realmSet$appTutorialUrl(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.appTutorialUrlIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.appTutorialUrlIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.appTutorialUrlIndex);
            } else {
                proxyState.g().e(columnInfo.appTutorialUrlIndex, value);
            }
        }
    }

    /**
     * Reads the appKey string from its column, with h() called on the realm first as in every
     * getter.
     */
    @Override
    public String realmGet$appKey() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.appKeyIndex);
    }

    /**
     * Writes appKey. As with every other setter except the one for id, a managed value can be
     * replaced after creation.
     */
    @Override
    public void realmSet$appKey(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.appKeyIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.appKeyIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.appKeyIndex);
            } else {
                proxyState.g().e(columnInfo.appKeyIndex, value);
            }
        }
    }

    @Override
    public String realmGet$appDescription() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.appDescriptionIndex);
    }

    /**
     * String setter for appDescription. An explicit null from JSON arrives here as a Java null and
     * clears the stored text.
     */
    @Override
    public void realmSet$appDescription(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.appDescriptionIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.appDescriptionIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.appDescriptionIndex);
            } else {
                proxyState.g().e(columnInfo.appDescriptionIndex, value);
            }
        }
    }

    /**
     * Reads a boolean column through j0. No narrowing is needed, unlike the int getters.
     */
    @Override
    public boolean realmGet$appEnabled() {
        proxyState.f().h();
        return proxyState.g().j0(columnInfo.appEnabledIndex);
    }

    /**
     * Boolean write: the table's K on the i() path, the row's d0 otherwise. The JSON importer
     * rejects a JSON null for appEnabled before calling here.
     */
    @Override
    public void realmSet$appEnabled(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.j().K(columnInfo.appEnabledIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().d0(columnInfo.appEnabledIndex, value);
        }
    }

    @Override
    public int realmGet$buildNumber() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.buildNumberIndex);
    }

    /**
     * Integer setter for buildNumber. The JSON importer takes this value from getInt, so a
     * non-numeric JSON value fails there with JSONException before any write.
     */
    @Override
    public void realmSet$buildNumber(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.j().P(columnInfo.buildNumberIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.buildNumberIndex, value);
        }
    }

    @Override
    public boolean realmGet$isHidden() {
        proxyState.f().h();
        return proxyState.g().j0(columnInfo.isHiddenIndex);
    }

    /**
     * Boolean setter for isHidden, with the same K and d0 branches as realmSet$appEnabled.
     */
    @Override
    public void realmSet$isHidden(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.j().K(columnInfo.isHiddenIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().d0(columnInfo.isHiddenIndex, value);
        }
    }

    @Override
    public boolean realmGet$isPinned() {
        proxyState.f().h();
        return proxyState.g().j0(columnInfo.isPinnedIndex);
    }

    /**
     * Boolean setter for isPinned. toString prints this value, and insert writes it
     * unconditionally because a primitive cannot be null.
     */
    @Override
    public void realmSet$isPinned(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.j().K(columnInfo.isPinnedIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().d0(columnInfo.isPinnedIndex, value);
        }
    }

    /**
     * Calls h() on the realm on every call, but builds the RealmList only once: from the OsList
     * returned by m0 for this column, bound to the ApplicationMenu class and this proxy's realm.
     * Later calls return the cached wrapper, so callers share one list instance.
     */
    @Override
    public RealmList<ApplicationMenu> realmGet$appsMenus() {
        proxyState.f().h();
        if (appsMenusRealmList != null) {
            return appsMenusRealmList;
        } else {
            OsList osList = proxyState.g().m0(columnInfo.appsMenusIndex);
            appsMenusRealmList = new RealmList<>(ApplicationMenu.class, osList, proxyState.f());
            return appsMenusRealmList;
        }
    }

    /**
     * Replaces the appsMenus links with the items of value. On the i() path, with d() true and
     * "appsMenus" not in e(), a list whose F1() is false is first rebuilt. In that rebuild, null
     * and already managed items are kept as they are, and the rest go through realm.X in their
     * original order. Unlike the scalar setters, the i() branch then falls through to the shared
     * write below instead of returning.
     */
    @Override
    public void realmSet$appsMenus(RealmList<ApplicationMenu> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // If the e() list contains "appsMenus", this setter returns without touching the
            // links.
            if (proxyState.e().contains("appsMenus")) {
                return;
            }
            // The rebuild produces a new RealmList and leaves the caller's list unmodified. It
            // also requires the realm from proxyState.f() to be a Realm, because of the cast on
            // the next line.
            if (value != null && !value.F1()) {
                final Realm realm = (Realm) proxyState.f();
                final RealmList<ApplicationMenu> original = value;
                value = new RealmList<>();
                for (ApplicationMenu item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.X(item));
                    }
                }
            }
        }

        // Shared write path for both branches. The list stored in the row is fetched through m0
        // and compared by size with the new value.
        proxyState.f().h();
        OsList osList = proxyState.g().m0(columnInfo.appsMenusIndex);
        int objects = 0;
        // Example: with 3 stored links, a new list of 3 overwrites slots 0, 1 and 2 through a0. A
        // new list of 5 takes the else branch: N, then five appends through l. A null value
        // reaches N and then returns.
        if (value != null && value.size() == osList.d0()) {
            // Same length: replace the elements in place
            int objectCount = value.size();
            // Each element passes through proxyState.c and is then cast to RealmObjectProxy so its
            // row index can be read through l3().g().H0(). A plain element that was not converted
            // above fails at that cast.
            while (objects < objectCount) {
                ApplicationMenu linkedObject = value.get(objects);
                proxyState.c(linkedObject);
                osList.a0(objects, ((RealmObjectProxy) linkedObject).l3().g().H0());
                objects++;
            }
        } else {
            // Otherwise clear the list and add all the new values
            osList.N();
            // After N, a null value ends the method, so null leaves the link list empty rather
            // than unchanged.
            if (value == null) {
                return;
            }
            // Appends the row index of each element in list order, so the stored links follow the
            // order of value.
            int objectCount = value.size();
            while (objects < objectCount) {
                ApplicationMenu linkedObject = value.get(objects);
                proxyState.c(linkedObject);
                osList.l(((RealmObjectProxy) linkedObject).l3().g().H0());
                objects++;
            }
        }
    }

    @Override
    public int realmGet$appHeight() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.appHeightIndex);
    }

    /**
     * Integer setter for appHeight. insert and insertOrUpdate write this column unconditionally
     * through nativeSetLong.
     */
    @Override
    public void realmSet$appHeight(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.j().P(columnInfo.appHeightIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.appHeightIndex, value);
        }
    }

    @Override
    public int realmGet$appWidth() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.appWidthIndex);
    }

    /**
     * Integer setter for appWidth, with the same P and p branches as realmSet$appHeight.
     */
    @Override
    public void realmSet$appWidth(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.j().P(columnInfo.appWidthIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.appWidthIndex, value);
        }
    }

    @Override
    public boolean realmGet$credentialVerification() {
        proxyState.f().h();
        return proxyState.g().j0(columnInfo.credentialVerificationIndex);
    }

    /**
     * Boolean setter for credentialVerification. The JSON importer refuses a JSON null for this
     * field with IllegalArgumentException.
     */
    @Override
    public void realmSet$credentialVerification(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.j().K(columnInfo.credentialVerificationIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().d0(columnInfo.credentialVerificationIndex, value);
        }
    }

    @Override
    public String realmGet$credentialType() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.credentialTypeIndex);
    }

    /**
     * String setter for credentialType, the only string column declared after the appsMenus list.
     * It uses the same null handling as the other string setters.
     */
    @Override
    public void realmSet$credentialType(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.credentialTypeIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.credentialTypeIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.credentialTypeIndex);
            } else {
                proxyState.g().e(columnInfo.credentialTypeIndex, value);
            }
        }
    }

    /**
     * Lazily builds and caches the DataSource list wrapper from the appDataSource column, in the
     * same way realmGet$appsMenus does for its column.
     */
    @Override
    public RealmList<DataSource> realmGet$appDataSource() {
        proxyState.f().h();
        if (appDataSourceRealmList != null) {
            return appDataSourceRealmList;
        } else {
            OsList osList = proxyState.g().m0(columnInfo.appDataSourceIndex);
            appDataSourceRealmList = new RealmList<>(DataSource.class, osList, proxyState.f());
            return appDataSourceRealmList;
        }
    }

    /**
     * Same reconciliation as realmSet$appsMenus, on the appDataSource column. The early exit
     * checks e() for "appDataSource", the rebuild converts plain items through realm.X, and the
     * write either replaces slots when the sizes match or clears and appends.
     */
    @Override
    public void realmSet$appDataSource(RealmList<DataSource> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("appDataSource")) {
                return;
            }
            if (value != null && !value.F1()) {
                final Realm realm = (Realm) proxyState.f();
                final RealmList<DataSource> original = value;
                value = new RealmList<>();
                for (DataSource item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.X(item));
                    }
                }
            }
        }

        proxyState.f().h();
        OsList osList = proxyState.g().m0(columnInfo.appDataSourceIndex);
        int objects = 0;
        if (value != null && value.size() == osList.d0()) {
            // Same length: replace the elements in place
            int objectCount = value.size();
            while (objects < objectCount) {
                DataSource linkedObject = value.get(objects);
                proxyState.c(linkedObject);
                osList.a0(objects, ((RealmObjectProxy) linkedObject).l3().g().H0());
                objects++;
            }
        } else {
            // Otherwise clear the list and add all the new values
            osList.N();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            while (objects < objectCount) {
                DataSource linkedObject = value.get(objects);
                proxyState.c(linkedObject);
                osList.l(((RealmObjectProxy) linkedObject).l3().g().H0());
                objects++;
            }
        }
    }

    /**
     * Lazily builds and caches the AppPackage list wrapper from the appPackages column. This list
     * is distinct from the appPackage string column.
     */
    @Override
    public RealmList<AppPackage> realmGet$appPackages() {
        proxyState.f().h();
        if (appPackagesRealmList != null) {
            return appPackagesRealmList;
        } else {
            OsList osList = proxyState.g().m0(columnInfo.appPackagesIndex);
            appPackagesRealmList = new RealmList<>(AppPackage.class, osList, proxyState.f());
            return appPackagesRealmList;
        }
    }

    /**
     * Same reconciliation as the other two list setters, with "appPackages" as the name checked in
     * e().
     */
    @Override
    public void realmSet$appPackages(RealmList<AppPackage> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("appPackages")) {
                return;
            }
            if (value != null && !value.F1()) {
                final Realm realm = (Realm) proxyState.f();
                final RealmList<AppPackage> original = value;
                value = new RealmList<>();
                for (AppPackage item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // Plain AppPackage items go through realm.W here, whereas the appsMenus
                        // and appDataSource setters use realm.X.
                        value.add(realm.W(item));
                    }
                }
            }
        }

        proxyState.f().h();
        OsList osList = proxyState.g().m0(columnInfo.appPackagesIndex);
        int objects = 0;
        if (value != null && value.size() == osList.d0()) {
            // Same length: replace the elements in place
            int objectCount = value.size();
            while (objects < objectCount) {
                AppPackage linkedObject = value.get(objects);
                proxyState.c(linkedObject);
                osList.a0(objects, ((RealmObjectProxy) linkedObject).l3().g().H0());
                objects++;
            }
        } else {
            // Otherwise clear the list and add all the new values
            osList.N();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            while (objects < objectCount) {
                AppPackage linkedObject = value.get(objects);
                proxyState.c(linkedObject);
                osList.l(((RealmObjectProxy) linkedObject).l3().g().H0());
                objects++;
            }
        }
    }

    @Override
    public int realmGet$menuGroupId() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.menuGroupIdIndex);
    }

    /**
     * Integer setter for menuGroupId. It is the last column written by every insert path and by
     * both builder paths.
     */
    @Override
    public void realmSet$menuGroupId(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.j().P(columnInfo.menuGroupIdIndex, row.H0(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().p(columnInfo.menuGroupIdIndex, value);
        }
    }

    /**
     * Reads id, the column that insert, insertOrUpdate, copyOrUpdate and the JSON importer all use
     * to find an existing row.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.idIndex);
    }

    /**
     * The id of a proxy cannot be changed through this method. When i() is true the call does
     * nothing. Otherwise h() runs on the realm and a RealmException is thrown whatever the value.
     */
    @Override
    public void realmSet$id(int value) {
        if (!proxyState.i()) {
            proxyState.f().h();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Declares the "Menu" table column by column, in the order the MenuColumnInfo constructor adds
     * them. Of the arguments 30 and 1, the 30 matches the thirty column entries and the 1 matches
     * the single builder.a entry at the end.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Menu", false, 30, 1);
        // The third argument is true only for id, the column every other path treats as the
        // primary key. The last flag is true exactly for the integer and boolean columns, the ones
        // the JSON importer refuses to set to null.
        builder.c("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.c("", "appName", RealmFieldType.STRING, false, false, false);
        builder.c("", "appAlias", RealmFieldType.STRING, false, false, false);
        builder.c("", "appSummaryType", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "appDataSourceId", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "appIcon", RealmFieldType.STRING, false, false, false);
        builder.c("", "appIconDark", RealmFieldType.STRING, false, false, false);
        builder.c("", "appType", RealmFieldType.STRING, false, false, false);
        builder.c("", "appPackage", RealmFieldType.STRING, false, false, false);
        builder.c("", "appVersion", RealmFieldType.STRING, false, false, false);
        builder.c("", "appUrl", RealmFieldType.STRING, false, false, false);
        builder.c("", "appVendor", RealmFieldType.STRING, false, false, false);
        builder.c("", "appVendorUrls", RealmFieldType.STRING, false, false, false);
        builder.c("", "appVendorEmail", RealmFieldType.STRING, false, false, false);
        builder.c("", "appVendorHelperUrl", RealmFieldType.STRING, false, false, false);
        builder.c("", "appTutorialUrl", RealmFieldType.STRING, false, false, false);
        builder.c("", "appKey", RealmFieldType.STRING, false, false, false);
        builder.c("", "appDescription", RealmFieldType.STRING, false, false, false);
        builder.c("", "appEnabled", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "buildNumber", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "isHidden", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "isPinned", RealmFieldType.BOOLEAN, false, false, true);
        // Link lists are declared with the schema name of their target: "AppsMenu",
        // "AppsDataSource" and "AppsPackage". The Java types ApplicationMenu, DataSource and
        // AppPackage appear only in the accessors.
        builder.b("", "appsMenus", RealmFieldType.LIST, "AppsMenu");
        builder.c("", "appHeight", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "appWidth", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "credentialVerification", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "credentialType", RealmFieldType.STRING, false, false, false);
        builder.b("", "appDataSource", RealmFieldType.LIST, "AppsDataSource");
        builder.b("", "appPackages", RealmFieldType.LIST, "AppsPackage");
        builder.c("", "menuGroupId", RealmFieldType.INTEGER, false, false, true);

        // Same name triple as the a(...) call in the MenuColumnInfo constructor. Changing one
        // without the other leaves the schema and the column info disagreeing.
        builder.a("menuGroup", "MenuGroup", "menuItems");

        return builder.d();
    }

    /**
     * Returns the instance built once at class initialization; no schema is rebuilt per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a MenuColumnInfo for the given schema. The constructor resolves every index against
     * the "Menu" object schema found there.
     */
    public static MenuColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MenuColumnInfo(schemaInfo);
    }

    /**
     * Creates or updates one row from a JSONObject and returns its proxy. With update set, an
     * existing row with the same id is wrapped; otherwise a row is created through realm.p0. After
     * that, each key present in the JSON is applied through the setters in a fixed order. Keys
     * that are absent are not touched, so an update changes only the fields the JSON names.
     */
    public static Application2 createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Capacity 3 matches the three link lists, the only names that can be added to this
        // exclusion list.
        final List<String> excludeFields = new ArrayList<>(3);
        MenuRealmProxy obj;
        if (update) {
            Table table = realm.R0(Application2.class);
            long pkColumnIndex = ((MenuColumnInfo) realm.v().i(Application2.class)).idIndex;
            long rowIndex;
            // org.json's isNull is true both for an absent key and for an explicit null. In either
            // case the lookup is skipped and rowIndex stays -1L.
            if (!json.isNull("id")) {
                rowIndex = table.h(pkColumnIndex, json.getLong("id"));
            } else {
                rowIndex = -1L;
            }
            // A -1L result means no row with that id exists, so obj stays null and the create path
            // below runs, even though update was requested.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
                try {
                    // The context is filled with the found row and released in the finally block,
                    // so a() runs even if the proxy constructor throws.
                    objectContext.g(realm, table.x(rowIndex), realm.v().i(Application2.class), false, Collections.<String>emptyList());
                    obj = new MenuRealmProxy();
                } finally {
                    objectContext.a();
                }
            } else {
                obj = null;
            }
        } else {
            obj = null;
        }
        // Create path. List keys present in the JSON go into excludeFields before p0 is called
        // with the id, and the same lists are then filled from the JSON further down.
        if (obj == null) {
            if (json.has("appsMenus")) {
                excludeFields.add("appsMenus");
            }
            if (json.has("appDataSource")) {
                excludeFields.add("appDataSource");
            }
            if (json.has("appPackages")) {
                excludeFields.add("appPackages");
            }
            // An absent "id" key ends in IllegalArgumentException. This also happens when update
            // was true, because an absent key leads here through the -1L branch. An explicit null
            // id is passed on to p0 as null.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                obj = (MenuRealmProxy) realm.p0(Application2.class, null, true, excludeFields);
            } else {
                obj = (MenuRealmProxy) realm.p0(Application2.class, json.getInt("id"), true, excludeFields);
            }
        }
        // For string fields, an absent key leaves the column untouched, a JSON null becomes a Java
        // null, and any other value is read with getString.
        if (json.has("appName")) {
            if (json.isNull("appName")) {
                obj.realmSet$appName(null);
            } else {
                obj.realmSet$appName(json.getString("appName"));
            }
        }
        if (json.has("appAlias")) {
            if (json.isNull("appAlias")) {
                obj.realmSet$appAlias(null);
            } else {
                obj.realmSet$appAlias(json.getString("appAlias"));
            }
        }
        // Primitive fields reject JSON null with IllegalArgumentException. Fields are applied in
        // order, so earlier writes stay. For example, with
        // {"id":7,"appName":"A","buildNumber":null} and row 7 present, appName is already "A" when
        // the exception is thrown at buildNumber.
        if (json.has("appSummaryType")) {
            if (json.isNull("appSummaryType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'appSummaryType' to null.");
            }
            obj.realmSet$appSummaryType(json.getInt("appSummaryType"));
        }
        if (json.has("appDataSourceId")) {
            if (json.isNull("appDataSourceId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'appDataSourceId' to null.");
            }
            obj.realmSet$appDataSourceId(json.getInt("appDataSourceId"));
        }
        if (json.has("appIcon")) {
            if (json.isNull("appIcon")) {
                obj.realmSet$appIcon(null);
            } else {
                obj.realmSet$appIcon(json.getString("appIcon"));
            }
        }
        if (json.has("appIconDark")) {
            if (json.isNull("appIconDark")) {
                obj.realmSet$appIconDark(null);
            } else {
                obj.realmSet$appIconDark(json.getString("appIconDark"));
            }
        }
        if (json.has("appType")) {
            if (json.isNull("appType")) {
                obj.realmSet$appType(null);
            } else {
                obj.realmSet$appType(json.getString("appType"));
            }
        }
        if (json.has("appPackage")) {
            if (json.isNull("appPackage")) {
                obj.realmSet$appPackage(null);
            } else {
                obj.realmSet$appPackage(json.getString("appPackage"));
            }
        }
        if (json.has("appVersion")) {
            if (json.isNull("appVersion")) {
                obj.realmSet$appVersion(null);
            } else {
                obj.realmSet$appVersion(json.getString("appVersion"));
            }
        }
        if (json.has("appUrl")) {
            if (json.isNull("appUrl")) {
                obj.realmSet$appUrl(null);
            } else {
                obj.realmSet$appUrl(json.getString("appUrl"));
            }
        }
        if (json.has("appVendor")) {
            if (json.isNull("appVendor")) {
                obj.realmSet$appVendor(null);
            } else {
                obj.realmSet$appVendor(json.getString("appVendor"));
            }
        }
        if (json.has("appVendorUrls")) {
            if (json.isNull("appVendorUrls")) {
                obj.realmSet$appVendorUrls(null);
            } else {
                obj.realmSet$appVendorUrls(json.getString("appVendorUrls"));
            }
        }
        if (json.has("appVendorEmail")) {
            if (json.isNull("appVendorEmail")) {
                obj.realmSet$appVendorEmail(null);
            } else {
                obj.realmSet$appVendorEmail(json.getString("appVendorEmail"));
            }
        }
        if (json.has("appVendorHelperUrl")) {
            if (json.isNull("appVendorHelperUrl")) {
                obj.realmSet$appVendorHelperUrl(null);
            } else {
                obj.realmSet$appVendorHelperUrl(json.getString("appVendorHelperUrl"));
            }
        }
        if (json.has("appTutorialUrl")) {
            if (json.isNull("appTutorialUrl")) {
                obj.realmSet$appTutorialUrl(null);
            } else {
                obj.realmSet$appTutorialUrl(json.getString("appTutorialUrl"));
            }
        }
        if (json.has("appKey")) {
            if (json.isNull("appKey")) {
                obj.realmSet$appKey(null);
            } else {
                obj.realmSet$appKey(json.getString("appKey"));
            }
        }
        if (json.has("appDescription")) {
            if (json.isNull("appDescription")) {
                obj.realmSet$appDescription(null);
            } else {
                obj.realmSet$appDescription(json.getString("appDescription"));
            }
        }
        if (json.has("appEnabled")) {
            if (json.isNull("appEnabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'appEnabled' to null.");
            }
            obj.realmSet$appEnabled(json.getBoolean("appEnabled"));
        }
        if (json.has("buildNumber")) {
            if (json.isNull("buildNumber")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'buildNumber' to null.");
            }
            obj.realmSet$buildNumber(json.getInt("buildNumber"));
        }
        if (json.has("isHidden")) {
            if (json.isNull("isHidden")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isHidden' to null.");
            }
            obj.realmSet$isHidden(json.getBoolean("isHidden"));
        }
        if (json.has("isPinned")) {
            if (json.isNull("isPinned")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isPinned' to null.");
            }
            obj.realmSet$isPinned(json.getBoolean("isPinned"));
        }
        // A JSON null goes through realmSet$appsMenus(null), which takes the setter's null path.
        // An array first clears the current list and then appends one child per element, in array
        // order.
        if (json.has("appsMenus")) {
            if (json.isNull("appsMenus")) {
                obj.realmSet$appsMenus(null);
            } else {
                obj.realmGet$appsMenus().clear();
                JSONArray array = json.getJSONArray("appsMenus");
                for (int i = 0; i < array.length(); i++) {
                    // Each element must be a JSON object (getJSONObject throws JSONException
                    // otherwise). It is created or updated by the child proxy with the same update
                    // flag before being appended.
                    ApplicationMenu item = AppsMenuRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$appsMenus().add(item);
                }
            }
        }
        if (json.has("appHeight")) {
            if (json.isNull("appHeight")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'appHeight' to null.");
            }
            obj.realmSet$appHeight(json.getInt("appHeight"));
        }
        if (json.has("appWidth")) {
            if (json.isNull("appWidth")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'appWidth' to null.");
            }
            obj.realmSet$appWidth(json.getInt("appWidth"));
        }
        if (json.has("credentialVerification")) {
            if (json.isNull("credentialVerification")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'credentialVerification' to null.");
            }
            obj.realmSet$credentialVerification(json.getBoolean("credentialVerification"));
        }
        if (json.has("credentialType")) {
            if (json.isNull("credentialType")) {
                obj.realmSet$credentialType(null);
            } else {
                obj.realmSet$credentialType(json.getString("credentialType"));
            }
        }
        // Same clear-then-append handling for appDataSource, with the children built by
        // AppsDataSourceRealmProxy.
        if (json.has("appDataSource")) {
            if (json.isNull("appDataSource")) {
                obj.realmSet$appDataSource(null);
            } else {
                obj.realmGet$appDataSource().clear();
                JSONArray array = json.getJSONArray("appDataSource");
                for (int i = 0; i < array.length(); i++) {
                    DataSource item = AppsDataSourceRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$appDataSource().add(item);
                }
            }
        }
        // Same handling for appPackages, with the children built by AppsPackageRealmProxy.
        if (json.has("appPackages")) {
            if (json.isNull("appPackages")) {
                obj.realmSet$appPackages(null);
            } else {
                obj.realmGet$appPackages().clear();
                JSONArray array = json.getJSONArray("appPackages");
                for (int i = 0; i < array.length(); i++) {
                    AppPackage item = AppsPackageRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$appPackages().add(item);
                }
            }
        }
        if (json.has("menuGroupId")) {
            if (json.isNull("menuGroupId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'menuGroupId' to null.");
            }
            obj.realmSet$menuGroupId(json.getInt("menuGroupId"));
        }
        // Returns the proxy that was found or created, with every present JSON field applied.
        return obj;
    }

    /**
     * Writes object into this realm's table without building a proxy and returns the row index.
     * The row is found or created by id and recorded in cache, and then every column is written.
     * Null strings are skipped rather than stored. List items are appended after any item missing
     * from cache has been inserted through the child proxy's insert.
     */
    public static long insert(Realm realm, Application2 object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // Only a non-frozen proxy from a realm with the same path returns its own row
            // unchanged. Frozen proxies, plain objects and proxies from a realm at a different
            // path are written as data.
            if (objectProxy.l3().f() != null && objectProxy.l3().f().getPath().equals(realm.getPath())) {
                return objectProxy.l3().g().H0();
            }
        }
        Table table = realm.R0(Application2.class);
        long tableNativePtr = table.getNativePtr();
        MenuColumnInfo columnInfo = (MenuColumnInfo) realm.v().i(Application2.class);
        long pkColumnIndex = columnInfo.idIndex;
        // The boxed id is kept for the Table.T call below, while the search and the row creation
        // read realmGet$id again.
        Integer primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        // -1 from nativeFindFirstInt means no row has this id, and createRowWithPrimaryKey makes
        // one.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            // When a row with this id already exists, Table.T is called with the boxed id. Writing
            // continues onto that row only if the call returns normally.
            Table.T(primaryKeyValue);
        }
        // The object is cached before any column or list is written. A child list that reaches
        // this object again therefore links to this row instead of inserting it a second time.
        cache.put(object, rowIndex);
        // A null string is skipped. On a new row the column keeps its initial value, and on an
        // existing row the previous value remains.
        String p6 = object.realmGet$appName();
        if (p6 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appNameIndex, rowIndex, p6, false);
        }
        String V5 = object.realmGet$appAlias();
        if (V5 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appAliasIndex, rowIndex, V5, false);
        }
        // Integer and boolean columns are written unconditionally, because their getters return
        // primitives.
        Table.nativeSetLong(tableNativePtr, columnInfo.appSummaryTypeIndex, rowIndex, object.realmGet$appSummaryType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.appDataSourceIdIndex, rowIndex, object.realmGet$appDataSourceId(), false);
        String m1 = object.realmGet$appIcon();
        if (m1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appIconIndex, rowIndex, m1, false);
        }
        String F6 = object.realmGet$appIconDark();
        if (F6 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appIconDarkIndex, rowIndex, F6, false);
        }
        String k1 = object.realmGet$appType();
        if (k1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appTypeIndex, rowIndex, k1, false);
        }
        String U4 = object.realmGet$appPackage();
        if (U4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appPackageIndex, rowIndex, U4, false);
        }
        String m2 = object.realmGet$appVersion();
        if (m2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appVersionIndex, rowIndex, m2, false);
        }
        String L2 = object.realmGet$appUrl();
        if (L2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appUrlIndex, rowIndex, L2, false);
        }
        String T6 = object.realmGet$appVendor();
        if (T6 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appVendorIndex, rowIndex, T6, false);
        }
        String D4 = object.realmGet$appVendorUrls();
        if (D4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appVendorUrlsIndex, rowIndex, D4, false);
        }
        String h3 = object.realmGet$appVendorEmail();
        if (h3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appVendorEmailIndex, rowIndex, h3, false);
        }
        String S3 = object.realmGet$appVendorHelperUrl();
        if (S3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appVendorHelperUrlIndex, rowIndex, S3, false);
        }
        String O7 = object.realmGet$appTutorialUrl();
        if (O7 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appTutorialUrlIndex, rowIndex, O7, false);
        }
        String E6 = object.realmGet$appKey();
        if (E6 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appKeyIndex, rowIndex, E6, false);
        }
        String g0 = object.realmGet$appDescription();
        if (g0 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appDescriptionIndex, rowIndex, g0, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.appEnabledIndex, rowIndex, object.realmGet$appEnabled(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.buildNumberIndex, rowIndex, object.realmGet$buildNumber(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isHiddenIndex, rowIndex, object.realmGet$isHidden(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPinnedIndex, rowIndex, object.realmGet$isPinned(), false);

        // A null list is skipped entirely. A non-null list is appended to through l without first
        // being cleared.
        RealmList<ApplicationMenu> appsMenusList = object.realmGet$appsMenus();
        if (appsMenusList != null) {
            OsList appsMenusOsList = new OsList(table.x(rowIndex), columnInfo.appsMenusIndex);
            for (ApplicationMenu appsMenusItem : appsMenusList) {
                // A cache hit reuses the row already written. For example, the same
                // ApplicationMenu instance listed twice is inserted once and linked twice.
                Long cacheItemIndexappsMenus = cache.get(appsMenusItem);
                if (cacheItemIndexappsMenus == null) {
                    cacheItemIndexappsMenus = AppsMenuRealmProxy.insert(realm, appsMenusItem, cache);
                }
                appsMenusOsList.l(cacheItemIndexappsMenus);
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.appHeightIndex, rowIndex, object.realmGet$appHeight(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.appWidthIndex, rowIndex, object.realmGet$appWidth(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.credentialVerificationIndex, rowIndex, object.realmGet$credentialVerification(), false);
        String O2 = object.realmGet$credentialType();
        if (O2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.credentialTypeIndex, rowIndex, O2, false);
        }

        RealmList<DataSource> appDataSourceList = object.realmGet$appDataSource();
        if (appDataSourceList != null) {
            OsList appDataSourceOsList = new OsList(table.x(rowIndex), columnInfo.appDataSourceIndex);
            for (DataSource appDataSourceItem : appDataSourceList) {
                Long cacheItemIndexappDataSource = cache.get(appDataSourceItem);
                if (cacheItemIndexappDataSource == null) {
                    cacheItemIndexappDataSource = AppsDataSourceRealmProxy.insert(realm, appDataSourceItem, cache);
                }
                appDataSourceOsList.l(cacheItemIndexappDataSource);
            }
        }

        RealmList<AppPackage> appPackagesList = object.realmGet$appPackages();
        if (appPackagesList != null) {
            OsList appPackagesOsList = new OsList(table.x(rowIndex), columnInfo.appPackagesIndex);
            for (AppPackage appPackagesItem : appPackagesList) {
                Long cacheItemIndexappPackages = cache.get(appPackagesItem);
                if (cacheItemIndexappPackages == null) {
                    cacheItemIndexappPackages = AppsPackageRealmProxy.insert(realm, appPackagesItem, cache);
                }
                appPackagesOsList.l(cacheItemIndexappPackages);
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.menuGroupIdIndex, rowIndex, object.realmGet$menuGroupId(), false);
        // The returned index is the same value that was stored in cache for object.
        return rowIndex;
    }

    /**
     * Runs insert's per-object logic for every element of the iterator. The table, native pointer
     * and column info are looked up once for the whole batch. Nothing is returned; each row index
     * ends up in cache instead.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(Application2.class);
        long tableNativePtr = table.getNativePtr();
        MenuColumnInfo columnInfo = (MenuColumnInfo) realm.v().i(Application2.class);
        long pkColumnIndex = columnInfo.idIndex;
        Application2 object = null;
        while (objects.hasNext()) {
            // Every element is cast to Application2, so any other model type in the iterator fails
            // with ClassCastException.
            object = (Application2) objects.next();
            // Objects already in cache are skipped. These include duplicates earlier in the
            // iterator and objects inserted earlier as children.
            if (cache.containsKey(object)) {
                continue;
            }
            // A non-frozen proxy from a realm with the same path is recorded with its own row
            // index and is not rewritten.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.l3().f() != null && objectProxy.l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, objectProxy.l3().g().H0());
                    continue;
                }
            }
            // From here on, each object follows insert's steps: find or create by id, call Table.T
            // on a match, cache, skip null strings, and append list items.
            Integer primaryKeyValue = object.realmGet$id();
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            if (rowIndex == -1) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
            } else {
                Table.T(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String p6 = object.realmGet$appName();
            if (p6 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.appNameIndex, rowIndex, p6, false);
            }
            String V5 = object.realmGet$appAlias();
            if (V5 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.appAliasIndex, rowIndex, V5, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.appSummaryTypeIndex, rowIndex, object.realmGet$appSummaryType(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.appDataSourceIdIndex, rowIndex, object.realmGet$appDataSourceId(), false);
            String m1 = object.realmGet$appIcon();
            if (m1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.appIconIndex, rowIndex, m1, false);
            }
            String F6 = object.realmGet$appIconDark();
            if (F6 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.appIconDarkIndex, rowIndex, F6, false);
            }
            String k1 = object.realmGet$appType();
            if (k1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.appTypeIndex, rowIndex, k1, false);
            }
            String U4 = object.realmGet$appPackage();
            if (U4 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.appPackageIndex, rowIndex, U4, false);
            }
            String m2 = object.realmGet$appVersion();
            if (m2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.appVersionIndex, rowIndex, m2, false);
            }
            String L2 = object.realmGet$appUrl();
            if (L2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.appUrlIndex, rowIndex, L2, false);
            }
            String T6 = object.realmGet$appVendor();
            if (T6 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.appVendorIndex, rowIndex, T6, false);
            }
            String D4 = object.realmGet$appVendorUrls();
            if (D4 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.appVendorUrlsIndex, rowIndex, D4, false);
            }
            String h3 = object.realmGet$appVendorEmail();
            if (h3 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.appVendorEmailIndex, rowIndex, h3, false);
            }
            String S3 = object.realmGet$appVendorHelperUrl();
            if (S3 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.appVendorHelperUrlIndex, rowIndex, S3, false);
            }
            String O7 = object.realmGet$appTutorialUrl();
            if (O7 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.appTutorialUrlIndex, rowIndex, O7, false);
            }
            String E6 = object.realmGet$appKey();
            if (E6 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.appKeyIndex, rowIndex, E6, false);
            }
            String g0 = object.realmGet$appDescription();
            if (g0 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.appDescriptionIndex, rowIndex, g0, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.appEnabledIndex, rowIndex, object.realmGet$appEnabled(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.buildNumberIndex, rowIndex, object.realmGet$buildNumber(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isHiddenIndex, rowIndex, object.realmGet$isHidden(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isPinnedIndex, rowIndex, object.realmGet$isPinned(), false);

            RealmList<ApplicationMenu> appsMenusList = object.realmGet$appsMenus();
            if (appsMenusList != null) {
                OsList appsMenusOsList = new OsList(table.x(rowIndex), columnInfo.appsMenusIndex);
                for (ApplicationMenu appsMenusItem : appsMenusList) {
                    Long cacheItemIndexappsMenus = cache.get(appsMenusItem);
                    if (cacheItemIndexappsMenus == null) {
                        cacheItemIndexappsMenus = AppsMenuRealmProxy.insert(realm, appsMenusItem, cache);
                    }
                    appsMenusOsList.l(cacheItemIndexappsMenus);
                }
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.appHeightIndex, rowIndex, object.realmGet$appHeight(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.appWidthIndex, rowIndex, object.realmGet$appWidth(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.credentialVerificationIndex, rowIndex, object.realmGet$credentialVerification(), false);
            String O2 = object.realmGet$credentialType();
            if (O2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.credentialTypeIndex, rowIndex, O2, false);
            }

            RealmList<DataSource> appDataSourceList = object.realmGet$appDataSource();
            if (appDataSourceList != null) {
                OsList appDataSourceOsList = new OsList(table.x(rowIndex), columnInfo.appDataSourceIndex);
                for (DataSource appDataSourceItem : appDataSourceList) {
                    Long cacheItemIndexappDataSource = cache.get(appDataSourceItem);
                    if (cacheItemIndexappDataSource == null) {
                        cacheItemIndexappDataSource = AppsDataSourceRealmProxy.insert(realm, appDataSourceItem, cache);
                    }
                    appDataSourceOsList.l(cacheItemIndexappDataSource);
                }
            }

            RealmList<AppPackage> appPackagesList = object.realmGet$appPackages();
            if (appPackagesList != null) {
                OsList appPackagesOsList = new OsList(table.x(rowIndex), columnInfo.appPackagesIndex);
                for (AppPackage appPackagesItem : appPackagesList) {
                    Long cacheItemIndexappPackages = cache.get(appPackagesItem);
                    if (cacheItemIndexappPackages == null) {
                        cacheItemIndexappPackages = AppsPackageRealmProxy.insert(realm, appPackagesItem, cache);
                    }
                    appPackagesOsList.l(cacheItemIndexappPackages);
                }
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.menuGroupIdIndex, rowIndex, object.realmGet$menuGroupId(), false);
        }
    }

    /**
     * Like insert, but it overwrites the row instead of filling it. An existing row with the same
     * id is reused without the Table.T call, null strings are stored as null, and each list is
     * reconciled with the source list. Children go through insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, Application2 object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.l3().f() != null && objectProxy.l3().f().getPath().equals(realm.getPath())) {
                return objectProxy.l3().g().H0();
            }
        }
        Table table = realm.R0(Application2.class);
        long tableNativePtr = table.getNativePtr();
        MenuColumnInfo columnInfo = (MenuColumnInfo) realm.v().i(Application2.class);
        long pkColumnIndex = columnInfo.idIndex;
        // A missing id creates the row, and a found id reuses it. Both cases continue with the
        // same writes.
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        // Cached before the columns and lists, for the same reason as in insert: back references
        // resolve to this row.
        cache.put(object, rowIndex);
        String p6 = object.realmGet$appName();
        if (p6 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appNameIndex, rowIndex, p6, false);
        } else {
            // Storing null explicitly means an update clears a value that the source object no
            // longer has. insert would leave the old value in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.appNameIndex, rowIndex, false);
        }
        String V5 = object.realmGet$appAlias();
        if (V5 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appAliasIndex, rowIndex, V5, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appAliasIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.appSummaryTypeIndex, rowIndex, object.realmGet$appSummaryType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.appDataSourceIdIndex, rowIndex, object.realmGet$appDataSourceId(), false);
        String m1 = object.realmGet$appIcon();
        if (m1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appIconIndex, rowIndex, m1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appIconIndex, rowIndex, false);
        }
        String F6 = object.realmGet$appIconDark();
        if (F6 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appIconDarkIndex, rowIndex, F6, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appIconDarkIndex, rowIndex, false);
        }
        String k1 = object.realmGet$appType();
        if (k1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appTypeIndex, rowIndex, k1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appTypeIndex, rowIndex, false);
        }
        String U4 = object.realmGet$appPackage();
        if (U4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appPackageIndex, rowIndex, U4, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appPackageIndex, rowIndex, false);
        }
        String m2 = object.realmGet$appVersion();
        if (m2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appVersionIndex, rowIndex, m2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appVersionIndex, rowIndex, false);
        }
        String L2 = object.realmGet$appUrl();
        if (L2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appUrlIndex, rowIndex, L2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appUrlIndex, rowIndex, false);
        }
        String T6 = object.realmGet$appVendor();
        if (T6 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appVendorIndex, rowIndex, T6, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appVendorIndex, rowIndex, false);
        }
        String D4 = object.realmGet$appVendorUrls();
        if (D4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appVendorUrlsIndex, rowIndex, D4, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appVendorUrlsIndex, rowIndex, false);
        }
        String h3 = object.realmGet$appVendorEmail();
        if (h3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appVendorEmailIndex, rowIndex, h3, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appVendorEmailIndex, rowIndex, false);
        }
        String S3 = object.realmGet$appVendorHelperUrl();
        if (S3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appVendorHelperUrlIndex, rowIndex, S3, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appVendorHelperUrlIndex, rowIndex, false);
        }
        String O7 = object.realmGet$appTutorialUrl();
        if (O7 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appTutorialUrlIndex, rowIndex, O7, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appTutorialUrlIndex, rowIndex, false);
        }
        String E6 = object.realmGet$appKey();
        if (E6 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appKeyIndex, rowIndex, E6, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appKeyIndex, rowIndex, false);
        }
        String g0 = object.realmGet$appDescription();
        if (g0 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appDescriptionIndex, rowIndex, g0, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appDescriptionIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.appEnabledIndex, rowIndex, object.realmGet$appEnabled(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.buildNumberIndex, rowIndex, object.realmGet$buildNumber(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isHiddenIndex, rowIndex, object.realmGet$isHidden(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPinnedIndex, rowIndex, object.realmGet$isPinned(), false);

        // The OsList is opened on this row's column before the source list is read, so its current
        // length can decide between replacing and rebuilding.
        OsList appsMenusOsList = new OsList(table.x(rowIndex), columnInfo.appsMenusIndex);
        RealmList<ApplicationMenu> appsMenusList = object.realmGet$appsMenus();
        // Example: with 2 stored links and 2 source items, slots 0 and 1 are overwritten through
        // a0. With 4 source items, or a null list, the stored list is cleared through N and then
        // refilled, or left empty.
        if (appsMenusList != null && appsMenusList.size() == appsMenusOsList.d0()) {
            // Same length: replace the elements in place
            int objects = appsMenusList.size();
            for (int i = 0; i < objects; i++) {
                ApplicationMenu appsMenusItem = appsMenusList.get(i);
                Long cacheItemIndexappsMenus = cache.get(appsMenusItem);
                if (cacheItemIndexappsMenus == null) {
                    cacheItemIndexappsMenus = AppsMenuRealmProxy.insertOrUpdate(realm, appsMenusItem, cache);
                }
                appsMenusOsList.a0(i, cacheItemIndexappsMenus);
            }
        } else {
            // A null source list reaches only N, so insertOrUpdate leaves the link list empty,
            // whereas insert would leave it unchanged.
            appsMenusOsList.N();
            if (appsMenusList != null) {
                for (ApplicationMenu appsMenusItem : appsMenusList) {
                    Long cacheItemIndexappsMenus = cache.get(appsMenusItem);
                    if (cacheItemIndexappsMenus == null) {
                        cacheItemIndexappsMenus = AppsMenuRealmProxy.insertOrUpdate(realm, appsMenusItem, cache);
                    }
                    appsMenusOsList.l(cacheItemIndexappsMenus);
                }
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.appHeightIndex, rowIndex, object.realmGet$appHeight(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.appWidthIndex, rowIndex, object.realmGet$appWidth(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.credentialVerificationIndex, rowIndex, object.realmGet$credentialVerification(), false);
        String O2 = object.realmGet$credentialType();
        if (O2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.credentialTypeIndex, rowIndex, O2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.credentialTypeIndex, rowIndex, false);
        }

        // appDataSource is reconciled in the same way, with children written by
        // AppsDataSourceRealmProxy.insertOrUpdate.
        OsList appDataSourceOsList = new OsList(table.x(rowIndex), columnInfo.appDataSourceIndex);
        RealmList<DataSource> appDataSourceList = object.realmGet$appDataSource();
        if (appDataSourceList != null && appDataSourceList.size() == appDataSourceOsList.d0()) {
            // Same length: replace the elements in place
            int objects = appDataSourceList.size();
            for (int i = 0; i < objects; i++) {
                DataSource appDataSourceItem = appDataSourceList.get(i);
                Long cacheItemIndexappDataSource = cache.get(appDataSourceItem);
                if (cacheItemIndexappDataSource == null) {
                    cacheItemIndexappDataSource = AppsDataSourceRealmProxy.insertOrUpdate(realm, appDataSourceItem, cache);
                }
                appDataSourceOsList.a0(i, cacheItemIndexappDataSource);
            }
        } else {
            appDataSourceOsList.N();
            if (appDataSourceList != null) {
                for (DataSource appDataSourceItem : appDataSourceList) {
                    Long cacheItemIndexappDataSource = cache.get(appDataSourceItem);
                    if (cacheItemIndexappDataSource == null) {
                        cacheItemIndexappDataSource = AppsDataSourceRealmProxy.insertOrUpdate(realm, appDataSourceItem, cache);
                    }
                    appDataSourceOsList.l(cacheItemIndexappDataSource);
                }
            }
        }

        // appPackages is reconciled in the same way, with children written by
        // AppsPackageRealmProxy.insertOrUpdate.
        OsList appPackagesOsList = new OsList(table.x(rowIndex), columnInfo.appPackagesIndex);
        RealmList<AppPackage> appPackagesList = object.realmGet$appPackages();
        if (appPackagesList != null && appPackagesList.size() == appPackagesOsList.d0()) {
            // Same length: replace the elements in place
            int objects = appPackagesList.size();
            for (int i = 0; i < objects; i++) {
                AppPackage appPackagesItem = appPackagesList.get(i);
                Long cacheItemIndexappPackages = cache.get(appPackagesItem);
                if (cacheItemIndexappPackages == null) {
                    cacheItemIndexappPackages = AppsPackageRealmProxy.insertOrUpdate(realm, appPackagesItem, cache);
                }
                appPackagesOsList.a0(i, cacheItemIndexappPackages);
            }
        } else {
            appPackagesOsList.N();
            if (appPackagesList != null) {
                for (AppPackage appPackagesItem : appPackagesList) {
                    Long cacheItemIndexappPackages = cache.get(appPackagesItem);
                    if (cacheItemIndexappPackages == null) {
                        cacheItemIndexappPackages = AppsPackageRealmProxy.insertOrUpdate(realm, appPackagesItem, cache);
                    }
                    appPackagesOsList.l(cacheItemIndexappPackages);
                }
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.menuGroupIdIndex, rowIndex, object.realmGet$menuGroupId(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the same per-object overwrite and list reconciliation, with
     * the table and column info looked up once, and row indexes recorded only in cache.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(Application2.class);
        long tableNativePtr = table.getNativePtr();
        MenuColumnInfo columnInfo = (MenuColumnInfo) realm.v().i(Application2.class);
        long pkColumnIndex = columnInfo.idIndex;
        Application2 object = null;
        while (objects.hasNext()) {
            object = (Application2) objects.next();
            // Objects already in cache are skipped, so a duplicate or an object already written as
            // a child is overwritten at most once per batch.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.l3().f() != null && objectProxy.l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, objectProxy.l3().g().H0());
                    continue;
                }
            }
            // Unlike insertList, a found id goes straight to overwriting, with no Table.T call.
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            if (rowIndex == -1) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
            }
            cache.put(object, rowIndex);
            // Every string column is either set or explicitly nulled, so after this loop the row
            // matches the source object's strings exactly.
            String p6 = object.realmGet$appName();
            if (p6 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.appNameIndex, rowIndex, p6, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.appNameIndex, rowIndex, false);
            }
            String V5 = object.realmGet$appAlias();
            if (V5 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.appAliasIndex, rowIndex, V5, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.appAliasIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.appSummaryTypeIndex, rowIndex, object.realmGet$appSummaryType(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.appDataSourceIdIndex, rowIndex, object.realmGet$appDataSourceId(), false);
            String m1 = object.realmGet$appIcon();
            if (m1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.appIconIndex, rowIndex, m1, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.appIconIndex, rowIndex, false);
            }
            String F6 = object.realmGet$appIconDark();
            if (F6 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.appIconDarkIndex, rowIndex, F6, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.appIconDarkIndex, rowIndex, false);
            }
            String k1 = object.realmGet$appType();
            if (k1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.appTypeIndex, rowIndex, k1, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.appTypeIndex, rowIndex, false);
            }
            String U4 = object.realmGet$appPackage();
            if (U4 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.appPackageIndex, rowIndex, U4, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.appPackageIndex, rowIndex, false);
            }
            String m2 = object.realmGet$appVersion();
            if (m2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.appVersionIndex, rowIndex, m2, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.appVersionIndex, rowIndex, false);
            }
            String L2 = object.realmGet$appUrl();
            if (L2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.appUrlIndex, rowIndex, L2, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.appUrlIndex, rowIndex, false);
            }
            String T6 = object.realmGet$appVendor();
            if (T6 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.appVendorIndex, rowIndex, T6, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.appVendorIndex, rowIndex, false);
            }
            String D4 = object.realmGet$appVendorUrls();
            if (D4 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.appVendorUrlsIndex, rowIndex, D4, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.appVendorUrlsIndex, rowIndex, false);
            }
            String h3 = object.realmGet$appVendorEmail();
            if (h3 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.appVendorEmailIndex, rowIndex, h3, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.appVendorEmailIndex, rowIndex, false);
            }
            String S3 = object.realmGet$appVendorHelperUrl();
            if (S3 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.appVendorHelperUrlIndex, rowIndex, S3, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.appVendorHelperUrlIndex, rowIndex, false);
            }
            String O7 = object.realmGet$appTutorialUrl();
            if (O7 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.appTutorialUrlIndex, rowIndex, O7, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.appTutorialUrlIndex, rowIndex, false);
            }
            String E6 = object.realmGet$appKey();
            if (E6 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.appKeyIndex, rowIndex, E6, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.appKeyIndex, rowIndex, false);
            }
            String g0 = object.realmGet$appDescription();
            if (g0 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.appDescriptionIndex, rowIndex, g0, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.appDescriptionIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.appEnabledIndex, rowIndex, object.realmGet$appEnabled(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.buildNumberIndex, rowIndex, object.realmGet$buildNumber(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isHiddenIndex, rowIndex, object.realmGet$isHidden(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isPinnedIndex, rowIndex, object.realmGet$isPinned(), false);

            OsList appsMenusOsList = new OsList(table.x(rowIndex), columnInfo.appsMenusIndex);
            RealmList<ApplicationMenu> appsMenusList = object.realmGet$appsMenus();
            if (appsMenusList != null && appsMenusList.size() == appsMenusOsList.d0()) {
                // Same length: replace the elements in place
                int objects2 = appsMenusList.size();
                for (int i = 0; i < objects2; i++) {
                    ApplicationMenu appsMenusItem = appsMenusList.get(i);
                    Long cacheItemIndexappsMenus = cache.get(appsMenusItem);
                    if (cacheItemIndexappsMenus == null) {
                        cacheItemIndexappsMenus = AppsMenuRealmProxy.insertOrUpdate(realm, appsMenusItem, cache);
                    }
                    appsMenusOsList.a0(i, cacheItemIndexappsMenus);
                }
            } else {
                appsMenusOsList.N();
                if (appsMenusList != null) {
                    for (ApplicationMenu appsMenusItem : appsMenusList) {
                        Long cacheItemIndexappsMenus = cache.get(appsMenusItem);
                        if (cacheItemIndexappsMenus == null) {
                            cacheItemIndexappsMenus = AppsMenuRealmProxy.insertOrUpdate(realm, appsMenusItem, cache);
                        }
                        appsMenusOsList.l(cacheItemIndexappsMenus);
                    }
                }
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.appHeightIndex, rowIndex, object.realmGet$appHeight(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.appWidthIndex, rowIndex, object.realmGet$appWidth(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.credentialVerificationIndex, rowIndex, object.realmGet$credentialVerification(), false);
            String O2 = object.realmGet$credentialType();
            if (O2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.credentialTypeIndex, rowIndex, O2, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.credentialTypeIndex, rowIndex, false);
            }

            OsList appDataSourceOsList = new OsList(table.x(rowIndex), columnInfo.appDataSourceIndex);
            RealmList<DataSource> appDataSourceList = object.realmGet$appDataSource();
            if (appDataSourceList != null && appDataSourceList.size() == appDataSourceOsList.d0()) {
                // Same length: replace the elements in place
                int objects2 = appDataSourceList.size();
                for (int i = 0; i < objects2; i++) {
                    DataSource appDataSourceItem = appDataSourceList.get(i);
                    Long cacheItemIndexappDataSource = cache.get(appDataSourceItem);
                    if (cacheItemIndexappDataSource == null) {
                        cacheItemIndexappDataSource = AppsDataSourceRealmProxy.insertOrUpdate(realm, appDataSourceItem, cache);
                    }
                    appDataSourceOsList.a0(i, cacheItemIndexappDataSource);
                }
            } else {
                appDataSourceOsList.N();
                if (appDataSourceList != null) {
                    for (DataSource appDataSourceItem : appDataSourceList) {
                        Long cacheItemIndexappDataSource = cache.get(appDataSourceItem);
                        if (cacheItemIndexappDataSource == null) {
                            cacheItemIndexappDataSource = AppsDataSourceRealmProxy.insertOrUpdate(realm, appDataSourceItem, cache);
                        }
                        appDataSourceOsList.l(cacheItemIndexappDataSource);
                    }
                }
            }

            OsList appPackagesOsList = new OsList(table.x(rowIndex), columnInfo.appPackagesIndex);
            RealmList<AppPackage> appPackagesList = object.realmGet$appPackages();
            if (appPackagesList != null && appPackagesList.size() == appPackagesOsList.d0()) {
                // Same length: replace the elements in place
                int objects2 = appPackagesList.size();
                for (int i = 0; i < objects2; i++) {
                    AppPackage appPackagesItem = appPackagesList.get(i);
                    Long cacheItemIndexappPackages = cache.get(appPackagesItem);
                    if (cacheItemIndexappPackages == null) {
                        cacheItemIndexappPackages = AppsPackageRealmProxy.insertOrUpdate(realm, appPackagesItem, cache);
                    }
                    appPackagesOsList.a0(i, cacheItemIndexappPackages);
                }
            } else {
                appPackagesOsList.N();
                if (appPackagesList != null) {
                    for (AppPackage appPackagesItem : appPackagesList) {
                        Long cacheItemIndexappPackages = cache.get(appPackagesItem);
                        if (cacheItemIndexappPackages == null) {
                            cacheItemIndexappPackages = AppsPackageRealmProxy.insertOrUpdate(realm, appPackagesItem, cache);
                        }
                        appPackagesOsList.l(cacheItemIndexappPackages);
                    }
                }
            }
            // menuGroupId is written last here, as in the other three insert methods.
            Table.nativeSetLong(tableNativePtr, columnInfo.menuGroupIdIndex, rowIndex, object.realmGet$menuGroupId(), false);
        }
    }

    /**
     * Fills the RealmObjectContext with this realm, the given row and the realm's column info for
     * Application2, constructs the proxy, and then calls a(). copy uses it to wrap the row that
     * the builder produced.
     */
    static MenuRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        objectContext.g(realm, row, realm.v().i(Application2.class), false, Collections.<String>emptyList());
        MenuRealmProxy obj = new MenuRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns a managed Application2 for object. The object itself is returned if it already
     * belongs to this realm, and a result already cached in this operation is reused. Otherwise
     * the existing row with the same id is updated when update is set and that row exists, and a
     * new row is copied in when it does not.
     */
    public static Application2 copyOrUpdate(Realm realm, MenuColumnInfo columnInfo, Application2 object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.l3().f() != null) {
                BaseRealm otherRealm = objectProxy.l3().f();
                // When the source proxy's realm and this realm differ in their c fields, an
                // IllegalArgumentException is thrown with a message about Realm instances in other
                // threads.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A proxy from a realm with the same path is returned as is, with no copy and no
                // update.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // A cache hit returns the managed object already produced for this source in the current
        // operation, which also breaks cycles.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Application2) cachedRealmObject;
        }

        MenuRealmProxy realmObject = null;
        boolean canUpdate = update;
        // Only with update set is the id looked up. A miss clears canUpdate, and the copy path
        // then runs with the original update flag, so children can still update rows of their own.
        if (canUpdate) {
            Table table = realm.R0(Application2.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = table.h(pkColumnIndex, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context is filled with the found row and released in the finally block,
                    // even if the constructor throws.
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new MenuRealmProxy();
                    // The wrapper for the existing row is cached before updateRealmObject runs, so
                    // list items that lead back to this source reuse it.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // When the update can go ahead, updateRealmObject writes into the existing row. Otherwise
        // copy makes a new one.
        return (canUpdate) ? updateRealmObject(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject. Every non-list column is handed to an OsObjectBuilder, the
     * row is produced, and a proxy is wrapped around it. Then each non-null source list is copied
     * into the new row's RealmList, with items taken from cache or passed to the child's
     * copyOrUpdate.
     */
    public static Application2 copy(Realm realm, MenuColumnInfo columnInfo, Application2 newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The same source already copied in this operation returns the earlier copy instead of
        // creating a second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Application2) cachedRealmObject;
        }

        Table table = realm.R0(Application2.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.h(columnInfo.idIndex, newObject.realmGet$id());
        // String columns go to the builder through n even when they are null, and integer columns
        // go through h. The id is included here as well, so the new row carries the source's
        // primary key.
        builder.n(columnInfo.appNameIndex, newObject.realmGet$appName());
        builder.n(columnInfo.appAliasIndex, newObject.realmGet$appAlias());
        builder.h(columnInfo.appSummaryTypeIndex, newObject.realmGet$appSummaryType());
        builder.h(columnInfo.appDataSourceIdIndex, newObject.realmGet$appDataSourceId());
        builder.n(columnInfo.appIconIndex, newObject.realmGet$appIcon());
        builder.n(columnInfo.appIconDarkIndex, newObject.realmGet$appIconDark());
        builder.n(columnInfo.appTypeIndex, newObject.realmGet$appType());
        builder.n(columnInfo.appPackageIndex, newObject.realmGet$appPackage());
        builder.n(columnInfo.appVersionIndex, newObject.realmGet$appVersion());
        builder.n(columnInfo.appUrlIndex, newObject.realmGet$appUrl());
        builder.n(columnInfo.appVendorIndex, newObject.realmGet$appVendor());
        builder.n(columnInfo.appVendorUrlsIndex, newObject.realmGet$appVendorUrls());
        builder.n(columnInfo.appVendorEmailIndex, newObject.realmGet$appVendorEmail());
        builder.n(columnInfo.appVendorHelperUrlIndex, newObject.realmGet$appVendorHelperUrl());
        builder.n(columnInfo.appTutorialUrlIndex, newObject.realmGet$appTutorialUrl());
        builder.n(columnInfo.appKeyIndex, newObject.realmGet$appKey());
        builder.n(columnInfo.appDescriptionIndex, newObject.realmGet$appDescription());
        builder.a(columnInfo.appEnabledIndex, newObject.realmGet$appEnabled());
        builder.h(columnInfo.buildNumberIndex, newObject.realmGet$buildNumber());
        builder.a(columnInfo.isHiddenIndex, newObject.realmGet$isHidden());
        builder.a(columnInfo.isPinnedIndex, newObject.realmGet$isPinned());
        builder.h(columnInfo.appHeightIndex, newObject.realmGet$appHeight());
        builder.h(columnInfo.appWidthIndex, newObject.realmGet$appWidth());
        builder.a(columnInfo.credentialVerificationIndex, newObject.realmGet$credentialVerification());
        builder.n(columnInfo.credentialTypeIndex, newObject.realmGet$credentialType());
        builder.h(columnInfo.menuGroupIdIndex, newObject.realmGet$menuGroupId());

        // Create the underlying object and cache it before setting the list references
        Row row = builder.o();
        // newProxyInstance wraps the row that builder.o() returned.
        MenuRealmProxy realmObjectCopy = newProxyInstance(realm, row);

        // Cached before the lists are copied, so a child whose copy reaches newObject again gets
        // this proxy from cache instead of starting a second copy of the same row.
        cache.put(newObject, realmObjectCopy);

        // A null source list leaves the new row's list as the builder created it. A non-null list
        // is cleared and then filled in source order.
        RealmList<ApplicationMenu> appsMenusList = newObject.realmGet$appsMenus();
        if (appsMenusList != null) {
            RealmList<ApplicationMenu> appsMenusRealmList = realmObjectCopy.realmGet$appsMenus();
            appsMenusRealmList.clear();
            for (int i = 0; i < appsMenusList.size(); i++) {
                ApplicationMenu appsMenusItem = appsMenusList.get(i);
                // The cached value is cast to ApplicationMenu, so a cached entry for this source
                // must be of that type.
                ApplicationMenu cacheappsMenus = (ApplicationMenu) cache.get(appsMenusItem);
                if (cacheappsMenus != null) {
                    appsMenusRealmList.add(cacheappsMenus);
                } else {
                    // The caller's update flag is passed to the child, so an existing
                    // ApplicationMenu row with a matching key can be updated rather than
                    // duplicated.
                    appsMenusRealmList.add(AppsMenuRealmProxy.copyOrUpdate(realm, (AppsMenuRealmProxy.AppsMenuColumnInfo) realm.v().i(ApplicationMenu.class), appsMenusItem, update, cache, flags));
                }
            }
        }

        RealmList<DataSource> appDataSourceList = newObject.realmGet$appDataSource();
        if (appDataSourceList != null) {
            RealmList<DataSource> appDataSourceRealmList = realmObjectCopy.realmGet$appDataSource();
            appDataSourceRealmList.clear();
            for (int i = 0; i < appDataSourceList.size(); i++) {
                DataSource appDataSourceItem = appDataSourceList.get(i);
                DataSource cacheappDataSource = (DataSource) cache.get(appDataSourceItem);
                if (cacheappDataSource != null) {
                    appDataSourceRealmList.add(cacheappDataSource);
                } else {
                    appDataSourceRealmList.add(AppsDataSourceRealmProxy.copyOrUpdate(realm, (AppsDataSourceRealmProxy.AppsDataSourceColumnInfo) realm.v().i(DataSource.class), appDataSourceItem, update, cache, flags));
                }
            }
        }

        RealmList<AppPackage> appPackagesList = newObject.realmGet$appPackages();
        if (appPackagesList != null) {
            RealmList<AppPackage> appPackagesRealmList = realmObjectCopy.realmGet$appPackages();
            appPackagesRealmList.clear();
            for (int i = 0; i < appPackagesList.size(); i++) {
                AppPackage appPackagesItem = appPackagesList.get(i);
                AppPackage cacheappPackages = (AppPackage) cache.get(appPackagesItem);
                if (cacheappPackages != null) {
                    appPackagesRealmList.add(cacheappPackages);
                } else {
                    appPackagesRealmList.add(AppsPackageRealmProxy.copyOrUpdate(realm, (AppsPackageRealmProxy.AppPackageColumnInfo) realm.v().i(AppPackage.class), appPackagesItem, update, cache, flags));
                }
            }
        }
        return realmObjectCopy;
    }

    /**
     * Builds a plain Application2 from a managed one, copying lists only up to maxDepth. The cache
     * records each copy with the depth at which it was made. For example, with maxDepth 1, the top
     * object gets its lists, while the children copied at depth 1 get null lists.
     */
    public static Application2 createDetachedCopy(Application2 realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null when the depth limit has been passed or when there is no object. The list
        // loops below can therefore append null items.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Application2 unmanagedObject;
        // On first sight, an empty Application2 is created and cached together with the current
        // depth before any field is filled.
        if (cachedObject == null) {
            unmanagedObject = new Application2();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // An object already copied at the same or a smaller depth is returned as is,
                // because its lists already reach at least as deep.
                return (Application2) cachedObject.b;
            }
            // An object copied earlier at a greater depth is reused and refilled at the smaller
            // depth. For example, first seen at depth 2 with maxDepth 2 it got null lists; reached
            // again at depth 1, its lists are now copied one level deep.
            unmanagedObject = (Application2) cachedObject.b;
            cachedObject.a = currentDepth;
        }

        // Deep copy of Realm object. Standard Realm/RealmList objects becomes
        // normal unmanaged lists.
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).l3().f();
        // Scalar fields are copied through the plain object's setters. Strings are assigned as
        // returned and primitives by value.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$appName(realmObject.realmGet$appName());
        unmanagedObject.realmSet$appAlias(realmObject.realmGet$appAlias());
        unmanagedObject.realmSet$appSummaryType(realmObject.realmGet$appSummaryType());
        unmanagedObject.realmSet$appDataSourceId(realmObject.realmGet$appDataSourceId());
        unmanagedObject.realmSet$appIcon(realmObject.realmGet$appIcon());
        unmanagedObject.realmSet$appIconDark(realmObject.realmGet$appIconDark());
        unmanagedObject.realmSet$appType(realmObject.realmGet$appType());
        unmanagedObject.realmSet$appPackage(realmObject.realmGet$appPackage());
        unmanagedObject.realmSet$appVersion(realmObject.realmGet$appVersion());
        unmanagedObject.realmSet$appUrl(realmObject.realmGet$appUrl());
        unmanagedObject.realmSet$appVendor(realmObject.realmGet$appVendor());
        unmanagedObject.realmSet$appVendorUrls(realmObject.realmGet$appVendorUrls());
        unmanagedObject.realmSet$appVendorEmail(realmObject.realmGet$appVendorEmail());
        unmanagedObject.realmSet$appVendorHelperUrl(realmObject.realmGet$appVendorHelperUrl());
        unmanagedObject.realmSet$appTutorialUrl(realmObject.realmGet$appTutorialUrl());
        unmanagedObject.realmSet$appKey(realmObject.realmGet$appKey());
        unmanagedObject.realmSet$appDescription(realmObject.realmGet$appDescription());
        unmanagedObject.realmSet$appEnabled(realmObject.realmGet$appEnabled());
        unmanagedObject.realmSet$buildNumber(realmObject.realmGet$buildNumber());
        unmanagedObject.realmSet$isHidden(realmObject.realmGet$isHidden());
        unmanagedObject.realmSet$isPinned(realmObject.realmGet$isPinned());

        // Deep copy of appsMenus
        if (currentDepth == maxDepth) {
            // At maxDepth the list is set to null, not to an empty list.
            unmanagedObject.realmSet$appsMenus(null);
        } else {
            RealmList<ApplicationMenu> managedappsMenusList = realmObject.realmGet$appsMenus();
            RealmList<ApplicationMenu> unmanagedappsMenusList = new RealmList<ApplicationMenu>();
            // The new list is attached before it is filled, so a child that leads back here
            // through the cache finds the list already in place.
            unmanagedObject.realmSet$appsMenus(unmanagedappsMenusList);
            int nextDepth = currentDepth + 1;
            int size = managedappsMenusList.size();
            for (int i = 0; i < size; i++) {
                // Children are copied one level deeper, sharing the same cache, and appended in
                // the managed list's order.
                ApplicationMenu item = AppsMenuRealmProxy.createDetachedCopy(managedappsMenusList.get(i), nextDepth, maxDepth, cache);
                unmanagedappsMenusList.add(item);
            }
        }

        unmanagedObject.realmSet$appHeight(realmObject.realmGet$appHeight());
        unmanagedObject.realmSet$appWidth(realmObject.realmGet$appWidth());
        unmanagedObject.realmSet$credentialVerification(realmObject.realmGet$credentialVerification());
        unmanagedObject.realmSet$credentialType(realmObject.realmGet$credentialType());

        // Deep copy of appDataSource
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$appDataSource(null);
        } else {
            RealmList<DataSource> manageddataSourceList = realmObject.realmGet$appDataSource();
            RealmList<DataSource> unmanageddataSourceList = new RealmList<DataSource>();
            unmanagedObject.realmSet$appDataSource(unmanageddataSourceList);
            int nextDepth = currentDepth + 1;
            int size = manageddataSourceList.size();
            for (int i = 0; i < size; i++) {
                DataSource item = AppsDataSourceRealmProxy.createDetachedCopy(manageddataSourceList.get(i), nextDepth, maxDepth, cache);
                unmanageddataSourceList.add(item);
            }
        }

        // Deep copy of appPackages
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$appPackages(null);
        } else {
            RealmList<AppPackage> manageddataSourceList = realmObject.realmGet$appPackages();
            RealmList<AppPackage> unmanageddataSourceList = new RealmList<AppPackage>();
            unmanagedObject.realmSet$appPackages(unmanageddataSourceList);
            int nextDepth = currentDepth + 1;
            int size = manageddataSourceList.size();
            for (int i = 0; i < size; i++) {
                AppPackage item = AppsPackageRealmProxy.createDetachedCopy(manageddataSourceList.get(i), nextDepth, maxDepth, cache);
                unmanageddataSourceList.add(item);
            }
        }
        // menuGroupId is copied last, after all three lists.
        unmanagedObject.realmSet$menuGroupId(realmObject.realmGet$menuGroupId());
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with newObject's values in one
     * OsObjectBuilder pass. Scalars are copied as they are, and each list is rebuilt from cached
     * or child copyOrUpdate results. A null list is replaced by an empty one. The realmObject
     * passed in is returned unchanged.
     */
    static Application2 updateRealmObject(Realm realm, MenuColumnInfo columnInfo, Application2 realmObject, Application2 newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.R0(Application2.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.h(columnInfo.idIndex, newObject.realmGet$id());
        // All columns are given, including id. copyOrUpdate found the row by this same id, so the
        // value written matches the key already stored.
        builder.n(columnInfo.appNameIndex, newObject.realmGet$appName());
        builder.n(columnInfo.appAliasIndex, newObject.realmGet$appAlias());
        builder.h(columnInfo.appSummaryTypeIndex, newObject.realmGet$appSummaryType());
        builder.h(columnInfo.appDataSourceIdIndex, newObject.realmGet$appDataSourceId());
        builder.n(columnInfo.appIconIndex, newObject.realmGet$appIcon());
        builder.n(columnInfo.appIconDarkIndex, newObject.realmGet$appIconDark());
        builder.n(columnInfo.appTypeIndex, newObject.realmGet$appType());
        builder.n(columnInfo.appPackageIndex, newObject.realmGet$appPackage());
        builder.n(columnInfo.appVersionIndex, newObject.realmGet$appVersion());
        builder.n(columnInfo.appUrlIndex, newObject.realmGet$appUrl());
        builder.n(columnInfo.appVendorIndex, newObject.realmGet$appVendor());
        builder.n(columnInfo.appVendorUrlsIndex, newObject.realmGet$appVendorUrls());
        builder.n(columnInfo.appVendorEmailIndex, newObject.realmGet$appVendorEmail());
        builder.n(columnInfo.appVendorHelperUrlIndex, newObject.realmGet$appVendorHelperUrl());
        builder.n(columnInfo.appTutorialUrlIndex, newObject.realmGet$appTutorialUrl());
        builder.n(columnInfo.appKeyIndex, newObject.realmGet$appKey());
        builder.n(columnInfo.appDescriptionIndex, newObject.realmGet$appDescription());
        builder.a(columnInfo.appEnabledIndex, newObject.realmGet$appEnabled());
        builder.h(columnInfo.buildNumberIndex, newObject.realmGet$buildNumber());
        builder.a(columnInfo.isHiddenIndex, newObject.realmGet$isHidden());
        builder.a(columnInfo.isPinnedIndex, newObject.realmGet$isPinned());

        // Items come from cache when present, and otherwise from the child's copyOrUpdate. The
        // resulting list replaces the stored links as a whole.
        RealmList<ApplicationMenu> appsMenusList = newObject.realmGet$appsMenus();
        if (appsMenusList != null) {
            RealmList<ApplicationMenu> appsMenusManagedCopy = new RealmList<ApplicationMenu>();
            for (int i = 0; i < appsMenusList.size(); i++) {
                ApplicationMenu appsMenusItem = appsMenusList.get(i);
                ApplicationMenu cacheappsMenus = (ApplicationMenu) cache.get(appsMenusItem);
                if (cacheappsMenus != null) {
                    appsMenusManagedCopy.add(cacheappsMenus);
                } else {
                    // Passes true for update, matching copyOrUpdate, which reaches this method
                    // only when update was set.
                    appsMenusManagedCopy.add(AppsMenuRealmProxy.copyOrUpdate(realm, (AppsMenuRealmProxy.AppsMenuColumnInfo) realm.v().i(ApplicationMenu.class), appsMenusItem, true, cache, flags));
                }
            }
            builder.m(columnInfo.appsMenusIndex, appsMenusManagedCopy);
        } else {
            // A null source list is handed over as an empty RealmList, so updating with null
            // removes every link in this column.
            builder.m(columnInfo.appsMenusIndex, new RealmList<ApplicationMenu>());
        }
        builder.h(columnInfo.appHeightIndex, newObject.realmGet$appHeight());
        builder.h(columnInfo.appWidthIndex, newObject.realmGet$appWidth());
        builder.a(columnInfo.credentialVerificationIndex, newObject.realmGet$credentialVerification());
        builder.n(columnInfo.credentialTypeIndex, newObject.realmGet$credentialType());

        RealmList<DataSource> appDataSourceList = newObject.realmGet$appDataSource();
        if (appDataSourceList != null) {
            RealmList<DataSource> appDataSourceManagedCopy = new RealmList<DataSource>();
            for (int i = 0; i < appDataSourceList.size(); i++) {
                DataSource appDataSourceItem = appDataSourceList.get(i);
                DataSource cacheappDataSource = (DataSource) cache.get(appDataSourceItem);
                if (cacheappDataSource != null) {
                    appDataSourceManagedCopy.add(cacheappDataSource);
                } else {
                    appDataSourceManagedCopy.add(AppsDataSourceRealmProxy.copyOrUpdate(realm, (AppsDataSourceRealmProxy.AppsDataSourceColumnInfo) realm.v().i(DataSource.class), appDataSourceItem, true, cache, flags));
                }
            }
            builder.m(columnInfo.appDataSourceIndex, appDataSourceManagedCopy);
        } else {
            builder.m(columnInfo.appDataSourceIndex, new RealmList<DataSource>());
        }

        RealmList<AppPackage> appPackagesList = newObject.realmGet$appPackages();
        if (appPackagesList != null) {
            RealmList<AppPackage> appPackagesManagedCopy = new RealmList<AppPackage>();
            for (int i = 0; i < appPackagesList.size(); i++) {
                AppPackage appPackagesItem = appPackagesList.get(i);
                AppPackage cacheappPackages = (AppPackage) cache.get(appPackagesItem);
                if (cacheappPackages != null) {
                    appPackagesManagedCopy.add(cacheappPackages);
                } else {
                    appPackagesManagedCopy.add(AppsPackageRealmProxy.copyOrUpdate(realm, (AppsPackageRealmProxy.AppPackageColumnInfo) realm.v().i(AppPackage.class), appPackagesItem, true, cache, flags));
                }
            }
            builder.m(columnInfo.appPackagesIndex, appPackagesManagedCopy);
        } else {
            builder.m(columnInfo.appPackagesIndex, new RealmList<AppPackage>());
        }
        builder.h(columnInfo.menuGroupIdIndex, newObject.realmGet$menuGroupId());

        // builder.p() is called once, after every column has been handed to the builder. The
        // returned object is the proxy that copyOrUpdate created and cached for the existing row.
        builder.p();
        return realmObject;
    }

    /**
     * Returns this proxy's ProxyState. The static paths use l3().f() for the realm and l3().g()
     * for the row of other proxies.
     */
    @Override
    public ProxyState<?> l3() {
        return proxyState;
    }

    /**
     * Builds "Menu = proxy[" followed by one {name:value} group per column, joined by commas and
     * closed with "]". The output starts like "Menu = proxy[{id:7},{appName:null},".
     */
    @Override
    public String toString() {
        // An invalid object returns fixed text without reading any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Menu = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appName:");
        // Each string getter is called twice, once for the null check and once for the value. A
        // null prints as the text "null".
        stringBuilder.append(realmGet$appName() != null ? realmGet$appName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appAlias:");
        stringBuilder.append(realmGet$appAlias() != null ? realmGet$appAlias() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appSummaryType:");
        stringBuilder.append(realmGet$appSummaryType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appDataSourceId:");
        stringBuilder.append(realmGet$appDataSourceId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appIcon:");
        stringBuilder.append(realmGet$appIcon() != null ? realmGet$appIcon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appIconDark:");
        stringBuilder.append(realmGet$appIconDark() != null ? realmGet$appIconDark() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appType:");
        stringBuilder.append(realmGet$appType() != null ? realmGet$appType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appPackage:");
        stringBuilder.append(realmGet$appPackage() != null ? realmGet$appPackage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appVersion:");
        stringBuilder.append(realmGet$appVersion() != null ? realmGet$appVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appUrl:");
        stringBuilder.append(realmGet$appUrl() != null ? realmGet$appUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appVendor:");
        stringBuilder.append(realmGet$appVendor() != null ? realmGet$appVendor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appVendorUrls:");
        stringBuilder.append(realmGet$appVendorUrls() != null ? realmGet$appVendorUrls() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appVendorEmail:");
        stringBuilder.append(realmGet$appVendorEmail() != null ? realmGet$appVendorEmail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appVendorHelperUrl:");
        stringBuilder.append(realmGet$appVendorHelperUrl() != null ? realmGet$appVendorHelperUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appTutorialUrl:");
        stringBuilder.append(realmGet$appTutorialUrl() != null ? realmGet$appTutorialUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appKey:");
        stringBuilder.append(realmGet$appKey() != null ? realmGet$appKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appDescription:");
        stringBuilder.append(realmGet$appDescription() != null ? realmGet$appDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appEnabled:");
        stringBuilder.append(realmGet$appEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{buildNumber:");
        stringBuilder.append(realmGet$buildNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isHidden:");
        stringBuilder.append(realmGet$isHidden());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPinned:");
        stringBuilder.append(realmGet$isPinned());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appsMenus:");
        // Lists are shown as their size, not their contents. An appsMenus list of 2 items prints
        // as {appsMenus:RealmList<AppsMenu>[2]}.
        stringBuilder.append("RealmList<AppsMenu>[").append(realmGet$appsMenus().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appHeight:");
        stringBuilder.append(realmGet$appHeight());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appWidth:");
        stringBuilder.append(realmGet$appWidth());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{credentialVerification:");
        stringBuilder.append(realmGet$credentialVerification());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{credentialType:");
        stringBuilder.append(realmGet$credentialType() != null ? realmGet$credentialType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appDataSource:");
        stringBuilder.append("RealmList<AppsDataSource>[").append(realmGet$appDataSource().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appPackages:");
        stringBuilder.append("RealmList<AppsPackage>[").append(realmGet$appPackages().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{menuGroupId:");
        stringBuilder.append(realmGet$menuGroupId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the realm path, the table name and the row index. These are the same three values
     * equals compares, so equal proxies produce equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().j().u();
        long rowIndex = proxyState.g().H0();

        // Example: starting from 17, each step multiplies by 31 and adds the next part. A missing
        // path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int. For 2^32 + 3, (2^32 + 3) ^ 1 gives 2^32 + 2, and
        // the int cast leaves 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class, the same realm path, matching y()
     * results, the same version ID from x, the same table name and the same row index.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A MenuRealmProxy never equals a plain Application2 or an instance of any other class,
        // because the classes must match exactly.
        if (o == null || getClass() != o.getClass()) return false;

        MenuRealmProxy aMenu = (MenuRealmProxy)o;

        BaseRealm otherRealm = aMenu.proxyState.f();
        BaseRealm thisRealm = proxyState.f();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // Paths are compared null-safely: two null paths match, while one null path and one
        // non-null path do not.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // Proxies for the same row still differ if their realms disagree on y() or are at
        // different version IDs.
        if (thisRealm.y() != otherRealm.y()) return false;
        if (!thisRealm.x.getVersionID().equals(otherRealm.x.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().j().u();
        String otherTableName = aMenu.proxyState.g().j().u();
        // Table names are compared null-safely, in the same way as the paths.
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The final test is the row index. Proxies that pass every earlier check but point at
        // different rows are unequal.
        if (proxyState.g().H0() != aMenu.proxyState.g().H0()) {
            return false;
        }
        return true;
    }
}
