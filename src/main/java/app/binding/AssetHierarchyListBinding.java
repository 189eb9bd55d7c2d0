/*
 * Binds the views of the asset hierarchy list container layout to typed final fields so callers
 * can reach them without repeated lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up eighteen required children by id in a fixed order and calls the
 * private constructor only when every one is found. The first absent id ends the search and is
 * reported by resource name in a NullPointerException, so a partly bound object is never returned.
 * getRoot hands back the same RelativeLayout that bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.ui.common.BreadCrumbsNavigation;
import id.mit.ineom.m.android.ui.common.FilterGroupView;

import cymelio.res.LayoutIds;
import cymelio.res.ViewIds;

public final class AssetHierarchyListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout rather than
   * View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView assetSwitchIcon;

  @NonNull
  public final BreadCrumbsNavigation breadcrumbsNavigation;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialCardView cardSwitchChip;

  /**
   * Bound from the view whose id is cardView20.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Bound from the view whose id is container_footer_asset_movement, not from an id matching this
   * field's name.
   */
  @NonNull
  public final LinearLayout footerCydeLinContainer;

  @NonNull
  public final LinearLayout headerContainer;

  /**
   * Bound from id filter_group, which is a different view from filterGroupView (id
   * filter_group_view).
   */
  @NonNull
  public final LinearLayout filterGroupContainer;

  @NonNull
  public final FilterGroupView filterGroupView;

  @NonNull
  public final TextView footerSubtitle;

  /**
   * Bound from id fragment_nav_host_asset_hierarchy_list.
   */
  @NonNull
  public final FragmentContainerView hierarchyListNavHost;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ProgressBar loadingFilterGroup;

  @NonNull
  public final ImageView locationSwitchIcon;

  @NonNull
  public final TextView switchViewTextIndicator;

  @NonNull
  public final TextView footerTitle;

  /**
   * Bound from id text_view_2d_location_map.
   */
  @NonNull
  public final TextView locationMapText;

  @NonNull
  public final View spacerView;

  private AssetHierarchyListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView assetSwitchIcon, @NonNull BreadCrumbsNavigation breadcrumbsNavigation,
      @NonNull MaterialButton confirmButton, @NonNull MaterialCardView cardSwitchChip,
      @NonNull CardView cardView, @NonNull LinearLayout footerCydeLinContainer,
      @NonNull LinearLayout headerContainer, @NonNull LinearLayout filterGroupContainer,
      @NonNull FilterGroupView filterGroupView, @NonNull TextView footerSubtitle,
      @NonNull FragmentContainerView hierarchyListNavHost, @NonNull ImageView imageIcon,
      @NonNull ProgressBar loadingFilterGroup, @NonNull ImageView locationSwitchIcon,
      @NonNull TextView switchViewTextIndicator, @NonNull TextView footerTitle,
      @NonNull TextView locationMapText, @NonNull View spacerView) {
    this.rootView = rootView;
    this.assetSwitchIcon = assetSwitchIcon;
    this.breadcrumbsNavigation = breadcrumbsNavigation;
    this.confirmButton = confirmButton;
    this.cardSwitchChip = cardSwitchChip;
    this.cardView = cardView;
    this.footerCydeLinContainer = footerCydeLinContainer;
    this.headerContainer = headerContainer;
    this.filterGroupContainer = filterGroupContainer;
    this.filterGroupView = filterGroupView;
    this.footerSubtitle = footerSubtitle;
    this.hierarchyListNavHost = hierarchyListNavHost;
    this.imageIcon = imageIcon;
    this.loadingFilterGroup = loadingFilterGroup;
    this.locationSwitchIcon = locationSwitchIcon;
    this.switchViewTextIndicator = switchViewTextIndicator;
    this.footerTitle = footerTitle;
    this.locationMapText = locationMapText;
    this.spacerView = spacerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container and the caller must add it somewhere itself.
   */
  @NonNull
  public static AssetHierarchyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null: parent.addView is called directly, and a
   * null parent throws NullPointerException.
   */
  @NonNull
  public static AssetHierarchyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so that it supplies layout parameters for the root.
    // attachToRoot is false, and attaching is done by hand below.
    View root = inflater.inflate(LayoutIds.cymelio_fragment_asset_hierarchy_list_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts any View, but the root must be a RelativeLayout. The cast that checks this runs only
   * after all lookups succeed.
   */
  @NonNull
  public static AssetHierarchyListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // id is written before each lookup, so on a break it holds the id that was not found, and
      // the lookup order decides which id gets reported. Example: if both button_confirm and
      // image_icon are absent, the search stops at button_confirm and the message names that
      // resource.
      id = ViewIds.asset_switch_icon;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches.
      ImageView assetSwitchIcon = ViewBindings.findChildViewById(rootView, id);
      if (assetSwitchIcon == null) {
        break missingId;
      }

      id = ViewIds.breadcrumbs_navigation;
      BreadCrumbsNavigation breadcrumbsNavigation = ViewBindings.findChildViewById(rootView, id);
      if (breadcrumbsNavigation == null) {
        break missingId;
      }

      id = ViewIds.button_confirm;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ViewIds.card_switch_chip;
      MaterialCardView cardSwitchChip = ViewBindings.findChildViewById(rootView, id);
      if (cardSwitchChip == null) {
        break missingId;
      }

      id = ViewIds.cardView20;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.container_footer_asset_movement;
      LinearLayout footerCydeLinContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerCydeLinContainer == null) {
        break missingId;
      }

      id = ViewIds.container_header;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = ViewIds.filter_group;
      LinearLayout filterGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterGroupContainer == null) {
        break missingId;
      }

      id = ViewIds.filter_group_view;
      FilterGroupView filterGroupView = ViewBindings.findChildViewById(rootView, id);
      if (filterGroupView == null) {
        break missingId;
      }

      id = ViewIds.footer_subtitle;
      TextView footerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (footerSubtitle == null) {
        break missingId;
      }

      id = ViewIds.fragment_nav_host_asset_hierarchy_list;
      FragmentContainerView hierarchyListNavHost = ViewBindings.findChildViewById(rootView, id);
      if (hierarchyListNavHost == null) {
        break missingId;
      }

      id = ViewIds.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = ViewIds.loading_filter_group;
      ProgressBar loadingFilterGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingFilterGroup == null) {
        break missingId;
      }

      id = ViewIds.location_switch_icon;
      ImageView locationSwitchIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationSwitchIcon == null) {
        break missingId;
      }

      id = ViewIds.switch_view_text_indicator;
      TextView switchViewTextIndicator = ViewBindings.findChildViewById(rootView, id);
      if (switchViewTextIndicator == null) {
        break missingId;
      }

      id = ViewIds.text_footer_title;
      TextView footerTitle = ViewBindings.findChildViewById(rootView, id);
      if (footerTitle == null) {
        break missingId;
      }

      id = ViewIds.text_view_2d_location_map;
      TextView locationMapText = ViewBindings.findChildViewById(rootView, id);
      if (locationMapText == null) {
        break missingId;
      }

      id = ViewIds.view_spacer;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. A root of any other type throws
      // ClassCastException here.
      return new AssetHierarchyListBinding((RelativeLayout) rootView, assetSwitchIcon,
          breadcrumbsNavigation, confirmButton, cardSwitchChip, cardView,
          footerCydeLinContainer, headerContainer, filterGroupContainer, filterGroupView,
          footerSubtitle, hierarchyListNavHost, imageIcon, loadingFilterGroup, locationSwitchIcon,
          switchViewTextIndicator, footerTitle, locationMapText, spacerView);
    }
    // getResourceName turns the integer id into its full resource name, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind and inflate get either a complete binding or this exception, never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
