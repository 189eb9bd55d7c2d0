/*
 * Wraps one inflated layout in a holder with a public final field for each required view. Callers
 * reach the toolbar, the app bar and the suffixed header, indicator, ExpandableLayout and
 * RecyclerView views without repeating id lookups. inflate builds the tree from the layout
 * resource and passes its root to bind. bind looks up all 41 views in a fixed order and returns a
 * new instance only when every lookup succeeds; otherwise it throws naming the first id it could
 * not find. Instances hold no other state, and their fields never change after construction.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Only bind creates instances, through the private constructor. So a held instance means each of
 * the 41 lookups found a view that passed its cast.
 */
public final class WhatsAppBotMenuBinding implements ViewBinding {
  /**
   * This is the same object passed to bind, kept as the LinearLayout it was cast to, and returned
   * by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * It is looked up by ViewIds.appbar, whose spelling differs from this field's name. A text
   * search for one will not find the other.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * The five collapseIndicator fields share the suffixes Favorit, Issue, ManualGuide, SystemStatus
   * and UserManagement with the five expandable and five recyclerView fields. The suffixes are
   * used exactly as spelled in the ids.
   */
  @NonNull
  public final ImageView collapseIndicatorFavorit;

  @NonNull
  public final ImageView collapseIndicatorIssue;

  @NonNull
  public final ImageView collapseIndicatorManualGuide;

  @NonNull
  public final ImageView collapseIndicatorSystemStatus;

  @NonNull
  public final ImageView collapseIndicatorUserManagement;

  /**
   * These are typed as the library's ExpandableLayout. Their ids use an el_ prefix, not the
   * expandable spelling of the field names.
   */
  @NonNull
  public final ExpandableLayout expandableFavorit;

  @NonNull
  public final ExpandableLayout expandableIssue;

  @NonNull
  public final ExpandableLayout expandableManualGuide;

  @NonNull
  public final ExpandableLayout expandableSystemStatus;

  @NonNull
  public final ExpandableLayout expandableUserManagement;

  @NonNull
  public final RelativeLayout favoritGroupContainer;

  /**
   * groupDescription, groupHeader, groupHeaderContainer and groupMargin carry no suffix. Their
   * suffixed sets cover Issue, ManualGuide and SystemStatus, plus Favorit for all but margin. None
   * of these sets has a UserManagement member.
   */
  @NonNull
  public final TextView groupDescription;

  @NonNull
  public final TextView groupDescriptionFavorit;

  @NonNull
  public final TextView groupDescriptionIssue;

  @NonNull
  public final TextView groupDescriptionManualGuide;

  @NonNull
  public final TextView groupDescriptionSystemStatus;

  @NonNull
  public final TextView groupHeader;

  /**
   * The header containers are LinearLayouts, while the per-suffix group containers are
   * RelativeLayouts. bind's casts enforce these exact types, so changing a tag in the layout means
   * changing the field type too.
   */
  @NonNull
  public final LinearLayout groupHeaderContainer;

  @NonNull
  public final LinearLayout groupHeaderContainerFavorit;

  @NonNull
  public final LinearLayout groupHeaderContainerIssue;

  @NonNull
  public final LinearLayout groupHeaderContainerManualGuide;

  @NonNull
  public final LinearLayout groupHeaderContainerSystemStatus;

  @NonNull
  public final TextView groupHeaderFavorit;

  @NonNull
  public final TextView groupHeaderIssue;

  @NonNull
  public final TextView groupHeaderManualGuide;

  @NonNull
  public final TextView groupHeaderSystemStatus;

  /**
   * These are held as plain View. bind applies no cast to the four margin lookups, so a view of
   * any type under those ids is accepted.
   */
  @NonNull
  public final View groupMargin;

  @NonNull
  public final View groupMarginIssue;

  @NonNull
  public final View groupMarginManualGuide;

  @NonNull
  public final View groupMarginSystemStatus;

  @NonNull
  public final RelativeLayout issueGroupContainer;

  @NonNull
  public final RelativeLayout manualGuideGroupContainer;

  /**
   * Only the references are held. Nothing here sets an adapter or layout manager, so callers must
   * configure these lists themselves.
   */
  @NonNull
  public final RecyclerView recyclerViewFavorit;

  @NonNull
  public final RecyclerView recyclerViewIssue;

  @NonNull
  public final RecyclerView recyclerViewManualGuide;

  @NonNull
  public final RecyclerView recyclerViewSystemStatus;

  @NonNull
  public final RecyclerView recyclerViewUserManagement;

  /**
   * This container is named without the GroupContainer suffix that the other four RelativeLayout
   * containers use.
   */
  @NonNull
  public final RelativeLayout systemStatusContainer;

  /**
   * This is the androidx.appcompat Toolbar. A platform android.widget.Toolbar under this id would
   * fail bind's cast with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout userManagementGroupContainer;

  /**
   * Parameter order matches both the field declaration order and the argument order in bind. With
   * 42 parameters of repeated types, swapping two of the same type still compiles, so keep all
   * three lists aligned when adding a view.
   */
  private WhatsAppBotMenuBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView collapseIndicatorFavorit, @NonNull ImageView collapseIndicatorIssue,
      @NonNull ImageView collapseIndicatorManualGuide,
      @NonNull ImageView collapseIndicatorSystemStatus,
      @NonNull ImageView collapseIndicatorUserManagement,
      @NonNull ExpandableLayout expandableFavorit, @NonNull ExpandableLayout expandableIssue,
      @NonNull ExpandableLayout expandableManualGuide,
      @NonNull ExpandableLayout expandableSystemStatus,
      @NonNull ExpandableLayout expandableUserManagement,
      @NonNull RelativeLayout favoritGroupContainer, @NonNull TextView groupDescription,
      @NonNull TextView groupDescriptionFavorit, @NonNull TextView groupDescriptionIssue,
      @NonNull TextView groupDescriptionManualGuide, @NonNull TextView groupDescriptionSystemStatus,
      @NonNull TextView groupHeader, @NonNull LinearLayout groupHeaderContainer,
      @NonNull LinearLayout groupHeaderContainerFavorit,
      @NonNull LinearLayout groupHeaderContainerIssue,
      @NonNull LinearLayout groupHeaderContainerManualGuide,
      @NonNull LinearLayout groupHeaderContainerSystemStatus,
      @NonNull TextView groupHeaderFavorit, @NonNull TextView groupHeaderIssue,
      @NonNull TextView groupHeaderManualGuide, @NonNull TextView groupHeaderSystemStatus,
      @NonNull View groupMargin, @NonNull View groupMarginIssue,
      @NonNull View groupMarginManualGuide, @NonNull View groupMarginSystemStatus,
      @NonNull RelativeLayout issueGroupContainer,
      @NonNull RelativeLayout manualGuideGroupContainer,
      @NonNull RecyclerView recyclerViewFavorit, @NonNull RecyclerView recyclerViewIssue,
      @NonNull RecyclerView recyclerViewManualGuide,
      @NonNull RecyclerView recyclerViewSystemStatus,
      @NonNull RecyclerView recyclerViewUserManagement,
      @NonNull RelativeLayout systemStatusContainer, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout userManagementGroupContainer) {
    // These are plain assignments with no checks. The @NonNull guarantee comes from bind's null
    // tests, not from this constructor.
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapseIndicatorFavorit = collapseIndicatorFavorit;
    this.collapseIndicatorIssue = collapseIndicatorIssue;
    this.collapseIndicatorManualGuide = collapseIndicatorManualGuide;
    this.collapseIndicatorSystemStatus = collapseIndicatorSystemStatus;
    this.collapseIndicatorUserManagement = collapseIndicatorUserManagement;
    this.expandableFavorit = expandableFavorit;
    this.expandableIssue = expandableIssue;
    this.expandableManualGuide = expandableManualGuide;
    this.expandableSystemStatus = expandableSystemStatus;
    this.expandableUserManagement = expandableUserManagement;
    this.favoritGroupContainer = favoritGroupContainer;
    this.groupDescription = groupDescription;
    this.groupDescriptionFavorit = groupDescriptionFavorit;
    this.groupDescriptionIssue = groupDescriptionIssue;
    this.groupDescriptionManualGuide = groupDescriptionManualGuide;
    this.groupDescriptionSystemStatus = groupDescriptionSystemStatus;
    this.groupHeader = groupHeader;
    this.groupHeaderContainer = groupHeaderContainer;
    this.groupHeaderContainerFavorit = groupHeaderContainerFavorit;
    this.groupHeaderContainerIssue = groupHeaderContainerIssue;
    this.groupHeaderContainerManualGuide = groupHeaderContainerManualGuide;
    this.groupHeaderContainerSystemStatus = groupHeaderContainerSystemStatus;
    this.groupHeaderFavorit = groupHeaderFavorit;
    this.groupHeaderIssue = groupHeaderIssue;
    this.groupHeaderManualGuide = groupHeaderManualGuide;
    this.groupHeaderSystemStatus = groupHeaderSystemStatus;
    this.groupMargin = groupMargin;
    this.groupMarginIssue = groupMarginIssue;
    this.groupMarginManualGuide = groupMarginManualGuide;
    this.groupMarginSystemStatus = groupMarginSystemStatus;
    this.issueGroupContainer = issueGroupContainer;
    this.manualGuideGroupContainer = manualGuideGroupContainer;
    this.recyclerViewFavorit = recyclerViewFavorit;
    this.recyclerViewIssue = recyclerViewIssue;
    this.recyclerViewManualGuide = recyclerViewManualGuide;
    this.recyclerViewSystemStatus = recyclerViewSystemStatus;
    this.recyclerViewUserManagement = recyclerViewUserManagement;
    this.systemStatusContainer = systemStatusContainer;
    this.toolbar = toolbar;
    this.userManagementGroupContainer = userManagementGroupContainer;
  }

  /**
   * Narrows the View returned by ViewBinding.getRoot to LinearLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. The root then gets no layout params from a parent, and
   * the caller must attach it, for example with setContentView.
   */
  @NonNull
  public static WhatsAppBotMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhatsAppBotMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so inflate returns the layout's own root rather than
    // parent; bind needs that root to cast to LinearLayout. A non-null parent still supplies
    // layout params.
    View root = inflater.inflate(LayoutIds.activity_whats_app_bot_menu, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view throws from here after the root may already have been added to parent, so the
    // caller's parent can end up holding a view with no binding.
    return bind(root);
  }

  /**
   * Accepts any already inflated root, not just one from inflate. rootView must be a LinearLayout
   * with all 41 ids under it, or this throws.
   */
  @NonNull
  public static WhatsAppBotMenuBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    // Lookups follow the alphabetical order of the field names, so when several views are missing,
    // the first one in that order is reported. With both el_issue and toolbar absent, id still
    // holds ViewIds.el_issue when the break fires, and only that name appears in the message.
    missingId: {
      id = ViewIds.appbar;
      // The cast runs before the null test. A null result casts without error, but a view of
      // another type under this id throws ClassCastException instead of the missing-view
      // exception.
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.collapse_indicator_favorit;
      ImageView collapseIndicatorFavorit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (collapseIndicatorFavorit == null) {
        break missingId;
      }

      id = ViewIds.collapse_indicator_issue;
      ImageView collapseIndicatorIssue = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (collapseIndicatorIssue == null) {
        break missingId;
      }

      id = ViewIds.collapse_indicator_manual_guide;
      ImageView collapseIndicatorManualGuide = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (collapseIndicatorManualGuide == null) {
        break missingId;
      }

      id = ViewIds.collapse_indicator_system_status;
      ImageView collapseIndicatorSystemStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (collapseIndicatorSystemStatus == null) {
        break missingId;
      }

      id = ViewIds.collapse_indicator_user_management;
      ImageView collapseIndicatorUserManagement = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (collapseIndicatorUserManagement == null) {
        break missingId;
      }

      // From here the expandable fields are filled from el_ ids. Their position in the order
      // follows the field names, not the id names.
      id = ViewIds.el_favorit;
      ExpandableLayout expandableFavorit = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
      if (expandableFavorit == null) {
        break missingId;
      }

      id = ViewIds.el_issue;
      ExpandableLayout expandableIssue = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
      if (expandableIssue == null) {
        break missingId;
      }

      id = ViewIds.el_manual_guide;
      ExpandableLayout expandableManualGuide = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
      if (expandableManualGuide == null) {
        break missingId;
      }

      id = ViewIds.el_system_status;
      ExpandableLayout expandableSystemStatus = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
      if (expandableSystemStatus == null) {
        break missingId;
      }

      id = ViewIds.el_user_management;
      ExpandableLayout expandableUserManagement = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
      if (expandableUserManagement == null) {
        break missingId;
      }

      id = ViewIds.favorit_group_container;
      RelativeLayout favoritGroupContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (favoritGroupContainer == null) {
        break missingId;
      }

      id = ViewIds.group_description;
      TextView groupDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupDescription == null) {
        break missingId;
      }

      id = ViewIds.group_description_favorit;
      TextView groupDescriptionFavorit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupDescriptionFavorit == null) {
        break missingId;
      }

      id = ViewIds.group_description_issue;
      TextView groupDescriptionIssue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupDescriptionIssue == null) {
        break missingId;
      }

      id = ViewIds.group_description_manual_guide;
      TextView groupDescriptionManualGuide = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupDescriptionManualGuide == null) {
        break missingId;
      }

      id = ViewIds.group_description_system_status;
      TextView groupDescriptionSystemStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupDescriptionSystemStatus == null) {
        break missingId;
      }

      // group_header is checked before group_header_container and the suffixed forms. That is only
      // because of field-name order.
      id = ViewIds.group_header;
      TextView groupHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupHeader == null) {
        break missingId;
      }

      id = ViewIds.group_header_container;
      LinearLayout groupHeaderContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (groupHeaderContainer == null) {
        break missingId;
      }

      id = ViewIds.group_header_container_favorit;
      LinearLayout groupHeaderContainerFavorit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (groupHeaderContainerFavorit == null) {
        break missingId;
      }

      id = ViewIds.group_header_container_issue;
      LinearLayout groupHeaderContainerIssue = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (groupHeaderContainerIssue == null) {
        break missingId;
      }

      id = ViewIds.group_header_container_manual_guide;
      LinearLayout groupHeaderContainerManualGuide = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (groupHeaderContainerManualGuide == null) {
        break missingId;
      }

      id = ViewIds.group_header_container_system_status;
      LinearLayout groupHeaderContainerSystemStatus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (groupHeaderContainerSystemStatus == null) {
        break missingId;
      }

      id = ViewIds.group_header_favorit;
      TextView groupHeaderFavorit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupHeaderFavorit == null) {
        break missingId;
      }

      id = ViewIds.group_header_issue;
      TextView groupHeaderIssue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupHeaderIssue == null) {
        break missingId;
      }

      id = ViewIds.group_header_manual_guide;
      TextView groupHeaderManualGuide = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupHeaderManualGuide == null) {
        break missingId;
      }

      id = ViewIds.group_header_system_status;
      TextView groupHeaderSystemStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupHeaderSystemStatus == null) {
        break missingId;
      }

      id = ViewIds.group_margin;
      // Unlike every other lookup, this one has no cast. groupMargin and its three siblings take
      // whatever view carries the id.
      View groupMargin = ViewBindings.findChildViewById(rootView, id);
      if (groupMargin == null) {
        break missingId;
      }

      id = ViewIds.group_margin_issue;
      View groupMarginIssue = ViewBindings.findChildViewById(rootView, id);
      if (groupMarginIssue == null) {
        break missingId;
      }

      id = ViewIds.group_margin_manual_guide;
      View groupMarginManualGuide = ViewBindings.findChildViewById(rootView, id);
      if (groupMarginManualGuide == null) {
        break missingId;
      }

      id = ViewIds.group_margin_system_status;
      View groupMarginSystemStatus = ViewBindings.findChildViewById(rootView, id);
      if (groupMarginSystemStatus == null) {
        break missingId;
      }

      // The issue and manual guide containers come after the margins, not next to
      // favorit_group_container, because the order follows field names.
      id = ViewIds.issue_group_container;
      RelativeLayout issueGroupContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (issueGroupContainer == null) {
        break missingId;
      }

      id = ViewIds.manual_guide_group_container;
      RelativeLayout manualGuideGroupContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (manualGuideGroupContainer == null) {
        break missingId;
      }

      id = ViewIds.recycler_view_favorit;
      RecyclerView recyclerViewFavorit = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFavorit == null) {
        break missingId;
      }

      id = ViewIds.recycler_view_issue;
      RecyclerView recyclerViewIssue = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewIssue == null) {
        break missingId;
      }

      id = ViewIds.recycler_view_manual_guide;
      RecyclerView recyclerViewManualGuide = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewManualGuide == null) {
        break missingId;
      }

      id = ViewIds.recycler_view_system_status;
      RecyclerView recyclerViewSystemStatus = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSystemStatus == null) {
        break missingId;
      }

      id = ViewIds.recycler_view_user_management;
      RecyclerView recyclerViewUserManagement = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUserManagement == null) {
        break missingId;
      }

      id = ViewIds.system_status_container;
      RelativeLayout systemStatusContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (systemStatusContainer == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.user_management_group_container;
      RelativeLayout userManagementGroupContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (userManagementGroupContainer == null) {
        break missingId;
      }

      // This line is reached only when all 41 lookups succeed. rootView is cast to LinearLayout
      // here, so a root of any other type throws ClassCastException even though every child was
      // found.
      return new WhatsAppBotMenuBinding((LinearLayout) rootView, appBar, collapseIndicatorFavorit,
          collapseIndicatorIssue, collapseIndicatorManualGuide, collapseIndicatorSystemStatus,
          collapseIndicatorUserManagement, expandableFavorit, expandableIssue, expandableManualGuide,
          expandableSystemStatus, expandableUserManagement, favoritGroupContainer, groupDescription,
          groupDescriptionFavorit, groupDescriptionIssue, groupDescriptionManualGuide,
          groupDescriptionSystemStatus, groupHeader, groupHeaderContainer,
          groupHeaderContainerFavorit, groupHeaderContainerIssue, groupHeaderContainerManualGuide,
          groupHeaderContainerSystemStatus, groupHeaderFavorit, groupHeaderIssue,
          groupHeaderManualGuide, groupHeaderSystemStatus, groupMargin, groupMarginIssue,
          groupMarginManualGuide, groupMarginSystemStatus, issueGroupContainer,
          manualGuideGroupContainer, recyclerViewFavorit, recyclerViewIssue,
          recyclerViewManualGuide, recyclerViewSystemStatus, recyclerViewUserManagement,
          systemStatusContainer, toolbar, userManagementGroupContainer);
    }
    // Reached only through a break. getResourceName turns the saved int id into its full
    // package:type/entry name for the message, and throws Resources.NotFoundException if the id is
    // not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as an unchecked NullPointerException, so callers need no throws
    // clause. The text is Missing required view with ID: followed by that full name, ending for
    // example in id/toolbar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
