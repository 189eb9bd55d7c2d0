/*
 * Holds one administration record: an id, type, cluster, creation date and label, plus three lists
 * of status badges, tags and detail rows. The lists start empty and are exposed directly, so
 * callers fill them in place or swap them through the setters.
 */
package id.mit.ineom.m.android.model;

import java.util.ArrayList;

public class AdministrationItem {
	/**
	 * Status name strings; the item's own status field is a list of AdministrationStatus objects,
	 * not one of these strings.
	 */
	public static final String STATUS_NEW = "NEW";
	public static final String STATUS_PROPOSED = "PROPOSED";
	public static final String STATUS_APPROVED = "APPROVED";
	
	/**
	 * The "boq" and "kpi" string constants; nothing in this class checks the type against them.
	 */
	public static final String ADMINISTRATION_BOQ = "boq";
	public static final String ADMINISTRATION_KPI = "kpi";
	
	private int id;
	private String type;
	private String cluster;
	private String createdDate;
	private String label;
	/**
	 * Starts empty, not null. A setter replaces the reference, and passing null makes the matching
	 * getter return null.
	 */
	private ArrayList< AdministrationStatus > status = new ArrayList< AdministrationStatus >();
	private ArrayList< AdministrationTag > tags = new ArrayList< AdministrationTag >();
	private ArrayList< AdministrationDetail > details = new ArrayList< AdministrationDetail >();
	
	public String getCluster() {
		return cluster;
	}
	public String getCreatedDate() {
		return createdDate;
	}
	public ArrayList< AdministrationDetail > getDetails() {
		return details;
	}
	
	public int getId() {
		return id;
	}
	public String getLabel() {
		return label;
	}
	public ArrayList< AdministrationStatus > getStatus() {
		return status;
	}
	public ArrayList< AdministrationTag > getTags() {
		return tags;
	}
	public String getType() {
		return type;
	}
	public void setCluster(String cluster) {
		this.cluster = cluster;
	}
	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}
	public void setDetails(ArrayList<AdministrationDetail> details) {
		this.details = details;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public void setStatus(ArrayList<AdministrationStatus> status) {
		this.status = status;
	}
	public void setTags(ArrayList<AdministrationTag> tags) {
		this.tags = tags;
	}
	public void setType(String type) {
		this.type = type;
	}
}
