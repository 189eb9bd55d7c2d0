/*
 * Holds the name, description, image drawable and inflated View for one ticket option in a task
 * list, with plain getters and setters and no logic; nothing here creates the View or drawable, so
 * each stays null until its setter is called.
 */
package id.mit.ineom.m.android.model;

import android.graphics.drawable.Drawable;
import android.view.View;

public class MyTaskCreateTicketItem {
	// Ticket View
	private View ticketView;
	private String ticketDescription;
	private Drawable ticketImage;
	private String ticketName;

	public String getTicketDescription() {
		return ticketDescription;
	}

	public Drawable getTicketImage() {
		return ticketImage;
	}

	public String getTicketName() {
		return ticketName;
	}

	public View getTicketView() {
		return ticketView;
	}

	public void setTicketDescription(String ticketDescription) {
		this.ticketDescription = ticketDescription;
	}

	public void setTicketImage(Drawable ticketImage) {
		this.ticketImage = ticketImage;
	}

	public void setTicketName(String ticketName) {
		this.ticketName = ticketName;
	}

	public void setTicketView(View ticketView) {
		this.ticketView = ticketView;
	}
}
