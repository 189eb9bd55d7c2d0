/*
 * Binds a ConstraintLayout-rooted info item to a LinearLayout named childRatContainer and two text
 * views for a label and a value. inflate builds the item detached, attaches it to parent only on
 * request, and passes it to bind, which looks up the three children in order and fails on the
 * first absent one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SmallCommonInfoBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout root;

  @androidx.annotation.NonNull
  public final LinearLayout childRatContainer;

  /**
   * labelText and valueText are bound to the IDs label and value, not to IDs matching the field
   * names.
   */
  @androidx.annotation.NonNull
  public final TextView labelText;

  @androidx.annotation.NonNull
  public final TextView valueText;

  private SmallCommonInfoBinding(@androidx.annotation.NonNull ConstraintLayout root,
      @androidx.annotation.NonNull LinearLayout childRatContainer,
      @androidx.annotation.NonNull TextView labelText, @androidx.annotation.NonNull TextView valueText) {
    this.root = root;
    this.childRatContainer = childRatContainer;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static SmallCommonInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is the ConstraintLayout itself; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(LayoutIds.item_small_common_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SmallCommonInfoBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.child_rat_container;
      LinearLayout childRatContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (childRatContainer == null) {
        break missingId;
      }

      id = ViewIds.label;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.value;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new SmallCommonInfoBinding((ConstraintLayout) rootView, childRatContainer, labelText,
          valueText);
    }
    // Only reached by a break, with id naming the first missing child; an item that has
    // childRatContainer and label but no value view reports the value ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
