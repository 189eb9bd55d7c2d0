/*
 * Binds a list-item layout under a ConstraintLayout root: a barrier, a chevron image, a count text
 * view and an underline view. inflate creates the tree and hands it to bind. bind requires all
 * four children in a fixed order and reports the first one missing in its exception. The resulting
 * binding holds final references to those views and to the root that getRoot returns.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutUpdateCenterSummaryListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper, but it has an ID like any other view, so it is found
   * and null-checked the same way.
   */
  @NonNull
  public final Barrier barrierRightDecorator;

  @NonNull
  public final ImageView imageChevron;

  @NonNull
  public final TextView textPropertyCount;

  @NonNull
  public final View viewUnderline;

  private LayoutUpdateCenterSummaryListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierRightDecorator, @NonNull ImageView imageChevron,
      @NonNull TextView textPropertyCount, @NonNull View viewUnderline) {
    this.rootView = rootView;
    this.barrierRightDecorator = barrierRightDecorator;
    this.imageChevron = imageChevron;
    this.textPropertyCount = textPropertyCount;
    this.viewUnderline = viewUnderline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpdateCenterSummaryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching the view is left to the attachToParent
    // branch below.
    View root = inflater.inflate(LayoutIds.layout_update_center_summary_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpdateCenterSummaryListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so a break leaves the missing ID for the
    // message. For example, if view_underline alone is absent, the three earlier lookups succeed
    // and the message names view_underline.
    missingId: {
      id = ViewIds.barrier_right_decorator;
      Barrier barrierRightDecorator = ViewBindings.findChildViewById(rootView, id);
      if (barrierRightDecorator == null) {
        break missingId;
      }

      id = ViewIds.image_chevron;
      ImageView imageChevron = ViewBindings.findChildViewById(rootView, id);
      if (imageChevron == null) {
        break missingId;
      }

      id = ViewIds.text_property_count;
      TextView textPropertyCount = ViewBindings.findChildViewById(rootView, id);
      if (textPropertyCount == null) {
        break missingId;
      }

      id = ViewIds.view_underline;
      View viewUnderline = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every child is found. A root of another type
      // throws ClassCastException here.
      return new LayoutUpdateCenterSummaryListItemBinding((ConstraintLayout) rootView,
          barrierRightDecorator, imageChevron, textPropertyCount, viewUnderline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
