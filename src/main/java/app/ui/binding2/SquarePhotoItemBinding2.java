/*
 * Binds the nine child views of the layout_square_photo_item_flowui layout, rooted in a
 * FrameLayout, to typed fields. inflate builds the tree and hands its root to bind, which resolves
 * each child by id in field order. At the first absent child, bind throws a NullPointerException
 * whose message carries that id's resource name. A returned instance therefore has all nine fields
 * set, each pointing at a view inside the inflated tree.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.ui.SquareRelativeLayout;

public final class SquarePhotoItemBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field name does not follow its id: bind finds this view with ViewIds.container_all_inner,
   * not with a name built from the field.
   */
  @NonNull
  public final ConstraintLayout allInnerContainer;

  /**
   * SquareRelativeLayout is the app's own view class; bind casts the view under
   * ViewIds.container_photo to it, so the layout must use that class for this id.
   */
  @NonNull
  public final SquareRelativeLayout containerPhoto;

  @NonNull
  public final ConstraintLayout photoComponent;

  @NonNull
  public final ImageView physicalPhoto;

  @NonNull
  public final ImageView physicalPhotoFull;

  @NonNull
  public final LinearLayout physicalPositionExist;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textLabelName;

  @NonNull
  public final TextView textMessage;

  /**
   * Private; only bind calls it, after checking every argument. Argument order matters because
   * several parameters share a type, such as the three TextViews and the two ImageViews, and a
   * swapped pair would compile but wire the wrong view.
   */
  private SquarePhotoItemBinding2(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout allInnerContainer, @NonNull SquareRelativeLayout containerPhoto,
      @NonNull ConstraintLayout photoComponent, @NonNull ImageView physicalPhoto,
      @NonNull ImageView physicalPhotoFull, @NonNull LinearLayout physicalPositionExist,
      @NonNull TextView textLabel, @NonNull TextView textLabelName,
      @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.allInnerContainer = allInnerContainer;
    this.containerPhoto = containerPhoto;
    this.photoComponent = photoComponent;
    this.physicalPhoto = physicalPhoto;
    this.physicalPhotoFull = physicalPhotoFull;
    this.physicalPositionExist = physicalPositionExist;
    this.textLabel = textLabel;
    this.textLabelName = textLabelName;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquarePhotoItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, so parent only supplies layout params here
    // and attachToParent alone decides whether addView runs; passing true with a null parent
    // throws at addView.
    View root = inflater.inflate(LayoutIds.layout_square_photo_item_flowui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquarePhotoItemBinding2 bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Leaving through a break skips the return, so the code after this block runs only when a
    // lookup failed, with id naming the view that was not found.
    missingId: {
      id = ViewIds.container_all_inner;
      ConstraintLayout allInnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (allInnerContainer == null) {
        break missingId;
      }

      id = ViewIds.container_photo;
      SquareRelativeLayout containerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (containerPhoto == null) {
        break missingId;
      }

      id = ViewIds.photo_component;
      ConstraintLayout photoComponent = ViewBindings.findChildViewById(rootView, id);
      if (photoComponent == null) {
        break missingId;
      }

      id = ViewIds.physical_photo;
      ImageView physicalPhoto = ViewBindings.findChildViewById(rootView, id);
      if (physicalPhoto == null) {
        break missingId;
      }

      // physical_photo and physical_photo_full are separate ids; if the layout lacked both, the
      // message would name physical_photo, since it is checked first.
      id = ViewIds.physical_photo_full;
      ImageView physicalPhotoFull = ViewBindings.findChildViewById(rootView, id);
      if (physicalPhotoFull == null) {
        break missingId;
      }

      id = ViewIds.physical_position_exist;
      LinearLayout physicalPositionExist = ViewBindings.findChildViewById(rootView, id);
      if (physicalPositionExist == null) {
        break missingId;
      }

      id = ViewIds.text_label;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = ViewIds.text_label_name;
      TextView textLabelName = ViewBindings.findChildViewById(rootView, id);
      if (textLabelName == null) {
        break missingId;
      }

      id = ViewIds.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all nine lookups succeed; a root of another class
      // throws ClassCastException here.
      return new SquarePhotoItemBinding2((FrameLayout) rootView, allInnerContainer, containerPhoto,
          photoComponent, physicalPhoto, physicalPhotoFull, physicalPositionExist, textLabel,
          textLabelName, textMessage);
    }
    // Converts the int id into its full resource name for the message; if the id is not a known
    // resource, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
