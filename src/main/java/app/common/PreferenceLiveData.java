/*
 * Exposes one SharedPreferences entry as LiveData that subclasses read through readValue. On
 * becoming active, it emits the current value and registers a change listener that re-reads on
 * changes to that key. On becoming inactive, it unregisters the listener, so no further changes
 * are seen until it is active again.
 */
package app.common;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

/**
 * Live data, observing preferences.
 *
 * @param <T> Value type
 */
public abstract class PreferenceLiveData<T> extends LiveData<T> {
    SharedPreferences prefs;
    String key;
     public T defaultValue;

    private final SharedPreferences.OnSharedPreferenceChangeListener listener =
            new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
                    // Ignores changes to other keys in the same preferences file.
                    if (PreferenceLiveData.this.key.equals(key)) {
                         setValue(readValue(key, defaultValue));
                    }
                }
            };

    public PreferenceLiveData(SharedPreferences prefs, String key, T defaultValue) {
        this.prefs = prefs;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    protected void onActive() {
        super.onActive();
        setValue(readValue(key, defaultValue));
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    protected void onInactive() {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
        super.onInactive();
    }

    abstract T readValue(String key, T defaultValue);
}
