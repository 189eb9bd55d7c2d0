/*
 * Holds a tag label with optional icon and background resource ids. The three constructors each
 * set their fields directly rather than delegating, and any id they do not take stays null.
 */
package id.mit.ineom.m.android.model;

public class AdministrationTag {
	/**
	 * Boxed Integers, so an absent id is null; unboxing a null one to int throws
	 * NullPointerException.
	 */
	private Integer iconResId;
	private Integer bgResId;
	private String label;
	
	public Integer getBgResId() {
		return bgResId;
	}
	public Integer getIconResId() {
		return iconResId;
	}
	public String getLabel() {
		return label;
	}
	public void setBgResId(Integer bgResId) {
		this.bgResId = bgResId;
	}
	public void setIconResId(Integer iconResId) {
		this.iconResId = iconResId;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	
	public AdministrationTag( String label ) {
		this.label = label;
	}
	
	public AdministrationTag( Integer iconResId, String label ) {
		this.iconResId = iconResId;
		this.label = label;
	}
	
	public AdministrationTag( Integer iconResId, Integer bgResId, String label ) {
		this.iconResId = iconResId;
		this.bgResId = bgResId;
		this.label = label;
	}
}
