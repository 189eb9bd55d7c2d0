/*
 * Builds a tree of label/value nodes from JSON. It recurses into each object of a "children"
 * array, passing on the same key names, so one call on the root parses the whole tree. The flags
 * expanded, selectable and checked keep their defaults unless the JSON has their keys.
 */
package id.mit.ineom.android.obj;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoMetadata {

    public String label;
    public String value;
    public boolean loaded;
    public boolean expanded = false;
    public boolean visible = true;
    public boolean selectable;
    public boolean checked;
    public ArrayList<VideoMetadata> children = new ArrayList<>();

    public VideoMetadata(JSONObject jsonObject, String labelKey, String valueKey, String expandedKey, String selectableKey, String checkedKey) {
        try {
            label = jsonObject.getString(labelKey);
            value = jsonObject.getString(valueKey);
            // Set only after both label and value were read. A JSONException on either leaves
            // loaded false and the node empty.
            loaded = true;
            if (expandedKey != null && jsonObject.has(expandedKey)) {
                // Only the exact text "true" sets the flag. A null key name or a missing entry
                // keeps the default.
                expanded = jsonObject.getString(expandedKey).equals("true");
            }
            if (selectableKey != null && jsonObject.has(selectableKey)) {
                selectable = jsonObject.getString(selectableKey).equals("true");
            }
            if (checkedKey != null && jsonObject.has(checkedKey)) {
                checked = jsonObject.getString(checkedKey).equals("true");
            }
            JSONArray childArray;
            // isNull is also true when the key is absent, so leaf objects need no "children"
            // entry. If getJSONObject fails, the loop stops, but the children added so far are
            // kept.
            if (!jsonObject.isNull("children")) {
                childArray = jsonObject.getJSONArray("children");
                for (int i = 0; i < childArray.length(); i++) {
                    children.add(new VideoMetadata(childArray.getJSONObject(i), labelKey, valueKey, expandedKey, selectableKey, checkedKey));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
