package io.realm;

import id.mit.ineom.m.android.db.Asset;
import id.mit.ineom.m.android.db.AssetExistenceStatus;
import id.mit.ineom.m.android.db.AssetFlag;
import id.mit.ineom.m.android.db.AssetOwnership;
import id.mit.ineom.m.android.db.AssetPhoto;
import id.mit.ineom.m.android.db.DralaRioGroup;
import id.mit.ineom.m.android.db.DynamicProps;
import id.mit.ineom.m.android.db.RealmString;
import id.mit.ineom.m.android.db.Site;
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
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.DateConverter;

@SuppressWarnings("all")
public class AssetRealmProxy extends Asset
    implements RealmObjectProxy, AssetRealmInterface2 {

    /**
     * One column key per Asset field, 51 in all, each read from the Asset schema by field name.
     * The letters follow the schema order, from e for id through c0 for flagAfterPhoto. A field
     * added to Asset needs a key here, a line in c(), and a property in f().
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
        long n;
        long o;
        long p;
        long q;
        long r;
        long s;
        long t;
        long u;
        long v;
        long w;
        long x;
        long y;
        long z;
        long A;
        long B;
        long C;
        long D;
        long E;
        long F;
        long G;
        long H;
        long I;
        long J;
        long K;
        long L;
        long M;
        long N;
        long O;
        long P;
        long Q;
        long R;
        long S;
        long T;
        long U;
        long V;
        long W;
        long X;
        long Y;
        long Z;
        long a0;
        long b0;
        long c0;

        a_2(OsSchemaInfo schemaInfo) {
            // 51 equals the number of keys below and the property count given to the builder in
            // f().
            super(51);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Asset");
            this.e = b("id", "id", objectSchemaInfo);
            this.f = b("source", "source", objectSchemaInfo);
            this.g = b("assetId", "assetId", objectSchemaInfo);
            this.h = b("code", "code", objectSchemaInfo);
            this.i = b("partId", "partId", objectSchemaInfo);
            this.j = b("name", "name", objectSchemaInfo);
            this.k = b("detail", "detail", objectSchemaInfo);
            this.l = b("brandName", "brandName", objectSchemaInfo);
            this.m = b("assetSerialNumber", "assetSerialNumber", objectSchemaInfo);
            this.n = b("alternateAssetSerialNumbers", "alternateAssetSerialNumbers", objectSchemaInfo);
            this.o = b("assetBarcode", "assetBarcode", objectSchemaInfo);
            this.p = b("teldeMex", "teldeMex", objectSchemaInfo);
            this.q = b("rejectionNote", "rejectionNote", objectSchemaInfo);
            this.r = b("remark", "remark", objectSchemaInfo);
            this.s = b("assetDate", "assetDate", objectSchemaInfo);
            this.t = b("sapEqpNumber", "sapEqpNumber", objectSchemaInfo);
            this.u = b("taxonomy", "taxonomy", objectSchemaInfo);
            this.v = b("assetStatus", "assetStatus", objectSchemaInfo);
            this.w = b("flag", "flag", objectSchemaInfo);
            this.x = b("assetPhoto", "assetPhoto", objectSchemaInfo);
            this.y = b("assetFlag", "assetFlag", objectSchemaInfo);
            this.z = b("readOnly", "readOnly", objectSchemaInfo);
            this.A = b("isSynchronized", "isSynchronized", objectSchemaInfo);
            this.B = b("owner", "owner", objectSchemaInfo);
            this.C = b("ownership", "ownership", objectSchemaInfo);
            this.D = b("dynamicProps", "dynamicProps", objectSchemaInfo);
            this.E = b("isNeedRevalidate", "isNeedRevalidate", objectSchemaInfo);
            this.F = b("isRepresentObject", "isRepresentObject", objectSchemaInfo);
            this.G = b("neId", "neId", objectSchemaInfo);
            this.H = b("neId2", "neId2", objectSchemaInfo);
            this.I = b("neName", "neName", objectSchemaInfo);
            this.J = b("location1", "location1", objectSchemaInfo);
            this.K = b("location1Id", "location1Id", objectSchemaInfo);
            this.L = b("location2", "location2", objectSchemaInfo);
            this.M = b("location2Id", "location2Id", objectSchemaInfo);
            this.N = b("location3", "location3", objectSchemaInfo);
            this.O = b("location3Id", "location3Id", objectSchemaInfo);
            this.P = b("location4", "location4", objectSchemaInfo);
            this.Q = b("location4Id", "location4Id", objectSchemaInfo);
            this.R = b("location5", "location5", objectSchemaInfo);
            this.S = b("location5Id", "location5Id", objectSchemaInfo);
            this.T = b("originSiteCode", "originSiteCode", objectSchemaInfo);
            this.U = b("originSiteName", "originSiteName", objectSchemaInfo);
            this.V = b("originSite", "originSite", objectSchemaInfo);
            this.W = b("mappingTo", "mappingTo", objectSchemaInfo);
            this.X = b("neCatalogGroup", "neCatalogGroup", objectSchemaInfo);
            this.Y = b("dralaRioGroups", "dralaRioGroups", objectSchemaInfo);
            this.Z = b("checkListLogicScript", "checkListLogicScript", objectSchemaInfo);
            this.a0 = b("flagAssetIdRollback", "flagAssetIdRollback", objectSchemaInfo);
            this.b0 = b("isTemporary", "isTemporary", objectSchemaInfo);
            this.c0 = b("flagAfterPhoto", "flagAfterPhoto", objectSchemaInfo);
        }

        /**
         * Copies every key from src to dst. Both must be a_2, or the casts throw. A key missing
         * from this list would keep dst's old value.
         */
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
            dstInfo.k = srcInfo.k;
            dstInfo.l = srcInfo.l;
            dstInfo.m = srcInfo.m;
            dstInfo.n = srcInfo.n;
            dstInfo.o = srcInfo.o;
            dstInfo.p = srcInfo.p;
            dstInfo.q = srcInfo.q;
            dstInfo.r = srcInfo.r;
            dstInfo.s = srcInfo.s;
            dstInfo.t = srcInfo.t;
            dstInfo.u = srcInfo.u;
            dstInfo.v = srcInfo.v;
            dstInfo.w = srcInfo.w;
            dstInfo.x = srcInfo.x;
            dstInfo.y = srcInfo.y;
            dstInfo.z = srcInfo.z;
            dstInfo.A = srcInfo.A;
            dstInfo.B = srcInfo.B;
            dstInfo.C = srcInfo.C;
            dstInfo.D = srcInfo.D;
            dstInfo.E = srcInfo.E;
            dstInfo.F = srcInfo.F;
            dstInfo.G = srcInfo.G;
            dstInfo.H = srcInfo.H;
            dstInfo.I = srcInfo.I;
            dstInfo.J = srcInfo.J;
            dstInfo.K = srcInfo.K;
            dstInfo.L = srcInfo.L;
            dstInfo.M = srcInfo.M;
            dstInfo.N = srcInfo.N;
            dstInfo.O = srcInfo.O;
            dstInfo.P = srcInfo.P;
            dstInfo.Q = srcInfo.Q;
            dstInfo.R = srcInfo.R;
            dstInfo.S = srcInfo.S;
            dstInfo.T = srcInfo.T;
            dstInfo.U = srcInfo.U;
            dstInfo.V = srcInfo.V;
            dstInfo.W = srcInfo.W;
            dstInfo.X = srcInfo.X;
            dstInfo.Y = srcInfo.Y;
            dstInfo.Z = srcInfo.Z;
            dstInfo.a0 = srcInfo.a0;
            dstInfo.b0 = srcInfo.b0;
            dstInfo.c0 = srcInfo.c0;
        }
    }

    /**
     * Column keys for this proxy's table, taken from the context in Y5. Every getter and setter
     * reads its column through this object.
     */
    private a_2 b;
    /**
     * Stays null until Y5 runs; Y5 relies on that to run only once.
     */
    private ProxyState<Asset> c;
    /**
     * Cached alternateAssetSerialNumbers list. It is built on the first get and reused, so the
     * getter returns the same RealmList instance on every call.
     */
    private RealmList<RealmString> v;
    /**
     * Cached dralaRioGroups list, built on the first get and then reused.
     */
    private RealmList<DralaRioGroup> x;
    /**
     * Cached dynamicProps list, built on the first get and then reused.
     */
    private RealmList<DynamicProps> w;
    /**
     * Built once when the class loads; h() hands out this same instance.
     */
    private static final OsObjectSchemaInfo y = f();

    AssetRealmProxy() {
        c.p();
    }

    /**
     * Binds this proxy to the current object context at most once. Once c exists, the call returns
     * at once, so a second call never replaces the column keys or the state. The context read here
     * is the one that g(), c() and o() fill through objectContext.g just before they call new
     * AssetRealmProxy().
     */
    @Override
    public void Y5() {
        if (this.c != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        this.b = (a_2) context.c();
        this.c = new ProxyState<>(this);
        c.r(context.e());
        c.s(context.f());
        c.o(context.b());
        c.q(context.d());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$id() {
        c.f().h();
        return (java.lang.String) c.g().B0(b.e);
    }

    /**
     * The primary key is never changed through this setter. In the c.i() branch the call does
     * nothing; any other call throws, even when given the value already stored. An id is set only
     * when the row is made: through p0, the builder, or createRowWithPrimaryKey.
     */
    @Override
    public void realmSet$id(String value) {
        if (c.i()) {
            // Primary Key
            return;
        }
        c.f().h();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$source() {
        c.f().h();
        return (java.lang.String) c.g().B0(b.f);
    }

    /**
     * Two write paths. In the c.i() branch the value goes through the row's table with a trailing
     * true flag, and nothing is written when c.d() is false. Otherwise it is written to the row
     * directly. In both paths, null clears the column.
     */
    @Override
    public void realmSet$source(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.f, row.H0(), true);
            } else {
                row.j().R(b.f, row.H0(), (String) value, true);
            }
            return;
        }

        c.f().h();
        if (value == null) {
            c.g().B(b.f);
        } else {
            c.g().e(b.f, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$assetId() {
        c.f().h();
        return (int) c.g().l0(b.g);
    }

    /**
     * assetId has no null path. Both branches write the int, and JSON import rejects null for it
     * before calling here.
     */
    @Override
    public void realmSet$assetId(int value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().P(b.g, row.H0(), value, true);
            return;
        }

        c.f().h();
        c.g().p(b.g, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$code() {
        c.f().h();
        return (java.lang.String) c.g().B0(b.h);
    }

    @Override
    public void realmSet$code(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.h, row.H0(), true);
            } else {
                row.j().R(b.h, row.H0(), (String) value, true);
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

    @SuppressWarnings("cast")
    @Override
    public String realmGet$partId() {
        c.f().h();
        return (java.lang.String) c.g().B0(b.i);
    }

    @Override
    public void realmSet$partId(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.i, row.H0(), true);
            } else {
                row.j().R(b.i, row.H0(), (String) value, true);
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

    @SuppressWarnings("cast")
    @Override
    public String realmGet$name() {
        c.f().h();
        return (java.lang.String) c.g().B0(b.j);
    }

    @Override
    public void realmSet$name(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.j, row.H0(), true);
            } else {
                row.j().R(b.j, row.H0(), (String) value, true);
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

    @SuppressWarnings("cast")
    @Override
    public String realmGet$detail() {
        c.f().h();
        return (java.lang.String) c.g().B0(b.k);
    }

    @Override
    public void realmSet$detail(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.k, row.H0(), true);
            } else {
                row.j().R(b.k, row.H0(), (String) value, true);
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

    @SuppressWarnings("cast")
    @Override
    public String realmGet$brandName() {
        c.f().h();
        return (java.lang.String) c.g().B0(b.l);
    }

    @Override
    public void realmSet$brandName(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.l, row.H0(), true);
            } else {
                row.j().R(b.l, row.H0(), (String) value, true);
            }
            return;
        }

        c.f().h();
        if (value == null) {
            c.g().B(b.l);
        } else {
            c.g().e(b.l, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$assetSerialNumber() {
        c.f().h();
        return (java.lang.String) c.g().B0(b.m);
    }

    @Override
    public void realmSet$assetSerialNumber(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.m, row.H0(), true);
            } else {
                row.j().R(b.m, row.H0(), (String) value, true);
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

    /**
     * The RealmList wrapper is built on first use and kept in v, so later calls return the same
     * instance.
     */
    @Override
    public RealmList<RealmString> realmGet$alternateAssetSerialNumbers() {
        c.f().h();
        // use the cached value if available
        if (v != null) {
            return v;
        } else {
            OsList osList = c.g().m0(b.n);
            v = new RealmList<RealmString>(RealmString.class, osList, c.f());
            return v;
        }
    }

    /**
     * Replaces the whole alternateAssetSerialNumbers list. In the c.i() branch the call is dropped
     * when c.d() is false or when c.e() names this field. In that branch, a list for which F1() is
     * false is rebuilt as a new RealmList, and each unmanaged item in it is passed through
     * realm.W. The caller's own list is only read, never changed.
     */
    @Override
    public void realmSet$alternateAssetSerialNumbers(RealmList<RealmString> value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            if (c.e().contains("alternateAssetSerialNumbers")) {
                return;
            }
            // Null items and items that are already managed are kept as they are. Only unmanaged
            // items are replaced, so the rebuilt list keeps the caller's order and length.
            if (value != null && !value.F1()) {
                Realm realm = (Realm) c.f();
                RealmList<RealmString> original = value;
                value = new RealmList<RealmString>();
                for (RealmString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.W(item));
                    }
                }
            }
        }

        c.f().h();
        OsList links = c.g().m0(b.n);
        // When the new list has the same length as the stored one, positions are overwritten one
        // by one. Otherwise the stored list is emptied and refilled in order. Example: stored 3
        // and new 3 gives three overwrites; stored 3 and new 2 gives a clear and two appends. A
        // null value clears and returns, which leaves an empty list, not a null one.
        if (value != null && value.size() == links.d0()) {
            // Same size: replace each element in place
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmString linkedObject = value.get(i);
                c.c((RealmModel) linkedObject);

                // The row key is read through a cast to RealmObjectProxy, so every item must
                // already be a proxy at this point or the cast throws.
                links.a0(i, ((RealmObjectProxy)linkedObject).l3().g().H0());
            }
        } else {
            links.N();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                c.c(linkedObject);

                links.l(((RealmObjectProxy)linkedObject).l3().g().H0());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$assetBarcode() {
        c.f().h();
        return (java.lang.String) c.g().B0(b.o);
    }

    @Override
    public void realmSet$assetBarcode(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.o, row.H0(), true);
            } else {
                row.j().R(b.o, row.H0(), (String) value, true);
            }
            return;
        }

        c.f().h();
        if (value == null) {
            c.g().B(b.o);
        } else {
            c.g().e(b.o, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$teldeMex() {
        c.f().h();
        return (java.lang.String) c.g().B0(b.p);
    }

    @Override
    public void realmSet$teldeMex(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.p, row.H0(), true);
            } else {
                row.j().R(b.p, row.H0(), (String) value, true);
            }
            return;
        }

        c.f().h();
        if (value == null) {
            c.g().B(b.p);
        } else {
            c.g().e(b.p, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$rejectionNote() {
        c.f().h();
        return (java.lang.String) c.g().B0(b.q);
    }

    @Override
    public void realmSet$rejectionNote(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.q, row.H0(), true);
            } else {
                row.j().R(b.q, row.H0(), (String) value, true);
            }
            return;
        }

        c.f().h();
        if (value == null) {
            c.g().B(b.q);
        } else {
            c.g().e(b.q, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$remark() {
        c.f().h();
        return (java.lang.String) c.g().B0(b.r);
    }

    @Override
    public void realmSet$remark(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.r, row.H0(), true);
            } else {
                row.j().R(b.r, row.H0(), (String) value, true);
            }
            return;
        }

        c.f().h();
        if (value == null) {
            c.g().B(b.r);
        } else {
            c.g().e(b.r, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$assetDate() {
        // The null check comes first because assetDate is a nullable column; the value is read
        // only when one is set.
        c.f().h();
        if (c.g().q(b.s)) {
            return null;
        }
        return (java.util.Date) c.g().n0(b.s);
    }

    /**
     * null clears the date in both branches; any other value is stored through the date calls, L
     * or W.
     */
    @Override
    public void realmSet$assetDate(Date value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.s, row.H0(), true);
            } else {
                row.j().L(b.s, row.H0(), (Date) value, true);
            }
            return;
        }

        c.f().h();
        if (value == null) {
            c.g().B(b.s);
        } else {
            c.g().W(b.s, (Date) value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$sapEqpNumber() {
        c.f().h();
        return (java.lang.String) c.g().B0(b.t);
    }

    @Override
    public void realmSet$sapEqpNumber(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.t, row.H0(), true);
            } else {
                row.j().R(b.t, row.H0(), (String) value, true);
            }
            return;
        }

        c.f().h();
        if (value == null) {
            c.g().B(b.t);
        } else {
            c.g().e(b.t, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$taxonomy() {
        c.f().h();
        return (java.lang.String) c.g().B0(b.u);
    }

    @Override
    public void realmSet$taxonomy(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.u, row.H0(), true);
            } else {
                row.j().R(b.u, row.H0(), (String) value, true);
            }
            return;
        }

        c.f().h();
        if (value == null) {
            c.g().B(b.u);
        } else {
            c.g().e(b.u, value);
        }
    }

    /**
     * Returns null when y0 reports the link column empty. Otherwise it builds an
     * AssetExistenceStatus proxy for the linked row through c.f().r, with an empty excluded-field
     * list.
     */
    @Override
    public AssetExistenceStatus realmGet$assetStatus() {
        c.f().h();
        if (c.g().y0(b.v)) {
            return null;
        }
        return c.f().r(AssetExistenceStatus.class, c.g().M(b.v), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the assetStatus link. The cast to Realm runs first on every call. In the
     * c.i() branch the call is dropped when c.d() is false or when c.e() names assetStatus, and an
     * unmanaged value is converted before linking. The other path links value as given.
     */
    @Override
    public void realmSet$assetStatus(AssetExistenceStatus value) {
        Realm realm = (Realm) c.f();
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            if (c.e().contains("assetStatus")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // The conversion call differs by field. assetStatus, owner, ownership, originSite,
                // mappingTo and dynamicProps items go through realm.X. assetPhoto, assetFlag, and
                // the items of alternateAssetSerialNumbers and dralaRioGroups go through realm.W.
                // Keep each field on the call it uses now.
                value = realm.X(value);
            }

            Row row = c.g();
            if (value == null) {
                row.t0(b.v);
            } else {
                c.c((RealmModel) value);
                row.j().O(b.v, row.H0(), ((RealmObjectProxy)value).l3().g().H0(), true);
            }
            return;
        }

        c.f().h();
        // A null value removes the link with t0, and the method returns before anything else is
        // touched.
        if (value == null) {
            c.g().t0(b.v);
            return;
        }
        c.c((RealmModel) value);
        // The link stores the target's row key, read from its proxy state. A value that is not a
        // RealmObjectProxy fails at this cast.
        c.g().m(b.v, ((RealmObjectProxy)value).l3().g().H0());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$flag() {
        c.f().h();
        return (java.lang.String) c.g().B0(b.w);
    }

    @Override
    public void realmSet$flag(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.w, row.H0(), true);
            } else {
                row.j().R(b.w, row.H0(), (String) value, true);
            }
            return;
        }

        c.f().h();
        if (value == null) {
            c.g().B(b.w);
        } else {
            c.g().e(b.w, value);
        }
    }

    @Override
    public AssetPhoto realmGet$assetPhoto() {
        c.f().h();
        if (c.g().y0(b.x)) {
            return null;
        }
        return c.f().r(AssetPhoto.class, c.g().M(b.x), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the assetPhoto link. It follows the same rules as assetStatus, except that an
     * unmanaged value in the c.i() branch is passed through realm.W.
     */
    @Override
    public void realmSet$assetPhoto(AssetPhoto value) {
        Realm realm = (Realm) c.f();
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            if (c.e().contains("assetPhoto")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.W(value);
            }

            Row row = c.g();
            if (value == null) {
                row.t0(b.x);
            } else {
                c.c((RealmModel) value);
                row.j().O(b.x, row.H0(), ((RealmObjectProxy)value).l3().g().H0(), true);
            }
            return;
        }

        c.f().h();
        if (value == null) {
            c.g().t0(b.x);
            return;
        }
        c.c((RealmModel) value);
        c.g().m(b.x, ((RealmObjectProxy)value).l3().g().H0());
    }

    @Override
    public AssetFlag realmGet$assetFlag() {
        c.f().h();
        if (c.g().y0(b.y)) {
            return null;
        }
        return c.f().r(AssetFlag.class, c.g().M(b.y), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the assetFlag link. Same rules as assetPhoto: in the c.i() branch, the call
     * is skipped when c.e() names assetFlag, and an unmanaged value goes through realm.W.
     */
    @Override
    public void realmSet$assetFlag(AssetFlag value) {
        Realm realm = (Realm) c.f();
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            if (c.e().contains("assetFlag")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.W(value);
            }

            Row row = c.g();
            if (value == null) {
                row.t0(b.y);
            } else {
                c.c((RealmModel) value);
                row.j().O(b.y, row.H0(), ((RealmObjectProxy)value).l3().g().H0(), true);
            }
            return;
        }

        c.f().h();
        if (value == null) {
            c.g().t0(b.y);
            return;
        }
        c.c((RealmModel) value);
        c.g().m(b.y, ((RealmObjectProxy)value).l3().g().H0());
    }

    @Override
    public boolean realmGet$readOnly() {
        c.f().h();
        return (boolean) c.g().j0(b.z);
    }

    /**
     * Booleans have no null path. The column is required, and JSON import throws for a null
     * readOnly before it reaches here.
     */
    @Override
    public void realmSet$readOnly(boolean value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().K(b.z, row.H0(), value, true);
            return;
        }

        c.f().h();
        c.g().d0(b.z, value);
    }

    @Override
    public boolean realmGet$isSynchronized() {
        c.f().h();
        return (boolean) c.g().j0(b.A);
    }

    /**
     * Same rule as readOnly: no null path, and both branches store the value.
     */
    @Override
    public void realmSet$isSynchronized(boolean value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().K(b.A, row.H0(), value, true);
            return;
        }

        c.f().h();
        c.g().d0(b.A, value);
    }

    @Override
    public Company realmGet$owner() {
        c.f().h();
        if (c.g().y0(b.B)) {
            return null;
        }
        return c.f().r(Company.class, c.g().M(b.B), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the owner link to a Company. In the c.i() branch, an unmanaged value goes
     * through realm.X, and the call is dropped when c.e() names owner.
     */
    @Override
    public void realmSet$owner(Company value) {
        Realm realm = (Realm) c.f();
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            if (c.e().contains("owner")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.X(value);
            }

            Row row = c.g();
            if (value == null) {
                row.t0(b.B);
            } else {
                c.c((RealmModel) value);
                row.j().O(b.B, row.H0(), ((RealmObjectProxy)value).l3().g().H0(), true);
            }
            return;
        }

        c.f().h();
        if (value == null) {
            c.g().t0(b.B);
            return;
        }
        c.c((RealmModel) value);
        c.g().m(b.B, ((RealmObjectProxy)value).l3().g().H0());
    }

    @Override
    public AssetOwnership realmGet$ownership() {
        c.f().h();
        if (c.g().y0(b.C)) {
            return null;
        }
        return c.f().r(AssetOwnership.class, c.g().M(b.C), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the ownership link. In the c.i() branch, an unmanaged value goes through
     * realm.X, and the call is dropped when c.e() names ownership.
     */
    @Override
    public void realmSet$ownership(AssetOwnership value) {
        Realm realm = (Realm) c.f();
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            if (c.e().contains("ownership")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.X(value);
            }

            Row row = c.g();
            if (value == null) {
                row.t0(b.C);
            } else {
                c.c((RealmModel) value);
                row.j().O(b.C, row.H0(), ((RealmObjectProxy)value).l3().g().H0(), true);
            }
            return;
        }

        c.f().h();
        if (value == null) {
            c.g().t0(b.C);
            return;
        }
        c.c((RealmModel) value);
        c.g().m(b.C, ((RealmObjectProxy)value).l3().g().H0());
    }

    /**
     * The dynamicProps wrapper is built once and kept in w.
     */
    @Override
    public RealmList<DynamicProps> realmGet$dynamicProps() {
        c.f().h();
        // use the cached value if available
        if (w != null) {
            return w;
        } else {
            OsList osList = c.g().m0(b.D);
            w = new RealmList<DynamicProps>(DynamicProps.class, osList, c.f());
            return w;
        }
    }

    /**
     * Replaces the whole dynamicProps list. It follows the same rules as
     * alternateAssetSerialNumbers, except that unmanaged items in the c.i() branch go through
     * realm.X instead of realm.W.
     */
    @Override
    public void realmSet$dynamicProps(RealmList<DynamicProps> value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            if (c.e().contains("dynamicProps")) {
                return;
            }
            if (value != null && !value.F1()) {
                Realm realm = (Realm) c.f();
                RealmList<DynamicProps> original = value;
                value = new RealmList<DynamicProps>();
                for (DynamicProps item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.X(item));
                    }
                }
            }
        }

        c.f().h();
        OsList links = c.g().m0(b.D);
        // Same rule as for the other lists: an equal length overwrites by position, any other
        // length clears and appends, and null leaves the list empty.
        if (value != null && value.size() == links.d0()) {
            // Same size: replace each element in place
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                DynamicProps linkedObject = value.get(i);
                c.c((RealmModel) linkedObject);

                // The item must be a RealmObjectProxy by now, or the cast throws before its key is
                // read.
                links.a0(i, ((RealmObjectProxy)linkedObject).l3().g().H0());
            }
        } else {
            links.N();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                c.c(linkedObject);

                links.l(((RealmObjectProxy)linkedObject).l3().g().H0());
            }
        }
    }

    @Override
    public boolean realmGet$isNeedRevalidate() {
        c.f().h();
        return (boolean) c.g().j0(b.E);
    }

    /**
     * isNeedRevalidate is a required boolean; JSON null for it throws before this setter is
     * reached.
     */
    @Override
    public void realmSet$isNeedRevalidate(boolean value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().K(b.E, row.H0(), value, true);
            return;
        }

        c.f().h();
        c.g().d0(b.E, value);
    }

    @Override
    public boolean realmGet$isRepresentObject() {
        c.f().h();
        return (boolean) c.g().j0(b.F);
    }

    /**
     * isRepresentObject is a required boolean, written the same way as readOnly.
     */
    @Override
    public void realmSet$isRepresentObject(boolean value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().K(b.F, row.H0(), value, true);
            return;
        }

        c.f().h();
        c.g().d0(b.F, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$neId() {
        c.f().h();
        return (java.lang.String) c.g().B0(b.G);
    }

    @Override
    public void realmSet$neId(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.G, row.H0(), true);
            } else {
                row.j().R(b.G, row.H0(), (String) value, true);
            }
            return;
        }

        c.f().h();
        if (value == null) {
            c.g().B(b.G);
        } else {
            c.g().e(b.G, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$neId2() {
        c.f().h();
        return (java.lang.String) c.g().B0(b.H);
    }

    @Override
    public void realmSet$neId2(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.H, row.H0(), true);
            } else {
                row.j().R(b.H, row.H0(), (String) value, true);
            }
            return;
        }

        c.f().h();
        if (value == null) {
            c.g().B(b.H);
        } else {
            c.g().e(b.H, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$neName() {
        c.f().h();
        return (java.lang.String) c.g().B0(b.I);
    }

    @Override
    public void realmSet$neName(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.I, row.H0(), true);
            } else {
                row.j().R(b.I, row.H0(), (String) value, true);
            }
            return;
        }

        c.f().h();
        if (value == null) {
            c.g().B(b.I);
        } else {
            c.g().e(b.I, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$location1() {
        c.f().h();
        return (java.lang.String) c.g().B0(b.J);
    }

    @Override
    public void realmSet$location1(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.J, row.H0(), true);
            } else {
                row.j().R(b.J, row.H0(), (String) value, true);
            }
            return;
        }

        c.f().h();
        if (value == null) {
            c.g().B(b.J);
        } else {
            c.g().e(b.J, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$location1Id() {
        c.f().h();
        return (int) c.g().l0(b.K);
    }

    /**
     * location1Id through location5Id are required ints. Each is written in both branches, and a
     * JSON null for any of them throws in g().
     */
    @Override
    public void realmSet$location1Id(int value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().P(b.K, row.H0(), value, true);
            return;
        }

        c.f().h();
        c.g().p(b.K, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$location2() {
        c.f().h();
        return (java.lang.String) c.g().B0(b.L);
    }

    @Override
    public void realmSet$location2(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.L, row.H0(), true);
            } else {
                row.j().R(b.L, row.H0(), (String) value, true);
            }
            return;
        }

        c.f().h();
        if (value == null) {
            c.g().B(b.L);
        } else {
            c.g().e(b.L, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$location2Id() {
        c.f().h();
        return (int) c.g().l0(b.M);
    }

    @Override
    public void realmSet$location2Id(int value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().P(b.M, row.H0(), value, true);
            return;
        }

        c.f().h();
        c.g().p(b.M, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$location3() {
        c.f().h();
        return (java.lang.String) c.g().B0(b.N);
    }

    @Override
    public void realmSet$location3(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.N, row.H0(), true);
            } else {
                row.j().R(b.N, row.H0(), (String) value, true);
            }
            return;
        }

        c.f().h();
        if (value == null) {
            c.g().B(b.N);
        } else {
            c.g().e(b.N, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$location3Id() {
        c.f().h();
        return (int) c.g().l0(b.O);
    }

    @Override
    public void realmSet$location3Id(int value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().P(b.O, row.H0(), value, true);
            return;
        }

        c.f().h();
        c.g().p(b.O, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$location4() {
        c.f().h();
        return (java.lang.String) c.g().B0(b.P);
    }

    @Override
    public void realmSet$location4(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.P, row.H0(), true);
            } else {
                row.j().R(b.P, row.H0(), (String) value, true);
            }
            return;
        }

        c.f().h();
        if (value == null) {
            c.g().B(b.P);
        } else {
            c.g().e(b.P, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$location4Id() {
        c.f().h();
        return (int) c.g().l0(b.Q);
    }

    @Override
    public void realmSet$location4Id(int value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().P(b.Q, row.H0(), value, true);
            return;
        }

        c.f().h();
        c.g().p(b.Q, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$location5() {
        c.f().h();
        return (java.lang.String) c.g().B0(b.R);
    }

    @Override
    public void realmSet$location5(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.R, row.H0(), true);
            } else {
                row.j().R(b.R, row.H0(), (String) value, true);
            }
            return;
        }

        c.f().h();
        if (value == null) {
            c.g().B(b.R);
        } else {
            c.g().e(b.R, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$location5Id() {
        c.f().h();
        return (int) c.g().l0(b.S);
    }

    @Override
    public void realmSet$location5Id(int value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().P(b.S, row.H0(), value, true);
            return;
        }

        c.f().h();
        c.g().p(b.S, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$originSiteCode() {
        c.f().h();
        return (java.lang.String) c.g().B0(b.T);
    }

    @Override
    public void realmSet$originSiteCode(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.T, row.H0(), true);
            } else {
                row.j().R(b.T, row.H0(), (String) value, true);
            }
            return;
        }

        c.f().h();
        if (value == null) {
            c.g().B(b.T);
        } else {
            c.g().e(b.T, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$originSiteName() {
        c.f().h();
        return (java.lang.String) c.g().B0(b.U);
    }

    @Override
    public void realmSet$originSiteName(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.U, row.H0(), true);
            } else {
                row.j().R(b.U, row.H0(), (String) value, true);
            }
            return;
        }

        c.f().h();
        if (value == null) {
            c.g().B(b.U);
        } else {
            c.g().e(b.U, value);
        }
    }

    @Override
    public Site realmGet$originSite() {
        c.f().h();
        if (c.g().y0(b.V)) {
            return null;
        }
        return c.f().r(Site.class, c.g().M(b.V), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the originSite link. In the c.i() branch, an unmanaged value goes through
     * realm.X, and the call is dropped when c.e() names originSite.
     */
    @Override
    public void realmSet$originSite(Site value) {
        Realm realm = (Realm) c.f();
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            if (c.e().contains("originSite")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.X(value);
            }

            Row row = c.g();
            if (value == null) {
                row.t0(b.V);
            } else {
                c.c((RealmModel) value);
                row.j().O(b.V, row.H0(), ((RealmObjectProxy)value).l3().g().H0(), true);
            }
            return;
        }

        c.f().h();
        if (value == null) {
            c.g().t0(b.V);
            return;
        }
        c.c((RealmModel) value);
        c.g().m(b.V, ((RealmObjectProxy)value).l3().g().H0());
    }

    /**
     * Returns null for an empty link. Otherwise it returns a new Asset proxy for the linked row;
     * it is not a cached object, so two calls give two proxy instances.
     */
    @Override
    public Asset realmGet$mappingTo() {
        c.f().h();
        if (c.g().y0(b.W)) {
            return null;
        }
        return c.f().r(Asset.class, c.g().M(b.W), false, Collections.<String>emptyList());
    }

    /**
     * mappingTo links an Asset to another Asset, so chains and cycles of assets are possible. The
     * copy, insert and detach code below all recurse through this link and depend on their caches
     * to stop.
     */
    @Override
    public void realmSet$mappingTo(Asset value) {
        Realm realm = (Realm) c.f();
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            if (c.e().contains("mappingTo")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.X(value);
            }

            Row row = c.g();
            if (value == null) {
                row.t0(b.W);
            } else {
                c.c((RealmModel) value);
                row.j().O(b.W, row.H0(), ((RealmObjectProxy)value).l3().g().H0(), true);
            }
            return;
        }

        c.f().h();
        if (value == null) {
            c.g().t0(b.W);
            return;
        }
        c.c((RealmModel) value);
        c.g().m(b.W, ((RealmObjectProxy)value).l3().g().H0());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$neCatalogGroup() {
        c.f().h();
        return (java.lang.String) c.g().B0(b.X);
    }

    @Override
    public void realmSet$neCatalogGroup(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.X, row.H0(), true);
            } else {
                row.j().R(b.X, row.H0(), (String) value, true);
            }
            return;
        }

        c.f().h();
        if (value == null) {
            c.g().B(b.X);
        } else {
            c.g().e(b.X, value);
        }
    }

    /**
     * The dralaRioGroups wrapper is built once and kept in x.
     */
    @Override
    public RealmList<DralaRioGroup> realmGet$dralaRioGroups() {
        c.f().h();
        // use the cached value if available
        if (x != null) {
            return x;
        } else {
            OsList osList = c.g().m0(b.Y);
            x = new RealmList<DralaRioGroup>(DralaRioGroup.class, osList, c.f());
            return x;
        }
    }

    /**
     * Replaces the whole dralaRioGroups list. It follows the same rules as
     * alternateAssetSerialNumbers, and unmanaged items in the c.i() branch go through realm.W.
     */
    @Override
    public void realmSet$dralaRioGroups(RealmList<DralaRioGroup> value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            if (c.e().contains("dralaRioGroups")) {
                return;
            }
            if (value != null && !value.F1()) {
                Realm realm = (Realm) c.f();
                RealmList<DralaRioGroup> original = value;
                value = new RealmList<DralaRioGroup>();
                for (DralaRioGroup item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.W(item));
                    }
                }
            }
        }

        c.f().h();
        OsList links = c.g().m0(b.Y);
        // Equal length overwrites in place. Example: stored 4 and new 5 gives a clear and five
        // appends; a null value leaves the list empty.
        if (value != null && value.size() == links.d0()) {
            // Same size: replace each element in place
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                DralaRioGroup linkedObject = value.get(i);
                c.c((RealmModel) linkedObject);

                links.a0(i, ((RealmObjectProxy)linkedObject).l3().g().H0());
            }
        } else {
            links.N();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                c.c(linkedObject);

                links.l(((RealmObjectProxy)linkedObject).l3().g().H0());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$checkListLogicScript() {
        c.f().h();
        return (java.lang.String) c.g().B0(b.Z);
    }

    @Override
    public void realmSet$checkListLogicScript(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.Z, row.H0(), true);
            } else {
                row.j().R(b.Z, row.H0(), (String) value, true);
            }
            return;
        }

        c.f().h();
        if (value == null) {
            c.g().B(b.Z);
        } else {
            c.g().e(b.Z, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$flagAssetIdRollback() {
        c.f().h();
        return (java.lang.String) c.g().B0(b.a0);
    }

    @Override
    public void realmSet$flagAssetIdRollback(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.a0, row.H0(), true);
            } else {
                row.j().R(b.a0, row.H0(), (String) value, true);
            }
            return;
        }

        c.f().h();
        if (value == null) {
            c.g().B(b.a0);
        } else {
            c.g().e(b.a0, value);
        }
    }

    @Override
    public boolean realmGet$isTemporary() {
        c.f().h();
        return (boolean) c.g().j0(b.b0);
    }

    /**
     * isTemporary is a required boolean; JSON import rejects null for it.
     */
    @Override
    public void realmSet$isTemporary(boolean value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().K(b.b0, row.H0(), value, true);
            return;
        }

        c.f().h();
        c.g().d0(b.b0, value);
    }

    @Override
    public boolean realmGet$flagAfterPhoto() {
        c.f().h();
        return (boolean) c.g().j0(b.c0);
    }

    /**
     * flagAfterPhoto is a required boolean; JSON import rejects null for it.
     */
    @Override
    public void realmSet$flagAfterPhoto(boolean value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().K(b.c0, row.H0(), value, true);
            return;
        }

        c.f().h();
        c.g().d0(b.c0, value);
    }

    /**
     * Builds the Asset schema with 51 properties in the same order as a_2. Plain fields use c;
     * links and lists use b with the target class name. The first flag is true only for id, the
     * field that realmSet$id refuses to change. The last flag is true for every INTEGER and
     * BOOLEAN field and false for every STRING and DATE field, which matches the fields g()
     * refuses to set to null.
     */
    private static OsObjectSchemaInfo f() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Asset", false, 51, 0);
        builder.c("", "id", RealmFieldType.STRING, true, false, false);
        builder.c("", "source", RealmFieldType.STRING, false, false, false);
        builder.c("", "assetId", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "code", RealmFieldType.STRING, false, false, false);
        builder.c("", "partId", RealmFieldType.STRING, false, false, false);
        builder.c("", "name", RealmFieldType.STRING, false, false, false);
        builder.c("", "detail", RealmFieldType.STRING, false, false, false);
        builder.c("", "brandName", RealmFieldType.STRING, false, false, false);
        builder.c("", "assetSerialNumber", RealmFieldType.STRING, false, false, false);
        // Link and list targets are named by strings, so a rename of RealmString, DynamicProps,
        // DralaRioGroup or the other target classes is not caught by the compiler here.
        builder.b("", "alternateAssetSerialNumbers", RealmFieldType.LIST, "RealmString");
        builder.c("", "assetBarcode", RealmFieldType.STRING, false, false, false);
        builder.c("", "teldeMex", RealmFieldType.STRING, false, false, false);
        builder.c("", "rejectionNote", RealmFieldType.STRING, false, false, false);
        builder.c("", "remark", RealmFieldType.STRING, false, false, false);
        builder.c("", "assetDate", RealmFieldType.DATE, false, false, false);
        builder.c("", "sapEqpNumber", RealmFieldType.STRING, false, false, false);
        builder.c("", "taxonomy", RealmFieldType.STRING, false, false, false);
        builder.b("", "assetStatus", RealmFieldType.OBJECT, "AssetExistenceStatus");
        builder.c("", "flag", RealmFieldType.STRING, false, false, false);
        builder.b("", "assetPhoto", RealmFieldType.OBJECT, "AssetPhoto");
        builder.b("", "assetFlag", RealmFieldType.OBJECT, "AssetFlag");
        builder.c("", "readOnly", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "isSynchronized", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "owner", RealmFieldType.OBJECT, "Company");
        builder.b("", "ownership", RealmFieldType.OBJECT, "AssetOwnership");
        builder.b("", "dynamicProps", RealmFieldType.LIST, "DynamicProps");
        builder.c("", "isNeedRevalidate", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "isRepresentObject", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "neId", RealmFieldType.STRING, false, false, false);
        builder.c("", "neId2", RealmFieldType.STRING, false, false, false);
        builder.c("", "neName", RealmFieldType.STRING, false, false, false);
        builder.c("", "location1", RealmFieldType.STRING, false, false, false);
        builder.c("", "location1Id", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "location2", RealmFieldType.STRING, false, false, false);
        builder.c("", "location2Id", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "location3", RealmFieldType.STRING, false, false, false);
        builder.c("", "location3Id", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "location4", RealmFieldType.STRING, false, false, false);
        builder.c("", "location4Id", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "location5", RealmFieldType.STRING, false, false, false);
        builder.c("", "location5Id", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "originSiteCode", RealmFieldType.STRING, false, false, false);
        builder.c("", "originSiteName", RealmFieldType.STRING, false, false, false);
        builder.b("", "originSite", RealmFieldType.OBJECT, "Site");
        // Asset links to Asset, so an asset can point to another asset or to itself; every copy
        // and insert path below has to handle that cycle.
        builder.b("", "mappingTo", RealmFieldType.OBJECT, "Asset");
        builder.c("", "neCatalogGroup", RealmFieldType.STRING, false, false, false);
        builder.b("", "dralaRioGroups", RealmFieldType.LIST, "DralaRioGroup");
        builder.c("", "checkListLogicScript", RealmFieldType.STRING, false, false, false);
        builder.c("", "flagAssetIdRollback", RealmFieldType.STRING, false, false, false);
        builder.c("", "isTemporary", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "flagAfterPhoto", RealmFieldType.BOOLEAN, false, false, true);
        return builder.d();
    }

    /**
     * Returns the schema built once in f(); every caller shares the same object.
     */
    public static OsObjectSchemaInfo h() {
        return y;
    }

    /**
     * Builds fresh column keys from the given schema on each call; nothing is cached here.
     */
    public static a_2 d(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Creates or updates an Asset from JSON. With update true and a stored row whose id matches,
     * that row is reused. Otherwise a new object is created, and json must contain an id key. Only
     * keys present in json are applied, in the fixed order below; absent keys leave stored values
     * alone. A JSON null clears nullable fields but throws IllegalArgumentException for int and
     * boolean fields, and fields earlier in the order stay written.
     */
    @SuppressWarnings("cast")
    public static Asset g(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(10);
        AssetRealmProxy obj = null;
        if (update) {
            Table table = realm.R0(Asset.class);
            long pkColumnIndex = ((a_2) realm.v().i(Asset.class)).e;
            long rowIndex;
            // A JSON null id looks up a row with a null id. Any other value is read with
            // getString, so a numeric id such as 42 is looked up as "42".
            if (json.isNull("id")) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, json.getString("id"));
            }
            // -1 means no row has this id. The object is then created below, even though update
            // was asked for.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
                // The context is filled for the constructor and cleared in finally, so a throw
                // while building the proxy does not leave it filled.
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.v().i(Asset.class), false, Collections.<String> emptyList());
                    obj = new AssetRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // excludeFields is filled only on the creation path. Each link or list key present in json
        // is named in it and handed to p0 with the new object; those fields are then set below
        // from the JSON itself.
        if (obj == null) {
            if (json.has("alternateAssetSerialNumbers")) {
                excludeFields.add("alternateAssetSerialNumbers");
            }
            if (json.has("assetStatus")) {
                excludeFields.add("assetStatus");
            }
            if (json.has("assetPhoto")) {
                excludeFields.add("assetPhoto");
            }
            if (json.has("assetFlag")) {
                excludeFields.add("assetFlag");
            }
            if (json.has("owner")) {
                excludeFields.add("owner");
            }
            if (json.has("ownership")) {
                excludeFields.add("ownership");
            }
            if (json.has("dynamicProps")) {
                excludeFields.add("dynamicProps");
            }
            if (json.has("originSite")) {
                excludeFields.add("originSite");
            }
            if (json.has("mappingTo")) {
                excludeFields.add("mappingTo");
            }
            if (json.has("dralaRioGroups")) {
                excludeFields.add("dralaRioGroups");
            }
            // Creation requires an id key. A key whose value is JSON null creates the object with
            // a null id.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (AssetRealmProxy) realm.p0(Asset.class, null, true, excludeFields);
                } else {
                    obj = (AssetRealmProxy) realm.p0(Asset.class, (String) json.getString("id"), true, excludeFields);
                }
            } else {
                // Thrown before any field is written, so a JSON object without id changes nothing.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        if (json.has("source")) {
            if (json.isNull("source")) {
                obj.realmSet$source(null);
            } else {
                obj.realmSet$source((String) json.getString("source"));
            }
        }
        if (json.has("assetId")) {
            if (json.isNull("assetId")) {
                // int and boolean fields cannot hold null, so a JSON null for them throws instead
                // of defaulting to 0 or false.
                throw new IllegalArgumentException("Trying to set non-nullable field 'assetId' to null.");
            } else {
                // getInt also accepts numbers given as strings and drops any fraction, so 3.9
                // becomes 3.
                obj.realmSet$assetId((int) json.getInt("assetId"));
            }
        }
        if (json.has("code")) {
            if (json.isNull("code")) {
                obj.realmSet$code(null);
            } else {
                obj.realmSet$code((String) json.getString("code"));
            }
        }
        if (json.has("partId")) {
            if (json.isNull("partId")) {
                obj.realmSet$partId(null);
            } else {
                obj.realmSet$partId((String) json.getString("partId"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("detail")) {
            if (json.isNull("detail")) {
                obj.realmSet$detail(null);
            } else {
                obj.realmSet$detail((String) json.getString("detail"));
            }
        }
        if (json.has("brandName")) {
            if (json.isNull("brandName")) {
                obj.realmSet$brandName(null);
            } else {
                obj.realmSet$brandName((String) json.getString("brandName"));
            }
        }
        if (json.has("assetSerialNumber")) {
            if (json.isNull("assetSerialNumber")) {
                obj.realmSet$assetSerialNumber(null);
            } else {
                obj.realmSet$assetSerialNumber((String) json.getString("assetSerialNumber"));
            }
        }
        if (json.has("alternateAssetSerialNumbers")) {
            if (json.isNull("alternateAssetSerialNumbers")) {
                // A JSON null for a list is passed to the setter as null; it does not go through
                // the clear below.
                obj.realmSet$alternateAssetSerialNumbers(null);
            } else {
                // A JSON array replaces the list. Stored items are cleared first, then each
                // element is imported with the same update flag and appended in array order. An
                // element that is not a JSON object makes getJSONObject throw after the clear has
                // already happened.
                obj.realmGet$alternateAssetSerialNumbers().clear();
                JSONArray array = json.getJSONArray("alternateAssetSerialNumbers");
                for (int i = 0; i < array.length(); i++) {
                    RealmString item = RealmStringProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$alternateAssetSerialNumbers().add(item);
                }
            }
        }
        if (json.has("assetBarcode")) {
            if (json.isNull("assetBarcode")) {
                obj.realmSet$assetBarcode(null);
            } else {
                obj.realmSet$assetBarcode((String) json.getString("assetBarcode"));
            }
        }
        if (json.has("teldeMex")) {
            if (json.isNull("teldeMex")) {
                obj.realmSet$teldeMex(null);
            } else {
                obj.realmSet$teldeMex((String) json.getString("teldeMex"));
            }
        }
        if (json.has("rejectionNote")) {
            if (json.isNull("rejectionNote")) {
                obj.realmSet$rejectionNote(null);
            } else {
                obj.realmSet$rejectionNote((String) json.getString("rejectionNote"));
            }
        }
        if (json.has("remark")) {
            if (json.isNull("remark")) {
                obj.realmSet$remark(null);
            } else {
                obj.realmSet$remark((String) json.getString("remark"));
            }
        }
        if (json.has("assetDate")) {
            if (json.isNull("assetDate")) {
                obj.realmSet$assetDate(null);
            } else {
                // assetDate accepts either a string, parsed by DateConverter.parseDate, or a
                // number taken as milliseconds since the epoch. Example: 1000 is one second after
                // the epoch.
                Object timestamp = json.get("assetDate");
                if (timestamp instanceof String) {
                    obj.realmSet$assetDate(DateConverter.parseDate((String) timestamp));
                } else {
                    // Any value that is not a string goes through getLong, so a boolean or a
                    // nested object here throws JSONException.
                    obj.realmSet$assetDate(new Date(json.getLong("assetDate")));
                }
            }
        }
        if (json.has("sapEqpNumber")) {
            if (json.isNull("sapEqpNumber")) {
                obj.realmSet$sapEqpNumber(null);
            } else {
                obj.realmSet$sapEqpNumber((String) json.getString("sapEqpNumber"));
            }
        }
        if (json.has("taxonomy")) {
            if (json.isNull("taxonomy")) {
                obj.realmSet$taxonomy(null);
            } else {
                obj.realmSet$taxonomy((String) json.getString("taxonomy"));
            }
        }
        if (json.has("assetStatus")) {
            if (json.isNull("assetStatus")) {
                obj.realmSet$assetStatus(null);
            } else {
                // The nested object is imported first, with the same update flag, and linked
                // afterwards. A failure inside it leaves the fields above already applied.
                AssetExistenceStatus assetStatusObj = AssetExistenceStatusRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("assetStatus"), update);
                obj.realmSet$assetStatus(assetStatusObj);
            }
        }
        if (json.has("flag")) {
            if (json.isNull("flag")) {
                obj.realmSet$flag(null);
            } else {
                obj.realmSet$flag((String) json.getString("flag"));
            }
        }
        if (json.has("assetPhoto")) {
            if (json.isNull("assetPhoto")) {
                obj.realmSet$assetPhoto(null);
            } else {
                AssetPhoto assetPhotoObj = AssetPhotoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("assetPhoto"), update);
                obj.realmSet$assetPhoto(assetPhotoObj);
            }
        }
        if (json.has("assetFlag")) {
            if (json.isNull("assetFlag")) {
                obj.realmSet$assetFlag(null);
            } else {
                AssetFlag assetFlagObj = AssetFlagRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("assetFlag"), update);
                obj.realmSet$assetFlag(assetFlagObj);
            }
        }
        if (json.has("readOnly")) {
            if (json.isNull("readOnly")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'readOnly' to null.");
            } else {
                // getBoolean accepts true and false, and also the strings "true" and "false" in
                // any case; any other value throws JSONException.
                obj.realmSet$readOnly((boolean) json.getBoolean("readOnly"));
            }
        }
        if (json.has("isSynchronized")) {
            if (json.isNull("isSynchronized")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSynchronized' to null.");
            } else {
                obj.realmSet$isSynchronized((boolean) json.getBoolean("isSynchronized"));
            }
        }
        if (json.has("owner")) {
            if (json.isNull("owner")) {
                obj.realmSet$owner(null);
            } else {
                Company ownerObj = CompanyRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("owner"), update);
                obj.realmSet$owner(ownerObj);
            }
        }
        if (json.has("ownership")) {
            if (json.isNull("ownership")) {
                obj.realmSet$ownership(null);
            } else {
                AssetOwnership ownershipObj = AssetOwnershipRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("ownership"), update);
                obj.realmSet$ownership(ownershipObj);
            }
        }
        if (json.has("dynamicProps")) {
            if (json.isNull("dynamicProps")) {
                obj.realmSet$dynamicProps(null);
            } else {
                // Same replace rule as alternateAssetSerialNumbers; each element goes through
                // DynamicPropsRealmProxy.y.
                obj.realmGet$dynamicProps().clear();
                JSONArray array = json.getJSONArray("dynamicProps");
                for (int i = 0; i < array.length(); i++) {
                    DynamicProps item = DynamicPropsRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$dynamicProps().add(item);
                }
            }
        }
        if (json.has("isNeedRevalidate")) {
            if (json.isNull("isNeedRevalidate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isNeedRevalidate' to null.");
            } else {
                obj.realmSet$isNeedRevalidate((boolean) json.getBoolean("isNeedRevalidate"));
            }
        }
        if (json.has("isRepresentObject")) {
            if (json.isNull("isRepresentObject")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isRepresentObject' to null.");
            } else {
                obj.realmSet$isRepresentObject((boolean) json.getBoolean("isRepresentObject"));
            }
        }
        if (json.has("neId")) {
            if (json.isNull("neId")) {
                obj.realmSet$neId(null);
            } else {
                obj.realmSet$neId((String) json.getString("neId"));
            }
        }
        if (json.has("neId2")) {
            if (json.isNull("neId2")) {
                obj.realmSet$neId2(null);
            } else {
                obj.realmSet$neId2((String) json.getString("neId2"));
            }
        }
        if (json.has("neName")) {
            if (json.isNull("neName")) {
                obj.realmSet$neName(null);
            } else {
                obj.realmSet$neName((String) json.getString("neName"));
            }
        }
        if (json.has("location1")) {
            if (json.isNull("location1")) {
                obj.realmSet$location1(null);
            } else {
                obj.realmSet$location1((String) json.getString("location1"));
            }
        }
        if (json.has("location1Id")) {
            if (json.isNull("location1Id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'location1Id' to null.");
            } else {
                obj.realmSet$location1Id((int) json.getInt("location1Id"));
            }
        }
        if (json.has("location2")) {
            if (json.isNull("location2")) {
                obj.realmSet$location2(null);
            } else {
                obj.realmSet$location2((String) json.getString("location2"));
            }
        }
        if (json.has("location2Id")) {
            if (json.isNull("location2Id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'location2Id' to null.");
            } else {
                obj.realmSet$location2Id((int) json.getInt("location2Id"));
            }
        }
        if (json.has("location3")) {
            if (json.isNull("location3")) {
                obj.realmSet$location3(null);
            } else {
                obj.realmSet$location3((String) json.getString("location3"));
            }
        }
        if (json.has("location3Id")) {
            if (json.isNull("location3Id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'location3Id' to null.");
            } else {
                obj.realmSet$location3Id((int) json.getInt("location3Id"));
            }
        }
        if (json.has("location4")) {
            if (json.isNull("location4")) {
                obj.realmSet$location4(null);
            } else {
                obj.realmSet$location4((String) json.getString("location4"));
            }
        }
        if (json.has("location4Id")) {
            if (json.isNull("location4Id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'location4Id' to null.");
            } else {
                obj.realmSet$location4Id((int) json.getInt("location4Id"));
            }
        }
        if (json.has("location5")) {
            if (json.isNull("location5")) {
                obj.realmSet$location5(null);
            } else {
                obj.realmSet$location5((String) json.getString("location5"));
            }
        }
        if (json.has("location5Id")) {
            if (json.isNull("location5Id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'location5Id' to null.");
            } else {
                obj.realmSet$location5Id((int) json.getInt("location5Id"));
            }
        }
        if (json.has("originSiteCode")) {
            if (json.isNull("originSiteCode")) {
                obj.realmSet$originSiteCode(null);
            } else {
                obj.realmSet$originSiteCode((String) json.getString("originSiteCode"));
            }
        }
        if (json.has("originSiteName")) {
            if (json.isNull("originSiteName")) {
                obj.realmSet$originSiteName(null);
            } else {
                obj.realmSet$originSiteName((String) json.getString("originSiteName"));
            }
        }
        if (json.has("originSite")) {
            if (json.isNull("originSite")) {
                obj.realmSet$originSite(null);
            } else {
                Site originSiteObj = SiteRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("originSite"), update);
                obj.realmSet$originSite(originSiteObj);
            }
        }
        if (json.has("mappingTo")) {
            if (json.isNull("mappingTo")) {
                obj.realmSet$mappingTo(null);
            } else {
                // A nested mappingTo object is imported by this same method. The nesting depth in
                // the JSON sets the recursion depth, and each nested level needs its own id key
                // when it is created.
                Asset mappingToObj = g(realm, json.getJSONObject("mappingTo"), update);
                obj.realmSet$mappingTo(mappingToObj);
            }
        }
        if (json.has("neCatalogGroup")) {
            if (json.isNull("neCatalogGroup")) {
                obj.realmSet$neCatalogGroup(null);
            } else {
                obj.realmSet$neCatalogGroup((String) json.getString("neCatalogGroup"));
            }
        }
        if (json.has("dralaRioGroups")) {
            if (json.isNull("dralaRioGroups")) {
                obj.realmSet$dralaRioGroups(null);
            } else {
                // Same replace rule as the other lists; each element goes through DralaRioGroupRealmProxy.f.
                obj.realmGet$dralaRioGroups().clear();
                JSONArray array = json.getJSONArray("dralaRioGroups");
                for (int i = 0; i < array.length(); i++) {
                    DralaRioGroup item = DralaRioGroupRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$dralaRioGroups().add(item);
                }
            }
        }
        if (json.has("checkListLogicScript")) {
            if (json.isNull("checkListLogicScript")) {
                obj.realmSet$checkListLogicScript(null);
            } else {
                obj.realmSet$checkListLogicScript((String) json.getString("checkListLogicScript"));
            }
        }
        if (json.has("flagAssetIdRollback")) {
            if (json.isNull("flagAssetIdRollback")) {
                obj.realmSet$flagAssetIdRollback(null);
            } else {
                obj.realmSet$flagAssetIdRollback((String) json.getString("flagAssetIdRollback"));
            }
        }
        if (json.has("isTemporary")) {
            if (json.isNull("isTemporary")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isTemporary' to null.");
            } else {
                obj.realmSet$isTemporary((boolean) json.getBoolean("isTemporary"));
            }
        }
        if (json.has("flagAfterPhoto")) {
            if (json.isNull("flagAfterPhoto")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'flagAfterPhoto' to null.");
            } else {
                obj.realmSet$flagAfterPhoto((boolean) json.getBoolean("flagAfterPhoto"));
            }
        }
        return obj;
    }

    /**
     * Returns the managed Asset for object. It is either object itself, an earlier copy from the
     * cache, an updated existing row, or a newly created row. The cache passed in is shared by the
     * whole call tree, and it is what makes shared and cyclic links produce one row each.
     */
    public static Asset c(Realm realm, a_2 columnInfo, Asset object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.l3().f() != null) {
                final BaseRealm otherRealm = cachedRealmObject.l3().f();
                // A proxy is refused with an IllegalArgumentException when its realm's c value
                // differs from the target realm's. This check runs before anything is written or
                // cached.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // A live proxy that already sits in the same file is returned unchanged, with no
                // copy and no update. Frozen proxies skip this whole block and are copied like
                // unmanaged objects. A live proxy from a different file falls through and is
                // copied too.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // The cache maps each source object to the copy made for it during this call tree. A
        // second visit to the same source, for example through a shared link or a cycle through
        // mappingTo, returns that first copy and writes no second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Asset) cachedRealmObject;
        }

        AssetRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.R0(Asset.class);
            long pkColumnIndex = columnInfo.e;
            String value = object.realmGet$id();
            long rowIndex;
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
                    realmObject = new AssetRealmProxy();
                    // The found proxy is cached before p() walks the links, so a link that leads
                    // back to this object during the update resolves to this proxy instead of
                    // starting the update again.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // An update finds the row by id and overwrites it through p(). When no row has that id,
        // canUpdate drops to false and b() inserts a new row. b() still receives the caller's
        // update flag, not canUpdate, so objects linked from a newly inserted asset are still
        // copied in update mode.
        return (canUpdate) ? p(realm, columnInfo, realmObject, object, cache, flags) : b(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row for newObject and copies every field into it. Plain fields go into the
     * builder together and make the row. Links and lists are then set one by one on the finished
     * proxy. A null link is set to null, a null source list leaves the new list empty, and a
     * linked object already copied during this call is taken from the cache.
     */
    public static Asset b(Realm realm, a_2 columnInfo, Asset newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Asset) cachedRealmObject;
        }

        Table table = realm.R0(Asset.class);
        // The link and list columns n, v, x, y, B, C, D, V, W and Y are left out of the builder
        // and set after the row exists. Their targets may need this row to be in the cache first.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.n(columnInfo.e, newObject.realmGet$id());
        builder.n(columnInfo.f, newObject.realmGet$source());
        builder.h(columnInfo.g, newObject.realmGet$assetId());
        builder.n(columnInfo.h, newObject.realmGet$code());
        builder.n(columnInfo.i, newObject.realmGet$partId());
        builder.n(columnInfo.j, newObject.realmGet$name());
        builder.n(columnInfo.k, newObject.realmGet$detail());
        builder.n(columnInfo.l, newObject.realmGet$brandName());
        builder.n(columnInfo.m, newObject.realmGet$assetSerialNumber());
        builder.n(columnInfo.o, newObject.realmGet$assetBarcode());
        builder.n(columnInfo.p, newObject.realmGet$teldeMex());
        builder.n(columnInfo.q, newObject.realmGet$rejectionNote());
        builder.n(columnInfo.r, newObject.realmGet$remark());
        builder.c(columnInfo.s, newObject.realmGet$assetDate());
        builder.n(columnInfo.t, newObject.realmGet$sapEqpNumber());
        builder.n(columnInfo.u, newObject.realmGet$taxonomy());
        builder.n(columnInfo.w, newObject.realmGet$flag());
        builder.a(columnInfo.z, newObject.realmGet$readOnly());
        builder.a(columnInfo.A, newObject.realmGet$isSynchronized());
        builder.a(columnInfo.E, newObject.realmGet$isNeedRevalidate());
        builder.a(columnInfo.F, newObject.realmGet$isRepresentObject());
        builder.n(columnInfo.G, newObject.realmGet$neId());
        builder.n(columnInfo.H, newObject.realmGet$neId2());
        builder.n(columnInfo.I, newObject.realmGet$neName());
        builder.n(columnInfo.J, newObject.realmGet$location1());
        builder.h(columnInfo.K, newObject.realmGet$location1Id());
        builder.n(columnInfo.L, newObject.realmGet$location2());
        builder.h(columnInfo.M, newObject.realmGet$location2Id());
        builder.n(columnInfo.N, newObject.realmGet$location3());
        builder.h(columnInfo.O, newObject.realmGet$location3Id());
        builder.n(columnInfo.P, newObject.realmGet$location4());
        builder.h(columnInfo.Q, newObject.realmGet$location4Id());
        builder.n(columnInfo.R, newObject.realmGet$location5());
        builder.h(columnInfo.S, newObject.realmGet$location5Id());
        builder.n(columnInfo.T, newObject.realmGet$originSiteCode());
        builder.n(columnInfo.U, newObject.realmGet$originSiteName());
        builder.n(columnInfo.X, newObject.realmGet$neCatalogGroup());
        builder.n(columnInfo.Z, newObject.realmGet$checkListLogicScript());
        builder.n(columnInfo.a0, newObject.realmGet$flagAssetIdRollback());
        builder.a(columnInfo.b0, newObject.realmGet$isTemporary());
        builder.a(columnInfo.c0, newObject.realmGet$flagAfterPhoto());

        // Create the underlying object and cache it before setting any object/objectlist references
        Row row = builder.o();
        AssetRealmProxy realmObjectCopy = o(realm, row);
        // The copy goes into the cache before any link is copied, so a link that leads back to
        // newObject finds this row instead of starting a second copy. Example: A.mappingTo is B
        // and B.mappingTo is A. Copying A creates A' and caches it, then copies B into B'. B's
        // mappingTo then resolves to A' from the cache, so the loop stops after two rows.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other RealmObjects, either directly or through a list
        RealmList<RealmString> alternateAssetSerialNumbersList = newObject.realmGet$alternateAssetSerialNumbers();
        // A null source list leaves the new list empty. A non-null list is cleared and then filled
        // in source order. Each item comes from the cache, or is copied through RealmStringProxy.c with this
        // call's update flag, cache and flags.
        if (alternateAssetSerialNumbersList != null) {
            RealmList<RealmString> alternateAssetSerialNumbersRealmList = realmObjectCopy.realmGet$alternateAssetSerialNumbers();
            alternateAssetSerialNumbersRealmList.clear();
            for (int i = 0; i < alternateAssetSerialNumbersList.size(); i++) {
                RealmString alternateAssetSerialNumbersItem = alternateAssetSerialNumbersList.get(i);
                RealmString cache_alternateAssetSerialNumbers = (RealmString) cache.get(alternateAssetSerialNumbersItem);
                if (cache_alternateAssetSerialNumbers != null) {
                    alternateAssetSerialNumbersRealmList.add(cache_alternateAssetSerialNumbers);
                } else {
                    alternateAssetSerialNumbersRealmList.add(RealmStringProxy.copyOrUpdate(realm, (RealmStringProxy.RealmStringColumnInfo) realm.v().i(RealmString.class), alternateAssetSerialNumbersItem, update, cache, flags));
                }
            }
        }

        AssetExistenceStatus assetStatusObj = newObject.realmGet$assetStatus();
        // A null source link is set to null explicitly rather than skipped.
        if (assetStatusObj == null) {
            realmObjectCopy.realmSet$assetStatus(null);
        } else {
            AssetExistenceStatus cache_assetStatus = (AssetExistenceStatus) cache.get(assetStatusObj);
            if (cache_assetStatus != null) {
                realmObjectCopy.realmSet$assetStatus(cache_assetStatus);
            } else {
                realmObjectCopy.realmSet$assetStatus(AssetExistenceStatusRealmProxy.copyOrUpdate(realm, (AssetExistenceStatusRealmProxy.a_2) realm.v().i(AssetExistenceStatus.class), assetStatusObj, update, cache, flags));
            }
        }

        AssetPhoto assetPhotoObj = newObject.realmGet$assetPhoto();
        if (assetPhotoObj == null) {
            realmObjectCopy.realmSet$assetPhoto(null);
        } else {
            AssetPhoto cache_assetPhoto = (AssetPhoto) cache.get(assetPhotoObj);
            if (cache_assetPhoto != null) {
                realmObjectCopy.realmSet$assetPhoto(cache_assetPhoto);
            } else {
                realmObjectCopy.realmSet$assetPhoto(AssetPhotoRealmProxy.copyOrUpdate(realm, (AssetPhotoRealmProxy.a_2) realm.v().i(AssetPhoto.class), assetPhotoObj, update, cache, flags));
            }
        }

        AssetFlag assetFlagObj = newObject.realmGet$assetFlag();
        if (assetFlagObj == null) {
            realmObjectCopy.realmSet$assetFlag(null);
        } else {
            AssetFlag cache_assetFlag = (AssetFlag) cache.get(assetFlagObj);
            if (cache_assetFlag != null) {
                realmObjectCopy.realmSet$assetFlag(cache_assetFlag);
            } else {
                realmObjectCopy.realmSet$assetFlag(AssetFlagRealmProxy.copyOrUpdate(realm, (AssetFlagRealmProxy.a_2) realm.v().i(AssetFlag.class), assetFlagObj, update, cache, flags));
            }
        }

        Company ownerObj = newObject.realmGet$owner();
        if (ownerObj == null) {
            realmObjectCopy.realmSet$owner(null);
        } else {
            Company cache_owner = (Company) cache.get(ownerObj);
            if (cache_owner != null) {
                realmObjectCopy.realmSet$owner(cache_owner);
            } else {
                realmObjectCopy.realmSet$owner(CompanyRealmProxy.copyOrUpdate(realm, (CompanyRealmProxy.a_2) realm.v().i(Company.class), ownerObj, update, cache, flags));
            }
        }

        AssetOwnership ownershipObj = newObject.realmGet$ownership();
        if (ownershipObj == null) {
            realmObjectCopy.realmSet$ownership(null);
        } else {
            AssetOwnership cache_ownership = (AssetOwnership) cache.get(ownershipObj);
            if (cache_ownership != null) {
                realmObjectCopy.realmSet$ownership(cache_ownership);
            } else {
                realmObjectCopy.realmSet$ownership(AssetOwnershipRealmProxy.copyOrUpdate(realm, (AssetOwnershipRealmProxy.a_2) realm.v().i(AssetOwnership.class), ownershipObj, update, cache, flags));
            }
        }

        RealmList<DynamicProps> dynamicPropsList = newObject.realmGet$dynamicProps();
        // dynamicProps items follow the same order and cache rule; uncached items go through
        // DynamicPropsRealmProxy.l.
        if (dynamicPropsList != null) {
            RealmList<DynamicProps> dynamicPropsRealmList = realmObjectCopy.realmGet$dynamicProps();
            dynamicPropsRealmList.clear();
            for (int i = 0; i < dynamicPropsList.size(); i++) {
                DynamicProps dynamicPropsItem = dynamicPropsList.get(i);
                DynamicProps cache_dynamicProps = (DynamicProps) cache.get(dynamicPropsItem);
                if (cache_dynamicProps != null) {
                    dynamicPropsRealmList.add(cache_dynamicProps);
                } else {
                    dynamicPropsRealmList.add(DynamicPropsRealmProxy.copyOrUpdate(realm, (DynamicPropsRealmProxy.a_2) realm.v().i(DynamicProps.class), dynamicPropsItem, update, cache, flags));
                }
            }
        }

        Site originSiteObj = newObject.realmGet$originSite();
        if (originSiteObj == null) {
            realmObjectCopy.realmSet$originSite(null);
        } else {
            Site cache_originSite = (Site) cache.get(originSiteObj);
            if (cache_originSite != null) {
                realmObjectCopy.realmSet$originSite(cache_originSite);
            } else {
                realmObjectCopy.realmSet$originSite(SiteRealmProxy.copyOrUpdate(realm, (SiteRealmProxy.a_2) realm.v().i(Site.class), originSiteObj, update, cache, flags));
            }
        }

        Asset mappingToObj = newObject.realmGet$mappingTo();
        if (mappingToObj == null) {
            realmObjectCopy.realmSet$mappingTo(null);
        } else {
            Asset cache_mappingTo = (Asset) cache.get(mappingToObj);
            if (cache_mappingTo != null) {
                realmObjectCopy.realmSet$mappingTo(cache_mappingTo);
            } else {
                // mappingTo goes through c(), not b(). A linked asset that already lives in this
                // file is returned as is, and one with a stored id is updated in place when update
                // is true.
                realmObjectCopy.realmSet$mappingTo(c(realm, (a_2) realm.v().i(Asset.class), mappingToObj, update, cache, flags));
            }
        }

        RealmList<DralaRioGroup> dralaRioGroupsList = newObject.realmGet$dralaRioGroups();
        // dralaRioGroups items follow the same order and cache rule; uncached items go through
        // DralaRioGroupRealmProxy.b.
        if (dralaRioGroupsList != null) {
            RealmList<DralaRioGroup> dralaRioGroupsRealmList = realmObjectCopy.realmGet$dralaRioGroups();
            dralaRioGroupsRealmList.clear();
            for (int i = 0; i < dralaRioGroupsList.size(); i++) {
                DralaRioGroup dralaRioGroupsItem = dralaRioGroupsList.get(i);
                DralaRioGroup cache_dralaRioGroups = (DralaRioGroup) cache.get(dralaRioGroupsItem);
                if (cache_dralaRioGroups != null) {
                    dralaRioGroupsRealmList.add(cache_dralaRioGroups);
                } else {
                    dralaRioGroupsRealmList.add(DralaRioGroupRealmProxy.copyOrUpdate(realm, (DralaRioGroupRealmProxy.a_2) realm.v().i(DralaRioGroup.class), dralaRioGroupsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Inserts object and everything it links to, and returns the row key. A live proxy of the same
     * file is not rewritten; its key is returned as is. For any other object, the row with the
     * same id is found or created. Null fields are skipped, so a new row keeps what it was created
     * with. Lists are only appended to, never cleared.
     */
    public static long i(Realm realm, Asset object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                return proxy.l3().g().H0();
            }
        }
        Table table = realm.R0(Asset.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(Asset.class);
        long pkColumnIndex = columnInfo.e;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // An existing row with this id is handed to Table.T before any field is written. l()
            // has no such step.
            Table.T(primaryKeyValue);
        }
        // The key is cached before fields and links are written, so a mappingTo chain that returns
        // to this object gets this row key instead of inserting again. Example: A.mappingTo is B
        // and B.mappingTo is A; this inserts two rows, and B's link points at A's row.
        cache.put(object, rowIndex);
        String realmGet$source = object.realmGet$source();
        // Only a non-null string is written; a null leaves the column as it is on the row.
        if (realmGet$source != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$source, false);
        }
        // int and boolean fields are written every time, because their columns cannot hold null.
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$assetId(), false);
        String realmGet$code = object.realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$code, false);
        }
        String realmGet$partId = object.realmGet$partId();
        if (realmGet$partId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$partId, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$name, false);
        }
        String realmGet$detail = object.realmGet$detail();
        if (realmGet$detail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$detail, false);
        }
        String realmGet$brandName = object.realmGet$brandName();
        if (realmGet$brandName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$brandName, false);
        }
        String realmGet$assetSerialNumber = object.realmGet$assetSerialNumber();
        if (realmGet$assetSerialNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$assetSerialNumber, false);
        }

        RealmList<RealmString> alternateAssetSerialNumbersList = object.realmGet$alternateAssetSerialNumbers();
        if (alternateAssetSerialNumbersList != null) {
            // Items are appended after whatever the row's list already holds; nothing is cleared
            // first.
            OsList alternateAssetSerialNumbersOsList = new OsList(table.x(rowIndex), columnInfo.n);
            for (RealmString alternateAssetSerialNumbersItem : alternateAssetSerialNumbersList) {
                Long cacheItemIndexalternateAssetSerialNumbers = cache.get(alternateAssetSerialNumbersItem);
                if (cacheItemIndexalternateAssetSerialNumbers == null) {
                    cacheItemIndexalternateAssetSerialNumbers = RealmStringProxy.insert(realm, alternateAssetSerialNumbersItem, cache);
                }
                alternateAssetSerialNumbersOsList.l(cacheItemIndexalternateAssetSerialNumbers);
            }
        }

        String realmGet$assetBarcode = object.realmGet$assetBarcode();
        if (realmGet$assetBarcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$assetBarcode, false);
        }
        String realmGet$teldeMex = object.realmGet$teldeMex();
        if (realmGet$teldeMex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$teldeMex, false);
        }
        String realmGet$rejectionNote = object.realmGet$rejectionNote();
        if (realmGet$rejectionNote != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$rejectionNote, false);
        }
        String realmGet$remark = object.realmGet$remark();
        if (realmGet$remark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$remark, false);
        }
        java.util.Date realmGet$assetDate = object.realmGet$assetDate();
        if (realmGet$assetDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.s, rowIndex, realmGet$assetDate.getTime(), false);
        }
        String realmGet$sapEqpNumber = object.realmGet$sapEqpNumber();
        if (realmGet$sapEqpNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, realmGet$sapEqpNumber, false);
        }
        String realmGet$taxonomy = object.realmGet$taxonomy();
        if (realmGet$taxonomy != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, realmGet$taxonomy, false);
        }

        AssetExistenceStatus assetStatusObj = object.realmGet$assetStatus();
        if (assetStatusObj != null) {
            Long cacheassetStatus = cache.get(assetStatusObj);
            if (cacheassetStatus == null) {
                cacheassetStatus = AssetExistenceStatusRealmProxy.insert(realm, assetStatusObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.v, rowIndex, cacheassetStatus, false);
        }
        String realmGet$flag = object.realmGet$flag();
        if (realmGet$flag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, realmGet$flag, false);
        }

        AssetPhoto assetPhotoObj = object.realmGet$assetPhoto();
        if (assetPhotoObj != null) {
            Long cacheassetPhoto = cache.get(assetPhotoObj);
            if (cacheassetPhoto == null) {
                cacheassetPhoto = AssetPhotoRealmProxy.insert(realm, assetPhotoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.x, rowIndex, cacheassetPhoto, false);
        }

        AssetFlag assetFlagObj = object.realmGet$assetFlag();
        if (assetFlagObj != null) {
            Long cacheassetFlag = cache.get(assetFlagObj);
            if (cacheassetFlag == null) {
                cacheassetFlag = AssetFlagRealmProxy.insert(realm, assetFlagObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.y, rowIndex, cacheassetFlag, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.z, rowIndex, object.realmGet$readOnly(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.A, rowIndex, object.realmGet$isSynchronized(), false);

        Company ownerObj = object.realmGet$owner();
        if (ownerObj != null) {
            Long cacheowner = cache.get(ownerObj);
            if (cacheowner == null) {
                cacheowner = CompanyRealmProxy.insert(realm, ownerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.B, rowIndex, cacheowner, false);
        }

        AssetOwnership ownershipObj = object.realmGet$ownership();
        if (ownershipObj != null) {
            Long cacheownership = cache.get(ownershipObj);
            if (cacheownership == null) {
                cacheownership = AssetOwnershipRealmProxy.insert(realm, ownershipObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.C, rowIndex, cacheownership, false);
        }

        RealmList<DynamicProps> dynamicPropsList = object.realmGet$dynamicProps();
        if (dynamicPropsList != null) {
            OsList dynamicPropsOsList = new OsList(table.x(rowIndex), columnInfo.D);
            for (DynamicProps dynamicPropsItem : dynamicPropsList) {
                Long cacheItemIndexdynamicProps = cache.get(dynamicPropsItem);
                if (cacheItemIndexdynamicProps == null) {
                    cacheItemIndexdynamicProps = DynamicPropsRealmProxy.insert(realm, dynamicPropsItem, cache);
                }
                dynamicPropsOsList.l(cacheItemIndexdynamicProps);
            }
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.E, rowIndex, object.realmGet$isNeedRevalidate(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.F, rowIndex, object.realmGet$isRepresentObject(), false);
        String realmGet$neId = object.realmGet$neId();
        if (realmGet$neId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.G, rowIndex, realmGet$neId, false);
        }
        String realmGet$neId2 = object.realmGet$neId2();
        if (realmGet$neId2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.H, rowIndex, realmGet$neId2, false);
        }
        String realmGet$neName = object.realmGet$neName();
        if (realmGet$neName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.I, rowIndex, realmGet$neName, false);
        }
        String realmGet$location1 = object.realmGet$location1();
        if (realmGet$location1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.J, rowIndex, realmGet$location1, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.K, rowIndex, object.realmGet$location1Id(), false);
        String realmGet$location2 = object.realmGet$location2();
        if (realmGet$location2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.L, rowIndex, realmGet$location2, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.M, rowIndex, object.realmGet$location2Id(), false);
        String realmGet$location3 = object.realmGet$location3();
        if (realmGet$location3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.N, rowIndex, realmGet$location3, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.O, rowIndex, object.realmGet$location3Id(), false);
        String realmGet$location4 = object.realmGet$location4();
        if (realmGet$location4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.P, rowIndex, realmGet$location4, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.Q, rowIndex, object.realmGet$location4Id(), false);
        String realmGet$location5 = object.realmGet$location5();
        if (realmGet$location5 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.R, rowIndex, realmGet$location5, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.S, rowIndex, object.realmGet$location5Id(), false);
        String realmGet$originSiteCode = object.realmGet$originSiteCode();
        if (realmGet$originSiteCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.T, rowIndex, realmGet$originSiteCode, false);
        }
        String realmGet$originSiteName = object.realmGet$originSiteName();
        if (realmGet$originSiteName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.U, rowIndex, realmGet$originSiteName, false);
        }

        Site originSiteObj = object.realmGet$originSite();
        if (originSiteObj != null) {
            Long cacheoriginSite = cache.get(originSiteObj);
            if (cacheoriginSite == null) {
                cacheoriginSite = SiteRealmProxy.insert(realm, originSiteObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.V, rowIndex, cacheoriginSite, false);
        }

        Asset mappingToObj = object.realmGet$mappingTo();
        if (mappingToObj != null) {
            Long cachemappingTo = cache.get(mappingToObj);
            if (cachemappingTo == null) {
                // The linked asset goes through i() again, the same insert path. A link already in
                // the cache reuses its stored key.
                cachemappingTo = i(realm, mappingToObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.W, rowIndex, cachemappingTo, false);
        }
        String realmGet$neCatalogGroup = object.realmGet$neCatalogGroup();
        if (realmGet$neCatalogGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.X, rowIndex, realmGet$neCatalogGroup, false);
        }

        RealmList<DralaRioGroup> dralaRioGroupsList = object.realmGet$dralaRioGroups();
        if (dralaRioGroupsList != null) {
            OsList dralaRioGroupsOsList = new OsList(table.x(rowIndex), columnInfo.Y);
            for (DralaRioGroup dralaRioGroupsItem : dralaRioGroupsList) {
                Long cacheItemIndexassetTabGroups = cache.get(dralaRioGroupsItem);
                if (cacheItemIndexassetTabGroups == null) {
                    cacheItemIndexassetTabGroups = DralaRioGroupRealmProxy.insert(realm, dralaRioGroupsItem, cache);
                }
                dralaRioGroupsOsList.l(cacheItemIndexassetTabGroups);
            }
        }
        String realmGet$checkListLogicScript = object.realmGet$checkListLogicScript();
        if (realmGet$checkListLogicScript != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Z, rowIndex, realmGet$checkListLogicScript, false);
        }
        String realmGet$flagAssetIdRollback = object.realmGet$flagAssetIdRollback();
        if (realmGet$flagAssetIdRollback != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.a0, rowIndex, realmGet$flagAssetIdRollback, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.b0, rowIndex, object.realmGet$isTemporary(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.c0, rowIndex, object.realmGet$flagAfterPhoto(), false);
        return rowIndex;
    }

    /**
     * Batch form of i(). It fetches the table, native pointer and column keys once for the whole
     * iterator. An object the cache already holds is skipped, for example one listed twice or one
     * already reached through mappingTo. A live proxy of the same file is only recorded in the
     * cache with its row key.
     */
    public static void k(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(Asset.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(Asset.class);
        long pkColumnIndex = columnInfo.e;
        Asset object = null;
        while (objects.hasNext()) {
            object = (Asset) objects.next();
            // This uses containsKey, so any object already in the cache is skipped whatever key it
            // maps to.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.l3().g().H0());
                    continue;
                }
            }
            String primaryKeyValue = object.realmGet$id();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                // As in i(), an existing row with this id goes through Table.T before its fields
                // are touched.
                Table.T(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$source = object.realmGet$source();
            if (realmGet$source != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$source, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$assetId(), false);
            String realmGet$code = object.realmGet$code();
            if (realmGet$code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$code, false);
            }
            String realmGet$partId = object.realmGet$partId();
            if (realmGet$partId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$partId, false);
            }
            String realmGet$name = object.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$name, false);
            }
            String realmGet$detail = object.realmGet$detail();
            if (realmGet$detail != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$detail, false);
            }
            String realmGet$brandName = object.realmGet$brandName();
            if (realmGet$brandName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$brandName, false);
            }
            String realmGet$assetSerialNumber = object.realmGet$assetSerialNumber();
            if (realmGet$assetSerialNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$assetSerialNumber, false);
            }

            RealmList<RealmString> alternateAssetSerialNumbersList = object.realmGet$alternateAssetSerialNumbers();
            if (alternateAssetSerialNumbersList != null) {
                OsList alternateAssetSerialNumbersOsList = new OsList(table.x(rowIndex), columnInfo.n);
                for (RealmString alternateAssetSerialNumbersItem : alternateAssetSerialNumbersList) {
                    Long cacheItemIndexalternateAssetSerialNumbers = cache.get(alternateAssetSerialNumbersItem);
                    if (cacheItemIndexalternateAssetSerialNumbers == null) {
                        cacheItemIndexalternateAssetSerialNumbers = RealmStringProxy.insert(realm, alternateAssetSerialNumbersItem, cache);
                    }
                    alternateAssetSerialNumbersOsList.l(cacheItemIndexalternateAssetSerialNumbers);
                }
            }

            String realmGet$assetBarcode = object.realmGet$assetBarcode();
            if (realmGet$assetBarcode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$assetBarcode, false);
            }
            String realmGet$teldeMex = object.realmGet$teldeMex();
            if (realmGet$teldeMex != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$teldeMex, false);
            }
            String realmGet$rejectionNote = object.realmGet$rejectionNote();
            if (realmGet$rejectionNote != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$rejectionNote, false);
            }
            String realmGet$remark = object.realmGet$remark();
            if (realmGet$remark != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$remark, false);
            }
            java.util.Date realmGet$assetDate = object.realmGet$assetDate();
            if (realmGet$assetDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.s, rowIndex, realmGet$assetDate.getTime(), false);
            }
            String realmGet$sapEqpNumber = object.realmGet$sapEqpNumber();
            if (realmGet$sapEqpNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, realmGet$sapEqpNumber, false);
            }
            String realmGet$taxonomy = object.realmGet$taxonomy();
            if (realmGet$taxonomy != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, realmGet$taxonomy, false);
            }

            AssetExistenceStatus assetStatusObj = object.realmGet$assetStatus();
            if (assetStatusObj != null) {
                Long cacheassetStatus = cache.get(assetStatusObj);
                if (cacheassetStatus == null) {
                    cacheassetStatus = AssetExistenceStatusRealmProxy.insert(realm, assetStatusObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.v, rowIndex, cacheassetStatus, false);
            }
            String realmGet$flag = object.realmGet$flag();
            if (realmGet$flag != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, realmGet$flag, false);
            }

            AssetPhoto assetPhotoObj = object.realmGet$assetPhoto();
            if (assetPhotoObj != null) {
                Long cacheassetPhoto = cache.get(assetPhotoObj);
                if (cacheassetPhoto == null) {
                    cacheassetPhoto = AssetPhotoRealmProxy.insert(realm, assetPhotoObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.x, rowIndex, cacheassetPhoto, false);
            }

            AssetFlag assetFlagObj = object.realmGet$assetFlag();
            if (assetFlagObj != null) {
                Long cacheassetFlag = cache.get(assetFlagObj);
                if (cacheassetFlag == null) {
                    cacheassetFlag = AssetFlagRealmProxy.insert(realm, assetFlagObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.y, rowIndex, cacheassetFlag, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.z, rowIndex, object.realmGet$readOnly(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.A, rowIndex, object.realmGet$isSynchronized(), false);

            Company ownerObj = object.realmGet$owner();
            if (ownerObj != null) {
                Long cacheowner = cache.get(ownerObj);
                if (cacheowner == null) {
                    cacheowner = CompanyRealmProxy.insert(realm, ownerObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.B, rowIndex, cacheowner, false);
            }

            AssetOwnership ownershipObj = object.realmGet$ownership();
            if (ownershipObj != null) {
                Long cacheownership = cache.get(ownershipObj);
                if (cacheownership == null) {
                    cacheownership = AssetOwnershipRealmProxy.insert(realm, ownershipObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.C, rowIndex, cacheownership, false);
            }

            RealmList<DynamicProps> dynamicPropsList = object.realmGet$dynamicProps();
            if (dynamicPropsList != null) {
                OsList dynamicPropsOsList = new OsList(table.x(rowIndex), columnInfo.D);
                for (DynamicProps dynamicPropsItem : dynamicPropsList) {
                    Long cacheItemIndexdynamicProps = cache.get(dynamicPropsItem);
                    if (cacheItemIndexdynamicProps == null) {
                        cacheItemIndexdynamicProps = DynamicPropsRealmProxy.insert(realm, dynamicPropsItem, cache);
                    }
                    dynamicPropsOsList.l(cacheItemIndexdynamicProps);
                }
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.E, rowIndex, object.realmGet$isNeedRevalidate(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.F, rowIndex, object.realmGet$isRepresentObject(), false);
            String realmGet$neId = object.realmGet$neId();
            if (realmGet$neId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.G, rowIndex, realmGet$neId, false);
            }
            String realmGet$neId2 = object.realmGet$neId2();
            if (realmGet$neId2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.H, rowIndex, realmGet$neId2, false);
            }
            String realmGet$neName = object.realmGet$neName();
            if (realmGet$neName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.I, rowIndex, realmGet$neName, false);
            }
            String realmGet$location1 = object.realmGet$location1();
            if (realmGet$location1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.J, rowIndex, realmGet$location1, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.K, rowIndex, object.realmGet$location1Id(), false);
            String realmGet$location2 = object.realmGet$location2();
            if (realmGet$location2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.L, rowIndex, realmGet$location2, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.M, rowIndex, object.realmGet$location2Id(), false);
            String realmGet$location3 = object.realmGet$location3();
            if (realmGet$location3 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.N, rowIndex, realmGet$location3, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.O, rowIndex, object.realmGet$location3Id(), false);
            String realmGet$location4 = object.realmGet$location4();
            if (realmGet$location4 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.P, rowIndex, realmGet$location4, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.Q, rowIndex, object.realmGet$location4Id(), false);
            String realmGet$location5 = object.realmGet$location5();
            if (realmGet$location5 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.R, rowIndex, realmGet$location5, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.S, rowIndex, object.realmGet$location5Id(), false);
            String realmGet$originSiteCode = object.realmGet$originSiteCode();
            if (realmGet$originSiteCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.T, rowIndex, realmGet$originSiteCode, false);
            }
            String realmGet$originSiteName = object.realmGet$originSiteName();
            if (realmGet$originSiteName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.U, rowIndex, realmGet$originSiteName, false);
            }

            Site originSiteObj = object.realmGet$originSite();
            if (originSiteObj != null) {
                Long cacheoriginSite = cache.get(originSiteObj);
                if (cacheoriginSite == null) {
                    cacheoriginSite = SiteRealmProxy.insert(realm, originSiteObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.V, rowIndex, cacheoriginSite, false);
            }

            Asset mappingToObj = object.realmGet$mappingTo();
            if (mappingToObj != null) {
                Long cachemappingTo = cache.get(mappingToObj);
                if (cachemappingTo == null) {
                    cachemappingTo = i(realm, mappingToObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.W, rowIndex, cachemappingTo, false);
            }
            String realmGet$neCatalogGroup = object.realmGet$neCatalogGroup();
            if (realmGet$neCatalogGroup != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.X, rowIndex, realmGet$neCatalogGroup, false);
            }

            RealmList<DralaRioGroup> dralaRioGroupsList = object.realmGet$dralaRioGroups();
            if (dralaRioGroupsList != null) {
                OsList dralaRioGroupsOsList = new OsList(table.x(rowIndex), columnInfo.Y);
                for (DralaRioGroup dralaRioGroupsItem : dralaRioGroupsList) {
                    Long cacheItemIndexassetTabGroups = cache.get(dralaRioGroupsItem);
                    if (cacheItemIndexassetTabGroups == null) {
                        cacheItemIndexassetTabGroups = DralaRioGroupRealmProxy.insert(realm, dralaRioGroupsItem, cache);
                    }
                    dralaRioGroupsOsList.l(cacheItemIndexassetTabGroups);
                }
            }
            String realmGet$checkListLogicScript = object.realmGet$checkListLogicScript();
            if (realmGet$checkListLogicScript != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.Z, rowIndex, realmGet$checkListLogicScript, false);
            }
            String realmGet$flagAssetIdRollback = object.realmGet$flagAssetIdRollback();
            if (realmGet$flagAssetIdRollback != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.a0, rowIndex, realmGet$flagAssetIdRollback, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.b0, rowIndex, object.realmGet$isTemporary(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.c0, rowIndex, object.realmGet$flagAfterPhoto(), false);
        }
    }

    /**
     * Insert-or-update for one object. It works like i(), but an existing row with the same id is
     * reused without the Table.T step, and every field is written. Null clears strings and dates,
     * null links are removed, and lists are replaced. Linked objects go through the k, I, d8 and r
     * helpers of their classes, not through the insert helpers that i() uses.
     */
    public static long l(Realm realm, Asset object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                return proxy.l3().g().H0();
            }
        }
        Table table = realm.R0(Asset.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(Asset.class);
        long pkColumnIndex = columnInfo.e;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A found row is reused directly; no Table.T call is made here, unlike in i().
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$source = object.realmGet$source();
        if (realmGet$source != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$source, false);
        } else {
            // Unlike i(), null is written, so a value left from an earlier write is cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$assetId(), false);
        String realmGet$code = object.realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String realmGet$partId = object.realmGet$partId();
        if (realmGet$partId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$partId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        String realmGet$detail = object.realmGet$detail();
        if (realmGet$detail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$detail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        String realmGet$brandName = object.realmGet$brandName();
        if (realmGet$brandName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$brandName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        String realmGet$assetSerialNumber = object.realmGet$assetSerialNumber();
        if (realmGet$assetSerialNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$assetSerialNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
        }
        // The list is matched against what the row already holds. An equal length overwrites items
        // by position; any other length clears and refills. A null source list clears the stored
        // list. Example: stored 2 and new 2 gives two overwrites; stored 2 and new 0 gives a clear
        // with nothing added.
        OsList alternateAssetSerialNumbersOsList = new OsList(table.x(rowIndex), columnInfo.n);
        RealmList<RealmString> alternateAssetSerialNumbersList = object.realmGet$alternateAssetSerialNumbers();
        if (alternateAssetSerialNumbersList != null && alternateAssetSerialNumbersList.size() == alternateAssetSerialNumbersOsList.d0()) {
            int objects = alternateAssetSerialNumbersList.size();
            for (int i = 0; i < objects; i++) {
                RealmString alternateAssetSerialNumbersItem = alternateAssetSerialNumbersList.get(i);
                Long cacheItemIndexalternateAssetSerialNumbers = cache.get(alternateAssetSerialNumbersItem);
                if (cacheItemIndexalternateAssetSerialNumbers == null) {
                    cacheItemIndexalternateAssetSerialNumbers = RealmStringProxy.insertOrUpdate(realm, alternateAssetSerialNumbersItem, cache);
                }
                alternateAssetSerialNumbersOsList.a0(i, cacheItemIndexalternateAssetSerialNumbers);
            }
        } else {
            alternateAssetSerialNumbersOsList.N();
            if (alternateAssetSerialNumbersList != null) {
                for (RealmString alternateAssetSerialNumbersItem : alternateAssetSerialNumbersList) {
                    Long cacheItemIndexalternateAssetSerialNumbers = cache.get(alternateAssetSerialNumbersItem);
                    if (cacheItemIndexalternateAssetSerialNumbers == null) {
                        cacheItemIndexalternateAssetSerialNumbers = RealmStringProxy.insertOrUpdate(realm, alternateAssetSerialNumbersItem, cache);
                    }
                    alternateAssetSerialNumbersOsList.l(cacheItemIndexalternateAssetSerialNumbers);
                }
            }
        }
        String realmGet$assetBarcode = object.realmGet$assetBarcode();
        if (realmGet$assetBarcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$assetBarcode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
        }
        String realmGet$teldeMex = object.realmGet$teldeMex();
        if (realmGet$teldeMex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$teldeMex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
        }
        String realmGet$rejectionNote = object.realmGet$rejectionNote();
        if (realmGet$rejectionNote != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$rejectionNote, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
        }
        String realmGet$remark = object.realmGet$remark();
        if (realmGet$remark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$remark, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
        }
        java.util.Date realmGet$assetDate = object.realmGet$assetDate();
        if (realmGet$assetDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.s, rowIndex, realmGet$assetDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.s, rowIndex, false);
        }
        String realmGet$sapEqpNumber = object.realmGet$sapEqpNumber();
        if (realmGet$sapEqpNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, realmGet$sapEqpNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
        }
        String realmGet$taxonomy = object.realmGet$taxonomy();
        if (realmGet$taxonomy != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, realmGet$taxonomy, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.u, rowIndex, false);
        }

        AssetExistenceStatus assetStatusObj = object.realmGet$assetStatus();
        if (assetStatusObj != null) {
            Long cacheassetStatus = cache.get(assetStatusObj);
            if (cacheassetStatus == null) {
                cacheassetStatus = AssetExistenceStatusRealmProxy.insertOrUpdate(realm, assetStatusObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.v, rowIndex, cacheassetStatus, false);
        } else {
            // A null source link removes the stored link, so an update can unset assetStatus.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.v, rowIndex);
        }
        String realmGet$flag = object.realmGet$flag();
        if (realmGet$flag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, realmGet$flag, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.w, rowIndex, false);
        }

        AssetPhoto assetPhotoObj = object.realmGet$assetPhoto();
        if (assetPhotoObj != null) {
            Long cacheassetPhoto = cache.get(assetPhotoObj);
            if (cacheassetPhoto == null) {
                cacheassetPhoto = AssetPhotoRealmProxy.insertOrUpdate(realm, assetPhotoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.x, rowIndex, cacheassetPhoto, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.x, rowIndex);
        }

        AssetFlag assetFlagObj = object.realmGet$assetFlag();
        if (assetFlagObj != null) {
            Long cacheassetFlag = cache.get(assetFlagObj);
            if (cacheassetFlag == null) {
                cacheassetFlag = AssetFlagRealmProxy.insertOrUpdate(realm, assetFlagObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.y, rowIndex, cacheassetFlag, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.y, rowIndex);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.z, rowIndex, object.realmGet$readOnly(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.A, rowIndex, object.realmGet$isSynchronized(), false);

        Company ownerObj = object.realmGet$owner();
        if (ownerObj != null) {
            Long cacheowner = cache.get(ownerObj);
            if (cacheowner == null) {
                cacheowner = CompanyRealmProxy.insertOrUpdate(realm, ownerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.B, rowIndex, cacheowner, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.B, rowIndex);
        }

        AssetOwnership ownershipObj = object.realmGet$ownership();
        if (ownershipObj != null) {
            Long cacheownership = cache.get(ownershipObj);
            if (cacheownership == null) {
                cacheownership = AssetOwnershipRealmProxy.insertOrUpdate(realm, ownershipObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.C, rowIndex, cacheownership, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.C, rowIndex);
        }
        OsList dynamicPropsOsList = new OsList(table.x(rowIndex), columnInfo.D);
        RealmList<DynamicProps> dynamicPropsList = object.realmGet$dynamicProps();
        if (dynamicPropsList != null && dynamicPropsList.size() == dynamicPropsOsList.d0()) {
            int objects = dynamicPropsList.size();
            for (int i = 0; i < objects; i++) {
                DynamicProps dynamicPropsItem = dynamicPropsList.get(i);
                Long cacheItemIndexdynamicProps = cache.get(dynamicPropsItem);
                if (cacheItemIndexdynamicProps == null) {
                    cacheItemIndexdynamicProps = DynamicPropsRealmProxy.insertOrUpdate(realm, dynamicPropsItem, cache);
                }
                dynamicPropsOsList.a0(i, cacheItemIndexdynamicProps);
            }
        } else {
            dynamicPropsOsList.N();
            if (dynamicPropsList != null) {
                for (DynamicProps dynamicPropsItem : dynamicPropsList) {
                    Long cacheItemIndexdynamicProps = cache.get(dynamicPropsItem);
                    if (cacheItemIndexdynamicProps == null) {
                        cacheItemIndexdynamicProps = DynamicPropsRealmProxy.insertOrUpdate(realm, dynamicPropsItem, cache);
                    }
                    dynamicPropsOsList.l(cacheItemIndexdynamicProps);
                }
            }
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.E, rowIndex, object.realmGet$isNeedRevalidate(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.F, rowIndex, object.realmGet$isRepresentObject(), false);
        String realmGet$neId = object.realmGet$neId();
        if (realmGet$neId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.G, rowIndex, realmGet$neId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.G, rowIndex, false);
        }
        String realmGet$neId2 = object.realmGet$neId2();
        if (realmGet$neId2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.H, rowIndex, realmGet$neId2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.H, rowIndex, false);
        }
        String realmGet$neName = object.realmGet$neName();
        if (realmGet$neName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.I, rowIndex, realmGet$neName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.I, rowIndex, false);
        }
        String realmGet$location1 = object.realmGet$location1();
        if (realmGet$location1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.J, rowIndex, realmGet$location1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.J, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.K, rowIndex, object.realmGet$location1Id(), false);
        String realmGet$location2 = object.realmGet$location2();
        if (realmGet$location2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.L, rowIndex, realmGet$location2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.L, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.M, rowIndex, object.realmGet$location2Id(), false);
        String realmGet$location3 = object.realmGet$location3();
        if (realmGet$location3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.N, rowIndex, realmGet$location3, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.N, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.O, rowIndex, object.realmGet$location3Id(), false);
        String realmGet$location4 = object.realmGet$location4();
        if (realmGet$location4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.P, rowIndex, realmGet$location4, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.P, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.Q, rowIndex, object.realmGet$location4Id(), false);
        String realmGet$location5 = object.realmGet$location5();
        if (realmGet$location5 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.R, rowIndex, realmGet$location5, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.R, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.S, rowIndex, object.realmGet$location5Id(), false);
        String realmGet$originSiteCode = object.realmGet$originSiteCode();
        if (realmGet$originSiteCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.T, rowIndex, realmGet$originSiteCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.T, rowIndex, false);
        }
        String realmGet$originSiteName = object.realmGet$originSiteName();
        if (realmGet$originSiteName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.U, rowIndex, realmGet$originSiteName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.U, rowIndex, false);
        }

        Site originSiteObj = object.realmGet$originSite();
        if (originSiteObj != null) {
            Long cacheoriginSite = cache.get(originSiteObj);
            if (cacheoriginSite == null) {
                cacheoriginSite = SiteRealmProxy.insertOrUpdate(realm, originSiteObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.V, rowIndex, cacheoriginSite, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.V, rowIndex);
        }

        Asset mappingToObj = object.realmGet$mappingTo();
        if (mappingToObj != null) {
            Long cachemappingTo = cache.get(mappingToObj);
            if (cachemappingTo == null) {
                // Recursion stays on l(), so the linked asset is also written in insert-or-update
                // style and its null fields clear stored values.
                cachemappingTo = l(realm, mappingToObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.W, rowIndex, cachemappingTo, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.W, rowIndex);
        }
        String realmGet$neCatalogGroup = object.realmGet$neCatalogGroup();
        if (realmGet$neCatalogGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.X, rowIndex, realmGet$neCatalogGroup, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.X, rowIndex, false);
        }
        OsList dralaRioGroupsOsList = new OsList(table.x(rowIndex), columnInfo.Y);
        RealmList<DralaRioGroup> dralaRioGroupsList = object.realmGet$dralaRioGroups();
        if (dralaRioGroupsList != null && dralaRioGroupsList.size() == dralaRioGroupsOsList.d0()) {
            int objects = dralaRioGroupsList.size();
            for (int i = 0; i < objects; i++) {
                DralaRioGroup dralaRioGroupsItem = dralaRioGroupsList.get(i);
                Long cacheItemIndexassetTabGroups = cache.get(dralaRioGroupsItem);
                if (cacheItemIndexassetTabGroups == null) {
                    cacheItemIndexassetTabGroups = DralaRioGroupRealmProxy.insertOrUpdate(realm, dralaRioGroupsItem, cache);
                }
                dralaRioGroupsOsList.a0(i, cacheItemIndexassetTabGroups);
            }
        } else {
            dralaRioGroupsOsList.N();
            if (dralaRioGroupsList != null) {
                for (DralaRioGroup dralaRioGroupsItem : dralaRioGroupsList) {
                    Long cacheItemIndexassetTabGroups = cache.get(dralaRioGroupsItem);
                    if (cacheItemIndexassetTabGroups == null) {
                        cacheItemIndexassetTabGroups = DralaRioGroupRealmProxy.insertOrUpdate(realm, dralaRioGroupsItem, cache);
                    }
                    dralaRioGroupsOsList.l(cacheItemIndexassetTabGroups);
                }
            }
        }
        String realmGet$checkListLogicScript = object.realmGet$checkListLogicScript();
        if (realmGet$checkListLogicScript != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Z, rowIndex, realmGet$checkListLogicScript, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.Z, rowIndex, false);
        }
        String realmGet$flagAssetIdRollback = object.realmGet$flagAssetIdRollback();
        if (realmGet$flagAssetIdRollback != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.a0, rowIndex, realmGet$flagAssetIdRollback, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.a0, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.b0, rowIndex, object.realmGet$isTemporary(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.c0, rowIndex, object.realmGet$flagAfterPhoto(), false);
        return rowIndex;
    }

    /**
     * Batch form of l(), with the same skip rules as k(). Objects already in the cache are passed
     * over, and live proxies of the same file are recorded with their row key and not rewritten.
     */
    public static void n(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(Asset.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(Asset.class);
        long pkColumnIndex = columnInfo.e;
        Asset object = null;
        while (objects.hasNext()) {
            object = (Asset) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.l3().g().H0());
                    continue;
                }
            }
            String primaryKeyValue = object.realmGet$id();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            // A missing id gets a new row; a found row is reused without the Table.T step.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$source = object.realmGet$source();
            if (realmGet$source != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$source, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$assetId(), false);
            String realmGet$code = object.realmGet$code();
            if (realmGet$code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
            }
            String realmGet$partId = object.realmGet$partId();
            if (realmGet$partId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$partId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
            }
            String realmGet$name = object.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
            }
            String realmGet$detail = object.realmGet$detail();
            if (realmGet$detail != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$detail, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
            }
            String realmGet$brandName = object.realmGet$brandName();
            if (realmGet$brandName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$brandName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
            }
            String realmGet$assetSerialNumber = object.realmGet$assetSerialNumber();
            if (realmGet$assetSerialNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$assetSerialNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
            }
            OsList alternateAssetSerialNumbersOsList = new OsList(table.x(rowIndex), columnInfo.n);
            RealmList<RealmString> alternateAssetSerialNumbersList = object.realmGet$alternateAssetSerialNumbers();
            if (alternateAssetSerialNumbersList != null && alternateAssetSerialNumbersList.size() == alternateAssetSerialNumbersOsList.d0()) {
                int objectsSize = alternateAssetSerialNumbersList.size();
                for (int i = 0; i < objectsSize; i++) {
                    RealmString alternateAssetSerialNumbersItem = alternateAssetSerialNumbersList.get(i);
                    Long cacheItemIndexalternateAssetSerialNumbers = cache.get(alternateAssetSerialNumbersItem);
                    if (cacheItemIndexalternateAssetSerialNumbers == null) {
                        cacheItemIndexalternateAssetSerialNumbers = RealmStringProxy.insertOrUpdate(realm, alternateAssetSerialNumbersItem, cache);
                    }
                    alternateAssetSerialNumbersOsList.a0(i, cacheItemIndexalternateAssetSerialNumbers);
                }
            } else {
                alternateAssetSerialNumbersOsList.N();
                if (alternateAssetSerialNumbersList != null) {
                    for (RealmString alternateAssetSerialNumbersItem : alternateAssetSerialNumbersList) {
                        Long cacheItemIndexalternateAssetSerialNumbers = cache.get(alternateAssetSerialNumbersItem);
                        if (cacheItemIndexalternateAssetSerialNumbers == null) {
                            cacheItemIndexalternateAssetSerialNumbers = RealmStringProxy.insertOrUpdate(realm, alternateAssetSerialNumbersItem, cache);
                        }
                        alternateAssetSerialNumbersOsList.l(cacheItemIndexalternateAssetSerialNumbers);
                    }
                }
            }
            String realmGet$assetBarcode = object.realmGet$assetBarcode();
            if (realmGet$assetBarcode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$assetBarcode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
            }
            String realmGet$teldeMex = object.realmGet$teldeMex();
            if (realmGet$teldeMex != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$teldeMex, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
            }
            String realmGet$rejectionNote = object.realmGet$rejectionNote();
            if (realmGet$rejectionNote != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$rejectionNote, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
            }
            String realmGet$remark = object.realmGet$remark();
            if (realmGet$remark != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$remark, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
            }
            java.util.Date realmGet$assetDate = object.realmGet$assetDate();
            if (realmGet$assetDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.s, rowIndex, realmGet$assetDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.s, rowIndex, false);
            }
            String realmGet$sapEqpNumber = object.realmGet$sapEqpNumber();
            if (realmGet$sapEqpNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, realmGet$sapEqpNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
            }
            String realmGet$taxonomy = object.realmGet$taxonomy();
            if (realmGet$taxonomy != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, realmGet$taxonomy, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.u, rowIndex, false);
            }

            AssetExistenceStatus assetStatusObj = object.realmGet$assetStatus();
            if (assetStatusObj != null) {
                Long cacheassetStatus = cache.get(assetStatusObj);
                if (cacheassetStatus == null) {
                    cacheassetStatus = AssetExistenceStatusRealmProxy.insertOrUpdate(realm, assetStatusObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.v, rowIndex, cacheassetStatus, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.v, rowIndex);
            }
            String realmGet$flag = object.realmGet$flag();
            if (realmGet$flag != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, realmGet$flag, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.w, rowIndex, false);
            }

            AssetPhoto assetPhotoObj = object.realmGet$assetPhoto();
            if (assetPhotoObj != null) {
                Long cacheassetPhoto = cache.get(assetPhotoObj);
                if (cacheassetPhoto == null) {
                    cacheassetPhoto = AssetPhotoRealmProxy.insertOrUpdate(realm, assetPhotoObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.x, rowIndex, cacheassetPhoto, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.x, rowIndex);
            }

            AssetFlag assetFlagObj = object.realmGet$assetFlag();
            if (assetFlagObj != null) {
                Long cacheassetFlag = cache.get(assetFlagObj);
                if (cacheassetFlag == null) {
                    cacheassetFlag = AssetFlagRealmProxy.insertOrUpdate(realm, assetFlagObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.y, rowIndex, cacheassetFlag, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.y, rowIndex);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.z, rowIndex, object.realmGet$readOnly(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.A, rowIndex, object.realmGet$isSynchronized(), false);

            Company ownerObj = object.realmGet$owner();
            if (ownerObj != null) {
                Long cacheowner = cache.get(ownerObj);
                if (cacheowner == null) {
                    cacheowner = CompanyRealmProxy.insertOrUpdate(realm, ownerObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.B, rowIndex, cacheowner, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.B, rowIndex);
            }

            AssetOwnership ownershipObj = object.realmGet$ownership();
            if (ownershipObj != null) {
                Long cacheownership = cache.get(ownershipObj);
                if (cacheownership == null) {
                    cacheownership = AssetOwnershipRealmProxy.insertOrUpdate(realm, ownershipObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.C, rowIndex, cacheownership, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.C, rowIndex);
            }
            OsList dynamicPropsOsList = new OsList(table.x(rowIndex), columnInfo.D);
            RealmList<DynamicProps> dynamicPropsList = object.realmGet$dynamicProps();
            if (dynamicPropsList != null && dynamicPropsList.size() == dynamicPropsOsList.d0()) {
                int objectsSize = dynamicPropsList.size();
                for (int i = 0; i < objectsSize; i++) {
                    DynamicProps dynamicPropsItem = dynamicPropsList.get(i);
                    Long cacheItemIndexdynamicProps = cache.get(dynamicPropsItem);
                    if (cacheItemIndexdynamicProps == null) {
                        cacheItemIndexdynamicProps = DynamicPropsRealmProxy.insertOrUpdate(realm, dynamicPropsItem, cache);
                    }
                    dynamicPropsOsList.a0(i, cacheItemIndexdynamicProps);
                }
            } else {
                dynamicPropsOsList.N();
                if (dynamicPropsList != null) {
                    for (DynamicProps dynamicPropsItem : dynamicPropsList) {
                        Long cacheItemIndexdynamicProps = cache.get(dynamicPropsItem);
                        if (cacheItemIndexdynamicProps == null) {
                            cacheItemIndexdynamicProps = DynamicPropsRealmProxy.insertOrUpdate(realm, dynamicPropsItem, cache);
                        }
                        dynamicPropsOsList.l(cacheItemIndexdynamicProps);
                    }
                }
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.E, rowIndex, object.realmGet$isNeedRevalidate(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.F, rowIndex, object.realmGet$isRepresentObject(), false);
            String realmGet$neId = object.realmGet$neId();
            if (realmGet$neId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.G, rowIndex, realmGet$neId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.G, rowIndex, false);
            }
            String realmGet$neId2 = object.realmGet$neId2();
            if (realmGet$neId2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.H, rowIndex, realmGet$neId2, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.H, rowIndex, false);
            }
            String realmGet$neName = object.realmGet$neName();
            if (realmGet$neName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.I, rowIndex, realmGet$neName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.I, rowIndex, false);
            }
            String realmGet$location1 = object.realmGet$location1();
            if (realmGet$location1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.J, rowIndex, realmGet$location1, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.J, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.K, rowIndex, object.realmGet$location1Id(), false);
            String realmGet$location2 = object.realmGet$location2();
            if (realmGet$location2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.L, rowIndex, realmGet$location2, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.L, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.M, rowIndex, object.realmGet$location2Id(), false);
            String realmGet$location3 = object.realmGet$location3();
            if (realmGet$location3 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.N, rowIndex, realmGet$location3, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.N, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.O, rowIndex, object.realmGet$location3Id(), false);
            String realmGet$location4 = object.realmGet$location4();
            if (realmGet$location4 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.P, rowIndex, realmGet$location4, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.P, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.Q, rowIndex, object.realmGet$location4Id(), false);
            String realmGet$location5 = object.realmGet$location5();
            if (realmGet$location5 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.R, rowIndex, realmGet$location5, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.R, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.S, rowIndex, object.realmGet$location5Id(), false);
            String realmGet$originSiteCode = object.realmGet$originSiteCode();
            if (realmGet$originSiteCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.T, rowIndex, realmGet$originSiteCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.T, rowIndex, false);
            }
            String realmGet$originSiteName = object.realmGet$originSiteName();
            if (realmGet$originSiteName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.U, rowIndex, realmGet$originSiteName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.U, rowIndex, false);
            }

            Site originSiteObj = object.realmGet$originSite();
            if (originSiteObj != null) {
                Long cacheoriginSite = cache.get(originSiteObj);
                if (cacheoriginSite == null) {
                    cacheoriginSite = SiteRealmProxy.insertOrUpdate(realm, originSiteObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.V, rowIndex, cacheoriginSite, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.V, rowIndex);
            }

            Asset mappingToObj = object.realmGet$mappingTo();
            if (mappingToObj != null) {
                Long cachemappingTo = cache.get(mappingToObj);
                if (cachemappingTo == null) {
                    cachemappingTo = l(realm, mappingToObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.W, rowIndex, cachemappingTo, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.W, rowIndex);
            }
            String realmGet$neCatalogGroup = object.realmGet$neCatalogGroup();
            if (realmGet$neCatalogGroup != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.X, rowIndex, realmGet$neCatalogGroup, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.X, rowIndex, false);
            }
            OsList dralaRioGroupsOsList = new OsList(table.x(rowIndex), columnInfo.Y);
            RealmList<DralaRioGroup> dralaRioGroupsList = object.realmGet$dralaRioGroups();
            if (dralaRioGroupsList != null && dralaRioGroupsList.size() == dralaRioGroupsOsList.d0()) {
                int objectsSize = dralaRioGroupsList.size();
                for (int i = 0; i < objectsSize; i++) {
                    DralaRioGroup dralaRioGroupsItem = dralaRioGroupsList.get(i);
                    Long cacheItemIndexassetTabGroups = cache.get(dralaRioGroupsItem);
                    if (cacheItemIndexassetTabGroups == null) {
                        cacheItemIndexassetTabGroups = DralaRioGroupRealmProxy.insertOrUpdate(realm, dralaRioGroupsItem, cache);
                    }
                    dralaRioGroupsOsList.a0(i, cacheItemIndexassetTabGroups);
                }
            } else {
                dralaRioGroupsOsList.N();
                if (dralaRioGroupsList != null) {
                    for (DralaRioGroup dralaRioGroupsItem : dralaRioGroupsList) {
                        Long cacheItemIndexassetTabGroups = cache.get(dralaRioGroupsItem);
                        if (cacheItemIndexassetTabGroups == null) {
                            cacheItemIndexassetTabGroups = DralaRioGroupRealmProxy.insertOrUpdate(realm, dralaRioGroupsItem, cache);
                        }
                        dralaRioGroupsOsList.l(cacheItemIndexassetTabGroups);
                    }
                }
            }
            String realmGet$checkListLogicScript = object.realmGet$checkListLogicScript();
            if (realmGet$checkListLogicScript != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.Z, rowIndex, realmGet$checkListLogicScript, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.Z, rowIndex, false);
            }
            String realmGet$flagAssetIdRollback = object.realmGet$flagAssetIdRollback();
            if (realmGet$flagAssetIdRollback != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.a0, rowIndex, realmGet$flagAssetIdRollback, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.a0, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.b0, rowIndex, object.realmGet$isTemporary(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.c0, rowIndex, object.realmGet$flagAfterPhoto(), false);
        }
    }

    public static Asset e(Asset realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for a null link, the result is null, and this is what ends recursion
        // through links such as mappingTo. Example with maxDepth 0: only the scalar fields of the
        // top asset are copied, its lists are set to null, and each single link comes back null
        // because it is asked for at depth 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Asset unmanagedObject;
        if (cachedObject == null) {
            // The new unmanaged Asset is cached with its depth before any field is copied. A cycle
            // that returns to this asset, for example A.mappingTo is B and B.mappingTo is A,
            // reaches it again at a greater depth and gets this same object back instead of
            // looping.
            unmanagedObject = new Asset();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached copy; refill it only when reached at a shallower depth.
            if (currentDepth >= cachedObject.a) {
                return (Asset) cachedObject.b;
            }
            // A visit at a shallower depth has more depth budget left, so it can reach links that
            // a deeper visit had to cut off. Example with maxDepth 2: an asset first met at depth
            // 2 gets null lists and null links. When it is met again at depth 1, its stored depth
            // becomes 1 and its lists and links are refilled down to depth 2.
            unmanagedObject = (Asset) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Asset unmanagedCopy = unmanagedObject;
        Asset realmSource = realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).l3().f();

        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$source(realmSource.realmGet$source());
        unmanagedCopy.realmSet$assetId(realmSource.realmGet$assetId());
        unmanagedCopy.realmSet$code(realmSource.realmGet$code());
        unmanagedCopy.realmSet$partId(realmSource.realmGet$partId());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$detail(realmSource.realmGet$detail());
        unmanagedCopy.realmSet$brandName(realmSource.realmGet$brandName());
        unmanagedCopy.realmSet$assetSerialNumber(realmSource.realmGet$assetSerialNumber());

        // Deep copy of alternateAssetSerialNumbers
        if (currentDepth == maxDepth) {
            // At the deepest allowed level the list is set to null, not to an empty list. The
            // single links beside it also come back null, because they are requested at depth
            // maxDepth + 1.
            unmanagedCopy.realmSet$alternateAssetSerialNumbers(null);
        } else {
            RealmList<RealmString> managedalternateAssetSerialNumbersList = realmSource.realmGet$alternateAssetSerialNumbers();
            RealmList<RealmString> unmanagedalternateAssetSerialNumbersList = new RealmList<RealmString>();
            // The new list is attached to the copy before it is filled. Each item is detached at
            // the next depth with the same cache map, so a shared item follows the same depth
            // rules as a single link.
            unmanagedCopy.realmSet$alternateAssetSerialNumbers(unmanagedalternateAssetSerialNumbersList);
            int nextDepth = currentDepth + 1;
            int size = managedalternateAssetSerialNumbersList.size();
            for (int i = 0; i < size; i++) {
                RealmString item = RealmStringProxy.createDetachedCopy(managedalternateAssetSerialNumbersList.get(i), nextDepth, maxDepth, cache);
                unmanagedalternateAssetSerialNumbersList.add(item);
            }
        }
        unmanagedCopy.realmSet$assetBarcode(realmSource.realmGet$assetBarcode());
        unmanagedCopy.realmSet$teldeMex(realmSource.realmGet$teldeMex());
        unmanagedCopy.realmSet$rejectionNote(realmSource.realmGet$rejectionNote());
        unmanagedCopy.realmSet$remark(realmSource.realmGet$remark());
        unmanagedCopy.realmSet$assetDate(realmSource.realmGet$assetDate());
        unmanagedCopy.realmSet$sapEqpNumber(realmSource.realmGet$sapEqpNumber());
        unmanagedCopy.realmSet$taxonomy(realmSource.realmGet$taxonomy());

        // Deep copy of assetStatus
        unmanagedCopy.realmSet$assetStatus(AssetExistenceStatusRealmProxy.createDetachedCopy(realmSource.realmGet$assetStatus(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$flag(realmSource.realmGet$flag());

        // Deep copy of assetPhoto
        unmanagedCopy.realmSet$assetPhoto(AssetPhotoRealmProxy.createDetachedCopy(realmSource.realmGet$assetPhoto(), currentDepth + 1, maxDepth, cache));

        // Deep copy of assetFlag
        unmanagedCopy.realmSet$assetFlag(AssetFlagRealmProxy.createDetachedCopy(realmSource.realmGet$assetFlag(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$readOnly(realmSource.realmGet$readOnly());
        unmanagedCopy.realmSet$isSynchronized(realmSource.realmGet$isSynchronized());

        // Deep copy of owner
        unmanagedCopy.realmSet$owner(CompanyRealmProxy.createDetachedCopy(realmSource.realmGet$owner(), currentDepth + 1, maxDepth, cache));

        // Deep copy of ownership
        unmanagedCopy.realmSet$ownership(AssetOwnershipRealmProxy.createDetachedCopy(realmSource.realmGet$ownership(), currentDepth + 1, maxDepth, cache));

        // Deep copy of dynamicProps
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$dynamicProps(null);
        } else {
            RealmList<DynamicProps> manageddynamicPropsList = realmSource.realmGet$dynamicProps();
            RealmList<DynamicProps> unmanageddynamicPropsList = new RealmList<DynamicProps>();
            unmanagedCopy.realmSet$dynamicProps(unmanageddynamicPropsList);
            int nextDepth = currentDepth + 1;
            int size = manageddynamicPropsList.size();
            for (int i = 0; i < size; i++) {
                DynamicProps item = DynamicPropsRealmProxy.createDetachedCopy(manageddynamicPropsList.get(i), nextDepth, maxDepth, cache);
                unmanageddynamicPropsList.add(item);
            }
        }
        unmanagedCopy.realmSet$isNeedRevalidate(realmSource.realmGet$isNeedRevalidate());
        unmanagedCopy.realmSet$isRepresentObject(realmSource.realmGet$isRepresentObject());
        unmanagedCopy.realmSet$neId(realmSource.realmGet$neId());
        unmanagedCopy.realmSet$neId2(realmSource.realmGet$neId2());
        unmanagedCopy.realmSet$neName(realmSource.realmGet$neName());
        unmanagedCopy.realmSet$location1(realmSource.realmGet$location1());
        unmanagedCopy.realmSet$location1Id(realmSource.realmGet$location1Id());
        unmanagedCopy.realmSet$location2(realmSource.realmGet$location2());
        unmanagedCopy.realmSet$location2Id(realmSource.realmGet$location2Id());
        unmanagedCopy.realmSet$location3(realmSource.realmGet$location3());
        unmanagedCopy.realmSet$location3Id(realmSource.realmGet$location3Id());
        unmanagedCopy.realmSet$location4(realmSource.realmGet$location4());
        unmanagedCopy.realmSet$location4Id(realmSource.realmGet$location4Id());
        unmanagedCopy.realmSet$location5(realmSource.realmGet$location5());
        unmanagedCopy.realmSet$location5Id(realmSource.realmGet$location5Id());
        unmanagedCopy.realmSet$originSiteCode(realmSource.realmGet$originSiteCode());
        unmanagedCopy.realmSet$originSiteName(realmSource.realmGet$originSiteName());

        // Deep copy of originSite
        unmanagedCopy.realmSet$originSite(SiteRealmProxy.createDetachedCopy(realmSource.realmGet$originSite(), currentDepth + 1, maxDepth, cache));

        // Deep copy of mappingTo
        unmanagedCopy.realmSet$mappingTo(e(realmSource.realmGet$mappingTo(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$neCatalogGroup(realmSource.realmGet$neCatalogGroup());

        // Deep copy of dralaRioGroups
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$dralaRioGroups(null);
        } else {
            RealmList<DralaRioGroup> managedassetTabGroupsList = realmSource.realmGet$dralaRioGroups();
            RealmList<DralaRioGroup> unmanagedassetTabGroupsList = new RealmList<DralaRioGroup>();
            unmanagedCopy.realmSet$dralaRioGroups(unmanagedassetTabGroupsList);
            int nextDepth = currentDepth + 1;
            int size = managedassetTabGroupsList.size();
            for (int i = 0; i < size; i++) {
                DralaRioGroup item = DralaRioGroupRealmProxy.createDetachedCopy(managedassetTabGroupsList.get(i), nextDepth, maxDepth, cache);
                unmanagedassetTabGroupsList.add(item);
            }
        }
        unmanagedCopy.realmSet$checkListLogicScript(realmSource.realmGet$checkListLogicScript());
        unmanagedCopy.realmSet$flagAssetIdRollback(realmSource.realmGet$flagAssetIdRollback());
        unmanagedCopy.realmSet$isTemporary(realmSource.realmGet$isTemporary());
        unmanagedCopy.realmSet$flagAfterPhoto(realmSource.realmGet$flagAfterPhoto());
        return unmanagedObject;
    }

    /**
     * Wraps an existing row in a new proxy. The context is filled with the row and the Asset
     * column keys, the constructor runs, and the context is cleared again before the proxy is
     * returned.
     */
    static AssetRealmProxy o(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        objectContext.g(realm, row, realm.v().i(Asset.class), false, Collections.<String>emptyList());
        AssetRealmProxy obj = new AssetRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject, including links and
     * lists, and returns realmObject. Linked objects are copied with update true, whatever flag
     * the original caller passed.
     */
    static Asset p(Realm realm, a_2 columnInfo, Asset realmObject, Asset newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.R0(Asset.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.n(columnInfo.e, newObject.realmGet$id());
        builder.n(columnInfo.f, newObject.realmGet$source());
        builder.h(columnInfo.g, newObject.realmGet$assetId());
        builder.n(columnInfo.h, newObject.realmGet$code());
        builder.n(columnInfo.i, newObject.realmGet$partId());
        builder.n(columnInfo.j, newObject.realmGet$name());
        builder.n(columnInfo.k, newObject.realmGet$detail());
        builder.n(columnInfo.l, newObject.realmGet$brandName());
        builder.n(columnInfo.m, newObject.realmGet$assetSerialNumber());

        RealmList<RealmString> alternateAssetSerialNumbersList = newObject.realmGet$alternateAssetSerialNumbers();
        if (alternateAssetSerialNumbersList != null) {
            RealmList<RealmString> alternateAssetSerialNumbersManagedCopy = new RealmList<RealmString>();
            for (int i = 0; i < alternateAssetSerialNumbersList.size(); i++) {
                RealmString alternateAssetSerialNumbersItem = alternateAssetSerialNumbersList.get(i);
                RealmString cache_alternateAssetSerialNumbers = (RealmString) cache.get(alternateAssetSerialNumbersItem);
                if (cache_alternateAssetSerialNumbers != null) {
                    alternateAssetSerialNumbersManagedCopy.add(cache_alternateAssetSerialNumbers);
                } else {
                    // List items are copied with update true. An item already copied during this
                    // call comes from the cache instead.
                    alternateAssetSerialNumbersManagedCopy.add(RealmStringProxy.copyOrUpdate(realm, (RealmStringProxy.RealmStringColumnInfo) realm.v().i(RealmString.class), alternateAssetSerialNumbersItem, true, cache, flags));
                }
            }
            builder.m(columnInfo.n, alternateAssetSerialNumbersManagedCopy);
        } else {
            // A null source list is written as an empty list, so the stored list is emptied rather
            // than kept.
            builder.m(columnInfo.n, new RealmList<RealmString>());
        }
        builder.n(columnInfo.o, newObject.realmGet$assetBarcode());
        builder.n(columnInfo.p, newObject.realmGet$teldeMex());
        builder.n(columnInfo.q, newObject.realmGet$rejectionNote());
        builder.n(columnInfo.r, newObject.realmGet$remark());
        builder.c(columnInfo.s, newObject.realmGet$assetDate());
        builder.n(columnInfo.t, newObject.realmGet$sapEqpNumber());
        builder.n(columnInfo.u, newObject.realmGet$taxonomy());

        AssetExistenceStatus assetStatusObj = newObject.realmGet$assetStatus();
        if (assetStatusObj == null) {
            // A null source link is still passed to the builder through k rather than skipped, so
            // the column is part of this write.
            builder.k(columnInfo.v);
        } else {
            AssetExistenceStatus cache_assetStatus = (AssetExistenceStatus) cache.get(assetStatusObj);
            if (cache_assetStatus != null) {
                builder.l(columnInfo.v, cache_assetStatus);
            } else {
                builder.l(columnInfo.v, AssetExistenceStatusRealmProxy.copyOrUpdate(realm, (AssetExistenceStatusRealmProxy.a_2) realm.v().i(AssetExistenceStatus.class), assetStatusObj, true, cache, flags));
            }
        }
        builder.n(columnInfo.w, newObject.realmGet$flag());

        AssetPhoto assetPhotoObj = newObject.realmGet$assetPhoto();
        if (assetPhotoObj == null) {
            builder.k(columnInfo.x);
        } else {
            AssetPhoto cache_assetPhoto = (AssetPhoto) cache.get(assetPhotoObj);
            if (cache_assetPhoto != null) {
                builder.l(columnInfo.x, cache_assetPhoto);
            } else {
                builder.l(columnInfo.x, AssetPhotoRealmProxy.copyOrUpdate(realm, (AssetPhotoRealmProxy.a_2) realm.v().i(AssetPhoto.class), assetPhotoObj, true, cache, flags));
            }
        }

        AssetFlag assetFlagObj = newObject.realmGet$assetFlag();
        if (assetFlagObj == null) {
            builder.k(columnInfo.y);
        } else {
            AssetFlag cache_assetFlag = (AssetFlag) cache.get(assetFlagObj);
            if (cache_assetFlag != null) {
                builder.l(columnInfo.y, cache_assetFlag);
            } else {
                builder.l(columnInfo.y, AssetFlagRealmProxy.copyOrUpdate(realm, (AssetFlagRealmProxy.a_2) realm.v().i(AssetFlag.class), assetFlagObj, true, cache, flags));
            }
        }
        builder.a(columnInfo.z, newObject.realmGet$readOnly());
        builder.a(columnInfo.A, newObject.realmGet$isSynchronized());

        Company ownerObj = newObject.realmGet$owner();
        if (ownerObj == null) {
            builder.k(columnInfo.B);
        } else {
            Company cache_owner = (Company) cache.get(ownerObj);
            if (cache_owner != null) {
                builder.l(columnInfo.B, cache_owner);
            } else {
                builder.l(columnInfo.B, CompanyRealmProxy.copyOrUpdate(realm, (CompanyRealmProxy.a_2) realm.v().i(Company.class), ownerObj, true, cache, flags));
            }
        }

        AssetOwnership ownershipObj = newObject.realmGet$ownership();
        if (ownershipObj == null) {
            builder.k(columnInfo.C);
        } else {
            AssetOwnership cache_ownership = (AssetOwnership) cache.get(ownershipObj);
            if (cache_ownership != null) {
                builder.l(columnInfo.C, cache_ownership);
            } else {
                builder.l(columnInfo.C, AssetOwnershipRealmProxy.copyOrUpdate(realm, (AssetOwnershipRealmProxy.a_2) realm.v().i(AssetOwnership.class), ownershipObj, true, cache, flags));
            }
        }

        RealmList<DynamicProps> dynamicPropsList = newObject.realmGet$dynamicProps();
        if (dynamicPropsList != null) {
            RealmList<DynamicProps> dynamicPropsManagedCopy = new RealmList<DynamicProps>();
            for (int i = 0; i < dynamicPropsList.size(); i++) {
                DynamicProps dynamicPropsItem = dynamicPropsList.get(i);
                DynamicProps cache_dynamicProps = (DynamicProps) cache.get(dynamicPropsItem);
                if (cache_dynamicProps != null) {
                    dynamicPropsManagedCopy.add(cache_dynamicProps);
                } else {
                    dynamicPropsManagedCopy.add(DynamicPropsRealmProxy.copyOrUpdate(realm, (DynamicPropsRealmProxy.a_2) realm.v().i(DynamicProps.class), dynamicPropsItem, true, cache, flags));
                }
            }
            builder.m(columnInfo.D, dynamicPropsManagedCopy);
        } else {
            builder.m(columnInfo.D, new RealmList<DynamicProps>());
        }
        builder.a(columnInfo.E, newObject.realmGet$isNeedRevalidate());
        builder.a(columnInfo.F, newObject.realmGet$isRepresentObject());
        builder.n(columnInfo.G, newObject.realmGet$neId());
        builder.n(columnInfo.H, newObject.realmGet$neId2());
        builder.n(columnInfo.I, newObject.realmGet$neName());
        builder.n(columnInfo.J, newObject.realmGet$location1());
        builder.h(columnInfo.K, newObject.realmGet$location1Id());
        builder.n(columnInfo.L, newObject.realmGet$location2());
        builder.h(columnInfo.M, newObject.realmGet$location2Id());
        builder.n(columnInfo.N, newObject.realmGet$location3());
        builder.h(columnInfo.O, newObject.realmGet$location3Id());
        builder.n(columnInfo.P, newObject.realmGet$location4());
        builder.h(columnInfo.Q, newObject.realmGet$location4Id());
        builder.n(columnInfo.R, newObject.realmGet$location5());
        builder.h(columnInfo.S, newObject.realmGet$location5Id());
        builder.n(columnInfo.T, newObject.realmGet$originSiteCode());
        builder.n(columnInfo.U, newObject.realmGet$originSiteName());

        Site originSiteObj = newObject.realmGet$originSite();
        if (originSiteObj == null) {
            builder.k(columnInfo.V);
        } else {
            Site cache_originSite = (Site) cache.get(originSiteObj);
            if (cache_originSite != null) {
                builder.l(columnInfo.V, cache_originSite);
            } else {
                builder.l(columnInfo.V, SiteRealmProxy.copyOrUpdate(realm, (SiteRealmProxy.a_2) realm.v().i(Site.class), originSiteObj, true, cache, flags));
            }
        }

        Asset mappingToObj = newObject.realmGet$mappingTo();
        if (mappingToObj == null) {
            builder.k(columnInfo.W);
        } else {
            Asset cache_mappingTo = (Asset) cache.get(mappingToObj);
            if (cache_mappingTo != null) {
                builder.l(columnInfo.W, cache_mappingTo);
            } else {
                // mappingTo goes through c() with update true. A linked asset whose id is already
                // stored is updated in place; otherwise it is inserted.
                builder.l(columnInfo.W, c(realm, (a_2) realm.v().i(Asset.class), mappingToObj, true, cache, flags));
            }
        }
        builder.n(columnInfo.X, newObject.realmGet$neCatalogGroup());

        RealmList<DralaRioGroup> dralaRioGroupsList = newObject.realmGet$dralaRioGroups();
        if (dralaRioGroupsList != null) {
            RealmList<DralaRioGroup> dralaRioGroupsManagedCopy = new RealmList<DralaRioGroup>();
            for (int i = 0; i < dralaRioGroupsList.size(); i++) {
                DralaRioGroup dralaRioGroupsItem = dralaRioGroupsList.get(i);
                DralaRioGroup cache_dralaRioGroups = (DralaRioGroup) cache.get(dralaRioGroupsItem);
                if (cache_dralaRioGroups != null) {
                    dralaRioGroupsManagedCopy.add(cache_dralaRioGroups);
                } else {
                    dralaRioGroupsManagedCopy.add(DralaRioGroupRealmProxy.copyOrUpdate(realm, (DralaRioGroupRealmProxy.a_2) realm.v().i(DralaRioGroup.class), dralaRioGroupsItem, true, cache, flags));
                }
            }
            builder.m(columnInfo.Y, dralaRioGroupsManagedCopy);
        } else {
            builder.m(columnInfo.Y, new RealmList<DralaRioGroup>());
        }
        builder.n(columnInfo.Z, newObject.realmGet$checkListLogicScript());
        builder.n(columnInfo.a0, newObject.realmGet$flagAssetIdRollback());
        builder.a(columnInfo.b0, newObject.realmGet$isTemporary());
        builder.a(columnInfo.c0, newObject.realmGet$flagAfterPhoto());

        builder.p();
        return realmObject;
    }

    /**
     * Returns "Invalid object" for a deleted object or a closed realm instead of reading columns.
     * Links print only their class name and lists only their size, so the text never follows
     * mappingTo and does not grow with linked objects.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Asset = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{source:");
        stringBuilder.append(realmGet$source() != null ? realmGet$source() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assetId:");
        stringBuilder.append(realmGet$assetId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code() != null ? realmGet$code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partId:");
        stringBuilder.append(realmGet$partId() != null ? realmGet$partId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{detail:");
        stringBuilder.append(realmGet$detail() != null ? realmGet$detail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{brandName:");
        stringBuilder.append(realmGet$brandName() != null ? realmGet$brandName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assetSerialNumber:");
        stringBuilder.append(realmGet$assetSerialNumber() != null ? realmGet$assetSerialNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{alternateAssetSerialNumbers:");
        // Reading the size goes through the list getter, which builds and caches the list wrapper
        // on first use.
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$alternateAssetSerialNumbers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assetBarcode:");
        stringBuilder.append(realmGet$assetBarcode() != null ? realmGet$assetBarcode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{teldeMex:");
        stringBuilder.append(realmGet$teldeMex() != null ? realmGet$teldeMex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rejectionNote:");
        stringBuilder.append(realmGet$rejectionNote() != null ? realmGet$rejectionNote() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remark:");
        stringBuilder.append(realmGet$remark() != null ? realmGet$remark() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assetDate:");
        stringBuilder.append(realmGet$assetDate() != null ? realmGet$assetDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sapEqpNumber:");
        stringBuilder.append(realmGet$sapEqpNumber() != null ? realmGet$sapEqpNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{taxonomy:");
        stringBuilder.append(realmGet$taxonomy() != null ? realmGet$taxonomy() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assetStatus:");
        // A set link prints as its class name, not its content. This keeps toString from recursing
        // through links such as mappingTo.
        stringBuilder.append(realmGet$assetStatus() != null ? "AssetExistenceStatus" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{flag:");
        stringBuilder.append(realmGet$flag() != null ? realmGet$flag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assetPhoto:");
        stringBuilder.append(realmGet$assetPhoto() != null ? "AssetPhoto" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assetFlag:");
        stringBuilder.append(realmGet$assetFlag() != null ? "AssetFlag" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{readOnly:");
        stringBuilder.append(realmGet$readOnly());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSynchronized:");
        stringBuilder.append(realmGet$isSynchronized());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{owner:");
        stringBuilder.append(realmGet$owner() != null ? "Company" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ownership:");
        stringBuilder.append(realmGet$ownership() != null ? "AssetOwnership" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dynamicProps:");
        stringBuilder.append("RealmList<DynamicProps>[").append(realmGet$dynamicProps().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isNeedRevalidate:");
        stringBuilder.append(realmGet$isNeedRevalidate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isRepresentObject:");
        stringBuilder.append(realmGet$isRepresentObject());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{neId:");
        stringBuilder.append(realmGet$neId() != null ? realmGet$neId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{neId2:");
        stringBuilder.append(realmGet$neId2() != null ? realmGet$neId2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{neName:");
        stringBuilder.append(realmGet$neName() != null ? realmGet$neName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location1:");
        stringBuilder.append(realmGet$location1() != null ? realmGet$location1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location1Id:");
        stringBuilder.append(realmGet$location1Id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location2:");
        stringBuilder.append(realmGet$location2() != null ? realmGet$location2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location2Id:");
        stringBuilder.append(realmGet$location2Id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location3:");
        stringBuilder.append(realmGet$location3() != null ? realmGet$location3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location3Id:");
        stringBuilder.append(realmGet$location3Id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location4:");
        stringBuilder.append(realmGet$location4() != null ? realmGet$location4() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location4Id:");
        stringBuilder.append(realmGet$location4Id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location5:");
        stringBuilder.append(realmGet$location5() != null ? realmGet$location5() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location5Id:");
        stringBuilder.append(realmGet$location5Id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{originSiteCode:");
        stringBuilder.append(realmGet$originSiteCode() != null ? realmGet$originSiteCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{originSiteName:");
        stringBuilder.append(realmGet$originSiteName() != null ? realmGet$originSiteName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{originSite:");
        stringBuilder.append(realmGet$originSite() != null ? "Site" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mappingTo:");
        stringBuilder.append(realmGet$mappingTo() != null ? "Asset" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{neCatalogGroup:");
        stringBuilder.append(realmGet$neCatalogGroup() != null ? realmGet$neCatalogGroup() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dralaRioGroups:");
        stringBuilder.append("RealmList<DralaRioGroup>[").append(realmGet$dralaRioGroups().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{checkListLogicScript:");
        stringBuilder.append(realmGet$checkListLogicScript() != null ? realmGet$checkListLogicScript() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{flagAssetIdRollback:");
        stringBuilder.append(realmGet$flagAssetIdRollback() != null ? realmGet$flagAssetIdRollback() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isTemporary:");
        stringBuilder.append(realmGet$isTemporary());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{flagAfterPhoto:");
        stringBuilder.append(realmGet$flagAfterPhoto());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this proxy's state. The setters above read a linked object's row key through it, as
     * in l3().g().H0().
     */
    @Override
    public ProxyState<?> l3() {
        return c;
    }

    /**
     * The hash comes from the realm file path, the value of c.g().j().u(), and the row key, folded
     * with 17 and 31. Two proxies on the same row of the same file hash alike, whatever their
     * field values.
     */
    @Override
    public int hashCode() {
        String realmName = c.f().getPath();
        String tableName = c.g().j().u();
        long rowIndex = c.g().H0();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The row key is folded to 32 bits by xor of its high and low halves. Example: key 5 gives
        // 5, and key 0x100000001 gives 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
