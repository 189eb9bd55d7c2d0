/*
 * Binds the activity_ticket_dispatch layout to a ConstraintLayout root with an app bar, a submit
 * button, a tab layout, a toolbar, a ViewPager2 and one included layout. inflate creates the tree
 * and passes the root to bind, which looks up the children in a fixed order and stops at the first
 * missing one. The included layout is exposed as a nested EmptyStateBinding rather than a raw
 * view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.ui.SpannableTabLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TicketDispatchBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppBarLayout appbar;

  /**
   * Filled from ViewIds.btn_submit.
   */
  public final Button submitButton;

  /**
   * Holds the nested binding built from the view with ViewIds.include, not the view itself.
   */
  public final EmptyStateBinding includedLayout;

  public final SpannableTabLayout tabLayout;

  public final Toolbar toolbar;

  public final ViewPager2 viewPager;

  private TicketDispatchBinding(ConstraintLayout rootView, AppBarLayout appbar,
      Button submitButton, EmptyStateBinding includedLayout,
      SpannableTabLayout tabLayout, Toolbar toolbar,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.submitButton = submitButton;
    this.includedLayout = includedLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TicketDispatchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TicketDispatchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView runs only when attachToParent is true, so a
    // null parent is allowed only with false.
    View root = inflater.inflate(LayoutIds.activity_ticket_dispatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TicketDispatchBinding bind(View rootView) {
    // On a missing child view, break out and report the id that failed.
    int id;
    missingId: {
      id = ViewIds.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = ViewIds.btn_submit;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The include root is checked for null first, so a missing include reports id include. Only
      // then is it handed to EmptyStateBinding.bind, before tabLayout, toolbar and viewPager are
      // looked up.
      id = ViewIds.include;
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      // id still equals ViewIds.include while this call runs, but any exception thrown inside it
      // propagates directly and does not pass through the missing-id message below.
      EmptyStateBinding binding_includedLayout = EmptyStateBinding.bind(includedLayout);

      id = ViewIds.tab_layout;
      SpannableTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.viewpager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The constructor takes the nested binding, not the raw include view. The root cast to
      // ConstraintLayout happens only after all six lookups pass.
      return new TicketDispatchBinding((ConstraintLayout) rootView, appbar, submitButton,
          binding_includedLayout, tabLayout, toolbar, viewPager);
    }
    // If, for example, both tab_layout and viewpager are missing, the message names tab_layout,
    // the earlier lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
