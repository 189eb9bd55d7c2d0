/*
 * Gives typed access to a title, a value text and the card around the value in the general detail
 * chip layout. inflate builds the view tree and calls bind. bind requires all three IDs under the
 * root and throws, naming the first one that is missing; otherwise it wraps the three views
 * together with the root.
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

import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class ItemGeneralDetailChipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final TextView detailValue;

  /**
   * bind looks this card up separately from detailValue, and the search covers all descendants, so
   * each is found wherever it is nested.
   */
  @NonNull
  public final MaterialCardView detailValueContainer;

  private ItemGeneralDetailChipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailTitle, @NonNull TextView detailValue,
      @NonNull MaterialCardView detailValueContainer) {
    this.rootView = rootView;
    this.detailTitle = detailTitle;
    this.detailValue = detailValue;
    this.detailValueContainer = detailValueContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it
   * directly.
   */
  @NonNull
  public static ItemGeneralDetailChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_general_detail_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneralDetailChipBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    // With three lookups, id holds detail_title, detail_value or detail_value_container whenever
    // the block is left by break.
    missingId: {
      id = ViewIds.detail_title;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = ViewIds.detail_value;
      TextView detailValue = ViewBindings.findChildViewById(rootView, id);
      if (detailValue == null) {
        break missingId;
      }

      id = ViewIds.detail_value_container;
      MaterialCardView detailValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailValueContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // three lookups succeed.
      return new ItemGeneralDetailChipBinding((ConstraintLayout) rootView, detailTitle, detailValue,
          detailValueContainer);
    }
    // The resource name makes the message readable instead of showing the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
