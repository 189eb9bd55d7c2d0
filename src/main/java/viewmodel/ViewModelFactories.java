/*
 * Builds the list given to Quirks, adding FirstOptionalViewModel and then SecondOptionalViewModel,
 * each only when its isAvailable returns true. The list may be empty.
 */
package viewmodel;

import java.util.ArrayList;
import java.util.List;

import androidx.camera.core.impl.Quirk;

public class ViewModelFactories {
    static List<Quirk> createFactories() {
        List<Quirk> list = new ArrayList<>();

        if (FirstOptionalViewModel.isAvailable()) {
            list.add(new FirstOptionalViewModel());
        }

        if (SecondOptionalViewModel.isAvailable()) {
            list.add(new SecondOptionalViewModel());
        }

        return list;
    }
}
