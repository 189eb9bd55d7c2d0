package api.json;

import java.util.ArrayList;
import java.util.List;

import app.screen.AlarmItemView;

/**
 * The alarm rows' shared selection (app.screen.AlarmItemView): whether selection mode is on and
 * which rows are selected.
 */
public class ManagedObject {
    public static boolean selectionMode = false;
    public static final List<AlarmItemView> selectedViews = new ArrayList<>();

    /** Unselects every selected row and empties the selection. */
    public static void clearSelection() {
        for (AlarmItemView view : selectedViews) {
            view.clearSelection();
        }
        selectedViews.clear();
    }
}
