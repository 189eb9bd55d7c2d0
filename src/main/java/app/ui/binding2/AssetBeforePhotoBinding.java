/*
 * Builds and holds typed references to the views of the asset "before photo" screen layout, whose
 * root is a LinearLayout. The two inflate methods inflate that layout, optionally add it to a
 * parent, and then pass the root to bind. bind looks up each required child by id in a fixed
 * order, binds the bottom action container through BottomActionInfoBinding, and only then calls
 * the private constructor. As a result, every public field of a returned instance is non-null.
 * Callers read the views straight from the public final fields and get the root from getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class AssetBeforePhotoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so the root's type stays LinearLayout for
   * callers.
   */
  private final LinearLayout root;

  @NonNull
  public final AppCompatSpinner btsLoc;

  @NonNull
  public final LinearLayout btsLocContainer;

  /**
   * Filled from the view with id activity_physical_check_photo_btn_label, so the field name and
   * the layout id differ.
   */
  @NonNull
  public final TextView vellaRioPhotoBtnLabel;

  @NonNull
  public final AppCompatSpinner siteType;

  @NonNull
  public final LinearLayout siteTypeContainer;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A nested binding rather than a view: it wraps the child found under
   * container_bottom_action_button_outter.
   */
  @NonNull
  public final BottomActionInfoBinding bottomActionButton;

  @NonNull
  public final LinearLayout containerButton;

  @NonNull
  public final FrameLayout containerCamera;

  @NonNull
  public final CardView containerInfo;

  @NonNull
  public final LinearLayout containerNavigation;

  @NonNull
  public final LinearLayout containerProps;

  /**
   * Held as a plain View, so bind applies no cast and checks only that it is present.
   */
  @NonNull
  public final View okButtonBg;

  @NonNull
  public final RecyclerView recyclerviewPhoto;

  @NonNull
  public final RecyclerView recyclerviewSiteFlags;

  @NonNull
  public final NestedScrollView scrollviewProps;

  @NonNull
  public final TextView textButtonLabel;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to build an instance, and bind reaches it only after every
   * lookup has succeeded.
   */
  private AssetBeforePhotoBinding(@NonNull LinearLayout root, @NonNull AppCompatSpinner btsLoc,
      @NonNull LinearLayout btsLocContainer, @NonNull TextView vellaRioPhotoBtnLabel,
      @NonNull AppCompatSpinner siteType, @NonNull LinearLayout siteTypeContainer,
      @NonNull AppBarLayout appBar, @NonNull BottomActionInfoBinding bottomActionButton,
      @NonNull LinearLayout containerButton, @NonNull FrameLayout containerCamera,
      @NonNull CardView containerInfo, @NonNull LinearLayout containerNavigation,
      @NonNull LinearLayout containerProps, @NonNull View okButtonBg,
      @NonNull RecyclerView recyclerviewPhoto, @NonNull RecyclerView recyclerviewSiteFlags,
      @NonNull NestedScrollView scrollviewProps, @NonNull TextView textButtonLabel,
      @NonNull Toolbar toolbar) {
    this.root = root;
    this.btsLoc = btsLoc;
    this.btsLocContainer = btsLocContainer;
    this.vellaRioPhotoBtnLabel = vellaRioPhotoBtnLabel;
    this.siteType = siteType;
    this.siteTypeContainer = siteTypeContainer;
    this.appBar = appBar;
    this.bottomActionButton = bottomActionButton;
    this.containerButton = containerButton;
    this.containerCamera = containerCamera;
    this.containerInfo = containerInfo;
    this.containerNavigation = containerNavigation;
    this.containerProps = containerProps;
    this.okButtonBg = okButtonBg;
    this.recyclerviewPhoto = recyclerviewPhoto;
    this.recyclerviewSiteFlags = recyclerviewSiteFlags;
    this.scrollviewProps = scrollviewProps;
    this.textButtonLabel = textButtonLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AssetBeforePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetBeforePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets LayoutInflater take layout params from the parent without
    // attaching the view. Attaching is done separately below.
    View root = inflater.inflate(LayoutIds.activity_asset_before_photo_flowui, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added, so a missing child throws while the root is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static AssetBeforePhotoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id always holds the last id tried, so the error names the first missing view in this order.
    // For example, if both site_type and toolbar are absent, the message names activity_site_type.
    missingId: {
      id = ViewIds.activity_bts_loc;
      // A view that has this id but is not an AppCompatSpinner fails the cast with
      // ClassCastException, not the missing-view error.
      AppCompatSpinner btsLoc = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
      if (btsLoc == null) {
        break missingId;
      }

      id = ViewIds.activity_bts_loc_container;
      LinearLayout btsLocContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btsLocContainer == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_photo_btn_label;
      TextView vellaRioPhotoBtnLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vellaRioPhotoBtnLabel == null) {
        break missingId;
      }

      id = ViewIds.activity_site_type;
      AppCompatSpinner siteType = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
      if (siteType == null) {
        break missingId;
      }

      id = ViewIds.activity_site_type_container;
      LinearLayout siteTypeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (siteTypeContainer == null) {
        break missingId;
      }

      id = ViewIds.app_bar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The outer container must exist before BottomActionInfoBinding.bind is given it. Any error
      // from that nested bind passes straight out of this method.
      id = ViewIds.container_bottom_action_button_outter;
      View containerBottomActionButtonOutter = ViewBindings.findChildViewById(rootView, id);
      if (containerBottomActionButtonOutter == null) {
        break missingId;
      }
      BottomActionInfoBinding bottomActionButton = BottomActionInfoBinding.bind(containerBottomActionButtonOutter);

      id = ViewIds.container_button;
      LinearLayout containerButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerButton == null) {
        break missingId;
      }

      id = ViewIds.container_camera;
      FrameLayout containerCamera = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerCamera == null) {
        break missingId;
      }

      id = ViewIds.container_info;
      CardView containerInfo = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (containerInfo == null) {
        break missingId;
      }

      id = ViewIds.container_navigation;
      LinearLayout containerNavigation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerNavigation == null) {
        break missingId;
      }

      id = ViewIds.container_props;
      LinearLayout containerProps = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerProps == null) {
        break missingId;
      }

      id = ViewIds.ok_button_bg;
      View okButtonBg = ViewBindings.findChildViewById(rootView, id);
      if (okButtonBg == null) {
        break missingId;
      }

      id = ViewIds.recyclerview_photo;
      RecyclerView recyclerviewPhoto = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewPhoto == null) {
        break missingId;
      }

      id = ViewIds.recyclerview_site_flags;
      RecyclerView recyclerviewSiteFlags = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewSiteFlags == null) {
        break missingId;
      }

      id = ViewIds.scrollview_props;
      NestedScrollView scrollviewProps = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollviewProps == null) {
        break missingId;
      }

      id = ViewIds.text_button_label;
      TextView textButtonLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textButtonLabel == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout only here, after all children are found, so a root
      // of the wrong type surfaces last.
      return new AssetBeforePhotoBinding((LinearLayout) rootView, btsLoc, btsLocContainer,
          vellaRioPhotoBtnLabel, siteType, siteTypeContainer, appBar, bottomActionButton,
          containerButton, containerCamera, containerInfo, containerNavigation, containerProps,
          okButtonBg, recyclerviewPhoto, recyclerviewSiteFlags, scrollviewProps, textButtonLabel,
          toolbar);
    }
    // Turns the numeric id back into its resource name for the message. The method is reached only
    // through a break from the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
