/*
 * Maps the inflated select-site dialog layout onto an object with one final field per required
 * child view. Callers either inflate, which builds the tree from the layout resource and then
 * binds it, or call bind on a tree they already have. bind checks twenty-three child ids in a
 * fixed order and fails on the first one it cannot find. When all are present, the private
 * constructor stores them alongside the CoordinatorLayout root that getRoot returns.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * A view binding for the {@code dialog_select_site.xml} layout.
 */
public final class DialogSelectSiteBinding implements ViewBinding {

	/**
	 * Private so the root is reached only through getRoot, whose return type is CoordinatorLayout
	 * rather than plain View.
	 */
	private final CoordinatorLayout rootView;

	public final ConstraintLayout actionButtonContainer;

	public final CardView actionButtonNegative;

	public final CardView actionButtonPositive;

	public final ImageView bgPic;

	public final TextView buttonTextNegative;

	public final TextView buttonTextPositive;

	public final LinearLayout contentContainer;

	public final ImageView dialogIcon;

	public final TextView dialogTitle;

	public final EditText dummyEt;

	public final LinearLayout headerContainer;

	public final FrameLayout innerMainContainer;

	public final LinearLayout innerSiteInputContainer;

	public final LinearLayout mainContainer;

	public final LinearLayout noteContainer;

	public final ConstraintLayout outerContainer;

	public final LinearLayout siteContainer;

	public final FrameLayout siteInputContainer;

	public final EditText textNoteInput;

	public final TextView textNoteLabel;

	public final TextView textNoteMessage;

	public final TextView textSiteLabel;

	public final TextView textSiteMessage;

	/**
	 * Called only from bind after every lookup has passed its null check, so none of the stored
	 * views is null.
	 */
	private DialogSelectSiteBinding(
			CoordinatorLayout rootView,
			ConstraintLayout actionButtonContainer,
			CardView actionButtonNegative,
			CardView actionButtonPositive,
			ImageView bgPic,
			TextView buttonTextNegative,
			TextView buttonTextPositive,
			LinearLayout contentContainer,
			ImageView dialogIcon,
			TextView dialogTitle,
			EditText dummyEt,
			LinearLayout headerContainer,
			FrameLayout innerMainContainer,
			LinearLayout innerSiteInputContainer,
			LinearLayout mainContainer,
			LinearLayout noteContainer,
			ConstraintLayout outerContainer,
			LinearLayout siteContainer,
			FrameLayout siteInputContainer,
			EditText textNoteInput,
			TextView textNoteLabel,
			TextView textNoteMessage,
			TextView textSiteLabel,
			TextView textSiteMessage) {
		this.rootView = rootView;
		this.actionButtonContainer = actionButtonContainer;
		this.actionButtonNegative = actionButtonNegative;
		this.actionButtonPositive = actionButtonPositive;
		this.bgPic = bgPic;
		this.buttonTextNegative = buttonTextNegative;
		this.buttonTextPositive = buttonTextPositive;
		this.contentContainer = contentContainer;
		this.dialogIcon = dialogIcon;
		this.dialogTitle = dialogTitle;
		this.dummyEt = dummyEt;
		this.headerContainer = headerContainer;
		this.innerMainContainer = innerMainContainer;
		this.innerSiteInputContainer = innerSiteInputContainer;
		this.mainContainer = mainContainer;
		this.noteContainer = noteContainer;
		this.outerContainer = outerContainer;
		this.siteContainer = siteContainer;
		this.siteInputContainer = siteInputContainer;
		this.textNoteInput = textNoteInput;
		this.textNoteLabel = textNoteLabel;
		this.textNoteMessage = textNoteMessage;
		this.textSiteLabel = textSiteLabel;
		this.textSiteMessage = textSiteMessage;
	}

	@Override
	public CoordinatorLayout getRoot() {
		return rootView;
	}

	/**
	 * Passes a null parent and no attach. The root therefore gets no layout parameters from a
	 * parent and stays detached until the caller places it, for example in a dialog.
	 */
	public static DialogSelectSiteBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * attachToRoot is always false in the inflater call, so the returned view is the layout root
	 * and not parent. A non-null parent still lets the root's layout attributes become layout
	 * parameters. With attachToParent true, parent must be non-null, or addView throws
	 * NullPointerException.
	 */
	public static DialogSelectSiteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View view = inflater.inflate(LayoutIds.dialog_select_site, parent, false);
		if (attachToParent) {
			// Adding the view by hand after inflation keeps the variable on the layout root, which
			// bind needs for its cast.
			parent.addView(view);
		}
		return bind(view);
	}

	/**
	 * Each step writes id before searching, so when a lookup returns null the break leaves id
	 * naming exactly that view. The order of the steps decides which id is reported when more than
	 * one is missing.
	 */
	public static DialogSelectSiteBinding bind(View view) {
		int id;
		missingId: {
			id = ViewIds.action_button_container;
			// The assigned type fixes what the generic lookup casts to. A view with this id that
			// is not a ConstraintLayout throws ClassCastException instead of yielding null.
			ConstraintLayout actionButtonContainer = ViewBindings.findChildViewById(view, id);
			if (actionButtonContainer == null) {
				break missingId;
			}

			id = ViewIds.action_button_negative;
			CardView actionButtonNegative = ViewBindings.findChildViewById(view, id);
			if (actionButtonNegative == null) {
				break missingId;
			}

			id = ViewIds.action_button_positive;
			CardView actionButtonPositive = ViewBindings.findChildViewById(view, id);
			if (actionButtonPositive == null) {
				break missingId;
			}

			id = ViewIds.bg_pic;
			ImageView bgPic = ViewBindings.findChildViewById(view, id);
			if (bgPic == null) {
				break missingId;
			}

			id = ViewIds.button_text_negative;
			TextView buttonTextNegative = ViewBindings.findChildViewById(view, id);
			if (buttonTextNegative == null) {
				break missingId;
			}

			id = ViewIds.button_text_positive;
			TextView buttonTextPositive = ViewBindings.findChildViewById(view, id);
			if (buttonTextPositive == null) {
				break missingId;
			}

			id = ViewIds.content_container;
			LinearLayout contentContainer = ViewBindings.findChildViewById(view, id);
			if (contentContainer == null) {
				break missingId;
			}

			id = ViewIds.dialog_icon;
			ImageView dialogIcon = ViewBindings.findChildViewById(view, id);
			if (dialogIcon == null) {
				break missingId;
			}

			id = ViewIds.dialog_title;
			TextView dialogTitle = ViewBindings.findChildViewById(view, id);
			if (dialogTitle == null) {
				break missingId;
			}

			id = ViewIds.dummy_et;
			// Required like every other entry here, so a layout variant without this EditText
			// makes the whole bind fail.
			EditText dummyEt = ViewBindings.findChildViewById(view, id);
			if (dummyEt == null) {
				break missingId;
			}

			id = ViewIds.header_container;
			LinearLayout headerContainer = ViewBindings.findChildViewById(view, id);
			if (headerContainer == null) {
				break missingId;
			}

			id = ViewIds.inner_main_container;
			FrameLayout innerMainContainer = ViewBindings.findChildViewById(view, id);
			if (innerMainContainer == null) {
				break missingId;
			}

			id = ViewIds.inner_site_input_container;
			LinearLayout innerSiteInputContainer = ViewBindings.findChildViewById(view, id);
			if (innerSiteInputContainer == null) {
				break missingId;
			}

			id = ViewIds.main_container;
			LinearLayout mainContainer = ViewBindings.findChildViewById(view, id);
			if (mainContainer == null) {
				break missingId;
			}

			id = ViewIds.note_container;
			LinearLayout noteContainer = ViewBindings.findChildViewById(view, id);
			if (noteContainer == null) {
				break missingId;
			}

			id = ViewIds.outer_container;
			ConstraintLayout outerContainer = ViewBindings.findChildViewById(view, id);
			if (outerContainer == null) {
				break missingId;
			}

			id = ViewIds.site_container;
			LinearLayout siteContainer = ViewBindings.findChildViewById(view, id);
			if (siteContainer == null) {
				break missingId;
			}

			id = ViewIds.site_input_container;
			FrameLayout siteInputContainer = ViewBindings.findChildViewById(view, id);
			if (siteInputContainer == null) {
				break missingId;
			}

			id = ViewIds.text_note_input;
			// Declared as EditText, so a plain TextView at this id fails the cast even though both
			// share the TextView base.
			EditText textNoteInput = ViewBindings.findChildViewById(view, id);
			if (textNoteInput == null) {
				break missingId;
			}

			id = ViewIds.text_note_label;
			TextView textNoteLabel = ViewBindings.findChildViewById(view, id);
			if (textNoteLabel == null) {
				break missingId;
			}

			id = ViewIds.text_note_message;
			TextView textNoteMessage = ViewBindings.findChildViewById(view, id);
			if (textNoteMessage == null) {
				break missingId;
			}

			id = ViewIds.text_site_label;
			TextView textSiteLabel = ViewBindings.findChildViewById(view, id);
			if (textSiteLabel == null) {
				break missingId;
			}

			id = ViewIds.text_site_message;
			TextView textSiteMessage = ViewBindings.findChildViewById(view, id);
			// Example: if the first twenty-two lookups succeed and only text_site_message is
			// absent, id still equals ViewIds.text_site_message at the break, and that is the name
			// in the message.
			if (textSiteMessage == null) {
				break missingId;
			}

			// Reached only when no lookup broke out. The cast requires the layout root to be a
			// CoordinatorLayout, and any other root class throws ClassCastException.
			return new DialogSelectSiteBinding(
					(CoordinatorLayout) view,
					actionButtonContainer,
					actionButtonNegative,
					actionButtonPositive,
					bgPic,
					buttonTextNegative,
					buttonTextPositive,
					contentContainer,
					dialogIcon,
					dialogTitle,
					dummyEt,
					headerContainer,
					innerMainContainer,
					innerSiteInputContainer,
					mainContainer,
					noteContainer,
					outerContainer,
					siteContainer,
					siteInputContainer,
					textNoteInput,
					textNoteLabel,
					textNoteMessage,
					textSiteLabel,
					textSiteMessage);
		}
		// Reached only by breaking out of the block. The numeric id is converted to its resource
		// name so the failure identifies the view in readable form.
		String missingId = view.getResources().getResourceName(id);
		// Throwing here, rather than returning null, guarantees that callers get either a fully
		// populated binding or none.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
