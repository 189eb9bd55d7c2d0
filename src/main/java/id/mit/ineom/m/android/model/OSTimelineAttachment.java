/*
 * Plain mutable holder describing one attachment, with one getter and setter per field. It applies
 * no checks and no defaults beyond Java's (null, 0, false).
 */
package id.mit.ineom.m.android.model;

public class OSTimelineAttachment {
	private String name;
	private String type;
	private String mimeType;
	private String key;
	private int displayOrientation;
	/**
	 * Independent of OSTicketTimeline's own isSingle flag; setting one leaves the other unchanged.
	 */
	private boolean isSingle;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getMimeType() {
		return mimeType;
	}

	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public int getDisplayOrientation() {
		return displayOrientation;
	}

	public void setDisplayOrientation(int displayOrientation) {
		this.displayOrientation = displayOrientation;
	}

	public boolean isSingle() {
		return isSingle;
	}

	public void setSingle(boolean single) {
		isSingle = single;
	}
}
