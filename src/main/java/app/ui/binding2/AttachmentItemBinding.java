/*
 * Wraps one attachment row whose root is a MaterialCardView, keeping direct references to its
 * delete button, caption, icon views and title so callers avoid repeated lookups. inflate builds
 * the view tree from the attachment layout and hands it to bind. bind resolves each child by id in
 * a fixed order and either returns a fully populated binding or throws, naming the first id it
 * could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class AttachmentItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RelativeLayout btnDelete;

  @NonNull
  public final TextView caption;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final ImageView iconFile;

  @NonNull
  public final ImageView iconImage;

  /**
   * This is the same object as the root view, exposed under a second name. bind fills it by
   * casting the root instead of looking it up, so it can never be reported missing.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView title;

  private AttachmentItemBinding(@NonNull MaterialCardView rootView,
      @NonNull RelativeLayout btnDelete, @NonNull TextView caption,
      @NonNull FrameLayout iconContainer, @NonNull ImageView iconFile,
      @NonNull ImageView iconImage, @NonNull MaterialCardView cardView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.caption = caption;
    this.iconContainer = iconContainer;
    this.iconFile = iconFile;
    this.iconImage = iconImage;
    this.cardView = cardView;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater derive layout params from the
    // parent without adding the view. Attaching is done explicitly below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_attachment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a break leaves this block it still holds the
    // id that failed. For example, if the caption lookup returns null, the exception names
    // caption's resource even though btn_delete was found.
    missingId: {
      id = ViewIds.btn_delete;
      RelativeLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = ViewIds.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = ViewIds.icon_container;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = ViewIds.icon_file;
      ImageView iconFile = ViewBindings.findChildViewById(rootView, id);
      if (iconFile == null) {
        break missingId;
      }

      id = ViewIds.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // This cast is unchecked, so a root that is not a MaterialCardView fails here with
      // ClassCastException and never reaches the missing-view error below.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AttachmentItemBinding((MaterialCardView) rootView, btnDelete, caption, iconContainer,
          iconFile, iconImage, cardView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
