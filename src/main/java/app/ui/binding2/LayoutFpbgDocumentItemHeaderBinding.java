/*
 * Binds layout_fpbg_document_item_header, whose root is a CardView, to its six required children:
 * a ConstraintLayout header container, two images and three text views. inflate builds the view
 * tree and delegates to bind. bind looks up each child by id and builds the holder only when every
 * lookup succeeds; otherwise it throws a NullPointerException naming the first absent id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class LayoutFpbgDocumentItemHeaderBinding implements ViewBinding {
  /**
   * The root is a CardView, so getRoot returns that type and bind casts the given view to it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout containerHeader;

  @NonNull
  public final ImageView imageDownload;

  @NonNull
  public final ImageView imageHeader;

  @NonNull
  public final TextView textSelect;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  private LayoutFpbgDocumentItemHeaderBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout containerHeader, @NonNull ImageView imageDownload,
      @NonNull ImageView imageHeader, @NonNull TextView textSelect, @NonNull TextView textSubtitle,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.containerHeader = containerHeader;
    this.imageDownload = imageDownload;
    this.imageHeader = imageHeader;
    this.textSelect = textSelect;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFpbgDocumentItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with parent for layout params but not attached. When attachToParent is
    // true, the addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_fpbg_document_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFpbgDocumentItemHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups stop at the first absent view. For example, with container_header and image_download
    // present but image_header absent, the message names image_header and the three text views are
    // not checked.
    missingId: {
      id = ViewIds.container_header;
      ConstraintLayout containerHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerHeader == null) {
        break missingId;
      }

      id = ViewIds.image_download;
      ImageView imageDownload = ViewBindings.findChildViewById(rootView, id);
      if (imageDownload == null) {
        break missingId;
      }

      id = ViewIds.image_header;
      ImageView imageHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageHeader == null) {
        break missingId;
      }

      id = ViewIds.text_select;
      TextView textSelect = ViewBindings.findChildViewById(rootView, id);
      if (textSelect == null) {
        break missingId;
      }

      id = ViewIds.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = ViewIds.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with ClassCastException rather than the
      // missing-view error.
      return new LayoutFpbgDocumentItemHeaderBinding((CardView) rootView, containerHeader,
          imageDownload, imageHeader, textSelect, textSubtitle, textTitle);
    }
    // getResourceName gives the package:type/name form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
