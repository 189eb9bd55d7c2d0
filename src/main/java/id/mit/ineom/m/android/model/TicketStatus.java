package id.mit.ineom.m.android.model;

/**
 * A ticket status as the server lists it: ticketstatus_id and ticketstatus_name.
 */
public class TicketStatus {
	private int id;
	private String name;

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
}
