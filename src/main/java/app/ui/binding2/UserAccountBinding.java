/*
 * Binds an account screen whose root is a CoordinatorLayout. bind resolves thirty-eight children
 * by id in a fixed order, and four of them are included layouts that are wrapped in their own
 * binding objects instead of being stored as raw views. A single labeled block gives every lookup
 * one failure path: the first missing id ends the search and is reported by resource name in a
 * NullPointerException. Both inflate overloads end in bind, and the private constructor stores
 * each resolved reference in a public final field.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * ViewBinding for {@code fragment_user_account}.
 */
public final class UserAccountBinding implements ViewBinding {

  /**
   * This is the CoordinatorLayout root, kept private and handed out through getRoot().
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout accountInfoContainer;

  /**
   * The five account text fields, together with accountVersionText2, are looked up under ids that
   * carry an activity_account_ prefix. The field names drop that prefix, so searching ids by field
   * name alone will not find them.
   */
  @NonNull
  public final TextView accountEmailText;

  @NonNull
  public final TextView accountInitialText;

  @NonNull
  public final TextView accountNameText;

  @NonNull
  public final TextView accountRoleText;

  @NonNull
  public final TextView accountVersionText;

  /**
   * Bound from the activity_account_version_text_2 id, which is separate from the id behind
   * accountVersionText.
   */
  @NonNull
  public final TextView accountVersionText2;

  @NonNull
  public final ImageView addUserLink;

  @NonNull
  public final LinearLayout appInfoContainer;

  @NonNull
  public final ImageView branchIcon;

  @NonNull
  public final CardView buttonAddUser;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final RelativeLayout debugAppsIndicator;

  /**
   * draggableIndicator is typed as a plain View, so only View methods are available on it without
   * a cast.
   */
  @NonNull
  public final View draggableIndicator;

  @NonNull
  public final RelativeLayout draggableIndicatorContainer;

  /**
   * This id name also appears in another binding's layout. Each bind searches only the root it is
   * given, so the two do not clash.
   */
  @NonNull
  public final View lineDivider;

  @NonNull
  public final TextView linkRegistration;

  @NonNull
  public final TextView linkVerification;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout menu1;

  @NonNull
  public final TextView menuTitle;

  @NonNull
  public final LinearLayout nameContainer;

  @NonNull
  public final RelativeLayout profileContainer;

  @NonNull
  public final ConstraintLayout profileMainContainer;

  @NonNull
  public final TextView registrationCaption;

  @NonNull
  public final RelativeLayout registrationContainer;

  @NonNull
  public final ImageView registrationIcon;

  @NonNull
  public final LinearLayout roleAndVersionInfoContainer;

  @NonNull
  public final ImageView roleIcon;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final RecyclerView segment1;

  @NonNull
  public final RecyclerView segmentUser;

  /**
   * This field holds the binding built from the view found at shimmer_menu1, not the view itself.
   */
  @NonNull
  public final ShimmerFrameBinding3 shimmerMenu1;

  /**
   * The three shimmerMenu fields share the ShimmerFrameBinding3 type, but each one wraps a
   * different view found under its own id.
   */
  @NonNull
  public final ShimmerFrameBinding3 shimmerMenu2;

  @NonNull
  public final ShimmerFrameBinding3 shimmerMenu3;

  /**
   * The profile shimmer uses ShimmerIconBinding, a different nested binding type from the three
   * menu shimmers.
   */
  @NonNull
  public final ShimmerIconBinding shimmerProfileAccount;

  @NonNull
  public final TextView textBranchName;

  @NonNull
  public final ConstraintLayout userMenu;

  /**
   * Only bind calls this private constructor, and it passes arguments in field order. Many
   * parameters share a type, for example the many TextViews, so reordering parameters without
   * reordering the call in bind would swap views without any compile error.
   */
  private UserAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout accountInfoContainer, @NonNull TextView accountEmailText,
      @NonNull TextView accountInitialText, @NonNull TextView accountNameText,
      @NonNull TextView accountRoleText, @NonNull TextView accountVersionText,
      @NonNull TextView accountVersionText2, @NonNull ImageView addUserLink,
      @NonNull LinearLayout appInfoContainer, @NonNull ImageView branchIcon,
      @NonNull CardView buttonAddUser, @NonNull CardView cardContainer,
      @NonNull RelativeLayout debugAppsIndicator, @NonNull View draggableIndicator,
      @NonNull RelativeLayout draggableIndicatorContainer, @NonNull View lineDivider,
      @NonNull TextView linkRegistration, @NonNull TextView linkVerification,
      @NonNull RelativeLayout mainLayout, @NonNull LinearLayout menu1, @NonNull TextView menuTitle,
      @NonNull LinearLayout nameContainer, @NonNull RelativeLayout profileContainer,
      @NonNull ConstraintLayout profileMainContainer, @NonNull TextView registrationCaption,
      @NonNull RelativeLayout registrationContainer, @NonNull ImageView registrationIcon,
      @NonNull LinearLayout roleAndVersionInfoContainer, @NonNull ImageView roleIcon,
      @NonNull NestedScrollView scrollContainer, @NonNull RecyclerView segment1,
      @NonNull RecyclerView segmentUser, @NonNull ShimmerFrameBinding3 shimmerMenu1,
      @NonNull ShimmerFrameBinding3 shimmerMenu2, @NonNull ShimmerFrameBinding3 shimmerMenu3,
      @NonNull ShimmerIconBinding shimmerProfileAccount, @NonNull TextView textBranchName,
      @NonNull ConstraintLayout userMenu) {
    this.rootView = rootView;
    this.accountInfoContainer = accountInfoContainer;
    this.accountEmailText = accountEmailText;
    this.accountInitialText = accountInitialText;
    this.accountNameText = accountNameText;
    this.accountRoleText = accountRoleText;
    this.accountVersionText = accountVersionText;
    this.accountVersionText2 = accountVersionText2;
    this.addUserLink = addUserLink;
    this.appInfoContainer = appInfoContainer;
    this.branchIcon = branchIcon;
    this.buttonAddUser = buttonAddUser;
    this.cardContainer = cardContainer;
    this.debugAppsIndicator = debugAppsIndicator;
    this.draggableIndicator = draggableIndicator;
    this.draggableIndicatorContainer = draggableIndicatorContainer;
    this.lineDivider = lineDivider;
    this.linkRegistration = linkRegistration;
    this.linkVerification = linkVerification;
    this.mainLayout = mainLayout;
    this.menu1 = menu1;
    this.menuTitle = menuTitle;
    this.nameContainer = nameContainer;
    this.profileContainer = profileContainer;
    this.profileMainContainer = profileMainContainer;
    this.registrationCaption = registrationCaption;
    this.registrationContainer = registrationContainer;
    this.registrationIcon = registrationIcon;
    this.roleAndVersionInfoContainer = roleAndVersionInfoContainer;
    this.roleIcon = roleIcon;
    this.scrollContainer = scrollContainer;
    this.segment1 = segment1;
    this.segmentUser = segmentUser;
    this.shimmerMenu1 = shimmerMenu1;
    this.shimmerMenu2 = shimmerMenu2;
    this.shimmerMenu3 = shimmerMenu3;
    this.shimmerProfileAccount = shimmerProfileAccount;
    this.textBranchName = textBranchName;
    this.userMenu = userMenu;
  }

  /**
   * The return type is CoordinatorLayout, narrower than View, so callers can use it without a
   * cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes no parent and no attach. With no parent to generate them, the root's
   * layout_ attributes from the layout file are not applied.
   */
  @NonNull
  public static UserAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still letting a non-null parent supply layout
    // params. Attaching happens only through the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_user_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each step below assigns id before its lookup, so a break reaches the throw with id naming
    // the view that failed. For example, if button_add_user is absent, the message names it and
    // card_container and every later id are never searched.
    missingId: {
      id = ViewIds.account_info_container;
      RelativeLayout accountInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoContainer == null) {
        break missingId;
      }

      // The lookup uses the activity_account_ prefixed id even though the field is named
      // accountEmailText.
      id = ViewIds.activity_account_email_text;
      TextView accountEmailText = ViewBindings.findChildViewById(rootView, id);
      if (accountEmailText == null) {
        break missingId;
      }

      id = ViewIds.activity_account_initial_text;
      TextView accountInitialText = ViewBindings.findChildViewById(rootView, id);
      if (accountInitialText == null) {
        break missingId;
      }

      id = ViewIds.activity_account_name_text;
      TextView accountNameText = ViewBindings.findChildViewById(rootView, id);
      if (accountNameText == null) {
        break missingId;
      }

      id = ViewIds.activity_account_role_text;
      TextView accountRoleText = ViewBindings.findChildViewById(rootView, id);
      if (accountRoleText == null) {
        break missingId;
      }

      id = ViewIds.activity_account_version_text;
      TextView accountVersionText = ViewBindings.findChildViewById(rootView, id);
      if (accountVersionText == null) {
        break missingId;
      }

      id = ViewIds.activity_account_version_text_2;
      TextView accountVersionText2 = ViewBindings.findChildViewById(rootView, id);
      if (accountVersionText2 == null) {
        break missingId;
      }

      id = ViewIds.add_user_link;
      ImageView addUserLink = ViewBindings.findChildViewById(rootView, id);
      if (addUserLink == null) {
        break missingId;
      }

      id = ViewIds.app_info_container;
      LinearLayout appInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (appInfoContainer == null) {
        break missingId;
      }

      id = ViewIds.branch_icon;
      ImageView branchIcon = ViewBindings.findChildViewById(rootView, id);
      if (branchIcon == null) {
        break missingId;
      }

      id = ViewIds.button_add_user;
      CardView buttonAddUser = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddUser == null) {
        break missingId;
      }

      id = ViewIds.card_container;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = ViewIds.debug_apps_indicator;
      RelativeLayout debugAppsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (debugAppsIndicator == null) {
        break missingId;
      }

      // A plain View is enough here, because findChildViewById returns whatever type the
      // assignment expects.
      id = ViewIds.draggable_indicator;
      View draggableIndicator = ViewBindings.findChildViewById(rootView, id);
      if (draggableIndicator == null) {
        break missingId;
      }

      id = ViewIds.draggable_indicator_container;
      RelativeLayout draggableIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (draggableIndicatorContainer == null) {
        break missingId;
      }

      id = ViewIds.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = ViewIds.link_registration;
      TextView linkRegistration = ViewBindings.findChildViewById(rootView, id);
      if (linkRegistration == null) {
        break missingId;
      }

      id = ViewIds.link_verification;
      TextView linkVerification = ViewBindings.findChildViewById(rootView, id);
      if (linkVerification == null) {
        break missingId;
      }

      id = ViewIds.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = ViewIds.menu1;
      LinearLayout menu1 = ViewBindings.findChildViewById(rootView, id);
      if (menu1 == null) {
        break missingId;
      }

      id = ViewIds.menu_title;
      TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      id = ViewIds.name_container;
      LinearLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = ViewIds.profile_container;
      RelativeLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = ViewIds.profile_main_container;
      ConstraintLayout profileMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileMainContainer == null) {
        break missingId;
      }

      id = ViewIds.registration_caption;
      TextView registrationCaption = ViewBindings.findChildViewById(rootView, id);
      if (registrationCaption == null) {
        break missingId;
      }

      id = ViewIds.registration_container;
      RelativeLayout registrationContainer = ViewBindings.findChildViewById(rootView, id);
      if (registrationContainer == null) {
        break missingId;
      }

      id = ViewIds.registration_icon;
      ImageView registrationIcon = ViewBindings.findChildViewById(rootView, id);
      if (registrationIcon == null) {
        break missingId;
      }

      id = ViewIds.role_and_version_info_container;
      LinearLayout roleAndVersionInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (roleAndVersionInfoContainer == null) {
        break missingId;
      }

      id = ViewIds.role_icon;
      ImageView roleIcon = ViewBindings.findChildViewById(rootView, id);
      if (roleIcon == null) {
        break missingId;
      }

      id = ViewIds.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = ViewIds.segment1;
      RecyclerView segment1 = ViewBindings.findChildViewById(rootView, id);
      if (segment1 == null) {
        break missingId;
      }

      id = ViewIds.segment_user;
      RecyclerView segmentUser = ViewBindings.findChildViewById(rootView, id);
      if (segmentUser == null) {
        break missingId;
      }

      // The include's view is found by id first. Only when it is present is it passed to
      // ShimmerFrameBinding3.bind, and any exception that call throws is not caught here, so it
      // leaves this method unchanged.
      id = ViewIds.shimmer_menu1;
      View shimmerMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMenu1 == null) {
        break missingId;
      }
      // The nested bind runs at once, before shimmer_menu2 and later ids are checked, so a problem
      // inside the first include is raised ahead of any later missing view.
      ShimmerFrameBinding3 binding_shimmerMenu1 = ShimmerFrameBinding3.bind(shimmerMenu1);

      id = ViewIds.shimmer_menu2;
      View shimmerMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMenu2 == null) {
        break missingId;
      }
      // The second menu include is bound the same way, through its own view found above.
      ShimmerFrameBinding3 binding_shimmerMenu2 = ShimmerFrameBinding3.bind(shimmerMenu2);

      id = ViewIds.shimmer_menu3;
      View shimmerMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMenu3 == null) {
        break missingId;
      }
      // The third menu include is wrapped in the same ShimmerFrameBinding3 type as the first two.
      ShimmerFrameBinding3 binding_shimmerMenu3 = ShimmerFrameBinding3.bind(shimmerMenu3);

      id = ViewIds.shimmer_profile_account;
      View shimmerProfileAccount = ViewBindings.findChildViewById(rootView, id);
      if (shimmerProfileAccount == null) {
        break missingId;
      }
      // This call wraps the profile include with ShimmerIconBinding rather than the menu binding
      // type.
      ShimmerIconBinding binding_shimmerProfileAccount = ShimmerIconBinding.bind(shimmerProfileAccount);

      id = ViewIds.text_branch_name;
      TextView textBranchName = ViewBindings.findChildViewById(rootView, id);
      if (textBranchName == null) {
        break missingId;
      }

      // userMenu is the last lookup, so reaching the return below means all thirty-eight ids were
      // found.
      id = ViewIds.user_menu;
      ConstraintLayout userMenu = ViewBindings.findChildViewById(rootView, id);
      if (userMenu == null) {
        break missingId;
      }

      // The constructor receives the nested bindings, the binding_ locals, rather than the raw
      // include views. The cast to CoordinatorLayout happens only here, after every lookup has
      // succeeded, and throws ClassCastException if the root is of another type.
      return new UserAccountBinding((CoordinatorLayout) rootView, accountInfoContainer,
          accountEmailText, accountInitialText, accountNameText, accountRoleText,
          accountVersionText, accountVersionText2, addUserLink, appInfoContainer, branchIcon,
          buttonAddUser, cardContainer, debugAppsIndicator, draggableIndicator,
          draggableIndicatorContainer, lineDivider, linkRegistration, linkVerification, mainLayout,
          menu1, menuTitle, nameContainer, profileContainer, profileMainContainer,
          registrationCaption, registrationContainer, registrationIcon, roleAndVersionInfoContainer,
          roleIcon, scrollContainer, segment1, segmentUser, binding_shimmerMenu1,
          binding_shimmerMenu2, binding_shimmerMenu3, binding_shimmerProfileAccount,
          textBranchName, userMenu);
    }
    // The message is the fixed prefix joined to the resource name of id. For example, if user_menu
    // is missing, it ends with the name in package:id/user_menu form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
