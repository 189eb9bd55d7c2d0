/*
 * Names the three dialog buttons and saves or restores a choice in a Bundle as its ordinal, under
 * a key equal to the class name, so the order of the constants must stay fixed.
 */
package app.dialog2;

import android.os.Bundle;

import androidx.annotation.NonNull;

public enum ButtonType {
    POSITIVE,
    NEGATIVE,
    NEUTRAL;

    private static final String bundleKey = ButtonType.class.getName();

    public void writeToBundle(@NonNull Bundle bundle) {
        bundle.putInt(bundleKey, ordinal());
    }

    public static ButtonType fromBundle(@NonNull Bundle bundle) {
        // A missing key reads as -1 and yields null; a stored 1 gives values()[1], which is
        // NEGATIVE.
        return bundle.getInt(bundleKey, -1) < 0 ? null : values()[bundle.getInt(bundleKey)];
    }
}
