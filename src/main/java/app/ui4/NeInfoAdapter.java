/*
 * A ListView adapter that shows one checkbox per network-element status, built from two parallel
 * string arrays: status codes and their display labels. The constructor creates a NeInfoStatus and
 * a checkbox for each index. It checks the box when that code appears in the JSON array saved
 * under "saved.neinfo.datagroup". getView builds a fresh checkbox each time and keeps the checked
 * state of the stored one, so the user's current choices live in the stored checkboxes. Callers
 * read the choices back through getCheckBox, while the saved preference only supplies the starting
 * state.
 */
package app.ui4;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatCheckBox;

import id.mit.ineom.m.android.ArrayResources;

import java.util.ArrayList;

import api.json.PrefsHelper;

import app.screen.NeInfoStatus;

import org.json.JSONArray;
import org.json.JSONException;

public class NeInfoAdapter extends BaseAdapter {
    private final ArrayList<NeInfoStatus> infos = new ArrayList<>();
    private final ArrayList<AppCompatCheckBox> checkBoxes = new ArrayList<>();
    private final Context context;
    private final String[] statusCodes;
    /**
     * Indexed with statusCodes positions, so this array must have at least as many entries as
     * statusCodes.
     */
    private final String[] statusOptions;

    public NeInfoAdapter(Context context) {
        this.context = context;
        statusCodes = context.getResources().getStringArray(ArrayResources.ne_info_status_code);
        statusOptions = context.getResources().getStringArray(ArrayResources.ne_info_status_options);

        // One row per status code; infos and checkBoxes are filled in the same order so index i
        // matches statusCodes[i] in all of them.
        for(int i = 0; i < statusCodes.length; i++){
            NeInfoStatus data = new NeInfoStatus(statusCodes[i],statusOptions[i]);
            AppCompatCheckBox checkBox = new AppCompatCheckBox(context);
            checkBox.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            checkBox.setText(statusOptions[i]);
            try {
                // The preference is read and parsed again for each code, and a box is checked when
                // any array entry equals its code exactly.
                String saved = PrefsHelper.getString(context, "saved.neinfo.datagroup", null);
                if (saved != null) {
                    JSONArray cache = new JSONArray(saved);
                    for (int j = 0; j < cache.length(); j++) {
                            if(cache.getString(j).equals(statusCodes[i])){
                                checkBox.setChecked(true);
                            }
                    }
                }
            } catch (JSONException e){
                e.printStackTrace();
            }
            checkBox.setText(statusOptions[i]);
            checkBoxes.add(i, checkBox);
            infos.add(i, data);
        }
    }

    @Override
    public int getCount() {
        // Equals the list sizes once the constructor finishes, because it adds exactly one entry
        // per code.
        return statusCodes.length;
    }

    @Override
    public Object getItem(int position) {
        return infos != null ? infos.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Positions past the stored checkboxes get no view.
        if(checkBoxes.size() > position) {

            // A new checkbox is built on each call, reads the saved pref again, and replaces the
            // stored one. Its checked state is carried over from the previous checkbox at
            // this position, and getCheckBox returns the one last drawn.
            AppCompatCheckBox checkBox = new AppCompatCheckBox(context);
            checkBox.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            checkBox.setText(statusOptions[position]);
            try {
                String saved = PrefsHelper.getString(context, "saved.neinfo.datagroup", null);
                if (saved != null) {
                    JSONArray cache = new JSONArray(saved);
                    for (int j = 0; j < cache.length(); j++) {
                        if (cache.getString(j).equals(statusCodes[position])) {
                                checkBox.setChecked(true);
                            break;
                        }
                    }
                }
            } catch (JSONException e){
                e.printStackTrace();
                return null;
            }

            checkBox.setText(statusOptions[position]);
            // The state copied from the stored box replaces the preference-based state set above,
            // so changes made since the list was created are kept.
            checkBox.setChecked(checkBoxes.get(position).isChecked());
            // The previously returned box stops being tracked, so getCheckBox must be read after
            // the list has drawn the row.
            checkBoxes.set(position, checkBox);
            return checkBoxes.get(position);
        }
        return null;
    }

    public AppCompatCheckBox getCheckBox(int position) {
        // An out-of-range position throws IndexOutOfBoundsException from ArrayList.get instead of
        // reaching the null check.
        return checkBoxes.get(position) != null ? checkBoxes.get(position) : null;
    }
}
