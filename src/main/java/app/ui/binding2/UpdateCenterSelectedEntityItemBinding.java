/*
 * Binds the layout_update_center_selected_entity_item layout: a ConstraintLayout root with two
 * ImageViews, a TextView and two ConstraintLayout helpers, a Barrier and a Group. Only the
 * three-argument inflate exists, so callers must state a parent and an attach flag explicitly; a
 * null parent is accepted when the flag is false. bind resolves the five children in order and
 * throws, naming the first one missing.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class UpdateCenterSelectedEntityItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Barrier and Group are ConstraintHelper views that draw nothing, but they must still exist
   * under these IDs or bind fails.
   */
  @NonNull
  public final Barrier barrierRightDecorator;

  /**
   * A Group applies its own visibility to every view it references, so changing groupUpdated's
   * visibility changes its members together.
   */
  @NonNull
  public final Group groupUpdated;

  @NonNull
  public final ImageView imageCheck;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final TextView textUpdated;

  private UpdateCenterSelectedEntityItemBinding(@NonNull ConstraintLayout root,
      @NonNull Barrier barrierRightDecorator, @NonNull Group groupUpdated,
      @NonNull ImageView imageCheck, @NonNull ImageView imageDelete,
      @NonNull TextView textUpdated) {
    this.root = root;
    this.barrierRightDecorator = barrierRightDecorator;
    this.groupUpdated = groupUpdated;
    this.imageCheck = imageCheck;
    this.imageDelete = imageDelete;
    this.textUpdated = textUpdated;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The parent lets the inflater derive layout params. Attaching happens only through addView when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static UpdateCenterSelectedEntityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_update_center_selected_entity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateCenterSelectedEntityItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // id keeps the ID of the lookup in progress. Example: if barrier, group and image_check are
    // found but image_delete is not, id is ViewIds.image_delete at the break.
    missingId: {
      id = ViewIds.barrier_right_decorator;
      // Helpers are looked up like ordinary views because Barrier and Group are View subclasses
      // carrying their own IDs.
      Barrier barrierRightDecorator = ViewBindings.findChildViewById(rootView, id);
      if (barrierRightDecorator == null) {
        break missingId;
      }

      id = ViewIds.group_updated;
      Group groupUpdated = ViewBindings.findChildViewById(rootView, id);
      if (groupUpdated == null) {
        break missingId;
      }

      id = ViewIds.image_check;
      ImageView imageCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageCheck == null) {
        break missingId;
      }

      id = ViewIds.image_delete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = ViewIds.text_updated;
      TextView textUpdated = ViewBindings.findChildViewById(rootView, id);
      if (textUpdated == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new UpdateCenterSelectedEntityItemBinding((ConstraintLayout) rootView,
          barrierRightDecorator, groupUpdated, imageCheck, imageDelete, textUpdated);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
