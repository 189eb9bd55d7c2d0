/*
 * A list row for one alarm that keeps its id, category and duration and joins a multi-select mode
 * whose flag and selected set live as static fields in ManagedObject, shared by every row. A long
 * click switches that mode on (selecting this row) or off; while it is on, plain clicks add rows
 * to the shared set or take them out. setAlarmRemark fills the remark view with HTML built from a
 * JSON array of remark entries.
 */
package app.screen;

import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.json.ManagedObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlarmItemView extends LinearLayout implements View.OnLongClickListener, View.OnClickListener
{
    String alarmId;
    String alarmCategory;

    TextView remarkView;

    private long alarmDuration;

    private boolean selected;

    protected AlarmItemView()
    {
        super(null);
    }

    private void refreshState()
    {
    }

    public void clearSelection()
    {
        selected = false;
        refreshState();
    }
    public String getAlarmCat(){
        return alarmCategory;
    }
    public long getAlarmDuration()
    {
        return alarmDuration;
    }

    public String getAlarmId()
    {
        return alarmId;
    }

    public void onClick(View v)
    {
        if (ManagedObject.selectionMode)
        {
            // Assigns and tests in one step: the flag is flipped first, so a row that is now
            // selected joins the shared set and one that is now unselected leaves it.
            if (selected = !selected)
                ManagedObject.selectedViews.add(this);
            else
            {
                ManagedObject.selectedViews.remove(this);
                // leave selection mode once nothing is selected
                ManagedObject.selectionMode = ManagedObject.selectedViews.size() != 0;
            }
            refreshState();
        }
    }

    public boolean onLongClick(View v)
    {
        // toggles selection mode
        if (ManagedObject.selectionMode = !ManagedObject.selectionMode)
        {
            // Entering the mode makes this row its first selection; leaving it clears the whole
            // shared set through ManagedObject.
            selected = true;
            ManagedObject.selectedViews.add(this);
        }
        else
            ManagedObject.clearSelection();
        refreshState();
        // Returning true consumes the long press, so no plain click fires for the same touch.
        return true;
    }

    public void setAlarmRemark(JSONArray jArray)
    {
        String remarkText = "";

        String content = remarkText +
                "<b>Remark :</b><br>";

        try {
            for (int i = 0; i < jArray.length(); i++) {
                // Each entry must carry the string keys u, t, c and txt; a missing key throws and
                // ends the loop.
                JSONObject obj = jArray.getJSONObject(i);
                content += "--------------------------<br>";
                content += "<b>" + obj.getString("u") + "</b> on " + obj.getString("t") + "<br>";
                // Newlines in the text become <br> because HTML rendering treats raw newlines as
                // plain whitespace.
                content += "<b>[" + obj.getString("c") + "] " + obj.getString("txt").replaceAll("\n", "<br>") + "</b><br>";
            }
        }

        catch (JSONException e) {
            // After a failure the text built so far is still shown below, including the entries
            // before the bad one and any lines of it already appended.
            e.printStackTrace();
        }

        // An empty array shows blank text instead of a lone header.
        if(jArray.length()==0){
            remarkView.setText(remarkText);
        } else {
            remarkView.setText(Html.fromHtml(content));
        }
    }
}
