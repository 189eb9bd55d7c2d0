package settings;

import android.content.Intent;

import com.google.android.gms.location.LocationSettingsStates;

/**
 * Reads the answer of the location settings dialog from the data of onActivityResult.
 */
public class ActivityResultHelper {
    private final boolean success;

    private ActivityResultHelper(boolean success) {
        this.success = success;
    }

    /**
     * Success means location can be used now. A missing answer counts as a failure.
     */
    public static ActivityResultHelper parseResult(Intent data) {
        LocationSettingsStates states = data == null ? null : LocationSettingsStates.fromIntent(data);
        return new ActivityResultHelper(states != null && states.isLocationUsable());
    }

    public boolean isSuccess() {
        return success;
    }
}
