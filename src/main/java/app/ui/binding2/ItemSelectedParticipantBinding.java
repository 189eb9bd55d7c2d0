/*
 * Gives typed access to a selected participant item: an initial text, a name, two CardViews and
 * the ConstraintLayout root. inflate creates the tree and passes it to bind. bind looks up four
 * children by ID and takes the container from the root itself. The first missing ID makes bind
 * throw an exception naming it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class ItemSelectedParticipantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView initialText;

  /**
   * The same object as rootView and getRoot(); bind takes it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView name;

  @NonNull
  public final CardView outerRing;

  @NonNull
  public final CardView picProfileContainer;

  /**
   * Receives the root twice, once as rootView and once as container.
   */
  private ItemSelectedParticipantBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView initialText, @NonNull ConstraintLayout container, @NonNull TextView name,
      @NonNull CardView outerRing, @NonNull CardView picProfileContainer) {
    this.rootView = rootView;
    this.initialText = initialText;
    this.container = container;
    this.name = name;
    this.outerRing = outerRing;
    this.picProfileContainer = picProfileContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_selected_participant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedParticipantBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    // Unlike the other fields, container needs no lookup, so it can never cause the break.
    missingId: {
      id = ViewIds.initial_text;
      TextView initialText = ViewBindings.findChildViewById(rootView, id);
      if (initialText == null) {
        break missingId;
      }

      // Taken from the root because findChildViewById searches only descendants; a root that is
      // not a ConstraintLayout throws ClassCastException here, after initial_text is found but
      // before name is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ViewIds.outer_ring;
      CardView outerRing = ViewBindings.findChildViewById(rootView, id);
      if (outerRing == null) {
        break missingId;
      }

      id = ViewIds.pic_profile_container;
      CardView picProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (picProfileContainer == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; container and rootView are the same object
      // here.
      return new ItemSelectedParticipantBinding((ConstraintLayout) rootView, initialText, container,
          name, outerRing, picProfileContainer);
    }
    // At this point id is one of initial_text, name, outer_ring or pic_profile_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
