package sorting;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Map sorting for the asset list's groups (AssetListAdapter3 orders its NE groups by their header asset).
 */
public final class SortUtil {

    private SortUtil() {
    }

    /** A new map with the entries of the given one in the natural order of their keys. */
    public static <K extends Comparable<? super K>, V> Map<K, V> sort(Map<K, V> map) {
        List<Map.Entry<K, V>> entries = new ArrayList<>(map.entrySet());
        entries.sort(Map.Entry.comparingByKey());
        Map<K, V> sorted = new LinkedHashMap<>();
        for (Map.Entry<K, V> entry : entries) {
            sorted.put(entry.getKey(), entry.getValue());
        }
        return sorted;
    }
}
