/*
 * Binds the layout_asset_related_activity_info layout: a ConstraintLayout root with eleven
 * required children, including text, icons, a progress bar, nested containers and a CardView
 * exposed as mainButton. A one-argument inflate builds a detached view, and a three-argument
 * inflate may attach it; both end in bind. bind looks up every child by id and returns only when
 * all exist. Otherwise the first absent id is reported in a NullPointerException.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class LayoutAssetRelatedActivityInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bannerButtonLabel;

  @NonNull
  public final TextView bannerCaption;

  @NonNull
  public final ImageView bannerIcon;

  @NonNull
  public final ImageView bannerIconBg;

  @NonNull
  public final ConstraintLayout bannerInfoContainer;

  @NonNull
  public final CardView bannerMainContainer;

  @NonNull
  public final ProgressBar bannerProgress;

  @NonNull
  public final TextView bannerTitle;

  /**
   * Looked up by the id constraintLayout2, so the field name and the resource id differ; the
   * layout must keep that id for the lookup to succeed.
   */
  @NonNull
  public final ConstraintLayout bannerLayout;

  /**
   * Looked up by the id imageView25, which likewise differs from the field name.
   */
  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final CardView mainButton;

  private LayoutAssetRelatedActivityInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bannerButtonLabel, @NonNull TextView bannerCaption,
      @NonNull ImageView bannerIcon, @NonNull ImageView bannerIconBg,
      @NonNull ConstraintLayout bannerInfoContainer, @NonNull CardView bannerMainContainer,
      @NonNull ProgressBar bannerProgress, @NonNull TextView bannerTitle,
      @NonNull ConstraintLayout bannerLayout, @NonNull ImageView bannerImage,
      @NonNull CardView mainButton) {
    this.rootView = rootView;
    this.bannerButtonLabel = bannerButtonLabel;
    this.bannerCaption = bannerCaption;
    this.bannerIcon = bannerIcon;
    this.bannerIconBg = bannerIconBg;
    this.bannerInfoContainer = bannerInfoContainer;
    this.bannerMainContainer = bannerMainContainer;
    this.bannerProgress = bannerProgress;
    this.bannerTitle = bannerTitle;
    this.bannerLayout = bannerLayout;
    this.bannerImage = bannerImage;
    this.mainButton = mainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This shortcut uses no parent and no attaching. With a null parent, the inflater does not build
   * the root's layout params from its layout_ attributes.
   */
  @NonNull
  public static LayoutAssetRelatedActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAssetRelatedActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The addView below does that when
    // attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_asset_related_activity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAssetRelatedActivityInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups run in a fixed order with id set first, so a break leaves id on the first absent
    // view. For example, if banner_title were absent, constraintLayout2 and the later ids would
    // never be checked.
    missingId: {
      id = ViewIds.banner_button_label;
      TextView bannerButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (bannerButtonLabel == null) {
        break missingId;
      }

      id = ViewIds.banner_caption;
      TextView bannerCaption = ViewBindings.findChildViewById(rootView, id);
      if (bannerCaption == null) {
        break missingId;
      }

      id = ViewIds.banner_icon;
      ImageView bannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerIcon == null) {
        break missingId;
      }

      id = ViewIds.banner_icon_bg;
      ImageView bannerIconBg = ViewBindings.findChildViewById(rootView, id);
      if (bannerIconBg == null) {
        break missingId;
      }

      id = ViewIds.banner_info_container;
      ConstraintLayout bannerInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerInfoContainer == null) {
        break missingId;
      }

      id = ViewIds.banner_main_container;
      CardView bannerMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerMainContainer == null) {
        break missingId;
      }

      id = ViewIds.banner_progress;
      ProgressBar bannerProgress = ViewBindings.findChildViewById(rootView, id);
      if (bannerProgress == null) {
        break missingId;
      }

      id = ViewIds.banner_title;
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = ViewIds.constraintLayout2;
      ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = ViewIds.imageView25;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = ViewIds.main_button;
      CardView mainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      // The constructor takes the eleven views in this exact order; adding a view to this holder
      // means adding a lookup, a field and a constructor parameter together.
      return new LayoutAssetRelatedActivityInfoBinding((ConstraintLayout) rootView,
          bannerButtonLabel, bannerCaption, bannerIcon, bannerIconBg, bannerInfoContainer,
          bannerMainContainer, bannerProgress, bannerTitle, bannerLayout, bannerImage, mainButton);
    }
    // getResourceName expands the int id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
