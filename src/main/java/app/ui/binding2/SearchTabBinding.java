/*
 * Binds a layout whose RelativeLayout root holds a search view, a tab row, a ViewPager2 and
 * ConstraintLayout helpers. bind takes an already built view tree and finds each of the eight
 * children by ID in order. It constructs the binding when all of them are present; otherwise it
 * throws NullPointerException naming the first missing ID.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.mobile.android.ui.common.flowui.FlowSearchView;
import id.mit.ineom.m.android.ViewIds;

/**
 * Each public field points into the tree that was passed to bind and is not reassigned afterwards.
 */
public final class SearchTabBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Barrier and the guidelines are ConstraintLayout helper views used for positioning; they are
   * still bound and must exist under these IDs.
   */
  public final Barrier barrierHeader;

  public final ConstraintLayout bottomButtonContainer;

  public final Guideline guidelineBegin;

  public final Guideline guidelineEnd;

  public final FlowSearchView search;

  public final TabLayout tabLayout;

  /**
   * Here toolbar is a ConstraintLayout, so the view with the toolbar ID must be a
   * ConstraintLayout, or the cast in bind fails.
   */
  public final ConstraintLayout toolbar;

  public final ViewPager2 viewPager;

  private SearchTabBinding(RelativeLayout rootView, Barrier barrierHeader,
      ConstraintLayout bottomButtonContainer, Guideline guidelineBegin,
      Guideline guidelineEnd, FlowSearchView search,
      TabLayout tabLayout, ConstraintLayout toolbar,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.barrierHeader = barrierHeader;
    this.bottomButtonContainer = bottomButtonContainer;
    this.guidelineBegin = guidelineBegin;
    this.guidelineEnd = guidelineEnd;
    this.search = search;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a RelativeLayout for the final cast, and its descendants must carry all eight
   * IDs.
   */
  public static SearchTabBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = ViewIds.barrier_header;
      Barrier barrierHeader = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierHeader == null) {
        break missingId;
      }

      id = ViewIds.container_button_bottom;
      ConstraintLayout bottomButtonContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonContainer == null) {
        break missingId;
      }

      id = ViewIds.guideline_begin;
      Guideline guidelineBegin = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineBegin == null) {
        break missingId;
      }

      id = ViewIds.guideline_end;
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = ViewIds.search;
      // FlowSearchView comes from the app's own UI package; the cast requires the layout to
      // declare that class under this ID.
      FlowSearchView search = (FlowSearchView) ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = ViewIds.tablayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.viewpager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new SearchTabBinding((RelativeLayout) rootView, barrierHeader, bottomButtonContainer,
          guidelineBegin, guidelineEnd, search, tabLayout, toolbar, viewPager);
    }
    // id holds the ID of the first failed lookup; for example, it is tablayout when search was
    // found but the tab row was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
