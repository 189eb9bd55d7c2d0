// Stand-in for Realm's io.realm.internal.Property: the flags a proxy's expected schema passes for each property.
package io.realm.internal;

public class Property {
    public static final boolean PRIMARY_KEY = true;
    public static final boolean REQUIRED = true;
    public static final boolean INDEXED = true;
}
