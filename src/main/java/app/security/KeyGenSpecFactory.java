/*
 * Returns a new Android keystore KeyGenParameterSpec.Builder for the given alias and purposes,
 * with nothing further configured, leaving every option to the caller.
 */
package app.security;

import android.security.keystore.KeyGenParameterSpec;

public final class KeyGenSpecFactory {
    public static KeyGenParameterSpec.Builder newKeyGenBuilder(String alias,
                                                               int purposes) {
        return new KeyGenParameterSpec.Builder(alias, purposes);
    }
}
