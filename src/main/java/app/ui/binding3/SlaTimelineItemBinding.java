/*
 * Binds one row of the layout_sla_timeline_item layout, which holds two status icons and four text
 * views under a LinearLayout root. inflate builds the row and passes it to bind. bind looks up
 * each child by id in field order and either returns the filled binding or throws an exception
 * naming the first missing id.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ResourceIds;

/**
 * ViewBinding class for layout_sla_timeline_item.
 */
public final class SlaTimelineItemBinding implements ViewBinding {
	
	
	/**
	 * Both status icons are required fields, so a layout holding only one of them makes bind
	 * throw.
	 */
	private final LinearLayout rootView;
	public final ImageView iconStatusMet;
	public final ImageView iconStatusNotMet;
	public final TextView olaActor;
	public final TextView olaDuration;
	public final TextView olaName;
	public final TextView status;

	/**
	 * Private: instances come only from bind, which has already checked each argument for null.
	 */
	private SlaTimelineItemBinding(
			LinearLayout rootView,
			ImageView iconStatusMet,
			ImageView iconStatusNotMet,
			TextView olaActor,
			TextView olaDuration,
			TextView olaName,
			TextView status) {
		this.rootView = rootView;
		this.iconStatusMet = iconStatusMet;
		this.iconStatusNotMet = iconStatusNotMet;
		this.olaActor = olaActor;
		this.olaDuration = olaDuration;
		this.olaName = olaName;
		this.status = status;
	}
	
	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	public static SlaTimelineItemBinding bind(View contractView) {
		int id;
		missingId:
		{
			// Each step sets id before its lookup, so a break on null reports this view's id. The
			// casts assume each id names a widget of the declared type and throw
			// ClassCastException otherwise.
			id = ResourceIds.image_iconStatusMet;
			ImageView iconStatusMet = (ImageView) ViewBindings.findChildViewById(contractView, id);
			if (iconStatusMet == null) {
				break missingId;
			}

			id = ResourceIds.image_iconStatusNotMet;
			ImageView iconStatusNotMet = (ImageView) ViewBindings.findChildViewById(contractView, id);
			if (iconStatusNotMet == null) {
				break missingId;
			}

			id = ResourceIds.text_olaActor;
			TextView olaActor = (TextView) ViewBindings.findChildViewById(contractView, id);
			if (olaActor == null) {
				break missingId;
			}

			id = ResourceIds.text_olaDuration;
			TextView olaDuration = (TextView) ViewBindings.findChildViewById(contractView, id);
			if (olaDuration == null) {
				break missingId;
			}

			id = ResourceIds.text_olaName;
			TextView olaName = (TextView) ViewBindings.findChildViewById(contractView, id);
			if (olaName == null) {
				break missingId;
			}

			id = ResourceIds.text_status;
			TextView status = (TextView) ViewBindings.findChildViewById(contractView, id);
			if (status == null) {
				break missingId;
			}

			return new SlaTimelineItemBinding((LinearLayout) contractView, iconStatusMet, iconStatusNotMet, olaActor, olaDuration, olaName, status);
		}
		String missingId = contractView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: " + missingId);
	}

	public static SlaTimelineItemBinding inflate(LayoutInflater contractInflater, ViewGroup contractRoot, boolean attachToContractRoot) {
		// The parent is passed only so the inflater can build layout params for it. Attaching
		// happens in the addView below, so passing false leaves the row detached for the caller to
		// add.
		View view = contractInflater.inflate(LayoutIds.layout_sla_timeline_item, contractRoot, false);
		if (attachToContractRoot) {
			contractRoot.addView(view);
		}
		return bind(view);
	}
}
