/*
 * Holds two checkable filter lists: five fixed priority names, and alarm category groups loaded
 * from the JSON array saved under "data.alarm.cat.group". A Group constructor fills the priorities
 * first, then the category items, and only then ticks the items whose ids are in
 * "data.alarm.filter.saved", because ticking needs the items to be loaded already. Only the
 * resource-title constructor also restores the saved priority ticks. The save methods write the
 * ids of the currently ticked entries back through PrefsHelper as JSON array strings, under the
 * same keys the constructors read.
 */
package id.mit.ineom.m.android.model;

import android.content.Context;

import java.util.ArrayList;

import api.json.PrefsHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlarmGroup {

	/**
	 * One checkable entry. alarmGroupId is the value compared against the saved selection and
	 * written back when the selection is saved.
	 */
	public class Child {
		private String alarmGroupId;
		private String title;
		private boolean isChecked = false;

		public String getAlarmGroupId() {
			return alarmGroupId;
		}

		public String getTitle() {
			return title;
		}

		public boolean isChecked() {
			return isChecked;
		}

		public void setAlarmGroupId(String alarmGroupId) {
			this.alarmGroupId = alarmGroupId;
		}

		public void setIsChecked(boolean isChecked) {
			this.isChecked = isChecked;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}

	public class Group {
		private String title;

		/**
		 * Each name serves as both the id and the title, so saved priority selections must hold
		 * these exact strings.
		 */
		private final String[] arrayPriority = { "Platinum", "Gold", "Silver",
				"Bronze", "Diamond" };

		/**
		 * Kept so the save methods can reach preferences after the Group is built.
		 */
		private final Context context;

		private ArrayList<Child> priorities = new ArrayList<Child>();
		private ArrayList<Child> items = new ArrayList<Child>();

		/**
		 * Each block has its own try, so malformed priority JSON leaves all priorities unticked
		 * but does not stop the categories or the item selection from loading. A saved priority
		 * string that matches no name is ignored.
		 */
		public Group(Context context, int titleId) {
			title = context.getResources().getString(titleId);
			this.context = context;

			for (int i = 0; i < arrayPriority.length; i++) {
				Child child = new Child();
				child.setAlarmGroupId(arrayPriority[i]);
				child.setTitle(arrayPriority[i]);

				priorities.add(child);
			}

			String json = PrefsHelper.getString(context,
					"data.alarm.priority.filter.saved", null);
			if (json != null) {
				try {
					JSONArray jsonArraySelected = new JSONArray(json);
					for (int i = 0; i < jsonArraySelected.length(); i++) {
						String selected = jsonArraySelected.getString(i);
						for (int j = 0; j < priorities.size(); j++) {
							if (selected.equals(priorities.get(j)
									.getAlarmGroupId())) {
								priorities.get(j).setIsChecked(true);
								break;
							}
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			json = PrefsHelper.getString(context, "data.alarm.cat.group",
					null);
			if (json != null) {
				try {
					JSONArray jsonArray = new JSONArray(json);
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						Child child = new Child();
						child.setAlarmGroupId(jsonObject.getString("id"));
						child.setTitle(jsonObject.getString("name"));

						items.add(child);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			json = PrefsHelper.getString(context, "data.alarm.filter.saved", null);
			if (json != null) {
				try {
					JSONArray jsonArraySelected = new JSONArray(json);
					setSelectedIds(jsonArraySelected);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		/**
		 * Unlike the resource-title constructor, this one never reads
		 * "data.alarm.priority.filter.saved", so every priority starts unticked.
		 */
		public Group(Context context, String title) {
			this.title = title;
			this.context = context;

			for (int i = 0; i < arrayPriority.length; i++) {
				Child child = new Child();
				child.setAlarmGroupId(arrayPriority[i]);
				child.setTitle(arrayPriority[i]);

				priorities.add(child);
			}

			String json = PrefsHelper.getString(context,
					"data.alarm.cat.group", null);
			if (json != null) {
				try {
					JSONArray jsonArray = new JSONArray(json);
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						Child child = new Child();
						child.setAlarmGroupId(jsonObject.getString("id"));
						child.setTitle(jsonObject.getString("name"));

						items.add(child);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			// Runs after the items are loaded; run earlier, setSelectedIds would find no items to
			// tick.
			json = PrefsHelper.getString(context, "data.alarm.filter.saved", null);
			if (json != null) {
				try {
					JSONArray jsonArraySelected = new JSONArray(json);
					setSelectedIds(jsonArraySelected);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		public ArrayList<Child> getItems() {
			return items;
		}

		public ArrayList<Child> getPriorities() {
			return priorities;
		}

		/**
		 * Lists ids in items order, not the order they were saved in.
		 */
		public JSONArray getSelectedIds() {
			JSONArray ids = new JSONArray();
			for (int i = 0; i < items.size(); i++) {
				if (items.get(i).isChecked()) {
					ids.put(items.get(i).getAlarmGroupId());
				}
			}
			return ids;
		}

		public JSONArray getSelectedPriority() {
			JSONArray ids = new JSONArray();
			for (int i = 0; i < priorities.size(); i++) {
				if (priorities.get(i).isChecked()) {
					ids.put(priorities.get(i).getAlarmGroupId());
				}
			}
			return ids;
		}

		public String getTitle() {
			return title;
		}

		/**
		 * Replaces the saved item selection with exactly the currently ticked ids. An empty
		 * selection is stored as "[]".
		 */
		public void saveSelectedIdsToPreferences() {
			JSONArray selectedAlarmIds = getSelectedIds();
			PrefsHelper.putString2(context, "data.alarm.filter.saved",
					selectedAlarmIds.toString());
		}

		public void saveSelectedPriorityToPreferences() {
			JSONArray selectedIds = getSelectedPriority();
			PrefsHelper.putString2(context,
					"data.alarm.priority.filter.saved", selectedIds.toString());
		}

		public void setItems(ArrayList<Child> items) {
			this.items = items;
		}

		public void setPriorities(ArrayList<Child> priorities) {
			this.priorities = priorities;
		}

		/**
		 * Only ever ticks items and never unticks them, so items ticked earlier stay ticked. An id
		 * that matches no item is ignored, and an unreadable element is logged without stopping
		 * the loop.
		 */
		public void setSelectedIds(JSONArray ids) {
			for (int i = 0; i < ids.length(); i++) {
				for (int j = 0; j < items.size(); j++) {
					try {
						if (items.get(j).getAlarmGroupId()
								.equals(ids.getString(i))) {
							items.get(j).setIsChecked(true);
							break;
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}

		public void setTitle(String title) {
			this.title = title;
		}

	}
}
