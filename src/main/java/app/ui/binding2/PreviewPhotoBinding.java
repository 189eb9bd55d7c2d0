/*
 * Binds the activity_preview_photo layout: a preview image with its title, an info button, a card
 * holding a RecyclerView, and URL and powered-by sections. The inflate overloads create the tree
 * and pass its root to bind. Bind collects seven children by ID and reuses the root itself as
 * containerLayout before calling the private constructor. Because of that reuse, containerLayout
 * and getRoot return the same ConstraintLayout object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PreviewPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnInfoPhoto;

  /**
   * Same object as rootView; bind assigns it from the root rather than searching the children.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final CardView containerPhotoInfo;

  @NonNull
  public final ImageView ivPreviewPhoto;

  @NonNull
  public final LinearLayout poweredBySection;

  @NonNull
  public final RecyclerView rvPhotoInfo;

  @NonNull
  public final TextView tvTitlePhoto;

  @NonNull
  public final TextView urlLabel;

  @NonNull
  public final TextView urlTextView;

  private PreviewPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnInfoPhoto,
      @NonNull ConstraintLayout containerLayout, @NonNull CardView containerPhotoInfo,
      @NonNull ImageView ivPreviewPhoto, @NonNull LinearLayout poweredBySection,
      @NonNull RecyclerView rvPhotoInfo, @NonNull TextView tvTitlePhoto,
      @NonNull TextView urlLabel, @NonNull TextView urlTextView) {
    this.rootView = rootView;
    this.btnInfoPhoto = btnInfoPhoto;
    this.containerLayout = containerLayout;
    this.containerPhotoInfo = containerPhotoInfo;
    this.ivPreviewPhoto = ivPreviewPhoto;
    this.poweredBySection = poweredBySection;
    this.rvPhotoInfo = rvPhotoInfo;
    this.tvTitlePhoto = tvTitlePhoto;
    this.urlLabel = urlLabel;
    this.urlTextView = urlTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent; the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_preview_photo, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewPhotoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = ViewIds.btnInfoPhoto;
      ImageView btnInfoPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoPhoto == null) {
        break missingId;
      }

      // The root is taken as containerLayout without a lookup, so no ID check applies to it. This
      // cast also fails early with ClassCastException if the root is not a ConstraintLayout,
      // before any later child is checked.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // From here on a missing view is reported by ID as usual; btnInfoPhoto was the only one
      // checked before the cast.
      id = ViewIds.containerPhotoInfo;
      CardView containerPhotoInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerPhotoInfo == null) {
        break missingId;
      }

      id = ViewIds.iv_preview_photo;
      ImageView ivPreviewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewPhoto == null) {
        break missingId;
      }

      id = ViewIds.powered_by_section;
      LinearLayout poweredBySection = ViewBindings.findChildViewById(rootView, id);
      if (poweredBySection == null) {
        break missingId;
      }

      id = ViewIds.rvPhotoInfo;
      RecyclerView rvPhotoInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotoInfo == null) {
        break missingId;
      }

      id = ViewIds.tvTitlePhoto;
      TextView tvTitlePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePhoto == null) {
        break missingId;
      }

      id = ViewIds.url_label;
      TextView urlLabel = ViewBindings.findChildViewById(rootView, id);
      if (urlLabel == null) {
        break missingId;
      }

      id = ViewIds.url_text_view;
      TextView urlTextView = ViewBindings.findChildViewById(rootView, id);
      if (urlTextView == null) {
        break missingId;
      }

      // rootView is cast a second time here; the earlier cast already guaranteed it succeeds, and
      // both arguments refer to the same object.
      return new PreviewPhotoBinding((ConstraintLayout) rootView, btnInfoPhoto, containerLayout,
          containerPhotoInfo, ivPreviewPhoto, poweredBySection, rvPhotoInfo, tvTitlePhoto,
          urlLabel, urlTextView);
    }
    // id holds the last ID assigned before the break, for example ViewIds.rvPhotoInfo when the
    // RecyclerView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
