/*
 * Binds the discuss properties layout by finding eight required child views under a
 * ConstraintLayout root and storing them in final fields. inflate creates the tree and delegates
 * to bind. bind checks the ids in order, throws on the first absent one, and otherwise builds the
 * binding that getRoot exposes.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vanniktech.emoji.EmojiEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * A view binding for the {@code fragment_discuss_properties.xml} layout.
 */
public final class DiscussPropertiesBinding implements ViewBinding {

	/**
	 * Exposed through getRoot with the narrower ConstraintLayout type. The layout root must be of
	 * that class, or bind throws when it casts.
	 */
	private final ConstraintLayout rootView;

	public final TextView caption;

	public final CardView discussIconContainer;

	public final TextView editTextCaption;

	public final ImageView emojiIcon;

	public final LinearLayout emojiState;

	public final ConstraintLayout groupSubjectContainer;

	public final EmojiEditText messageEditText;

	public final RecyclerView selectedParticipantRecycler;

	private DiscussPropertiesBinding(
			ConstraintLayout rootView,
			TextView caption,
			CardView discussIconContainer,
			TextView editTextCaption,
			ImageView emojiIcon,
			LinearLayout emojiState,
			ConstraintLayout groupSubjectContainer,
			EmojiEditText messageEditText,
			RecyclerView selectedParticipantRecycler) {
		this.rootView = rootView;
		this.caption = caption;
		this.discussIconContainer = discussIconContainer;
		this.editTextCaption = editTextCaption;
		this.emojiIcon = emojiIcon;
		this.emojiState = emojiState;
		this.groupSubjectContainer = groupSubjectContainer;
		this.messageEditText = messageEditText;
		this.selectedParticipantRecycler = selectedParticipantRecycler;
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * With a null parent no layout parameters are built for the root, and the view is returned
	 * detached.
	 */
	public static DiscussPropertiesBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static DiscussPropertiesBinding inflate(
			LayoutInflater inflater,
			ViewGroup parent,
			boolean attachToParent) {
		// attachToRoot is fixed at false so the returned view is the layout root. Attaching, if
		// asked for, happens on the next line and needs a non-null parent.
		View view = inflater.inflate(LayoutIds.fragment_discuss_properties, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	/**
	 * id is assigned before each search, so after a break it holds the id whose lookup failed.
	 * Only that first missing id in lookup order reaches the exception.
	 */
	public static DiscussPropertiesBinding bind(View view) {
		int id;
		missingId: {
			id = ViewIds.caption;
			TextView caption = ViewBindings.findChildViewById(view, id);
			if (caption == null) {
				break missingId;
			}

			id = ViewIds.discuss_icon_container;
			CardView discussIconContainer = ViewBindings.findChildViewById(view, id);
			if (discussIconContainer == null) {
				break missingId;
			}

			id = ViewIds.edit_text_caption;
			// Typed as TextView, so any TextView subclass placed at this id binds without a cast
			// failure.
			TextView editTextCaption = ViewBindings.findChildViewById(view, id);
			if (editTextCaption == null) {
				break missingId;
			}

			id = ViewIds.emoji_icon;
			ImageView emojiIcon = ViewBindings.findChildViewById(view, id);
			if (emojiIcon == null) {
				break missingId;
			}

			id = ViewIds.emoji_state;
			LinearLayout emojiState = ViewBindings.findChildViewById(view, id);
			if (emojiState == null) {
				break missingId;
			}

			id = ViewIds.group_subject_container;
			ConstraintLayout groupSubjectContainer = ViewBindings.findChildViewById(view, id);
			if (groupSubjectContainer == null) {
				break missingId;
			}

			id = ViewIds.message_edit_text;
			// The lookup casts to EmojiEditText from the emoji library. A view at this id of
			// another class throws ClassCastException rather than returning null.
			EmojiEditText messageEditText = ViewBindings.findChildViewById(view, id);
			if (messageEditText == null) {
				break missingId;
			}

			id = ViewIds.selected_participant_recycler;
			RecyclerView selectedParticipantRecycler = ViewBindings.findChildViewById(view, id);
			if (selectedParticipantRecycler == null) {
				break missingId;
			}

			return new DiscussPropertiesBinding(
					(ConstraintLayout) view,
					caption,
					discussIconContainer,
					editTextCaption,
					emojiIcon,
					emojiState,
					groupSubjectContainer,
					messageEditText,
					selectedParticipantRecycler);
		}
		// The numeric id becomes its resource name so the message shows which required view was
		// missing.
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
