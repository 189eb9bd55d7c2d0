/*
 * Plain mutable holder for the data of one timeline entry, with a getter and setter per field and
 * no parsing or checks. Setters store their argument as given, and getters return that same
 * object. The JSONArray and View are therefore shared with the caller, not copied.
 */
package id.mit.ineom.m.android.model;

import android.view.View;

import org.json.JSONArray;

public class OSTicketTimeline {
	private String 		title;
	private String 		duration;
	private String 		note;
	private String 		icon;
	private String 		type;
	private int 		orientation;
	/**
	 * Stored as passed, so later edits to the caller's JSONArray show up here too.
	 */
	private JSONArray	attachment;
	/**
	 * isLatest, isOldest and isSingle start false and change only through their setters. Nothing
	 * here keeps them consistent with each other.
	 */
	private boolean		isLatest = false;
	private boolean 	isOldest = false;
    private boolean     isSingle = false;

	private String 		userName;
	private String 		userRole;
	/**
	 * udpateDate is held as text; no date parsing happens in this class.
	 */
	private String 		udpateDate;

	/**
	 * Holding the View keeps it, and the Context it references, reachable for as long as this
	 * entry is.
	 */
	private View 		timelineView;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
	
	public int getOrientation() {
		return orientation;
	}
	
	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}
	
	public boolean isLatest() {
		return isLatest;
	}
	
	public void setLatest(boolean latest) {
		isLatest = latest;
	}
	
	public boolean isOldest() {
		return isOldest;
	}
	
	public void setOldest(boolean oldest) {
		isOldest = oldest;
	}

    public boolean isSingle() {
        return isSingle;
    }

    public void setSingle(boolean single) {
        isSingle = single;
    }

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserRole() {
		return userRole;
	}

	public void setUserRole(String userRole) {
		this.userRole = userRole;
	}

	public String getUdpateDate() {
		return udpateDate;
	}

	public void setUdpateDate(String udpateDate) {
		this.udpateDate = udpateDate;
	}

	public JSONArray getAttachment() {
		return attachment;
	}

	public void setAttachment(JSONArray attachment) {
		this.attachment = attachment;
	}

	public View getTimelineView() {
		return timelineView;
	}

	public void setTimelineView(View timelineView) {
		this.timelineView = timelineView;
	}
}
