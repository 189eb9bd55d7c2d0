package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.OsMap;
import io.realm.internal.OsSet;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.core.NativeRealmAny;

import java.util.Date;
import java.util.UUID;

import org.bson.types.Decimal128;
import org.bson.types.ObjectId;

/**
 * Placeholder {@link Row} for an object that was frozen while its query was still running;
 * every data access fails.
 */
public enum FrozenPendingRow implements Row {
    /**
     * The only constant, so every reference is the same object; it has no fields, so sharing it
     * across callers or threads carries no state between them.
     */
    INSTANCE;

    @Override
    public void B(long columnIndex) {
        // The column index is never read, so any value, negative or out of range, reaches this
        // same exception rather than a bounds error.
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public String B0(long columnIndex) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public byte[] C(long columnIndex) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public OsMap D0(long columnIndex, RealmFieldType valueType) {
        // The value type argument is ignored as well as the index; no map is created or looked up
        // before the throw.
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public RealmFieldType E0(long columnIndex) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public double F(long columnIndex) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public void F0(long columnIndex, double value) {
        // Writes fail before anything is stored, so no partial update can happen through this row.
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public boolean G() {
        // Answers false without throwing, which lets callers test this row without catching an
        // exception.
        return false;
    }

    @Override
    public io.realm.internal.Row G0(OsSharedRealm realm) {
        // The realm argument is not read, so null and non-null realms give the same
        // InvalidRow.INSTANCE; the result is a different singleton, never this one.
        return io.realm.internal.InvalidRow.INSTANCE;
    }

    @Override
    public long H0() {
        // A no-argument getter still throws, so no long value of any kind is ever produced by this
        // row.
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public void I(long columnIndex, UUID value) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public boolean j0(long columnIndex) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public boolean y0(long columnIndex) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public long M(long columnIndex) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public float T(long columnIndex) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public OsList U(long columnIndex, RealmFieldType itemType) {
        // Like the other collection getters, this neither reads the item type nor builds an OsList
        // before throwing.
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public void W(long columnIndex, Date date) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public void Y(long columnIndex, byte[] value) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public Decimal128 Z(long columnIndex) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public void d0(long columnIndex, boolean value) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public void e(long columnIndex, String value) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public void f(long columnIndex, float value) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public OsSet f0(long columnIndex) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public String[] getColumnNames() {
        // Throws rather than returning an empty array, so a caller cannot mistake this row for one
        // whose table has no columns.
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public ObjectId i0(long columnIndex) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public Table j() {
        // No Table is ever returned, so code that reaches the table through a row fails here
        // rather than later.
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public UUID l(long columnIndex) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public long l0(long columnIndex) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public void m(long columnIndex, long value) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public OsList m0(long columnIndex) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public Date n0(long columnIndex) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public void o0(long columnIndex, long epochSeconds) {
        // The seconds value is discarded along with the index; the call fails the same way as the
        // Date setter W.
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public void p(long columnIndex, long value) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public void p0(long columnIndex, Decimal128 value) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public boolean q(long columnIndex) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public boolean r() {
        // The second method that returns false rather than throwing; like G, it reads no state, so
        // repeated calls give the same answer.
        return false;
    }


    @Override
    public void t0(long columnIndex) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public long v0(String columnName) {
        // The name is never looked up, so null, empty or unknown names all throw this
        // IllegalStateException rather than a NullPointerException or a not-found result.
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }


    @Override
    public void w(long columnIndex, ObjectId value) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public OsMap w0(long columnIndex) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public OsSet x(long columnIndex, RealmFieldType valueType) {
        // Both arguments are ignored; the set variant fails exactly as the one-argument f0 does.
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public NativeRealmAny y(long columnIndex) {
        // No NativeRealmAny is created, so there is nothing native to release when this throws.
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public void z0() {
        // Takes no arguments and still throws; along with H0, getColumnNames and j, it shows that
        // argument-free calls get no exemption, G, r and G0 being the only non-throwing methods.
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }
}
