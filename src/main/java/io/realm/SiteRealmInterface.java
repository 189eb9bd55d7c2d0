/*
 * Declares a site record as realmGet$/realmSet$ pairs. They cover identity, address, coordinates
 * with a maximum radius, sow and active state, plus a parallel rfc-prefixed group with its own id,
 * name, identifier, location, sow, coordinates and address, and the status and role fields. Every
 * getter has a setter of the same name and type.
 */
package io.realm;

public interface SiteRealmInterface {
    String realmGet$address();

    String realmGet$code();

    int realmGet$id();

    /**
     * dueDate is a plain long rather than a Date, so its unit is not fixed here.
     */
    long realmGet$dueDate();

    String realmGet$name();

    String realmGet$type();

    double realmGet$altitude();

    double realmGet$latitude();

    double realmGet$longitude();

    int realmGet$maxRadius();

    String realmGet$sow();

    boolean realmGet$active();

    boolean realmGet$rfcValidated();

    int realmGet$rfcId();

    String realmGet$rfcName();

    String realmGet$rfcIdentifier();

    String realmGet$kombatch();

    String realmGet$rfcLocation();

    String realmGet$rfcSow();

    /**
     * rfcLatitude and rfcLongitude are properties separate from latitude and longitude, and each
     * has its own setter.
     */
    double realmGet$rfcLatitude();

    double realmGet$rfcLongitude();

    String realmGet$rfcAddress();

    String realmGet$statusCode();

    int realmGet$roleId();

    int realmGet$subroleId();

    void realmSet$address(String str);

    void realmSet$code(String str);

    void realmSet$id(int i);

    void realmSet$dueDate(long j);

    void realmSet$name(String str);

    void realmSet$type(String str);

    void realmSet$altitude(double d);

    void realmSet$latitude(double d);

    void realmSet$longitude(double d);

    void realmSet$maxRadius(int i);

    void realmSet$sow(String str);

    void realmSet$active(boolean z);

    void realmSet$rfcValidated(boolean z);

    void realmSet$rfcId(int i);

    void realmSet$rfcName(String str);

    void realmSet$rfcIdentifier(String str);

    void realmSet$kombatch(String str);

    void realmSet$rfcLocation(String str);

    void realmSet$rfcSow(String str);

    void realmSet$rfcLatitude(double d);

    void realmSet$rfcLongitude(double d);

    void realmSet$rfcAddress(String str);

    void realmSet$statusCode(String str);

    void realmSet$roleId(int i);

    void realmSet$subroleId(int i);
}
