/*
 * Adapts a managed list of Strings to the generic ManagedListOperator. Each add, insert, set and
 * read goes to the String-specific call on the inherited b, and only a String or null passes the
 * type check in e.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

final class RealmStringList extends ManagedListOperator<String> {
    RealmStringList(BaseRealm realm, OsList osList, Class<String> clazz) {
        super(realm, osList, clazz);
    }

    @Override
    public void c(Object element) {
        this.b.addString((String) element);
    }

    @Override
    public void m(int index, Object element) {
        this.b.insertString(index, (String) element);
    }

    @Override
    protected void t(int index, Object element) {
        this.b.setString(index, (String) element);
    }

    @Override
    public String i(int index) {
        return (String) this.b.getValue(index);
    }

    @Override
    protected void e(Object value) {
        if (value != null && !(value instanceof String)) {
            // For an Integer value the message reads "Acceptable: java.lang.String, actual:
            // java.lang.Integer". A null value passes without error.
            throw new IllegalArgumentException(String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .", new Object[]{"java.lang.String", value.getClass().getName()}));
        }
    }

    @Override
    public boolean h() {
        // h returns false for every list.
        return false;
    }
}
