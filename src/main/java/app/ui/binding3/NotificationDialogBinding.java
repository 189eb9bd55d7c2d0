/*
 * Binds the dialog_notification layout, whose only required child is the OK button, into a typed
 * object; inflate creates the view tree and bind checks that the button is present under a
 * ConstraintLayout root.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ResourceIds;

/**
 * ViewBinding class for dialog_notification.
 */
public final class NotificationDialogBinding implements ViewBinding {
	
	
	private final ConstraintLayout rootView;
	public final AppCompatButton okButton;

	private NotificationDialogBinding(
			ConstraintLayout rootView,
			AppCompatButton okButton) {
		this.rootView = rootView;
		this.okButton = okButton;
	}
	
	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	public static NotificationDialogBinding bind(View contractView) {
		int id;
		// If the button lookup returns null, the break leaves id set to the button's resource id,
		// so the exception below names the missing view.
		missingId:
		{
			id = ResourceIds.button_ok;
			AppCompatButton okButton = (AppCompatButton) ViewBindings.findChildViewById(contractView, id);
			if (okButton == null) {
				break missingId;
			}

			return new NotificationDialogBinding((ConstraintLayout) contractView, okButton);
		}
		// getResourceName turns the numeric id into its package:type/name form for a readable
		// message.
		String missingId = contractView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: " + missingId);
	}

	public static NotificationDialogBinding inflate(LayoutInflater contractInflater, ViewGroup contractRoot, boolean attachToContractRoot) {
		View view = contractInflater.inflate(LayoutIds.dialog_notification, contractRoot, false);
		if (attachToContractRoot) {
			contractRoot.addView(view);
		}
		return bind(view);
	}
}
