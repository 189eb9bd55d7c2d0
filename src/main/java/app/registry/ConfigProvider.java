/*
 * Producer that captures a SharedPreferences object when built and, on each produce call, passes
 * it to ConfigLoader.load and returns the result.
 */
package app.registry;

import android.content.SharedPreferences;
import app.functions.Producer;

class ConfigProvider implements Producer {
    private final SharedPreferences config;

    public ConfigProvider(SharedPreferences config) {
        this.config = config;
    }

    @Override
    public Object produce() {
        Object manager = ConfigLoader.load(config);

        return manager;
    }
}
