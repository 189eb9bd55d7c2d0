/*
 * Models one site's alarm data parsed from compact JSON. AlarmSite builds its AlarmNE list from
 * the keyed "n" object and its AlarmAntenna list from the "at" array, and each AlarmNE builds its
 * AlarmItem list from the keyed "a" and "al" objects, so a JSON key becomes the child's id. Each
 * constructor catches its own JSONException and prints it, so a missing or badly typed key stops
 * that level's parsing and leaves later fields at their defaults. AlarmSite's counting, searching
 * and text methods walk every network element and then every alarm in it. The nested classes are
 * inner classes, so each instance needs an enclosing Alarm.
 */
package id.mit.ineom.m.android.model;

import id.mit.ineom.mobile.android.util.TextUtils2;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Alarm {

	/**
	 * Plain value holder whose values come only from the AlarmSite constructors, one instance per
	 * entry of the site's "at" array.
	 */
	public class AlarmAntenna {
		private int id;
		private String code;
		private String type;
		private double height;
		private int tilt;
		private int direction;
		private int sectorNumber;

		public AlarmAntenna(int id, String code, String type, double height,
				int tilt, int direction, int sectorNumber) {
			this.id = id;
			this.code = code;
			this.type = type;
			this.height = height;
			this.tilt = tilt;
			this.direction = direction;
			this.sectorNumber = sectorNumber;
		}

		public String getCode() {
			return code;
		}

		public int getDirection() {
			return direction;
		}

		public double getHeight() {
			return height;
		}

		public int getId() {
			return id;
		}

		public int getSectorNumber() {
			return sectorNumber;
		}

		public int getTilt() {
			return tilt;
		}

		public String getType() {
			return type;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public void setDirection(int direction) {
			this.direction = direction;
		}

		public void setHeight(double height) {
			this.height = height;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setSectorNumber(int sectorNumber) {
			this.sectorNumber = sectorNumber;
		}

		public void setTilt(int tilt) {
			this.tilt = tilt;
		}

		public void setType(String type) {
			this.type = type;
		}
	}

	/**
	 * One alarm under a network element; selected is screen state that no JSON key sets.
	 */
	public class AlarmItem {
		private String alarmId;
		private String alarmText;
		private String categoryId;
		private String category;
		private String source;
		private String timezone;
		private String startTime;
		private String clearedTime;
		private long duration;
		private JSONArray remarks;
		private boolean selected;
		private int cellId;
		private int cellAntenna;

		/**
		 * Required keys are read first and in order, so if one of them is missing, the catch skips
		 * every later key, the optional ones included. cellId and cellAntenna stay 0 when their
		 * key is absent or JSON null, while "cl" is tested only for presence.
		 */
		public AlarmItem(String alarmId, JSONObject json) {
			this.alarmId = alarmId;
			try {
				alarmText = json.getString("at");
				categoryId = json.getString("ci");
				category = json.getString("c");
				source = json.getString("src");
				timezone = json.getString("tz");
				startTime = json.getString("st");
				duration = json.getLong("d");
				if (json.has("cl")) {
					clearedTime = json.getString("cl");
				}

				if (json.has("cid") && !json.isNull("cid")) {
					cellId = json.getInt("cid");
				}

				if (json.has("cat") && !json.isNull("cat")) {
					cellAntenna = json.getInt("cat");
				}

				if (json.has("r")) {
					remarks = json.getJSONArray("r");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		public String getAlarmId() {
			return alarmId;
		}

		public String getAlarmText() {
			return alarmText;
		}

		public String getCategory() {
			return category;
		}

		public String getCategoryId() {
			return categoryId;
		}

		public int getCellAntenna() {
			return cellAntenna;
		}

		public int getCellId() {
			return cellId;
		}

		public String getClearedTime() {
			return clearedTime;
		}

		/**
		 * Builds a plain-text block for this alarm. Each remark adds its "u" line, its "t" line,
		 * then "c" and "txt" on one line. If a remark lacks a key, the lines already appended for
		 * it stay and the loop goes on with the next remark. The block always ends with a dashed
		 * separator line.
		 */
		public String getContextCopy() {
			String content = "[" + getCategory() + "] " + getAlarmText() + "\n";
			content += "SOURCE: " + getSource() + "\n";
			content += "START TIME: " + getStartTime() + " " + getTimezone()
					+ "\n";
			content += "DURATION: "
					+ TextUtils2.formatDuration(getDuration()) + "\n";

			JSONArray remarks = getR();
			if (remarks != null && remarks.length() > 0) {

				content += "[REMARK] \n";

				for (int i = 0; i < remarks.length(); i++) {
					try {
						JSONObject remark = remarks.getJSONObject(i);
						content += remark.getString("u") + "\n";
						content += remark.getString("t") + "\n";
						content += remark.getString("c") + " "
								+ remark.getString("txt") + "\n";
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			content += "------------------------------------\n";

			return content;
		}

		public long getDuration() {
			return duration;
		}

		/**
		 * Null when the JSON had no "r" key, which is why the counting methods in AlarmSite check
		 * for null before calling length().
		 */
		public JSONArray getR() {
			return remarks;
		}

		public String getSource() {
			return source;
		}

		public String getStartTime() {
			return startTime;
		}

		public String getTimezone() {
			return timezone;
		}

		public boolean isSelected() {
			return selected;
		}

		public void setAlarmId(String alarmId) {
			this.alarmId = alarmId;
		}

		public void setAlarmText(String alarmText) {
			this.alarmText = alarmText;
		}

		public void setCategory(String category) {
			this.category = category;
		}

		public void setCategoryId(String categoryId) {
			this.categoryId = categoryId;
		}

		public void setCellAntenna(int cellAntenna) {
			this.cellAntenna = cellAntenna;
		}

		public void setCellId(int cellId) {
			this.cellId = cellId;
		}

		public void setClearedTime(String clearedTime) {
			this.clearedTime = clearedTime;
		}

		public void setDuration(long duration) {
			this.duration = duration;
		}

		public void setR(JSONArray remarks) {
			this.remarks = remarks;
		}

		public void setSelected(boolean selected) {
			this.selected = selected;
		}

		public void setSource(String source) {
			this.source = source;
		}

		public void setStartTime(String startTime) {
			this.startTime = startTime;
		}

		public void setTimezone(String timezone) {
			this.timezone = timezone;
		}

	}

	/**
	 * A network element and the alarms raised on it, in the order they were parsed.
	 */
	public class AlarmNE {
		private String neId;
		private String neName;
		private String category;
		private String brand;
		private String moduleName;
		private String integrationDate;
		private ArrayList<AlarmItem> alarms = new ArrayList<AlarmItem>();

		/**
		 * "nm" and "c" are required; "br", "mn" and "bd" are optional. Alarms from "a" are added
		 * first and then those from "al", all into one list. A parse error partway through keeps
		 * only the alarms added before it.
		 */
		public AlarmNE(String neId, JSONObject json) {
			this.neId = neId;
			try {
				neName = json.getString("nm");
				category = json.getString("c");

				if (json.has("br"))
					brand = json.getString("br");

				if (json.has("mn"))
					moduleName = json.getString("mn");

				if (json.has("bd"))
					integrationDate = json.getString("bd");

				if (json.has("a")) {
					JSONObject jsonAlarms = json.getJSONObject("a");
					JSONArray names = jsonAlarms.names();
					for (int i = 0; i < names.length(); i++) {
						JSONObject jsonAlarm = jsonAlarms.getJSONObject(names
								.getString(i));
						AlarmItem alarmItem = new AlarmItem(
								names.getString(i), jsonAlarm);

						alarms.add(alarmItem);
					}
				}

				if (json.has("al")) {
					JSONObject jsonAlarms = json.getJSONObject("al");
					JSONArray names = jsonAlarms.names();
					for (int i = 0; i < names.length(); i++) {
						JSONObject jsonAlarm = jsonAlarms.getJSONObject(names
								.getString(i));
						AlarmItem alarmItem = new AlarmItem(
								names.getString(i), jsonAlarm);

						alarms.add(alarmItem);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		public ArrayList<AlarmItem> getAlarms() {
			return alarms;
		}

		public String getBrand() {
			return brand;
		}

		public String getCategory() {
			return category;
		}

		public String getContextCopy() {
			String content = "NE: " + getNeName() + "\n";
			content += "------------------------------------\n";

			return content;
		}

		public int getCountAlarmItem() {
			return alarms.size();
		}

		/**
		 * Counts alarms whose selected flag is set, e.g. 3 alarms with 1 selected give 1.
		 */
		public int getCountSelectedAlarmItem() {
			int selected = 0;
			for (int i = 0; i < getAlarms().size(); i++) {
				selected += getAlarms().get(i).isSelected() ? 1 : 0;
			}

			return selected;
		}

		public String getIntegrationDate() {
			return integrationDate;
		}

		public String getModuleName() {
			return moduleName;
		}

		public String getNeId() {
			return neId;
		}

		public String getNeName() {
			return neName;
		}

		/**
		 * Returns Long.MAX_VALUE when the list is empty. It also sorts the alarm list in place as
		 * a side effect, so calling it reorders what getAlarms returns: durations [300, 100] give
		 * 100, and the list becomes [100, 300].
		 */
		public long getSmallestAlarmDuration() {
			long duration = Long.MAX_VALUE;
			for (int i = 0; i < alarms.size(); i++) {
				duration = Math.min(duration, alarms.get(i).getDuration());
			}

			sortAlarmItemsByDuration();

			return duration;
		}

		public void setAlarms(ArrayList<AlarmItem> alarms) {
			this.alarms = alarms;
		}

		public void setBrand(String brand) {
			this.brand = brand;
		}

		public void setCategory(String category) {
			this.category = category;
		}

		public void setIntegrationDate(String integrationDate) {
			this.integrationDate = integrationDate;
		}

		public void setModuleName(String moduleName) {
			this.moduleName = moduleName;
		}

		public void setNeId(String neId) {
			this.neId = neId;
		}

		public void setNeName(String neName) {
			this.neName = neName;
		}

		/**
		 * Sorts ascending by swapping position i with every later, shorter alarm. Durations are
		 * re-read on each step because a swap changes what sits at i. For [5, 3, 1]: i=0 gives [3,
		 * 5, 1] and then [1, 5, 3]; i=1 gives [1, 3, 5]. Equal durations may change their relative
		 * order.
		 */
		public void sortAlarmItemsByDuration() {
			for (int i = 0; i < alarms.size() - 1; i++) {
				for (int j = i + 1; j < alarms.size(); j++) {
					long i1duration = alarms.get(i).getDuration();
					long i2duration = alarms.get(j).getDuration();
					if (i2duration < i1duration)
						Collections.swap(alarms, i, j);
				}
			}
		}
	}

	/**
	 * A site with its network elements and antennas. siteId is set only through setSiteId, and
	 * selected and selectedCount are screen state, not parsed.
	 */
	public class AlarmSite {
		private String siteId;
		private String siteCode;
		private String siteName;
		private String operator;
		private String priority;
		private String owner;
		private double latitude;
		private double longitude;
		private int flag;
		private int selectedCount;
		private boolean selected;

		private ArrayList<AlarmNE> networkElements = new ArrayList<AlarmNE>();
		private ArrayList<AlarmAntenna> antennas = new ArrayList<AlarmAntenna>();

		/**
		 * The key is a fallback site code, replaced by "cd" when present. If "cd" is missing, the
		 * key stays, but the catch skips every later field. Latitude and longitude stay 0. Every
		 * antenna needs an int "sn" here, so a null "sn" ends the antenna loop and keeps only the
		 * antennas added before it.
		 */
		public AlarmSite(String siteCodeKey, JSONObject json) {
			siteCode = siteCodeKey;
			try {
				siteCode = json.getString("cd");
				siteName = json.getString("nm");
				operator = json.getString("op");
				priority = json.getString("p");
				owner = json.getString("ow");
				flag = json.getInt("f1");

				JSONObject ne = json.getJSONObject("n");
				JSONArray keys = ne.names();
				for (int i = 0; i < keys.length(); i++) {
					JSONObject jsonNewNE = ne.getJSONObject(keys.getString(i));
					AlarmNE alarmNE = new AlarmNE(keys.getString(i), jsonNewNE);
					networkElements.add(alarmNE);
				}

				if (json.has("at")) {
					JSONArray jsonAntennas = json.getJSONArray("at");
					for (int i = 0; i < jsonAntennas.length(); i++) {
						JSONObject jsonAntenna = jsonAntennas.getJSONObject(i);
						AlarmAntenna newAntenna = new AlarmAntenna(
								jsonAntenna.getInt("id"),
								jsonAntenna.getString("cd"),
								jsonAntenna.getString("tp"),
								jsonAntenna.getDouble("hg"),
								jsonAntenna.getInt("tl"),
								jsonAntenna.getInt("dr"),
								jsonAntenna.getInt("sn"));
						antennas.add(newAntenna);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		/**
		 * Same parsing as the other constructor, plus coordinates. A missing or null "sn" becomes
		 * sector 0 instead of stopping the loop, because isNull is true for absent keys as well.
		 */
		public AlarmSite(String siteCodeKey, JSONObject json, double lat,
				double lon) {
			siteCode = siteCodeKey;
			latitude = lat;
			longitude = lon;

			try {
				siteCode = json.getString("cd");
				siteName = json.getString("nm");
				operator = json.getString("op");
				priority = json.getString("p");
				owner = json.getString("ow");
				flag = json.getInt("f1");

				JSONObject ne = json.getJSONObject("n");
				JSONArray keys = ne.names();
				for (int i = 0; i < keys.length(); i++) {
					JSONObject jsonNewNE = ne.getJSONObject(keys.getString(i));
					AlarmNE alarmNE = new AlarmNE(keys.getString(i), jsonNewNE);
					networkElements.add(alarmNE);
				}

				if (json.has("at")) {
					JSONArray jsonAntennas = json.getJSONArray("at");
					for (int i = 0; i < jsonAntennas.length(); i++) {
						JSONObject jsonAntenna = jsonAntennas.getJSONObject(i);

						int sectorNumber = 0;
						if (!jsonAntenna.isNull("sn")) {
							sectorNumber = jsonAntenna.getInt("sn");
						}

						AlarmAntenna newAntenna = new AlarmAntenna(
								jsonAntenna.getInt("id"),
								jsonAntenna.getString("cd"),
								jsonAntenna.getString("tp"),
								jsonAntenna.getDouble("hg"),
								jsonAntenna.getInt("tl"),
								jsonAntenna.getInt("dr"), sectorNumber);

						antennas.add(newAntenna);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		/**
		 * True if any alarm on any network element has this cellAntenna value. Alarms without
		 * "cat" hold 0, so asking for 0 also matches them.
		 */
		public boolean findContainsAntennaId(int cellAntennaId) {
			for (int i = 0; i < networkElements.size(); i++) {
				for (int j = 0; j < networkElements.get(i).getAlarms().size(); j++) {
					if (networkElements.get(i).getAlarms().get(j)
							.getCellAntenna() == cellAntennaId)
						return true;
				}
			}
			return false;
		}

		/**
		 * Returns this site when any of its alarms has the given id, and null otherwise, so a
		 * caller can tell which site holds an alarm. The break ends the inner loop, and the found
		 * test then ends the outer one.
		 */
		public AlarmSite getAlarmByAlarmId(String alarmId) {
			boolean found = false;
			for (int i = 0; i < getNes().size() && !found; i++) {
				for (int j = 0; j < getNes().get(i).getAlarms().size(); j++) {
					if (getNes().get(i).getAlarms().get(j).getAlarmId()
							.equals(alarmId)) {

						found = true;
						break;
					}
				}
			}

			if (!found)
				return null;

			return this;
		}

		/**
		 * Concatenates the site block, then for each network element its header followed by the
		 * blocks of its alarms, in list order.
		 */
		public String getAllContextCopy() {
			String content = getContextCopy();
			for (int i = 0; i < getNes().size(); i++) {
				content += getNes().get(i).getContextCopy();
				for (int j = 0; j < getNes().get(i).getAlarms().size(); j++) {
					content += getNes().get(i).getAlarms().get(j)
							.getContextCopy();
				}
			}

			return content;
		}

		public ArrayList<AlarmAntenna> getAntennas() {
			return antennas;
		}

		public String getContextCopy() {
			String content = "SITE [" + getOperator() + "] " + getSiteCode()
					+ " " + getSiteName() + "\n";
			content += "PRIORITY: " + getPriority() + "\n";
			content += "------------------------------------\n";

			return content;
		}

		public int getCountAlarmItem() {
			int count = 0;
			for (int i = 0; i < networkElements.size(); i++) {
				count += networkElements.get(i).getCountAlarmItem();
			}
			return count;
		}

		/**
		 * Counts remarks rather than alarm items: it adds up the lengths of the remark arrays and
		 * skips alarms with none, e.g. alarms with 2 and 0 remarks give 2.
		 */
		public int getCountAllAlarm() {
			int count = 0;
			for (int i = 0; i < networkElements.size(); i++) {
				for (int j = 0; j < networkElements.get(i).getAlarms().size(); j++) {
					if (networkElements.get(i).getAlarms().get(j).getR() != null)
						count += networkElements.get(i).getAlarms().get(j)
								.getR().length();
				}
			}

			return count;
		}

		/**
		 * Sums remark array lengths across all alarms; alarms with a null array add nothing.
		 */
		public int getCountRemark() {
			int count = 0;
			for (int i = 0; i < networkElements.size(); i++) {
				for (int j = 0; j < networkElements.get(i).getAlarms().size(); j++) {
					if (networkElements.get(i).getAlarms().get(j).getR() != null)
						count += networkElements.get(i).getAlarms().get(j)
								.getR().length();
				}
			}

			return count;
		}

		public int getCountSelectedAlarmItem() {
			int count = 0;
			for (int i = 0; i < networkElements.size(); i++) {
				for (int j = 0; j < networkElements.get(i).getAlarms().size(); j++) {
					count += networkElements.get(i).getAlarms().get(j)
							.isSelected() ? 1 : 0;
				}
			}
			return count;
		}

		public int getFlag() {
			return flag;
		}

		public double getLn() {
			return longitude;
		}

		public double getLt() {
			return latitude;
		}

		public ArrayList<AlarmNE> getNes() {
			return networkElements;
		}

		public String getOperator() {
			return operator;
		}

		public String getOwner() {
			return owner;
		}

		public String getPriority() {
			return priority;
		}

		public int getSelectedCount() {
			return selectedCount;
		}

		public String getSiteCode() {
			return siteCode;
		}

		public String getSiteId() {
			return siteId;
		}

		public String getSiteName() {
			return siteName;
		}

		/**
		 * Long.MAX_VALUE when there are no network elements or no alarms. Each call also sorts
		 * every network element's alarm list through AlarmNE.getSmallestAlarmDuration.
		 */
		public long getSmallestAlarmDuration() {
			long duration = Long.MAX_VALUE;
			for (int i = 0; i < networkElements.size(); i++) {
				duration = Math.min(duration, networkElements.get(i)
						.getSmallestAlarmDuration());
			}

			return duration;
		}

		/**
		 * False as soon as one alarm has a null or empty remark array. True when the site has no
		 * alarms at all.
		 */
		public boolean isAllAlarmRemarked() {
			boolean notRemarked = false;
			for (int i = 0; i < networkElements.size() && !notRemarked; i++) {
				for (int j = 0; j < networkElements.get(i).getAlarms().size(); j++) {
					if (networkElements.get(i).getAlarms().get(j).getR() == null
							|| networkElements.get(i).getAlarms().get(j)
									.getR().length() == 0) {
						notRemarked = true;
						break;
					}
				}
			}

			return !notRemarked;
		}

		/**
		 * True if any alarm's duration is below 1800: 1799 counts, 1800 does not. Checking stops
		 * at the first match.
		 */
		public boolean isBlinked() {
			boolean blinked = false;
			for (int i = 0; i < networkElements.size() && !blinked; i++) {
				for (int j = 0; j < networkElements.get(i).getAlarms().size(); j++) {
					if (networkElements.get(i).getAlarms().get(j).getDuration() < 1800) {
						blinked = true;
						break;
					}
				}
			}

			return blinked;
		}

		public boolean isSelected() {
			return selected;
		}

		public void setAntennas(ArrayList<AlarmAntenna> antennas) {
			this.antennas = antennas;
		}

		public void setFlag(int flag) {
			this.flag = flag;
		}

		public void setLn(double longitude) {
			this.longitude = longitude;
		}

		public void setLt(double latitude) {
			this.latitude = latitude;
		}

		public void setNes(ArrayList<AlarmNE> nes) {
			this.networkElements = nes;
		}

		public void setOperator(String operator) {
			this.operator = operator;
		}

		public void setOwner(String owner) {
			this.owner = owner;
		}

		public void setPriority(String priority) {
			this.priority = priority;
		}

		public void setSelected(boolean selected) {
			this.selected = selected;
		}

		/**
		 * Negative values are clamped, so -2 stores 0.
		 */
		public void setSelectedCount(int value) {
			if (value < 0)
				value = 0;
			this.selectedCount = value;
		}

		public void setSiteCode(String siteCode) {
			this.siteCode = siteCode;
		}

		public void setSiteId(String siteId) {
			this.siteId = siteId;
		}

		public void setSiteName(String siteName) {
			this.siteName = siteName;
		}

	}

}
