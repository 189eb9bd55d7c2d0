/*
 * Holds the root LinearLayout and four TextViews of one inflated layout. inflate builds the tree
 * from the layout resource and passes its root to bind. bind looks up each TextView by id and
 * returns an instance holding them all. If any lookup fails, bind throws naming the first missing
 * id. The fields are public final and set once, so a held instance has all four views.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Only bind creates instances, through the private constructor, and only after every lookup has
 * returned a non-null view.
 */
public final class DialogDeleteMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteActionCancel;

  @NonNull
  public final TextView deleteActionForEveryone;

  @NonNull
  public final TextView deleteActionForMe;

  @NonNull
  public final TextView deleteCaption;

  private DialogDeleteMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deleteActionCancel, @NonNull TextView deleteActionForEveryone,
      @NonNull TextView deleteActionForMe, @NonNull TextView deleteCaption) {
    this.rootView = rootView;
    this.deleteActionCancel = deleteActionCancel;
    this.deleteActionForEveryone = deleteActionForEveryone;
    this.deleteActionForMe = deleteActionForMe;
    this.deleteCaption = deleteCaption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind casts to LinearLayout.
    // A non-null parent still supplies layout params.
    View root = inflater.inflate(LayoutIds.dialog_delete_message, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null. Note that the root is added before bind
      // runs, so a missing view throws after the add.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteMessageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = ViewIds.delete_action_cancel;
      // The cast runs before the null test. A null result casts without error, but a view of
      // another type under this id throws ClassCastException instead of the missing-view
      // exception.
      TextView deleteActionCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteActionCancel == null) {
        break missingId;
      }

      // Lookups follow field-name alphabetical order. If both delete_action_for_me and
      // delete_caption are missing, id still holds delete_action_for_me at the break, so only that
      // one is named.
      id = ViewIds.delete_action_for_everyone;
      TextView deleteActionForEveryone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteActionForEveryone == null) {
        break missingId;
      }

      id = ViewIds.delete_action_for_me;
      TextView deleteActionForMe = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteActionForMe == null) {
        break missingId;
      }

      id = ViewIds.delete_caption;
      TextView deleteCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteCaption == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type fails this cast even when all four
      // children were found.
      return new DialogDeleteMessageBinding((LinearLayout) rootView, deleteActionCancel,
          deleteActionForEveryone, deleteActionForMe, deleteCaption);
    }
    // getResourceName turns the saved int id into its full package:type/entry name for the
    // message. For an id unknown to the resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
