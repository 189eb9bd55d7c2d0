/*
 * Adapts a list of AlarmNE groups, each holding AlarmItem children, for an
 * AnimatedExpandableListView. Each group row shows its name plus a brand and category label when
 * present, and each child row shows alarm times, source, duration and the remarks held in a JSON
 * array. setData must run before the list asks for counts, because groups stays null until then
 * and getGroupCount calls groups.size(). Every getGroupView and getRealChildView call inflates a
 * fresh row and ignores the recycled convertView. Both calls also overwrite the shared holder and
 * current-item fields, so those fields only hold the most recently bound row.
 */
package app.ui4;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import vellario.ui.AlarmViewHolders;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.Alarm.AlarmItem;
import id.mit.ineom.m.android.model.Alarm.AlarmNE;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;
import id.mit.ineom.mobile.android.util.TextUtils2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlarmListAdapter2 extends AnimatedExpandableListView.AnimatedAdapter
{
    private final Activity activity;
    private final LayoutInflater inflater;
    /**
     * Held by reference from setData, so later changes to the caller's list show up here once the
     * list redraws.
     */
    private List<AlarmNE> groups;
    private AnimatedExpandableListView listView;

    private AlarmViewHolders.AlarmChildHolder childHolder;
    private AlarmViewHolders.AlarmGroupHolder groupHolder;
    private AlarmItem currentChild;
    private AlarmNE currentGroup;

    public AlarmListAdapter2 (Activity act)
    {
        activity = act;
        inflater = LayoutInflater.from(act);
    }

    /**
     * Ids are plain positions, which is what the hasStableIds answer of true below is based on.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        return childPosition;
    }

    @Override
    public int getGroupCount()
    {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        return groupPosition;
    }

    @Override
    public View getGroupView (int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        currentGroup = getGroup(groupPosition);

        if(currentGroup != null)
        {
            // The inner holder class needs an enclosing AlarmViewHolders instance. The holder is
            // only kept in the field and is never attached to the view as a tag.
            groupHolder = new AlarmViewHolders().new AlarmGroupHolder();

            convertView = inflater.inflate(LayoutIds.activity_map_list_group_item, parent, false);
            groupHolder.baseLayout = (LinearLayout)convertView.findViewById(ViewIds.alarm_list_child_base_layout);
            groupHolder.neName = (TextView)convertView.findViewById(ViewIds.alarm_list_child_ne_name);
            groupHolder.category = (TextView)convertView.findViewById(ViewIds.alarm_list_alarm_ne_category);
            groupHolder.brand = (TextView)convertView.findViewById(ViewIds.alarm_list_alarm_ne_brand);
            // Both labels are hidden first, so only a non-null brand or category makes one appear.
            groupHolder.brand.setVisibility(View.GONE);
            groupHolder.category.setVisibility(View.GONE);

            if(currentGroup.getBrand()!=null)
            {
                groupHolder.brand.setText(currentGroup.getBrand().toUpperCase());
                groupHolder.brand.setVisibility(View.VISIBLE);
            }
            if(currentGroup.getCategory()!=null)
            {
                // An uppercased category loses its "RAN_" prefix; for example "ran_4g" becomes
                // "RAN_4G" and then "4G".
                groupHolder.category.setText(currentGroup.getCategory().toUpperCase().replace("RAN_",""));
                groupHolder.category.setVisibility(View.VISIBLE);
            }

            groupHolder.neName.setText(currentGroup.getNeName());
        }
        // When getGroup returns null, the convertView passed in is returned unchanged, and it may
        // be null.
        return convertView;

    }

    @Override
    public boolean hasStableIds()
    {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return true;
    }

    @Override
    public View getRealChildView (int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {
        currentChild = getChild(groupPosition, childPosition);
        currentGroup = getGroup(groupPosition);

        if(currentChild!=null){
            childHolder = new AlarmViewHolders().new AlarmChildHolder();

            convertView = inflater.inflate(LayoutIds.activity_map_list_child_item, parent, false);
            childHolder.content = (LinearLayout) convertView.findViewById(ViewIds.alarm_list_child_content);
            childHolder.remarkLayout = (LinearLayout) convertView.findViewById(ViewIds.alarm_list_child_remark_layout);
            childHolder.number = (TextView) convertView.findViewById(ViewIds.alarm_list_alarm_item_number);
            childHolder.title = (TextView) convertView.findViewById(ViewIds.alarm_list_alarm_item_title);
            childHolder.time = convertView.findViewById(ViewIds.alarm_list_alarm_item_time);
            childHolder.source = (TextView) convertView.findViewById(ViewIds.alarm_list_alarm_item_source);
            childHolder.duration = (TextView) convertView.findViewById(ViewIds.alarm_list_alarm_item_duration);
            childHolder.clearedTime = (TextView) convertView.findViewById(ViewIds.alarm_list_alarm_item_clearedtime);

            if(currentChild != null)
            {
                // The literal text "null" counts as no category, so both it and a real null show
                // "UKN".
                if(currentChild.getCategory()!=null && !currentChild.getCategory().equals("null"))
                    childHolder.number.setText(currentChild.getCategory());
                else
                    childHolder.number.setText("UKN");

                // Hidden by default so the cleared time appears only for an alarm that has one,
                // with the timezone appended.
                childHolder.clearedTime.setVisibility(View.GONE);
                if(currentChild.getClearedTime()!=null)
                {
                    childHolder.clearedTime.setVisibility(View.VISIBLE);
                    childHolder.clearedTime.setText(currentChild.getClearedTime() + " " + currentChild.getTimezone());
                }

                childHolder.title.setText(currentChild.getAlarmText());
                childHolder.time.setText(currentChild.getStartTime() + " " + currentChild.getTimezone());
                childHolder.source.setText(currentChild.getSource());
                childHolder.duration.setText(TextUtils2.formatDuration(currentChild.getDuration()));

                JSONArray remarks = currentChild.getR(); //json array of remarks
                // Each remark object adds one inflated row to remarkLayout; an empty or null array
                // hides the whole container instead.
                if (remarks != null && remarks.length() > 0){
                    for (int i = 0; i < remarks.length(); i++){
                        try {
                            //inflate layout comment for each item and add into parent
                            View commentLayout = inflater.inflate(LayoutIds.activity_alarm_list_remark_item, childHolder.remarkLayout, false);
                            JSONObject obj = remarks.getJSONObject(i);
                            TextView name = commentLayout.findViewById(ViewIds.alarm_list_remark_user_name);
                            TextView time = commentLayout.findViewById(ViewIds.alarm_list_remark_user_time);
                            TextView detailTime = commentLayout.findViewById(ViewIds.alarm_list_remark_user_detail_time);
                            TextView comment = commentLayout.findViewById(ViewIds.alarm_list_remark_user_text);
                            name.setText(obj.getString("u"));
                            // The elapsed seconds are the current epoch seconds minus the parsed
                            // remark time. For example, now 1000100 minus a remark at 1000000
                            // gives 100, which goes to formatDuration. If parsing fails,
                            // toEpochSeconds gives 0, so the full current epoch seconds are passed
                            // on.
                            time.setText(TextUtils2.formatDuration(System.currentTimeMillis()/1000 - toEpochSeconds(obj.getString("t"))));
                            detailTime.setText(obj.getString("t"));

                            // Field "c" is rendered bold and followed by field "txt".
                            // Html.fromHtml also interprets any markup inside either value.
                            comment.setText(Html.fromHtml("<b>"+obj.getString("c")+"</b> "+obj.getString("txt")));
                            // Inserting at index i keeps the remark rows in array order.
                            childHolder.remarkLayout.addView(commentLayout, i);

                        } catch (JSONException e) {
                            // A malformed remark is logged and the loop goes on to the next index.
                            e.printStackTrace();
                        }

                    }
                }
                else{
                    childHolder.remarkLayout.setVisibility(View.GONE);
                }
            }
        }
        return convertView;
    }

    @Override
    public int getRealChildrenCount(int groupPosition)
    {
        // Reads the group's alarm list directly, with no empty-list guard like the one in
        // getChild.
        return groups.get(groupPosition).getAlarms().size();
    }

    @Override
    public AlarmItem getChild(int groupPosition, int childPosition)
    {
        // Returns null when there are no groups or the child index is past the alarm list;
        // getRealChildView then skips binding and returns convertView as given.
        if(groups.size() > 0){
            if(childPosition < groups.get(groupPosition).getAlarms().size()){
                return groups.get(groupPosition).getAlarms().get(childPosition);
            }else{
                return null;
            }
        }else return null;
    }

    @Override
    public AlarmNE getGroup(int groupPosition)
    {
        // Returns null only when the list is empty.
        if(groups.size() > 0){
            return groups.get(groupPosition);
        }else return null;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone and returns whole epoch
     * seconds, with the milliseconds truncated. Text that does not parse is logged and yields 0.
     */
    public long toEpochSeconds(String dateStr)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = sdf.parse(dateStr);
            return date.getTime()/1000;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Replaces the backing list and list view together; any notify call must be made by the
     * caller.
     */
    public void setData(List<AlarmNE> groups, AnimatedExpandableListView listView)
    {
        this.groups = groups;
        this.listView = listView;
    }
}
