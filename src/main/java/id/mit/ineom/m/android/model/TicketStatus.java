package id.mit.ineom.m.android.model;

/**
 * A ticket status as the server lists it: ticketstatus_id and ticketstatus_name (work info statuses
 * also carry a code).
 */
public class TicketStatus {
	private int id;
	private String name;
	private String code;

	public int getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
}
