// Stand-in for Realm's io.realm.internal.InvalidRow: the Row of an object that no longer exists; it is not valid
// and every read or write throws.
package io.realm.internal;

import java.util.Date;
import java.util.UUID;

import org.bson.types.Decimal128;
import org.bson.types.ObjectId;

import io.realm.RealmFieldType;
import io.realm.internal.core.NativeRealmAny;

public enum InvalidRow implements Row {
    INSTANCE;

    private static RuntimeException invalid() {
        return new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
    }

    @Override public Table j() { throw invalid(); }
    @Override public long H0() { throw invalid(); }
    @Override public boolean G() { return false; }
    @Override public boolean r() { return true; }
    @Override public String[] getColumnNames() { throw invalid(); }
    @Override public long v0(String columnName) { throw invalid(); }
    @Override public RealmFieldType E0(long col) { throw invalid(); }
    @Override public Row G0(OsSharedRealm realm) { return INSTANCE; }
    @Override public boolean q(long col) { throw invalid(); }
    @Override public String B0(long col) { throw invalid(); }
    @Override public long l0(long col) { throw invalid(); }
    @Override public boolean j0(long col) { throw invalid(); }
    @Override public double F(long col) { throw invalid(); }
    @Override public float T(long col) { throw invalid(); }
    @Override public Date n0(long col) { throw invalid(); }
    @Override public byte[] C(long col) { throw invalid(); }
    @Override public Decimal128 Z(long col) { throw invalid(); }
    @Override public ObjectId i0(long col) { throw invalid(); }
    @Override public UUID l(long col) { throw invalid(); }
    @Override public NativeRealmAny y(long col) { throw invalid(); }
    @Override public boolean y0(long col) { throw invalid(); }
    @Override public long M(long col) { throw invalid(); }
    @Override public OsList m0(long col) { throw invalid(); }
    @Override public OsList U(long col, RealmFieldType valueType) { throw invalid(); }
    @Override public OsMap w0(long col) { throw invalid(); }
    @Override public OsMap D0(long col, RealmFieldType valueType) { throw invalid(); }
    @Override public OsSet f0(long col) { throw invalid(); }
    @Override public OsSet x(long col, RealmFieldType valueType) { throw invalid(); }
    @Override public void B(long col) { throw invalid(); }
    @Override public void e(long col, String value) { throw invalid(); }
    @Override public void p(long col, long value) { throw invalid(); }
    @Override public void d0(long col, boolean value) { throw invalid(); }
    @Override public void F0(long col, double value) { throw invalid(); }
    @Override public void f(long col, float value) { throw invalid(); }
    @Override public void W(long col, Date value) { throw invalid(); }
    @Override public void Y(long col, byte[] value) { throw invalid(); }
    @Override public void p0(long col, Decimal128 value) { throw invalid(); }
    @Override public void w(long col, ObjectId value) { throw invalid(); }
    @Override public void I(long col, UUID value) { throw invalid(); }
    @Override public void o0(long col, long nativeRealmAnyPtr) { throw invalid(); }
    @Override public void m(long col, long target) { throw invalid(); }
    @Override public void t0(long col) { throw invalid(); }
    @Override public void z0() { throw invalid(); }
}
