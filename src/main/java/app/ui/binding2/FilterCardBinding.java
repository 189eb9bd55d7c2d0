/*
 * Binds an existing filter card view, exposing its MaterialCardView and three text views. There is
 * no inflate method, so callers pass a root they obtained elsewhere to bind. Bind resolves the
 * four children by ID before the private constructor stores them, and a missing child ends in a
 * NullPointerException naming that ID.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView buttonFilter;

  @NonNull
  public final TextView filterLabel;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private FilterCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView buttonFilter, @NonNull TextView filterLabel,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonFilter = buttonFilter;
    this.filterLabel = filterLabel;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a ConstraintLayout that contains all four IDs; title is checked last, so it
   * is reported only if the other three were found.
   */
  @NonNull
  public static FilterCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = ViewIds.button_filter;
      MaterialCardView buttonFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilter == null) {
        break missingId;
      }

      id = ViewIds.filte_label;
      TextView filterLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterLabel == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FilterCardBinding((ConstraintLayout) rootView, buttonFilter, filterLabel, subtitle,
          title);
    }
    // Reached only through a break, so id names the child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
