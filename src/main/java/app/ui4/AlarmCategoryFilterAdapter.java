/*
 * Backs an animated expandable list of alarm groups whose rows can be checked to filter alarms.
 * Each group row shows only its title. Each child row shows a title, a check drawable and a spacer
 * under the last child. The showPriorities flag decides whether every child lookup, count and save
 * uses a group's priorities or its items. Tapping a child flips its checked state, redraws the
 * check and saves the selections of every group. setGroups must be called before the list asks for
 * any count or view.
 */
package app.ui4;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import vellario.ui.ExpandableRowHolders;

import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.AlarmGroup;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;

import java.util.List;

public class AlarmCategoryFilterAdapter extends AnimatedExpandableListView.AnimatedAdapter implements View.OnClickListener {

	private final LayoutInflater inflater;
	private final Activity activity;
	/**
	 * Has no default; getGroupCount and every lookup read it directly, so it must be set through
	 * setGroups first.
	 */
	private List<AlarmGroup.Group> groups;
	/**
	 * These four fields hold only the most recently bound row and model; each bind overwrites
	 * them.
	 */
	private AlarmGroup.Group currentGroup;
	private AlarmGroup.Child currentChild;
	private ExpandableRowHolders.GroupRowHolder childHolder;
	private ExpandableRowHolders.ChildRowHolder groupHolder;
	/**
	 * Switching it through setShowPriorities changes which child list getChild,
	 * getRealChildrenCount, the spacer check and saveSelections all read.
	 */
	private boolean showPriorities = false;

	public AlarmCategoryFilterAdapter(Activity activity) {
		super();
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are plain positions even though hasStableIds reports true.
		return childPosition;
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		currentGroup = getGroup(groupPosition);
		if (convertView == null) {
			// The inner-class holder needs an outer ExpandableRowHolders instance to construct; it
			// is kept as the view tag so recycled rows skip the findViewById lookups.
			groupHolder = (new ExpandableRowHolders()).new ChildRowHolder();
			convertView = inflater.inflate(LayoutIds.activity_alarm_list_category_filter_group_item, parent, false);
			groupHolder.containerLayout = (LinearLayout) convertView.findViewById(ViewIds.alarm_list_category_filter_base_layout_group);
			groupHolder.labelView = (TextView) convertView.findViewById(ViewIds.alarm_list_category_filter_title);
			groupHolder.valueView = (TextView) convertView.findViewById(ViewIds.alarm_list_category_filter_description);
			convertView.setTag(groupHolder);
		}
		else {
			groupHolder = (ExpandableRowHolders.ChildRowHolder) convertView.getTag();
		}
		// Only the label is written here; valueView is looked up but left unchanged.
		groupHolder.labelView.setText(currentGroup.getTitle());
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public View getRealChildView(int groupPosition, int childPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		currentChild = getChild(groupPosition, childPosition);
		if (convertView == null) {
			childHolder = (new ExpandableRowHolders()).new GroupRowHolder();
			convertView = inflater.inflate(LayoutIds.activity_alarm_list_category_filter_child_item, parent, false);
			childHolder.containerLayout = (LinearLayout) convertView.findViewById(ViewIds.alarm_list_category_filter_base_layout);
			childHolder.rootView = convertView.findViewById(ViewIds.status_checked_child);
			childHolder.titleView = (TextView) convertView.findViewById(ViewIds.alarm_list_category_filter_title_child);
			childHolder.dividerView = convertView.findViewById(ViewIds.alarm_list_category_filter_space_layout);
			childHolder.rootView.setBackgroundResource(currentChild.isChecked() ? DrawableResources.check_status_on : DrawableResources.check_status_off);
			convertView.setTag(childHolder);
			// The listener is attached once per inflated row; onClick finds the model through the
			// container tag, which is refreshed on every bind.
			childHolder.containerLayout.setOnClickListener(this);
			setCheckBackground(childHolder.rootView, currentChild.isChecked());
		}
		else {
			childHolder = (ExpandableRowHolders.GroupRowHolder) convertView.getTag();
			// The check view is looked up again on reuse, then redrawn from the newly bound
			// child's state.
			childHolder.rootView = convertView.findViewById(ViewIds.status_checked_child);
			setCheckBackground(childHolder.rootView, currentChild.isChecked());
		}
		// the spacer is shown only below the last child of the group
		if ((showPriorities ? groups.get(groupPosition).getPriorities() : groups.get(groupPosition).getItems()).size() - 1 == childPosition) {
			// For a group with three children, size() - 1 is 2, so only childPosition 2 shows the
			// spacer.
			childHolder.dividerView.setVisibility(View.VISIBLE);
		}
		else {
			// A recycled row may have been the last child before, so the spacer has to be hidden
			// explicitly.
			childHolder.dividerView.setVisibility(View.GONE);
		}
		childHolder.titleView.setText(currentChild.getTitle());

		// The tag is replaced on every bind so that a tap on a recycled row toggles the child it
		// now shows.
		childHolder.containerLayout.setTag(currentChild);
		return convertView;
	}

	@Override
	public int getRealChildrenCount(int groupPosition) {
		List children = showPriorities ? groups.get(groupPosition).getPriorities() : groups.get(groupPosition).getItems();
		return children.size();
	}

	@Override
	public void onClick(View view) {
		// Only taps on a child container are handled, and only when it holds the check view.
		if (view.getId() == ViewIds.alarm_list_category_filter_base_layout) {
			View v = view.findViewById(ViewIds.status_checked_child);
			if (v != null) {
				AlarmGroup.Child child = (AlarmGroup.Child) view.getTag();
				// The model is flipped first so the redraw and the save that follow both see the
				// new state.
				child.setIsChecked(!child.isChecked());
				setCheckBackground(v, child.isChecked());
				saveSelections();
			}
		}
	}

	@Override
	public AlarmGroup.Child getChild(int groupPosition, int childPosition) {
		return (showPriorities ? groups.get(groupPosition).getPriorities() : groups.get(groupPosition).getItems()).get(childPosition);
	}

	@Override
	public AlarmGroup.Group getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	/**
	 * Saves every group, not just the changed one, using the preference method that matches the
	 * current mode.
	 */
	public void saveSelections() {
		for (int i = 0; i < groups.size(); i++) {
			if (showPriorities) {
				groups.get(i).saveSelectedPriorityToPreferences();
			}
			else {
				groups.get(i).saveSelectedIdsToPreferences();
			}
		}
	}

	public void setShowPriorities(boolean showPriorities) {
		this.showPriorities = showPriorities;
		// A full refresh makes the list re-read counts and children under the new mode.
		notifyDataSetChanged();
	}

	public void setCheckBackground(View view, boolean isChecked) {
		if (!isChecked) {
			view.setBackgroundResource(DrawableResources.check_status_off);

		}
		else {
			view.setBackgroundResource(DrawableResources.check_status_on);
		}
	}

	public void setGroups(List<AlarmGroup.Group> groups) {
		this.groups = groups;
	}

}
