package app.registry;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the configuration held in preferences as a snapshot of their entries.
 */
final class ConfigLoader {

    private ConfigLoader() {
    }

    static Map<String, Object> load(SharedPreferences preferences) {
        return new HashMap<>(preferences.getAll());
    }
}
