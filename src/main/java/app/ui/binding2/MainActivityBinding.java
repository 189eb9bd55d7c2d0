/*
 * Binds the layout rooted in a CoordinatorLayout that carries the app bar, toolbar, bottom
 * navigation bar, floating action button, fragment container and a permission-info block. bind
 * looks up nineteen required children, one inside another, and builds the instance only when all
 * of them are present. The root itself fills two fields, rootView and coordinatorLayout. inflate
 * produces the root from the layout resource and passes it to bind, and getRoot hands back that
 * root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import me.ibrahimsn.lib.SmoothBottomBar;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class MainActivityBinding implements ViewBinding {
  /**
   * Same object as coordinatorLayout; getRoot returns this one.
   */
  private final CoordinatorLayout rootView;

  public final TextView activityPermissionAllowBtn;

  public final TextView activityPermissionAllowTxt;

  public final LinearLayout activityPermissionInfo;

  public final CardView appLogo;

  public final TextView appSubHeadline;

  public final TextView appTitle;

  public final AppBarLayout appbar;

  public final ConstraintLayout appbarMainContainer;

  /**
   * Comes from the me.ibrahimsn library. bind only checks that it exists and does not configure
   * it.
   */
  public final SmoothBottomBar bottomNavbar;

  public final MaterialCardView bottomNavbarContainer;

  public final ConstraintLayout bottomSheetMainContainer;

  public final LinearLayout discussIconContainer;

  public final FloatingActionButton fabShow;

  /**
   * Found by id like the other children. Nothing here attaches a fragment to it.
   */
  public final FragmentContainerView fragment;

  public final TextView initialText;

  public final RelativeLayout notificationIconContainer;

  /**
   * Declared as a plain View, so any view type carrying the notification_view_indicator id
   * satisfies the check.
   */
  public final View notificationViewIndicator;

  public final LinearLayout searchIconContainer;

  /**
   * Not looked up by id. bind passes the root view cast to CoordinatorLayout, so this field and
   * rootView are the same instance.
   */
  public final CoordinatorLayout coordinatorLayout;

  public final Toolbar toolbar;

  /**
   * Private. The only caller is bind, which calls it after every view argument has been checked
   * for null.
   */
  private MainActivityBinding(CoordinatorLayout rootView, TextView activityPermissionAllowBtn,
      TextView activityPermissionAllowTxt, LinearLayout activityPermissionInfo,
      CardView appLogo, TextView appSubHeadline, TextView appTitle, AppBarLayout appbar,
      ConstraintLayout appbarMainContainer, SmoothBottomBar bottomNavbar,
      MaterialCardView bottomNavbarContainer, ConstraintLayout bottomSheetMainContainer,
      LinearLayout discussIconContainer, FloatingActionButton fabShow,
      FragmentContainerView fragment, TextView initialText,
      RelativeLayout notificationIconContainer, View notificationViewIndicator,
      LinearLayout searchIconContainer, CoordinatorLayout coordinatorLayout, Toolbar toolbar) {
    this.rootView = rootView;
    this.activityPermissionAllowBtn = activityPermissionAllowBtn;
    this.activityPermissionAllowTxt = activityPermissionAllowTxt;
    this.activityPermissionInfo = activityPermissionInfo;
    this.appLogo = appLogo;
    this.appSubHeadline = appSubHeadline;
    this.appTitle = appTitle;
    this.appbar = appbar;
    this.appbarMainContainer = appbarMainContainer;
    this.bottomNavbar = bottomNavbar;
    this.bottomNavbarContainer = bottomNavbarContainer;
    this.bottomSheetMainContainer = bottomSheetMainContainer;
    this.discussIconContainer = discussIconContainer;
    this.fabShow = fabShow;
    this.fragment = fragment;
    this.initialText = initialText;
    this.notificationIconContainer = notificationIconContainer;
    this.notificationViewIndicator = notificationViewIndicator;
    this.searchIconContainer = searchIconContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbar = toolbar;
  }

  /**
   * Each nested if guards one lookup, and the whole chain is all-or-nothing. id is reassigned
   * before each lookup, so on failure it holds the id of the first null result. For example, if
   * appbar is absent, the first six lookups pass, id is left at ViewIds.appbar, and the thrown
   * message names that resource. Once one child is missing, later children are never searched.
   */
  public static MainActivityBinding bind(View view) {
    int id;
    id = ViewIds.activity_permission_allow_btn;
    TextView permissionAllowBtn = ViewBindings.findChildViewById(view, id);
    if(permissionAllowBtn != null) {
      id = ViewIds.activity_permission_allow_txt;
      TextView permissionAllowTxt = ViewBindings.findChildViewById(view, id);
      if(permissionAllowTxt != null) {
        id = ViewIds.activity_permission_info;
        LinearLayout permissionInfo = ViewBindings.findChildViewById(view, id);
        if(permissionInfo != null) {
          id = ViewIds.app_logo;
          CardView appLogo = ViewBindings.findChildViewById(view, id);
          if(appLogo != null) {
            id = ViewIds.app_sub_headline;
            TextView appSubHeadline = ViewBindings.findChildViewById(view, id);
            if(appSubHeadline != null) {
              id = ViewIds.app_title;
              TextView appTitle = ViewBindings.findChildViewById(view, id);
              if(appTitle != null) {
                id = ViewIds.appbar;
                AppBarLayout appbar = ViewBindings.findChildViewById(view, id);
                if(appbar != null) {
                  id = ViewIds.appbar_main_container;
                  ConstraintLayout appbarMainContainer = ViewBindings.findChildViewById(view, id);
                  if(appbarMainContainer != null) {
                    id = ViewIds.bottom_navbar;
                    SmoothBottomBar bottomNavbar = ViewBindings.findChildViewById(view, id);
                    if(bottomNavbar != null) {
                      id = ViewIds.bottom_navbar_container;
                      MaterialCardView bottomNavbarContainer = ViewBindings.findChildViewById(view, id);
                      if(bottomNavbarContainer != null) {
                        id = ViewIds.bottom_sheet_main_container;
                        ConstraintLayout bottomSheetMainContainer = ViewBindings.findChildViewById(view, id);
                        if(bottomSheetMainContainer != null) {
                          id = ViewIds.discuss_icon_container;
                          LinearLayout discussIconContainer = ViewBindings.findChildViewById(view, id);
                          if(discussIconContainer != null) {
                            id = ViewIds.fab_show;
                            FloatingActionButton fabShow = ViewBindings.findChildViewById(view, id);
                            if(fabShow != null) {
                              id = ViewIds.fragment;
                              FragmentContainerView fragment = ViewBindings.findChildViewById(view, id);
                              if(fragment != null) {
                                id = ViewIds.initial_text;
                                TextView initialText = ViewBindings.findChildViewById(view, id);
                                if(initialText != null) {
                                  id = ViewIds.notification_icon_container;
                                  RelativeLayout notificationIconContainer = ViewBindings.findChildViewById(view, id);
                                  if(notificationIconContainer != null) {
                                    id = ViewIds.notification_view_indicator;
                                    View notificationViewIndicator = ViewBindings.findChildViewById(view, id);
                                    if(notificationViewIndicator != null) {
                                      id = ViewIds.search_icon_container;
                                      LinearLayout searchIconContainer = ViewBindings.findChildViewById(view, id);
                                      if(searchIconContainer != null) {
                                        // The cast sits between the search_icon_container and
                                        // toolbar lookups. A root that is not a CoordinatorLayout
                                        // throws ClassCastException here even if toolbar is also
                                        // missing, and the missing-toolbar message is never
                                        // produced.
                                        CoordinatorLayout root = (CoordinatorLayout) view;
                                        id = ViewIds.toolbar;
                                        Toolbar toolbar = ViewBindings.findChildViewById(view, id);
                                        if(toolbar != null) {
                                          // root is passed twice, filling both rootView and
                                          // coordinatorLayout.
                                          return new MainActivityBinding(root, permissionAllowBtn, permissionAllowTxt, permissionInfo, appLogo, appSubHeadline, appTitle, appbar, appbarMainContainer, bottomNavbar, bottomNavbarContainer, bottomSheetMainContainer, discussIconContainer, fabShow, fragment, initialText, notificationIconContainer, notificationViewIndicator, searchIconContainer, root, toolbar);
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Runs only when a lookup returned null. The exception type is NullPointerException even
    // though nothing was dereferenced.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Convenience form with no parent, so the root gets no parent layout params and is not attached.
   */
  public static MainActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with attachToRoot false lets the parent supply layout params without
   * adding the view. addView then attaches it when asked, before bind, so a failed bind leaves the
   * view in the parent. parent must be non-null whenever attachToParent is true.
   */
  public static MainActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds.activity_main_nice, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
