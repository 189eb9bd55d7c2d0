/*
 * Holds the inflated asset photo config layout in one object, with a final field for each required
 * child view so callers can reach views without repeated lookups. Control enters through inflate,
 * which builds the view tree and passes it to bind, or straight through bind when the tree already
 * exists. bind looks up twenty-one child ids in a fixed order, stops at the first one that is
 * absent and throws naming it. Otherwise it hands the root and every found view to the private
 * constructor, and getRoot then returns the root CoordinatorLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * A view binding for the {@code fragment_asset_photo_config.xml} layout.
 */
public final class AssetPhotoConfigBinding implements ViewBinding {

	/**
	 * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
	 * CoordinatorLayout.
	 */
	private final CoordinatorLayout rootView;

	public final ImageView alertIcon;

	public final TextView alertMessage;

	public final TextView alertTitle;

	public final AppBarLayout appbar;

	public final LinearLayout backState;

	public final FrameLayout cameraFragmentContainer;

	public final TextView captionDescription;

	public final TextView captionTitle;

	public final CardView cardAlertContainer;

	/**
	 * Filled from the resource id cardView14, not from an id matching the field name, so bind must
	 * keep this pairing if either name changes.
	 */
	public final CardView cardAlertDetails;

	public final LinearLayout closeAlert;

	public final RecyclerView configPhotoRecycler;

	public final ImageView emptyIllustration;

	public final RelativeLayout emptyMessageContainer;

	public final FloatingActionButton fabShow;

	public final TextView messageInstruction;

	public final RelativeLayout messageInstructionContainer;

	public final LinearLayout saveState;

	public final NestedScrollView scrollContainer;

	public final TextView title;

	public final ConstraintLayout toolbarSearchMode;

	/**
	 * Only bind calls this, and it has already checked every argument against null, so each public
	 * field holds a non-null view for the binding's lifetime.
	 */
	private AssetPhotoConfigBinding(
			CoordinatorLayout rootView,
			ImageView alertIcon,
			TextView alertMessage,
			TextView alertTitle,
			AppBarLayout appbar,
			LinearLayout backState,
			FrameLayout cameraFragmentContainer,
			TextView captionDescription,
			TextView captionTitle,
			CardView cardAlertContainer,
			CardView cardAlertDetails,
			LinearLayout closeAlert,
			RecyclerView configPhotoRecycler,
			ImageView emptyIllustration,
			RelativeLayout emptyMessageContainer,
			FloatingActionButton fabShow,
			TextView messageInstruction,
			RelativeLayout messageInstructionContainer,
			LinearLayout saveState,
			NestedScrollView scrollContainer,
			TextView title,
			ConstraintLayout toolbarSearchMode) {
		this.rootView = rootView;
		this.alertIcon = alertIcon;
		this.alertMessage = alertMessage;
		this.alertTitle = alertTitle;
		this.appbar = appbar;
		this.backState = backState;
		this.cameraFragmentContainer = cameraFragmentContainer;
		this.captionDescription = captionDescription;
		this.captionTitle = captionTitle;
		this.cardAlertContainer = cardAlertContainer;
		this.cardAlertDetails = cardAlertDetails;
		this.closeAlert = closeAlert;
		this.configPhotoRecycler = configPhotoRecycler;
		this.emptyIllustration = emptyIllustration;
		this.emptyMessageContainer = emptyMessageContainer;
		this.fabShow = fabShow;
		this.messageInstruction = messageInstruction;
		this.messageInstructionContainer = messageInstructionContainer;
		this.saveState = saveState;
		this.scrollContainer = scrollContainer;
		this.title = title;
		this.toolbarSearchMode = toolbarSearchMode;
	}

	@Override
	public CoordinatorLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates with attachToRoot false so the inflater returns the layout's own root instead of
	 * the parent, while a non-null parent still supplies layout parameters. The optional attach is
	 * done by hand afterwards. parent must be non-null when attachToParent is true, or addView
	 * throws NullPointerException.
	 */
	public static AssetPhotoConfigBinding inflate(
			LayoutInflater inflater,
			ViewGroup parent,
			boolean attachToParent) {
		View view = inflater.inflate(LayoutIds.fragment_asset_photo_config, parent, false);
		if (attachToParent) {
			// Attaching only after inflation keeps view pointing at the layout root, which bind
			// casts to CoordinatorLayout.
			parent.addView(view);
		}
		return bind(view);
	}

	/**
	 * Accepts a tree inflated elsewhere as well as one from inflate. The labeled block sends every
	 * failed lookup through a single exit. Because id is assigned before each search, it always
	 * holds the id of the lookup that failed.
	 */
	public static AssetPhotoConfigBinding bind(View view) {
		int id;
		missingId: {
			id = ViewIds.alert_icon;
			// The generic lookup takes its target type from this assignment, so a view that has
			// this id but is not an ImageView fails here with ClassCastException rather than
			// returning null.
			ImageView alertIcon = ViewBindings.findChildViewById(view, id);
			if (alertIcon == null) {
				break missingId;
			}

			id = ViewIds.alert_message;
			TextView alertMessage = ViewBindings.findChildViewById(view, id);
			// Example: if alert_icon is found but alert_message is absent, the break leaves id
			// equal to ViewIds.alert_message, and the exception names that resource.
			if (alertMessage == null) {
				break missingId;
			}

			id = ViewIds.alert_title;
			TextView alertTitle = ViewBindings.findChildViewById(view, id);
			if (alertTitle == null) {
				break missingId;
			}

			id = ViewIds.appbar;
			AppBarLayout appbar = ViewBindings.findChildViewById(view, id);
			if (appbar == null) {
				break missingId;
			}

			id = ViewIds.back_state;
			LinearLayout backState = ViewBindings.findChildViewById(view, id);
			if (backState == null) {
				break missingId;
			}

			id = ViewIds.camera_fragment_container;
			FrameLayout cameraFragmentContainer = ViewBindings.findChildViewById(view, id);
			if (cameraFragmentContainer == null) {
				break missingId;
			}

			id = ViewIds.caption_description;
			TextView captionDescription = ViewBindings.findChildViewById(view, id);
			if (captionDescription == null) {
				break missingId;
			}

			id = ViewIds.caption_title;
			TextView captionTitle = ViewBindings.findChildViewById(view, id);
			if (captionTitle == null) {
				break missingId;
			}

			id = ViewIds.card_alert_container;
			CardView cardAlertContainer = ViewBindings.findChildViewById(view, id);
			if (cardAlertContainer == null) {
				break missingId;
			}

			id = ViewIds.cardView14;
			CardView cardAlertDetails = ViewBindings.findChildViewById(view, id);
			if (cardAlertDetails == null) {
				break missingId;
			}

			id = ViewIds.close_alert;
			LinearLayout closeAlert = ViewBindings.findChildViewById(view, id);
			if (closeAlert == null) {
				break missingId;
			}

			id = ViewIds.config_photo_recycler;
			RecyclerView configPhotoRecycler = ViewBindings.findChildViewById(view, id);
			if (configPhotoRecycler == null) {
				break missingId;
			}

			id = ViewIds.empty_illustration;
			ImageView emptyIllustration = ViewBindings.findChildViewById(view, id);
			if (emptyIllustration == null) {
				break missingId;
			}

			id = ViewIds.empty_message_container;
			RelativeLayout emptyMessageContainer = ViewBindings.findChildViewById(view, id);
			if (emptyMessageContainer == null) {
				break missingId;
			}

			id = ViewIds.fab_show;
			FloatingActionButton fabShow = ViewBindings.findChildViewById(view, id);
			if (fabShow == null) {
				break missingId;
			}

			id = ViewIds.message_instruction;
			TextView messageInstruction = ViewBindings.findChildViewById(view, id);
			if (messageInstruction == null) {
				break missingId;
			}

			id = ViewIds.message_instruction_container;
			RelativeLayout messageInstructionContainer = ViewBindings.findChildViewById(view, id);
			if (messageInstructionContainer == null) {
				break missingId;
			}

			id = ViewIds.save_state;
			LinearLayout saveState = ViewBindings.findChildViewById(view, id);
			if (saveState == null) {
				break missingId;
			}

			id = ViewIds.scroll_container;
			NestedScrollView scrollContainer = ViewBindings.findChildViewById(view, id);
			if (scrollContainer == null) {
				break missingId;
			}

			id = ViewIds.title;
			TextView title = ViewBindings.findChildViewById(view, id);
			if (title == null) {
				break missingId;
			}

			id = ViewIds.toolbar_search_mode;
			ConstraintLayout toolbarSearchMode = ViewBindings.findChildViewById(view, id);
			if (toolbarSearchMode == null) {
				break missingId;
			}

			// Reached only when all twenty-one lookups succeeded. The cast assumes the root
			// element is a CoordinatorLayout, and any other root class throws ClassCastException.
			return new AssetPhotoConfigBinding(
					(CoordinatorLayout) view,
					alertIcon,
					alertMessage,
					alertTitle,
					appbar,
					backState,
					cameraFragmentContainer,
					captionDescription,
					captionTitle,
					cardAlertContainer,
					cardAlertDetails,
					closeAlert,
					configPhotoRecycler,
					emptyIllustration,
					emptyMessageContainer,
					fabShow,
					messageInstruction,
					messageInstructionContainer,
					saveState,
					scrollContainer,
					title,
					toolbarSearchMode);
		}
		// Runs only after a break. getResourceName turns the numeric id into its readable resource
		// name for the message. Only the first missing id in lookup order is reported, even when
		// several are absent.
		String missingId = view.getResources().getResourceName(id);
		// Throwing instead of returning null means no caller ever receives a partly filled
		// binding.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
