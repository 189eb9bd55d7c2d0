/*
 * Pairs a display label with an optional background resource id. The one-argument constructor
 * leaves the id null, and there is no no-argument constructor.
 */
package id.mit.ineom.m.android.model;

public class AdministrationStatus {
	private String label;
	/**
	 * Boxed Integer, so "no background" is null; unboxing it to int while null throws
	 * NullPointerException.
	 */
	private Integer bgResId;
	
	public Integer getBgResId() {
		return bgResId;
	}
	public String getLabel() {
		return label;
	}
	public void setBgResId(Integer bgResId) {
		this.bgResId = bgResId;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	
	public AdministrationStatus( String label ) {
		this.label = label;
	}
	public AdministrationStatus( Integer bgResId, String label ) {
		this.bgResId = bgResId;
		this.label   = label;
	}
}
