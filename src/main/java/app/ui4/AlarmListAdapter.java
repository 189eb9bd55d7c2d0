/*
 * Shows alarm sites as an expandable list whose groups are sites and whose children are all alarms
 * of the site's NEs laid end to end, so a flat child position is mapped back to an NE and an alarm
 * by walking the NE sizes. setData must run before the list asks for counts, and setMenu before
 * the first long press, because both methods read those fields. A long press starts selection mode
 * and marks one alarm or every alarm of a site; the running count becomes the activity title and
 * feeds the copy and id export methods. While scrolling, a header outside the list mirrors the NE
 * header of the top visible row and is pushed up as the next header arrives.
 */
package app.ui4;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.res.ColorRes;

import vellario.ui.AlarmViewHolders;

import id.mit.ineom.m.android.NetworkElementInfo;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.model.Alarm;
import id.mit.ineom.m.android.AppLayoutResources;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;
import id.mit.ineom.mobile.android.util.TextUtils2;
import id.mit.ineom.mobile.android.util.DeviceUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter and also the list's long-click and scroll listener; setData registers it for both on the
 * list it is given.
 */
public class AlarmListAdapter extends AnimatedExpandableListView.AnimatedAdapter
  implements AdapterView.OnItemLongClickListener, AbsListView.OnScrollListener
{
  /**
   * Backing data shared by every method; it is null until setData runs, and most methods index
   * into it without a null check.
   */
  private List<Alarm.AlarmSite> sites;
  private final LayoutInflater inflater;
  private final Activity activity;
  private AlarmViewHolders.AlarmGroupHolder groupHolder;
  private AlarmViewHolders.AlarmChildHolder childHolder;
  /**
   * Scratch fields overwritten on every group or child view call, so they only describe the row
   * being built at that moment.
   */
  private Alarm.AlarmItem currentChild;
  private Alarm.AlarmSite currentGroup;
  /**
   * Number of selected alarms, kept by changeSelectedCount and setSelectedCount2 and not recounted
   * from the data.
   */
  private int selectedCount;
  private boolean selectionMode;
  private Menu menu;
  private AnimatedExpandableListView listView;
  private final LinearLayout stickyHeader;
  private LinearLayout stickyChild;
  private LinearLayout nextChildLayout;
  private View firstChild;
  private View secondChild;
  /**
   * True when the second visible row is a child row whose NE header is shown, meaning a new NE
   * starts right below the top row.
   */
  boolean nextChildVisible = false;
  /**
   * Height in pixels of the last NE header seen at the top; the header is shifted by how far the
   * top row's bottom falls below this.
   */
  int stickyHeight = 0;

  public AlarmListAdapter(Activity activity) {
    this.selectionMode = false;

    this.selectedCount = 0;

    this.activity = activity;
    this.inflater = LayoutInflater.from(activity);

    // Looked up in the activity's own layout, so the activity's content view must already hold
    // this view when the adapter is created.
    this.stickyHeader = ((LinearLayout)activity.findViewById(ViewIds.alarm_list_child_sticky_layout));
  }

  public int getSelectedCount()
  {
    return this.selectedCount;
  }

  /**
   * Walks sites, then NEs, then alarms, so ids come out in display order; an empty array means
   * nothing is selected.
   */
  public JSONArray getSelectedAlarmIds()
  {
    JSONArray arr = new JSONArray();
    for (int i = 0; i < this.sites.size(); i++) {
      for (int j = 0; j < this.sites.get(i).getNes().size(); j++) {
        for (int k = 0; k < this.sites.get(i).getNes().get(j).getAlarms().size(); k++) {
          if (this.sites.get(i).getNes().get(j).getAlarms().get(k).isSelected()) {
            arr.put(this.sites.get(i).getNes().get(j).getAlarms().get(k).getAlarmId());
          }
        }
      }
    }
    return arr;
  }

  /**
   * Joins copy text for each site and NE whose selected count is nonzero, followed by that NE's
   * selected alarms, so a site with no selection adds nothing, not even its own line.
   */
  public String getSelectedContent() {
    String res = "";
    for (int i = 0; i < this.sites.size(); i++) {
      if (this.sites.get(i).getCountSelectedAlarmItem() != 0) {
        res = res + this.sites.get(i).getContextCopy();
        for (int j = 0; j < this.sites.get(i).getNes().size(); j++) {
          if (this.sites.get(i).getNes().get(j).getCountSelectedAlarmItem() != 0) {
            res = res + this.sites.get(i).getNes().get(j).getContextCopy();
            for (int k = 0; k < this.sites.get(i).getNes().get(j).getAlarms().size(); k++) {
              if (this.sites.get(i).getNes().get(j).getAlarms().get(k).isSelected()) {
                res = res + this.sites.get(i).getNes().get(j).getAlarms().get(k).getContextCopy();
              }
            }
          }
        }
      }
    }
    return res;
  }

  /**
   * Parses the pattern in the device's default time zone; on a parse failure the value stays 0, so
   * a caller's elapsed-time difference is then measured from the epoch.
   */
  public long toEpochSeconds(String timeInString) {
    long epochSeconds = 0L;
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    try {
      Date date = formatter.parse(timeInString);
      epochSeconds = date.getTime() / 1000L;
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return epochSeconds;
  }

  public boolean isSelectionMode() {
    return this.selectionMode;
  }

  /**
   * Clears every alarm and site flag; the total count and selection mode are reset inside the site
   * loop, so they change only when at least one site exists.
   */
  public void clearSelection()
  {
    for (int i = 0; i < this.sites.size(); i++) {
      for (int j = 0; j < this.sites.get(i).getNes().size(); j++) {
        for (int k = 0; k < this.sites.get(i).getNes().get(j).getAlarms().size(); k++) {
          this.sites.get(i).getNes().get(j).getAlarms().get(k).setSelected(false);
        }
      }
      this.sites.get(i).setSelected(false);
      this.sites.get(i).setSelectedCount(0);
      setSelectedCount2(0);
      setSelectionMode(false);
    }
  }

  /**
   * The count moves only while an activity is present, and the new total replaces the activity
   * title, e.g. a third selection sets the title to "3".
   */
  public void changeSelectedCount(boolean selected) {
    if (this.activity != null) {
      if (selected)
        this.selectedCount += 1;
      else {
        this.selectedCount -= 1;
      }
      this.activity.setTitle(getSelectedCount() + "");
    }
  }

  public void setData(List<Alarm.AlarmSite> psites, AnimatedExpandableListView listView) {
    this.sites = psites;
    this.listView = listView;
    this.listView.setOnScrollListener(this);
    this.listView.setOnItemLongClickListener(this);
  }

  public void setMenu(Menu menu) {
    this.menu = menu;
  }

  public void setSelectedCount2(int count) {
    this.selectedCount = count;
  }

  /**
   * Selected rows get separate drawables for alarms and for anything else, and unselected rows
   * fall back to ripple drawables; nothing changes when context is null.
   */
  public void setItemBackground(Context context, View view, Object alarmObject, boolean isSelected) {
    if (context != null) {
      if (isSelected) {
        if ((alarmObject instanceof Alarm.AlarmItem))
          view.setBackgroundResource(DrawableResources.list_border_bottom_selected);
        else {
          view.setBackgroundResource(DrawableResources.list_border_bottom_selected_group);
        }
      }
      else if ((alarmObject instanceof Alarm.AlarmItem))
        view.setBackgroundResource(DrawableResources.ripple_list_grey);
      else {
        view.setBackgroundResource(DrawableResources.ripple_list);
      }

      // Padding is set again after the background change because a background drawable can replace
      // the view's padding; values are 16dp sideways and 8dp top and bottom.
      view.setPadding(
        DeviceUtils.dpToPixels(context, 16.0F),
        DeviceUtils.dpToPixels(context, 8.0F),
        DeviceUtils.dpToPixels(context, 16.0F),
        DeviceUtils.dpToPixels(context, 8.0F));
    }
  }

  public void setSelectionMode(boolean mode) {
    this.selectionMode = mode;
  }

  /**
   * Stores the remark array on alarms with a matching id; the break leaves only the innermost
   * loop, so the scan goes on through the remaining NEs and sites.
   */
  public void setItemRemarks(String alarmId, JSONArray remarkArray) {
    for (int i = 0; i < this.sites.size(); i++) {
      for (int j = 0; j < this.sites.get(i).getNes().size(); j++) {
        for (int k = 0; k < this.sites.get(i).getNes().get(j).getAlarms().size(); k++) {
          if (this.sites.get(i).getNes().get(j).getAlarms().get(k).getAlarmId().equals(alarmId)) {
            this.sites.get(i).getNes().get(j).getAlarms().get(k).setR(remarkArray);
            break;
          }
        }
      }
    }
  }

  /**
   * Ids are just positions within the group, matching getGroupId below.
   */
  @Override
  public long getChildId(int groupPosition, int childPosition) {
    return childPosition;
  }

  @Override
  public int getGroupCount() {
    return this.sites.size();
  }

  @Override
  public long getGroupId(int groupPosition) {
    return groupPosition;
  }

  @Override
  public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
    // A fresh row is inflated on every call and the passed view is not reused; if the group is
    // missing, the passed view is returned unchanged.
    this.currentGroup = getGroup(groupPosition);
    if (this.currentGroup != null) {
      this.groupHolder = new AlarmViewHolders().new AlarmGroupHolder();

      view = this.inflater.inflate(LayoutIds.activity_alarm_list_list_group_item, parent, false);

      this.groupHolder.baseGroupItem = ((LinearLayout)view.findViewById(ViewIds.alarm_list_base_group_item));
      this.groupHolder.notificationGroup = ((LinearLayout)view.findViewById(ViewIds.alarm_list_notification_group));
      this.groupHolder.alarmCount = ((TextView)view.findViewById(ViewIds.alarm_list_alarm_count));
      this.groupHolder.alarmTitle = ((TextView)view.findViewById(ViewIds.alarm_list_alarm_title));
      this.groupHolder.alarmTime = ((TextView)view.findViewById(ViewIds.alarm_list_alarm_time));
      this.groupHolder.alarmPriority = ((TextView)view.findViewById(ViewIds.alarm_list_alarm_priority));
      this.groupHolder.alarmOperator = ((TextView)view.findViewById(ViewIds.alarm_list_alarm_operator));
      this.groupHolder.noSelectedLabel = ((LinearLayout)view.findViewById(ViewIds.alarm_list_no_selected_label));
      this.groupHolder.selectedLabel = ((FrameLayout)view.findViewById(ViewIds.alarm_list_selected_label));
      this.groupHolder.selectedLabelText = ((TextView)view.findViewById(ViewIds.alarm_list_selected_label_text));
      this.groupHolder.selectedAllLabelText = ((TextView)view.findViewById(ViewIds.alarm_list_selected_all_label_text));
      this.groupHolder.indicator2g = ((TextView)view.findViewById(ViewIds.alarm_list_alarm_indicator_2g));
      this.groupHolder.indicator3g = ((TextView)view.findViewById(ViewIds.alarm_list_alarm_indicator_3g));
      this.groupHolder.indicator4g = ((TextView)view.findViewById(ViewIds.alarm_list_alarm_indicator_4g));

      // All three indicators start inactive, and the loop below switches on one per NE category
      // found, so a site with 2G and 4G NEs lights two of them.
      this.groupHolder.indicator2g.setBackgroundResource(DrawableResources.notification_status_alarm_list_deactive);
      this.groupHolder.indicator3g.setBackgroundResource(DrawableResources.notification_status_alarm_list_deactive);
      this.groupHolder.indicator4g.setBackgroundResource(DrawableResources.notification_status_alarm_list_deactive);

      int countAlarm = 0;
      int countRemark = 0;

      // Counts alarms and alarms carrying a remark array across all NEs of the site, for the
      // colour chosen after the loop.
      for (int i = 0; i < this.currentGroup.getNes().size(); i++) {
        String category = this.currentGroup.getNes().get(i).getCategory();
        switch (category) {
        case "RAN_2G":
          this.groupHolder.indicator2g.setBackgroundResource(DrawableResources.notification_status_alarm_list_active);
          break;
        case "RAN_3G":
          this.groupHolder.indicator3g.setBackgroundResource(DrawableResources.notification_status_alarm_list_active);
          break;
        case "RAN_4G":
          this.groupHolder.indicator4g.setBackgroundResource(DrawableResources.notification_status_alarm_list_active);
          break;
        default:
          break;
        }

        for (int j = 0; j < this.currentGroup.getNes().get(i).getAlarms().size(); j++) {
          if (this.currentGroup.getNes().get(i).getAlarms().get(j).getR() != null) {
            countRemark++;
          }

        }

        countAlarm += this.currentGroup.getNes().get(i).getAlarms().size();
      }

      // Every alarm remarked gives green, which also covers a site with no alarms since 0 equals
      // 0; e.g. 5 alarms with 2 remarks gives semi orange, and 5 with none gives the plain circle.
      if (countAlarm == countRemark)
        this.groupHolder.notificationGroup.setBackgroundResource(DrawableResources.notification_item_circle_green_child);
      else if ((countRemark > 0) && (countRemark < countAlarm))
        this.groupHolder.notificationGroup.setBackgroundResource(DrawableResources.notification_item_circle_semi_orange);
      else if (countRemark == 0) {
        this.groupHolder.notificationGroup.setBackgroundResource(DrawableResources.notification_item_circle);
      }
      this.groupHolder.alarmCount.setText(this.currentGroup.getCountAlarmItem() + "");
      // Together with the selected label text this reads as selected over total, such as "2/5",
      // while selection mode is on.
      this.groupHolder.selectedAllLabelText.setText("/" + this.currentGroup.getCountAlarmItem());

      this.groupHolder.alarmTitle.setText(this.currentGroup.getSiteCode() + " " + this.currentGroup.getSiteName());
      this.groupHolder.alarmPriority.setText(this.currentGroup.getPriority().toUpperCase());
      this.groupHolder.alarmOperator.setText(this.currentGroup.getOperator().toUpperCase());

      this.groupHolder.alarmTime.setText(TextUtils2.formatDuration(this.currentGroup.getSmallestAlarmDuration()) + " " + "ago");

      // Outside selection mode the selected label is hidden and reset to "0" so a new row never
      // shows a stale count.
      if (isSelectionMode()) {
        this.groupHolder.noSelectedLabel.setVisibility(View.GONE);
        this.groupHolder.selectedLabel.setVisibility(View.VISIBLE);
        this.groupHolder.selectedLabelText.setText(this.currentGroup.getCountSelectedAlarmItem() + "");
      } else {
        this.groupHolder.noSelectedLabel.setVisibility(View.VISIBLE);
        this.groupHolder.selectedLabel.setVisibility(View.GONE);
        this.groupHolder.selectedLabelText.setText("0");
      }
    }
    return view;
  }

  @Override
  public boolean hasStableIds()
  {
    return true;
  }

  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition) {
    return true;
  }

  @Override
  public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent)
  {
    // Both lookups use the flattened child position; the group is kept for the NE detail tag and
    // the selection check below.
    this.currentChild = getChild(groupPosition, childPosition);
    this.currentGroup = getGroup(groupPosition);
    if (this.currentChild != null) {
      this.childHolder = new AlarmViewHolders().new AlarmChildHolder();

      view = this.inflater.inflate(LayoutIds.activity_alarm_list_list_child_item, parent, false);

      this.childHolder.childBaseLayout = ((LinearLayout)view.findViewById(ViewIds.alarm_list_child_base_layout));

      this.childHolder.detailNe = ((LinearLayout)view.findViewById(ViewIds.alarm_list_detail_ne));
      this.childHolder.childContent = ((LinearLayout)view.findViewById(ViewIds.alarm_list_child_content));
      this.childHolder.childRemarkLayout = ((LinearLayout)view.findViewById(ViewIds.alarm_list_child_remark_layout));
      this.childHolder.neName = ((TextView)view.findViewById(ViewIds.alarm_list_child_ne_name));
      this.childHolder.neCategory = ((TextView)view.findViewById(ViewIds.alarm_list_child_ne_category));
      this.childHolder.alarmItemNumber = ((TextView)view.findViewById(ViewIds.alarm_list_alarm_item_number));
      this.childHolder.alarmItemTitle = ((TextView)view.findViewById(ViewIds.alarm_list_alarm_item_title));
      this.childHolder.alarmItemTime = ((TextView)view.findViewById(ViewIds.alarm_list_alarm_item_time));
      this.childHolder.alarmItemSource = ((TextView)view.findViewById(ViewIds.alarm_list_alarm_item_source));
      this.childHolder.alarmItemDuration = ((TextView)view.findViewById(ViewIds.alarm_list_alarm_item_duration));

      if (this.currentChild != null) {
        // Only the first alarm of each NE shows the NE header
        if (getAlarmIndex(groupPosition, childPosition) != 0) {
          this.childHolder.childBaseLayout.setVisibility(View.GONE);
        } else {
          // The site is stored as the tag so the click handler can read the site code without
          // holding the loop's scratch fields.
          this.childHolder.detailNe.setTag(this.currentGroup);
          this.childHolder.detailNe.setOnClickListener(new View.OnClickListener()
          {
            @Override
            public void onClick(View view) {
              Alarm.AlarmSite alarmSite = (Alarm.AlarmSite)view.getTag();
              if (alarmSite != null) {
                Intent intent = new Intent(AlarmListAdapter.this.activity, NetworkElementInfo.class);
                Bundle bundle = new Bundle();
                // The detail screen gets the site code under this key, the same key the sticky
                // header's click handler uses.
                bundle.putString("siteOperatorId", alarmSite.getSiteCode());
                intent.putExtras(bundle);
                AlarmListAdapter.this.activity.startActivity(intent);
              }
            }
          });
        }

        // getNeForChild repeats the same walk as getChild, so both name the NE that holds this
        // alarm.
        this.childHolder.childBaseLayout.requestDisallowInterceptTouchEvent(false);
        this.childHolder.neName.setText(getNeForChild(groupPosition, childPosition).getNeName());

        // Categories other than the three RAN values show "UN", just as the group view leaves its
        // indicators inactive for them.
        String category = getNeForChild(groupPosition, childPosition).getCategory();
        switch (category) {
        case "RAN_2G":
          this.childHolder.neCategory.setText("2G");
          break;
        case "RAN_3G":
          this.childHolder.neCategory.setText("3G");
          break;
        case "RAN_4G":
          this.childHolder.neCategory.setText("4G");
          break;
        default:
          this.childHolder.neCategory.setText("UN");
          break;
        }

        this.childHolder.alarmItemNumber.setText(this.currentChild.getCategory());
        this.childHolder.alarmItemTitle.setText(this.currentChild.getAlarmText());
        this.childHolder.alarmItemTime.setText(this.currentChild.getStartTime() + " " + this.currentChild.getTimezone());
        this.childHolder.alarmItemSource.setText(this.currentChild.getSource());
        this.childHolder.alarmItemDuration.setText(TextUtils2.formatDuration(this.currentChild.getDuration()));
        // Each remark object is read for the keys u, t, c and txt; one that lacks a key or fails
        // to parse is skipped with its trace printed, and the rest are still shown.
        JSONArray remarkArray = this.currentChild.getR();
        if ((remarkArray != null) && (remarkArray.length() > 0)) {
          for (int i = 0; i < remarkArray.length(); i++) {
            try {
              View remarkView = this.inflater.inflate(LayoutIds.activity_alarm_list_remark_item, this.childHolder.childRemarkLayout, false);
              JSONObject jsnObj = remarkArray.getJSONObject(i);

              TextView user_name = remarkView.findViewById(ViewIds.alarm_list_remark_user_name);
              TextView user_time = remarkView.findViewById(ViewIds.alarm_list_remark_user_time);
              TextView user_detail_time = remarkView.findViewById(ViewIds.alarm_list_remark_user_detail_time);
              TextView user_text = remarkView.findViewById(ViewIds.alarm_list_remark_user_text);

              user_name.setText(jsnObj.getString("u"));
              // Age of the remark in seconds, now minus its parsed time; a remark stamped 90
              // seconds ago is formatted from 90.
              user_time.setText(TextUtils2.formatDuration(System.currentTimeMillis() / 1000L - toEpochSeconds(jsnObj.getString("t"))));
              user_detail_time.setText(jsnObj.getString("t"));
              // The c value is shown in bold ahead of the txt value through the HTML conversion.
              user_text.setText(Html.fromHtml("<b>" + jsnObj.getString("c") + "</b> " + jsnObj.getString("txt")));

              // Remarks are inserted at their array index, so they appear in array order above any
              // views already in the layout.
              this.childHolder.childRemarkLayout.addView(remarkView, i);
            }
            catch (JSONException e) {
              e.printStackTrace();
            }
          }
        }
        else {
          // Rows without remarks hide the remark area completely rather than leave it empty.
          this.childHolder.childRemarkLayout.setVisibility(View.GONE);
        }

        // Only the selected state sets a background here; a fresh row keeps its inflated
        // background otherwise.
        if (this.currentChild.isSelected()) {
          setItemBackground(this.activity, this.childHolder.childContent, this.currentChild, true);
          if (this.currentGroup.isSelected()) {
          }
        }
      }
    }
    return view;
  }

  @Override
  public int getRealChildrenCount(int groupPosition) {
    int count = 0;
    for (int i = 0; i < this.sites.get(groupPosition).getNes().size(); i++) {
      count += this.sites.get(groupPosition).getNes().get(i).getAlarms().size();
    }
    return count;
  }

  @Override
  public boolean onItemLongClick(AdapterView<?> adapterView, View itemView, int position, long id) {
    // Once selection mode is on, a long press returns false and is not consumed, so it does not
    // start a second selection.
    if (!this.selectionMode) {
      if (this.activity != null) {
        // The kind of row pressed is told by which layout id it contains: child rows hold the
        // content layout, group rows hold the base group layout.
        LinearLayout childContent = itemView.findViewById(ViewIds.alarm_list_child_content);
        LinearLayout groupContent = itemView.findViewById(ViewIds.alarm_list_base_group_item);

        if (childContent != null) {
          changeSelectedCount(true);
          // The adapter view resolves the flat list position to the alarm object for child rows
          // and to the site for group rows.
          Alarm.AlarmItem alarmItem = (Alarm.AlarmItem)adapterView.getItemAtPosition(position);
          if (alarmItem != null) {
            setItemBackground(this.activity, childContent, alarmItem, true);
            alarmItem.setSelected(true);
          }
        }
        if ((childContent == null) && (groupContent != null)) {
          Alarm.AlarmSite alarmSite = (Alarm.AlarmSite)adapterView.getItemAtPosition(position);
          if (alarmSite != null) {
            alarmSite.setSelected(true);
            // The flat list position is converted to a packed position and its group index
            // extracted, so the pressed site expands to show the alarms just marked.
            this.listView.expandGroup(ExpandableListView.getPackedPositionGroup(this.listView.getExpandableListPosition(position)));
            // Every alarm of the site is marked and counted one by one, e.g. NEs with 3 and 2
            // alarms add 5 to both the site's count and the total.
            for (int i = 0; i < alarmSite.getNes().size(); i++) {
              for (int j = 0; j < alarmSite.getNes().get(i).getAlarms().size(); j++) {
                Alarm.AlarmItem alarmItem = alarmSite.getNes().get(i).getAlarms().get(j);
                alarmSite.setSelectedCount(alarmSite.getSelectedCount() + 1);
                alarmItem.setSelected(true);
                changeSelectedCount(true);
              }
            }
          }
        }
        ((BaseAdapter)this.listView.getAdapter()).notifyDataSetChanged();

        Window window = this.activity.getWindow();
        window.addFlags(-2147483648);
        // Status bar and toolbar turn grey while selection mode is on.
        window.setStatusBarColor(this.activity.getResources().getColor(ColorRes.grey_600));

        Toolbar toolbar = this.activity.findViewById(ViewIds.toolbar);
        if (toolbar != null) {
          toolbar.setBackgroundColor(this.activity.getResources().getColor(ColorRes.grey_600));
        }
      }

      // The normal menu is replaced by the selection menu; menu must have been set through setMenu
      // beforehand.
      this.menu.clear();
      this.activity.getMenuInflater().inflate(AppLayoutResources.activity_alarm_list_selected_layout, this.menu);

      setSelectionMode(true);
      return true;
    }
    return false;
  }

  @Override
  public void onScroll(AbsListView view, final int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    try {
      // The first two rows on screen drive the sticky header; any exception in this method, such
      // as fewer than two rows being on screen, is caught and the header keeps its last state.
      this.firstChild = view.getChildAt(0);
      this.secondChild = view.getChildAt(1);

      // Non-null only when the top row is an alarm row, because group rows do not contain this
      // layout.
      this.stickyChild = ((LinearLayout)this.firstChild.findViewById(ViewIds.alarm_list_child_base_layout));
      this.nextChildLayout = ((LinearLayout)this.secondChild.findViewById(ViewIds.alarm_list_child_base_layout));

      this.nextChildVisible = (this.nextChildLayout != null) && (this.nextChildLayout.getVisibility() == View.VISIBLE);

      if (this.stickyChild != null) {
        // These views live in the activity layout, outside the list, and hold the sticky copy of
        // the NE header.
        LinearLayout fixedDetailNe = this.activity.findViewById(ViewIds.alarm_list_detail_ne_fixed);
        TextView categoryFixed = this.activity.findViewById(ViewIds.alarm_list_child_ne_category_sticky);
        TextView nameFixed = this.activity.findViewById(ViewIds.alarm_list_child_ne_name_sticky);

        TextView category = this.firstChild.findViewById(ViewIds.alarm_list_child_ne_category);
        final TextView name = this.firstChild.findViewById(ViewIds.alarm_list_child_ne_name);

        // The listener is replaced on every scroll and keeps that scroll's first visible position,
        // so a click opens the site of the alarm that was on top at the last scroll.
        fixedDetailNe.setOnClickListener(new View.OnClickListener()
        {
          @Override
          public void onClick(View view) {
            Object obj = AlarmListAdapter.this.listView.getItemAtPosition(firstVisibleItem);
            if ((obj instanceof Alarm.AlarmItem)) {
              Alarm.AlarmItem alarmItem = (Alarm.AlarmItem)obj;
              Alarm.AlarmSite alarmSite = null;
              // The first site whose getAlarmByAlarmId returns non-null is used, and the loop
              // stops there.
              for (int i = 0; i < AlarmListAdapter.this.sites.size(); i++) {
                alarmSite = AlarmListAdapter.this.sites.get(i).getAlarmByAlarmId(alarmItem.getAlarmId());
                if (alarmSite != null) {
                  break;
                }
              }
              if (alarmSite != null) {
                Intent intent = new Intent(AlarmListAdapter.this.activity, NetworkElementInfo.class);
                Bundle bundle = new Bundle();
                bundle.putString("siteOperatorId", alarmSite.getSiteCode());
                intent.putExtras(bundle);
                AlarmListAdapter.this.activity.startActivity(intent);
              }
            }
          }
        });
        // The sticky header copies the text of the top row's NE header, even when that header view
        // is hidden on non-first alarms.
        categoryFixed.setText(category.getText().toString());
        nameFixed.setText(name.getText().toString());

        // When the top row itself shows its NE header, the sticky header is reset to rest and the
        // header height is measured for the push-up steps below.
        if (this.stickyChild.getVisibility() == View.VISIBLE) {
          this.stickyHeader.setTranslationY(0.0F);
          this.stickyHeader.setVisibility(View.VISIBLE);
          this.stickyHeight = this.stickyChild.getHeight();
          this.stickyChild.setTranslationY(0.0F);
        }

        // Push the sticky header up as the next NE header scrolls in
        if (this.nextChildVisible) {
          if (this.firstChild.getBottom() <= this.stickyHeight) {
            this.stickyHeader.setTranslationY(-(this.stickyHeight - this.firstChild.getBottom()));
          }

          if (this.firstChild.getBottom() > this.stickyHeight) {
            this.stickyHeader.setTranslationY(0.0F);
          }
        }
        // When the second row is not an alarm row, such as the next site's group row, the push-up
        // is measured from that row's top instead, e.g. height 120 and top 80 moves the header up
        // 40.
        if (this.nextChildLayout == null) {
          this.stickyHeader.setVisibility(View.VISIBLE);

          if (this.firstChild.getBottom() <= this.stickyHeight)
            this.stickyHeader.setTranslationY(-(this.stickyHeight - this.secondChild.getTop()));
          else
            this.stickyHeader.setTranslationY(0.0F);
        }
      }
      else {
        // A group row at the top hides the sticky header.
        this.stickyHeader.setVisibility(View.GONE);
      }
    } catch (Exception localException) {
    }
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState)
  {
  }

  /**
   * Returns false when there is no data or nothing selected; otherwise puts the joined selection
   * text on the system clipboard as plain text.
   */
  public boolean copySelectedToClipboard() {
    if ((this.sites != null) && (
      (getSelectedContent() != null) && !getSelectedContent().isEmpty())) {
      ClipboardManager clipboard = (ClipboardManager)this.activity.getSystemService("clipboard");
      ClipData clip = ClipData.newPlainText("Alarm List Content", getSelectedContent());
      clipboard.setPrimaryClip(clip);
      return true;
    }

    return false;
  }

  // Maps a flat child position of a site to an alarm of one of its NEs
  @Override
  public Alarm.AlarmItem getChild(int groupPosition, int childPosition)
  {
    // Returns null when there are no sites or the position runs past the last NE's alarms.
    if (this.sites.size() > 0) {
      int nesCountPos = this.sites.get(groupPosition).getNes().size();
      int cumulativeCount = 0;
      for (int i = 0; i < nesCountPos; i++) {
        // Each pass subtracts the previous NE's size before taking this NE's size. With NEs of 3 and 2
        // alarms, child 4 stays 4 on the first pass (4 < 3 fails) and becomes 1 on the second (1 <
        // 2), giving alarm 1 of the second NE.
        childPosition -= cumulativeCount;
        cumulativeCount = this.sites.get(groupPosition).getNes().get(i).getAlarms().size();
        int alarmPosition;
        if (childPosition < cumulativeCount) {
          alarmPosition = childPosition >= this.sites.get(groupPosition).getNes().get(i).getAlarms().size() ? this.sites.get(groupPosition).getNes().get(i).getAlarms().size() - 1 : childPosition;

          return this.sites.get(groupPosition).getNes().get(i).getAlarms().get(alarmPosition);
        }
      }
    }
    return null;
  }

  /**
   * Gives the alarm's index inside its own NE, so 0 marks the first alarm that shows the NE
   * header; with NEs of 3 and 2 alarms, child 3 gives 0.
   */
  public int getAlarmIndex(int groupPosition, int childPosition) {
    int nesCountPos = this.sites.get(groupPosition).getNes().size();
    int cumulativeCount = 0;
    for (int i = 0; i < nesCountPos; i++) {
      childPosition -= cumulativeCount;
      cumulativeCount = this.sites.get(groupPosition).getNes().get(i).getAlarms().size();
      if (childPosition < cumulativeCount) {
        return childPosition;
      }
    }
    // A position past every NE returns what is left after subtracting all but the last NE's size.
    return childPosition;
  }

  @Override
  public Alarm.AlarmSite getGroup(int groupposition)
  {
    // Returns null only when the list is empty; an out-of-range index on a non-empty list is
    // passed to the list as is.
    if (this.sites.size() > 0) {
      return this.sites.get(groupposition);
    }
    return null;
  }

  /**
   * Same walk as getChild but returns the NE itself, or null when the position is past every NE.
   */
  public Alarm.AlarmNE getNeForChild(int groupPosition, int childPosition) {
    int nesCountPos = this.sites.get(groupPosition).getNes().size();
    int cumulativeCount = 0;
    for (int i = 0; i < nesCountPos; i++) {
      childPosition -= cumulativeCount;
      cumulativeCount = this.sites.get(groupPosition).getNes().get(i).getAlarms().size();
      if (childPosition < cumulativeCount) {
        return this.sites.get(groupPosition).getNes().get(i);
      }

    }

    return null;
  }
}
