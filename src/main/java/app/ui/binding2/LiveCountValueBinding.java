/*
 * Gives typed access to a label, a value and their card container inside an inflated dashboard
 * item whose root is a RelativeLayout. inflate produces the root and defers to bind. bind finds
 * each child by id and either builds the binding or throws with the name of the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class LiveCountValueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final CardView quickCountValueContainer;

  @NonNull
  public final TextView value;

  /**
   * label and value are both TextViews and sit on either side of the CardView in the argument
   * list; the call in bind must keep this order or the two texts are swapped silently.
   */
  private LiveCountValueBinding(@NonNull RelativeLayout rootView, @NonNull TextView label,
      @NonNull CardView quickCountValueContainer, @NonNull TextView value) {
    this.rootView = rootView;
    this.label = label;
    this.quickCountValueContainer = quickCountValueContainer;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCountValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment, when requested, happens through
    // addView so that bind gets the item root; in that case the parent must not be null.
    View root = inflater.inflate(LayoutIds.item_dashboard_live_count_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCountValueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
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

      id = ViewIds.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new LiveCountValueBinding((RelativeLayout) rootView, label, quickCountValueContainer,
          value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
