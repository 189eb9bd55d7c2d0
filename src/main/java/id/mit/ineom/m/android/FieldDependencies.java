package id.mit.ineom.m.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Maps each key to the keys that depend on it; the reverse map is rebuilt from it on demand.
 */
public class FieldDependencies {

    private HashMap<String, ArrayList<String>> forwardMap = new HashMap<String, ArrayList<String>>();
    private HashMap<String, ArrayList<String>> reverseMap = new HashMap<String, ArrayList<String>>();

    /**
     * Duplicates are kept. Adding (a, x) twice gives a: [x, x].
     */
    private HashMap<String, ArrayList<String>> addToMap(HashMap<String, ArrayList<String>> map, String key, String value) {

        if (map.containsKey(key)) {
            ArrayList<String> currentSet = map.get(key);
            currentSet.add(value);
            map.put(key, currentSet);
        } else {
            map.put(key, new ArrayList<>(Collections.singletonList(value)));
        }
        return map;
    }

    public HashMap<String, ArrayList<String>> getReverseMap() {
        // The reverse map is rebuilt when the two key counts differ; adding an entry drops the
        // built one, so the counts then differ.
        if (forwardMap.size() != reverseMap.size()) {
            rebuildReverseMap();
        }
        return reverseMap;
    }

    public HashMap<String, ArrayList<String>> getForwardMap() {
        return forwardMap;
    }

    public void rebuildReverseMap() {

        ArrayList<String> keys = new ArrayList<>();
        // Builds into a fresh map and swaps it in at the end, so a reverse map returned earlier is
        // not changed.
        HashMap<String, ArrayList<String>> reverseMap = new HashMap<>();
        keys.addAll(forwardMap.keySet());
        for (String sub : keys) {
            ArrayList<String> recipients = forwardMap.get(sub);
            for (String target : recipients) {
                addToMap(reverseMap, target, sub);
            }
        }

        this.reverseMap = reverseMap;
    }

    public void addEntry (String sub, String target) {
        forwardMap = addToMap(forwardMap, sub, target);
        reverseMap = new HashMap<>();
    }

    public void clear() {
        forwardMap.clear();
    }
}
