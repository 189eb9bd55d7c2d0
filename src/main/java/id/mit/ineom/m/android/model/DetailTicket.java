/*
 * Ticket detail that carries the ticket's menu option names, detail lines, id, assignee, number
 * and type, and can be passed between Android components as a Parcelable. The two lists are
 * written first and the four strings after, and the Parcel constructor reads them back in the same
 * order. The ACTION_ constants are fixed action labels kept alongside the model.
 */
package id.mit.ineom.m.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DetailTicket implements Parcelable {
    /**
     * Starts as an empty list, so an object built with the empty constructor never returns null
     * here. The setter and the full constructor can still replace it with null.
     */
    private ArrayList<String> menuOptionName = new ArrayList<>();
    private ArrayList<String> ticketDetails = new ArrayList<>();
    private String ticketId;
    private String ticketAsignee;
    private String ticketNumber;
    private String ticketType;

    /**
     * Each action constant's value is its own label text, so editing the text changes the value
     * for every user of the constant.
     */
    public static final String ACTION_SHARE_COVER = "Share Cover";
    public static final String ACTION_COPY = "Copy";
    public static final String ACTION_OPEN_FORM = "Open Form";
    public static final String ACTION_SAVE = "Save";
    public static final String ACTION_REDISPATCH = "Redispatch";
    public static final String ACTION_CANCEL_TICKET = "Cancel Ticket";
    public static final String ACTION_CANCEL_FOLLOW_UP = "Cancel Follow up";
    public static final String ACTION_FOLLOW_UP = "Follow Up";
    public static final String ACTION_TAKE_OVER = "Take Over";
    public static final String ACTION_CHANGE_TT_STATUS = "Change TT Status";
    public static final String ACTION_TICKET_TIMELINE = "Ticket Timeline";
    public static final String ACTION_TASK_TIMELINE = "Task Timeline";
    public static final String ACTION_TASK_HISTORY = "Task History";
    public static final String ACTION_ADD_WORKINFO = "Add Work Info";
    public static final String ACTION_REQUEST_OFFLINE = "Request Offline";
    public static final String ACTION_REMOVE_OFFLINE = "Remove Offline";
    public static final String ACTION_SHOW_CONTENT = "Show Content";
    public static final String ACTION_TICKET_MAP = "Ticket Map";
    public static final String ACTION_VIEW_CODE = "View Code";

    public DetailTicket() {
    }

    public ArrayList<String> getMenuOptionName() {
        // Returns the stored list itself, so a caller adding or removing items changes this
        // ticket's options.
        return menuOptionName;
    }

    public String getTicketAsignee() {
        return ticketAsignee;
    }

    public ArrayList<String> getTicketDetails() {
        return ticketDetails;
    }

    public String getTicketId() {
        return ticketId;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public String getTicketType() {
        return ticketType;
    }

    public void setMenuOptionName(ArrayList<String> menuOptionName) {
        // Stores the caller's list reference, so later changes to that list show through this
        // object.
        this.menuOptionName = menuOptionName;
    }

    public void setTicketAsignee(String ticketAsignee) {
        this.ticketAsignee = ticketAsignee;
    }

    public void setTicketDetails(ArrayList<String> ticketDetails) {
        this.ticketDetails = ticketDetails;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both lists go first, then id, assignee, number and type. A null list written here reads
        // back as null from createStringArrayList.
        dest.writeStringList(menuOptionName);
        dest.writeStringList(ticketDetails);
        dest.writeString(ticketId);
        dest.writeString(ticketAsignee);
        dest.writeString(ticketNumber);
        dest.writeString(ticketType);
    }

    /**
     * The lists are kept by reference, with no copy taken.
     */
    public DetailTicket(ArrayList<String> menuOptionName, ArrayList<String> ticketDetails, String ticketId, String ticketAsignee, String ticketNumber, String ticketType) {
        new ArrayList<String>();
        this.menuOptionName = menuOptionName;
        this.ticketDetails = ticketDetails;
        this.ticketId = ticketId;
        this.ticketAsignee = ticketAsignee;
        this.ticketNumber = ticketNumber;
        this.ticketType = ticketType;
    }

    protected DetailTicket(Parcel in) {
        this.ticketDetails = new ArrayList<String>();
        // Mirrors writeToParcel's order. Reading a string before both lists are consumed would
        // shift every later field.
        this.menuOptionName = in.createStringArrayList();
        this.ticketDetails = in.createStringArrayList();
        this.ticketId = in.readString();
        this.ticketAsignee = in.readString();
        this.ticketNumber = in.readString();
        this.ticketType = in.readString();
    }

    /**
     * Android rebuilds instances through this CREATOR. newArray returns a typed array with every
     * slot null.
     */
    public static final Parcelable.Creator<DetailTicket> CREATOR = new Parcelable.Creator<DetailTicket>() {
        @Override
        public DetailTicket createFromParcel(Parcel source) {
            return new DetailTicket(source);
        }

        @Override
        public DetailTicket[] newArray(int size) {
            return new DetailTicket[size];
        }
    };
}
