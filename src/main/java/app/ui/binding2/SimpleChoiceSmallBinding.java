/*
 * Binds a small choice item, whose root is a ConstraintLayout, to its single required TextView and
 * exposes the root a second time as container. inflate defers to bind, and bind throws with the
 * resource name of text_choice when that view is missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Declaration of Viewbinding for layout item_simple_choice_small.xml
 */
public final class SimpleChoiceSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root that getRoot returns, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView textChoice;

  private SimpleChoiceSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView textChoice) {
    this.rootView = rootView;
    this.container = container;
    this.textChoice = textChoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleChoiceSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the item root that bind casts; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_simple_choice_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleChoiceSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container comes from casting the root, not from a lookup, because findChildViewById
      // searches only below the root. The cast runs before the text lookup, so a root of the wrong
      // type fails with ClassCastException before any missing-id check.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.text_choice;
      TextView textChoice = ViewBindings.findChildViewById(rootView, id);
      if (textChoice == null) {
        break missingId;
      }

      return new SimpleChoiceSmallBinding((ConstraintLayout) rootView, container, textChoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
