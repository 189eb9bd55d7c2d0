/*
 * Re-exposes five navigation graph resource ids under this class, each a direct copy of the
 * R.navigation entry with the same name.
 */
package id.mit.ineom.m.android;

public final class NavGraphResources {

    public static final int collaboration_center_nav = R.navigation.collaboration_center_nav;
    public static final int common_credential_nav   = R.navigation.common_credential_nav;
    public static final int create_ticket_nav       = R.navigation.create_ticket_nav;
    public static final int my_nav                  = R.navigation.my_nav;
    public static final int tpas_scanner_nav        = R.navigation.tpas_scanner_nav;
}
