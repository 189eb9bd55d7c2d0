/*
 * Binds an already inflated view that holds a checkbox, a group icon and five text views for
 * ticket and assignee details. There is no inflate method here, so the caller supplies the view.
 * bind accepts any View as root because it stores contractView without a cast. It returns a filled
 * binding or throws an exception naming the first child id it cannot find.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ResourceIds;

/**
 * ViewBinding class for a selectable ticket item with assignee details.
 */
public final class TicketAssigneeItemBinding implements ViewBinding {
	
	
	/**
	 * A plain View rather than a layout subclass, so getRoot offers no layout-specific methods
	 * without a cast.
	 */
	private final View rootView;
	public final CheckBox checkboxItem;
	public final ImageView iconGroup;
	public final TextView assignee;
	public final TextView textAssigneeGroup;
	public final TextView date;
	public final TextView site;
	public final TextView ticketNumber;

	private TicketAssigneeItemBinding(
			View rootView,
			CheckBox checkboxItem,
			ImageView iconGroup,
			TextView assignee,
			TextView textAssigneeGroup,
			TextView date,
			TextView site,
			TextView ticketNumber) {
		this.rootView = rootView;
		this.checkboxItem = checkboxItem;
		this.iconGroup = iconGroup;
		this.assignee = assignee;
		this.textAssigneeGroup = textAssigneeGroup;
		this.date = date;
		this.site = site;
		this.ticketNumber = ticketNumber;
	}
	
	@Override
	public View getRoot() {
		return rootView;
	}

	public static TicketAssigneeItemBinding bind(View contractView) {
		int id;
		// Checks run in field order: the checkbox, the icon, then the five text views. If two
		// children are missing, the exception names the one that comes first in this order, such
		// as text_assignee before text_site.
		missingId:
		{
			id = ResourceIds.checkbox_item;
			CheckBox checkboxItem = (CheckBox) ViewBindings.findChildViewById(contractView, id);
			if (checkboxItem == null) {
				break missingId;
			}

			id = ResourceIds.image_iconGroup;
			ImageView iconGroup = (ImageView) ViewBindings.findChildViewById(contractView, id);
			if (iconGroup == null) {
				break missingId;
			}

			id = ResourceIds.text_assignee;
			TextView assignee = (TextView) ViewBindings.findChildViewById(contractView, id);
			if (assignee == null) {
				break missingId;
			}

			id = ResourceIds.text_assignee_group;
			TextView textAssigneeGroup = (TextView) ViewBindings.findChildViewById(contractView, id);
			if (textAssigneeGroup == null) {
				break missingId;
			}

			id = ResourceIds.text_date;
			TextView date = (TextView) ViewBindings.findChildViewById(contractView, id);
			if (date == null) {
				break missingId;
			}

			id = ResourceIds.text_site;
			TextView site = (TextView) ViewBindings.findChildViewById(contractView, id);
			if (site == null) {
				break missingId;
			}

			id = ResourceIds.text_ticketNumber;
			TextView ticketNumber = (TextView) ViewBindings.findChildViewById(contractView, id);
			if (ticketNumber == null) {
				break missingId;
			}

			// No root cast is made here, so this return cannot fail once all seven children are
			// found.
			return new TicketAssigneeItemBinding(contractView, checkboxItem, iconGroup, assignee, textAssigneeGroup, date, site, ticketNumber);
		}
		String missingId = contractView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: " + missingId);
	}
}
