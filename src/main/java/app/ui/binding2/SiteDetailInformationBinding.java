/*
 * Gives typed access to the activity_site_detail_information layout: a CoordinatorLayout root with
 * an app bar, a header, a tab strip, a toolbar and a ViewPager. inflate creates the view tree and
 * passes its root to bind. bind finds the five views by id in field order and builds one object
 * with final fields. On the first absent id it throws a NullPointerException naming that id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class SiteDetailInformationBinding implements ViewBinding {
  /**
   * The layout's root, cast to CoordinatorLayout in bind and returned as that type by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private SiteDetailInformationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout header, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.header = header;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiteDetailInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are built from the root's XML layout_ attributes, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SiteDetailInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is done by the addView below, so bind
    // works on the inflated root.
    View root = inflater.inflate(LayoutIds.activity_site_detail_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiteDetailInformationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it names the view that was absent. With
    // appbar and header found but tab_layout missing, the message names tab_layout.
    missingId: {
      id = ViewIds.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ViewIds.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The element type comes from the assignment, because findChildViewById is generic. The same
      // ViewIds.toolbar id is read as a ConstraintLayout in CustomFilterBinding, so in this layout
      // it must be an appcompat Toolbar, or this line throws ClassCastException.
      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs a CoordinatorLayout root; any other type throws ClassCastException after
      // all five lookups passed.
      return new SiteDetailInformationBinding((CoordinatorLayout) rootView, appBar, header,
          tabLayout, toolbar, viewPager);
    }
    // getResourceName converts the id held from the failed step into its readable resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
