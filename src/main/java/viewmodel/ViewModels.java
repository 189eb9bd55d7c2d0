/*
 * Builds one Quirks set at class load. getViewModel returns the added instance of the requested
 * type, or null if none was added.
 */
package viewmodel;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;

public class ViewModels {
    private static final Quirks provider = new Quirks(ViewModelFactories.createFactories());

    public static <T extends Quirk> T getViewModel(Class<T> type) {
        return provider.get(type);
    }
}
