/*
 * Adapts list writes and reads to Double elements: values arriving as any Number are converted
 * with doubleValue() and passed on through b, null passes the check in e without error, and values
 * read back through b are cast to Double.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

final class DoubleListOperator extends ManagedListOperator<Double> {

  DoubleListOperator(BaseRealm realm, OsList osList, Class<Double> clazz) {
    super(realm, osList, clazz);
  }

  @Override
  public void c(Object value) {
    // Any Number subtype is accepted here, so an Integer 3 is stored as 3.0.
    double val = ((Number) value).doubleValue();
    b.e(val);
  }

  @Override
  protected void e(Object obj) {
    // Null is let through, so only non-null values that are not Numbers are rejected.
    if (obj == null) {
      return;
    }

    if (!(obj instanceof Number)) {
      String detail = String.format(Locale.ENGLISH,
          "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
          Number.class.getName(), obj.getClass().getName());
      throw new IllegalArgumentException(detail);
    }
  }

  @Override
  public boolean h() {
    return false;
  }

  @Override
  public void m(int location, Object value) {
    b.C(location, ((Number) value).doubleValue());
  }

  @Override
  protected void t(int location, Object object) {
    b.U(location, ((Number) object).doubleValue());
  }

  @Override
  public Double i(int i) {
    // A result that is not a Double or null would throw ClassCastException.
    return (Double) b.x(i);
  }
}
