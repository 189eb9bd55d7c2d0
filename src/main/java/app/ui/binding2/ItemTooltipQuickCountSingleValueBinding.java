/*
 * Exposes the ConstraintLayout root of the item_tooltip_quick_count_single_value layout and six
 * children as typed fields. inflate builds the tree and passes its root to bind. bind looks up
 * label, quickCountValueContainer, subtitle, textContainer, title and value in that order. It
 * builds the binding only when all six are found; otherwise it throws a NullPointerException
 * naming the first missing id. Each field is final and assigned once in the constructor.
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

public final class ItemTooltipQuickCountSingleValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView label;

  @NonNull
  public final CardView quickCountValueContainer;

  @NonNull
  public final TextView subtitle;

  /**
   * A nested ConstraintLayout found by its own id. Unlike contentLayout in
   * ItemNotification2Binding, it is a child and not the root.
   */
  @NonNull
  public final ConstraintLayout textContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private ItemTooltipQuickCountSingleValueBinding(@NonNull ConstraintLayout root,
      @NonNull TextView label, @NonNull CardView quickCountValueContainer,
      @NonNull TextView subtitle, @NonNull ConstraintLayout textContainer, @NonNull TextView title,
      @NonNull TextView value) {
    this.root = root;
    this.label = label;
    this.quickCountValueContainer = quickCountValueContainer;
    this.subtitle = subtitle;
    this.textContainer = textContainer;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTooltipQuickCountSingleValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the root is added by hand below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.item_tooltip_quick_count_single_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTooltipQuickCountSingleValueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before each search, the id of the failed lookup is still in it when the
    // block breaks. For example, a layout lacking only subtitle yields a message naming subtitle,
    // after label and quick_count_value_container were found.
    missingId: {
      id = ViewIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.quick_count_value_container;
      CardView quickCountValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (quickCountValueContainer == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.text_container;
      // findChildViewById is generic, so the ConstraintLayout type comes from this assignment. A
      // view with this id of another class throws ClassCastException here rather than the
      // missing-view error.
      ConstraintLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here after all six lookups
      // succeed.
      return new ItemTooltipQuickCountSingleValueBinding((ConstraintLayout) rootView, label,
          quickCountValueContainer, subtitle, textContainer, title, value);
    }
    // Runs only after a break; getResourceName turns the stored id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
