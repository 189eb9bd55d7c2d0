/*
 * Inflates or wraps the approval center layout and keeps typed references to its expandable list,
 * the two floating action views, the message area, tabs, toolbar and pager. Both inflate overloads
 * pass their root to bind. bind looks up each required child by id and builds the immutable
 * binding only if all of them are found. Otherwise it throws a NullPointerException that names the
 * first missing id.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.tabs.TabLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;

public final class ApprovalCenterBinding2 implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object bind receives as rootView, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AnimatedExpandableListView approvalCenterList;

  /**
   * Always the same instance as root, so the two references can be used interchangeably.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final FloatingActionButton approveAllButton;

  @NonNull
  public final FloatingActionMenu massApprovalMenu;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to build one, and bind passes only views it has actually
   * found.
   */
  private ApprovalCenterBinding2(@NonNull CoordinatorLayout root,
      @NonNull AnimatedExpandableListView approvalCenterList,
      @NonNull CoordinatorLayout container,
      @NonNull FloatingActionButton approveAllButton,
      @NonNull FloatingActionMenu massApprovalMenu, @NonNull LinearLayout messageLayout,
      @NonNull TabLayout tabs, @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.root = root;
    this.approvalCenterList = approvalCenterList;
    this.container = container;
    this.approveAllButton = approveAllButton;
    this.massApprovalMenu = massApprovalMenu;
    this.messageLayout = messageLayout;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ApprovalCenterBinding2 inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApprovalCenterBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false here even when attaching, so inflate returns the layout's own root
    // rather than parent, which is what bind needs; a non-null parent still supplies layout
    // params.
    View root = inflater.inflate(LayoutIds.activity_approval_center, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApprovalCenterBinding2 bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the value just
    // tried, so the code after the block names exactly that view. Lookups run in alphabetical
    // order of id name, so the first missing id in that order is the one reported.
    missingId: {
      id = ViewIds.approval_center_list;
      AnimatedExpandableListView approvalCenterList = (AnimatedExpandableListView) ViewBindings.findChildViewById(rootView, id);
      if (approvalCenterList == null) {
        break missingId;
      }

      // The root view itself doubles as the container.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = ViewIds.fab_approve_all;
      FloatingActionButton approveAllButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (approveAllButton == null) {
        break missingId;
      }

      id = ViewIds.fab_mass_approval;
      FloatingActionMenu massApprovalMenu = (FloatingActionMenu) ViewBindings.findChildViewById(rootView, id);
      if (massApprovalMenu == null) {
        break missingId;
      }

      id = ViewIds.message_layout;
      LinearLayout messageLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = ViewIds.tabs;
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven child lookups succeed; a root that is not a CoordinatorLayout
      // has already failed with ClassCastException at the container cast.
      return new ApprovalCenterBinding2((CoordinatorLayout) rootView, approvalCenterList, container,
          approveAllButton, massApprovalMenu, messageLayout, tabs, toolbar, viewPager);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form; for example, a
    // missing fab_mass_approval is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
