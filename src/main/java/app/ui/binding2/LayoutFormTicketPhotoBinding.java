/*
 * Binds a photo layout: download containers, an image placeholder, a tag container, the photo and
 * two text views. inflate creates the tree without attaching it, optionally adds it to the parent,
 * and then calls bind. bind looks up the seven children in a fixed order and throws on the first
 * one that is absent. Only when all are present does it cast the root to LinearLayout and build
 * the binding. The fields are final, so they keep pointing at the views of the tree that was
 * bound.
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

import org.apmem.tools.layouts.FlowLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFormTicketPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerDownload;

  @NonNull
  public final LinearLayout containerDownloadIndicator;

  @NonNull
  public final FrameLayout containerImagePlaceholder;

  /**
   * A FlowLayout from the org.apmem.tools library. It is located and checked the same way as the
   * platform views.
   */
  @NonNull
  public final FlowLayout containerTag;

  @NonNull
  public final ImageView imagePhoto;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  private LayoutFormTicketPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerDownload,
      @NonNull LinearLayout containerDownloadIndicator,
      @NonNull FrameLayout containerImagePlaceholder, @NonNull FlowLayout containerTag,
      @NonNull ImageView imagePhoto, @NonNull TextView textSubtitle,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.containerDownload = containerDownload;
    this.containerDownloadIndicator = containerDownloadIndicator;
    this.containerImagePlaceholder = containerImagePlaceholder;
    this.containerTag = containerTag;
    this.imagePhoto = imagePhoto;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFormTicketPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent and attachToRoot false lets the parent supply layout parameters
    // without adding the view. The next lines add it only when asked.
    View root = inflater.inflate(LayoutIds.layout_form_ticket_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFormTicketPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each null lookup breaks out with id holding the failing ID. Because of the
    // order, if both image_photo and text_title are missing, the message names image_photo.
    missingId: {
      id = ViewIds.container_download;
      LinearLayout containerDownload = ViewBindings.findChildViewById(rootView, id);
      if (containerDownload == null) {
        break missingId;
      }

      id = ViewIds.container_download_indicator;
      LinearLayout containerDownloadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (containerDownloadIndicator == null) {
        break missingId;
      }

      id = ViewIds.container_image_placeholder;
      FrameLayout containerImagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (containerImagePlaceholder == null) {
        break missingId;
      }

      id = ViewIds.container_tag;
      // findChildViewById returns whatever view type the assignment expects, so a view with this
      // ID but of another class fails with ClassCastException, not the missing-ID error.
      FlowLayout containerTag = ViewBindings.findChildViewById(rootView, id);
      if (containerTag == null) {
        break missingId;
      }

      id = ViewIds.image_photo;
      ImageView imagePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imagePhoto == null) {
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

      // The root is cast last. A root that is not a LinearLayout throws ClassCastException even
      // though every child was found.
      return new LayoutFormTicketPhotoBinding((LinearLayout) rootView, containerDownload,
          containerDownloadIndicator, containerImagePlaceholder, containerTag, imagePhoto,
          textSubtitle, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
