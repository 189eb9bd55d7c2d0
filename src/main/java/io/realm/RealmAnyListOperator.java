/*
 * Adapts a managed list so that its elements are RealmAny values. Each write casts the value to
 * RealmAny and passes it, with field a, through CollectionUtils.d. It then hands the result's b()
 * to the list b. Reads turn the list's stored NativeRealmAny back into a new RealmAny.
 */
package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.core.NativeRealmAny;

import java.util.Locale;

/**
 * List operator for {@link RealmList} of {@link RealmAny} values, converting them to and from
 * {@link NativeRealmAny}.
 */
final class RealmAnyListOperator extends ManagedListOperator<RealmAny> {
    RealmAnyListOperator(BaseRealm realm, OsList operator, Class<RealmAny> clazz) {
        super(realm, operator, clazz);
    }

    @Override
    public void c(Object value) {
        RealmAny realmAny = (RealmAny) value;
        realmAny = CollectionUtils.d(a, realmAny);
        b.k(realmAny.b());
    }

    @Override
    protected void e(Object value) {
        // A null value passes this check without error. Any non-null value must be a RealmAny, or
        // an IllegalArgumentException naming the actual class is thrown.
        if (value == null) {
            return;
        } else if (!(value instanceof RealmAny)) {
            throw new IllegalArgumentException(
                    String.format(
                            Locale.ENGLISH,
                            "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                            "java.util.RealmAny", value.getClass().getName()));
        }
    }

    @Override
    public void m(int position, Object value) {
        // d(position) runs before the cast and the conversion, so whatever it checks happens
        // before anything is written.
        d(position);
        RealmAny realmAny = (RealmAny) value;
        realmAny = CollectionUtils.d(a, realmAny);
        b.H(position, realmAny.b());
    }

    @Override
    protected void t(int position, Object value) {
        RealmAny realmAny = (RealmAny) value;
        realmAny = CollectionUtils.d(a, realmAny);
        b.Z(position, realmAny.b());
    }

    @Override
    public RealmAny i(int index) {
        NativeRealmAny nativeAny = (NativeRealmAny) b.x(index);
        // A null element is replaced by a fresh NativeRealmAny, so callers always get a RealmAny
        // object and never null.
        if (nativeAny == null) {
            nativeAny = new NativeRealmAny();
        }
        return new RealmAny(RealmAnyOperator.b(a, nativeAny));
    }

    @Override
    public boolean h() {
        // Returns false whatever the list holds.
        return false;
    }
}
