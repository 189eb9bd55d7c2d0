/*
 * Holds typed references to the root ConstraintLayout and eight children of the
 * dialog_bottomsheet_action_take_photo layout. inflate creates the views and hands the root to
 * bind. bind resolves each child by id in a fixed order and throws on the first one that is
 * absent, so every field of a returned binding is non-null. Several fields have names that differ
 * from the ids they come from, so anyone renaming an id must follow the id, not the field name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogBottomsheetActionTakePhotoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Filled from ViewIds.cardView17, not from an id named after the field.
   */
  public final CardView actionCard;

  public final RelativeLayout containerActionPickFile;

  public final RelativeLayout containerActionTakePhoto;

  public final ImageView imagePhoto;

  public final ImageView imagePickFile;

  public final LinearLayout leftIconContainer;

  /**
   * Filled from ViewIds.linearLayout28.
   */
  public final LinearLayout rightIconContainer;

  public final TextView textTitle;

  /**
   * Parameters must stay in the same order as the arguments in bind. Several share a type (two
   * RelativeLayouts, two ImageViews, two LinearLayouts), so a swap would still compile and would
   * bind the wrong view without any error.
   */
  private DialogBottomsheetActionTakePhotoBinding(ConstraintLayout rootView,
      CardView actionCard, RelativeLayout containerActionPickFile,
      RelativeLayout containerActionTakePhoto, ImageView imagePhoto,
      ImageView imagePickFile, LinearLayout leftIconContainer,
      LinearLayout rightIconContainer, TextView textTitle) {
    this.rootView = rootView;
    this.actionCard = actionCard;
    this.containerActionPickFile = containerActionPickFile;
    this.containerActionTakePhoto = containerActionTakePhoto;
    this.imagePhoto = imagePhoto;
    this.imagePickFile = imagePickFile;
    this.leftIconContainer = leftIconContainer;
    this.rightIconContainer = rightIconContainer;
    this.textTitle = textTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogBottomsheetActionTakePhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogBottomsheetActionTakePhotoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attachment happens below, and only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(LayoutIds.dialog_bottomsheet_action_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogBottomsheetActionTakePhotoBinding bind(View rootView) {
    // On a missing child view, break out and report the id that failed.
    int id;
    missingId: {
      id = ViewIds.cardView17;
      // findChildViewById is generic, so the found view is cast to CardView at this assignment; a
      // view of another type under this id raises ClassCastException instead of the missing-view
      // error.
      CardView actionCard = ViewBindings.findChildViewById(rootView, id);
      if (actionCard == null) {
        break missingId;
      }

      id = ViewIds.container_action_pick_file;
      RelativeLayout containerActionPickFile = ViewBindings.findChildViewById(rootView, id);
      if (containerActionPickFile == null) {
        break missingId;
      }

      id = ViewIds.container_action_take_photo;
      RelativeLayout containerActionTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (containerActionTakePhoto == null) {
        break missingId;
      }

      id = ViewIds.image_photo;
      ImageView imagePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imagePhoto == null) {
        break missingId;
      }

      id = ViewIds.image_pick_file;
      ImageView imagePickFile = ViewBindings.findChildViewById(rootView, id);
      if (imagePickFile == null) {
        break missingId;
      }

      id = ViewIds.left_icon_container;
      LinearLayout leftIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftIconContainer == null) {
        break missingId;
      }

      id = ViewIds.linearLayout28;
      LinearLayout rightIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightIconContainer == null) {
        break missingId;
      }

      id = ViewIds.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new DialogBottomsheetActionTakePhotoBinding((ConstraintLayout) rootView, actionCard,
          containerActionPickFile, containerActionTakePhoto, imagePhoto, imagePickFile,
          leftIconContainer, rightIconContainer, textTitle);
    }
    // Reached only through a break, so id names the first child in lookup order that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
