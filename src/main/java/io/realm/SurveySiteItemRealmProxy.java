package io.realm;

import id.mit.ineom.m.android.db.SurveySiteItem;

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

// Managed proxy for SurveySiteItem, backed by a row of the native "SurveySiteItem" table.
public class SurveySiteItemRealmProxy extends SurveySiteItem
    implements RealmObjectProxy, SurveySiteItemRealmProxyInterface {

    // Column keys of the SurveySiteItem table, one per field in schema order
    // (e = internalId ... R = submitTime).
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

        /**
         * super(40) sizes the info for the 40 columns resolved below. Adding a field takes a new
         * key here, a new line in c and a new builder line in Y7.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(40);
            // Each key is resolved by name from the SurveySiteItem entry of schemaInfo, which ties
            // the fields e to R to the column names and not to positions.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("SurveySiteItem");
            this.e = addColumnDetails("internalId", "internalId", objectSchemaInfo);
            this.f = addColumnDetails("id", "id", objectSchemaInfo);
            this.g = addColumnDetails("surveyId", "surveyId", objectSchemaInfo);
            this.h = addColumnDetails("roleId", "roleId", objectSchemaInfo);
            this.i = addColumnDetails("type", "type", objectSchemaInfo);
            this.j = addColumnDetails("identifier", "identifier", objectSchemaInfo);
            this.k = addColumnDetails("name", "name", objectSchemaInfo);
            this.l = addColumnDetails("address", "address", objectSchemaInfo);
            this.m = addColumnDetails("location", "location", objectSchemaInfo);
            this.n = addColumnDetails("sow", "sow", objectSchemaInfo);
            this.o = addColumnDetails("towerHeight", "towerHeight", objectSchemaInfo);
            this.p = addColumnDetails("powerAvailability", "powerAvailability", objectSchemaInfo);
            this.q = addColumnDetails("powerDistance", "powerDistance", objectSchemaInfo);
            this.r = addColumnDetails("areaSize", "areaSize", objectSchemaInfo);
            this.s = addColumnDetails("latitude", "latitude", objectSchemaInfo);
            this.t = addColumnDetails("longitude", "longitude", objectSchemaInfo);
            this.u = addColumnDetails("finalLatitude", "finalLatitude", objectSchemaInfo);
            this.v = addColumnDetails("finalLongitude", "finalLongitude", objectSchemaInfo);
            this.w = addColumnDetails("mainRoadDistance", "mainRoadDistance", objectSchemaInfo);
            this.x = addColumnDetails("accessLevel", "accessLevel", objectSchemaInfo);
            this.y = addColumnDetails("pictureOverview", "pictureOverview", objectSchemaInfo);
            this.z = addColumnDetails("pictureTower", "pictureTower", objectSchemaInfo);
            this.A = addColumnDetails("pictureDeg0", "pictureDeg0", objectSchemaInfo);
            this.B = addColumnDetails("pictureDeg45", "pictureDeg45", objectSchemaInfo);
            this.C = addColumnDetails("pictureDeg90", "pictureDeg90", objectSchemaInfo);
            this.D = addColumnDetails("pictureDeg135", "pictureDeg135", objectSchemaInfo);
            this.E = addColumnDetails("pictureDeg180", "pictureDeg180", objectSchemaInfo);
            this.F = addColumnDetails("pictureDeg225", "pictureDeg225", objectSchemaInfo);
            this.G = addColumnDetails("pictureDeg270", "pictureDeg270", objectSchemaInfo);
            this.H = addColumnDetails("pictureDeg315", "pictureDeg315", objectSchemaInfo);
            this.I = addColumnDetails("pictureObs0", "pictureObs0", objectSchemaInfo);
            this.J = addColumnDetails("pictureObs45", "pictureObs45", objectSchemaInfo);
            this.K = addColumnDetails("pictureObs90", "pictureObs90", objectSchemaInfo);
            this.L = addColumnDetails("pictureObs135", "pictureObs135", objectSchemaInfo);
            this.M = addColumnDetails("pictureObs180", "pictureObs180", objectSchemaInfo);
            this.N = addColumnDetails("pictureObs225", "pictureObs225", objectSchemaInfo);
            this.O = addColumnDetails("pictureObs270", "pictureObs270", objectSchemaInfo);
            this.P = addColumnDetails("pictureObs315", "pictureObs315", objectSchemaInfo);
            this.Q = addColumnDetails("uploaded", "uploaded", objectSchemaInfo);
            this.R = addColumnDetails("submitTime", "submitTime", objectSchemaInfo);
        }

        /**
         * Copies every key from src to dst. Both must be a_2, or the casts throw
         * ClassCastException. A key left out here would keep dst's old value.
         */
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final a_2 src1 = (a_2) src;
            final a_2 dst1 = (a_2) dst;
            dst1.e = src1.e;
            dst1.f = src1.f;
            dst1.g = src1.g;
            dst1.h = src1.h;
            dst1.i = src1.i;
            dst1.j = src1.j;
            dst1.k = src1.k;
            dst1.l = src1.l;
            dst1.m = src1.m;
            dst1.n = src1.n;
            dst1.o = src1.o;
            dst1.p = src1.p;
            dst1.q = src1.q;
            dst1.r = src1.r;
            dst1.s = src1.s;
            dst1.t = src1.t;
            dst1.u = src1.u;
            dst1.v = src1.v;
            dst1.w = src1.w;
            dst1.x = src1.x;
            dst1.y = src1.y;
            dst1.z = src1.z;
            dst1.A = src1.A;
            dst1.B = src1.B;
            dst1.C = src1.C;
            dst1.D = src1.D;
            dst1.E = src1.E;
            dst1.F = src1.F;
            dst1.G = src1.G;
            dst1.H = src1.H;
            dst1.I = src1.I;
            dst1.J = src1.J;
            dst1.K = src1.K;
            dst1.L = src1.L;
            dst1.M = src1.M;
            dst1.N = src1.N;
            dst1.O = src1.O;
            dst1.P = src1.P;
            dst1.Q = src1.Q;
            dst1.R = src1.R;
        }
    }

    /**
     * Built once, when the class is loaded, by Y7. a8 returns this same instance on every call.
     */
    private static final OsObjectSchemaInfo v = Y7();

    private a_2 b;
    private ProxyState<SurveySiteItem> c;

    SurveySiteItemRealmProxy() {
        c.p();
    }

    /**
     * Binds the proxy to the thread-local object context. The column info goes into b, and a new
     * ProxyState, filled from the context, goes into c. Once c is set, later calls return at once,
     * so the first context seen is the one kept. The callers in this file fill the context with g
     * immediately before constructing a proxy.
     */
    @Override
    public void Y5() {
        if (this.c != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        // The cast requires the context's column info to be an a_2. Every caller here passes the
        // SurveySiteItem column info.
        this.b = (a_2) context.c();
        this.c = new ProxyState<SurveySiteItem>(this);
        c.r(context.e());
        c.s(context.f());
        c.o(context.b());
        c.q(context.d());
    }

    /**
     * Each accessor calls c.f().h() before touching the row. The stored integer is read as a long
     * and narrowed to int, so a value outside int range wraps around: 2147483648 reads back as
     * -2147483648. All int getters share this.
     */
    @Override
    public int realmGet$internalId() {
        c.f().h();
        return (int) c.g().l0(b.e);
    }

    /**
     * internalId is the primary key. If c.i() is true the call does nothing. Otherwise it throws
     * RealmException after c.f().h(), so this setter never writes the key of a stored row.
     */
    @Override
    public void realmSet$internalId(int value) {
        if (c.i()) {
            // Primary key cannot be changed after object was created.
            return;
        }
        c.f().h();
        throw new RealmException("Primary key field 'internalId' cannot be changed after object was created.");
    }

    @Override
    public int realmGet$id() {
        c.f().h();
        return (int) c.g().l0(b.f);
    }

    /**
     * The setters have two write paths. When c.i() is true, the value goes through the row's table
     * j() with row.H0(), and it is dropped without error if c.d() is false. Otherwise it is
     * written on the row itself after c.f().h(). Every setter below has this shape; only the
     * column key from b and the value type change.
     */
    @Override
    public void realmSet$id(int value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().P(b.f, row.H0(), value, true);
        } else {
            c.f().h();
            c.g().p(b.f, value);
        }
    }

    @Override
    public int realmGet$surveyId() {
        c.f().h();
        return (int) c.g().l0(b.g);
    }

    @Override
    public void realmSet$surveyId(int value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().P(b.g, row.H0(), value, true);
        } else {
            c.f().h();
            c.g().p(b.g, value);
        }
    }

    @Override
    public int realmGet$roleId() {
        c.f().h();
        return (int) c.g().l0(b.h);
    }

    @Override
    public void realmSet$roleId(int value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().P(b.h, row.H0(), value, true);
        } else {
            c.f().h();
            c.g().p(b.h, value);
        }
    }

    /**
     * String getters return whatever the column holds, null included, because string columns are
     * the nullable ones in Y7.
     */
    @Override
    public String realmGet$type() {
        c.f().h();
        return c.g().B0(b.i);
    }

    /**
     * For strings, null goes through Q on the first path and B on the second, and any other value
     * through R or e. These are the only setters with a null branch.
     */
    @Override
    public void realmSet$type(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            final Row row = c.g();
            if (value == null) {
                row.j().Q(b.i, row.H0(), true);
            } else {
                row.j().R(b.i, row.H0(), value, true);
            }
        } else {
            c.f().h();
            if (value == null) {
                c.g().B(b.i);
            } else {
                c.g().e(b.i, value);
            }
        }
    }

    @Override
    public String realmGet$identifier() {
        c.f().h();
        return c.g().B0(b.j);
    }

    @Override
    public void realmSet$identifier(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            final Row row = c.g();
            if (value == null) {
                row.j().Q(b.j, row.H0(), true);
            } else {
                row.j().R(b.j, row.H0(), value, true);
            }
        } else {
            c.f().h();
            if (value == null) {
                c.g().B(b.j);
            } else {
                c.g().e(b.j, value);
            }
        }
    }

    @Override
    public String realmGet$name() {
        c.f().h();
        return c.g().B0(b.k);
    }

    @Override
    public void realmSet$name(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            final Row row = c.g();
            if (value == null) {
                row.j().Q(b.k, row.H0(), true);
            } else {
                row.j().R(b.k, row.H0(), value, true);
            }
        } else {
            c.f().h();
            if (value == null) {
                c.g().B(b.k);
            } else {
                c.g().e(b.k, value);
            }
        }
    }

    @Override
    public String realmGet$address() {
        c.f().h();
        return c.g().B0(b.l);
    }

    @Override
    public void realmSet$address(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            final Row row = c.g();
            if (value == null) {
                row.j().Q(b.l, row.H0(), true);
            } else {
                row.j().R(b.l, row.H0(), value, true);
            }
        } else {
            c.f().h();
            if (value == null) {
                c.g().B(b.l);
            } else {
                c.g().e(b.l, value);
            }
        }
    }

    @Override
    public String realmGet$location() {
        c.f().h();
        return c.g().B0(b.m);
    }

    @Override
    public void realmSet$location(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            final Row row = c.g();
            if (value == null) {
                row.j().Q(b.m, row.H0(), true);
            } else {
                row.j().R(b.m, row.H0(), value, true);
            }
        } else {
            c.f().h();
            if (value == null) {
                c.g().B(b.m);
            } else {
                c.g().e(b.m, value);
            }
        }
    }

    @Override
    public String realmGet$sow() {
        c.f().h();
        return c.g().B0(b.n);
    }

    @Override
    public void realmSet$sow(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            final Row row = c.g();
            if (value == null) {
                row.j().Q(b.n, row.H0(), true);
            } else {
                row.j().R(b.n, row.H0(), value, true);
            }
        } else {
            c.f().h();
            if (value == null) {
                c.g().B(b.n);
            } else {
                c.g().e(b.n, value);
            }
        }
    }

    /**
     * towerHeight, powerAvailability, powerDistance and areaSize use keys o to r and the int
     * pattern above, wrap on narrowing included.
     */
    @Override
    public int realmGet$towerHeight() {
        c.f().h();
        return (int) c.g().l0(b.o);
    }

    @Override
    public void realmSet$towerHeight(int value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().P(b.o, row.H0(), value, true);
        } else {
            c.f().h();
            c.g().p(b.o, value);
        }
    }

    @Override
    public int realmGet$powerAvailability() {
        c.f().h();
        return (int) c.g().l0(b.p);
    }

    @Override
    public void realmSet$powerAvailability(int value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().P(b.p, row.H0(), value, true);
        } else {
            c.f().h();
            c.g().p(b.p, value);
        }
    }

    @Override
    public int realmGet$powerDistance() {
        c.f().h();
        return (int) c.g().l0(b.q);
    }

    @Override
    public void realmSet$powerDistance(int value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().P(b.q, row.H0(), value, true);
        } else {
            c.f().h();
            c.g().p(b.q, value);
        }
    }

    @Override
    public int realmGet$areaSize() {
        c.f().h();
        return (int) c.g().l0(b.r);
    }

    @Override
    public void realmSet$areaSize(int value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().P(b.r, row.H0(), value, true);
        } else {
            c.f().h();
            c.g().p(b.r, value);
        }
    }

    /**
     * Double columns are read without conversion, so unlike the int getters nothing is narrowed.
     */
    @Override
    public double realmGet$latitude() {
        c.f().h();
        return c.g().F(b.s);
    }

    /**
     * The double setters use M and F0 on the two write paths and take no null branch.
     */
    @Override
    public void realmSet$latitude(double value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().M(b.s, row.H0(), value, true);
        } else {
            c.f().h();
            c.g().F0(b.s, value);
        }
    }

    @Override
    public double realmGet$longitude() {
        c.f().h();
        return c.g().F(b.t);
    }

    @Override
    public void realmSet$longitude(double value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().M(b.t, row.H0(), value, true);
        } else {
            c.f().h();
            c.g().F0(b.t, value);
        }
    }

    @Override
    public double realmGet$finalLatitude() {
        c.f().h();
        return c.g().F(b.u);
    }

    @Override
    public void realmSet$finalLatitude(double value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().M(b.u, row.H0(), value, true);
        } else {
            c.f().h();
            c.g().F0(b.u, value);
        }
    }

    @Override
    public double realmGet$finalLongitude() {
        c.f().h();
        return c.g().F(b.v);
    }

    @Override
    public void realmSet$finalLongitude(double value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().M(b.v, row.H0(), value, true);
        } else {
            c.f().h();
            c.g().F0(b.v, value);
        }
    }

    @Override
    public double realmGet$mainRoadDistance() {
        c.f().h();
        return c.g().F(b.w);
    }

    @Override
    public void realmSet$mainRoadDistance(double value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().M(b.w, row.H0(), value, true);
        } else {
            c.f().h();
            c.g().F0(b.w, value);
        }
    }

    @Override
    public String realmGet$accessLevel() {
        c.f().h();
        return c.g().B0(b.x);
    }

    @Override
    public void realmSet$accessLevel(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            final Row row = c.g();
            if (value == null) {
                row.j().Q(b.x, row.H0(), true);
            } else {
                row.j().R(b.x, row.H0(), value, true);
            }
        } else {
            c.f().h();
            if (value == null) {
                c.g().B(b.x);
            } else {
                c.g().e(b.x, value);
            }
        }
    }

    @Override
    public String realmGet$pictureOverview() {
        c.f().h();
        return c.g().B0(b.y);
    }

    @Override
    public void realmSet$pictureOverview(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            final Row row = c.g();
            if (value == null) {
                row.j().Q(b.y, row.H0(), true);
            } else {
                row.j().R(b.y, row.H0(), value, true);
            }
        } else {
            c.f().h();
            if (value == null) {
                c.g().B(b.y);
            } else {
                c.g().e(b.y, value);
            }
        }
    }

    @Override
    public String realmGet$pictureTower() {
        c.f().h();
        return c.g().B0(b.z);
    }

    @Override
    public void realmSet$pictureTower(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            final Row row = c.g();
            if (value == null) {
                row.j().Q(b.z, row.H0(), true);
            } else {
                row.j().R(b.z, row.H0(), value, true);
            }
        } else {
            c.f().h();
            if (value == null) {
                c.g().B(b.z);
            } else {
                c.g().e(b.z, value);
            }
        }
    }

    @Override
    public String realmGet$pictureDeg0() {
        c.f().h();
        return c.g().B0(b.A);
    }

    @Override
    public void realmSet$pictureDeg0(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            final Row row = c.g();
            if (value == null) {
                row.j().Q(b.A, row.H0(), true);
            } else {
                row.j().R(b.A, row.H0(), value, true);
            }
        } else {
            c.f().h();
            if (value == null) {
                c.g().B(b.A);
            } else {
                c.g().e(b.A, value);
            }
        }
    }

    @Override
    public String realmGet$pictureDeg45() {
        c.f().h();
        return c.g().B0(b.B);
    }

    @Override
    public void realmSet$pictureDeg45(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            final Row row = c.g();
            if (value == null) {
                row.j().Q(b.B, row.H0(), true);
            } else {
                row.j().R(b.B, row.H0(), value, true);
            }
        } else {
            c.f().h();
            if (value == null) {
                c.g().B(b.B);
            } else {
                c.g().e(b.B, value);
            }
        }
    }

    @Override
    public String realmGet$pictureDeg90() {
        c.f().h();
        return c.g().B0(b.C);
    }

    @Override
    public void realmSet$pictureDeg90(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            final Row row = c.g();
            if (value == null) {
                row.j().Q(b.C, row.H0(), true);
            } else {
                row.j().R(b.C, row.H0(), value, true);
            }
        } else {
            c.f().h();
            if (value == null) {
                c.g().B(b.C);
            } else {
                c.g().e(b.C, value);
            }
        }
    }

    @Override
    public String realmGet$pictureDeg135() {
        c.f().h();
        return c.g().B0(b.D);
    }

    @Override
    public void realmSet$pictureDeg135(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            final Row row = c.g();
            if (value == null) {
                row.j().Q(b.D, row.H0(), true);
            } else {
                row.j().R(b.D, row.H0(), value, true);
            }
        } else {
            c.f().h();
            if (value == null) {
                c.g().B(b.D);
            } else {
                c.g().e(b.D, value);
            }
        }
    }

    @Override
    public String realmGet$pictureDeg180() {
        c.f().h();
        return c.g().B0(b.E);
    }

    @Override
    public void realmSet$pictureDeg180(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            final Row row = c.g();
            if (value == null) {
                row.j().Q(b.E, row.H0(), true);
            } else {
                row.j().R(b.E, row.H0(), value, true);
            }
        } else {
            c.f().h();
            if (value == null) {
                c.g().B(b.E);
            } else {
                c.g().e(b.E, value);
            }
        }
    }

    @Override
    public String realmGet$pictureDeg225() {
        c.f().h();
        return c.g().B0(b.F);
    }

    @Override
    public void realmSet$pictureDeg225(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            final Row row = c.g();
            if (value == null) {
                row.j().Q(b.F, row.H0(), true);
            } else {
                row.j().R(b.F, row.H0(), value, true);
            }
        } else {
            c.f().h();
            if (value == null) {
                c.g().B(b.F);
            } else {
                c.g().e(b.F, value);
            }
        }
    }

    @Override
    public String realmGet$pictureDeg270() {
        c.f().h();
        return c.g().B0(b.G);
    }

    @Override
    public void realmSet$pictureDeg270(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            final Row row = c.g();
            if (value == null) {
                row.j().Q(b.G, row.H0(), true);
            } else {
                row.j().R(b.G, row.H0(), value, true);
            }
        } else {
            c.f().h();
            if (value == null) {
                c.g().B(b.G);
            } else {
                c.g().e(b.G, value);
            }
        }
    }

    @Override
    public String realmGet$pictureDeg315() {
        c.f().h();
        return c.g().B0(b.H);
    }

    @Override
    public void realmSet$pictureDeg315(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            final Row row = c.g();
            if (value == null) {
                row.j().Q(b.H, row.H0(), true);
            } else {
                row.j().R(b.H, row.H0(), value, true);
            }
        } else {
            c.f().h();
            if (value == null) {
                c.g().B(b.H);
            } else {
                c.g().e(b.H, value);
            }
        }
    }

    /**
     * The boolean columns, pictureObs0 to pictureObs315 and uploaded, share the last builder flag
     * with the int and double columns in Y7. Only strings accept null.
     */
    @Override
    public boolean realmGet$pictureObs0() {
        c.f().h();
        return c.g().j0(b.I);
    }

    /**
     * The boolean setters use K and d0 on the two write paths and take no null branch.
     */
    @Override
    public void realmSet$pictureObs0(boolean value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().K(b.I, row.H0(), value, true);
        } else {
            c.f().h();
            c.g().d0(b.I, value);
        }
    }

    @Override
    public boolean realmGet$pictureObs45() {
        c.f().h();
        return c.g().j0(b.J);
    }

    @Override
    public void realmSet$pictureObs45(boolean value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().K(b.J, row.H0(), value, true);
        } else {
            c.f().h();
            c.g().d0(b.J, value);
        }
    }

    @Override
    public boolean realmGet$pictureObs90() {
        c.f().h();
        return c.g().j0(b.K);
    }

    @Override
    public void realmSet$pictureObs90(boolean value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().K(b.K, row.H0(), value, true);
        } else {
            c.f().h();
            c.g().d0(b.K, value);
        }
    }

    @Override
    public boolean realmGet$pictureObs135() {
        c.f().h();
        return c.g().j0(b.L);
    }

    @Override
    public void realmSet$pictureObs135(boolean value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().K(b.L, row.H0(), value, true);
        } else {
            c.f().h();
            c.g().d0(b.L, value);
        }
    }

    @Override
    public boolean realmGet$pictureObs180() {
        c.f().h();
        return c.g().j0(b.M);
    }

    @Override
    public void realmSet$pictureObs180(boolean value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().K(b.M, row.H0(), value, true);
        } else {
            c.f().h();
            c.g().d0(b.M, value);
        }
    }

    @Override
    public boolean realmGet$pictureObs225() {
        c.f().h();
        return c.g().j0(b.N);
    }

    @Override
    public void realmSet$pictureObs225(boolean value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().K(b.N, row.H0(), value, true);
        } else {
            c.f().h();
            c.g().d0(b.N, value);
        }
    }

    @Override
    public boolean realmGet$pictureObs270() {
        c.f().h();
        return c.g().j0(b.O);
    }

    @Override
    public void realmSet$pictureObs270(boolean value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().K(b.O, row.H0(), value, true);
        } else {
            c.f().h();
            c.g().d0(b.O, value);
        }
    }

    @Override
    public boolean realmGet$pictureObs315() {
        c.f().h();
        return c.g().j0(b.P);
    }

    @Override
    public void realmSet$pictureObs315(boolean value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().K(b.P, row.H0(), value, true);
        } else {
            c.f().h();
            c.g().d0(b.P, value);
        }
    }

    @Override
    public boolean realmGet$uploaded() {
        c.f().h();
        return c.g().j0(b.Q);
    }

    @Override
    public void realmSet$uploaded(boolean value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().K(b.Q, row.H0(), value, true);
        } else {
            c.f().h();
            c.g().d0(b.Q, value);
        }
    }

    /**
     * submitTime is stored as an int column, so it narrows exactly like the other int getters.
     */
    @Override
    public int realmGet$submitTime() {
        c.f().h();
        return (int) c.g().l0(b.R);
    }

    @Override
    public void realmSet$submitTime(int value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().P(b.R, row.H0(), value, true);
        } else {
            c.f().h();
            c.g().p(b.R, value);
        }
    }

    /**
     * Builds the SurveySiteItem schema once, for the static field v. The 40 given to the builder
     * equals both the number of c calls below and the 40 in a_2's constructor, and any change to
     * the field list has to keep the three in step. a_2 resolves each key by column name, so the
     * order here does not change its keys.
     */
    private static OsObjectSchemaInfo Y7() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "SurveySiteItem", false, 40, 0);
        // Only internalId has true as the fourth argument, and it is the only column this class
        // searches by or creates rows with. The last argument is false exactly for the STRING
        // columns, which are the fields whose setters and JSON import accept null.
        builder.c("", "internalId", RealmFieldType.INTEGER, true, false, true);
        builder.c("", "id", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "surveyId", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "roleId", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "type", RealmFieldType.STRING, false, false, false);
        builder.c("", "identifier", RealmFieldType.STRING, false, false, false);
        builder.c("", "name", RealmFieldType.STRING, false, false, false);
        builder.c("", "address", RealmFieldType.STRING, false, false, false);
        builder.c("", "location", RealmFieldType.STRING, false, false, false);
        builder.c("", "sow", RealmFieldType.STRING, false, false, false);
        builder.c("", "towerHeight", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "powerAvailability", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "powerDistance", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "areaSize", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "latitude", RealmFieldType.DOUBLE, false, false, true);
        builder.c("", "longitude", RealmFieldType.DOUBLE, false, false, true);
        builder.c("", "finalLatitude", RealmFieldType.DOUBLE, false, false, true);
        builder.c("", "finalLongitude", RealmFieldType.DOUBLE, false, false, true);
        builder.c("", "mainRoadDistance", RealmFieldType.DOUBLE, false, false, true);
        builder.c("", "accessLevel", RealmFieldType.STRING, false, false, false);
        builder.c("", "pictureOverview", RealmFieldType.STRING, false, false, false);
        builder.c("", "pictureTower", RealmFieldType.STRING, false, false, false);
        builder.c("", "pictureDeg0", RealmFieldType.STRING, false, false, false);
        builder.c("", "pictureDeg45", RealmFieldType.STRING, false, false, false);
        builder.c("", "pictureDeg90", RealmFieldType.STRING, false, false, false);
        builder.c("", "pictureDeg135", RealmFieldType.STRING, false, false, false);
        builder.c("", "pictureDeg180", RealmFieldType.STRING, false, false, false);
        builder.c("", "pictureDeg225", RealmFieldType.STRING, false, false, false);
        builder.c("", "pictureDeg270", RealmFieldType.STRING, false, false, false);
        builder.c("", "pictureDeg315", RealmFieldType.STRING, false, false, false);
        builder.c("", "pictureObs0", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "pictureObs45", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "pictureObs90", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "pictureObs135", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "pictureObs180", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "pictureObs225", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "pictureObs270", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "pictureObs315", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "uploaded", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "submitTime", RealmFieldType.INTEGER, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo a8() {
        return v;
    }

    /**
     * Returns a new a_2 on every call. Its keys are read from the schemaInfo passed in, so it only
     * fits the realm that schema came from.
     */
    public static a_2 W7(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Creates or updates a SurveySiteItem from a JSON object. With update true, a row whose
     * internalId matches the JSON's internalId is updated in place. Otherwise a new object is
     * created, and that requires an internalId key in the JSON. A field whose key is absent is
     * left untouched. A non-nullable field given JSON null throws IllegalArgumentException, and a
     * string field given JSON null is set to null.
     */
    public static SurveySiteItem Z7(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No field is excluded when creating from JSON.
        final List<String> excludeFields = Collections.<String> emptyList();
        SurveySiteItem obj = null;
        if (update) {
            Table table = realm.R0(SurveySiteItem.class);
            a_2 columnInfo = (a_2) realm.v().i(SurveySiteItem.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for a missing key and for JSON null. In either case
            // no lookup is made, and the create path below decides what happens.
            if (!json.isNull("internalId")) {
                rowIndex = table.h(pkColumnIndex, json.getLong("internalId"));
            }
            // A match means the fields below are written onto the existing row through a proxy
            // bound to it.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
                try {
                    // This uses the same context pattern as V7: a() sits in finally, so it runs
                    // even if constructing the proxy throws.
                    objectContext.g(realm, table.x(rowIndex), realm.v().i(SurveySiteItem.class), false, Collections.<String> emptyList());
                    obj = new SurveySiteItemRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // The create path runs when update is false or when no row matched the key.
        if (obj == null) {
            // An explicit JSON null is passed to p0 as a null key. A missing key throws before any
            // row is created.
            if (json.has("internalId")) {
                if (json.isNull("internalId")) {
                    obj = (SurveySiteItemRealmProxy) realm.p0(SurveySiteItem.class, null, true, excludeFields);
                } else {
                    obj = (SurveySiteItemRealmProxy) realm.p0(SurveySiteItem.class, (Integer) json.getInt("internalId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'internalId'.");
            }
        }
        // From here on, every field follows one rule. An absent key leaves the field as it is.
        // JSON null on an int, double or boolean field throws. Any other value goes through the
        // typed getter and the matching setter.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as a number, and the
                // method declares that exception to its caller.
                obj.realmSet$id((int) json.getInt("id"));
            }
        }
        if (json.has("surveyId")) {
            if (json.isNull("surveyId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'surveyId' to null.");
            } else {
                obj.realmSet$surveyId((int) json.getInt("surveyId"));
            }
        }
        if (json.has("roleId")) {
            if (json.isNull("roleId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'roleId' to null.");
            } else {
                obj.realmSet$roleId((int) json.getInt("roleId"));
            }
        }
        // String fields accept an explicit JSON null and store null through the setter's null
        // path.
        if (json.has("type")) {
            if (json.isNull("type")) {
                obj.realmSet$type(null);
            } else {
                obj.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                obj.realmSet$identifier(null);
            } else {
                obj.realmSet$identifier((String) json.getString("identifier"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("address")) {
            if (json.isNull("address")) {
                obj.realmSet$address(null);
            } else {
                obj.realmSet$address((String) json.getString("address"));
            }
        }
        if (json.has("location")) {
            if (json.isNull("location")) {
                obj.realmSet$location(null);
            } else {
                obj.realmSet$location((String) json.getString("location"));
            }
        }
        if (json.has("sow")) {
            if (json.isNull("sow")) {
                obj.realmSet$sow(null);
            } else {
                obj.realmSet$sow((String) json.getString("sow"));
            }
        }
        if (json.has("towerHeight")) {
            if (json.isNull("towerHeight")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'towerHeight' to null.");
            } else {
                obj.realmSet$towerHeight((int) json.getInt("towerHeight"));
            }
        }
        if (json.has("powerAvailability")) {
            if (json.isNull("powerAvailability")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'powerAvailability' to null.");
            } else {
                obj.realmSet$powerAvailability((int) json.getInt("powerAvailability"));
            }
        }
        if (json.has("powerDistance")) {
            if (json.isNull("powerDistance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'powerDistance' to null.");
            } else {
                obj.realmSet$powerDistance((int) json.getInt("powerDistance"));
            }
        }
        if (json.has("areaSize")) {
            if (json.isNull("areaSize")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'areaSize' to null.");
            } else {
                obj.realmSet$areaSize((int) json.getInt("areaSize"));
            }
        }
        // Double fields use getDouble, so a whole number in the JSON is accepted and stored as a
        // double.
        if (json.has("latitude")) {
            if (json.isNull("latitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'latitude' to null.");
            } else {
                obj.realmSet$latitude((double) json.getDouble("latitude"));
            }
        }
        if (json.has("longitude")) {
            if (json.isNull("longitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'longitude' to null.");
            } else {
                obj.realmSet$longitude((double) json.getDouble("longitude"));
            }
        }
        if (json.has("finalLatitude")) {
            if (json.isNull("finalLatitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'finalLatitude' to null.");
            } else {
                obj.realmSet$finalLatitude((double) json.getDouble("finalLatitude"));
            }
        }
        if (json.has("finalLongitude")) {
            if (json.isNull("finalLongitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'finalLongitude' to null.");
            } else {
                obj.realmSet$finalLongitude((double) json.getDouble("finalLongitude"));
            }
        }
        if (json.has("mainRoadDistance")) {
            if (json.isNull("mainRoadDistance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mainRoadDistance' to null.");
            } else {
                obj.realmSet$mainRoadDistance((double) json.getDouble("mainRoadDistance"));
            }
        }
        if (json.has("accessLevel")) {
            if (json.isNull("accessLevel")) {
                obj.realmSet$accessLevel(null);
            } else {
                obj.realmSet$accessLevel((String) json.getString("accessLevel"));
            }
        }
        if (json.has("pictureOverview")) {
            if (json.isNull("pictureOverview")) {
                obj.realmSet$pictureOverview(null);
            } else {
                obj.realmSet$pictureOverview((String) json.getString("pictureOverview"));
            }
        }
        if (json.has("pictureTower")) {
            if (json.isNull("pictureTower")) {
                obj.realmSet$pictureTower(null);
            } else {
                obj.realmSet$pictureTower((String) json.getString("pictureTower"));
            }
        }
        if (json.has("pictureDeg0")) {
            if (json.isNull("pictureDeg0")) {
                obj.realmSet$pictureDeg0(null);
            } else {
                obj.realmSet$pictureDeg0((String) json.getString("pictureDeg0"));
            }
        }
        if (json.has("pictureDeg45")) {
            if (json.isNull("pictureDeg45")) {
                obj.realmSet$pictureDeg45(null);
            } else {
                obj.realmSet$pictureDeg45((String) json.getString("pictureDeg45"));
            }
        }
        if (json.has("pictureDeg90")) {
            if (json.isNull("pictureDeg90")) {
                obj.realmSet$pictureDeg90(null);
            } else {
                obj.realmSet$pictureDeg90((String) json.getString("pictureDeg90"));
            }
        }
        if (json.has("pictureDeg135")) {
            if (json.isNull("pictureDeg135")) {
                obj.realmSet$pictureDeg135(null);
            } else {
                obj.realmSet$pictureDeg135((String) json.getString("pictureDeg135"));
            }
        }
        if (json.has("pictureDeg180")) {
            if (json.isNull("pictureDeg180")) {
                obj.realmSet$pictureDeg180(null);
            } else {
                obj.realmSet$pictureDeg180((String) json.getString("pictureDeg180"));
            }
        }
        if (json.has("pictureDeg225")) {
            if (json.isNull("pictureDeg225")) {
                obj.realmSet$pictureDeg225(null);
            } else {
                obj.realmSet$pictureDeg225((String) json.getString("pictureDeg225"));
            }
        }
        if (json.has("pictureDeg270")) {
            if (json.isNull("pictureDeg270")) {
                obj.realmSet$pictureDeg270(null);
            } else {
                obj.realmSet$pictureDeg270((String) json.getString("pictureDeg270"));
            }
        }
        if (json.has("pictureDeg315")) {
            if (json.isNull("pictureDeg315")) {
                obj.realmSet$pictureDeg315(null);
            } else {
                obj.realmSet$pictureDeg315((String) json.getString("pictureDeg315"));
            }
        }
        // Boolean fields use getBoolean, which throws JSONException for a value it cannot read as
        // a boolean.
        if (json.has("pictureObs0")) {
            if (json.isNull("pictureObs0")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pictureObs0' to null.");
            } else {
                obj.realmSet$pictureObs0((boolean) json.getBoolean("pictureObs0"));
            }
        }
        if (json.has("pictureObs45")) {
            if (json.isNull("pictureObs45")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pictureObs45' to null.");
            } else {
                obj.realmSet$pictureObs45((boolean) json.getBoolean("pictureObs45"));
            }
        }
        if (json.has("pictureObs90")) {
            if (json.isNull("pictureObs90")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pictureObs90' to null.");
            } else {
                obj.realmSet$pictureObs90((boolean) json.getBoolean("pictureObs90"));
            }
        }
        if (json.has("pictureObs135")) {
            if (json.isNull("pictureObs135")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pictureObs135' to null.");
            } else {
                obj.realmSet$pictureObs135((boolean) json.getBoolean("pictureObs135"));
            }
        }
        if (json.has("pictureObs180")) {
            if (json.isNull("pictureObs180")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pictureObs180' to null.");
            } else {
                obj.realmSet$pictureObs180((boolean) json.getBoolean("pictureObs180"));
            }
        }
        if (json.has("pictureObs225")) {
            if (json.isNull("pictureObs225")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pictureObs225' to null.");
            } else {
                obj.realmSet$pictureObs225((boolean) json.getBoolean("pictureObs225"));
            }
        }
        if (json.has("pictureObs270")) {
            if (json.isNull("pictureObs270")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pictureObs270' to null.");
            } else {
                obj.realmSet$pictureObs270((boolean) json.getBoolean("pictureObs270"));
            }
        }
        if (json.has("pictureObs315")) {
            if (json.isNull("pictureObs315")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pictureObs315' to null.");
            } else {
                obj.realmSet$pictureObs315((boolean) json.getBoolean("pictureObs315"));
            }
        }
        if (json.has("uploaded")) {
            if (json.isNull("uploaded")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'uploaded' to null.");
            } else {
                obj.realmSet$uploaded((boolean) json.getBoolean("uploaded"));
            }
        }
        if (json.has("submitTime")) {
            if (json.isNull("submitTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'submitTime' to null.");
            } else {
                obj.realmSet$submitTime((int) json.getInt("submitTime"));
            }
        }
        // The returned object may be an existing row updated in place or a newly created one.
        // Callers cannot tell which from the result.
        return obj;
    }

    /**
     * Copies an object into realm, or updates the row that already has its internalId when update
     * is true. If the argument is a non-frozen proxy of a realm with the same path, it is returned
     * unchanged. cache maps each source object to the proxy produced for it during this operation.
     */
    public static SurveySiteItem V7(Realm realm, a_2 columnInfo, SurveySiteItem object, boolean update,
        Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (!RealmObject.isFrozen(object)) {
                final ProxyState<?> proxyState = proxy.l3();
                final BaseRealm baseRealm = proxyState.f();
                if (baseRealm != null) {
                    final BaseRealm realm1 = baseRealm;
                    // A live proxy whose realm has a different c from the target is rejected with
                    // IllegalArgumentException before anything is looked up or written.
                    if (realm1.c != realm.c) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    // With the same path the object is already in the target file, so it is
                    // returned as is. With a different path it is copied like an unmanaged object.
                    if (realm1.getPath().equals(realm.getPath())) {
                        return object;
                    }
                }
            }
        }
        // The context is fetched up front but only filled when an existing row is found.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // A source already handled in this operation maps to the proxy made for it. An object
        // referenced twice therefore yields one row, not two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SurveySiteItem) cachedRealmObject;
        } else {
            SurveySiteItem realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.R0(SurveySiteItem.class);
                // The primary-key lookup decides between update and create. No match turns
                // canUpdate off even though the caller asked for an update.
                long rowIndex = table.h(columnInfo.e, object.realmGet$internalId());
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // g fills the thread-local context that Y5 reads its column info and state
                        // from. a() is in finally, so it runs even if building the proxy throws.
                        objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new SurveySiteItemRealmProxy();
                        // The proxy is cached before g8 writes the fields, so the mapping holds
                        // for the rest of the operation.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.a();
                    }
                }
            }
            // If a row exists, it is overwritten through g8. Otherwise U7 creates a row, and the
            // update flag is passed on unchanged.
            return (canUpdate) ? g8(realm, columnInfo, realmObject, object, cache, flags) : U7(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row holding every field of newObject and returns a proxy bound to it. All 40
     * columns, internalId included, are passed to one OsObjectBuilder, so the key and the values
     * go in together.
     */
    public static SurveySiteItem U7(Realm realm, a_2 columnInfo, SurveySiteItem newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        // If a proxy was already made for this source in the same operation, it is returned
        // instead of creating a second row.
        if (cachedRealmObject != null) {
            return (SurveySiteItem) cachedRealmObject;
        }
        OsObjectBuilder builder = new OsObjectBuilder(realm.R0(SurveySiteItem.class), flags);

        SurveySiteItem realmObjectSource = newObject;

        // Every column is handed to the builder here, null strings included. By contrast, b8 skips
        // null strings.
        builder.h(columnInfo.e, realmObjectSource.realmGet$internalId());
        builder.h(columnInfo.f, realmObjectSource.realmGet$id());
        builder.h(columnInfo.g, realmObjectSource.realmGet$surveyId());
        builder.h(columnInfo.h, realmObjectSource.realmGet$roleId());
        builder.n(columnInfo.i, realmObjectSource.realmGet$type());
        builder.n(columnInfo.j, realmObjectSource.realmGet$identifier());
        builder.n(columnInfo.k, realmObjectSource.realmGet$name());
        builder.n(columnInfo.l, realmObjectSource.realmGet$address());
        builder.n(columnInfo.m, realmObjectSource.realmGet$location());
        builder.n(columnInfo.n, realmObjectSource.realmGet$sow());
        builder.h(columnInfo.o, realmObjectSource.realmGet$towerHeight());
        builder.h(columnInfo.p, realmObjectSource.realmGet$powerAvailability());
        builder.h(columnInfo.q, realmObjectSource.realmGet$powerDistance());
        builder.h(columnInfo.r, realmObjectSource.realmGet$areaSize());
        builder.e(columnInfo.s, realmObjectSource.realmGet$latitude());
        builder.e(columnInfo.t, realmObjectSource.realmGet$longitude());
        builder.e(columnInfo.u, realmObjectSource.realmGet$finalLatitude());
        builder.e(columnInfo.v, realmObjectSource.realmGet$finalLongitude());
        builder.e(columnInfo.w, realmObjectSource.realmGet$mainRoadDistance());
        builder.n(columnInfo.x, realmObjectSource.realmGet$accessLevel());
        builder.n(columnInfo.y, realmObjectSource.realmGet$pictureOverview());
        builder.n(columnInfo.z, realmObjectSource.realmGet$pictureTower());
        builder.n(columnInfo.A, realmObjectSource.realmGet$pictureDeg0());
        builder.n(columnInfo.B, realmObjectSource.realmGet$pictureDeg45());
        builder.n(columnInfo.C, realmObjectSource.realmGet$pictureDeg90());
        builder.n(columnInfo.D, realmObjectSource.realmGet$pictureDeg135());
        builder.n(columnInfo.E, realmObjectSource.realmGet$pictureDeg180());
        builder.n(columnInfo.F, realmObjectSource.realmGet$pictureDeg225());
        builder.n(columnInfo.G, realmObjectSource.realmGet$pictureDeg270());
        builder.n(columnInfo.H, realmObjectSource.realmGet$pictureDeg315());
        builder.a(columnInfo.I, realmObjectSource.realmGet$pictureObs0());
        builder.a(columnInfo.J, realmObjectSource.realmGet$pictureObs45());
        builder.a(columnInfo.K, realmObjectSource.realmGet$pictureObs90());
        builder.a(columnInfo.L, realmObjectSource.realmGet$pictureObs135());
        builder.a(columnInfo.M, realmObjectSource.realmGet$pictureObs180());
        builder.a(columnInfo.N, realmObjectSource.realmGet$pictureObs225());
        builder.a(columnInfo.O, realmObjectSource.realmGet$pictureObs270());
        builder.a(columnInfo.P, realmObjectSource.realmGet$pictureObs315());
        builder.a(columnInfo.Q, realmObjectSource.realmGet$uploaded());
        builder.h(columnInfo.R, realmObjectSource.realmGet$submitTime());

        // builder.o() turns the staged values into a row, and f8 binds a new proxy to it.
        SurveySiteItemRealmProxy row = f8(realm, builder.o());
        // Recording the source lets later references to newObject in this operation reuse this
        // row.
        cache.put(newObject, row);
        return row;
    }

    /**
     * Writes every field of newObject onto the existing row behind realmObject, internalId
     * included. It returns realmObject, the proxy bound to that row, and never newObject.
     */
    public static SurveySiteItem g8(Realm realm, a_2 columnInfo, SurveySiteItem realmObject, SurveySiteItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.R0(SurveySiteItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        SurveySiteItem realmObjectSource = newObject;

        // internalId is staged with the same value the row was found by in V7, so the key stays
        // unchanged.
        builder.h(columnInfo.e, realmObjectSource.realmGet$internalId());
        builder.h(columnInfo.f, realmObjectSource.realmGet$id());
        builder.h(columnInfo.g, realmObjectSource.realmGet$surveyId());
        builder.h(columnInfo.h, realmObjectSource.realmGet$roleId());
        builder.n(columnInfo.i, realmObjectSource.realmGet$type());
        builder.n(columnInfo.j, realmObjectSource.realmGet$identifier());
        builder.n(columnInfo.k, realmObjectSource.realmGet$name());
        builder.n(columnInfo.l, realmObjectSource.realmGet$address());
        builder.n(columnInfo.m, realmObjectSource.realmGet$location());
        builder.n(columnInfo.n, realmObjectSource.realmGet$sow());
        builder.h(columnInfo.o, realmObjectSource.realmGet$towerHeight());
        builder.h(columnInfo.p, realmObjectSource.realmGet$powerAvailability());
        builder.h(columnInfo.q, realmObjectSource.realmGet$powerDistance());
        builder.h(columnInfo.r, realmObjectSource.realmGet$areaSize());
        builder.e(columnInfo.s, realmObjectSource.realmGet$latitude());
        builder.e(columnInfo.t, realmObjectSource.realmGet$longitude());
        builder.e(columnInfo.u, realmObjectSource.realmGet$finalLatitude());
        builder.e(columnInfo.v, realmObjectSource.realmGet$finalLongitude());
        builder.e(columnInfo.w, realmObjectSource.realmGet$mainRoadDistance());
        builder.n(columnInfo.x, realmObjectSource.realmGet$accessLevel());
        builder.n(columnInfo.y, realmObjectSource.realmGet$pictureOverview());
        builder.n(columnInfo.z, realmObjectSource.realmGet$pictureTower());
        builder.n(columnInfo.A, realmObjectSource.realmGet$pictureDeg0());
        builder.n(columnInfo.B, realmObjectSource.realmGet$pictureDeg45());
        builder.n(columnInfo.C, realmObjectSource.realmGet$pictureDeg90());
        builder.n(columnInfo.D, realmObjectSource.realmGet$pictureDeg135());
        builder.n(columnInfo.E, realmObjectSource.realmGet$pictureDeg180());
        builder.n(columnInfo.F, realmObjectSource.realmGet$pictureDeg225());
        builder.n(columnInfo.G, realmObjectSource.realmGet$pictureDeg270());
        builder.n(columnInfo.H, realmObjectSource.realmGet$pictureDeg315());
        builder.a(columnInfo.I, realmObjectSource.realmGet$pictureObs0());
        builder.a(columnInfo.J, realmObjectSource.realmGet$pictureObs45());
        builder.a(columnInfo.K, realmObjectSource.realmGet$pictureObs90());
        builder.a(columnInfo.L, realmObjectSource.realmGet$pictureObs135());
        builder.a(columnInfo.M, realmObjectSource.realmGet$pictureObs180());
        builder.a(columnInfo.N, realmObjectSource.realmGet$pictureObs225());
        builder.a(columnInfo.O, realmObjectSource.realmGet$pictureObs270());
        builder.a(columnInfo.P, realmObjectSource.realmGet$pictureObs315());
        builder.a(columnInfo.Q, realmObjectSource.realmGet$uploaded());
        builder.h(columnInfo.R, realmObjectSource.realmGet$submitTime());

        // The staged values are applied to the existing row here. The builder was created on this
        // table with the caller's flags.
        builder.p();
        return realmObject;
    }

    /**
     * Inserts the object as a row and returns that row's key without building a proxy. A
     * non-frozen proxy that already belongs to a realm with the same path is not rewritten; its
     * own row key is returned at once. Frozen proxies and unmanaged objects fall through and are
     * written field by field, like any plain object.
     */
    public static long b8(Realm realm, SurveySiteItem object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                return proxy.l3().g().H0();
            }
        }
        Table table = realm.R0(SurveySiteItem.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(SurveySiteItem.class);
        long pkColumnIndex = columnInfo.e;
        Integer primaryKeyValue = object.realmGet$internalId();
        // The table is searched by internalId first. A new row is created only when nothing
        // matches, so the lookup also decides which branch below runs.
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$internalId());
        if (rowIndex == Table.NO_MATCH) {
            // No later line in this method writes column e. The key passed here is the only place
            // internalId reaches the row.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$internalId());
        } else {
            // This branch runs only when a row with this internalId already exists, and Table.T is
            // handed that key. d8 has no such branch and simply reuses the existing row.
            Table.T(primaryKeyValue);
        }
        // The row key is cached before any column is written. A second reference to the same
        // object in this pass therefore resolves to this row instead of searching again.
        cache.put(object, rowIndex);
        // Integer, double and boolean columns are always written, because their getters return
        // primitives and cannot yield null.
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$surveyId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$roleId(), false);
        // On this insert path a null string is skipped rather than written as null, so the column
        // keeps whatever the row already holds. d8 writes the null explicitly. Every string column
        // below follows the same rule.
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$type, false);
        }
        String realmGet$identifier = object.realmGet$identifier();
        if (realmGet$identifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$identifier, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$name, false);
        }
        String realmGet$address = object.realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$address, false);
        }
        String realmGet$location = object.realmGet$location();
        if (realmGet$location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$location, false);
        }
        String realmGet$sow = object.realmGet$sow();
        if (realmGet$sow != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$sow, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$towerHeight(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.p, rowIndex, object.realmGet$powerAvailability(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.q, rowIndex, object.realmGet$powerDistance(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.r, rowIndex, object.realmGet$areaSize(), false);
        // Doubles are stored as read, with no narrowing or rounding between the getter and the
        // column.
        Table.nativeSetDouble(tableNativePtr, columnInfo.s, rowIndex, object.realmGet$latitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.t, rowIndex, object.realmGet$longitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.u, rowIndex, object.realmGet$finalLatitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.v, rowIndex, object.realmGet$finalLongitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.w, rowIndex, object.realmGet$mainRoadDistance(), false);
        String realmGet$accessLevel = object.realmGet$accessLevel();
        if (realmGet$accessLevel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.x, rowIndex, realmGet$accessLevel, false);
        }
        String realmGet$pictureOverview = object.realmGet$pictureOverview();
        if (realmGet$pictureOverview != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.y, rowIndex, realmGet$pictureOverview, false);
        }
        String realmGet$pictureTower = object.realmGet$pictureTower();
        if (realmGet$pictureTower != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.z, rowIndex, realmGet$pictureTower, false);
        }
        String realmGet$pictureDeg0 = object.realmGet$pictureDeg0();
        if (realmGet$pictureDeg0 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, realmGet$pictureDeg0, false);
        }
        String realmGet$pictureDeg45 = object.realmGet$pictureDeg45();
        if (realmGet$pictureDeg45 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.B, rowIndex, realmGet$pictureDeg45, false);
        }
        String realmGet$pictureDeg90 = object.realmGet$pictureDeg90();
        if (realmGet$pictureDeg90 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.C, rowIndex, realmGet$pictureDeg90, false);
        }
        String realmGet$pictureDeg135 = object.realmGet$pictureDeg135();
        if (realmGet$pictureDeg135 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.D, rowIndex, realmGet$pictureDeg135, false);
        }
        String realmGet$pictureDeg180 = object.realmGet$pictureDeg180();
        if (realmGet$pictureDeg180 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.E, rowIndex, realmGet$pictureDeg180, false);
        }
        String realmGet$pictureDeg225 = object.realmGet$pictureDeg225();
        if (realmGet$pictureDeg225 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.F, rowIndex, realmGet$pictureDeg225, false);
        }
        String realmGet$pictureDeg270 = object.realmGet$pictureDeg270();
        if (realmGet$pictureDeg270 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.G, rowIndex, realmGet$pictureDeg270, false);
        }
        String realmGet$pictureDeg315 = object.realmGet$pictureDeg315();
        if (realmGet$pictureDeg315 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.H, rowIndex, realmGet$pictureDeg315, false);
        }
        // The eight pictureObs flags and uploaded are booleans, written unconditionally like the
        // numeric columns.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.I, rowIndex, object.realmGet$pictureObs0(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.J, rowIndex, object.realmGet$pictureObs45(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.K, rowIndex, object.realmGet$pictureObs90(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.L, rowIndex, object.realmGet$pictureObs135(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.M, rowIndex, object.realmGet$pictureObs180(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.N, rowIndex, object.realmGet$pictureObs225(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.O, rowIndex, object.realmGet$pictureObs270(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.P, rowIndex, object.realmGet$pictureObs315(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.Q, rowIndex, object.realmGet$uploaded(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.R, rowIndex, object.realmGet$submitTime(), false);
        return rowIndex;
    }

    /**
     * Bulk form of b8 over an iterator of SurveySiteItem. The table, its native pointer, the
     * column info and the key column are looked up once before the loop rather than per object.
     * The cache map is shared across the whole batch and ends up holding the row key of every
     * object handled.
     */
    public static void c8(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(SurveySiteItem.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(SurveySiteItem.class);
        long pkColumnIndex = columnInfo.e;
        SurveySiteItem object = null;
        while (objects.hasNext()) {
            object = (SurveySiteItem) objects.next();
            // An object that appears twice in the iterator, or was handled by an earlier call
            // sharing this cache, is skipped, so it is written at most once.
            if (cache.containsKey(object)) {
                continue;
            }
            // A proxy already living in a realm with this path only contributes its existing row
            // key. None of its fields are copied.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.l3().g().H0());
                    continue;
                }
            }
            // The same primary-key rule as b8 applies: search by internalId, create the row on no
            // match, otherwise pass the key to Table.T.
            Integer primaryKeyValue = object.realmGet$internalId();
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$internalId());
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$internalId());
            } else {
                Table.T(primaryKeyValue);
            }
            // The key is cached before the columns are written, for the same reason as in b8.
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$surveyId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$roleId(), false);
            // Null strings are skipped here as well, matching b8. The stored value of a skipped
            // column is left as the row already had it.
            String realmGet$type = object.realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$type, false);
            }
            String realmGet$identifier = object.realmGet$identifier();
            if (realmGet$identifier != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$identifier, false);
            }
            String realmGet$name = object.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$name, false);
            }
            String realmGet$address = object.realmGet$address();
            if (realmGet$address != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$address, false);
            }
            String realmGet$location = object.realmGet$location();
            if (realmGet$location != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$location, false);
            }
            String realmGet$sow = object.realmGet$sow();
            if (realmGet$sow != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$sow, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$towerHeight(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.p, rowIndex, object.realmGet$powerAvailability(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.q, rowIndex, object.realmGet$powerDistance(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.r, rowIndex, object.realmGet$areaSize(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.s, rowIndex, object.realmGet$latitude(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.t, rowIndex, object.realmGet$longitude(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.u, rowIndex, object.realmGet$finalLatitude(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.v, rowIndex, object.realmGet$finalLongitude(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.w, rowIndex, object.realmGet$mainRoadDistance(), false);
            String realmGet$accessLevel = object.realmGet$accessLevel();
            if (realmGet$accessLevel != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.x, rowIndex, realmGet$accessLevel, false);
            }
            String realmGet$pictureOverview = object.realmGet$pictureOverview();
            if (realmGet$pictureOverview != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.y, rowIndex, realmGet$pictureOverview, false);
            }
            String realmGet$pictureTower = object.realmGet$pictureTower();
            if (realmGet$pictureTower != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.z, rowIndex, realmGet$pictureTower, false);
            }
            String realmGet$pictureDeg0 = object.realmGet$pictureDeg0();
            if (realmGet$pictureDeg0 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, realmGet$pictureDeg0, false);
            }
            String realmGet$pictureDeg45 = object.realmGet$pictureDeg45();
            if (realmGet$pictureDeg45 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.B, rowIndex, realmGet$pictureDeg45, false);
            }
            String realmGet$pictureDeg90 = object.realmGet$pictureDeg90();
            if (realmGet$pictureDeg90 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.C, rowIndex, realmGet$pictureDeg90, false);
            }
            String realmGet$pictureDeg135 = object.realmGet$pictureDeg135();
            if (realmGet$pictureDeg135 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.D, rowIndex, realmGet$pictureDeg135, false);
            }
            String realmGet$pictureDeg180 = object.realmGet$pictureDeg180();
            if (realmGet$pictureDeg180 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.E, rowIndex, realmGet$pictureDeg180, false);
            }
            String realmGet$pictureDeg225 = object.realmGet$pictureDeg225();
            if (realmGet$pictureDeg225 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.F, rowIndex, realmGet$pictureDeg225, false);
            }
            String realmGet$pictureDeg270 = object.realmGet$pictureDeg270();
            if (realmGet$pictureDeg270 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.G, rowIndex, realmGet$pictureDeg270, false);
            }
            String realmGet$pictureDeg315 = object.realmGet$pictureDeg315();
            if (realmGet$pictureDeg315 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.H, rowIndex, realmGet$pictureDeg315, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.I, rowIndex, object.realmGet$pictureObs0(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.J, rowIndex, object.realmGet$pictureObs45(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.K, rowIndex, object.realmGet$pictureObs90(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.L, rowIndex, object.realmGet$pictureObs135(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.M, rowIndex, object.realmGet$pictureObs180(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.N, rowIndex, object.realmGet$pictureObs225(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.O, rowIndex, object.realmGet$pictureObs270(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.P, rowIndex, object.realmGet$pictureObs315(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.Q, rowIndex, object.realmGet$uploaded(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.R, rowIndex, object.realmGet$submitTime(), false);
        }
    }

    /**
     * Insert-or-update form of b8. If a row with the same internalId exists it is reused, and
     * every column is overwritten, null strings included. The row then ends up holding exactly the
     * object's values. It returns the row key, or the existing key for a live proxy of a realm
     * with the same path.
     */
    public static long d8(Realm realm, SurveySiteItem object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                return proxy.l3().g().H0();
            }
        }
        Table table = realm.R0(SurveySiteItem.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(SurveySiteItem.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = object.realmGet$internalId();
        // realmGet$internalId returns an int, so the boxed value is never null and this lookup
        // always runs.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$internalId());
        }
        // A new row is created only when no row has this internalId. Otherwise the found row is
        // written over in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, (Integer) object.realmGet$internalId());
        }
        // The key is cached before the column writes, as in b8.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$surveyId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$roleId(), false);
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$type, false);
        } else {
            // Unlike b8, a null string is written as null here, so an update can remove a value
            // that the existing row held. Every string column below does the same.
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String realmGet$identifier = object.realmGet$identifier();
        if (realmGet$identifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$identifier, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        String realmGet$address = object.realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        String realmGet$location = object.realmGet$location();
        if (realmGet$location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$location, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
        }
        String realmGet$sow = object.realmGet$sow();
        if (realmGet$sow != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$sow, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
        }
        // Numeric and boolean columns are overwritten unconditionally, just as in b8.
        Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$towerHeight(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.p, rowIndex, object.realmGet$powerAvailability(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.q, rowIndex, object.realmGet$powerDistance(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.r, rowIndex, object.realmGet$areaSize(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.s, rowIndex, object.realmGet$latitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.t, rowIndex, object.realmGet$longitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.u, rowIndex, object.realmGet$finalLatitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.v, rowIndex, object.realmGet$finalLongitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.w, rowIndex, object.realmGet$mainRoadDistance(), false);
        String realmGet$accessLevel = object.realmGet$accessLevel();
        if (realmGet$accessLevel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.x, rowIndex, realmGet$accessLevel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.x, rowIndex, false);
        }
        String realmGet$pictureOverview = object.realmGet$pictureOverview();
        if (realmGet$pictureOverview != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.y, rowIndex, realmGet$pictureOverview, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.y, rowIndex, false);
        }
        String realmGet$pictureTower = object.realmGet$pictureTower();
        if (realmGet$pictureTower != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.z, rowIndex, realmGet$pictureTower, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.z, rowIndex, false);
        }
        String realmGet$pictureDeg0 = object.realmGet$pictureDeg0();
        if (realmGet$pictureDeg0 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, realmGet$pictureDeg0, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.A, rowIndex, false);
        }
        String realmGet$pictureDeg45 = object.realmGet$pictureDeg45();
        if (realmGet$pictureDeg45 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.B, rowIndex, realmGet$pictureDeg45, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.B, rowIndex, false);
        }
        String realmGet$pictureDeg90 = object.realmGet$pictureDeg90();
        if (realmGet$pictureDeg90 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.C, rowIndex, realmGet$pictureDeg90, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.C, rowIndex, false);
        }
        String realmGet$pictureDeg135 = object.realmGet$pictureDeg135();
        if (realmGet$pictureDeg135 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.D, rowIndex, realmGet$pictureDeg135, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.D, rowIndex, false);
        }
        String realmGet$pictureDeg180 = object.realmGet$pictureDeg180();
        if (realmGet$pictureDeg180 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.E, rowIndex, realmGet$pictureDeg180, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.E, rowIndex, false);
        }
        String realmGet$pictureDeg225 = object.realmGet$pictureDeg225();
        if (realmGet$pictureDeg225 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.F, rowIndex, realmGet$pictureDeg225, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.F, rowIndex, false);
        }
        String realmGet$pictureDeg270 = object.realmGet$pictureDeg270();
        if (realmGet$pictureDeg270 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.G, rowIndex, realmGet$pictureDeg270, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.G, rowIndex, false);
        }
        String realmGet$pictureDeg315 = object.realmGet$pictureDeg315();
        if (realmGet$pictureDeg315 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.H, rowIndex, realmGet$pictureDeg315, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.H, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.I, rowIndex, object.realmGet$pictureObs0(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.J, rowIndex, object.realmGet$pictureObs45(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.K, rowIndex, object.realmGet$pictureObs90(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.L, rowIndex, object.realmGet$pictureObs135(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.M, rowIndex, object.realmGet$pictureObs180(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.N, rowIndex, object.realmGet$pictureObs225(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.O, rowIndex, object.realmGet$pictureObs270(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.P, rowIndex, object.realmGet$pictureObs315(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.Q, rowIndex, object.realmGet$uploaded(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.R, rowIndex, object.realmGet$submitTime(), false);
        return rowIndex;
    }

    /**
     * Bulk form of d8. It follows the same cache, duplicate and same-path skip rules as c8, and
     * has the same null-writing behaviour as d8.
     */
    public static void e8(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(SurveySiteItem.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(SurveySiteItem.class);
        long pkColumnIndex = columnInfo.e;
        SurveySiteItem object = null;
        while (objects.hasNext()) {
            object = (SurveySiteItem) objects.next();
            // An object already present in the cache is not written again, even if its fields
            // changed since it was cached.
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
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = object.realmGet$internalId();
            // The value is autoboxed from an int, so this check always passes, as in d8.
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$internalId());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, (Integer) object.realmGet$internalId());
            }
            // The row key is recorded before the column writes so that later duplicates in the
            // iterator are skipped.
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$surveyId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$roleId(), false);
            String realmGet$type = object.realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$type, false);
            } else {
                // A null string overwrites the stored value, matching d8 and differing from c8.
                Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
            }
            String realmGet$identifier = object.realmGet$identifier();
            if (realmGet$identifier != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$identifier, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
            }
            String realmGet$name = object.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
            }
            String realmGet$address = object.realmGet$address();
            if (realmGet$address != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$address, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
            }
            String realmGet$location = object.realmGet$location();
            if (realmGet$location != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$location, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
            }
            String realmGet$sow = object.realmGet$sow();
            if (realmGet$sow != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$sow, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$towerHeight(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.p, rowIndex, object.realmGet$powerAvailability(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.q, rowIndex, object.realmGet$powerDistance(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.r, rowIndex, object.realmGet$areaSize(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.s, rowIndex, object.realmGet$latitude(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.t, rowIndex, object.realmGet$longitude(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.u, rowIndex, object.realmGet$finalLatitude(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.v, rowIndex, object.realmGet$finalLongitude(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.w, rowIndex, object.realmGet$mainRoadDistance(), false);
            String realmGet$accessLevel = object.realmGet$accessLevel();
            if (realmGet$accessLevel != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.x, rowIndex, realmGet$accessLevel, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.x, rowIndex, false);
            }
            String realmGet$pictureOverview = object.realmGet$pictureOverview();
            if (realmGet$pictureOverview != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.y, rowIndex, realmGet$pictureOverview, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.y, rowIndex, false);
            }
            String realmGet$pictureTower = object.realmGet$pictureTower();
            if (realmGet$pictureTower != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.z, rowIndex, realmGet$pictureTower, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.z, rowIndex, false);
            }
            String realmGet$pictureDeg0 = object.realmGet$pictureDeg0();
            if (realmGet$pictureDeg0 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, realmGet$pictureDeg0, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.A, rowIndex, false);
            }
            String realmGet$pictureDeg45 = object.realmGet$pictureDeg45();
            if (realmGet$pictureDeg45 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.B, rowIndex, realmGet$pictureDeg45, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.B, rowIndex, false);
            }
            String realmGet$pictureDeg90 = object.realmGet$pictureDeg90();
            if (realmGet$pictureDeg90 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.C, rowIndex, realmGet$pictureDeg90, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.C, rowIndex, false);
            }
            String realmGet$pictureDeg135 = object.realmGet$pictureDeg135();
            if (realmGet$pictureDeg135 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.D, rowIndex, realmGet$pictureDeg135, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.D, rowIndex, false);
            }
            String realmGet$pictureDeg180 = object.realmGet$pictureDeg180();
            if (realmGet$pictureDeg180 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.E, rowIndex, realmGet$pictureDeg180, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.E, rowIndex, false);
            }
            String realmGet$pictureDeg225 = object.realmGet$pictureDeg225();
            if (realmGet$pictureDeg225 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.F, rowIndex, realmGet$pictureDeg225, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.F, rowIndex, false);
            }
            String realmGet$pictureDeg270 = object.realmGet$pictureDeg270();
            if (realmGet$pictureDeg270 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.G, rowIndex, realmGet$pictureDeg270, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.G, rowIndex, false);
            }
            String realmGet$pictureDeg315 = object.realmGet$pictureDeg315();
            if (realmGet$pictureDeg315 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.H, rowIndex, realmGet$pictureDeg315, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.H, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.I, rowIndex, object.realmGet$pictureObs0(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.J, rowIndex, object.realmGet$pictureObs45(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.K, rowIndex, object.realmGet$pictureObs90(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.L, rowIndex, object.realmGet$pictureObs135(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.M, rowIndex, object.realmGet$pictureObs180(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.N, rowIndex, object.realmGet$pictureObs225(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.O, rowIndex, object.realmGet$pictureObs270(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.P, rowIndex, object.realmGet$pictureObs315(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.Q, rowIndex, object.realmGet$uploaded(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.R, rowIndex, object.realmGet$submitTime(), false);
        }
    }

    /**
     * Builds an unmanaged SurveySiteItem holding the current values of realmObject. It returns
     * null when realmObject is null or currentDepth exceeds maxDepth; with maxDepth 0, only a call
     * at depth 0 produces a copy. The cache keeps one copy per source, together with the
     * shallowest depth it was reached at.
     */
    public static SurveySiteItem X7(SurveySiteItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SurveySiteItem unmanagedCopy;
        if (cachedObject == null) {
            unmanagedCopy = new SurveySiteItem();
            // The copy is registered before its fields are filled, so a later visit to the same
            // source in this operation finds it instead of copying again.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedCopy));
        } else {
            // Already copied at this depth or a shallower one: reuse that copy.
            if (currentDepth >= cachedObject.a) {
                return (SurveySiteItem) cachedObject.b;
            } else {
                // Copied deeper in the graph before: refresh it and record the shallower depth.
                unmanagedCopy = (SurveySiteItem) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // Every field is copied, internalId included. The copy is a plain SurveySiteItem, not
        // bound to any row.
        SurveySiteItem unmanagedObject = unmanagedCopy;
        SurveySiteItem realmSource = realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).l3().f();

        // Copy field values
        unmanagedObject.realmSet$internalId(realmSource.realmGet$internalId());
        unmanagedObject.realmSet$id(realmSource.realmGet$id());
        unmanagedObject.realmSet$surveyId(realmSource.realmGet$surveyId());
        unmanagedObject.realmSet$roleId(realmSource.realmGet$roleId());
        unmanagedObject.realmSet$type(realmSource.realmGet$type());
        unmanagedObject.realmSet$identifier(realmSource.realmGet$identifier());
        unmanagedObject.realmSet$name(realmSource.realmGet$name());
        unmanagedObject.realmSet$address(realmSource.realmGet$address());
        unmanagedObject.realmSet$location(realmSource.realmGet$location());
        unmanagedObject.realmSet$sow(realmSource.realmGet$sow());
        unmanagedObject.realmSet$towerHeight(realmSource.realmGet$towerHeight());
        unmanagedObject.realmSet$powerAvailability(realmSource.realmGet$powerAvailability());
        unmanagedObject.realmSet$powerDistance(realmSource.realmGet$powerDistance());
        unmanagedObject.realmSet$areaSize(realmSource.realmGet$areaSize());
        unmanagedObject.realmSet$latitude(realmSource.realmGet$latitude());
        unmanagedObject.realmSet$longitude(realmSource.realmGet$longitude());
        unmanagedObject.realmSet$finalLatitude(realmSource.realmGet$finalLatitude());
        unmanagedObject.realmSet$finalLongitude(realmSource.realmGet$finalLongitude());
        unmanagedObject.realmSet$mainRoadDistance(realmSource.realmGet$mainRoadDistance());
        unmanagedObject.realmSet$accessLevel(realmSource.realmGet$accessLevel());
        unmanagedObject.realmSet$pictureOverview(realmSource.realmGet$pictureOverview());
        unmanagedObject.realmSet$pictureTower(realmSource.realmGet$pictureTower());
        unmanagedObject.realmSet$pictureDeg0(realmSource.realmGet$pictureDeg0());
        unmanagedObject.realmSet$pictureDeg45(realmSource.realmGet$pictureDeg45());
        unmanagedObject.realmSet$pictureDeg90(realmSource.realmGet$pictureDeg90());
        unmanagedObject.realmSet$pictureDeg135(realmSource.realmGet$pictureDeg135());
        unmanagedObject.realmSet$pictureDeg180(realmSource.realmGet$pictureDeg180());
        unmanagedObject.realmSet$pictureDeg225(realmSource.realmGet$pictureDeg225());
        unmanagedObject.realmSet$pictureDeg270(realmSource.realmGet$pictureDeg270());
        unmanagedObject.realmSet$pictureDeg315(realmSource.realmGet$pictureDeg315());
        unmanagedObject.realmSet$pictureObs0(realmSource.realmGet$pictureObs0());
        unmanagedObject.realmSet$pictureObs45(realmSource.realmGet$pictureObs45());
        unmanagedObject.realmSet$pictureObs90(realmSource.realmGet$pictureObs90());
        unmanagedObject.realmSet$pictureObs135(realmSource.realmGet$pictureObs135());
        unmanagedObject.realmSet$pictureObs180(realmSource.realmGet$pictureObs180());
        unmanagedObject.realmSet$pictureObs225(realmSource.realmGet$pictureObs225());
        unmanagedObject.realmSet$pictureObs270(realmSource.realmGet$pictureObs270());
        unmanagedObject.realmSet$pictureObs315(realmSource.realmGet$pictureObs315());
        unmanagedObject.realmSet$uploaded(realmSource.realmGet$uploaded());
        unmanagedObject.realmSet$submitTime(realmSource.realmGet$submitTime());

        // When a cached copy was refreshed, this is that same instance, so every caller sharing
        // the cache sees one object per source.
        return unmanagedCopy;
    }

    /**
     * Binds a new proxy to an existing row. The thread-local context is filled with the realm, the
     * row and the SurveySiteItem column info before the constructor runs, and a() is called right
     * after. Y5 reads its column info and state from this same context.
     */
    static SurveySiteItemRealmProxy f8(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        objectContext.g(realm, row, realm.v().i(SurveySiteItem.class), false, Collections.<String> emptyList());
        SurveySiteItemRealmProxy obj = new SurveySiteItemRealmProxy();
        objectContext.a();
        return obj;
    }

    @Override
    public ProxyState<?> l3() {
        return c;
    }

    /**
     * Two proxies are equal only when they are of the same class, belong to realms with the same
     * path, the same y() and the same x.getVersionID(), and address the same table and row. Field
     * values are never compared, so two rows with identical contents are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SurveySiteItemRealmProxy object = (SurveySiteItemRealmProxy) o;

        BaseRealm realm = c.f();
        BaseRealm otherRealm = object.c.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Two null paths count as equal, and a null path never equals a non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.y() != otherRealm.y()) return false;
        if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) return false;

        String tableName = c.g().j().u();
        String otherTableName = object.c.g().j().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        // The row key is compared last. It separates proxies of different rows within one table
        // and version.
        if (c.g().H0() != object.c.g().H0()) return false;

        return true;
    }

    /**
     * The hash uses only the path, the table name and the row key. equals also requires all three
     * to match, so equal proxies always get equal hashes. The version is left out, so proxies of
     * different versions may share a hash.
     */
    @Override
    public int hashCode() {
        String realmName = c.f().getPath();
        String tableName = c.g().j().u();
        long rowIndex = c.g().H0();

        // Example: with a null path and a null table name, row key 5 gives 31 * (31 * (31 * 17)) +
        // 5 = 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row key is folded into an int by xoring its two halves. Row key 4294967297
        // gives 1 ^ 1 in the low bits, which is 0, the same contribution as row key 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * An invalid proxy prints "Invalid object" without calling any getter, since every getter
     * reads from the row. For a valid one, every field is listed in schema order.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SurveySiteItem = proxy[");
        stringBuilder.append("{internalId:");
        stringBuilder.append(realmGet$internalId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{surveyId:");
        stringBuilder.append(realmGet$surveyId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roleId:");
        stringBuilder.append(realmGet$roleId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        // Null strings are printed as the text null. Numeric and boolean fields are appended
        // directly, because they cannot be null.
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{identifier:");
        stringBuilder.append(realmGet$identifier() != null ? realmGet$identifier() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(realmGet$address() != null ? realmGet$address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location:");
        stringBuilder.append(realmGet$location() != null ? realmGet$location() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sow:");
        stringBuilder.append(realmGet$sow() != null ? realmGet$sow() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{towerHeight:");
        stringBuilder.append(realmGet$towerHeight());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{powerAvailability:");
        stringBuilder.append(realmGet$powerAvailability());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{powerDistance:");
        stringBuilder.append(realmGet$powerDistance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{areaSize:");
        stringBuilder.append(realmGet$areaSize());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latitude:");
        stringBuilder.append(realmGet$latitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{longitude:");
        stringBuilder.append(realmGet$longitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{finalLatitude:");
        stringBuilder.append(realmGet$finalLatitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{finalLongitude:");
        stringBuilder.append(realmGet$finalLongitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mainRoadDistance:");
        stringBuilder.append(realmGet$mainRoadDistance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accessLevel:");
        stringBuilder.append(realmGet$accessLevel() != null ? realmGet$accessLevel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pictureOverview:");
        stringBuilder.append(realmGet$pictureOverview() != null ? realmGet$pictureOverview() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pictureTower:");
        stringBuilder.append(realmGet$pictureTower() != null ? realmGet$pictureTower() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pictureDeg0:");
        stringBuilder.append(realmGet$pictureDeg0() != null ? realmGet$pictureDeg0() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pictureDeg45:");
        stringBuilder.append(realmGet$pictureDeg45() != null ? realmGet$pictureDeg45() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pictureDeg90:");
        stringBuilder.append(realmGet$pictureDeg90() != null ? realmGet$pictureDeg90() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pictureDeg135:");
        stringBuilder.append(realmGet$pictureDeg135() != null ? realmGet$pictureDeg135() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pictureDeg180:");
        stringBuilder.append(realmGet$pictureDeg180() != null ? realmGet$pictureDeg180() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pictureDeg225:");
        stringBuilder.append(realmGet$pictureDeg225() != null ? realmGet$pictureDeg225() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pictureDeg270:");
        stringBuilder.append(realmGet$pictureDeg270() != null ? realmGet$pictureDeg270() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pictureDeg315:");
        stringBuilder.append(realmGet$pictureDeg315() != null ? realmGet$pictureDeg315() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pictureObs0:");
        stringBuilder.append(realmGet$pictureObs0());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pictureObs45:");
        stringBuilder.append(realmGet$pictureObs45());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pictureObs90:");
        stringBuilder.append(realmGet$pictureObs90());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pictureObs135:");
        stringBuilder.append(realmGet$pictureObs135());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pictureObs180:");
        stringBuilder.append(realmGet$pictureObs180());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pictureObs225:");
        stringBuilder.append(realmGet$pictureObs225());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pictureObs270:");
        stringBuilder.append(realmGet$pictureObs270());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pictureObs315:");
        stringBuilder.append(realmGet$pictureObs315());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uploaded:");
        stringBuilder.append(realmGet$uploaded());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{submitTime:");
        stringBuilder.append(realmGet$submitTime());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
