// Stand-in for Realm's io.realm.internal.Row: one object of an in-memory Table, read and written by column index.
// The short names are the ones the generated proxies (and io.realm's frozen placeholder row) implement and call;
// the long names are the same operations under the names the stand-in and the models call.
package io.realm.internal;

import java.util.Date;
import java.util.UUID;

import org.bson.types.Decimal128;
import org.bson.types.ObjectId;

import io.realm.RealmFieldType;
import io.realm.internal.core.NativeRealmAny;

public interface Row {
    Table j();
    long H0();
    /** Whether the object still exists. */
    boolean G();
    /** Whether the object's data is there to read (a query's row may not be yet). */
    boolean r();
    String[] getColumnNames();
    long v0(String columnName);
    RealmFieldType E0(long col);
    /** This object in another (frozen) instance of the store. */
    Row G0(OsSharedRealm realm);

    boolean q(long col);
    String B0(long col);
    long l0(long col);
    boolean j0(long col);
    double F(long col);
    float T(long col);
    Date n0(long col);
    byte[] C(long col);
    Decimal128 Z(long col);
    ObjectId i0(long col);
    UUID l(long col);
    NativeRealmAny y(long col);
    boolean y0(long col);
    long M(long col);
    OsList m0(long col);
    OsList U(long col, RealmFieldType valueType);
    OsMap w0(long col);
    OsMap D0(long col, RealmFieldType valueType);
    OsSet f0(long col);
    OsSet x(long col, RealmFieldType valueType);

    void B(long col);
    void e(long col, String value);
    void p(long col, long value);
    void d0(long col, boolean value);
    void F0(long col, double value);
    void f(long col, float value);
    void W(long col, Date value);
    void Y(long col, byte[] value);
    void p0(long col, Decimal128 value);
    void w(long col, ObjectId value);
    void I(long col, UUID value);
    /** Sets a RealmAny column to the value behind a NativeRealmAny pointer. */
    void o0(long col, long nativeRealmAnyPtr);
    void m(long col, long target);
    void t0(long col);
    void z0();

    default Table getTable() { return j(); }
    default long getObjectKey() { return H0(); }
    default long getIndex() { return H0(); }
    default boolean isValid() { return G(); }
    default boolean isNull(long col) { return q(col); }
    default String getString(long col) { return B0(col); }
    default long getLong(long col) { return l0(col); }
    default boolean getBoolean(long col) { return j0(col); }
    default double getDouble(long col) { return F(col); }
    default float getFloat(long col) { return T(col); }
    default Date getDate(long col) { return n0(col); }
    default boolean isNullLink(long col) { return y0(col); }
    default long getLink(long col) { return M(col); }
    default OsList getModelList(long col) { return m0(col); }
    default void setNull(long col) { B(col); }
    default void setString(long col, String value) { e(col, value); }
    default void setLong(long col, long value) { p(col, value); }
    default void setBoolean(long col, boolean value) { d0(col, value); }
    default void setDouble(long col, double value) { F0(col, value); }
    default void setFloat(long col, float value) { f(col, value); }
    default void setDate(long col, Date value) { W(col, value); }
    default void setLink(long col, long target) { m(col, target); }
    default void nullifyLink(long col) { t0(col); }
    default void checkIfAttached() { z0(); }
}
